package com.elbedor.api.portalnode.event;

import javax.portlet.ActionResponse;

/**
 * Response object used for ajax events
 */
public interface EventResponse extends ActionResponse {

}
