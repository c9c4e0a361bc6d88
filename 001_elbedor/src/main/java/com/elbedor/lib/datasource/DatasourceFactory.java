package com.elbedor.lib.datasource;

import com.elbedor.api.lib.datasource.Datasource;

/**
 * Jobs read this from their data map under "datasourcefactory" and call getInstance on every run.
 */
public interface DatasourceFactory {
	/**
	 * Gets an Instance of the Datasource
	 * @return Instance of the Datasource
	 */
	public Datasource getInstance();
        
	/**
	 * Closes the Datasource
	 */
	public void close ();
	
	/**
	 * Gets the class of the datasource
	 * @return class of the datasource
	 */
	public Class getDatasourceClass() throws ClassNotFoundException;
}
