package com.elbedor.lib.render;

import com.elbedor.lib.base.DefaultNodeMessage;
import com.elbedor.lib.base.NodeMessage;
import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;

/**
 * Collects the messages, the return code and the response parameters of one rendering.
 */
public class RenderResult {

	/**
	 * return code of a rendering without errors
	 */
	public final static String RETURN_OK = "OK";

	/**
	 * return code of a rendering that failed
	 */
	public final static String RETURN_ERROR = "ERROR";

	/**
	 * the return code
	 */
	protected String returnCode = RETURN_OK;

	/**
	 * the response parameters (name to value or collection of values)
	 */
	protected Map<String, Object> parameters = new LinkedHashMap<String, Object>();

	/**
	 * the collected messages
	 */
	protected List<NodeMessage> messages = new ArrayList<NodeMessage>();

	public RenderResult() {
	}

	/**
	 * Add a message
	 * @param message message
	 */
	public void addMessage(NodeMessage message) {
		messages.add(message);
	}

	/**
	 * Log an error for the given class and add it as message of level ERROR
	 * @param clazz class in which the error happened, its name is the type of the message
	 * @param message error message
	 * @param cause cause of the error
	 */
	public void error(Class clazz, String message, Throwable cause) {
		NodeLogger.getNodeLogger(clazz).error(message, cause);
		addMessage(new DefaultNodeMessage(Level.ERROR, clazz.getName(), message, null, cause));
		returnCode = RETURN_ERROR;
	}

	/**
	 * Log an error for the given class and add it as message of level ERROR
	 * @param clazz class in which the error happened, its name is the type of the message
	 * @param message error message
	 */
	public void error(Class clazz, String message) {
		error(clazz, message, null);
	}

	/**
	 * Get the collected messages
	 * @return messages
	 */
	public Collection<NodeMessage> getMessages() {
		return messages;
	}

	/**
	 * Get the return code
	 * @return return code ({@link #RETURN_OK} unless set otherwise)
	 */
	public String getReturnCode() {
		return returnCode;
	}

	/**
	 * Set the return code
	 * @param returnCode return code
	 */
	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	/**
	 * Get the response parameters
	 * @return map of parameter names to values
	 */
	public Map<String, Object> getParameters() {
		return parameters;
	}

	/**
	 * Add a value of a response parameter (a second value of the same name makes the parameter a list)
	 * @param name parameter name
	 * @param value value
	 */
	public void addParameter(String name, Object value) {
		Object old = parameters.get(name);

		if (old == null) {
			parameters.put(name, value);
		} else if (old instanceof List) {
			((List<Object>) old).add(value);
		} else {
			List<Object> values = new ArrayList<Object>();

			values.add(old);
			values.add(value);
			parameters.put(name, values);
		}
	}
}
