package com.elbedor.portalnode.templateengine.templateprocessors;

import com.elbedor.portalnode.templateengine.Template;
import com.elbedor.portalnode.templateengine.TemplateManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.commons.collections.ExtendedProperties;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.resource.Resource;
import org.apache.velocity.runtime.resource.loader.ResourceLoader;

/**
 * Velocity resource loader that uses the templates from the template manager
 */
public class VelocityResourceLoader extends ResourceLoader {

	/**
	 * Initialize the resource loader
	 */
	public void init(ExtendedProperties extendedProperties) {
	}

	/**
	 * Get the input stream for the given template name
	 * @param source name of the template
	 * @return InputStream for the template
	 * @throws ResourceNotFoundException
	 */
	public InputStream getResourceStream(String source) throws ResourceNotFoundException {
		// The Velocity resource name is the template manager's internal template id.
		Template template = TemplateManager.getInstance().getTemplate(source);

		if (template == null) {
			throw new ResourceNotFoundException("Template with internal id {" + source + "} not found!");
		}

		try {
			// The source is encoded as UTF-8, so Velocity must read resources as UTF-8 for
			// non-ASCII characters to come through unchanged.
			return new ByteArrayInputStream(template.getSource().getBytes("UTF-8"));
		} catch (Exception ex) {
			// Any failure, including one from getSource, is reported as not found, keeping only
			// the message.
			throw new ResourceNotFoundException(ex.getLocalizedMessage());
		}
	}

	/**
	 * Check whether the source of the given Velocity Resource has been modified
	 * @param resource Velocity Resource
	 * @return true, if the source has been modified, false if not
	 */
	public boolean isSourceModified(Resource resource) {
		Template template = TemplateManager.getInstance().getTemplate(resource.getName());

		if (template != null) {
			return template.isSourceModified();
		}
		// An unknown template counts as modified, so Velocity reloads it, and getResourceStream
		// then throws not found.
		return true;
	}

	/**
	 * Get last modification timestamp for the given resource
	 * @param resource Velocity Resource
	 */
	public long getLastModified(Resource resource) {
		Template template = TemplateManager.getInstance().getTemplate(resource.getName());

		if (template != null) {
			return template.getLastLoadtime();
		}
		// 0 for templates the manager does not know.
		return 0;
	}
}
