/*
 * Selects how Filters.prepare attaches a traversal filter's condition to the query.
 */
package net.renbetia.spring.data.jpa.filtering.filters;

public enum QueryMode {
    SUBSELECT, JOIN
}
