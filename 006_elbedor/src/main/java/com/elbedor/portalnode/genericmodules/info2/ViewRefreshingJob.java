package com.elbedor.portalnode.genericmodules.info2;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Runs a forced render of the view stored by View.refresh. Anything else under "view" is ignored.
 */
public class ViewRefreshingJob implements Job {
	
	public void execute(JobExecutionContext ctxt) throws JobExecutionException {
		JobDataMap jobDataMap = ctxt.getJobDetail().getJobDataMap();
		Object object = jobDataMap.get("view");

		if (object instanceof View) {
			View view = (View) object;
			view.toString(true);
		}
	}
}
