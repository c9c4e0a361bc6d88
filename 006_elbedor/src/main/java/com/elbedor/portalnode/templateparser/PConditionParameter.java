package com.elbedor.portalnode.templateparser;

import java.util.Collection;

/**
 * this class stores a parameter of the type portalconditionparameter in the 
 * parameter list of a contentobject or portalobject tag
 *
 */

public class PConditionParameter implements Parameter {
	
	/**
	 * Stays null until setString is called.
	 */
	private String pconditionString;
	
	public String getType () {
		return "PCondition";
	}
	
	public String getStringValue() {
		return pconditionString;
	}

	public Collection getValueList() {
		// PConditionParameter does not have a string-typed valuelist
		return null;
	}

	/**
	 * Always false. The condition string is not evaluated here.
	 */
	public boolean getBoolean() {
		return false;
	}
	
	public void setString (String conditionString) {
		pconditionString = conditionString;
	}

}
