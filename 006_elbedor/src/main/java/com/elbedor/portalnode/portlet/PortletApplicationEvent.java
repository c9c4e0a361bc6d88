package com.elbedor.portalnode.portlet;

import javax.servlet.ServletContext;

/**
 * Portlet application event, it defines on which context the event operated, as
 * well as the type of the event (see constants)
 */
public class PortletApplicationEvent {
	/**
	 * Event type for registration
	 */
	public final static int REGISTRATION = 1;

	/**
	 * Event type for unregistration
	 */
	public final static int UNREGISTRATION = 2;

	/**
	 * Servlet context of the portlet application
	 */
	protected ServletContext servletContext;

	/**
	 * Type of the event
	 */
	protected int eventType;

	/**
	 * Create a new instance of the event
	 * @param servletContext servlet context
	 * @param eventType event type
	 */
	public PortletApplicationEvent(ServletContext servletContext, int eventType) {
		// equals is inherited from Object, so two events compare equal only when they are the same
		// instance, even if they share context and type. The queue's duplicate check relies on
		// this.
		this.servletContext = servletContext;
		this.eventType = eventType;
	}

	/**
	 * Get the servlet context
	 * @return servlet context
	 */
	public ServletContext getServletContext() {
		return servletContext;
	}

	/**
	 * Tests whether this is a registration event
	 * @return true for a registration event
	 */
	public boolean isRegistration() {
		// Any type other than the two constants is neither a registration nor an unregistration.
		return eventType == REGISTRATION;
	}

	/**
	 * Tests whether this is a unregistration event
	 * @return true for a unregistration event
	 */
	public boolean isUnregistration() {
		return eventType == UNREGISTRATION;
	}

	/**
	 * String representation of this event (for debugging)
	 * @return textual representation
	 */
	@Override
	public String toString() {
		// servletContext must be non-null here.
		StringBuffer eventInfo = new StringBuffer();

		if (isRegistration()) {
			eventInfo.append("register ");
		} else if (isUnregistration()) {
			eventInfo.append("unregister ");
		}

		eventInfo.append("context ");
		eventInfo.append(servletContext.getServletContextName());
		eventInfo.append(" (" + servletContext + ")");
		return eventInfo.toString();
	}
}
