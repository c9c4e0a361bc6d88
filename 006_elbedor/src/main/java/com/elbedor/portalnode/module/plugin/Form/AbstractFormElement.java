package com.elbedor.portalnode.module.plugin.Form;

/**
 * Implements a basic form element and adds the basics needed by all form elements
 *
 */
public abstract class AbstractFormElement implements FormElement {

	/**
	 * Definition of type of formelement
	 *
	 */
	protected int type;

	/**
	 * Name of Element
	 */
	protected String Name = null;

	/**
	 * Values of Element
	 */
	protected String[] Values = null;

	/**
	 * ids of values
	 */
	protected String[] ids;

	/**
	 * Display description of formelement
	 */
	protected String Description = "";

       /**
        * Number of columns visible for selectbox
        */
	protected int size;

	/**
	 * Does this element need values?
	 */
	protected boolean required = false;

	/**
	 * Does this element need to pass a certain expression before setting a value
	 */
	protected String Expression = null;

	/**
	 * Error for Expression
	 */
	protected String ExpressionError = null;

	/**
	 * Input values of user
	 */
	protected String[] InputValues = null;

	 /**
	  * Is the element valid?
	  */
	protected boolean valid = true;

	 /**
	  * Constructor
	  * @param Name name of element
	  * @param Values possible values of element
	  */
	public AbstractFormElement(String Name, String[] Values) {
		// Values is kept by reference, not copied, so later changes to the caller's array show up
		// when the element renders.
		this.Name = Name;
		this.Values = Values;
	}

	 /**
	  * Constructor
	  * @param Name name of element
	  * @param Values possible values of element
	  * @param Description descriptive string (for html "value")
	  */
	public AbstractFormElement(String Name, String[] Values, String Description) {
		// Description stays "" unless this constructor or setDescription sets it.
		this(Name, Values);
		setDescription(Description);
	}

	/**
	 * Set a new description
	 * @param NewDescription
	 */
	public void setDescription(String NewDescription) {
		this.Description = NewDescription;
	}

	/**
	 * Set values
	 * @param Values possible values of element
	 */
	public void setValues(String[] Values) {
		this.Values = Values;
	}

	/**
	 * Set that element is required
	 * @param required set that element is required
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}

	/**
	 * Set a regular expression that we check the input against
	 * @param Expression
	 */
	public void setExpression(String Expression, String Error) {
		this.Expression = Expression;
		this.ExpressionError = Error;
	}

	/**
	 * Set whether or not the field is valid
	 * @param valid if true, the field is valid, else not
	 */
	public void setValid(boolean valid) {
		this.valid = valid;
	}

	/**
	 * Set values from user input
	 * @return true if form element requirements are matched
	 */
	public boolean setInputValues(String[] Value) {
		boolean ret = true;
		// With no expression, every input counts as valid, including null.
		if (this.Expression == null) {
			ret = true;
		} else if (Value != null) {
			for (int i = 0; i < Value.length && ret; i++) {
				ret = Value[i].matches(Expression);
			}
		}
		// The input is stored even when validation fails, so a rendered field still shows what was
		// entered; the valid flag follows the result.
		this.InputValues = Value;
		this.setValid(ret);
		return ret;
	}

	/**
	 * Render form element as html string
	 * @return Html string of form element
	 */
	public abstract String render();

	/**
	 * Does this element have to be filled by the user?
	 * @return is element required?
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * Is the value of this element checked by a regular expression?
	 * @return regular expression
	 */
	public String getExpression() {
		return Expression;
	}

	/**
	 * Get values of form element
	 * @return String array of form elements
	 */
	public String[] getValues() {
		return Values;
	}

	/**
	 * Get description
	 * @return Describes form element
	 */
	public String getDescription() {
		return Description;
	}

	/**
	 * Get name
	 * @return Name of form element
	 */
	public String getName() {
		return Name;
	}

	/**
	 * Get string for non-matching regular expressions
	 * @return Error string
	 */
	public String getErrorForExpression() {
		return ExpressionError;
	}

	/**
	 * Is the element valid?
	 * @return valid flag
	 */
	public boolean isValid() {
		return valid;
	}

	/**
	 * Get ids of values
	 * @return String values with id of values
	 */
	public String[] getIds() {
		return ids;
	}

	/**
	 * Set the ids of the values in the values array
	 * @param ids String array with id of values
	 */
	public void setIds(String[] ids) {
		this.ids = ids;
	}

	/**
	 * Get visible columns of selectbox
	 * @return number of columns
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Set visible columns of selectbox
	 * @param size number of columns
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Returns false when no input is set, and stops at the first equal entry. Input entries must
	 * be non-null.
	 */
	protected boolean inInputValues(String CompareValue) {
		boolean ret = false;

		if (this.InputValues != null) {
			for (int i = 0; i < InputValues.length && !ret; i++) {
				if (InputValues[i].equals(CompareValue)) {
					ret = true;
				}
			}
		}

		return ret;
	}

    public void reset() {
		// The call goes through this, so subclass overrides such as Checkbox.setInputValues also
		// run. Null input clears a checkbox's checked state, and valid becomes true
		// again when no expression is set.
		this.setInputValues(null);
    }

	public String[] getInputValues() {
		return InputValues;
	}
}
