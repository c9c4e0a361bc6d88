/*
 * Builds the binding context for the structure copy configuration and creates its content objects.
 * The static setup fills two maps before any instance exists: defaultImplementations pairs each
 * content interface with the name of its implementation class, and rootTagMap ties the unqualified
 * root element tables to the Tables interface. Both maps are held by grammarInfo, which every
 * constructor passes to the superclass. The create methods instantiate the matching implementation
 * classes directly, while newInstance and the property accessors only defer to the superclass.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb;

import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.namespace.QName;

/**
 * JAXB object factory creating the content objects of a structure copy configuration
 */
public class ObjectFactory extends com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.DefaultJAXBContextImpl {

	/**
	 * Maps each content interface to its implementation class name. Capacity 16 with load factor
	 * 0.75 gives a resize threshold of 12, so the eight entries put in the static block fit
	 * without rehashing.
	 */
	private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);

	/**
	 * Maps a qualified root element name to the content interface that element unmarshals into;
	 * only one root is registered.
	 */
	private static HashMap rootTagMap = new HashMap();

	/**
	 * Takes the two maps while they are still empty, because field initializers run before the
	 * static block below fills them; the same map objects receive the entries afterwards.
	 */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
	public static final Class version = com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion.class;

	static {
		// Each key must be a content interface and each value the fully qualified name of a class
		// implementing it; a wrong name here is only noticed when that type is instantiated by
		// name.
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.Tables.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.TablesImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtablesType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl");
		defaultImplementations.put(com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType.class, "com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl");

		// The root is tables with an empty namespace URI, so a document whose root is named
		// differently or carries a namespace does not match this entry.
		rootTagMap.put(new QName("", "tables"), com.elbedor.lib.cmd.dbcopy.jaxb.Tables.class);
	}

	/**
	 * Every factory instance shares the same static grammarInfo, so all of them know the same
	 * types and the same root element.
	 */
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
	 * Each create method instantiates the class listed for its interface in
	 * defaultImplementations; the two places must be changed together when a type is added or
	 * renamed.
	 */
	public com.elbedor.lib.cmd.dbcopy.jaxb.Tables createTables() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.TablesImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtablesType createJAXBtablesType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtablesTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType createJAXBtableType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBtableTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType createJAXBmodificatorsType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType createJAXBreferencesType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferenceType createJAXBreferenceType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferenceTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType createJAXBPropertiesType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl();
	}

	public com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertyType createJAXBPropertyType() throws javax.xml.bind.JAXBException {

		return new com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertyTypeImpl();
	}
}
