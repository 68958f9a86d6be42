/*
 * Declares an empty class with no fields, constructors or methods.
 */
package net.renbetia.spring.email;

public class EmailSpooled {
}
