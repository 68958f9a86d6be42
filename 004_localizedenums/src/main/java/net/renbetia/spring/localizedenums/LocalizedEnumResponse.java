/*
 * Carries an enum constant's type, its name and its display label.
 */
package net.renbetia.spring.localizedenums;

public record LocalizedEnumResponse(String type, String value, String label) {
}
