package com.elbedor.lib.datasource;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.datasource.HandlePool;
import com.elbedor.lib.db.DB;
import com.elbedor.lib.log.NodeLogger;

/**
 * Hands out the handles of a datasource in turn. With background validation, a timer checks the
 * handles at the interval and hands out only those that work.
 */
public class RoundRobinHandlePool implements HandlePool {

	private static NodeLogger logger = NodeLogger.getNodeLogger(RoundRobinHandlePool.class);

	private DatasourceHandle[] handles;

	private volatile List<DatasourceHandle> valid;

	private int next = 0;

	private Timer timer;

	/**
	 * @param handles the handles
	 * @param backgroundValidation true to check the handles in the background
	 * @param interval check interval in ms
	 */
	public RoundRobinHandlePool(DatasourceHandle[] handles, boolean backgroundValidation, int interval) {
		this.handles = handles;
		this.valid = new ArrayList<DatasourceHandle>(java.util.Arrays.asList(handles));
		if (backgroundValidation && interval > 0) {
			timer = new Timer("RoundRobinHandlePool", true);
			timer.schedule(new TimerTask() {
				public void run() {
					validate();
				}
			}, interval, interval);
		}
	}

	/**
	 * Check the handles; SQL handles must answer a query
	 */
	public void validate() {
		List<DatasourceHandle> ok = new ArrayList<DatasourceHandle>();
		for (DatasourceHandle handle : handles) {
			if (handle instanceof SQLHandle) {
				try {
					DB.query(((SQLHandle) handle).getDBHandle(), "SELECT 1", null);
				} catch (Exception e) {
					logger.warn("Handle {" + handle + "} is not available", e);
					continue;
				}
			}
			ok.add(handle);
		}
		valid = ok;
	}

	public synchronized DatasourceHandle getHandle() {
		List<DatasourceHandle> current = valid;
		if (current.isEmpty()) {
			return null;
		}
		next = (next + 1) % current.size();
		return current.get(next);
	}

	public String getTypeID() {
		return handles.length == 0 || handles[0].getDatasourceDefinition() == null ? null : handles[0].getDatasourceDefinition().getID();
	}

	public void close() {
		if (timer != null) {
			timer.cancel();
		}
		for (DatasourceHandle handle : handles) {
			handle.close();
		}
	}
}
