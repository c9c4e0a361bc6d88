package com.elbedor.portalnode.genericmodules.plugins.form.render;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

import java.util.HashMap;
import java.util.Map;

/**
 * abstract class, where implementations of FormRenderData should
 * be derived from
 */
public abstract class AbstractRenderData implements FormRenderData {

	/**
	 * compatibility mode
	 */
	protected final static boolean COMPATIBILITY_MODE = true;
	
	/**
	 * Name of the FormDataObject
	 */
	protected final static String COMPONENT_NAME = "component";
	
	/**
	 * Map of all additional properties
	 */
	private Map mainProps;

	/**
	 * Map of the properties which are directly set to this RenderData object
	 */
	private Map componentProps;
	
	/**
	 * name of the object that points to this object in the mainProps map
	 */
	private String objectName;
	
	/**
	 * reference to the corresponding form element
	 */
	private FormElement formElement;
	
	/**
	 * true if this object is currently being rendered
	 */
	private boolean rendering;
	
	/**
	 * constructor
	 * once a FormRenderData object is created,
	 * set the objectName for usage in templates
	 */
	protected AbstractRenderData(String objectName, FormElement formComponent) {
		// Both maps belong to this object. mainProps, which templates see, holds this object under
		// its own name and under "component", plus every value passed to put.
		this.objectName = objectName;
		this.formElement = formComponent;
		this.mainProps = new HashMap();
		this.componentProps = new HashMap();
		
		// Subclass constructors that pass a null objectName store this object under the null key.
		this.mainProps.put(objectName, this);
		if (COMPATIBILITY_MODE) {
			// the name of the FormDataObject is "component"
			this.mainProps.put(COMPONENT_NAME, this);
		}
	}

	/**
	 * return the name of the object used to point to this FormRenderData object
	 * @return String
	 */
	public String getObjectName() {
		return this.objectName;
	}

	/**
	 * put an object into the FormDataObject
	 */
	public void put(String key, Object object) {
		// The value is written to both maps: componentProps answers get, and mainProps is what
		// templates see.
		componentProps.put(key, object);
		mainProps.put(key, object);
	}

	/**
	 * get an object from the FormDataObject
	 */
	public Object get(String key) {
		// containsKey is used, so a key put with a null value returns null instead of falling
		// through to the form element.
		if (componentProps.containsKey(key)) {
			return componentProps.get(key);
		} else if (formElement != null) {
			return formElement.get(key);
		} else {
			return null;
		}
	}

	/**
	 * return the Map of fields, that can be used in the velocity-template
	 * @return map
	 */
	public Map getFields() {
		return mainProps;
	}

	/**
	 * This methods does the actual output-generation
	 */
	protected abstract String renderOutput(Map props);

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Re-entry guard. A template rendering this object through mainProps triggers a nested
		// toString, which returns "" instead of recursing.
		if (isRendering()) {
			return "";
		}
		rendering = true;
		try {
			return renderOutput(mainProps);
		} finally {
			rendering = false;
		}
	}

	/* (non-Javadoc)
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData#isRendering()
	 */
	public boolean isRendering() {
		return rendering;
	}
}
