package com.elbedor.api.lib.i18n;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

/**
 * A language of the portal: its id, its locale and the dictionary of its translations.
 */
public class Language implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private Locale locale;

	private Properties dictionary;

	/**
	 * Create a language
	 * @param id id of the language (like "en")
	 * @param locale locale
	 * @param dictionary translations, keyed by the untranslated text or key
	 */
	public Language(String id, Locale locale, Properties dictionary) {
		this.id = id;
		this.locale = locale;
		this.dictionary = dictionary;
	}

	public String getId() {
		return id;
	}

	public Locale getLocale() {
		return locale;
	}

	public Properties getDictionary() {
		return dictionary;
	}
}
