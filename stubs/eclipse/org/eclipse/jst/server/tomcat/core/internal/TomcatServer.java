/*
 * Stand-in (not the real class): the web tools' internal Tomcat server delegate, which no package registry serves.
 * It holds the members the plug-in's server uses; modules are web modules taken as they come.
 */
package org.eclipse.jst.server.tomcat.core.internal;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.model.ServerDelegate;

/**
 * A Tomcat server.
 */
public class TomcatServer extends ServerDelegate {

	private TomcatConfiguration configuration = new TomcatConfiguration();

	/**
	 * @return the configuration of this server
	 */
	public TomcatConfiguration getTomcatConfiguration() throws CoreException {
		return configuration;
	}

	public IStatus canModifyModules(IModule[] add, IModule[] remove) {
		return Status.OK_STATUS;
	}

	public IModule[] getChildModules(IModule[] module) {
		return new IModule[0];
	}

	public IModule[] getRootModules(IModule module) throws CoreException {
		return new IModule[] { module };
	}

	public void modifyModules(IModule[] add, IModule[] remove, IProgressMonitor monitor) throws CoreException {
		for (int i = 0; add != null && i < add.length; i++) {
			configuration.getWebModules().add(new WebModule("/" + add[i].getName(), add[i].getId()));
		}
		for (int i = 0; remove != null && i < remove.length; i++) {
			for (int j = configuration.getWebModules().size() - 1; j >= 0; j--) {
				if (remove[i].getId().equals(((WebModule) configuration.getWebModules().get(j)).getMemento())) {
					configuration.getWebModules().remove(j);
				}
			}
		}
	}
}
