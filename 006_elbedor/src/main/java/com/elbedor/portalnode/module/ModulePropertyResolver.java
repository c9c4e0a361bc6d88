package com.elbedor.portalnode.module;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.portlet.ElbedorPortlet;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;

/**
 * The ModulePropertyResolver allows the resolving of Properties from within a Module template.
 * This can be used for Modules that need an instance of a genericdatastructure class
 *
 */
public class ModulePropertyResolver implements Resolvable {
	/**
	 * Reference to Module this PropertyResolver will resolve Properties for
	 */
	ElbedorPortlet module;
	
	/**
	 * Setup the Object
	 * @param module object to find Properties for
	 */
	public ModulePropertyResolver(ElbedorPortlet module) {
		this.module=module;
	}
	
	/**
	 * Listing the property names is not supported.
	 * 
	 * @return always <code>null</code>
	 */
	public HashMap getPropertyNames() {
		return null;
	}

	/**
	 * Get the property with the given key.
	 * 
	 * @param key the name of the property
	 * @return the content, if it could be found. Otherwise, <code>null</code>
	 *         is returned.
	 */
	public Object getProperty(String key) {
		Object ret=null;

		try {
			// A RuntimeException from the module is logged and turned into null, so to template
			// callers a failing property looks the same as a missing one.
			ret = module.getProperty(key);
		} catch (RuntimeException ex) {
			NodeLogger.getLogger(this.getClass()).error("Could not resolve Property due to RuntimeException!", ex);
		}
		return ret;
	}

	/**
	 * Get the property with the given key.
	 * 
	 * A call of this method equals the call of 'getProperty'.
	 * 
	 * @param key the name of the property
	 * @return the content, if it could be found. Otherwise, <code>null</code>
	 *         is returned.
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * Does this object provides properties at all?
	 * 
	 * @return <code>true</code> iff this object can resolve properties.
	 */
	public boolean canResolve() {
		return true;
	}

}
