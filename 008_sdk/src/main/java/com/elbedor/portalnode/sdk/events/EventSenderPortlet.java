package com.elbedor.portalnode.sdk.events;

import java.io.IOException;
import java.io.PrintWriter;

import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletURL;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet that sends a "ClickCounterEvent" without payload each time its link is clicked.
 */
public class EventSenderPortlet extends GenericPortlet {

	/**
	 * Name of the event, which this portlet sends.
	 */
	public static final String EVENT_NAME = "ClickCounterEvent";

	@Override
	protected void doView(RenderRequest request, RenderResponse response) throws PortletException, IOException {
		PrintWriter out = response.getWriter();
		
		// The action URL points back to this portlet, so a click runs processAction below.
		PortletURL actionURL = response.createActionURL();
		
		out.println("This is the event sending portlet.<br/>");
		out.println("Click <a href=\"" + actionURL.toString() + "\">me</a> to send the event.");
	}

	@Override
	public void processAction(ActionRequest request, ActionResponse response) throws PortletException, IOException {
		// By clicking on the link, an action will be invoked, which results in
		// a javax.portlet.Event being sent. All portlets, which are listening for
		// this event, shall receive an EventRequest.
		// The event is sent without payload.
		response.setEvent(EVENT_NAME, null);
	}


}
