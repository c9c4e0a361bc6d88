/*
 * Binds the XNL content interfaces to concrete classes for a JAXB context. Two static maps feed
 * one shared GrammarInfoImpl. defaultImplementations links each content interface to an
 * implementation class name, and rootTagMap links the root element to its interface. Each instance
 * hands that grammar to DefaultJAXBContextImpl. The create methods build the same classes directly
 * with new, so the map and the factory methods must name the same class for each interface.
 */
package com.elbedor.lib.xnl.jaxb;

import com.elbedor.lib.xnl.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.lib.xnl.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.namespace.QName;

/**
 * JAXB object factory creating the content objects of a XNL configuration
 */
public class ObjectFactory extends com.elbedor.lib.xnl.jaxb.impl.runtime.DefaultJAXBContextImpl {

	/**
	 * The 11 entries put below stay under the resize threshold of 16 * 0.75 = 12, so this map is
	 * never rehashed.
	 */
	private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);

	private static HashMap rootTagMap = new HashMap();

	/**
	 * Java runs static initializers in textual order, so these maps are still empty when
	 * GrammarInfoImpl is constructed here, and the static block below fills them afterwards.
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
	public static final Class version = com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class;

	static {

		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBparamType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBfileType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.Configuration.class, "com.elbedor.lib.xnl.jaxb.impl.ConfigurationImpl");

		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBparametersType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl");

		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBpackagesType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBreplaceType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl");

		// The configuration, function and package interfaces map to the XNL subclasses in this
		// package rather than to impl classes. XNLConfiguration.getFunctionByKey casts each
		// package to XNLPackage.
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBconfigurationType.class, "com.elbedor.lib.xnl.jaxb.XNLConfiguration");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBcacheType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBfunctionType.class, "com.elbedor.lib.xnl.jaxb.XNLFunction");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBfunctionsType.class, "com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl");
		defaultImplementations.put(com.elbedor.lib.xnl.jaxb.JAXBpackageType.class, "com.elbedor.lib.xnl.jaxb.XNLPackage");

		// The empty namespace URI means only an unqualified <configuration> element is recognised
		// as a document root.
		rootTagMap.put(new QName("", "configuration"), com.elbedor.lib.xnl.jaxb.Configuration.class);

	}

	public ObjectFactory() {

		super(grammarInfo);
	}

	public Object newInstance(java.lang.Class javaContentInterface) throws javax.xml.bind.JAXBException {

		return super.newInstance(javaContentInterface);
	}

	public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {

		return super.getProperty(name);
	}

	public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException {

		super.setProperty(name, value);
	}

	/**
	 * None of the create methods read defaultImplementations. Changing an implementation class
	 * therefore means editing both the map entry and the matching create method.
	 */
	public com.elbedor.lib.xnl.jaxb.JAXBparamType createJAXBparamType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBfileType createJAXBfileType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.Configuration createConfiguration() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.ConfigurationImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBparametersType createJAXBparametersType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBpackagesType createJAXBpackagesType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBreplaceType createJAXBreplaceType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl();
	}

	/**
	 * Returns an XNLConfiguration, whose init() must be called before its function lookup can
	 * search subpackages.
	 */
	public com.elbedor.lib.xnl.jaxb.JAXBconfigurationType createJAXBconfigurationType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.XNLConfiguration();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBcacheType createJAXBcacheType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBfunctionType createJAXBfunctionType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.XNLFunction();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBfunctionsType createJAXBfunctionsType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl();
	}

	public com.elbedor.lib.xnl.jaxb.JAXBpackageType createJAXBpackageType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.xnl.jaxb.XNLPackage();
	}

}
