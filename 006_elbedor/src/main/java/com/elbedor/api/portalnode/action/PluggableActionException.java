/*
 * Checked exception declared by pluggable actions' init and processAction; each constructor passes
 * its message and cause straight to Exception.
 */
package com.elbedor.api.portalnode.action;

/**
 * Exception that is thrown by pluggable actions
 */
public class PluggableActionException extends Exception {

	public PluggableActionException() {
		super();
	}

	public PluggableActionException(String message) {
		super(message);
	}

	/**
	 * With only a cause, Exception takes the cause's toString as the message, or null when the
	 * cause is null.
	 */
	public PluggableActionException(Throwable cause) {
		super(cause);
	}

	public PluggableActionException(String message, Throwable cause) {
		super(message, cause);
	}

}
