package com.elbedor.api.lib.i18n;

import java.io.Serializable;
import java.util.Locale;
import java.util.Properties;

import com.elbedor.api.lib.resolving.Resolvable;

/**
 * A language of the portal: its id, its locale and the dictionary of its translations. The
 * properties "id" and "locale" resolve to the id and the locale.
 */
public class Language implements Serializable, Resolvable {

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

	public Object getProperty(String key) {
		if ("id".equals(key)) {
			return id;
		} else if ("locale".equals(key)) {
			return locale;
		}
		return null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
