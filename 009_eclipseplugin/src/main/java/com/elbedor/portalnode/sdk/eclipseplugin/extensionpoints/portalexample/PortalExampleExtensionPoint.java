package com.elbedor.portalnode.sdk.eclipseplugin.extensionpoints.portalexample;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.Platform;

/**
 * Extension point which reads the contributed example information.
 */
public class PortalExampleExtensionPoint {

	/**
	 * ID of this extension point
	 */
	public static final String ID = "com.elbedor.portalnode.sdk.eclipseplugin.portalexample";

	/** Singleton instance */
	private static PortalExampleExtensionPoint instance;
	
	/** Logger. */
	private static Logger logger = Logger.getLogger(PortalExampleExtensionPoint.class.getName());

	private List examples;
	
	/**
	 * Hide the constructor.
	 */
	private PortalExampleExtensionPoint() {
	}

	/**
	 * @return Singleton instance.
	 */
	public static PortalExampleExtensionPoint getDefault() {
		// Created lazily on the first call and reused afterwards.
		if (instance == null) {
			instance = new PortalExampleExtensionPoint();
		}
		return instance;
	}

	/**
	 * Get the contributed examples
	 * @return list of example information
	 */
	public List getExamples() {
		// Parsing happens only on the first call. Later calls return the cached list, so
		// contributions registered afterwards are not picked up.
		parseConfiguration();
		return this.examples;
	}
	
	
	/**
	 * Parser the configuration and stores the parsed information in {@link #examples}. This is synchronized
	 * to make sure that the examples are only parsed once.
	 */
	protected synchronized void parseConfiguration() {
		if (this.examples != null) {
			// return, if already parsed
			return;
		}
		
		logger.finer("Parsing portal example configuration ...");
		// The list is assigned before the loop. A contribution whose ExampleInformation cannot be
		// created is logged and skipped, so the remaining examples are still read.
		this.examples = new ArrayList();
		
		// read the configuration
		IExtensionPoint extensionPoint = Platform.getExtensionRegistry().getExtensionPoint(ID);
		IConfigurationElement[] configElements = extensionPoint.getConfigurationElements();
		for (int i = 0; i < configElements.length; i++) {
			try {
				this.examples.add(new ExampleInformation(configElements[i]));
			} catch (RuntimeException e) {
				logger.log(Level.WARNING, "Skipping invalid portal example contribution", e);
			}
		}
	}
	
	/**
	 * Get the example information for the example with the given id.
	 * @param id example id
	 * @return example information or null, if no information is available for the id.
	 */
	public ExampleInformation getExampleById(String id) {
		for (Iterator i = getExamples().iterator(); i.hasNext();) {
			ExampleInformation example = (ExampleInformation) i.next();
			// A null id throws NullPointerException here. When several examples share an ID, the
			// first contributed one is returned.
			if (id.equals(example.getId())) {
				return example;
			}
		}
		return null;
	}
}
