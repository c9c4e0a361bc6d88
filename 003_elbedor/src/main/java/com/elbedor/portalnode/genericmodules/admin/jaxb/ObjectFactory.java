/*
 * Provides a JAXB context that creates the content objects for the admin "definition" schema. A
 * static block maps four interfaces (Definition, Objecttype, Attributetype, DefinitionType) to the
 * names of their implementation classes. It also registers the unqualified root element
 * "definition" as the Definition interface. Both maps go, together with this class, into one
 * shared grammarInfo, which every constructed factory hands to its superclass. The create methods
 * construct the implementation classes directly, while newInstance and the property accessors
 * defer to the superclass.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.DefaultJAXBContextImpl {

    /**
     * Keys are interface Class objects and values are implementation class names held as strings;
     * the static block adds the four entries.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, ((float) 0.75));
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    // lazily resolved interface classes, declared ahead of the initializers that read them
    static Class objectFactoryClass = null;
    /**
     * If these fields were declared below grammarInfo, their "= null" initializers would run later
     * and overwrite a value cached while grammarInfo was being built.
     */
    static Class definitionClass = null;
    static Class objecttypeClass = null;
    static Class attributetypeClass = null;
    static Class definitionTypeClass = null;

    /**
     * Static initializers run in textual order, so this object is built before the static block
     * below puts any entry into the two maps it receives.
     */
    public final static com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, (objectFactoryClass == null) ? (objectFactoryClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.ObjectFactory")) : objectFactoryClass);

    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.admin.jaxb.impl.JAXBVersion.class);

    public ObjectFactory() {
        // All instances share the one static grammarInfo rather than building their own.
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        // Plain delegation, so the superclass decides how an interface Class is turned into an
        // object.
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

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Definition createDefinition()
        throws JAXBException
    {
        // The create methods bypass the class-name map and construct a fixed implementation with
        // new.
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype createObjecttype()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype createAttributetype()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.AttributetypeImpl();
    }

    public com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType createDefinitionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl();
    }

    static {
        defaultImplementations.put(((definitionClass == null)?(definitionClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.Definition")):definitionClass), "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionImpl");
        defaultImplementations.put(((objecttypeClass == null)?(objecttypeClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype")):objecttypeClass), "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.ObjecttypeImpl");
        defaultImplementations.put(((attributetypeClass == null)?(attributetypeClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype")):attributetypeClass), "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.AttributetypeImpl");
        defaultImplementations.put(((definitionTypeClass == null)?(definitionTypeClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.DefinitionType")):definitionTypeClass), "com.elbedor.portalnode.genericmodules.admin.jaxb.impl.DefinitionTypeImpl");
        // This is the only root entry: an element with an empty namespace URI and the local name
        // "definition" maps to the Definition interface.
        rootTagMap.put(new QName("", "definition"), ((definitionClass == null)?(definitionClass = loadClass("com.elbedor.portalnode.genericmodules.admin.jaxb.Definition")):definitionClass));
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so this
     * method can be called from field initializers and the static block without a throws clause,
     * and a missing class makes class initialization fail.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
