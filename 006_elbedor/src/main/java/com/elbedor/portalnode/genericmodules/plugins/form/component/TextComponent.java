package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.regex.PatternSyntaxException;

/**
 * Single-line text input with optional regex validation. The fields hold the defaults, and
 * per-request overrides live in PortletRequestContext under the session keys built below.
 */
public class TextComponent extends TextInputComponent {
	
	/**
	 * Default column count. The label-only constructors pass this value to init; field
	 * initializers run before constructor bodies, so it is already 30 there.
	 */
	private Integer size = new Integer (30);
	private I18nString regex;
	private I18nString regexErrorText;

	/**
	 * field postfix to identify text fields for edit mode
	 */
	public static final String FIELD_POSTFIX = "text";

	private String sessionRegexName;
	private String sessionRegexErrorTextName;
	private String sessionSizeName;
	
	/**
	 * Create a new textcomponent
	 * @param id component id
	 * @param label label for the edit and view modes
	 * @param size Number of columns in the web browser
	 */
	public TextComponent(String id, String label, int size) {
		super(id);

		this.init(label, new Integer(size));
	}

	/**
	 * Create a new textcomponent
	 * @param id component id
	 * @param label label for the edit and view modes
	 * @param size Number of columns in the web browser
	 */
	public TextComponent(String id, I18nString label, int size) {
		super(id);
		
		this.init(label, new Integer(size));
	}
	/**
	 * Create a new textcomponent
	 * @param label label for the edit and view modes
	 * @param size Number of columns in the web browser
	 */
	public TextComponent(String label, int size) {
		this.init(label, new Integer(size));
	}

	/**
	 * Create a new textcomponent
	 * @param label label for the edit and view modes
	 * @param size Number of columns in the web browser
	 */
	public TextComponent(I18nString label, int size) {
		this.init(label, new Integer(size));
	}
	
	/**
	 * Create a new textcomponent with a default size and no value
	 * @param label label for the edit and view modes
	 */
	public TextComponent (String label) {
		this.init(label, this.size);
	}
	
	/**
	 * Create a new textcomponent with a default size and no value
	 * @param label label for the edit and view modes
	 */
	public TextComponent (I18nString label) {
		this.init(label, this.size);
	}
	
	
	

	/**
	 * Builds the per-component keys for the regex, error text and size overrides. The getters fall
	 * back to the fields when no override is stored.
	 */
	protected void initSessionPropertyNames()
	{
		super.initSessionPropertyNames();
		this.sessionRegexName = this.getSessionPropertyName("regex");
		this.sessionRegexErrorTextName = this.getSessionPropertyName("regexErrorText");
		this.sessionSizeName = this.getSessionPropertyName("size");
	}

	private void init (String label, Integer size ) {
		this.initSize(size);
		this.initLabel(label);
	}

	private void init (I18nString label, Integer size ) {
		this.initSize(size);
		this.initLabel(label);
	}

	/**
	 * Set the regular expression used for validation.
	 */
	public void initRegex(String regex) {
		this.regex = i18n(regex);
	}

	/**
	 * Set the error text displayed if the regex does not match
	 */
	public void initRegexErrorText(String regexErrorText) {
		// A null text falls back to the "error.textcomponent" key.
		this.regexErrorText = (regexErrorText != null) ? i18n(regexErrorText) : i18n("error.textcomponent");
	}

	public void initSize(Integer size2 ) {
		this.size = size2;
	}

	/**
	 * Get the regular expression used for validation.
	 */
	public String getRegex() {
		I18nString regex = PortletRequestContext.getCustomizableI18nString(this.sessionRegexName, this.regex);

		return ((regex == null) ? null : regex.toString());
	}

	/**
	 * Set the regular expression used for validation.
	 */
	public void setRegex(I18nString regex) {
		// Stores an override only; the regex field keeps the default that getRegex falls back to.
		PortletRequestContext.setCustomizableProperty(this.sessionRegexName, this.regex, regex);
	}

	/**
	 * Set the regular expression used for validation.
	 */
	public void setRegex(String regex) {
		this.setRegex(this.i18n(regex));
	}

	/**
	 * Set the error text displayed if the regex does not match
	 */
	public void setRegexErrorText(I18nString regexErrorText) {
		PortletRequestContext.setCustomizableProperty(this.sessionRegexErrorTextName, this.regexErrorText, regexErrorText);
	}

	/**
	 * Set the error text displayed if the regex does not match
	 */
	public void setRegexErrorText(String regexErrorText) {
		this.setRegexErrorText(this.i18n(regexErrorText));
	}

	/**
	 * Get the error text displayed if the regex does not match
	 */
	public I18nString getRegexErrorText() {
		return PortletRequestContext.getCustomizableI18nString(this.sessionRegexErrorTextName, this.regexErrorText);
	}

	/**
	 * set displayed Text size
	 */
	public void setSize( int size2 ) {
		// Stores an override only; the size field stays the fallback returned while none is set.
		PortletRequestContext.setCustomizableProperty(this.sessionSizeName, this.size, new Integer(size2));
	}

	/**
	 * get displayed Text size
	 */
	public Integer getSize() {
		return (Integer) PortletRequestContext.getCustomizableObject(this.sessionSizeName, this.size, Integer.class);
	}

	public FormRenderData render (Prefixer prefix, RenderStyle style) {
		FormRenderData data = this.getRenderData("text", style);

		data.put("value", this.getText());
		// Same postfix as the key passed to setError, so validation errors attach to this field.
		data.put("name", prefix.encode(FIELD_POSTFIX));
		data.put("label", this.getLabel());
		data.put("length", this.getSize());
		data.put("readonly", this.isReadonly());
		return data;
	}

	/**
	 * check the text for errors (empty text, regex mismatch)
	 * and set them with setError
	 */
	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		String value = this.getText();

		// An empty optional value skips all checks. An empty required value gets an error and then
		// still goes through the regex check below.
		if (StringUtils.isEmpty(value)) {
			if (this.isOptional()) {
				return;
			} else {
				this.setError(FIELD_POSTFIX, i18n("Error no empty text allowed"));
			}
		}

		I18nString regexErrorText = this.getRegexErrorText();
		String regex = this.getRegex();

		// A null or empty regex disables the pattern check.
		if ((regex != null) && (regex.length() > 0)) {
			try {
				// String.matches needs the whole value to match, so "[0-9]+" rejects "12a" even
				// though its prefix "12" matches.
				if (!value.matches(regex)) {
					this.setError(FIELD_POSTFIX, regexErrorText);
				}
			} catch (PatternSyntaxException e) {
				// A pattern that does not compile is logged and counted as a mismatch, so the
				// value is rejected rather than accepted.
				this.getLogger().error("invaild regex in textcomponent; Regex: " + this.getRegex(), e);
				this.setError(FIELD_POSTFIX, regexErrorText);
			}
		}
	}
}
