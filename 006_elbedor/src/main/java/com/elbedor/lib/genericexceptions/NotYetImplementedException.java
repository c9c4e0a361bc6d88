/*
 * Unchecked exception for unimplemented methods; extending RuntimeException lets callers raise it
 * without a throws clause.
 */
package com.elbedor.lib.genericexceptions;


/**
 * Thrown by methods that are not implemented.
 */
public class NotYetImplementedException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NotYetImplementedException() {
		super();
	}

	public NotYetImplementedException(String message) {
		super(message);
	}

	/**
	 * Keeps the underlying cause, so its stack trace is reported after this exception's own.
	 */
	public NotYetImplementedException(String message, Throwable cause) {
		super(message, cause);
	}

	public NotYetImplementedException(Throwable cause) {
		super(cause);
	}
}
