package com.elbedor.lib.content;

import java.util.Collection;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;

/**
 * Creates and loads the objects of content repositories.
 */
public class ElbedorContentFactory {

	/**
	 * Load an object
	 * @param contentId contentid
	 * @param datasource content repository datasource
	 */
	public static ElbedorContentObject createContentObject(String contentId, Datasource datasource)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		return createContentObject(contentId, datasource, -1);
	}

	/**
	 * Load an object in a version
	 * @param versionTimestamp version timestamp, -1 for the current version
	 */
	public static ElbedorContentObject createContentObject(String contentId, Datasource datasource, int versionTimestamp)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		CNDatasource ds = toCNDatasource(datasource);
		return ElbedorContentObjectImpl.load(contentId, ds.getHandle().getDBHandle(), ds, versionTimestamp);
	}

	public static ElbedorContentObject createContentObject(String contentId, DBHandle handle)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		return ElbedorContentObjectImpl.load(contentId, handle, null, -1);
	}

	public static ElbedorContentObject createContentObject(String contentId, HandlePool pool)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		return createContentObject(contentId, ((SQLHandle) pool.getHandle()).getDBHandle());
	}

	/**
	 * Create a new object (stored by inserting it into a datasource)
	 * @param objType object type
	 */
	public static ElbedorContentObject createContentObject(int objType, Datasource datasource)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		CNDatasource ds = toCNDatasource(datasource);
		return ElbedorContentObjectImpl.create(objType, ds.getHandle().getDBHandle(), ds);
	}

	public static ElbedorContentObject createContentObject(int objType, DBHandle handle)
			throws CMSUnavailableException, NodeIllegalArgumentException {
		return ElbedorContentObjectImpl.create(objType, handle, null);
	}

	private static CNDatasource toCNDatasource(Datasource datasource) throws NodeIllegalArgumentException {
		if (!(datasource instanceof CNDatasource)) {
			throw new NodeIllegalArgumentException("Datasource {" + datasource + "} is no content repository datasource");
		}
		return (CNDatasource) datasource;
	}

	/**
	 * @return true for the contentid of a new object not yet stored
	 */
	public static boolean isTemporary(String contentId) {
		return ElbedorContentObjectImpl.isTemporary(contentId);
	}

	/**
	 * Load the attributes of the objects at once
	 */
	public static void prefillContentObjects(Datasource datasource, ElbedorContentObject[] objects, String[] attributes)
			throws CMSUnavailableException {
		ElbedorContentObjectImpl.prefillContentObjects(datasource instanceof CNDatasource ? (CNDatasource) datasource : null, objects,
				attributes);
	}

	/**
	 * Load the attributes of the objects at once
	 * @param versionTimestamp version the objects were read in
	 */
	public static void prefillContentObjects(Datasource datasource, Collection objects, String[] attributes, int versionTimestamp)
			throws CMSUnavailableException {
		prefillContentObjects(datasource, (ElbedorContentObject[]) objects.toArray(new ElbedorContentObject[objects.size()]), attributes);
	}

	/**
	 * Objects are not cached: nothing to do
	 */
	public static void uncacheObject(Datasource datasource, String contentId) {
	}
}
