/*
 * Acts as both the JAXB context and the factory for the admin definition binding. Static maps link
 * each content interface to the name of its implementation class, and the root tag "definition" to
 * Definition. Both maps feed one shared grammar info object, which the constructor hands to the
 * runtime base class. The create methods build implementation objects directly, while newInstance,
 * getProperty and setProperty only delegate to the base.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Keys are interface Class objects and values are fully qualified implementation class names
     * as Strings, not Class objects.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75f);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Static initializers run in textual order, so both maps are passed here while still empty and
     * are filled by the static block below.
     */
    public final static com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.genericmodules.admin.jaxb.ObjectFactory.class);
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.admin.jaxb.impl.JAXBVersion.class);

    static {
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype.class, "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.AttributetypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype.class, "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.admin.jaxb.Definition.class, "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType.class, "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl");
        // The key has an empty namespace URI, so only an unqualified "definition" element matches
        // it as the root.
        rootTagMap.put(new QName("", "definition"), com.elbedor.portalnode.genericmodules.admin.jaxb.Definition.class);
    }

    public ObjectFactory() {
        // Every instance shares the single static grammarInfo, so all factories see the same type
        // mappings.
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype createAttributetype()
        throws JAXBException
    {
        // The create methods construct the implementation directly instead of reading
        // defaultImplementations, so the map and these methods must both be updated when a type is
        // added.
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.AttributetypeImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype createObjecttype()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Definition createDefinition()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType createDefinitionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl();
    }

}
