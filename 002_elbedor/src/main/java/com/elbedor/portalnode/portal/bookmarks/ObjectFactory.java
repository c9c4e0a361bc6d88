/*
 * Builds the JAXB context for the bookmarks schema. Two static maps feed one shared grammar-info
 * object, which every instance hands to its superclass. One map links each content interface to
 * the name of its implementation class, and the other links the root element name to its
 * interface. The create methods build each implementation class directly with new, while
 * newInstance, getProperty and setProperty pass straight through to the superclass.
 */
package com.elbedor.portalnode.portal.bookmarks;

import com.elbedor.portalnode.portal.bookmarks.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

	/**
         * @jaxb.interface.mapping 
         *	<li>interface com.elbedor.portalnode.portal.bookmarks.Bookmarks --> com.elbedor.portalnode.portal.bookmarks.impl.BookmarksImpl</li>
         *	<li>interface com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter --> com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl</li>
         *	<li>interface com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType --> com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl</li>
         *	<li>interface com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType --> com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl</li>
         *	<li>interface com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType$ParametersType --> com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl</li>
         */
        private static HashMap defaultImplementations = new HashMap(16, 0.75F);

	/**
	 * Keyed by element QName with an empty namespace URI, and it holds only the bookmarks element,
	 * so that is the only root name mapped here to a content interface.
	 */
	private static HashMap rootTagMap = new HashMap();
	
       /**
       *	The class which represents the current version of JAXB (used by the framework)
       */
        public final static Class version = com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class;
	
	/**
	 *	The static grammar-info for this context
	 */
	public final static GrammarInfo grammarInfo =
			new GrammarInfoImpl(
					rootTagMap,
					defaultImplementations,
					com.elbedor.portalnode.portal.bookmarks.ObjectFactory.class);

	static {
		// Static initializers run in source order, so these puts happen after grammarInfo has been
		// built around the same two map objects. Class initialization still completes before any
		// ObjectFactory constructor can run. Values are implementation class names as strings,
		// keyed by interface Class objects.
		defaultImplementations.put(
			com.elbedor.portalnode.portal.bookmarks.Bookmarks.class,
			"com.elbedor.portalnode.portal.bookmarks.impl.BookmarksImpl");
		defaultImplementations.put(
			com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class,
			"com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl");
		defaultImplementations.put(
			com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.class,
			"com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl");
		defaultImplementations.put(
			com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType.class,
			"com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl");
		defaultImplementations.put(
			com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType.class,
			"com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl.ParametersTypeImpl");
		// Only the unqualified bookmarks element is registered as a root, so a document whose root
		// has another name, or puts bookmarks in a namespace, has no entry here.
		rootTagMap.put(new QName("", "bookmarks"), com.elbedor.portalnode.portal.bookmarks.Bookmarks.class);
	}

	/**
	 * Every instance passes the one static grammarInfo, so all factories share the same two maps.
	 */
	public ObjectFactory() {
		super(grammarInfo);
	}

	/**
	 * Delegates unchanged to the superclass; no map lookup happens in this class.
	 */
	public Object newInstance(Class javaContentInterface)
		throws JAXBException {
		return super.newInstance(javaContentInterface);
	}

	public Object getProperty(String name)
		throws javax.xml.bind.PropertyException {
		return super.getProperty(name);
	}

	public void setProperty(String name, Object value)
		throws javax.xml.bind.PropertyException {
		super.setProperty(name, value);
	}

	/**
	 * Builds the implementation with new rather than through defaultImplementations, so editing a
	 * map entry does not change what this or the other create methods return.
	 */
	public com.elbedor.portalnode.portal.bookmarks.Bookmarks createBookmarks()
		throws JAXBException {
		return new com.elbedor.portalnode.portal.bookmarks.impl.BookmarksImpl();
	}

	public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter createJAXBbookmarkParameter()
		throws JAXBException {
		return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl();
	}

	public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType createJAXBbookmarkType()
		throws JAXBException {
		return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl();
	}

	public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType createJAXBbookmarkCollectionType()
		throws JAXBException {
		return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl();
	}

	public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType createJAXBbookmarkTypeParametersType()
		throws JAXBException {
		return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl.ParametersTypeImpl();
	}

}
