package com.elbedor.lib.util;

import java.util.Map;

import com.elbedor.api.lib.resolving.Resolvable;

/**
 * Resolves the keys of a primary map, and all other keys through a relay resolvable.
 */
public class MapOverloadResolvable implements Resolvable {

	private Map primaryMap;

	private Resolvable relay;

	public void setPrimaryMap(Map primaryMap) {
		this.primaryMap = primaryMap;
	}

	public void setRelay(Resolvable relay) {
		this.relay = relay;
	}

	public Object getProperty(String key) {
		if (primaryMap != null && primaryMap.containsKey(key)) {
			return primaryMap.get(key);
		}
		return relay != null ? relay.get(key) : null;
	}

	public Object get(String key) {
		return getProperty(key);
	}

	public boolean canResolve() {
		return true;
	}
}
