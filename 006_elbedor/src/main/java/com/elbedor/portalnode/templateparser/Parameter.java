/*
 * Shared contract for template tag parameters: a type label and string value.
 */
package com.elbedor.portalnode.templateparser;

public interface Parameter {

	public String getType ();
	
	public String getStringValue ();
		
}
