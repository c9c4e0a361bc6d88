package com.elbedor.lib.log;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Logger of the node classes, a thin wrapper over a log4j 1.2 {@link Logger}. Get one with
 * {@link #getNodeLogger(Class)}, or the plain log4j logger with {@link #getLogger(Class)}.
 */
public class NodeLogger {

	/**
	 * name of this class, handed to log4j so that location information points at the caller
	 */
	private final static String FQCN = NodeLogger.class.getName();

	/**
	 * the wrapped log4j logger
	 */
	private Logger logger;

	/**
	 * Create a wrapper around the given logger
	 * @param logger log4j logger
	 */
	protected NodeLogger(Logger logger) {
		this.logger = logger;
	}

	/**
	 * Get a NodeLogger for the given class
	 * @param instanceClass class where the logger is used
	 * @return NodeLogger
	 */
	public static NodeLogger getNodeLogger(Class instanceClass) {
		return new NodeLogger(Logger.getLogger(instanceClass));
	}

	/**
	 * Get a NodeLogger with the given name
	 * @param instanceName name of the logger
	 * @return NodeLogger
	 */
	public static NodeLogger getNodeLogger(String instanceName) {
		return new NodeLogger(Logger.getLogger(instanceName));
	}

	/**
	 * Get the log4j logger for the given class
	 * @param instanceClass class where the logger is used
	 * @return log4j logger
	 */
	public static Logger getLogger(Class instanceClass) {
		return Logger.getLogger(instanceClass);
	}

	/**
	 * Check whether debug messages are logged
	 * @return true when debug is enabled
	 */
	public boolean isDebugEnabled() {
		return logger.isDebugEnabled();
	}

	/**
	 * Check whether info messages are logged
	 * @return true when info is enabled
	 */
	public boolean isInfoEnabled() {
		return logger.isInfoEnabled();
	}

	public void debug(Object message) {
		logger.log(FQCN, Level.DEBUG, message, null);
	}

	public void debug(Object message, Throwable t) {
		logger.log(FQCN, Level.DEBUG, message, t);
	}

	public void info(Object message) {
		logger.log(FQCN, Level.INFO, message, null);
	}

	public void info(Object message, Throwable t) {
		logger.log(FQCN, Level.INFO, message, t);
	}

	public void warn(Object message) {
		logger.log(FQCN, Level.WARN, message, null);
	}

	public void warn(Object message, Throwable t) {
		logger.log(FQCN, Level.WARN, message, t);
	}

	public void error(Object message) {
		logger.log(FQCN, Level.ERROR, message, null);
	}

	public void error(Object message, Throwable t) {
		logger.log(FQCN, Level.ERROR, message, t);
	}

	public void fatal(Object message) {
		logger.log(FQCN, Level.FATAL, message, null);
	}

	public void fatal(Object message, Throwable t) {
		logger.log(FQCN, Level.FATAL, message, t);
	}

	/**
	 * Log the message at level INFO, even when the logger's level is set higher (used for start and
	 * configuration messages that must always be seen)
	 * @param message message
	 */
	public void forceInfo(Object message) {
		logger.callAppenders(new LoggingEvent(FQCN, logger, Level.INFO, message, null));
	}
}
