package com.elbedor.portalnode.genericmodules.object.actions;

/**
 * Thrown by {@link CallableActionResponse#mergeResponse(CallableActionResponse)} when the given response cannot be
 * merged into the response it is merged with (for example a binary response and a text response).
 */
public class IncompatibleCallableActionResponseException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Create an instance with a message
	 * @param message message
	 */
	public IncompatibleCallableActionResponseException(String message) {
		super(message);
	}

	/**
	 * Create an instance with a message and a cause
	 * @param message message
	 * @param cause cause
	 */
	public IncompatibleCallableActionResponseException(String message, Throwable cause) {
		super(message, cause);
	}
}
