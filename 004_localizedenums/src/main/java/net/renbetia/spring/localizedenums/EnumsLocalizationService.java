/*
 * Declares lookups that turn enum keys, or whole enum classes and categories, into locale-specific
 * text: either one optional string or a list of localized responses.
 */
package net.renbetia.spring.localizedenums;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

public interface EnumsLocalizationService {

    Optional<String> value(EnumKey key, Locale locale);

    List<LocalizedEnumResponse> values(Class<Enum<?>> enumClass, Locale locale);

    List<LocalizedEnumResponse> values(Optional<String> category, Locale locale);

}
