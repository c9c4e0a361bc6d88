package com.elbedor.api.portalnode.event;

import javax.portlet.PortletRequest;

/**
 * Request object used for ajax events
 */
public interface EventRequest extends PortletRequest {

	/**
	 * Get the id of the triggered event
	 *
	 * @return event id
	 */
	public String getEventId();

	/**
	 * Get the event for the ajax request
	 *
	 * @return action event
	 */
	public ActionEvent getEvent();
}
