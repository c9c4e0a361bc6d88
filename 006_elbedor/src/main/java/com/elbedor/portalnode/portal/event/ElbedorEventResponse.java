/*
 * Event-phase response that adds no state or behaviour of its own; it reuses the action response
 * and passes its constructor arguments straight to it.
 */
package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.event.EventResponse;
import com.elbedor.portalnode.portal.ElbedorActionResponse;

import javax.portlet.PortletConfig;

/**
 * The Event Response implementation of Elbedor.
 */
public class ElbedorEventResponse
        extends ElbedorActionResponse
        implements EventResponse {

    public ElbedorEventResponse(String portletId, String pboxId, PortletConfig portletConfig) {
        super(portletId, pboxId, portletConfig);
    }
}
