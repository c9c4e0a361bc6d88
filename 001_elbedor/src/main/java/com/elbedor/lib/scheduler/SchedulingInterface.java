package com.elbedor.lib.scheduler;

import org.quartz.Scheduler;

/**
 * This interface is to be implemented by the main classes of modules, that want to be notified about the init of the scheduler 
 */
public interface SchedulingInterface {

	/**
	 * Method called, when the scheduler is initializing.
	 * @param scheduler scheduler
	 */
	public void scheduleJobs(Scheduler scheduler);
}
