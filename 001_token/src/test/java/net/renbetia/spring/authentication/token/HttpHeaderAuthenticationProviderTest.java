/*
 * Checks the provider against two processors: one never recognises a token, and the other accepts
 * only "secret". This shows that a null result moves on to the next processor and that a match
 * yields an authenticated token.
 */
package net.renbetia.spring.authentication.token;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.AuthorityUtils;

class HttpHeaderAuthenticationProviderTest {

    private final List<GrantedAuthority> authorities = AuthorityUtils.createAuthorityList("ROLE_USER");
    private final HttpHeaderAuthenticationProvider provider = new HttpHeaderAuthenticationProvider(List.of(
            token -> null,
            token -> token.equals("secret") ? new HttpHeaderAuthentication.PrincipalAndAuthorities("alice", authorities) : null));

    @Test
    void authenticatesThroughTheProcessorThatRecognisesTheToken() {
        final Authentication result = provider.authenticate(new HttpHeaderAuthentication.UnauthenticatedToken("secret", "details"));
        // The result keeps the original token string as credentials and the details passed in,
        // next to the processor's principal and authorities.
        assertThat(result).extracting(Authentication::isAuthenticated, Authentication::getPrincipal, Authentication::getCredentials, Authentication::getDetails, Authentication::getAuthorities)
                .containsExactly(true, "alice", "secret", "details", authorities);
        // When every processor returns null, the provider returns null rather than throwing.
        assertThat(provider.authenticate(new HttpHeaderAuthentication.UnauthenticatedToken("other", "details"))).isNull();
        assertThat(provider.supports(HttpHeaderAuthentication.UnauthenticatedToken.class)).isTrue();
        assertThat(provider.supports(HttpHeaderAuthentication.AuthenticatedToken.class)).isFalse();
    }

}
