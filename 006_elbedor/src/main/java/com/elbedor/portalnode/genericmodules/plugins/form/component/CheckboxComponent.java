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
 * Represents a checkbox
 * Implements ResultComponentInterface
 * - value is no String but rather an Boolean
 */
public class CheckboxComponent extends AbstractComponent implements ResultComponentInterface {

	/**
	 * The submitted value that means "checked". An unchecked HTML checkbox submits nothing.
	 */
	private String trueValue = "true";

	private String falseValue = "false";

	public final static String FIELDNAME = "checkbox";

	private final static List fieldNames = Arrays.asList(new String[] { FIELDNAME });

	private String sessionSelectedName;

	public CheckboxComponent() {
		super();
	}

	public CheckboxComponent(String label) {
		initLabel(i18n(label));
	}

	public CheckboxComponent(String id, String label) {
		super(id);
		initLabel(i18n(label));
	}

	protected void initSessionPropertyNames() {
		super.initSessionPropertyNames();
		sessionSelectedName = getSessionPropertyName("selected");
	}

	public FormRenderData render(Prefixer prefix, RenderStyle style) {
		FormRenderData renderData = getRenderData("checkbox", style);

		renderData.put("label", getLabel());
		renderData.put("name", prefix.encode(FIELDNAME));
		renderData.put("value", trueValue);
		renderData.put("selected", isSelected());

		return renderData;
	}

	protected Boolean isSelected() {
		return PortletRequestContext.getCustomizableBooleanSettings(sessionSelectedName, Boolean.FALSE);
	}

	public Object getValue() {
		// Returns null when nothing is stored, whereas isSelected defaults to false.
		return PortletRequestContext.getCustomizableObject(sessionSelectedName, null, Boolean.class);
	}

	public void setValue(String value) {
		// trueValue selects and falseValue unselects. Otherwise the value must parse as an integer:
		// "0" unselects and any other integer selects. Other non-numeric values or null throw
		// NumberFormatException.
		if (trueValue.equals(value)) {
			setSelected(true);
		} else if (value != null && value.equals(falseValue)) {
			setSelected(false);
		} else if ((new Integer(value).intValue()) == 0) {
			setSelected(false);
		} else {
			setSelected(true);
		}

		// store value
		setFieldValue(FIELDNAME, value);
	}

	protected void setSelected(boolean selected) {
		PortletRequestContext.setCustomizableProperty(sessionSelectedName, Boolean.FALSE, selected);
	}

	public void onLoadFinished(PortletRequest portletRequest) {

		List values = getFieldValues(FIELDNAME);

		// check all values for trueValue
		setSelected(false);
		if (values != null) {
			for (Iterator i = values.iterator(); i.hasNext();) {
				Object value = i.next();

				// Exact, case-sensitive match, unlike setDefaultValue, which ignores case.
				if (trueValue.equals(value)) {
					setSelected(true);
					break;
				}
			}
		}
	}

	/**
	 * Default for this checkboxComponent is 
	 * if trueValue => selected
	 * otherwise => not selected
	 * 
	 * the values can be reconfigured using setTrueValue, setFalseValue
	 * @param value null, trueValue, anything else
	 */
	public void setDefaultValue(Object value) {
		if (value == null) {
			// null => unselected
			setSelected(false);
		} else {
			// true => checked
			setSelected(trueValue.equalsIgnoreCase(value.toString()));
		}

		// checked => trueValue / not checked => falseValue
		setFieldValue(FIELDNAME, isSelected().booleanValue() ? trueValue : falseValue);
	}

	/**
	 * Returns trueValue or falseValue depending on the isSelected
	 * status of this CheckboxComponent
	 */
	public Object getResultValue() {
		return (isSelected().booleanValue() ? trueValue : falseValue);
	}

	/**
	 * Set the checkbox value to its default value (i.e. null => falseValue)
	 */
	public void clear() {
		setDefaultValue(null);
	}

	public List getFieldNames() {
		return fieldNames;
	}

	public String getFalseValue() {
		return falseValue;
	}

	public void setFalseValue(String falseValue) {
		this.falseValue = falseValue;
	}

	public String getTrueValue() {
		return trueValue;
	}

	public void setTrueValue(String trueValue) {
		// Null is rejected and the previous value kept. setFalseValue accepts null, so
		// getResultValue can return null.
		if (trueValue != null) {
			this.trueValue = trueValue;
		} else {
			logger.error("null not allowed for trueValue; trueValue remains '" + this.trueValue + "'");
		}
	}

}
