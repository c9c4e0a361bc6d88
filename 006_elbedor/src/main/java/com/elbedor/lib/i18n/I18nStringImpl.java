package com.elbedor.lib.i18n;

import com.elbedor.api.lib.i18n.I18nString;

/**
 * I18nString translated into the current language of its provider.
 */
public class I18nStringImpl extends I18nString {

	private static final long serialVersionUID = 1L;

	public I18nStringImpl(String key, LanguageProvider languageProvider) {
		super(key, languageProvider);
	}
}
