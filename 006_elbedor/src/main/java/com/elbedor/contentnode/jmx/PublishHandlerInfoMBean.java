/*
 * JMX attributes of a publish handler: its name, class and status, plus counts and average times
 * for creates, updates and deletes.
 */
package com.elbedor.contentnode.jmx;

public interface PublishHandlerInfoMBean {
	public String getName();

	public String getJavaClass();

	public long getCreated();

	public long getUpdated();

	public long getDeleted();

	public long getAvgCreateTime();

	public long getAvgUpdateTime();

	public long getAvgDeleteTime();

	public String getStatus();
}
