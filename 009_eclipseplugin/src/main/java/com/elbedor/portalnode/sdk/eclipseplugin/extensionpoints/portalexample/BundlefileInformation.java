package com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample;

import java.util.regex.Pattern;

import org.eclipse.core.runtime.IConfigurationElement;

/**
 * Data class containing all relevant information for a bundlefile.
 */
public class BundlefileInformation {

	/** Name of the pattern attribute */
	protected static final String ATTR_PATTERN = "pattern";
	
	private Pattern pattern;

	/**
	 * Create a new instance
	 */
	public BundlefileInformation(IConfigurationElement element) {
		// The pattern is compiled once here. A malformed regex makes Pattern.compile throw
		// PatternSyntaxException and construction fails.
		this.pattern = Pattern.compile(element.getAttribute(ATTR_PATTERN));
	}

	/**
	 * @return the "pattern" attribute of the configuration element.
	 */
	public Pattern getPattern() {
		return this.pattern;
	}
}
