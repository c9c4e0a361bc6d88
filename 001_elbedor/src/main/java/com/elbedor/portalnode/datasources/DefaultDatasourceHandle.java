package com.elbedor.portalnode.datasources;

import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.api.lib.datasource.DatasourceHandle;

import java.util.Map;

/**
 * abstract class offering some public methods for all publicly accessible datasource methods
 */
public abstract class DefaultDatasourceHandle implements DatasourceHandle {

	/**
	 * unique id in the datasource handle context
	 */
	private String ID="";

	/**
	 * map used to initialize the datasource handle with parameter
	 */
	private Map InitMap = null;

	/**
	 * stores the definition of that handle
	 */
	private DatasourceDefinition Definition = null;

	/**
	 * constructor is taking a DatasourceHandleSTRUCT as parameter
	 */
	public DefaultDatasourceHandle(DatasourceHandleSTRUCT handle) {

		// This comes straight from the id attribute. It replaces the "" default with null when the
		// attribute is absent.
		ID=handle.ID;

		// The struct's parameter map is kept by reference and shared with it.
		InitMap = handle.parameterMap;
	}

	/**
	 * set the DatasourceDefinition the DatasoureHandle is taking informations from
	 */
	public void setDefinition(DatasourceDefinition definition) {
		
		this.Definition=definition;
	}
	
	/**
	 * initialize the datasourcehandle
	 * @param parameters map containing the parameters
	 */
	public void init(Map parameters) {
		
	}

	/**
	 * return the definition of the current definition
	 */
	public DatasourceDefinition getDatasourceDefinition() {
		
		return null;
	}
}
