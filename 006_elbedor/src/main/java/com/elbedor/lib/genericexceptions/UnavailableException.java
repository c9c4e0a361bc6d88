/*
 * Checked exception for an unavailable service or resource; extending Exception forces callers to
 * catch or declare it.
 */
package com.elbedor.lib.genericexceptions;


/**
 * Thrown when a service or resource is unavailable.
 */
public class UnavailableException extends Exception {

	private static final long serialVersionUID = 1L;

	public UnavailableException() {
		super();
	}

	public UnavailableException(String message) {
		super(message);
	}

	public UnavailableException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * With only a cause, the message becomes the cause's toString(), or null for a null cause.
	 */
	public UnavailableException(Throwable cause) {
		super(cause);
	}
}
