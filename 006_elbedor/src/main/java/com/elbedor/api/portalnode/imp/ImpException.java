package com.elbedor.api.portalnode.imp;

/**
 * Exception thrown when an imp cannot be created or initialized.
 */
public class ImpException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an instance with a message
	 * @param message message
	 */
	public ImpException(String message) {
		super(message);
	}

	/**
	 * Create an instance with a message and a cause
	 * @param message message
	 * @param cause cause
	 */
	public ImpException(String message, Throwable cause) {
		super(message, cause);
	}
}
