package com.elbedor.lib.etc;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.genericexceptions.InvalidSyntaxException;
import com.elbedor.lib.genericexceptions.UnavailableException;
import com.elbedor.lib.render.RendererFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

/**
 * Manages the .Node configurations, which are loaded from property files
 * and registered by their key (usually the configuration URL).
 */
public final class NodeConfigManager {

	private NodeConfigManager() {
	}

	/**
	 * Keyed by request system ID; loadConfigurationFromURL uses the configuration URL as that ID.
	 */
	private static Map<String, NodeConfig> configs = new HashMap<String, NodeConfig>(2);

	/**
	 * True once anything is registered under this ID, even a null config, which getConfiguration
	 * would still return as null.
	 */
	public static boolean isInitialized(String requestSystemID) {
		return configs.containsKey(requestSystemID);
	}

	/**
	 * Load the .Node configuration from the given URL. The given properties
	 * overwrite the properties loaded from this url.
	 *
	 * @param url
	 * @param properties properties overwriting the loaded ones
	 * @throws InvalidSyntaxException
	 * @throws UnavailableException
	 */
	public static NodeConfig loadConfigurationFromURL(String url, Properties properties) throws InvalidSyntaxException, UnavailableException, NodeException {
		return loadConfigurationFromURL(url, false, properties);
	}

	public static NodeConfig loadConfigurationFromURL(String url) throws InvalidSyntaxException, UnavailableException, NodeException {
		return loadConfigurationFromURL(url, false);
	}

	/**
	 * Delegates with no override properties.
	 */
	public static NodeConfig loadConfigurationFromURL(String url, boolean force) throws InvalidSyntaxException, UnavailableException, NodeException {
		return loadConfigurationFromURL(url, force, null);
	}

	/**
	 * Load the .Node configuration from the given URL. The given config
	 * properties overwrite the properties loaded from this url. <b>This will
	 * replace any pre-existing configuration with the same url!</b>
	 *
	 * If the configuration has already been loaded and the force
	 * parameter is given as false, then the existing configuration is returned.
	 *
	 * @param url
	 *            url to the configuration file
	 * @param force
	 *            true to overwrite the existing configuration
	 * @param configProperties
	 *            properties which overwrite config settings from the
	 *            configuration file
	 * @throws InvalidSyntaxException
	 * @throws UnavailableException
	 */
	public static NodeConfig loadConfigurationFromURL(String url, boolean force, Properties configProperties) throws InvalidSyntaxException, UnavailableException, NodeException {

		// check for the existence of a configuration
		if (!force) {
			// Without force, a registered config is returned as is and the file is not read again.
			NodeConfig alreadyLoaded = getConfiguration(url);

			if (alreadyLoaded != null) {
				return alreadyLoaded;
			}
		}

		// Load the configuration file
		Properties props = loadProperties(url);

		// Caller properties override file entries with the same key; null means no overrides.
		if (configProperties != null) {
			for (Entry<Object, Object> entry : configProperties.entrySet()) {
				props.put(entry.getKey(), entry.getValue());
			}
		}

		// and create the configuration of the prefs handler
		NodeConfig oldConfig = getConfiguration(url);

		// The old config is closed before its replacement is built, but stays registered until
		// loadConfiguration overwrites it below.
		if (oldConfig != null) {
			oldConfig.close();
		}
		PropertyNodeConfig newConfig = new PropertyNodeConfig(props, url);

		// Registered before the scheduler and renderers are set up, so getConfiguration already
		// returns it if either step throws.
		loadConfiguration(url, newConfig);
		newConfig.initializePersistentScheduler(url);

		// after the configuration file has been read, the renderers are
		// initialized.
		RendererFactory.initRenderers(newConfig.getDefaultPreferences());
		return newConfig;
	}

	/**
	 * Replaces any config under the same ID without closing it; closing is left to
	 * loadConfigurationFromURL.
	 */
	public static void loadConfiguration(String requestSystemID, NodeConfig config) {
		configs.put(requestSystemID, config);
	}

	public static NodeConfig getConfiguration(String requestSystemID) {
		return configs.get(requestSystemID);
	}

	/**
	 * Reload the preferences for the given configuration id. If there is
	 * no property based configuration yet, nothing is done.
	 *
	 * @param configurationId
	 * @throws InvalidSyntaxException
	 * @throws UnavailableException
	 */
	public static void reloadPreferences(String configurationId) throws InvalidSyntaxException, UnavailableException {

		// Only property-based configs are reloaded; unknown IDs and other config types are
		// ignored. The ID is read as the URL to load from.
		NodeConfig cfg = getConfiguration(configurationId);

		if (cfg instanceof PropertyNodeConfig) {
			((PropertyNodeConfig) cfg).setProperties(loadProperties(configurationId));
		}
	}

	/**
	 * Load the properties from the configuration file url
	 *
	 * @param url
	 * @return loaded properties
	 * @throws InvalidSyntaxException
	 * @throws UnavailableException
	 */
	protected static Properties loadProperties(String url) throws InvalidSyntaxException, UnavailableException {
		InputStream is = null;

		try {
			// Any scheme java.net.URL can open works, for example file: or http:.
			is = new URL(url).openStream();
			Properties prefs = new Properties();

			prefs.load(is);
			return prefs;
		} catch (MalformedURLException e) {
			// A malformed URL becomes InvalidSyntaxException, a failed read UnavailableException.
			throw new InvalidSyntaxException("Invalid Configuration URL: {" + url + "}", e);
		} catch (IOException e) {
			throw new UnavailableException("Unable to retrieve .Node configuration from URL: {" + url + "}", e);
		} finally {
			// is stays null when opening failed, so there is nothing to close.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					// can do nothing
				}
			}
		}
	}
}
