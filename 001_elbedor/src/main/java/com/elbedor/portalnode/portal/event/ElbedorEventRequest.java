/*
 * Wraps a portlet request so that parameters carried by an ActionEvent take precedence over the
 * request's own. The event's action command serves as the event id.
 */
package com.elbedor.portalnode.portal.event;

import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventRequest;
import com.elbedor.portalnode.portal.ElbedorPortletRequestWrapper;

import javax.portlet.PortletRequest;

public class ElbedorEventRequest extends ElbedorPortletRequestWrapper implements EventRequest {

	ActionEvent event;
	
	public ElbedorEventRequest(PortletRequest portletRequest, ActionEvent event) {
		super(portletRequest);
		this.event = event;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.api.portalnode.event.EventRequest#getEventId()
	 */
	public String getEventId() {
		return event.getActionCommand();
	}

	public ActionEvent getEvent() {
		return event;
	}
	
	/**
	 * @see javax.portlet.PortletRequest#getParameter(java.lang.String)
	 */
	public String getParameter(String paramName) {
		// A value found in the event is returned as its toString form. A null means the event
		// lacks the name, so the wrapped request is asked instead.
		Object ret = event.getParameter(paramName);
		if (ret == null) {
			return super.getParameter(paramName);
		} else {
			return ret.toString();
		}
	}
}
