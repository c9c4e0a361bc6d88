/*
 * Wraps the Kaptcha library as a CaptchaImageProvider. init builds a Producer from a property map,
 * and createText and createImage then delegate to it, so init must run first.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.google.code.kaptcha.Producer;
import com.google.code.kaptcha.util.Config;

import java.awt.image.BufferedImage;
import java.util.Map;
import java.util.Properties;

public class KaptchaProviderImpl implements CaptchaImageProvider {
	private Producer producer = null;

	public KaptchaProviderImpl() {}

	public void init(Map properties) {
		Properties props = new Properties();

		props.putAll(properties);
		// The plain width and height keys are copied to Kaptcha's own keys; Properties rejects
		// null values, so both keys must be present.
		props.put("kaptcha.image.width", props.get("width"));
		props.put("kaptcha.image.height", props.get("height"));

		Config config = new Config(props);

		producer = config.getProducerImpl();
	}

	public BufferedImage createImage(String text) {
		// A null text is drawn as an empty string.
		if (text == null) {
			text = "";
		}
		return producer.createImage(text);
	}

	public String createText() {
		return producer.createText();
	}
}
