package com.elbedor.contentnode.job;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.i18n.CNI18nString;
import com.elbedor.lib.base.factory.TransactionException;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.log.ActionLogger;

import java.util.Collection;
import java.util.Iterator;

import org.quartz.JobDataMap;
import org.quartz.JobExecutionException;

/**
 * This job deletes objects, which can be identified by the class and the
 * ids. The job supports the interruption.
 */
public class DeleteJob extends AbstractUserActionJob {

	/**
	 * The name of the job parameter, that contains the
	 * {@link Collection} of ids
	 */
	public final static String PARAM_IDS = "ids";

	/**
	 * The name of the job parameter that contains the class (type)
	 */
	public final static String PARAM_CLASS = "type";

	/**
	 * The class of the objects
	 */
	protected Class clazz;

	/**
	 * IDs of all objects that shall be deleted
	 */
	protected Collection ids;
    
	protected boolean getJobParameters(JobDataMap jobDataMap) {
		clazz = (Class) jobDataMap.get(PARAM_CLASS);
		ids = ObjectTransformer.getCollection(jobDataMap.get(PARAM_IDS), null);
		// Returns false if either the class or the ids collection is missing.
		return clazz != null && ids != null;
	}

	protected String[] getDirtAnalysisInfo() throws NodeException {
		if (ids.size() == 0) {
			return null;
		} else {
			Iterator it = ids.iterator();
			// The first id is cast to Integer, so the ids must be Integers. The last entry is the
			// count of the remaining ids: for 5 ids it is "4".
			Integer firstId = (Integer) it.next();

			return new String[] { TransactionManager.getCurrentTransaction()
					.getTType(clazz)
					+ "", firstId.toString(), "340", (ids.size() - 1) + "" };
		}
	}

	protected int generateLogCmd() throws TransactionException, NodeException {
		// With no ids, nothing is logged and -1 is returned.
		if (ids.size() == 0) {
			return -1;
		} else {
			Iterator it = ids.iterator();
			Integer firstId = (Integer) it.next();

			return ActionLogger.logCmd(
					340, TransactionManager.getCurrentTransaction()
							.getTType(clazz), firstId, null,
					"DeleteJob.executeJob()");
		}
	}

	protected void processAction() throws InsufficientPrivilegesException,
			NodeException, JobExecutionException {
		// Interruption is checked after each id, so objects deleted before an interruption stay
		// deleted.
		for (Iterator it = ids.iterator(); it.hasNext();) {
			Object id = it.next();
			// Ids that resolve to no object are skipped without error.
			NodeObject obj = t.getObject(clazz, id);

			if (obj != null) {
				obj.delete();
			}

			// check whether the job has been interrupted
			checkForInterruption();
		}
	}

	public String getJobDescription() {
		return new CNI18nString("deletejob").toString();
	}
}
