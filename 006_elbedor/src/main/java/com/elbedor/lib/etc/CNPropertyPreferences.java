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
	 * @param p properties
	 * @param prefs default preferences
	 */
	public CNPropertyPreferences(Map p,NodePreferences prefs) {
		super( p, prefs);
       
        
        // Read after the super constructor, which has already received p and prefs.
        String nodepath=getProperty("contentnode.nodepath");
        String tagprefix=getProperty("contentnode.tagprefix");

        // Each key is written into the caller's map p only when the property is set; otherwise
        // existing entries stay as they are.
        if (nodepath!=null) {
            p.put("filepath",nodepath);
        }

        if (tagprefix!=null) {
            p.put("tagprefix",tagprefix);
        }
	}



	/**
	 * Every feature accessor goes through buildFeatureName, so getFeature("x") looks up
	 * contentnode.feature.x.
	 */
	@Override
	public boolean getFeature(String s) {
		return super.getFeature(buildFeatureName(s));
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
