package com.elbedor.portalnode.portal;

import com.elbedor.lib.datasource.DatasourceProviderInterface;
import com.elbedor.lib.genericexceptions.MissingConfigurationException;
import com.elbedor.lib.genericexceptions.UnavailableException;

/**
 * Initializes the portal from its configuration and provides the portal template.
 */
public interface PortalInitializer {

	/**
	 * Initialize the portal
	 * @param datasourceProvider datasource provider
	 * @param configuration portal configuration
	 * @throws MissingConfigurationException when a needed setting is missing
	 * @throws UnavailableException when a needed resource is not available
	 */
	public void init(DatasourceProviderInterface datasourceProvider, PortalConfiguration configuration) throws MissingConfigurationException, UnavailableException;

	/**
	 * Get the portal template
	 * @param datasourceProvider datasource provider
	 * @return portal template
	 * @throws MissingConfigurationException when a needed setting is missing
	 * @throws UnavailableException when the template is not available
	 */
	public String getTemplate(DatasourceProviderInterface datasourceProvider) throws MissingConfigurationException, UnavailableException;

	/**
	 * Check whether the portal template changed
	 * @param datasourceProvider datasource provider
	 * @return true when the template changed
	 */
	public boolean hasTemplateChanged(DatasourceProviderInterface datasourceProvider);
}
