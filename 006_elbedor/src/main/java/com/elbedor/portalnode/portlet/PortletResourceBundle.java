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
 * Portlet resource bundle class.
 * The strings are loaded from a dictionary file named after the bundle class.
 */
public abstract class PortletResourceBundle extends ResourceBundle {
    
    /**
     * Null when no dictionary was found or the last read failed. Lookups then return null.
     */
    protected Properties properties;
    
    // watch file, that will check the dictionary for modifications at intervals
    protected FileWatchDog dictionaryFile;
    
    protected static NodeLogger logger = NodeLogger.getNodeLogger(PortletResourceBundle.class);
    
    /**
     * Handle a request to an object in the properties (read: get the object from the properties and return it)
     * @see java.util.ResourceBundle#handleGetObject(java.lang.String)
     */
    protected Object handleGetObject(String key) {
        // When the file is watched, every lookup rereads it through the watchdog, so edits take
        // effect without a restart.
        Properties props = properties;
        if (dictionaryFile != null) {
            // read again
            try {
                props = dictionaryFile.getFileAsProperties();
            } catch (IOException e) {
                // Clearing the properties makes a failed read answer null for every key until a
                // later read succeeds, instead of serving the previous contents.
                logger.error("Error while reading dictionary file {" + dictionaryFile.getWatchedFile().getAbsolutePath() + "}", e);
                // reset properties
                props = null;
            }
            properties = props;
        }
        
        if (props == null) {
            return null;
        }
        
        // A null result lets ResourceBundle fall through to its parent bundle. Failing that, it
        // throws MissingResourceException.
        return props.getProperty(key, null);
    }

    /**
     * Example: class a.b.Texts_de_AT looks up "Texts.de.AT.property" relative to the package of
     * the class.
     */
    public PortletResourceBundle() {
        // the dictionary name equals the class name
        String dictionaryName = getClass().getName();
        
        // remove the package name
        dictionaryName = dictionaryName.substring(dictionaryName.lastIndexOf('.') + 1);
        
        // build property file name
        dictionaryName = dictionaryName.replaceAll("_", ".") + ".property";
        
        // load properties
        URL dictionaryURL = getClass().getResource(dictionaryName);
        if (dictionaryURL != null) {
        	String protocol = dictionaryURL.getProtocol();

        	// Resources inside a jar cannot be watched, so they are loaded once and never
        	// reloaded.
        	if ("jar".equals(protocol)) {
        		// dictionary in a jar file
        		// cannot watch files, that are virtual
                InputStream dictStream = getClass().getResourceAsStream(dictionaryName);
                
                if (dictStream != null) {
	                try {
                        properties = FileUtil.loadProperties(dictStream);
                    } catch (Exception e) {
                        logger.error("Error while reading dictionary {" + dictionaryURL.toExternalForm() + "}", e);
                    }
                } else {
                    logger.warn("Dictionary {" + dictionaryURL.toExternalForm() + "} not found");
                }
                
        	} else if ("file".equals(protocol)) {
        		// normal file
                try {
                	// watch this file
                    dictionaryFile = new FileWatchDog(new File(new URI(dictionaryURL.toExternalForm().replaceAll(" ", "%20"))),
                    		ObjectTransformer.getInt(PortalConfiguration.getParameters().get("portal.dictionaries.modificationCheckInterval"), -1) * 1000);
                    
                    // The watchdog interval is portal.dictionaries.modificationCheckInterval times
                    // 1000. For example, 30 gives 30000, and an unset value gives -1000. Spaces in
                    // the URL are encoded as %20 so the URI parses.
                    properties = dictionaryFile.getFileAsProperties();
                } catch (Exception e) {
                    logger.error("Error while reading dictionary file {" + dictionaryURL.toExternalForm() + "}", e);
                }
            }
            else {
                // Other protocols get neither properties nor a watchdog.
                logger.error("Cannot load dictionary from URL {" + dictionaryURL.toExternalForm() + "}.");
            }
        } else {
            logger.warn("Dictionary file {" + dictionaryName + "} not found for resource bundle " + getClass().getName());
        }
    }
    
    /**
     * @see java.util.ResourceBundle#getKeys()
     */
    public Enumeration getKeys() {
        // Unlike handleGetObject, this does not reread the file, so the keys reflect the last
        // read.
        Properties props = properties;
        return props != null ? props.keys() : new Properties().keys();
    }
}
