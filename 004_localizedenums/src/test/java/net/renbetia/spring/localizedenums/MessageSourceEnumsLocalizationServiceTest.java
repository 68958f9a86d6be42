/*
 * Checks lookup and fallback with messages defined per locale. Italian has labels for RED and
 * SMALL, English has one only for RED, and GREEN has none.
 */
package net.renbetia.spring.localizedenums;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Locale;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.springframework.context.support.StaticMessageSource;

class MessageSourceEnumsLocalizationServiceTest {

    @LocalizedEnum(category = "colors")
    enum Color {
        RED, GREEN
    }

    @LocalizedEnum(category = "sizes")
    enum Size {
        SMALL
    }

    /**
     * Registers both enums, and their order here fixes the order of the combined results.
     */
    private final EnumsLocalizationService service = new MessageSourceEnumsLocalizationService(messages(), Color.class, Size.class);

    private static StaticMessageSource messages() {
        final StaticMessageSource messages = new StaticMessageSource();
        messages.addMessage("Color.RED", Locale.ENGLISH, "Red");
        messages.addMessage("Color.RED", Locale.ITALIAN, "Rosso");
        messages.addMessage("Size.SMALL", Locale.ITALIAN, "Piccolo");
        return messages;
    }

    @Test
    void labelsByTheMessageInTheLocaleOrTheName() {
        assertThat(service.value(new EnumKey("Color", "RED"), Locale.ITALIAN)).contains("Rosso");
        // GREEN has no message in any locale, so the single lookup is empty.
        assertThat(service.value(new EnumKey("Color", "GREEN"), Locale.ITALIAN)).isEmpty();
        // An empty category returns every registered enum, with Color's constants in declaration
        // order before Size's.
        assertThat(service.values(Optional.empty(), Locale.ITALIAN)).containsExactly(
                new LocalizedEnumResponse("Color", "RED", "Rosso"),
                new LocalizedEnumResponse("Color", "GREEN", "GREEN"),
                new LocalizedEnumResponse("Size", "SMALL", "Piccolo"));
        // Only the Italian label for SMALL exists, so the English lookup falls back to the name.
        assertThat(service.values(Optional.of("sizes"), Locale.ENGLISH)).containsExactly(new LocalizedEnumResponse("Size", "SMALL", "SMALL"));
    }

}
