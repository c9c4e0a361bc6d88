package com.elbedor.lib.base.factory;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a session token of the content management is malformed.
 */
public class InvalidSessionIdException extends NodeException {

	private static final long serialVersionUID = 1L;

	/**
	 * Create the exception
	 * @param message message
	 */
	public InvalidSessionIdException(String message) {
		super(message);
	}
}
