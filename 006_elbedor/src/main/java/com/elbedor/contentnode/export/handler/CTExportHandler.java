package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Export;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;

/**
 * Export side of a handler for a content table that relates the objects of two tables
 */
public interface CTExportHandler {

	/**
	 * Get the id of the handler
	 * @return table id
	 */
	String getTableId();

	/**
	 * Export the entries relating the object to each of the related objects
	 * @param export export
	 * @param object object
	 * @param relObjects related objects
	 * @throws NodeException
	 */
	void exportEntries(Export export, NodeObject object, List<? extends NodeObject> relObjects) throws NodeException;

	/**
	 * Export the entries relating each of the objects to the related object
	 * @param export export
	 * @param objects objects
	 * @param relObject related object
	 * @throws NodeException
	 */
	void exportEntries(Export export, List<? extends NodeObject> objects, NodeObject relObject) throws NodeException;
}
