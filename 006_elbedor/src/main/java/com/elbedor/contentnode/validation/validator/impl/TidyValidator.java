package com.elbedor.contentnode.validation.validator.impl;

import com.elbedor.contentnode.validation.util.NodeTagUtils;
import com.elbedor.contentnode.validation.util.TidyMessageCollector;
import com.elbedor.contentnode.validation.util.TidyUtils;
import com.elbedor.contentnode.validation.validator.ValidationException;
import com.elbedor.contentnode.validation.validator.ValidationMessage;

import java.io.ByteArrayInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.Properties;

import org.owasp.validator.html.CleanResults;
import org.owasp.validator.html.Policy;
import org.w3c.dom.Document;
import org.w3c.tidy.Tidy;

/**
 * Repairs markup with JTidy (configured by the policy's tidy properties) and, when the policy
 * says so, cleans the result with its AntiSamy policy (whose messages are errors with
 * strictAntiSamy, else warnings). Tidy's own errors and warnings are messages of the result.
 */
public class TidyValidator extends AbstractAntiSamyValidator {

	/**
	 * the policy
	 */
	protected final TidyPolicy config;

	/**
	 * Create the validator.
	 * @param config policy
	 * @param policy AntiSamy policy (or null)
	 * @param locale locale of the messages
	 */
	public TidyValidator(TidyPolicy config, Policy policy, Locale locale) {
		super(config, policy, locale);
		this.config = config;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.validation.validator.Validator#validate(java.lang.String)
	 */
	public TidyValidationResult validate(String markup) throws ValidationException {
		TidyMessageCollector collector = new TidyMessageCollector();
		Tidy tidy = new Tidy();
		tidy.setPrintBodyOnly(true);
		tidy.setInputEncoding("UTF-8");
		tidy.setOutputEncoding("UTF-8");
		tidy.setQuiet(true);
		tidy.setTidyMark(false);
		Properties properties = new Properties();
		if (config.tidyNodeTags && !config.ignoreNodeTags) {
			properties.setProperty("new-empty-tags", "node");
		}
		properties.putAll(config.getTidyProperties());
		tidy.setConfigurationFromProps(properties);
		tidy.setMessageListener(collector);
		tidy.setErrout(new PrintWriter(new StringWriter()));

		String ml = markup;
		try {
			Document document = tidy.parseDOM(new ByteArrayInputStream(ml.getBytes("UTF-8")), null);
			ml = TidyUtils.pprintBodyOnly(tidy, document);
		} catch (Exception e) {
			throw new ValidationException(e);
		}

		Collection<ValidationMessage> messages = new ArrayList<ValidationMessage>();
		if (config.useAntiSamy) {
			CleanResults results = scan(ml, messages, config.strictAntiSamy);
			if (null != results) {
				ml = results.getCleanHTML();
			}
		}
		if (config.tidyNodeTags && !config.ignoreNodeTags) {
			ml = NodeTagUtils.gtxtifyTidiedNodeTags(ml);
		}
		return new TidyValidationResult(messages, ml, collector.getMessages());
	}
}
