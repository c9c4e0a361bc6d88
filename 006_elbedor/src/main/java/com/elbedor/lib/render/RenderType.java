package com.elbedor.lib.render;

/**
 * Settings of one rendering: whether the dependencies of XNL functions are recorded, and the root
 * object that is rendered.
 */
public class RenderType {

	/**
	 * true when the dependencies that XNL functions report are recorded
	 */
	protected boolean handleXNLDependencies;

	/**
	 * the object at the root of the rendering (page, folder, file, ...)
	 */
	protected Object renderedRootObject;

	public RenderType() {
	}

	/**
	 * Check whether the dependencies reported by XNL functions are recorded
	 * @return true if they are recorded
	 */
	public boolean doHandleXNLDependencies() {
		return handleXNLDependencies;
	}

	/**
	 * Set whether the dependencies reported by XNL functions are recorded
	 * @param handleXNLDependencies true to record them
	 */
	public void setHandleXNLDependencies(boolean handleXNLDependencies) {
		this.handleXNLDependencies = handleXNLDependencies;
	}

	/**
	 * Get the object at the root of the rendering
	 * @return rendered root object or null
	 */
	public Object getRenderedRootObject() {
		return renderedRootObject;
	}

	/**
	 * Set the object at the root of the rendering
	 * @param renderedRootObject rendered root object
	 */
	public void setRenderedRootObject(Object renderedRootObject) {
		this.renderedRootObject = renderedRootObject;
	}
}
