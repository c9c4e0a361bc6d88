/*
 * Base class for Quartz jobs that need a datasource. Subclasses call getDatasource, which reads a
 * DatasourceFactory from the job's data map under the key datasourcefactory and asks it for an
 * instance. StatefulJob tells Quartz not to run the same job concurrently.
 */
package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.Datasource;
import com.elbedor.lib.log.NodeLogger;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.StatefulJob;

public abstract class AbstractDatasourceJob implements Job, StatefulJob {

	protected NodeLogger logger;

	public AbstractDatasourceJob() {
		// getClass() returns the concrete subclass, so log lines carry the subclass name rather
		// than this base class.
		this.logger = NodeLogger.getNodeLogger(getClass());
	}

	/**
	 * Get the datasource instance
	 * @param context JobExecutionContext context for the Job
	 * @return datasource instance or null if no valid factory was found
	 */
	protected Datasource getDatasource(JobExecutionContext context) {
		Object factoryObject = context.getJobDetail().getJobDataMap().get("datasourcefactory");
		Datasource ds = null;

		if (factoryObject == null) {
			logger.error ("no datasource factory in JobExecutionContext of job {" + context.getJobDetail().getFullName() + "} found");
		} else if (factoryObject instanceof DatasourceFactory == false) {
			logger.error("datasource factory in JobExecutionContext of job {" + context.getJobDetail().getFullName() + "} is of invalid class" + factoryObject.getClass().getName());
		} else {
			ds = ((DatasourceFactory)factoryObject).getInstance();
		}
		// A missing entry and an entry of another type are only logged. In both cases the caller
		// gets null and must check for it.
		return ds;
	}
}
