package com.elbedor.portalnode.module.plugin;

import com.elbedor.api.portalnode.plugin.ElbedorPlugin;
import com.elbedor.lib.log.NodeLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementation of the registry for {@link ElbedorPlugin}s. The registry is a
 * static singleton and can be used to register/unregister and retrieve
 * {@link ElbedorPlugin} instances by their id.
 * 
 * @see ElbedorPlugin
 */
public final class PluginRegistry {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    protected NodeLogger logger = NodeLogger.getNodeLogger(getClass());

    /**
     * Map containing all the registered plugins (keys are the plugin ids)
     */
    private Map pluginMap = new HashMap();

    /**
     * Create a new (private) instance of the plugin registry.
     */
    private PluginRegistry() {

    }

    /**
     * Get the singleton instance of the plugin registry.
     * 
     * @return singleton instance
     */
    public static final PluginRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Register a plugin. If a plugin is already registered with the given id,
     * it will be replaced and a warning is logged.
     * 
     * @param plugin
     *            plugin to be registered
     * @param id
     *            id of the plugin
     */
    public synchronized void registerPlugin(ElbedorPlugin plugin, String id) {
        // All access to pluginMap goes through synchronized methods of the single instance, so the
        // plain HashMap is never used concurrently.
        if (logger.isInfoEnabled()) {
            logger.info("Registering plugin {" + plugin + "} @ {" + id + "}");
        }
        // Duplicate ids are accepted: after the warning the later plugin replaces the earlier one.
        if (pluginMap.containsKey(id)) {
            logger.warn("Plugin with id {" + id + "} is already registered! (overwriting now)");
        }

        pluginMap.put(id, plugin);
    }

    /**
     * Unregister the plugin with the given id.
     * 
     * @param id
     *            id of the plugin
     */
    public synchronized void unregisterPlugin(String id) {
        if (logger.isInfoEnabled()) {
            logger.info("Unregister plugin @ {" + id + "}");
        }
        // Unregistering an unknown id only warns; removing a missing key changes nothing.
        if (!pluginMap.containsKey(id)) {
            logger.warn("No plugin registered with id {" + id + "}");
        }
        pluginMap.remove(id);
    }

    /**
     * Get the plugin with the given id or null, if the plugin was not found.
     * 
     * @param id
     *            id of the plugin.
     * @return plugin instance if found - null otherwise.
     */
    public synchronized ElbedorPlugin getRegisteredPlugin(String id) {
        if (logger.isDebugEnabled()) {
            logger.debug("Fetching plugin with id {" + id + "}");
        }
        // A miss is only logged, and only at info level; the method then returns null.
        if (logger.isInfoEnabled() && !pluginMap.containsKey(id)) {
            logger.info("Could not get registered plugin: No plugin registered with id {" + id + "}");
        }
        return (ElbedorPlugin) pluginMap.get(id);
    }

}
