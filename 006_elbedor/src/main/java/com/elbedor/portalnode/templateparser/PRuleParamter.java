package com.elbedor.portalnode.templateparser;

import java.util.Collection;

/**
 * this class stores a parameter of the type portalruleparameter in the 
 * parameter list of a contentobject or portalobject tag 
 *
 */

public class PRuleParamter implements Parameter {

	private String pruleString;

	public String getType () {
		// Type tag "PRule".
		return new String ("PRule");
	}

	public String getStringValue() {
		return pruleString;
	}

	public Collection getValueList() {
		// PRuleParamter does not have a string-typed valuelist
		return null;
	}

	public boolean getBoolean() {
		// Always false. The rule string is not evaluated here.
		return false;
	}
	
	public void setPrule (String prule) {
		pruleString = prule;
	}

}
