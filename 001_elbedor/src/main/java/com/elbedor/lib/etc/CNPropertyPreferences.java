package com.elbedor.lib.etc;

import java.util.Map;

/**
 * This is a contentnode specific version of PropertyPreferences.
 * It adds the prefix "contentnode.feature." to the feature names before getting them.
 *  
 */
public class CNPropertyPreferences extends PropertyPreferences {

	/**
	 * Create an instance of the property preferences.
	 * The values of "contentnode.nodepath" and "contentnode.tagprefix" are copied
	 * into the given properties as "filepath" and "tagprefix".
	 * 
	 * @param properties original properties
	 * @param defaults default preferences
	 */
	public CNPropertyPreferences(Map properties, NodePreferences defaults) {
		super(properties, defaults);
		// Both values are read after super() so they come from the parent's lookup, including its
		// defaults.
		String nodepath = getProperty("contentnode.nodepath");
		String tagprefix = getProperty("contentnode.tagprefix");

		if (nodepath != null) {
			// Writes into the caller's map, not a copy; when the source key is missing, any
			// existing "filepath" entry is left as it is.
			properties.put("filepath", nodepath);
		}
        
		if (tagprefix != null) {
			properties.put("tagprefix", tagprefix);
		}
	}
    
    /**
     * Get a feature.
     *
     * @param name Application specific identifier of the feature.
     * @return <b>true</b>, when the feature is enabled; <b>false</b>, when the feature is
     *         disabled.
     */
    public boolean getFeature(String name) {
        // For example, getFeature("x") reads the feature "contentnode.feature.x".
        return (super.getFeature("contentnode.feature."+ name));
    }
}
