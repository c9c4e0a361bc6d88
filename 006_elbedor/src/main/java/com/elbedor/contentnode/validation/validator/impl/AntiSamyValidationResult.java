package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.validator.AbstractValidationResult;
import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.util.Collection;

/**
 * Result of a validator that checks with an AntiSamy policy: messages and the clean markup.
 */
public class AntiSamyValidationResult extends AbstractValidationResult {

	/**
	 * Create a result.
	 * @param messages messages
	 * @param cleanMarkup clean markup
	 */
	public AntiSamyValidationResult(Collection<ValidationMessage> messages, String cleanMarkup) {
		super(messages, cleanMarkup);
	}
}
