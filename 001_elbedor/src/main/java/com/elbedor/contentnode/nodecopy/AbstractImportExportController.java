package com.elbedor.contentnode.nodecopy;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.Reference;
import com.elbedor.lib.cmd.dbcopy.ReferenceDescriptor;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract structure copy controller, that contains the common functionality for import and export.
 */

public abstract class AbstractImportExportController extends AbstractCopyController {

	/**
	 * Root WorkPhase
	 */
	protected IWorkPhase rootWorkPhase;

	/**
	 * Work phase for the creation of object structure
	 */
	protected IWorkPhase objectStructureWorkPhase;

	/**
	 * Work phase for the copying of the working objects
	 */
	protected IWorkPhase copyWorkPhase;

	/**
	 * Constant for naming the objectstructure work phase
	 */
	public final static String OBJECTSTRUCTURE_PHASE = "getObjectStructure";

	/**
	 * Constant for naming the copyobjects work phase
	 */
	public final static String COPYOBJECTS_PHASE = "copyObjects";

	/**
	 * common java data is in a serialized java file with this name.
	 */
	public final static String SERIALIZEDJAVAFILE = "serializedjava.bin";

	/**
	 * common bundle build will be stored in a file with this name.
	 */
	public final static String BUNDLEBUILDFILE = "bundlebuild.xml";

	/**
	 * name of the file listing the contained objects
	 */
	public final static String CONTAINEDOBJECTSFILE = "containedobjects.xml";

	/**
	 * postfix for the names of the object files
	 */
	public final static String OBJECTSFILEPOSTFIX = "_objects.xml";

	/**
	 * name of the meta property to initialize with the handle type
	 */
	public final static String HANDLED_ACTION = "elbedor.handledaction";

	/**
	 * Mapping (ttype) => Table
	 */
	protected Map ttypeTables = new HashMap();

	/**
	 * buffer size for file operations
	 */
	public final static int FILE_BUFFER = 4096;

	/**
	 * key in the object meta data to save the binary content data
	 */
	public final static String BINARYDATA_KEY = "binarydata";

	/**
	 * number of objects handled in this controller
	 */
	protected int numberOfHandledObjects = 0;

	/**
	 * logger for this class
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * flag whether the file contents are stored in the database
	 */
	protected boolean dbFileContentInDB = false;

	/**
	 * Create an instance of the controller
	 */
	public AbstractImportExportController() {
	}

	/**
	 * Get the output path for the export directory
	 * @param structureCopy structure copy
	 * @return the export directory
	 */
	protected String getOutputPath(StructureCopy structureCopy) {
		// The path comes from the structure copy's outpath property.
		return structureCopy.resolveProperties("${outpath}");
	}

	/**
	 * Get the working directory (the temporary directory of the system)
	 * @param structureCopy structure copy
	 * @return the working directory
	 */
	protected String getWorkPath(StructureCopy structureCopy) {
		// The structureCopy argument is not used; the result is always the JVM temp directory.
		return System.getProperty("java.io.tmpdir");
	}


	/**
	 * Get the Table responsible for the ttype
	 * @param structureCopy structure copy
	 * @param ttype ttype
	 * @return table
	 * @throws StructureCopyException when stuff goes wrong
	 */
	protected Table getTableForTType(StructureCopy structureCopy, int ttype) throws StructureCopyException {
		Integer tTypeInteger = new Integer(ttype);
		Table table = null;

		// check whether the table is already known
		if (ttypeTables.containsKey(tTypeInteger)) {
			// we already know the table
			table = (Table) ttypeTables.get(tTypeInteger);
		} else {
			// search the appropriate table
			JAXBtableType[] tables = structureCopy.getTables().getTable();

			for (int i = 0; i < tables.length; i++) {
				int tableTType = ObjectTransformer.getInt(((Table) tables[i]).getProperty("ttype"), -1);

				// Tables without a numeric ttype property read as -1 and never match, so a
				// requested ttype of -1 always fails.
				if (tableTType != -1 && tableTType == ttype) {
					table = (Table) tables[i];
					ttypeTables.put(tTypeInteger, table);
					break;
				}
			}
			if (table == null) {
				// no table for ttype found !
				throw new StructureCopyException("Could not find a table for ttype {" + tTypeInteger + "}");
			}
		}
		return table;
	}

	/**
	 * Get the value of the given XML node (the concatenated values of its child nodes)
	 * @param node node to get the value of.
	 * @return the value of this node
	 */
	public static String getNodeValue(Node node) {
		if (node == null) {
			return null;
		}
		// Only the node values of direct children are concatenated. In DOM an element child has a
		// null node value, so text inside nested elements is left out. A node without children
		// gives "", while a null node gives null.
		StringBuffer value = new StringBuffer();
		NodeList childNodes = node.getChildNodes();
		int childNodeLength = childNodes.getLength();

		for (int i = 0; i < childNodeLength; i++) {
			String childNodeValue = childNodes.item(i).getNodeValue();

			if (!StringUtils.isEmpty(childNodeValue)) {
				value.append(childNodeValue);
			}
		}
		return value.toString();
	}

	/**
	 * Check whether the given {@link DBObject} is a page
	 * @param object object to check
	 * @return true iff the object is a page
	 */
	public static boolean isPageObject(DBObject object) {
		// An object whose table has no numeric ttype reads as -1 and is never a page.
		return ObjectTransformer.getInt(object.getSourceTable().getProperty("ttype"), -1) == 10007;
	}

	

	/**
	 * Checks if the object is a main object.
	 * @return true, if object is a main object
	 */
	public static boolean isMainObject(DBObject object) {
		return isMainTable(object.getSourceTable());
	}
	

	/**
	 * Checks if this is a local object
	 * @return true if object is not remote
	 */
	public static boolean isLocalObject(DBObject object) {
		return !isRemoteObject(object);
	}

	/**
	 * Checks if this object has a global id
	 */
	public static boolean hasGlobalId(DBObject object) {
		Object originalId = object.getOriginalId();
		Object newId = object.getNewId();

		// An object counts as having a global id when either its original or its new id is a
		// GlobalId. hasGlobalId and hasLocalId can therefore both be true.
		if (originalId instanceof GlobalId) {
			return true;
		} else if (newId instanceof GlobalId) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Checks if this object has a local id
	 */
	public static boolean hasLocalId(DBObject object) {
		Object originalId = object.getOriginalId();
		Object newId = object.getNewId();

		if (originalId != null && !(originalId instanceof GlobalId)) {
			return true;
		} else if (newId != null && !(newId instanceof GlobalId)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the handle type set for this object
	 * @return handle type or -1 if none set
	 */
	protected int getObjectHandleType(DBObject object) {
		// A missing or non-numeric HANDLED_ACTION meta property gives -1.
		return ObjectTransformer.getInt(object.getMetaProperty(HANDLED_ACTION), -1);
	}

	/**
	 * Checks if this is a remote object
	 * @return true if object is remote
	 */
	public static boolean isRemoteObject(DBObject object) {
		// Only the original id decides; an object whose new id alone is a GlobalId still counts as
		// local.
		return object.getOriginalId() instanceof GlobalId;
	}

	/**
	 * Checks if this table is a main table
	 * @return true, if table is a main table
	 */
	public static boolean isMainTable(Table table) {
		// Any non-empty ttype property marks a main table, even one that does not parse as a
		// number.
		return !StringUtils.isEmpty(table.getProperty("ttype"));
	}

	/**
	 * Find a set of main objects that an object depends on
	 * @param structureCopy structureCopy
	 * @param object object to find main objects for
	 * @param allObjects map that holds all objects, keyed by their object key
	 * @return list with all main objects found (also the given object, if it is a main object)
	 * @throws StructureCopyException
	 */
	protected List findMainParentObjects(StructureCopy structureCopy, DBObject object, Map allObjects) throws StructureCopyException {
		// The recursion climbs until it reaches objects whose table has a ttype. A null object, or
		// a table without pathtoparent, contributes nothing.
		if (object == null) {
			return Collections.EMPTY_LIST;
		}
		if (isMainObject(object)) {
			return Collections.singletonList(object);
		}
		Table table = object.getSourceTable();
		String pathToParent = table.getProperty("pathtoparent");
		if (StringUtils.isEmpty(pathToParent)) {
			return Collections.EMPTY_LIST;
		}
		// The same main object can appear more than once when several paths lead to it.
		List mainObjects = new Vector();
		// pathtoparent is a comma-separated list. An entry "table.reference" names a reference of
		// another table that points at this object, and all objects linking here through it are
		// followed. An entry without a dot names a reference column of this table and is followed
		// to the single object it points to.
		String[] properties = pathToParent.split(",");
		for (int i = 0; i < properties.length; i++) {
			if (properties[i].indexOf('.') >= 0) {
				// foreign reference
				String tableName = properties[i].substring(0, properties[i].indexOf('.')).trim();
				Table foreignTable = structureCopy.getTables().getTable(tableName);

				if (foreignTable == null) {
					throw new StructureCopyException("Error while finding main object for {" + object + "}: configured foreign reference {" + properties[i] + "} does not exist (table {" + tableName
							+ "} not found)");
				} else {
					ReferenceDescriptor referenceDescriptor = foreignTable.getReferenceDescriptor(structureCopy, properties[i].substring(properties[i].indexOf('.') + 1).trim());

					if (referenceDescriptor == null) {
						throw new StructureCopyException("Error while finding main object for {" + object + "}: configured foreign reference {" + properties[i] + " does not exist in table {"
								+ foreignTable.getId() + "}}");
					}

					List referencingObjects = getReferencingObjects(structureCopy, object, referenceDescriptor, allObjects, false);

					if (referencingObjects != null) {
						// search the for each referencing object
						for (Iterator iterator = referencingObjects.iterator(); iterator.hasNext();) {
							DBObject referencingObject = (DBObject) iterator.next();

							mainObjects.addAll(findMainParentObjects(structureCopy, referencingObject, allObjects));
						}
					}
				}
			} else {
				// reference on this table
				ReferenceDescriptor referenceDescriptor = table.getReferenceDescriptor(structureCopy, properties[i].trim());

				if (referenceDescriptor == null) {
					throw new StructureCopyException("Error while finding main object for {" + object + "}: configured reference {" + properties[i] + " does not exist in table {" + table.getId() + "}}");
				}
				// checkLocalObjects is false, so only references already set on the object or
				// found in allObjects are followed.
				DBObject referencedObject = getReferencedObject(structureCopy, object, referenceDescriptor, allObjects, false, true);

				mainObjects.addAll(findMainParentObjects(structureCopy, referencedObject, allObjects));
			}
		}
		return mainObjects;
	}

	/**
	 * Method to return the referenced DBObject. This method either gets it from the allObjects map or retrieves it from the local object copy.
	 * @param structureCopy the structure copy
	 * @param object the object
	 * @param referenceDescriptor the reference descriptor
	 * @param allObjects all objects map
	 * @param checkLocalObjects true, if local objects should be checked
	 * @param getObjectLinks true, if object links should be checked
	 * @return referenced object or null
	 * @throws StructureCopyException if anything goes wrong
	 */
	protected DBObject getReferencedObject(StructureCopy structureCopy, DBObject object, ReferenceDescriptor referenceDescriptor, Map allObjects, boolean checkLocalObjects, boolean getObjectLinks)
			throws StructureCopyException {
		// A reference already stored on the object is returned without any lookup.
		DBObject reference = object.getReference(referenceDescriptor.getLinkColumn());

		if (reference == null) {
			// we do not have the referenced object, check, if we already have it, and find it in the allObjects map
			Object colValue = object.getColValue(referenceDescriptor.getLinkColumn());

			if (colValue instanceof StructureCopy.ObjectKey) {
				// An ObjectKey value is looked up in allObjects first. A hit is stored on the
				// object so later calls return it directly.
				reference = (DBObject) allObjects.get(colValue);
				if (reference != null) {
					object.setReference(referenceDescriptor.getLinkColumn(), reference);
				} else if (checkLocalObjects) {
					// not found amongst all objects -> check, if it was copied before
					StructureCopy.ObjectKey key = (StructureCopy.ObjectKey) colValue;
					// For a key that is not in allObjects, the mappedglobalid table decides
					// whether a local copy exists. The result is a placeholder holding only the
					// table and the local id as its new id, and it is not stored on the object.
					Object localId = getLocalId(structureCopy, key.getTable(), getAsGlobalId(key.getId()));

					if (localId != null) {
						reference = new DBObject(key.getTable(), null);
						reference.setNewId(localId);
					}
				}
			} else if (colValue != null && checkLocalObjects) {
				// this is no ObjectKey, but still the object might be contained in the table
				Table targetTable = referenceDescriptor.getTargetTable(structureCopy, object);

				// A plain column value is loaded from the target table only when local objects are
				// checked. With checkLocalObjects false such a value yields null.
				if (targetTable != null) {
					reference = targetTable.getObjectByID(structureCopy, structureCopy.getConnection(), colValue, allObjects, true, referenceDescriptor.getLinkColumn(), object, getObjectLinks);
				}
			}
		}
		return reference;
	}

	/**
	 * Get any objects referencing this object via the given reference.
	 * @param structureCopy structure copy
	 * @param object the object
	 * @param referenceDescriptor the reference descriptor
	 * @param allObjects all objects map
	 * @param checkLocalObjects true, if local objects should be checked
	 * @return list of objects referencing the object or null
	 * @throws StructureCopyException if anything goes wrong
	 */
	protected List getReferencingObjects(StructureCopy structureCopy, DBObject object, ReferenceDescriptor referenceDescriptor, Map allObjects, boolean checkLocalObjects) throws StructureCopyException {
		// The linking objects are cached on the object per reference descriptor, so only the first
		// call queries. checkLocalObjects has no effect here. A null result is stored too, which
		// causes a fresh query on the next call.
		List referencingObjects = object.getForeignReference(referenceDescriptor);

		if (referencingObjects == null) {
			referencingObjects = referenceDescriptor.getLinkingObjects(structureCopy, structureCopy.getConnection(), object, allObjects);
			object.setForeignReference(referenceDescriptor, referencingObjects);
		}
		return referencingObjects;
	}

	/**
	 * Resolve objects from the given object, following the given chain of references.
	 * @param structureCopy structure copy
	 * @param object object to start with
	 * @param referenceDescriptor array of references to resolve
	 * @param foreignRef flags on whether the appropriate reference is foreign or not
	 * @param allObjects Map : allObjects#ObjectKey -> DBObject
	 * @param checkLocalObjects true, if local objects should be checked
	 * @param getObjectLinks true, if object links should be checked
	 * @return list of resolved objects
	 */
	protected List resolve(StructureCopy structureCopy, DBObject object, ReferenceDescriptor[] referenceDescriptor, boolean[] foreignRef, Map allObjects, boolean checkLocalObjects, boolean getObjectLinks)
			throws StructureCopyException {
		// Both arrays must be present and have equal length, one flag per reference.
		if (referenceDescriptor == null || foreignRef == null) {
			throw new StructureCopyException("Cannot resolve with no reference given");
		} else if (referenceDescriptor.length != foreignRef.length) {
			throw new StructureCopyException("Must give the foreignRef flag for all given references");
		}
		return resolve(structureCopy, object, referenceDescriptor, foreignRef, allObjects, checkLocalObjects, getObjectLinks, 0);
	}

	/**
	 * Recursively resolve the reference at position refCounter and all following references.
	 */
	private List resolve(StructureCopy structureCopy, DBObject object, ReferenceDescriptor[] referenceDescriptor, boolean[] foreignRef, Map allObjects, boolean checkLocalObjects, boolean getObjectLinks,
			int refCounter) throws StructureCopyException {
		List objects = null;

		// With the foreign flag set, this step collects every object linking to the current one.
		// Otherwise it follows the current object's link column to at most one object.
		if (foreignRef[refCounter]) {
			objects = getReferencingObjects(structureCopy, object, referenceDescriptor[refCounter], allObjects, checkLocalObjects);
		} else {
			DBObject refObject = getReferencedObject(structureCopy, object, referenceDescriptor[refCounter], allObjects, checkLocalObjects, getObjectLinks);
			if (refObject != null) {
				objects = Collections.singletonList(refObject);
			} else {
				objects = Collections.EMPTY_LIST;
			}
		}
		refCounter++;
		// The chain stops early once a step yields no objects. Otherwise each object is resolved
		// through the remaining references and the results are concatenated. Example: the first
		// reference yields three objects and each of those yields two through the second, giving
		// six, duplicates included.
		if (refCounter < referenceDescriptor.length && !objects.isEmpty()) {
			// search for each object
			List tempObjects = new Vector();

			for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
				DBObject object2 = (DBObject) iterator.next();

				tempObjects.addAll(resolve(structureCopy, object2, referenceDescriptor, foreignRef, allObjects, checkLocalObjects, getObjectLinks, refCounter));
			}

			objects = tempObjects;
		}
		return objects;
	}

	/**
	 * Get the local id for an object with the given global id, using the global id - local id mapping of the given table.
	 * @param structureCopy structure copy
	 * @param table table where the local object is to be found
	 * @param globalId global id
	 * @return the local id iff this object was stored there before, null otherwise to indicate that there is no local copy.
	 * @throws StructureCopyException if anything goes wrong
	 */
	protected Object getLocalId(StructureCopy structureCopy, Table table, GlobalId globalId) throws StructureCopyException {
		Connection conn = structureCopy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = conn.prepareStatement("select * from mappedglobalid where globalprefix = ? and globalid = ?");
			st.setObject(1, globalId.getGlobalPrefix());
			st.setObject(2, globalId.getGlobalId());
			res = st.executeQuery();
			// The lookup goes by prefix and id alone. A mapping stored under another table name is
			// therefore reported as an error rather than skipped.
			if (!res.next()) {
				return null;
			} else if (!table.getName().equals(res.getString("tablename"))) {
				throw new StructureCopyException("Error while handling object {" + globalId + "}: found a local copy from another table {" + res.getString("tablename") + "} - expected: {" + table.getName()
						+ "}");
			} else {
				Object localid1 = res.getObject("localid");
				Object localid2 = res.getObject("localid2");

				// interpret as null if id is 0
				if (ObjectTransformer.getInt(localid1, 0) == 0) {
					return null;
				} else {
					// When a second local id exists, the result is a two-part MultiReferenceKey in
					// the order (localid, localid2). getGlobalId reads the parts back in that same
					// order.
					return localid2 != null ? new Table.MultiReferenceKey(new Object[] { localid1, localid2 }) : localid1;
				}
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while handling object {" + globalId + "}", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	public static class GlobalId implements Serializable {
		/**
		 * A map storing all the global prefixes
		 */
		public final static Map GLOBALPREFIX = new HashMap();

		private static final long serialVersionUID = -5869364562341076489L;

		protected String globalPrefix;

		protected Integer globalId;

		/**
		 * Create a global id out of the given string
		 * @param globalId string to create the global id from.
		 */
		public GlobalId(String globalId) {
			// The string must have the form "prefix.id" and is split at the first dot, so "A.12"
			// gives prefix "A" and id 12. Without a dot, indexOf returns -1 and substring throws
			// StringIndexOutOfBoundsException. toString writes the same form.
			this(globalId.substring(0, globalId.indexOf('.')), ObjectTransformer.getInteger(globalId.substring(globalId.indexOf('.') + 1), null));
		}

		/**
		 * Create the global id of an object of the object model
		 * @param object object
		 * @throws NodeException when the object's global id cannot be read
		 */
		public GlobalId(NodeObject object) throws NodeException {
			this(object.getGlobalId());
		}

		/**
		 * Create the global id from a global id of the object model
		 * @param globalId global id
		 */
		public GlobalId(NodeObject.GlobalId globalId) {
			this(globalId.getGlobalPrefix(), globalId.getGlobalId());
		}

		/**
		 * Create an instance by giving the single parts of the global id
		 * @param globalPrefix global prefix
		 * @param globalId global id
		 */
		public GlobalId(String globalPrefix, int globalId) {
			this(globalPrefix, new Integer(globalId));
		}

		/**
		 * Create an instance by giving the single parts of the global id
		 * @param globalPrefix global prefix
		 * @param globalId global id
		 */
		public GlobalId(String globalPrefix, Integer globalId) {
			// The prefix is replaced by the shared instance from GLOBALPREFIX, so every GlobalId
			// with an equal prefix holds the same String object.
			this.globalPrefix = getUniqueGlobalPrefix(globalPrefix);
			this.globalId = globalId;
		}

		/**
		 * get the global id
		 * @return the global id without global prefix
		 */
		public Integer getGlobalId() {
			return this.globalId;
		}

		/**
		 * get the global prefix
		 * @return the global prefix
		 */
		public String getGlobalPrefix() {
			return this.globalPrefix;
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#toString()
		 */
		public String toString() {
			StringBuffer buffer = new StringBuffer();

			buffer.append(this.globalPrefix).append(".").append(this.globalId);
			return buffer.toString();
		}

		/**
		 * Compares objects with this GlobalId. Considers other GlobalIds only
		 * (non-Javadoc)
		 * @see java.lang.Object#equals(java.lang.Object)
		 */
		public boolean equals(Object obj) {
			// Equality compares prefix and id by value, not by the shared prefix instance. Any
			// object that is not a GlobalId, including null, is unequal.
			if (obj instanceof GlobalId) {
				// do not compare the objects directly - just compare the prefix and id (only necessary if GLOBALPREFIX is not used)
				GlobalId globalId = (GlobalId) obj;

				return globalId.getGlobalPrefix().equals(getGlobalPrefix()) && globalId.getGlobalId().equals(getGlobalId());
			} else {
				return false;
			}
		}

		/*
		 * (non-Javadoc)
		 * @see java.lang.Object#hashCode()
		 */
		public int hashCode() {
			// This agrees with equals, because equal prefix strings and equal ids always give the
			// same sum.
			return this.globalId.hashCode() + this.globalPrefix.hashCode();
		}

		/**
		 * Get the instance of the given globalPrefix that is shared in this virtual machine
		 * @param globalPrefix the prefix you need
		 * @return the shared instance of the prefix (created and registered if not yet existing)
		 */
		public static final String getUniqueGlobalPrefix(String globalPrefix) {
			// GLOBALPREFIX maps each prefix to itself. Entries are added here and never removed.
			String uniqueGlobalPrefix = (String) GLOBALPREFIX.get(globalPrefix);

			if (uniqueGlobalPrefix == null) {
				// create a new string out of the prefix, so we are sure not to touch the original string
				uniqueGlobalPrefix = new String(globalPrefix);
				GLOBALPREFIX.put(uniqueGlobalPrefix, uniqueGlobalPrefix);
			}
			return uniqueGlobalPrefix;
		}
	}

	/**
	 * Get the object as GlobalId. Depending on the content, this will return an instance of GlobalId, or null
	 * @param object object
	 * @return GlobalId instance
	 */
	protected GlobalId getAsGlobalId(Object object) {
		// An ObjectKey is unwrapped to its id. Any other non-null value goes through its string
		// form, which must be "prefix.id".
		if (object instanceof GlobalId) {
			return (GlobalId) object;
		} else if (object instanceof StructureCopy.ObjectKey) {
			return getAsGlobalId(((StructureCopy.ObjectKey) object).getId());
		} else if (object != null) {
			return new GlobalId(object.toString());
		} else {
			return null;
		}
	}

	public void setRootWorkPhase(IWorkPhase phase) {
		this.rootWorkPhase = phase;
		// This must run before beginCopyObjects. Otherwise copyWorkPhase stays null and both begin
		// and finish do nothing. Only the copy phase gets an explicit weight, 3.
		this.objectStructureWorkPhase = phase.createSubPhase(OBJECTSTRUCTURE_PHASE, getGetObjectStructureWorkPhaseName());
		this.copyWorkPhase = phase.createSubPhase(COPYOBJECTS_PHASE, getCopyObjectsWorkPhaseName());
		copyWorkPhase.setWeight(3);
	}

	/**
	 * Get the name for the work phase used to create the object structure
	 * @return name of the work phase
	 */
	protected abstract String getGetObjectStructureWorkPhaseName();

	/**
	 * Get the name for the work phase used to copy the objects
	 * @return name of the work phase
	 */
	protected abstract String getCopyObjectsWorkPhaseName();

	public void beginCopyObjects(StructureCopy structureCopy, Map allObjects) throws StructureCopyException {
		if (copyWorkPhase != null) {
			// Work is added before begin, at two units per handled object: 50 objects give 100
			// units. numberOfHandledObjects has to be final by this point.
			copyWorkPhase.addWork(this.numberOfHandledObjects * 2);

			copyWorkPhase.begin();
			logBeginOfWorkphase(copyWorkPhase);
		}
	}

	public void finishCopyObjects(StructureCopy structureCopy, Map allObjects) throws StructureCopyException {
		if (copyWorkPhase != null) {
			copyWorkPhase.done();
			logEndOfWorkphase(copyWorkPhase);
		}
	}

	public void postCommit(StructureCopy structureCopy) {}

	/**
	 * Get the global id for the object with given table and local id. Assigns a new global id with the given global prefix if the object has currently no global id
	 * (and stores it in the database).
	 * @param structureCopy needed to handle the connection
	 * @param table table, where the object is expected
	 * @param localId local id of the object
	 * @param globalPrefix Prefix to use for this object, if a new global id is created
	 * @return global id
	 * @throws StructureCopyException when stuff goes wrong
	 */
	protected static GlobalId getGlobalId(StructureCopy structureCopy, Table table, Object localId, String globalPrefix) throws StructureCopyException {
		return getGlobalId(structureCopy, table, localId, globalPrefix, true);
	}

	/**
	 * Get the global id for the object with given table and local id. If requested, assigns a new global id with the given global prefix if the object has currently no
	 * global id (and stores it in the database).
	 * @param structureCopy needed to handle the connection
	 * @param table table, where the object is expected
	 * @param localId local id of the object
	 * @param globalPrefix Prefix to use for this object, if a new global id is created
	 * @param create if true and the object has no global id yet, a new global id is generated and returned
	 * @return global id or null if the object has none and create is false
	 * @throws StructureCopyException when stuff goes wrong
	 */
	protected static GlobalId getGlobalId(StructureCopy structureCopy, Table table, Object localId, String globalPrefix, boolean create) throws StructureCopyException {
		Connection connection = structureCopy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;
		Object loc1 = null;
		Object loc2 = null;

		if (localId instanceof Table.MultiReferenceKey) {
			Object[] references = ((Table.MultiReferenceKey) localId).getReferences();

			// Only the first two parts of a MultiReferenceKey are used, in both the lookup and the
			// insert. An empty key leaves loc1 null, and any parts after the second are ignored.
			if (references.length >= 1) {
				loc1 = references[0];
			}
			if (references.length >= 2) {
				loc2 = references[1];
			}
		} else {
			loc1 = localId;
		}
		try {
			if (loc2 == null) {
				// A missing second local id has to be matched with "is null". The condition
				// "localid2 = ?" bound to null never matches a row in SQL, so the mapping of a
				// single-column key would never be found.
				st = connection.prepareStatement("select globalprefix, globalid from mappedglobalid where tablename = ? and localid = ? and localid2 is null");
				st.setString(1, table.getName());
				st.setObject(2, loc1);
			} else {
				st = connection.prepareStatement("select globalprefix, globalid from mappedglobalid where tablename = ? and localid = ? and localid2 = ?");
				st.setString(1, table.getName());
				st.setObject(2, loc1);
				st.setObject(3, loc2);
			}
			res = st.executeQuery();
			GlobalId globalId = null;

			// An existing mapping wins over the given globalPrefix. The prefix is used only when a
			// new id has to be created.
			if (res.next()) {
				globalId = new GlobalId(res.getString("globalprefix"), res.getInt("globalid"));
			} else if (create) {
				// generate a new global id and save it in mappedglobalid table
				globalId = generateNewGlobalId(structureCopy, globalPrefix);
				// The select's result set and statement are closed and nulled before the variable
				// is reused for the insert. The finally block then closes only the insert
				// statement, and nothing is closed twice.
				DB.close(res);
				res = null;
				DB.close(st);
				st = null;
				st = connection.prepareStatement("insert into mappedglobalid (globalprefix, globalid, localid, localid2, tablename) values (?, ?, ?, ?, ?)");
				st.setString(1, globalId.getGlobalPrefix());
				st.setObject(2, globalId.getGlobalId());
				st.setObject(3, loc1);
				st.setObject(4, loc2);
				st.setObject(5, table.getName());
				st.executeUpdate();
			}
			return globalId;
		} catch (Exception e) {
			throw new StructureCopyException("Error while getting globalId of object", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	/**
	 * Generate a new global id by calling the database function generateMappedGlobalId.
	 * @param structureCopy needed to handle the connection
	 * @param globalPrefix global prefix of this id. It is not used by the function, but set into the instance of GlobalId created
	 * @return new global id
	 * @throws StructureCopyException if an error occured while generating the new id
	 */
	public static GlobalId generateNewGlobalId(StructureCopy structureCopy, String globalPrefix) throws StructureCopyException {
		Connection connection = structureCopy.getConnection();

		return generateNewGlobalId(connection, globalPrefix);
	}

	/**
	 * @param connection database connection
	 * @param globalPrefix global prefix
	 * @return an id
	 * @throws StructureCopyException if an error occured while generating the new id
	 */
	public static GlobalId generateNewGlobalId(Connection connection, String globalPrefix) throws StructureCopyException {
		Statement st = null;
		ResultSet res = null;

		try {
			st = connection.createStatement();
			// The database function supplies only the number; the prefix is attached here and is
			// not stored by this call. Only the first column of the first row is read.
			res = st.executeQuery("select generateMappedGlobalId()");
			if (res.next()) {
				return new GlobalId(globalPrefix, res.getInt(1));
			} else {
				throw new StructureCopyException("Could not generate a new global id");
			}
		} catch (SQLException e) {
			throw new StructureCopyException("Error while generating a global id", e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	/**
	 * Check whether the reference is part of the pathtoparent setting of the relevant table.
	 * @param structureCopy
	 * @param referenceDescriptor containing all the necessary information
	 * @param object the DBObject in question
	 * @param foreignReference is it a foreign reference or not
	 * @return true if the reference is part of the path to the parent object
	 * @throws StructureCopyException when stuff goes wrong
	 */
	protected boolean isReferencePathToMainObject(StructureCopy structureCopy, ReferenceDescriptor referenceDescriptor, DBObject object, boolean foreignReference) throws StructureCopyException {
		String[] pathParts = null;
		String referenceName = null;

		// Both branches look for the same entry, from opposite sides. For a foreign reference, the
		// table holding the link column lists it in its own pathtoparent as the bare column name.
		// For a direct reference, the target table lists it as "sourceTableId.linkColumn". These
		// are the same two forms findMainParentObjects parses.
		if (foreignReference) {
			Table sourceTable = referenceDescriptor.getSourceTable();
			String pathToParent = sourceTable.getProperty("pathtoparent");

			if (StringUtils.isEmpty(pathToParent)) {
				// pathtp parent not set -->> not under the object
				return false;
			}
			pathParts = pathToParent.split(",");
			referenceName = referenceDescriptor.getLinkColumn();
		} else {
			Table targetTable = referenceDescriptor.getTargetTable(structureCopy, object);
			Table sourceTable = referenceDescriptor.getSourceTable();

			if (targetTable == null) {
				return false;
			}
			String pathToParent = targetTable.getProperty("pathtoparent");

			if (StringUtils.isEmpty(pathToParent)) {
				// pathtp parent not set -->> not under the object
				return false;
			}
			pathParts = pathToParent.split(",");
			referenceName = new StringBuffer().append(sourceTable.getId()).append(".").append(referenceDescriptor.getLinkColumn()).toString();
		}

		// now check whether referenceName appears in any of the pathtoparent parts
		for (int i = 0; i < pathParts.length; i++) {
			if (pathParts[i].trim().equals(referenceName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Get the latest udate in the dependencies of this object - loop recursively over all references that are part of a path to the parent object.
	 * @param structureCopy
	 * @param object the base object which dependencies are checked
	 * @param allObjects all objects map
	 * @param depth depth of the recursion
	 * @return the latest udate found
	 * @throws StructureCopyException when stuff goes wrong
	 */
	protected int getLatestUdate(StructureCopy structureCopy, DBObject object, Map allObjects, int depth) throws StructureCopyException {
		// -1 is returned for a null object, and also when no udate row exists. Any real udate
		// found along the path therefore wins the max comparison.
		if (object == null) {
			return -1;
		}

		Connection conn = structureCopy.getConnection();
		PreparedStatement stmt = null;
		ResultSet res = null;
		int udate = -1;

		try {
			stmt = conn.prepareStatement("SELECT udate FROM udate WHERE o_id = ? AND tablename = ?");
			stmt.setObject(1, object.getOriginalId());
			stmt.setObject(2, object.getSourceTable().getName());
			res = stmt.executeQuery();
			if (res.next()) {
				udate = res.getInt(1);
			}
		} catch (SQLException e) {
			throw new StructureCopyException(e);
		} finally {
			DB.close(stmt);
			DB.close(res);
		}
		// Only references lying on a path to the parent are followed: upwards through direct
		// references and downwards through foreign ones, with local objects checked. The result is
		// the maximum over the object and everything reached this way.
		if (object.getSourceTable().isSetReferences()) {
			JAXBreferenceType[] references = object.getSourceTable().getReferences().getRef();
			for (int i = 0; i < references.length; i++) {
				Reference ref = (Reference) references[i];
				ReferenceDescriptor referenceDescriptor = ref.getReferenceDescriptor(structureCopy.getConnection());

				if (isReferencePathToMainObject(structureCopy, referenceDescriptor, object, false)) {
					int newudate = getLatestUdate(structureCopy, getReferencedObject(structureCopy, object, referenceDescriptor, allObjects, true, true), allObjects, depth + 1);
					if (newudate > udate) {
						udate = newudate;
					}
				}
			}
		}
		List foreignReferences = object.getSourceTable().getDeepCopyForeignReferences();
		for (Iterator i = foreignReferences.iterator(); i.hasNext();) {
			Reference ref = (Reference) i.next();
			ReferenceDescriptor referenceDescriptor = ref.getReferenceDescriptor(structureCopy.getConnection());

			if (isReferencePathToMainObject(structureCopy, referenceDescriptor, object, true)) {
				List objs = getReferencingObjects(structureCopy, object, referenceDescriptor, allObjects, true);

				for (Iterator j = objs.iterator(); j.hasNext();) {
					DBObject obj = (DBObject) j.next();
					int newudate = getLatestUdate(structureCopy, obj, allObjects, depth + 1);

					if (newudate > udate) {
						udate = newudate;
					}
				}
			}
		}
		return udate;
	}

	/**
	 * Check whether objects of the given table should be checked for exclusion
	 * @param table table
	 * @return true when excludes shall be checked
	 */
	protected boolean checkExcludedObjects(Table table) {
		// A missing property defaults to false.
		return ObjectTransformer.getBoolean(table.getProperty("checkexcluded"), false);
	}

	/**
	 * Write a logentry for the beginning of the given workphase
	 * @param workPhase workphase
	 */
	protected void logBeginOfWorkphase(IWorkPhase workPhase) {
		if (logger.isInfoEnabled()) {
			logger.info("begin workphase " + workPhase.getName() + " with " + workPhase.getWork() + " units of work");
		}
	}

	/**
	 * Write a logentry for the end of the given workphase
	 * @param workPhase workphase
	 */
	protected void logEndOfWorkphase(IWorkPhase workPhase) {
		if (logger.isInfoEnabled()) {
			logger.info("end workphase " + workPhase.getName() + " with " + workPhase.getDoneWork() + " of total " + workPhase.getWork() + " units of work done");
		}
	}

}
