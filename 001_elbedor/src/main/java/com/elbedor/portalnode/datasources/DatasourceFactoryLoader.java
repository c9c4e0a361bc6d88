package com.elbedor.portalnode.datasources;

import com.elbedor.api.lib.datasource.DatasourceDefinition;
import com.elbedor.api.lib.datasource.DatasourceException;
import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.base.CMSUnavailableException;
import com.elbedor.lib.content.DatatypeHelper;
import com.elbedor.lib.datasource.AbstractContentRepositoryStructure;
import com.elbedor.lib.datasource.CNDatasource;
import com.elbedor.lib.datasource.LDAPDatasource;
import com.elbedor.lib.datasource.LDAPHandle;
import com.elbedor.lib.datasource.RoundRobinHandlePool;
import com.elbedor.lib.datasource.SQLHandle;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.PortalConfiguration;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * This class is used to load the datasource-configuration from the individual
 * portal configuration file of the portalnode and instanciate
 * the definitions, handles and datasources.
 */
public class DatasourceFactoryLoader {

	/**
	 * The global datasource definition map
	 */
	private static Map definitionMap = new HashMap();

	/**
	 * The global datasource handle map
	 */
	private static Map handleMap = new HashMap();

	/**
	 * The global datasource map
	 */
	private static Map datasourceMap = new HashMap();

	/**
	 * Vector containing all values which are forbidden as datasource-ids
	 */
	private final static Vector FORBIDDEN_DATASOURCE_IDS = new Vector();
	static {
		// "false" is a forbidden id
		FORBIDDEN_DATASOURCE_IDS.add("false");
	}

	/**
	 * Name of the datasources autorepair parameter.
	 */
	public final static String DATASOURCES_AUTOREPAIR_PARAMETER = "portal.datasources.autorepair";

	/**
	 * Name of the portal.datasources.autorepair2 parameter.
	 */
	public final static String DATASOURCES_AUTOREPAIR_PARAMETER2 = "portal.datasources.autorepair2";

	/**
	 * Unify building the datasources.
	 * @param portal portal instance where to put the built datasources to.
	 * @param datasource {@link DatasourceSectionInformation} instance holding the information regarding all datasources.
	 */
	public static void load(PortalWrapper portal, DatasourceSectionInformation datasource) {
		// The definition, handle and datasource maps are static and not reset here, so entries
		// from an earlier call stay and take part in duplicate checks until clear() is called.
		Logger logger = NodeLogger.getLogger(DatasourceFactoryLoader.class);

		// instanceate the datasource definitions and memorize them in the
		// definition map for later use in creating the handles
		Iterator itDefinitions = datasource.getDefinitions();

		while (itDefinitions.hasNext()) {
			DatasourceDefinitionSTRUCT curDef = (DatasourceDefinitionSTRUCT) itDefinitions.next();
			// Keyed by typeid; a later definition with the same typeid replaces the earlier one,
			// and handles created afterwards use the replacement.
			definitionMap.put(curDef.typeid, new DefaultDatasourceDefinition(curDef));
		}

		// instanciate the datasources-handles and memorize them in the
		// handle-map for later use in the creation of the datasource-objects
		Iterator itHandles = datasource.getDatasourceHandles();

		while (itHandles.hasNext()) {
			DatasourceHandleSTRUCT handle = (DatasourceHandleSTRUCT) itHandles.next();

			// The handle is created before the duplicate check, so a duplicate id is still created
			// and then dropped. An unknown typeID passes null as the definition.
			DatasourceHandle datasourceHandle = DefaultDatasourceHandleCreator.create(handle, (DatasourceDefinition) definitionMap.get(handle.typeID));

			// The first handle registered for an id wins, including one kept from an earlier load
			// call.
			if (handleMap.containsKey(handle.ID)) {
				logger.fatal("Duplicate datasource-handles defined for id {" + handle.ID
					+ "}. Only the first occurrance of the datasource-handle will be available.");
			} else {
				handleMap.put(handle.ID, datasourceHandle);
			}
		}

		// The two flags are independent, so both messages can be logged. forceInfoLog makes them
		// appear even when the logger is set above INFO.
		if (isAutoRepair() || isAutoRepair2()) {
			if (isAutoRepair()) {
				forceInfoLog(logger, "\n- All configured datasources of type {contentrepository} "
					+ "will be checked for compatibility now.\n- Eventually incompatible "
					+ "datasources will automatically be repaired by adding missing columns.\n"
					+ "- Depending on the overall system performance and especially the table "
					+ "sizes this might take a while.\n- The auto-repair functionality can be "
					+ "switched off by setting the portal parameter {"
					+ DATASOURCES_AUTOREPAIR_PARAMETER + "} to {false} in the general-section "
					+ "of your portal configuration before starting Example® Portal®.");
			}
			if (isAutoRepair2()) {
				forceInfoLog(logger, "\n- All configured datasources of type {contentrepository} "
					+"will be checked for compatibility now.\n- Eventually incompatible "
					+"datasources will automatically be repaired by adding missing columns and/or repairing incorrect columns.\n"
					+"- Depending on the overall system performance and especially the table "
					+"sizes this might take a while.\n- Please note that depending on the performed changes data might be lost/truncated due to structure incompatibilities."
					+"- The auto-repair functionality can be "
					+"switched off by setting the portal parameter {"
					+ DATASOURCES_AUTOREPAIR_PARAMETER2 + "} to {false} in the general-section "
					+"of your portal configuration before starting Example® Portal®.");
			}
		} else {
			// Only reached when both portal-wide flags are off. The per-datasource "autorepair"
			// and "autorepair2" parameters can still switch repair on for single datasources.
			forceInfoLog(logger, "The datasource auto-repair functionality is switched off in "
				+"your portal configuration.\nIncompatible datasources will not be available "
				+"and have to be modified manually (see the changelog on http://www.portal-vendor.example/infoportal).");
		}

		// instanciate the datasources and add them to the datasource map
		Iterator itDatasources = datasource.getDatasources();

		while (itDatasources.hasNext()) {
			DatasourceSTRUCT ds = (DatasourceSTRUCT) itDatasources.next();

			if (logger.isInfoEnabled()) {
				logger.info("Configuring datasource {" + ds.ID + "} ... ");
			}

			// Checked before the duplicate test, so a datasource with a forbidden id never
			// registers.
			if (FORBIDDEN_DATASOURCE_IDS.contains(ds.ID)) {
				logger.fatal("Found datasource with id {" + ds.ID + "} which is a forbidden id for datasources. The datasource will not be available.");
				continue;
			}

			// Duplicates are judged against datasources already registered in the portal. A
			// datasource that failed to initialize does not block a later one with the same id.
			if (portal.getAvailableDatasources().contains(ds.ID)) {
				logger.fatal("Duplicate datasource defined for id {" + ds.ID + "}. Only the first occurrance of the datasource will be available.");
				continue;
			}

			DatasourceFactoryImpl factory = new DatasourceFactoryImpl(ds);

			try {
				// A ClassNotFoundException here skips only this datasource; the loop continues
				// with the next one.
				Class datasourceClass = factory.getDatasourceClass();
				Vector handles = new Vector();
				Iterator dsHandlesIterator = ds.getHandleIDsIterator();
				boolean versioning = factory.isVersioning();

				while (dsHandlesIterator.hasNext()) {
					Object configuredHandleId = dsHandlesIterator.next();
					DatasourceHandle handle = (DatasourceHandle) handleMap.get(configuredHandleId);

					if (handle == null) {
						logger.error("Error while initializing datasource {" + ds.ID
							+ "}: datasource handle {" + configuredHandleId
							+ "} does not exist. Existing datasource-handles: {" + handleMap.keySet() + "}");
					} else {
						// Per-datasource defaults: sanitycheck true, sanitycheck2 false. A missing
						// autorepair or autorepair2 gives null, which makes isCompatible fall back
						// to the portal-wide value.
						if (isCompatible(configuredHandleId.toString(), datasourceClass, handle,
								ObjectTransformer.getBoolean(ds.ParameterMap.get("sanitycheck"), true),
								ObjectTransformer.getBoolean(ds.ParameterMap.get("autorepair"), null),
								ds.ParameterMap, ObjectTransformer.getBoolean(ds.ParameterMap.get("sanitycheck2"), false),
								ObjectTransformer.getBoolean(ds.ParameterMap.get("autorepair2"), null),
								versioning)) {
							if (logger.isInfoEnabled()) {
								logger.info("Adding datasource-handle {" + configuredHandleId
									+ "} to datasource {" + ds.ID + "}");
							}
							handles.add(handle);
						} else {
							logger.error("Error while initializing datasource {" + ds.ID
								+ "}: datasource handle {" + configuredHandleId
								+ "} is not compatible with the Datasource");
						}
					}
				}

				// One compatible handle is enough. Missing or incompatible handles are only logged
				// and left out of the pool.
				if (handles.size() > 0) {
					// wrap the handles into a datasourcepool

					boolean backgroundValidation = ObjectTransformer.getBoolean(ds.ParameterMap.get("backgroundvalidation"), true);
					// The default is 10 * 60 * 1000 = 600000.
					int backgroundValidationInterval = ObjectTransformer.getInt(ds.ParameterMap.get("backgroundvalidation.interval"), 10 * 60 * 1000);

					// The pool is set before the factory is registered, so the portal never holds
					// this factory without handles.
					factory.setHandlePool(new RoundRobinHandlePool(
					 	(DatasourceHandle[]) handles.toArray(new DatasourceHandle[handles.size()]), backgroundValidation, backgroundValidationInterval));
					portal.setDatasourceFactory(ds.ID, factory);
					// Jobs are scheduled only for factories that were actually registered.
					factory.scheduleJobs(portal.getScheduler());
					if (logger.isInfoEnabled()) {
						logger.info("Datasource {" + ds.ID + "} successfully configured and ready to use.");
					}
				} else {
					logger.fatal("Failed to initialize datasource {" + ds.ID + "}: No valid handles found. Datasource will not be available.");
				}

			} catch (ClassNotFoundException e) {
				logger.fatal("Failed to initialize datasource {" + ds.ID + "}. Datasource will not be available.", e);
			}

		}
	}

	/**
	 * Clear all hash maps
	 */
	public static final void clear() {
		// load never resets these maps itself; call this before reloading so old handles and
		// definitions do not shadow new ones.
		definitionMap.clear();
		handleMap.clear();
		datasourceMap.clear();
	}

	/**
	 * method for deep tests, whether the given datasource is compatible with the given datasource handle.
	 * 
	 * @param handleId id of the datasource handle (for logging only)
	 * @param datasourceClass datasource class
	 * @param handle datasource handle
	 * @param doDeepTest whether to perform the sanity check
	 * @param autoRepairDatasource whether to auto-repair (may be null to take the global value for the portal)
	 * @param parameterMap parameter map of the datasource
	 * @param sanitycheck2 whether to perform sanitycheck2
	 * @param autorepair2 whether to perform autorepair2
	 * @param versioning Versioning datasource flag (used when sanity check 2 is needed)
	 * @return true when the datasource handle is compatible with the datasource, false if not.
	 */
	protected static final boolean isCompatible(String handleId, Class datasourceClass, DatasourceHandle handle,
			boolean doDeepTest, Boolean autoRepairDatasource, Map parameterMap,
			boolean sanitycheck2, Boolean autorepair2, boolean versioning) {
		NodeLogger logger = NodeLogger.getNodeLogger(DatasourceFactoryLoader.class);

		// Only CN and LDAP datasource classes are checked. Any other class is accepted with any
		// handle.
		if (CNDatasource.class.isAssignableFrom(datasourceClass)) {

			if (!(handle instanceof SQLHandle)) {
				return false;
			}

			// An SQLHandle without a DBHandle counts as misconfigured rather than incompatible,
			// hence the log entry.
			if (((SQLHandle) handle).getDBHandle() == null) {
				logger.error("The handle {" + handleId + "} does not seem to be properly configured.");
				return false;
			}

			DBHandle dbHandle = ((SQLHandle) handle).getDBHandle();

			// set customized table names
			try {
				// The table names are set before any structure check, so the checks run against
				// the customized tables. Names that are not configured are passed as null.
				dbHandle.setTableNames(ObjectTransformer.getString(parameterMap.get("table.contentstatus"), null),
						ObjectTransformer.getString(parameterMap.get("table.contentobject"), null),
						ObjectTransformer.getString(parameterMap.get("table.contentattributetype"), null),
						ObjectTransformer.getString(parameterMap.get("table.contentmap"), null),
						ObjectTransformer.getString(parameterMap.get("table.contentattribute"), null));
			} catch (DatasourceException e) {
				logger.error("Error in the customized table configuration for handle {" + handleId + "}", e);
				return false;
			}

			boolean consistencyCheck = true;
			// check content repository consistency if requested
			if (doDeepTest && !sanitycheck2) {
				try {
					boolean contentRepositoryCheck = DatatypeHelper.checkContentRepository(
							handleId, dbHandle, autoRepairDatasource != null ?
							autoRepairDatasource.booleanValue() : isAutoRepair());

					if (!contentRepositoryCheck) {
						logger.error("The database for the handle {" + handleId
								+ "} does not have the needed database structure and could not be repaired automatically!"
								+ "\nCheck the tables manually and eventually check the changelog of your current buld for more information about changes in the contentrepository.");
					}

					// A failed check marks the handle incompatible but does not return early.
					consistencyCheck &= contentRepositoryCheck;
				} catch (CMSUnavailableException e) {
					logger.fatal("Error while checking handle {" + handleId + "}", e);
					return false;
				}
			}

			if (sanitycheck2) {
				try {
					AbstractContentRepositoryStructure checkStructure = AbstractContentRepositoryStructure
							.getStructure(dbHandle, handleId ,versioning);
					// Same fallback as above, but the portal-wide autorepair2 defaults to false.
					boolean autorepair = autorepair2 != null ? autorepair2.booleanValue() : isAutoRepair2();
					// Data consistency is only checked when the structure check passed; a
					// structure failure returns false at once.
					boolean check = checkStructure.checkStructureConsistency(autorepair);
					if (check) {
						check &= checkStructure.checkDataConsistency(autorepair);
					} else {
						return false;
					}
					consistencyCheck &= check;
				} catch (CMSUnavailableException cmsue) {
					logger.fatal("Error while checking handle {" + handleId + "}", cmsue);
					return false;
				}
			}
			// Still true when no check was requested.
			return consistencyCheck;

		} else if (LDAPDatasource.class.isAssignableFrom(datasourceClass)) {
			if (!(handle instanceof LDAPHandle)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Set the log level of the given logger to INFO, log the given message and reset the log level of the logger.
	 * @param logger logger where to log
	 * @param message message which is logged
	 */
	public static synchronized void forceInfoLog(Logger logger, String message) {
		// getLevel is null when the level is inherited; setting null back restores inheritance.
		// The method is synchronized so concurrent calls cannot restore each other's temporary
		// INFO level.
		Level oldLevel = logger.getLevel();

		logger.setLevel(Level.INFO);
		logger.info(message);

		logger.setLevel(oldLevel);
	}

	/**
	 * Test whether autorepair for datasources is activated in the portal configuration
	 * @return true for activated autorepair, false for inactive autorepair
	 */
	public static boolean isAutoRepair() {
		// Autorepair is on unless the parameter is explicitly set to false.
		return ObjectTransformer.getBoolean(PortalConfiguration.getParameters().get(DATASOURCES_AUTOREPAIR_PARAMETER), true);
	}

	/**
	 * Test whether autorepair 2 for datasources is activated in the portal configuration
	 * @return true for activated autorepair, false for inactive autorepair
	 */
	public static boolean isAutoRepair2() {
		// Unlike autorepair, autorepair 2 is off unless explicitly enabled.
		return ObjectTransformer.getBoolean(PortalConfiguration.getParameters().get(DATASOURCES_AUTOREPAIR_PARAMETER2), false);
	}
}
