/*
 * Supplies the binding context for the administration-section XML document. Static tables tie each
 * content interface to the name of its implementation class, and the root element name to its
 * interface. Both tables are wrapped in one grammar object that every instance passes to the base
 * context. Typed create methods construct each implementation directly, while newInstance,
 * getProperty and setProperty defer to the base context. The tables are filled in the static block
 * when the class initialises, before any constructor runs.
 */
package com.elbedor.portalnode.administration;

import com.elbedor.portalnode.administration.impl.runtime.DefaultJAXBContextImpl;

import java.util.HashMap;

public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Maps each content interface class to the fully qualified name of its implementation class.
     * The static block enters five pairs, all pointing into the impl package.
     */
    private static HashMap defaultImplementations = new HashMap(16,0.75f);
    /**
     * Maps a root element's qualified name to its content interface. Only the unnamespaced
     * administration-section element is entered.
     */
    private static HashMap rootTagMap = new HashMap();

	/**
	 * Declared after both maps so that, by Java's textual order of static initialisation, it
	 * receives the map objects rather than null. The entries themselves are added by the static
	 * block, which runs after this line.
	 */
	public static final com.elbedor.portalnode.administration.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.administration.impl.runtime.GrammarInfoImpl(rootTagMap,defaultImplementations,com.elbedor.portalnode.administration.ObjectFactory.class);
	public static final Class version = (com.elbedor.portalnode.administration.impl.JAXBVersion.class);

    static {
        // The value is a class name string, not a Class object, so this entry does not load the
        // implementation class.
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.class,"com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.class,"com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.class,"com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.AdministrationSection.class,"com.elbedor.portalnode.administration.impl.AdministrationSectionImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class,"com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
        // The empty namespace URI means the root is matched without a namespace, so a document
        // whose root is administration-section resolves to the AdministrationSection interface.
        rootTagMap.put((new javax.xml.namespace.QName("","administration-section")), (com.elbedor.portalnode.administration.AdministrationSection.class));
    }

    /**
     * Creates the factory with the grammar of this package.
     */
    public ObjectFactory() {
        // Every instance shares the single static grammar object, and so the same two tables.
        super(grammarInfo);
    }

    /**
     * Returns a new content interface.
     * @exception javax.xml.bind.JAXBException
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException {

        // The inherited context decides how the interface is resolved; this override adds no
        // behaviour.
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the internal property.
     */
    public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException {

        return super.getProperty(name);
    }

    /**
     * Set the internal property.
     */
    public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException {

        super.setProperty(name, value);
    }

    /** Factory method for com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType. */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType createJAXBadminSectionTypeDeployerType()
            throws javax.xml.bind.JAXBException {

        // Constructs the implementation with new rather than looking it up in
        // defaultImplementations. Each create method and its map entry must therefore name the
        // same class to stay consistent.
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl();
    }

    /** Factory method for com.elbedor.portalnode.administration.JAXBadminSectionType. */
    public com.elbedor.portalnode.administration.JAXBadminSectionType createJAXBadminSectionType()
            throws javax.xml.bind.JAXBException {

        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl();
    }

    /** Factory method for com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType. */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType createJAXBadminSectionTypeDeployerTypeParametersType()
            throws javax.xml.bind.JAXBException {

        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl();
    }

    /** Factory method for com.elbedor.portalnode.administration.AdministrationSection. */
    public com.elbedor.portalnode.administration.AdministrationSection createAdministrationSection()
            throws javax.xml.bind.JAXBException {

        return new com.elbedor.portalnode.administration.impl.AdministrationSectionImpl();
    }

    /** Factory method for com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType. */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType createJAXBadminSectionTypeDeployerTypeParametersTypeParameterType()
            throws javax.xml.bind.JAXBException {

        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
    }

}
