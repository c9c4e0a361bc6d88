package com.elbedor.lib.datasource;

import java.util.HashMap;
import java.util.Map;

/**
 * Datastructure-class representing a single datasource-definition as configured in the portal-configuration file.
 */
public class DatasourceDefinitionSTRUCT {

	/**
	 * type id of this definition
	 */
	public String typeid = null;

	/**
	 * The parameters of this definition
	 */
	public Map<String, String> definitionParameter = new HashMap<String, String>();
}
