package com.elbedor.api.lib.datasource;

import java.util.Map;

/**
 * Definition of a datasource type: its id and its parameters.
 */
public interface DatasourceDefinition {

	/**
	 * @return the type id
	 */
	String getID();

	/**
	 * @return the parameters of the definition
	 */
	Map getParameter();
}
