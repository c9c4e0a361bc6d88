package com.elbedor.lib.base;

import org.apache.log4j.Level;

/**
 * Plain {@link NodeMessage}.
 */
public class DefaultNodeMessage implements NodeMessage {

	private Level level;

	private String type;

	private String message;

	/**
	 * Create a message
	 * @param level level
	 * @param type type (key)
	 * @param message text
	 * @param details details
	 * @param cause cause, may be null
	 */
	public DefaultNodeMessage(Level level, String type, String message, String details, Throwable cause) {
		this.level = level;
		this.type = type;
		this.message = message;
	}

	public Level getLevel() {
		return level;
	}

	public String getType() {
		return type;
	}

	public String getMessage() {
		return message;
	}
}
