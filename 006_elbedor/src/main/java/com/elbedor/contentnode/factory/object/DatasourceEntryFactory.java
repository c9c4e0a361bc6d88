package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;

/**
 * Factory of datasource entries (table datasource_value).
 */
public class DatasourceEntryFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public DatasourceEntryFactory(String configKey) {
		super(configKey);
		provide(Datasource.class, Datasource.TYPE_DATASOURCE, "datasource", Datasource.class);
		provide(DatasourceEntry.class, DatasourceEntry.TYPE_DATASOURCE_ENTRY, "datasource_value", DatasourceEntry.class);
	}
}
