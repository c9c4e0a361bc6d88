package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.lib.resolving.Resolvable;
import com.elbedor.api.portalnode.plugin.ElbedorPluginServer;

import java.util.HashMap;

/**
 *
 * this class represents the plugin value resolver, 
 * it used to acces plugins in the templates.
 *
 */
public class ModulePluginResolver implements Resolvable {
	/** 
	 * the plugin server object
	 */
	ElbedorPluginServer module;
	
	/**
	 * create a new resolver
	 * @param module plugin server
	 */
	public ModulePluginResolver(ElbedorPluginServer module) {
		this.module = module;
	}

	/**
	 * get the property names of the resolver
	 */
	public HashMap getPropertyNames() {
		// Returns null, so callers get no list of plugin names; plugins can only be reached by
		// key.
		return null;
	}


	/**
	 * 
	 * @see com.elbedor.api.lib.resolving.Resolvable#getProperty(String)
	 */
	public Object getProperty(String key) {
		// The key is passed to the plugin server as the plugin id; module must not be null.
		return module.getPlugin(key);
	}


	/**
	* @see com.elbedor.api.lib.resolving.Resolvable#getProperty(String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}


	/**
	 * check if the resolver can resolve stuff
	 */
	public boolean canResolve() {
		return true;
	}

}
