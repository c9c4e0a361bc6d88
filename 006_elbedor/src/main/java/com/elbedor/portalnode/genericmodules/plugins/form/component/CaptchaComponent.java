/*
 * Renders a captcha and checks its answer, linking the steps through a per-session property that
 * holds the expected text. render asks the provider for new text, stores it, and emits a resource
 * URL plus the encoded answer field name. serveResource draws the stored text as a JPEG with
 * no-cache headers. onCheckComponentErrors compares the submitted answer and clears the text after
 * a match. render must therefore run before the image is served or the answer is checked.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.portlet.PortletException;
import javax.portlet.ResourceRequest;
import javax.portlet.ResourceResponse;
import javax.portlet.ResourceURL;

public class CaptchaComponent extends AbstractComponent {

	/** Name of the field which holds the answer */
	private final static String CAPTCHA_IMAGE_ANSWER = "imageanswer";

	/**
	 * The single answer field, shared by all instances and returned as is by getFieldNames.
	 */
	private final static List FIELDNAMES = Arrays.asList(new String[] { CAPTCHA_IMAGE_ANSWER });

	/**
	 * Session property key for the expected answer, set in initSessionPropertyNames.
	 */
	private String sessionImageTextName;
	
	private int width = 200;
	
	private int height = 50;
	
	private CaptchaImageProvider captchaImageProvider;

	public CaptchaComponent() {
		super();
	}

	public CaptchaComponent(String formComponentName) {
		super(formComponentName);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionImageTextName = getSessionPropertyName("imageText");
	}

	public List getFieldNames() {
		return FIELDNAMES;
	}
	
	public CaptchaImageProvider getCaptchaImageProvider() {
		if (captchaImageProvider == null) {
			// Built on first use with the current width and height. The factory caches providers
			// by these properties, so components of the same size share one provider.
			Properties p = new Properties();

			p.put("width", new Integer(width));
			p.put("height", new Integer(height));
			
			captchaImageProvider = CaptchaImageProviderFactory.getDefaultCaptchaProvider(p);
		}
		
		return captchaImageProvider;
	}

	protected void onCheckComponentErrors() {
		String text = getImageText();
		String answer = getFieldValue(CAPTCHA_IMAGE_ANSWER);
		if (answer == null) {
			// field value not set
			setError("fill out image captcha");
		} else {
			// check if captcha answer is correct
			if (!answer.equals(text)) {
				// invalid captcha answer
				setError("Invalid captcha");
			} else {
				// a solved captcha is valid for one submission only
				PortletRequestContext.setCustomizableProperty(sessionImageTextName, null, (String) null);
			}
		}
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("captcha", style);

		// Each render replaces the stored text, so the answer to an earlier image no longer
		// matches.
		String captchaText = getCaptchaImageProvider().createText();

		PortletRequestContext.setCustomizableProperty(sessionImageTextName, null, captchaText);

		Map renderParams = new HashMap();
		// The timestamp makes each render's URL distinct, so the browser does not reuse a cached
		// image.
		renderParams.put("ts", Long.toString(System.currentTimeMillis()));
		ResourceURL captchaURL = prefix.getResourceUrl(renderParams);

		renderData.put("label", getLabel());
		renderData.put("captchaurl", captchaURL);
		renderData.put("captchawidth", new Integer(width));
		renderData.put("captchaheight", new Integer(height));
		renderData.put("name", prefix.encode(CAPTCHA_IMAGE_ANSWER));

		return renderData;
	}

	public void serveResource(ResourceRequest request, Map params, ResourceResponse response)
		throws PortletException, IOException {
		response.setProperty("Cache-Control","no-store, no-cache, must-revalidate");
		response.addProperty("Cache-Control", "post-check=0, pre-check=0");
		response.setProperty("Pragma","no-cache");

		response.setContentType("image/jpeg");

		// Draws the text stored by the last render, so the image matches what
		// onCheckComponentErrors will compare against.
		BufferedImage image = getCaptchaImageProvider().createImage(getImageText());

		OutputStream out = response.getPortletOutputStream();
		ImageIO.write(image, "jpg", out);
		out.flush();
		out.close();
	}

	public String getImageText() {
		return PortletRequestContext.getCustomizableString(sessionImageTextName, null);
	}
}
