package com.elbedor.lib.content.contentimport;

import java.util.Collections;

import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.base.NodeIllegalArgumentException;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.content.ElbedorContentFactory;
import com.elbedor.lib.content.ElbedorContentObject;
import com.elbedor.lib.datasource.CNWriteableDatasource;

/**
 * Loads, creates, stores and deletes the objects of one object type in a writeable content
 * repository datasource.
 */
public class ContentObjectHelper {

	private final int objType;

	private final CNWriteableDatasource datasource;

	/**
	 * @param objType object type of new objects
	 * @param datasource datasource holding the objects
	 */
	public ContentObjectHelper(int objType, CNWriteableDatasource datasource) {
		this.objType = objType;
		this.datasource = datasource;
	}

	/**
	 * Get a stored object
	 * @param contentId contentid
	 * @return the object, null when no object with this id is stored
	 * @throws NodeIllegalArgumentException when the contentid is invalid
	 * @throws CMSUnavailableException when the repository cannot be read
	 */
	public ElbedorContentObject getObjectById(String contentId) throws NodeIllegalArgumentException, CMSUnavailableException {
		ElbedorContentObject obj = ElbedorContentFactory.createContentObject(contentId, datasource);

		return obj.exists() ? obj : null;
	}

	/**
	 * Create a new object of the helper's object type (stored by {@link #storeContentObject(ElbedorContentObject)})
	 */
	public ElbedorContentObject createContentObject() throws NodeIllegalArgumentException, CMSUnavailableException {
		return ElbedorContentFactory.createContentObject(objType, datasource);
	}

	/**
	 * Insert a new or update a stored object
	 */
	public void storeContentObject(ElbedorContentObject obj) throws DatasourceException {
		datasource.store(Collections.singletonList(obj));
	}

	public void deleteContentObject(ElbedorContentObject obj) throws DatasourceException {
		datasource.delete(Collections.singletonList(obj));
	}

	/**
	 * @return the defined type of an attribute of the helper's object type, null when it is not defined
	 */
	public Integer getAttributeType(String name) {
		return DatatypeHelper.getAttributeType(datasource.getHandle().getDBHandle(), objType, name);
	}
}
