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
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public final class NodeConfigManager {

	/**
	 * A Map of loaded configurations.
	 * Key= ConfigURL, Value= NodeConfig
	 */
	private static Map configs = new HashMap(2);

	private NodeConfigManager() {}

	/**
	 * Check whether a given ConfigURL has already been initialized.
	 */
	public static boolean isInitialized(String url) {
		return configs.containsKey(url);
	}

	/**
	 * Loads a Portal.Node configuration from the specified configuration.
	 * URL, overwriting or adding the properties found in the second Property list passed to
	 * this method. Calling the method is equivalent to calling
	 * {@link #loadConfigurationFromURL(String, boolean, Properties) loadConfigurationFromURL(url, false, overwriteProperties)}.
	 * @param url the URL specifing where to load the configuration from.
	 * Most probably -though not necessarily- a "file:" URL.
	 * @param overwriteProperties the Properties which are going to overwrite the corresponding
	 * Properties (having the same keys) in the Property set loaded from the specified configuration URL.
	 * Can be <b>null<b>, if no overwerite should take place.
	 * @return the successfully loaded and setup Configuration object
	 * @throws InvalidSyntaxException in case that something is wrong with the passed url.
	 * @throws UnavailableException in case that something prevented the configuration from
	 * being successfully loaded from the specified configuration URL.
	 * @throws NodeException in case that the initialization fails.
	 * @see #loadConfigurationFromURL(String, boolean, Properties)
	 */
	public static NodeConfig loadConfigurationFromURL(String url, Properties overwriteProperties) throws InvalidSyntaxException,
			UnavailableException, NodeException {
		return loadConfigurationFromURL(url, false, overwriteProperties);
	}

	/**
	 * Loads a Portal.Node configuration from the specified configuration
	 * URL. Calling the method is equivalent to calling
	 * loadConfigurationFromURL(url, false, null).
	 * @param url the URL specifying where to load the configuration from.
	 * Most probably -though not necessarily- a "file:" URL.
	 * @return the successfully loaded and setup Configuration object
	 * @throws InvalidSyntaxException in case that something is wrong with the passed url.
	 * @throws UnavailableException in case that something prevented the configuration from
	 * being successfully loaded from the specified configuration URL.
	 * @throws NodeException in case that the initialization fails.
	 * @see #loadConfigurationFromURL(String, boolean)
	 */
	public static NodeConfig loadConfigurationFromURL(String url) throws InvalidSyntaxException,
			UnavailableException, NodeException {
		return loadConfigurationFromURL(url, false);
	}

	/**
	 * Loads a Portal.Node configuration from the specified configuration
	 * URL, optionally forcing the re-initializing of the configuration if it
	 * has already been loaded before. Calling the method is equivalent to calling
	 * {@link #loadConfigurationFromURL(String, boolean, Properties) loadConfigurationFromURL(url, force, null)}.
	 * @param url the URL specifying where to load the configuration from.
	 * Most probably -though not necessarily- a "file:" URL.
	 * @param force force re-initialization of this configuration, even if
	 * it has already been loaded before
	 * @return the successfully loaded and setup Configuration object
	 * @throws InvalidSyntaxException in case that something is wrong with the passed url.
	 * @throws UnavailableException in case that something prevented the configuration from
	 * being successfully loaded from the specified configuration URL.
	 * @throws NodeException in case that the initialization fails.
	 * @see #loadConfigurationFromURL(String, boolean, Properties)
	 */
	public static NodeConfig loadConfigurationFromURL(String url, boolean force)
			throws InvalidSyntaxException, UnavailableException, NodeException {
		return loadConfigurationFromURL(url, force, null);
	}

	/**
	 * Loads a Portal.Node configuration from the specified configuration
	 * URL, optionally forcing the re-initializing of the configuration if it
	 * has already been loaded before, overwriting or adding the properties found in the third
	 * Property list passed to this method to the loaded properties. Note that this does NOT save
	 * the properties back to the file specified by the URL.
	 * @param url the URL specifying where to load the configuration from.
	 * Most probably -though not necessarily- a "file:" URL.
	 * @param overwriteProperties the Properties which are going to overwrite the corresponding
	 * Properties (having the same keys) in the Property set loaded from the specified configuration URL.
	 * @param force force re-initialization of this configuration, even if
	 * it has already been loaded before
	 * @return the successfully loaded and setup Configuration object
	 * @throws InvalidSyntaxException in case that something is wrong with the passed url.
	 * @throws UnavailableException in case that something prevented the configuration from
	 * being successfully loaded from the specified configuration URL.
	 * @throws NodeException in case that the initialization fails.
	 * @see #loadConfigurationFromURL(String, boolean, Properties)
	 */
	public static NodeConfig loadConfigurationFromURL(String url, boolean force, Properties overwriteProperties)
			throws InvalidSyntaxException, UnavailableException, NodeException {

		// Without force, a cached configuration is returned as it is, and overwriteProperties is
		// ignored even when non-null.
		if (!force) {
			NodeConfig config = getConfiguration(url);
			if (config != null) {
				return config;
			}
		}

		try {
			InputStream stream = new URL(url).openStream();
			Properties props = new Properties();

			// Properties.load reads the stream as ISO 8859-1 key=value text.
			try {
				props.load(stream);
			} finally {
				stream.close();
			}

			if (overwriteProperties != null) {
				// Applied after loading so overrides win over file values. Iterating entrySet
				// copies only direct entries, not the defaults of overwriteProperties.
				for (Iterator it = overwriteProperties.entrySet().iterator(); it.hasNext();) {
					Map.Entry entry = (Map.Entry) it.next();

					props.put(entry.getKey(), entry.getValue());
				}
			}
			// Looked up again because the force path skipped the cache. The old configuration is
			// closed before the new one is built; if a later step throws, the map still holds this
			// closed instance.
			NodeConfig config = getConfiguration(url);

			if (config != null) {
				config.close();
			}
			PropertyNodeConfig nodeConfig = new PropertyNodeConfig(props, url);

			// Registered before the scheduler and renderers are set up, so getConfiguration(url)
			// already returns it even if one of those steps throws.
			loadConfiguration(url, nodeConfig);
			nodeConfig.initializePersistentScheduler(url);
			RendererFactory.initRenderers(nodeConfig.getDefaultPreferences());
			return (nodeConfig);
		} catch (MalformedURLException e) {
			// MalformedURLException is a subclass of IOException, so it must be caught first to
			// get its own exception type.
			throw (new InvalidSyntaxException("Invalid Configuration URL: {" + url + '}', e));
		} catch (IOException e) {
			throw (new UnavailableException(
					"Unable to retrieve .Node configuration from URL: {" + url + '}', e));
		}
	}

	public static NodePreferences loadPreferences(String prefURL, NodePreferences userDefaults) {
		return null;
	}

	/**
	 * Adds or replaces the entry without closing the previous one; only the force path of
	 * loadConfigurationFromURL closes it.
	 */
	public static void loadConfiguration(String url, NodeConfig config) {
		configs.put(url, config);
	}

	/**
	 * Returns null for a URL that was never registered.
	 */
	public static NodeConfig getConfiguration(String url) {
		return (NodeConfig) configs.get(url);
	}
}
