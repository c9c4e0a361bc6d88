package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportHandler;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.LocalizableNodeObject;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.util.IntegerPair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Abstract base class for handlers handling the contenttable objects containing relations of two other tables
 * 
 * @param <T>
 *            type of the import objects
 */
public abstract class AbstractCTHandler<T extends ImportObject<? extends NodeObject>>
		implements CTExportHandler, ImportHandler {

	/**
	 * Name of the contenttable
	 */
	protected String tableName;

	/**
	 * Table id for storing in the object-file
	 */
	protected String tableId;

	/**
	 * Names of the id columns in the contenttable (order must match the entries in targetTables)
	 */
	protected String[] idColumns;

	/**
	 * Names of the target tables (order must match the entries in idColumns)
	 */
	protected String[] targetTables;

	/**
	 * Whether the first target table (first entry in idColumns and targetTables) shall be followed when exporting
	 */
	protected boolean followFirst;

	/**
	 * Whether the second target table (second entry in idColumns and targetTables) shall be followed when exporting
	 */
	protected boolean followSecond;

	/**
	 * Create an instance of the handler. By default, the table id will be the same as the table name
	 * @param tableName name of the table
	 * @param idColumns names of the id columns (first: first table, second: second table) (may be null for export handler)
	 * @param targetTables names of the referenced tables (first: first table, second: second table) (may be null for export handler)
	 * @param followFirst true to follow the first target table when exporting
	 * @param followSecond true to follow the second target table when exporting
	 */
	protected AbstractCTHandler(String tableName, String[] idColumns, String[] targetTables, boolean followFirst, boolean followSecond) {
		// The table id is the same as the table name unless the other constructor is used.
		this(tableName, tableName, idColumns, targetTables, followFirst, followSecond);
	}

	/**
	 * Create an instance of the handler
	 * @param tableName name of the table
	 * @param tableId id of the table ({@link #getTableId()}) or table alias
	 * @param idColumns names of the id columns (first: first table, second: second table) (may be null for export handler)
	 * @param targetTables names of the referenced tables (first: first table, second: second table) (may be null for export handler)
	 * @param followFirst true to follow the first target table when exporting
	 * @param followSecond true to follow the second target table when exporting
	 */
	protected AbstractCTHandler(String tableName, String tableId, String[] idColumns, String[] targetTables, boolean followFirst, boolean followSecond) {
		// exportEntry reads index 0 and 1 of targetTables only when following, and of idColumns
		// only outside a dry run, so both arrays need two entries in those cases.
		this.tableName = tableName;
		this.tableId = tableId;
		this.idColumns = idColumns;
		this.targetTables = targetTables;
		this.followFirst = followFirst;
		this.followSecond = followSecond;
	}

	/**
	 * Get the table name
	 * @return table name
	 */
	public String getTableName() {
		return tableName;
	}

	/**
	 * Get the table id
	 * @return table id
	 */
	public String getTableId() {
		return tableId;
	}

	/**
	 * Get the id columns
	 * @return id columns
	 */
	public String[] getIdColumns() {
		return idColumns;
	}

	/**
	 * Get the target tables
	 * @return target tables
	 */
	public String[] getTargetTables() {
		return targetTables;
	}

	/**
	 * Export all entries of this handler for the given objects
	 * @param export export object
	 * @param object first object, the second objects are to be exported
	 * @param relObjects second objects to be exported
	 * @throws NodeException
	 */
	public void exportEntries(Export export, NodeObject object, List<? extends NodeObject> relObjects) throws NodeException {
		// Each pair goes through exportEntry, so pairs already handled are skipped there.
		for (NodeObject relObject : relObjects) {
			exportEntry(export, object, relObject);
		}
	}

	/**
	 * Export all entries of this handler for the given objects
	 * @param export export object
	 * @param objects first objects, the second object are to be exported
	 * @param relObject second object to be exported
	 * @throws NodeException
	 */
	public void exportEntries(Export export, List<? extends NodeObject> objects, NodeObject relObject) throws NodeException {
		for (NodeObject object : objects) {
			exportEntry(export, object, relObject);
		}
	}

	/**
	 * Create the export object for the given objects
	 * @param export Export object
	 * @param object NodeObject
	 * @param relObject related object
	 * @return created export object
	 * @throws NodeException
	 */
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object, NodeObject relObject) throws NodeException {
		// The export object carries only the table id and the pair's global id; its map is always
		// empty.
		return new ExportObject(getTableId(), new HashMap(0), new AbstractImportExportController.GlobalId(getGlobalId(object, relObject)));
	}

	/**
	 * Handle a single object once (ensuring, that an object will only be exported once)
	 * @param export export object
	 * @param obj1 first object
	 * @param obj2 second object
	 * @return true if the objects have not been handled before, false if they have been handled already
	 * @throws NodeException
	 */
	public boolean doHandleOnce(Export export, NodeObject obj1, NodeObject obj2) throws NodeException {
		// Pairs with a missing side are never exported.
		if (obj1 == null || obj2 == null) {
			return false;
		}
		int id1 = ObjectTransformer.getInt(obj1.getId(), -1);
		int id2 = ObjectTransformer.getInt(obj2.getId(), -1);

		// Ids that are not positive or cannot be read as ints (mapped to -1) cause the pair to be
		// skipped.
		if (id1 <= 0 || id2 <= 0) {
			return false;
		}

		// do not export inherited entries between inherited objects
		boolean inherited1 = false;
		boolean inherited2 = false;

		if (obj1 instanceof LocalizableNodeObject) {
			inherited1 = ((LocalizableNodeObject)obj1).isInherited();
		}

		if (obj2 instanceof LocalizableNodeObject) {
			inherited2 = ((LocalizableNodeObject)obj2).isInherited();
		}

		// Only skipped when both sides are inherited; a pair with one inherited side is still
		// exported.
		if (inherited1 && inherited2) {
			return false;
		}

		// The pair is ordered as (obj1, obj2) and tracked per table id for the whole export. This
		// depends on IntegerPair equality, and the list lookup is linear.
		IntegerPair id = new IntegerPair(id1, id2);
		List<IntegerPair> handledObjects = export.getHandledCTObjects(getTableId());
		if (!handledObjects.contains(id)) {
			// The pair is marked before the related objects are followed, so a cycle leading back
			// to this pair returns false instead of recursing.
			handledObjects.add(id);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Export the single entry for the given combination of objects
	 * @param export export object
	 * @param object NodeObject
	 * @param relObject related object
	 * @throws NodeException
	 */
	public void exportEntry(Export export, NodeObject object, NodeObject relObject)
	throws NodeException {
		// ensure that the combination of objects is only exported once
		if (!doHandleOnce(export, object, relObject)) {
			return;
		}

		ExportHandler exportHandler = null;

		// An excluded object is not exported itself, but the entry row referencing it is still
		// written below.
		if (followFirst && !export.isExcluded(object)) {
			// write the first entry to the objectfile
			exportHandler = export.getExportHandler(targetTables[0]);
			exportHandler.exportObject(export, object, false);
		}

		if (followSecond && !export.isExcluded(relObject)) {
			// write the second entry to the objectfile
			exportHandler = export.getExportHandler(targetTables[1]);
			exportHandler.exportObject(export, relObject, false);
		}

		// In a dry run, both objects are still followed and the pair is still marked as handled;
		// only the entry itself is not written.
		if (!export.isDryrun()) {
			// create a reference for object and relobject
			Reference objectRef = Reference.create(export, idColumns[0],
					object);
			// Both objects are non-null here because of doHandleOnce, so neither reference is
			// null.
			Reference relObjectRef = Reference.create(export, idColumns[1],
					relObject);

			// write the entry into the objectfile
			export.writeToObjectFile(getTableId(), null, getGlobalId(object,
					relObject), -1, new Reference[] { objectRef, relObjectRef });
			// The entry's global id is built from the table name and both ids, matching the id
			// written to the object file.
			export.writeExportObject(getExportObject(export, object, relObject), true);
		}
	}

	/**
	 * Entries have no single id column; they are identified by the pair of ids.
	 */
	public String getIdColumn() {
		return null;
	}

	public void addImportObject(Import theImport,
			ImportObject<? extends NodeObject> importObject) throws NodeException {
		try {
			// A null import object is ignored, but one without a globalId is an error.
			if (importObject == null) {
				return;
			} else if (importObject.getGlobalId() == null) {
				throw new NodeException("Error while adding import object: globalId was not set");
			}
			Map<GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());
			@SuppressWarnings("unchecked")
			ImportObject<NodeObject> nopImportObject = (ImportObject<NodeObject>) importObject;

			// Keyed by globalId, so a later object with the same globalId replaces the earlier
			// one.
			importObjects.put(importObject.getGlobalId(), nopImportObject);
		} catch (ClassCastException e) {
			throw new NodeException(getClass() + " can not handle import objects of " + importObject.getClass());
		}
	}

	public boolean isMainObject() {
		return false;
	}

	/**
	 * -1 signals that this handler has no ttype.
	 */
	public int getTType() {
		// we do not have a tType
		return -1;
	}

	public int getInheritedTType() {
		// we also do not have an inherited ttype
		return -1;
	}

	/**
	 * Entries are not imported by this handler; this method does nothing.
	 */
	public void importObjects(Import theImport) throws NodeException {
	}

	public void checkImportConflicts(Import theImport, IWorkPhase workPhase) throws NodeException {
	}

	/**
	 * Zero, matching checkImportConflicts, which does no work.
	 */
	public int getCheckImportConflictsWork(Import theImport) throws NodeException {
		return 0;
	}

	public <U extends NodeObject> ImportObject<U> getImportObject(
			Import theImport, Class<U> clazz, GlobalId globalId, boolean errorIfNull)
					throws NodeException {
		Map<GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());
		ImportObject<U> result = null;

		T foundObject = (T) importObjects.get(globalId);

		try {
			result = (ImportObject<U>) foundObject;
		} catch (ClassCastException e) {
			throw new NodeException("Error while gettin object " + globalId + ". Expected object of " + clazz + " but found " + foundObject.getClass());
		}
		// A missing object yields null unless errorIfNull is set.
		if (result == null && errorIfNull) {
			throw new NodeException("Error while getting object " + globalId + " for " + clazz + ": import object not found");
		}
		return result;
	}

	public <U extends NodeObject> List<ImportObject<U>> getReferencingObjects(
			Import theImport, Class<U> clazz,
			ImportObject<? extends NodeObject> importObject, String name)
					throws NodeException {
		Map<GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());
		List<ImportObject<U>> result = new Vector<ImportObject<U>>();

		// go through all import objects for this table and compare with the given one
		for (ImportObject<? extends NodeObject> obj : importObjects.values()) {
			if (obj.references(importObject, name)) {
				result.add((ImportObject<U>) obj);
			}
		}
		return result;
	}

	public void findDeletedObjects(Import theImport, int lastImportId) throws NodeException {
	}

	/**
	 * Get the globalId to be used for the entries handled by the instance
	 * @param first first object
	 * @param second second object
	 * @return created globalId
	 * @throws NodeException
	 */
	protected GlobalId getGlobalId(NodeObject first, NodeObject second) throws NodeException {
		// Uses the table name rather than the table id, so handlers with an alias still build ids
		// from the real table; ids that cannot be read become -1.
		return GlobalId.getGlobalId(getTableName(), ObjectTransformer.getInt(first.getId(), -1), ObjectTransformer.getInt(second.getId(), -1), true);
	}
}
