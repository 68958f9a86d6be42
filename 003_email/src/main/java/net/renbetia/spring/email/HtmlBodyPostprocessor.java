/*
 * Defines a one-method contract that maps an HTML string to another string.
 */
package net.renbetia.spring.email;

public interface HtmlBodyPostprocessor {

    String postprocess(String html);
}
