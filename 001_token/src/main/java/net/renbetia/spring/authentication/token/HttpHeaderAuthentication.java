/*
 * Models a token taken from an HTTP header as it moves through authentication. An
 * UnauthenticatedToken carries the raw string as its credentials, and a TokenProcessor turns that
 * string into a principal and authorities. An AuthenticatedToken holds the result and is marked
 * authenticated. A processor returns null for a token it does not handle, so several processors
 * can be tried in turn.
 */
package net.renbetia.spring.authentication.token;

import java.util.Collection;
import java.util.List;

import org.springframework.security.authentication.AbstractAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class HttpHeaderAuthentication {

    public interface TokenProcessor {

        /** Null for a token that this processor doesn't recognise. */
        PrincipalAndAuthorities process(String token);
    }

    public record PrincipalAndAuthorities(Object principal, Collection<? extends GrantedAuthority> authorities) {
    }

    public static class UnauthenticatedToken extends AbstractAuthenticationToken {
        private final String value;

        public UnauthenticatedToken(String value, Object details) {
            // Starts with no authorities, and AbstractAuthenticationToken leaves it
            // unauthenticated until setAuthenticated is called.
            super(List.of());
            this.value = value;
            setDetails(details);
        }

        @Override
        public String getCredentials() {
            return value;
        }

        @Override
        public Object getPrincipal() {
            // No principal is known before a processor has resolved the token.
            return null;
        }
    }

    public static class AuthenticatedToken extends AbstractAuthenticationToken {
        private final Object credentials;
        private final Object principal;

        public AuthenticatedToken(Object credentials, Object principal, Object details, Collection<? extends GrantedAuthority> authorities) {
            super(authorities);
            this.credentials = credentials;
            this.principal = principal;
            setDetails(details);
            // This runs after the fields are set, so a newly built token already reports
            // isAuthenticated as true.
            setAuthenticated(true);
        }

        @Override
        public Object getCredentials() {
            return credentials;
        }

        @Override
        public Object getPrincipal() {
            return principal;
        }
    }

}
