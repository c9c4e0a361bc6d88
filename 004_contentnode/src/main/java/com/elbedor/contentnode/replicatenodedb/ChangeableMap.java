package com.elbedor.contentnode.replicatenodedb;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.lib.resolving.Changeable;

import java.util.HashMap;
import java.util.Map;

public class ChangeableMap implements Changeable {
	
	private Map map = new HashMap();
	
	public boolean setProperty(String nodeName, Object object) throws InsufficientPrivilegesException {
		map.put(nodeName, object);
		return true;
	}

	public Object getProperty(String nodeName) {
		return map.get(nodeName);
	}

	public Object get(String nodeName) {
		return map.get(nodeName);
	}

	public boolean canResolve() {
		return true;
	}
}
