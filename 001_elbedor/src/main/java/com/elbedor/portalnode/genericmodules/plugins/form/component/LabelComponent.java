package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Collections;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * A Label just returns the configured text in HTML-Mode
 * 
 * 
 */
public class LabelComponent extends AbstractComponent {

	/**
	 * Default text of the label
	 */
	private I18nString text;
	
	private String sessionTextName;

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#initSessionPropertyNames()
	 */
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionTextName = getSessionPropertyName("text");
	}

	/**
	 * create a default entries
	 * 
	 * @param name label
	 * @param text labeltext
	 */
	public LabelComponent(String name, String text) {
		// Without an id; the id is left to the superclass default.
		initLabel(name);
		initText(text);
	}

	/**
	 * create a default entries
	 * @param id id of the component
	 * @param name label
	 * @param text text
	 */
	public LabelComponent(String id, String name, String text) {
		super(id);
		initLabel(name);
		initText(text);
	}
	
	/**
	 * @return Returns the text.
	 */
	public String getText() {
		// The customized text if set, else the default from initText.
		I18nString current = PortletRequestContext.getCustomizableI18nString(sessionTextName, text);
		return current != null ? current.toString() : null;
	}

	/**
	 * @param text The text to set.
	 */
	public void setText(String text) {
		if (text == null) {
			// null removes the text; other values go through i18n, so they may be i18n keys.
			PortletRequestContext.setCustomizableProperty(sessionTextName, text, null);
		} else {
			PortletRequestContext.setCustomizableProperty(sessionTextName, text, i18n(text));
		}
	}

	/**
	 * @param text The text to initialize. This can also be an i18n key
	 */
	public void initText(String text) {
		this.text = i18n(text);
	}

	public void setTextParameter(String name, Object value) {
		// Parameters go to the current text, customized or default; nothing happens when there is
		// no text.
		if(PortletRequestContext.getCustomizableI18nString(sessionTextName, text) != null) {
			PortletRequestContext.getCustomizableI18nString(sessionTextName, text).setParameter(name, value);
		}
	}
	 
	/**
	 * Returns the rendering of a I18n based Label Component
	 */
	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("label", style);

		renderData.put("label", getLabel());

		renderData.put("text", getText());
		return renderData;
	}

	/**
	 * @return Empty List
	 */
	public List getFieldNames() {
		return Collections.EMPTY_LIST;
	}

	/**
	 * do nothing
	 */
	public void onLoadFinished(PortletRequest requ) {
		// no plugin action here
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#setProperty(java.lang.String, java.lang.Object)
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// "text" is handled here and not passed on; a null value removes the text.
		if ("text".equals(name)) {
			if (value == null) {
				setText(null);
			} else {
				setText(value.toString());
			}
			return true;
		}
		return super.setProperty(name, value);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getProperty(java.lang.String)
	 */
	public Object getProperty(String key) {
		if ("text".equals(key)) {
			return getText();
		}
		return super.getProperty(key);
	}
}
