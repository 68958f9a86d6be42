/*
 * Contract for a named filter that turns the raw string values supplied for it into a JPA criteria
 * predicate against a query root.
 */
package net.renbetia.spring.data.jpa.filtering;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

public interface Filter {

    public String name();

    public Predicate toPredicate(Root<?> root, CriteriaQuery<?> query, CriteriaBuilder builder, final String[] values);
}
