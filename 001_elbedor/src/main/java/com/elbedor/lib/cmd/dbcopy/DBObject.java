package com.elbedor.lib.cmd.dbcopy;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * One row of a configured table in the object structure of a {@link StructureCopy}: its ids, its
 * column values, the objects it refers to and the objects referring to it, and meta properties the
 * copy controllers keep for it.
 */
public class DBObject {

	/** the table of the object */
	protected Table sourceTable;

	/** name of the object (may be null) */
	protected String name;

	/** id of the object where it comes from */
	protected Object originalId;

	/** id of the copy */
	protected Object newId;

	/** last change */
	protected int udate;

	/** column values */
	protected Map colValues = new HashMap();

	/** referenced objects by link column */
	protected Map references = new HashMap();

	/** target tables of references by link column */
	protected Map referenceTargets = new HashMap();

	/** referencing objects by reference descriptor */
	protected Map foreignReferences = new HashMap();

	/** meta properties */
	protected Map metaProperties = new HashMap();

	/**
	 * Create an object of the given table
	 * @param sourceTable table
	 * @param name name of the object (may be null)
	 */
	public DBObject(Table sourceTable, String name) {
		this.sourceTable = sourceTable;
		this.name = name;
	}

	/**
	 * Create an object from the row the result set stands on
	 * @param sourceTable table
	 * @param id id of the row
	 * @param res result set holding the columns of the row
	 * @param referenceName reference through which the object was found (may be null)
	 * @param referencingObject object holding that reference (may be null); its reference is set to
	 *        the new object
	 * @param checkForExclusions true when the object was read where excluded objects are detected (an
	 *        object read from the node database is never excluded itself)
	 * @throws SQLException when the row cannot be read
	 */
	public DBObject(Table sourceTable, Object id, ResultSet res, String referenceName, DBObject referencingObject, boolean checkForExclusions) throws SQLException {
		this(sourceTable, sourceTable.getProperty("namecolumn") != null ? res.getString(sourceTable.getProperty("namecolumn")) : null);
		setOriginalId(id);
		ResultSetMetaData metaData = res.getMetaData();

		for (int i = 1; i <= metaData.getColumnCount(); i++) {
			setColValue(metaData.getColumnName(i), res.getObject(i));
		}
		if (referencingObject != null && referenceName != null) {
			referencingObject.setReference(referenceName, this);
		}
	}

	/**
	 * Get the table of the object
	 * @return table
	 */
	public Table getSourceTable() {
		return sourceTable;
	}

	/**
	 * Get the name of the object
	 * @return name or null
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the current id: the id of the copy once there is one, else the original id
	 * @return id
	 */
	public Object getId() {
		return newId != null ? newId : originalId;
	}

	/**
	 * Get the original id
	 * @return original id
	 */
	public Object getOriginalId() {
		return originalId;
	}

	/**
	 * Set the original id
	 * @param originalId original id
	 */
	public void setOriginalId(Object originalId) {
		this.originalId = originalId;
	}

	/**
	 * Get the id of the copy
	 * @return new id or null
	 */
	public Object getNewId() {
		return newId;
	}

	/**
	 * Set the id of the copy
	 * @param newId new id
	 */
	public void setNewId(Object newId) {
		this.newId = newId;
	}

	/**
	 * Get the last change
	 * @return udate
	 */
	public int getUdate() {
		return udate;
	}

	/**
	 * Set the last change
	 * @param udate udate
	 */
	public void setUdate(int udate) {
		this.udate = udate;
	}

	/**
	 * Get a column value
	 * @param column column
	 * @return value (an ObjectKey for a reference read from a bundle)
	 */
	public Object getColValue(String column) {
		return colValues.get(column);
	}

	/**
	 * Set a column value
	 * @param column column
	 * @param value value
	 */
	public void setColValue(String column, Object value) {
		colValues.put(column, value);
	}

	/**
	 * Get the referenced object of a link column
	 * @param linkColumn link column
	 * @return referenced object or null
	 */
	public DBObject getReference(String linkColumn) {
		return (DBObject) references.get(linkColumn);
	}

	/**
	 * Set the referenced object of a link column
	 * @param linkColumn link column
	 * @param object referenced object
	 */
	public void setReference(String linkColumn, DBObject object) {
		references.put(linkColumn, object);
	}

	/**
	 * Get the table a link column points to, where the configuration does not name it
	 * @param linkColumn link column
	 * @return table or null
	 */
	public Table getReferenceTarget(String linkColumn) {
		return (Table) referenceTargets.get(linkColumn);
	}

	/**
	 * Set the table a link column points to
	 * @param linkColumn link column
	 * @param table target table
	 */
	public void setReferenceTarget(String linkColumn, Table table) {
		referenceTargets.put(linkColumn, table);
	}

	/**
	 * Get the objects referring to this object through the reference
	 * @param referenceDescriptor reference
	 * @return list of objects or null when not yet determined
	 */
	public List getForeignReference(ReferenceDescriptor referenceDescriptor) {
		return (List) foreignReferences.get(referenceDescriptor);
	}

	/**
	 * Set the objects referring to this object through the reference
	 * @param referenceDescriptor reference
	 * @param objects objects
	 */
	public void setForeignReference(ReferenceDescriptor referenceDescriptor, List objects) {
		foreignReferences.put(referenceDescriptor, objects);
	}

	/**
	 * Add an object referring to this object through the reference
	 * @param referenceDescriptor reference
	 * @param object referring object
	 */
	public void addForeignReference(ReferenceDescriptor referenceDescriptor, DBObject object) {
		List objects = getForeignReference(referenceDescriptor);

		if (objects == null) {
			objects = new Vector();
			foreignReferences.put(referenceDescriptor, objects);
		}
		if (!objects.contains(object)) {
			objects.add(object);
		}
	}

	/**
	 * Get a meta property
	 * @param name name
	 * @return value or null
	 */
	public Object getMetaProperty(String name) {
		return metaProperties.get(name);
	}

	/**
	 * Set a meta property
	 * @param name name
	 * @param value value (null removes it)
	 */
	public void setMetaProperty(String name, Object value) {
		if (value == null) {
			metaProperties.remove(name);
		} else {
			metaProperties.put(name, value);
		}
	}

	public String toString() {
		return new StringBuffer().append(sourceTable != null ? sourceTable.getId() : null).append("/").append(originalId).append(newId != null ? "->" + newId : "").toString();
	}
}
