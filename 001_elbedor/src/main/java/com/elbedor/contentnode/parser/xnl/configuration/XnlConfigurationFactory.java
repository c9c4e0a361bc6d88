package com.elbedor.contentnode.parser.xnl.configuration;

/**
 * Holds the XNL configuration.
 */
public class XnlConfigurationFactory {

	private static XnlConfiguration defaultConfiguration;

	/**
	 * Get the default XNL configuration (created at the first call)
	 * @return configuration
	 */
	public static synchronized XnlConfiguration getDefaultConfiguration() {
		if (defaultConfiguration == null) {
			defaultConfiguration = new XnlConfiguration();
		}
		return defaultConfiguration;
	}
}
