package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.regex.PatternSyntaxException;

/**
 * Textbox component for textinput (one line only)
 *
 * @template textfield textfield.html
 */
public class TextComponent extends TextInputComponent {

	// default values
	private Integer size = new Integer(30);

	/**
	 * The regex and its error text are defaults. setRegex() and setRegexErrorText() store
	 * customized values on top of them.
	 */
	private I18nString regex;
	private I18nString regexErrorText;

	// field postfix for fields
	public final static String FIELD_POSTFIX = "text";

	private String sessionRegexName;
	private String sessionRegexErrorTextName;
	private String sessionSizeName;

	/**
	 * Create an instance of the text component
	 * @param id id of component
	 * @param size number of characters displayed in the text box
	 */
	public TextComponent(String id, String label, int size) {
		super(id);
		// Size is set before the label. Both only set defaults, not customized values.
		init(label, new Integer(size));
	}

	/**
	 * Create an instance of the text component
	 * @param id id of component
	 * @param label label of the textbox
	 * @param size number of characters displayed in the text box
	 */
	public TextComponent(String id, I18nString label, int size) {
		super(id);
		init(label, new Integer(size));
	}

	/**
	 * Create an instance of the text component without id
	 * @param label label of the textbox
	 * @param size number of characters displayed in the text box
	 */
	public TextComponent(String label, int size) {
		init(label, new Integer(size));
	}

	/**
	 * Create an instance of the text component without id
	 * @param label label of the textbox
	 * @param size number of characters displayed in the text box
	 */
	public TextComponent(I18nString label, int size) {
		init(label, new Integer(size));
	}

	/**
	 * Create an instance of the text component without id and size
	 * @param label label of the textbox
	 */
	public TextComponent(String label) {
		// Field initializers run before this body, so this.size is already the default of 30 here.
		this.init(label, this.size);
	}

	/**
	 * Create an instance of the text component without id and size
	 * @param label label of the textbox
	 */
	public TextComponent(I18nString label) {
		this.init(label, this.size);
	}

	@Override
		protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();

		this.sessionRegexName = getSessionPropertyName("regex");
		this.sessionRegexErrorTextName = getSessionPropertyName("regexErrorText");
		this.sessionSizeName = getSessionPropertyName("size");
	}

	private void init(String label, Integer size) {
		initSize(size);
		initLabel(label);
	}

	private void init(I18nString label, Integer size) {
		initSize(size);
		initLabel(label);
	}

	/**
	 * init size of the textbox
	 * @param size number of characters displayed in the text box
	 * @jelly.property default="30"
	 */
	public void initSize(Integer size) {
		// This sets the default only. setSize() stores a customized value that takes precedence in
		// getSize().
		this.size = size;
	}

	/**
	 * returns current regular expression
	 */
	public String getRegex() {
		I18nString regex = PortletRequestContext.getCustomizableI18nString(sessionRegexName, this.regex);
		// Returns null when neither a customized nor a default regex is set.
		return regex != null ? regex.toString() : null;
	}

	/**
	 * sets the regular expression for validating input (empty string removes regex)
	 */
	public void setRegex(I18nString regex) {
		PortletRequestContext.setCustomizableProperty(sessionRegexName, this.regex, regex);
	}

	/**
	 * sets the regular expression for validating input (empty string removes regex) (search default local cage - use {@link #setRegex(com.elbedor.api.lib.i18n.I18nString)} to detect cage)
	 */
	public void setRegex(String regex) {
		setRegex(i18n(regex));
	}

	/**
	 * init the regular expression for validating input
	 * @jelly.property default="" - will be evaluated as Java regex string
	 */
	public void initRegex(String regex) {
		this.regex = i18n(regex);
	}

	public void setRegexErrorText(I18nString regexErrorText) {
		PortletRequestContext.setCustomizableProperty(sessionRegexErrorTextName, this.regexErrorText, regexErrorText);
	}

	/**
	 * sets a errortext if the regex test failes (search default local cage - use {@link #setRegexErrorText(com.elbedor.api.lib.i18n.I18nString)} to detect cage)
	 */
	public void setRegexErrorText(String regexErrorText) {
		setRegexErrorText(i18n(regexErrorText));
	}

	/**
	 * init a errorText if the regex test failes
	 * @jelly.property default=""
	 */
	public void initRegexErrorText(String regexErrorText) {
		// Only null falls back to the "error.textcomponent" key. Any other string, including an
		// empty one, is used as given.
		this.regexErrorText = regexErrorText != null ? i18n(regexErrorText) : i18n("error.textcomponent");
	}

	/**
	 * returns current errortext to regex mismatch
	 */
	public I18nString getRegexErrorText() {
		return PortletRequestContext.getCustomizableI18nString(sessionRegexErrorTextName, this.regexErrorText);
	}

	/**
	 * Sets the size of the text component
	 */
	public void setSize(int size) {
		PortletRequestContext.setCustomizableProperty(sessionSizeName, this.size, new Integer(size));
	}

	public Integer getSize() {
		return (Integer) PortletRequestContext.getCustomizableObject(sessionSizeName, this.size, Integer.class);
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("text", style);

		renderData.put("value", getText());
		// FIELD_POSTFIX equals TextInputComponent's field name "text". The input name and
		// setError() both use this key.
		renderData.put("name", prefix.encode((FIELD_POSTFIX)));
		renderData.put("label", getLabel());
		renderData.put("length", getSize());
		renderData.put("readonly", isReadonly());

		return renderData;
	}

	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		// check for errors

		String text = getText();

		// mandatory field or optional and not empty
		if (StringUtils.isEmpty(text)) {
			// An empty optional field skips all further checks, the regex included. An empty
			// mandatory field gets an error and still goes on to the regex check.
			if (isOptional()) {
				return;
			} else {
				setError(FIELD_POSTFIX, i18n("Error no empty text allowed"));
			}
		}

		// try regex matching

		I18nString regexErrorText = getRegexErrorText();
		String regexString = getRegex();

		// A null or empty regex disables the check, as documented on setRegex().
		if (regexString != null && regexString.length() > 0) {
			try {
				// String.matches() must match the whole text, not a substring. For example,
				// "[0-9]+" rejects "a1" but accepts "12". The pattern is compiled again on every
				// check.
				if (!text.matches(regexString)) {
					setError(FIELD_POSTFIX, regexErrorText);
				}
			} catch (PatternSyntaxException e) {
				getLogger().error("invaild regex in textcomponent; Regex: " + getRegex(), e);
				setError(FIELD_POSTFIX, regexErrorText);
			}
		}
	}

}
