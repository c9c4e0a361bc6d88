package com.elbedor.contentnode.export;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.handler.ConstructCategoryHandler;
import com.elbedor.contentnode.export.handler.ConstructHandler;
import com.elbedor.contentnode.export.handler.ConstructNodeHandler;
import com.elbedor.contentnode.export.handler.ContentHandler;
import com.elbedor.contentnode.export.handler.ContentLanguageHandler;
import com.elbedor.contentnode.export.handler.ContentRepositoryHandler;
import com.elbedor.contentnode.export.handler.ContentTagHandler;
import com.elbedor.contentnode.export.handler.ContentsetHandler;
import com.elbedor.contentnode.export.handler.DatasourceEntryHandler;
import com.elbedor.contentnode.export.handler.DatasourceHandler;
import com.elbedor.contentnode.export.handler.DefaultValueHandler;
import com.elbedor.contentnode.export.handler.DicuserHandler;
import com.elbedor.contentnode.export.handler.FileHandler;
import com.elbedor.contentnode.export.handler.FolderHandler;
import com.elbedor.contentnode.export.handler.FolderNodeHandler;
import com.elbedor.contentnode.export.handler.ImageHandler;
import com.elbedor.contentnode.export.handler.NodeContentgroupHandler;
import com.elbedor.contentnode.export.handler.NodeHandler;
import com.elbedor.contentnode.export.handler.ObjPropCategoryHandler;
import com.elbedor.contentnode.export.handler.ObjPropHandler;
import com.elbedor.contentnode.export.handler.ObjTagDefHandler;
import com.elbedor.contentnode.export.handler.ObjTagHandler;
import com.elbedor.contentnode.export.handler.ObjpropNodeHandler;
import com.elbedor.contentnode.export.handler.OutputUserHandler;
import com.elbedor.contentnode.export.handler.OverviewEntryHandler;
import com.elbedor.contentnode.export.handler.OverviewHandler;
import com.elbedor.contentnode.export.handler.PageHandler;
import com.elbedor.contentnode.export.handler.PartHandler;
import com.elbedor.contentnode.export.handler.TagmapEntryHandler;
import com.elbedor.contentnode.export.handler.TemplateFolderHandler;
import com.elbedor.contentnode.export.handler.TemplateHandler;
import com.elbedor.contentnode.export.handler.TemplateTagHandler;
import com.elbedor.contentnode.export.handler.TemplategroupHandler;
import com.elbedor.contentnode.export.handler.ValueHandler;
import com.elbedor.contentnode.export.importhandler.ImportHandler;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.nodecopy.ImportController;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagContainer;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.OverviewEntry;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueContainer;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.contentnode.object.parttype.FileURLPartType;
import com.elbedor.contentnode.object.parttype.FolderURLPartType;
import com.elbedor.contentnode.object.parttype.ImageURLPartType;
import com.elbedor.contentnode.object.parttype.OverviewPartType;
import com.elbedor.contentnode.object.parttype.PageTagPartType;
import com.elbedor.contentnode.object.parttype.PageURLPartType;
import com.elbedor.contentnode.object.parttype.PartType;
import com.elbedor.contentnode.object.parttype.TemplateTagPartType;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SQLExecutor;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.util.FileUtil;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Reader;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * The import class read the import files (e.g. bundlebuild.xml, containedobjects.xml and serializedjava.bin), reorganizes the
 * serialized java objects and imports the objects.
 * Object handling during import:
 * <ul>
 *     <li>Create ImportObjects from importfiles</li>
 *     <li>Do deletion checks</li>
 *     <li>Do import conflict checks</li>
 * </ul>
 *
 * <ul>
 *     <li>Do not import if same objects have been imported before, change references</li>
 * </ul>
 */
public class Import extends AbstractImportExport {
	
	/**
	 * Statement to retrieve the last importdate
	 */
	protected final static String SQL_GET_LASTIMPORT = "SELECT MAX(date) lastimportdate FROM bundleimportobject LEFT JOIN bundleimport ON bundleimportobject.bundleimport_id = bundleimport.id WHERE bundleimportobject.globalprefix = ? AND bundleimportobject.globalid = ? AND bundleimport_id != ? AND bundleimportobject.action IN (?, ?, ?, ?) AND bundleimportobject.copy_id <= 0";

	/**
	 * Statement to get udate and numobjects of last import
	 */
	protected final static String SQL_GET_LASTDATA = "SELECT bundleimport_id, maxudate, numobjects FROM bundleimportobject LEFT JOIN bundleimport ON bundleimportobject.bundleimport_id = bundleimport.id LEFT JOIN bundlebuild ON bundleimport.bundlebuild_id = bundlebuild.id WHERE bundlebuild.bundle_id = ? AND bundleimportobject.globalprefix = ? AND bundleimportobject.globalid = ? AND bundleimport_id != ? AND bundleimportobject.action IN (?, ?) ORDER BY bundleimport.date DESC LIMIT 1";

	/**
	 * Map containing all import handlers by their table ids
	 */
	protected final static Map<String, ImportHandler> ALL_IMPORTHANDLER = new HashMap<String, ImportHandler>();

	/**
	 * Map containing the import handlers for the main objects
	 */
	protected final static Map<String, ImportHandler> MAIN_IMPORTHANDLER = new HashMap<String, ImportHandler>();

	/**
	 * Tables of main objects
	 */
	protected final static String[] MAIN_TABLES = {"datasource", "construct_category", "construct", "contentgroup", "contentrepository", "objtagdef", "foldernode", "folder", "template", "page", "contentfile", "contentimagefile"};

	/**
	 * Initializing of the map of import handlers
	 */
	protected static void addImportHandler(ImportHandler importHandler) {
		if (importHandler != null) {
			String tableId = importHandler.getTableId();
			ALL_IMPORTHANDLER.put(tableId, importHandler);
			if (importHandler.isMainObject()) {
				MAIN_IMPORTHANDLER.put(tableId, importHandler);
			}
		}
	}

	static {
		addImportHandler(new ConstructCategoryHandler());
		addImportHandler(new ConstructHandler());
		addImportHandler(new ContentHandler());
		addImportHandler(new ContentLanguageHandler());
		addImportHandler(new ContentsetHandler());
		addImportHandler(new ContentRepositoryHandler());
		addImportHandler(new ContentTagHandler());
		addImportHandler(new DatasourceEntryHandler());
		addImportHandler(new DatasourceHandler());
		addImportHandler(new DefaultValueHandler());
		addImportHandler(new DicuserHandler());
		addImportHandler(new FileHandler());
		addImportHandler(new FolderHandler());
		addImportHandler(new FolderNodeHandler());
		addImportHandler(new ImageHandler());
		addImportHandler(new NodeHandler());
		addImportHandler(new ObjPropCategoryHandler());
		addImportHandler(new ObjPropHandler());
		addImportHandler(new ObjTagDefHandler());
		addImportHandler(new ObjTagHandler());
		addImportHandler(new OutputUserHandler());
		addImportHandler(new OverviewEntryHandler());
		addImportHandler(new OverviewHandler());
		addImportHandler(new PageHandler());
		addImportHandler(new PartHandler());
		addImportHandler(new TagmapEntryHandler());
		addImportHandler(new TemplategroupHandler());
		addImportHandler(new TemplateHandler());
		addImportHandler(new TemplateTagHandler());
		addImportHandler(new ValueHandler());
		addImportHandler(new ConstructNodeHandler());
		addImportHandler(new NodeContentgroupHandler());
		addImportHandler(new ObjpropNodeHandler());
		addImportHandler(new TemplateFolderHandler());
	}

	/**
	 * XML reader
	 */
	protected static XMLReader xmlReader;

	/**
	 * Import Information object
	 */
	protected ImportInformation importInformation;

	/**
	 * Workphase for unzipping files
	 */
	protected IWorkPhase unzipWorkPhase;

	/**
	 * Workphase for reading the object file structures
	 */
	protected IWorkPhase readObjectStructureWorkphase;

	/**
	 * Workphase for finding deleted objects
	 */
	protected IWorkPhase findDeletedObjectsWorkphase;

	/**
	 * Workphase for checking import conflicts
	 */
	protected IWorkPhase checkConflictsWorkphase;

	/**
	 * Workphase for reorganizing binary data
	 */
	protected IWorkPhase reorganizeWorkphase;

	/**
	 * Workphase for importing the objects
	 */
	protected IWorkPhase importWorkphase;

	/**
	 * Workphase for handling postponed references
	 */
	protected IWorkPhase postponedRefsWorkphase;

	/**
	 * The folder for import (not nullable for real imports)
	 */
	protected Folder importFolder;

	/**
	 * List of directories, that need to be removed after import
	 */
	protected List<String> tableFolders = new Vector<String>();

	/**
	 * Total number of objects in the build
	 */
	protected int objectCount = 0;

	/**
	 * Map containing conflict behaviour from the database (only used during import)
	 */
	protected Map<GlobalId, ImportConflictBehavior> conflictBehaviorMap;

	/**
	 * Default conflict behavior. This will be used as default if during import there is no table entry.
	 */
	protected ImportConflictBehavior defaultConflictBehavior;

	/**
	 * PermHandler responsible for checking the required permissions
	 */
	protected PermHandler permHandler;

	/**
	 * Map for caching the import objects (table id to map from globalid to import object)
	 */
	protected Map<String, Map<GlobalId, ImportObject<? extends NodeObject>>> importObjects = new HashMap<String, Map<GlobalId, ImportObject<? extends NodeObject>>>();

	/**
	 * Map containing the global ids and the copy ids of the added objects (used during import)
	 */
	protected Map<GlobalId, Integer> copiedObjects = new HashMap<GlobalId, Integer>();

	/**
	 * Map containing the global ids and the copy objects of the perstored objects (the id of the copy might not be determined at the time of preStore)
	 */
	protected Map<GlobalId, NodeObject> copiedObjectsPreStore = new HashMap<GlobalId, NodeObject>();

	/**
	 * Map containing referencing objects
	 */
	protected Map<ImportObject<? extends NodeObject>, List<PostponedReference>> postponedReferences = new HashMap<ImportObject<? extends NodeObject>, List<PostponedReference>>();

	/**
	 * Map containing the referencing objects (table id to map from reference name to map from global id to referencing objects)
	 */
	protected Map<String, Map<String, Map<GlobalId, List<ImportObject<? extends NodeObject>>>>> referencingObjects = new HashMap<String, Map<String, Map<GlobalId, List<ImportObject<? extends NodeObject>>>>>();

	/**
	 * Create a new import instance
	 * @param bundleImportId the bundle import id
	 * @param groupId user group id (if positive, set during import to limit permissions)
	 * @param dryrun true for dryrun
	 * @param defaultConflictBehavior default conflict behavior (if null an ignore is assumed)
	 * @param rootWorkPhase workphase for the whole import
	 * @throws NodeException
	 */
	@SuppressWarnings("unchecked")
	public Import(int bundleImportId, int groupId, boolean dryrun, ImportConflictBehavior defaultConflictBehavior, IWorkPhase rootWorkPhase) throws NodeException {
		super(-1, dryrun, rootWorkPhase);
		this.defaultConflictBehavior = defaultConflictBehavior;
		if (this.defaultConflictBehavior == null) {
			this.defaultConflictBehavior = ImportConflictBehavior.ignore;
		}
		importInformation = new ImportInformation(bundleImportId);
		buildInfo = new BuildInformation(importInformation.getBundleBuildId());

		

		unzipWorkPhase = rootWorkPhase.createSubPhase("unzip", "Unzipping import files");
		unzipWorkPhase.setWeight(100);
		readObjectStructureWorkphase = rootWorkPhase.createSubPhase("read", "Reading import objects");
		readObjectStructureWorkphase.setWeight(100);
		findDeletedObjectsWorkphase = rootWorkPhase.createSubPhase("deleted", "Finding deleted objects");
		findDeletedObjectsWorkphase.setWeight(1);
		checkConflictsWorkphase = rootWorkPhase.createSubPhase("conflict", "Checking for import conflicts");
		checkConflictsWorkphase.setWeight(300);

		if (!isDryrun()) {
			reorganizeWorkphase = rootWorkPhase.createSubPhase("reorganize", "Reorganizing binary data");
			reorganizeWorkphase.setWeight(100);

			importWorkphase = rootWorkPhase.createSubPhase("import", "Importing objects");
			importWorkphase.setWeight(100);

			postponedRefsWorkphase = rootWorkPhase.createSubPhase("references", "Handle postponed references");
			postponedRefsWorkphase.setWeight(100);
		}

		Transaction t = TransactionManager.getCurrentTransaction();

		if (groupId > 0) {
			permHandler = t.getGroupPermHandler(groupId);
		} else {
			permHandler = t.getPermHandler();
		}
	}
	
	/**
	 * Set the import folder
	 * @param folderId ID of the folder
	 * @throws NodeException
	 */
	public void setFolder(int folderId) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		importFolder = t.getObject(Folder.class, folderId);
		if (importFolder == null) {
			throw new NodeException("Error while setting import folder: folder with id " + folderId + " was not found");
		}
	}

	/**
	 * Get the import folder.
	 * @return import folder
	 * @throws MissingImportfolderException if no import folder was set
	 */
	public Folder getFolder() throws MissingImportfolderException {
		if (importFolder == null) {
			throw new MissingImportfolderException();
		}
		return importFolder;
	}

	/**
	 * Get the import id
	 * @return import id
	 */
	public int getImportId() {
		return importInformation.getId();
	}

	/**
	 * Get group id, that was set at creation of this object
	 * @return group id
	 */
	public int getUserGroupId() {
		return importInformation.getGroupId();
	}

	/**
	 * Get the perm handler
	 * @return perm handler
	 */
	public PermHandler getPermHandler() {
		return permHandler;
	}

	/**
	 * Run the import
	 * @throws NodeException
	 */
	public void invoke() throws NodeException {

		// Get the transaction
		Transaction t = TransactionManager.getCurrentTransaction();

		// Tell node factory to unlock objects at transaction commit
		t.getAttributes().put("NodeFactory.unlockAtTrxCommit", true);

		rootWorkPhase.begin();

		// as in the node-copy import, the insert triggers of the node database give the imported rows no global
		// ids of their own: they get the ones of the bundle
		DBUtils.executeUpdate("SET @isimport = true", null);
		try {
			if (logger.isInfoEnabled()) {
				logger.info("Preparing import of build " + buildInfo.getId() + " from bundle " + buildInfo.getBundle().getName());
			}
			prepareImport();

			if (logger.isInfoEnabled()) {
				logger.info("Unzipping files");
			}
			unzipFiles(getOutputPath(), buildInfo.getFilename(), getWorkPath(), unzipWorkPhase);

			if (logger.isInfoEnabled()) {
				logger.info("Reading object structure");
			}
			readObjectStructure();

			if (logger.isInfoEnabled()) {
				logger.info("Find deleted objects");
			}
			findDeletedObjects();

			if (logger.isInfoEnabled()) {
				logger.info("Checking for import conflicts");
			}
			checkImportConflicts();

			if (!isDryrun()) {
				if (logger.isInfoEnabled()) {
					logger.info("Initializing conflict behavior");
				}
				initConflictBehaviourMap();

				if (logger.isInfoEnabled()) {
					logger.info("Reorganizing binary data");
				}
				reorganizeBinaryData();

				if (logger.isInfoEnabled()) {
					logger.info("Importing objects");
				}
				importObjects();

				if (logger.isInfoEnabled()) {
					logger.info("Handling postponed references");
				}
				setPostponedReferences();
			}

			if (logger.isInfoEnabled()) {
				logger.info("Finishing import");
			}
			finishImport();

			if (logger.isInfoEnabled()) {
				logger.info("Import done.");
			}
		} finally {
			if (logger.isInfoEnabled()) {
				logger.info("Do cleanup");
			}
			cleanup();
			t.getAttributes().remove("NodeFactory.unlockAtTrxCommit");
			// the connection returns to the pool: rows inserted later get their global ids from the triggers again
			DBUtils.executeUpdate("SET @isimport = NULL", null);
		}

		rootWorkPhase.done();
	}

	/**
	 * Prepare the import
	 * @throws NodeException
	 */
	public void prepareImport() throws NodeException {
		try {
			// delete the files (if such exist)
			for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
				File objectFile = getObjectFile(importHandler.getTableId());
				if (objectFile.exists()) {
					objectFile.delete();
				}

				File zipFile = new File(getWorkPath(), "serializedjava.bin");
				zipFile.delete();

				File buildFile = new File(getWorkPath(), "bundlebuild.xml");
				buildFile.delete();

				File objectListFile = new File(getWorkPath(), "containedobjects.xml");
				objectListFile.delete();
				
				File binDir = new File(getWorkPath(), importHandler.getTableId());
				if (binDir.isDirectory()) {
					FileUtil.cleanDirectory(binDir);
					binDir.delete();
				}
			}

			if (isDryrun()) {
				// remove all current import conflicts
				DBUtils.executeUpdate("DELETE FROM bundleimportconflict WHERE bundleimportobject_id IN (SELECT id FROM bundleimportobject WHERE bundleimport_id = ?)", new Object[] {getImportId()});
			} else {
				// check, whether there are unrecoverable conflicts
				DBUtils.executeStatement("SELECT COUNT(*) c FROM bundleimportconflict LEFT JOIN bundleimportobject ON bundleimportconflict.bundleimportobject_id = bundleimportobject.id WHERE bundleimportobject.bundleimport_id = ? AND bundleimportconflict.recoverable = 0", new SQLExecutor() {
					public void prepareStatement(PreparedStatement stmt) throws SQLException {
						stmt.setInt(1, getImportId());
					}

					public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
						if (rs.next()) {
							if (rs.getInt("c") > 0) {
								throw new NodeException("Error while starting import: unrecoverable import conflicts exist, import cannot be started");
							}
						}
					}
				});
			}
			checkInterrupted();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Read the object file structures
	 * @throws NodeException
	 */
	public void readObjectStructure() throws NodeException {
		readObjectStructureWorkphase.addWork(ALL_IMPORTHANDLER.size());
		readObjectStructureWorkphase.begin();

		for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
			readObjectStructure(importHandler);
			readObjectStructureWorkphase.doneWork();
			checkInterrupted();
		}
		readObjectStructureWorkphase.done();
	}

	/**
	 * Find the objects that were deleted since the last import of the bundle
	 * @throws NodeException
	 */
	public void findDeletedObjects() throws NodeException {
		// Get the transaction
		Transaction t = TransactionManager.getCurrentTransaction();

		PreparedStatement st = null;
		ResultSet res = null;

		int lastImportId = -1;

		// find the id of the last import
		try {
			st = t.prepareStatement(
				"SELECT bundleimport.id FROM bundleimport LEFT JOIN bundlebuild ON bundleimport.bundlebuild_id = bundlebuild.id WHERE bundlebuild.bundle_id = ? AND bundleimport.id != ? ORDER BY bundleimport.date DESC LIMIT 1"
			);
			st.setInt(1, getBundleId());
			st.setInt(2, getImportId());
			res = st.executeQuery();

			if (res.next()) {
				lastImportId = res.getInt(1);
			}
		} catch (SQLException e) {
			throw new NodeException("Error while getting deleted objects", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}

		findDeletedObjectsWorkphase.begin();
		if (lastImportId > 0) {
			findDeletedObjectsWorkphase.addWork(MAIN_IMPORTHANDLER.size());

			for (ImportHandler importHandler : MAIN_IMPORTHANDLER.values()) {
				importHandler.findDeletedObjects(this, lastImportId);
				findDeletedObjectsWorkphase.doneWork();
				checkInterrupted();
			}
		}
		findDeletedObjectsWorkphase.done();
	}

	/**
	 * Check the imported objects for import conflicts
	 * @throws NodeException
	 */
	public void checkImportConflicts() throws NodeException {
		for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
			checkConflictsWorkphase.addWork(importHandler.getCheckImportConflictsWork(this));
		}
		checkConflictsWorkphase.begin();
		int count = 0;
		for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
			count++;
			if (logger.isDebugEnabled()) {
				logger.debug(count + "/" + ALL_IMPORTHANDLER.size());
			}
			importHandler.checkImportConflicts(this, checkConflictsWorkphase);
		}
		checkConflictsWorkphase.done();
	}

	/**
	 * Get the xml reader
	 * @return xml reader
	 * @throws NodeException
	 */
	protected XMLReader getXMLReader() throws NodeException {
		// create the xml reader if necessary
		if (xmlReader == null) {
			try {
				XMLReader reader = XMLReaderFactory.createXMLReader();
				// do not resolve external entities
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				xmlReader = reader;
			} catch (SAXException e) {
				throw new NodeException("Error while parsing import files", e);
			}
		}
		return xmlReader;
	}

	/**
	 * Read the object file for the given import handler
	 * @param importHandler import handler
	 * @throws NodeException
	 */
	protected void readObjectStructure(ImportHandler importHandler) throws NodeException {
		// get the object file
		File objectFile = getObjectFile(importHandler.getTableId());
		if (!objectFile.exists()) {
			return;
		}

		Reader fileReader = null;

		// parse the file
		try {
			XMLReader reader = getXMLReader();
			fileReader = new InputStreamReader(new FileInputStream(objectFile), "UTF-8");

			ObjectFileParser parser = new ObjectFileParser(importHandler);

			reader.setContentHandler(parser);
			reader.setErrorHandler(parser);
			reader.parse(new InputSource(fileReader));
		} catch (SAXException e) {
			if (e.getCause() instanceof ImportExportInterruptedException) {
				throw new ImportExportInterruptedException();
			}
		} catch (Exception e) {
			throw new NodeException("Error while reading objects file " + objectFile.getName(), e);
		} finally {
			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException e1) {

				}
			}
		}
	}

	/**
	 * Reorganize the binary data and write the files for each global id
	 * @throws NodeException
	 */
	public void reorganizeBinaryData() throws NodeException {
		reorganizeWorkphase.addWork(objectCount);
		reorganizeWorkphase.begin();
		ExportObject currentImportedObject = null;
		try {
			ObjectInputStream binaryFile = new ExportObjectInputStream(
				new FileInputStream(new File(getWorkPath(), "serializedjava.bin")));

			try {
				for (;;) {
					Object object = binaryFile.readUnshared();

					if (!(object instanceof ExportObject)) {
						throw new NodeException("Found illegal object {" + object.getClass().getName() + "}");
					}
					currentImportedObject = (ExportObject) object;
					ImportHandler importHandler = getImportHandler(currentImportedObject.getTableName());

					if (importHandler == null) {
						throw new NodeException("Error while reorganizing binary data: could not find import handler for " + currentImportedObject.getTableName());
					}

					if (importHandler.isMainObject()) {
						writeBinaryData(currentImportedObject.getGlobalId().toString(), importHandler.getTableId(), object);
					} else {
						// find the main object of the exportobject (which is the object for which the ExportObject is dependant in its data)
						ImportObject<? extends NodeObject> importObject = importHandler.getImportObject(this, NodeObject.class, new GlobalId(currentImportedObject.getGlobalId().toString()), true);
						List<ImportObject<? extends NodeObject>> mainObjects = importObject.getMainObjects(this);

						if (ObjectTransformer.isEmpty(mainObjects)) {
							throw new NodeException("Error while reorganizing binary data: could not find main parent of object " + currentImportedObject.getGlobalId() + " of table " + currentImportedObject.getTableName());
						}

						// store it for all main objects
						for (ImportObject<? extends NodeObject> mainObject : mainObjects) {
							importHandler = getImportHandler(mainObject.getTType());
							if (importHandler == null) {
								throw new NodeException("Error while reorganizing binary data: could not find import handler for ttype " + mainObject.getTType());
							}
							writeBinaryData(mainObject.getGlobalId().toString(), importHandler.getTableId(), object);
						}
					}
					reorganizeWorkphase.doneWork();
					checkInterrupted();
				}
			} catch (EOFException e) {
				// expected condition to terminate the loop
				binaryFile.close();
				reorganizeWorkphase.done();
			} finally {
				binaryFile.close();
			}
		} catch (NodeException e) {
			throw e;
		} catch (Exception e) {
			throw new NodeException("Error while reorganizing binary data", e);
		}
	}

	/**
	 * Write the binary date into a file
	 * This is used to reorganize the binary data while importing
	 * @param mainObjectGlobalId global id of the main object
	 * @param tableName name of the table directory
	 * @param object object
	 * @throws NodeException
	 */
	protected void writeBinaryData(String mainObjectGlobalId, String tableName, Object object) throws NodeException {
		try {
			File baseDir = new File(getWorkPath(), tableName);

			// if the directory does not exist, we create it. otherwise we use it
			if (!baseDir.exists()) {
				baseDir.mkdirs();
				tableFolders.add(tableName);
			}

			// either create or append to the file
			File objectFile = new File(baseDir, mainObjectGlobalId);

			ObjectOutputStream out = null;

			if (objectFile.exists()) {
				out = new AppendableObjectOutputStream(new FileOutputStream(objectFile, true));
			} else {
				out = new ObjectOutputStream(new FileOutputStream(objectFile));
			}

			out.writeObject(object);
			out.reset();
			out.close();
		} catch (IOException e) {
			throw new NodeException("Error while reorganizing binary data", e);
		}
	}

	/**
	 * Import the objects
	 * @throws NodeException
	 */
	public void importObjects() throws NodeException {
		importWorkphase.addWork(MAIN_TABLES.length);
		importWorkphase.begin();
		for (String tableId : MAIN_TABLES) {
			ImportHandler importHandler = getImportHandler(tableId);
			importHandler.importObjects(this);
			checkInterrupted();
			importWorkphase.doneWork();
		}
		importWorkphase.done();
	}

	/**
	 * Set the postponed references
	 * @throws NodeException
	 */
	public void setPostponedReferences() throws NodeException {
		try {
			// initialize missing references and delete them from database table
			List<MissingReference> missingReferences = new Vector<MissingReference>();

			// but only, if they refer to object which were really created/replaced during this import
			DBUtils.executeStatement("SELECT mr.*, bio.obj_type FROM bundleimportobject bio LEFT JOIN missingreference mr"
				+ " ON mr.target_globalprefix = bio.globalprefix AND mr.target_globalid = bio.globalid "
				+ " WHERE bundleimport_id = ? AND action = ? AND mr.id IS NOT NULL AND mr.source_tablename IN (?, ?)", new SQLExecutor() {
				public void prepareStatement(PreparedStatement stmt) throws SQLException {
					stmt.setInt(1, getImportId());
					stmt.setString(2, ImportAction.created.toString());
					stmt.setString(3, "value");
					stmt.setString(4, "ds_obj");
				}

				public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
					while (rs.next()) {
						missingReferences.add(new MissingReference(rs));
					}
				}
			});

			// for each missing reference try to convert them and delete the entry from the table
			for (MissingReference misRef : missingReferences) {
				ImportObject<? extends NodeObject> mainObject = misRef.getMainObject(this);
				PostponedReference ref = misRef.getAsPostponedReference(this);
				if (mainObject != null && ref != null) {
					addPostponedReference(mainObject, ref);
					misRef.delete();
				}
			}

			postponedRefsWorkphase.addWork(postponedReferences.size());
			postponedRefsWorkphase.begin();
			for (Entry<ImportObject<? extends NodeObject>, List<PostponedReference>> entry : postponedReferences.entrySet()) {
				Transaction t = TransactionManager.getCurrentTransaction();
				int ttype = entry.getKey().getTType();
				// ttype 10001 is loaded via the class of ttype 10002
				if (ttype == Folder.TYPE_NODE) {
					ttype = Folder.TYPE_FOLDER;
				}
				GlobalId globalId = entry.getKey().getGlobalId();

				NodeObject container = getReferencedObject(t.getClass(ttype), globalId);
				if (container instanceof Construct) {
					boolean changed = false;
					Construct editableConstruct = t.getObject(Construct.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableConstruct);
					}
					if (changed) {
						editableConstruct.save();
					}
				} else if (container instanceof Page) {
					boolean changed = false;
					Page editablePage = t.getObject(Page.class, container.getId(), true);
					int status = editablePage.getStatus();
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editablePage);
					}
					if (changed) {
						editablePage.save();
						// restore the previous page status
						switch (status) {
						case 1:
						case 2:
						case 4:
						case 5:
							editablePage.publish();
							break;
						case 3:
							editablePage.takeOffline();
							break;
						case 6:
							editablePage.publish(editablePage.getTimePub().getIntTimestamp());
							break;
						default:
							break;
						}
					}
					editablePage.unlock();
				} else if (container instanceof Template) {
					boolean changed = false;
					Template editableTemplate = t.getObject(Template.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableTemplate);
					}
					if (changed) {
						editableTemplate.save();
					}
					editableTemplate.unlock();
				} else if (container instanceof ImageFile) {
					boolean changed = false;
					ImageFile editableImage = t.getObject(ImageFile.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableImage);
					}
					if (changed) {
						editableImage.save();
					}
				} else if (container instanceof com.elbedor.contentnode.object.File) {
					boolean changed = false;
					com.elbedor.contentnode.object.File editableFile = t.getObject(com.elbedor.contentnode.object.File.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableFile);
					}
					if (changed) {
						editableFile.save();
					}
				} else if (container instanceof Folder) {
					boolean changed = false;
					Folder editableFolder = t.getObject(Folder.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableFolder);
					}
					if (changed) {
						editableFolder.save();
					}
				} else if (container instanceof ObjectTagDefinition) {
					boolean changed = false;
					ObjectTagDefinition editableOEDef = t.getObject(ObjectTagDefinition.class, container.getId(), true);
					for (PostponedReference ref : entry.getValue()) {
						changed |= ref.handleReference(this, editableOEDef);
					}
					if (changed) {
						editableOEDef.save();
					}
				}
				checkInterrupted();
				postponedRefsWorkphase.doneWork();
			}
			postponedRefsWorkphase.done();
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Finish the import
	 * @throws NodeException
	 */
	public void finishImport() throws NodeException {
		// mark the bundleimport as done
		setImportStatus(0, !isDryrun());
	}

	/**
	 * Do the cleanup (e.g. delete files)
	 * @throws NodeException
	 */
	public void cleanup() throws NodeException {
		for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
			File objectFile = getObjectFile(importHandler.getTableId());
			if (objectFile.exists()) {
				objectFile.delete();
			}
		}
		File zipFile = new File(getWorkPath(), "serializedjava.bin");
		zipFile.delete();

		File buildFile = new File(getWorkPath(), "bundlebuild.xml");
		buildFile.delete();

		File objectListFile = new File(getWorkPath(), "containedobjects.xml");
		objectListFile.delete();
		
		for (String tableName : tableFolders) {
			File tableFolder = new File(getWorkPath(), tableName);
			if (tableFolder.isDirectory()) {
				FileUtil.cleanDirectory(tableFolder);
				tableFolder.delete();
			}
		}
	}

	/**
	 * Get the import handler for the given table id
	 * @param tableId table id
	 * @return import handler
	 */
	public ImportHandler getImportHandler(String tableId) {
		return ALL_IMPORTHANDLER.get(tableId);
	}

	/**
	 * Get the import handler for the given ttype
	 * @param ttype TType
	 * @return import handler or null if not found
	 */
	public ImportHandler getImportHandler(int ttype) {
		if (ttype <= 0) {
			return null;
		}
		for (ImportHandler importHandler : ALL_IMPORTHANDLER.values()) {
			if (importHandler.getTType() == ttype) {
				return importHandler;
			}
		}
		return null;
	}

	/**
	 * Add import objects to the internal cache
	 * @param importObject import object to be added
	 * @throws NodeException
	 */
	public void addImportObject(ImportObject<? extends NodeObject> importObject) throws NodeException {
		if (importObject.isInternal()) {
			// do not store internal objects
			return;
		}

		// Get the transaction
		Transaction t = TransactionManager.getCurrentTransaction();

		PreparedStatement st = null;
		ResultSet res = null;
		int bundleImportObjectId = -1;
		try {
			st = t.prepareStatement(
					"select id, action, udate, maxudate, numobjects from bundleimportobject where globalprefix = ? and globalid = ? and bundleimport_id = ?",
					ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
			st.setString(1, importObject.getGlobalId().getGlobalPrefix());
			st.setInt(2, importObject.getGlobalId().getGlobalId());
			st.setInt(3, getImportId());
			res = st.executeQuery();

			if (!res.next()) {
				t.closeResultSet(res);
				t.closeStatement(st);
				st = t.prepareInsertStatement(
						"INSERT INTO bundleimportobject (bundleimport_id, udate, globalprefix, globalid, obj_type, action, maxudate, numobjects) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
				st.setInt(1, getImportId());
				st.setInt(2, importObject.getUdate());
				st.setString(3, importObject.getGlobalId().getGlobalPrefix());
				st.setInt(4, importObject.getGlobalId().getGlobalId());
				st.setInt(5, importObject.getTType());
				st.setString(6, (importObject.isDeleted() ? ImportAction.deleted.toString() :
						(importObject.isExcluded() ? "excluded" : null)));
				st.setInt(7, importObject.getUdate());
				st.setInt(8, importObject.getNumObjects(this));
				st.executeUpdate();
				res = st.getGeneratedKeys();
				if (res.next()) {
					bundleImportObjectId = res.getInt(1);
				}
			} else {
				bundleImportObjectId = res.getInt(1);
				if (importObject.isDeleted()) {
					res.updateString("action", ImportAction.deleted.toString());
				} else if (importObject.isExcluded()) {
					res.updateString("action", "excluded");
				}
				res.updateInt("udate", importObject.getUdate());
				res.updateInt("maxudate", importObject.getUdate());
				res.updateInt("numobjects", importObject.getNumObjects(this));
				res.updateRow();
			}

			importObject.setBundleImportObjectId(bundleImportObjectId);
		} catch (SQLException e) {
			throw new NodeException("Error while adding imported object", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * Set the action for the given import object
	 * @param importObject import object
	 * @param action action
	 * @param copyId id of the new Objet (in case of "create" action)
	 * @throws NodeException
	 */
	public void setImportObjectAction(ImportObject<? extends NodeObject> importObject, ImportAction action, int copyId) throws NodeException {
		DBUtils.executeUpdate("UPDATE bundleimportobject SET action = ?, copy_id = ? WHERE id = ?", new Object[] {action.toString(), copyId, importObject.getBundleImportObjectId()});
		if (copyId > 0) {
			setCopyId(importObject.getGlobalId(), copyId);
		}
	}

	/**
	 * Set the local id for the given global id of a copied object
	 * @param globalId global id of the copied object
	 * @param copyId local id
	 * @throws NodeException when another local id is already set for this global id
	 */
	public void setCopyId(GlobalId globalId, int copyId) throws NodeException {
		if (copiedObjects.containsKey(globalId)) {
			if (!copiedObjects.get(globalId).equals(copyId)) {
				throw new NodeException("Error while storing new local id " + copyId + " for " + globalId + ": already set local id " + copiedObjects.get(globalId) + " before");
			}
		} else {
			copiedObjects.put(globalId, copyId);
		}
	}

	/**
	 * Set the local id according to the given global id
	 * @param object object holding the copy id
	 * @param globalId global id
	 */
	public void setCopyId(NodeObject object, GlobalId globalId) {
		copiedObjectsPreStore.put(globalId, object);
	}

	/**
	 * Get the copy id for the given global id
	 * @param globalId global id
	 * @return copy id 0 if copy id is not known
	 */
	public int getCopyId(GlobalId globalId) {
		Integer copyId = copiedObjects.get(globalId);
		return copyId != null ? copyId : 0;
	}

	/**
	 * Add the import conflict to the database
	 * @param conflictObject object causing the conflict
	 * @param reasonObject object which is the reason for the conflict
	 * @param reason reason for the conflict
	 * @param recoverable true if the conflict is recoverable
	 * @param name name of the conflict
	 * @return id of the entry in bundleimportconflict
	 * @throws NodeException
	 */
	public int addImportConflict(ImportObject<? extends NodeObject> conflictObject, NodeObject reasonObject, ImportConflictReason reason, boolean recoverable, String name) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		PreparedStatement st = null;
		ResultSet res = null;
		try {
			st = t.prepareStatement("SELECT id FROM bundleimportconflict WHERE bundleimportobject_id = ? AND reason_obj_type = ? AND reason_obj_id = ?");
			st.setInt(1, conflictObject.getBundleImportObjectId());
			st.setInt(2, conflictObject.getTType());
			if (reasonObject != null) {
				st.setInt(3, ObjectTransformer.getInt(reasonObject.getId(), 0));
			} else {
				st.setInt(3, 0);
			}
			res = st.executeQuery();
			if (res.next()) {
				return res.getInt("id");
			}
			t.closeResultSet(res);
			t.closeStatement(st);

			st = t.prepareInsertStatement("INSERT INTO bundleimportconflict (bundleimportobject_id, reason_obj_type, reason_obj_id, reason, recoverable, name, conflict_behaviour) VALUES (?, ?, ?, ?, ?, ?, ?)");
			st.setInt(1, conflictObject.getBundleImportObjectId());
			st.setInt(2, conflictObject.getTType());
			if (reasonObject != null) {
				st.setInt(3, ObjectTransformer.getInt(reasonObject.getId(), 0));
			} else {
				st.setInt(3, 0);
			}
			st.setString(4, reason.toString());
			st.setBoolean(5, recoverable);
			if (ObjectTransformer.isEmpty(name) && ObjectTransformer.isEmpty(name)) {
				name = conflictObject.getName();
			}
			st.setString(6, name);
			if (reason == ImportConflictReason.languagevariant || reason == ImportConflictReason.channelsetvariant) {
				st.setInt(7, ImportConflictBehavior.ignore.value());
			} else {
				st.setNull(7, Types.INTEGER);
			}
			
			st.executeUpdate();
			res = st.getGeneratedKeys();
			if (res.next()) {
				return res.getInt(1);
			} else {
				throw new NodeException("Error while handling import conflicts, could not insert into table bundleimportconflicts");
			}
		} catch (SQLException e) {
			throw new NodeException("Error while storing import conflict", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * Get the map of all import objects for the given table id
	 * @param tableId table id
	 * @return map from global id to import object (never null, empty map if no objects are defined)
	 */
	public Map<GlobalId, ImportObject<? extends NodeObject>> getImportObjects(String tableId) {
		Map<GlobalId, ImportObject<? extends NodeObject>> map = importObjects.get(tableId);

		if (map == null) {
			map = new LinkedHashMap<GlobalId, ImportObject<? extends NodeObject>>();
			importObjects.put(tableId, map);
		}

		return map;
	}

	/**
	 * Get the last date the import object has been imported (excluding this import)
	 * @param importObject import object
	 * @return time in seconds or -1 when the object was never imported before
	 * @throws NodeException
	 */
	public int getLastImportTime(ImportObject<? extends NodeObject> importObject) throws NodeException {
		if (!importObject.isLastImportDateSet()) {
			// Get the transaction
			Transaction t = TransactionManager.getCurrentTransaction();

			PreparedStatement st = null;
			ResultSet res = null;
			try {
				st = t.prepareStatement(SQL_GET_LASTIMPORT);
				st.setString(1, importObject.getGlobalId().getGlobalPrefix());
				st.setInt(2, importObject.getGlobalId().getGlobalId());
				st.setInt(3, getImportId());
				st.setString(4, ImportAction.created.toString());
				st.setString(5, ImportAction.replaced.toString());
				st.setString(6, ImportAction.ignored.toString());
				st.setString(7, ImportAction.unchanged.toString());
				res = st.executeQuery();
				if (res.next()) {
					importObject.setLastImportDate(res.getInt("lastimportdate"));
				} else {
					importObject.setLastImportDate(-1);
				}
			} catch (SQLException e) {
				throw new NodeException("Error while getting last importtime for import object", e);
			} finally {
				t.closeResultSet(res);
				t.closeStatement(st);
			}
		}

		return importObject.getLastImportDate();
	}

	/**
	 * Get the import object of the given object (or null, if not found)
	 * @param object object
	 * @return import object
	 * @throws NodeException
	 */
	public ImportObject<? extends NodeObject> getImportObject(NodeObject object) throws NodeException {
		if (object instanceof Folder) {
			if (((Folder) object).getMother() == null) {
				return getImportHandler("foldernode").getImportObject(this, Folder.class, object.getGlobalId(), false);
			} else {
				return getImportHandler("folder").getImportObject(this, Folder.class, object.getGlobalId(), false);
			}
		} else if (object != null) {
			ImportHandler importHandler = getImportHandler(ObjectTransformer.getInt(object.getTType(), -1));
			if (importHandler != null) {
				return (ImportObject<? extends NodeObject>) importHandler.getImportObject(this, NodeObject.class, object.getGlobalId(), false);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Check the import object for changes between the current import and the last import
	 * @param importObject import object
	 * @throws NodeException
	 */
	protected void checkObjectChange(ImportObject<? extends NodeObject> importObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		PreparedStatement st = null;
		ResultSet res = null;
		try {
			st = t.prepareStatement(SQL_GET_LASTDATA);
			st.setInt(1, getBundleId());
			st.setString(2, importObject.getGlobalId().getGlobalPrefix());
			st.setInt(3, importObject.getGlobalId().getGlobalId());
			st.setInt(4, getImportId());
			st.setString(5, ImportAction.created.toString());
			st.setString(6, ImportAction.replaced.toString());
			res = st.executeQuery();
			if (res.next()) {
				importObject.setChanged(importObject.getUdate() != res.getInt("maxudate") || importObject.getNumObjects(this) != res.getInt("numobjects"));
			} else {
				importObject.setChanged(true);
			}
		} catch (SQLException e) {
			throw new NodeException("Error while checking object " + importObject + " for modifications");
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * Unzip the import files
	 * @param outPath the path where the zip file is
	 * @param zipFileName the assumed name of the zipfile
	 * @param workPath the path where the unzipped files will be stored
	 * @param workPhase work phase to monitor the progress or null
	 * @throws NodeException
	 */
	protected void unzipFiles(File outPath, String zipFileName, String workPath, IWorkPhase workPhase) throws NodeException {
		ZipInputStream zipIn = null;

		try {
			zipIn = new ZipInputStream(new FileInputStream(new File(outPath, zipFileName)));
			ZipEntry entry = null;
			int read = -1;
			byte[] buffer = new byte[FILE_BUFFER];

			if (workPhase != null) {
				int countEntries = 0;
				while (zipIn.getNextEntry() != null) {
					++countEntries;
				}
				zipIn.close();
				zipIn = new ZipInputStream(new FileInputStream(new File(outPath, zipFileName)));
				workPhase.addWork(countEntries);
				workPhase.begin();
			}
			while ((entry = zipIn.getNextEntry()) != null) {
				FileOutputStream fileOut = new FileOutputStream(ImportController.getZipEntryFile(workPath, entry.getName()));
				try {
					while ((read = zipIn.read(buffer)) >= 0) {
						fileOut.write(buffer, 0, read);
					}
				} finally {
					fileOut.close();
					if (workPhase != null) {
						workPhase.doneWork();
					}
				}
				checkInterrupted();
			}

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance(); 
			// do not resolve external entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder(); 
			File bundleBuildFile = new File(getWorkPath(), "bundlebuild.xml");
			Document document = builder.parse(bundleBuildFile);

			NodeList builds = document.getElementsByTagName("build");
			for (int i = 0; i < builds.getLength(); ++i) {
				Node build = builds.item(i);
				NodeList childNodes = build.getChildNodes();
				for (int j = 0; j < childNodes.getLength(); ++j) {
					Node child = childNodes.item(j);
					if ("count".equals(child.getNodeName())) {
						objectCount = ObjectTransformer.getInt(child.getFirstChild().getNodeValue(), 0);
					}
				}
			}
		} catch (Exception e) {
			throw new NodeException("Error while unzipping files", e);
		} finally {
			if (zipIn != null) {
				try {
					zipIn.close();
				} catch (IOException e1) {
					// ignore Exception
				}
			}
			if (workPhase != null) {
				workPhase.done();
			}
		}
	}

	/**
	 * Set the import status and optionally the date. 
	 * @param statusCode status code
	 * @param setDate true when the current date shall also be set, false when only the status code shall be touched
	 * @throws NodeException
	 */
	public void setImportStatus(final int statusCode, boolean setDate) throws NodeException {
		try {
			DBUtils.executeUpdateStatement("UPDATE bundlebuild LEFT JOIN bundleimport ON bundlebuild.id = bundleimport.bundlebuild_id SET statuscode = ?" +
					(setDate ? ", bundleimport.date = unix_timestamp()" : "") + " WHERE bundleimport.id = ?", new SQLExecutor() {
				public void prepareStatement(PreparedStatement stmt) throws SQLException {
					stmt.setInt(1, statusCode);
					stmt.setInt(2, getImportId());
				}
			});
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Initializes the conflict behavior map for the current import instance
	 * @throws NodeException
	 */
	protected void initConflictBehaviourMap() throws NodeException {
		try {
			final Map<GlobalId, ImportConflictBehavior> conflictBehaviorMap = new HashMap<GlobalId, ImportConflictBehavior>();
			DBUtils.executeStatement(
				"SELECT CONCAT(bio.globalprefix, '.', bio.globalid) globalid, bic.conflict_behaviour FROM bundleimportobject bio LEFT JOIN bundleimportconflict bic" +
				" ON bio.id = bic.bundleimportobject_id WHERE bio.bundleimport_id = ? AND bic.id IS NOT NULL", new SQLExecutor() {
					public void prepareStatement(PreparedStatement stmt) throws SQLException {
						stmt.setInt(1, getImportId());
					}

					public void handleResultSet(ResultSet rs) throws SQLException, NodeException {
						while (rs.next()) {
							Integer cb = ObjectTransformer.getInteger(rs.getString("conflict_behaviour"), null);
							if (cb != null) {
								conflictBehaviorMap.put(new GlobalId(rs.getString("globalid")), ImportConflictBehavior.get(cb));
							} else {
								conflictBehaviorMap.put(new GlobalId(rs.getString("globalid")), defaultConflictBehavior);
							}
						}
					}
			}, ResultSet.TYPE_FORWARD_ONLY);
			this.conflictBehaviorMap = conflictBehaviorMap;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Get the conflict behavior for the given globalId
	 * @param globalId globalId
	 * @return conflict behavior (or "none")
	 * @throws NodeException
	 */
	public ImportConflictBehavior getConflictBehavior(GlobalId globalId) throws NodeException {
		if (conflictBehaviorMap == null) {
			throw new NodeException("Error while importing: conflict behavior map not initialized");
		}
		if (conflictBehaviorMap.containsKey(globalId)) {
			return conflictBehaviorMap.get(globalId);
		} else {
			return ImportConflictBehavior.none;
		}
	}

	/**
	 * Check if the given object has a conflict
	 * @param globalId global id of the object
	 * @return true if the object has a conflict, false if not
	 * @throws NodeException
	 */
	public boolean hasConflict(GlobalId globalId) throws NodeException {
		if (conflictBehaviorMap == null) {
			throw new NodeException("Error while importing: conflict behavior map not initialized");
		}
		return conflictBehaviorMap.containsKey(globalId);
	}

	/**
	 * Get the object for the given global id (taking into account the copy ids)
	 * @param clazz object class
	 * @param id global id
	 * @return object
	 * @throws NodeException
	 */
	public <T extends NodeObject> T getReferencedObject(Class<T> clazz, GlobalId id) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();

		if (copiedObjects.containsKey(id)) {
			return t.getObject(clazz, copiedObjects.get(id));
		} else {
			return t.getObject(clazz, id);
		}
	}

	/**
	 * Add a postponed reference to the cache
	 * @param mainObject main object for the reference
	 * @param ref reference to add
	 */
	public void addPostponedReference(ImportObject<? extends NodeObject> mainObject, PostponedReference ref) {
		List<PostponedReference> refList = postponedReferences.get(mainObject);
		if (refList == null) {
			refList = new Vector<PostponedReference>();
			postponedReferences.put(mainObject, refList);
		}
		refList.add(ref);
	}

	/**
	 * Add a missing reference to the database table
	 * @param localObject local object that has the reference
	 * @param ref missing reference
	 * @throws NodeException
	 */
	public void addMissingReference(NodeObject localObject, Reference ref) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;
		ResultSet res = null;
		String sourceTable = t.getTable(localObject.getObjectInfo().getObjectClass());
		GlobalId globalRefId = ref.getGlobalId();

		try {
			st = t.prepareStatement("SELECT * FROM missingreference WHERE source_tablename = ? AND source_id = ? AND reference_name = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
			st.setString(1, sourceTable);
			st.setObject(2, localObject.getId());
			st.setObject(3, ref.getName());

			res = st.executeQuery();

			if (res.next()) {
				res.updateString("target_globalprefix", globalRefId.getGlobalPrefix());
				res.updateInt("target_globalid", globalRefId.getGlobalId());
				res.updateRow();
			} else {
				res.moveToInsertRow();
				res.updateString("source_tablename", sourceTable);
				res.updateObject("source_id", localObject.getId());
				res.updateString("reference_name", ref.getName());
				res.updateString("target_globalprefix", globalRefId.getGlobalPrefix());
				res.updateInt("target_globalid", globalRefId.getGlobalId());
				res.insertRow();
			}
		} catch (SQLException e) {
			throw new NodeException("Error while adding missing reference {" + ref.getName() + "} for object {" + localObject + "}", e);
		} finally {
			t.closeResultSet(res);
			t.closeStatement(st);
		}
	}

	/**
	 * Get the list of objects in the import referencing the given object via the given reference
	 * @param tableId table id
	 * @param name name of the reference
	 * @param globalId globalId of the object referenced
	 * @return list of objects having a reference to the given object via the reference name or null (if no such objects exist)
	 */
	public List<ImportObject<? extends NodeObject>> getReferencingObjects(String tableId, String name, GlobalId globalId) throws NodeException {
		Map<String, Map<GlobalId, List<ImportObject<? extends NodeObject>>>> tableMap = referencingObjects.get(tableId);
		if (tableMap == null) {
			tableMap = new HashMap<String, Map<GlobalId,List<ImportObject<? extends NodeObject>>>>();
			referencingObjects.put(tableId, tableMap);
		}
		Map<GlobalId, List<ImportObject<? extends NodeObject>>> refMap = tableMap.get(name);
		if (refMap == null) {
			refMap = new HashMap<GlobalId, List<ImportObject<? extends NodeObject>>>();
			tableMap.put(name, refMap);
			Map<GlobalId, ImportObject<? extends NodeObject>> importObjects = getImportObjects(tableId);
			for (ImportObject<? extends NodeObject> obj : importObjects.values()) {
				Reference ref = obj.getReference(name);
				if (ref != null) {
					GlobalId refGlobalId = ref.getGlobalId();
					List<ImportObject<? extends NodeObject>> sourceList = refMap.get(refGlobalId);
					if (sourceList == null) {
						sourceList = new Vector<ImportObject<? extends NodeObject>>();
						refMap.put(refGlobalId, sourceList);
					}
					sourceList.add(obj);
				}
			}
		}
		return refMap.get(globalId);
	}

	/**
	 * Determine the copy ids of the perstored objects
	 * @throws NodeException
	 */
	public void determineCopyIds() throws NodeException {
		Iterator<Entry<GlobalId, NodeObject>> i = copiedObjectsPreStore.entrySet().iterator();

		while (i.hasNext()) {
			Entry<GlobalId, NodeObject> entry = i.next();
			NodeObject object = entry.getValue();
			GlobalId globalId = entry.getKey();
			int copyId = ObjectTransformer.getInt(object.getId(), 0);
			if (copyId > 0) {
				setCopyId(globalId, copyId);
				i.remove();
			}
		}
	}

	/**
	 * Rethrow the given throwable without wrapping it
	 * @param thrown throwable
	 * @return never returns
	 * @throws T the given throwable
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Parser for the object files
	 */
	public class ObjectFileParser extends DefaultHandler {
		/**
		 * Status of the parser
		 */
		protected ParseStatus parseStatus = ParseStatus.NONE;

		/**
		 * Buffer for the current globalid
		 */
		protected StringBuffer currentGlobalId = new StringBuffer();

		/**
		 * Buffer for the current udate
		 */
		protected StringBuffer currentUdate = new StringBuffer();
		
		/**
		 * Table Id
		 */
		protected String tableId;

		/**
		 * Current import object
		 */
		protected ImportObject<? extends NodeObject> currentImportObject;

		/**
		 * Current import handler
		 */
		protected ImportHandler importHandler;

		/**
		 * Create an instance
		 * @param importHandler currently used importhandler
		 */
		public ObjectFileParser(ImportHandler importHandler) {
			this.importHandler = importHandler;
			tableId = importHandler.getTableId();
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			// check whether import was interrupted
			try {
				checkInterrupted();
			} catch (ImportExportInterruptedException e) {
				throw new SAXException(e);
			}

			if ("globalid".equals(localName)) {
				// we are now expecting a globalid
				parseStatus = ParseStatus.GLOBALID;
			} else if ("udate".equals(localName)) {
				// we are now expecting an udate
				parseStatus = ParseStatus.UDATE;
			} else if ("reference".equals(localName)) {
				// we are now expecting a reference
				if (currentImportObject == null) {
					throw new SAXException("Error while adding reference: could not find an import object");
				}
				try {
					Reference reference = new Reference(attributes.getValue("name"), attributes.getValue("table"), new GlobalId(attributes.getValue("globalid")), ObjectTransformer.getInt(attributes.getValue("ttype"), -1));
					currentImportObject.addReference(reference);
				} catch (NodeException e) {
					throw new SAXException("Error while adding reference", e);
				}
				parseStatus = ParseStatus.OBJECT;
			} else if ("objects".equals(localName)) {
				parseStatus = ParseStatus.NONE;
			} else if ("object".equals(localName)) {
				currentImportObject = importHandler.createImportObject();
				currentImportObject.setExcluded(ObjectTransformer.getBoolean(attributes.getValue("excluded"), false));
				currentImportObject.setInternal(ObjectTransformer.getBoolean(attributes.getValue("internal"), false));
				currentImportObject.setName(ObjectTransformer.getString(attributes.getValue("name"), null));
				parseStatus = ParseStatus.OBJECT;
			} else {
				parseStatus = ParseStatus.OBJECT;
			}
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			// check whether import was interrupted
			try {
				checkInterrupted();
			} catch (ImportExportInterruptedException e) {
				throw new SAXException(e);
			}

			if ("globalid".equals(localName)) {
				if (currentImportObject == null) {
					throw new SAXException("Error while setting globalId: could not find an import object");
				}
				currentImportObject.setGlobalId(new GlobalId(currentGlobalId.toString().trim()));
				currentGlobalId.delete(0, currentGlobalId.length());
				parseStatus = ParseStatus.OBJECT;
			} else if ("udate".equals(localName)) {
				if (currentImportObject == null) {
					throw new SAXException("Error while setting udate: could not find an import object");
				}
				currentImportObject.setUdate(Integer.parseInt(currentUdate.toString()));
				currentUdate.delete(0, currentUdate.length());
				parseStatus = ParseStatus.OBJECT;
			} else if ("object".equals(localName)) {
				if (currentImportObject == null) {
					throw new SAXException("Error while adding import object: could not find an import object");
				}
				try {
					importHandler.addImportObject(Import.this, currentImportObject);
				} catch (NodeException e) {
					throw new SAXException("Error while adding import object", e);
				}
				currentImportObject = null;
				parseStatus = ParseStatus.NONE;
			}
		}

		/* (non-Javadoc)
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (parseStatus == ParseStatus.GLOBALID) {
				currentGlobalId.append(ch, start, length);
			} else if (parseStatus == ParseStatus.UDATE) {
				currentUdate.append(ch, start, length);
			}
		}
	}

	/**
	 * Parsing status
	 */
	public static enum ParseStatus {
		NONE,
		OBJECT,
		GLOBALID,
		UDATE;
	}

	/**
	 * Possible actions for import objects
	 */
	public static enum ImportAction {
		created,
		replaced,
		deleted,
		ignored,
		unchanged;
	}

	/**
	 * Abstract class for postponed object references
	 */
	public static abstract class PostponedReference {

		/**
		 * Handle this reference for the given target object
		 * @param theImport current import object
		 * @param object to target object
		 * @return true if the reference was handled and the object was changed
		 * @throws NodeException
		 */
		public abstract boolean handleReference(Import theImport, NodeObject object) throws NodeException;
	}

	/**
	 * Class for postponed references to overviews
	 */
	public static class PostponedOverviewReference extends PostponedReference {
		/**
		 * Tag name holding the overview
		 */
		protected String tagName;

		/**
		 * List of references
		 */
		protected Collection<Reference> referencedObjects;

		/**
		 * Create an instance of the postponed overview reference
		 * @param tagName name of the tag holding the overview
		 * @param referencedObjects references objects represented by overviewentries
		 */
		public PostponedOverviewReference(String tagName, Collection<Reference> referencedObjects) {
			this.tagName = tagName;
			this.referencedObjects = referencedObjects;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.export.Import.PostponedReference#handleReference(com.elbedor.contentnode.export.Import, com.elbedor.lib.base.object.NodeObject)
		 */
		public boolean handleReference(Import theImport, NodeObject object) throws NodeException {
			if (object instanceof Page) {
				Page page = (Page) object;
				if (tagName.startsWith("object.")) {
					ObjectTag oTag = page.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setOverviewEntries(theImport, oTag);
					}
				} else {
					ContentTag cTag = page.getContentTag(tagName);
					if (cTag != null) {
						return setOverviewEntries(theImport, cTag);
					}
				}
			} else if (object instanceof Template) {
				Template template = (Template) object;
				if (tagName.startsWith("object.")) {
					ObjectTag oTag = template.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setOverviewEntries(theImport, oTag);
					}
				} else {
					TemplateTag tTag = template.getTemplateTag(tagName);
					if (tTag != null) {
						return setOverviewEntries(theImport, tTag);
					}
				}
			} else if (object instanceof ObjectTagContainer) {
				if (tagName.startsWith("object.")) {
					ObjectTagContainer container = (ObjectTagContainer) object;
					ObjectTag oTag = container.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setOverviewEntries(theImport, oTag);
					}
				}
			}
			return false;
		}

		/**
		 * Set the references in the given tag
		 * @param theImport current import object
		 * @param tag tag to set
		 * @return true if an overview was found and any entry has been set
		 * @throws NodeException
		 */
		protected boolean setOverviewEntries(Import theImport, Tag tag) throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();

			ValueList values = tag.getValues();
			boolean changed = false;

			for (Value value : values) {
				PartType partType = value.getPartType();
				if (partType instanceof OverviewPartType) {
					Overview overview = ((OverviewPartType) partType).getOverview();

					List<OverviewEntry> overviewEntries = overview.getOverviewEntries();
					Iterator<Reference> refIt = referencedObjects.iterator();

					for (OverviewEntry overviewEntry : overviewEntries) {
						if (refIt.hasNext()) {
							Reference ref = refIt.next();
							if (ref != null) {
								NodeObject refObject = theImport.getReferencedObject(t.getClass(ref.getTable()), ref.getGlobalId());
								if (refObject != null) {
									overviewEntry.setObjectId(refObject.getId());
									changed = true;
								} else {
									theImport.addMissingReference(overviewEntry, ref);
								}
							}
						} else {
							break;
						}
					}
				}
			}
			return changed;
		}
	}

	/**
	 * Class for postponed value references
	 */
	public static class PostponedValueReference extends PostponedReference {
		/**
		 * Name of the tag holding the object
		 */
		protected String tagName;

		/**
		 * Part, the value is for
		 */
		protected Part part;

		/**
		 * Target of the reference
		 */
		protected Reference target;

		/**
		 * Optional container for the target, relevant for template tags and page tags
		 */
		protected Reference container;

		/**
		 * Create an instance of the postponed value reference
		 * @param tagName name of the tag, holding the object
		 * @param part part, the value is for
		 * @param target target of the reference
		 * @param container optional container for the target, only relevant for templatetags and pagetags
		 */
		public PostponedValueReference(String tagName, Part part, Reference target, Reference container) {
			this.tagName = tagName;
			this.part = part;
			this.target = target;
			this.container = container;
		}

		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.export.Import.PostponedReference#handleReference(com.elbedor.contentnode.export.Import, com.elbedor.lib.base.object.NodeObject)
		 */
		public boolean handleReference(Import theImport, NodeObject object) throws NodeException {
			if (object instanceof Construct) {
				Construct construct = (Construct) object;
				List<Part> parts = construct.getParts();
				for (Part part : parts) {
					if (part.equals(this.part)) {
						return setValueTarget(theImport, part.getDefaultValue());
					}
				}
			} else if (object instanceof Page) {
				Page page = (Page) object;
				if (tagName.startsWith("object.")) {
					ObjectTag oTag = page.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setValueTarget(theImport, oTag.getValues());
					}
				} else {
					ContentTag cTag = page.getContentTag(tagName);
					if (cTag != null) {
						return setValueTarget(theImport, cTag.getValues());
					}
				}
			} else if (object instanceof Template) {
				Template template = (Template) object;
				if (tagName.startsWith("object.")) {
					ObjectTag oTag = template.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setValueTarget(theImport, oTag.getValues());
					}
				} else {
					TemplateTag tTag = template.getTemplateTag(tagName);
					if (tTag != null) {
						return setValueTarget(theImport, tTag.getValues());
					}
				}
			} else if (object instanceof ObjectTagContainer) {
				if (tagName.startsWith("object.")) {
					ObjectTagContainer container = (ObjectTagContainer) object;
					ObjectTag oTag = container.getObjectTag(tagName.substring(7));
					if (oTag != null) {
						return setValueTarget(theImport, oTag.getValues());
					}
				}
			}
			return false;
		}

		/**
		 * Set the target to the value
		 * @param theImport current import object
		 * @param values value list
		 * @return true if an object was found and set
		 * @throws NodeException
		 */
		protected boolean setValueTarget(Import theImport, ValueList values) throws NodeException {
			for (Value value : values) {
				if (value.getPart().equals(part)) {
					setValueTarget(theImport, value);
					return true;
				}
			}
			return false;
		}

		/**
		 * Set the target of the value
		 * @param theImport current import object
		 * @param value value
		 * @return true if an object was found and set
		 * @throws NodeException
		 */
		protected boolean setValueTarget(Import theImport, Value value) throws NodeException {
			PartType partType = value.getPartType();
			if (partType instanceof FileURLPartType) {
				com.elbedor.contentnode.object.File targetFile = theImport.getReferencedObject(com.elbedor.contentnode.object.File.class, target.getGlobalId());
				if (targetFile != null) {
					((FileURLPartType) partType).setTargetFile(targetFile);
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			} else if (partType instanceof FolderURLPartType) {
				Folder targetFolder = theImport.getReferencedObject(Folder.class, target.getGlobalId());
				if (targetFolder != null) {
					((FolderURLPartType) partType).setTargetFolder(targetFolder);
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			} else if (partType instanceof ImageURLPartType) {
				ImageFile targetImage = theImport.getReferencedObject(ImageFile.class, target.getGlobalId());
				if (targetImage != null) {
					((ImageURLPartType) partType).setTargetImage(targetImage);
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			} else if (partType instanceof PageURLPartType) {
				Page targetPage = theImport.getReferencedObject(Page.class, target.getGlobalId());
				if (targetPage != null) {
					((PageURLPartType) partType).setTargetPage(targetPage);
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			} else if (partType instanceof TemplateTagPartType && container != null) {
				Template targetTemplate = theImport.getReferencedObject(Template.class, container.getGlobalId());
				TemplateTag tag = theImport.getReferencedObject(TemplateTag.class, target.getGlobalId());
				if (targetTemplate != null && tag != null) {
					((TemplateTagPartType) partType).setTemplateTag(targetTemplate, targetTemplate.getTemplateTag(tag.getName()));
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			} else if (partType instanceof PageTagPartType && container != null) {
				Transaction t = TransactionManager.getCurrentTransaction();
				Page targetPage = theImport.getReferencedObject(Page.class, container.getGlobalId());
				NodeObject targetTag = theImport.getReferencedObject(t.getClass(target.getTable()), target.getGlobalId());
				if (targetTag instanceof Tag && targetPage != null) {
					((PageTagPartType) partType).setPageTag(targetPage, targetPage.getTag(((Tag) targetTag).getName()));
					return true;
				} else {
					theImport.addMissingReference(value, target);
					return false;
				}
			}
			return false;
		}
	}

	/**
	 * Class for postponed references to node folders
	 */
	public static class PostponedNodeReference extends PostponedReference {
		/**
		 * Array of references
		 */
		protected Reference[] target;

		/**
		 * Create an instance of the postponed node reference
		 * @param target varargs of references
		 */
		public PostponedNodeReference(Reference ... target) {
			this.target = target;
		}
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.export.Import.PostponedReference#handleReference(com.elbedor.contentnode.export.Import, com.elbedor.lib.base.object.NodeObject)
		 */
		public boolean handleReference(Import theImport, NodeObject object) throws NodeException {
			if (object instanceof Folder) {
				Folder folder = (Folder) object;
				Transaction t = TransactionManager.getCurrentTransaction();
				com.elbedor.contentnode.object.Node node = t.getObject(com.elbedor.contentnode.object.Node.class, folder.getNode().getId(), true);
				boolean changed = false;
				for (Reference ref : target) {
					if (ref != null) {
						if ("default_file_folder_id".equals(ref.getName())) {
							node.setDefaultFileFolder(theImport.getReferencedObject(Folder.class, ref.getGlobalId()));
							changed = true;
						} else if ("default_image_folder_id".equals(ref.getName())) {
							node.setDefaultImageFolder(theImport.getReferencedObject(Folder.class, ref.getGlobalId()));
							changed = true;
						}
					}
				}

				if (changed) {
					node.save();
					return true;
				} else {
					return false;
				}
			}
			return false;
		}
		
	}

	/**
	 * Class for postponed references to object property definition
	 */
	public static class PostponedObjPropReference extends PostponedReference {
		
		/**
		 * Nodes which have to be added to the object property
		 */
		protected List<Reference> targets;
		
		/**
		 * Create an instance of the postponed objprop reference
		 * @param targets list of node references
		 */
		public PostponedObjPropReference(List<Reference> targets) {
			this.targets = targets;
		}
		
		/* (non-Javadoc)
		 * @see com.elbedor.contentnode.export.Import.PostponedReference#handleReference(com.elbedor.contentnode.export.Import, com.elbedor.lib.base.object.NodeObject)
		 */
		public boolean handleReference(Import theImport, NodeObject object)	throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			boolean changed = false;
			if (object instanceof ObjectTagDefinition) {
				List<com.elbedor.contentnode.object.Node> nodes = ((ObjectTagDefinition) object).getNodes();
				for (Reference nodeRef : targets) {
					com.elbedor.contentnode.object.Node node = t.getObject(com.elbedor.contentnode.object.Node.class, nodeRef.getGlobalId());
					if (node != null) {
						if (!nodes.contains(node)) {
							nodes.add(node);
							changed = true;
						}
					}
				}
			}
			return changed;
		}
		
	}

	/**
	 * Class for missing references
	 */
	public static class MissingReference {
		/**
		 * Primary id of the missingreference entry in the database
		 */
		protected int id;

		/**
		 * Name of the table containing the object with the missing reference
		 */
		protected String sourceTable;

		/**
		 * Id of the object containing the missing reference
		 */
		protected int sourceId;

		/**
		 * Name of the reference
		 */
		protected String referenceName;

		/**
		 * Global id of the target of the reference
		 */
		protected GlobalId targetGlobalId;

		/**
		 * Class of the target of the missing reference
		 */
		protected Class<? extends NodeObject> targetClazz;

		/**
		 * Create an instance

		 * @param rs resultset for missingreference
		 * @throws SQLException
		 * @throws NodeException
		 */
		public MissingReference(ResultSet rs) throws SQLException, NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			this.id = rs.getInt("id");
			this.sourceTable = rs.getString("source_tablename");
			this.sourceId = rs.getInt("source_id");
			this.referenceName = rs.getString("reference_name");
			this.targetGlobalId = new GlobalId(rs.getString("target_globalprefix"), rs.getInt("target_globalid"));
			this.targetClazz = t.getClass(rs.getInt("obj_type"));
		}

		/**
		 * Convert this missingreference into a postponed reference object
		 * @param theImport current import object
		 * @return postponed reference
		 * @throws NodeException
		 */
		public PostponedReference getAsPostponedReference(Import theImport) throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			NodeObject targetObject = theImport.getReferencedObject(targetClazz, targetGlobalId);

			PostponedReference ref = null;

			String tableName = t.getTable(targetObject.getObjectInfo().getObjectClass());
			int ttype = ObjectTransformer.getInt(targetObject.getTType(), -1);
			if ("value".equals(sourceTable)) {
				Value value = t.getObject(Value.class, sourceId);
				if (value != null) {
					ValueContainer container = value.getContainer();
					String tagName = null;
					if (container instanceof Tag) {
						tagName = ((Tag) container).getName();
					}
					if (targetObject != null) {
						ref = new PostponedValueReference(tagName, value.getPart(), new Reference(referenceName, tableName, targetGlobalId, ttype), null);
					}
				}
			} else if ("ds_obj".equals(sourceTable)) {
				OverviewEntry missingEntry = t.getObject(OverviewEntry.class, sourceId);
				if (missingEntry != null) {
					Overview overview = missingEntry.getOverview();
					if (overview != null) {
						Tag tag = overview.getContainer();
						if (tag != null) {
							List<Reference> references = new Vector<Reference>();

							List<OverviewEntry> entries = overview.getOverviewEntries();
							for (OverviewEntry entry : entries) {
								if (missingEntry.equals(entry)) {
									references.add(new Reference(referenceName, tableName, targetGlobalId, ttype));
								} else {
									references.add(null);
								}
							}
							ref = new PostponedOverviewReference(tag.getName(), references);
						}
					}
				}
			}

			return ref;
		}

		/**
		 * Get the main object of this missing reference
		 * @param theImport current import object
		 * @return main object or null if not found
		 * @throws NodeException
		 */
		@SuppressWarnings("unchecked")
		public ImportObject<? extends NodeObject> getMainObject(Import theImport) throws NodeException {
			Transaction t = TransactionManager.getCurrentTransaction();
			NodeObject mainObject = null;

			if ("value".equals(sourceTable)) {
				Value value = t.getObject(Value.class, sourceId);
				if (value != null) {
					ValueContainer container = value.getContainer();
					if (container instanceof Construct) {
						mainObject = (Construct) container;
					} else if (container instanceof ContentTag) {
						Content content = (Content) ((ContentTag) container).getContainer();
						List<Page> pages = content.getPages();
						if (pages.size() > 0) {
							mainObject = pages.get(0);
						}
					} else if (container instanceof TemplateTag) {
						mainObject = ((TemplateTag) container).getTemplate();
					} else if (container instanceof ObjectTag) {
						mainObject = ((ObjectTag) container).getNodeObject();
					}
				}
			} else if ("ds_obj".equals(sourceTable)) {
				OverviewEntry missingEntry = t.getObject(OverviewEntry.class, sourceId);
				if (missingEntry != null) {
					Overview overview = missingEntry.getOverview();
					if (overview != null) {
						Tag tag = overview.getContainer();
						if (tag instanceof ContentTag) {
							Content content = (Content) ((ContentTag) tag).getContainer();
							List<Page> pages = content.getPages();
							if (pages.size() > 0) {
								mainObject = pages.get(0);
							}
						} else if (tag instanceof TemplateTag) {
							mainObject = ((TemplateTag) tag).getTemplate();
						} else if (tag instanceof ObjectTag) {
							mainObject = ((ObjectTag) tag).getNodeObject();
						}
					}
				}
			}

			if (mainObject != null) {
				ImportHandler importHandler = theImport.getImportHandler(ObjectTransformer.getInt(mainObject.getTType(), -1));
				if (importHandler != null) {
					ImportObject<? extends NodeObject> importObject = (ImportObject<? extends NodeObject>) importHandler.getImportObject(theImport, mainObject.getObjectInfo().getObjectClass(), mainObject.getGlobalId(), false);
					if (importObject == null) {
						importObject = importHandler.createImportObject();
						importObject.setGlobalId(mainObject.getGlobalId());
					}
					return importObject;
				}
			}

			return null;
		}

		/**
		 * Delete this entry from the database table
		 * @throws NodeException
		 */
		public void delete() throws NodeException {
			DBUtils.executeUpdate("DELETE FROM missingreference WHERE id = ?", new Object[] {id});
		}
	}

	/**
	 * Object input stream of the binary data of a bundle (serializedjava.bin and the files of the main objects it is
	 * reorganized into): it resolves only the classes the export writes there (the export objects with their global ids
	 * and the column values of their data)
	 */
	public static class ExportObjectInputStream extends ObjectInputStream {
		private final static List<String> ALLOWED_CLASSES = Arrays.asList(ExportObject.class.getName(), ChannelExportObject.class.getName(),
				AbstractImportExportController.GlobalId.class.getName(), "java.util.HashMap", "java.util.LinkedHashMap", "java.lang.String",
				"java.lang.Number", "java.lang.Integer", "java.lang.Long", "java.lang.Short", "java.lang.Byte", "java.lang.Float", "java.lang.Double",
				"java.lang.Boolean", "java.math.BigDecimal", "java.math.BigInteger", "java.util.Date", "java.sql.Date", "java.sql.Time",
				"java.sql.Timestamp", "[B");

		public ExportObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
			if (!ALLOWED_CLASSES.contains(desc.getName())) {
				throw new InvalidClassException(desc.getName(), "not allowed in the binary data of a bundle");
			}
			return super.resolveClass(desc);
		}
	}
}
