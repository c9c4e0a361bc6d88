package com.elbedor.contentnode.validation.validator;

/**
 * Thrown when the validator of a policy can not be created.
 */
public class ValidatorInstantiationException extends Exception {

	private static final long serialVersionUID = -6010964434530181286L;

	/**
	 * Create an exception.
	 * @param message message
	 */
	public ValidatorInstantiationException(String message) {
		super(message);
	}

	/**
	 * Create an exception with its cause.
	 * @param message message
	 * @param cause cause
	 */
	public ValidatorInstantiationException(String message, Throwable cause) {
		super(message, cause);
	}
}
