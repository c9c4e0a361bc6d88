package com.elbedor.lib.content.contentimport;

import com.elbedor.lib.datasource.CNWriteableDatasource;

/**
 * An import of content objects into a writeable content repository datasource. Its messages and
 * the ids of the objects it created are kept by its {@link ContentImportLogger}.
 */
public abstract class ElbedorContentImport {

	protected ContentImportLogger logger = new ContentImportLogger();

	protected ContentImportParserFactoryImpl parserFactory;

	/**
	 * Set the factory that parses the field values (and gives the object helper)
	 */
	public void setParserFactory(ContentImportParserFactoryImpl parserFactory) {
		this.parserFactory = parserFactory;
	}

	public ContentImportLogger getLogger() {
		return logger;
	}

	/**
	 * Run the import; failures are reported to the logger
	 * @param datasource datasource to import into
	 */
	public abstract void doImport(CNWriteableDatasource datasource);
}
