package com.elbedor.portalnode.genericmodules.info2;

import com.elbedor.portalnode.portal.Portal;

import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Runs a forced render of the view stored by View.refresh (as the portal stored with it). Anything else under
 * "view" is ignored.
 */
public class ViewRefreshingJob implements Job {
	
	public void execute(JobExecutionContext ctxt) throws JobExecutionException {
		JobDataMap jobDataMap = ctxt.getJobDetail().getJobDataMap();
		Object object = jobDataMap.get("view");

		if (object instanceof View) {
			View view = (View) object;

			if (jobDataMap.get("portal") instanceof Portal) {
				((Portal) jobDataMap.get("portal")).setAsCurrentPortal();
			}
			try {
				view.toString(true);
			} finally {
				Portal.unsetCurrentPortal();
			}
		}
	}
}
