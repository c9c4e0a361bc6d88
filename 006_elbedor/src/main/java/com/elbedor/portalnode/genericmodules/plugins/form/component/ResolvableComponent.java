package com.elbedor.portalnode.genericmodules.plugins.form.component;

import com.elbedor.portalnode.genericmodules.plugins.form.FormElement;

/**
 * Interface for FormComponents, which can resolve other form elements by name.
 */
public interface ResolvableComponent {

	/**
	 * Get the component element by name. This should have happened normally by
	 * resolveComponent.
     *
     * @param name name of the component
	 */
	public FormElement getComponent(String name);

	/**
	 * Resolve the component given by the name.
     *
     * @param name name of the component
	 */
	public FormElement resolveComponent(String name);
}
