package com.elbedor.lib.i18n;

import com.elbedor.api.lib.i18n.Language;

/**
 * Gives the language that texts are translated into.
 */
public interface LanguageProvider {

	/**
	 * @return the current language
	 */
	Language getLanguage();
}
