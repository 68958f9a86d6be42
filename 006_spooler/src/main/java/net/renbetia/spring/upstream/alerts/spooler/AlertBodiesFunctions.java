/*
 * Turns a request or response into a size-capped alert body by handing it to the invocation's own
 * rendering component with one fixed set of strategies: multipart parts rendered separately,
 * content headers, and abbreviated redacted bodies. The class keeps no state, and its two
 * overloads differ only in payload type.
 */
package net.renbetia.spring.upstream.alerts.spooler;

import net.renbetia.spring.upstream.contexts.InvocationContext;
import net.renbetia.spring.upstream.contexts.RequestContext;
import net.renbetia.spring.upstream.contexts.ResponseContext;
import net.renbetia.spring.upstream.rendering.PayloadsRendering;

public class AlertBodiesFunctions {

    /**
     * maxSize and the scissors string go straight to render, so any truncation happens inside the
     * rendering component.
     */
    public PayloadsRendering.RenderedRequest abbreviated(InvocationContext invocation, RequestContext request, int maxSize) {
        return invocation.rendering()
                .render(request,
                        PayloadsRendering.MultipartStrategy.RENDER_PARTS,
                        PayloadsRendering.HeadersStrategy.CONTENT,
                        PayloadsRendering.BodiesStrategy.ABBREVIATED_REDACTED,
                        "✂️",
                        maxSize);
    }

    /**
     * Mirrors the request overload so both directions of an exchange render alike.
     */
    public PayloadsRendering.RenderedResponse abbreviated(InvocationContext invocation, ResponseContext response, int maxSize) {
        return invocation.rendering()
                .render(response,
                        PayloadsRendering.MultipartStrategy.RENDER_PARTS,
                        PayloadsRendering.HeadersStrategy.CONTENT,
                        PayloadsRendering.BodiesStrategy.ABBREVIATED_REDACTED,
                        "✂️",
                        maxSize);
    }
}
