/*
 * Supplies the JAXB context and object factory for the portlet-app configuration types. Two static
 * maps are handed to one GrammarInfoImpl, which every instance passes to DefaultJAXBContextImpl.
 * The first pairs each content interface with the name of its implementation class. The second
 * pairs the root element's qualified name with PortletApp. The create methods do not consult these
 * maps and construct implementation objects directly with new, so adding a content type means
 * adding both a map entry and a create method.
 */
package com.elbedor.portalnode.configuration;

import com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl;
import com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl;
import com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl;
import com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl;
import com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl;
import com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl;
import com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl;
import com.elbedor.portalnode.configuration.impl.PortletAppImpl;

/**
 * The three overrides of newInstance, getProperty and setProperty below only delegate to
 * DefaultJAXBContextImpl, so all their behaviour comes from the superclass.
 */
public class ObjectFactory extends com.elbedor.portalnode.configuration.impl.runtime.DefaultJAXBContextImpl {
    
    /**
     * Keys are interface Class objects and values are implementation class names as strings, with
     * nested implementations written in dotted form like their interfaces. HashMap rounds the
     * initial capacity 23 up to 32, giving a resize threshold of 32 × 0.75 = 24, which is above
     * the 16 entries put below, so filling it never rehashes.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(23, 0.75f);
    /**
     * Holds a single root mapping, from the portlet-app element's QName to PortletApp, so only
     * that element is paired with a root type here.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    
    /**
     * Built once, at class initialization, from both maps and this class; being static and final,
     * it is the same grammar for every ObjectFactory instance.
     */
    public static final com.elbedor.portalnode.configuration.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.configuration.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public static final java.lang.Class version = com.elbedor.portalnode.configuration.impl.JAXBVersion.class;
    
    static {
        // These puts run after every field initializer above, grammarInfo included, because Java
        // executes static initializers in textual order. There are sixteen entries, one for each
        // content interface and nested interface in the package.
        defaultImplementations.put(JAXBStartParameters.JAXBStartParameter.class, "com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl.JAXBStartParameterImpl");
        defaultImplementations.put(JAXBElbedorPortlet.class, "com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl");
        defaultImplementations.put(JAXBTemplates.JAXBTemplate.ClassesType.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl");
        defaultImplementations.put(JAXBElbedorPortletApplication.class, "com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl");
        defaultImplementations.put(JAXBParameterDescriptions.JAXBParameterDefinition.class, "com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl");
        defaultImplementations.put(PortletApp.class, "com.elbedor.portalnode.configuration.impl.PortletAppImpl");
        defaultImplementations.put(JAXBPortletPreferences.JAXBPreferencesModifier.class, "com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl");
        defaultImplementations.put(JAXBPortletPreferences.class, "com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl");
        defaultImplementations.put(JAXBStartParameters.class, "com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl");
        defaultImplementations.put(JAXBTemplates.JAXBTemplate.ParametersType.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl");
        defaultImplementations.put(JAXBTemplates.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl");
        defaultImplementations.put(JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl");
        defaultImplementations.put(JAXBTemplates.JAXBTemplate.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl");
        defaultImplementations.put(JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class, "com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl");
        defaultImplementations.put(JAXBParameterDescriptions.class, "com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl");
        defaultImplementations.put(JAXBElbedorPlugin.class, "com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl");

        // The QName joins the schema's namespace URI with the local name portlet-app; only a root
        // element matching both parts is paired with PortletApp.
        rootTagMap.put(new javax.xml.namespace.QName("http://www.elbedor.com/elbedor-portlet-app","portlet-app"), com.elbedor.portalnode.configuration.PortletApp.class);

    }
    
    /**
     * Hands the shared static grammarInfo to the superclass, so no instance carries a grammar of
     * its own.
     */
    public ObjectFactory() { super(grammarInfo); }

    /** use it to create arbitrary Java content interfaces */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface) throws javax.xml.bind.JAXBException { return super.newInstance(javaContentInterface); }
    
    /** get a factory specific property */
    public java.lang.Object getProperty(java.lang.String name) throws javax.xml.bind.PropertyException { return super.getProperty(name); }
    
    /** set a factory specific property */
    public void setProperty(java.lang.String name, java.lang.Object value) throws javax.xml.bind.PropertyException { super.setProperty(name,value); }
    
    /**
     * Each create method returns a fresh implementation object made with new; a nested interface
     * gets the matching nested impl class, here JAXBStartParametersImpl.JAXBStartParameterImpl for
     * JAXBStartParameters.JAXBStartParameter.
     */
    public JAXBStartParameters.JAXBStartParameter createJAXBStartParametersJAXBStartParameter() throws javax.xml.bind.JAXBException { return new JAXBStartParametersImpl.JAXBStartParameterImpl(); }
    
    public JAXBElbedorPortlet createJAXBElbedorPortlet() throws javax.xml.bind.JAXBException { return new JAXBElbedorPortletImpl(); }
    
    public JAXBTemplates.JAXBTemplate.ClassesType createJAXBTemplatesJAXBTemplateClassesType() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl(); }
    
    public JAXBElbedorPortletApplication createJAXBElbedorPortletApplication() throws javax.xml.bind.JAXBException { return new JAXBElbedorPortletApplicationImpl(); }
    
    public JAXBParameterDescriptions.JAXBParameterDefinition createJAXBParameterDescriptionsJAXBParameterDefinition() throws javax.xml.bind.JAXBException { return new JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl(); }
    
    /**
     * Creates the root element object, the same PortletAppImpl class that defaultImplementations
     * lists for PortletApp.
     */
    public PortletApp createPortletApp() throws javax.xml.bind.JAXBException { return new PortletAppImpl(); }
    
    public JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier() throws javax.xml.bind.JAXBException { return new JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl(); }
    
    /**
     * Overload that passes value straight to the JAXBPreferencesModifierImpl constructor, letting
     * the caller supply the modifier's value at creation instead of through the no-argument form.
     */
    public JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier(java.lang.String value) throws javax.xml.bind.JAXBException { return new JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl(value); }
    
    public JAXBPortletPreferences createJAXBPortletPreferences() throws javax.xml.bind.JAXBException { return new JAXBPortletPreferencesImpl(); }
    
    public JAXBStartParameters createJAXBStartParameters() throws javax.xml.bind.JAXBException { return new JAXBStartParametersImpl(); }
    
    public JAXBTemplates.JAXBTemplate.ParametersType createJAXBTemplatesJAXBTemplateParametersType() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl(); }
    
    public JAXBTemplates createJAXBTemplates() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl(); }
    
    public JAXBTemplates.JAXBTemplate.ClassesType.ClassType createJAXBTemplatesJAXBTemplateClassesTypeClassType() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl(); }
    
    public JAXBTemplates.JAXBTemplate createJAXBTemplatesJAXBTemplate() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl.JAXBTemplateImpl(); }
    
    public JAXBTemplates.JAXBTemplate.ParametersType.ParameterType createJAXBTemplatesJAXBTemplateParametersTypeParameterType() throws javax.xml.bind.JAXBException { return new JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl(); }
    
    public JAXBParameterDescriptions createJAXBParameterDescriptions() throws javax.xml.bind.JAXBException { return new JAXBParameterDescriptionsImpl(); }
    
    /**
     * Every create method is declared to throw JAXBException, so callers must catch or declare it
     * even though each body is a direct constructor call.
     */
    public JAXBElbedorPlugin createJAXBElbedorPlugin() throws javax.xml.bind.JAXBException { return new JAXBElbedorPluginImpl(); }
    


}
