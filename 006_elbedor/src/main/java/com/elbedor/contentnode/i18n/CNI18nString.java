package com.elbedor.contentnode.i18n;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.i18n.LanguageProviderFactory;

/**
 * A text of the content management, translated into the language of the registered language
 * provider when it is output (the key itself when there is no translation).
 */
public class CNI18nString extends I18nString {

	private static final long serialVersionUID = -1622374092387655412L;

	/**
	 * Create the text.
	 * @param key key of the text
	 */
	public CNI18nString(String key) {
		super(key, LanguageProviderFactory.getInstance().getProvider());
	}
}
