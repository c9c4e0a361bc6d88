/*
 * Render data for one form component that gets its markup from FormTemplateProcessor on the first
 * render and caches it. The single-argument constructor wraps markup that is already built, so
 * renderOutput returns it without any template lookup.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.Map;

public class ComponentRenderData extends AbstractRenderData {

	private String output;
	
	private FormTemplateProcessor tplProc;
	
	private String componentType;
	
	private String className;
	
	private String id;
	
	/**
	 * constructor
	 * set the form component
	 */
	public ComponentRenderData(
			FormTemplateProcessor tplProc, 
			FormElement formElement,
			String objectName, 
			String componentType, 
			String className,
			String id) {
		super(objectName, formElement);
		this.output = null;

		this.componentType = componentType;
		this.className = className;
		this.id = id;
		this.tplProc = tplProc;
	}

	/**
	 * render the output
	 */
	protected String renderOutput(Map props) {
		// parse the template for the element
		if (output != null) {
			// Later toString calls reuse the first result, so props changed after the first render
			// do not show up in the output.
			return output;
		}

		output = tplProc.getComponentOutput(componentType, className, id, props);
		return output;
	}
	
	public ComponentRenderData(String output) {
		super(null, null);
		this.output = output;
	}
}
