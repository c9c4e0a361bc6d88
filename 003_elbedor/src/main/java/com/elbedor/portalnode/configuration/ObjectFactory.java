/*
 * Builds JAXB content objects for the portlet-app configuration schema and hands a grammar
 * description to the DefaultJAXBContextImpl base class. Static initializers run from top to
 * bottom, so both maps already exist but are still empty when grammarInfo and version are set, and
 * the static block fills them afterwards. The defaultImplementations map pairs each content
 * interface, as a loaded Class, with the name of its implementation class as a String. The
 * rootTagMap binds a single qualified XML element to PortletApp. Every create method builds its
 * implementation object directly with new rather than through either map.
 */
package com.elbedor.portalnode.configuration;

import com.elbedor.portalnode.configuration.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.configuration.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.configuration.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * Each ObjectFactory instance is a context built on the shared static grammarInfo, so all
 * instances describe the same set of types.
 */
public class ObjectFactory extends DefaultJAXBContextImpl
{

    /**
     * A capacity of 23 with load factor 0.75 gives a resize threshold of about 17, so the 16
     * entries put in the static block fit without a rehash.
     */
    private static HashMap defaultImplementations = new HashMap(23,0.75f);
    /**
     * Holds one entry, keyed by namespace URI plus local name, so a lookup must match both parts.
     */
    private static HashMap rootTagMap = new HashMap();

    /**
     * These Class fields start out null and are filled on first use by the `field == null ? (field
     * = loadClass(...)) : field` pattern, so each class is resolved at most once. For example,
     * portletAppClass is loaded for the defaultImplementations entry and then reused unchanged for
     * the rootTagMap entry.
     */
    static Class objectFactoryClass;
    static Class jaxbVersionClass;
    static Class jaxbPortletPreferencesClass;
    static Class jaxbElbedorPluginClass;
    static Class jaxbStartParameterClass;
    static Class jaxbTemplateClass;
    static Class jaxbTemplateParameterTypeClass;
    static Class jaxbElbedorPortletClass;
    static Class jaxbTemplatesClass;
    static Class jaxbTemplateClassTypeClass;
    static Class jaxbStartParametersClass;
    static Class portletAppClass;
    static Class jaxbPreferencesModifierClass;
    static Class jaxbTemplateClassesTypeClass;
    static Class jaxbParameterDefinitionClass;
    static Class jaxbParameterDescriptionsClass;
    static Class jaxbTemplateParametersTypeClass;
    static Class jaxbElbedorPortletApplicationClass;

    /**
     * Passes the two map objects as they stand at this point, before the static block below has
     * added any entries, together with this factory's own Class.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,objectFactoryClass==null?(objectFactoryClass=loadClass("com.elbedor.portalnode.configuration.ObjectFactory")):objectFactoryClass);
    /**
     * Public handle to the version class, resolved while this class initializes, so a missing
     * class fails initialization of the whole factory.
     */
    public static final Class version = jaxbVersionClass==null?(jaxbVersionClass=loadClass("com.elbedor.portalnode.configuration.impl.JAXBVersion")):jaxbVersionClass;

    static {

        // Keys for nested types use the binary '$' form, for example
        // JAXBPortletPreferences$JAXBPreferencesModifier, because Class.forName resolves nested
        // classes only by that name. Values are plain strings, so no implementation class is
        // loaded at this step.
        defaultImplementations.put(jaxbPortletPreferencesClass==null?(jaxbPortletPreferencesClass=loadClass("com.elbedor.portalnode.configuration.JAXBPortletPreferences")):jaxbPortletPreferencesClass,"com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl");
        defaultImplementations.put(jaxbElbedorPluginClass==null?(jaxbElbedorPluginClass=loadClass("com.elbedor.portalnode.configuration.JAXBElbedorPlugin")):jaxbElbedorPluginClass,"com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl");
        defaultImplementations.put(jaxbStartParameterClass==null?(jaxbStartParameterClass=loadClass("com.elbedor.portalnode.configuration.JAXBStartParameters$JAXBStartParameter")):jaxbStartParameterClass,"com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl.JAXBStartParameterImpl");
        defaultImplementations.put(jaxbTemplateClass==null?(jaxbTemplateClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates$JAXBTemplate")):jaxbTemplateClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl");
        defaultImplementations.put(jaxbTemplateParameterTypeClass==null?(jaxbTemplateParameterTypeClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates$JAXBTemplate$ParametersType$ParameterType")):jaxbTemplateParameterTypeClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl");
        defaultImplementations.put(jaxbElbedorPortletClass==null?(jaxbElbedorPortletClass=loadClass("com.elbedor.portalnode.configuration.JAXBElbedorPortlet")):jaxbElbedorPortletClass,"com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl");
        defaultImplementations.put(jaxbTemplatesClass==null?(jaxbTemplatesClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates")):jaxbTemplatesClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl");
        defaultImplementations.put(jaxbTemplateClassTypeClass==null?(jaxbTemplateClassTypeClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates$JAXBTemplate$ClassesType$ClassType")):jaxbTemplateClassTypeClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl");
        defaultImplementations.put(jaxbStartParametersClass==null?(jaxbStartParametersClass=loadClass("com.elbedor.portalnode.configuration.JAXBStartParameters")):jaxbStartParametersClass,"com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl");
        defaultImplementations.put(portletAppClass==null?(portletAppClass=loadClass("com.elbedor.portalnode.configuration.PortletApp")):portletAppClass,"com.elbedor.portalnode.configuration.impl.PortletAppImpl");
        defaultImplementations.put(jaxbPreferencesModifierClass==null?(jaxbPreferencesModifierClass=loadClass("com.elbedor.portalnode.configuration.JAXBPortletPreferences$JAXBPreferencesModifier")):jaxbPreferencesModifierClass,"com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl");
        defaultImplementations.put(jaxbTemplateClassesTypeClass==null?(jaxbTemplateClassesTypeClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates$JAXBTemplate$ClassesType")):jaxbTemplateClassesTypeClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl");
        defaultImplementations.put(jaxbParameterDefinitionClass==null?(jaxbParameterDefinitionClass=loadClass("com.elbedor.portalnode.configuration.JAXBParameterDescriptions$JAXBParameterDefinition")):jaxbParameterDefinitionClass,"com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl");
        defaultImplementations.put(jaxbParameterDescriptionsClass==null?(jaxbParameterDescriptionsClass=loadClass("com.elbedor.portalnode.configuration.JAXBParameterDescriptions")):jaxbParameterDescriptionsClass,"com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl");
        defaultImplementations.put(jaxbTemplateParametersTypeClass==null?(jaxbTemplateParametersTypeClass=loadClass("com.elbedor.portalnode.configuration.JAXBTemplates$JAXBTemplate$ParametersType")):jaxbTemplateParametersTypeClass,"com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl");
        defaultImplementations.put(jaxbElbedorPortletApplicationClass==null?(jaxbElbedorPortletApplicationClass=loadClass("com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication")):jaxbElbedorPortletApplicationClass,"com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl");

        // Reuses the Class already cached at the PortletApp entry above, because portletAppClass
        // is no longer null by the time this line runs.
        rootTagMap.put(new QName("http://www.elbedor.com/elbedor-portlet-app","portlet-app"),portletAppClass==null?(portletAppClass=loadClass("com.elbedor.portalnode.configuration.PortletApp")):portletAppClass);

    }

    /**
     * Every instance is built on the same static grammar, so it maps the same interfaces and the
     * same single root element.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Adds nothing to the base behaviour. Creation by interface is handled entirely by
     * DefaultJAXBContextImpl.
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Delegates unchanged, so the base class decides which property names are accepted and when a
     * PropertyException is thrown.
     */
    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Returns a fresh implementation object on each call. None of the create methods below
     * consults defaultImplementations.
     */
    public JAXBPortletPreferences createJAXBPortletPreferences() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl();
    }

    public JAXBElbedorPlugin createJAXBElbedorPlugin() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl();
    }

    /**
     * Each nested interface has its own create method, named by joining the outer and inner type
     * names, for example JAXBStartParameters plus JAXBStartParameter.
     */
    public JAXBStartParameters.JAXBStartParameter createJAXBStartParametersJAXBStartParameter() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl.JAXBStartParameterImpl();
    }

    public JAXBTemplates.JAXBTemplate createJAXBTemplatesJAXBTemplate() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl();
    }

    /**
     * This is the deepest nesting level, four types down from JAXBTemplates, and it pairs with the
     * ParameterTypeImpl string entry in the static block.
     */
    public JAXBTemplates.JAXBTemplate.ParametersType.ParameterType createJAXBTemplatesJAXBTemplateParametersTypeParameterType() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl();
    }

    public JAXBElbedorPortlet createJAXBElbedorPortlet() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl();
    }

    public JAXBTemplates createJAXBTemplates() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl();
    }

    public JAXBTemplates.JAXBTemplate.ClassesType.ClassType createJAXBTemplatesJAXBTemplateClassesTypeClassType() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl();
    }

    public JAXBStartParameters createJAXBStartParameters() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl();
    }

    /**
     * PortletApp is the only type that is also registered in rootTagMap, under the portlet-app
     * element.
     */
    public PortletApp createPortletApp() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.PortletAppImpl();
    }

    /**
     * The no-argument form leaves the action unset, while the overload below passes the action
     * string to the implementation's constructor.
     */
    public JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl();
    }

    /**
     * The action string is handed to JAXBPreferencesModifierImpl unchanged. This method does no
     * check on it, whether it is null or empty.
     */
    public JAXBPortletPreferences.JAXBPreferencesModifier createJAXBPortletPreferencesJAXBPreferencesModifier(java.lang.String action) throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl(action);
    }

    public JAXBTemplates.JAXBTemplate.ClassesType createJAXBTemplatesJAXBTemplateClassesType() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl();
    }

    public JAXBParameterDescriptions.JAXBParameterDefinition createJAXBParameterDescriptionsJAXBParameterDefinition() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl.JAXBParameterDefinitionImpl();
    }

    public JAXBParameterDescriptions createJAXBParameterDescriptions() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl();
    }

    public JAXBTemplates.JAXBTemplate.ParametersType createJAXBTemplatesJAXBTemplateParametersType() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl();
    }

    public JAXBElbedorPortletApplication createJAXBElbedorPortletApplication() throws JAXBException {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl();
    }

    // Resolves a class by name, turning a missing class into a linkage error.
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Only the message of the ClassNotFoundException is kept, which is normally the class
            // name that could not be found. The original exception is not attached as a cause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
