/*
 * Supplies the JAXB context for the portlet deployment descriptor binding. A static registry maps
 * each binding interface to the name of its implementation class, and a second map ties the one
 * root element, portlet-app, to the PortletApp interface. Both maps go into a single shared
 * grammarInfo, which the constructor hands to DefaultJAXBContextImpl. The typed create methods
 * build objects directly with new: most come from the jaxb.impl package, while PortletType and
 * PortletApp resolve to PortletConfiguration and PortletAppConfiguration in the portlet package.
 */
package com.elbedor.portalnode.portlet.jaxb;

import com.elbedor.portalnode.portlet.PortletAppConfiguration;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * The class keeps no per-instance fields, and every instance is built from the same static
 * grammarInfo.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Keys are binding interface Class objects and values are fully qualified implementation class
     * names as strings. HashMap rounds the requested capacity of 52 up to 64, which gives a resize
     * threshold of 48 at load factor 0.75, so the 38 entries put in the static block fit without a
     * rehash.
     */
    private static HashMap defaultImplementations = new HashMap(52, 0.75F);
    /**
     * Maps the qualified name of an accepted document root element to its binding interface; the
     * static block registers exactly one entry.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static fields initialize in textual order, so this object is constructed before the static
     * block runs, while both maps are still empty. It receives the map objects themselves, which
     * the block then fills, along with ObjectFactory.class.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    /**
     * Public constant exposing the JAXBVersion class object from the impl package.
     */
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    static {
        // Registration order does not matter because each interface is a distinct HashMap key. A
        // second put for the same interface would silently replace the earlier class name.
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType.class), "com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl");
        defaultImplementations.put((PortletCollectionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl");
        defaultImplementations.put((SecurityRoleRefType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl");
        defaultImplementations.put((ShortTitleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl");
        defaultImplementations.put((CustomWindowStateType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl");
        defaultImplementations.put((InitParamType.class), "com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl");
        defaultImplementations.put((ResourceBundleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl");
        defaultImplementations.put((SupportsType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl");
        defaultImplementations.put((FilterType.class), "com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl");
        defaultImplementations.put((PreferenceType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl");
        // PortletType maps to PortletConfiguration outside the jaxb.impl package, the same class
        // createPortletType returns. Changing one without the other makes this registry and that
        // factory method disagree about which class backs the interface.
        defaultImplementations.put((PortletType.class), "com.elbedor.portalnode.portlet.PortletConfiguration");
        defaultImplementations.put((DescriptionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl");
        defaultImplementations.put((RoleLinkType.class), "com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl");
        defaultImplementations.put((PortletAppType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl");
        defaultImplementations.put((FilterMappingType.class), "com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl");
        defaultImplementations.put((CustomPortletModeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl");
        defaultImplementations.put((KeywordsType.class), "com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl");
        defaultImplementations.put((EventDefinitionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl");
        defaultImplementations.put((PortletNameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl");
        defaultImplementations.put((ListenerType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl");
        defaultImplementations.put((ExpirationCacheType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl");
        defaultImplementations.put((UserDataConstraintType.class), "com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl");
        defaultImplementations.put((DisplayNameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl");
        defaultImplementations.put((SupportedLocaleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl");
        defaultImplementations.put((WindowStateType.class), "com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl");
        defaultImplementations.put((ContainerRuntimeOptionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl");
        defaultImplementations.put((UserAttributeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl");
        defaultImplementations.put((ValueType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl");
        defaultImplementations.put((MimeTypeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl");
        defaultImplementations.put((PortletPreferencesType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl");
        defaultImplementations.put((PortletInfoType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl");
        defaultImplementations.put((PublicRenderParameterType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl");
        defaultImplementations.put((TitleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl");
        defaultImplementations.put((NameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl");
        defaultImplementations.put((CacheScopeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl");
        defaultImplementations.put((SecurityConstraintType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl");
        defaultImplementations.put((PortletModeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl");
        // PortletApp maps to PortletAppConfiguration, which matches createPortletApp. PortletApp
        // is also the interface that rootTagMap ties to the document root.
        defaultImplementations.put((PortletApp.class), "com.elbedor.portalnode.portlet.PortletAppConfiguration");
        // The key pairs the schema namespace URI with the local name portlet-app. A root element
        // with any other local name or namespace has no entry in this map.
        rootTagMap.put(new QName("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-app"), (com.elbedor.portalnode.portlet.jaxb.PortletApp.class));
    }

    /**
     * Passes the shared static grammarInfo to the superclass. By the time any constructor runs,
     * the static block has finished and both maps are populated.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Forwards unchanged to DefaultJAXBContextImpl, which reaches the defaultImplementations map
     * only through the grammarInfo given in the constructor.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Pass-through to the superclass; any PropertyException it raises propagates to the caller
     * unchanged.
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Pass-through to the superclass, mirroring getProperty, with no handling added here.
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Each create method calls the implementation's no-argument constructor directly rather than
     * going through newInstance or the defaultImplementations map. When an implementation class is
     * replaced, both the method and the map entry for that interface need the same change.
     */
    public EventDefinitionReferenceType createEventDefinitionReferenceType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl();
    }

    public PortletCollectionType createPortletCollectionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl();
    }

    public SecurityRoleRefType createSecurityRoleRefType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl();
    }

    public ShortTitleType createShortTitleType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl();
    }

    public CustomWindowStateType createCustomWindowStateType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl();
    }

    public InitParamType createInitParamType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl();
    }

    public ResourceBundleType createResourceBundleType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl();
    }

    public SupportsType createSupportsType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl();
    }

    public FilterType createFilterType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl();
    }

    public PreferenceType createPreferenceType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl();
    }

    /**
     * Returns PortletConfiguration, the class registered for PortletType in the static block,
     * rather than an impl-package class.
     */
    public PortletType createPortletType()
        throws JAXBException
    {
        return new PortletConfiguration();
    }

    public DescriptionType createDescriptionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl();
    }

    public RoleLinkType createRoleLinkType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl();
    }

    /**
     * Builds the plain PortletAppTypeImpl. This differs from createPortletApp, which returns
     * PortletAppConfiguration for the root-element interface, so choose the method by which
     * interface the caller needs.
     */
    public PortletAppType createPortletAppType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl();
    }

    public FilterMappingType createFilterMappingType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl();
    }

    public CustomPortletModeType createCustomPortletModeType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl();
    }

    public KeywordsType createKeywordsType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl();
    }

    public EventDefinitionType createEventDefinitionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl();
    }

    public PortletNameType createPortletNameType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl();
    }

    public ListenerType createListenerType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl();
    }

    public ExpirationCacheType createExpirationCacheType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl();
    }

    public UserDataConstraintType createUserDataConstraintType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl();
    }

    public DisplayNameType createDisplayNameType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl();
    }

    public SupportedLocaleType createSupportedLocaleType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl();
    }

    public WindowStateType createWindowStateType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl();
    }

    public ContainerRuntimeOptionType createContainerRuntimeOptionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl();
    }

    public UserAttributeType createUserAttributeType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl();
    }

    /**
     * ValueType objects made here are what InitParamType holds through its setValue accessor.
     */
    public ValueType createValueType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl();
    }

    public MimeTypeType createMimeTypeType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl();
    }

    public PortletPreferencesType createPortletPreferencesType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl();
    }

    public PortletInfoType createPortletInfoType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl();
    }

    public PublicRenderParameterType createPublicRenderParameterType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl();
    }

    public TitleType createTitleType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl();
    }

    /**
     * NameType objects made here back the name property of InitParamType and
     * ContainerRuntimeOptionType.
     */
    public NameType createNameType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl();
    }

    public CacheScopeType createCacheScopeType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl();
    }

    public SecurityConstraintType createSecurityConstraintType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl();
    }

    public PortletModeType createPortletModeType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl();
    }

    /**
     * Returns PortletAppConfiguration, the class registered for PortletApp, the interface
     * rootTagMap assigns to the portlet-app root element.
     */
    public PortletApp createPortletApp()
        throws JAXBException
    {
        return new PortletAppConfiguration();
    }

}
