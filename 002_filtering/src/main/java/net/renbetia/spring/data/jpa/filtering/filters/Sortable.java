/*
 * Declares, on a type and readable at runtime, a name paired with a path string; it may be
 * repeated to list several pairs.
 */
package net.renbetia.spring.data.jpa.filtering.filters;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Repeatable(Sortable.RepeatableSortable.class)
public @interface Sortable {

    public String name();

    public String path();

    @Documented
    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface RepeatableSortable {

        public Sortable[] value();
    }

}
