package com.elbedor.contentnode.validation.validator;

import java.util.Collection;

/**
 * A validation result holding its messages and its clean markup. It has errors when one of its
 * messages is a {@link ValidationError}.
 */
public abstract class AbstractValidationResult implements ValidationResult {

	/**
	 * the messages
	 */
	protected final Collection<ValidationMessage> messages;

	/**
	 * the clean markup
	 */
	protected final String cleanMarkup;

	/**
	 * Create a result.
	 * @param messages messages of the validation
	 * @param cleanMarkup markup after validation
	 */
	public AbstractValidationResult(Collection<ValidationMessage> messages, String cleanMarkup) {
		this.messages = messages;
		this.cleanMarkup = cleanMarkup;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.validator.ValidationResult#hasErrors()
	 */
	public boolean hasErrors() {
		for (ValidationMessage message : getMessages()) {
			if (message instanceof ValidationError) {
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.validator.ValidationResult#getMessages()
	 */
	public Collection<ValidationMessage> getMessages() {
		return messages;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.validator.ValidationResult#getCleanMarkup()
	 */
	public String getCleanMarkup() {
		return cleanMarkup;
	}
}
