package com.elbedor.portalnode.genericmodules.plugins.form.component;

import java.awt.image.BufferedImage;
import java.util.Map;

/**
 * Interface for different captcha image providers.
 */
public interface CaptchaImageProvider {

	/**
	 * Initialize the captcha image provider.
	 * @param props properties for this captcha image provider
	 */
	public void init(Map props);

	/**
	 * Create a random text (answer for the captcha image)
	 * @return random text
	 */
	public String createText();

	/**
	 * Create a captcha image with the given text.
	 * @param text text on the image
	 * @return captcha image.
	 */
	public BufferedImage createImage(String text);
}
