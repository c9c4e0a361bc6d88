package com.elbedor.portalnode.auth.rememberme;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.api.lib.datasource.DatasourceInfo;
import com.elbedor.api.lib.datasource.WriteableDatasource;
import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.api.lib.expressionparser.Expression;
import com.elbedor.api.lib.expressionparser.ExpressionParser;
import com.elbedor.api.lib.expressionparser.filtergenerator.DatasourceFilter;
import com.elbedor.api.lib.resolving.Changeable;
import com.elbedor.lib.base.MapResolver;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleTrigger;
import org.quartz.StatefulJob;
import org.quartz.Trigger;

/**
 * This Remember-Me key store implementation saves the keys
 * in a datasource.
 */
public class DatasourceStore implements RememberMeStore {

	/**
	 * Class for the quartz job to clean up old tokens
	 */
	public static class CleanupTokens implements Job, StatefulJob {
		/**
		 * Execute the job (do the cleanup)
		 * @param context job context
		 * @throws JobExecutionException
		 */
		public void execute(JobExecutionContext context) throws JobExecutionException {
			DatasourceStore store = (DatasourceStore) context.getJobDetail().getJobDataMap().get(DATASOURCE_STORE_KEY);
			store.cleanupOldTokens();
		}
	}

	/**
	 * Logger
	 */
	private static NodeLogger logger = NodeLogger.getNodeLogger(DatasourceStore.class);

	/**
	 * ID of the datasource
	 */
	private String datasourceId;

	/**
	 * Object type
	 */
	private String objectType;

	/**
	 * Name of the key attribute
	 */
	private String keyAttribute;

	/**
	 * Name of the user token attribute
	 */
	private String userTokenAttribute;

	/**
	 * Name of the create date attribute
	 */
	private String createDateAttribute;

	/**
	 * Name of the last access attribute
	 */
	private String lastAccessAttribute;

	/**
	 * Expression to search for a key
	 */
	private Expression expression;

	/**
	 * Expression to search for keys that need to get cleared up
	 */
	private Expression cleanupExpression;

	/**
	 * Maximum age for a key (by age of key)
	 */
	private long maxAge;

	/**
	 * Interval for updating the last access attribute
	 */
	private long lastAccessUpdateInterval = 7 * 24 * 60 * 60 * 1000L;

	/**
	 * Interval of the task for cleaning up
	 */
	private long cleanupTaskInterval = 60 * 1000L;

	/**
	 * Maximum age for a key (by the last access)
	 */
	private long cleanupLastAccessMaxAge = 15 * 24 * 60 * 60 * 1000L;

	/**
	 * Name of the job to clear old keys
	 */
	private final static String CLEANUP_TOKENS_JOB = "cleanupTokensJob";

	/**
	 * Key, under which the store is saved
	 */
	private final static String DATASOURCE_STORE_KEY = "authManager";

	/**
	 * Get the user token for the given key
	 * @param key key
	 * @return user token or null if no token found
	 * @throws NodeException
	 */
	public String getUserTokenForKey(String key) throws NodeException {
		WriteableDatasource ds = getWriteableDatasource();
		DatasourceFilter filter = getDatasourceFilter(ds);
		Map data = new HashMap();
		data.put("key", key);
		filter.addBaseResolvable("data", new MapResolver(data));
		Collection res = ds.getResult(filter, new String[] {
			userTokenAttribute,
			createDateAttribute,
			lastAccessAttribute
		});
		Iterator i = res.iterator();
		if (i.hasNext()) {
			Changeable token = (Changeable) i.next();

			Date createDate = (Date) token.get(createDateAttribute);
			if (createDate == null) {
				return null;
			}
			if (System.currentTimeMillis() - createDate.getTime() > maxAge) {
				return null;
			}

			Date lastAccess = (Date) token.get(lastAccessAttribute);
			if (lastAccess == null || System.currentTimeMillis() - lastAccess.getTime() > lastAccessUpdateInterval) {
				// update the last access time
				token.setProperty(lastAccessAttribute, new Date());
				ds.update(Collections.singleton(token));
			}

			return (String) token.get(userTokenAttribute);
		} else {
			return null;
		}
	}

	/**
	 * Delete the token for the given key
	 * @param key key
	 * @throws NodeException
	 */
	public void deleteToken(String key) throws NodeException {
		WriteableDatasource ds = getWriteableDatasource();
		DatasourceFilter filter = getDatasourceFilter(ds);
		Map data = new HashMap();
		data.put("key", key);
		filter.addBaseResolvable("data", new MapResolver(data));
		Collection res = ds.getResult(filter, new String[] {
			userTokenAttribute,
			createDateAttribute,
			lastAccessAttribute
		});
		DatasourceInfo info = ds.delete(res);
		if (logger.isDebugEnabled()) {
			logger.debug("delete token of key {" + key + "} - affected rows: {" + info.getAffectedRecordCount() + "}");
		}
	}

	/**
	 * Store the key and the matching user token
	 * @param key key
	 * @param userToken user token
	 * @throws NodeException
	 */
	public void storeKeyWithUserToken(String key, String userToken) throws NodeException {
		String token = getUserTokenForKey(key);
		if (token != null) {
			throw new DuplicateKeyException("Key {" + key + "} is already used.");
		}
		WriteableDatasource ds = getWriteableDatasource();
		Map dataMap = new HashMap();
		dataMap.put("obj_type", objectType);
		dataMap.put(keyAttribute, key);
		dataMap.put(userTokenAttribute, userToken);
		dataMap.put(createDateAttribute, new Date());
		dataMap.put(lastAccessAttribute, new Date());
		Changeable userTokenKey = ds.create(dataMap);
		ds.insert(Collections.singleton(userTokenKey));
	}

	public void cleanupOldTokens() {
		try {
			WriteableDatasource ds = getWriteableDatasource();
			DatasourceFilter filter = ds.createDatasourceFilter(cleanupExpression);
			long time = System.currentTimeMillis();
			Map dataMap = new HashMap();
			dataMap.put("createDateMinimum", new Date(time - maxAge));
			dataMap.put("lastAccessMinimum", new Date(time - cleanupLastAccessMaxAge));
			filter.addBaseResolvable("data", new MapResolver(dataMap));
			DatasourceInfo info = ds.delete(ds.getResult(filter, null));
			if (logger.isDebugEnabled()) {
				logger.debug("cleaned up {" + info.getAffectedRecordCount() + "} tokens.");
			}
		} catch (NodeException e) {
			logger.error("Error while cleaning up old remember me tokens", e);
		}
	}

	/**
	 * Initialize the store
	 * @param properties properties
	 * @throws NodeException
	 */
	public void init(Properties properties) throws NodeException {
		datasourceId = properties.getProperty("datasourceid");
		objectType = properties.getProperty("objecttype");
		keyAttribute = properties.getProperty("keyattribute", "key");
		userTokenAttribute = properties.getProperty("usertokenattribute", "usertoken");
		lastAccessAttribute = properties.getProperty("lastaccessattribute", "lastaccess");
		createDateAttribute = properties.getProperty("createdateattribute", "createdate");
		lastAccessUpdateInterval = ObjectTransformer.getLong(properties.get("lastaccessupdateinterval"), lastAccessUpdateInterval);
		cleanupTaskInterval = ObjectTransformer.getLong(properties.get("cleanuptaskinterval"), cleanupTaskInterval);
		cleanupLastAccessMaxAge = ObjectTransformer.getLong(properties.get("cleanuplastaccessmaxage"), cleanupLastAccessMaxAge);

		maxAge = ObjectTransformer.getLong(properties.get("maxage"), maxAge);
		if (datasourceId == null) {
			throw new NodeException("No datasource id given for remember me store.");
		}
		if (objectType == null) {
			throw new NodeException("No object type given for remember me store.");
		}
		expression = ExpressionParser.getInstance().parse("object.obj_type == " + objectType + " && object." + keyAttribute + " == data.key");
		cleanupExpression = ExpressionParser.getInstance().parse("object.obj_type == " + objectType + " && (object." + createDateAttribute + " < data.createDateMinimum || object." + lastAccessAttribute + " < data.lastAccessMinimum)");

		Scheduler scheduler = PortalWrapper.getInstance().getScheduler();
		JobDetail jobDetail = new JobDetail(CLEANUP_TOKENS_JOB + "_" + datasourceId + "_" + objectType, "DEFAULT", CleanupTokens.class);
		jobDetail.getJobDataMap().put(DATASOURCE_STORE_KEY, this);
		Trigger simpleTrigger = new SimpleTrigger(jobDetail.getName(), jobDetail.getGroup(), new Date(), null, SimpleTrigger.REPEAT_INDEFINITELY, cleanupTaskInterval);
		try {
			scheduler.scheduleJob(jobDetail, simpleTrigger);
		} catch (SchedulerException e) {
			logger.error("Error while scheduling job for cleaning up remember me tokens.", e);
		}

		logger.debug("Successfully initialized remember me store. {" + datasourceId + "}");
	}

	/**
	 * Create an instance of the datasource
	 * @return datasource
	 */
	protected Datasource getDatasource() {
		return PortalWrapper.getInstance().createDatasource(datasourceId);
	}

	/**
	 * create an instance of the writeable datasource from the datasource
	 * @return writeable datasource
	 * @throws NodeException
	 */
	protected WriteableDatasource getWriteableDatasource() throws NodeException {
		Datasource dstest = getDatasource();
		if (dstest instanceof WriteableDatasource) {
			return (WriteableDatasource) dstest;
		} else {
			throw new NodeException("given datasource is not a writeable datasource ? {" + dstest + "} / {" + (dstest != null ? dstest.getClass().getName() : null) + "}");
		}
	}

	/**
	 * Create a filter matching the token with the key given as data.key
	 * @param ds datasource
	 * @return filter
	 * @throws NodeException
	 */
	protected DatasourceFilter getDatasourceFilter(Datasource ds) throws NodeException {
		return ds.createDatasourceFilter(expression);
	}
}
