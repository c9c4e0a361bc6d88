/*
 * Stand-in (not the real class): the web tools' internal Tomcat server behaviour, which no package registry serves.
 * It holds the members the plug-in's behaviour uses: the runtime base folder is the runtime's install location and
 * modules deploy to its webapps folder.
 */
package org.eclipse.jst.server.tomcat.core.internal;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.model.ServerBehaviourDelegate;

/**
 * Publishes to and starts a Tomcat server.
 */
public class TomcatServerBehaviour extends ServerBehaviourDelegate {

	private TomcatConfiguration configuration = new TomcatConfiguration();

	/**
	 * @return the configuration of the server
	 */
	public TomcatConfiguration getTomcatConfiguration() throws CoreException {
		TomcatServer server = (TomcatServer) getServer().loadAdapter(TomcatServer.class, null);
		return server != null ? server.getTomcatConfiguration() : configuration;
	}

	/**
	 * @return the folder the server runs from
	 */
	public IPath getRuntimeBaseDirectory() {
		return getServer().getRuntime().getLocation();
	}

	/**
	 * @param module a web module
	 * @return the folder the module is deployed to
	 */
	public IPath getModuleDeployDirectory(IModule module) {
		return getRuntimeBaseDirectory().append("webapps").append(module.getName());
	}

	/**
	 * @return the VM arguments the server is started with
	 */
	protected String[] getRuntimeVMArguments() {
		return new String[0];
	}

	public void stop(boolean force) {
		setServerState(org.eclipse.wst.server.core.IServer.STATE_STOPPED);
	}
}
