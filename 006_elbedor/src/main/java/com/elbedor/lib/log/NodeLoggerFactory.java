package com.elbedor.lib.log;

import org.apache.log4j.Logger;

/**
 * Hands out loggers in two kinds, NodeLogger and the plain log4j Logger, each looked up either
 * by the class that uses it or by an explicit name.
 */
public interface NodeLoggerFactory {

	/**
	 * Factory method for creating a NodeLogger instance.
	 * 
	 * @param instanceClass class where the NodeLogger instance will be used
	 * @return a NodeLogger instance for the given class
	 */
	public NodeLogger getNodeLogger(Class instanceClass);

	/**
	 * Factory method for creating a NodeLogger instance.
	 * 
	 * @param instanceName name of the NodeLogger instance
	 * @return a NodeLogger instance for the given name
	 */
	public NodeLogger getNodeLogger(String instanceName);

	/**
	 * Factory method for creating a log4j Logger instance.
	 * 
	 * @param instanceClass class where the Logger instance will be used
	 * @return a log4j Logger instance for the given class
	 */
	public Logger getLogger(Class instanceClass);

	/**
	 * Factory method for creating a log4j Logger instance.
	 * 
	 * @param instanceName name of the Logger instance
	 * @return a log4j Logger instance for the given name
	 */
	public Logger getLogger(String instanceName);

}
