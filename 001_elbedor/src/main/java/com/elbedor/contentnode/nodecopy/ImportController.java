/*
 * Imports an unpacked bundle archive into the node database by mapping the global ids of bundle
 * objects onto local rows. startCopy must run first: it reads the run properties, loads stored
 * per-object conflict choices, sets up permissions, unzips the archive, parses bundlebuild.xml and
 * opens one reader per table file plus the serialized object stream. getObjectStructure fills the
 * shared allObjects map from those files, and beginCopyObjects registers foreign references
 * between them. copyObjectStructure then streams ExportObjects through Table.copyObject; for each
 * object, doCopyObject records conflicts and permissions and then inserts, updates, copies,
 * deletes or skips it. finishCopy makes names unique, versions pages and sets the import status.
 */
package com.elbedor.contentnode.nodecopy;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.contentnode.servlet.ContentProcessor;
import com.elbedor.lib.cmd.dbcopy.DBObject;
import com.elbedor.lib.cmd.dbcopy.ExcludedObject;
import com.elbedor.lib.cmd.dbcopy.Reference;
import com.elbedor.lib.cmd.dbcopy.ReferenceDescriptor;
import com.elbedor.lib.cmd.dbcopy.ReferenceRestrictor;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopy.ObjectKey;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.StructureCopyInterruptedException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.cmd.dbcopy.Table.MultiReferenceKey;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.TableVersion;
import com.elbedor.lib.etc.IWorkPhase;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.Reader;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This copy strategy is used for importing the objects of an export bundle into the node DB.
 * Imported objects are identified by global ids, which are mapped to the local ids in the node DB.<br/>
 * <br/>
 * when importing, elbedor.local.udate is set to the udate of the local object and elbedor.local.skipped is set to indicate whether this object will be skipped.<br/>
 */
public class ImportController extends AbstractImportExportController implements ReferenceRestrictor {
	/**
	 * Appender attached to the jdbc.sqlonly logger. startCopy resets and attaches it, finishCopy
	 * logs, resets and detaches it, and handleErrors only detaches it. Debug output in
	 * doCopyObject prints it after each expensive step, so the SQL cost of each phase can be read
	 * from the log.
	 */
	protected SQLCounter sqlCounter = new SQLCounter();

	/**
	 * holds a link to the current reference restrictor, which is set to this
	 * controller while the object links of a local object are constructed.
	 */
	protected ReferenceRestrictor referenceRestrictor=null;

	/**
	 * Meta property key for a cached local udate. hasLocalObjectConflict and
	 * hasImportedObjectLocalConflict read it before querying and store any value they find, so an
	 * object whose udate was found is not queried again.
	 */
	public static final String UDATE_COLUMN ="elbedor.local.udate";

	/**
	 * Meta property set to TRUE by markObjectModified(false) when a main object's analysis equals
	 * the one from the last import. isObjectMarkedModified reads it, and in the no-conflict branch
	 * doCopyObject then leaves the local row untouched and returns 3.
	 */
	public static final String OBJECT_UNMODIFIED="elbedor.imported.unmodified";

	/**
	 * Meta property holding the MainObjectData cached by analyzeObject. isMainParentMarkedModified
	 * treats a main parent without this property as modified.
	 */
	public static final String OBJECT_ANALYSIS="elbedor.object.analysis";

  /**
   * Set on objects that were not written: ignored conflicts, and cross rows with an unresolved
   * reference. updateObjectLinks returns early for them, so their reference columns are never
   * rewritten.
   */
  public static final String SKIPPED="elbedor.local.skipped";

	/**
	 * Labels returned by getGetObjectStructureWorkPhaseName and getCopyObjectsWorkPhaseName, which
	 * setRootWorkPhase uses when it creates the sub phases.
	 */
	public static final String GETOBJECTSTRUCTURE_WORKPHASE_LABEL = "Getting objects to import";

	public static final String COPYOBJECTS_WORKPHASE_LABEL = "Importing objects";

	/**
	 * object input stream that contains the object data
	 */
	protected ObjectInputStream binaryFile;

	/**
	 * map containing the readers of the object files per table
	 */
	protected Map objectFileReaders = new LinkedHashMap();

	/**
	 * Parsed bundlebuild.xml. startCopy reads the object count from the first build element and
	 * the table list that decides which object files are opened.
	 */
	protected Document bundleBuild;

	/**
	 * When true, nothing is written. doCopyObject only records analysis and conflicts, startCopy
	 * deletes this import's old conflicts instead of checking for unrecoverable ones, and
	 * finishCopy, dirtObjects and postCommit skip their writing or callback steps.
	 */
	protected boolean dryRun = false;

	/**
	 * reader for the contained objects
	 */
	protected Reader containedObjectsFileReader;

	/**
	 * name of the import file
	 */
	protected String importFileName;

	/**
	 * id of the bundle build
	 */
	protected int bundleBuildId;

  /**
   * id of the bundle
   */
  protected int bundleId;

  /**
   * id of the bundle import
   */
  protected int bundleImportId;

	/**
	 * The ExportObject most recently read in copyObjectStructure. doCopyObject,
	 * handleObjectAfterImport and updateUserIds use its data map as the row values of the object
	 * being copied, so they have to run while that object is current.
	 */
	protected ExportObject currentImportedObject;

	/**
	 * Map from ObjectKey (table plus global id) to DBObject. It is set in getObjectStructure and
	 * shared by the reference, conflict, permission and naming helpers; most methods below are
	 * only usable after that call.
	 */
	protected Map allObjects;

  /**
   * Main objects deleted by this import (handled action 2), collected in handleObjectAfterImport.
   * dirtObjects uses the list because DeletedDBObjects built in copyObjectStructure are not in
   * allObjects.
   */
  protected List removedObjects = new Vector();

	public ImportController() {}
  
  /**
   * Without a content processor, dirtObjects and dirtObject send no events.
   */
  public ImportController(ContentProcessor contentProcessor) {
    this.contentProcessor = contentProcessor;
  }

  /**
   * Created in setRootWorkPhase, counted and driven by unzipFiles.
   */
  private IWorkPhase unzipWorkPhase;
  private final static String UNZIP_PHASE="unzip";

  private IWorkPhase prepareWorkPhase;
  private final static String PREPARE_PHASE = "prepare";

  /**
   * Naming and permission phases are created in startCopy, and only for real imports, so both stay
   * null during dry runs.
   */
  private IWorkPhase namingWorkPhase;
  private final static String NAMING_PHASE = "naming";

  /**
   * Driven in postCommit by ADDWORK, DONEWORK and DONE lines returned from the callback URL.
   */
  private IWorkPhase permissionWorkPhase;
  private final static String PERMISSION_PHASE = "permission";

  /**
   * Logger used only by assureUniqueness, so naming output can be tuned apart from the main
   * logger.
   */
  private static NodeLogger finishCopyLogger=NodeLogger.getNodeLogger(ImportController.class.getName()+".finishCopy");

  /**
   * Conflict behaviours. The general one comes from the conflictBehavior property in startCopy,
   * per-object ones from bundleimportconflict rows, and getMainObjectConflictBehaviour chooses
   * between them.
   */
  public static final int CONFLICT_IGNORE = 1;

  public static final int CONFLICT_OVERWRITE = 2;

  public static final int CONFLICT_COPY = 3;

  public static final int CONFLICT_ABORT = 4;

  /**
   * Stays CONFLICT_IGNORE unless startCopy recognises the conflictBehavior property value.
   */
  protected int generalConflictBehaviour = CONFLICT_IGNORE;

  /**
   * From the userid property, 0 if missing. It is written into creator, editor and publisher
   * columns and into logcmd and nodeversion rows, and it selects the permission set when no group
   * is given.
   */
  protected int userId;

  /**
   * From the globalPrefix property, empty if missing. It is used when global ids are built for
   * copied rows and when local rows are mapped back in deleteLocalObjectIfNotImported.
   */
  protected String globalPrefix;

  protected List localConflicts = new Vector();

  protected ContentProcessor contentProcessor;

  /**
   * Id of the folder named by the folder property, or 0 if no such folder exists. It is the
   * fallback reference target, permission check object and assignment target for new constructs
   * and templates.
   */
  protected Integer givenFolderId;

  /**
   * Node of that folder, or 0. updateObjectLinks uses it as the fallback node for folder rows.
   */
  protected Integer givenNodeId;

  /**
   * Built in startCopy for the group if groupId is positive, otherwise for the user; every
   * permission check reads from it.
   */
  protected PermHandler permHandler;

  /**
   * Keys are the strings formed as prefix '.' id by initConflictBehaviourMap; values are Integer
   * behaviours.
   */
  protected Map conflictBehaviourMap;

  /**
   * From the groupid property, -1 if missing; only positive values select group permissions.
   */
  protected int groupId;

  /**
   * Set at the end of a non-dry finishCopy; dirtObjects does nothing unless it is true.
   */
  protected boolean objectsImported = false;

  /**
   * Fills the conflict behaviour map with the conflict behaviours stored
   * for the objects of this import.
   */
  protected void initConflictBehaviourMap(Connection conn) throws Exception {
    PreparedStatement st=null;
    ResultSet res=null;
    // The LEFT JOIN plus the IS NOT NULL filter keep only objects of this import that have a
    // stored behaviour. The key is built as prefix '.' id, so it has to match the string form of
    // the GlobalId that getConflictBehaviour is given.
    st = conn.prepareStatement("SELECT CONCAT(bio.globalprefix, '.', bio.globalid) globalid, bic.conflict_behaviour FROM bundleimportobject bio LEFT JOIN bundleimportconflict bic ON bio.id = bic.bundleimportobject_id WHERE bio.bundleimport_id = ? AND bic.conflict_behaviour IS NOT NULL", ResultSet.TYPE_FORWARD_ONLY);
    st.setInt(1, bundleImportId);
    res=st.executeQuery();
    conflictBehaviourMap=new HashMap();
    while(res.next()) {
      // Non-numeric values become null and are left out, so such objects fall back to the general
      // behaviour.
      Integer cb=ObjectTransformer.getInteger(res.getString("conflict_behaviour"),null);
      if(cb!=null) {
        conflictBehaviourMap.put(res.getString("globalid"),cb);
      }
    }
    DB.close(res);
    DB.close(st);
  }

  /**
   * returns the conflict behaviour for this globalid.
   * if the object is in the conflict behaviour map it uses that, otherwise the
   * general conflict behaviour.
   */
  protected int getConflictBehaviour(String globalid) {
    // Only non-null Integers are stored, so a hit always yields a real behaviour; the 0 default is
    // never reached for them.
    if(conflictBehaviourMap.containsKey(globalid)) {
      return ObjectTransformer.getInt(conflictBehaviourMap.get(globalid),0);
    } else {
      return generalConflictBehaviour;
    }
  }
  
  /**
   * Uses the behaviour stored for the first main parent of the object. A lookup failure is logged
   * and handled like having no parent, which gives the general behaviour. Example: a sub object
   * whose main parent has stored CONFLICT_OVERWRITE is overwritten even when the general behaviour
   * is CONFLICT_IGNORE.
   */
  protected int getMainObjectConflictBehaviour(StructureCopy copy, DBObject object) {
    List parentObjects=Collections.EMPTY_LIST;
    try {
      parentObjects=findMainParentObjects(copy, object, allObjects);
    } catch (StructureCopyException e) {
      logger.error("Error while searching for MainParentObjects", e);
    }
    // With several main parents only the first one decides; the others are just reported in a
    // warning.
    if(parentObjects.size()>0) {
      if(parentObjects.size()>1) {
        logger.warn(new StringBuffer("Found more than one main object for object {").append(object.toString()).append("}. Continuing anyway.").toString());
      }
      DBObject o =(DBObject) parentObjects.get(0);
      return getConflictBehaviour(o.getOriginalId().toString());
    } else {
      return generalConflictBehaviour;
    }
  }

  /**
   * Handles one object in one pass and returns a code that handleObjectAfterImport maps to an
   * action: 0 created, 1 replaced, 2 deleted, 3 ignored. Main objects are first recorded in
   * bundleimportobject. The global id is then resolved to a local id, and for existing objects
   * permission, modification and reference conflicts are stored. Finally, unless this is a dry run
   * or the object is excluded, the row is inserted, updated, copied, deleted or skipped according
   * to the conflict behaviour.
   */
  protected int doCopyObject(StructureCopy copy, DBObject object, boolean firstRun) throws StructureCopyException {
    // Default code 3: skipped passes, excluded objects and dry runs report 'ignored'.
    int returnValue = 3;
		Table table = object.getSourceTable();
		// copyObjectStructure passes firstRun=true for ordinary tables and false for cross tables,
		// so each row is handled only in its own pass and the other call returns at once.
		if (firstRun && table.isCrossTable()) {
			// skip cross tables in first run
			return returnValue;
		} else if (!firstRun && !table.isCrossTable()) {
			// skip other objects than cross tables in second run
			return returnValue;
		}
		RuntimeProfiler.beginMark("ImportExport.ImportController.copyObject");
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;

		// Only objects read from the bundle carry a GlobalId as original id; any other object is
		// rejected here.
		if (!(object.getOriginalId() instanceof GlobalId)) {
			throw new StructureCopyException(new StringBuffer("Error while importing object {").append(object).append("}, object must have a global id").toString());
		}
		GlobalId globalId = (GlobalId) object.getOriginalId();
		int bundleImportObjectId = -1;

		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Importing object {").append(object.getOriginalId()).append("}").toString());
			logger.debug(sqlCounter);
		}

    MainObjectData importedMainObjectAnalysis = null;
    // Main objects get a bundleimportobject row for this import, or reuse an existing one. It
    // holds the analysis (max udate, number of objects) and the action for deleted or excluded
    // objects, and its id anchors every conflict recorded below. Sub objects keep
    // bundleImportObjectId -1.
    if (!table.isCrossTable() && isMainObject(object)) {
      try {
        importedMainObjectAnalysis = analyzeObject(copy, object);
        st = conn.prepareStatement("select id, action, maxudate, numobjects from bundleimportobject where globalprefix = ? and globalid = ? and bundleimport_id = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
        st.setObject(1, globalId.getGlobalPrefix());
        st.setObject(2, globalId.getGlobalId());
        st.setInt(3, bundleImportId);
        res = st.executeQuery();
        // Updatable result set: an existing row only gets its action overwritten, and only for
        // deleted or excluded objects.
        if (!res.next()) {
          DB.close(res);
          DB.close(st);
          st = conn.prepareStatement("insert into bundleimportobject (bundleimport_id, udate, globalprefix, globalid, obj_type, action, maxudate, numobjects) values (?, ?, ?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
          st.setInt(1, bundleImportId);
          st.setInt(2, object.getUdate());
          st.setObject(3, globalId.getGlobalPrefix());
          st.setObject(4, globalId.getGlobalId());
          st.setObject(5, table.getProperty("ttype"));
          // Action stays null for ordinary objects until handleObjectAfterImport sets it.
          st.setString(6, object instanceof DeletedDBObject ?
              "deleted" :
              (object instanceof ExcludedObject ?
                  "excluded" :
                  null));
          st.setInt(7, importedMainObjectAnalysis.getMaxUdate());
          st.setInt(8, importedMainObjectAnalysis.getNumObjects());
          st.executeUpdate();
          res = st.getGeneratedKeys();
          if (res.next()) {
            bundleImportObjectId = res.getInt(1);
          }
        } else {
          bundleImportObjectId = res.getInt(1);
          if (object instanceof DeletedDBObject) {
            res.updateString("action", "deleted");
            res.updateRow();
          } else if (object instanceof ExcludedObject) {
            res.updateString("action", "excluded");
            res.updateRow();
          }
        }
      } catch (SQLException e) {
        throw new StructureCopyException(new StringBuffer("Error while importing object {").append(globalId).append("}").toString(), e);
      } finally {
        DB.close(res);
        DB.close(st);
      }
    }

		// Null means no local row is known for this global id, so the object counts as new here.
		Object localId = getLocalId(copy, table, globalId);
		if (logger.isDebugEnabled()) {
			if (object instanceof DeletedDBObject) {
				if (localId == null) {
					logger.debug(new StringBuffer("object {").append(object).append("} would be removed, but does not exist locally anyway.").toString());
				} else {
					logger.debug(new StringBuffer("object {").append(object).append("}, which was imported onto local id {").append(localId).append("} will be removed.").toString());
				}
			} else if (object instanceof ExcludedObject) {
				if (localId == null) {
					logger.debug(new StringBuffer("object {").append(object).append("} is excluded from import and does not exist locally.").toString());
				} else {
					logger.debug(new StringBuffer("object {").append(object).append("} is excluded from import, but exists locally (id {").append(localId).append("}).").toString());
				}
			} else {
				if (localId == null) {
					logger.debug(new StringBuffer("object {").append(object).append("} is new").toString());
				} else {
					logger.debug(new StringBuffer("object {").append(object).append("} is reimported onto local id {").append(localId).append("}").toString());
				}
			}
		}
		DBObject localObject = null;
		// An excluded object that exists locally only adopts the local id, so references to it
		// resolve; no checks are made for it.
		if (localId != null && object instanceof ExcludedObject) {
			object.setNewId(localId);
		} else if (localId != null && isMainObject(object)) {
			object.setNewId(localId);
			localObject = getObjectByID(copy, table, localId, null, null, false);
			if (localObject == null) {
				throw new StructureCopyException(new StringBuffer("Unable to find object from table {").append(table).append("} and id {").append(localId).append("}").toString());
			}

			// construct links for local object
			Map allObjects = new HashMap();
			if (logger.isDebugEnabled()) {
				logger.debug("Constructing object links for local object");
			}
      // While the local links are built, getCurrentReferenceRestrictor returns this controller, so
      // only reference paths toward main objects are followed; it returns null again afterwards.
      referenceRestrictor = this;
      table.getObjectLinks(copy, conn, allObjects, localObject, true);
      referenceRestrictor = null;
			if (logger.isDebugEnabled()) {
				logger.debug(sqlCounter);
			}

			// checking permissions
      if (!checkLocalPermission(copy, localObject, object instanceof DeletedDBObject)) {
        addImportConflict(copy, bundleImportObjectId, localObject, "permission", false, null);
        return 3;
      }

			// checking conflicts
      List checkedObjects = new Vector();
      List conflicts = new Vector();
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer("Checking conflicts for object {").append(object).append("}").toString());
			}
			// -1 is only a starting value: for a main object, hasImportedObjectLocalConflict looks
			// up its own last import date and passes that to the sub objects.
			findConflicts(copy, object, object, -1, conflicts, checkedObjects);
			if (logger.isDebugEnabled()) {
				logger.debug(sqlCounter);
			}
      for (Iterator iterator = conflicts.iterator(); iterator.hasNext();) {
        Conflict conflict = (Conflict) iterator.next();
				addImportConflict(copy, bundleImportObjectId, conflict.getConflictingObject(), conflict.getReason(), conflict.isRecoverable(), null);
			}

      // check local conflicts
      checkedObjects.clear();
      conflicts.clear();
      if (logger.isDebugEnabled()) {
        logger.debug(new StringBuffer("Checking (local) conflicts for object {").append(localObject).append("}").toString());
      }
      // Example: last create or replace date 1000; a local sub row with udate 1200 makes the main
      // object report 'modifiedsub', while udate 900 reports nothing.
      findConflicts(copy, localObject, localObject, getLastImportDate(copy, globalId), conflicts, checkedObjects);
      if (logger.isDebugEnabled()) {
        logger.debug(sqlCounter);
      }
      for (Iterator iterator = conflicts.iterator(); iterator.hasNext();) {
        Conflict conflict = (Conflict) iterator.next();
        addImportConflict(copy, bundleImportObjectId, conflict.getConflictingObject(), conflict.getReason(), conflict.isRecoverable(), null);
      }

      // check if the object is modified, compared to the last import
      MainObjectData lastImportAnalysis = getLastImportAnalysis(copy, globalId);
      if (importedMainObjectAnalysis != null && importedMainObjectAnalysis.equals(lastImportAnalysis)) {
        markObjectModified(object, false);
      }

			// For a deleted object, each local row in a main table that still references it
			// becomes a recoverable 'referenced' conflict, unless that row is itself an imported
			// object this import deletes.
			if (object instanceof DeletedDBObject) {
				// local objects referencing the removed object are conflicts
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("Checking references of object {").append(object).append("}, which will be removed.").toString());
				}
				List foreignReferences = table.getAllForeignReferences();
        for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
          Reference ref = (Reference) iterator.next();
					ReferenceDescriptor descriptor = ref.getReferenceDescriptor(conn);
					if (!isMainTable(descriptor.getSourceTable())) {
						// only references coming from main tables are checked
						continue;
					}
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer("Getting references from {").append(descriptor).append("}").toString());
					}
					List referencingObjects = getReferencingObjects(copy, localObject, descriptor, allObjects, true);
          for (Iterator referencingIterator = referencingObjects.iterator(); referencingIterator.hasNext();) {
            DBObject refLocalObject = (DBObject) referencingIterator.next();
						// Only referencing rows that have a global id can be part of an import, so
						// only those are checked for their own deletion.
						GlobalId globalRefId = getGlobalId(copy, refLocalObject.getSourceTable(), refLocalObject.getId(), null, false);
						if (globalRefId != null) {
							// referencing object is also an imported object
							try {
								st = conn.prepareStatement("SELECT id FROM bundleimportobject WHERE globalprefix = ? AND globalid = ? AND bundleimport_id = ? AND action = ?");
								st.setObject(1, globalRefId.getGlobalPrefix());
								st.setObject(2, globalRefId.getGlobalId());
								st.setInt(3, bundleImportId);
								st.setString(4, "deleted");
								res = st.executeQuery();
								if (res.next()) {
									// referencing object is removed itself -> no conflict
									if (logger.isDebugEnabled()) {
										logger.debug(new StringBuffer("Referencing object {").append(refLocalObject).append("} will be removed itself, so no conflict").toString());
									}
									continue;
								}
							} catch (SQLException e) {
								throw new StructureCopyException(new StringBuffer("Error while checking conflicts for removed object {").append(object).append("}").toString());
							} finally {
								DB.close(res);
								DB.close(st);
							}
						}
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer("Adding referencing object {").append(refLocalObject).append("} as conflict for deleted object {").append(object).append("}").toString());
						}
						addImportConflict(copy, bundleImportObjectId, refLocalObject, "referenced", true, null);
					}
					if (logger.isDebugEnabled()) {
						logger.debug(sqlCounter);
					}
				}

				// also remove import conflicts with this object
				try {
					// Earlier 'referenced' conflicts in which this object was the reason are
					// dropped, because the object is being removed.
					st = conn.prepareStatement("DELETE FROM bundleimportconflict WHERE reason_obj_type = ? AND reason_obj_id = ? AND reason = ?");
					st.setInt(1, ObjectTransformer.getInt(table.getProperty("ttype"), 0));
					st.setObject(2, localId);
					st.setString(3, "referenced");
					st.executeUpdate();
				} catch (SQLException e) {
					throw new StructureCopyException(new StringBuffer("Error while checking conflicts for removed object {").append(object).append("}").toString());
				} finally {
					DB.close(st);
				}
			}
		} else if (localId == null && object instanceof ExcludedObject) {
			// no local id for excluded object -> check for conflict
			if (checkExcludedObjects(object.getSourceTable())) {
				addImportConflict(copy, bundleImportObjectId, object, "existance", false, ((ExcludedObject) object).getName());
			}
		} else if (localId == null && !(object instanceof DeletedDBObject)) {
      // New object: without create permission it becomes an unrecoverable conflict and is skipped
      // with code 3.
      if (!checkCreatePermission(copy, object)) {
        addImportConflict(copy, bundleImportObjectId, object, "permission", false, null);
        return 3;
      }

      // we check for conflicts with different language variants on the same page
      if (isPageObject(object)) {
        // A new page whose content set and content group both map to an existing local page would
        // add another variant. That is stored as a recoverable 'languagevariant' conflict, which
        // addImportConflict presets to ignore.
        Conflict languageVariantConflict = checkPageConflictWithLanguageVariant(copy, object);
        if (languageVariantConflict != null) {
          addImportConflict(copy, bundleImportObjectId, languageVariantConflict.getConflictingObject(), languageVariantConflict.getReason(), languageVariantConflict.isRecoverable(), null);
        }
      }
    }

		// From here on rows are written; dry runs and excluded objects keep code 3.
		if (!dryRun && !(object instanceof ExcludedObject)) {
			if (table.isCrossTable()) {
				// A cross row that is already mapped keeps its local key and reports code 1.
				if (localId != null) {
					object.setNewId(localId);
					returnValue = 1;
				} else if (!(object instanceof DeletedDBObject)) {
					// insert cross table object, when all references have a
					// valid id
          try {
            // Each reference of the cross row is resolved to a local id and written into the row
            // data. If any reference is missing, the row is not inserted and is marked SKIPPED.
            boolean allReferencesSet = true;
            if (table.isSetReferences()) {
              JAXBreferenceType[] ref = table.getReferences().getRef();
              for (int i = 0; i < ref.length && allReferencesSet; i++) {
                ReferenceDescriptor referenceDescriptor = ((Reference) ref[i]).getReferenceDescriptor(conn);
                DBObject reference = getReferencedObject(copy, object, referenceDescriptor, allObjects, true, true);
                if (reference != null) {
                  if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuffer("Following reference {").append(referenceDescriptor.getLinkColumn()).append("} for object {").append(globalId).append("} to {").append(reference).append("}").toString());
                  }
                  currentImportedObject.getDataMap().put(referenceDescriptor.getLinkColumn(), reference.getId());
                } else {
                  if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuffer("Reference {").append(referenceDescriptor.getLinkColumn()).append("} for object {").append(globalId).append("} is empty, skipping cross table object.").toString());
                  }
                  allReferencesSet = false;
                }
              }
            }
            if (allReferencesSet) {
              // The local key of a cross row is the tuple of its reference values.
              Table.MultiReferenceKey crossKey = currentImportedObject.insertCrossObject(copy, table);
              object.setNewId(crossKey);
              // Only two-part keys are mapped in mappedglobalid, as localid and localid2; other
              // cross keys get no mapping row.
              if (crossKey.getReferences().length == 2) {
                try {
                  st = conn.prepareStatement("SELECT * FROM mappedglobalid WHERE globalprefix = ? AND globalid = ? AND tablename = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
                  st.setObject(1, globalId.getGlobalPrefix());
                  st.setObject(2, globalId.getGlobalId());
                  st.setObject(3, table.getName());
                  res = st.executeQuery();
                  if (res.next()) {
                    res.updateObject("localid", crossKey.getReferences()[0]);
                    res.updateObject("localid2", crossKey.getReferences()[1]);
                    res.updateRow();
                  } else {
                    res.moveToInsertRow();
                    res.updateObject("globalprefix", globalId.getGlobalPrefix());
                    res.updateObject("globalid", globalId.getGlobalId());
                    res.updateObject("localid", crossKey.getReferences()[0]);
                    res.updateObject("localid2", crossKey.getReferences()[1]);
                    res.updateObject("tablename", table.getName());
                    res.insertRow();
                  }
                } finally {
                  DB.close(res);
                  DB.close(st);
                }
              }
            } else {
              object.setMetaProperty(SKIPPED, Boolean.TRUE);
            }
          } catch (StructureCopyException e) {
            throw e;
          } catch (Exception e) {
						throw new StructureCopyException(new StringBuffer("Error while importing object {").append(object).append("} ").toString(), e);
					}
					returnValue = 0;
				}
			} else {
        int conflictBehaviour=getMainObjectConflictBehaviour(copy, object);
				// object exists locally
				if (localId != null && object instanceof DeletedDBObject) {
					// The local row is deleted if the behaviour is overwrite or if no main parent
					// has a conflict; otherwise it stays and code 3 is returned.
					if (conflictBehaviour==CONFLICT_OVERWRITE || !isMainParentInConflict(copy, object)) {
						Map tempObjects = new HashMap();
						// Deletes the row and its sub rows, but only those whose global ids are
						// not in the import set; sub rows go first.
						deleteLocalObjectIfNotImported(copy, localObject, tempObjects);
						returnValue = 2;
						handleObjectAfterImport(copy, object, bundleImportObjectId, returnValue, false, -1);
					}
				} else if (localId != null) {
          // conflict behaviour ignore, copy or abort
          if(conflictBehaviour==CONFLICT_COPY || conflictBehaviour==CONFLICT_IGNORE || conflictBehaviour==CONFLICT_ABORT) {
            // For ignore, copy and abort the behaviour only matters when a main parent has a
            // stored conflict; otherwise the object is updated normally.
            if(isMainParentInConflict(copy, object)) {
              // handle conflict
              switch(conflictBehaviour) {
                // Ignore keeps the local row, maps the object onto it and marks it SKIPPED, so
                // updateObjectLinks leaves its references alone.
                case CONFLICT_IGNORE: {
                  returnValue=3;
                  object.setNewId(localId);
                  object.setMetaProperty(SKIPPED, Boolean.TRUE);
                  handleObjectAfterImport(copy, object, bundleImportObjectId, returnValue, false, -1);
                  if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuffer("Ignored object {").append(object.getOriginalId()).append("} (object had a conflict)").toString());
                  }
                  break;
                }
                // Copy inserts the bundle data as a new row. For main objects it also adds a
                // second bundleimportobject row with action 'copied' under a global id built with
                // globalPrefix, and that row's id is stored as copy_id of the original row.
                case CONFLICT_COPY: {
                  updateUserIds(table, currentImportedObject, userId, true, true, true, true);
                  localId=new Integer(currentImportedObject.insertObject(copy, table));
                  object.setNewId(localId);

                  GlobalId newGlobalId = getGlobalId(copy, table, localId, globalPrefix);

                  int copyId = 0;
                  if (isMainObject(object)) {
                    try {
                      st = conn.prepareStatement("insert into bundleimportobject (bundleimport_id, udate, globalprefix, globalid, obj_type, action) values (?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS);
                      st.setInt(1, bundleImportId);
                      st.setInt(2, object.getUdate());
                      st.setObject(3, newGlobalId.getGlobalPrefix());
                      st.setObject(4, newGlobalId.getGlobalId());
                      st.setObject(5, table.getProperty("ttype"));
                      st.setString(6, "copied");
                      st.executeUpdate();
                      res = st.getGeneratedKeys();
                      if (res.next()) {
                        copyId = res.getInt(1);
                      }
                    } catch (SQLException e) {
                      throw new StructureCopyException(new StringBuffer("Error while copying object {").append(object.getOriginalId()).append("}").toString(), e);
                    } finally {
                      DB.close(res);
                      DB.close(st);
                    }
                  }

                  handleObjectAfterImport(copy, object, bundleImportObjectId, 0, false, copyId);
                  returnValue=0;
                  if (logger.isDebugEnabled()) {
                    logger.debug(new StringBuffer("Copied object {").append(object.getOriginalId()).append("} onto {").append(localId).append("} (object had a conflict)").toString());
                  }
                  break;
                }
                case CONFLICT_ABORT: {
                  // Abort throws and stops the whole import; handleErrors records status 3 for
                  // this exception type.
                  throw new StructureCopyInterruptedException("Aborting import which was started by a user who cannot resolve conflicts.");
                }
              }
            } else {
              // no conflict
              updateUserIds(table, currentImportedObject, userId, true, true, true, true);
              // Unmodified main objects, and sub objects whose main parents are all unmodified,
              // keep their local row and report code 3. They still go through the removal of local
              // sub rows below.
              if (isObjectMarkedModified(copy, object)) {
                currentImportedObject.updateObject(copy, table, localId);
                returnValue = 1;
              } else {
                returnValue = 3;
              }
              object.setNewId(localId);
              // After a main object is updated, local sub rows that the bundle no longer contains
              // are removed.
              if (isMainObject(object)) {
                Map tempAllObjects = new HashMap();
                deleteLocalObjectIfNotImported(copy, localObject, tempAllObjects);
              }
              handleObjectAfterImport(copy, object, bundleImportObjectId, returnValue, false, -1);
              if (logger.isDebugEnabled()) {
                if (returnValue == 1) {
                  logger.debug(new StringBuffer("Imported object {").append(object.getOriginalId()).append("} over existing {").append(localId).append("}").toString());
                } else if (returnValue == 3) {
                  logger.debug(new StringBuffer("Did not overwrite existing {").append(localId).append("} with unmodified object {").append(object.getOriginalId()).append("}").toString());
                }
              }
            }
          } else {
            // overwrite
            updateUserIds(table, currentImportedObject, userId, true, true, true, true);
            // Overwrite always updates the local row, whatever conflicts were recorded.
            currentImportedObject.updateObject(copy, table, localId);
            returnValue = 1;
            object.setNewId(localId);
            if (isMainObject(object)) {
              Map tempAllObjects = new HashMap();
              deleteLocalObjectIfNotImported(copy, localObject, tempAllObjects);
            }
            handleObjectAfterImport(copy, object, bundleImportObjectId, returnValue, false, -1);
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Imported object {").append(object.getOriginalId()).append("} over existing {").append(localId).append("}").toString());
            }
          }
        } else if(!(object instanceof DeletedDBObject)) {
          // import object that is not yet in the target database
          if(conflictBehaviour==CONFLICT_IGNORE && isMainParentInConflict(copy, object)){
            // A new object under a conflicting main parent is skipped only with ignore; copy,
            // abort and overwrite all insert it.
            returnValue=3;
            object.setMetaProperty(SKIPPED, Boolean.TRUE);
            handleObjectAfterImport(copy, object, bundleImportObjectId, returnValue, false, -1);
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Ignored object {").append(object.getOriginalId()).append("} (object had a conflict)").toString());
            }
          } else {
            // Creator, editor and publisher columns get the importing user, and reset columns get
            // 0, before the row is written.
            updateUserIds(table, currentImportedObject, userId, true, true, true, true);
            Integer importedObjectId = new Integer(currentImportedObject.insertObject(copy, table));
            object.setNewId(importedObjectId);
            // Passing true here means only brand-new rows get a mappedglobalid entry and are
            // logged as 'created'.
            handleObjectAfterImport(copy, object, bundleImportObjectId, 0, true, -1);
            returnValue = 0;
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Imported object {").append(object.getOriginalId()).append("} onto {").append(importedObjectId).append("}").toString());
            }
          }
        }
			}
		}
		// Cross rows count as two units of copy progress, other rows as one.
		if (copyWorkPhase != null) {
			if (table.isCrossTable()) {
				copyWorkPhase.doneWork(2);
			} else {
				copyWorkPhase.doneWork();
			}
		}
		checkInterrupted();
		RuntimeProfiler.endMark("ImportExport.ImportController.copyObject");
    return returnValue;
  }

  /**
   * Analyzes the main object (udates and number of objects). The analysis is stored
   * as meta property of the object and reused on subsequent calls.
   * @param copy copy structure
   * @param object main object
   * @return analysis of the object
   * @throws StructureCopyException
   */
  protected MainObjectData analyzeObject(StructureCopy copy, DBObject object) throws StructureCopyException {
    // Cached per object in OBJECT_ANALYSIS, so the analysis is computed only once for a main
    // object.
    Object storedAnalysis = object.getMetaProperty(OBJECT_ANALYSIS);
    if (storedAnalysis instanceof MainObjectData) {
      return (MainObjectData) storedAnalysis;
    } else {
      MainObjectData mainObjectData = new MainObjectData();
      analyzeObject(copy, object, mainObjectData);
      object.setMetaProperty(OBJECT_ANALYSIS, mainObjectData);
      return mainObjectData;
    }
  }

  /**
   * Walks the main object's graph and counts each reached object, passing its udate to
   * addUdateSample, from which getMaxUdate is read later. Forward references and deep-copy foreign
   * references are followed only along reference paths to the main object. Example: a main object
   * with two reached sub objects yields a count of 3.
   */
  protected void analyzeObject(StructureCopy copy, DBObject object, MainObjectData mainObjectData) throws StructureCopyException {
    if (object == null) {
      return;
    }
    mainObjectData.addUdateSample(object.getUdate());
    mainObjectData.incNumObjects();
    // follow references (forward)
    Table table = object.getSourceTable();
    if (table.isSetReferences()) {
      JAXBreferenceType[] ref = table.getReferences().getRef();
      for (int i = 0; i < ref.length; i++) {
        Reference reference = (Reference) ref[i];
        ReferenceDescriptor referenceDescriptor = reference.getReferenceDescriptor(copy.getConnection());
        if (isReferencePathToMainObject(copy, referenceDescriptor, object, false)) {
          DBObject refObject = getReferencedObject(copy, object, referenceDescriptor, allObjects, false, true);
          if (refObject != null) {
            analyzeObject(copy, refObject, mainObjectData);
          }
        }
      }
    }

    // follow backward references for certain tables
    List foreignReferences = table.getDeepCopyForeignReferences();
    for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
      Reference reference = (Reference) iterator.next();
      ReferenceDescriptor descriptor = reference.getReferenceDescriptor(copy.getConnection());
      if (isReferencePathToMainObject(copy, descriptor, object, true)) {
        List referencingObjects = getReferencingObjects(copy, object, descriptor, allObjects, false);
        if (referencingObjects != null) {
          for (Iterator referencingIterator = referencingObjects.iterator(); referencingIterator.hasNext();) {
            DBObject refObject = (DBObject) referencingIterator.next();
            analyzeObject(copy, refObject, mainObjectData);
          }
        }
      }
    }
  }

  /**
   * The flag is stored inverted: only 'unmodified' is recorded, and marking as modified clears it
   * by setting null.
   */
  protected void markObjectModified(DBObject object, boolean modified) {
    if (modified) {
      object.setMetaProperty(OBJECT_UNMODIFIED, null);
    } else {
      object.setMetaProperty(OBJECT_UNMODIFIED, Boolean.TRUE);
    }
  }

  /**
   * Main objects answer from their own flag, where no flag means modified; other objects defer to
   * their main parents.
   */
  protected boolean isObjectMarkedModified(StructureCopy copy, DBObject object) throws StructureCopyException {
    if (isMainObject(object)) {
      return !ObjectTransformer.getBoolean(object.getMetaProperty(OBJECT_UNMODIFIED), false);
    } else {
      return isMainParentMarkedModified(copy, object);
    }
  }

  /**
   * True if any main parent is modified. An object without main parents, or with a main parent
   * that has not been analysed yet, counts as modified, so its data is written.
   */
  protected boolean isMainParentMarkedModified(StructureCopy copy, DBObject object) throws StructureCopyException {
    List mainParentObjects = findMainParentObjects(copy, object, allObjects);
    boolean markedModified = false;
    if (mainParentObjects.isEmpty()) {
      return true;
    }
    for (Iterator iterator = mainParentObjects.iterator(); !markedModified && iterator.hasNext();) {
      DBObject mainParent = (DBObject) iterator.next();
      if (mainParent.getMetaProperty(OBJECT_ANALYSIS) == null) {
        logger.warn(new StringBuffer("main object {").append(mainParent).append("} of {").append(object).append("} not yet analyzed, will assume that is was modified!").toString());
        return true;
      }
      markedModified |= isObjectMarkedModified(copy, mainParent);
    }
    return markedModified;
  }

  /**
   * Returns true if an object with the given global id exists in the import set.
   * @param table table of the object
   * @param globalId global id of the object
   * @return true if the object is part of the import set, false if not
   */
  protected boolean isImported(Table table, GlobalId globalId) {
    // A null global id belongs to a local row that was never mapped, which cannot be in the import
    // set.
    if (globalId == null) {
      return false;
    }
    ObjectKey key = ObjectKey.getObjectKey(table, globalId);
    return allObjects.containsKey(key);
  }

	/**
	 * Deletes the given local object and its sub objects, if they are not part of the import set.
	 * Sub objects are handled before the object itself.
	 * @param copy The needed arguments
	 * @param localObject Object that shall be deleted
   * @param allObjects
	 * @throws StructureCopyException
	 */
	protected void deleteLocalObjectIfNotImported(StructureCopy copy, DBObject localObject, Map allObjects) throws StructureCopyException {
		if (localObject == null) {
			return;
		}

		// Sub rows are handled first, so rows that depend on this one are dealt with before it is
		// deleted.
		deleteNotImportedSubObjects(copy, localObject, allObjects);

		Table table = localObject.getSourceTable();
		// The local id is mapped back to a global id; only rows whose global id is not in
		// allObjects are deleted.
		GlobalId globalId = getGlobalId(copy, table, localObject.getId(), globalPrefix, false);
		if (!isImported(table, globalId)) {
			if (logger.isDebugEnabled()) {
				logger.debug(new StringBuffer("Deleting local object {").append(localObject).append("}, since it is not imported").toString());
			}
			Connection conn = copy.getConnection();
			// we only have to delete this object
			PreparedStatement st = null;
			try {
				StringBuffer sql = new StringBuffer();
				sql.append("DELETE FROM ").append(table.getName()).append(" WHERE ");
				// Cross rows are matched on all their key columns joined with AND, one placeholder
				// per column, bound in order from the MultiReferenceKey; other rows are matched on
				// the id column.
				if (table.isCrossTable()) {
					sql.append(StringUtils.merge(table.getCrossTableId(), " AND ", "", " = ?"));
				} else {
					sql.append(table.getIdcol()).append(" = ?");
				}

				st = conn.prepareStatement(sql.toString());
				if (table.isCrossTable()) {
					Object localId = localObject.getId();
					if (!(localId instanceof MultiReferenceKey)) {
						throw new StructureCopyException("uuups");
					}
					MultiReferenceKey key = (MultiReferenceKey) localId;
					int paramCounter = 1;
					for (int i = 0; i < key.getReferences().length; i++) {
						st.setObject(paramCounter++, key.getReferences()[i]);
					}
				} else {
					st.setObject(1, localObject.getId());
				}
				st.executeUpdate();
			} catch (StructureCopyException e) {
				throw e;
			} catch (SQLException e) {
				throw new StructureCopyException(new StringBuffer("Error while removing local object {").append(localObject).append("}").toString(), e);
			} finally {
				DB.close(st);
			}
		}
	}

	/**
	 * Recurses over the same paths analyzeObject follows (forward references and deep-copy foreign
	 * references toward the main object) and applies deleteLocalObjectIfNotImported to each
	 * reached local row.
	 */
	private void deleteNotImportedSubObjects(StructureCopy copy, DBObject localObject, Map allObjects) throws StructureCopyException {
		if (localObject == null) {
			return;
		}
		Table table = localObject.getSourceTable();
		Connection conn = copy.getConnection();

		if (table.isSetReferences()) {
			JAXBreferenceType[] ref = table.getReferences().getRef();
			for (int i = 0; i < ref.length; i++) {
				ReferenceDescriptor descriptor = ((Reference) ref[i]).getReferenceDescriptor(conn);
				if (!isReferencePathToMainObject(copy, descriptor, localObject, false)) {
					continue;
				}
				DBObject refObject = getReferencedObject(copy, localObject, descriptor, allObjects, true, true);
				deleteLocalObjectIfNotImported(copy, refObject, allObjects);
			}
		}
		List foreignReferences = table.getDeepCopyForeignReferences();
    for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
      Reference reference = (Reference) iterator.next();
			ReferenceDescriptor descriptor = reference.getReferenceDescriptor(conn);
			if (!isReferencePathToMainObject(copy, descriptor, localObject, true)) {
				continue;
			}
			List referencingObjects = getReferencingObjects(copy, localObject, descriptor, allObjects, true);
      for (Iterator referencingIterator = referencingObjects.iterator(); referencingIterator.hasNext();) {
        DBObject refObject = (DBObject) referencingIterator.next();
				deleteLocalObjectIfNotImported(copy, refObject, allObjects);
			}
		}
	}

  /**
   * Check if a main parent of this object (or the object itself, if it is a main object) is in conflict.
	 * @param copy The needed arguments
   * @param object object to be checked
   * @return true, if a main parent has a conflict, false if not
   * @throws StructureCopyException
   */
  protected boolean isMainParentInConflict(StructureCopy copy, DBObject object) throws StructureCopyException {
    if (logger.isDebugEnabled()) {
      logger.debug(new StringBuffer("Checking conflicts for object {").append(object).append("}").toString());
    }
    boolean conflictFound = false;
    // A main object can appear as its own main parent, as the log below shows. The loop stops at
    // the first parent with any stored conflict row.
    List mainParents = findMainParentObjects(copy, object, allObjects);
    for (Iterator iterator = mainParents.iterator(); iterator.hasNext() && !conflictFound;) {
      DBObject mainParentObject = (DBObject) iterator.next();
      conflictFound |= isInConflict(copy, mainParentObject);
      if (conflictFound && logger.isDebugEnabled()) {
        if (mainParentObject == object) {
          logger.debug(new StringBuffer("object {").append(object).append("} is a main object and has a conflict").toString());
        } else {
          logger.debug(new StringBuffer("main parent {").append(mainParentObject).append("} of {").append(object).append("} has a conflict").toString());
        }
      }
    }
    return conflictFound;
  }

  /**
   * Store the action that was performed on the object
   * @param object
   * @param handledAction
   */
  protected static void setHandledAction(DBObject object, int handledAction) {
    // Stored under a fixed meta property key; the values are doCopyObject's codes 0 to 3.
    object.setMetaProperty("elbedor.handledaction", new Integer(handledAction));
  }

  /**
   * Get the handled action for the object
   * @param object
   * @return
   * @throws StructureCopyException
   */
  protected static int getHandledAction(DBObject object) throws StructureCopyException {
    return getHandledAction(object, true);
  }

  /**
   * Get the handled action for the object
   * @param object
   * @return
   * @throws StructureCopyException
   */
  protected static int getHandledAction(DBObject object, boolean exceptionIfNotFound) throws StructureCopyException {
    // -1 means no action is stored. The one-argument variant throws in that case, which
    // existsAsLocalObject relies on.
    int handledAction = ObjectTransformer.getInt(object.getMetaProperty("elbedor.handledaction"), -1);
    if (handledAction == -1 && exceptionIfNotFound) {
      throw new StructureCopyException(new StringBuffer("No handled action set for object {").append(object).append("}").toString());
    }
    return handledAction;
  }

  /**
   * After an import we have to update the bundleimportobject and the mappedglobalid tables
	 * @param copy The needed arguments
   * @param object
   * @param importObjectId id of the bundleimportobject entry in the database
   * @param handledAction
   * @param insertIntoMappedGlobalId true if the globalid has to be inserted into mappedglobalid (new object/modified uid)
   * @param copyId copy id (if object was copied)
   * @throws StructureCopyException
   */
  protected void handleObjectAfterImport(StructureCopy copy, DBObject object, int importObjectId, int handledAction, boolean insertIntoMappedGlobalId, int copyId)
    throws StructureCopyException {
    Table table = object.getSourceTable();
    Object importedObjectId = object.getId();
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;

    GlobalId globalId = (GlobalId) object.getOriginalId();

    // copy_id 0 means not copied; the -1 that most callers pass is turned into it.
    if (copyId < 0) {
      copyId = 0;
    }

    try {
      // Only main objects have a bundleimportobject row to update and get a logcmd entry.
      if (isMainObject(object)) {
        setHandledAction(object, handledAction);

        // update state of object
        st = conn.prepareStatement("UPDATE bundleimportobject SET action = ?, copy_id = ? WHERE id = ?");
        String action = null;
        // Code 0 reads as 'created' only when a new mapping is inserted. The copy branch passes 0
        // without one, so the original's row reads 'ignored' while the copy's own row carries
        // 'copied'.
        switch (handledAction) {
          case 0:
            action = insertIntoMappedGlobalId ?
              "created" :
              "ignored";
            break;
          case 1:
            action = "replaced";
            break;
          case 2:
            action = "deleted";
            removedObjects.add(object);
            break;
          case 3:
            action = "ignored";
            break;
          default:
            break;
        }
        st.setObject(1, action);
        st.setInt(2, copyId);
        st.setInt(3, importObjectId);
        st.executeUpdate();
        DB.close(st);

        // Each action code maps to a fixed cmd_desc_id. Ignored objects, tables without ttype and
        // non-numeric new ids get no log entry.
        int cmdDescId = 0;
        switch (handledAction) {
          case 0:
            cmdDescId = 338;
            break;
          case 1:
            cmdDescId = 339;
            break;
          case 2:
            cmdDescId = 340;
            break;
          default:
            cmdDescId = 0;
            break;
        }
        int ttype = ObjectTransformer.getInt(table.getProperty("ttype"), 0);
        int objId = ObjectTransformer.getInt(object.getNewId(), 0);
        if (cmdDescId != 0 && ttype != 0 && objId != 0) {
          // insert a logcmd entry
          st = conn.prepareStatement("INSERT INTO logcmd (user_id, cmd_desc_id, o_type, o_id, o_id2, info, timestamp) VALUES (?, ?, ?, ?, ?, ?, ?)");
          st.setInt(1, userId);
          st.setInt(2, cmdDescId);
          st.setInt(3, ttype);
          st.setInt(4, objId);
          st.setInt(5, 0);
          st.setString(6, "Import");
          // Timestamp in seconds since the epoch, cast to int.
          st.setInt(7, (int) (System.currentTimeMillis() / 1000));
          st.executeUpdate();
          DB.close(st);
        }
      }

      // For contentfile rows the binary content is stored apart from the row, taken from
      // 'binarydata' in the data map. It goes to <id>.bin files under the filepath property, or
      // into contentfiledata when dbFileContentInDB is set.
      if (handledAction != 3 && "contentfile".equals(table.getName())) {
        // if we have a binary file for a contentfile, we have to import it manually
        byte[] binData = (byte[]) currentImportedObject.getDataMap().get("binarydata");
        if (!dbFileContentInDB) {
          // we have to write files to the filesystem
          switch (handledAction) {
            case 0:
            case 1:
              writeDBFile(binData, importedObjectId, new File(copy.resolveProperties("${filepath}")));
              break;
            case 2: {
              // Deleting removes <id>.bin; a file that is already absent is not an error.
              File binFile = new File(copy.resolveProperties("${filepath}"), new StringBuffer().append(importedObjectId).append(".bin").toString());
              if (binFile.exists() && !binFile.delete()) {
                throw new StructureCopyException(new StringBuffer("Error while deleting binfile {").append(binFile.getAbsolutePath()).append("}").toString());
              }
              break;
            }
            default:
              break;
          }
        } else {
          switch (handledAction) {
            case 0:
              st = conn.prepareStatement("INSERT INTO contentfiledata (contentfile_id, binarycontent) VALUES (?, ?)");
              st.setObject(1, importedObjectId);
              st.setBytes(2, binData);
              break;
            case 1:
              st = conn.prepareStatement("UPDATE contentfiledata SET binarycontent = ? WHERE contentfile_id = ?");
              st.setBytes(1, binData);
              st.setObject(2, importedObjectId);
              break;
            case 2:
              st = conn.prepareStatement("DELETE FROM contentfiledata WHERE contentfile_id = ?");
              st.setObject(1, importedObjectId);
              break;
            default:
              break;
          }
          st.executeUpdate();
        }
      }

      // Creates or updates the global-to-local mapping for this table through an updatable result
      // set.
      if (insertIntoMappedGlobalId) {
        // add/update the entries in the mappedglobalid table
        DB.close(res);
        DB.close(st);
        st = conn.prepareStatement("SELECT * From mappedglobalid WHERE globalprefix = ? AND globalid = ? AND tablename = ?", ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_UPDATABLE);
        st.setObject(1, globalId.getGlobalPrefix());
        st.setObject(2, globalId.getGlobalId());
        st.setObject(3, table.getName());
        res = st.executeQuery();
        if (res.next()) {
          res.updateObject("localid", importedObjectId);
          res.updateRow();
        } else {
          res.moveToInsertRow();
          res.updateObject("globalprefix", globalId.getGlobalPrefix());
          res.updateObject("globalid", globalId.getGlobalId());
          res.updateObject("tablename", table.getName());
          res.updateObject("localid", importedObjectId);
          res.insertRow();
        }
      }

			// A newly created row may be a target that earlier imports could not resolve;
			// checkMissingReferences points those rows at it now.
			if (handledAction == 0 && insertIntoMappedGlobalId) {
				checkMissingReferences(copy, table, globalId, importedObjectId);
			}

      if (handledAction == 0) {
        // assign a newly created construct to the node of the given folder
        if ("construct".equals(table.getName()) && givenFolderId.intValue() != 0) {
          // New constructs are assigned to the node of the given folder, and new templates are
          // linked to that folder; givenFolderId 0 means no folder was found and nothing is
          // linked.
          try {
            st = conn.prepareStatement(new StringBuffer().append("INSERT INTO construct_node (construct_id, node_id) SELECT ").append(importedObjectId).append(", node_id FROM folder WHERE id = ?").toString());
            st.setObject(1, givenFolderId);
            st.executeUpdate();
          } finally {
            DB.close(st);
          }
        }

        // if the imported object is a template, we have to link it to the given folder
        if ("template".equals(table.getName()) && givenFolderId.intValue() != 0) {
          try {
            st = conn.prepareStatement("INSERT INTO template_folder (template_id, folder_id) VALUES (?, ?)");
            st.setObject(1, importedObjectId);
            st.setObject(2, givenFolderId);
            st.executeUpdate();
          } finally {
            DB.close(st);
          }
        }
      }
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("Error while importing object {").append(object.getOriginalId()).append("}").toString(), e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * Writes the bytes to <id>.bin in path, replacing any existing file; null data writes nothing,
   * so an earlier file stays.
   */
  protected void writeDBFile(byte[] binData, Object id, File path) throws StructureCopyException {
    if (binData == null) {
      return;
    }
    try {
      FileOutputStream outFile = new FileOutputStream(new File(path, new StringBuffer().append(id).append(".bin").toString()));
      try {
        outFile.write(binData);
      } finally {
        outFile.close();
      }
    } catch (IOException e) {
      throw new StructureCopyException(new StringBuffer("Error while importing file {").append(id).append("}").toString(), e);
    }
  }

	/**
	 * {@inheritDoc}
	 */
	public int copyObject(StructureCopy copy, DBObject object, boolean firstRun) throws StructureCopyException {
		// All per-object logic lives in doCopyObject.
		return doCopyObject(copy, object, firstRun);
	}

  /**
   * Get the local id for the object. If the id is a global id, convert it to a local one. If no local id exists, return null
   * @param copy copy structure
   * @param object object
   * @return local id
   * @throws StructureCopyException
   */
  protected Object getLocalId(StructureCopy copy, DBObject object) throws StructureCopyException {
    // An id that is already local is returned as is; a global id goes through the mapping lookup
    // and may yield null.
    Object id = object.getId();
    if (id instanceof GlobalId) {
      return getLocalId(copy, object.getSourceTable(), (GlobalId) id);
    } else {
      return id;
    }
  }

  /**
   * Find conflicts of the object. This method checks, if the object (or any of its referenced/referencing objects) have been changed locally. The method returns immediately, if a
   * conflict with the object itself is found
	 * @param copy The needed arguments
   * @param object
   * @param mainObject
   * @param lastImportDate
   * @param conflicts
   * @param checkedObjects
   * @return true if a non main object (or one of its sub objects) has a conflict
   * @throws StructureCopyException
   */
  protected boolean findConflicts(StructureCopy copy, DBObject object, DBObject mainObject, int lastImportDate, List conflicts, List checkedObjects) throws StructureCopyException {
    // Depth-first walk of the main object's graph; checkedObjects keeps any object from being
    // checked twice when several references reach it.
    if (checkedObjects.contains(object)) {
      return false;
    }
    checkedObjects.add(object);

    ImportConflictResult localConflict = hasLocalConflict(copy, object, mainObject, lastImportDate);

    // A modified main object records 'modified' and stops. A modified sub object returns true, and
    // this propagates upward until a main object records 'modifiedsub'. Example: main A, sub B,
    // sub C modified: C returns true, B returns true, A adds Conflict(A, 'modifiedsub').
    if (localConflict.isConflict()) {
      if (isMainObject(object)) {
        // main objects record their own conflict
        conflicts.add(new Conflict(object, "modified", true));
        return false;
      } else {
        return true;
      }
    }

    Table table = object.getSourceTable();
    boolean subConflict = false;
    if (table.isSetReferences()) {
      JAXBreferenceType[] ref = table.getReferences().getRef();
      for (int i = 0; i < ref.length; i++) {
        Reference reference = (Reference) ref[i];
        ReferenceDescriptor referenceDescriptor = reference.getReferenceDescriptor(copy.getConnection());
        if (isReferencePathToMainObject(copy, referenceDescriptor, object, false)) {
          DBObject refObject = getReferencedObject(copy, object, referenceDescriptor, allObjects, false, true);
          if (refObject != null) {
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Checking referenced subobject {").append(refObject).append("} for conflicts").toString());
            }
            // The date passed down is the one the current object resolved (its own last import
            // date if it is a main object), so sub objects compare against their main object.
            subConflict |= findConflicts(copy, refObject, mainObject, localConflict.getLastImportDate(), conflicts, checkedObjects);
          }
        }
      }
    }
    List foreignReferences = table.getDeepCopyForeignReferences();
    for (Iterator iterator = foreignReferences.iterator(); iterator.hasNext();) {
      Reference reference = (Reference) iterator.next();
      ReferenceDescriptor descriptor = reference.getReferenceDescriptor(copy.getConnection());
      if (isReferencePathToMainObject(copy, descriptor, object, true)) {
        List referencingObjects = getReferencingObjects(copy, object, descriptor, allObjects, false);
        if (referencingObjects != null) {
          for (Iterator referencingIterator = referencingObjects.iterator(); referencingIterator.hasNext();) {
            DBObject refObject = (DBObject) referencingIterator.next();
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Checking referencing subobject {").append(refObject).append("} for conflicts").toString());
            }
            subConflict |= findConflicts(copy, refObject, mainObject, localConflict.getLastImportDate(), conflicts, checkedObjects);
          }
        }
      }
    }
    if (subConflict) {
      if (isMainObject(object)) {
        conflicts.add(new Conflict(object, "modifiedsub", true));
      } else {
        return true;
      }
    }

    return false;
  }

  /**
   * This method checks if there is a conflict with the specified object.
	 * @param copy The needed arguments
   * @param object
   * @return
   * @throws StructureCopyException
   */
  protected boolean isInConflict(StructureCopy copy, DBObject object) throws StructureCopyException {
    if (object == null) {
      return false;
    }
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    GlobalId globalId = (GlobalId) object.getOriginalId();

    try {
      // Any bundleimportconflict row for this object in this import counts, whatever its reason
      // and recoverability.
      st = conn.prepareStatement("select bundleimportconflict.id from bundleimportobject left join bundleimportconflict on bundleimportobject.id = bundleimportconflict.bundleimportobject_id where bundleimport_id = ? and globalprefix = ? and globalid = ? and bundleimportconflict.id is not null");
      st.setInt(1, bundleImportId);
      st.setObject(2, globalId.getGlobalPrefix());
      st.setObject(3, globalId.getGlobalId());
      res = st.executeQuery();
      return res.next();
    } catch (SQLException e) {
      throw new StructureCopyException("Error while importing object", e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * Check the specified local object for modifications done after the specified date
   * @param copy copy structure
   * @param object the object to be checked
   * @param lastMainImportDate last import date (of the main object)
   * @return all the informations about a local conflict
   * @throws StructureCopyException
   */
  protected ImportConflictResult hasLocalObjectConflict(StructureCopy copy, DBObject object, int lastMainImportDate) throws StructureCopyException {
    // Cross rows carry no udate and never conflict here.
    if (object.getSourceTable().isCrossTable()) {
      return new ImportConflictResult(false, lastMainImportDate);
    }
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    Object localId = object.getOriginalId();
    // Starts from a cached local udate, else the object's own udate. A negative value triggers a
    // lookup in the udate table by id and table name, and the result is cached. Example: last
    // import 1000 and local udate 1200 is a conflict; 900 is not.
    int localDate = ObjectTransformer.getInt(object.getMetaProperty(UDATE_COLUMN), object.getUdate());

    if (localDate < 0) {
      try {
        st = conn.prepareStatement("select udate from udate where o_id = ? and tablename = ?");
        st.setObject(1, localId);
        st.setString(2, object.getSourceTable().getName());
        res = st.executeQuery();
        if (res.next()) {
          localDate = res.getInt("udate");
          object.setMetaProperty(UDATE_COLUMN, new Integer(localDate));
        }
      } catch (SQLException e) {
        throw new StructureCopyException(new StringBuffer("Error while checking object {").append(localId).append("} for conflicts").toString(), e);
      } finally {
        DB.close(res);
        DB.close(st);
      }
    }
    if (localDate > lastMainImportDate) {
      return new ImportConflictResult(true, lastMainImportDate);
    }
    return new ImportConflictResult(false, lastMainImportDate);
  }

  /**
   * Get the date the given global object was last imported.
	 * @param copy The needed arguments
   * @param globalId global id
   * @return last import date
   * @throws StructureCopyException
   */
  protected int getLastImportDate(StructureCopy copy, GlobalId globalId) throws StructureCopyException {
    // Latest date of any other import of this global id that created or replaced it, across all
    // bundles. MAX over no rows gives one NULL row, which getInt reads as 0, so never-imported
    // objects yield 0.
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    try {
      st = conn.prepareStatement("select max(date) lastimportdate from bundleimportobject left join bundleimport on bundleimportobject.bundleimport_id = bundleimport.id where "
        + "bundleimportobject.globalprefix = ? and bundleimportobject.globalid = ? and bundleimport_id != ? and bundleimportobject.action in (?, ?)");
      st.setObject(1, globalId.getGlobalPrefix());
      st.setObject(2, globalId.getGlobalId());
      st.setInt(3, bundleImportId);
      st.setObject(4, "created");
      st.setObject(5, "replaced");
      res = st.executeQuery();
      if (res.next()) {
        return res.getInt("lastimportdate");
      } else {
        return -1;
      }
    } catch (SQLException e) {
      throw new StructureCopyException("");
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * Get the analysis for the object as it was imported last time
   * @param copy copy information
   * @param globalId global id
   * @return analysis of the object as it was last time imported or null if the object was not imported last time
   * @throws StructureCopyException
   */
  protected MainObjectData getLastImportAnalysis(StructureCopy copy, GlobalId globalId) throws StructureCopyException {
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    try {
      // Unlike getLastImportDate, this is limited to imports of the same bundle and returns only
      // the newest one.
      st = conn.prepareStatement("select bundleimport_id, maxudate, numobjects from bundleimportobject left join bundleimport on bundleimportobject.bundleimport_id = bundleimport.id left join bundlebuild on bundleimport.bundlebuild_id = bundlebuild.id where "
        + "bundlebuild.bundle_id = ? and bundleimportobject.globalprefix = ? and bundleimportobject.globalid = ? and bundleimport_id != ? and bundleimportobject.action in (?, ?) order by bundleimport.date desc limit 1");
      st.setInt(1, bundleId);
      st.setObject(2, globalId.getGlobalPrefix());
      st.setObject(3, globalId.getGlobalId());
      st.setInt(4, bundleImportId);
      st.setObject(5, "created");
      st.setObject(6, "replaced");
      res = st.executeQuery();
      if (res.next()) {
        return new MainObjectData(res.getInt("maxudate"), res.getInt("numobjects"));
      } else {
        return null;
      }
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("Error while checking object '").append(globalId).append("' for modifications").toString());
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * This function checks, whether local and remote versions of an object are in conflict. An object which was imported earlier is in conflict if it was modified after the latest import.
   * @param copy copy structure
   * @param object the object to be checked
   * @param mainObject main object of this object (either itself, or the parent object)
   * @param lastMainImportDate date of the last import of the main object
   * @return conflict informations about the object
   * @throws StructureCopyException
   */
  protected ImportConflictResult hasImportedObjectLocalConflict(StructureCopy copy, DBObject object, DBObject mainObject, int lastMainImportDate) throws StructureCopyException {
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    GlobalId globalId = (GlobalId) object.getOriginalId();
    try {
      int lastImportDate = -1;
      // A main object uses its own last import date. 0 or less means no earlier import created or
      // replaced it, so there is no conflict and -1 is passed on to its sub objects.
      if (isMainObject(object)) {
        lastImportDate = getLastImportDate(copy, globalId);
        if (lastImportDate <= 0) {
          // object was not imported before -> no conflict
          return new ImportConflictResult(false, -1);
        }
      } else {
        lastImportDate = lastMainImportDate;
      }

      int localUdate = ObjectTransformer.getInt(object.getMetaProperty(UDATE_COLUMN), -1);

      if (localUdate < 0) {
        // The local udate is found through mappedglobalid joined with udate. The same lookup also
        // sets the object's new id to its local row when that id is positive.
        st = conn.prepareStatement("select udate, udate.o_id from mappedglobalid left join udate on mappedglobalid.localid = udate.o_id and mappedglobalid.tablename = udate.tablename where globalprefix = ? and globalid = ?");
        st.setObject(1, globalId.getGlobalPrefix());
        st.setObject(2, globalId.getGlobalId());
        res = st.executeQuery();
        if (res.next()) {
          localUdate = res.getInt("udate");
          object.setMetaProperty(UDATE_COLUMN, new Integer(localUdate));
          // this is the place where we get the local id for an imported object
          int localId = res.getInt("o_id");
          if (localId > 0) {
            // if we found the id, set it now on the object
            object.setNewId(new Integer(localId));
          }
        }
      }

      // Without a mapping row localUdate stays negative and there is no conflict. Otherwise a
      // strictly newer local udate is a conflict: last import 1000 with local 1001 conflicts,
      // equal values do not.
      if (localUdate >= 0) {
        // local udate known -> check for conflict
        if (lastImportDate < localUdate) {
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("Object {").append(object).append("} has a local conflict").toString());
          }
          return new ImportConflictResult(true, lastImportDate);
        } else {
          return new ImportConflictResult(false, lastImportDate);
        }
      } else {
        // no local udate found -> no conflict
        return new ImportConflictResult(false, lastImportDate);
      }
    } catch (StructureCopyException e) {
      throw e;
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("Error while checking object {").append(globalId).append("} for conflicts").toString(), e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }
  
  /**
   * Checks, whether the given page will cause a conflict with another language variant page.
   * The conflict will be returned as Conflict object (or null if there is no conflict)
   * @param copy copytable structure
   * @param object page
   * @return null if there is no conflict (or the page is no language variant), or a Conflict object
   * @throws StructureCopyException
   */
  protected Conflict checkPageConflictWithLanguageVariant(StructureCopy copy, DBObject object) throws StructureCopyException {
    ReferenceDescriptor contentSetRef = object.getSourceTable().getReferenceDescriptor(copy, "contentset_id");
    if (contentSetRef == null) {
      throw new StructureCopyException(new StringBuffer("Error while checking language variant conflicts for {").append(object).append("}: could not find reference descriptor for contentset_id").toString());
    }
    ReferenceDescriptor contentGroupRef = object.getSourceTable().getReferenceDescriptor(copy, "contentgroup_id");
    if (contentGroupRef == null) {
      throw new StructureCopyException(new StringBuffer("Error while checking language variant conflicts for {").append(object).append("}: could not find reference descriptor for contentgroup_id").toString());
    }
    // The reference columns hold global ids from the bundle; an empty one means the page is not a
    // language variant.
    GlobalId contentSetGlobal = getAsGlobalId(object.getColValue(contentSetRef.getLinkColumn()));
    GlobalId contentGroupGlobal = getAsGlobalId(object.getColValue(contentGroupRef.getLinkColumn()));
    if (ObjectTransformer.isEmpty(contentSetGlobal) || ObjectTransformer.isEmpty(contentGroupGlobal)) {
      // object is not a language variant
      return null;
    }
    // Both targets must already exist locally for another variant to exist.
    Object localContentSetId = getLocalId(copy, contentSetRef.getTargetTable(copy, object), contentSetGlobal);
    Object localContentGroupId = getLocalId(copy, contentGroupRef.getTargetTable(copy, object), contentGroupGlobal);
    if (localContentSetId == null || localContentGroupId == null) {
      // object is a language variant, but variants are not yet existing
      return null;
    }
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    try {
      // Any local page with the same content set and content group is a conflict; only the first
      // row found is reported.
      st = conn.prepareStatement("SELECT id FROM page WHERE contentset_id = ? AND contentgroup_id = ?");
      st.setObject(1, localContentSetId);
      st.setObject(2, localContentGroupId);
      res = st.executeQuery();
      if (res.next()) {
        return new Conflict(new DBObject(object.getSourceTable(), res.getObject("id"), res, null, null, false), "languagevariant", true);
      }
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("Error while checking language variant conflicts for {").append(object).append("}").toString(), e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
    return null;
  }

  /**
   * Checks the specified object for local conflicts.
   * Objects from the import file (with a global id) are checked for local modifications since the last import,
   * other objects are checked for modifications since the last import of the main object.
	 * @param copy The needed arguments
   * @param object the object for which conflicts are to be calculated
   * @param lastMainImportDate last import date of the main object
   * @return conflict information
   * @throws StructureCopyException
   */
  protected ImportConflictResult hasLocalConflict(StructureCopy copy, DBObject object, DBObject mainObject, int lastMainImportDate) throws StructureCopyException {
    // The original id separates bundle objects (GlobalId) from local rows reached while walking
    // the local graph.
    if (object.getOriginalId() instanceof GlobalId) {
      // object is from the importfile -> check if it has been modified
      return hasImportedObjectLocalConflict(copy, object, mainObject, lastMainImportDate);
    } else {
      // check if it is modified anyway
      return hasLocalObjectConflict(copy, object, lastMainImportDate);
    }
  }

  /**
   * This method adds a conflict entry for an import. It only inserts the direct conflict with the specified conflictObject. Indirect conflicts (i.e. from subobjects) will only be shown to the user as conflicts with
   * the main object.
	 * @param copy The needed arguments
   * @param bundleImportObjectId id of the bundleimportobject
   * @param conflictReasonObject object which is referenced/modified and by this causes a conflict
   * @param conflictReason in what way is the object related to the main object?
   * @param recoverable true if the conflict is recoverable
   * @param name name of the object which causes the conflict (only used for existance conflicts)
   * @return id of the conflict in the bundleimportconflict table
   * @throws StructureCopyException
   */
  protected int addImportConflict(StructureCopy copy, int bundleImportObjectId, DBObject conflictReasonObject, String conflictReason, boolean recoverable, String name)
    throws StructureCopyException {
    Connection conn = copy.getConnection();
    PreparedStatement st = null;
    ResultSet res = null;
    try {
      // One conflict per import object and reason object: an existing row is returned unchanged,
      // so a second reason for the same pair is not stored.
      st = conn.prepareStatement("select id from bundleimportconflict where bundleimportobject_id = ? and reason_obj_type = ? and reason_obj_id = ?");
      st.setInt(1, bundleImportObjectId);
      st.setString(2, conflictReasonObject.getSourceTable().getProperty("ttype"));
      st.setObject(3, conflictReasonObject.getId());
      res = st.executeQuery();
      if (res.next()) {
        // conflict already exists
        return res.getInt("id");
      } else {
        DB.close(res);
        DB.close(st);
        st = conn.prepareStatement("insert into bundleimportconflict (bundleimportobject_id, reason_obj_type, reason_obj_id, reason, recoverable, name, conflict_behaviour) values (?, ?, ?, ?, ?, ?, ?)",
          Statement.RETURN_GENERATED_KEYS);
        st.setInt(1, bundleImportObjectId);
        st.setString(2, conflictReasonObject.getSourceTable().getProperty("ttype"));
        // Stores the reason object's local id, turning a global id into a local one first.
        st.setObject(3, getLocalId(copy, conflictReasonObject));
        st.setString(4, conflictReason);
        st.setBoolean(5, recoverable);
        st.setString(6, name);
        // Language variant conflicts start with behaviour CONFLICT_IGNORE; all others start with
        // none and so fall back to the general behaviour.
        if ("languagevariant".equals(conflictReason)) {
          st.setInt(7, CONFLICT_IGNORE);
        } else {
          st.setNull(7, Types.INTEGER);
        }
        st.executeUpdate();

        res = st.getGeneratedKeys();
        if (res.next()) {
          return res.getInt(1);
        } else {
          throw new StructureCopyException("Error while handling import conflicts, could not insert into table bundleimportconflicts");
        }
      }
    } catch (SQLException e) {
      throw new StructureCopyException("Error while storing import conflict", e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * Closes the per-table readers, the contained objects reader and the object stream; IOExceptions
   * are logged, not thrown.
   */
  private void closeImportFiles() {
    try {
      for (Iterator iterator = objectFileReaders.values().iterator(); iterator.hasNext();) {
        ((Reader) iterator.next()).close();
      }
      if (containedObjectsFileReader != null) {
        containedObjectsFileReader.close();
      }
      if (binaryFile != null) {
        binaryFile.close();
      }
    } catch (IOException e) {
      logger.error("Error while closing import files", e);
    }
  }

  /**
   * Runs after all objects are copied. Files are closed first. Outside dry runs, each object that
   * was actually written gets its unique name rules applied, and pages created or replaced get a
   * version. The import status is then set to 0, with the date only for real imports, and the SQL
   * counter is logged and detached.
   */
  public void finishCopy(StructureCopy copy) throws StructureCopyException {
    closeImportFiles();
    if (!dryRun) {
      if (logger.isInfoEnabled()) {
        logger.info("Start checking uniqueness and generating page versions");
      }
      if (namingWorkPhase != null) {
        namingWorkPhase.addWork(allObjects.size());
        namingWorkPhase.begin();
      }
      for (Iterator i = allObjects.values().iterator(); i.hasNext();) {
        DBObject obj = (DBObject) i.next();
        if (obj instanceof ExcludedObject) {
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("Not checking uniqueness for ").append(obj).append(" (object was excluded)").toString());
          }
          if (namingWorkPhase != null) {
            namingWorkPhase.doneWork();
          }
        } else if (!(obj.getOriginalId() instanceof GlobalId)) {
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("Not checking uniqueness for ").append(obj).append(" (object was not contained in exportfile)").toString());
          }
          if (namingWorkPhase != null) {
            namingWorkPhase.doneWork();
          }
        } else if (obj.getId() == obj.getOriginalId()) {
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("Not checking uniqueness for ").append(obj).append(" (object was not imported)").toString());
          }
          if (namingWorkPhase != null) {
            namingWorkPhase.doneWork();
          }
        } else {
          Table table = obj.getSourceTable();

          long start = System.currentTimeMillis();
          // Up to 30 uniqueness rules per table, read from the properties unique<j>column,
          // unique<j>sql, unique<j>regex and unique<j>maxlength; a rule applies only if both
          // column and sql are set.
          for (int j = 0; j < 30; j++) {
            String uniquecolumn = table.getProperty(new StringBuffer().append("unique").append(j).append("column").toString());
            String uniquesql = table.getProperty(new StringBuffer().append("unique").append(j).append("sql").toString());
            String uniqueregex = table.getProperty(new StringBuffer().append("unique").append(j).append("regex").toString());
            String uniquemaxlength = table.getProperty(new StringBuffer().append("unique").append(j).append("maxlength").toString());
            if (uniquecolumn != null && uniquesql != null) {
              assureUniqueness(copy, obj, table, uniquecolumn, uniquesql, uniqueregex, uniquemaxlength);
            }
          }
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer("Checked naming uniqueness for {").append(obj).append("} in ").append(System.currentTimeMillis() - start).append(" ms").toString());
          }

          // create a page version
          if (isPageObject(obj)) {
            start = System.currentTimeMillis();
            // Pages that were ignored or have no stored action get no version.
            int handledAction = getHandledAction(obj, false);

            if (handledAction == 0 || handledAction == 1) {
              createPageVersion(copy, obj);
            }

            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuffer("Created page version for {").append(obj).append("} in ").append(System.currentTimeMillis() - start).append(" ms").toString());
            }
          }

          if (namingWorkPhase != null) {
            namingWorkPhase.doneWork();
          }
        }
      }
      objectsImported = true;
      if (logger.isInfoEnabled()) {
        logger.info("Finished checking uniqueness and generating page versions");
      }
      if (namingWorkPhase != null) {
        namingWorkPhase.done();
      }
    }
    if (logger.isInfoEnabled()) {
      logger.info("Finished import");
    }
    setImportStatus(copy, 0, !dryRun);
    // Raises the jdbc.sqlonly logger to ERROR and removes the counter, undoing startCopy.
    Logger sqlLogger = Logger.getLogger("jdbc.sqlonly");
    sqlLogger.setLevel(Level.ERROR);
    sqlLogger.removeAppender(sqlCounter);
    logger.info(sqlCounter.toString());
    sqlCounter.reset();
  }

  /**
   * Create a page version
   * @param copy copy structure
   * @param object imported page
   * @throws StructureCopyException
   */
  protected void createPageVersion(StructureCopy copy, DBObject object) throws StructureCopyException {
    PreparedStatement st = null;
    ResultSet res = null;
    Connection conn = copy.getConnection();
    Long pageId = ObjectTransformer.getLong(object.getNewId(), null);
    try {
      
      // Versions the page row and its contenttag, value, ds and ds_obj rows, all with the same
      // timestamp and user. The page id is the object's new local id; the content id is read from
      // the page row.
      TableVersion pageVersion = new TableVersion(false);
      pageVersion.setHandle(copy.getDbHandle());
      pageVersion.setTable("page");
      pageVersion.setWherePart("elbedor_main.id = ?");
      
      TableVersion contenttagVersion = new TableVersion(false);
      contenttagVersion.setHandle(copy.getDbHandle());
      contenttagVersion.setTable("contenttag");
      contenttagVersion.setJoin("content", "id", "content_id");
      contenttagVersion.setWherePart("content.id = ?");
      
      TableVersion valueVersion = new TableVersion(false);
      valueVersion.setHandle(copy.getDbHandle());
      valueVersion.setTable("value");
      valueVersion.setJoin("contenttag", "id", "contenttag_id");
      valueVersion.setWherePart("contenttag.content_id = ?");
      
      TableVersion dsVersion = new TableVersion(false);
      dsVersion.setHandle(copy.getDbHandle());
      dsVersion.setTable("ds");
      dsVersion.setJoin("contenttag", "id", "contenttag_id");
      dsVersion.setWherePart("contenttag.content_id = ?");
      
      TableVersion dsObjVersion = new TableVersion(false);
      dsObjVersion.setHandle(copy.getDbHandle());
      dsObjVersion.setTable("ds_obj");
      dsObjVersion.setJoin("contenttag", "id", "contenttag_id");
      dsObjVersion.setWherePart("contenttag.content_id = ?");
    
      int versionTimestamp = (int) (System.currentTimeMillis() / 1000);
      String user = new StringBuffer().append(userId).append("").toString();
      
      Long contentId = null;
      st = conn.prepareStatement("SELECT content_id FROM page WHERE id = ?");
      st.setLong(1, pageId);
      res = st.executeQuery();
      if (res.next()) {
        contentId = new Long(res.getLong("content_id"));
      }
      // A page id without a page row yields no version at all.
      if (contentId != null) {
        boolean versionCreated = false;
        // With versionCreated on the right of ||, every createVersion call runs even after an
        // earlier one returned true. A nodeversion row is added only if at least one table got a
        // new version.
        versionCreated = pageVersion.createVersion(pageId, versionTimestamp, user) || versionCreated;
        versionCreated = contenttagVersion.createVersion(contentId, versionTimestamp, user) || versionCreated;
        versionCreated = valueVersion.createVersion(contentId, versionTimestamp, user) || versionCreated;
        versionCreated = dsVersion.createVersion(contentId, versionTimestamp, user) || versionCreated;
        versionCreated = dsObjVersion.createVersion(contentId, versionTimestamp, user) || versionCreated;
        if (versionCreated) {
          DB.close(res);
          DB.close(st);
          st = conn.prepareStatement("INSERT INTO nodeversion (timestamp,user_id,o_type,o_id) VALUES (?,?,?,?)");
          st.setInt(1, versionTimestamp);
          st.setInt(2, userId);
          st.setInt(3, Page.TYPE_PAGE);
          st.setObject(4, pageId);
          st.executeUpdate();
        }
      }
    } catch (NodeException e) {
      throw new StructureCopyException(new StringBuffer("Error while creating version for page {").append(pageId).append("}").toString(), e);
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("Error while creating version for page {").append(pageId).append("}").toString(), e);
    } finally {
      DB.close(res);
      DB.close(st);
    }
  }

  /**
   * Runs the configured uniquesql with this object's id, or each key column for cross rows. Each
   * result row starts with a row id (key columns for cross rows) followed by a name. For the first
   * other row whose name is non-empty and matches the regex, the number in group 2 is incremented,
   * this object's column is set to prefix, number and postfix, and the check recurses with the new
   * name.
   */
  private boolean assureUniqueness(StructureCopy copy, DBObject obj, Table table, String uniquecolumn, String uniquesql, String uniquenessregex, String uniquemaxlength) throws StructureCopyException {
    int maxlength = 0;
    boolean foundandfixed = false;

    if (uniquecolumn != null && uniquesql != null) {
      Pattern pattern;
      Matcher matcher;

      // Max length defaults to 254 when the property is missing or not numeric.
      maxlength = ObjectTransformer.getInt(uniquemaxlength, 254);
      finishCopyLogger.debug(new StringBuffer("Making sure name is unique in table {").append(table.getId()).append(" {").append(uniquecolumn).append("} - for object {").append(obj.getId()).append(
        "}").toString());

      Connection conn = copy.getConnection();

      PreparedStatement stmt = null, stmt2 = null;
      ResultSet res = null;
      try {
        table = obj.getSourceTable();
        stmt = conn.prepareStatement(uniquesql);

        if (table.isCrossTable()) {
          MultiReferenceKey key = (MultiReferenceKey) obj.getId();
          Object[] refs = key.getReferences();
          for (int i = 0; i < refs.length; i++) {
            stmt.setObject(i + 1, refs[i]);
          }
        } else {
          stmt.setObject(1, obj.getId());
        }
        res = stmt.executeQuery();
        while (!foundandfixed && res.next()) {
          int posi = 1;
          Object conflictId;
          if (table.isCrossTable()) {
            String[] idcols = obj.getSourceTable().getCrossTableId();
            Object[] references = new Object[idcols.length];
            while (posi <= idcols.length) {
              references[posi - 1] = res.getObject(posi++);
            }
            conflictId = new MultiReferenceKey(references);
          } else {
            conflictId = res.getObject(posi++);
          }
          finishCopyLogger.debug(new StringBuffer("Found {").append(conflictId).append("} vs. our object {").append(obj.getId()).append("}").toString());
          if (!conflictId.equals(obj.getId())) {
            String namevalue = res.getString(posi++);
            if (ObjectTransformer.isEmpty(namevalue)) {
              finishCopyLogger.debug("   name value is empty - doing nothing.");
              continue;
            }

            if (ObjectTransformer.isEmpty(uniquenessregex)) {
              // The default regex splits a name into a lazy prefix, optional trailing digits and
              // an empty postfix. Example: 'index12' gives prefix 'index' and count '12', so the
              // new name is 'index13'; 'about' has no count, which reads as 0, so it becomes
              // 'about1'.
              uniquenessregex = "^(.*?)([0-9]+)?()$";
            }

            finishCopyLogger.info(new StringBuffer("  Found naming conflict {").append(conflictId).append("} vs. {").append(obj.getId()).append("} - in table {").append(table.getId()).append(
              "} making it unique .. {").append(namevalue).append("} with regex {").append(uniquenessregex).append("}").toString());
            pattern = Pattern.compile(uniquenessregex);
            matcher = pattern.matcher(namevalue);

            if (!matcher.find()) {
              finishCopyLogger.error(new StringBuffer("Unable to match namevalue {").append(namevalue).append("} to regex {").append(uniquenessregex).append("}").toString());
              continue;
            }

            String prefix = matcher.group(1);
            String count = matcher.group(2);
            String postfix = matcher.group(3);

            int c = ObjectTransformer.getInt(count, 0) + 1;
            String newfilename = null;
            // While the name exceeds maxlength, one character is cut from the end of the prefix,
            // or from the postfix once the prefix is down to one character. Example with maxlength
            // 6: 'abcdef9' gives 'abcdef10', then 'abcde10', then 'abcd10'.
            while (newfilename == null) {
              newfilename = new StringBuffer().append(prefix).append(c).append(postfix).toString();
              if (newfilename.length() > maxlength) {
                if (prefix.length() > 1) {
                  prefix = prefix.substring(0, prefix.length() - 1);
                } else {
                  postfix = postfix.substring(0, postfix.length() - 1);
                }
                newfilename = null;
              }
            }

            finishCopyLogger.info(new StringBuffer("  Renaming {").append(namevalue).append("} to {").append(newfilename).append("}").toString());
            StringBuffer buf = new StringBuffer("UPDATE ").append(table.getName()).append(" SET ").append(uniquecolumn).append(" = ? WHERE ");
            List vals = new ArrayList();
            // The WHERE part and its values come from the table for this object; the new name is
            // bound first, then the values.
            buf.append(table.generateWhereStatement(obj, vals));
            stmt2 = conn.prepareStatement(buf.toString());
            stmt2.setObject(1, newfilename);
            int stmti = 2;
            for (Iterator i = vals.iterator(); i.hasNext();) {
              stmt2.setObject(stmti++, i.next());
            }
            int updatedCount = stmt2.executeUpdate();
            DB.close(stmt2);
            finishCopyLogger.debug(new StringBuffer("  updated {").append(updatedCount).append("} entries with the new name.").toString());
            // check the new name again
            foundandfixed = true;
            // The loop stops after one rename; the recursive call reruns the query, so a new name
            // that collides again is incremented further.
            assureUniqueness(copy, obj, table, uniquecolumn, uniquesql, uniquenessregex, uniquemaxlength);
          }
        }
      } catch (SQLException e) {
        throw new StructureCopyException(e);
      } finally {
        DB.close(stmt);
        DB.close(stmt2);
        DB.close(res);
      }
    }
    return foundandfixed;
	}

	/**
	 * Writes the status code on the bundlebuild joined to this import: 0 at finish, 2 on errors
	 * and 3 on interruption. The import date is set from unix_timestamp() only when setDate is
	 * true.
	 */
	protected void setImportStatus(StructureCopy copy, int statusCode, boolean setDate) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		try {
			st = conn.prepareStatement(new StringBuffer().append("UPDATE bundlebuild LEFT JOIN bundleimport ON bundlebuild.id = bundleimport.bundlebuild_id SET statuscode = ?").append(setDate ? ", bundleimport.date = unix_timestamp()" : "").append(" WHERE bundleimport.id = ?").toString());
			st.setInt(1, statusCode);
			st.setInt(2, bundleImportId);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new StructureCopyException("Error while finishing import", e);
		} finally {
			DB.close(st);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void getObjectStructure(StructureCopy copy, Map allObjects, Map mainObjects) throws StructureCopyException {
		RuntimeProfiler.beginMark("ImportExport.ImportController.getObjectStructure");
		// The map handed in becomes the shared import set that every later step reads.
		this.allObjects = allObjects;
		if (objectStructureWorkPhase != null) {
			objectStructureWorkPhase.begin();
      logBeginOfWorkphase(objectStructureWorkPhase);
		}
		if (logger.isInfoEnabled()) {
			logger.info("Start getting object structure");
		}

		XMLReader xmlReader = null;
		try {
			xmlReader = XMLReaderFactory.createXMLReader();
			// do not resolve external entities of the import files
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e1) {
			throw new StructureCopyException("Error while parsing import files", e1);
		}

		for (Iterator iterator = objectFileReaders.entrySet().iterator(); iterator.hasNext();) {
			checkInterrupted();
			Map.Entry entry = (Map.Entry) iterator.next();
			Table table = (Table) entry.getKey();
			Reader reader = (Reader) entry.getValue();

			try {
				ObjectFileParser parser = new ObjectFileParser(this, copy, table, allObjects);
				// One reader is reused for all table files, with a fresh ObjectFileParser
				// installed as content and error handler for each; files are parsed in the order
				// startCopy opened them.
				xmlReader.setContentHandler(parser);
				xmlReader.setErrorHandler(parser);
				xmlReader.parse(new InputSource(reader));
			} catch (Exception e) {
				throw new StructureCopyException(new StringBuffer("Error while parsing objects from file {").append(table.getId()).append("_objects.xml").append("}").toString(), e);
			}
		}

		if (objectStructureWorkPhase != null) {
			objectStructureWorkPhase.done();
      logEndOfWorkphase(objectStructureWorkPhase);
		}

		// mainObjects gets the same entries, and the total becomes the handled object count.
		mainObjects.putAll(allObjects);
		numberOfHandledObjects = allObjects.size();
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuffer("Finished getting object structure (total of ").append(numberOfHandledObjects).append(" objects)").toString());
		}
		RuntimeProfiler.endMark("ImportExport.ImportController.getObjectStructure");
	}

	public List getObjects(StructureCopy copy, Table table, String fromClause, String restriction, Object[] params, Map allObjects, String referenceName, DBObject referencedObject)
			throws StructureCopyException {
		// Returns an empty list when there is no referenced object or it comes from the bundle,
		// since bundle objects have no local rows to follow; otherwise the node DB is queried.
		if (referencedObject == null || referencedObject.getOriginalId() instanceof GlobalId) {
			// do not get real objects from global objects
			return Collections.EMPTY_LIST;
		} else {
			return ObjectHelper.getObjectsFromNodeDB(copy, table, fromClause, restriction, params, allObjects, referenceName, referencedObject);
		}
	}

  /**
   * {@inheritDoc}
   */
	public void handleErrors(StructureCopy copy, Exception e) throws StructureCopyException {
    // Closes the files, detaches the SQL counter, and records status 3 for interruptions such as
    // the abort behaviour or 2 for other failures, without setting the date.
    closeImportFiles();
    Logger.getLogger("jdbc.sqlonly").removeAppender(sqlCounter);
    if (e instanceof StructureCopyInterruptedException) {
      setImportStatus(copy, 3, false);
    } else {
      setImportStatus(copy, 2, false);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void handleUnsatisfiedLink(StructureCopy copy, DBObject object, ReferenceDescriptor reference, Table table, Object id) throws StructureCopyException {
  }

	/**
	 * {@inheritDoc}
	 */
	public void startCopy(StructureCopy copy) throws StructureCopyException {
		Logger sqlLogger = Logger.getLogger("jdbc.sqlonly");
		// With additivity off, SQL log lines go only to the counter and not to parent appenders.
		sqlLogger.setAdditivity(false);
		sqlCounter.reset();
		sqlLogger.addAppender(sqlCounter);
		sqlLogger.setLevel(Level.INFO);
		try {
			Connection myconn = copy.getConnection();
			// Sets the session variable @isimport on the import connection.
			PreparedStatement stmt=myconn.prepareStatement("SET @isimport = true");
			try {
				stmt.execute();
			} finally {
				DB.close(stmt);
			}
			// Run options come from copy properties: dryrun, import (the bundleimport id, -1 if
			// missing), and conflictBehavior with the values ignore, overwrite, copy or abort.
			dryRun = ObjectTransformer.getBoolean(copy.resolveProperties("${dryrun}"), dryRun);
			bundleImportId = ObjectTransformer.getInt(copy.resolveProperties("${import}"), -1);
			String conflict = ObjectTransformer.getString(copy.resolveProperties("${conflictBehavior}"), "ignore");
			if ("ignore".equals(conflict)) {
				generalConflictBehaviour = CONFLICT_IGNORE;
			} else if ("overwrite".equals(conflict)) {
				generalConflictBehaviour = CONFLICT_OVERWRITE;
			} else if ("copy".equals(conflict)) {
				generalConflictBehaviour = CONFLICT_COPY;
			} else if ("abort".equals(conflict)) {
				generalConflictBehaviour = CONFLICT_ABORT;
			} else {
				// An unknown value is logged as 'ignore', and generalConflictBehaviour keeps its
				// current value.
				conflict = "ignore";
			}
      // Per-object behaviours are only needed when writing, so dry runs do not load them.
      if(!dryRun) {
        try {

          initConflictBehaviourMap(myconn);
        } catch(Exception e) {
          throw new StructureCopyException("Error while initializing conflict behaviour map", e);
        }
      }

      userId = ObjectTransformer.getInt(copy.resolveProperties("${userid}"), 0);
      groupId = ObjectTransformer.getInt(copy.resolveProperties("${groupid}"), -1);

      // init permhandler
      permHandler = new PermHandler();
			long start = System.currentTimeMillis();
      // A positive group id selects group permissions; otherwise the user's own permissions are
      // loaded.
      if (groupId > 0) {
				permHandler.initForGroup(myconn, groupId);
        if (logger.isDebugEnabled()) {
          logger.debug(new StringBuffer("Initialized the permission handler for group '").append(groupId).append("' in ").append(System.currentTimeMillis() - start).append(" ms").toString());
        }
      } else {
				permHandler.initForUser(myconn, userId);
        if (logger.isDebugEnabled()) {
          logger.debug(new StringBuffer("Initialized the permission handler for user '").append(userId).append("' in ").append(System.currentTimeMillis() - start).append(" ms").toString());
        }
      }

      globalPrefix = ObjectTransformer.getString(copy.resolveProperties("${globalPrefix}"), "");

      // The naming and permission sub phases are added only for real imports, before the root
      // phase is initialized and begun.
      if (rootWorkPhase != null) {
        if (!dryRun) {
          namingWorkPhase = rootWorkPhase.createSubPhase(NAMING_PHASE, "Checking naming uniqueness");
          namingWorkPhase.setWeight(2);
          permissionWorkPhase = rootWorkPhase.createSubPhase(PERMISSION_PHASE, "Fixing Permissions");
        }
        rootWorkPhase.init();
        rootWorkPhase.begin();
        logBeginOfWorkphase(rootWorkPhase);
      }
      
			if (logger.isInfoEnabled()) {
				logger.info(new StringBuffer("Start import with conflict behaviour ").append(conflict).append(dryRun ? " (dryrun)" : "").toString());
			}

			if (logger.isInfoEnabled()) {
				logger.info("Start unzipping import files");
			}
			// The archive location comes from the output path and the filename stored for this
			// import; it is extracted into the work path.
			unzipFiles(getOutputPath(copy), getZipFileName(copy), getWorkPath(copy), unzipWorkPhase);
			if (logger.isInfoEnabled()) {
				logger.info("Finished unzipping import files");
			}

			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			// do not resolve external entities of the import file
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			documentBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			documentBuilderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			documentBuilderFactory.setExpandEntityReferences(false);
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			bundleBuild = documentBuilder.parse(new File(getWorkPath(copy), "bundlebuild.xml"));

			dbFileContentInDB = ObjectTransformer.getBoolean(copy.resolveProperties("${dbFileContentInDB}"), false);

			int importedObjects = 0;
			// The first count under the first build element sets the object total for progress; a
			// bundle without a build element is rejected.
			NodeList builds = bundleBuild.getElementsByTagName("build");
			if (builds.getLength() > 0) {
				Element build = (Element) builds.item(0);
				NodeList elementsByTagName = build.getElementsByTagName("count");
				if (elementsByTagName.getLength() > 0) {
					importedObjects = ObjectTransformer.getInt(elementsByTagName.item(0).getFirstChild().getNodeValue(), importedObjects);
				}
			} else {
				throw new StructureCopyException("Error while importing: Did not find a bundle information in the import file");
			}
			if (objectStructureWorkPhase != null) {
				objectStructureWorkPhase.addWork(importedObjects);
			}

			// Create readers for all object files
			NodeList tables = bundleBuild.getElementsByTagName("table");
			// Each table element needs a name child whose table exists in the configuration. Its
			// <name>_objects.xml is opened as UTF-8 and kept, keyed by Table and in document
			// order, for getObjectStructure.
			int tablesLength = tables.getLength();
			for (int i = 0; i < tablesLength; i++) {
				if (tables.item(i) instanceof Element) {
					Element tableNode = (Element) tables.item(i);
					NodeList childNodes = tableNode.getChildNodes();
					String tableName = null;
					for (int j = 0; j < childNodes.getLength(); j++) {
						if ("name".equals(childNodes.item(j).getNodeName())) {
							tableName = getNodeValue(childNodes.item(j)).trim();
							break;
						}
					}
					if (tableName == null) {
						throw new StructureCopyException("Found a table entry without a name");
					} else {
						Table table = copy.getTables().getTable(tableName);
						if (table == null) {
							throw new StructureCopyException(new StringBuffer("Could not find table {").append(tableName).append("} in the configuration").toString());
						}

						Reader fileReader = new InputStreamReader(new FileInputStream(new File(getWorkPath(copy), new StringBuffer().append(tableName).append("_objects.xml").toString())), "UTF-8");
						objectFileReaders.put(table, fileReader);
					}
				}
			}

			// Create Reader for the containedobjects file
			containedObjectsFileReader = new InputStreamReader(new FileInputStream(new File(getWorkPath(copy), "containedobjects.xml")), "UTF-8");

			// open inputstream for binary files
			binaryFile = new Import.ExportObjectInputStream(new FileInputStream(new File(getWorkPath(copy), "serializedjava.bin")));

			Connection conn = copy.getConnection();
			PreparedStatement st = null;
			ResultSet res = null;

      try {
        // bundleId and bundleBuildId come from the import row; bundleId is later used to find
        // earlier imports of the same bundle.
        st = conn.prepareStatement("select bundle_id, bundlebuild.id bundlebuild_id from bundleimport left join bundlebuild on bundleimport.bundlebuild_id = bundlebuild.id where bundleimport.id = ?");
        st.setInt(1, bundleImportId);
        res = st.executeQuery();
        if (res.next()) {
          bundleId = res.getInt("bundle_id");
          bundleBuildId = res.getInt("bundlebuild_id");
        } else {
          throw new StructureCopyException("Error while starting import: could not find bundleimport information");
        }
      } finally {
        DB.close(res);
        DB.close(st);
      }

      // If we only do a dryrun, remove all conflicts of this import.
      // For a real import, check if there are conflicts that cannot be recovered
      try {
        // Recoverable conflicts do not block a real import; a single unrecoverable one does.
        if (dryRun) {
          st = conn.prepareStatement("delete from bundleimportconflict where bundleimportobject_id in (select id from bundleimportobject where bundleimport_id = ?)");
          st.setInt(1, bundleImportId);
          st.executeUpdate();
        } else {
          st = conn.prepareStatement("select count(*) c from bundleimportconflict left join bundleimportobject on bundleimportconflict.bundleimportobject_id = bundleimportobject.id where bundleimportobject.bundleimport_id = ? and bundleimportconflict.recoverable = 0");
          st.setInt(1, bundleImportId);
          res = st.executeQuery();
          if (res.next()) {
            if (res.getInt("c") > 0) {
              throw new StructureCopyException("Error while starting import: unrecoverable import conflicts exist, import cannot be started");
            }
          }
        }
      } finally {
        DB.close(res);
        DB.close(st);
      }

      // Fetch information about the folder node_id
      try {
        // If the folder property names an existing folder, its id and node become the fallback
        // targets; otherwise both are 0.
        st = conn.prepareStatement("SELECT node_id, id FROM folder WHERE id = ?");
        st.setInt(1, ObjectTransformer.getInt(copy.resolveProperties("${folder}"), -1));
        res = st.executeQuery();
        if (res.next()) {
          givenNodeId = new Integer(res.getInt("node_id"));
          givenFolderId = new Integer(res.getInt("id"));
        } else {
          givenFolderId = new Integer(0);
          givenNodeId = new Integer(0);
        }
      } finally {
        DB.close(res);
        DB.close(st);
      }
		} catch (StructureCopyException e) {
			throw e;
		} catch (Exception e) {
			throw new StructureCopyException("Error while starting import", e);
		}
	}

	public void updateObjectLinks(StructureCopy copy, DBObject object) throws StructureCopyException {
		// Rewrites the reference columns of a written row with local ids in one UPDATE. Resolved
		// references use the target's local id. Unresolved ones use an existing local mapping, the
		// given folder or node for certain table pairs, or 0 plus a missingreference row that
		// checkMissingReferences fills once the target arrives.
		if (object.getSourceTable().isCrossTable()) {
			// do not update object links for cross table objects
			return;
		}
    if (ObjectTransformer.getBoolean(object.getMetaProperty(SKIPPED), false)) {
      if (logger.isDebugEnabled()) {
        logger.debug(new StringBuffer("Do not update references for object {").append(object.getOriginalId()).append("}, object was not imported.").toString());
      }
      return;
    } else {
      if (!dryRun) {
        // A row that was written must have a local id by now; a GlobalId here means it was not
        // inserted.
        if (object.getId() instanceof GlobalId) {
          throw new StructureCopyException(new StringBuffer("Cannot update object links for object ").append(object).append(": object is not yet imported").toString());
        } else {
          Connection conn = copy.getConnection();
          StringBuffer sql = new StringBuffer();
          Table table = object.getSourceTable();
          sql.append("UPDATE ").append(table.getName()).append(" SET ");
          if (table.isSetReferences()) {
            boolean refFound = false;
            List refIds = new Vector();
            JAXBreferenceType[] ref = table.getReferences().getRef();
            for (int i = 0; i < ref.length; i++) {
              ReferenceDescriptor referenceDescriptor = ((Reference) ref[i]).getReferenceDescriptor(conn);
              DBObject referencedObject = object.getReference(referenceDescriptor.getLinkColumn());
              // A reference whose target still has only a global id is left out of the UPDATE; the
              // else branch applies only when no target was resolved and isObjectLinked reports a
              // link.
              if (referencedObject != null && !(referencedObject.getId() instanceof GlobalId)) {
                if (logger.isDebugEnabled()) {
                  logger.debug(new StringBuffer("Updating reference {").append(referenceDescriptor.getLinkColumn()).append("} for object {").append(object).append("} to object {").append(referencedObject).append("}").toString());
                }
                if (refFound) {
                  sql.append(", ");
                } else {
                  refFound = true;
                }
                sql.append(referenceDescriptor.getLinkColumn()).append(" = ?");
                refIds.add(referencedObject.getId());
              } else if (referencedObject == null && referenceDescriptor.isObjectLinked(copy, object)) {
                // object is linked, but the reference was not resolved: we have to find a new reference target
                if (refFound) {
                  sql.append(", ");
                } else {
                  refFound = true;
                }
                sql.append(referenceDescriptor.getLinkColumn()).append(" = ?");
                Object colValue = object.getColValue(referenceDescriptor.getLinkColumn());
                if (colValue instanceof ObjectKey) {
                  // An ObjectKey column value is looked up in the import set first.
                  referencedObject = (DBObject) allObjects.get(colValue);
                }
                if (referencedObject != null) {
                  if (referencedObject.getId() instanceof GlobalId) {
                    // object cannot be found locally -> mark as missing and set reference to 0
                    addMissingReference(copy, object, referenceDescriptor);
                    refIds.add(new Integer(0));
                  } else {
                    // local object was found -> use instead
                    refIds.add(referencedObject.getId());
                  }
                } else {
                  // referenced object is not in the import set, so search for the reference locally
                  GlobalId refGlobalId = getAsGlobalId(object.getColValue(referenceDescriptor.getLinkColumn()));
                  // Not in the import set: the global id is looked up in the local mapping of the
                  // target table.
                  Table targetTable = referenceDescriptor.getTargetTable(copy, object);
                  Object refLocalId = getLocalId(copy, targetTable, refGlobalId);
                  // getInt yields 0 for a missing or non-numeric id, so only positive local ids
                  // are used.
                  if (ObjectTransformer.getInt(refLocalId, 0) > 0) {
                    // an object exists locally -> use it
                    refIds.add(refLocalId);
                  } else if ("folder".equals(targetTable.getName()) && ("folder".equals(table.getName()) || "page".equals(table.getName()) || "contentfile".equals(table.getName())
                    || "template".equals(table.getName()))) {
                    // no local object exists: a folder reference from folder, page, contentfile or template points to the given folder
                    refIds.add(givenFolderId);
                  } else if ("node".equals(targetTable.getName()) && "folder".equals(table.getName())) {
                    // no local object exists: a node reference from folder points to the given node
                    refIds.add(givenNodeId);
                  } else {
                    // object cannot be found locally -> mark as missing and set reference to 0
                    addMissingReference(copy, object, referenceDescriptor);
                    refIds.add(new Integer(0));
                  }
                }
              }
            }
            // The WHERE part is always appended, but the statement runs only if at least one
            // column was collected; the row id is bound last.
            sql.append(new StringBuffer(" WHERE ").append(table.getIdcol()).append(" = ?").toString());
            if (refFound) {
              PreparedStatement st = null;
              try {
                st = conn.prepareStatement(sql.toString());
                int paramCounter = 1;
                for (Iterator i = refIds.iterator(); i.hasNext();) {
                  Object refId = i.next();
                  st.setObject(paramCounter++, refId);
                }
                st.setObject(paramCounter++, object.getId());
                st.executeUpdate();
              } catch (SQLException e) {
                throw new StructureCopyException(new StringBuffer("Error while updating references of imported object {").append(object).append("}").toString(), e);
              } finally {
                DB.close(st);
              }
            }
          }
        }
      }
    }

		if (copyWorkPhase != null) {
			copyWorkPhase.doneWork();
		}
		checkInterrupted();
	}

	protected void checkMissingReferences(StructureCopy copy, Table table, GlobalId globalId, Object importedObjectId) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		PreparedStatement st1 = null;
		ResultSet res = null;

		try {
			// Points every row recorded as missing this global id at the new local id and deletes
			// its missingreference row through the updatable result set. Example: a page saved
			// with 0 in folder_id because its folder was absent gets the folder's new id once the
			// folder is imported.
			st = conn.prepareStatement("SELECT id, source_tablename, source_id, reference_name FROM missingreference WHERE target_globalprefix = ? AND target_globalid = ?", ResultSet.TYPE_FORWARD_ONLY,
					ResultSet.CONCUR_UPDATABLE);
			st.setObject(1, globalId.getGlobalPrefix());
			st.setObject(2, globalId.getGlobalId());
			res = st.executeQuery();
			while (res.next()) {
				String tableName = res.getString(2);
				int sourceId = res.getInt(3);
				String refName = res.getString(4);
				st1 = conn.prepareStatement(new StringBuffer().append("UPDATE ").append(tableName).append(" SET ").append(refName).append(" = ? WHERE id = ?").toString());
				st1.setObject(1, importedObjectId);
				st1.setInt(2, sourceId);
				st1.executeUpdate();
				DB.close(st1);
				res.deleteRow();
			}
		} catch (SQLException e) {
			throw new StructureCopyException(new StringBuffer("Error while checking missing references for object {").append(globalId).append("}").toString(), e);
		} finally {
			DB.close(res);
			DB.close(st);
			DB.close(st1);
		}
	}

	/**
	 * Keeps one row per source table, source id and column: an existing row gets the current
	 * target global id, otherwise a new one is inserted.
	 */
	protected void addMissingReference(StructureCopy copy, DBObject sourceObject, ReferenceDescriptor referenceDescriptor) throws StructureCopyException {
		Connection conn = copy.getConnection();
		PreparedStatement st = null;
		ResultSet res = null;
		Object localId = sourceObject.getId();
		String referenceColumn = referenceDescriptor.getLinkColumn();
		Object refId = sourceObject.getColValue(referenceColumn);

		// The column value must still be an ObjectKey that carries the target's global id.
		if (!(refId instanceof ObjectKey)) {
			throw new StructureCopyException(new StringBuffer("Error while adding missing reference {").append(referenceColumn).append("} for object {").append(sourceObject).append(
					"}: reference should contain a global id but was {").append(refId).append("}").toString());
		}

		GlobalId globalRefId = getAsGlobalId(((ObjectKey) refId).getId());

		try {
			st = conn.prepareStatement("SELECT id FROM missingreference WHERE source_tablename = ? AND source_id = ? AND reference_name = ?");
			st.setObject(1, sourceObject.getSourceTable().getName());
			st.setObject(2, localId);
			st.setObject(3, referenceColumn);
			res = st.executeQuery();
			if (res.next()) {
				// entry already exists, but maybe we have to update the globalid of the missing reference
				int missingRefId = res.getInt("id");
				DB.close(res);
				DB.close(st);
				st = conn.prepareStatement("UPDATE missingreference SET target_globalprefix = ?, target_globalid = ? WHERE id = ?");
				st.setObject(1, globalRefId.getGlobalPrefix());
				st.setObject(2, globalRefId.getGlobalId());
				st.setInt(3, missingRefId);
				st.executeUpdate();
			} else {
				DB.close(res);
				DB.close(st);

				// insert new entry
				st = conn.prepareStatement("INSERT INTO missingreference (source_tablename, source_id, reference_name, target_globalprefix, target_globalid) VALUES (?, ?, ?, ?, ?)");
				st.setObject(1, sourceObject.getSourceTable().getName());
				st.setObject(2, localId);
				st.setObject(3, referenceColumn);
				st.setObject(4, globalRefId.getGlobalPrefix());
				st.setObject(5, globalRefId.getGlobalId());
				st.executeUpdate();
			}
		} catch (SQLException e) {
			throw new StructureCopyException(new StringBuffer("Error while adding missing reference {").append(referenceColumn).append("} for object {").append(sourceObject).append("}").toString(), e);
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}

	public DBObject getObjectByID(StructureCopy copy, Table table, Object id, String referenceName, DBObject referencingObject, boolean checkForExclusions) throws StructureCopyException {
		// Global ids have no row in the node DB, so they resolve to null.
		if (!(id instanceof GlobalId)) {
			// only try to find local objects, when we have a uid, that is not a global id
			return ObjectHelper.getObjectFromNodeDBByID(copy, table, id, referenceName, referencingObject, checkForExclusions);
		} else {
			return null;
		}
	}

	/**
	 * Unzips the import file into the work path
	 * 
	 * @param outPath
	 *            path containing the zip file
	 * @param zipFileName
	 *            name of the zip file to be unzipped
	 * @param workPath
	 *            path where the unzipped contents are to be stored
	 * @param workPhase
	 *            work phase (may be null)
	 * @throws IOException
	 */
	public static void unzipFiles(String outPath, String zipFileName, String workPath, IWorkPhase workPhase) throws IOException, StructureCopyInterruptedException {
		// Each entry is copied through a FILE_BUFFER-sized buffer into the file that
		// getZipEntryFile resolves inside the work path, one progress unit per entry.
		RuntimeProfiler.beginMark("ImportExport.ImportController.unzip");
		ZipInputStream zipIn = new ZipInputStream(new FileInputStream(new File(outPath, zipFileName)));
		ZipEntry entry = null;
		int read = -1;
		byte[] buffer = new byte[FILE_BUFFER];

		// With a work phase the archive is read twice: once to count entries for progress, then
		// again from the start to extract them.
		if (workPhase != null) {
			int countEntries = 0;
			while (zipIn.getNextEntry() != null) {
				countEntries++;
			}
			zipIn.close();
			zipIn = new ZipInputStream(new FileInputStream(new File(outPath, zipFileName)));
			workPhase.addWork(countEntries);
			workPhase.begin();
		}

		try {
			while ((entry = zipIn.getNextEntry()) != null) {
				checkInterrupted();
				FileOutputStream fileOut = new FileOutputStream(getZipEntryFile(workPath, entry.getName()));

				try {
					// read returns -1 at the end of the current entry, which ends this entry's
					// copy loop.
					while ((read = zipIn.read(buffer)) >= 0) {
						fileOut.write(buffer, 0, read);
					}
				} finally {
					fileOut.close();
					if (workPhase != null) {
						workPhase.doneWork();
					}
				}
			}
		} finally {
			zipIn.close();
			if (workPhase != null) {
				workPhase.done();
			}
		}
		RuntimeProfiler.endMark("ImportExport.ImportController.unzip");
	}

	/**
	 * Get the file for the given zip entry within the work path
	 * @param workPath work path
	 * @param entryName name of the zip entry
	 * @return file inside the work path
	 * @throws IOException if the entry would be placed outside of the work path
	 */
	public static File getZipEntryFile(String workPath, String entryName) throws IOException {
		// Both paths are made canonical, so '..' segments and symbolic links are resolved before
		// the prefix test. The separator added to the base keeps a sibling such as work2 from
		// passing as work. Example: work path /tmp/w and entry '../x' give /tmp/x, which lacks the
		// /tmp/w/ prefix and is rejected.
		File file = new File(workPath, entryName);
		String basePath = new File(workPath, "").getCanonicalPath();
		if (!basePath.endsWith(File.separator)) {
			basePath = basePath + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(basePath)) {
			throw new IOException(new StringBuffer("Zip entry {").append(entryName).append("} is outside of the work path").toString());
		}
		return file;
	}

	protected String getZipFileName(StructureCopy copy) throws StructureCopyException {
		// Looked up once and cached; the filename comes from this import's bundlebuild and must
		// not be empty.
		if (importFileName == null) {
			Connection conn = copy.getConnection();
			PreparedStatement st = null;
			ResultSet res = null;
			try {
				st = conn.prepareStatement("select filename from bundleimport left join bundlebuild on bundleimport.bundlebuild_id = bundlebuild.id where bundleimport.id = ?");
				st.setInt(1, bundleImportId);
				res = st.executeQuery();
				if (res.next()) {
					importFileName = res.getString("filename");
					if (StringUtils.isEmpty(importFileName)) {
						throw new StructureCopyException("Error while starting import: filename is empty");
					}
				} else {
					throw new StructureCopyException("Error while starting import: could not find import information in the database");
				}
			} catch (SQLException e) {
				throw new StructureCopyException("Error while starting import", e);
			} finally {
				DB.close(res);
				DB.close(st);
			}
		}
		return importFileName;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getCopyObjectsWorkPhaseName() {
		return COPYOBJECTS_WORKPHASE_LABEL;
	}

	/**
	 * {@inheritDoc}
	 */
	protected String getGetObjectStructureWorkPhaseName() {
		return GETOBJECTSTRUCTURE_WORKPHASE_LABEL;
	}

	/**
	 * {@inheritDoc}
	 */
	public void copyObjectStructure(StructureCopy copy, Map objectStructure) throws StructureCopyException {
		// Reads ExportObjects from the serialized stream until EOF and copies each through its
		// table, with firstRun set for ordinary tables. The first cross-table object triggers the
		// link update of every object handled so far, before cross rows are processed; without
		// cross objects this happens at EOF. Then objects from the previous import of this bundle
		// that are gone are deleted, and conflict names are filled in.
		List handledObjects = new Vector();

		boolean foundCrossTableObject = false;

		Connection conn = copy.getConnection();

		// Only output_id is required to exist; the dicuser descriptors link dictionary entries to
		// their owner for naming conflicts.
		ReferenceDescriptor dicUserReferenceDescriptor = copy.getTables().getTable("dicuser").getReferenceDescriptor(copy, "output_id");
		ReferenceDescriptor dic_NameReferenceDescriptor = copy.getTables().getTable("dicuser").getReferenceDescriptor(copy, "name_id");
    ReferenceDescriptor objpropObjtagReferenceDescriptor = copy.getTables().getTable("objprop").getReferenceDescriptor(copy, "objtag_id");
		if (dicUserReferenceDescriptor == null) {
			throw new StructureCopyException("Unable to retrieve ReferenceDescriptor output_id for dicuser Table");
		}


		try {
			List searchDicEntries = new Vector();
      List searchDicEntriesData = new Vector();
      Map users = new HashMap();
			while (true) {
				checkInterrupted();
				// An EOFException from this read is the normal end of the stream and leads to the
				// cleanup in the catch block.
				Object object = binaryFile.readUnshared();
				if (object instanceof ExportObject) {
					currentImportedObject = (ExportObject) object;

					Table table = copy.getTables().getTable(currentImportedObject.getTableName());
					if (table == null) {
						throw new StructureCopyException(new StringBuffer("Error while importing object {").append(currentImportedObject.getGlobalId()).append("}: could not find table {").append(
								currentImportedObject.getTableName()).append("}").toString());
					}

					// Every serialized object must have been listed in its table's XML file;
					// otherwise the bundle is inconsistent.
					DBObject dbObject = (DBObject) objectStructure.get(ObjectKey.getObjectKey(table, currentImportedObject.getGlobalId()));
					if (dbObject != null) {
						// Links are updated only once, for all objects handled before the first
						// cross row.
						if (!foundCrossTableObject && table.isCrossTable()) {
							foundCrossTableObject = true;
							doUpdateObjectLinks(copy, handledObjects);
						}
						table.copyObject(copy, conn, dbObject, !table.isCrossTable());
            
            // Conflict display names: tables with a namecolumn use that value directly. Tables
            // with a namereference go through the referenced output object's dicuser entries,
            // which are kept together with the owner's global id, so the entry's value can supply
            // the name when it is read later in the stream.
            String nameCol=table.getProperty("namecolumn");
            String nameReference=table.getProperty("namereference");
            if(isMainObject(dbObject)||"objtagdef".equals(currentImportedObject.getTableName())){
              if(null != nameCol){
                String name = (String) currentImportedObject.getDataMap().get(nameCol);
                updateBundleimportconflictName(conn, name, bundleImportId, currentImportedObject.getGlobalId().getGlobalPrefix(), currentImportedObject.getGlobalId().getGlobalId());
              } else if(null != nameReference){
                  DBObject outputUser = getReferencedObject(copy, dbObject, table.getReferenceDescriptor(copy, nameReference), allObjects, false, true);
                  if (outputUser != null) {
  						      List dicEntries = getReferencingObjects(copy, outputUser, dicUserReferenceDescriptor, allObjects, false);
  						      for (Iterator iterator = dicEntries.iterator(); iterator.hasNext();) {
  							      DBObject dicEntry = (DBObject) iterator.next();
                      searchDicEntries.add(dicEntry);
                      Map data = new HashMap(2);
                      data.put("globalPrefix", currentImportedObject.getGlobalId().getGlobalPrefix());
                      data.put("globalId", currentImportedObject.getGlobalId().getGlobalId());
                      searchDicEntriesData.add(data);
  						      }    
                  }
              }
            }
            
            // objprop rows use the dictionary entries of their namereference target but record
            // them against the global id of the referenced objtag.
            if("objprop".equals(dbObject.getSourceTable().getId())){
              DBObject objtag = getReferencedObject(copy, dbObject, objpropObjtagReferenceDescriptor, allObjects, false, true);
              Map objTagDef= new HashMap(2);
              objTagDef.put("globalPrefix", ((GlobalId)objtag.getOriginalId()).getGlobalPrefix());
              objTagDef.put("globalId", ((GlobalId)objtag.getOriginalId()).getGlobalId());
            
              DBObject outputUser = getReferencedObject(copy, dbObject, table.getReferenceDescriptor(copy, table.getProperty("namereference")), allObjects, false, true);
              if (outputUser != null) {
					      List dicEntries = getReferencingObjects(copy, outputUser, dicUserReferenceDescriptor, allObjects, false);
					      for (Iterator iterator = dicEntries.iterator(); iterator.hasNext();) {
						      DBObject dicEntry = (DBObject) iterator.next();
                  searchDicEntries.add(dicEntry);
                  searchDicEntriesData.add(objTagDef);
                }
              } else {
                logger.warn(new StringBuffer("Error while fetching outputuser entries for objprop {").append(dbObject.getId()).append("}").toString());
              }
            }
            
            // A dicuser entry in the configured language (property language, default 1) that was
            // kept above sets the conflict name of its owner; indexOf finds only the first kept
            // match.
            if("dicuser".equals(currentImportedObject.getTableName())){
              Integer languageId = ObjectTransformer.getInteger(copy.resolveProperties("${language}"), new Integer(1));
              if(languageId.equals(currentImportedObject.getDataMap().get("language_id"))){
                int i = searchDicEntries.indexOf(dbObject);
                if(i != -1){
                  Map data =(Map) searchDicEntriesData.get(i);
                  updateBundleimportconflictName(conn, currentImportedObject.getDataMap().get("value").toString(), bundleImportId, data.get("globalPrefix").toString(), (Integer) data.get("globalId"));
                }
              }
            }
            
						handledObjects.add(dbObject);
					} else {
						throw new StructureCopyException(new StringBuffer("Error while importing object {").append(currentImportedObject.getGlobalId()).append(
								"}: could not find reference information, bundle build is inconsistent!").toString());
					}
				} else {
					throw new StructureCopyException(new StringBuffer("Found illegal object {").append(object.getClass().getName()).append("}").toString());
				}
			}
		} catch (EOFException e) {
			// we are done reading the binary file
			if (!foundCrossTableObject) {
				doUpdateObjectLinks(copy, handledObjects);
			}

      // do cleanup for deleted objects
      PreparedStatement st = null;
      ResultSet res = null;
      try {
        // The previous import of the same bundle is the latest other bundleimport by date.
        st = conn.prepareStatement("select bundleimport.id from bundleimport left join bundlebuild on bundleimport.bundlebuild_id = bundlebuild.id where bundlebuild.bundle_id = ? and bundleimport.id != ? order by bundleimport.date desc limit 1");
        st.setInt(1, bundleId);
        st.setInt(2, bundleImportId);
        res = st.executeQuery();
        if (res.next()) {
          int lastImportId = res.getInt(1);
          DB.close(res);
          DB.close(st);
          
          // Objects that the previous import created or replaced but that this import lacks, or
          // holds only as deleted, are selected here.
          st = conn.prepareStatement("select oldimport.* from bundleimportobject oldimport left join bundleimportobject thisimport on oldimport.globalprefix = thisimport.globalprefix and oldimport.globalid = thisimport.globalid and thisimport.bundleimport_id = ? and (thisimport.action != ? or thisimport.action is null) where oldimport.bundleimport_id = ? and thisimport.globalid is null and oldimport.action in (?, ?)");
          st.setInt(1, bundleImportId);
          st.setString(2, "deleted");
          st.setInt(3, lastImportId);
          st.setString(4, "created");
          st.setString(5, "replaced");
          res = st.executeQuery();
          while (res.next()) {
            GlobalId globalId = new GlobalId(res.getString("globalprefix"), res.getInt("globalid"));
            String objType = res.getString("obj_type");
            Table table = copy.getTables().getTableWithProperty("ttype", objType);
            if (table != null) {
              if (logger.isDebugEnabled()) {
                logger.debug(new StringBuffer("No longer found object {").append(globalId).append("} in table {").append(table.getName()).append("}").toString());
              }
              // Each one goes through Table.copyObject as a DeletedDBObject, so the normal
              // deletion and conflict handling applies; rows whose obj_type matches no table are
              // skipped.
              DeletedDBObject dbObject = new DeletedDBObject(table);
              dbObject.setOriginalId(globalId);
              table.copyObject(copy, conn, dbObject, true);
            }
          }
        }
      	// Runs whether or not a previous import was found.
      	updateMissingBundleimportconflictNames(conn, copy);

      } catch (SQLException e1) {
      	throw new StructureCopyException("Error while handling deleted objects", e1);
      } finally {
        DB.close(res);
        DB.close(st);
      }
		} catch (StructureCopyException e) {
			throw e;
		} catch (Exception e) {
			throw new StructureCopyException("Error while importing objects", e);
		}
	}
  
	protected void updateMissingBundleimportconflictNames(Connection conn, StructureCopy copy) throws StructureCopyException {
		PreparedStatement st = null;
		ResultSet res = null;

		try {
			// For this import's conflicts without a name, the name is resolved from the mapped
			// local row; conflicts without mapping or resolvable name stay unnamed.
			st = conn
					.prepareStatement("SELECT bic.name, bio.bundleimport_id, bio.id, mgid.tablename, mgid.globalprefix, mgid.globalid, mgid.localid FROM bundleimportconflict bic LEFT JOIN bundleimportobject bio ON bic.bundleimportobject_id = bio.id LEFT JOIN mappedglobalid mgid ON bio.globalprefix = mgid.globalprefix AND bio.globalid = mgid.globalid WHERE (bic.name IS NULL OR bic.name = '') AND bio.bundleimport_id = ?");
			st.setInt(1, bundleImportId);
			res = st.executeQuery();

			while (res.next()) {
				String tableName = res.getString("tablename");
				if (tableName != null) {
					String name = ObjectHelper.resolveObjectName(conn, copy, res.getString("tablename"), res.getInt("localid"));
					if (name != null) {
            updateBundleimportconflictName(conn, name, bundleImportId, res.getString("globalprefix"), new Integer(res.getInt("globalid")));
					}
				}
			}
      
		} catch (SQLException e) {
			throw new StructureCopyException("could not update missing names", e);			
		} finally {
			DB.close(res);
			DB.close(st);
		}
	}
  
  protected void updateBundleimportconflictName(Connection conn, String name, int bundleimportId, String globalPrefix, Integer globalId)throws StructureCopyException{
    PreparedStatement st= null;
    try {
      // Sets the name on all conflicts of this import's object with the given global id; if no
      // object matches, nothing changes.
      st = conn.prepareStatement("UPDATE bundleimportconflict bic, bundleimportobject bio SET bic.name = ? WHERE bic.bundleimportobject_id = bio.id AND bio.bundleimport_id = ? AND globalprefix = ? AND globalid = ?");
      st.setObject(1, name);
      st.setInt(2, bundleimportId);
      st.setObject(3, globalPrefix);
      st.setObject(4, globalId);
      st.executeUpdate(); 
    } catch (SQLException e) {
      throw new StructureCopyException(new StringBuffer("could not update bundleimportconflict name {").append(name).append("} for globalid {").append(globalPrefix).append(".").append(globalId).append("}").toString(), e);
    } finally {
      DB.close(st);
    }
  }

	protected void doUpdateObjectLinks(StructureCopy copy, List objects) throws StructureCopyException {
    for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
      DBObject object = (DBObject) iterator.next();
			updateObjectLinks(copy, object);
		}
	}

	public void setRootWorkPhase(IWorkPhase rootWorkPhase) {
		this.rootWorkPhase = rootWorkPhase;

		// Sub phases with their weights: unzip 2, object structure 2, prepare unset, copy 100; the
		// naming and permission phases are added in startCopy.
		unzipWorkPhase = rootWorkPhase.createSubPhase(UNZIP_PHASE, "Unzipping import files");
		unzipWorkPhase.setWeight(2);
		objectStructureWorkPhase = rootWorkPhase.createSubPhase("getObjectStructure", getGetObjectStructureWorkPhaseName());
		objectStructureWorkPhase.setWeight(2);
		prepareWorkPhase = rootWorkPhase.createSubPhase(PREPARE_PHASE, "Preparing object structure");
		copyWorkPhase = rootWorkPhase.createSubPhase("copyObjects", getCopyObjectsWorkPhaseName());
		copyWorkPhase.setWeight(100);
	}

  protected String getCallbackUrl(StructureCopy copy) {
    return copy.resolveProperties("${callbackurl}");
  }

  private static NodeLogger postcommitlogger=NodeLogger.getNodeLogger(ImportController.class.getName()+".postCommit");
  /**
   * After a real import is committed, opens the callbackurl and reads tab-separated lines: ADDWORK
   * n and DONEWORK [n] drive the permission phase, DONE finishes it, ERROR and DEBUG are logged,
   * and other lines are ignored. Any failure is logged, not thrown.
   */
  public void postCommit(StructureCopy copy) {
    super.postCommit(copy);
    if(dryRun) {
      postcommitlogger.debug("we are in the dryrun - not invoking callback url.");
    } else {
      String urlstr = getCallbackUrl(copy);
      if(ObjectTransformer.isEmpty(urlstr)) {
        return;
      }
      postcommitlogger.info(new StringBuffer("Invoking callback url {").append(urlstr).append("}").toString());

      try {
        URL url = new URL(urlstr);
        BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream()));
        try {
        String line = null;
        if (permissionWorkPhase != null) {
          permissionWorkPhase.begin();
        }
        while ((line = reader.readLine()) != null) {
          String[] args = line.split("\t");
          postcommitlogger.debug(new StringBuffer("Got line from GCN {").append(line).append("}").toString());
          
          // ADDWORK requires a numeric second field; a malformed line ends the loop through the
          // catch below.
          if ("ADDWORK".equals(args[0])) {
            if (permissionWorkPhase != null)
              permissionWorkPhase.addWork(Integer.parseInt(args[1]));
          } else if ("DONEWORK".equals(args[0])) {
            // DONEWORK without a count, or with a non-numeric one, counts one unit.
            int units = 1;
            if (args.length > 1) {
              units = ObjectTransformer.getInt(args[1], 1);
            }
            if (permissionWorkPhase != null)
              permissionWorkPhase.doneWork(units);
          } else if ("DONE".equals(args[0])) {
            if (permissionWorkPhase != null) 
              permissionWorkPhase.done();
          } else if ("ERROR".equals(args[0])) {
            postcommitlogger.error(new StringBuffer("Error while invoking callback url {").append(urlstr).append("}: {").append(line).append("}").toString());
          } else if ("DEBUG".equals(args[0])) {
            postcommitlogger.debug(new StringBuffer("received debug {").append(line).append("}").toString());
          }
        }
        } finally {
          reader.close();
        }
      } catch (Exception e) {
        logger.error("Error while invoking callback url.", e);
      }
    }
  }

  public boolean isDryRun() {
    return dryRun;
  }

	protected void updateUserIds(Table table, ExportObject object, int userid, boolean setCreator, boolean setEditor, boolean setPublisher, boolean reset) {
		// Overwrites the columns listed in the comma-separated properties creatoridcolumns,
		// editoridcolumns, publishercolumns and resetidcolumns in the row data before it is
		// written; the first three get the user id as text, reset columns get '0'.
		Map dataMap = object.getDataMap();
		String userString = String.valueOf(userid);

		if (setCreator) {
			String[] creatorColumns = StringUtils.splitString(table.getProperty("creatoridcolumns"), ",");
			for (int i = 0; i < creatorColumns.length; i++) {
				dataMap.put(creatorColumns[i], userString);
			}
		}
		if (setEditor) {
			String[] editorColumns = StringUtils.splitString(table.getProperty("editoridcolumns"), ",");
			for (int i = 0; i < editorColumns.length; i++) {
				dataMap.put(editorColumns[i], userString);
			}
		}
		if (setPublisher) {
			String[] publisherColumns = StringUtils.splitString(table.getProperty("publishercolumns"), ",");
			for (int i = 0; i < publisherColumns.length; i++) {
				dataMap.put(publisherColumns[i], userString);
			}
		}
		if (reset) {
			String[] resetColumns = StringUtils.splitString(table.getProperty("resetidcolumns"), ",");
			for (int i = 0; i < resetColumns.length; i++) {
				dataMap.put(resetColumns[i], "0");
			}
		}
	}

	/**
	 * dirt all objects, that have been imported
	 * @throws StructureCopyException
	 */
	public void dirtObjects() throws StructureCopyException {
		// Sends events for imported main objects according to their handled action, then for
		// removed objects. Nothing happens in dry runs, without a content processor, or when
		// finishCopy did not complete.
		if (contentProcessor != null && !dryRun) {
      if (!objectsImported) {
        if (logger.isDebugEnabled()) {
          logger.debug("No objects where imported (probably an error occurred), so not dirting objects");
        }
        return;
      }

			for (Iterator iterator = allObjects.values().iterator(); iterator.hasNext();) {
				DBObject object = (DBObject) iterator.next();
				if (object.getOriginalId() instanceof GlobalId && isMainObject(object)) {
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer("Dirting imported main object {").append(object).append("}").toString());
					}
					if (object instanceof ExcludedObject) {
						if (logger.isDebugEnabled()) {
							logger.debug(new StringBuffer("Skipped dirting of excluded object {").append(object).append("}").toString());
						}
						continue;
					}
					// getHandledAction throws for a main object without a stored action.
					int handledAction = getHandledAction(object);
					dirtObject(object, handledAction);
				}
			}

      // Removed objects carry handled action 2.
      for (Iterator iterator = removedObjects.iterator(); iterator.hasNext();) {
        DBObject object = (DBObject) iterator.next();
        if (logger.isDebugEnabled()) {
          logger.debug(new StringBuffer("Dirting removed main object {").append(object).append("}").toString());
        }
        dirtObject(object, getHandledAction(object));
      }
		} else {
			if (logger.isDebugEnabled()) {
				if (contentProcessor == null) {
					logger.debug("Not dirting, no content processor set");
				} else {
					logger.debug("Not dirting in dryrun");
				}
			}
		}
	}

	/**
	 * Dirt objects depending on the handled action
	 * @param object object to be dirted
	 * @param handledAction action that was performed on the object
	 * @throws StructureCopyException
	 */
	protected void dirtObject(DBObject object, int handledAction) throws StructureCopyException {
		if (contentProcessor == null) {
			return;
		}
		// Maps action 0, 1 or 2 to an event mask string, with a separate mask in case 1 for one
		// ttype value; ignored (3) and unknown actions send nothing.
		String eventMask = null;
		switch (handledAction) {
		case 0:
			eventMask = "1";
			break;
		case 1:
      if ("10004".equals(object.getSourceTable().getProperty("ttype"))) {
        // updated constructs get a special event mask
        eventMask = "65538";
      } else {
        eventMask = "2";
      }
			break;
		case 2:
			eventMask = "4";
			break;
		default:
			return;
		}

		Map params = new HashMap();
		// The request carries action 'trigger', objType as the table's ttype, objId and the event
		// mask, each as a one-element array.
		params.put("action", new String[] { "trigger" });
		params.put("objType", new String[] { object.getSourceTable().getProperty("ttype") });
		// Uses the object's current id, which after import is the local one; a missing id is sent
		// as '0'.
		params.put("objId", new String[] { ObjectTransformer.getString(object.getId(), "0") });
		params.put("events", new String[] { eventMask });

		contentProcessor.processParams(params);
	}

	/**
	 * Check if the user has sufficient permissions, to modify the local object. Returns true if the user is allowed to modify the local object.
	 * @param copy copy structure
	 * @param object the copy object
	 * @param deleted set to true if the object is marked as deleted
	 * @return
	 * @throws StructureCopyException
	 */
	protected boolean checkLocalPermission(StructureCopy copy, DBObject object, boolean deleted) throws StructureCopyException {
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Checking object ").append(object).append(" for ").append(deleted ? "delete" : "modify").append(" permissions.").toString());
		}
		if (!isMainObject(object)) {
			// object is no main object, we do not have to check for permissions
			if (logger.isDebugEnabled()) {
				logger.debug("Object is no main object, so permission is granted.");
			}
      return true;
		}
		boolean perm = false;

		int tType = ObjectTransformer.getInt(object.getSourceTable().getProperty("ttype"), 0);
		switch (tType) {
		case TYPE_OBJTAGDEF_ELEMENT:
			if (deleted) {
				// A deleted object tag definition is checked against the ttype of the objects it
				// belongs to; if that cannot be found (-1), permission is denied.
				int ttype = getTTypeForObjectTagDef(copy, object);
				if (ttype > 0) {
					perm = checkContentAdminPermission() && permHandler.checkPermissionBit(TYPE_OBJTAGDEF_INTEGER, new Integer(ttype), 2);
				}
			} else {
				perm = checkContentAdminPermission() && permHandler.checkPermissionBit(TYPE_OBJTAGDEF_ELEMENT_INTEGER, object.getId(), 2);
			}
			break;
		case Node.TYPE_NODE:
			perm = permHandler.checkPermissionBit(Node.TYPE_NODE_INTEGER, object.getId(), deleted ? 10 : 9);
			break;
		case Folder.TYPE_FOLDER:
			perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, object.getId(), deleted ? 10 : 9);
			break;
		case Construct.TYPE_CONSTRUCT:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Construct.TYPE_CONSTRUCTS_INTEGER, null, 0);
			// Construct permission also needs a bit on every object resolved backwards along
			// construct_node.construct_id, then node_id and node.folder_id; one failing object
			// denies it.
			if (perm) {
        // check if the construct is used in a node and if we have the right permissions in that nodes.
        ReferenceDescriptor constructRef = copy.getTables().getTable("construct_node").getReferenceDescriptor(copy, "construct_id");
        ReferenceDescriptor nodeRef = copy.getTables().getTable("construct_node").getReferenceDescriptor(copy, "node_id");
        ReferenceDescriptor rootFolderRef = copy.getTables().getTable("node").getReferenceDescriptor(copy, "folder_id");
        List nodes = resolve(copy, object, new ReferenceDescriptor[] { constructRef, nodeRef, rootFolderRef }, new boolean[] { true, false, false }, allObjects, true, false);
        for (Iterator iterator = nodes.iterator(); perm && iterator.hasNext();) {
          DBObject node = (DBObject) iterator.next();
          if (logger.isDebugEnabled()) {
            logger.debug(new StringBuffer().append(object).append(" is used in ").append(node).toString());
          }
          perm &= permHandler.checkPermissionBit(Node.TYPE_NODE_INTEGER, node.getId(), 20);
        }
      }
			break;
		case Template.TYPE_TEMPLATE: {
			// check permissions in all folders, to which the template is assigned
			ReferenceDescriptor templateRef = copy.getTables().getTable("template_folder").getReferenceDescriptor(copy, "template_id");
			// Templates: deletion needs the bit on every linked folder, found through the folder
			// and foldernode references; modification needs it on at least one folder, or on none
			// if the template is linked to no folder.
			ReferenceDescriptor folderRef = copy.getTables().getTable("template_folder").getReferenceDescriptorToTable(copy, "folder");
      ReferenceDescriptor folderNodeRef = copy.getTables().getTable("template_folder").getReferenceDescriptorToTable(copy, "foldernode");
      List folders = resolve(copy, object, new ReferenceDescriptor[] { templateRef, folderRef }, new boolean[] { true, false }, allObjects, true, false);
      folders.addAll(resolve(copy, object, new ReferenceDescriptor[] { templateRef, folderNodeRef }, new boolean[] { true, false }, allObjects, true, false));
			if (deleted) {
				// we need permission in all folders where this template lives
				perm = true;
				for (Iterator iterator = folders.iterator(); iterator.hasNext();) {
					DBObject folder = (DBObject) iterator.next();
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append(object).append(" is linked to ").append(folder).toString());
					}
					perm &= permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), 18);
				}
			} else {
				// we need permissions in at least one of the folders
				for (Iterator iterator = folders.iterator(); iterator.hasNext() && !perm;) {
					DBObject folder = (DBObject) iterator.next();
					if (logger.isDebugEnabled()) {
						logger.debug(new StringBuffer().append(object).append(" is linked to ").append(folder).toString());
					}
					perm |= permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), 17);
				}
				// Unlinked templates need no folder permission to be modified.
				if (folders.size() == 0) {
					perm = true;
				}
			}
			break;
		}
		case Page.TYPE_PAGE:
		case com.elbedor.contentnode.object.File.TYPE_FILE:
		case ImageFile.TYPE_IMAGE: {
			// Pages, files and images are checked on their folder_id column value; a missing value
			// is logged and permission is denied.
			Object folderId = object.getColValue("folder_id");
			if (folderId != null) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("page/file/image is imported into folder ").append(folderId).toString());
				}
				perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folderId, deleted ? 14 : 13);
			} else {
				logger.error(new StringBuffer("Error while checking permissions: Could not find folder for local object ").append(object).toString());
			}
			break;
		}
		case ContentLanguage.TYPE_CONTENTLANGUAGE:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(ContentLanguage.TYPE_CONTENTLANGUAGE_INTEGER, null, 0);
			break;
		case Datasource.TYPE_DATASOURCE:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Datasource.TYPE_DATASOURCE_INTEGER, null, 0);
      // With the datasource_perm feature on, the single datasource also needs its own bit.
      if(NodeConfigRuntimeConfiguration.getDefault().getNodeConfig().getDefaultPreferences().getFeature("datasource_perm")) {
        perm &= permHandler.checkPermissionBit(Datasource.TYPE_SINGLE_DATASOURCE_INTEGER, object.getId(), 0);
      }
			break;
		case ConstructCategory.TYPE_CONSTRUCT_CATEGORY:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Construct.TYPE_CONSTRUCT_CATEGORY_INTEGER, null, 0);
			break;
		case TYPE_CONTENTREPOSITORY:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(TYPE_CONTENTREPOSITORY_INTEGER, object.getId(), 0) && permHandler.checkPermissionBit(
					TYPE_CONTENTREPOSITORY_INTEGER, object.getId(), deleted ? 3 : 2);
			break;
    case TYPE_TAGMAP_ENTRY: {
      // check permission on the associated contentrepository
      DBObject contentRepository = getReferencedObject(copy, object, object.getSourceTable().getReferenceDescriptor(copy, "contentrepository_id"), allObjects, true, false);
      // Update permission on the content repository is checked only if it exists locally; a
      // repository that will be newly imported needs none.
      if (existsAsLocalObject(contentRepository)) {
        // the associated contentrepository exists locally
        // we have to check for permissions
        perm = checkContentRepositoryupdatePermission(contentRepository);
      } else {
        // we do not have to check permissions for non existing content repositories
        perm = true;
      }
      break;
    }
		default:
			break;
		}
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Permission is ").append(perm ? "granted" : "denied").toString());
		}
		return perm;
	}

  /**
   * Get the first "mother" object of the folder, which exists already in the local db. If there is no such object, null is returned.
   * @param copy copytable structure
   * @param folder first folder object
   * @return first local existing mother object or null
   * @throws StructureCopyException
   */
  protected DBObject getLocalExistingMotherfolder(StructureCopy copy, DBObject folder) throws StructureCopyException {
    // Climbs the mother references until a folder exists locally; stops with null at a non-folder
    // or when no mother is left.
    if (folder == null) {
      return null;
    }
    if (!"folder".equals(folder.getSourceTable().getId())) {
      return null;
    }
    if (existsAsLocalObject(folder)) {
      return folder;
    } else {
      DBObject mother = getReferencedObject(copy, folder, folder.getSourceTable().getReferenceDescriptor(copy, "mother"), allObjects, true, false);
      return getLocalExistingMotherfolder(copy, mother);
    }
  }

	/**
	 * Check if the user is allowed to create the given object locally.
	 * @param copy copy structure
	 * @param object object to be created
	 * @return
	 * @throws StructureCopyException
	 */
	protected boolean checkCreatePermission(StructureCopy copy, DBObject object) throws StructureCopyException {
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Checking object ").append(object).append(" for ").append("create permissions.").toString());
		}
		if (!isMainObject(object)) {
			// object is no main object, we do not have to check for permissions
			if (logger.isDebugEnabled()) {
				logger.debug("Object is no main object, so permission is granted.");
			}
            return true;
		}
		// Starts denied, so a ttype without a case below cannot be created.
		boolean perm = false;

		int tType = ObjectTransformer.getInt(object.getSourceTable().getProperty("ttype"), 0);
		switch (tType) {
		case TYPE_OBJTAGDEF_ELEMENT:
			perm = checkContentAdminPermission();
			break;
		case Node.TYPE_NODE:
			// to create a node, we need to have the right for that on the contentnode(=root) object
			perm = permHandler.checkPermissionBit(TYPE_CONTENTNODE_INTEGER, null, 8);
			break;
		case Folder.TYPE_FOLDER: {
			// New folder: it needs a bit on its mother if that exists locally; a mother that is
			// itself new allows creation, and a folder without a mother is checked on the given
			// folder.
			DBObject mother = getReferencedObject(copy, object, object.getSourceTable().getReferenceDescriptor(copy, "mother"), allObjects, true, false);
			if (mother != null) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("Object {").append(object).append("} shall be created in folder {").append(mother).append("}").toString());
				}
				if (existsAsLocalObject(mother)) {
					perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, mother.getId(), 8);
				} else {
					// mother folder does not exist in target system yet -> create is permitted
					perm = true;
				}
			} else {
				// no mother folder -> check if we have permissions in the given folder
				perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, givenFolderId, 8);
			}
			break;
		}
		case Construct.TYPE_CONSTRUCT:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Construct.TYPE_CONSTRUCTS_INTEGER, null, 0);
			break;
		case Template.TYPE_TEMPLATE: {
			// check permissions in all folders, to which the template is assigned
			ReferenceDescriptor templateRef = copy.getTables().getTable("template_folder").getReferenceDescriptor(copy, "template_id");
			ReferenceDescriptor folderRef = copy.getTables().getTable("template_folder").getReferenceDescriptor(copy, "folder_id");
			// Templates without linked folders are checked on the given folder; otherwise one
			// local folder with the bit, or any linked folder that is still to be created, allows
			// creation.
			List folders = resolve(copy, object, new ReferenceDescriptor[] { templateRef, folderRef }, new boolean[] { true, false }, allObjects, true, false);
			if (folders.isEmpty()) {
				// when a new template is created, we need permission in the given folder
				perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, givenFolderId, 16);
			} else {
				// we need permissions in at least one of the folders (folders which are not existing locally will be created)
				for (Iterator iterator = folders.iterator(); iterator.hasNext() && !perm;) {
					DBObject tplFolder = (DBObject) iterator.next();
					if (existsAsLocalObject(tplFolder)) {
						perm |= permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, tplFolder.getId(), 16);
					} else {
						// folder is not existing in local system (i.e. it is imported and will be created) -> permission is ok
						perm = true;
					}
				}
			}
			break;
		}
		case Page.TYPE_PAGE:
		case com.elbedor.contentnode.object.File.TYPE_FILE:
		case ImageFile.TYPE_IMAGE: {
			// Pages, files and images are checked on their folder if it exists locally, else on
			// its nearest local ancestor folder, else on the given folder.
			DBObject folder = getReferencedObject(copy, object, object.getSourceTable().getReferenceDescriptor(copy, "folder_id"), allObjects, true, false);

			if (folder != null) {
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuffer("Object {").append(object).append("} shall be created in folder {").append(folder).append("}").toString());
				}
				if (existsAsLocalObject(folder)) {
					perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, folder.getId(), 12);
				} else {
					DBObject mother = getLocalExistingMotherfolder(copy, folder);
					if (mother != null) {
						perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, mother.getId(), 12);
					} else {
						// we have no mother object, yet -> import into the given folder
						perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, givenFolderId, 12);
					}
				}
			} else {
				// no folder found, so we check permissions for the given folder
				perm = permHandler.checkPermissionBit(Folder.TYPE_FOLDER_INTEGER, givenFolderId, 12);
			}
			break;
		}
		case ContentLanguage.TYPE_CONTENTLANGUAGE:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(ContentLanguage.TYPE_CONTENTLANGUAGE_INTEGER, null, 0);
			break;
		case Datasource.TYPE_DATASOURCE:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Datasource.TYPE_DATASOURCE_INTEGER, null, 0);
			break;
		case ConstructCategory.TYPE_CONSTRUCT_CATEGORY:
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(Construct.TYPE_CONSTRUCT_CATEGORY_INTEGER, null, 0);
			break;
		case TYPE_TAGMAP_ENTRY: {
			// check permission on the associated contentrepository
			DBObject contentRepository = getReferencedObject(copy, object, object.getSourceTable().getReferenceDescriptor(copy, "contentrepository_id"), allObjects, true, false);
			if (existsAsLocalObject(contentRepository)) {
				// the associated contentrepository exists locally
				// we have to check for permissions
				perm = checkContentRepositoryupdatePermission(contentRepository);
			} else {
				// we do not have to check permissions for non existing content repositories
				perm = true;
			}
			break;
		}
		case TYPE_CONTENTREPOSITORY:
			// Creating a repository needs content admin rights plus two bits on the repositories
			// type.
			perm = checkContentAdminPermission() && permHandler.checkPermissionBit(TYPE_CONTENTREPOSITORIES_INTEGER, null, 0) && permHandler.checkPermissionBit(
					TYPE_CONTENTREPOSITORIES_INTEGER, null, 8);
			break;
		default:
			break;
		}
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuffer("Permission is ").append(perm ? "granted" : "denied").toString());
		}
		return perm;
	}

	/**
	 * All four checks must pass: content admin, the repositories type bit, and two bits on this
	 * repository.
	 */
	protected boolean checkContentRepositoryupdatePermission(DBObject contentRepository) {
		return checkContentAdminPermission() && permHandler.checkPermissionBit(TYPE_CONTENTREPOSITORIES_INTEGER, null, 0) && permHandler.checkPermissionBit(TYPE_CONTENTREPOSITORY_INTEGER,
				contentRepository.getId(), 0) && permHandler.checkPermissionBit(TYPE_CONTENTREPOSITORY_INTEGER, contentRepository.getId(), 2);
	}

	/**
	 * Needs both the admin and the conadmin type permission.
	 */
	protected boolean checkContentAdminPermission() {
		return permHandler.checkPermissionBit(TYPE_ADMIN_INTEGER, null, 0) && permHandler.checkPermissionBit(TYPE_CONADMIN_INTEGER, null, 0);
	}

	/**
	 * Type ids passed to PermHandler; the int forms are matched against the ttype property of
	 * tables in the permission switches.
	 */
	public static final Integer TYPE_ADMIN_INTEGER = new Integer(1);

	public static final Integer TYPE_CONADMIN_INTEGER = new Integer(10010);

	public static final Integer TYPE_CONTENTNODE_INTEGER = new Integer(10000);

	public static final int TYPE_OBJPROPS = 12;

	public static final Integer TYPE_OBJPROPS_INTEGER = new Integer(TYPE_OBJPROPS);

	public static final int TYPE_OBJTAGDEF = 14;

	public static final Integer TYPE_OBJTAGDEF_INTEGER = new Integer(TYPE_OBJTAGDEF);

	public static final int TYPE_OBJTAGDEF_ELEMENT = 40;

	public static final Integer TYPE_OBJTAGDEF_ELEMENT_INTEGER = new Integer(TYPE_OBJTAGDEF_ELEMENT);

	public static final int TYPE_CONTENTREPOSITORIES = 10207;

	public static final Integer TYPE_CONTENTREPOSITORIES_INTEGER = new Integer(TYPE_CONTENTREPOSITORIES);

	public static final int TYPE_CONTENTREPOSITORY = 10208;

	public static final Integer TYPE_CONTENTREPOSITORY_INTEGER = new Integer(TYPE_CONTENTREPOSITORY);

  public static final int TYPE_TAGMAP_ENTRY = 10206;

  public static final Integer TYPE_TAGMAP_ENTRY_INTEGER = new Integer(TYPE_TAGMAP_ENTRY);

	/**
	 * For an objtagdef element, try to find the type (ttype) of the object on which this object tag def exists.
	 * @param copy copy object
	 * @param objTagDef objtagdef object
	 * @return ttype of the owning object or -1
	 * @throws StructureCopyException
	 */
	protected int getTTypeForObjectTagDef(StructureCopy copy, DBObject objTagDef) throws StructureCopyException {
		// if the objtagdef exists locally, we can retrieve the ttype for the object from the objtag entry
		if (existsAsLocalObject(objTagDef)) {
			Connection conn = copy.getConnection();
			PreparedStatement st = null;
			ResultSet res = null;
			try {
				// The objtag row with the original id supplies obj_type; a missing row falls
				// through to -1.
				st = conn.prepareStatement("SELECT obj_type FROM objtag WHERE id = ?");
				st.setObject(1, objTagDef.getOriginalId());
				res = st.executeQuery();
				if (res.next()) {
					return res.getInt("obj_type");
				}
			} catch (SQLException e) {
				throw new StructureCopyException(new StringBuffer("Error while getting ttype for ").append(objTagDef).toString(), e);
			} finally {
				DB.close(res);
				DB.close(st);
			}
		}
		// we did not find a ttype
		return -1;
	}

	/**
	 * Check, if the object exists as a local object
	 * @param object object to check
	 * @return true if the object exists locally, false if it does not exist locally
	 */
	public static boolean existsAsLocalObject(DBObject object) {
		// Rows without a local id do not exist. Local rows not from the bundle do. Bundle objects
		// exist unless this import created them (action 0), and an object without a stored action
		// yet counts as existing.
		if (!hasLocalId(object)) {
			return false;
		}
		if (!hasGlobalId(object)) {
			return true;
		}
    try {
      return getHandledAction(object) != 0;
    } catch (StructureCopyException e) {
			// if there is no action, we cannot be sure enough, if the object will
			// really be imported, so we assume, that it will be
			return true;
		}
	}

	/**
	 * A reference is restricted, if it is no reference path to a main object.
	 * @param copy import information
	 * @param referenceDescriptor reference descriptor
	 * @param object object
	 * @param foreignReference true for foreign references
	 * @return true if the reference is restricted
	 */
	public boolean isReferenceRestricted(StructureCopy copy, ReferenceDescriptor referenceDescriptor, DBObject object, boolean foreignReference) throws StructureCopyException {
    // Active while doCopyObject builds the links of a local object, so only reference paths toward
    // main objects are followed.
    return !isReferencePathToMainObject(copy, referenceDescriptor, object, foreignReference);
	}

  /**
   * Returns this controller only during that link construction, null at all other times.
   */
  public ReferenceRestrictor getCurrentReferenceRestrictor() {
    return referenceRestrictor;
  }

  public void beginCopyObjects(StructureCopy copy, Map allObjects) throws StructureCopyException {
    if (logger.isInfoEnabled()) {
      logger.info("Begin preparing the object structur for importing");
    }

    if (prepareWorkPhase != null) {
      prepareWorkPhase.addWork(allObjects.size());
      prepareWorkPhase.begin();
      logBeginOfWorkphase(prepareWorkPhase);
    }

    // we also have to determine the foreign references of objects.
    // this list of references contains exemptions which are resolved, although
    // they are no reference paths to main objects
    List resolvedReferenceDescriptors = new Vector();
    // The template_folder.template_id reference is registered even though it is not a path to a
    // main object, so template folder lookups can find it.
    resolvedReferenceDescriptors.add(copy.getTables().getTable("template_folder").getReferenceDescriptor(copy, "template_id"));

    for (Iterator iterator = allObjects.values().iterator(); iterator.hasNext();) {
      checkInterrupted();
      DBObject object = (DBObject) iterator.next();
      Table table = object.getSourceTable();
      if (table.isSetReferences()) {
        JAXBreferenceType[] ref = table.getReferences().getRef();
        for (int i = 0; i < ref.length; i++) {
          Reference reference = (Reference) ref[i];
          ReferenceDescriptor referenceDescriptor = reference.getReferenceDescriptor(copy.getConnection());
          DBObject refObject = getReferencedObject(copy, object, referenceDescriptor, allObjects, false, true);
          if (refObject != null) {
            // A resolved reference is registered as a foreign reference on its target when it is a
            // path to a main object in either direction or one of the exemptions, so backward
            // walks can reach referencing objects in the import set.
            if (resolvedReferenceDescriptors.contains(referenceDescriptor) || isReferencePathToMainObject(copy, referenceDescriptor, object, false) || isReferencePathToMainObject(copy, referenceDescriptor, refObject, true)) {
              refObject.addForeignReference(referenceDescriptor, object);
            }
          }
        }
      }
      if (prepareWorkPhase != null) {
        prepareWorkPhase.doneWork();
      }
    }
    if (prepareWorkPhase != null) {
      prepareWorkPhase.done();
    }
    if (logger.isInfoEnabled()) {
      logger.info("Finished preparing the object structur for importing");
    }
    // The superclass step runs only after all foreign references are registered.
    super.beginCopyObjects(copy, allObjects);
  }

  protected class Conflict {
    
    /**
     * The object that causes the conflict; its table ttype and local id are stored in
     * bundleimportconflict.
     */
    protected DBObject conflictingObject;
    
    protected String reason;
    
    protected boolean recoverable;

    public Conflict(DBObject conflictingObject, String reason, boolean recoverable) {
      this.conflictingObject=conflictingObject;
      this.reason=reason;
      this.recoverable=recoverable;
    }

    /**
     * @return the conflictingObject
     */
    public DBObject getConflictingObject() {
      return conflictingObject;
    }

    /**
     * @return the reason
     */
    public String getReason() {
      return reason;
    }

    /**
     * @return the recoverable
     */
    public boolean isRecoverable() {
      return recoverable;
    }
  }
  
  /**
   * This class holds information about the local conflict of a single object.
   */
  public class ImportConflictResult {

    /**
     * Whether the checked object changed after the compared date.
     */
    protected boolean conflict;
    /**
     * The date that was compared against; findConflicts passes it down to sub objects.
     */
    protected int lastImportDate;

    public ImportConflictResult(boolean conflict, int lastImportDate) {
      this.conflict = conflict;
      this.lastImportDate = lastImportDate;
    }

    public int getLastImportDate() {
      return lastImportDate;
    }

    public boolean isConflict() {
      return conflict;
    }
  }

	/**
	 * This class is a SAX2 parser for the containedobjects.xml import file, which will retrieve all objects, which will be placed in containedobjects.
	 */
	public static class ContainedObjectsFileParser extends DefaultHandler {
		/**
		 * Receives each listed object under its key; the objects come from allObjects.
		 */
		protected Map containedObjects;

		protected Map allObjects;

		protected StructureCopy copy;

		protected StringBuffer table;

		protected StringBuffer globalId;

		protected static final int STATUS_NONE = 0;

		protected static final int STATUS_OBJECT = 1;

		protected static final int STATUS_TABLE = 2;

		protected static final int STATUS_GLOBALID = 3;

		/**
		 * Decides which element's text is collected; table and global id text are appended across
		 * characters calls because SAX may split text.
		 */
		protected int parseStatus;

    private final ImportController importController;
    
		public ContainedObjectsFileParser(ImportController importController, StructureCopy copy, Map containedObjects, Map allObjects) {
      this.importController = importController;
			table = new StringBuffer();
			globalId = new StringBuffer();
			parseStatus = STATUS_NONE;

			this.copy = copy;
			this.containedObjects = containedObjects;
			this.allObjects = allObjects;
		}

		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			// Any element other than object, table or globalid resets the status, so its text is
			// ignored.
			if ("object".equals(localName)) {
				parseStatus = STATUS_OBJECT;
			} else if ("table".equals(localName)) {
				parseStatus = STATUS_TABLE;
			} else if ("globalid".equals(localName)) {
				parseStatus = STATUS_GLOBALID;
			} else {
				parseStatus = STATUS_NONE;
			}
		}

		public void endElement(String uri, String localName, String name) throws SAXException {
			// At the end of each object, the collected table and global id must name an object
			// from the object files; it is added to containedObjects and both buffers are cleared.
			if ("object".equals(localName)) {
				parseStatus = STATUS_NONE;
				String table = this.table.toString().trim();
				GlobalId globalId = new GlobalId(this.globalId.toString().trim());
				ObjectKey key = ObjectKey.getObjectKey(copy.getTables().getTable(table), globalId);
				DBObject object = (DBObject) allObjects.get(key);
				if (object == null) {
					throw new SAXException(new StringBuffer("Found object {").append(table).append("/").append(globalId).append("} in containedobjects which was not exported!").toString());
				}
        if (importController.logger.isDebugEnabled()) {
          importController.logger.debug(new StringBuffer("Found containedobject {").append(object).append("}").toString());
				}
				containedObjects.put(key, object);

				this.table.delete(0, this.table.length());
				this.globalId.delete(0, this.globalId.length());
			} else if ("table".equals(localName)) {
				parseStatus = STATUS_OBJECT;
			} else if ("globalid".equals(localName)) {
				parseStatus = STATUS_OBJECT;
			} else {
				parseStatus = STATUS_NONE;
			}
		}

		/**
		 * Only text inside table and globalid elements is kept.
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
			if (parseStatus == STATUS_TABLE) {
				this.table.append(ch, start, length);
			} else if (parseStatus == STATUS_GLOBALID) {
				this.globalId.append(ch, start, length);
			}
		}
	}

	/**
	 * This class is a SAX2 parser for the xml import files of object information, which will get the object structure information from these files.
	 */
	public static class ObjectFileParser extends DefaultHandler {
		protected static final int STATUS_NONE = 0;

		protected static final int STATUS_OBJECT = 1;

		protected static final int STATUS_GLOBALID = 2;

		protected static final int STATUS_UDATE = 3;

		protected int parseStatus;

		/**
		 * Object under construction between the start and end of an object element; null outside
		 * one.
		 */
		protected DBObject currentObject;

		protected StringBuffer currentGlobalId;

		protected StringBuffer currentUdate;

		protected Map allObjects;

		protected Table table;

		protected StructureCopy copy;

    private final ImportController importController;
    
		public ObjectFileParser(ImportController importController, StructureCopy copy, Table table, Map allObjects) {
      this.importController = importController;
			parseStatus = STATUS_NONE;
			currentObject = null;
			currentGlobalId = new StringBuffer();
			currentUdate = new StringBuffer();

			this.copy = copy;
			this.table = table;
			this.allObjects = allObjects;
		}

		public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
			if ("globalid".equals(localName)) {
				parseStatus = STATUS_GLOBALID;
			} else if ("udate".equals(localName)) {
				parseStatus = STATUS_UDATE;
			} else if ("reference".equals(localName)) {
				// A reference element sets the current object's reference to the ObjectKey built
				// from its table and globalid attributes; the named descriptor must exist for this
				// parser's table.
				if (currentObject != null) {
					try {
						ReferenceDescriptor referenceDescriptor = table.getReferenceDescriptor(copy, attributes.getValue("name"));
						if (referenceDescriptor == null) {
							throw new SAXException(new StringBuffer("Error while parsing object reference, no descriptor found for reference {").append(attributes.getValue("name")).append(
									"}").toString());
						}
						Table targetTable = copy.getTables().getTable(attributes.getValue("table"));
						referenceDescriptor.updateReference(currentObject, targetTable, ObjectTransformer.getInteger(attributes.getValue("ttype"), null),
								ObjectKey.getObjectKey(targetTable, new GlobalId(attributes.getValue("globalid"))));
					} catch (StructureCopyException e) {
						throw new SAXException("Error while parsing object reference", e);
					}
				}
				parseStatus = STATUS_OBJECT;
			} else if ("objects".equals(localName)) {
				parseStatus = STATUS_NONE;
			} else if ("object".equals(localName)) {
        // excluded='true' produces an ExcludedObject, which doCopyObject never writes.
        if (ObjectTransformer.getBoolean(attributes.getValue("excluded"), false)) {
          currentObject = new ExcludedObject(table, attributes.getValue("name"));
        } else {
          currentObject = new DBObject(table, attributes.getValue("name"));
				}
				parseStatus = STATUS_OBJECT;
			} else {
				parseStatus = STATUS_OBJECT;
			}
		}

		public void endElement(String uri, String localName, String name) throws SAXException {
			if ("globalid".equals(localName)) {
				if (currentObject != null) {
					// The global id text is trimmed before parsing, so whitespace around it in the
					// file is harmless.
					currentObject.setOriginalId(new GlobalId(currentGlobalId.toString().trim()));
				}
				currentGlobalId.delete(0, currentGlobalId.length());
				parseStatus = STATUS_OBJECT;
			} else if ("udate".equals(localName)) {
				if (currentObject != null) {
					// A missing or non-numeric udate becomes 0.
					currentObject.setUdate(ObjectTransformer.getInt(currentUdate.toString(), 0));
				}
				currentUdate.delete(0, currentUdate.length());
				parseStatus = STATUS_OBJECT;
			} else if ("object".equals(localName)) {
				if (currentObject != null) {
					// The object is keyed by its table and global id; a later object with the same
					// key replaces the earlier one in allObjects.
					ObjectKey key = ObjectKey.getObjectKey(table, currentObject.getOriginalId());
					if (importController.objectStructureWorkPhase != null) {
						importController.objectStructureWorkPhase.doneWork();
					}
					if (importController.logger.isDebugEnabled()) {
						importController.logger.debug(new StringBuffer("Found object {").append(currentObject).append("} in table {").append(table.getName()).append("}").toString());
					}
					allObjects.put(key, currentObject);
				}
				currentObject = null;
				parseStatus = STATUS_NONE;
			}
		}

		public void characters(char[] ch, int start, int length) throws SAXException {
			// Text is kept only while inside a globalid or udate element.
			if (parseStatus == STATUS_GLOBALID) {
				this.currentGlobalId.append(ch, start, length);
			} else if (parseStatus == STATUS_UDATE) {
				this.currentUdate.append(ch, start, length);
			}
		}
	}
}
