package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.portlet.ElbedorPortletContext;
import com.elbedor.portalnode.portal.ElbedorPortletPreferences;
import com.elbedor.portalnode.portal.ElbedorPortletRequest;
import com.elbedor.portalnode.portlet.PortletApplication;

import java.util.Map;

import javax.portlet.Event;
import javax.portlet.EventRequest;
import javax.portlet.PortalContext;
import javax.servlet.http.HttpServletRequest;

/**
 * Portlet EventRequest for the event phase; it adds the delivered Event to the common
 * ElbedorPortletRequest state.
 */
public class EventRequestImpl extends ElbedorPortletRequest implements EventRequest {

    protected Event event;

    /**
     * Creates a new EventRequest
     * @param uniqueId unique ID of the target
     * @param context The ElbedorPortletContext
     * @param request the current HTTP servlet request
     * @param preferences the preferences of the target pbox instance
     * @param portalContext The PortalContext
     * @param contextPath the context path
     * @param portletApplication the portlet application
     * @param moduleType the module type
     * @param event event
     */
    public EventRequestImpl(String uniqueId, ElbedorPortletContext context, HttpServletRequest request, ElbedorPortletPreferences preferences, PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType, Event event) {
		// The superclass is built without explicit render parameters; the event is stored
		// afterwards and is only returned by getEvent.
		super(uniqueId, context, request, preferences, portalContext, contextPath, portletApplication, moduleType);
        this.event = event;
    }

    /**
     * Create a new EventRequest with specified private and public render params
     * @param uniqueId unique ID of the target
     * @param context The ElbedorPortletContext
     * @param request the current HTTP servlet request
     * @param preferences the preferences of the target pbox instance
     * @param privateParams the PRIVATE render params
     * @param publicParams the PUBLIC render params
     * @param portalContext The PortalContext
     * @param contextPath the context path
     * @param portletApplication the portlet application
     * @param moduleType the module type
     * @param event event
     */
    public EventRequestImpl(String uniqueId, ElbedorPortletContext context, HttpServletRequest request, ElbedorPortletPreferences preferences, Map<String, String[]> privateParams, Map<String, String[]> publicParams, PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType, Event event) {
        // Variant that hands the private and public render parameters to the superclass as two
        // separate maps, keeping the two kinds apart.
        super(uniqueId, context, request, preferences, privateParams, publicParams, portalContext, contextPath, portletApplication, moduleType);
        this.event = event;
    }

    /**
     * Returns the event exactly as passed to the constructor, or null if none was given.
     */
    public Event getEvent() {
        return this.event;
    }
}
