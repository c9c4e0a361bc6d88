package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagContainer;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.LocalizableNodeObject;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.etc.Feature;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base class for all objects to import
 */
public abstract class ImportObject<T extends NodeObject> {
	/**
	 * Map holding the annotated fields for the classes
	 */
	protected static Map<Class<?>, Map<String, Field>> fieldMap = new HashMap<Class<?>, Map<String,Field>>();

	/**
	 * Utility method to get the map of referenceName to associated field for the given class
	 * @param clazz class
	 * @return map of reference to field
	 */
	protected static Map<String, Field> getFieldMap(Class<?> clazz) {
		Map<String, Field> fieldMap = new HashMap<String, Field>();

		Field[] fields = clazz.getDeclaredFields();

		for (Field field : fields) {
			ImportReference importReference = field.getAnnotation(ImportReference.class);

			if (importReference != null) {
				fieldMap.put(importReference.value(), field);
			}
		}

		Class<?> superclass = clazz.getSuperclass();

		if (superclass != null) {
			fieldMap.putAll(getFieldMap(superclass));
		}
		return fieldMap;
	}

	/**
	 * true for objects marked as excluded (not to be imported)
	 */
	protected boolean excluded = false;

	/**
	 * true for objects marked as deleted (should be deleted on the client, too)
	 */
	protected boolean deleted = false;

	/**
	 * true for objects marked as internal (actions performed on them do not need to be logged, use e.g. for dynamically created objects)
	 */
	protected boolean internal = false;

	/**
	 * udate of the object
	 */
	protected int udate;

	/**
	 * name of the object
	 */
	protected String name;

	/**
	 * global id of the object
	 */
	protected GlobalId globalId;

	/**
	 * id of the bundle importobject
	 */
	protected int bundleImportObjectId;

	/**
	 * date of last import
	 */
	protected Integer lastImportDate;

	/**
	 * true if the object has changed
	 */
	protected boolean changed = true;

	/**
	 * Create empty instance
	 */
	protected ImportObject() {
		fieldMap.put(getClass(), getFieldMap(getClass()));
	}

	/**
	 * Get the udate of the object
	 * @return udate
	 */
	public int getUdate() {
		return udate;
	}

	/**
	 * Get the global id of the object
	 * @return global id
	 */
	public GlobalId getGlobalId() {
		return globalId;
	}

	/**
	 * Get the bundleimportobject id
	 * @return bundleimportobject id
	 */
	public int getBundleImportObjectId() {
		return bundleImportObjectId;
	}

	/**
	 * Get the number of different objects (including) this objects to import when this objects is imported
	 * @param theImport import
	 * @return number of objects
	 */
	public abstract int getNumObjects(Import theImport) throws NodeException;

	/**
	 * Get the ttype of this object
	 * @return ttype
	 */
	public abstract int getTType();

	/**
	 * Test whether the object is excluded.
	 * Objects checked as excluded are not considered for import
	 * @return true if the object is excluded
	 */
	public boolean isExcluded() {
		return excluded;
	}

	/**
	 * Test whether the object is deleted
	 * Objects maked as deleted should be deleted on the client, regardless of the existence or changes on the server
	 * @return true if the object is deleted
	 */
	public boolean isDeleted() {
		return deleted;
	}

	/**
	 * Test whether the object is marked as internal.
	 * Performing actions on such objects is not logged to the bundle import log table.
	 * This is useful for dynamically created objects
	 * @return true if the object is marked as internal
	 */
	public boolean isInternal() {
		return internal;
	}

	/**
	 * Get the name of the object
	 * @return name of the object
	 */
	public String getName() {
		return name;
	}

	/**
	 * Get the timestamp of the last import for this object
	 * @return timestamp of the last import
	 */
	public int getLastImportDate() {
		return lastImportDate != null ? lastImportDate : -1;
	}

	/**
	 * Check whether the lastImportDate is set
	 * @return true if set
	 */
	public boolean isLastImportDateSet() {
		return lastImportDate != null;
	}

	/**
	 * Check whether the object has changed (since the import was analyzed)
	 * @return true if the object has changed since, false if not
	 */
	public boolean isChanged() {
		return changed;
	}

	/**
	 * Set the udate for this object
	 * @param udate
	 */
	public void setUdate(int udate) {
		this.udate = udate;
	}

	/**
	 * Set the global id for this object
	 * @param globalId
	 */
	public void setGlobalId(GlobalId globalId) {
		this.globalId = globalId;
	}

	/**
	 * set the excluded flag
	 * @param excluded
	 */
	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}

	/**
	 * Set the deleted flag
	 * @param deleted
	 */
	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	/**
	 * Set the internal flag
	 * @param internal
	 */
	public void setInternal(boolean internal) {
		this.internal = internal;
	}

	/**
	 * Set the name for this object
	 * @param name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Set the id of the bundleimportobject
	 * @param bundleImportObjectId id
	 */
	public void setBundleImportObjectId(int bundleImportObjectId) {
		this.bundleImportObjectId = bundleImportObjectId;
	}

	/**
	 * Set the timestamp of the last import
	 * @param lastImportDate timestamp
	 */
	public void setLastImportDate(int lastImportDate) {
		this.lastImportDate = lastImportDate;
	}

	/**
	 * Set the changed flag
	 * @param changed true if this object has changed, false if not
	 */
	public void setChanged(boolean changed) {
		this.changed = changed;
	}

	/**
	 * Get the field representing the reference with the given name
	 * @param referenceName name of the reference
	 * @return field or null if not found
	 */
	protected Field getField(String referenceName) {
		return fieldMap.get(getClass()).get(referenceName);
	}

	/**
	 * Set the given reference to the associated field
	 * @param ref reference
	 * @throws NodeException
	 */
	public void addReference(Reference ref) throws NodeException {
		Field field = getField(ref.getName());

		if (field != null) {
			try {
				field.set(this, ref);
			} catch (Exception e) {
				throw new NodeException("Error while setting reference " + ref.getName(), e);
			}
		} else {
			throw new NodeException("Error while setting reference " + ref.getName() + ": Could not find appropriate field");
		}
	}

	/**
	 * Get the reference with the given name
	 * @param name name of the reference
	 * @return reference or null
	 * @throws NodeException
	 */
	public Reference getReference(String name) throws NodeException {
		Field field = getField(name);

		if (field == null) {
			throw new NodeException("Error while getting reference, did not find a reference called " + name);
		}

		try {
			return (Reference) field.get(this);
		} catch (Exception e) {
			throw new NodeException("Error while getting reference " + name, e);
		}
	}

	/**
	 * Test whether this ImportObject references the given importobject via given reference
	 * @param obj import object
	 * @param name name of the reference
	 * @return true iff this objects references it
	 * @throws NodeException
	 */
	public boolean references(ImportObject<? extends NodeObject> obj, String name) throws NodeException {
		if (obj == null) {
			return false;
		}

		Field field = getField(name);

		if (field == null) {
			throw new NodeException("Error while checking for foreign reference, did not find a reference called " + name);
		}

		try {
			Reference ref = (Reference) field.get(this);

			if (ref == null) {
				return false;
			} else {
				return obj.getGlobalId().equals(ref.getGlobalId());
			}
		} catch (Exception e) {
			throw new NodeException("Error while checking for foreign reference", e);
		}
	}

	/**
	 * Get the local object (if any) for this object
	 * @return local object or null, if no appropriate local object exists
	 * @throws NodeException
	 */
	public T getLocalObject() throws NodeException {
		NodeObject localObject = globalId.getObject();

		return (T) localObject;
	}

	/**
	 * Check for import conflicts when importing this object
	 * @param theImport import
	 * @throws NodeException
	 */
	public void checkImportConflicts(Import theImport) throws NodeException {
	}

	/**
	 * Determine the import folder for this object
	 * @param theImport import
	 * @param defaultFolder default folder (or null)
	 * @return import folder for this object, or null if not applicable
	 * @throws MissingImportfolderException
	 * @throws NodeException
	 */
	public Folder getImportFolder(Import theImport, Folder defaultFolder) throws MissingImportfolderException, NodeException {
		return null;
	}

	/**
	 * Find all objects relevant and if no further conflicts are encountered, imported
	 * For example, import a testconstruct with objectproperty and that objectproperty is
	 * imported as well.
	 * 
	 * @param theImport import
	 * @return list of all main objects that are relevant for the import of this object
	 * @throws NodeException 
	 */
	public abstract List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException;

	/**
	 * Utility method to find the import folder.
	 * This method works with the given folderRef reference, that is thought to reference the folder to import the object into.
	 * If that object is found in the reference list, that folder is returned.
	 * If that object is not found in the reference list, it is checked whether the object will be imported. If yes, the
	 * respective ImportObject is asked for the import folder.
	 * If reference list and import lists do not give a folder, the given default folder (if it is not null) is returned. If
	 * that is null, the base folder is returned.
	 * @param theImport import
	 * @param folderRef reference to the import folder
	 * @param defaultFolder default folder (or null)
	 * @return the import folder
	 * @throws MissingImportfolderException
	 * @throws NodeException
	 */
	protected Folder getImportFolder(Import theImport, Reference folderRef, Folder defaultFolder) throws MissingImportfolderException, NodeException {
		if (folderRef == null) {
			return null;
		}

		Folder localFolder = theImport.getReferencedObject(Folder.class, folderRef.getGlobalId());

		if (localFolder != null) {
			return localFolder;
		}

		ImportObject<Folder> importedFolder = theImport.getImportHandler(folderRef.getTable()).getImportObject(theImport, Folder.class, folderRef.getGlobalId(), false);

		if (importedFolder != null && !importedFolder.isExcluded()) {
			return importedFolder.getImportFolder(theImport, defaultFolder);
		}

		if (defaultFolder != null) {
			return defaultFolder;
		}

		return theImport.getFolder();
	}

	/**
	 * Utility method to retrieve the import object for the first non-null reference in the list.
	 * If no valid import object could be found, the parameter errorIfNull decides on what should happen:
	 * If errorIfNull is set to true, an exception is thrown.
	 * If errorIfNull is set to false, null is returned.
	 * @param theImport import
	 * @param errorIfNull
	 * @param refs list of references
	 * @return import object
	 * @throws NodeException
	 */
	protected ImportObject<NodeObject> getReferencedImportObject(Import theImport, boolean errorIfNull, Reference... refs) throws NodeException {
		for (Reference ref : refs) {
			if (ref != null) {
				ImportHandler importHandler = theImport.getImportHandler(ref.getTable());
				ImportObject<NodeObject> importedObject = importHandler.getImportObject(theImport, NodeObject.class, ref.getGlobalId(), false);
				if (importedObject != null) {
					return importedObject;
				}
			}
		}
		if (errorIfNull) {
			throw new NodeException("Could not find a single referenced object for " + getGlobalId());
		}

		return null;
	}

	/**
	 * Get map of table name => (GlobalId => ExportObject)
	 * @param theImport import
	 * @param tableName table name of the imported object
	 * @return map
	 * @throws NodeException
	 */
	@SuppressWarnings("resource")
	protected Map<String, Map<GlobalId, ExportObject>> getExportObjectMap(AbstractImportExport theImport, String tableName) throws NodeException {
		File binaryFile = new File(new File(theImport.getWorkPath(), tableName), getGlobalId().toString());

		if (!binaryFile.exists()) {
			throw new NodeException("Error while importing " + getGlobalId() + ", could not find binary file " + binaryFile.getAbsolutePath());
		}

		ObjectInputStream in = null;
		FileInputStream fileIn = null;
		Map<String, Map<GlobalId, ExportObject>> objectMap = new HashMap<String, Map<GlobalId,ExportObject>>();

		try {
			fileIn = new FileInputStream(binaryFile);
			in = new Import.ExportObjectInputStream(fileIn);
			try {
				while (true) {
					Object inObject = in.readUnshared();

					if (!(inObject instanceof ExportObject)) {
						throw new NodeException("Error while importing " + getGlobalId() + " unexpected object found");
					}

					ExportObject exportObject = (ExportObject) inObject;
					Map<GlobalId, ExportObject> tableMap = objectMap.get(exportObject.getTableName());
					if (tableMap == null) {
						tableMap = new HashMap<NodeObject.GlobalId, ExportObject>();
						objectMap.put(exportObject.getTableName(), tableMap);
					}
					tableMap.put(new GlobalId(exportObject.getGlobalId().toString()), exportObject);
				}
			} catch (EOFException e) {
				// reaching the end of the file is just what we needed
			}
		} catch (Exception e) {
			throw new NodeException ("Error while importing " + getGlobalId(), e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {}
			} else if (fileIn != null) {
				try {
					fileIn.close();
				} catch (IOException e) {}
			}
		}
		return objectMap;
	}

	/**
	 * Import the object
	 * @param theImport import
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @throws NodeException
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
	}

	/**
	 * Import the given database node object, using the given export object map and create an imported db node object
	 * @param theImport import
	 * @param objectMap map containing export objects
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @return imported database node object
	 * @throws NodeException
	 */
	protected T getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		throw new NodeException("Implement me!");
	}

	/**
	 * Get the list of import objects for dicentries for given reference
	 * @param theImport import
	 * @param ref reference
	 * @return list of import objects
	 * @throws NodeException
	 */
	protected List<ImportObject<NodeObject>> getDicEntries(Import theImport, Reference ref) throws NodeException {
		if (ref == null) {
			return Collections.emptyList();
		}

		if (!"outputuser".equals(ref.getTable())) {
			throw new NodeException("Error while getting dicentries, reference table " + ref.getTable() + " is wrong");
		}

		ImportHandler outputUserHandler = theImport.getImportHandler("outputuser");
		ImportHandler dicUserHandler = theImport.getImportHandler("dicuser");

		ImportObject<NodeObject> outputUser = outputUserHandler.getImportObject(theImport, NodeObject.class, ref.getGlobalId(), true);
		return dicUserHandler.getReferencingObjects(theImport, NodeObject.class, outputUser, "output_id");
	}

	/**
	 * Import the object tags from the given exportobject tags, to the given destination
	 * @param theImport import
	 * @param objectMap map containing export objects
	 * @param container object tag container to get the tags imported from
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @throws NodeException
	 */
	protected void importObjectTags(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, ObjectTagContainer container, boolean copyObject) throws NodeException {
		ImportHandler tagHandler = theImport.getImportHandler("objtag");
		Map<String, ObjectTag> objectTags = container.getObjectTags();

		objectTags.clear();
		Map<GlobalId, ExportObject> map = objectMap.get("objtag");
		if (!ObjectTransformer.isEmpty(map)) {
			for (Map.Entry<GlobalId, ExportObject> entry : map.entrySet()) {
				ImportObject<ObjectTag> importObject = tagHandler.getImportObject(theImport, ObjectTag.class, entry.getKey(), true);
				ObjectTag importedObjectTag = importObject.getObjectToImport(theImport, objectMap, copyObject);
				objectTags.put(importedObjectTag.getName(), importedObjectTag);
			}
		}
	}

	/**
	 * Check multichannelling conflicts for the object, that is supposed to be imported
	 * @param theImport import
	 * @param clazz class of the master object
	 * @return true if there is a conflict, false if not
	 * @throws NodeException
	 */
	protected boolean checkMultichannellingConflicts(Import theImport, Class<? extends NodeObject> clazz) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		Reference channel = getReference("channel");

		if (channel != null) {
			Node localChannel = null;

			if (!t.getNodeConfig().getDefaultPreferences().getFeature(Feature.MULTICHANNELLING.name().toLowerCase())) {
				theImport.addImportConflict(this, null, ImportConflictReason.mc_notsupported, false, null);
				return true;
			} else {
				localChannel = t.getObject(Node.class, channel.getGlobalId());
				if (localChannel == null) {
					// found a channel, but it does not exist on the node
					ImportHandler nodeHandler = theImport.getImportHandler("node");
					ImportObject<Node> importedNode = nodeHandler.getImportObject(theImport, Node.class, channel.getGlobalId(), false);
					if (importedNode == null) {
						theImport.addImportConflict(this, null, ImportConflictReason.channelmissing, false, null);
						return true;
					}
				}
			}

			Reference master = getReference("master");
			if (master != null) {
				LocalizableNodeObject<? extends NodeObject> localMaster = (LocalizableNodeObject<? extends NodeObject>) t.getObject(clazz, master.getGlobalId());

				if (localMaster == null) {
					// found a master, but it does not exist on the node
					ImportHandler masterHandler = theImport.getImportHandler(getTType());
					ImportObject<? extends NodeObject> importedMaster = masterHandler.getImportObject(theImport, clazz, master.getGlobalId(), false);
					if (importedMaster == null) {
						theImport.addImportConflict(this, null, ImportConflictReason.mastermissing, false, null);
						return true;
					}
				} else if (localChannel != null) {
					// master already exists on the node, check whether the channelset variant already exists in the local channel
					// if yes, a conflict is added, but not reported via the return value
					Map<Object, Object> channelSet = localMaster.getChannelSet();
					if (channelSet.containsKey(localChannel.getId())) {
						NodeObject object = t.getObject(clazz, channelSet.get(localChannel.getId()));
						if (object != null && !object.getGlobalId().equals(getGlobalId())) {
							theImport.addImportConflict(this, object, ImportConflictReason.channelsetvariant, true, null);
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Handle multi channelling data of the import.
	 * This checks, whether the master/channel reference data can be converted to the local import data
	 * @param theImport import
	 * @param object imported object
	 * @throws NodeException
	 */
	protected void doMultichannellingImport(Import theImport, LocalizableNodeObject<? extends NodeObject> object) throws NodeException {
		Reference channel = getReference("channel");

		if (channel != null) {
			Node localChannel = theImport.getReferencedObject(Node.class, channel.getGlobalId());
			if (localChannel == null) {
				throw new NodeException("Error while importing " + getGlobalId() + ": referenced channel " + channel.getGlobalId() + " not found");
			}

			Reference master = getReference("master");
			if (master != null) {
				LocalizableNodeObject<? extends NodeObject> localMaster = (LocalizableNodeObject<? extends NodeObject>) theImport.getReferencedObject(object.getObjectInfo().getObjectClass(), master.getGlobalId());

				if (localMaster == null) {
					throw new NodeException("Error while importing " + getGlobalId() + ": referenced master " + master.getGlobalId() + " not found");
				}

				object.setChannelInfo(localChannel.getId(), localMaster.getChannelSetId(), true);
			} else {
				object.setChannelInfo(localChannel.getId(), object.getChannelSetId(), true);
			}
		} else if (object.isMaster() && object.getChannel() != null){
			object.modifyChannelId(0);
		}
	}

	/**
	 * Create the local object based on whether an original local object is provided or not and wether an new object instance shall created
	 * @param theImport import
	 * @param clazz Class of the object
	 * @param origLocalObject original localobject when an copy-on-write shall be performed
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @return local object
	 * @throws NodeException
	 */
	protected T createLocalObject(Import theImport, Class<T> clazz, T origLocalObject, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		T localObject = null;

		if (origLocalObject != null) {
			// found a local version of this object
			if (copyObject) {
				localObject = t.createObject(clazz);
			} else {
				localObject = t.getObject(clazz, origLocalObject.getId(), true);
			}
		} else {
			// object does not exist yet, create it
			localObject = t.createObject(clazz);
			if (!copyObject) {
				localObject.setGlobalId(getGlobalId());
			}
		}

		if (copyObject) {
			theImport.setCopyId(localObject, globalId);
		}

		return localObject;
	}

	/**
	 * Compare the other object to this object
	 * @param obj other object
	 * @return true iff obj is an import object with the same global id
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ImportObject) {
			return globalId.equals(((ImportObject<?>) obj).globalId);
		} else {
			return false;
		}
	}

	/**
	 * get hash code
	 * @return hash code (of the global id of this object)
	 */
	@Override
	public int hashCode() {
		return globalId.hashCode();
	}

	/**
	 * Get String representation of this object
	 */
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		try {
			Transaction t = TransactionManager.getCurrentTransaction();
			Class<? extends NodeObject> importedClass = t.getClass(getTType());
			buf.append(importedClass.getSimpleName()).append(" ");
		} catch (TransactionException e) {
		}
		buf.append(globalId);
		return buf.toString();
	}
}
