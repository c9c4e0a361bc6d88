package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.RenderStyle;
import com.elbedor.portalnode.genericmodules.plugins.form.prefixer.Prefixer;
import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;
import com.elbedor.portalnode.portlet.PortletRequestContext;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.portlet.PortletRequest;

/**
 * This checkbox returns "true" as value on selection.
 */
public class CheckboxComponent extends AbstractComponent
		implements ResultComponentInterface {

	/**
	 * value for the true text
	 */
    private String trueValue = "true"; //$NON-NLS-1$

	/**
	 * value for the false text
	 */
    private String falseValue = "false"; //$NON-NLS-1$

	/**
	 * Name for the value
	 */
    public final static String FIELDNAME = "checkbox"; //$NON-NLS-1$

	/**
	 * Single field; the checkbox is submitted under "checkbox".
	 */
	private final static List fieldNames = Arrays.asList(new String[] {FIELDNAME});

	/**
	 * session property name for the selected property
	 */
	private String sessionSelectedName;

	/**
	 * Create an instance
	 */
    public CheckboxComponent () {
		super();	
	}

	/**
	 * Create an instance with given label
	 * @param label label
	 */
    public CheckboxComponent (String label) {
        // No id is given here, so the superclass default constructor is used.
        initLabel(i18n(label));
    }

	/**
	 * Create an instance with given id and label
	 * @param id id
	 * @param label label
	 */
    public CheckboxComponent (String id, String label) {
        super(id);
        initLabel(i18n(label));
    }

	/**
	 * Add session property names
	 */
    protected void initSessionPropertyNames () {
		super.initSessionPropertyNames();

        sessionSelectedName = getSessionPropertyName("selected"); //$NON-NLS-1$
	}

	/**
	 * Render the component
	 * @param prefix prefixer
	 * @return form data
	 */
    public FormRenderData render (Prefixer prefix, RenderStyle style) {
		// Renderdaten holen
        FormRenderData renderData = getRenderData("checkbox", style); //$NON-NLS-1$

		// Daten setzen
        renderData.put ("label", getLabel()); //$NON-NLS-1$
        renderData.put ("name", prefix.encode(FIELDNAME)); //$NON-NLS-1$
        // Only a checked box submits trueValue; an unchecked box submits nothing, which is why
        // onLoadFinished resets first.
        renderData.put ("value", trueValue); //$NON-NLS-1$
        renderData.put ("selected", isSelected()); //$NON-NLS-1$
		
		return renderData;
	}

	/**
	 * Check, whether the checkbox is selected
	 * @return true for selected elements
	 */
    protected Boolean isSelected () {
		// Unset state counts as not selected.
		return PortletRequestContext.getCustomizableBooleanSettings(sessionSelectedName, Boolean.FALSE);
	}

	/**
	 * Get the result value(s)
	 * @return value 
	 */
	public Object getValue () {
        // The Boolean class is loaded on first use and cached in the static field.
        return PortletRequestContext.getCustomizableObject(sessionSelectedName, null, booleanClass == null ? (booleanClass = loadClass("java.lang.Boolean")) : booleanClass); //$NON-NLS-1$
	}

	/**
	 * Set value
	 * @param value value
	 */
	public void setValue (String value) {
		// trueValue selects and falseValue deselects. Otherwise the value must parse as an integer:
		// "0" deselects and any other integer selects.
		// Other non-numeric input or null throws NumberFormatException. The raw string is then stored as
		// the field value.
		if (trueValue.equals(value)) {
			setSelected(true);
		} else if (value != null && value.equals(falseValue)) {
			setSelected(false);
		} else if (new Integer(value)
				.intValue() == 0) {
			setSelected(false);
		} else {
			setSelected(true);
		}

        setFieldValue(FIELDNAME, value);
	}

	/**
	 * Set the selected flag
	 * @param selected selected state
	 */
	protected void setSelected (boolean selected) {
		PortletRequestContext.setCustomizableProperty(sessionSelectedName, Boolean.FALSE, selected);
	}

    public void onLoadFinished(PortletRequest portletRequest) {
        List values = getFieldValues(FIELDNAME);

		// Reset first, because an unchecked box submits no value. Any submitted value equal to
		// trueValue (case-sensitive) selects.
		setSelected(false);

		if (values != null) {
			for (Iterator i=values.iterator();i.hasNext();) {
				Object value = i.next();

				if (trueValue.equals(value)) {
					setSelected(true);
					return;
				}
			}
		}
	}

	/**
	 * Set the default value for the checkbox. If the value equals trueValue
	 * (ignoring case), the checkbox is selected, otherwise not. Default value for trueValue is "true". 
	 * @param value default value
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent#setDefaultValue(java.lang.Object)
	 */
	public void setDefaultValue (Object value) {
		if (value == null) { 
			setSelected(false);
		} else {
            // Case-insensitive here, unlike the match in onLoadFinished.
            setSelected(trueValue.equalsIgnoreCase(value.toString()));
		}

        // The field value is normalized to trueValue or falseValue according to the resulting
        // state.
        setFieldValue(FIELDNAME, isSelected().booleanValue() ? trueValue : falseValue);
	}

	/**
	 * Returns trueValue (selected) or falseValue (not selected).
	 * @see ResultComponentInterface#getResultValue()
	 */
	public Object getResultValue() {
		return isSelected().booleanValue() ? trueValue : falseValue;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent#clear()
	 */
	public void clear () {
		// Clearing leaves the box unselected with falseValue as the field value.
		setDefaultValue(null);
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.component.AbstractComponent#getFieldNames()
	 */
	public List getFieldNames() {
		return fieldNames;
	}

	/**
	 * Get the falseValue
	 * @return falseValue
	 */
	public String getFalseValue() {
		return falseValue;
	}

	/**
     * Set the falseValue. This must be set if you want to select different trueValue and falseValues.
	 * @param falseValue falseValue
	 */
	public void setFalseValue(String falseValue) {
		this.falseValue = falseValue;
	}

	/**
	 * Get the trueValue
	 * @return trueValue
	 */
	public String getTrueValue() {
		return trueValue;
	}

	/** 
	 * Set the trueValue, if you want to select different values for the selected and not selected states.
	 * In this case, you must also set the falseValue.
	 * @param trueValue trueValue
	 */
	public void setTrueValue(String trueValue) {
		// Null is rejected and logged, and the previous trueValue is kept. setFalseValue has no
		// such check.
		if (trueValue != null) {
			this.trueValue = trueValue;
		} else {
			logger.error("null not allowed for trueValue; trueValue remains '"+this.trueValue+"'"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Load the given class
	 * @param className name of the class
	 * @return loaded class
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// A missing class is rethrown as an Error, so callers need no checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Class instance for java.lang.Boolean
	 */
	static Class booleanClass;

}
