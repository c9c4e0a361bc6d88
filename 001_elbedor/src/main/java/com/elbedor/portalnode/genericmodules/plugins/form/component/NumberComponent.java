/*
 * Single-line input that parses locale-formatted integers or decimals, checks them against
 * optional min, max and fraction-digit rules, and keeps the last valid value as a stored number.
 * doInternalErrorChecks parses the text, stores the number only when every rule passes and marks
 * the component as error-checked. render then rewrites the text from the stored number, so the
 * display takes the locale format. setFieldValues clears that flag when the submitted text
 * changes, which keeps the raw input on screen until the next check.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.ExpressionEvaluator;
import com.elbedor.api.lib.i18n.I18nString;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.genericmodules.plugins.form.settings.FormBoolSettings;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.List;

public class NumberComponent extends TextInputComponent {

	/**
	 * When true, input with more fraction digits than allowed is an error instead of being
	 * silently rounded.
	 */
	private FormBoolSettings fractionError;

	/**
	 * Maximum fraction digits for DOUBLE; when null, formatting allows up to 99 digits and parsing
	 * does no rounding.
	 */
	private Integer fractionDigits;

	/**
	 * Either INTEGER or DOUBLE; setType leaves it unchanged for any other string.
	 */
	private int type = DOUBLE;

	private Number min;

	private Number max;

	public final static int INTEGER = 1;

	public final static int DOUBLE = 2;

	private String sessionErrorCheckedName;

	private String sessionMinName;

	private String sessionMaxName;

	private String sessionFractionDigitsName;

	private String sessionFractionErrorName;

	private String sessionStoredNumberName;

	private static final Integer EXAMPLE_INTEGER = new Integer(42);

	private static final Double EXAMPLE_DOUBLE = new Double(Math.PI);

	public NumberComponent (String id, String label, String type) {
		super(id);
		init(label, type);
	}

	public NumberComponent (String id, String label) {
		super(id);
		init(label, "Double");
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		this.sessionMinName = getSessionPropertyName("min");
		this.sessionMaxName = getSessionPropertyName("max");
		this.sessionFractionDigitsName = getSessionPropertyName("fractionDigits");
		this.sessionFractionErrorName = getSessionPropertyName("fractionError");
		this.sessionStoredNumberName = getSessionPropertyName("storedNumber");
		this.sessionErrorCheckedName = getSessionPropertyName("errorChecked");
	}

	/**
	 * The type must be set before any parsing; fraction errors are off by default.
	 */
	private void init (String label, String type) {
		setType(type);
		initLabel(label);
		fractionError = FormBoolSettings.FALSE;
	}

	/**
	 * Matching ignores case, so "integer" works; other values keep the current type, DOUBLE at
	 * first.
	 */
	public void setType (String typeValue) {
		if ("Integer".equalsIgnoreCase(typeValue)) {
			type = INTEGER;
		} else if ("Double".equalsIgnoreCase(typeValue)) {
			type = DOUBLE;
		}
	}

	/**
	 * set methods write the customized value with the init field as its default, and the unset
	 * methods write null.
	 */
	public void setMin (double minObj) {
		PortletRequestContext.setCustomizableProperty(sessionMinName, min, new Double(minObj));
	}

	public void initMin (double minObj) {
		min = new Double(minObj);
	}

	public void unsetMin () {
		PortletRequestContext.setCustomizableProperty(sessionMinName, min, null);
	}

	public void setMax (double maxObj) {
		PortletRequestContext.setCustomizableProperty(sessionMaxName, max, new Double(maxObj));
	}

	public void initMax (double maxObj) {
		max = new Double(maxObj);
	}

	public void unsetMax () {
		PortletRequestContext.setCustomizableProperty(sessionMaxName, max, null);
	}

	public void setFractionDigits (int fractionDigitsValue) {
		PortletRequestContext.setCustomizableProperty(sessionFractionDigitsName, fractionDigits, new Integer(fractionDigitsValue));
	}

	public void initFractionDigits (int fractionDigitsValue) {
		fractionDigits = new Integer(fractionDigitsValue);
	}

	public void setFractionDigitsError (FormBoolSettings fractionErrorValue) {
		PortletRequestContext.setCustomizableProperty(sessionFractionErrorName, fractionError, fractionErrorValue);
	}

	public void initFractionDigitsError (FormBoolSettings fractionErrorValue) {
		fractionError = fractionErrorValue;
	}

	private boolean isFractionError () {
		return PortletRequestContext.getCustomizableFormBoolSettings(sessionFractionErrorName, fractionError).getBoolValue(this);
	}

	/**
	 * When marked error-checked, the text is first replaced by the formatted stored number. Then
	 * the help text gets number, min and max parameters in the locale format.
	 */
	public FormRenderData render (Prefixer prefix, RenderStyle style) {
		if (isErrorChecked()) {
			setNumber(getStoredNumber());
		}
		I18nString help = getHelp();
		if (help != null) {
			NumberFormat fmt = getNumberFormat(true);
			help.setParameter("number", fmt.format(getNumberExample().doubleValue()));
			Number min = (Number) PortletRequestContext.getCustomizableObject(sessionMinName, this.min, Number.class);
			Number max = (Number) PortletRequestContext.getCustomizableObject(sessionMaxName, this.max, Number.class);
			if (max != null) {
				help.setParameter("max", fmt.format(max.doubleValue()));
			}
			if (min != null) {
				help.setParameter("min", fmt.format(min.doubleValue()));
			}
		}

		FormRenderData renderData = getRenderData("text", style);
		renderData.put("value", getText());
		renderData.put("name", prefix.encode("text"));
		renderData.put("label", getLabel());

		return renderData;
	}

	public void onCheckComponentErrors () {
		super.onCheckComponentErrors();
		doInternalErrorChecks(true);
	}

	/**
	 * The stored number is cleared first, so every failing branch leaves it null. An empty
	 * optional field returns before the error-checked flag is set.
	 */
	private void doInternalErrorChecks (boolean setErrorMessages) {
		String numberText = getText();
		setStoredNumber(null);
		if (StringUtils.isEmpty(numberText)) {
			if (isOptional()) {
				return;
			}
			if (setErrorMessages) {
				setError("number",i18n("Error no number entered") );
			}
		} else {
			Number number = getNumber(numberText, true);
			if (number == null) {
				if (setErrorMessages) {
					setError("number",i18n("Error Not a valid number") );
				}
			} else {
				if (!isBetweenMinAndMax(number)) {
					if (setErrorMessages) {
						setError("number",i18n("Error Number not in range") );
					}
				} else {
					// Compares the rounded and the unrounded parse. With 2 fraction digits in an
					// English locale, "1.234" gives 1.23 against 1.234 and is rejected, while
					// "1.20" gives 1.2 twice and is stored.
					if (isFractionError()) {
						Number floatNumber = getNumber(numberText, false);
						if (floatNumber.doubleValue() != number.doubleValue()) {
							if (setErrorMessages) {
								setError("number",i18n("Error Too many fraction digits given") );
							}
						} else {
							setStoredNumber(number);
						}
					} else {
						setStoredNumber(number);
					}
				}
			}
		}
		setErrorChecked(true);
	}

	/**
	 * The whole text must be consumed, so "12abc" fails. For INTEGER the integer-only format stops
	 * at the decimal separator, so "1.5" fails too.
	 */
	private Number getNumber (String numberText, boolean limitFractionDigits) {
		NumberFormat numberFormat = getNumberFormat(limitFractionDigits);
		Number number = null;
		try {
			ParsePosition pos = new ParsePosition(0);
			number = numberFormat.parse(numberText, pos);
			if (number == null || pos.getIndex() != numberText.length()) {
				throw new ParseException(numberText, pos.getErrorIndex());
			}
			Integer fractDigits = getFractionDigits();
			// Parsing ignores the maximum fraction digits, so rounding happens here. With 2
			// digits, 3.14159 × 100 = 314.159 rounds to 314, which divided by 100 is 3.14. A
			// negative count skips rounding.
			if (type == DOUBLE && limitFractionDigits && fractDigits != null && fractDigits.intValue() >= 0) {
				double multibleFactor = (double) Math.pow(10, fractDigits.intValue());
				number = new Double(Math.round(number.doubleValue() * multibleFactor) / multibleFactor);
			}
		} catch (ParseException e) {
			number = null;
		}
		return number;
	}

	private Number getNumberExample () {
		switch (type) {
			case INTEGER :
				return EXAMPLE_INTEGER;
			default :
				return EXAMPLE_DOUBLE;
		}
	}

	private String formatNumber (Number number) {
		NumberFormat numberFormat = getNumberFormat(true);
		return numberFormat.format(number.doubleValue());
	}

	/**
	 * Null clears the text; either way the text now mirrors the stored value, so the flag is set.
	 */
	private void setNumber (Number number) {
		if (number != null) {
			NumberFormat numberFormat = getNumberFormat(true);
			setText(numberFormat.format(number.doubleValue()));
		} else {
			setText("");
		}
		setErrorChecked(true);
	}

	protected Integer getFractionDigits () {
		return PortletRequestContext.getCustomizableInteger(sessionFractionDigitsName, fractionDigits);
	}

	/**
	 * The locale comes from the form's portlet language. DOUBLE formatting uses the fraction-digit
	 * limit, or up to 99 digits when unlimited.
	 */
	private NumberFormat getNumberFormat (boolean limitFractionDigits) {
		NumberFormat numberFormat = null;
		switch (type) {
			case INTEGER :
				numberFormat = NumberFormat.getIntegerInstance(getForm().getElbedorPortletContext().getLanguage().getLocale());
				break;
			default :
				numberFormat = NumberFormat.getNumberInstance(getForm().getElbedorPortletContext().getLanguage().getLocale());
				Integer fractDigits = getFractionDigits();
				if (limitFractionDigits && fractDigits != null) {
					numberFormat.setMaximumFractionDigits(fractDigits.intValue());
				} else {
					numberFormat.setMaximumFractionDigits(99);
				}
				break;
		}
		return numberFormat;
	}

	/**
	 * INTEGER compares as long, so a minimum of 1.5 acts as 1. DOUBLE uses negated <=, so NaN on
	 * either side fails the check.
	 */
	private boolean isBetweenMinAndMax (Number number) {
		Number min = (Number) PortletRequestContext.getCustomizableObject(sessionMinName, this.min, Number.class);
		Number max = (Number) PortletRequestContext.getCustomizableObject(sessionMaxName, this.max, Number.class);
		switch (type) {
			case INTEGER :
				if ((min != null && min.longValue() > number.longValue()) ||
					(max != null && number.longValue() > max.longValue())) {
					return false;
				}
				break;
			default :
				if ((min != null && !(min.doubleValue() <= number.doubleValue())) ||
					(max != null && !(number.doubleValue() <= max.doubleValue()))) {
					return false;
				}
		}
		return true;
	}
	
	/**
	 * Runs the checks without error messages, so an invalid or empty entry yields null.
	 */
	public Object getResultValue () {
		doInternalErrorChecks(false);
		return getStoredNumber();
	}

	/**
	 * min and max written here replace the init defaults, not the customized values. An empty
	 * value removes the bound, and one that cannot be converted is logged and rejected.
	 */
	public boolean setProperty (String name, Object value) throws InsufficientPrivilegesException {
		if ("min".equals(name)) {
			if (!ObjectTransformer.isEmpty(value)) {
				Number minNumber = ObjectTransformer.getNumber(value, null);
				if (minNumber == null) {
					logger.error("Cannot set property min to {"+value+"}, since this is not a valid number!");
					return false;
				}
				this.min = minNumber;
				return true;
			} else {
				this.min = null;
				return true;
			}
		} else if ("max".equals(name)) {
			if (!ObjectTransformer.isEmpty(value)) {
				Number maxNumber = ObjectTransformer.getNumber(value, null);
				if (maxNumber == null) {
					logger.error("Cannot set property max to {"+value+"}, since this is not a valid number!");
					return false;
				}
				this.max = maxNumber;
				return true;
			} else {
				this.max = null;
				return true;
			}
		} else if ("data".equals(name)) {
			// "data" sets the stored number and rewrites the text from it, which also marks the
			// component as checked.
			if (!ObjectTransformer.isEmpty(value)) {
				Number valueNumber = ObjectTransformer.getNumber(value, null);
				if (valueNumber == null) {
					logger.error("Cannot set property data to {"+value+"}, since this is not a valid number!");
					return false;
				}
				setStoredNumber(valueNumber);
				setNumber(getStoredNumber());
				return true;
			} else {
				setStoredNumber(null);
				setNumber(null);
				return true;
			}
		} else {
			return super.setProperty(name, value);
		}
	}

	/**
	 * The default is passed as a truncated Long, so a minimum of 2.5 is given as 2.
	 */
	public Object getProperty (String name) {
		if ("min".equals(name)) {
			return PortletRequestContext.getCustomizableLong(sessionMinName, min != null ? new Long(min.longValue()) : null);
		} else if ("max".equals(name)) {
			return PortletRequestContext.getCustomizableLong(sessionMaxName, max != null ? new Long(max.longValue()) : null);
		} else {
			return super.getProperty(name);
		}
	}

	/**
	 * A value that cannot be converted falls back to the current stored number; the text is then
	 * reformatted from whatever is stored.
	 */
	public void setDefaultValue (Object value) {
		if (ObjectTransformer.isEmpty(value)) {
			setStoredNumber(null);
		} else {
			setStoredNumber(ObjectTransformer.getNumber(value, getStoredNumber()));
		}
		setNumber(getStoredNumber());
		setErrorChecked(true);
	}

	protected Number getStoredNumber () {
		return (Number) PortletRequestContext.getCustomizableObject(sessionStoredNumberName, null, Number.class);
	}

	protected void setStoredNumber (Number storedNumber) {
		PortletRequestContext.setCustomizableProperty(sessionStoredNumberName, null, storedNumber);
	}

	/**
	 * Any change in the submitted values, or a comparison that throws, clears the error-checked
	 * flag. render then keeps the user's text instead of overwriting it with the stored number.
	 */
	public void setFieldValues (String key, List values) {
		List oldValues = getFieldValues(key);
		try {
			if (!ExpressionEvaluator.isTypeSafeEqual(values, oldValues)) {
				setErrorChecked(false);
			}
		} catch (EvaluationException e) {
			setErrorChecked(false);
		}
		super.setFieldValues(key, values);
	}
	
	/**
	 * Defaults to true, so before any input render formats the text from the stored number.
	 */
	protected boolean isErrorChecked () {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionErrorCheckedName, Boolean.TRUE);
	}
	
	protected void setErrorChecked (boolean errorChecked) {
		PortletRequestContext.setCustomizableProperty(sessionErrorCheckedName, Boolean.TRUE, errorChecked);
	}
}
