package com.elbedor.lib.genericexceptions;


/**
 * Thrown when a configuration value or file has an invalid syntax.
 */
public class InvalidSyntaxException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidSyntaxException() {
		super();
	}

	public InvalidSyntaxException(String message) {
		super(message);
	}

	public InvalidSyntaxException(String message, Throwable cause) {
		super(message, cause);
	}

	public InvalidSyntaxException(Throwable cause) {
		super(cause);
	}
}
