package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.portalnode.portal.event.DefaultActionEvent;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.portlet.PortletRequest;

/**
 * Base for components with a single "text" field whose value lives in PortletRequestContext under
 * a per-component key.
 */
public abstract class TextInputComponent extends AbstractComponent implements ResultComponentInterface {
	private static final String FIELD_TEXT = "text";
	private static final List fieldNames = Arrays.asList(new String[]{FIELD_TEXT});

	private String sessionTextName;
	
	/**
	 * Default constructor
	 */
	public TextInputComponent() {
		super();
	}
	
	/**
	 * Constructor with the component id
	 */
	public TextInputComponent(String id) {
		super(id);
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		this.sessionTextName = this.getSessionPropertyName(FIELD_TEXT);
	}
	
	public List getFieldNames() {
		return fieldNames;
	}
	
	/**
	 * Get the text of this active text node.
	 *
	 * @return the text of this active text node.
	 */
	public String getText() {
		// Returns "" when nothing is stored.
		return PortletRequestContext.getCustomizableString(this.sessionTextName, "");
	}

	public void setText(String text) {
		PortletRequestContext.setCustomizableProperty(this.sessionTextName, "", text);
		// Keeps the field value in step with the stored text.
		this.setFieldValue(FIELD_TEXT, text);
	}
	
	/**
	 * Set the text of this active text node.
	 *
	 * @param text the new text of this active text node.
	 */
	public void setText(I18nString text) {
		this.setText(text.toString());
	}
	
	public void onLoadFinished(PortletRequest portletRequest) {
		// get text from fields
		String newText = this.getFieldValue(FIELD_TEXT);
		String text = this.getText();
		
		// Fires only when the request supplied a value that differs from the stored text. A
		// missing field keeps the old text and fires nothing.
		if ((newText != null) && !newText.equals(text)) {
			Map params = new HashMap(2);

			params.put("oldText", text);
			params.put("newText", newText);
			// The text is stored before the event fires, so listeners calling getText see the new
			// text.
			this.setText(newText);
			this.triggerEvent(EVENT_ON_TEXT_CHANGE, new DefaultActionEvent(EVENT_ON_TEXT_CHANGE, params));
		}
	}
	
	public void setDefaultValue(Object value) {
		// Null is ignored and leaves the text unchanged. Other objects are stored via toString.
		if (value instanceof String) {
			this.setText((String) value);
		} else if (value != null) {
			this.setText(value.toString());
		}
	}
	
	/**
	 * fired if the text has been changed. The event is only fired
	 * when the text has been changed by the user because the component has
	 * no means to determine wether the text was set by the user or by
	 * the setText method
	 */
	public final static String EVENT_ON_TEXT_CHANGE = "onTextChange";

	public Object getResultValue()
	{
		return this.getText();
	}
	
	public void clear()
	{
		this.setDefaultValue("");
	}
	
	public String toString()
	{
		return this.getText();
	}
	
	public Object getProperty(String name) {
		if (FIELD_TEXT.equals(name)) {
			return this.getText();
		}

		// "value" is an alias for "text".
		if ("value".equals(name)) {
			return this.getText();
		}

		return (super.getProperty(name));
	}
}
