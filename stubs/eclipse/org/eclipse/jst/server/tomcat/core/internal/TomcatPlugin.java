/*
 * Stand-in (not the real class): the web tools' internal Tomcat plug-in class, which no package registry serves.
 * Only the version handler look-up the plug-in calls is here.
 */
package org.eclipse.jst.server.tomcat.core.internal;

/**
 * Hands out the version handler of a Tomcat version id.
 */
public class TomcatPlugin {

	/**
	 * Returns the handler for a Tomcat version id such as <code>org.eclipse.jst.server.tomcat.55</code>.
	 * @param id version id
	 * @return the handler, or null for no id
	 */
	public static ITomcatVersionHandler getTomcatVersionHandler(final String id) {
		if (id == null) {
			return null;
		}
		return new ITomcatVersionHandler() {
			public String getId() {
				return id;
			}
		};
	}
}
