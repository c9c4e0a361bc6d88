package com.elbedor.lib.etc;

import com.elbedor.lib.render.RenderResult;

/**
 * interface implemented by jobs for asynchronous job queue
 */
public interface AsynchronousJob {

	/**
	 * job procedure
	 * @param result render result object
	 * @return status code
	 * @throws Exception
	 */

	public int process (RenderResult result)throws Exception;

	/**
	 * get description for the job 
	 * @return string describing what the job did
	 */
	public String getDescription();

	/**
	 * test whether the job should be protocolled
	 * @return true if the job should be protocolled, false if not
	 */
	public boolean isLogged();
}
