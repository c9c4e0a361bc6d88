/*
 * Stand-in (not the real class): the web tools' internal Tomcat server delegate, which no package registry serves.
 * It holds the members the plug-in's server uses; modules are web modules taken as they come, and the configuration
 * saved is a plain server.xml, whose ports are the server's ports.
 */
package org.eclipse.jst.server.tomcat.core.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.ServerPort;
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

	/**
	 * Writes the server's server.xml into its configuration folder, unless it is there.
	 */
	public void saveConfiguration(IProgressMonitor monitor) throws CoreException {
		super.saveConfiguration(monitor);
		IFolder folder = getServer().getServerConfiguration();
		if (!folder.exists()) {
			folder.create(true, true, monitor);
		}
		IFile serverXml = folder.getFile("server.xml");
		if (!serverXml.exists()) {
			String xml = "<Server port=\"8005\" shutdown=\"SHUTDOWN\">\n\t<Service name=\"Catalina\">\n"
					+ "\t\t<Connector port=\"8080\" protocol=\"HTTP/1.1\" />\n\t\t<Connector port=\"8009\" protocol=\"AJP/1.3\" />\n"
					+ "\t\t<Engine name=\"Catalina\" defaultHost=\"localhost\">\n\t\t\t<Host name=\"localhost\" appBase=\"webapps\" />\n"
					+ "\t\t</Engine>\n\t</Service>\n</Server>\n";
			serverXml.create(new ByteArrayInputStream(xml.getBytes()), true, monitor);
		}
	}

	/**
	 * @return the admin port of the Server element and the port of each Connector in server.xml
	 */
	public ServerPort[] getServerPorts() {
		List ports = new ArrayList();
		try {
			IFile serverXml = getServer().getServerConfiguration().getFile("server.xml");
			if (serverXml.exists()) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				InputStream in = serverXml.getContents(true);
				for (int b; (b = in.read()) != -1;) {
					out.write(b);
				}
				in.close();
				Matcher tags = Pattern.compile("<(Server|Connector)\\s[^>]*").matcher(out.toString("UTF-8"));
				while (tags.find()) {
					Matcher port = Pattern.compile("port=\"(\\d+)\"").matcher(tags.group());
					Matcher protocol = Pattern.compile("protocol=\"([^\"]*)\"").matcher(tags.group());
					if (port.find()) {
						String name = "Server".equals(tags.group(1)) ? "Tomcat admin port" : protocol.find() ? protocol.group(1) : "HTTP/1.1";
						ports.add(new ServerPort(String.valueOf(ports.size()), name, Integer.parseInt(port.group(1)), name.startsWith("AJP") ? "AJP" : "HTTP"));
					}
				}
			}
		} catch (Exception e) {
			// no configuration, no ports
		}
		return (ServerPort[]) ports.toArray(new ServerPort[ports.size()]);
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
