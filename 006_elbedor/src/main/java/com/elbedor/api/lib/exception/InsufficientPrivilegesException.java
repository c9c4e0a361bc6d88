package com.elbedor.api.lib.exception;


/**
 * Thrown when the current user lacks the privileges for an action.
 */
public class InsufficientPrivilegesException extends NodeException {

	private static final long serialVersionUID = 1L;

	public InsufficientPrivilegesException() {
		super();
	}

	public InsufficientPrivilegesException(String message) {
		super(message);
	}

	public InsufficientPrivilegesException(String message, Throwable cause) {
		super(message, cause);
	}

	public InsufficientPrivilegesException(Throwable cause) {
		super(cause);
	}
}
