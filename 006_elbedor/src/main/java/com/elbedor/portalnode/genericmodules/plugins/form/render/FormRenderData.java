package com.elbedor.portalnode.genericmodules.plugins.form.render;

import java.util.Map;

/**
 * This interface is implemented by classes, that are able to render output,
 * by having required data available and implementing a method that returns the
 * output. 
 * 
 * @see FormTemplateProcessor
 * */
public interface FormRenderData {
	/**
	 * The empty render data object indicating no output
	 */
	public final static FormRenderData EMPTY_RENDER_DATA = new ComponentRenderData("");

	/**
	 * Returns the object name of this rendering-object in velocity-templates.
	 * @return
	 */
	public String getObjectName();
	
	/**
	 * adds or overwrites a key-value-pair to this forms renderdata.
	 * @param key
	 * @param object
	 */
	public void put(String key, Object object);
	
	/**
	 * returns a specific key-value-pair
	 * @param key The key to a specific value.
	 * @return the value to the given key.
	 */
	public Object get(String key);
	
	/**
	 * Provides the data used for the velocity-template (so to say the root of the 
	 * data-tree).
	 * @return
	 */
	public Map getFields();
    
    /**
     * This method returns true while the {@link #toString()} method is called and still running.
     * @return
     */
    public boolean isRendering();
	
	/**
	 * Returns the generated output.
	 */
	public String toString();
}
