package com.elbedor.portalnode.sdk.events;

import java.io.IOException;
import java.io.PrintWriter;

import javax.portlet.EventRequest;
import javax.portlet.EventResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletSession;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet, which counts the received "ClickCounterEvent" events and shows the number.
 */
public class EventReceiverPortlet extends GenericPortlet {

	/**
	 * Name of the session attribute holding the number of received events.
	 */
	protected static final String COUNTER_NAME = "eventCounter";

	/**
	 * Only reads the counter; it changes only in processEvent.
	 */
	@Override
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		PortletSession session = request.getPortletSession();
		
		int cnt = getEventCounterFromSession(session);
		
		PrintWriter out = response.getWriter();
		
		out.println("This is the event receiving portlet.<br/>");
		out.println("Received " + cnt + " events so far.");
	}

	/**
	 * This method is invoked, when an event has been received by the portlet container.
	 * Your portlet needs to be registered as listener for an event, and you need to 
	 * send an event with the same name (here "ClickCounterEvent").
	 * The {@link EventSenderPortlet} contains sample code for sending events.
	 */
	@Override
	public void processEvent(EventRequest request, EventResponse response) throws PortletException, IOException {
		
		// The name must equal EventSenderPortlet.EVENT_NAME; all other events are ignored.
		if ("ClickCounterEvent".equals(request.getEvent().getName())) {
			PortletSession session = request.getPortletSession();
			int cnt = getEventCounterFromSession(session);
			++cnt;
			// PORTLET_SCOPE keeps a separate count per portlet window in the user's session, so
			// every new session starts at 0.
			session.setAttribute(COUNTER_NAME, new Integer(cnt), PortletSession.PORTLET_SCOPE);
		}
	}

	/**
	 * Get the current number of received events from the portlet-session.
	 * @param session portlet-session
	 * @return current number of received events.
	 */
	protected int getEventCounterFromSession(PortletSession session) {
		int cnt = 0;
		Object obj = session.getAttribute(COUNTER_NAME, PortletSession.PORTLET_SCOPE);
		
		// A missing attribute, or one of another type, counts as 0.
		if (obj instanceof Integer) {
			cnt = ((Integer) obj).intValue();
		}
		return cnt;
	}
}
