package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.HashMap;
import java.util.Map;

/**
 * An abstract render data implementation that implements basic logic.
 * It contains a template specific of the form component including parameters that have been
 * set. If no such property was set, it takes the value of the corresponding form element
 * itself.
 * */
public abstract class AbstractRenderData implements FormRenderData {

	/**
	 * This is only for compatibility. Old templates expected "$objectname" and "$component"
	 * to work.
	 */
	protected static final boolean COMPATIBILITY_MODE = true;
	
	/**
	 * The key for the component value.
	 */
	protected static final String COMPONENT_NAME = "component";
	
	private Map mainProps, componentProps;
	private String objectName;
	private FormElement formElement;
	private boolean rendering;
	
	/**
	 * Create an abstract render data object with the given object name and form element
	 * @param objectName object name
	 * @param formComponent form element
	 * */
	protected AbstractRenderData(String objectName,  FormElement formComponent) {
		this.objectName = objectName;
		this.formElement = formComponent;
		this.mainProps = new HashMap();
		this.componentProps = new HashMap();
		
		// mainProps maps objectName to this object, so templates reach it by that name. In
		// compatibility mode it is also reachable as "component". A null objectName becomes a null
		// key.
		mainProps.put(objectName, this);
		if (COMPATIBILITY_MODE) {
			mainProps.put(COMPONENT_NAME, this);
		}
	}
	
	/**
	 * Get the object name
	 * @return object name
	 */
	public String getObjectName() { 
		return objectName; 
	}
	
	/**
	 * Put a key/value pair into this render data
	 * @param key key
	 * @param object value
	 */
	public void put(String key, Object object) { 
		// Values go into both maps. A key equal to objectName or "component" replaces the
		// self-reference in mainProps.
		componentProps.put(key, object); 
		mainProps.put(key, object);
	}
	
	/**
	 * Get the value for a given key
	 * @param key key
	 * @return value
	 */
	public Object get(String key) {
		// containsKey is used so that a value explicitly put as null still hides the form
		// element's value.
		if (componentProps.containsKey(key)) {
			return componentProps.get(key);
		}
		if (formElement != null) {
			return formElement.get(key);
		}
		return null;
	}
	
	/**
	 * Get the containing fields
	 * @return map with key/value pairs
	 */
	public Map getFields() {
		return mainProps;
	}

	/**
	 * Render output, must be implemented in child classes
	 * @param props map of key/value pairs as input
	 * @return rendered output
	 */
	protected abstract String renderOutput(Map props);
	
	/**
	 * To String
	 * Returns an empty string if rendering is already in progress.
	 * @return
	 */
	public String toString() {
		if (isRendering()) {
			return "";
		}
		// mainProps contains this object, so rendering may call toString() again. The flag makes
		// nested calls return "" instead of recursing.
		rendering = true;
		try {
			return renderOutput(mainProps);
		} finally {
			rendering = false;
		}
	}
	
	/**
	 * Returns whether {@link #toString()} is already called and still running.
	 * @return
	 */
	public boolean isRendering() {
		return rendering;
	}
}
