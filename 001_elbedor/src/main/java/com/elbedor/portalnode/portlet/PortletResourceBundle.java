package com.elbedor.portalnode.portlet;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.util.FileUtil;
import com.elbedor.lib.util.FileWatchDog;
import com.elbedor.portalnode.portal.PortalConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;

/**
 * This is a resource bundle which uses the constructor to load data
 * and only returns String objects.
 */
public abstract class PortletResourceBundle extends ResourceBundle {
	/**
	 * Stays null when no dictionary could be loaded. handleGetObject() then returns null for every
	 * key.
	 */
	protected Properties properties;

	/**
	 * This dictionaryFile might be != null if the dictionary file is currently read from the file system
	 * and periodically reloaded, otherwise it is null
	 */
	protected FileWatchDog dictionaryFile;

	/**
	 * Keeps a logger.
	 */
	protected static NodeLogger logger = NodeLogger.getNodeLogger(PortletResourceBundle.portletResourceBundleClass == null ? (PortletResourceBundle.portletResourceBundleClass = classForName("com.elbedor.portalnode.portlet.PortletResourceBundle")) : PortletResourceBundle.portletResourceBundleClass);

	/**
	 * Method to get an object from the bundle.
	 * @param key key of the object
	 */
	protected Object handleGetObject(String key) {
		// A watched file is re-read on every lookup. A read error sets properties to null, so
		// lookups return null until a later read succeeds.
		Properties props = properties;
		if (dictionaryFile != null) {
			try {
				props = dictionaryFile.getFileAsProperties();
			} catch (IOException e) {
				logger.error("Error while reading dictionary file {" + dictionaryFile.getWatchedFile().getAbsolutePath () + "}", e);
				props = null;
			}
			properties = props;
		}
		if (props == null) {
			return null;
		}
		return props.getProperty(key, null);
	}

	/**
	 * Create the resource bundle
	 */
	public PortletResourceBundle() {
		String fileName = getClass().getName();

		// The resource name comes from the simple class name, with underscores turned into dots.
		// Example: a.b.Texts_de_AT gives "Texts.de.AT.property".
		fileName = fileName.substring(fileName.lastIndexOf('.') + 1);
		fileName = fileName.replaceAll("_", ".");
		fileName += ".property";

		// The name has no leading slash, so it is resolved relative to the package of the concrete
		// subclass.
		URL dictionaryURL = getClass().getResource(fileName);

		if (dictionaryURL != null) {
			String protocol = dictionaryURL.getProtocol();

			// Dictionaries inside a jar are read once. Only plain files are watched for later
			// changes.
			if ("jar".equals(protocol)) {
				InputStream in = getClass().getResourceAsStream(fileName);

				if (in != null) {
					try {
						properties = FileUtil.loadProperties(in);
					} catch (Exception e) {
						logger.error("Error while reading dictionary {" + dictionaryURL.toExternalForm() + "}", e);
					}
				} else {
					logger.warn("Dictionary {" + dictionaryURL.toExternalForm() + "} not found");
				}
			} else if ("file".equals(protocol)) {
				try {
					// Spaces are escaped as %20 so the URI constructor accepts the path. The
					// interval parameter is in seconds: 5 gives 5000 ms, and a missing parameter
					// gives -1, so -1000 is passed.
					dictionaryFile = new FileWatchDog(new File(new URI(dictionaryURL.toExternalForm().replaceAll(" ", "%20"))), 1000 * ObjectTransformer.getInt(PortalConfiguration.getParameters().get("portal.dictionaries.modificationCheckInterval"), -1));
					properties = dictionaryFile.getFileAsProperties();
				} catch (Exception e) {
					logger.error("Error while reading dictionary file {" + dictionaryURL.toExternalForm() + "}", e);
				}
			} else {
				logger.error("Cannot load dictionary from URL {" + dictionaryURL.toExternalForm () + "}.");
			}
		} else {
			logger.warn("Dictionary file {" + fileName + "} not found for resource bundle " + getClass().getName());
		}
	}

	public Enumeration getKeys() {
		Properties props = properties;
		return props != null ? props.keys() : new Properties().keys();
	}

	/**
	 * Internal helper to get the class with the given name. A missing class is
	 * rethrown as NoClassDefFoundError.
	 * @param name class name
	 * @return class
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Static reference to the com.elbedor.portalnode.portlet.PortletResourceBundle class.
	 */
		static Class portletResourceBundleClass;
}
