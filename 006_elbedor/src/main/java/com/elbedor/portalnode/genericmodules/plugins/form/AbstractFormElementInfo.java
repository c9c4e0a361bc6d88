/*
 * Holds a snapshot of a form element taken once in the constructor: its id and its enabled and
 * visible state. Later changes to the element do not show here. toString returns the output of
 * render data attached later through setRenderData.
 */
package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * Abstract Form Element Info class
 * 
 */
public abstract class AbstractFormElementInfo implements FormElementInfo {

	private String id;

	private FormRenderData renderData;

	private boolean enabled;

	private boolean visible;

	protected AbstractFormElementInfo(FormElement element) {
		id = element.getId();
		enabled = element.isEnabled();
		visible = element.isVisible();
		renderData = null;
	}

	public void setRenderData(FormRenderData renderData) {
		this.renderData = renderData;
	}

	public String getId() {
		return id;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isVisible() {
		return visible;
	}

	public String toString() {
		if (renderData == null) {
			return "";
		} else if (renderData.isRendering()) {
			return "";
		} else {
			return renderData.toString();
		}
	}
}
