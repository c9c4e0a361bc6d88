package com.elbedor.portalnode.sdk.plugin;

import com.elbedor.api.lib.exception.InsufficientPrivilegesException;
import com.elbedor.api.portalnode.plugin.ViewPlugin;
import com.elbedor.api.portalnode.templateengine.PrivateKeyException;
import com.elbedor.api.portalnode.templateengine.TemplateProcessor;

import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

public class SamplePlugin extends ViewPlugin {

	protected String samplevalue;
	protected String lastsamplevalue;
	
	public TemplateProcessor getTemplateProcessor(RenderRequest request, RenderResponse response) {
		TemplateProcessor proc = super.getTemplateProcessor(request, response);
		try {
			// Exposes this plugin to templates as "sampleplugin". On PrivateKeyException the trace
			// is only printed, and the processor is returned anyway.
			proc.put("sampleplugin", this);
		} catch (PrivateKeyException e) {
			e.printStackTrace();
		}
		return proc;
	}
	
	/**
	 * Sets the property of the given name with the given value
	 * 
	 * @param name property name
	 * @param value value
	 * @throws InsufficientPrivilegesException
	 */
	public boolean setProperty(String name, Object value) throws InsufficientPrivilegesException {
		// The superclass is always called first. For "samplevalue" its result is ignored and true
		// is returned.
		boolean successSetProperty = super.setProperty(name, value);
		if (name.equals("samplevalue")) {
			// Keeps the previous value readable as "lastsamplevalue".
			lastsamplevalue = samplevalue;
			// Value must be non-null here, since toString is called on it.
			samplevalue = value.toString();
			return true;
		} else {
		
			return successSetProperty;
		}
	}
	
	
	/**
	 * Returns the value of the given property name
	 * 
	 * @param name
	 * @return the property
	 */
	public Object getProperty(String name) {
		logdebug("getProperty: " + name);
		
		if (name.equals("samplevalue")) {
			
			return samplevalue;
		} else if (name.equals("lastsamplevalue")) {
			return lastsamplevalue;
		} else {
			return super.getProperty(name);
		}
		
	}
	
}
