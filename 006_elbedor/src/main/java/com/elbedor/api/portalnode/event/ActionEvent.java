package com.elbedor.api.portalnode.event;

import java.util.Map;

/**
 * Event triggered by an action of a portlet or plugin and delivered to the listeners registered for its path.
 */
public interface ActionEvent {

	/**
	 * Set a parameter of the event
	 * @param name parameter name
	 * @param value parameter value
	 */
	public void setParameter(String name, Object value);

	/**
	 * Get the action command of the event
	 * @return action command
	 */
	public String getActionCommand();

	/**
	 * Get the object path (object path, object id or object class)
	 * @return object path
	 */
	public String getObjectPath();

	/**
	 * Set the object path
	 * @param path object path
	 */
	public void setObjectPath(String path);

	/**
	 * Get a parameter of the event
	 * @param name parameter name
	 * @return parameter value or null
	 */
	public Object getParameter(String name);

	/**
	 * Get a parameter of the event
	 * @param name parameter name
	 * @param defaultValue value returned when the parameter is not set
	 * @return parameter value or the default value
	 */
	public Object getParameter(String name, Object defaultValue);

	/**
	 * Get the map of all parameters
	 * @return parameter map
	 */
	public Map getParameterMap();

	/**
	 * Set the embedded event
	 * @param evt embedded event
	 */
	public void setEmbeddedEvent(ActionEvent evt);

	/**
	 * Get the embedded event
	 * @return embedded event or null
	 */
	public ActionEvent getEmbeddedEvent();
}
