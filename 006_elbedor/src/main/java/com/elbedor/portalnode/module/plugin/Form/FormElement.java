package com.elbedor.portalnode.module.plugin.Form;

/**
 * Defines a basic form element needed by all form elements
 *
 */
public interface FormElement {

	 /**
	  * Set values from user input
	  * @return true if form element requirements are matched
	  */
	boolean setInputValues(String[] value);

	 /**
	  * Set a regular expression that we check the input against
	  * @param Expression
	  * @param Error
	  */
	public void setExpression(String Expression, String Error);

	 /**
	  * Set that element is required
	  * @param required set that element is required
	  */
	public void setRequired(boolean required);

	 /**
	  * Set values
	  * @param Values possible values of element
	  */
	public void setValues(String[] Values);

	 /**
	  * Set a new description
	  * @param NewDescription
	  */
	public void setDescription(String NewDescription);

	 /**
	  * Does this element have to be filled by the user?
	  * @return is element required?
	  */
	public boolean isRequired();

	 /**
	  * Is the value of this element checked by a regular expression?
	  * @return regular expression
	  */
	public String getExpression();

	 /**
	  * Get string for non-matching regular expressions
	  * @return Error string
	  */
	public String getErrorForExpression();

	 /**
	  * Get values of form element
	  * @return String array of form elements
	  */
	public String[] getValues();

	 /**
	  * Get description
	  * @return Describes form element
	  */
	public String getDescription();

	 /**
	  * Get name
	  * @return Name of form element
	  */
	public String getName();

   /**
    * Get selected/typed values
	* @return the selected or typed value of the element
	*/
   public String[] getInputValues();

   /**
	* Is the element valid?
	* @return validation info
	*/
   public boolean isValid();

   /**
	* Render form element as html string
	* @return Html string of form element
	*/
   public String render();

   /**
	* Reset form element
	*/
   public void reset();
}
