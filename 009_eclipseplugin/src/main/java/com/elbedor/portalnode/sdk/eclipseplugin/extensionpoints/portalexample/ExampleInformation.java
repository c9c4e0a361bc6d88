/*
 * Builds an in-memory description of one example contribution from an extension configuration
 * element. The constructor reads the label and id, compiles the bundle file pattern, then sorts
 * each child element by name into bundle file, web project or server lists, wrapping each child in
 * its matching information class. The getters return the stored values and lists as they are.
 */
package com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Class containing information about an example.
 */
public class ExampleInformation {

	/** Logger. */
	private static Logger logger = Logger.getLogger(ExampleInformation.class.getName());

	/** Holds the label of the example. */
	protected static final String ATTR_LABEL = "label";

	/** ID of the example. */
	protected static final String ATTR_ID = "id";

	/** Bundle file pattern attribute */
	protected static final String ATTR_BUNDLEFILEPATTERN = "bundlefilepattern";
	
	/**
	 * Names compared with each child's getName() in the constructor, which logs and skips children
	 * with any other name.
	 */
	protected static final String ELEMENT_BUNDLEFILE = "bundlefile";
	protected static final String ELEMENT_WEBPROJECT = "webproject";
	protected static final String ELEMENT_SERVER = "server";
	
	/**
	 * Raw lists holding BundlefileInformation, WebProjectInformation and ServerConfigInformation
	 * objects, in the order the children appear.
	 */
	private List bundlefiles;
	private List webprojects;
	private List servers;

	private String label;
	private String id;
	
	private Pattern bundlefilePattern;
	
	
	/**
	 * @return {@link #webprojects}
	 */
	public List getWebProjects() {
		return this.webprojects;
	}
	
	public List getServers() {
		return this.servers;
	}
	
	/**
	 * @return the label
	 */
	public String getLabel() {
		return this.label;
	}
	
	/**
	 * @return {@link #id}
	 */
	public String getId() {
		return id;
	}
	/**
	 * @return {@link #bundlefilePattern}
	 */
	public Pattern getBundlefilePattern() {
		return bundlefilePattern;
	}
	public ExampleInformation(IConfigurationElement element) {
		this.label = element.getAttribute(ATTR_LABEL);
		this.id = element.getAttribute(ATTR_ID);
		// Pattern.compile throws if the attribute is missing or is not valid regex syntax, so the
		// whole object then fails to construct.
		this.bundlefilePattern = Pattern.compile(element.getAttribute(ATTR_BUNDLEFILEPATTERN));
		this.bundlefiles = new ArrayList();
		this.webprojects = new ArrayList();
		this.servers = new ArrayList();
		
		IConfigurationElement[] configElements = element.getChildren();
		// An unknown child name only logs, so the loop still reads the remaining children.
		// Exceptions from the nested constructors propagate, such as a NumberFormatException from
		// a server port that is not numeric.
		for (int i = 0; i < configElements.length; i++) {
			String name = configElements[i].getName();
			if (ELEMENT_BUNDLEFILE.equals(name)) {
				this.bundlefiles.add(new BundlefileInformation(configElements[i]));
			} else if (ELEMENT_WEBPROJECT.equals(name)) {
				this.webprojects.add(new WebProjectInformation(configElements[i]));
			}	else if (ELEMENT_SERVER.equals(name)) {
				this.servers.add(new ServerConfigInformation(configElements[i]));
			} else {
				logger.severe(new StringBuffer("unknown extension config element {").append(name).append("}").toString());
			}
		}
	}
}
