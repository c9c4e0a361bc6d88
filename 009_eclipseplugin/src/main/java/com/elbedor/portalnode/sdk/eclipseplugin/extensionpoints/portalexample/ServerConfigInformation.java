package com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Data class containing all relevant information for a serever configuration.
 */
public class ServerConfigInformation {

	/** Name of the name attribute */
	protected static final String ATTR_NAME = "name";

	/** Name of the porthttp attribute */
	protected static final String ATTR_PORT_HTTP = "porthttp";

	/** Name of the portajp attribute */
	protected static final String ATTR_PORT_AJP = "portajp";

	/** Name of the portadmin attribute */
	protected static final String ATTR_PORT_ADMIN = "portadmin";

	/** Name of the genticsconfpath attribute */
	protected static final String ATTR_ELBEDOR_CONF_PATH = "genticsconfpath";

	/** Name of the sharedlibpath attribute */
	protected static final String ATTR_SHAREDLIB_PATH = "sharedlibpath";

	protected static final String ELEMENT_DEPLOYMODULE = "deploymodule";

	protected static final String ELEMENT_DEPLOYMODULE_ATTR_NAME = "name";

	private String name;

	private int httpPort;

	private int ajpPort;

	private int adminPort;

	/**
	 * Raw map from port label to the port number as a decimal string.
	 */
	private Map serverPorts;

	private String[] deployModuleNames;

	private String elbedorConfPath;

	private String sharedlibPath;

	/**
	 * Create a new instance
	 */
	public ServerConfigInformation(IConfigurationElement element) {
		this.name = element.getAttribute(ATTR_NAME);
		// Port attributes must be decimal integers. A missing or non-numeric value makes parseInt
		// throw NumberFormatException, and construction fails.
		this.httpPort = Integer.parseInt(element.getAttribute(ATTR_PORT_HTTP));
		this.ajpPort = Integer.parseInt(element.getAttribute(ATTR_PORT_AJP));
		this.adminPort = Integer.parseInt(element.getAttribute(ATTR_PORT_ADMIN));
		this.elbedorConfPath = element.getAttribute(ATTR_ELBEDOR_CONF_PATH);
		this.sharedlibPath = element.getAttribute(ATTR_SHAREDLIB_PATH);

		// There is one name per deploymodule child, in declaration order. With no children the
		// array is empty, not null.
		IConfigurationElement[] deployModuleElements = element.getChildren(ELEMENT_DEPLOYMODULE);
		this.deployModuleNames = new String[deployModuleElements.length];
		for (int i = 0; i < deployModuleElements.length; i++) {
			this.deployModuleNames[i] = deployModuleElements[i].getAttribute(ELEMENT_DEPLOYMODULE_ATTR_NAME);
		}

		// create server ports map
		this.serverPorts = new HashMap();
		// Keys are display labels. For example, porthttp "8080" maps "HTTP/1.1" to "8080". HashMap
		// gives no iteration order, so callers must not rely on the order of the three entries.
		this.serverPorts.put("Tomcat admin port", Integer.toString(this.adminPort));
		this.serverPorts.put("HTTP/1.1", Integer.toString(this.httpPort));
		this.serverPorts.put("AJP/1.3", Integer.toString(this.ajpPort));
	}

	/**
	 * @return {@link #serverPorts}
	 */
	public Map getServerPorts() {
		return this.serverPorts;
	}

	/**
	 * @return {@link #name}
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return {@link #httpPort}
	 */
	public int getHttpPort() {
		return this.httpPort;
	}

	/**
	 * @return {@link #adminPort}
	 */
	public int getAdminPort() {
		return this.adminPort;
	}

	/**
	 * @return {@link #ajpPort}
	 */
	public int getAjpPort() {
		return this.ajpPort;
	}

	/**
	 * @return {@link #deployModuleNames}
	 */
	public String[] getDeployModuleNames() {
		return this.deployModuleNames;
	}
	
	public String getElbedorConfPath() {
		return this.elbedorConfPath;
	}
	
	public String getSharedlibPath() {
		return this.sharedlibPath;
	}
}
