package com.elbedor.portalnode.templateengine;

import com.elbedor.api.portalnode.templateengine.TemplateNotFoundException;
import com.elbedor.portalnode.portal.PortalWrapper;

import java.util.Properties;

/**
 * Template loader interface
 * 
 * 
 */
public interface TemplateLoader {
	/**
	 * Initialize the template loader from the properties defined in the portal node configuration
	 * @param properties loader properties
	 * @param portalWrapper portal wrapper object
	 */
	public void init(Properties properties, PortalWrapper portalWrapper);

	/**
	 * Get the source for the template
	 * @param template template to load
	 * @return source of the template
	 */
	public String loadSource(Template template) throws TemplateNotFoundException;

	/**
	 * Check if the source for the template is still valid
	 * @param template template to check
	 * @return true if the source is still valid, false if not
	 */
	public boolean isSourceValid(Template template) throws TemplateNotFoundException;

	/**
	 * Get a description for the template (e.g. filename)
	 * @param template template to get description for
	 * @return a template description
	 */
	public String getTemplateDescription(Template template) throws TemplateNotFoundException;
}
