/*
 * Contract for queued background jobs: a type name, string parameters, a factory for new entries,
 * invoke to do the work, a progress value and a cleanUp hook.
 */
package com.elbedor.contentnode.servlet.queue;

public interface InvokerQueueEntry {

	public String getType();

	public String getIdParameter();

	public String getAdditionalParameters();

	public void setParameter(String key, String value);

	public String getParameter(String key);

	public InvokerQueueEntry createQueueEntry(String type, String idParameter, String additionalparam);

	public void invoke();

	public int getProgress();
	
	public void cleanUp();
}
