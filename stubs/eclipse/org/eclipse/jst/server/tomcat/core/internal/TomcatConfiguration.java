/*
 * Stand-in (not the real class): the web tools' internal Tomcat configuration, which no package registry serves.
 * It keeps the web module list the plug-in reads.
 */
package org.eclipse.jst.server.tomcat.core.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The configuration of a Tomcat server: its web modules.
 */
public class TomcatConfiguration {

	private List webModules = new ArrayList();

	/**
	 * @return the web modules (a List of {@link WebModule})
	 */
	public List getWebModules() {
		return webModules;
	}
}
