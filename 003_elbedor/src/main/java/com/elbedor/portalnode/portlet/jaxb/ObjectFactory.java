package com.elbedor.portalnode.portlet.jaxb;

import com.elbedor.portalnode.portlet.PortletAppConfiguration;
import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * The object factory for the portlet application definition jaxb beans.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

	/**
	 * Default implementations for the jaxb beans.
	 */
	private static HashMap defaultImplementations = new HashMap(52, 0.75f);

	/**
	 * Tag name to class mapping
	 */
	private static HashMap rootTagMap = new HashMap();

	/**
	 * Cached class references, resolved lazily by name
	 */
	static Class objectFactoryClass;
	/**
	 * Only the initializer of version reads this field. Loading JAXBVersion through Class.forName
	 * also runs that class's static initializer.
	 */
	static Class jaxbVersionClass;
	/**
	 * Each of these fields starts as null and is assigned at most once, through the pattern "field
	 * == null ? (field = loadClass(...)) : field". During class initialization every field is
	 * still null on its first use, so each name is loaded exactly once. Because the fields are
	 * package-private and not final, code in this package can reassign them after initialization.
	 */
	static Class eventDefinitionReferenceTypeClass;
	static Class titleTypeClass;
	static Class portletAppTypeClass;
	static Class shortTitleTypeClass;
	static Class eventDefinitionTypeClass;
	static Class initParamTypeClass;
	static Class supportsTypeClass;
	static Class cacheScopeTypeClass;
	static Class userDataConstraintTypeClass;
	static Class portletModeTypeClass;
	static Class supportedLocaleTypeClass;
	static Class filterTypeClass;
	static Class securityConstraintTypeClass;
	static Class nameTypeClass;
	static Class portletCollectionTypeClass;
	static Class userAttributeTypeClass;
	static Class customWindowStateTypeClass;
	static Class filterMappingTypeClass;
	static Class preferenceTypeClass;
	static Class portletInfoTypeClass;
	static Class roleLinkTypeClass;
	static Class expirationCacheTypeClass;
	static Class keywordsTypeClass;
	static Class portletAppClass;
	static Class portletPreferencesTypeClass;
	static Class valueTypeClass;
	static Class windowStateTypeClass;
	static Class resourceBundleTypeClass;
	static Class listenerTypeClass;
	static Class descriptionTypeClass;
	static Class portletTypeClass;
	static Class customPortletModeTypeClass;
	static Class portletNameTypeClass;
	static Class publicRenderParameterTypeClass;
	static Class displayNameTypeClass;
	static Class containerRuntimeOptionTypeClass;
	static Class mimeTypeTypeClass;
	static Class securityRoleRefTypeClass;

	/**
	 * The grammar information for the portlet application definition jaxb beans.
	 */
	public final static GrammarInfo grammarInfo =
		new GrammarInfoImpl(rootTagMap,
							defaultImplementations,
                            objectFactoryClass == null
                            ? (objectFactoryClass =
                               loadClass("com.elbedor.portalnode.portlet.jaxb.ObjectFactory"))
                            : objectFactoryClass);
	
	/**
	 * The JAXB version
	 */
	public final static Class version = (jaxbVersionClass == null
	                                     ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion"))
	                                     : jaxbVersionClass);

	static {
		// This block runs after every static field initializer above it, including grammarInfo and
		// version, because Java initializes static members in textual order. GrammarInfoImpl
		// therefore receives defaultImplementations and rootTagMap while both maps are still
		// empty, and the puts below fill those same map objects afterwards. The two map fields
		// must stay declared above grammarInfo; declared below it, they would still be null when
		// passed to GrammarInfoImpl. defaultImplementations was created with capacity 52, which
		// HashMap rounds up to 64 buckets. At load factor 0.75 that gives a resize threshold of 64
		// × 0.75 = 48, and the 38 entries added here stay under it. Each key is the Class of a
		// content interface and each value is the fully qualified name of the class that
		// implements it. A second put with the same key would silently replace the first value.
		defaultImplementations.put(
			eventDefinitionReferenceTypeClass == null
				? (eventDefinitionReferenceTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.EventDefinitionReferenceType"))
				: eventDefinitionReferenceTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl");

		defaultImplementations.put(
			titleTypeClass == null
				? (titleTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.TitleType"))
				: titleTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl");

		// PortletAppType and PortletApp are separate keys with different implementations. This one
		// maps to PortletAppTypeImpl, while PortletApp maps to PortletAppConfiguration.
		defaultImplementations.put(
			portletAppTypeClass == null
				? (portletAppTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletAppType"))
				: portletAppTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletAppTypeImpl");

		defaultImplementations.put(
			shortTitleTypeClass == null
				? (shortTitleTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ShortTitleType"))
				: shortTitleTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl");

		defaultImplementations.put(
			eventDefinitionTypeClass == null
				? (eventDefinitionTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.EventDefinitionType"))
				: eventDefinitionTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionTypeImpl");

		defaultImplementations.put(
			initParamTypeClass == null
				? (initParamTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.InitParamType"))
				: initParamTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl");

		defaultImplementations.put(
			supportsTypeClass == null
				? (supportsTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.SupportsType"))
				: supportsTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl");

		defaultImplementations.put(
			cacheScopeTypeClass == null
				? (cacheScopeTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.CacheScopeType"))
				: cacheScopeTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl");

		defaultImplementations.put(
			userDataConstraintTypeClass == null
				? (userDataConstraintTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType"))
				: userDataConstraintTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl");

		defaultImplementations.put(
			portletModeTypeClass == null
				? (portletModeTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletModeType"))
				: portletModeTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl");

		defaultImplementations.put(
			supportedLocaleTypeClass == null
				? (supportedLocaleTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.SupportedLocaleType"))
				: supportedLocaleTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl");

		defaultImplementations.put(
			filterTypeClass == null
				? (filterTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.FilterType"))
				: filterTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.FilterTypeImpl");

		defaultImplementations.put(
			securityConstraintTypeClass == null
				? (securityConstraintTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType"))
				: securityConstraintTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl");

		defaultImplementations.put(
			nameTypeClass == null
				? (nameTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.NameType"))
				: nameTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl");

		defaultImplementations.put(
			portletCollectionTypeClass == null
				? (portletCollectionTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletCollectionType"))
				: portletCollectionTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl");

		defaultImplementations.put(
			userAttributeTypeClass == null
				? (userAttributeTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.UserAttributeType"))
				: userAttributeTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.UserAttributeTypeImpl");

		defaultImplementations.put(
			customWindowStateTypeClass == null
				? (customWindowStateTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.CustomWindowStateType"))
				: customWindowStateTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.CustomWindowStateTypeImpl");

		defaultImplementations.put(
			filterMappingTypeClass == null
				? (filterMappingTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.FilterMappingType"))
				: filterMappingTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.FilterMappingTypeImpl");

		defaultImplementations.put(
			preferenceTypeClass == null
				? (preferenceTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PreferenceType"))
				: preferenceTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PreferenceTypeImpl");

		defaultImplementations.put(
			portletInfoTypeClass == null
				? (portletInfoTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletInfoType"))
				: portletInfoTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl");

		defaultImplementations.put(
			roleLinkTypeClass == null
				? (roleLinkTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.RoleLinkType"))
				: roleLinkTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl");

		defaultImplementations.put(
			expirationCacheTypeClass == null
				? (expirationCacheTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType"))
				: expirationCacheTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl");

		defaultImplementations.put(
			keywordsTypeClass == null
				? (keywordsTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.KeywordsType"))
				: keywordsTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl");

		// Unlike most entries, PortletApp maps to a class outside the impl package. This name must
		// stay in step with createPortletApp, which instantiates PortletAppConfiguration directly.
		defaultImplementations.put(
			portletAppClass == null
				? (portletAppClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletApp"))
				: portletAppClass,
			"com.elbedor.portalnode.portlet.PortletAppConfiguration");

		defaultImplementations.put(
			portletPreferencesTypeClass == null
				? (portletPreferencesTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType"))
				: portletPreferencesTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl");

		defaultImplementations.put(
			valueTypeClass == null
				? (valueTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ValueType"))
				: valueTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl");

		defaultImplementations.put(
			windowStateTypeClass == null
				? (windowStateTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.WindowStateType"))
				: windowStateTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.WindowStateTypeImpl");

		defaultImplementations.put(
			resourceBundleTypeClass == null
				? (resourceBundleTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ResourceBundleType"))
				: resourceBundleTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl");

		defaultImplementations.put(
			listenerTypeClass == null
				? (listenerTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ListenerType"))
				: listenerTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ListenerTypeImpl");

		defaultImplementations.put(
			descriptionTypeClass == null
				? (descriptionTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.DescriptionType"))
				: descriptionTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl");

		// PortletType also maps to a class outside the impl package. This name must stay in step
		// with createPortletType, which instantiates PortletConfiguration directly.
		defaultImplementations.put(
			portletTypeClass == null
				? (portletTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletType"))
				: portletTypeClass,
			"com.elbedor.portalnode.portlet.PortletConfiguration");

		defaultImplementations.put(
			customPortletModeTypeClass == null
				? (customPortletModeTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType"))
				: customPortletModeTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.CustomPortletModeTypeImpl");

		defaultImplementations.put(
			portletNameTypeClass == null
				? (portletNameTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PortletNameType"))
				: portletNameTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl");

		defaultImplementations.put(
			publicRenderParameterTypeClass == null
				? (publicRenderParameterTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType"))
				: publicRenderParameterTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.PublicRenderParameterTypeImpl");

		defaultImplementations.put(
			displayNameTypeClass == null
				? (displayNameTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.DisplayNameType"))
				: displayNameTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl");

		defaultImplementations.put(
			containerRuntimeOptionTypeClass == null
				? (containerRuntimeOptionTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType"))
				: containerRuntimeOptionTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl");

		defaultImplementations.put(
			mimeTypeTypeClass == null
				? (mimeTypeTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.MimeTypeType"))
				: mimeTypeTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.MimeTypeTypeImpl");

		defaultImplementations.put(
			securityRoleRefTypeClass == null
				? (securityRoleRefTypeClass =
					loadClass("com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType"))
				: securityRoleRefTypeClass,
			"com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl");

		// This is the only root element registered. A document whose root is portlet-app in
		// exactly this namespace URI maps to PortletApp, and a root element in any other namespace
		// has no entry in rootTagMap. portletAppClass was already assigned by the put for
		// PortletApp above, so the ternary takes the cached branch here. This is the one place
		// where the cache check actually avoids a second lookup.
		rootTagMap.put(new QName("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-app"),
		               (portletAppClass == null
		               ? (portletAppClass =
		                  loadClass("com.elbedor.portalnode.portlet.jaxb.PortletApp"))
		               : portletAppClass));
	}
    
    /**
	 * Creates a factory for producing JAXB content objects.
	 */
    public ObjectFactory() {
        // Every instance is built on the single static grammarInfo. All ObjectFactory instances
        // therefore share the same root tag mapping and default implementation mapping.
        super(grammarInfo);
    }


    /**
	 * Accesses a predefined content interface and creates a new JAXB content object of this type.
     * @param javaContentInterface the predefined content interface
     * @return a new JAXB content object of specified type
     * @throws JAXBException thrown in case a new object of the specified type could not be created
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        // Delegates unchanged to DefaultJAXBContextImpl, so the accepted interfaces and any
        // JAXBException come from the superclass.
        return super.newInstance(javaContentInterface);
    }

    /**
     * Allows a JAXB client application to get the value of the specified property from the provider runtime.
     * @param name the name of the property
     * @return the value of the property
     * @throws PropertyException if the provider does not recognize the specified property
     */
    public Object getProperty(String name) throws PropertyException {
        // Delegates unchanged to DefaultJAXBContextImpl, so the recognized property names come
        // from the superclass.
        return super.getProperty(name);
    }

    /**
     * Allows a JAXB client application to set the specified property
     * in the JAXB provider implementation.
     * @param name the name of the property
     * @param value the value of the property
     * @throws PropertyException if the provider does not recognize the specified property
     */
    public void setProperty(String name, Object value) throws PropertyException {
        // Delegates unchanged to DefaultJAXBContextImpl, so the recognized property names and
        // accepted values come from the superclass.
        super.setProperty(name, value);
    }


    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public EventDefinitionReferenceType createEventDefinitionReferenceType() throws JAXBException {
        // The create methods instantiate their implementation class directly and never consult
        // defaultImplementations. Changing an entry in that map does not change what these methods
        // return, so an implementation swap has to be made in both places. Every call returns a
        // new object.
        return new EventDefinitionReferenceTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public TitleType createTitleType() throws JAXBException {
        return new TitleTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletAppType createPortletAppType() throws JAXBException {
        return new PortletAppTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ShortTitleType createShortTitleType() throws JAXBException {
        return new ShortTitleTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public EventDefinitionType createEventDefinitionType() throws JAXBException {
        return new EventDefinitionTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public InitParamType createInitParamType() throws JAXBException {
        return new InitParamTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public SupportsType createSupportsType() throws JAXBException {
        return new SupportsTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public CacheScopeType createCacheScopeType() throws JAXBException {
        return new CacheScopeTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public UserDataConstraintType createUserDataConstraintType() throws JAXBException {
        return new UserDataConstraintTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletModeType createPortletModeType() throws JAXBException {
        return new PortletModeTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public SupportedLocaleType createSupportedLocaleType() throws JAXBException {
        return new SupportedLocaleTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public FilterType createFilterType() throws JAXBException {
        return new FilterTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public SecurityConstraintType createSecurityConstraintType() throws JAXBException {
        return new SecurityConstraintTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public NameType createNameType() throws JAXBException {
        return new NameTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletCollectionType createPortletCollectionType() throws JAXBException {
        return new PortletCollectionTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public UserAttributeType createUserAttributeType() throws JAXBException {
        return new UserAttributeTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public CustomWindowStateType createCustomWindowStateType() throws JAXBException {
        return new CustomWindowStateTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public FilterMappingType createFilterMappingType() throws JAXBException {
        return new FilterMappingTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PreferenceType createPreferenceType() throws JAXBException {
        return new PreferenceTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletInfoType createPortletInfoType() throws JAXBException {
        return new PortletInfoTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public RoleLinkType createRoleLinkType() throws JAXBException {
        return new RoleLinkTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ExpirationCacheType createExpirationCacheType() throws JAXBException {
        return new ExpirationCacheTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public KeywordsType createKeywordsType() throws JAXBException {
        return new KeywordsTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletApp createPortletApp() throws JAXBException {
        // This returns PortletAppConfiguration, matching the class name registered for PortletApp
        // in defaultImplementations.
        return new PortletAppConfiguration();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletPreferencesType createPortletPreferencesType() throws JAXBException {
        return new PortletPreferencesTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ValueType createValueType() throws JAXBException {
        return new ValueTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public WindowStateType createWindowStateType() throws JAXBException {
        return new WindowStateTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ResourceBundleType createResourceBundleType() throws JAXBException {
        return new ResourceBundleTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ListenerType createListenerType() throws JAXBException {
        return new ListenerTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public DescriptionType createDescriptionType() throws JAXBException {
        return new DescriptionTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletType createPortletType() throws JAXBException {
        // This returns PortletConfiguration, matching the class name registered for PortletType in
        // defaultImplementations.
        return new PortletConfiguration();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public CustomPortletModeType createCustomPortletModeType() throws JAXBException {
        return new CustomPortletModeTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PortletNameType createPortletNameType() throws JAXBException {
        return new PortletNameTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public PublicRenderParameterType createPublicRenderParameterType() throws JAXBException {
        return new PublicRenderParameterTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public DisplayNameType createDisplayNameType() throws JAXBException {
        return new DisplayNameTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public ContainerRuntimeOptionType createContainerRuntimeOptionType() throws JAXBException {
        return new ContainerRuntimeOptionTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public MimeTypeType createMimeTypeType() throws JAXBException {
        return new MimeTypeTypeImpl();
    }
	
    /**
	 * Returns a new instance of the corresponding jaxb bean.
     * @return a new instance of the corresponding jaxb bean
     * @throws JAXBException thrown when a new bean instance cannot be created 
     */
    public SecurityRoleRefType createSecurityRoleRefType() throws JAXBException {
        return new SecurityRoleRefTypeImpl();
    }
	
	/**
	 * Loads a class by its fully qualified name
	 * @param className the name of the class to be loaded
	 * @return the loaded class
	 */
	static Class loadClass(String className) {
		try {
			// Class.forName uses the class loader that defined ObjectFactory and initializes the
			// loaded class before returning it. When it is called for ObjectFactory itself, during
			// ObjectFactory's own static initialization, the initialization is already in progress
			// on this thread. The JVM then returns the Class object without running the
			// initializer again, which is why grammarInfo can be built this way.
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is unchecked, so the static field initializers and the static
			// block can call loadClass without a try block. Only the message of the
			// ClassNotFoundException is carried into the error. If this is thrown while
			// ObjectFactory is being initialized, it surfaces as ExceptionInInitializerError.
			// Every later use of ObjectFactory in the same class loader then fails with
			// NoClassDefFoundError.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
