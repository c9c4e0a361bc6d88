package com.elbedor.contentnode.servlets;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.etc.ContentNodeHelper;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.contentnode.job.FixPageVersionsJob;
import com.elbedor.contentnode.parser.ContentRenderer;
import com.elbedor.contentnode.publish.PublishController;
import com.elbedor.contentnode.runtime.NodeConfigRuntimeConfiguration;
import com.elbedor.contentnode.servlet.ContentNodeProcessor;
import com.elbedor.contentnode.servlet.ContentProcessor;
import com.elbedor.contentnode.servlet.ResponseBuilder;
import com.elbedor.contentnode.servlet.SimpleResponseBuilder;
import com.elbedor.contentnode.validation.ValidatorFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.cmd.dbcopy.StructureCopy;
import com.elbedor.lib.cmd.dbcopy.StructureCopyException;
import com.elbedor.lib.cmd.dbcopy.Table;
import com.elbedor.lib.cmd.dbcopy.Tables;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.db.DBHandle;
import com.elbedor.lib.db.DBUtils;
import com.elbedor.lib.db.SimpleResultProcessor;
import com.elbedor.lib.db.SimpleResultRow;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.jaxb.JAXBHelper;
import com.elbedor.lib.license.LicenseChecker;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.log.RuntimeProfiler;
import com.elbedor.lib.render.RenderResult;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.portlet.UnavailableException;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBException;

/**
 * Servlet that renders content through a session-bound ContentProcessor. On init it checks the
 * udate table, stored procedures and triggers, and resumes background jobs left unfinished at the
 * last shutdown.
 */
public class JavaParserInvoker extends AbstractElbedorContentNodeServlet {

	private final static long serialVersionUID = 6724050618732020769L;

	private final NodeLogger logger = NodeLogger.getNodeLogger(JavaParserInvoker.class);

	private final static String	ATTR_CONTENTPROCESSOR = "ContentProcessor";

	private AccessControl accessControl;

	private final static String PARAM_CONTENTID	= "contentid";

	private ResponseBuilder responseBuilder;

	private String configURL;

	public void init() throws ServletException {
		super.init();

		accessControl = new AccessControl("javaparserinvoker");

		responseBuilder = new SimpleResponseBuilder();

		// This key is used for the renderer registration, the processors, the transactions and the
		// configuration lookups, so all of them refer to the same configuration.
		configURL = NodeConfigRuntimeConfiguration.getDefault().getConfigKey();
		logger.info("Initializing JavaParserInvoker with configURL {"+configURL+"}");

		// do a preload of the ValidatorFactory to speed up the first checks later
		ValidatorFactory.preload();

		try {
			// A JAXB failure is only logged, so init continues without it.
			JAXBHelper.init(null);
		} catch (JAXBException e) {
			logger.fatal("Error while initializing the JAXBHelper", e);
		}

		// register the configURL
		ContentRenderer.registerRenderer(configURL);
		new ContentNodeProcessor(configURL);

		// Any error here comes back as a RuntimeException, which propagates out of init.
		UdateChecker.check();

		ContentNodeHelper.setLanguageId(1);

		// The transaction is committed in the finally block only while t is still set. The
		// rollback path clears t so that a rolled-back transaction is not committed afterwards.
		Transaction t = null;
		try {
			// after restart of contentnode, we need to do all jobs that were started and not finished before shutdown
			t = ContentNodeFactory.getInstance(configURL).startTransaction(true);
			boolean startFixPageVersions = false;

			PreparedStatement pst = null;
			ResultSet res = null;
			try {
				// There is a single bound value, so this matches at most the rows named
				// "fixpageversions".
				pst = t.prepareStatement("SELECT name FROM nodesetup WHERE name IN (?)");
				pst.setString(1, "fixpageversions");
				res = pst.executeQuery();
				while (res.next()) {
					if ("fixpageversions".equals(res.getString("name"))) {
						startFixPageVersions = true;
					}
				}
			} catch (SQLException e) {
				throw new NodeException("Error while getting background job information");
			} finally {
				t.closeResultSet(res);
				t.closeStatement(pst);
			}

			// start any job that was found
			if (startFixPageVersions) {
				FixPageVersionsJob job = new FixPageVersionsJob();
				job.execute(0);
				// The marker row is deleted only after the job has returned normally. If the job
				// throws, the row stays and the job runs again at the next start.
				DBUtils.executeUpdate("DELETE FROM nodesetup WHERE name = ?", new Object[] { "fixpageversions" });
			}
		} catch (NodeException e) {
			logger.error("Error while starting background jobs upon startup", e);
			if (t != null) {
				try {
					t.rollback();
					t = null;
				} catch (TransactionException e1) {}
			}
		} finally {
			if (t != null) {
				try {
					t.commit();
				} catch (TransactionException e) {}
			}
		}
	}

	/**
	 * A running publish process is stopped before the node configuration is closed.
	 */
	public void destroy() {
		super.destroy();

		logger.info("Servlet got destroy call. Tomcat shutting down ? - Verifying no publish run is started.");
		// check if we are currently running a publish process
		if (PublishController.isRunning()) {
			logger.info("Publish process is currently running. stopping it.");
			PublishController.stopPublish(true);
		}

		logger.info("Shutting down Persistent Scheduler.");

		NodeConfig nodeConfig = NodeConfigManager.getConfiguration(configURL);
		ContentNodeFactory factory = ContentNodeFactory.getInstance(configURL);

		try {
			// The configuration is closed inside a transaction, and the transaction is committed
			// only if close does not throw.
			Transaction t = factory.startTransaction(true);

			nodeConfig.close();
			t.commit();
		} catch (NodeException e) {
			logger.error("Error while closing resources", e);
		}
	}
	
	protected void doPost(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
		doGet(req, res);
	}
    

	protected void doGet(HttpServletRequest req, HttpServletResponse res)
		throws ServletException, IOException {
		// profile gets self and JavaParser time.
		try {
			RuntimeProfiler.beginMark("Elbedor");

			// When access is refused, nothing is rendered.
			if (!accessControl.verifyAccess(req, res)) {
				return;
			}

			// verify the license, unless a license check is requested
			String action = req.getParameter("action");
			// The "licenseCheck" action skips both the license validation and the mapped global id
			// check, so it can run without a valid license.
			if (!"licenseCheck".equals(action) && !LicenseChecker.isValidLicense()) {
				LicenseChecker.handleInvalidLicenseServerResponse(req, res);
				return;
			}
			if (!"licenseCheck".equals(action)) {
				// After the first successful run this returns immediately. Otherwise it starts the
				// background checker thread at most once.
				UdateChecker.checkMappedGlobalIds();
			}

			ContentProcessor processor = getContentProcessor(req);

			// Build Result
			RenderResult result = new RenderResult();

			if(logger.isDebugEnabled()) {
				StringBuffer log=new StringBuffer();

				log.append("processing request ").append(req.getQueryString());
				for (Iterator i = req.getParameterMap().entrySet().iterator(); i.hasNext();) {
					Map.Entry entry = (Map.Entry)i.next();

					log.append("&").append(entry.getKey()).append("=").append(StringUtils.merge((String[])entry.getValue(),","));
				}

				logger.debug(log.toString());
			}

			// The processor lives in the session, so concurrent requests of one session share it.
			// Setting the content id or params and rendering must not interleave.
			synchronized (processor) {
				String cnId = req.getParameter(PARAM_CONTENTID);

				// A contentid parameter takes precedence. In that case the other request
				// parameters are not passed to the processor.
				if (cnId != null) {
					// Single Content render mode, just one page
					processor.setContentId(cnId);
				} else {
					RuntimeProfiler.beginMark("Elbedor/Invoker.do/processParams");
					try {
						processor.processParams(req.getParameterMap());	
					} finally {
						RuntimeProfiler.endMark("Elbedor/Invoker.do/processParams");
					}
				}

				// start rendering
				RuntimeProfiler.beginMark("Elbedor/Invoker.do/render");

				try {
					String source = processor.render(result);
	
					// The encoding must be set before getWriter is called, because a writer that
					// has already been obtained keeps its charset.
					res.setCharacterEncoding("UTF-8");
					responseBuilder.render(res.getWriter(), source, result.getReturnCode(), result.getParameters(), result.getMessages());
				} catch (NodeException e) {
					logger.fatal("Error while rendering result for {"+cnId+"}", e);
					// the client gets an error status unless part of the answer is sent already
					if (!res.isCommitted()) {
						res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error while rendering");
					}
				} catch (Throwable e) {
					// catch all Throwables
					logger.fatal("Fatal error while rendering result for {"+cnId+"}", e);
					if (!res.isCommitted()) {
						res.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Error while rendering");
					}
				} finally {
					RuntimeProfiler.endMark("Elbedor/Invoker.do/render");
				}
				// end of rendering
			}
		} finally {
			RuntimeProfiler.endMark("Elbedor");
		}
	}

	/**
	 * Returns the session's processor, creating and storing it on the first request. The content
	 * id is taken from the request only when the processor is created. The session info is reset
	 * on every call.
	 */
	protected ContentProcessor getContentProcessor(HttpServletRequest req) {
		ContentProcessor processor = (ContentProcessor) req.getSession().getAttribute(ATTR_CONTENTPROCESSOR);

		if (processor == null) {
			processor = new ContentNodeProcessor(configURL);
			processor.setContentId(req.getParameter(PARAM_CONTENTID));
			req.getSession().setAttribute(ATTR_CONTENTPROCESSOR, processor);
		}

		int userId = 0; // FIXME: should be set to zero unless cms user is working via preview/live-edit.

		// set the sessionInfo in the contentProcessor
		NodePreferences userPrefs = null;

		// userId is fixed at 0, so the default preferences are always used.
		if (userId>0) {
			userPrefs = NodeConfigManager.getConfiguration(configURL).getUserPreferences(userId);
		} else {
			userPrefs = NodeConfigManager.getConfiguration(configURL).getDefaultPreferences();
		}
		processor.setSessionInfo(userId, userPrefs);

		return processor;
	}

	/**
	 * Static-only helper that keeps the udate table, the udate and globalid stored procedures, the
	 * per-table triggers and the mappedglobalid rows in line with the table configuration.
	 */
	protected static final class UdateChecker {

		// Constants for Trigger Typed
		private static final int TYPE_INSERT = 0;
		private static final int TYPE_UPDATE = 1;
		private static final int TYPE_DELETE = 2;

		private static NodeLogger logger =
			NodeLogger.getNodeLogger(UdateChecker.class);

		/**
		 * This is set to true only at the end of a successful run of the checker thread. A failed
		 * run leaves it false.
		 */
		private static boolean checkedMappedGlobalIds = false;

		/**
		 * The thread is created at most once per class load. If its run fails, it is not started
		 * again, so the check repeats only after a restart.
		 */
		private static Thread globalidcheckerthread;

		/**
		 * The primary key (tablename, o_id) gives one row per object. updateUdate relies on this
		 * for its ON DUPLICATE KEY UPDATE.
		 */
		private static final String CREATE_TABLE_UDATE_SQL = "CREATE TABLE `udate` ("
			+ "`o_id` int(10) unsigned NOT NULL default '0',"
			+ "`tablename` varchar(100) NOT NULL default '',"
			+ "`udate` int(11) unsigned NOT NULL default '0',"
			+ "PRIMARY KEY  (`tablename`,`o_id`)) ENGINE=InnoDB DEFAULT CHARSET=utf8";

		/**
		 * Avoid instances of this class.
		 */
		private UdateChecker() {}

		/**
		 * Checks the udate table, the stored procedures and the triggers and
		 * creates or renews them where necessary. When the stored trigger
		 * version differs from the current one, everything is renewed and
		 * the new trigger version is stored.
		 * Any error is rethrown as a RuntimeException.
		 */
		public static void check() {
			NodeConfigRuntimeConfiguration config = NodeConfigRuntimeConfiguration.getDefault();
			DBHandle handle = config.getNodeConfig().getSQLHandle("nodedb", true).getDBHandle();

			// increase this integer every time a modification of triggers, tables or procedures is made.
			// the next time the logs are checked all triggers, procedures and tables are renewed.
			int triggerversion = 9;
			// This stays -1 when nodesetup has no triggerversion row, so it can never match
			// triggerversion and a renewal is forced.
			int curversion = -1;

			SimpleResultProcessor proc = new SimpleResultProcessor();

			try {
				DB.query(handle, "SELECT intvalue FROM nodesetup WHERE name = 'triggerversion'", proc);
				if (proc.size() > 0) {
					SimpleResultRow row = proc.getRow(1);
					curversion = row.getInt("intvalue");
				}

				// flag to force the trigger update. if true all
				// procedures and triggers are recreated.
				boolean forcetriggers = triggerversion != curversion;

				// triggerupdate is used to mark that there already was a trigger version stored
				// in nodesetup. If the versions do not match and this is true,
				// "UPDATE nodesetup" is used instead of "INSERT nodesetup".
				boolean triggerupdate = (proc.size() > 0);

				// used to load the collection of the tables which are
				// handled by the check.
				Tables structTables;

				if (forcetriggers) {
					logger.forceInfo("Forcing all triggers/stored procedures to be renewed - curversion (in local db) {"+curversion+"} triggerversion {"+triggerversion+"}");
				}
	
				String confPath = NodeConfigRuntimeConfiguration.getDefault().getConfigurationProperties().getProperty("contentnode.global.config.nodecopy_configfile");

				if(confPath == null) {
					throw new MissingConfigurationException("contentnode.global.config.nodecopy_configfile is null - missing table configuration for trigger check");
				} else {
					structTables = StructureCopy.readConfiguration(confPath);
				}
	
				// The triggers call updateUdate, deleteUdate and insertGlobalId, so the procedures
				// are created before the triggers.
				checkTable(handle);
				checkStoredProcedures(handle, forcetriggers);
				checkTriggers(handle, forcetriggers, structTables);

				// checkTable, checkStoredProcedures and checkTriggers log their errors instead of
				// throwing. The new version is therefore stored even when one of them failed, and
				// no renewal is forced on the next start.
				if (forcetriggers) {
					// if a trigger update was done, we store the new triggerversion into nodesetup.
					if (triggerupdate) {
						DB.update(handle, "UPDATE nodesetup SET intvalue = ? WHERE name = 'triggerversion'", new Object[] { new Integer(triggerversion) });
					} else {
						DB.update(handle, "INSERT INTO nodesetup (name, intvalue) VALUES (?, ?)", new Object[] { "triggerversion", new Integer(triggerversion) });
					}
				}
	
				// if everything was fine here, no exception
				// has been thrown. So we return quietly.
				return;
			} catch (Exception e) {
				// catch and recast
				throw new RuntimeException("Error while checking stored procedures, tables and mappedglobal ids.", e);
			}
		}

		/**
		 * Method to check if mappedglobalids need to be generated.
		 * This is done by comparing the global prefix in nodesetup with the currently used global prefix. If none is stored, all mappedglobalids are generated, if they don't match, the stored procedures and triggers are renewed.
		 */
		public static void checkMappedGlobalIds() {
			if (checkedMappedGlobalIds) {
				return;
			}

			synchronized(UdateChecker.class) {
				// we need to have a separate thread which does the generation, since this process might take a while!
				if (globalidcheckerthread == null) {
					globalidcheckerthread = new Thread("mappedglobalidchecker") {
						public void run() {
							if (checkedMappedGlobalIds) {
								return;
							}

							try {
								logger.forceInfo("Checking mappedglobalids ...");
								NodeConfigRuntimeConfiguration config = NodeConfigRuntimeConfiguration.getDefault();
								DBHandle handle = config.getNodeConfig().getSQLHandle("nodedb", true).getDBHandle();
						
								SimpleResultProcessor proc = new SimpleResultProcessor();

								String globalprefix = config.getConfigurationProperties().getProperty("contentnode.internal.globalprefix");

								// An empty prefix triggers exactly one reload before giving up.
								if (StringUtils.isEmpty(globalprefix)) {
									// if it is empty, the license has not been read, so we just reload the configuration and check again.
									config.reloadConfiguration();
									globalprefix = config.getConfigurationProperties().getProperty("contentnode.internal.globalprefix");
								}

								// Throwing here leaves checkedMappedGlobalIds false.
								if (StringUtils.isEmpty(globalprefix)) {
									logger.forceInfo("globalprefix is still empty - exiting.");

									// checkedMappedGlobalIds is not set to true here.
									throw new UnavailableException("unknown global prefix - GCN not activated ?");
								}

								DB.query(handle, "SELECT textvalue FROM nodesetup WHERE name = 'globalprefix'", proc);
								boolean needsglobalidgeneration = false;

								if (proc.size() == 0) {
									// no prefix found, need to generate everything for the current one

									needsglobalidgeneration = true;
									// we dont need to change the global prefix since this will be saved at the end.
									logger.info("no globalprefix found in database, we need to generate all globalids.");
								} else {
									String oldglobalprefix = proc.getRow(1).getString("textvalue");

									// Only the stored prefix and the triggers are renewed.
									// Existing mappedglobalid rows keep their old prefix.
									if (!oldglobalprefix.equals(globalprefix)) {
										logger.info("Detected globalprefix change from {"+oldglobalprefix+"} to {"+globalprefix+"}");
										
										DB.update(handle, "UPDATE nodesetup SET textvalue = ? WHERE name = ?", new Object[] {globalprefix, "globalprefix"});

										// when we changed the prefix, the triggers for udate need to
										// be recreated with the new prefix.
										logger.forceInfo("Forcing recreation of triggers.");

										String confPath = config.getConfigurationProperties().getProperty("contentnode.global.config.nodecopy_configfile");
										Tables structTables = StructureCopy.readConfiguration(confPath);

										UdateChecker.checkStoredProcedures(handle, true);
										UdateChecker.checkTriggers(handle, true, structTables);
									}
								}

								//XXX this might be problematic in case additional tables for mappedglobalids are added. -> generate -> restart
								if (needsglobalidgeneration) {
									// check the premissions first, it is possible that the license is not checked before.
									config.reloadConfiguration();
									globalprefix = config.getConfigurationProperties().getProperty("contentnode.internal.globalprefix");

									if (!LicenseChecker.isValidLicense()) {
										// license is not valid - no need to generate mappedglobalids.
										throw new UnavailableException("GCN was not successfully activated.");
									}

									// read the config
									String confPath = NodeConfigRuntimeConfiguration.getDefault().getConfigurationProperties().getProperty("contentnode.global.config.nodecopy_configfile");
									Tables structTables = StructureCopy.readConfiguration(confPath);

									// The globalprefix row is inserted only after all tables have
									// been processed. If generation fails partway, the next run
									// generates again. The LEFT JOIN ... IS NULL then skips rows
									// that are already mapped.
									UdateChecker.generateAllGlobalIds(handle, structTables, globalprefix);
									// prohibit further generation of ids
									DB.update(handle, "INSERT INTO nodesetup (name, textvalue) VALUES (?,?)", new Object[] {"globalprefix",globalprefix});
								}

								// remember that we checked them
								checkedMappedGlobalIds = true;
							} catch (Exception e) {
								logger.fatal("Error while checking mappedglobalids.", e);
							}
						}
					};
					globalidcheckerthread.start();
				}
			}
		}

		/**
		 * This creates all mappedglobalids for all objects in the database.
		 * @param handle the db handle
		 * @param structTables the tables structure
		 * @param globalPrefix the global prefix
		 * @throws NodeException
		 * @throws SQLException
		 * @throws StructureCopyException
		 */
		protected static void generateAllGlobalIds(DBHandle handle, Tables structTables, String globalPrefix) throws NodeException, SQLException, StructureCopyException {
			NodeConfig config = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig();
			Connection conn = config.getConnection("nodedb", true);

			JAXBtableType tables[] = structTables.getTable();

			for (int i=0;i<tables.length;i++) {
				Table table = (Table) tables[i];
				String tableName = table.getName();
				logger.forceInfo("Generating globalids for table {"+tableName+"}");

				String select;
				String sql;
				if (table.isCrossTable()) {
					// for crosstables we use the idcol. (this is how the content is identified)
					String[] idCols = table.getIdcol().trim().split("\\s*,\\s*");

					// The idcol of a crosstable is a comma list split with surrounding whitespace
					// removed. For example, " a_id , b_id " gives ["a_id", "b_id"]. Only the first
					// two columns are used, and fewer than two throws
					// ArrayIndexOutOfBoundsException.
					select = "t1."+idCols[0]+",t1."+idCols[1];
					sql = " FROM "+tableName+" as t1 "+
						"LEFT JOIN mappedglobalid as t2 ON t2.tablename = '"+tableName+"' AND t2.localid = t1."+idCols[0]+" AND t2.localid2 = t1."+idCols[1]+" "+
						"WHERE t2.tablename IS NULL";
				} else {
					// every table has a primary key "id"
					select = "t1."+table.getIdcol()+", NULL";
					sql = " FROM "+tableName+" as t1 "+
						"LEFT JOIN mappedglobalid as t2 ON t2.tablename = '"+tableName+"' AND t2.localid = t1.id AND t2.localid2 IS NULL "+
						"WHERE t2.tablename IS NULL";
				}

				// the select
				sql = "INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) "+
					"SELECT ?, generateMappedGlobalId(), "+select+", ?"+sql;

				PreparedStatement stmt = conn.prepareStatement(sql);
				stmt.setString(1, globalPrefix);
				stmt.setString(2, tableName);
				stmt.execute();
			}

			config.returnConnection(conn);

			logger.forceInfo("Successfully generated all global ids.");
		}

		protected static void checkTable(DBHandle handle) {
			try {
				if (DB.tableExists(handle, "udate")) {
					logger.debug("udate table exists - everything fine");
				} else {
					logger.info("creating missing udate table");
					DB.update(handle, CREATE_TABLE_UDATE_SQL);
				}
			} catch (Exception e) {
				logger.error("error while checking or creating udate table", e);
			}
		}

		protected static void checkStoredProcedures(DBHandle handle, boolean forcetriggers) {
			SimpleResultProcessor proc = new SimpleResultProcessor();

			try {
				NodeConfig config = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig();
				Connection conn = config.getConnection("nodedb", true);
				Statement stmt = conn.createStatement();
				// Filtering on the current catalog keeps a procedure of the same name in another
				// schema from counting as present.
				DB.query(handle, "SHOW PROCEDURE STATUS WHERE Name = 'updateUdate' AND Db = '"+conn.getCatalog()+"'", proc);
				if (!forcetriggers && proc.size() == 1) {
					logger.debug("found stored procedure updateUdate");
				} else {
					logger.info ("creating missing stored procedure updateUdate");
					try {
						// This drop runs in its own batch, so a failure, for example because the
						// procedure does not exist, is logged without stopping the CREATE that
						// follows.
						stmt.addBatch("DROP PROCEDURE "+conn.getCatalog()+".updateUdate");
						stmt.executeBatch();
						stmt.clearBatch();
					} catch (Exception e) {
						logger.debug("error while dropping precedure - this is perfectly normal if it does not yet exist.", e);
					}

					// IMPORTANT: every line of the BEGIN to END block ends with a new line.
					stmt.addBatch(
						"CREATE PROCEDURE "+conn.getCatalog()+".updateUdate (udate_o_id int, udate_tablename varchar(100))\n"+
						"BEGIN\n"+
						"INSERT INTO udate (o_id, tablename, udate) "+
						"VALUES (udate_o_id, udate_tablename, UNIX_TIMESTAMP()) "+
						"ON DUPLICATE KEY UPDATE udate = UNIX_TIMESTAMP();\n"+
						"END\n");

					stmt.executeBatch();
				}
				stmt.clearBatch();

				DB.query(handle, "SHOW PROCEDURE STATUS WHERE Name = 'deleteUdate' AND Db = '"+conn.getCatalog()+"'", proc);
				if (!forcetriggers && proc.size() == 1) {
					logger.debug("found stored procedure deleteUdate");
				} else {
					logger.info ("creating missing stored procedure deleteUdate");

					try {
						stmt.addBatch("DROP PROCEDURE "+conn.getCatalog()+".deleteUdate");
						stmt.executeBatch();
						stmt.clearBatch();
					} catch (Exception e) {
						logger.debug("error while dropping precedure - this is perfectly normal if it does not yet exist.", e);
					}

					// IMPORTANT: every line of the BEGIN to END block ends with a new line.
					stmt.addBatch(
						"CREATE PROCEDURE "+conn.getCatalog()+".deleteUdate (o_id int, o_tablename varchar(100))\n"+
						"BEGIN\n"+
						"UPDATE mappedglobalid SET localid = 0 WHERE localid = o_id AND tablename = o_tablename;\n"+
						"DELETE FROM missingreference WHERE source_id = o_id AND source_tablename = o_tablename;\n"+
						"END\n");

					stmt.executeBatch();
				}

				// insertGlobalId is called by the database triggers, it does nothing while @isimport is set.
				stmt.clearBatch();
				DB.query(handle, "SHOW PROCEDURE STATUS WHERE Name = 'insertGlobalId' AND Db = '"+conn.getCatalog()+"'", proc);
				if (!forcetriggers && proc.size() == 1) {
					logger.debug("found stored procedure insertGlobalId");
				} else {
					logger.info ("creating missing stored procedure insertGlobalId");

					// Unlike the two procedures above, insertGlobalId is dropped only when it was
					// found. A forced renewal of a missing procedure then creates it without a
					// drop.
					if (proc.size() == 1) {
						stmt.addBatch("DROP PROCEDURE "+conn.getCatalog()+".insertGlobalId");
					}

					// IMPORTANT: every line of the BEGIN to END block ends with a new line.
					stmt.addBatch(
						"CREATE PROCEDURE "+conn.getCatalog()+".insertGlobalId (localid int, localid2 int, o_tablename varchar(100))\n"+
						"BEGIN\n"+
						"IF @isimport is null OR @isimport != true THEN \n"+
						"INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES ((SELECT textvalue FROM nodesetup WHERE name = 'globalprefix'), generateMappedGlobalId(), localid, localid2, o_tablename);\n"+
						"END IF;\n"+
						"END\n");

					stmt.executeBatch();
				}

				// this function generates the globalids. It is used by insertGlobalId and by generateAllGlobalIds.
				DB.query(handle, "SHOW FUNCTION STATUS WHERE Name = 'generateMappedGlobalId' AND Db = '"+conn.getCatalog()+"'", proc);
				if (!forcetriggers && proc.size() == 1) {
					logger.debug("found function generateMappedGlobalId");
				} else {
					logger.info ("creating missing function generateMappedGlobalId");

					if (proc.size() == 1) {
						stmt.addBatch("DROP FUNCTION "+conn.getCatalog()+".generateMappedGlobalId");
					}

					// IMPORTANT: every line of the BEGIN to END block ends with a new line.
					stmt.addBatch(
						"CREATE FUNCTION "+conn.getCatalog()+".generateMappedGlobalId () RETURNS int \n"+
						"BEGIN\n"+
						"update mappedglobalidsequence set id = LAST_INSERT_ID(id+1);"+
						"return LAST_INSERT_ID();\n"+
						"END\n");

					stmt.executeBatch();
				}
				config.returnConnection(conn);
			} catch (Exception e) {
				logger.error("error while checking or creating stored procedures and functions", e);
			}
		}

		protected static void checkTriggers(DBHandle handle, boolean forcetriggers, Tables structTables) {
			try {
				SimpleResultProcessor proc = new SimpleResultProcessor();

				DB.query(handle, "SHOW TRIGGERS", proc);
				// The names of existing triggers. Each newly created trigger is added as well, so
				// its dropFirst flag on a later forced pass in the same run reflects that it
				// exists.
				ArrayList<String> triggers = new ArrayList<String>(proc.size());

				if (proc.size() > 0) {
					Iterator it = proc.iterator();

					while (it.hasNext()) {
						SimpleResultRow row = (SimpleResultRow) it.next();

						triggers.add(row.getString("Trigger"));
					}
				}

				JAXBtableType tables[] = structTables.getTable();

				for (int i=0;i<tables.length;i++) {
					Table table = (Table) tables[i];
					String tableName = table.getName();

					/*
					 * The sync triggers are obsolete, they are dropped for tables that are not exportable.
					 * TODO remove this if-block completely, once the sync trigger has been dropped for all customer systems
					 */
					if (!table.isExportable()) {
						// this string array contains the mandatory prefixes of sync triggers which needs to be checked
						// the table name should be postfixed to this prefix.
						String[] triggerPrefixes = new String[] {"udate_update", "udate_insert", "udate_delete"};

						dropSyncTriggers(handle, Arrays.asList(triggerPrefixes), tableName, triggers);
					} else {
						if (table.isExportable() && !table.isCrossTable()) {
							// CHECK: UPDATE
							if (!forcetriggers && triggers.contains("udate_update_"+tableName)) {
								logger.debug("found UPDATE trigger for table {"+tableName+"}");
							} else {
								// The nondatacolumns entries are split on "," without trimming, so
								// each entry must match a column name exactly.
								String nonDataColumns = table.getProperty("nondatacolumns");

								logger.info("adding missing UPDATE trigger for table {"+tableName+"}");
								if (!StringUtils.isEmpty(nonDataColumns)) {
									List nonDataColumnList = Arrays.asList(nonDataColumns.split(","));

									addTrigger(handle, tableName, TYPE_UPDATE, triggers.contains("udate_update_"+tableName), nonDataColumnList);
								} else {
									addTrigger(handle, tableName, TYPE_UPDATE, triggers.contains("udate_update_"+tableName));
								}
								triggers.add("udate_update_"+tableName);
							}

							// CHECK: INSERT
							if (!forcetriggers && triggers.contains("udate_insert_"+tableName)) {
								logger.debug("found INSERT trigger for table {"+tableName+"}");
							} else {
								logger.info("adding missing INSERT trigger for table {"+tableName+"}");
								addTrigger(handle, tableName, TYPE_INSERT, triggers.contains("udate_insert_"+tableName));
								triggers.add("udate_insert_"+tableName);
							}

							// CHECK: DELETE
							if (!forcetriggers && triggers.contains("udate_delete_"+tableName)) {
								logger.debug("found DELETE trigger for table {"+tableName+"}");
							} else {
								logger.info("adding missing DELETE trigger for table {"+tableName+"}");
								addTrigger(handle, tableName, TYPE_DELETE, triggers.contains("udate_delete_"+tableName));
								triggers.add("udate_delete_"+tableName);
							}
						} else {
							// this is just for connecting objects to their globalidmapping. we don't need to sync these anywhere

							if (table.isExportable()) {
								// crosstables only have a delete and an insert trigger.

								// CHECK: DELETE
								if (!forcetriggers && triggers.contains("udate_delete_"+tableName)) {
									logger.debug("found DELETE trigger for crosstable {"+tableName+"}");
								} else {
									logger.info("adding missing DELETE trigger for crosstable {"+tableName+"}");
									// Crosstables have no id column. Their triggers use the two
									// idcol columns through the String[] overload of addTrigger.
									addTrigger(handle, tableName, TYPE_DELETE, table.getIdcol().trim().split("\\s*,\\s*"), triggers.contains("udate_delete_"+tableName));
									triggers.add("udate_delete_"+tableName);
								}

								// CHECK: INSERT
								if (!forcetriggers && triggers.contains("udate_insert_"+tableName)) {
									logger.debug("found INSERT trigger for crosstable {"+tableName+"}");
								} else {
									logger.info("adding missing INSERT trigger for crosstable {"+tableName+"}");
									addTrigger(handle, tableName, TYPE_INSERT, table.getIdcol().trim().split("\\s*,\\s*"), triggers.contains("udate_insert_"+tableName));
									triggers.add("udate_insert_"+tableName);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				logger.error("could not check for triggers", e);
			}
		}

		/**
		 * Drop sync triggers, which are obsolete now.
		 * TODO should only be needed until all systems have been updated
		 * @param handle db handle
		 * @param triggerPrefixes list of obsolete triggerprefixes for which the table name should be postfixed to check for triggers
		 * @param tableName tablename
		 * @param existingTriggers list of existing triggers
		 * @throws SQLException
		 */
		protected static void dropSyncTriggers(DBHandle handle, Collection<String> triggerPrefixes, String tableName, Collection<String> existingTriggers) throws SQLException {
			for (String triggerPrefix : triggerPrefixes) {
				String triggerName = triggerPrefix + "_"+tableName;
				if (existingTriggers.contains(triggerName)) {
					logger.info("dropping obsolete trigger " + triggerName);
					DB.update(handle, "DROP TRIGGER " + triggerName);
				}
			}
		}

		/**
		 * Crosstable triggers. On delete, the mappedglobalid row is kept and its localid and
		 * localid2 are set to 0. On insert, both id columns are passed to insertGlobalId. Any
		 * triggerType other than TYPE_DELETE builds the insert trigger.
		 */
		protected static void addTrigger(DBHandle handle, String table, int triggerType, String[] idCols, boolean dropFirst) throws SQLException {
			if (triggerType == TYPE_DELETE) {
				if (dropFirst) {
					// The drop and the create are separate statements. If the create fails, the
					// table is left without this trigger.
					DB.update(handle, "DROP TRIGGER udate_delete_"+table);
				}

				String sql =
					"CREATE TRIGGER udate_delete_"+table+" "+
					"AFTER DELETE ON "+table+" FOR EACH ROW "+
					"UPDATE mappedglobalid SET localid = 0, localid2 = 0 "+
					"WHERE tablename = '"+table+"' AND "+
					"localid = OLD."+idCols[0]+" AND localid2 = OLD."+idCols[1];

				DB.update(handle, sql);
			} else {
				if (dropFirst) {
					DB.update(handle, "DROP TRIGGER udate_insert_"+table);
				}

				String sql = "CREATE TRIGGER udate_insert_"+table+" AFTER INSERT ON "+table+" FOR EACH ROW "+
					"CALL insertGlobalId (NEW."+idCols[0]+", NEW."+idCols[1]+", '"+table+"');";

				DB.update(handle, sql);
			}
		}

		protected static void addTrigger(DBHandle handle, String table, int triggerType, boolean dropFirst) throws SQLException, NodeException {
			addTrigger(handle, table, triggerType, dropFirst, null);
		}

		/**
		 * Builds the udate trigger for a table with an id column, using the name pattern
		 * udate_<type>_<table>. DELETE calls deleteUdate, UPDATE and INSERT call updateUdate, and
		 * INSERT also calls insertGlobalId.
		 */
		protected static void addTrigger(DBHandle handle, String table, int triggerType, boolean dropFirst, List nonDataColumnList) throws SQLException, NodeException {
			// some initialization
			String triggerTypeSQL;

			switch (triggerType) {
			case TYPE_INSERT:
				triggerTypeSQL = "INSERT";
				break;
			case TYPE_UPDATE:
				triggerTypeSQL = "UPDATE";
				break;
			case TYPE_DELETE:
				triggerTypeSQL = "DELETE";
				break;
			default:
				// An unknown type returns before any connection is taken.
				logger.error("provided unknown trigger type {"+triggerType+"}");
				return;
			}

			NodeConfig config = NodeConfigRuntimeConfiguration.getDefault().getNodeConfig();
			Connection conn = config.getConnection("nodedb", true);

			Statement stmt = conn.createStatement();

			if (triggerType == TYPE_DELETE) {
				if (dropFirst) {
					stmt.addBatch("DROP TRIGGER udate_delete_"+table);
				}

				stmt.addBatch("CREATE TRIGGER udate_delete_"+table+" AFTER DELETE ON "+table+" FOR EACH ROW "+" CALL deleteUdate(OLD.id, '"+table+"')");
			} else {
				// first we drop the existing trigger
				if (dropFirst) {
					stmt.addBatch("DROP TRIGGER udate_"+triggerTypeSQL.toLowerCase()+"_"+table);
				}

				// the lines of the BEGIN to END block end with a new line for readability
				String sql = 
					"CREATE TRIGGER udate_"+triggerTypeSQL.toLowerCase()+"_"+table+" AFTER "+triggerTypeSQL+" ON "+table+" FOR EACH ROW BEGIN\n";

				// With nondatacolumns, the update trigger calls updateUdate only when some other
				// column changed. For example, with columns id, name and edate and nondatacolumns
				// "edate", it checks IF (NOT (OLD.id <=> NEW.id) OR NOT (OLD.name <=> NEW.name)),
				// null-safe, so a column set from or to NULL counts as changed.
				if (triggerType == TYPE_UPDATE && !ObjectTransformer.isEmpty(nonDataColumnList)) {
					ResultSet columns = conn.getMetaData().getColumns(conn.getCatalog(), null, table, null);

					List allColumns = new Vector();
					try {
						while (columns.next()) {
							allColumns.add(columns.getString("COLUMN_NAME"));
						}
					} finally {
						DB.close(columns);
					}
					// The column list comes from the database metadata, so columns added later are
					// covered once the trigger is recreated.
					allColumns.removeAll(nonDataColumnList);

					sql += "IF (";

					boolean first = true;

					for (Iterator iterator = allColumns.iterator(); iterator.hasNext();) {
						String column = (String) iterator.next();

						if (first) {
							first = false;
						} else {
							sql += " OR ";
						}
						sql += "NOT (OLD."+column+" <=> NEW."+column+")";
					}
					sql += ") THEN \n";
				}


				sql += " CALL updateUdate(NEW.id, '"+table+"');\n";

				if (triggerType == TYPE_UPDATE && !ObjectTransformer.isEmpty(nonDataColumnList)) {
					sql += "END IF;\n";
				}

				// Insert triggers both record the udate and create the mapped global id for the
				// new row.
				if (triggerType == TYPE_INSERT) {
					// insert triggers also create the globalid
					sql += "CALL insertGlobalId (NEW.id, null, '"+table+"');";
				}
				sql += "END";

				stmt.addBatch(sql);
			}

			stmt.executeBatch();
			DB.close(stmt);

			config.returnConnection(conn);
		}
	}

}
