package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.etc.IWorkPhase;

import java.util.List;

/**
 * Interface for all import handler, that will import the objects
 */
public interface ImportHandler {
	/**
	 * Get the name of the table
	 * @return table name
	 */
	public String getTableName();

	/**
	 * Get the table id (used in the xml)
	 * @return table id
	 */
	public String getTableId();

	/**
	 * Name of the id column
	 * @return name of id column
	 */
	public String getIdColumn();

	/**
	 * Get the ttype
	 * @return ttype
	 */
	public int getTType();

	/**
	 * Get the inherited ttype
	 * @return inherited ttype
	 */
	public int getInheritedTType();

	/**
	 * Check whether this is a main object
	 * @return true, when this is a main object, false if not
	 */
	public boolean isMainObject();

	/**
	 * Check for possible import conflicts. This method must execute the workPhase.
	 * @param theImport the Import instance
	 * @param workPhase work phase
	 * @throws NodeException
	 */
	public void checkImportConflicts(Import theImport, IWorkPhase workPhase) throws NodeException;

	/**
	 * Get the number of jobs, that will be executed in this phase
	 * @param theImport current import
	 * @return number of jobs for the work package
	 * @throws NodeException
	 */
	public int getCheckImportConflictsWork(Import theImport) throws NodeException;

	/**
	 * Create a import object
	 * @return new import object
	 */
	public ImportObject<? extends NodeObject> createImportObject();

	/**
	 * Add the import object to the list of import objects
	 * @param theImport current import
	 * @param importObject import object
	 * @throws NodeException
	 */
	public void addImportObject(Import theImport, ImportObject<? extends NodeObject> importObject) throws NodeException;

	/**
	 * Get the import object for given export object. If the export object is not found and the global id refers to
	 * a local object, an import object for the local object will be returned when mustExist is true. When the
	 * export object is not found and mustExist is false, null will be returned.
	 * @param theImport current import
	 * @param objectClass class of the object
	 * @param globalId global id
	 * @param mustExist if true, then the import object is returned (maybe as import object without data)
	 * @return import object or null
	 * @throws NodeException
	 */
	public <T extends NodeObject> ImportObject<T> getImportObject(Import theImport, Class<T> objectClass, NodeObject.GlobalId globalId, boolean mustExist) throws NodeException;

	/**
	 * Get all objects that reference the given object
	 * @param theImport current import
	 * @param objectClass class of the referenced objects
	 * @param referencingObject object that is referenced
	 * @param referenceColumn name of the reference column
	 * @return list of referencing objects (maybe an empty list)
	 * @throws NodeException
	 */
	public <T extends NodeObject> List<ImportObject<T>> getReferencingObjects(Import theImport, Class<T> objectClass, ImportObject<? extends NodeObject> referencingObject, String referenceColumn) throws NodeException;

	/**
	 * For objects with global ids, local objects, that were present during the export, but deleted during import, need to be
	 * imported
	 * (something like this: for each import handler with global ids do:
	 * - get a set of all local objects (from the same master node) and collect global ids, that were NOT deleted during import
	 * - for all global ids from the local objects, that are not in the global ids of the export do:
	 *   - get the import object for the global id from the HandlerJobMap (create a new one, if not yet existing)
	 *   (This may get deletion notifications from sub-import object (e.g. a page deleted via <deletes> in some template))
	 * @param theImport current import
	 * @param tType ttype of the object class
	 * @throws NodeException
	 */
	public void findDeletedObjects(Import theImport, int tType) throws NodeException;

	/**
	 * Import all objects
	 * @param theImport
	 * @throws NodeException
	 */
	public void importObjects(Import theImport) throws NodeException;
}
