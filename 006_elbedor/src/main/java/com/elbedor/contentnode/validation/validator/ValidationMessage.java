package com.elbedor.contentnode.validation.validator;

/**
 * A message of a validation: a {@link ValidationError} or a {@link ValidationWarning}.
 */
public abstract class ValidationMessage {

	/**
	 * the message text
	 */
	protected final String message;

	/**
	 * Create a message.
	 * @param message message text
	 */
	public ValidationMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the message text
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the message text
	 */
	public String toString() {
		return message;
	}
}
