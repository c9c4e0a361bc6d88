/*
 * Translatable text bound to one language fixed at construction, not to a language provider.
 */
package com.elbedor.lib.i18n;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.api.lib.i18n.Language;

/**
 * I18nString translated into a fixed language.
 */
public class I18nConstantLanguageStringImpl extends I18nString {

	private static final long serialVersionUID = 1L;

	private Language language;

	public I18nConstantLanguageStringImpl(String key, Language language) {
		// Passes no language provider to the superclass; the fixed language is kept in its own
		// field instead.
		super(key, null);
		this.language = language;
	}

	protected Language getLanguage() {
		return language;
	}
}
