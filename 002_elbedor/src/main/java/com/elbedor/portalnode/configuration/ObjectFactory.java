/*
 * Serves as the JAXB context and object factory for the portlet-app configuration types. It maps
 * each configuration interface to the name of its implementation class, registers one root
 * element, and hands both maps, wrapped in a GrammarInfoImpl, to DefaultJAXBContextImpl through
 * its constructor. Static initialization runs in textual order: the two maps are created, then
 * grammarInfo and version, then the static block fills the maps. The property and newInstance
 * methods only pass through to the superclass, while each create method builds one implementation
 * object directly with new.
 */
package com.elbedor.portalnode.configuration;

/**
 * Because it subclasses DefaultJAXBContextImpl, an ObjectFactory is itself the context object. Its
 * constructor needs no arguments because the grammar comes from the static grammarInfo that every
 * instance shares.
 */
public class ObjectFactory extends com.elbedor.portalnode.configuration.impl.runtime.DefaultJAXBContextImpl {

    /**
     * Keys are interface Class objects and values are implementation class names held as strings,
     * so this map does not itself load those classes. HashMap rounds the capacity of 23 up to 32,
     * so with a load factor of 0.75 the table resizes only after 24 entries; the static block adds
     * 16.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(23, 0.75f);
    /**
     * Maps a qualified element name to an interface class; the static block adds a single entry.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    
    /**
     * Built from the two map objects and this class during static initialization. At this point
     * the maps exist but are still empty, because the static block that fills them comes later in
     * the text.
     */
    public final static com.elbedor.portalnode.configuration.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.configuration.impl.runtime.GrammarInfoImpl(rootTagMap,defaultImplementations,ObjectFactory.class);
    public final static Class version = com.elbedor.portalnode.configuration.impl.JAXBVersion.class;
    static {
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBPortletPreferences.JAXBPreferencesModifier.class,
            "com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter.class,
            "com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl.JAXBStartParameterImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBElbedorPortlet.class,
            "com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBParameterDescriptions.JAXBParameterDefinition.class,
            "com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBPortletPreferences.class,
            "com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBParameterDescriptions.class,
            "com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.PortletApp.class,
            "com.elbedor.portalnode.configuration.impl.PortletAppImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBStartParameters.class,
            "com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBElbedorPlugin.class,
            "com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication.class,
            "com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl");
        defaultImplementations.put(com.elbedor.portalnode.configuration.JAXBTemplates.class,
            "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl");
        // Registers the one root: the portlet-app local name in this namespace maps to the
        // PortletApp interface. QName equality compares the namespace and local part and ignores
        // any prefix, so both must match.
        rootTagMap.put(new javax.xml.namespace.QName("http://www.elbedor.com/elbedor-portlet-app", "portlet-app"),com.elbedor.portalnode.configuration.PortletApp.class);
    }

    /**
     * Passes the shared static grammarInfo to the superclass, so each instance is built over the
     * same two maps.
     */
    public ObjectFactory()
    {
        super(grammarInfo);
    }

    /**
     * Redeclares the inherited method and delegates unchanged, so any lookup of
     * javaContentInterface, and any JAXBException, happens in DefaultJAXBContextImpl.
     */
    public Object newInstance(Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Delegates unchanged, so any PropertyException comes from the superclass call.
     */
    public Object getProperty(String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Delegates unchanged, so storing the value and any PropertyException are handled by the
     * superclass.
     */
    public void setProperty(String name, Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }


    /**
     * Each create method constructs its implementation class directly with new rather than looking
     * it up in defaultImplementations, and returns a fresh object on every call.
     */
    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate createJAXBTemplatesJAXBTemplate()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType createJAXBTemplatesJAXBTemplateClassesTypeClassType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType createJAXBTemplatesJAXBTemplateParametersTypeParameterType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl();
    }

    /**
     * Overload that forwards value to the one-argument constructor of JAXBPreferencesModifierImpl.
     * It is the only create method that takes an argument.
     */
    public com.elbedor.portalnode.configuration.JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier(String value)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl(value);
    }

    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType createJAXBTemplatesJAXBTemplateClassesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter createJAXBStartParametersJAXBStartParameter()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl.JAXBStartParameterImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBElbedorPortlet createJAXBElbedorPortlet()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBParameterDescriptions.JAXBParameterDefinition createJAXBParameterDescriptionsJAXBParameterDefinition()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBPortletPreferences createJAXBPortletPreferences()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBParameterDescriptions createJAXBParameterDescriptions()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl();
    }

    /**
     * Creates an object of the root type registered in rootTagMap.
     */
    public com.elbedor.portalnode.configuration.PortletApp createPortletApp()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.PortletAppImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType createJAXBTemplatesJAXBTemplateParametersType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBStartParameters createJAXBStartParameters()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBElbedorPlugin createJAXBElbedorPlugin()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl();
    }

    public com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication createJAXBElbedorPortletApplication()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl();
    }

    /**
     * Creates the outer templates object. Its nested template, classes, class, parameters and
     * parameter types each have their own create method above.
     */
    public com.elbedor.portalnode.configuration.JAXBTemplates createJAXBTemplates()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl();
    }

}
