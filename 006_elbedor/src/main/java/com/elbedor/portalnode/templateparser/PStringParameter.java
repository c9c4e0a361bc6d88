package com.elbedor.portalnode.templateparser;

import java.util.Collection;

/**
 * this class is used to store arbitrary String-typed parameters in the
 * parameter list of Portal- or ContentObjects
 */

public class PStringParameter implements Parameter {

	/**
	 * Starts as "", so getStringValue returns null only after setString(null).
	 */
	private String string = "";
	
	public PStringParameter () {}
	
	public String getType () {
		return "String";
	}
	
	public String getStringValue() {
		return string;
	}

	public Collection getValueList() {
		return null;
	}

	public boolean getBoolean() {
		// Always false. The string is not interpreted here.
		return false;
	}
	
	public void setString (String string) {
		this.string = string;
	}
}
