/*
 * Stand-in (not the real class): the web tools' internal Tomcat runtime, which no package registry serves. It holds
 * only what the plug-in's runtimes override.
 */
package org.eclipse.jst.server.tomcat.core.internal;

import org.eclipse.wst.server.core.model.RuntimeDelegate;

/**
 * A Tomcat runtime; subclasses pick the version handler.
 */
public class TomcatRuntime extends RuntimeDelegate {

	/**
	 * @return the version handler of this runtime
	 */
	public ITomcatVersionHandler getVersionHandler() {
		return null;
	}
}
