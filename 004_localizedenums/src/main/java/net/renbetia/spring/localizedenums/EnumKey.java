/*
 * Identifies one enum constant by its type name and constant name.
 */
package net.renbetia.spring.localizedenums;

public record EnumKey(String type, String value) {
}
