package com.elbedor.portalnode.module;

/**
 * Java Beans used as parameters for modules have to implement this interface
 * The renderComponent can use this information for a more generic handling of parameter
 *
 */
public interface ModuleParameter {
	/**
	 * Get the type of the objects
	 * @return String
	 */
	public String getType();

	/**
	 * get the value of the parameter Java object
	 * Will usually be a simple String or list of objects
	 * @return Object
	 */
	public Object getValue();

	/**
	 * Will be called after renderComponent.render() is called
	 * This way no unwanted references to old objects are kept
	 */
	public void destroyParameterEvent();
}
