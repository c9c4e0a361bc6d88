/*
 * View of a form element's id, type, enabled and visible state; AbstractFormElementInfo returns
 * attached render data from toString.
 */
package com.elbedor.portalnode.genericmodules.plugins.form;

import com.elbedor.portalnode.genericmodules.plugins.form.render.FormRenderData;

/**
 * Interface for all Form Element Infos
 *
 */
public interface FormElementInfo {

	public void setRenderData(FormRenderData renderData);

	public String getType();

	public String getId();

	public boolean isEnabled();

	public boolean isVisible();

	public String toString();

}
