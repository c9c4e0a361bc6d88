package com.elbedor.portalnode.datasources;

import com.elbedor.lib.datasource.DatasourceDefinitionSTRUCT;
import com.elbedor.api.lib.datasource.DatasourceDefinition;

import java.util.HashMap;
import java.util.Map;

/**
 * this class serves and registists DatasourceDefinitionFactories for the supported types
 */
public class DefaultDatasourceDefinitionFactory {
	
	private static HashMap TypeMap = new HashMap();
	
	/**
	 * the definition object containing the parameter
	 */ 
	private DatasourceDefinitionSTRUCT definition=null;

	/**
	 * creates a DatasourceDefinitionFactory based on the DatasourceDefinitionSTRUCT
	 *
	 * @param definition
	 */	
	public DefaultDatasourceDefinitionFactory(DatasourceDefinitionSTRUCT definition) {

		// Only the reference is kept. create reads typeid from this struct at call time, so later
		// changes to the struct are seen.
		this.definition=definition;
	}
	
	/**
	 * create a DatasourceDefinition based on the current definition and the parameter given
	 *  
	 * @usage none
	 */
	public DatasourceDefinition create(Map ParameterMap) {
		if (definition.typeid.equals("contentnode")||definition.typeid.equals("ldap")||definition.typeid.equals("mysql")) {
		}
		return null;
	}
}
