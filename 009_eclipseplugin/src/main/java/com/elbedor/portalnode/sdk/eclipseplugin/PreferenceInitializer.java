/*
 * Registers default values in the plugin's preference store for workspace path, import state,
 * license prompting, shared libraries, update start and two Tomcat install directories. Defaults
 * only apply where no explicit value is stored. The Tomcat defaults come from sibling folders of
 * the Eclipse install directory, or an empty string when those folders are missing.
 */
package com.elbedor.portalnode.sdk.eclipseplugin;

import java.io.File;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Class used to initialize default preference values.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer
	 * #initializeDefaultPreferences()
	 */
	public void initializeDefaultPreferences() {
		IPreferenceStore store = ElbedorPortalNodeSDKEclipsePlugin.getDefault()
				.getPreferenceStore();

		store.setDefault("workspacepath", "");
		store.setDefault("importedprojects", false);
		store.setDefault("license_key_askagain", true);
		store.setDefault("extracted_shared_libs", "");
		store.setDefault("startedWithUpdate", "");
		
		// With Eclipse installed in /opt/sdk/eclipse, the parent is /opt/sdk, so the checks below
		// look for /opt/sdk/tomcat and /opt/sdk/tomcat6.
		File installLoc = new File(Platform.getInstallLocation().getURL()
				.getFile());
		
		File tomcat55dir = new File(installLoc.getParent(), "tomcat");
		// A plain file named "tomcat" fails isDirectory and yields the empty default.
		if (tomcat55dir.exists() && tomcat55dir.isDirectory()) {
			store.setDefault("com.elbedor.sdk.tomcat55.installdir",
					tomcat55dir.getAbsolutePath());
		} else {
			store.setDefault("com.elbedor.sdk.tomcat55.installdir", "");
		}

		File tomcat60dir = new File(installLoc.getParent(), "tomcat6");
		if (tomcat60dir.exists() && tomcat60dir.isDirectory()) {
			store.setDefault("com.elbedor.sdk.tomcat60.installdir",
					tomcat60dir.getAbsolutePath());
		} else {
			store.setDefault("com.elbedor.sdk.tomcat60.installdir", "");
		}
	}

}
