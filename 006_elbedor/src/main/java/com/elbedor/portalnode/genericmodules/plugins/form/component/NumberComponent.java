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

/**
 * Input component to read a single number from the user. 
 * You can set a min number, max number and number of digits allowed.
 * Values are validated.
 * 
 * <h3>Events</h3>
 * No events
 * 
 * <h3>Settings</h3>
 * <ul>
 * <li>type: Type of number you want to read, default is Double, alternative is Integer</li>
 * <li>min: The minimum number allowed to enter</li>
 * <li>max: The maximum number allowed to enter</li>
 * <li>fractionDigits: The maximum number of digits after the decimal point</li>
 * <li>fractionDigitsError: If true, an error will be shown when the user has entered more digits then allowed. 
 * If false, the number will be rounded</li>
 * </ul>
 */
public class NumberComponent extends TextInputComponent {

	/** type of this number: 1 == Integer, 2 == Double. */
	private int type = DOUBLE;
	
	/** min Number allowed. can be null (unlimited). */
	private Number min;

	/** max Number allowed. can be null (unlimited). */
	private Number max;
	
	public NumberComponent(String name, String label, String type) {
		super(name);
		init(label, type);
	}
	
	public NumberComponent(String name, String label) {
		super(name);
		init(label, "Double");
	}
	
	private FormBoolSettings fractionError;
	private Integer fractionDigits;

	/**Type Integer. */
	public static final int INTEGER = 1;
	/** Type Double. */
	public static final int DOUBLE = 2;

    private String sessionErrorCheckedName;
    
	private String sessionMinName;
    
	private String sessionMaxName;
    
    private String sessionFractionDigitsName;
    
	private String sessionFractionErrorName;
    
	private String sessionStoredNumberName;
    
    /**
     * Initialize the session names
     */
    protected void initSessionPropertyNames() {
        super.initSessionPropertyNames();
        this.sessionMinName = this.getSessionPropertyName("min");
        this.sessionMaxName = this.getSessionPropertyName("max");
        this.sessionFractionDigitsName = this.getSessionPropertyName("fractionDigits");
        this.sessionFractionErrorName = this.getSessionPropertyName("fractionError");
        this.sessionStoredNumberName = this.getSessionPropertyName("storedNumber");
        this.sessionErrorCheckedName = this.getSessionPropertyName("errorChecked");
    }
	

	/**
	 * init the number component
	 * @param label the label of the TextInputComponent
	 */
	private void init(String label, String type) {
		this.setType(type);
		this.initLabel(label);

        this.fractionError = FormBoolSettings.FALSE;
	}

    /**
     * Set the type (Integer, Double) of the Component
     * @param type type (Integer, Double)
     */
	public void setType(String type) {
		if ("Integer".equalsIgnoreCase(type)) {
			this.type = INTEGER;
		} else if ("Double".equalsIgnoreCase(type)) {
			this.type = DOUBLE;
		}
	}

    /**
     * Set minimum allowed number
     * @param min additional settings for min Number
     */
	public void setMin(double min) {
		PortletRequestContext.setCustomizableProperty(this.sessionMinName, this.min, new Double(min));
	}

    /**
     * Set minimum allowed number
     * @param min additional settings for min Number
     */
	public void initMin(double min) {
		this.min = new Double(min);
	}

    /**
     * Remove the minimum value
     */
	public void unsetMin() {
		PortletRequestContext.setCustomizableProperty(this.sessionMinName, this.min, null);        
    }
    
    /**
     * Set maximum allowed number
     * @param max maximum allowed number
     */
	public void setMax(double max) {
		PortletRequestContext.setCustomizableProperty(this.sessionMaxName, this.max, new Double(max));
	}

    /**
     * Set maximum allowed number
     * @param max maximum allowed number
     */
	public void initMax(double max) {
		this.max = new Double(max);
	}

    /**
     * Remove the maximum value
     */
	public void unsetMax() {
		PortletRequestContext.setCustomizableProperty(this.sessionMaxName, this.max, null);        
	}

    /**
     * Set the maximum number of fraction digits allowed for double
     * @param fractionDigits the maximum number of fraction digits allowed
     */
	public void setFractionDigits(int fractionDigits) {
		PortletRequestContext.setCustomizableProperty(this.sessionFractionDigitsName, this.fractionDigits, new Integer(fractionDigits));
	}

    /**
     * Set the maximum number of fraction digits allowed for double
     * @param fractionDigits the maximum number of fraction digits allowed
     */
	public void initFractionDigits(int fractionDigits) {
		this.fractionDigits = new Integer(fractionDigits);
	}

    /**
     * Set the error display for the fraction digits
     * @param fractionError if true, an error will be displayed, if the fractiondigit setting is violated,
     *  if false, the number will be rounded to match the setting
     */
    public void setFractionDigitsError(FormBoolSettings fractionError) {
		PortletRequestContext.setCustomizableProperty(this.sessionFractionErrorName, this.fractionError, fractionError);
    }

    /**
     * Set the error display for the fraction digits
     * @param fractionError if true, an error will be displayed, if the fractiondigit setting is violated,
     *  if false, the number will be rounded to match the setting
     */
    public void initFractionDigitsError(FormBoolSettings fractionError) {
        this.fractionError = fractionError;
    }

    /**
     * The number got the "fractionError" property set to "true"?
     *
     * @return true, if the error property was set to true
     */
	private boolean isFractionError() {
        FormBoolSettings fe = PortletRequestContext.getCustomizableFormBoolSettings(this.sessionFractionErrorName, this.fractionError);
		return fe.getBoolValue(this);
	}
	
// Java docs overridden (includes FormElement)
	public FormRenderData render(Prefixer prefix, RenderStyle renderStyle) {
	    if (this.isErrorChecked())
	        this.setNumber(this.getStoredNumber());
        
	    I18nString help = this.getHelp();
	    // help text => insert numeric defaults
	    if (help != null) {
	        NumberFormat nf = getNumberFormat(true);
	        help.setParameter("number", nf.format(this.getNumberExample().doubleValue()));
	        Number min = (Number) PortletRequestContext.getCustomizableObject(this.sessionMinName, this.min, Number.class);
	        Number max = (Number) PortletRequestContext.getCustomizableObject(this.sessionMaxName, this.max, Number.class);
	        if (max != null)
	            help.setParameter("max", nf.format(max.doubleValue()));
	        if (min != null)
	            help.setParameter("min", nf.format(min.doubleValue()));
	    }
		FormRenderData data = getRenderData("text", renderStyle);
		data.put("value", this.getText());
		// Get the prefixer for the sub elements of this component
		data.put("name", prefix.encode("text"));
		data.put("label", getLabel());

		return data;
	}
	
	/**
	 * Checks and transfers the number
	 */
	public void onCheckComponentErrors() {
		super.onCheckComponentErrors();
		this.doInternalErrorChecks(true);
	}

    /**
     * Do the error checks and eventually set the error messages. If no error
     * occurs, the number is saved.
     *
     * @param setErrorMessages if true, the error messages will be set
     */
	private void doInternalErrorChecks(boolean setErrorMessages) {
		String numDescText = this.getText();
        this.setStoredNumber(null);
		if (StringUtils.isEmpty(numDescText)) {
			if (this.isOptional())
				return;
			if (setErrorMessages)
				this.setError("number", this.i18n("Error no number entered"));
		} else {
            Number number = this.getNumber(numDescText, true);

			if (number == null) {
                if (setErrorMessages)
                	 this.setError("number", this.i18n("Error Not a valid number"));
			} else if (!isBetweenMinAndMax(number)) {
                if (setErrorMessages)
                     this.setError("number", this.i18n("Error Number not in range"));
			} else if (isFractionError()) {
                Number number2 = this.getNumber(numDescText, false);

				if (number2.doubleValue() != number.doubleValue()) {
	                if (setErrorMessages)
                        this.setError("number", this.i18n("Error Too many fraction digits given"));
				} else {
					this.setStoredNumber(number);
				}
			} else {
				this.setStoredNumber(number);
			}
		}
        this.setErrorChecked(true);
	}

    /**
     * Generate a number from the given number text by parse.
     *
     * @param numberText the text representation of the number
     * @param restrictFraction if true, the number is rounded to the fraction digits setting
     * @return the new Number instance or null, if not parsable
     */
    private Number getNumber(String numberText, boolean restrictFraction) {
        NumberFormat fmt = getNumberFormat(restrictFraction);
		Number number;
		try {
			ParsePosition pos = new ParsePosition(0);
			number = fmt.parse(numberText, pos);
			if (number == null || pos.getIndex() != numberText.length()) {
				throw new ParseException(numberText, pos.getErrorIndex());
			}

            Integer fracDig = this.getFractionDigits();
			if (type == DOUBLE && restrictFraction && fracDig != null && fracDig.intValue() >= 0) {
                // Round to the fraction digits given
                double factor = Math.pow(10, fracDig.intValue());
                number = new Double(Math.round(number.doubleValue() * factor) / factor);
            }
		} catch (ParseException e) {
			number = null;
        }
        return number;
    }
    
    /**
     * Number used as example in help text
     *
     * @return example number
     */
    private Number getNumberExample() {
        switch (type) {
            case INTEGER :
                return EXAMPLE_INTEGER;
            default :
                return EXAMPLE_DOUBLE;
        }
    }
    
    /**
     * Format a number the given way
     *
     * @param number the to be formatted number
     * @return formatted number
     */
    private String formatNumber(Number number) {
        NumberFormat nf = getNumberFormat(true);
        return nf.format(number.doubleValue());
    }
    
    /**
     * Set the text of this input component to the given number, formatted
     * by the internal number format.
     *
     * @param number the numeric value to be shown
     */
    private void setNumber(Number number) {
        if (number != null) {
            NumberFormat nf = getNumberFormat(true);
            this.setText(nf.format(number.doubleValue()));
        } else {
            this.setText("");
        }
        this.setErrorChecked(true);
    }

    /**
     * Get the request customizable fraction digits value.
     *
     * @return fraction digits, as set for this session
     */
    protected Integer getFractionDigits() {
        return PortletRequestContext.getCustomizableInteger(this.sessionFractionDigitsName, this.fractionDigits);
    }

   
	/**
	 * Get the number format for the current set properties
	 * @return NumberFormat based on the current properties type and fraction digits
	 */
	private NumberFormat getNumberFormat(boolean fractionDigitsApply) {
		NumberFormat fmt = null;
		// depending on the number type, create the underlying java type
		switch (type) {
			case INTEGER :
				fmt = NumberFormat.getIntegerInstance(this.getForm().getElbedorPortletContext().getLanguage().getLocale());
				break;
			default :
				fmt = NumberFormat.getNumberInstance(this.getForm().getElbedorPortletContext().getLanguage().getLocale());
                Integer fracDig = this.getFractionDigits();
                if (fractionDigitsApply && fracDig != null) {
                    fmt.setMaximumFractionDigits(fracDig.intValue());
                } else {
                    fmt.setMaximumFractionDigits(99);
                }
		}
		return fmt;
	}

	/**
	 * Checks whether the given number is within the range defined by min and max
	 * 
	 * @param number
	 * @return true, when the currently entered number is in range
	 */
	private boolean isBetweenMinAndMax(Number number) {
		Number min = (Number) PortletRequestContext.getCustomizableObject(this.sessionMinName, this.min, Number.class);
		Number max = (Number) PortletRequestContext.getCustomizableObject(this.sessionMaxName, this.max, Number.class);
		switch (type) {
			case INTEGER :
				if ((min == null || min.longValue() <= number.longValue()) && (max == null || number.longValue() <= max.longValue()))
					return true;
				break;
			default :
				if ((min == null || min.doubleValue() <= number.doubleValue()) && (max == null || number.doubleValue() <= max.doubleValue())) {
					return true;
				}
				break;
		}
		return false;
	}
	
	/**
	 * get the internally parsed number
	 */
	public Object getResultValue() {
        this.doInternalErrorChecks(false);
		return this.getStoredNumber();
	}
    
	/**
	 * {@inheritDoc}
	 */
	public boolean setProperty(String key, Object obj) throws InsufficientPrivilegesException {
		if ("min".equals(key)) {
			if (ObjectTransformer.isEmpty(obj)) {
				this.min = null;
				return true;
			} else {
				Number number = ObjectTransformer.getNumber(obj, null);
				if (number == null) {
					logger.error("Cannot set property min to {" + obj + "}, since this is not a valid number!");
					return false;
				}
				this.min = number;
				return true;
			}
		} else if ("max".equals(key)) {
			if (ObjectTransformer.isEmpty(obj)) {
				this.max = null;
				return true;
			} else {
				Number number = ObjectTransformer.getNumber(obj, null);
				if (number == null) {
					logger.error("Cannot set property max to {" + obj + "}, since this is not a valid number!");
					return false;
				}
				this.max = number;
				return true;
			}
		} else if ("data".equals(key)) {
			if (ObjectTransformer.isEmpty(obj)) {
                this.setStoredNumber(null);
                this.setNumber(null);
				return true;
			} else {
				Number number = ObjectTransformer.getNumber(obj, null);
				if (number == null) {
					logger.error("Cannot set property data to {" + obj + "}, since this is not a valid number!");
					return false;
				}
                this.setStoredNumber(number);
                this.setNumber(this.getStoredNumber());
				return true;
			}
		} else {
			return super.setProperty(key, obj);
		}
	}
	
	/**
	 * get the keys of the properties for this bean
	 */
	public Object getProperty(String key) {
		if ("min".equals(key)) {
			return PortletRequestContext.getCustomizableLong(this.sessionMinName, this.min == null ? null : new Long(this.min.longValue()));
		} else if ("max".equals(key)) {
			return PortletRequestContext.getCustomizableLong(this.sessionMaxName, this.max == null ? null : new Long(this.max.longValue()));
		} else {
			return super.getProperty(key);
		}
	}
	
	public void setDefaultValue(Object o) {
		if (ObjectTransformer.isEmpty(o))
            this.setStoredNumber(null);
		else
            this.setStoredNumber(ObjectTransformer.getNumber(o, this.getStoredNumber()));
        this.setNumber(getStoredNumber());
        this.setErrorChecked(true);
	}
	
    /**
     * Get the already checked number
     *
     * @return the stored (checked) number
     */
    protected Number getStoredNumber() {
        return (Number)PortletRequestContext.getCustomizableObject(this.sessionStoredNumberName, null, Number.class);
    }

    /**
     * Set the so far stored number
     *
     * @param number the new stored number
     */
    protected void setStoredNumber(Number number) {
	    PortletRequestContext.setCustomizableProperty(this.sessionStoredNumberName, null, number);
    }

    /**
     * On field value change: reset checked flag
     */
	public void setFieldValues(String field, List values) {
        List oldValues = this.getFieldValues(field);
        
        try {
            if (!ExpressionEvaluator.isTypeSafeEqual(values, oldValues)) {
                this.setErrorChecked(false);
            }
        } catch (EvaluationException e) {
            this.setErrorChecked(false);
        }
		super.setFieldValues(field, values);
	}

    /**
     * Check, whether the current value has already been checked
     *
     * @return result of previous error check
     */
	protected boolean isErrorChecked() {
		return PortletRequestContext.getCustomizableBooleanSettings(this.sessionErrorCheckedName, Boolean.TRUE);
	}


	/**
	 * Set the flag, whether the current value has already been checked
	 *
	 * @param errorChecked true, if the value has been checked
	 */
	protected void setErrorChecked(boolean errorChecked) {
        PortletRequestContext.setCustomizableProperty(this.sessionErrorCheckedName, Boolean.TRUE, errorChecked);
    }
    
    /** Example def. for double */
    private static final Double EXAMPLE_DOUBLE = new Double(Math.PI);
    /** Example def. for integer */
    private static final Integer EXAMPLE_INTEGER = new Integer(42);
}
