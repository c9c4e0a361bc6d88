/*
 * Holds an object name as a "PObject" parameter; the string value is null until setObjectName is
 * called, and getBoolean always answers true.
 */
package com.elbedor.portalnode.templateparser;

import java.util.Collection;

public class PObjectParameter implements Parameter {
	
	private String objectName;

	public String getType() {
		return "PObject";
	}
	
	public String getStringValue() {
		return objectName;
	}

	public Collection getValueList() {
		return null;
	}

	public boolean getBoolean() {
		return true;
	}
	
	public void setObjectName (String objectName) {
		this.objectName = objectName;
	}

}
