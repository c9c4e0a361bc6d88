package com.elbedor.lib.i18n;

/**
 * Holds the registered {@link LanguageProviderWrapper} that gives the current language provider.
 */
public class LanguageProviderFactory {

	private final static LanguageProviderFactory instance = new LanguageProviderFactory();

	private LanguageProviderWrapper wrapper;

	private LanguageProviderFactory() {}

	public static LanguageProviderFactory getInstance() {
		return instance;
	}

	/**
	 * Register the wrapper that gives the current language provider
	 * @param wrapper wrapper
	 */
	public void registerProviderWrapper(LanguageProviderWrapper wrapper) {
		this.wrapper = wrapper;
	}

	/**
	 * @return the current language provider, null when none is registered or current
	 */
	public LanguageProvider getProvider() {
		return wrapper != null ? wrapper.getCurrentLanguageProvider() : null;
	}
}
