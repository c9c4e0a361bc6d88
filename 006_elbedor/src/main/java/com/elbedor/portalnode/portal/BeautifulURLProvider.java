/*
 * Declares a flag for URL mappings and access to their configuration.
 */
package com.elbedor.portalnode.portal;

import com.elbedor.portalnode.urlmapping.URLMappingConfiguration;

public interface BeautifulURLProvider {

	public boolean isUrlMappings();

	public URLMappingConfiguration getUrlMappingConfiguration();

}
