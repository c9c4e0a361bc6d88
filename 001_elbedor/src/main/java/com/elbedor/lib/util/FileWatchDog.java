package com.elbedor.lib.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Watches a file and reads it again as properties when it was modified. With a positive check
 * interval (ms), the modification time is checked at most once per interval, else on every access.
 */
public class FileWatchDog {

	private File watchedFile;

	private long checkInterval;

	private long lastCheck = 0;

	private long lastModified = -1;

	private Properties properties;

	public FileWatchDog(File file) {
		this(file, -1);
	}

	/**
	 * Create a watchdog
	 * @param file watched file
	 * @param checkInterval minimum time between two checks in ms, 0 or negative to check every time
	 */
	public FileWatchDog(File file, long checkInterval) {
		this.watchedFile = file;
		this.checkInterval = checkInterval;
	}

	public File getWatchedFile() {
		return watchedFile;
	}

	/**
	 * Get the contents of the file as properties, read again when it was modified
	 * @return properties (empty when the file does not exist)
	 * @throws IOException
	 */
	public Properties getFileAsProperties() throws IOException {
		return getFileAsProperties(new Properties());
	}

	/**
	 * Get the contents of the file as properties, read again when it was modified
	 * @param defaults returned while the file does not exist
	 * @return properties
	 * @throws IOException
	 */
	public synchronized Properties getFileAsProperties(Properties defaults) throws IOException {
		long now = System.currentTimeMillis();
		if (properties == null || checkInterval <= 0 || now - lastCheck >= checkInterval) {
			lastCheck = now;
			if (!watchedFile.exists()) {
				properties = null;
				lastModified = -1;
			} else if (properties == null || watchedFile.lastModified() != lastModified) {
				long modified = watchedFile.lastModified();
				Properties loaded = new Properties();
				InputStream in = new FileInputStream(watchedFile);
				try {
					loaded.load(in);
				} finally {
					in.close();
				}
				properties = loaded;
				lastModified = modified;
			}
		}
		return properties != null ? properties : defaults;
	}
}
