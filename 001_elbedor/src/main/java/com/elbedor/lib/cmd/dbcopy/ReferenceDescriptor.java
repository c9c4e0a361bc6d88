package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.api.lib.etc.ObjectTransformer;

import java.sql.Connection;
import java.util.List;
import java.util.Map;

/**
 * Describes a reference: the table holding the link column, the link column and the table it points to
 * (when the configuration names none, the target is taken from the object, as read from a bundle).
 */
public class ReferenceDescriptor {

	/** table holding the link column */
	protected Table sourceTable;

	/** link column */
	protected String linkColumn;

	/** id of the target table (may be null) */
	protected String targetTableId;

	/**
	 * Create a descriptor
	 * @param sourceTable table holding the link column
	 * @param linkColumn link column
	 * @param targetTableId id of the target table or null
	 */
	public ReferenceDescriptor(Table sourceTable, String linkColumn, String targetTableId) {
		this.sourceTable = sourceTable;
		this.linkColumn = linkColumn;
		this.targetTableId = targetTableId;
	}

	/**
	 * Get the table holding the link column
	 * @return table
	 */
	public Table getSourceTable() {
		return sourceTable;
	}

	/**
	 * Get the link column
	 * @return column name
	 */
	public String getLinkColumn() {
		return linkColumn;
	}

	/**
	 * Get the id of the configured target table
	 * @return table id or null
	 */
	public String getTargetTableId() {
		return targetTableId;
	}

	/**
	 * Get the table the reference of the object points to
	 * @param copy structure copy
	 * @param object object holding the link column
	 * @return target table or null when unknown
	 */
	public Table getTargetTable(StructureCopy copy, DBObject object) {
		if (targetTableId != null) {
			return copy.getTables().getTable(targetTableId);
		}
		return object != null ? object.getReferenceTarget(linkColumn) : null;
	}

	/**
	 * Get the objects of the source table that refer to the given object through this reference
	 * @param copy structure copy
	 * @param conn connection
	 * @param object referenced object
	 * @param allObjects all objects collected so far
	 * @return list of referring objects
	 * @throws StructureCopyException on failure
	 */
	public List getLinkingObjects(StructureCopy copy, Connection conn, DBObject object, Map allObjects) throws StructureCopyException {
		return copy.getCopyController().getObjects(copy, sourceTable, null, sourceTable.getName() + "." + linkColumn + " = ?", new Object[] { object.getId() }, allObjects, linkColumn,
				object);
	}

	/**
	 * Check whether the object refers to anything through this reference
	 * @param copy structure copy
	 * @param object object holding the link column
	 * @return true when the link column holds a value (other than 0)
	 */
	public boolean isObjectLinked(StructureCopy copy, DBObject object) {
		Object value = object.getColValue(linkColumn);

		if (value == null) {
			return false;
		} else if (value instanceof Number || value instanceof String) {
			return ObjectTransformer.getInt(value, -1) != 0;
		} else {
			return true;
		}
	}

	/**
	 * Set the reference of the object (as read from a bundle)
	 * @param object object holding the link column
	 * @param targetTable table the reference points to
	 * @param ttype object type of the target (may be null)
	 * @param key key of the referenced object
	 * @throws StructureCopyException when the target table is not configured
	 */
	public void updateReference(DBObject object, Table targetTable, Integer ttype, Object key) throws StructureCopyException {
		if (targetTable == null && targetTableId == null) {
			throw new StructureCopyException("Reference {" + this + "} of {" + object + "} points to a table that is not configured");
		}
		object.setColValue(linkColumn, key);
		if (targetTable != null) {
			object.setReferenceTarget(linkColumn, targetTable);
		}
	}

	public boolean equals(Object obj) {
		if (obj instanceof ReferenceDescriptor) {
			ReferenceDescriptor other = (ReferenceDescriptor) obj;

			return sourceTable.getId().equals(other.sourceTable.getId()) && linkColumn.equals(other.linkColumn);
		}
		return false;
	}

	public int hashCode() {
		return sourceTable.getId().hashCode() * 31 + linkColumn.hashCode();
	}

	public String toString() {
		return sourceTable.getId() + "." + linkColumn + (targetTableId != null ? " -> " + targetTableId : "");
	}
}
