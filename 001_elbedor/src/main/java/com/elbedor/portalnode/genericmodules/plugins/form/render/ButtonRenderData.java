package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.Map;

/**
 * this is the object that get's the outputgenerator and delivers
 * all the fieldvalues for use in velocity
 */
public class ButtonRenderData extends AbstractRenderData {

	/**
	 * The value of the component
	 */
	private String output;

	/**
	 * The formTemplateProcessor
	 */
	private FormTemplateProcessor tplProc;

	/**
	 * The classname
	 */
	private String className;

	/**
	 * The id of the button
	 */
	private String id;

	/**
	 * the name of the component
	 */
	private String componentType;

	/**
	 * Name under which templates find this button in the fields map.
	 */
	private static final String BUTTON_OBJECTNAME = "button";

	/**
	 * Contructor
	 * @param tplProc The FormTemplateProcessor
	 */
	public ButtonRenderData(FormTemplateProcessor tplProc, FormElement formElement, String componentType, String className, String id) {
		super(BUTTON_OBJECTNAME, formElement);

		this.output = null;
		this.className = className;
		this.id = id;
		this.tplProc = tplProc;
		this.componentType = componentType;
	}

	/**
	 * @return The id of the button
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * render the output
	 */
	protected String renderOutput(Map props) {
		// Output is computed once and cached, so later changes to props do not affect it.
		if (this.output != null) {
			return this.output;
		}

		this.output = tplProc.getButtonOutput(componentType, className, id, props);

		return this.output;
	}

	/**
	 * create a button output
	 * @param output output
	 */
	public ButtonRenderData(String output) {
		// Fixed-output button with no template processor. The output must not be null, since
		// renderOutput would otherwise reach the unset processor.
		super(null, null);
		this.output = output;
	}
}
