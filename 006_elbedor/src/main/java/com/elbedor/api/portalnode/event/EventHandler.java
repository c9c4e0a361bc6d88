package com.elbedor.api.portalnode.event;

/**
 * Interface for event handler instances.
 * 
 */
public interface EventHandler {

	/**
	 * Handle the event given as parameter.
	 * 
	 * @param event event to handle
	 */
	public void handleEvent(ActionEvent event);
}
