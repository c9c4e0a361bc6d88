package com.elbedor.api.portalnode.connector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.datasource.DatasourceNotAvailableException;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.AbstractContentRepositoryStructure;
import com.elbedor.lib.datasource.CNWriteableDatasource;
import com.elbedor.lib.datasource.LDAPDatasource;
import com.elbedor.lib.datasource.LDAPHandle;
import com.elbedor.lib.datasource.RoundRobinHandlePool;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.datasource.SimpleHandlePool;
import com.elbedor.lib.db.DBHandle;

/**
 * Holds the datasource handles and datasources of the portal (registered from its datasource
 * configuration) and creates datasource instances and content objects.
 */
public class PortalConnectorFactory {


	private static Map<String, DatasourceHandle> handles = new LinkedHashMap<String, DatasourceHandle>();

	private static Map<String, RegisteredDatasource> datasources = new LinkedHashMap<String, RegisteredDatasource>();

	private static boolean autoRepair = true;

	private static boolean autoRepair2 = false;

	public static boolean isAutoRepair() {
		return autoRepair;
	}

	public static void setAutoRepair(boolean autoRepair) {
		PortalConnectorFactory.autoRepair = autoRepair;
	}

	public static boolean isAutoRepair2() {
		return autoRepair2;
	}

	public static void setAutoRepair2(boolean autoRepair2) {
		PortalConnectorFactory.autoRepair2 = autoRepair2;
	}

	/**
	 * Register a handle
	 * @param id handle id
	 * @param type handle type
	 * @param parameters handle parameters
	 * @throws DuplicateIdException when the id is taken
	 * @throws NodeException when the type is unknown or the handle cannot be opened
	 */
	public static synchronized void registerHandle(String id, HandleType type, Map parameters) throws DuplicateIdException, NodeException {
		if (handles.containsKey(id)) {
			throw new DuplicateIdException("Handle {" + id + "} is already registered");
		}
		handles.put(id, createHandle(id, type, parameters));
	}

	private static DatasourceHandle createHandle(String id, HandleType type, Map parameters) throws NodeException {
		if (type == HandleType.sql) {
			SQLHandle handle = new SQLHandle(id);
			handle.init(parameters);
			if (handle.getDBHandle() == null) {
				throw new NodeException("Handle {" + id + "} could not be initialized");
			}
			return handle;
		} else if (type == HandleType.ldap) {
			LDAPHandle handle = new LDAPHandle();
			handle.init(parameters);
			return handle;
		}
		throw new NodeException("Handle {" + id + "} has an unknown type");
	}

	/**
	 * Register a datasource
	 * @param id datasource id
	 * @param type datasource type
	 * @param parameters datasource parameters
	 * @param handleIds ids of the handles the datasource uses
	 * @throws DuplicateIdException when the id is taken
	 * @throws NodeException when a handle is missing or does not fit, or a content repository is not usable
	 */
	public static synchronized void registerDatasource(String id, DatasourceType type, Map parameters, List handleIds)
			throws DuplicateIdException, NodeException {
		if (datasources.containsKey(id)) {
			throw new DuplicateIdException("Datasource {" + id + "} is already registered");
		}
		if (handleIds == null || handleIds.isEmpty()) {
			throw new NodeException("Datasource {" + id + "} has no handles");
		}
		List<DatasourceHandle> pool = new ArrayList<DatasourceHandle>();
		for (Object handleId : handleIds) {
			DatasourceHandle handle = handles.get(handleId);
			if (handle == null) {
				throw new NodeException("Handle {" + handleId + "} of datasource {" + id + "} is not registered");
			}
			if (type == DatasourceType.contentrepository ? !(handle instanceof SQLHandle) : !(handle instanceof LDAPHandle)) {
				throw new NodeException("Handle {" + handleId + "} does not fit datasource {" + id + "} of type {" + type + "}");
			}
			pool.add(handle);
		}
		Map params = parameters == null ? new HashMap() : parameters;
		if (type == DatasourceType.contentrepository) {
			boolean versioning = ObjectTransformer.getBoolean(params.get("versioning"), false);
			for (DatasourceHandle handle : pool) {
				DBHandle dbHandle = ((SQLHandle) handle).getDBHandle();
				dbHandle.setTableNames((String) params.get("table.contentstatus"), (String) params.get("table.contentobject"),
						(String) params.get("table.contentattributetype"), (String) params.get("table.contentmap"),
						(String) params.get("table.contentattribute"));
				if (ObjectTransformer.getBoolean(params.get("sanitycheck"), true)) {
					AbstractContentRepositoryStructure structure = AbstractContentRepositoryStructure.getStructure(dbHandle, id, versioning);
					boolean repair = ObjectTransformer.getBoolean(params.get("autorepair"), autoRepair || autoRepair2);
					if (!structure.checkStructureConsistency(repair) || !structure.checkDataConsistency(repair)) {
						throw new NodeException("Datasource {" + id + "} is not compatible with its content repository");
					}
				}
			}
		}
		HandlePool handlePool = new RoundRobinHandlePool(pool.toArray(new DatasourceHandle[pool.size()]),
				ObjectTransformer.getBoolean(params.get("backgroundvalidation"), true),
				ObjectTransformer.getInt(params.get("backgroundvalidation.interval"), 600000));
		datasources.put(id, new RegisteredDatasource(type, params, handlePool));
	}

	/**
	 * Create an instance of a registered datasource
	 * @param id datasource id
	 * @return a new datasource instance
	 * @throws NodeException when no datasource is registered under the id
	 */
	public static synchronized Datasource createDatasource(String id) throws NodeException {
		RegisteredDatasource ds = datasources.get(id);
		if (ds == null) {
			throw new NodeException("Datasource {" + id + "} is not registered");
		}
		if (ds.type == DatasourceType.ldap) {
			return new LDAPDatasource(id, ds.handlePool, ds.parameters);
		}
		return new CNWriteableDatasource(id, ds.handlePool, ds.parameters);
	}

	/**
	 * Create a content repository datasource from the properties of its handle (see {@link SQLHandle})
	 * and its parameters (in the same map)
	 * @param handleProperties handle properties and datasource parameters
	 * @return the datasource
	 * @throws NodeException when the handle cannot be opened or the repository is not usable
	 */
	public static WriteableDatasource createWriteableDatasource(Map handleProperties) throws NodeException {
		String id = "writeable." + handleProperties.toString().hashCode();
		SQLHandle handle = (SQLHandle) createHandle(id, HandleType.sql, handleProperties);
		if (ObjectTransformer.getBoolean(handleProperties.get("sanitycheck"), true)) {
			AbstractContentRepositoryStructure structure = AbstractContentRepositoryStructure.getStructure(handle.getDBHandle(), id,
					ObjectTransformer.getBoolean(handleProperties.get("versioning"), false));
			if (!structure.checkStructureConsistency(ObjectTransformer.getBoolean(handleProperties.get("autorepair"), autoRepair))) {
				handle.close();
				throw new NodeException("Datasource {" + id + "} is not compatible with its content repository");
			}
		}
		return new CNWriteableDatasource(id, new SimpleHandlePool(handle), new HashMap(handleProperties));
	}

	/**
	 * Get a content object of a datasource
	 * @return the object, null when it does not exist
	 * @throws DatasourceNotAvailableException when the object cannot be read
	 */
	public static Resolvable getContentObject(String contentId, Datasource datasource) throws DatasourceNotAvailableException {
		try {
			ElbedorContentObject obj = ElbedorContentFactory.createContentObject(contentId, datasource);
			return obj.exists() ? obj : null;
		} catch (NodeException e) {
			throw new DatasourceNotAvailableException("Could not read object {" + contentId + "}", e);
		}
	}

	/**
	 * Get a content object of a datasource to change it
	 * @return the object, null when it does not exist
	 */
	public static Changeable getChangeableContentObject(String contentId, WriteableDatasource datasource) throws NodeException {
		return (Changeable) getContentObject(contentId, datasource);
	}

	/**
	 * @param datasourceClass class the datasources must have, null for all
	 * @return the ids of the registered datasources
	 */
	public static synchronized Collection getAvailableDatasources(Class datasourceClass) {
		List<String> ids = new ArrayList<String>();
		for (Map.Entry<String, RegisteredDatasource> ds : datasources.entrySet()) {
			Class cls = ds.getValue().type == DatasourceType.ldap ? LDAPDatasource.class : CNWriteableDatasource.class;
			if (datasourceClass == null || datasourceClass.isAssignableFrom(cls)) {
				ids.add(ds.getKey());
			}
		}
		return ids;
	}

	/**
	 * Close all handles and forget the handles and datasources
	 */
	public static synchronized void destroy() {
		for (RegisteredDatasource ds : datasources.values()) {
			ds.handlePool.close();
		}
		for (DatasourceHandle handle : handles.values()) {
			handle.close();
		}
		datasources.clear();
		handles.clear();
	}

	/**
	 * A registered datasource
	 */
	private static class RegisteredDatasource {
		DatasourceType type;

		Map parameters;

		HandlePool handlePool;

		RegisteredDatasource(DatasourceType type, Map parameters, HandlePool handlePool) {
			this.type = type;
			this.parameters = parameters;
			this.handlePool = handlePool;
		}
	}
}
