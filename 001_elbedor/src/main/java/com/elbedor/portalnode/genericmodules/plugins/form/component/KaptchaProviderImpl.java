/*
 * Adapts the Kaptcha library to CaptchaImageProvider: init builds a Kaptcha Producer from the
 * given map, and createText and createImage delegate to it, so init must run before either.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.google.code.kaptcha.Producer;
import com.google.code.kaptcha.util.Config;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Properties;

public class KaptchaProviderImpl implements CaptchaImageProvider {

	private Producer producer = null;

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.CaptchaImageProvider#init(java.util.Map)
	 */
	public void init(Map properties) {
		Properties props = new Properties();
		props.putAll(properties);
		// The caller's short keys "width" and "height" are copied to Kaptcha's own names; both
		// must be present, because Properties rejects null values with a NullPointerException.
		props.put("kaptcha.image.width", props.get("width"));
		props.put("kaptcha.image.height", props.get("height"));
		Config config = new Config(props);
		// Replaces any earlier producer, so calling init again reconfigures this provider.
		producer = config.getProducerImpl();
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.CaptchaImageProvider#createImage(java.lang.String)
	 */
	public BufferedImage createImage(String text) {
		return producer.createImage(text);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.CaptchaImageProvider#createText()
	 */
	public String createText() {
		return producer.createText();
	}

}
