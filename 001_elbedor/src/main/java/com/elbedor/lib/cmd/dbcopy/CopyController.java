package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.lib.etc.IWorkPhase;

import java.util.List;
import java.util.Map;

/**
 * Strategy of a {@link StructureCopy}: where the objects come from and what copying an object means
 * (an export writes it to a bundle, an import stores it in the database).
 */
public interface CopyController {

	/**
	 * Set the work phase that reports the progress of the copy
	 * @param phase root work phase
	 */
	void setRootWorkPhase(IWorkPhase phase);

	/**
	 * Called before anything else is done
	 * @param copy the structure copy
	 * @throws StructureCopyException on failure
	 */
	void startCopy(StructureCopy copy) throws StructureCopyException;

	/**
	 * Collect the objects to be copied
	 * @param copy the structure copy
	 * @param allObjects map ObjectKey to DBObject to be filled with all objects
	 * @param mainObjects map ObjectKey to DBObject to be filled with the objects the copy starts with
	 * @throws StructureCopyException on failure
	 */
	void getObjectStructure(StructureCopy copy, Map allObjects, Map mainObjects) throws StructureCopyException;

	/**
	 * Get the objects of a table
	 * @param copy the structure copy
	 * @param table the table
	 * @param fromClause additional from clause (may be null)
	 * @param restriction where clause (may be null)
	 * @param params parameters of the where clause
	 * @param allObjects all objects collected so far
	 * @param referenceName name of the reference through which the objects are fetched (may be null)
	 * @param referencedObject object the fetched objects refer to (may be null)
	 * @return list of DBObjects
	 * @throws StructureCopyException on failure
	 */
	List getObjects(StructureCopy copy, Table table, String fromClause, String restriction, Object[] params, Map allObjects, String referenceName, DBObject referencedObject)
			throws StructureCopyException;

	/**
	 * Get one object of a table by its id
	 * @param copy the structure copy
	 * @param table the table
	 * @param id the id
	 * @param referenceName name of the reference through which the object is fetched
	 * @param referencingObject the object holding the reference
	 * @param checkForExclusions true when excluded objects are to be detected
	 * @return the object or null
	 * @throws StructureCopyException on failure
	 */
	DBObject getObjectByID(StructureCopy copy, Table table, Object id, String referenceName, DBObject referencingObject, boolean checkForExclusions) throws StructureCopyException;

	/**
	 * A reference points to an object that could not be found
	 * @param copy the structure copy
	 * @param object the referencing object
	 * @param reference the reference
	 * @param table the target table
	 * @param id the id that was not found
	 * @throws StructureCopyException on failure
	 */
	void handleUnsatisfiedLink(StructureCopy copy, DBObject object, ReferenceDescriptor reference, Table table, Object id) throws StructureCopyException;

	/**
	 * Called before the objects are copied
	 * @param copy the structure copy
	 * @param allObjects all objects
	 * @throws StructureCopyException on failure
	 */
	void beginCopyObjects(StructureCopy copy, Map allObjects) throws StructureCopyException;

	/**
	 * Copy all objects of the structure
	 * @param copy the structure copy
	 * @param objectStructure all objects
	 * @throws StructureCopyException on failure
	 */
	void copyObjectStructure(StructureCopy copy, Map objectStructure) throws StructureCopyException;

	/**
	 * Copy one object
	 * @param copy the structure copy
	 * @param object the object
	 * @param firstRun true in the first run (objects), false in the second (cross tables)
	 * @return the action taken (0 created, 1 updated, 2 deleted, 3 skipped)
	 * @throws StructureCopyException on failure
	 */
	int copyObject(StructureCopy copy, DBObject object, boolean firstRun) throws StructureCopyException;

	/**
	 * Set the references of a copied object to the copies of the referenced objects
	 * @param copy the structure copy
	 * @param object the object
	 * @throws StructureCopyException on failure
	 */
	void updateObjectLinks(StructureCopy copy, DBObject object) throws StructureCopyException;

	/**
	 * Called after the objects were copied
	 * @param copy the structure copy
	 * @param allObjects all objects
	 * @throws StructureCopyException on failure
	 */
	void finishCopyObjects(StructureCopy copy, Map allObjects) throws StructureCopyException;

	/**
	 * Called at the end of a successful copy, before the commit
	 * @param copy the structure copy
	 * @throws StructureCopyException on failure
	 */
	void finishCopy(StructureCopy copy) throws StructureCopyException;

	/**
	 * Called after the commit of a successful copy
	 * @param copy the structure copy
	 */
	void postCommit(StructureCopy copy);

	/**
	 * Called when the copy failed (after the rollback)
	 * @param copy the structure copy
	 * @param e the error
	 * @throws StructureCopyException on failure
	 */
	void handleErrors(StructureCopy copy, Exception e) throws StructureCopyException;

	/**
	 * Get the restrictor for the references currently followed
	 * @return restrictor or null for the default rule
	 */
	ReferenceRestrictor getCurrentReferenceRestrictor();
}
