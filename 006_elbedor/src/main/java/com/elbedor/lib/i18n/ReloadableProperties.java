package com.elbedor.lib.i18n;

import java.io.IOException;
import java.util.Properties;

import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.FileWatchDog;

/**
 * Properties read from a watched file, read again when the file changes. Keys it does not hold are
 * looked up in the defaults.
 */
public class ReloadableProperties extends Properties {

	private static final long serialVersionUID = 1L;

	private static NodeLogger logger = NodeLogger.getNodeLogger(ReloadableProperties.class);

	private transient FileWatchDog watchDog;

	/**
	 * Create properties read from the watched file
	 * @param watchDog watchdog of the file
	 */
	public ReloadableProperties(FileWatchDog watchDog) {
		this(watchDog, null);
	}

	/**
	 * Create properties read from the watched file
	 * @param watchDog watchdog of the file
	 * @param defaults properties looked up for keys the file does not hold (may be null)
	 */
	public ReloadableProperties(FileWatchDog watchDog, Properties defaults) {
		super(defaults);
		this.watchDog = watchDog;
	}

	public String getProperty(String key) {
		String value = null;
		try {
			value = watchDog.getFileAsProperties(new Properties()).getProperty(key);
		} catch (IOException e) {
			logger.error("Error while reading {" + watchDog.getWatchedFile().getAbsolutePath() + "}", e);
		}
		return value != null ? value : (defaults != null ? defaults.getProperty(key) : null);
	}
}
