/*
 * Holds one anonymous-user definition: an id, an authentication setting and a parameter map.
 */
package com.elbedor.portalnode.auth;

import java.util.HashMap;

public class AnonymousDefinitionSTRUCT {

	public String AuthenticationObjectID = "";

	public AuthenticationSTRUCT auth = null;

	public HashMap ParameterMap = null;

	public AnonymousDefinitionSTRUCT() {
		// Created here so addParameter works without further setup.
		this.ParameterMap = new HashMap();
	}

	public void addParameter(String Key, String Value) {
		this.ParameterMap.put(Key, Value);
	}

}
