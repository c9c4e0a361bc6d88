package com.elbedor.portalnode.genericmodules.plugins.form.render;

import java.util.Map;

/**
 * This interface specifies all necessary methods that a valid TemplateFactory must
 * implement to provide template-management.
 * */

public interface FormTemplateProcessor {
	/**
	 * returns the output for a component
	 * @param componentType Type of the component
	 * @param className Name of logical class (optional)
	 * @param id Id of the component (optional)
	 * @param values Key-value pairs for this render
	 * @return
	 */
	public String getComponentOutput(String componentType, String className, String id, Map values);
	
	/**
	 * Returns the output for the form.
	 * @param values Key-value pairs for this render
	 * @param className Name of the logical form class (optional)
	 * @return
	 */
	public String getFormOutput(Map values, String className);
	
	/**
	 * Returns the output for a button
	 * @param buttonType Type of the button (submit, reset, ..)
	 * @param className Name of the logical class (optional)
	 * @param id Id of the component
	 * @param values Key-value-pairs for this render
	 * @return
	 */
	public String getButtonOutput(String buttonType, String className, String id, Map values);
	
	/**
	 * Creates a forminfo-data object that can be provided to the template-engine.
	 * @return
	 */
	public FormInfo getFormInfo();
}
