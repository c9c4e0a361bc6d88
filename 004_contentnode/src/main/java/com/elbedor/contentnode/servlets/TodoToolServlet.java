package com.elbedor.contentnode.servlets;

import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.ParserException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.api.portalnode.connector.PortalConnectorFactory;
import com.elbedor.contentnode.replicatenodedb.ReplicateCNUser2PN;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.datasource.DatasourceHandleSTRUCT;
import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class TodoToolServlet extends AbstractElbedorContentNodeServlet {

	private static final long serialVersionUID = 814832758355806282L;

	/**
	 * Datasource object.
	 */
	protected WriteableDatasource ds;

	/**
	 * Logger.
	 */
	protected NodeLogger logger;

	/**
	 * Definition for the Content-Object_Types.
	 */
	protected static String T_USER = "1001",
		T_TODO = "1005",
		T_TODO_HISTORY = "1011";

	/**
	 * Initial state for new todos.
	 */
	protected static String STATUS_OPEN = "open";

	/**
	 * expression to identify the internal user id if the systemuser id is provided.
	 */
	protected Expression exGetUserContentId;
	
	/**
	 * AccessControl module for this servlet
	 */
	protected AccessControl accessControl;

	/**
	 * Default deadline (days)
	 */
	protected int DEADLINE = 0;

	/**
	 * Content-Type-ContentNodes for "publish" and "broken link"
	 */
	protected String TYPE_PUBLISH, TYPE_BROKEN_LINK;

	/**
	 * Null until initConfig has copied the settings; being non-null is what makes later initConfig
	 * calls do nothing.
	 */
	protected Properties configurationProperties;

	/**
	 * Each key is copied from the portal properties; Properties.setProperty throws on a null
	 * value, so a missing key makes initConfig fail and the request get a 500.
	 */
	protected static String[] PROPERTY_NAMES = {
		"contentnode.db.url",
		"contentnode.db.login",
		"contentnode.db.pw",
		"contentnode.db.doubleUTF8Encoded",
		"accesscontrol.todotool.allowedfrom",
		"accesscontrol.todotool.secured",
		"servlets.todotool.type.publish",
		"servlets.todotool.type.brokenlink",
		"servlets.todotool.deadline"};

	/**
	 * thread used for doing the sync.
	 */
	protected Thread syncThread;

	/**
	 * if this number is higher than 0, another sync will be started, when the current sync-thread finished.
	 */
	protected int syncThreadWait = 0;

	/**
	 * Runs before any request, so the logger and the user-lookup expression exist before
	 * initConfig; a parse failure leaves exGetUserContentId null.
	 */
	public void init() {
		logger = NodeLogger.getNodeLogger(getClass());

		// create filter to identify user according to the systemuser id.
		ExpressionParser ep = ExpressionParser.getInstance();
		try {
			// The data.* names are filled per call in getUserContentId through a MapResolver, so
			// this one parsed expression serves every lookup.
			exGetUserContentId = ep.parse("object.obj_type == data.type && object.userid == data.id");
		} catch (ParserException e) {
			logger.error("error when parsing expression", e);
		}
	}

	/**
	 * Synchronized so that concurrent first requests load the settings only once; the others wait
	 * and then see configurationProperties set.
	 */
	protected synchronized void initConfig() throws Exception {
		if (configurationProperties == null) {
			PortalConfiguration portalConfiguration = PortalConfiguration.getConfig("default", getServletContext());

			Properties properties = new Properties();

			for (String propertyName : PROPERTY_NAMES) {
				properties.setProperty(propertyName, portalConfiguration.getPortalProperties().getProperty(propertyName));
			}
			configurationProperties = properties;

			// Logs a copy of the settings with the password key removed, leaving the stored
			// properties unchanged.
			if (logger.isDebugEnabled()) {
				// do not write the database password to the log
				Properties loggedProperties = new Properties();
				loggedProperties.putAll(configurationProperties);
				loggedProperties.remove("contentnode.db.pw");
				logger.debug("Configuration properties: " + loggedProperties);
			}

			accessControl = new AccessControl("todotool", configurationProperties);

			TYPE_PUBLISH = configurationProperties.getProperty("servlets.todotool.type.publish");
			TYPE_BROKEN_LINK = configurationProperties.getProperty("servlets.todotool.type.brokenlink");

			// A missing deadline setting falls back to the default 0, meaning the deadline equals
			// the creation time.
			DEADLINE = ObjectTransformer.getInt(configurationProperties.getProperty("servlets.todotool.deadline"), 0);

			DatasourceHandleSTRUCT todoDatasource = portalConfiguration.getDatasource().getDatasource("todo");

			if (todoDatasource == null) {
				logger.error("Could not find datasource 'todo' in portal configuration file");
			} else {
				if (logger.isDebugEnabled()) {
					logger.debug("todo datasource config: " + todoDatasource.parameterMap);
				}
	
				ds = PortalConnectorFactory.createWriteableDatasource(todoDatasource.parameterMap);
			}
		}
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		// GET and POST behave the same.
		doPost(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		try {
			initConfig();
		} catch (Exception e) {
			try {
				response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Could not initialize configuration");
			} catch (IOException e1) {
				logger.error("Error while sending error", e1);
			}
			
			return;
		}

		// Any request that fails the access check ends here, including sync requests.
		if (!accessControl.verifyAccess(request, response)) {
			return;
		}

		String exec = ObjectTransformer.getString(request.getParameter("exec"), "");

		if (exec.equals("sync")) {
			// Uses the same monitor as startSyncThread and the thread's closing block, so checking
			// isAlive and starting a run cannot interleave with a run ending.
			synchronized (this) {
			// exec sync if previous run is completed.
			if (syncThread != null && syncThread.isAlive()) {
				if (logger.isDebugEnabled()) {
					logger.debug("Could not start sync since sync is already running in {" + syncThread.getName() + "}");
				}

				// Only whether the count is above zero matters: three requests during one run
				// still lead to a single extra run.
				syncThreadWait++;
			} else {
				startSyncThread();
			}
			}
		} else {

			if (null == this.ds) {
				logger.error("datasource is null - unable to create todo.");
				return;
			}

			// identify user(s)
			String useridstr = request.getParameter("systemuserids");
			// A missing parameter gives [""], which resolves to null, so createTodo rejects it;
			// any id that cannot be resolved leaves a null entry in receivers.
			String[] userids = ObjectTransformer.getString(useridstr, "").split(",");
			String[] receivers = new String[userids.length];
			for (int i = 0; i < userids.length; i++) {
				receivers[i] = this.getUserContentId(userids[i]);
			}

			// create Todo
			this.createTodo(
					getUserContentId(request.getParameter("creator")),
					receivers,
					request.getParameter("type"),
					request.getParameter("subject"),
					request.getParameter("description"),
					request.getParameter("references"));
		}
	}

	/**
	 * Start a sync thread
	 */
	protected synchronized void startSyncThread() {
		// After execSync, the thread takes the servlet lock and either starts the next run or
		// clears syncThread.
		this.syncThread = new Thread() {
			@Override
			public void run() {
				if (TodoToolServlet.this.logger.isDebugEnabled()) {
					TodoToolServlet.this.logger.debug("Starting sync within {" + TodoToolServlet.this.syncThread.getName() + "}");
				}

				TodoToolServlet.this.execSync();

				if (TodoToolServlet.this.logger.isDebugEnabled()) {
					TodoToolServlet.this.logger.debug("Finished sync within {" + TodoToolServlet.this.syncThread.getName() + "}");
				}

				// Holding the lock means a sync request either sees this thread alive and
				// increments the counter before this check, or arrives after syncThread is cleared
				// and starts a new run.
				synchronized (TodoToolServlet.this) {
					if (TodoToolServlet.this.syncThreadWait > 0) {
						TodoToolServlet.this.startSyncThread();
					} else {
						// a request arriving before this thread has ended starts a new run
						TodoToolServlet.this.syncThread = null;
					}
				}
			}
		};

		this.syncThread.start();
		// Reset inside the lock, so no waiting request is lost between starting the thread and
		// clearing the counter.
		this.syncThreadWait = 0;
	}

	/**
	 * Get the InternalID for a systemuser - id.
	 * @param id systemuser id
	 * @return contentid of the user, or null if the user could not be identified
	 */
	protected String getUserContentId(String id) {
		// Callers treat null as "unknown user"; createTodo rejects a null creator or first
		// receiver.
		if (StringUtils.isEmpty(id)) {
			this.logger.error("Provided user id is empty");
			return null;
		}

		Map<String, String> data = new HashMap<String, String>();
		data.put("type", T_USER);
		data.put("id", id);

		String ret = null;

		try {
			// A fresh filter per call gets its own "data" resolver, which holds type 1001 and the
			// given systemuser id.
			DatasourceFilter f = this.ds.createDatasourceFilter(this.exGetUserContentId);
			f.addBaseResolvable("data", new MapResolver(data));

			int cnt = this.ds.getCount(f);
			// Exactly one matching user object is required; with no match or several matches the
			// id is not resolved.
			if (cnt == 0 || cnt > 1) {
				this.logger.error("could not identify user via systemuser id - zero or more than one entry returned {" + cnt + "}");
				return null;
			}

			Collection<?> col = this.ds.getResult(f, new String[] { "contentid"});
			Iterator<?> i = col.iterator();

			// Only the "contentid" attribute was requested, and the single result is turned into a
			// string.
			ret = ObjectTransformer.getString(i.next(), null);
		} catch (Exception ex) {
			this.logger.error("error while creating filter", ex);
		}

		return ret;
	}

	/**
	 * Translate the provided string to a contentid of a contentnode with the type of todoType.
	 * @param type - value of type-parameter.
	 * @return ID of the content object representing the passed type - or null, if the type is invalid.
	 */
	protected String translateType(String type) {
		// The result may still be null when the matching setting is absent, and createTodo then
		// treats the type as invalid.
		if (StringUtils.isEqual(type, "publish")) {
			return TYPE_PUBLISH;
		} else if (StringUtils.isEqual(type, "broken_link")) {
			return TYPE_BROKEN_LINK;
		} else {
			return null;
		}
	}

	/**
	 * Create a new Todo.
	 * @param creator
	 * @param receivers
	 * @param type
	 * @param subject
	 * @param description
	 * @param references
	 */
	protected void createTodo(
			String creator,
			String[] receivers,
			String type,
			String subject,
			String description,
			String references) {

		// check input parameters
		if (StringUtils.isEmpty(creator)) {
			// Checks run in a fixed order and the first failure ends the call after logging, so
			// nothing is written for incomplete input.
			this.logger.error("creator is empty; no Todo has been created.");
			return;
		}

		if (null == receivers || receivers.length < 1 || StringUtils.isEmpty(receivers[0])) {
			this.logger.error("receiver is empty; no Todo has been created.");
			return;
		}

		if (StringUtils.isEmpty(subject)) {
			this.logger.error("subject is empty; no Todo has been created.");
			return;
		}

		if (StringUtils.isEmpty(type)) {
			this.logger.error("type is empty; no Todo has been created.");
			return;
		}

		if (StringUtils.isEmpty(description)) {
			this.logger.error("description is empty; no Todo has been created.");
			return;
		}

		if (StringUtils.isEmpty(references)) {
			this.logger.error("references is empty; no Todo has been created.");
			return;
		}

		// Only "publish" and "broken_link" are accepted; other values, including different case,
		// are rejected.
		String typeContentid = translateType(type);
		if (null == typeContentid) {
			this.logger.error("provided invalid type {" + type + "} - expected \"broken_link\" or \"publish\"; no Todo has been created.");
			return;
		}

		// map holding the parameters for the new todo.
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		// The whole array is stored, including any null entries for receivers that could not be
		// resolved.
		parameters.put("receiver", Arrays.asList(receivers));
		parameters.put("creator", creator);
		parameters.put("subject", subject);
		parameters.put("type", typeContentid);
		parameters.put("description", description);
		parameters.put("references", references);

		// The same Calendar yields both times: with DEADLINE 14, created at day N gives a deadline
		// at day N+14, at the same time of day.
		Calendar cal = Calendar.getInstance();
		parameters.put("created", cal.getTime());
		cal.add(Calendar.DATE, this.DEADLINE);

		parameters.put("deadline", cal.getTime());
		parameters.put("status", STATUS_OPEN);
		parameters.put("obj_type", TodoToolServlet.T_TODO);

		// create todo history object
		Map<String, Object> parametersHist = new HashMap<String, Object>();
		parametersHist.put("obj_type", TodoToolServlet.T_TODO_HISTORY);
		parametersHist.put("status", STATUS_OPEN);
		parametersHist.put("date", Calendar.getInstance().getTime());

		// create todo + todo history and add.
		try {
			Changeable todo = this.ds.create(parameters);
			Changeable todoHistory = this.ds.create(parametersHist);
			todo.setProperty("history", todoHistory);

			Collection<Changeable> insertItems = new ArrayList<Changeable>();
			insertItems.add(todo);
			this.ds.insert(insertItems);
		} catch (Exception e) {
			// Failures are only logged; the client gets no error response.
			this.logger.error("could not create todo", e);
		}
	}

	/**
	 * Replication user+user group data from contentnode to portalnode
	 */
	protected void execSync() {
		// Each run opens its own JDBC connection from the stored settings and closes it in the
		// finally block, even if replication fails.
		Connection conn = null;

		try {
			conn = DriverManager.getConnection(configurationProperties.getProperty("contentnode.db.url"), configurationProperties.getProperty("contentnode.db.login"), configurationProperties.getProperty("contentnode.db.pw"));
			// Sets a static flag before replication starts; any value other than "true" (case
			// ignored), or a missing value, turns it off.
			ReplicateCNUser2PN.decodeCnUTF8 = "true".equalsIgnoreCase(configurationProperties.getProperty("contentnode.db.doubleUTF8Encoded", "false"));
			ReplicateCNUser2PN.start(this.ds, conn);
		} catch (Exception e) {
			logger.error("unable to exec sync", e);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					logger.warn("could not close connection", e);
				}
			}
		}
	}
}
