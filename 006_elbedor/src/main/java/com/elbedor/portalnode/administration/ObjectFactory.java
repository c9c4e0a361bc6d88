package com.elbedor.portalnode.administration;

/**
 * JAXB RI's context object.
 */
public class ObjectFactory extends com.elbedor.portalnode.administration.impl.runtime.DefaultJAXBContextImpl {


    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, (float) 0.75);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public static final com.elbedor.portalnode.administration.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.administration.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public static final java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;

    static {
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.class, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.class, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.class, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.administration.AdministrationSection.class, "com.elbedor.portalnode.administration.impl.AdministrationSectionImpl");
        rootTagMap.put(new javax.xml.namespace.QName("", "administration-section"), com.elbedor.portalnode.administration.AdministrationSection.class);
    }



    /**
     * Constructs the JAXB context object.
     *
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Creates a new instance of a class that implements the given interface.
     *
     * @param       javaContentInterface
     *                  A Java content interface implemented by the class that needs
     *                  to be instantiated.
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public Object newInstance(Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Gets the value of the named property.
     *
     * @param       name
     *                  name of the property to read
     * @exception javax.xml.bind.PropertyException
     *                  if the property cannot be read.
     */
    public Object getProperty(String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Sets the value of the named property.
     *
     * @param       name
     *                  name of the property to set
     * @param       value
     *                  new value of the property
     * @exception javax.xml.bind.PropertyException
     *                  if the property cannot be set.
     */
    public void setProperty(String name, Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Creates a new instance of a class that implements the JAXBadminSectionType.DeployerType.ParametersType.ParameterType interface.
     *
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType createJAXBadminSectionTypeDeployerTypeParametersTypeParameterType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
    }

    /**
     * Creates a new instance of a class that implements the JAXBadminSectionType.DeployerType interface.
     *
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType createJAXBadminSectionTypeDeployerType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl();
    }

    /**
     * Creates a new instance of a class that implements the JAXBadminSectionType interface.
     *
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public com.elbedor.portalnode.administration.JAXBadminSectionType createJAXBadminSectionType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl();
    }

    /**
     * Creates a new instance of a class that implements the JAXBadminSectionType.DeployerType.ParametersType interface.
     *
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType createJAXBadminSectionTypeDeployerTypeParametersType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl();
    }

    /**
     * Creates a new instance of a class that implements the AdministrationSection interface.
     *
     * @exception javax.xml.bind.JAXBException
     *                  if an error occurs in the instantiation of the object.
     */
    public com.elbedor.portalnode.administration.AdministrationSection createAdministrationSection()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.administration.impl.AdministrationSectionImpl();
    }

}
