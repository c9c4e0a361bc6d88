/*
 * Builds the JAXB context for the portal application configuration, whose root element is portal.
 * It holds a list of portlet-app entries, each named by its context. The static block registers
 * which implementation class backs each content interface, and which interface the root tag binds
 * to. Every constructor call passes the one shared grammarInfo to the superclass. The create
 * methods build the implementation classes directly, while newInstance, getProperty and
 * setProperty hand their arguments to the superclass unchanged.
 */
package com.elbedor.portalnode.applications;

public class ObjectFactory
    extends com.elbedor.portalnode.applications.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the name of its implementation class. The static block fills
     * in three entries. Both maps are declared above grammarInfo because static fields are set in
     * textual order, so they are already non-null when grammarInfo is built.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static com.elbedor.portalnode.applications.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.applications.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.applications.ObjectFactory.class);
    public final static java.lang.Class version = (com.elbedor.portalnode.applications.impl.JAXBVersion.class);

    static {
        defaultImplementations .put(com.elbedor.portalnode.applications.Portal.class, "com.elbedor.portalnode.applications.impl.PortalImpl");
        defaultImplementations .put(com.elbedor.portalnode.applications.JAXBportalType.class, "com.elbedor.portalnode.applications.impl.JAXBportalTypeImpl");
        defaultImplementations .put(com.elbedor.portalnode.applications.JAXBportletAppType.class, "com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl");
        // The only registered root tag is portal with an empty namespace URI, so a namespaced
        // portal element is not in this map.
        rootTagMap .put(new javax.xml.namespace.QName("", "portal"), com.elbedor.portalnode.applications.Portal.class);
    }

    /**
     * Creates a new ObjectFactory.
     * 
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    public com.elbedor.portalnode.applications.Portal createPortal()
        throws javax.xml.bind.JAXBException
    {
        // Each create method builds the same implementation class that defaultImplementations
        // names for its interface. If a class is renamed, both places must change.
        return new com.elbedor.portalnode.applications.impl.PortalImpl();
    }

    public com.elbedor.portalnode.applications.JAXBportalType createJAXBportalType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.applications.impl.JAXBportalTypeImpl();
    }

    public com.elbedor.portalnode.applications.JAXBportletAppType createJAXBportletAppType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl();
    }

}
