package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.Map;

/**
 * This class manages the rendering process.
 * It holds references to all necessary parts to get the template and renders the output
 * only if the output is requested.
 * */
public class ComponentRenderData extends AbstractRenderData {
	
	private String className;
	private String componentType;
	private String id;
	
	private FormTemplateProcessor tplProc;
	
	/**
	 * string that contains the output
	 */
	private String output = null;

	/**
	 * create an instance of the render data with the given parameters
	 * @param tplProc template processor for rendering
	 * @param formElement the form element (to get values from)
	 * @param objectName name of the object
	 * @param componentType type/name of the component
	 * @param className name of the class
	 * @param id id of the tag
	 */
	public ComponentRenderData(FormTemplateProcessor tplProc, FormElement formElement, String objectName, String componentType, String className, String id) {
		// Unlike ButtonRenderData, the object name comes from the caller.
		super(objectName, formElement);
		this.componentType = componentType;
		this.className = className;
		this.id = id;
		this.tplProc = tplProc;
	}

	/**
	 * Render output
	 * @param props properties
	 * @return rendered output
	 */
	protected String renderOutput(Map props) {
		// Output is rendered once and cached. Later put() calls no longer change what toString()
		// returns.
		if (output != null) {
			return output;
		}
		
		output = tplProc.getComponentOutput(componentType, className, id, props);
		
		return output;
	}
	
	/**
	 * just for compatibility
	 * creates a renderdata that produces the given string on output.
	 * @param output singleton-output for this render data.
	 */
	public ComponentRenderData(String output) {
		// No template processor is set, and a non-null output keeps renderOutput from ever using
		// it. EMPTY_RENDER_DATA relies on this with "".
		super(null, null);
		this.output = output;
	}
}
