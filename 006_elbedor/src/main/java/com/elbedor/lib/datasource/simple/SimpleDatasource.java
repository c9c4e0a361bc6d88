package com.elbedor.lib.datasource.simple;

import java.util.Collection;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Datasource that gives its objects by filter or by id, as the datasource web service reads them.
 */
public interface SimpleDatasource extends Datasource {

	/**
	 * @param count number of objects, -1 for all
	 * @return the objects that pass the filter
	 */
	Collection getObjects(DatasourceFilter filter, String[] attributeNames, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException;

	/**
	 * @return the existing objects with the ids
	 */
	Collection getObjectsByID(String[] ids, String[] attributeNames, int start, int count, Sorting[] sortedColumns)
			throws DatasourceException;

	/**
	 * @return the object with the id, null when there is none
	 */
	Resolvable getObject(String id, String[] attributeNames) throws DatasourceException;

	/**
	 * @return the attribute (for content repositories an {@link com.elbedor.lib.content.ElbedorContentAttribute})
	 *         of the object with the id, null when there is no such object
	 */
	Object getAttribute(String id, String attributeName) throws DatasourceException;
}
