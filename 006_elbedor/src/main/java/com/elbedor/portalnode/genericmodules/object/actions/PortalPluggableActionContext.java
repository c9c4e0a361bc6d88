package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.portalnode.genericmodules.object.generator.View;
import com.elbedor.portalnode.genericmodules.plugins.form.component.FormComponent;

/**
 * Specific type of pluggable action context for usage in combination with
 * form plugin.
 */
public interface PortalPluggableActionContext extends PluggableActionContext {

	/**
	 * Returns the view, for which the action was called.
	 * @return view
	 */
	public View getView();

	/**
	 * Returns the component which actually triggered the action.
	 * @return component
	 */
	public FormComponent getComponent();
}
