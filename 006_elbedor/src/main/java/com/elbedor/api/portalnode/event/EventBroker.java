package com.elbedor.api.portalnode.event;

import java.io.Serializable;

/**
 * Event broker component.
 * 
 */
public interface EventBroker extends Serializable {
	/**
	 * Set the locked flag of the event broker. A locked event broker will throw all incoming events away immediately.
	 * @param locked locked flag
	 */
	public void setLocked(boolean locked);

	/**
	 * Check for the locked flag.
	 * 
	 * @return <code>true</code> when the broker ignores all incoming events, <code>false</code> if not.
	 */
	public boolean isLocked();

	/**
	 * Distribute the event using this objects serviceHandler.
	 * 
	 * @param event event to distribute
	 * @param type event type
	 * @throws NoEventsAllowedException
	 */
	public void distributeEvent(ActionEvent event, String type) throws NoEventsAllowedException;

	/**
	 * Add a listener of specified <code>type</code> to the event broker.
	 * 
	 * @param listener listener to add
	 * @param type event type
	 */
	public void addListener(EventHandler listener, String type);

	/**
	 * Add a listener of specified <code>type</code> to the event broker and specify whether the listener should be active upon creation.
	 * 
	 * @param listener listener to add
	 * @param type event type
	 * @param active whether the listener is active
	 */
	public void addListener(EventHandler listener, String type, boolean active);

	/**
	 * Add a listener of specified <code>type</code> to the event broker. With this call it is possible to register an EventHandler for specified event
	 * types and (!) to set a bit-pattern filter. The filter property can be very useful to set, when different source entities emit the same type of
	 * events.
	 * 
	 * @param listener listener to add
	 * @param type event type
	 * @param filter event filter
	 * @see #createActionEvent(String)
	 */
	public void addListener(EventHandler listener, String type, String filter);

	/**
	 * Add a listener of specified <code>type</code> to the event broker and activate it based on <code>active</code>. With this call it is possible to
	 * register an EventHandler for specified event types and (!) to set a bit-pattern filter. The filter property can be very useful to set, when
	 * different source entities emit the same type of events.
	 * 
	 * @param listener listener to add
	 * @param type event type
	 * @param filter event filter
	 * @param active whether the listener is active
	 * @see #addListener(EventHandler, String, String)
	 * @see #createActionEvent(String)
	 */
	public void addListener(EventHandler listener, String type, String filter, boolean active);

	/**
	 * Remove a listener for specified <code>type</code> from the event broker.
	 * 
	 * @param listener listener to remove
	 * @param type event type
	 */
	public void removeListener(EventHandler listener, String type);

	/**
	 * Remove a listener for specified <code>type</code> and <code>filter</code> from the event broker. This method is useful, to remove listeners, which
	 * where registered with filter. (E.g. The portlet that comes in overview- and detail view and offers to select a set of entities which should be
	 * reported/exported etc..., based on the specified filter)
	 * 
	 * @param listener listener to remove
	 * @param type event type
	 * @param filter event filter
	 * @see #addListener(EventHandler, String, String)
	 * @see #createActionEvent(String)
	 */
	public void removeListener(EventHandler listener, String type, String filter);

	/**
	 * Create a empty portal action event with specified <code>type</code>.
	 * 
	 * @param type event type
	 * @return action event
	 */
	public ActionEvent createActionEvent(String type);
}
