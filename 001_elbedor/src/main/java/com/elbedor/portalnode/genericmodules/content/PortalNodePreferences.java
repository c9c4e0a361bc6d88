package com.elbedor.portalnode.genericmodules.content;

import com.elbedor.lib.etc.NodePreferences;
import com.elbedor.lib.etc.PropertyPreferences;

import java.util.Map;

/**
 * The preferences of a {@link PortalNodeConfig}: the given settings, falling back to the parent preferences.
 */
public class PortalNodePreferences extends PropertyPreferences {

	/**
	 * Create the preferences
	 * @param parent preferences asked for what the settings do not hold (may be null)
	 * @param settings settings (name to value)
	 */
	public PortalNodePreferences(NodePreferences parent, Map settings) {
		super(settings, parent);
	}
}
