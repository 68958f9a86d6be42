/*
 * Builds the parts of a JPA criteria filter that reaches across associations, in one of two modes.
 * prepare chooses the mode, path walks a dotted attribute name from the condition root, and apply
 * wraps the finished condition. In JOIN mode the condition is used as it is on a distinct query.
 * In any other mode it runs inside a correlated EXISTS subquery, so joined rows never multiply the
 * outer results.
 */
package net.renbetia.spring.data.jpa.filtering.filters.spi;

import jakarta.persistence.criteria.CriteriaBuilder;
import jakarta.persistence.criteria.CriteriaQuery;
import jakarta.persistence.criteria.From;
import jakarta.persistence.criteria.JoinType;
import jakarta.persistence.criteria.Path;
import jakarta.persistence.criteria.Predicate;
import jakarta.persistence.criteria.Root;
import jakarta.persistence.criteria.Subquery;

import net.renbetia.spring.data.jpa.filtering.filters.QueryMode;

public class Filters {

    public enum Traversal {
        INNER, LEFT
    }

    /**
     * In SUBSELECT mode conditionRoot is the subquery's root, correlated to root by apply.
     */
    public record ModalQuery(CriteriaBuilder builder, Root<?> root, Subquery<?> subquery, Root<?> conditionRoot) {
    }

    public static ModalQuery prepare(Root<?> root, CriteriaQuery<?> query, CriteriaBuilder builder, QueryMode mode) {
        if (mode == QueryMode.JOIN) {
            // A join through a collection repeats the root row once per match, and distinct
            // collapses these repeats.
            query.distinct(true);
            return new ModalQuery(builder, root, null, root);
        }
        final Subquery<Integer> subquery = query.subquery(Integer.class);
        return new ModalQuery(builder, root, subquery.select(builder.literal(1)), subquery.from(root.getJavaType()));
    }

    public static <T> Path<T> path(String name, Root<?> conditionRoot, Traversal traversal) {
        final String[] segments = name.split("\\.");
        From<?, ?> from = conditionRoot;
        for (int i = 0; i < segments.length - 1; i++) {
            // Each traversal name must match a JoinType constant, or valueOf throws. For
            // "pets.name" this joins pets and then reads name.
            from = from.join(segments[i], JoinType.valueOf(traversal.name()));
        }
        return from.get(segments[segments.length - 1]);
    }

    public static Predicate apply(ModalQuery mq, Predicate condition) {
        if (mq.subquery() == null) {
            return condition;
        }
        // where replaces any earlier restriction on the subquery, so one ModalQuery carries one
        // condition.
        return mq.builder().exists(mq.subquery().where(mq.builder().equal(mq.conditionRoot(), mq.root()), condition));
    }

}
