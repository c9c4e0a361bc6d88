package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements a plugin registry, which stores all plugins in runtime.
 * The class is a singleton and can be retrieved like this: PluginRegistry.getInstance()
 * This class is threadsafe.
 */
public final class PluginRegistry {
	/**
	 * Created eagerly at class load. The private constructor prevents other instances.
	 */
	private static final PluginRegistry INSTANCE = new PluginRegistry();

	/**
	 * Every access to pluginMap is in a synchronized method, serialized on the singleton. New
	 * accesses must be synchronized the same way.
	 */
	protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

	/**
	 * The key is the id of the plugin, the value is an instance of ElbedorPlugin
	 */
	private Map pluginMap = new HashMap();

	private PluginRegistry() {}

	/**
	 * Returns the singleton PluginRegistry instance
	 * @return the singleton instance
	 */
	public static final PluginRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * Register the given plugin with the given id to the registry
	 * @param plugin a concrete plugin
	 * @param id of this plugin
	 */
	public synchronized void registerPlugin(ElbedorPlugin plugin, String id) {
		if (logger.isInfoEnabled()) {
			logger.info("Registering plugin {" + plugin + "} @ {" + id + "}");
		}

		// Registering an existing id replaces the earlier plugin after a warning, so the last
		// registration wins.
		if (pluginMap.containsKey(id)) {
			logger.warn("Plugin with id {" + id + "} is already registered! (overwriting now)");
		}

		pluginMap.put(id, plugin);
	}

	/**
	 * Removes the plugin with the given id from the registry (if there is one)
	 * @param id the id of the plugin to remove
	 */
	public synchronized void unregisterPlugin(String id) {
		if (logger.isInfoEnabled()) {
			logger.info("Unregister plugin @ {" + id + "}");
		}
		// Removing an unknown id only logs a warning and changes nothing.
		if (!pluginMap.containsKey(id)) {
			logger.warn("No plugin registered with id {" + id + "}");
		}
		pluginMap.remove(id);
	}

	/**
	 * Get the registered plugin with the given id from the registry. If there is no
	 * plugin with the given id in the registry (or there is a null stored for the given
	 * id), this method will return null.
	 * @param id the id of the plugin
	 * @return the plugin retrieved from the registry (or null if there is no
	 * plugin retrieved for the given id)
	 */
	public synchronized ElbedorPlugin getRegisteredPlugin(String id) {
		if (logger.isDebugEnabled()) {
			logger.debug("Fetching plugin with id {" + id + "}");
		}
		// A missing id is logged only at info level.
		if (logger.isInfoEnabled() && !pluginMap.containsKey(id)) {
			logger.info("Could not get registered plugin: No plugin registered with id {" + id + "}");
		}
		return (ElbedorPlugin) pluginMap.get(id);
	}
}
