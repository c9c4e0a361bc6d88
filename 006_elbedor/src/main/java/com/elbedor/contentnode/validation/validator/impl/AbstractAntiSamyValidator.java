package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.util.dom.DOMUtils;
import com.elbedor.contentnode.validation.validator.ValidationError;
import com.elbedor.contentnode.validation.validator.ValidationException;
import com.elbedor.contentnode.validation.validator.ValidationMessage;
import com.elbedor.contentnode.validation.validator.ValidationWarning;
import com.elbedor.contentnode.validation.validator.Validator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.owasp.validator.html.AntiSamy;
import org.owasp.validator.html.CleanResults;
import org.owasp.validator.html.Policy;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of the validators that check markup with an AntiSamy policy: what AntiSamy removes or
 * changes is reported as a message.
 */
public abstract class AbstractAntiSamyValidator implements Validator {

	/**
	 * the validation policy
	 */
	protected final AntiSamyPolicy config;

	/**
	 * the AntiSamy policy, null for no AntiSamy check
	 */
	protected final Policy policy;

	/**
	 * the locale of the messages
	 */
	protected final Locale locale;

	/**
	 * Create the validator.
	 * @param config validation policy
	 * @param policy AntiSamy policy (or null)
	 * @param locale locale of the messages
	 */
	public AbstractAntiSamyValidator(AntiSamyPolicy config, Policy policy, Locale locale) {
		this.config = config;
		this.policy = policy;
		this.locale = locale;
	}

	/**
	 * Check markup with the AntiSamy policy.
	 * @param markup markup
	 * @param messages the messages of AntiSamy are added here (as errors, or as warnings when
	 *        asErrors is false)
	 * @param asErrors true for errors, false for warnings
	 * @return the clean results, or null when there is no AntiSamy policy
	 * @throws ValidationException when AntiSamy can not scan the markup
	 */
	protected CleanResults scan(String markup, Collection<ValidationMessage> messages, boolean asErrors) throws ValidationException {
		if (null == policy) {
			return null;
		}
		CleanResults results;
		try {
			results = new AntiSamy().scan(markup, policy, AntiSamy.DOM);
		} catch (Exception e) {
			throw new ValidationException(e);
		}
		for (Object message : results.getErrorMessages()) {
			messages.add(asErrors ? new ValidationError(String.valueOf(message)) : new ValidationWarning(String.valueOf(message)));
		}
		return results;
	}

	/**
	 * Check the content of an element with the AntiSamy policy.
	 * @param container element holding the parsed markup
	 * @return result with the messages and the clean DOM (the container itself when there is no
	 *         AntiSamy policy)
	 * @throws ValidationException when the content can not be checked
	 */
	protected DOMValidationResult validateDOM(Element container) throws ValidationException {
		Collection<ValidationMessage> messages = new ArrayList<ValidationMessage>();
		if (null == policy) {
			return new DOMValidationResult(messages, container);
		}
		String markup;
		try {
			NodeList children = ((Element) container.cloneNode(true)).getChildNodes();
			markup = DOMUtils.toHTMLString(children);
		} catch (Exception e) {
			throw new ValidationException(e);
		}
		CleanResults results = scan(markup, messages, true);
		Node clean = results.getCleanXMLDocumentFragment();
		return new DOMValidationResult(messages, clean);
	}
}
