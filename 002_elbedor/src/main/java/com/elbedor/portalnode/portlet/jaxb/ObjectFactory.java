/*
 * Binds the portlet deployment descriptor's content interfaces to concrete classes, so a JAXB
 * context can build them when it reads or writes a portlet-app document. Two static maps are
 * filled once at class load: one pairs each content interface with the name of its implementing
 * class, the other pairs the single root element name with the interface created for it. Both maps
 * go into one shared GrammarInfoImpl, which every ObjectFactory hands to its superclass
 * constructor. The create methods build the same classes the map names, one fresh object per call.
 */
package com.elbedor.portalnode.portlet.jaxb;

import java.util.HashMap;

public class ObjectFactory extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.DefaultJAXBContextImpl {

    /**
     * Raw map keyed by content interface Class with the implementing class name as a String value;
     * nothing in the types enforces that pairing, only the puts below. The 38 entries fit without
     * a resize: HashMap rounds 52 up to a capacity of 64, and 64 × 0.75 gives a resize threshold
     * of 48.
     */
    private static HashMap defaultImplementations = new HashMap(52, 0.75F);
    /**
     * Maps a qualified element name to the content interface built for it; it holds one entry, so
     * only a portlet-app element in that namespace is paired with a root interface here.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static fields are set in textual order, so both maps must be declared above this line, or
     * null would be passed here. This constructor also runs before the static block, so the maps
     * are still empty when it is called and are filled afterwards in the same instances;
     * reordering these declarations changes what GrammarInfoImpl sees at construction.
     */
    public final static com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, (com.elbedor.portalnode.portlet.jaxb.ObjectFactory.class));
    /**
     * Holds the JAXBVersion class object; nothing else in this class reads it.
     */
    public static final java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    static {
        // Each put pairs one interface with the class that its matching create method below
        // instantiates, so a change to either side must be mirrored in the other or the two routes
        // would build different classes.
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.CacheScopeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ResourceBundleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl");
        // PortletType maps to PortletConfiguration in the parent package rather than to a
        // generated impl class, so portlet elements are built as that class.
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletType.class), "com.elbedor.portalnode.portlet.PortletConfiguration");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PreferenceType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.NameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.UserAttributeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.CustomWindowStateType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.TitleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletCollectionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType.class), "com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ShortTitleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.FilterMappingType.class), "com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl");
        // PortletApp, like PortletType, maps to a class outside the impl package,
        // PortletAppConfiguration; createPortletApp returns the same class.
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletApp.class), "com.elbedor.portalnode.portlet.PortletAppConfiguration");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ValueType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.WindowStateType.class), "com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.KeywordsType.class), "com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.SupportsType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.DisplayNameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.FilterType.class), "com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletNameType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.RoleLinkType.class), "com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.InitParamType.class), "com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.EventDefinitionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.DescriptionType.class), "com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType.class), "com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletModeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl");
        // PortletAppType keeps its generated impl class, unlike PortletApp above.
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletAppType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.PortletInfoType.class), "com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.ListenerType.class), "com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType.class), "com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portlet.jaxb.MimeTypeType.class), "com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl");
        // The QName pairs the portlet-app schema namespace with the local name portlet-app; an
        // element with the same local name in any other namespace is a different key and finds no
        // entry here.
        rootTagMap.put(new javax.xml.namespace.QName("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-app"), (com.elbedor.portalnode.portlet.jaxb.PortletApp.class));
    }

    /**
     * Every instance passes the one static grammarInfo, so all factories share the same maps and
     * the same GrammarInfo object instead of building their own.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Delegates straight to the superclass, which receives the interface class unchanged; any
     * JAXBException it throws reaches the caller unwrapped.
     */
    public java.lang.Object newInstance(
            java.lang.Class javaContentInterface)
            throws javax.xml.bind.JAXBException {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Delegates property lookup to the superclass and adds no names of its own; a
     * PropertyException from the superclass propagates as is.
     */
    public java.lang.Object getProperty(java.lang.String name)
            throws javax.xml.bind.PropertyException {
        return super.getProperty(name);
    }

    /**
     * Delegates to the superclass with the name and value unchanged; no property is stored or
     * checked in this class.
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
            throws javax.xml.bind.PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Each create method returns a new object on every call with no caching, so callers own the
     * result and two calls never share state. The JAXBException clause is part of the signature
     * only; the plain constructor here throws no checked exception.
     */
    public com.elbedor.portalnode.portlet.jaxb.CacheScopeType createCacheScopeType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType createExpirationCacheType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.ResourceBundleType createResourceBundleType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl();
    }

    /**
     * Returns PortletConfiguration, matching the defaultImplementations entry for PortletType;
     * callers see it through the PortletType interface.
     */
    public com.elbedor.portalnode.portlet.jaxb.PortletType createPortletType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.PortletConfiguration();
    }

    public com.elbedor.portalnode.portlet.jaxb.PreferenceType createPreferenceType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.NameType createNameType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType createSecurityConstraintType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType createSecurityRoleRefType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.UserAttributeType createUserAttributeType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.CustomWindowStateType createCustomWindowStateType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.TitleType createTitleType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType createContainerRuntimeOptionType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl();
    }

    /**
     * The preferences container type; the entries it holds are built separately by
     * createPreferenceType and createValueType.
     */
    public com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType createPortletPreferencesType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.PortletCollectionType createPortletCollectionType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType createUserDataConstraintType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType createCustomPortletModeType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.ShortTitleType createShortTitleType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.FilterMappingType createFilterMappingType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl();
    }

    /**
     * Builds PortletAppConfiguration, the same class named for PortletApp in
     * defaultImplementations and so the class used for the root interface paired with the
     * portlet-app element in rootTagMap.
     */
    public com.elbedor.portalnode.portlet.jaxb.PortletApp createPortletApp()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.PortletAppConfiguration();
    }

    public com.elbedor.portalnode.portlet.jaxb.ValueType createValueType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.WindowStateType createWindowStateType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.KeywordsType createKeywordsType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.SupportsType createSupportsType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.DisplayNameType createDisplayNameType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl();
    }

    /**
     * Like the others, this method only constructs; it sets no fields, so any required content has
     * to be filled in by the caller before marshalling.
     */
    public com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType createPublicRenderParameterType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.FilterType createFilterType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.PortletNameType createPortletNameType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.RoleLinkType createRoleLinkType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.InitParamType createInitParamType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl();
    }

    /**
     * EventDefinitionType and EventDefinitionReferenceType below are separate interfaces with
     * separate impl classes; each method builds only its own.
     */
    public com.elbedor.portalnode.portlet.jaxb.EventDefinitionType createEventDefinitionType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.DescriptionType createDescriptionType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType createSupportedLocaleType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.PortletModeType createPortletModeType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl();
    }

    /**
     * Distinct from createPortletApp: this builds the generated PortletAppTypeImpl, not
     * PortletAppConfiguration.
     */
    public com.elbedor.portalnode.portlet.jaxb.PortletAppType createPortletAppType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.PortletInfoType createPortletInfoType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl();
    }

    public com.elbedor.portalnode.portlet.jaxb.ListenerType createListenerType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl();
    }

    /**
     * Returns EventDefinitionReferenceTypeImpl, matching its map entry; the object starts empty
     * with no link to any EventDefinitionType instance.
     */
    public com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType createEventDefinitionReferenceType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl();
    }

    /**
     * Last of the 38 create methods, one for each key put into defaultImplementations; adding an
     * interface means adding both a put in the static block and a create method here.
     */
    public com.elbedor.portalnode.portlet.jaxb.MimeTypeType createMimeTypeType()
            throws javax.xml.bind.JAXBException {
        return new com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl();
    }

}
