/*
 * Builds a javax.portlet EventRequest on top of ElbedorPortletRequest, adding only the Event being
 * delivered. Both constructors pass everything except the event to the superclass and then store
 * the event. They differ only in whether an explicit parameter map goes to the superclass.
 */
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
 * Implementation of the EventRequest interface
 */
public class EventRequestImpl extends ElbedorPortletRequest implements EventRequest {

	/**
	 * Kept as passed in; getEvent returns this same reference, or null if the constructor received
	 * null.
	 */
	protected Event event;

	public EventRequestImpl(String uniqueId, ElbedorPortletContext portletContext, HttpServletRequest request, ElbedorPortletPreferences preferences,
			PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType, Event event) {
		super(uniqueId, portletContext, request, preferences, portalContext, contextPath, portletApplication, moduleType);

		this.event = event;
	}

	/**
	 * Same as the first constructor, but hands an explicit parameter map to the superclass instead
	 * of letting it use its default parameter source.
	 */
	public EventRequestImpl(String uniqueId, ElbedorPortletContext portletContext, HttpServletRequest request, ElbedorPortletPreferences preferences,
			Map parameters, PortalContext portalContext, String contextPath, PortletApplication portletApplication, String moduleType, Event event) {
		super(uniqueId, portletContext, request, preferences, parameters, portalContext, contextPath, portletApplication, moduleType);

		this.event = event;
	}
	
	/* (non-Javadoc)
	 * @see javax.portlet.EventRequest#getEvent()
	 */
	public Event getEvent() {
		return event;
	}
}
