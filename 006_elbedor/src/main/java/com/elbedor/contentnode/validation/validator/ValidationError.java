package com.elbedor.contentnode.validation.validator;

/**
 * A message that makes the input fail its policy.
 */
public class ValidationError extends ValidationMessage {

	/**
	 * Create an error.
	 * @param message message text
	 */
	public ValidationError(String message) {
		super(message);
	}
}
