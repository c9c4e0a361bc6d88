package com.elbedor.portalnode.genericmodules.info.jaxb;

/**
 * This object contains factory methods for each
 * Java content interface and Java content class implementation
 * generated in the com.elbedor.portalnode.genericmodules.info.jaxb package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
public class ObjectFactory
    extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.DefaultJAXBContextImpl
{
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    public final static com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.GrammarInfo grammarInfo =
        new com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.genericmodules.info.jaxb.ObjectFactory.class);
    public final static Class version = (com.elbedor.portalnode.genericmodules.info.jaxb.impl.JAXBVersion.class);

    static {
        defaultImplementations.put(Template.ClassificationType.class, "com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.info.jaxb.View.class, "com.elbedor.portalnode.genericmodules.info2.View");
        defaultImplementations.put(Template.Classification.class, "com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationImpl");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.info.jaxb.Views.class, "com.elbedor.portalnode.genericmodules.info2.Views");
        defaultImplementations.put(com.elbedor.portalnode.genericmodules.info.jaxb.ViewsType.class, "com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl");
        defaultImplementations.put(Template.class, "com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl");
        rootTagMap.put(new javax.xml.namespace.QName("", "views"), com.elbedor.portalnode.genericmodules.info.jaxb.Views.class);
    }

    /**
     * Create a new instance of ObjectFactory using the generated grammar information.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Create a new instance of the Java representation for XML content
     * @param javaContentInterface
     *     the content interface to instantiate
     * @throws JAXBException if an error occurs
     */
    public Object newInstance(Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be
     * used to get provider specific properties.
     * Attempting to get an undefined property will result
     * in a PropertyException being thrown.
     * @param name
     *     the name of the property to retrive
     * @return
     *     the value of the requested property
     * @throws PropertyException
     */
    public Object getProperty(String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be
     * used to set provider specific properties.
     * Attempting to set an undefined property will result
     * in a PropertyException being thrown.
     * @param name
     *     the name of the property to retrive
     * @param value
     *     the value of the property to be set
     * @throws PropertyException
     */
    public void setProperty(String name, Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of ClassificationType
     *
     */
    public Template.ClassificationType createTemplateClassificationType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationTypeImpl();
    }

    /**
     * Create an instance of View
     *
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.View createView()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info2.View();
    }

    /**
     * Create an instance of Classification
     *
     */
    public Template.Classification createTemplateClassification()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationImpl();
    }

    /**
     * Create an instance of Views
     *
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.Views createViews()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info2.Views();
    }

    /**
     * Create an instance of ViewsType
     *
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.ViewsType createViewsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewsTypeImpl();
    }

    /**
     * Create an instance of Template
     *
     */
    public Template createTemplate()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl();
    }

}
