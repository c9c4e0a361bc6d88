/*
 * Guards a form with an image captcha. Each render asks the provider for new text, stores it as a
 * customizable property under a session-derived name, and emits a resource URL for the image.
 * serveResource then draws the stored text into a JPEG, and the error check compares the submitted
 * answer with it. Both the image and the check read the text of the latest render, so a render
 * must come first.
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

    /**
     * Single field name; render encodes it through the prefixer, and the check reads it back with
     * getFieldValue.
     */
    private static final String CAPTCHA_IMAGE_ANSWER = "imageanswer";
    
    private static final List FIELDNAMES = Arrays.asList(new String[] {CAPTCHA_IMAGE_ANSWER});
    
    /**
     * Property name holding the current captcha text, set in initSessionPropertyNames from the key
     * "imageText".
     */
    private String sessionImageTextName;
    
    /**
     * Pixel size of 200 by 50, passed both to the provider and to the template.
     */
    private int width = 200;
    private int height = 50;
    
    private CaptchaImageProvider captchaImageProvider;
    
    public CaptchaComponent () {
        super();
    }
    
    public CaptchaComponent (String formComponentName) {
        super(formComponentName);
    }

    
    protected void initSessionPropertyNames () {
        super.initSessionPropertyNames();
        sessionImageTextName = getSessionPropertyName("imageText");
    }
    
    public List getFieldNames () {
        return FIELDNAMES;
    }

    /**
     * @return Returns the captchaImageProvider.
     */
    public CaptchaImageProvider getCaptchaImageProvider () {
        // The provider is created lazily on first use, with width and height as properties, and is
        // then reused for later renders and image requests.
        if (captchaImageProvider == null) {
            Properties props = new Properties();
            
            props.put("width", new Integer(width));
            props.put("height", new Integer(height));
            
            captchaImageProvider = CaptchaImageProviderFactory.getDefaultCaptchaProvider(props);
        }
        
        return captchaImageProvider;
    }


    protected void onCheckComponentErrors() {
        // The comparison uses String.equals, so it is exact and case-sensitive. A missing answer
        // gives the fill-out error and a different one gives the invalid error. After a match the
        // stored text becomes null, so resubmitting the same answer "abc" evaluates
        // "abc".equals(null) as false and gets "Invalid captcha".
        String text = getImageText();
        String answer = getFieldValue(CAPTCHA_IMAGE_ANSWER);

        if (answer==null) {
            setError("fill out image captcha"); //$NON-NLS-1$
        }
        else if (!answer.equals(text)) {
            setError("Invalid captcha"); //$NON-NLS-1$
        }
        else {
            // a solved captcha is valid for one submission only
            PortletRequestContext.setCustomizableProperty(sessionImageTextName, null, (String) null);
        }
    }
    
    public FormRenderData render (Prefixer prefix, RenderStyle style) {
        // Hole RenderData
        FormRenderData renderData = getRenderData ("captcha", style);

        // New text on every render replaces any earlier text, so an image requested from an older
        // page shows text that matches the latest render.
        String captchaText = getCaptchaImageProvider().createText();

        PortletRequestContext.setCustomizableProperty(sessionImageTextName,
                null,captchaText);


        // create the captcha image URL
        Map renderParams = new HashMap();
        // The current time makes each image URL distinct so a browser does not reuse an earlier
        // image.
        renderParams.put("ts", Long.toString(System.currentTimeMillis()));
        ResourceURL captchaURL = prefix.getResourceUrl(renderParams);

        // Template-Daten setzen
        renderData.put ("label", getLabel());
        renderData.put ("captchaurl", captchaURL);
        renderData.put("captchawidth", new Integer(width));
        renderData.put("captchaheight", new Integer(height));
        renderData.put ("name", prefix.encode(CAPTCHA_IMAGE_ANSWER));

        return renderData;        
    }

    /**
     * Return the Captcha Image, the image will contain the text that
     * was previously displayed to the user (it will be fetch from the session).
     * 
     * TODO write it into a byte[] buffer instead of directly into the response,
     * so that we can set the content length etc.
     * 
     * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#serveResource(javax.portlet.ResourceRequest, java.util.Map, javax.portlet.ResourceResponse)
     */
    public void serveResource(ResourceRequest request, Map params, ResourceResponse response) throws PortletException, IOException {
        // No-cache headers make each image request reach the server, where the image is drawn from
        // the currently stored text.
        response.setProperty("Cache-Control", "no-store, no-cache, must-revalidate");
        response.addProperty("Cache-Control", "post-check=0, pre-check=0");
        response.setProperty("Pragma", "no-cache");
        
        response.setContentType("image/jpeg");
        BufferedImage image = getCaptchaImageProvider().createImage(getImageText());
        
        OutputStream out = response.getPortletOutputStream();
        // The image is written straight into the portlet output stream as JPEG, then flushed and
        // closed; no content length is set.
        ImageIO.write(image, "jpg", out);
        out.flush();
        out.close();
    }


    public String getImageText () {
        // Returns null before any render, and after a successful check has cleared the text.
        return PortletRequestContext.getCustomizableString(sessionImageTextName, null);
    }

}
