/*
 * Contract pairing one annotation type with hooks that return a replacement Jackson serialization
 * writer and deserialization property.
 */
package net.renbetia.spring.marshaling.jackson.quirks;

import java.lang.annotation.Annotation;

import tools.jackson.databind.deser.SettableBeanProperty;
import tools.jackson.databind.ser.BeanPropertyWriter;

public interface QuirkHandler<A extends Annotation> {
    /**
     * The annotation class this handler responds to; it matches the type parameter A.
     */
    Class<A> annotation();

    BeanPropertyWriter serialization(A annotation, BeanPropertyWriter writer);
    SettableBeanProperty deserialization(A annotation, SettableBeanProperty property);

}
