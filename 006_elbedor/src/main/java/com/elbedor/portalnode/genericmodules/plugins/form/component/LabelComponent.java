/*
 * Renders a headline made of a label and a text, with no input fields. The text given at
 * construction is kept as a default. setText, getText, setTextParameter and the "text" property
 * all go through PortletRequestContext under a per-component property name, and the default is
 * passed along on each read.
 */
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
 * Basically a LabelComponent is what is also called SectionComponent or GroupComponent
 *
 * We need to display a headline above other components?
 * No problem. This is a good solution to create headlines.
 *
 */
public class LabelComponent extends AbstractComponent {

	/**
	 * text for this label; will be rendered
	 */
	private I18nString text;

	/**
	 * Built in initSessionPropertyNames, which must run before any read or write of the text.
	 */
	private String sessionTextName;

	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionTextName = getSessionPropertyName("text");
	}

	/**
	 * The constructors set only the defaults via initLabel and initText and do not touch the
	 * customizable value.
	 */
	public LabelComponent(String label, String text) {
		initLabel(label);
		initText(text);
	}

	public LabelComponent(String id, String label, String text) {
		super(id);
		initLabel(label);
		initText(text);
	}

	public String getText() {
		I18nString current = PortletRequestContext.getCustomizableI18nString(sessionTextName, text);
		return current != null ? current.toString() : null;
	}

	public void setText(String text) {
		if (text == null) {
			// A null text is stored with a null i18n value instead of being passed to i18n().
			PortletRequestContext.setCustomizableProperty(sessionTextName, text, null);
		} else {
			PortletRequestContext.setCustomizableProperty(sessionTextName, text, i18n(text));
		}
	}

	/**
	 * Sets the default text held in the field, not the customizable value.
	 */
	public void initText(String text) {
		this.text = i18n(text);
	}

	public void setTextParameter(String name, Object parameter) {
		// The lookup runs twice; the parameter is set only when a text exists, which avoids a
		// NullPointerException on the second lookup.
		if(PortletRequestContext.getCustomizableI18nString(sessionTextName, text) != null) {
		PortletRequestContext.getCustomizableI18nString(sessionTextName, text).setParameter(name, parameter);
		}
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style){
		FormRenderData renderData = getRenderData("label", style);
		renderData.put("label", getLabel());
		renderData.put("text", getText());
		return renderData;
	}

	public List getFieldNames() {
		return Collections.EMPTY_LIST;
	}

	@Override
	public void onLoadFinished(PortletRequest portletRequest) {

	}


	@Override
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// "text" is handled here: a non-null value is converted with toString() and true is
		// returned. Other names go to the superclass.
		if ("text".equals(name)) {
			if (value == null) {
				setText(null);
			} else {
				setText(value.toString());
			}
			return true;
		} else {
			return super.setProperty(name, value);
		}
	}

	@Override
	public Object getProperty(String key) {
		// Mirrors setProperty, so "text" reads back through getText() with the same lookup.
		if("text".equals(key)) {
			return getText();
		} else {
			return super.getProperty(key);
		}
	}
}
