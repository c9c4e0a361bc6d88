package com.elbedor.lib.i18n;

/**
 * Gives the {@link LanguageProvider} of the current request or thread. The program registers one
 * at the {@link LanguageProviderFactory}.
 */
public interface LanguageProviderWrapper {

	/**
	 * @return the current language provider, null when there is none
	 */
	LanguageProvider getCurrentLanguageProvider();
}
