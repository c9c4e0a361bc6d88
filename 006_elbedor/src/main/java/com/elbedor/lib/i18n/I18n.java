package com.elbedor.lib.i18n;

/**
 * Translates texts into the language of the current language provider.
 */
public final class I18n {

	private I18n() {}

	/**
	 * Translate the text
	 * @param key key or untranslated text
	 * @return translation, the key itself when there is none
	 */
	public static String s(String key) {
		return new I18nStringImpl(key, LanguageProviderFactory.getInstance().getProvider()).toString();
	}
}
