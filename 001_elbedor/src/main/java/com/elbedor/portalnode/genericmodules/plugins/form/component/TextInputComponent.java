package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * Abstract super class for all components that have a text result.
 */
public abstract class TextInputComponent extends AbstractComponent
		implements ResultComponentInterface {

	private static final String FIELD_TEXT = "text";

	/**
	 * There is a single input field, "text". Subclasses share this list.
	 */
	private static final List fieldNames = Arrays.asList(new String[] {
			FIELD_TEXT });

	private String sessionTextName;

	/**
	 * Event called when text changed of input field. This is only fired when
	 * the text field is changed by the user.
	 */
	public final static String EVENT_ON_TEXT_CHANGE = "onTextChange";

	public TextInputComponent() {
		super();
	}

	public TextInputComponent(String id) {
		super(id);
	}

	@Override
	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		this.sessionTextName = getSessionPropertyName("text");
	}

	public List getFieldNames() {
		return fieldNames;
	}

	/**
	 * Return the current text
	 * @return text
	 */
	public String getText() {
		// Falls back to "" when no text is stored.
		return (String) PortletRequestContext.getCustomizableString(sessionTextName, "");
	}

	/**
	 * Set the current text
	 * @param text current text
	 */
	public void setText(String text) {
		// Text is written both to the customized property and to the form field value. Keeping
		// them equal means onLoadFinished() sees no change for text set in code.
		PortletRequestContext.setCustomizableProperty(sessionTextName, "", text);
		setFieldValue(FIELD_TEXT, text);
	}

	/**
	 * Set the current text
	 * @param text current text
	 */
	public void setText(I18nString text) {
		// text must not be null; toString() is called on it directly.
		setText(text.toString());
	}

	public void onLoadFinished(PortletRequest portletRequest) {
		// Null means no value was submitted; the stored text then stays untouched.
		String newText = getFieldValue(FIELD_TEXT);
		String text = getText();

		// The old text is captured before setText(), so listeners get both values. The event fires
		// only when the submitted value differs.
		if (newText != null && !newText.equals(text)) {
			HashMap params = new java.util.HashMap(2);

			params.put("oldText", text);
			params.put("newText", newText);
			setText(newText);

			triggerEvent(EVENT_ON_TEXT_CHANGE, new DefaultActionEvent(
					EVENT_ON_TEXT_CHANGE, params));
		}
	}

	public void setDefaultValue(Object value) {
		// Null is ignored. Non-string values are stored via toString().
		if (value instanceof String) {
			this.setText((String) value);
		} else if (value != null) {
			this.setText(value.toString());
		}
	}

	/**
	 * Return the current text (required to implement ResultComponentInterface)
	 */
	public Object getResultValue() {
		return getText();
	}

	public void clear() {
		// Clearing calls setText(""), which also updates the field value, and does not fire
		// onTextChange.
		setDefaultValue("");
	}

	public String toString() {
		return getText();
	}
	
	public Object getProperty(String key) {
		if ("text".equals(key)) {
			return this.getText();
		}
		if ("value".equals(key)) {
			return this.getText();
		}
		return super.getProperty(key);
	}

}
