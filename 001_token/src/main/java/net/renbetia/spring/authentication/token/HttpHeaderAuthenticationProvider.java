/*
 * Authenticates a credential taken from an HTTP header by offering it to each token processor in
 * list order; the first non-null principal-and-authorities result becomes an AuthenticatedToken
 * carrying the same credentials and details.
 */
package net.renbetia.spring.authentication.token;

import java.util.List;

import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

public class HttpHeaderAuthenticationProvider implements AuthenticationProvider {
    private final List<HttpHeaderAuthentication.TokenProcessor> processors;

    public HttpHeaderAuthenticationProvider(List<HttpHeaderAuthentication.TokenProcessor> processors) {
        this.processors = processors;
    }

    @Override
    public Authentication authenticate(Authentication authentication) throws AuthenticationException {
        // The cast relies on supports accepting only UnauthenticatedToken and its subtypes.
        final HttpHeaderAuthentication.UnauthenticatedToken token = (HttpHeaderAuthentication.UnauthenticatedToken) authentication;
        // List order sets priority; with an empty list every token falls through to null.
        for (HttpHeaderAuthentication.TokenProcessor processor : processors) {
            final HttpHeaderAuthentication.PrincipalAndAuthorities paa = processor.process(token.getCredentials());
            if (paa != null) {
                return new HttpHeaderAuthentication.AuthenticatedToken(token.getCredentials(), paa.principal(), token.getDetails(), paa.authorities());
            }
        }
        // Null means no processor recognised the credentials, which leaves the decision to other
        // providers.
        return null;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return HttpHeaderAuthentication.UnauthenticatedToken.class.isAssignableFrom(authentication);
    }

}
