/*
 * Registers the bookmark binding's content interfaces and root element with a JAXB context, and
 * creates empty implementation objects for them. A static block fills two maps: one from each
 * interface to its implementation class name, and one from the root element name to its interface.
 * These maps, together with this class, form the grammar info passed to the superclass
 * constructor. The create methods build implementation classes directly and do not consult the
 * maps.
 */
package com.elbedor.portalnode.portal.bookmarks;

public class ObjectFactory
    extends com.elbedor.portalnode.portal.bookmarks.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the name of its implementation class, held as a String rather
     * than a Class. A capacity of 16 with load factor 0.75 holds 12 entries before resizing, and
     * five are added.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    /**
     * Root element lookup from qualified element name to the interface it binds to.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Static initializers run in textual order, so this object receives both maps while they are
     * still empty. The static block below fills them before any constructor can run.
     */
    public final static com.elbedor.portalnode.portal.bookmarks.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.portal.bookmarks.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.portal.bookmarks.ObjectFactory.class);
    public final static java.lang.Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);

    static {
        defaultImplementations .put(com.elbedor.portalnode.portal.bookmarks.Bookmarks.class, "com.elbedor.portalnode.portal.bookmarks.impl.BookmarksImpl");
        defaultImplementations .put(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType.class, "com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl");
        defaultImplementations .put(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.class, "com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl");
        defaultImplementations .put(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class, "com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl");
        defaultImplementations .put(com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType.class, "com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl.ParametersTypeImpl");
        // The namespace URI is empty, so only a bookmarks element with no namespace is registered
        // as a document root.
        rootTagMap .put(new javax.xml.namespace.QName("", "bookmarks"), com.elbedor.portalnode.portal.bookmarks.Bookmarks.class);
    }

    /**
     * Creates a new ObjectFactory.
     * 
     */
    public ObjectFactory() {
        // Every factory instance shares the same static grammar info.
        super(grammarInfo);
    }

    /**
     * newInstance, getProperty and setProperty only delegate to the superclass.
     */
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

    /**
     * Each create method returns a fresh object from its implementation's no-argument constructor.
     */
    public com.elbedor.portalnode.portal.bookmarks.Bookmarks createBookmarks()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portal.bookmarks.impl.BookmarksImpl();
    }

    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkCollectionType createJAXBbookmarkCollectionType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkCollectionTypeImpl();
    }

    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType createJAXBbookmarkType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl();
    }

    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter createJAXBbookmarkParameter()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl();
    }

    /**
     * The nested implementation is instantiated through its enclosing class name, so it has to be
     * a static nested class.
     */
    public com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType.ParametersType createJAXBbookmarkTypeParametersType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl.ParametersTypeImpl();
    }

}
