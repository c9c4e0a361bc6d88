package com.elbedor.portalnode.genericmodules.plugins.form.component;

/**
 * Interface for a component that can return a result value (e.g. comment input,
 * or single input string field), which is connected to some sort of data bean
 * value.
 */
public interface ResultComponentInterface {

	/**
	 * Get the result value of this component.
	 *
	 * @return FieldValue
	 */
    public Object getResultValue();

	/**
	 * Clear the result component (delete default value).
	 */
    public void clear();

	/**
	 * Set the default value. This value will be represented initially when the
	 * form is displayed.
	 *
	 * @param value
	 */
	public void setDefaultValue(Object value);

}
