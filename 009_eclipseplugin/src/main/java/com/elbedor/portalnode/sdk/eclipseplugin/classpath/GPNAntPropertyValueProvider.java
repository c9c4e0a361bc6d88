package com.elbedor.portalnode.sdk.eclipseplugin.classpath;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.ant.core.IAntPropertyValueProvider;

/**
 * Provides properties for Ant builds.
 * 
 */
public class GPNAntPropertyValueProvider implements IAntPropertyValueProvider {

	/**
	 * Name of the property that holds the path to the location of the shared libs.
	 */
	private static final String ANT_SDK_SHAREDLIBS_PROPERTY_NAME = "com.elbedor.portalnode.sdk.sharedlibs";

	/**
	 * Name of the property that holds the path to the location of the Tomcat shared libs.
	 */
	private static final String ANT_TOMCAT_SHAREDLIBS_PROPERTY_NAME = "com.elbedor.portalnode.tomcat.sharedlibs";

	/**
	 * Name of the property that holds the path to the location of the Tomcat 6.0 shared libs.
	 */
	private static final String ANT_TOMCAT60_SHAREDLIBS_PROPERTY_NAME = "com.elbedor.portalnode.tomcat60.sharedlibs";

	/**
	 * Logger.
	 */
	private static Logger logger = Logger.getLogger(GPNAntPropertyValueProvider.class.getName());

	/**
	 * {@inheritDoc}
	 * 
	 * Provides the property values. Supported properties are
	 * <ul>
	 * <li>"com.elbedor.portalnode.sdk.sharedlibs" - returns the path to the Portal.Node shared libs</li>
	 * <li>"com.elbedor.portalnode.tomcat.sharedlibs" - returns the path to the Tomcat shared libs</li>
	 * <li>"com.elbedor.portalnode.tomcat60.sharedlibs" - returns the path to the Tomcat 6.0 shared libs</li>
	 * </ul>
	 */
	public String getAntPropertyValue(String antPropertyName) {

		// The SDK libs path is looked up from the latest build number on every call, so it always
		// follows whichever build is newest at that moment.
		if (ANT_SDK_SHAREDLIBS_PROPERTY_NAME.equals(antPropertyName)) {
			try {
				return ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsPath(
						ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber()).getAbsolutePath();
			} catch (IOException e) {
				logger.log(Level.SEVERE, "Error while getting ant property for shared libs", e);
				// After logging, a failed lookup returns null, the same as an unsupported property
				// name.
				return null;
			}
		} else if (ANT_TOMCAT_SHAREDLIBS_PROPERTY_NAME.equals(antPropertyName)) {
			// Tomcat paths are looked up by version string. A missing path gives an empty string
			// rather than null, unlike the SDK property.
			File sharedLibPath = ElbedorPortalNodeSDKEclipsePlugin.getTomcatSharedLibPath("5.5");
			if (sharedLibPath != null) {
				return sharedLibPath.getAbsolutePath();
			} else {
				return "";
			}
		} 
		else if (ANT_TOMCAT60_SHAREDLIBS_PROPERTY_NAME.equals(antPropertyName)) {
			File sharedLibPath = ElbedorPortalNodeSDKEclipsePlugin.getTomcatSharedLibPath("6.0");
			if (sharedLibPath != null) {
				return sharedLibPath.getAbsolutePath();
			} else {
				return "";
			}
		}
		// Any property name other than the three constants gives null.
		return null;
	}

}
