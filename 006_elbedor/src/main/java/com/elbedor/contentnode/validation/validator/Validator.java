package com.elbedor.contentnode.validation.validator;

/**
 * Validates text or markup against the policy it was made for (see
 * {@link com.elbedor.contentnode.validation.ValidatorFactory}).
 */
public interface Validator {

	/**
	 * Validate the given markup.
	 * @param markup text or markup to validate
	 * @return result with the messages and, where the policy cleans, the cleaned markup
	 * @throws ValidationException when the markup could not be validated at all
	 */
	ValidationResult validate(String markup) throws ValidationException;
}
