package com.elbedor.contentnode.runtime;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.etc.NodeConfig;
import com.elbedor.lib.etc.NodeConfigManager;
import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.util.Properties;

/**
 * The runtime configuration of the content-management side: the node configuration (properties) file
 * <code>contentnode.properties</code> in the configuration path (system property
 * <code>com.elbedor.portalnode.confpath</code>), loaded as {@link NodeConfig} through
 * {@link NodeConfigManager#loadConfigurationFromURL(String)} with the file's URL as configuration key.
 */
public class NodeConfigRuntimeConfiguration {

	/**
	 * path of the configuration file
	 */
	public final static String PROPERTIES_PATH = "${com.elbedor.portalnode.confpath}/contentnode.properties";

	private static NodeLogger logger = NodeLogger.getNodeLogger(NodeConfigRuntimeConfiguration.class);

	private static NodeConfigRuntimeConfiguration defaultConfiguration;

	/**
	 * URL of the configuration file (the key of the node configuration)
	 */
	private String configKey;

	/**
	 * the properties of the configuration file
	 */
	private Properties configurationProperties = new Properties();

	/**
	 * Create the runtime configuration of the given file
	 * @param file configuration file
	 */
	protected NodeConfigRuntimeConfiguration(File file) {
		try {
			configKey = file.getAbsoluteFile().toURI().toURL().toString();
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Invalid configuration file {" + file + "}", e);
		}
		loadProperties();
	}

	/**
	 * Get the runtime configuration (of the configuration path)
	 * @return runtime configuration
	 */
	public static synchronized NodeConfigRuntimeConfiguration getDefault() {
		if (defaultConfiguration == null) {
			defaultConfiguration = new NodeConfigRuntimeConfiguration(new File(StringUtils.resolveSystemProperties(PROPERTIES_PATH)));
		}
		return defaultConfiguration;
	}

	/**
	 * Read the properties of the configuration file
	 */
	protected void loadProperties() {
		Properties props = new Properties();
		InputStream in = null;

		try {
			in = new FileInputStream(new File(URI.create(configKey)));
			props.load(in);
		} catch (IOException e) {
			logger.error("Error while reading the node configuration {" + configKey + "}", e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {}
			}
		}
		configurationProperties = props;
	}

	/**
	 * Get the key of the node configuration
	 * @return configuration key (URL of the configuration file)
	 */
	public String getConfigKey() {
		return configKey;
	}

	/**
	 * Get the properties of the configuration file
	 * @return properties
	 */
	public Properties getConfigurationProperties() {
		return configurationProperties;
	}

	/**
	 * Get the node configuration, loading it at the first call
	 * @return node configuration
	 * @throws IllegalStateException when the configuration cannot be loaded
	 */
	public synchronized NodeConfig getNodeConfig() {
		NodeConfig config = NodeConfigManager.getConfiguration(configKey);

		if (config == null) {
			try {
				config = NodeConfigManager.loadConfigurationFromURL(configKey);
			} catch (Exception e) {
				throw new IllegalStateException("Error while loading the node configuration {" + configKey + "}", e);
			}
		}
		return config;
	}

	/**
	 * Read the configuration file again and reload the node configuration from it
	 * @throws NodeException when the configuration cannot be loaded
	 */
	public synchronized void reloadConfiguration() throws NodeException {
		loadProperties();
		try {
			NodeConfigManager.loadConfigurationFromURL(configKey, true);
		} catch (NodeException e) {
			throw e;
		} catch (Exception e) {
			throw new NodeException("Error while reloading the node configuration {" + configKey + "}", e);
		}
	}
}
