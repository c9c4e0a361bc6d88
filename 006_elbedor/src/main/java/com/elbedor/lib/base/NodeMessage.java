package com.elbedor.lib.base;

import org.apache.log4j.Level;

/**
 * A message collected while rendering, with a log level and a type.
 */
public interface NodeMessage {

	/**
	 * @return level of the message
	 */
	Level getLevel();

	/**
	 * @return type (key) of the message
	 */
	String getType();

	/**
	 * @return text of the message
	 */
	String getMessage();
}
