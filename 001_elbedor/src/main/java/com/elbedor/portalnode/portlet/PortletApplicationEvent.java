package com.elbedor.portalnode.portlet;

import javax.servlet.ServletContext;

/**
 * PortletApplicationEvent represents an event 
 * that signals that a portlet application wants to 
 * or should be registered or unregistered from the portlet 
 * node.
 */
public class PortletApplicationEvent {
	
	/**
	 * servlet context of the application
	 */
	protected ServletContext servletContext;
	
	/**
	 * event type for a registration
	 */
	public static final int REGISTRATION =1;
	
	/**
	 * event type for a unregistration
	 */
	public static final int UNREGISTRATION =2;
	
	/**
	 * event type (REGISTRATION or UNREGISTRATION)
	 */
	protected int eventType;
	
	/**
	 * Create new PortletApplicationEvent
	 * @param servletContext servletContext of the portlet application
	 * @param eventType type of the event (REGISTRATION or UNREGISTRATION)
	 */
	public PortletApplicationEvent(ServletContext servletContext, int eventType) {
		// eventType is not checked. A value other than REGISTRATION or UNREGISTRATION makes both
		// isRegistration and isUnregistration return false.
		this.servletContext=servletContext;
		this.eventType=eventType;
	}
	
	/**
	 * Get the servletContext
	 * @return servletContext
	 */
	public ServletContext getServletContext() {
		return servletContext;
	}
	
	/**
	 * Checks whether the event is a registration
	 * @return true if the event is a registration, false otherwise
	 */
	public boolean isRegistration() {
		return (this.eventType==REGISTRATION);
	}
	
	/**
	 * Checks whether the event is a unregistration
	 * @return true if the event is a unregistration, false otherwise
	 */
	public boolean isUnregistration() {
		return (this.eventType==UNREGISTRATION);
	}

	/**
	 * Used in log output. With an unknown event type the prefix is omitted.
	 */
	public String toString() {
		StringBuffer eventInfo = new StringBuffer();

		if (isRegistration()) {
			eventInfo.append("register ");
		} else if (isUnregistration()) {
			eventInfo.append("unregister ");
		}
		
		eventInfo.append("context ");
		// A context without a display name prints "null".
		eventInfo.append(this.servletContext.getServletContextName());
		eventInfo.append(" (" + this.servletContext + ")");

		return eventInfo.toString();
	}
}
