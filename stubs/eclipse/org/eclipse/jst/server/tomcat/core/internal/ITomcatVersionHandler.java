/*
 * Stand-in (not the real class): the web tools' internal Tomcat version handler interface, which no package registry
 * serves. The plug-in only names the type.
 */
package org.eclipse.jst.server.tomcat.core.internal;

/**
 * Version-specific behaviour of a Tomcat installation.
 */
public interface ITomcatVersionHandler {

	/**
	 * @return the id of the Tomcat version this handler serves
	 */
	String getId();
}
