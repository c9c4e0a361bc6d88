package com.elbedor.lib.datasource;

import java.util.HashMap;
import java.util.Map;

/**
 * Datastructure-class representing a single datasource-handle as configured in the portal-configuration file.
 */
public class DatasourceHandleSTRUCT {

	/**
	 * ID of this datasource-handle
	 */
	public String ID = null;

	/**
	 * ID of the datasource-definition of this handle
	 */
	public String typeID = null;

	/**
	 * Reference to the actual datasource-definition of this handle
	 */
	public DatasourceDefinitionSTRUCT typeRef = null;

	/**
	 * The parameters of this handle
	 */
	public Map<String, String> parameterMap = null;

	/**
	 * Simple constructor
	 */
	public DatasourceHandleSTRUCT() {
		// Always non-null after construction, so parameters can be put without a null check.
		parameterMap = new HashMap<String, String>();
	}
}
