package com.elbedor.portalnode.datasources;

import com.elbedor.lib.log.NodeLogger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Class for storing the datasource-configuration in a readable form.
 * All configurations are stored in three hashmaps, which are filled with
 * the given enumerations.
 */
public class DatasourceSectionInformation {

	/**
	 * Map for storing all datasource-handles
	 */
	private Map DatasourceHandles = new HashMap();

	/**
	 * Map for storing all datasources
	 */
	private Map Datasources = new HashMap();

	/**
	 * Map for storing all datasource-definitions
	 */
	private Map Definitions = new HashMap();

	/**
	 * Simple constructor
	 */
	public DatasourceSectionInformation () {}

	/**
	 * Constructor with datasource-definitions, datasource-handles
	 * and datasources.
	 * @param eDefinitions enumeration of datasource definitions
	 * @param eDatasourceHandles enumeration of datasource handles
	 * @param eDatasources enumeration of datasources
	 */
	public DatasourceSectionInformation (Enumeration eDefinitions, Enumeration eDatasourceHandles, Enumeration eDatasources) {
		this();
		// Each setter replaces its map and reads its enumeration directly, so none of the three
		// enumerations may be null.
		setDefinitions(eDefinitions);
		setDatasourceHandles(eDatasourceHandles);
		setDatasources(eDatasources);
	}

	/**
	 * Set new datasource-definitions. Remove all existing ones and add all from the given enumeration.
	 * @param eDefinitions Enumeration of DatasourceDefinitionSTRUCT instances.
	 */
	public void setDefinitions (Enumeration eDefinitions) {
		Definitions = new HashMap();
		while (eDefinitions.hasMoreElements()) {
			DatasourceDefinitionSTRUCT def = (DatasourceDefinitionSTRUCT) eDefinitions.nextElement();
			// No duplicate check here: a later definition with the same typeid silently replaces
			// the earlier one. Handles and datasources instead keep the first occurrence.
			Definitions.put(def.typeid, def);
		}
	}

	/**
	 * Set new datasource handles. Remove all existing ones and add all from the given enumeration.
	 * @param eDatasourceHandles Enumeration of DatasourceHandleSTRUCT instances.
	 */
	public void setDatasourceHandles (Enumeration eDatasourceHandles) {
		DatasourceHandles = new HashMap();
		while (eDatasourceHandles.hasMoreElements()) {
			DatasourceHandleSTRUCT ds = (DatasourceHandleSTRUCT) eDatasourceHandles.nextElement();
			// The first handle with a given id wins; later ones are logged and dropped.
			if (DatasourceHandles.containsKey(ds.ID)) {
				NodeLogger.getNodeLogger(getClass()).fatal("Duplicate datasource-handles defined for id {" + ds.ID + "}. Only the first occurrance of the datasource-handle will be available.");				
			} else {
				DatasourceHandles.put(ds.ID, ds);
			}
		}
	}

	/**
	 * Set new datasources. Remove all existing ones and add all from the given enumeration.
	 * @param eDatasources Enumeration of DatasourceSTRUCT instances.
	 */
	public void setDatasources (Enumeration eDatasources) {
		Datasources = new HashMap();
		while (eDatasources.hasMoreElements()) {
			DatasourceSTRUCT ds = (DatasourceSTRUCT) eDatasources.nextElement();
			if (Datasources.containsKey(ds.ID)) {
				NodeLogger.getNodeLogger(getClass()).fatal("Duplicate datasources defined for id {" + ds.ID + "}. Only the first occurrance of the datasource will be available.");
			} else {
				Datasources.put(ds.ID,ds);
			}
		}
	}

	/**
	 * Return an iterator of the datasource-handles stored in this instance
	 * @return iterator of the datasource-handles
	 */
	public Iterator getDatasourceHandles () {
		// HashMap order is unspecified, so handles are not returned in configuration order.
		return DatasourceHandles.values().iterator();
	}

	/**
	 * Return an iterator of the datasources stored in this instance
	 * @return iterator of the datasources
	 */
	public Iterator getDatasources () {
		// Datasources are likewise returned in unspecified order, so load initializes them in that
		// order, not the configured one.
		return Datasources.values().iterator();
	}

	/**
	 * Return an iterator of the datasource-definitions stored in this instance
	 * @return iterator of the datasource-definitions
	 */
	public Iterator getDefinitions () {
		return Definitions.values().iterator();
	}

	/**
	 * Retrieve a DatasourceHandleSTRUCT for a certain id
	 * @param id ID of the datasource-handle to return
	 * @return the DatasourceHandleSTRUCT with certain id or null
	 */
	public DatasourceHandleSTRUCT getDatasource (String id) {
		// The lookup is in the handle map, so the id must be a handle id.
		return (DatasourceHandleSTRUCT) DatasourceHandles.get(id);
	}

	/**
	 * Retrieve a DatasourceDefinitionSTRUCT for a certain typeid
	 * @param typeid TypeID of the datasource-definition to return
	 * @return the DatasourceDefinitionSTRUCT with certain typeid or null
	 */
	public DatasourceDefinitionSTRUCT getDefinition (String typeid) {
		return (DatasourceDefinitionSTRUCT) Definitions.get(typeid);
	}
}
