package com.elbedor.lib.genericexceptions;


/**
 * Thrown when a needed configuration is missing or cannot be loaded.
 */
public class MissingConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	public MissingConfigurationException() {
		super();
	}

	public MissingConfigurationException(String message) {
		super(message);
	}

	public MissingConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public MissingConfigurationException(Throwable cause) {
		super(cause);
	}
}
