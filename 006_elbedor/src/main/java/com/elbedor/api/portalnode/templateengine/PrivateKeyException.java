package com.elbedor.api.portalnode.templateengine;

/**
 * Exception thrown when a template processor key is private and cannot be overwritten.
 */
public class PrivateKeyException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an instance with a message
	 * @param message message
	 */
	public PrivateKeyException(String message) {
		super(message);
	}
}
