package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * An abstract base class for FormElementInfo implementations.
 * Form element infos are the publicly accessible object versions
 * of form elements.
 */
public abstract class AbstractFormElementInfo implements FormElementInfo {

	/**
	 * Id of the element
	 */
	private String id;

	/**
	 * Render data of that element
	 */
	private FormRenderData renderData;
   
	/**
	 * Wether that component is enabled
	 */
	private boolean enabled;

	/**
	 * Wether that component is visible
	 */
	private boolean visible;

	/**
	 * Create a new info for a given form element.
	 * @param element element to create that info for
	 */
	protected AbstractFormElementInfo(FormElement element) {
		// Id, enabled and visible are a snapshot taken at construction. Later changes to the
		// element are not reflected in this info.
		this.id = element.getId();
		this.enabled = element.isEnabled();
		this.visible = element.isVisible();
		this.renderData = null;
	}

	/**
	 * Set the render data for that element.
	 * @param renderData
	 */
	public void setRenderData(FormRenderData renderData) {
		this.renderData = renderData;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo#getId()
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo#isEnabled()
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * @see com.elbedor.portalnode.genericmodules.plugins.form.FormElementInfo#isVisible()
	 */
	public boolean isVisible() {
		return this.visible;
	}
   
	/**
	 * Get a string representation of the element.
	 * @return string representation of the element
	 */
	public String toString() {
		// Returns an empty string until render data is set, and while that render data reports it
		// is still rendering.
		if (this.renderData == null) {
			return "";
		} else {
			if (this.renderData.isRendering()) {
				return "";
			} else {
				return this.renderData.toString();
			}
		}
	}
}
