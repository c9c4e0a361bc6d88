package com.elbedor.portalnode.datasources;

import com.elbedor.lib.datasource.DatasourceDefinitionSTRUCT;
import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.lib.datasource.DatasourceSTRUCT;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class that contains all information contained in the datasource section of a portal node configuration file
 */
public class DatasourceSectionInformation {
	/**
	 * Datasource handles of this datasource section
	 */
	private Map<String, DatasourceHandleSTRUCT> datasourceHandles = new HashMap<String, DatasourceHandleSTRUCT>();
	/**
	 * Datasources of this datasource section
	 */
	private Map<String, DatasourceSTRUCT> datasources = new HashMap<String, DatasourceSTRUCT>();
	
	/**
	 * datasource definitions
	 */
	private Map<String, DatasourceDefinitionSTRUCT> definitions = new HashMap<String, DatasourceDefinitionSTRUCT>();

	/**
	 * Construct empty object
	 */
	public DatasourceSectionInformation() {}
	
	/**
	 * Construct object with datasource definitions, datasource handles and datasources
	 * @param eDefinitions datasource definitions
	 * @param eDatasourceHandles datasource handles
	 * @param eDatasources datasources
	 */
	public DatasourceSectionInformation(List<DatasourceDefinitionSTRUCT> eDefinitions, List<DatasourceHandleSTRUCT> eDatasourceHandles, List<DatasourceSTRUCT> eDatasources) {
		this();
		
		// All three lists must be non-null, because each setter iterates over its list. Each
		// setter only replaces its own map.
		setDefinitions(eDefinitions);
		setDatasourceHandles(eDatasourceHandles);
		setDatasources(eDatasources);
	}
	
	/**
	 * Set datasource definitions
	 * @param eDefinitions
	 */
	public void setDefinitions(List<DatasourceDefinitionSTRUCT> eDefinitions) {
		// Each setter replaces the whole map and drops earlier entries. Definitions are keyed by
		// typeid, and a later duplicate overwrites an earlier one, unlike handles and datasources
		// where the first one wins.
		definitions = new HashMap<String, DatasourceDefinitionSTRUCT>();
		for (DatasourceDefinitionSTRUCT def : eDefinitions) {
			definitions.put(def.typeid, def);
		}
	}
	
	/**
	 * Set datasource handles
	 * @param eDatasourceHandles
	 */
	public void setDatasourceHandles(List<DatasourceHandleSTRUCT> eDatasourceHandles) {
		datasourceHandles = new HashMap<String, DatasourceHandleSTRUCT>();
		for (DatasourceHandleSTRUCT ds: eDatasourceHandles) {
			// The first occurrence wins: later entries with the same ID are logged and skipped. A
			// missing ID is stored under the null key, which HashMap allows.
			if (this.datasourceHandles.containsKey(ds.ID)) {
				NodeLogger.getNodeLogger(this.getClass()).fatal(
						"Duplicate datasource-handles defined for id {" + ds.ID + "}. Only the first occurrance of the datasource-handle will be available.");
			} else {
				this.datasourceHandles.put(ds.ID, ds);
			}
		}
	}
	
	/**
	 * Set datasources
	 * @param eDatasources
	 */
	public void setDatasources(List<DatasourceSTRUCT> eDatasources) {
		datasources = new HashMap<String, DatasourceSTRUCT>();
		for (DatasourceSTRUCT ds: eDatasources) {
			// The same first-wins rule applies as for handles.
			if (this.datasources.containsKey(ds.ID)) {
				NodeLogger.getNodeLogger(this.getClass()).fatal(
						"Duplicate datasources defined for id {" + ds.ID + "}. Only the first occurrance of the datasource will be available.");
			} else {
				this.datasources.put(ds.ID, ds);
			}
		}
	}
	
	/**
	 * Get an iterator for all datasource handles
	 * @return Iterator with all datasource handles
	 */
	public Iterator<DatasourceHandleSTRUCT> getDatasourceHandles() {
		// The order of HashMap values is unspecified and is not the order in the XML. The iterator
		// is backed by the map, so calling remove() changes this object.
		return datasourceHandles.values().iterator();
	}
	
	/**
	 * Get an iterator for all datasources
	 * @return Iterator with all datasources
	 */
	public Iterator<DatasourceSTRUCT> getDatasources() {
		return datasources.values().iterator();
	}
	
	/**
	 * Get an iterator for all datasource definitions
	 * @return Iterator with all datasource definitions
	 */
	public Iterator<DatasourceDefinitionSTRUCT> getDefinitions() {
		return definitions.values().iterator();
	}
	
	/**
	 * Get the datasource handle with the given id
	 * @param id id of the datasource handle to get
	 * @return datasource handle (or null if that datasource does not exist)
	 */
	public DatasourceHandleSTRUCT getDatasource(String id) {
		// This searches the handle map only, so a datasource ID returns null unless a handle has
		// the same ID.
		return datasourceHandles.get(id);
	}

	/**
	 * Get the datasource definition with the given typeid
	 * @param typeid typeid of the datasource definition
	 * @return datasource definition (or null if that datasource does not exist)
	 */
	public DatasourceDefinitionSTRUCT getDefinition(String typeid) {
		return definitions.get(typeid);
	}
}
