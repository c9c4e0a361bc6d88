/*
 * Turns a parsed handle struct and its definition into a concrete DatasourceHandle chosen by the
 * struct's type id, then initialises it with the struct's parameters.
 */
package com.elbedor.portalnode.datasources;

import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.lib.datasource.LDAPHandle;
import com.elbedor.lib.datasource.SQLHandle;

/**
 * this class serves the DatasourceDefinitionFactories for the supported types
 */
public class DefaultDatasourceHandleCreator {
	
	public DefaultDatasourceHandleCreator(DatasourceHandleSTRUCT handle) {
		
	}
	
	/**
	 * create a DatasourceHandle based on the current definition  
	 * 
	 */
	public static DatasourceHandle create(DatasourceHandleSTRUCT handle, DatasourceDefinition definition) {

		DatasourceHandle ret = null;

		// The type id match is exact and case-sensitive. "mysql", "Content.Node.Connector" and
		// "sql" all give an SQLHandle built with the handle id, while "ldap" gives an LDAPHandle
		// built without it.
		if(handle.typeID.equals("mysql")) {

			SQLHandle shandle = new SQLHandle(handle.ID);
			shandle.setDatasourceDefinition(definition);
			ret = shandle;
		}	else	if(handle.typeID.equals("ldap")) {

			LDAPHandle lhandle = new LDAPHandle();
			lhandle.setDatasourceDefinition(definition);
			ret = lhandle;
			
		}	else	if(handle.typeID.equals("Content.Node.Connector")||handle.typeID.equals("sql")) {
			
			SQLHandle shandle = new SQLHandle(handle.ID);
			shandle.setDatasourceDefinition(definition);
			ret = shandle;
		}	else	{
			throw new IllegalArgumentException("Unsupported datasource type: " + handle.typeID);
		}
		// Runs after the definition is set, with the parameter map from the parsed struct.
		ret.init(handle.parameterMap);

		return ret;
	}
}
