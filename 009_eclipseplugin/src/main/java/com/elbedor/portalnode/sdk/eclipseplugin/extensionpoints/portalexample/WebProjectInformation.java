package com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Data class containing information about a web project.
 */
public class WebProjectInformation {

	/** Web module name. */
	protected static final String ATTR_NAME = "name";

	/** Jar file name. */
	protected static final String ATTR_JARFILE = "jarfile";

	/** Web module source path. */
	protected static final String ATTR_SOURCEPATH = "sourcepath";

	/** Context root for the web module deployment. */
	protected static final String ATTR_CONTEXT_ROOT = "contextroot";

	/** Java Web Module facet version. */
	protected static final String ATTR_JAVA_FACET_VERSION = "javafacetversion";

	private String name;
	private String jarfile;
	private String sourcePath;
	private String contextRoot;
	private String javaFacetVersion;

	/**
	 * Create a new instance
	 * @param contextRoot context root of the project
	 * @param javaFacetVersion java facet version
	 */
	public WebProjectInformation(String contextRoot, String javaFacetVersion) {
		// This constructor sets only the context root and facet version. name, jarfile and
		// sourcePath stay null.
		this.contextRoot = contextRoot;
		this.javaFacetVersion = javaFacetVersion;
	}

	/**
	 * Create a new instance
	 */
	public WebProjectInformation(IConfigurationElement element) {
		this.name = element.getAttribute(ATTR_NAME);
		this.jarfile = element.getAttribute(ATTR_JARFILE);
		this.sourcePath = element.getAttribute(ATTR_SOURCEPATH);
		this.contextRoot = element.getAttribute(ATTR_CONTEXT_ROOT);
		this.javaFacetVersion = element.getAttribute(ATTR_JAVA_FACET_VERSION);

		// assure that sourcepath and jarfile always start with a slash
		if (!this.jarfile.startsWith("/")) {
			this.jarfile = new StringBuffer("/").append(this.jarfile).toString();
		}
		if (!this.sourcePath.startsWith("/")) {
			this.sourcePath = new StringBuffer("/").append(this.sourcePath).toString();
		}
	}

	/**
	 * @return {@link #name}
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return {@link #jarfile}
	 */
	public String getJarfile() {
		return this.jarfile;
	}

	/**
	 * @return {@link #sourcePath}
	 */
	public String getSourcePath() {
		return this.sourcePath;
	}

	/**
	 * @return {@link #contextRoot}
	 */
	public String getContextRoot() {
		return this.contextRoot;
	}

	/**
	 * @return {@link #javaFacetVersion}
	 */
	public String getJavaFacetVersion() {
		return this.javaFacetVersion;
	}
}
