package com.elbedor.api.lib.i18n;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.elbedor.lib.i18n.LanguageProvider;

/**
 * A text that is translated when it is output: {@link #toString()} looks the key up in the
 * dictionary of the current language of its {@link LanguageProvider}, falls back to the key itself
 * when there is no translation, and fills in the parameters written as $name.
 */
public class I18nString implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * pattern of the parameters in a translated text
	 */
	private final static Pattern PARAMETER = Pattern.compile("\\$(\\w+)");

	/**
	 * key of the text
	 */
	protected String key;

	/**
	 * provider of the current language
	 */
	protected transient LanguageProvider languageProvider;

	/**
	 * parameters filled into the text
	 */
	protected Map parameters = new HashMap();

	/**
	 * Create an i18n string
	 * @param key key (or untranslated text)
	 * @param languageProvider provider of the language to translate into
	 */
	public I18nString(String key, LanguageProvider languageProvider) {
		this.key = key;
		this.languageProvider = languageProvider;
	}

	/**
	 * Set a parameter that replaces $name in the text
	 * @param name name
	 * @param value value
	 */
	public void setParameter(String name, Object value) {
		parameters.put(name, value);
	}

	/**
	 * Set all parameters of the map
	 * @param parameters map of names to values
	 */
	public void setParameters(Map parameters) {
		this.parameters.putAll(parameters);
	}

	/**
	 * Get the language to translate into
	 * @return language or null
	 */
	protected Language getLanguage() {
		return languageProvider != null ? languageProvider.getLanguage() : null;
	}

	/**
	 * @return the translated text with the parameters filled in
	 */
	public String toString() {
		if (key == null) {
			return "";
		}
		String text = null;
		Language language = getLanguage();
		if (language != null && language.getDictionary() != null) {
			text = language.getDictionary().getProperty(key);
		}
		if (text == null) {
			text = key;
		}
		if (parameters.isEmpty()) {
			return text;
		}
		Matcher m = PARAMETER.matcher(text);
		StringBuffer result = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			String value = parameters.containsKey(name) ? String.valueOf(parameters.get(name)) : m.group();
			m.appendReplacement(result, Matcher.quoteReplacement(value));
		}
		m.appendTail(result);
		return result.toString();
	}
}
