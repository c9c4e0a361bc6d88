package com.elbedor.lib.user;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when a user of a type is added to a context that already holds a user of that type.
 */
public class DuplicateUserTypeException extends NodeException {

	private static final long serialVersionUID = 1L;

	public DuplicateUserTypeException(String message) {
		super(message);
	}
}
