/*
 * Adapts a portlet RenderResponse to the PortletURLProvider interface, so code that needs render
 * or action URLs can get them without holding the response itself. Each getter delegates to the
 * wrapped response and asks it for a new URL on every call.
 */
package com.elbedor.portalnode.module;

import com.elbedor.portalnode.portal.PortletURLProvider;

import javax.portlet.PortletURL;
import javax.portlet.RenderResponse;

/**
 * PortletURLProvider that creates the URLs from a RenderResponse
 */
public class ResponsePortletURLProvider implements PortletURLProvider {
    protected RenderResponse renderResponse;

    public ResponsePortletURLProvider(RenderResponse renderResponse) {
        super();
        this.renderResponse = renderResponse;
    }

    /* (Kein Javadoc)
     * @see com.elbedor.portalnode.portal.PortletURLProvider#getRenderURL()
     */
    public PortletURL getRenderURL() {
        return this.renderResponse.createRenderURL();
    }

    /* (Kein Javadoc)
     * @see com.elbedor.portalnode.portal.PortletURLProvider#getActionURL()
     */
    public PortletURL getActionURL() {
        return this.renderResponse.createActionURL();
    }

}
