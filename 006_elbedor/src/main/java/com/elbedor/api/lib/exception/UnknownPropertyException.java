package com.elbedor.api.lib.exception;


/**
 * Thrown when a property is set or read that the object does not know.
 */
public class UnknownPropertyException extends NodeException {

	private static final long serialVersionUID = 1L;

	public UnknownPropertyException() {
		super();
	}

	public UnknownPropertyException(String message) {
		super(message);
	}

	public UnknownPropertyException(String message, Throwable cause) {
		super(message, cause);
	}

	public UnknownPropertyException(Throwable cause) {
		super(cause);
	}
}
