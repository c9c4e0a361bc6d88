package com.elbedor.lib.etc;

import com.elbedor.contentnode.object.Node;

import java.util.Map;

/**
 * Property preferences with .Node specific feature names and additional
 * properties from the .Node configuration.
 */
public class CNPropertyPreferences extends PropertyPreferences {


	/**
	 * Create a new CNPropertyPreferences object
	 * @param properties properties
	 * @param defaults default preferences
	 */
	public CNPropertyPreferences(Map properties,NodePreferences defaults) {
		super( properties, defaults);
       
        
        // Read after the super constructor, which has already received properties and defaults.
        String nodepath=getProperty("contentnode.nodepath");
        String tagprefix=getProperty("contentnode.tagprefix");

        // Each key is written into the caller's map only when the property is set; otherwise
        // existing entries stay as they are.
        if (nodepath!=null) {
            properties.put("filepath",nodepath);
        }

        if (tagprefix!=null) {
            properties.put("tagprefix",tagprefix);
        }
	}



	/**
	 * Every feature accessor goes through buildFeatureName, so getFeature("x") looks up
	 * contentnode.feature.x.
	 */
	@Override
	public boolean getFeature(String feature) {
		return super.getFeature(buildFeatureName(feature));
	}

	@Override
	public boolean getFeature(String feature, Node node) {
		return super.getFeature(buildFeatureName(feature), node);
	}

	@Override
	public void setFeature(String feature, boolean value) {
		super.setFeature(buildFeatureName(feature), value);
	}

	@Override
	public void unsetFeature(String feature) {
		super.unsetFeature(buildFeatureName(feature));
	}

	/**
	 * Build the complete feature name from the simple feature name by prepending
	 * the configuration property name 'contentnode.feature.'.
	 * @param featurename
	 * @return complete feature name
	 */
	protected String buildFeatureName(String featurename) {
		return "contentnode.feature." + featurename;
	}

}
