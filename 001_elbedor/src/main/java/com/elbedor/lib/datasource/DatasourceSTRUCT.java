package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Datastructure-class representing a single datasource as configured in the portal-configuration file:
 * id, type id and parameters like a handle, and the ids of the handles it uses.
 */
public class DatasourceSTRUCT extends DatasourceHandleSTRUCT {

	private List<String> handleIDs = new ArrayList<String>();

	/**
	 * Add the id of a handle the datasource uses
	 * @param handleID handle id
	 */
	public void addHandleID(String handleID) {
		handleIDs.add(handleID);
	}

	public List<String> getHandleIDsList() {
		return handleIDs;
	}

	public Iterator<String> getHandleIDsIterator() {
		return handleIDs.iterator();
	}
}
