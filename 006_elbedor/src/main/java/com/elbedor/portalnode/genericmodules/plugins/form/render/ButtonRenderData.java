package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.Map;

/**
 * This class manages the rendering process for buttons (submit, reset, ..)
 * It holds references to all necessary parts to get the template and renders the output
 * only if the output is requested.
 * */
public class ButtonRenderData extends AbstractRenderData {
	
	private String className;
	private String componentType;
	private String id;
	
	private FormTemplateProcessor tplProc;
	
	private static final String BUTTON_OBJECTNAME = "button";
	
	/**
	 * string that contains the output
	 */
	private String output = null;

	/**
	 * Create an instance of the ButtonRenderData with the given parameters
	 * @param tplProc template processor
	 * @param formElement form element
	 * @param componentType name/type of the component
	 * @param className name of the class
	 * @param id id of the tag
	 */
	public ButtonRenderData(FormTemplateProcessor tplProc, FormElement formElement, String componentType, String className, String id) {
		// The object name is fixed to "button". Templates therefore see this data as "button", and
		// in compatibility mode also as "component".
		super(BUTTON_OBJECTNAME, formElement);
		this.className = className;
		this.id = id;
		this.tplProc = tplProc;
		this.componentType = componentType;
	}

	/**
	 * this is for compatibility.
	 */
	public String getId() {
		return id;
	}
	
	
	/**
	 * Render the output
	 * @param props properties
	 * @return rendered output
	 */
	protected String renderOutput(Map props) {
		// Output is rendered once and cached. Later put() calls no longer change what toString()
		// returns.
		if (output != null) {
			return output;
		}
		
		output = tplProc.getButtonOutput(componentType, className, id, props);
		
		return output;
	}
	
	/**
	 * just for compatibility
	 * creates a renderdata that produces the given string on output.
	 * @param output singleton-output for this render data.
	 */
	public ButtonRenderData(String output) {
		// No template processor is set, and the non-null output keeps renderOutput from ever using
		// it. get() only returns values added with put().
		super(null, null);
		this.output = output;
	}
}
