package com.elbedor.contentnode.job;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.factory.ContentNodeFactory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.log.NodeLogger;

import java.util.Arrays;

import org.quartz.InterruptableJob;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Base of the Quartz jobs that act on content objects in the name of a user. The job's data map
 * names the node configuration ({@link #PARAM_CONFIGKEY}, the key of the {@link ContentNodeFactory})
 * and the user ({@link #PARAM_USERID} and/or {@link #PARAM_SESSIONID}; without them the job runs in
 * the name of the system), plus the parameters of the job itself ({@link #getJobParameters}). The
 * action runs in a transaction of its own ({@link #t}), which is committed after the action and
 * its log entry ({@link #generateLogCmd()}) and rolled back when the action fails or the job is
 * interrupted.
 */
public abstract class AbstractUserActionJob implements InterruptableJob {

	/**
	 * Name of the parameter that contains the key of the node configuration
	 */
	public final static String PARAM_CONFIGKEY = "configKey";

	/**
	 * Name of the parameter that contains the id of the user
	 */
	public final static String PARAM_USERID = "userId";

	/**
	 * Name of the parameter that contains the session id of the user
	 */
	public final static String PARAM_SESSIONID = "sessionId";

	/**
	 * logger
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(AbstractUserActionJob.class);

	/**
	 * the transaction of the job's action
	 */
	protected Transaction t;

	/**
	 * true when the job was interrupted
	 */
	private volatile boolean interrupted;

	/**
	 * Run the job: read its parameters, run the action and write its log entry in a transaction of
	 * its own in the name of the user, commit (roll back on failure)
	 * @param context job context
	 * @throws JobExecutionException when parameters are missing, the action fails or the job is interrupted
	 */
	public void execute(JobExecutionContext context) throws JobExecutionException {
		JobDataMap map = context.getMergedJobDataMap();
		String configKey = map.getString(PARAM_CONFIGKEY);

		if (configKey == null || !getJobParameters(map)) {
			throw new JobExecutionException("Job " + getClass().getName() + " is missing parameters");
		}
		Transaction previous = TransactionManager.getCurrentTransactionOrNull();
		Object userId = map.get(PARAM_USERID);
		String sessionId = map.getString(PARAM_SESSIONID);

		try {
			ContentNodeFactory factory = ContentNodeFactory.getInstance(configKey);

			if (userId != null || sessionId != null) {
				t = factory.startTransaction(sessionId, userId != null ? Integer.valueOf(userId.toString()) : null, true);
			} else {
				t = factory.startTransaction(true);
			}
			String[] dirtInfo = getDirtAnalysisInfo();

			if (dirtInfo != null) {
				logger.info("Job " + getClass().getSimpleName() + " acts on " + Arrays.asList(dirtInfo) + " in the name of user " + t.getUserId());
			}
			processAction();
			generateLogCmd();
			t.commit();
		} catch (Exception e) {
			if (t != null) {
				try {
					t.rollback();
				} catch (NodeException e1) {
					logger.error("Error while rolling back the transaction of job " + getClass().getSimpleName(), e1);
				}
			}
			if (e instanceof JobExecutionException) {
				throw (JobExecutionException) e;
			}
			throw new JobExecutionException("Error while executing job " + getClass().getSimpleName(), e);
		} finally {
			TransactionManager.setCurrentTransaction(previous);
		}
	}

	/**
	 * Interrupt the job: it stops at the next {@link #checkForInterruption()}, its transaction is
	 * rolled back
	 */
	public void interrupt() {
		interrupted = true;
	}

	/**
	 * Check whether the job was interrupted
	 * @throws JobExecutionException when it was
	 */
	protected void checkForInterruption() throws JobExecutionException {
		if (interrupted) {
			throw new JobExecutionException("Job " + getClass().getSimpleName() + " was interrupted");
		}
	}

	/**
	 * Get the info on what the job acts (ttype, id, command, number of further objects), logged
	 * when the job starts; null for none
	 * @return info or null
	 * @throws NodeException
	 */
	protected String[] getDirtAnalysisInfo() throws NodeException {
		return null;
	}

	/**
	 * Write the action log entry of the job (none by default)
	 * @return id of the log entry, -1 for none
	 * @throws NodeException
	 */
	protected int generateLogCmd() throws NodeException {
		return -1;
	}

	/**
	 * Retrieve the job parameters from the data map
	 * @param map data map
	 * @return true if all needed parameters were found
	 */
	protected abstract boolean getJobParameters(JobDataMap map);

	/**
	 * Run the action of the job in its transaction {@link #t}
	 * @throws InsufficientPrivilegesException
	 * @throws NodeException
	 * @throws JobExecutionException
	 */
	protected abstract void processAction() throws InsufficientPrivilegesException, NodeException, JobExecutionException;

	/**
	 * Get the description of the job
	 * @return description
	 */
	public abstract String getJobDescription();
}
