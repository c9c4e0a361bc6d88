/*
 * Wraps a single handle as a pool: getHandle returns that same handle on every call, and the type
 * ID, close and string form all delegate to it.
 */
package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.DatasourceHandle;
import com.elbedor.api.lib.datasource.HandlePool;

public class SimpleHandlePool implements HandlePool {
    
	private DatasourceHandle handle;

	public SimpleHandlePool(DatasourceHandle handle) {
		this.handle = handle;
	}
	
	public DatasourceHandle getHandle() {
		return handle;
	}

	public String getTypeID() {
		if (handle == null) {
			return null;
		}
		return handle.getDatasourceDefinition().getID();
	}

	public void close() {
		if (handle != null) {
			handle.close();
		}
	}

	public String toString() {
		// With no handle this returns null, not the text "null".
		return handle == null ? null : this.handle.toString();
	}
}
