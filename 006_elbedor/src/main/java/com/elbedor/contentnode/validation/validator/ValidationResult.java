package com.elbedor.contentnode.validation.validator;

import java.util.Collection;

/**
 * Result of a {@link Validator}: whether the input passes, its messages and the clean markup.
 */
public interface ValidationResult {

	/**
	 * @return true when one of the messages is an error, so the input does not pass
	 */
	boolean hasErrors();

	/**
	 * @return the messages (errors and warnings) of the validation
	 */
	Collection<ValidationMessage> getMessages();

	/**
	 * @return the markup after validation (cleaned, where the policy cleans)
	 */
	String getCleanMarkup();
}
