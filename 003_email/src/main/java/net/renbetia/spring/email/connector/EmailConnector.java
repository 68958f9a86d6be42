/*
 * Contract for sending a MIME message supplied as an InputStreamSource, plus an unchecked
 * exception for send failures.
 */
package net.renbetia.spring.email.connector;

import org.springframework.core.io.InputStreamSource;

public interface EmailConnector {

    void send(InputStreamSource mimeMessage);

    public static class EmailSendException extends IllegalStateException {

        public EmailSendException(String reason, Throwable cause) {
            super(reason, cause);
        }

    }

}
