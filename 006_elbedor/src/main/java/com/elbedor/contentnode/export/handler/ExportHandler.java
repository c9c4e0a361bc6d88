package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Export side of a handler for the objects of one table
 */
public interface ExportHandler {

	/**
	 * Get the id of the handler (the table id the objects are written under)
	 * @return table id
	 */
	String getTableId();

	/**
	 * Get the TType of the handled objects
	 * @return ttype
	 */
	int getTType();

	/**
	 * Check whether the objects are main objects of a bundle
	 * @return true for main objects
	 */
	boolean isMainObject();

	/**
	 * Export the given object (and its dependencies)
	 * @param export export
	 * @param object object
	 * @param included true when the object is included in the bundle
	 * @return true when the object was handled (exported the first time)
	 * @throws NodeException
	 */
	boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException;

	/**
	 * Get the export object (serialized data) of the given object
	 * @param export export
	 * @param object object
	 * @return export object
	 * @throws NodeException
	 */
	ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException;

	/**
	 * Handle an optional dependency: record a warning when the object is not exported
	 * @param export export
	 * @param object object the referrer depends on
	 * @param referrer referring object
	 * @param cause cause object (may be null)
	 * @throws NodeException
	 */
	void handleOptionalDependency(Export export, NodeObject object, NodeObject referrer, NodeObject cause) throws NodeException;

	/**
	 * Remove the build's entries of objects that no longer exist
	 * @param export export
	 * @throws NodeException
	 */
	void cleanContainedObjects(AbstractImportExport export) throws NodeException;

	/**
	 * Export all objects of this handler that the bundle build contains
	 * @param export export
	 * @throws NodeException
	 */
	void exportContainedObjects(Export export) throws NodeException;
}
