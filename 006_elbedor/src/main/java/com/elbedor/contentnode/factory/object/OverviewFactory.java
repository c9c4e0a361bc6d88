package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.Overview;

/**
 * Factory of overviews (table ds).
 */
public class OverviewFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public OverviewFactory(String configKey) {
		super(configKey);
		provide(Overview.class, Overview.TYPE_OVERVIEW, "ds", Overview.class);
	}
}
