package com.elbedor.portalnode.genericmodules.plugins.form.component;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory that produces the captcha image renderer(s).
 * This factory handles all captcha image renderers in order to reuse them.
 */
public final class CaptchaImageProviderFactory {

	/**
	 * Map with the already produced captcha image renderers.
	 * The key is the properties map for the renderer. If the same properties are
	 * reused, the factory will return the already produced renderer instead of producing
	 * a new one.
	 */
	static Map captchaImageProviders = new HashMap();

	private CaptchaImageProviderFactory() {
	}

	/**
	 * Create a default captcha image provider. Currently, this will be the kaptcha image provider.
	 * Each captcha image provider (with the same properties) will be reused instead of creating a new
	 * renderer.
	 * @param p properties
	 * @return captcha image provider
	 */
	public static synchronized CaptchaImageProvider getDefaultCaptchaProvider(Map p) {
		// Defaults are written into the caller's map before lookup. They are Strings, so a map
		// holding Integer 200 is a different key from one defaulted to "200", and the two get
		// separate providers.
		if (p.get("width") == null) {
			p.put("width", "200");
		}
		if (p.get("height") == null) {
			p.put("height", "50");
		}

		// Lookup uses map equality, so any map with equal entries returns the same provider.
		CaptchaImageProvider provider = (CaptchaImageProvider) captchaImageProviders.get(p);
		if (provider == null) {
			provider = new KaptchaProviderImpl();

			provider.init(p);
			captchaImageProviders.put(p, provider);
		}

		return provider;
	}
}
