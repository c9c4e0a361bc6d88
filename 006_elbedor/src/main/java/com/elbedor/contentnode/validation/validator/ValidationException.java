package com.elbedor.contentnode.validation.validator;

/**
 * Thrown when markup could not be validated at all (not when it fails its policy).
 */
public class ValidationException extends Exception {

	private static final long serialVersionUID = 3358205829011937742L;

	/**
	 * Create an exception for its cause.
	 * @param cause cause
	 */
	public ValidationException(Throwable cause) {
		super(cause);
	}
}
