package com.elbedor.api.portalnode.event;

/**
 * Event broker provider interface.
 * 
 */
public interface EventBrokerProvider {
	/**
	 * Get a portal action event broker from the provider. This broker can be used to listen for events, and to register it to the service broker, such that
	 * event handlers, which are listening via the service broker can also handle actions.
	 * 
	 * @return event broker
	 */
	public EventBroker getEventBroker();
}
