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
 * Velocity Resourceloader to Load Velocity Templates into the Template Cache
 */
public class VelocityResourceLoader extends ResourceLoader {

	/**
	 * Constructor
	 */
	public VelocityResourceLoader() {
        
        }

	/**
	 * Init Velocity Resource Loader
	 */
	public void init(ExtendedProperties extendedProperties) {
        }

	/**
	 * Open a named resource for reading
	 */
	public InputStream getResourceStream(String source) throws ResourceNotFoundException {
		
                // The resource name Velocity passes in is the internal template id known to
                // TemplateManager, not a file path.
                Template template = TemplateManager.getInstance().getTemplate(source);
                if (template==null) throw new ResourceNotFoundException("Template with internal id {"+source+"} not found!");

                try {
                        // The source is encoded as UTF-8, so Velocity's input encoding must also
                        // be UTF-8 for non-ASCII characters to survive.
                        return new ByteArrayInputStream(template.getSource().getBytes("UTF-8"));
                } catch (Exception ex) {
                        // Any encoding failure reaches Velocity as a missing template, and only
                        // the message of the cause is kept.
                        throw new ResourceNotFoundException(ex.getLocalizedMessage());
                }
	}

	/**
	 * Check whether the named resource has been modified in the Template Manager.
	 */
	public boolean isSourceModified(Resource resource) {
        
		// A template no longer known to the manager counts as modified, so Velocity reloads it,
		// and getResourceStream then reports it as not found.
		Template template = TemplateManager.getInstance().getTemplate(resource.getName());
		if (template != null) {
			return template.isSourceModified();
		} else {
			return true;
		}
	}

	/**
	 * Get Time of last load time of the named Template
	 */
	public long getLastModified(Resource resource) {
		Template template = TemplateManager.getInstance().getTemplate(resource.getName());

		if (template!=null) {
			// Reports the last load time rather than a timestamp of the source itself.
			return template.getLastLoadtime();
		} else {
			// Unknown templates report 0.
			return 0;
		}
	}
        
        public boolean resourceExists(String resourceName) {
                return TemplateManager.getInstance().getTemplate(resourceName) != null;
        }
        
}
