package com.elbedor.contentnode.validation.validator;

/**
 * A message that does not make the input fail its policy.
 */
public class ValidationWarning extends ValidationMessage {

	/**
	 * Create a warning.
	 * @param message message text
	 */
	public ValidationWarning(String message) {
		super(message);
	}
}
