package com.elbedor.lib.pooling;

/**
 * Thrown when a portal pool cannot be had or used.
 */
public class PortalPoolException extends Exception {

	private static final long serialVersionUID = 1L;

	public PortalPoolException(String message, Throwable cause) {
		super(message, cause);
	}
}
