/*
 * Labels registered enum constants from a Spring MessageSource keyed by "Type.CONSTANT". When no
 * message exists for the locale, it falls back to the constant name. The category lookup selects
 * registered classes by their LocalizedEnum category and expands each one into its labelled
 * constants, in registration order.
 */
package net.renbetia.spring.localizedenums;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import org.springframework.context.MessageSource;

public class MessageSourceEnumsLocalizationService implements EnumsLocalizationService {
    private final MessageSource messageSource;
    private final List<Class<? extends Enum<?>>> enumClasses;

    @SafeVarargs
    public MessageSourceEnumsLocalizationService(MessageSource messageSource, Class<? extends Enum<?>>... enumClasses) {
        this.messageSource = messageSource;
        this.enumClasses = List.of(enumClasses);
    }

    @Override
    public Optional<String> value(EnumKey key, Locale locale) {
        // A null default message makes a missing code come back as null, which becomes an empty
        // Optional.
        return Optional.ofNullable(messageSource.getMessage(key.type() + "." + key.value(), null, null, locale));
    }

    @Override
    public List<LocalizedEnumResponse> values(Class<Enum<?>> enumClass, Locale locale) {
        return Arrays.stream(enumClass.getEnumConstants()).map(constant -> {
            // The simple class name is used, so a nested enum Color gives keys such as
            // "Color.RED".
            final EnumKey key = new EnumKey(enumClass.getSimpleName(), constant.name());
            return new LocalizedEnumResponse(key.type(), key.value(), value(key, locale).orElse(key.value()));
        }).toList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<LocalizedEnumResponse> values(Optional<String> category, Locale locale) {
        return enumClasses.stream()
                .filter(enumClass -> category.isEmpty() || category.get().equals(enumClass.getAnnotation(LocalizedEnum.class).category()))
                .flatMap(enumClass -> values((Class<Enum<?>>) enumClass, locale).stream())
                .toList();
    }

}
