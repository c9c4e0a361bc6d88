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

public class DatasourceStore implements RememberMeStore {

	private static NodeLogger logger = NodeLogger.getNodeLogger(DatasourceStore.class);

	private String datasourceId;

	private String objectType;

	private String keyAttribute;

	private String userTokenAttribute;

	private String createDateAttribute;

	private String lastAccessAttribute;

	private Expression expression;

	private Expression cleanupExpression;

	private long maxAge;

	private long lastAccessUpdateInterval = 7 * 24 * 60 * 60 * 1000; /* 1 week */

	private long cleanupTaskInterval = 1 * 60 * 1000; /* 1 minute */

	private long cleanupLastAccessMaxAge = 15 * 24 * 60 * 60 * 1000; /* 15 days */

	private final static String CLEANUP_TOKENS_JOB = "cleanupTokensJob";

	private final static String DATASOURCE_STORE_KEY = "authManager";

	/**
	 * Initialize the store
	 * @throws NodeException
	 */
	public void init(Properties properties) throws NodeException {
		this.datasourceId = properties.getProperty("datasourceid");
		this.objectType = properties.getProperty("objecttype");
		this.keyAttribute = properties.getProperty("keyattribute", "key");
		this.userTokenAttribute = properties.getProperty("usertokenattribute", "usertoken");
		this.lastAccessAttribute = properties.getProperty("lastaccessattribute", "lastaccess");
		this.createDateAttribute = properties.getProperty("createdateattribute", "createdate");

		this.lastAccessUpdateInterval = ObjectTransformer.getLong(properties.get("lastaccessupdateinterval"), lastAccessUpdateInterval);
		this.cleanupTaskInterval = ObjectTransformer.getLong(properties.get("cleanuptaskinterval"), cleanupTaskInterval);
		this.cleanupLastAccessMaxAge = ObjectTransformer.getLong(properties.get("cleanuplastaccessmaxage"), cleanupLastAccessMaxAge);

		this.maxAge = ObjectTransformer.getLong(properties.get("maxage"), maxAge);

		if (datasourceId == null) {
			throw new NodeException("No datasource id given for remember me store.");
		}

		if (objectType == null) {
			throw new NodeException("No object type given for remember me store.");
		}

		// parse the filter expression
		expression = ExpressionParser.getInstance().parse("object.obj_type == " + objectType + " && object." + keyAttribute + " == data.key");
		cleanupExpression = ExpressionParser.getInstance().parse("object.obj_type == " + objectType + " && (object." + createDateAttribute + " < data.createDateMinimum || object." + lastAccessAttribute + " < data.lastAccessMinimum)");

		// create the cleanup job
		Scheduler scheduler = PortalWrapper.getInstance().getScheduler();
		JobDetail jobDetail = new JobDetail(CLEANUP_TOKENS_JOB + "_" + datasourceId + "_" + objectType, "DEFAULT",
				CleanupTokens.class);
		jobDetail.getJobDataMap().put(DATASOURCE_STORE_KEY, this);
		Trigger simpleTrigger = new SimpleTrigger(jobDetail.getName(), jobDetail.getGroup(), new Date(), null,
			SimpleTrigger.REPEAT_INDEFINITELY, cleanupTaskInterval);

		try {
			// schedule the new job
			scheduler.scheduleJob(jobDetail, simpleTrigger);
		} catch (SchedulerException e) {
			logger.error("Error while scheduling job for cleaning up remember me tokens.", e);
		}

		logger.debug("Successfully initialized remember me store. {" + datasourceId + "}");
	}

	/**
	 * Get the datasource to use
	 * @return datasource
	 */
	protected Datasource getDatasource() {
		return PortalWrapper.getInstance().createDatasource(datasourceId);
	}

	/**
	 * Get the (writeable) datasource to use
	 * @throws NodeException
	 * @return writeable datasource
	 */
	protected WriteableDatasource getWriteableDatasource() throws NodeException {
		Datasource dstest = getDatasource();

		if (!(dstest instanceof WriteableDatasource)) {
			throw new NodeException("given datasource is not a writeable datasource ? {" + dstest + "} / {" + (dstest != null ? dstest.getClass().getName() : null) + "}");
		}

		return (WriteableDatasource) dstest;
	}

	/**
	 * Get the datasource filter for the given datasource
	 * Properties for the datasource filter are:
	 * <ul><li>object type</li><li>key</li></ul>
	 * @param ds datasource, for which the filter must be created
	 * @return datasource filter
	 * @throws NodeException
	 */
	protected DatasourceFilter getDatasourceFilter(Datasource ds) throws NodeException {
		return ds.createDatasourceFilter(expression);
	}

	/**
	 * Get the user token for a key
	 * @param key key
	 * @return user token or null if the key does not exist or is too old
	 * @throws NodeException
	 */
	public String getUserTokenForKey(String key) throws NodeException {
		WriteableDatasource ds = getWriteableDatasource();
		DatasourceFilter filter = getDatasourceFilter(ds);

		Map data = new HashMap();

		data.put("key", key);

		filter.addBaseResolvable("data", new MapResolver(data));

		Collection res = ds.getResult(filter, new String[] { userTokenAttribute, createDateAttribute, lastAccessAttribute });
		Iterator i = res.iterator();

		if (i.hasNext()) {
			Changeable token = (Changeable) i.next();
			Date createDate = (Date) token.get(createDateAttribute);
			if (createDate == null || (System.currentTimeMillis() - createDate.getTime()) > maxAge) {
				// token is too old
				return null;
			}

			Date lastAccess = (Date) token.get(lastAccessAttribute);

			if (lastAccess == null || (System.currentTimeMillis() - lastAccess.getTime()) > lastAccessUpdateInterval) {
				// lastAccess was not set yet or is too old
				// update the lastAccess date in object
				token.setProperty(lastAccessAttribute, new Date());

				// update the object in database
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

		Collection res = ds.getResult(filter, new String[] { userTokenAttribute, createDateAttribute, lastAccessAttribute });
		DatasourceInfo info = ds.delete(res);

		if (logger.isDebugEnabled()) {
			logger.debug("delete token of key {" + key + "} - affected rows: {" + info.getAffectedRecordCount() + "}");
		}
	}

	/**
	 * Store the key with the user token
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

		// fill data
		dataMap.put("obj_type", objectType);
		dataMap.put(keyAttribute, key);
		dataMap.put(userTokenAttribute, userToken);
		dataMap.put(createDateAttribute, new Date());
		dataMap.put(lastAccessAttribute, new Date());

		// create new object and insert it into database
		Changeable userTokenKey = ds.create(dataMap);

		ds.insert(Collections.singleton(userTokenKey));
	}

	/**
	 * Cleanup tokens which are older than maxAge or were not accessed for too long
	 */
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
	 * quartz job class
	 */
	public static class CleanupTokens implements Job, StatefulJob {
		public void execute(JobExecutionContext context) throws JobExecutionException {
			DatasourceStore store = (DatasourceStore) context.getJobDetail().getJobDataMap().get(DATASOURCE_STORE_KEY);

			store.cleanupOldTokens();
		}
	}
}
