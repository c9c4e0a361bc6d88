/*
 * A Tomcat runtime for Portal.Node whose version-specific behaviour comes from the Tomcat 5.5
 * handler.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.server;

import org.eclipse.jst.server.tomcat.core.internal.ITomcatVersionHandler;
import org.eclipse.jst.server.tomcat.core.internal.TomcatPlugin;
import org.eclipse.jst.server.tomcat.core.internal.TomcatRuntime;

/**
 * Portal.Node Runtime for Tomcat 5.5
 */
public class PortalNodeRuntime extends TomcatRuntime {

	/*
	 * @see TomcatRuntime#getVersionHandler()
	 */
	public ITomcatVersionHandler getVersionHandler() {
		// The handler is looked up by id on each call.
		return TomcatPlugin.getTomcatVersionHandler("org.eclipse.jst.server.tomcat.55");
	}

}
