package com.elbedor.lib.cmd.dbcopy;

import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * A configured table of a structure copy: its id column(s), its references and properties, the
 * references of other tables pointing to it, and the reading and copying of its rows.
 */
public class Table extends JAXBtableTypeImpl {

	/** logger */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(Table.class);

	/** the columns of the table (read from the database) */
	protected String[] columns;

	/** references of other tables pointing to this table */
	protected List foreignReferences = new Vector();

	/** the modificators, created on first use */
	protected List modificatorInstances;

	/**
	 * Create the table from its configuration
	 * @param config table element of the configuration
	 */
	public Table(JAXBtableType config) {
		if (config.isSetType()) {
			setType(config.getType());
		}
		if (config.isSetIdcol()) {
			setIdcol(config.getIdcol());
		}
		if (config.isSetRestrict()) {
			setRestrict(config.getRestrict());
		}
		if (config.isSetModificators()) {
			setModificators(config.getModificators());
		}
		if (config instanceof JAXBtableTypeImpl && ((JAXBtableTypeImpl) config).isSetExportable()) {
			setExportable(((JAXBtableTypeImpl) config).isExportable());
		}
		setName(config.getName());
		if (config.isSetId()) {
			setId(config.getId());
		}
		if (config.isSetProperties()) {
			setProperties(config.getProperties());
		}
		if (config.isSetReferences()) {
			JAXBreferenceType[] refs = config.getReferences().getRef();
			Reference[] references = new Reference[refs.length];

			for (int i = 0; i < refs.length; i++) {
				references[i] = new Reference(this);
				references[i].setCol(refs[i].getCol());
				if (refs[i].isSetTarget()) {
					references[i].setTarget(refs[i].getTarget());
				}
			}
			JAXBreferencesTypeImpl referencesType = new JAXBreferencesTypeImpl();

			referencesType.setRef(references);
			setReferences(referencesType);
		}
	}

	/**
	 * Get the id of the table (its name when no id is configured)
	 * @return id
	 */
	public String getId() {
		return isSetId() ? super.getId() : getName();
	}

	/**
	 * Get the id column (id when none is configured)
	 * @return id column(s)
	 */
	public String getIdcol() {
		return isSetIdcol() ? super.getIdcol() : "id";
	}

	/**
	 * Get a property of the table
	 * @param name name of the property
	 * @return value or null
	 */
	public String getProperty(String name) {
		if (!isSetProperties()) {
			return null;
		}
		JAXBPropertyType[] property = getProperties().getProperty();

		for (int i = 0; i < property.length; i++) {
			if (name.equals(property[i].getName())) {
				return property[i].getValue();
			}
		}
		return null;
	}

	/**
	 * Check whether this is a cross table (type cross): rows are identified by the columns of the idcol
	 * @return true for a cross table
	 */
	public boolean isCrossTable() {
		return "cross".equals(getType());
	}

	/**
	 * Get the id columns of a cross table
	 * @return id columns
	 */
	public String[] getCrossTableId() {
		return getIdcol().trim().split("\\s*,\\s*");
	}

	/**
	 * Read the columns of the table from the database
	 * @param conn connection
	 * @throws StructureCopyException when the table cannot be read
	 */
	public void initColumns(Connection conn) throws StructureCopyException {
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = conn.prepareStatement("SELECT * FROM " + getName() + " WHERE 1 = 0");
			res = st.executeQuery();
			ResultSetMetaData metaData = res.getMetaData();

			columns = new String[metaData.getColumnCount()];
			for (int i = 0; i < columns.length; i++) {
				columns[i] = metaData.getColumnName(i + 1);
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while reading the columns of table {" + getName() + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	/**
	 * Get all data columns: all columns but the id column (all columns of a cross table)
	 * @return columns or null when not read
	 */
	public String[] getAllButIdColumn() {
		if (columns == null) {
			return null;
		}
		if (isCrossTable()) {
			return columns;
		}
		List data = new ArrayList();

		for (int i = 0; i < columns.length; i++) {
			if (!columns[i].equalsIgnoreCase(getIdcol())) {
				data.add(columns[i]);
			}
		}
		return (String[]) data.toArray(new String[data.size()]);
	}

	/**
	 * Get the insert statement for the data columns (parameters in the order of
	 * {@link #getAllButIdColumn()}); the table name quoted (MariaDB reads "INSERT INTO value (" as the keyword VALUE)
	 * @return insert statement
	 */
	public String getInsertCommand() {
		String[] data = getAllButIdColumn();

		return new StringBuffer("INSERT INTO `").append(getName()).append("` (").append(StringUtils.merge(data, ", ")).append(") VALUES (").append(StringUtils.repeat("?", data.length, ", "))
				.append(")").toString();
	}

	/**
	 * Get the descriptor of the reference with the given link column
	 * @param copy structure copy
	 * @param linkColumn link column
	 * @return descriptor or null when the table has no such reference
	 */
	public ReferenceDescriptor getReferenceDescriptor(StructureCopy copy, String linkColumn) {
		if (!isSetReferences()) {
			return null;
		}
		JAXBreferenceType[] ref = getReferences().getRef();

		for (int i = 0; i < ref.length; i++) {
			if (ref[i].getCol().equals(linkColumn)) {
				return ((Reference) ref[i]).getReferenceDescriptor(copy != null ? copy.getConnection() : null);
			}
		}
		return null;
	}

	/**
	 * Get the descriptor of the reference of this table that points to the given table
	 * @param copy structure copy
	 * @param targetTableId id of the target table
	 * @return descriptor or null when the table has no reference to that table
	 */
	public ReferenceDescriptor getReferenceDescriptorToTable(StructureCopy copy, String targetTableId) {
		if (!isSetReferences()) {
			return null;
		}
		JAXBreferenceType[] ref = getReferences().getRef();

		for (int i = 0; i < ref.length; i++) {
			if (ref[i].isSetTarget() && ref[i].getTarget().equals(targetTableId)) {
				return ((Reference) ref[i]).getReferenceDescriptor(copy != null ? copy.getConnection() : null);
			}
		}
		return null;
	}

	/**
	 * Add a reference of another table that points to this table
	 * @param reference reference
	 */
	public void addForeignReference(Reference reference) {
		foreignReferences.add(reference);
	}

	/**
	 * Get all references of other tables pointing to this table
	 * @return list of {@link Reference}s
	 */
	public List getAllForeignReferences() {
		return foreignReferences;
	}

	/**
	 * Get the references of other tables pointing to this table that lie on the path to the parent of
	 * their table (their link column is listed in the pathtoparent property): objects referring to an
	 * object through them belong to it and are copied with it
	 * @return list of {@link Reference}s
	 */
	public List getDeepCopyForeignReferences() {
		List deep = new Vector();

		for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
			Reference reference = (Reference) iterator.next();

			if (isPathToParent(reference.getTable(), reference.getCol())) {
				deep.add(reference);
			}
		}
		return deep;
	}

	/**
	 * Check whether the link column is listed in the pathtoparent property of its table
	 * @param table table
	 * @param linkColumn link column
	 * @return true when listed
	 */
	protected static boolean isPathToParent(Table table, String linkColumn) {
		String pathToParent = table.getProperty("pathtoparent");

		if (StringUtils.isEmpty(pathToParent)) {
			return false;
		}
		return Arrays.asList(pathToParent.trim().split("\\s*,\\s*")).contains(linkColumn);
	}

	/**
	 * Get the id of the row the result set stands on
	 * @param res result set
	 * @return id (a {@link MultiReferenceKey} for a cross table)
	 * @throws SQLException on failure
	 */
	protected Object getRowId(ResultSet res) throws SQLException {
		if (isCrossTable()) {
			String[] idCols = getCrossTableId();
			Object[] refs = new Object[idCols.length];

			for (int i = 0; i < idCols.length; i++) {
				refs[i] = res.getObject(idCols[i]);
			}
			return new MultiReferenceKey(refs);
		} else {
			return res.getObject(getIdcol());
		}
	}

	/**
	 * Get the objects of the table matching the restriction (and the configured restrict clause); an
	 * object already in allObjects is taken from there, a new one is added
	 * @param copy structure copy
	 * @param conn connection
	 * @param fromClause additional from clause (may be null)
	 * @param restriction where clause (may be null)
	 * @param params parameters of the where clause
	 * @param allObjects all objects
	 * @return list of objects
	 * @throws StructureCopyException on failure
	 */
	public List getObjects(StructureCopy copy, Connection conn, String fromClause, String restriction, Object[] params, Map allObjects) throws StructureCopyException {
		StringBuffer sql = new StringBuffer("SELECT ").append(getName()).append(".* FROM ").append(getName());

		if (!StringUtils.isEmpty(fromClause)) {
			sql.append(" ").append(fromClause);
		}
		List where = new ArrayList();

		if (!StringUtils.isEmpty(restriction)) {
			where.add("(" + restriction + ")");
		}
		if (isSetRestrict() && !StringUtils.isEmpty(getRestrict())) {
			where.add("(" + copy.resolveProperties(getRestrict()) + ")");
		}
		if (!where.isEmpty()) {
			sql.append(" WHERE ").append(StringUtils.merge(where.toArray(), " AND "));
		}
		List objects = new Vector();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = conn.prepareStatement(sql.toString());
			if (params != null) {
				for (int i = 0; i < params.length; i++) {
					st.setObject(i + 1, params[i]);
				}
			}
			res = st.executeQuery();
			while (res.next()) {
				Object id = getRowId(res);
				StructureCopy.ObjectKey key = StructureCopy.ObjectKey.getObjectKey(this, id);
				DBObject object = allObjects != null ? (DBObject) allObjects.get(key) : null;

				if (object == null) {
					object = new DBObject(this, id, res, null, null, false);
					if (allObjects != null) {
						allObjects.put(key, object);
					}
				}
				objects.add(object);
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while reading objects of table {" + getId() + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
		return objects;
	}

	/**
	 * Get the where clause identifying the object's row
	 * @param object object
	 * @param vals list that gets the parameters of the clause
	 * @return where clause (without WHERE)
	 */
	public String generateWhereStatement(DBObject object, List vals) {
		Object id = object.getId();

		if (isCrossTable()) {
			String[] idCols = getCrossTableId();
			Object[] refs = id instanceof MultiReferenceKey ? ((MultiReferenceKey) id).getReferences() : new Object[idCols.length];
			StringBuffer where = new StringBuffer();

			for (int i = 0; i < idCols.length; i++) {
				if (i > 0) {
					where.append(" AND ");
				}
				where.append(idCols[i]).append(" = ?");
				vals.add(id instanceof MultiReferenceKey ? refs[i] : object.getColValue(idCols[i]));
			}
			return where.toString();
		} else {
			vals.add(id);
			return getIdcol() + " = ?";
		}
	}

	/**
	 * Get an object by its id: from allObjects, else through the copy controller (then its links are
	 * collected when asked for)
	 * @param copy structure copy
	 * @param conn connection
	 * @param id id
	 * @param allObjects all objects
	 * @param checkForExclusions true when excluded objects are to be detected
	 * @param referenceName reference through which the object is fetched
	 * @param referencingObject object holding the reference
	 * @param getObjectLinks true to collect the links of a newly found object
	 * @return object or null
	 * @throws StructureCopyException on failure
	 */
	public DBObject getObjectByID(StructureCopy copy, Connection conn, Object id, Map allObjects, boolean checkForExclusions, String referenceName, DBObject referencingObject,
			boolean getObjectLinks) throws StructureCopyException {
		StructureCopy.ObjectKey key = StructureCopy.ObjectKey.getObjectKey(this, id);
		DBObject object = allObjects != null ? (DBObject) allObjects.get(key) : null;

		if (object == null) {
			object = copy.getCopyController().getObjectByID(copy, this, id, referenceName, referencingObject, checkForExclusions);
			if (object != null) {
				if (allObjects != null) {
					allObjects.put(key, object);
				}
				if (getObjectLinks) {
					getObjectLinks(copy, conn, allObjects, object, true);
				}
			}
		}
		return object;
	}

	/**
	 * Collect the objects linked with the object: the objects it refers to and the objects belonging
	 * to it (referring to it on their path to the parent). A reference is not followed when the
	 * current {@link ReferenceRestrictor} of the copy controller restricts it, or, without one, when it
	 * leads to the parent of the object.
	 * @param copy structure copy
	 * @param conn connection
	 * @param allObjects all objects
	 * @param object object
	 * @param recursive true to collect the links of the found objects as well
	 * @throws StructureCopyException on failure
	 */
	public void getObjectLinks(StructureCopy copy, Connection conn, Map allObjects, DBObject object, boolean recursive) throws StructureCopyException {
		ReferenceRestrictor restrictor = copy.getCopyController().getCurrentReferenceRestrictor();
		List found = new Vector();

		if (isSetReferences()) {
			JAXBreferenceType[] ref = getReferences().getRef();

			for (int i = 0; i < ref.length; i++) {
				ReferenceDescriptor descriptor = ((Reference) ref[i]).getReferenceDescriptor(conn);
				boolean restricted = restrictor != null ? restrictor.isReferenceRestricted(copy, descriptor, object, false) : isPathToParent(this, descriptor.getLinkColumn());

				if (restricted || object.getReference(descriptor.getLinkColumn()) != null || !descriptor.isObjectLinked(copy, object)) {
					continue;
				}
				Table target = descriptor.getTargetTable(copy, object);

				if (target == null) {
					continue;
				}
				Object id = object.getColValue(descriptor.getLinkColumn());
				boolean known = allObjects != null && allObjects.containsKey(StructureCopy.ObjectKey.getObjectKey(target, id));
				DBObject referenced = target.getObjectByID(copy, conn, id, allObjects, true, descriptor.getLinkColumn(), object, false);

				if (referenced == null) {
					copy.getCopyController().handleUnsatisfiedLink(copy, object, descriptor, target, id);
				} else {
					object.setReference(descriptor.getLinkColumn(), referenced);
					if (!known) {
						found.add(referenced);
					}
				}
			}
		}
		for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
			ReferenceDescriptor descriptor = ((Reference) iterator.next()).getReferenceDescriptor(conn);
			boolean restricted = restrictor != null ? restrictor.isReferenceRestricted(copy, descriptor, object, true) : !isPathToParent(descriptor.getSourceTable(), descriptor.getLinkColumn());

			if (restricted || object.getForeignReference(descriptor) != null) {
				continue;
			}
			java.util.Set before = allObjects != null ? new java.util.HashSet(allObjects.values()) : null;
			List linking = descriptor.getLinkingObjects(copy, conn, object, allObjects);

			object.setForeignReference(descriptor, linking);
			for (Iterator it = linking.iterator(); it.hasNext();) {
				DBObject linkingObject = (DBObject) it.next();

				linkingObject.setReference(descriptor.getLinkColumn(), object);
				if (before == null || !before.contains(linkingObject)) {
					found.add(linkingObject);
				}
			}
		}
		if (recursive) {
			for (Iterator iterator = found.iterator(); iterator.hasNext();) {
				DBObject foundObject = (DBObject) iterator.next();

				foundObject.getSourceTable().getObjectLinks(copy, conn, allObjects, foundObject, true);
			}
		}
	}

	/**
	 * Copy the object through the copy controller, then apply the modificators of the table
	 * @param copy structure copy
	 * @param conn connection
	 * @param object object
	 * @param firstRun true in the first run
	 * @return action taken
	 * @throws StructureCopyException on failure
	 */
	public int copyObject(StructureCopy copy, Connection conn, DBObject object, boolean firstRun) throws StructureCopyException {
		int actionTaken = copy.getCopyController().copyObject(copy, object, firstRun);

		for (Iterator iterator = getModificatorInstances().iterator(); iterator.hasNext();) {
			((ObjectModificator) iterator.next()).modifyObject(copy, conn, object, actionTaken);
		}
		return actionTaken;
	}

	/**
	 * Get the instances of the configured modificators
	 * @return list of {@link ObjectModificator}s
	 * @throws StructureCopyException when a modificator cannot be created
	 */
	protected synchronized List getModificatorInstances() throws StructureCopyException {
		if (modificatorInstances == null) {
			List instances = new Vector();

			if (isSetModificators()) {
				String[] names = getModificators().getModificator();

				for (int i = 0; i < names.length; i++) {
					try {
						instances.add((ObjectModificator) Class.forName(names[i].trim()).newInstance());
					} catch (Exception e) {
						throw new StructureCopyException("Error while creating modificator {" + names[i] + "} of table {" + getId() + "}", e);
					}
				}
			}
			modificatorInstances = instances;
		}
		return modificatorInstances;
	}

	public String toString() {
		return getId();
	}

	/**
	 * Key of a row identified by several columns (cross table), or of a row in mappedglobalid with two
	 * local ids.
	 */
	public static class MultiReferenceKey implements java.io.Serializable {

		private static final long serialVersionUID = 1L;

		/** the parts */
		protected Object[] references;

		/**
		 * Create a key
		 * @param references the parts
		 */
		public MultiReferenceKey(Object[] references) {
			this.references = references;
		}

		/**
		 * Get the parts
		 * @return parts
		 */
		public Object[] getReferences() {
			return references;
		}

		public boolean equals(Object obj) {
			if (!(obj instanceof MultiReferenceKey)) {
				return false;
			}
			Object[] other = ((MultiReferenceKey) obj).references;

			if (other.length != references.length) {
				return false;
			}
			for (int i = 0; i < references.length; i++) {
				if (references[i] == null ? other[i] != null : other[i] == null || !references[i].toString().equals(other[i].toString())) {
					return false;
				}
			}
			return true;
		}

		public int hashCode() {
			int hash = 0;

			for (int i = 0; i < references.length; i++) {
				hash = hash * 31 + (references[i] != null ? references[i].toString().hashCode() : 0);
			}
			return hash;
		}

		public String toString() {
			return StringUtils.merge(references, ",");
		}
	}
}
