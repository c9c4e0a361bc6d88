package com.elbedor.lib.render;

import com.elbedor.lib.base.DefaultNodeMessage;
import com.elbedor.lib.base.NodeMessage;
import com.elbedor.lib.log.NodeLogger;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;

/**
 * Collects the messages of one rendering.
 */
public class RenderResult {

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
	}
}
