package com.elbedor.lib.pooling;

/**
 * Thrown when an object is given back to a pool that did not hand it out.
 */
public class NotPoolObjectException extends Exception {

	private static final long serialVersionUID = 1L;

	public NotPoolObjectException(String message) {
		super(message);
	}
}
