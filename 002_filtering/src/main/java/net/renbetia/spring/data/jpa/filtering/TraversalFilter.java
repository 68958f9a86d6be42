/*
 * Builds a filter's predicate in fixed steps: Filters.prepare sets up the query for mode(), the
 * path named by name() is resolved with traversal(), condition builds the test on that path, and
 * Filters.apply combines the two. Implementers supply only these four members.
 */
package net.renbetia.spring.data.jpa.filtering;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;

import net.renbetia.spring.data.jpa.filtering.filters.QueryMode;
import net.renbetia.spring.data.jpa.filtering.filters.spi.Filters;

public interface TraversalFilter<T> extends Filter {

    public QueryMode mode();

    public Filters.Traversal traversal();

    public Predicate condition(Root<?> root, Path<T> path, CriteriaBuilder builder, final String[] values);

    @Override
    default Predicate toPredicate(Root<?> root, CriteriaQuery<?> query, CriteriaBuilder builder, final String[] values) {
        final Filters.ModalQuery mq = Filters.prepare(root, query, builder, mode());
        // The path starts from the prepared query's condition root rather than root, while
        // condition still receives the original root.
        final Path<T> path = Filters.<T>path(name(), mq.conditionRoot(), traversal());
        final Predicate condition = condition(root, path, builder, values);
        return Filters.apply(mq, condition);
    }

}
