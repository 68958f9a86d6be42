/*
 * Defines a generic contract that turns one message of type T into a list of file paths.
 */
package net.renbetia.spring.email.spooling;

import java.nio.file.Path;
import java.util.List;

public interface Spooler<T> {

    List<Path> spool(T message); 
}
