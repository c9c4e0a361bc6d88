package com.elbedor.portalnode.sdk.eclipseplugin.classpath;

import com.elbedor.portalnode.sdk.eclipseplugin.ElbedorPortalNodeSDKEclipsePlugin;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.Path;
import org.eclipse.jdt.core.ClasspathVariableInitializer;
import org.eclipse.jdt.core.JavaCore;

/**
 * Initialize class path variable for GPN_LIBS. The variable is set to the path of the
 * shared libs of the latest build.
 */
public class GPNLibsClasspathVariableInitializer extends ClasspathVariableInitializer {

	/** Name of the GPN_LIBS classpath variable. */
	public final static String GPN_LIBS_VARIABLE_NAME = "GPN_LIBS";

	/**
	 * Logger
	 */
	private static Logger logger = Logger.getLogger(GPNLibsClasspathVariableInitializer.class
			.getName());

	/**
	 * Initializes the classpath variable GPN_LIBS with the actual path to the shared libs
	 * of the latest build.
	 */
	public void initialize(String variable) {

		// Only GPN_LIBS is handled here. Any other variable name passed in is left unset.
		if (GPN_LIBS_VARIABLE_NAME.equals(variable)) {
			try {
				JavaCore.setClasspathVariable(variable,
						new Path(ElbedorPortalNodeSDKEclipsePlugin.getSharedLibsPath(
								ElbedorPortalNodeSDKEclipsePlugin.getLatestBuildNumber()).getAbsolutePath()),
						null);
			} catch (Exception e) {
				// Every exception is logged and swallowed, including runtime failures while
				// resolving the latest build. Initialization then goes on with the variable unset.
				logger.log(Level.SEVERE, new StringBuffer("Error while initializing classpath variable {").append(variable).append(
						"}").toString(), e);
			}
		}

	}

}
