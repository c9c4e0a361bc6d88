/*
 * Wraps a plugin validator so that it runs inside a chain of other policies named by its
 * PluginPolicy. Markup passes through the policy at the after URI first, then the plugin, then the
 * policy at the before URI, and each step validates the clean markup of the step before it.
 * Messages from every step are combined, so the final result reports all of them together with the
 * last clean markup.
 */
package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.contentnode.validation.util.NodeTagUtils;
import com.elbedor.contentnode.validation.validator.ValidationException;
import com.elbedor.contentnode.validation.validator.ValidationMessage;
import com.elbedor.contentnode.validation.validator.ValidationResult;
import com.elbedor.contentnode.validation.validator.Validator;
import com.elbedor.contentnode.validation.validator.ValidatorInstantiationException;

import java.net.URI;
import java.util.Collection;

import org.apache.commons.collections.collection.CompositeCollection;

public class PluginValidatorAdapter implements Validator {

	protected final PluginPolicy policy;

	protected final ValidatorFactory factory;

	protected final Validator pluginValidator;

	public PluginValidatorAdapter(PluginPolicy policy, Validator pluginValidator, ValidatorFactory factory) {
		this.policy = policy;
		this.factory = factory;
		this.pluginValidator = pluginValidator;
	}

	@Override
	public ValidationResult validate(String ml) throws ValidationException {
		// Stays null until a step runs; chainResult treats null as having no earlier messages.
		ValidationResult result = null;

		if (null != this.policy.after) {
			result = this.validateChained(ml, this.policy.after, result);
			ml = result.getCleanMarkup();
		}

		// The plugin sees the markup with node tags converted by ungtxtifyNodeTags, and the
		// conversion is reversed with gtxtifyNodeTags before the before policy runs.
		if (this.policy.getConvertNodeTags()) {
			ml = NodeTagUtils.ungtxtifyNodeTags(ml);
		}

		result = this.validateChained(ml, this.pluginValidator, result);
		ml = result.getCleanMarkup();

		if (this.policy.getConvertNodeTags()) {
			ml = NodeTagUtils.gtxtifyNodeTags(ml);
		}

		if (null != this.policy.before) {
			result = this.validateChained(ml, this.policy.before, result);
			ml = result.getCleanMarkup();
		}

		// The messages come from the last chained step, which already include those of every
		// earlier step.
		return new PluginValidationResult(result.getMessages(), ml);
	}

	/**
	 * Get the Validator instance of the plugin
	 */
	public Validator getPluginValidator() {
		return this.pluginValidator;
	}

	/**
	 * Resolves the URI through the factory into a new validator on every call; an instantiation
	 * failure is wrapped in a ValidationException.
	 */
	protected ValidationResult validateChained(String ml, URI policyURI, ValidationResult prevResult) throws ValidationException {
		Validator validator;
		try {
			validator = this.factory.newValidatorForPolicyURI(policyURI);
		} catch (ValidatorInstantiationException vie) {
			throw new ValidationException(vie);
		}
		return this.validateChained(ml, validator, prevResult);
	}

	protected ValidationResult validateChained(String ml, Validator validator, ValidationResult prevResult) throws ValidationException {
		return this.chainResult(validator.validate(ml), prevResult);
	}

	/**
	 * The composite is a view over both collections with the newest step's messages first, so no
	 * messages are copied. Example: after-policy messages A, then plugin messages B, gives [B, A];
	 * before-policy messages C then give [C, B, A].
	 */
	protected PluginValidationResult chainResult(ValidationResult result, ValidationResult prevResult) throws ValidationException {
		Collection<ValidationMessage> messages = result.getMessages();
		if (null != prevResult) {
			Collection<ValidationMessage> composite =
				new CompositeCollection(
					new Collection[]{
						messages,
						prevResult.getMessages(),
					});
			messages = composite;
		}
		return new PluginValidationResult(messages, result.getCleanMarkup());
	}
}
