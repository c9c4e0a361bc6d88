/*
 * Carries one parsed authentication definition; the handler fills Parameters with
 * AuthenticationParameter objects and Mappings with FieldMapping objects, and sets DefaultID.
 */
package com.elbedor.portalnode.auth;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class AuthenticationSTRUCT {
	public String id = "";
	public String Description = "";
	public String ClassName = "";
	public Vector Parameters = new Vector();
	public Vector Mappings = new Vector();
    public boolean DefaultID = false;

	public FieldMapping[] getMappings() {
		FieldMapping[] ret = new FieldMapping[Mappings.size()];
		Enumeration eMapping = Mappings.elements();
		int i=0;
            
		while (eMapping.hasMoreElements()) {
			ret[i] = (FieldMapping)eMapping.nextElement();
			i++;
		}

		return ret;
	}

	/**
	 * Later parameters with the same key overwrite earlier ones in the returned map.
	 */
	public Map getParameterMap() {
		Map map = new HashMap();
		Enumeration eParams = Parameters.elements();

		while(eParams.hasMoreElements()) {
			AuthenticationParameter CurParameter = (AuthenticationParameter)eParams.nextElement();
			map.put(CurParameter.getKey(), CurParameter.getValue());
		}
		return map;
	}
}
