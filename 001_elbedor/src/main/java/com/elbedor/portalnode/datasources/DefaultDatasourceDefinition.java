package com.elbedor.portalnode.datasources;

import com.elbedor.api.lib.datasource.DatasourceDefinition;

import java.util.Map;

/**
 * default implementation of a datasource definition for use in the contentnode
 */
public class DefaultDatasourceDefinition implements DatasourceDefinition {

	/**
	 * This is the definition struct's own map, not a copy, so changes made through either side are
	 * visible in both.
	 */
	Map Parameter = null;
	
	/**
	 * type of that datasource definition
	 */
	String type = null;
		
	/**
	 * create a new instance of the default Definition
	 * 
	 * @param definition
	 */
	public DefaultDatasourceDefinition(DatasourceDefinitionSTRUCT definition) {
		type=definition.typeid;
    		Parameter = definition.DefinitionParameter;
	}
	
	/**
	 * return the map containing the parameters of the datasource definition
	 * 
	 * @return parameter
	 */
	public Map getParameter() {
		return Parameter;
	}
	
	/**
	 * return the id identifying that definition
	 * 
	 * @return id
	 */	
	public String getID() {
		// Definitions are identified by their typeid attribute, so the type doubles as the id.
		return type;
	}
}
