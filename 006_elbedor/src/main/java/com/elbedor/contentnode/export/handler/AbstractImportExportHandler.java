package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictBehavior;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportHandler;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.factory.object.FactoryDataRow;
import com.elbedor.contentnode.i18n.CNDictionary;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.LocalizableNodeObject;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.log.NodeLogger;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Base handler for the objects of one table and one TType, used for both export and import; T is
 * the import object type that addImportObject casts to.
 */
public abstract class AbstractImportExportHandler<T extends ImportObject<? extends NodeObject>> implements ExportHandler, ImportHandler {

	/**
	 * Class, that is handled
	 */
	protected Class<? extends NodeObject> handledClass;

	/**
	 * Name of the table where objects are stored
	 */
	protected String tableName;

	/**
	 * Name of the table that is used to identify this handler
	 */
	protected String tableId;

	/**
	 * TType of the object
	 */
	protected int ttype;

	/**
	 * Flag for main objects (that will be exported/imported in a bundle)
	 */
	protected boolean mainObject;

	/**
	 * logger
	 */
	protected NodeLogger logger;

	/**
	 * Create a new Instance
	 * @param tableName name of the table where the objects are stored (used as id for this handler)
	 * @param ttype TType of the objects
	 * @param mainObject true if the objects shall be exported/imported in bundles
	 */
	public AbstractImportExportHandler(String tableName, int ttype, boolean mainObject) {
		// The table name also serves as the handler id.
		this(tableName, tableName, ttype, mainObject);
	}

	/**
	 * Create a new Instance
	 * @param tableName name of the table where the objects are stored
	 * @param tableId id of the export handler (used to register it)
	 * @param ttype TType of the objects
	 * @param mainObject true if the objects shall be exported/imported in bundles
	 */
	public AbstractImportExportHandler(String tableName, String tableId, int ttype, boolean mainObject) {
		logger = NodeLogger.getNodeLogger(getClass());
		this.tableName = tableName;
		this.tableId = tableId;
		this.ttype = ttype;
		this.mainObject = mainObject;
	}

	public String getIdColumn() {
		return "id";
	}

	public String getTableName() {
		return tableName;
	}

	public String getTableId() {
		return tableId;
	}

	public int getTType() {
		return ttype;
	}

	/**
	 * The default -1 is the second value of the obj_type IN (?, ?) filters. Subclasses override it
	 * to include a second TType.
	 */
	public int getInheritedTType() {
		return -1;
	}

	public boolean isMainObject() {
		return mainObject;
	}

	/**
	 * Returns true only the first time an object is seen in this export under this table id, and
	 * records its id. Null objects, ids <= 0 and inherited localized objects are never handled. An
	 * object of the wrong class throws.
	 */
	public boolean doHandleOnce(Export export, NodeObject object) throws NodeException {
		if (object == null) {
			return false;
		}
		// assert that we can handle the object
		assertClass(object);

		int id = ObjectTransformer.getInt(object.getId(), -1);
		if (id <= 0) {
			return false;
		}
		// Inherited objects are skipped, so only the object they inherit from gets exported.
		if (object instanceof LocalizableNodeObject && ((LocalizableNodeObject) object).isInherited()) {
			return false;
		}
		List<Integer> handledObjects = export.getHandledObjects(getTableId());
		if (!handledObjects.contains(id)) {
			handledObjects.add(id);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * handledClass is resolved from the current transaction on first use and then kept for this
	 * handler instance. Null always throws, because isInstance(null) is false.
	 */
	public void assertClass(NodeObject object) throws NodeException {
		if (handledClass == null) {
			handledClass = TransactionManager.getCurrentTransaction().getClass(getTType());
		}
		if (!handledClass.isInstance(object)) {
			if (object == null) {
				throw new NodeException(getClass() + " can only handle instances of " + handledClass.getName()
						+ " but was called with null");
			} else {
				throw new NodeException(getClass() + " can only handle instances of " + handledClass.getName()
						+ " but was called with an instance of " + object.getClass().getName());
			}
		}
	}

	/**
	 * Removes the build's entries whose object no longer exists in this handler's table, found
	 * through the LEFT JOIN with a null id. Rows with obj_id 0 are never removed. Ids are
	 * collected first and then deleted in one mass statement.
	 */
	public void cleanContainedObjects(final AbstractImportExport export) throws NodeException {
		String tableName = getTableName();

		final List<Integer> removeIds = new Vector<Integer>();
		DBUtils.executeStatement("SELECT bco.id FROM bundlecontainedobject bco LEFT JOIN " + tableName
				+ " ON bco.obj_id = " + tableName + ".id WHERE bco.bundlebuild_id = ? AND bco.obj_type IN (?, ?) AND bco.obj_id != 0 AND "
				+ tableName + ".id IS NULL",
				new SQLExecutor() {

					public void prepareStatement(PreparedStatement stmt) throws SQLException {
						stmt.setInt(1, export.getBundleBuildId());
						stmt.setInt(2, getTType());
						stmt.setInt(3, getInheritedTType());
					}

					public void handleResultSet(ResultSet rs) throws SQLException ,NodeException {
						while (rs.next()) {
							removeIds.add(rs.getInt("id"));
						}
					}
				});

		DBUtils.executeMassStatement("DELETE FROM bundlecontainedobject WHERE id IN ", removeIds, 1, null);
	}

	/**
	 * Exports every object of this TType (or the inherited TType) that the build directly
	 * contains: not excluded, referrer_obj_id = 0. Objects are grouped by channel_id. Channel 0 is
	 * exported without a channel set. Every other channel is exported in the order given by
	 * export.sort, with the transaction switched to that channel.
	 */
	public void exportContainedObjects(Export export) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement pst = null;
		ResultSet res = null;
		Map<Integer, List<Integer>> objIdMap = new HashMap<Integer, List<Integer>>();

		try {
			pst = t.prepareStatement("SELECT * FROM bundlecontainedobject WHERE bundlebuild_id = ? AND obj_type IN (?, ?) AND excluded = ? AND referrer_obj_id = ?");
			pst.setInt(1, export.getBundleBuildId());
			pst.setInt(2, getTType());
			pst.setInt(3, getInheritedTType());
			pst.setInt(4, 0);
			pst.setInt(5, 0);
			res = pst.executeQuery();
			while (res.next()) {
				int channelId = res.getInt("channel_id");
				List<Integer> objIds = objIdMap.get(channelId);
				if (objIds == null) {
					objIds = new Vector<Integer>();
					objIdMap.put(channelId, objIds);
				}
				objIds.add(res.getInt("obj_id"));
			}
		} catch (SQLException e) {
			throw new NodeException("Error while resolving dependencies", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(pst);
		}

		if (objIdMap.containsKey(0)) {
			exportObjects(export, objIdMap.get(0), true);
		}
		List<Node> channels = new ArrayList<Node>(t.getObjects(Node.class, objIdMap.keySet()));
		export.sort(channels);
		for (Node channel : channels) {
			try {
				t.setChannel(channel.getId());
				exportObjects(export, objIdMap.get(channel.getId()), true);
			} finally {
				// Resets in finally so an exception in one channel does not leave the transaction
				// bound to that channel.
				t.resetChannel();
			}
		}
	}

	/**
	 * A contained-object entry is written only when exportObject reports the object as handled,
	 * the objects are included, and the export is not a dry run. Exceptions are rethrown with the
	 * object named.
	 */
	public void exportObjects(Export export, List<Integer> objIds, boolean included) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		List<? extends NodeObject> objects = t.getObjects(t.getClass(getTType()), objIds);

		for (NodeObject object : objects) {
			try {
				boolean handled = exportObject(export, object, included);
				// if the object shall be handled
				if (handled && included && !export.isDryrun()) {
					export.writeContainedObject(getTableId(), object.getGlobalId());
				}
			} catch (NodeException e) {
				throw new NodeException("Error while exporting " + object, e);
			}
		}
	}

	public void handleOptionalDependency(Export export, NodeObject object, NodeObject referrer, NodeObject cause) throws NodeException {
		if (object == null) {
			return;
		}

		// assert that we can handle the object
		assertClass(object);

		// Excluded objects are left out on purpose and get no warning.
		if (!export.isExcluded(object)) {
			insertDependencyWarning(export, object, referrer, cause);
		}
	}

	/**
	 * Insert a dependency warning in the bundlecontainedobject table
	 * @param export import/export object
	 * @param object object that was not exported
	 * @param referrer object that is referring to the object
	 * @param cause cause object (optional)
	 * @throws NodeException
	 */
	protected void insertDependencyWarning(AbstractImportExport export, NodeObject object, NodeObject referrer, NodeObject cause)
			throws NodeException {
		// Records an unsatisfied dependency at most once per build. No row is added when the
		// object already has a row for this referrer, or a direct row (referrer_obj_id = 0).
		// Returns without action when object or referrer is null.
		if (object == null || referrer == null) {
			return;
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement pst = null;
		ResultSet res = null;

		try {
			// find out whether this referene was already processed for either of this referrer - object cause
			pst = t.prepareStatement("SELECT id FROM bundlecontainedobject WHERE bundle_id = ? AND bundlebuild_id = ? AND obj_type = ? AND obj_id = ? AND ((referrer_obj_type = ? AND referrer_obj_id = ?) OR referrer_obj_id = 0)");
			pst.setInt(1, export.getBundleId());
			pst.setInt(2, export.getBundleBuildId());
			pst.setObject(3, object.getTType());
			pst.setObject(4, object.getId());
			pst.setObject(5, referrer.getTType());
			pst.setObject(6, referrer.getId());

			res = pst.executeQuery();
			boolean missingDepAlreadySet = res.next();

			if (!missingDepAlreadySet) {
				// The first statement and result set are closed before pst is reused, so the
				// finally block does not close only the INSERT.
				t.closeResultSet(res);
				res = null;
				t.closeStatement(pst);
				pst = null;

				// create new missing dependency
				pst = t.prepareStatement("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id, referrer_obj_type, referrer_obj_id, accepted, cause_obj_type, cause_obj_id) VALUES (?, ?, ?, ?, ?, ?, 0, ?, ?)");
				pst.setInt(1, export.getBundleId());
				pst.setInt(2, export.getBundleBuildId());
				pst.setObject(3, object.getTType());
				pst.setObject(4, object.getId());
				pst.setObject(5, referrer.getTType());
				pst.setObject(6, referrer.getId());
				if (cause != null) {
					pst.setObject(7, cause.getTType());
					pst.setObject(8, cause.getId());
				} else {
					// Without a cause, the cause type and id are stored as 0/0.
					pst.setInt(7, 0);
					pst.setInt(8, 0);
				}
				pst.executeUpdate();
			}
		} catch (SQLException e) {
			throw new NodeException("Error while handling unsatisfied link", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(pst);
		}
	}

	/**
	 * Insert the given object into the bundlecontainedobject table if it was not yet there
	 * @param export bundle export/import data
	 * @param object object to insert
	 * @return true when the object was really inserted, false if it was already there
	 * @throws NodeException
	 */
	protected boolean insertIntoBundleContainedObject(AbstractImportExport export, NodeObject object) throws NodeException {
		return insertIntoBundleContainedObject(export, object, false);
	}

	/**
	 * Insert the given object into the bundlecontainedobject table if it was not yet there
	 * @param export bundle export/import data
	 * @param object object to insert
	 * @param excluded exclude flag
	 * @return true when the object was really inserted, false if it was already there
	 * @throws NodeException
	 */
	protected boolean insertIntoBundleContainedObject(AbstractImportExport export, NodeObject object, boolean excluded) throws NodeException {
		if (object == null) {
			return false;
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement pst = null;
		ResultSet res = null;
		boolean added = false;

		try {
			int ttype = ObjectTransformer.getInt(object.getTType(), -1);

			if (object instanceof Folder) {
				Folder folder = (Folder) object;
				// root folders are stored with the ttype of channel roots or node roots
				if (folder.getMother() == null) {
					// The TType used for the lookup and the insert is the root TType, not the
					// folder TType.
					ttype = folder.isChannelRoot() ? 10033 : Folder.TYPE_NODE;
				}
			}
			int id = ObjectTransformer.getInt(object.getId(), -1);

			pst = t.prepareStatement("SELECT id, referrer_obj_type, referrer_obj_id FROM bundlecontainedobject WHERE bundlebuild_id = ? AND obj_type = ? AND obj_id = ?");
			pst.setInt(1, export.getBundleBuildId());
			pst.setInt(2, ttype);
			pst.setInt(3, id);
			res = pst.executeQuery();
			// An existing row with a non-zero referrer is a dependency warning. All rows of this
			// object in the build are deleted and replaced by a direct entry. An existing direct
			// entry (referrer 0) is left as it is, and false is returned.
			if (res.next()) {
				// the object was already in the list as object referenced by another object, so that entry is replaced
				if (res.getInt("referrer_obj_id") != 0) {
					t.closeResultSet(res);
					res = null;
					t.closeStatement(pst);
					pst = t.prepareDeleteStatement("DELETE FROM bundlecontainedobject WHERE bundlebuild_id = ? AND obj_type = ? AND obj_id = ?");
					pst.setInt(1, export.getBundleBuildId());
					pst.setInt(2, ttype);
					pst.setInt(3, id);
					pst.executeUpdate();
					added = true;
				}
			} else {
				added = true;
			}

			if (added) {
				t.closeResultSet(res);
				res = null;
				t.closeStatement(pst);
				// Direct entries are stored with autoadded = 1 and referrer 0/0, which is the
				// shape exportContainedObjects reads back.
				pst = t.prepareStatement("INSERT INTO bundlecontainedobject (bundle_id, bundlebuild_id, obj_type, obj_id, autoadded, referrer_obj_type, referrer_obj_id, excluded) VALUES (?,?,?,?,1,0,0,?)");
				pst.setInt(1, export.getBundleId());
				pst.setInt(2, export.getBundleBuildId());
				pst.setInt(3, ttype);
				pst.setInt(4, id);
				pst.setBoolean(5, excluded);
				pst.execute();
			}
		} catch (SQLException e) {
			throw new NodeException("Error while adding object into bundlecontainedobject", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(pst);
		}
		return added;
	}

	/**
	 * Get the id of an object (if the object is null, 0 is returned)
	 * @param object object
	 * @return the id or 0 if the object if null
	 */
	protected Integer getId(NodeObject object) {
		if (object == null) {
			return 0;
		}
		return ObjectTransformer.getInteger(object.getId(), 0);
	}

	/**
	 * Export the dictionary entry for the given outputuser (if not yet exported)
	 * @param export export object
	 * @param outputUserId id of the output user
	 * @throws NodeException
	 */
	protected void exportDicEntry(Export export, int outputUserId) throws NodeException {
		// The "outputuser" handled list is shared through the export object. Each output user and
		// its dicuser entries are therefore written once per export, whichever handler asks first.
		if (outputUserId <= 0) {
			return;
		}
		List<Integer> handledObjects = export.getHandledObjects("outputuser");
		if (handledObjects.contains(outputUserId)) {
			return;
		}
		handledObjects.add(outputUserId);

		// get the outputuser as factorydatarow
		FactoryDataRow outputUserEntry = CNDictionary.getOutputUserEntry(outputUserId);
		NodeObject.GlobalId outputUserGlobalId = new NodeObject.GlobalId(outputUserEntry.getString("globalprefix"), outputUserEntry.getInt("globalid"));
		export.writeToObjectFile("outputuser", null, outputUserGlobalId, -1);

		// create the export object
		Map<String, Object> dataMap = new HashMap<String, Object>(1);
		dataMap.put("info", outputUserEntry.getInt("info"));
		ExportObject outputUser = new ExportObject("outputuser", dataMap, new AbstractImportExportController.GlobalId(outputUserGlobalId.getGlobalPrefix(), outputUserGlobalId.getGlobalId()));
		export.writeExportObject(outputUser, false);
		
		// now write the entries
		List<FactoryDataRow> dicuserEntries = CNDictionary.getDicuserEntries(outputUserId);
		for (FactoryDataRow entry : dicuserEntries) {
			// Each dicuser entry references its output user by global id through the output_id
			// column.
			export.writeToObjectFile("dicuser", null, new NodeObject.GlobalId(entry.getString("globalprefix"), entry.getInt("globalid")), -1, Reference.create("output_id", "outputuser", outputUserGlobalId));
			dataMap = new HashMap<String, Object>(3);
			dataMap.put("output_id", entry.getInt("output_id"));
			dataMap.put("language_id", entry.getInt("language_id"));
			dataMap.put("value", entry.getString("value"));
			ExportObject dicUser = new ExportObject("dicuser", dataMap, new AbstractImportExportController.GlobalId(entry.getString("globalprefix"), entry.getInt("globalid")));
			export.writeExportObject(dicUser, false);
		}
	}

	/**
	 * Only main objects are checked. For every import object it re-adds the object to the import,
	 * checks conflicts, reports one unit of work and then checks for interruption. The units of
	 * work match getCheckImportConflictsWork.
	 */
	public void checkImportConflicts(Import theImport, IWorkPhase workPhase) throws NodeException {
		if (!isMainObject()) {
			return;
		}
		Map<NodeObject.GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());

		int count = 0;
		for (ImportObject<? extends NodeObject> importObject : importObjects.values()) {
			count++;
			if (logger.isDebugEnabled()) {
				logger.debug(count +  "/" + importObjects.size());
			}
			theImport.addImportObject(importObject);
			importObject.checkImportConflicts(theImport);
			workPhase.doneWork();
			theImport.checkInterrupted();
		}
	}

	public int getCheckImportConflictsWork(Import theImport) throws NodeException {
		if (!isMainObject()) {
			return 0;
		}
		return theImport.getImportObjects(getTableId()).size();
	}

	/**
	 * The first import object per global id wins, and later ones with the same id are ignored.
	 * Null is ignored, and a missing global id throws.
	 */
	public void addImportObject(Import theImport, ImportObject<? extends NodeObject> importObject) throws NodeException {
		try {
			if (importObject == null) {
				return;
			}
			if (importObject.getGlobalId() == null) {
				throw new NodeException("Error while adding import object: globalId was not set");
			}

			Map<NodeObject.GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());

			if (!importObjects.containsKey(importObject.getGlobalId())) {
				importObjects.put(importObject.getGlobalId(), (T)importObject);
			}
		} catch (ClassCastException e) {
			throw new NodeException(getClass() + " can not handle import objects of " + importObject.getClass());
		}
	}


	/**
	 * Returns null when nothing is registered under the global id, unless errorIfNull is set.
	 */
	public <U extends NodeObject> ImportObject<U> getImportObject(Import theImport, Class<U> clazz, NodeObject.GlobalId globalId, boolean errorIfNull) throws NodeException {
		Map<NodeObject.GlobalId, ImportObject<? extends NodeObject>> importObjects = theImport.getImportObjects(getTableId());
		ImportObject<? extends NodeObject> foundObject = importObjects.get(globalId);
		ImportObject<U> result = null;

		try {
			result = (ImportObject<U>) foundObject;
		} catch (ClassCastException e) {
			throw new NodeException("Error while gettin object " + globalId + ". Expected object of " + clazz + " but found "
					+ foundObject.getClass());
		}
		if (result == null && errorIfNull) {
			throw new NodeException("Error while getting object " + globalId + " for " + clazz + ": import object not found");
		}
		return result;
	}

	/**
	 * Returns an empty list when no object refers to the given one under that name.
	 */
	public <U extends NodeObject> List<ImportObject<U>> getReferencingObjects(Import theImport, Class<U> clazz, ImportObject<? extends NodeObject> importObject, String name) throws NodeException {
		List<ImportObject<U>> result = new Vector<ImportObject<U>>();
		List<ImportObject<? extends NodeObject>> referencingObjects = theImport.getReferencingObjects(getTableId(), name, importObject.getGlobalId());

		if (referencingObjects == null) {
			return result;
		}

		for (ImportObject<? extends NodeObject> refObject : referencingObjects) {
			result.add((ImportObject<U>) refObject);
		}
		return result;
	}

	/**
	 * Find all objects that were imported by the last import of the bundle and add them as deleted import objects
	 * @param theImport current import
	 * @param lastImportId id of the last import
	 * @throws NodeException
	 */
	public void findDeletedObjects(Import theImport, int lastImportId) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			st = t.prepareStatement("SELECT * FROM bundleimportobject WHERE bundleimport_id = ? AND obj_type = ? AND action IN (?, ?, ?)");
			st.setInt(1, lastImportId);
			st.setInt(2, getTType());
			st.setString(3, "created");
			st.setString(4, "replaced");
			st.setString(5, "ignored");
			res = st.executeQuery();
			Map<NodeObject.GlobalId, ImportObject<? extends NodeObject>> toDelete = new HashMap<NodeObject.GlobalId, ImportObject<? extends NodeObject>>();

			while (res.next()) {
				NodeObject.GlobalId globalId = new NodeObject.GlobalId(res.getString("globalprefix"), res.getInt("globalid"));
				ImportObject<? extends NodeObject> importObject = createImportObject();

				importObject.setGlobalId(globalId);
				importObject.setDeleted(true);
				toDelete.put(globalId, importObject);
			}
			t.closeResultSet(res);
			t.closeStatement(st);

			List<NodeObject.GlobalId> createdObjects = new Vector<NodeObject.GlobalId>();

			st = t.prepareStatement("SELECT DISTINCT bio.globalprefix, bio.globalid FROM bundleimportobject bio WHERE bundleimport_id IN (SELECT bi.id FROM bundleimport bi LEFT JOIN bundlebuild bb ON bi.bundlebuild_id = bb.id WHERE bb.bundle_id = ?) AND obj_type = ? AND action = ?");
			st.setInt(1, theImport.getBundleId());
			st.setInt(2, getTType());
			st.setString(3, "created");
			res = st.executeQuery();
			while (res.next()) {
				createdObjects.add(new NodeObject.GlobalId(res.getString("globalprefix"), res.getInt("globalid")));
			}
			// Keeps only the candidates that this bundle created at some point. Example:
			// candidates {A, B} and created {A, C} leave just A.
			toDelete.keySet().retainAll(createdObjects);
			for (ImportObject<? extends NodeObject> importObject : toDelete.values()) {
				// addImportObject ignores a global id that is already registered, so an object
				// already present in this import keeps its entry and is not turned into a deleted
				// one.
				addImportObject(theImport, importObject);
			}
		} catch (SQLException e) {
			throw new NodeException("Error while getting deleted objects", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * Main objects only. They are sorted first so dependencies are imported in order. Excluded
	 * objects are not imported. The abort behavior throws and stops the whole import. The ignore
	 * behavior records the action as ignored. Any other behavior imports the object, as a copy
	 * when the behavior is copy.
	 */
	public void importObjects(Import theImport) throws NodeException {
		if (!isMainObject()) {
			return;
		}
		List<ImportObject<? extends NodeObject>> importObjects = new Vector<ImportObject<? extends NodeObject>>(theImport.getImportObjects(getTableId()).values());
		sortImportObjects(theImport, importObjects);
		for (ImportObject<? extends NodeObject> importObject : importObjects) {
			theImport.checkInterrupted();
			if (!importObject.isExcluded()) {
				ImportConflictBehavior conflictBehavior = theImport.getConflictBehavior(importObject.getGlobalId());

				switch (conflictBehavior) {
				case abort:
					throw new NodeException("Aborting Import due to conflict for " + importObject.getGlobalId());
				case ignore:
					theImport.setImportObjectAction(importObject, Import.ImportAction.ignored, -1);
					break;
				default:
					try {
						importObject.doImport(theImport, conflictBehavior == ImportConflictBehavior.copy);
					} catch (NodeException e) {
						throw new NodeException("Error while importing object " + importObject, e);
					}
				}
			}
			// Runs after every object, excluded ones included.
			theImport.determineCopyIds();
		}
	}

	/**
	 * Sort the import objects to make sure that dependend objects are processed in the right order.
	 * This method usually does nothing, but subclasses may implement it, if the import objects have
	 * internal dependencies
	 * @param theImport import
	 * @param importObjects list of objects to sort
	 * @throws NodeException 
	 */
	protected void sortImportObjects(Import theImport, List<ImportObject<? extends NodeObject>> importObjects) throws NodeException {
	}

}
