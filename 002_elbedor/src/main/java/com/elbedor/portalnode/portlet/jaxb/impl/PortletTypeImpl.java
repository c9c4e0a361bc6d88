/*
 * Holds one portlet entry of a portlet application descriptor as Java fields, reads it from
 * SAX-style events and writes it back as XML in the portlet-app 2.0 namespace. Repeating children
 * live in lazily created ListImpl lists, while single children and the id attribute live in plain
 * fields, and both the accessors and the inner Unmarshaller write to those same fields. Reading is
 * a numbered state machine in Unmarshaller: every callback moves state through the child elements
 * in one fixed order, spawns child objects for nested types, and hands control back to the parent
 * handler when the content ends. serializeAttributes emits the id, and serializeBody emits the
 * children in that same order, so marshalled output matches what the reader expects.
 * createRawValidator builds a validator over a grammar that is cached once for the whole class.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.CacheScopeType;
import com.elbedor.portalnode.portlet.jaxb.ExpirationCacheType;
import com.elbedor.portalnode.portlet.jaxb.PortletInfoType;
import com.elbedor.portalnode.portlet.jaxb.PortletNameType;
import com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType;
import com.elbedor.portalnode.portlet.jaxb.PortletType;
import com.elbedor.portalnode.portlet.jaxb.ResourceBundleType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every property has a getter, an isSet test and an unset method. List properties have no setter
 * because callers edit the returned list in place, while single-valued properties have a plain
 * setter. The fields are protected and prefixed with an underscore, so the inner Unmarshaller and
 * any subclass assign them directly and bypass the accessors.
 */
public class PortletTypeImpl implements PortletType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * List-valued properties stay null until a getter or the Unmarshaller first creates them.
     * Every reader in this class treats null as an empty list, as the size checks at the top of
     * each serialize method show.
     */
    protected ListImpl _DisplayName;
    protected ListImpl _SecurityRoleRef;
    protected ListImpl _InitParam;
    /**
     * The single-valued children and strings use null to mean absent, and their isSet methods test
     * only for null.
     */
    protected PortletInfoType _PortletInfo;
    protected String _PortletClass;
    protected ListImpl _Supports;
    protected ListImpl _ContainerRuntimeOption;
    protected ListImpl _Description;
    protected ExpirationCacheType _ExpirationCache;
    protected ListImpl _SupportedProcessingEvent;
    protected ListImpl _SupportedPublicRenderParameter;
    protected PortletNameType _PortletName;
    protected ListImpl _SupportedLocale;
    protected PortletPreferencesType _PortletPreferences;
    protected ResourceBundleType _ResourceBundle;
    /**
     * Holds the id attribute. When the Unmarshaller fills it, the whitespace has already been
     * collapsed. It is written as an attribute of the portlet element, not as a child.
     */
    protected String _Id;
    protected CacheScopeType _CacheScope;
    protected ListImpl _SupportedPublishingEvent;
    public final static Class version = com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by every instance of the class. It stays null until the first createRawValidator call
     * fills it, and later calls reuse it.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PortletType.class;
    }

    /**
     * Creates the backing list on first use, so getDisplayName never returns null. The same
     * ListImpl instance comes back on every call, so whatever callers add through it is exactly
     * what serializeBody later writes as display-name elements.
     */
    protected ListImpl _getDisplayName() {
        if (_DisplayName == null) {
            _DisplayName = new ListImpl(new ArrayList());
        }
        return _DisplayName;
    }

    /**
     * Returns the live list. Adding DisplayName objects to it is the only way to set this
     * property. serializeBody casts every item to JAXBObject, so an item of any other type fails
     * only when the object is marshalled.
     */
    public List getDisplayName() {
        return _getDisplayName();
    }

    /**
     * Reads the list's modified flag instead of its size. A list that was never created counts as
     * unset without being created as a side effect.
     */
    public boolean isSetDisplayName() {
        return ((_DisplayName == null) ? false : _DisplayName.isModified());
    }

    /**
     * Empties the list and clears its modified flag so the isSet test reports false again. The
     * list object itself is kept, so references obtained earlier see it empty. Does nothing when
     * the list was never created.
     */
    public void unsetDisplayName() {
        if (_DisplayName!= null) {
            _DisplayName.clear();
            _DisplayName.setModified(false);
        }
    }

    /**
     * Same lazy creation as the other list getters. While reading, the Unmarshaller adds
     * SecurityRoleRefTypeImpl children through this method, so unmarshalling also creates the
     * list.
     */
    protected ListImpl _getSecurityRoleRef() {
        if (_SecurityRoleRef == null) {
            _SecurityRoleRef = new ListImpl(new ArrayList());
        }
        return _SecurityRoleRef;
    }

    public List getSecurityRoleRef() {
        return _getSecurityRoleRef();
    }

    public boolean isSetSecurityRoleRef() {
        return ((_SecurityRoleRef == null) ? false : _SecurityRoleRef.isModified());
    }

    /**
     * Clears the entries and the modified flag but keeps the list instance, matching the other
     * unset methods for lists.
     */
    public void unsetSecurityRoleRef() {
        if (_SecurityRoleRef!= null) {
            _SecurityRoleRef.clear();
            _SecurityRoleRef.setModified(false);
        }
    }

    /**
     * Lazily creates the init-param list. The Unmarshaller appends one InitParamTypeImpl per
     * init-param element through this method, in document order, and serializeBody writes them
     * back in list order.
     */
    protected ListImpl _getInitParam() {
        if (_InitParam == null) {
            _InitParam = new ListImpl(new ArrayList());
        }
        return _InitParam;
    }

    public List getInitParam() {
        return _getInitParam();
    }

    public boolean isSetInitParam() {
        return ((_InitParam == null) ? false : _InitParam.isModified());
    }

    public void unsetInitParam() {
        if (_InitParam!= null) {
            _InitParam.clear();
            _InitParam.setModified(false);
        }
    }

    /**
     * Returns the stored reference as it is, with no copy. Null means the portlet-info element is
     * absent.
     */
    public PortletInfoType getPortletInfo() {
        return _PortletInfo;
    }

    /**
     * Stores the value with no type check. serializeBody casts it to JAXBObject, so a value that
     * is not one fails only at marshalling time.
     */
    public void setPortletInfo(PortletInfoType value) {
        _PortletInfo = value;
    }

    public boolean isSetPortletInfo() {
        return (_PortletInfo!= null);
    }

    public void unsetPortletInfo() {
        _PortletInfo = null;
    }

    /**
     * Returns the portlet-class text. When it was unmarshalled, leading and trailing whitespace
     * has been trimmed and inner runs of whitespace collapsed.
     */
    public String getPortletClass() {
        return _PortletClass;
    }

    /**
     * Plain assignment. Note that serializeBody writes the portlet-class element with no null
     * check, unlike the optional children, so leaving this null does not suppress the element.
     */
    public void setPortletClass(String value) {
        _PortletClass = value;
    }

    public boolean isSetPortletClass() {
        return (_PortletClass!= null);
    }

    public void unsetPortletClass() {
        _PortletClass = null;
    }

    /**
     * Lazily creates the supports list, which the Unmarshaller fills with SupportsTypeImpl
     * children. Reading requires at least one supports element before anything that follows it;
     * see state 24 in the Unmarshaller.
     */
    protected ListImpl _getSupports() {
        if (_Supports == null) {
            _Supports = new ListImpl(new ArrayList());
        }
        return _Supports;
    }

    public List getSupports() {
        return _getSupports();
    }

    public boolean isSetSupports() {
        return ((_Supports == null) ? false : _Supports.isModified());
    }

    public void unsetSupports() {
        if (_Supports!= null) {
            _Supports.clear();
            _Supports.setModified(false);
        }
    }

    /**
     * Lazily creates the container-runtime-option list. The Unmarshaller adds a
     * ContainerRuntimeOptionTypeImpl for each such element, and these are the last children
     * written by serializeBody.
     */
    protected ListImpl _getContainerRuntimeOption() {
        if (_ContainerRuntimeOption == null) {
            _ContainerRuntimeOption = new ListImpl(new ArrayList());
        }
        return _ContainerRuntimeOption;
    }

    public List getContainerRuntimeOption() {
        return _getContainerRuntimeOption();
    }

    public boolean isSetContainerRuntimeOption() {
        return ((_ContainerRuntimeOption == null) ? false : _ContainerRuntimeOption.isModified());
    }

    public void unsetContainerRuntimeOption() {
        if (_ContainerRuntimeOption!= null) {
            _ContainerRuntimeOption.clear();
            _ContainerRuntimeOption.setModified(false);
        }
    }

    /**
     * Lazily creates the description list, which holds DescriptionTypeImpl items while reading.
     * Descriptions come before portlet-name both in reading and in writing.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription() {
        return _getDescription();
    }

    public boolean isSetDescription() {
        return ((_Description == null) ? false : _Description.isModified());
    }

    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    /**
     * Null means no expiration-cache element. serializeBody skips the element entirely in that
     * case instead of writing it empty.
     */
    public ExpirationCacheType getExpirationCache() {
        return _ExpirationCache;
    }

    /**
     * Plain assignment with no check. A non-null value must be a JAXBObject for serializeBody to
     * write it.
     */
    public void setExpirationCache(ExpirationCacheType value) {
        _ExpirationCache = value;
    }

    public boolean isSetExpirationCache() {
        return (_ExpirationCache!= null);
    }

    public void unsetExpirationCache() {
        _ExpirationCache = null;
    }

    /**
     * Lazily creates the list of supported processing events. The Unmarshaller stores
     * EventDefinitionReferenceTypeImpl items here, the same child type it uses for publishing
     * events.
     */
    protected ListImpl _getSupportedProcessingEvent() {
        if (_SupportedProcessingEvent == null) {
            _SupportedProcessingEvent = new ListImpl(new ArrayList());
        }
        return _SupportedProcessingEvent;
    }

    public List getSupportedProcessingEvent() {
        return _getSupportedProcessingEvent();
    }

    public boolean isSetSupportedProcessingEvent() {
        return ((_SupportedProcessingEvent == null) ? false : _SupportedProcessingEvent.isModified());
    }

    public void unsetSupportedProcessingEvent() {
        if (_SupportedProcessingEvent!= null) {
            _SupportedProcessingEvent.clear();
            _SupportedProcessingEvent.setModified(false);
        }
    }

    /**
     * Lazily creates the list of public render parameters. Unlike the other lists, its items are
     * plain Strings: eatText3 adds the collapsed text, and serializeBody casts each item to String
     * and writes it as text.
     */
    protected ListImpl _getSupportedPublicRenderParameter() {
        if (_SupportedPublicRenderParameter == null) {
            _SupportedPublicRenderParameter = new ListImpl(new ArrayList());
        }
        return _SupportedPublicRenderParameter;
    }

    public List getSupportedPublicRenderParameter() {
        return _getSupportedPublicRenderParameter();
    }

    public boolean isSetSupportedPublicRenderParameter() {
        return ((_SupportedPublicRenderParameter == null) ? false : _SupportedPublicRenderParameter.isModified());
    }

    public void unsetSupportedPublicRenderParameter() {
        if (_SupportedPublicRenderParameter!= null) {
            _SupportedPublicRenderParameter.clear();
            _SupportedPublicRenderParameter.setModified(false);
        }
    }

    /**
     * Returns the portlet-name child. The Unmarshaller rejects content that lacks it, and
     * serializeBody writes it unconditionally.
     */
    public PortletNameType getPortletName() {
        return _PortletName;
    }

    /**
     * Plain assignment. serializeBody casts the stored value to JAXBObject without a null check.
     */
    public void setPortletName(PortletNameType value) {
        _PortletName = value;
    }

    public boolean isSetPortletName() {
        return (_PortletName!= null);
    }

    public void unsetPortletName() {
        _PortletName = null;
    }

    /**
     * Lazily creates the supported-locale list. The Unmarshaller adds one SupportedLocaleTypeImpl
     * per element, built from that element's text.
     */
    protected ListImpl _getSupportedLocale() {
        if (_SupportedLocale == null) {
            _SupportedLocale = new ListImpl(new ArrayList());
        }
        return _SupportedLocale;
    }

    public List getSupportedLocale() {
        return _getSupportedLocale();
    }

    public boolean isSetSupportedLocale() {
        return ((_SupportedLocale == null) ? false : _SupportedLocale.isModified());
    }

    public void unsetSupportedLocale() {
        if (_SupportedLocale!= null) {
            _SupportedLocale.clear();
            _SupportedLocale.setModified(false);
        }
    }

    /**
     * Null means no portlet-preferences element. When reading, an empty portlet-preferences
     * element still produces a non-null child, because the Unmarshaller spawns one even on the end
     * tag.
     */
    public PortletPreferencesType getPortletPreferences() {
        return _PortletPreferences;
    }

    public void setPortletPreferences(PortletPreferencesType value) {
        _PortletPreferences = value;
    }

    public boolean isSetPortletPreferences() {
        return (_PortletPreferences!= null);
    }

    public void unsetPortletPreferences() {
        _PortletPreferences = null;
    }

    /**
     * Null means absent. serializeBody writes resource-bundle only when this is non-null.
     */
    public ResourceBundleType getResourceBundle() {
        return _ResourceBundle;
    }

    public void setResourceBundle(ResourceBundleType value) {
        _ResourceBundle = value;
    }

    public boolean isSetResourceBundle() {
        return (_ResourceBundle!= null);
    }

    public void unsetResourceBundle() {
        _ResourceBundle = null;
    }

    /**
     * Returns the id attribute value, or null when it is absent. serializeAttributes writes the
     * attribute only when the value is non-null.
     */
    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Null means absent. When unmarshalled, the value is a CacheScopeTypeImpl built from the
     * cache-scope text.
     */
    public CacheScopeType getCacheScope() {
        return _CacheScope;
    }

    public void setCacheScope(CacheScopeType value) {
        _CacheScope = value;
    }

    public boolean isSetCacheScope() {
        return (_CacheScope!= null);
    }

    public void unsetCacheScope() {
        _CacheScope = null;
    }

    /**
     * Lazily creates the supported-publishing-event list, which holds
     * EventDefinitionReferenceTypeImpl children appended while reading.
     */
    protected ListImpl _getSupportedPublishingEvent() {
        if (_SupportedPublishingEvent == null) {
            _SupportedPublishingEvent = new ListImpl(new ArrayList());
        }
        return _SupportedPublishingEvent;
    }

    public List getSupportedPublishingEvent() {
        return _getSupportedPublishingEvent();
    }

    public boolean isSetSupportedPublishingEvent() {
        return ((_SupportedPublishingEvent == null) ? false : _SupportedPublishingEvent.isModified());
    }

    public void unsetSupportedPublishingEvent() {
        if (_SupportedPublishingEvent!= null) {
            _SupportedPublishingEvent.clear();
            _SupportedPublishingEvent.setModified(false);
        }
    }

    /**
     * Returns a fresh handler bound to this object and starting at state 0. Each handler keeps its
     * own state, but all handlers write into this same instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortletTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order the Unmarshaller also expects: description,
     * portlet-name, display-name, portlet-class, init-param, expiration-cache, cache-scope,
     * supports, supported-locale, resource-bundle, portlet-info, portlet-preferences,
     * security-role-ref, supported-processing-event, supported-publishing-event,
     * supported-public-render-parameter, container-runtime-option. Moving any block changes the
     * output order and breaks round trips through the reader.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Lengths are taken once, before any writing. A null list counts as zero, so its loop
        // never runs and the list is not created just to be serialized.
        int descriptionIdx = 0;
        int descriptionLen = ((_Description == null)?0 : _Description.size());
        int displayNameIdx = 0;
        int displayNameLen = ((_DisplayName == null)?0 : _DisplayName.size());
        int initParamIdx = 0;
        int initParamLen = ((_InitParam == null)?0 : _InitParam.size());
        int supportsIdx = 0;
        int supportsLen = ((_Supports == null)?0 : _Supports.size());
        int supportedLocaleIdx = 0;
        int supportedLocaleLen = ((_SupportedLocale == null)?0 : _SupportedLocale.size());
        int securityRoleRefIdx = 0;
        int securityRoleRefLen = ((_SecurityRoleRef == null)?0 : _SecurityRoleRef.size());
        int supportedProcessingEventIdx = 0;
        int supportedProcessingEventLen = ((_SupportedProcessingEvent == null)?0 : _SupportedProcessingEvent.size());
        int supportedPublishingEventIdx = 0;
        int supportedPublishingEventLen = ((_SupportedPublishingEvent == null)?0 : _SupportedPublishingEvent.size());
        int supportedPublicRenderParameterIdx = 0;
        int supportedPublicRenderParameterLen = ((_SupportedPublicRenderParameter == null)?0 : _SupportedPublicRenderParameter.size());
        int containerRuntimeOptionIdx = 0;
        int containerRuntimeOptionLen = ((_ContainerRuntimeOption == null)?0 : _ContainerRuntimeOption.size());
        // Each item is written in three passes over the same object: namespace URIs, then
        // attributes, then body. Each pass is closed by the matching serializer call, and the
        // calls must stay in this order, because endNamespaceDecls and endAttributes mark the end
        // of the earlier phases.
        for (; descriptionIdx!= descriptionLen; descriptionIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            {
                // The copied index leaves descriptionIdx untouched, so the URI and attribute
                // passes read the same item that the body pass writes.
                int descriptionIdx2 = descriptionIdx;
                context.childAsURIs(((JAXBObject) _Description.get(descriptionIdx2++)), "Description");
            }
            context.endNamespaceDecls();
            {
                int descriptionIdx2 = descriptionIdx;
                context.childAsAttributes(((JAXBObject) _Description.get(descriptionIdx2++)), "Description");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(descriptionIdx)), "Description");
            context.endElement();
        }
        // portlet-name is written with no null check, unlike the optional single children further
        // down.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-name");
        context.childAsURIs(((JAXBObject) _PortletName), "PortletName");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletName), "PortletName");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _PortletName), "PortletName");
        context.endElement();
        for (; displayNameIdx!= displayNameLen; displayNameIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
            {
                int displayNameIdx2 = displayNameIdx;
                context.childAsURIs(((JAXBObject) _DisplayName.get(displayNameIdx2++)), "DisplayName");
            }
            context.endNamespaceDecls();
            {
                int displayNameIdx2 = displayNameIdx;
                context.childAsAttributes(((JAXBObject) _DisplayName.get(displayNameIdx2++)), "DisplayName");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _DisplayName.get(displayNameIdx)), "DisplayName");
            context.endElement();
        }
        // portlet-class has no attributes, so both phases close at once and the string goes
        // straight in as text. A conversion failure is passed to
        // Util.handlePrintConversionException, with this object as the source, instead of
        // propagating.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-class");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _PortletClass), "PortletClass");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // One init-param element per list entry, in list order. Each entry contributes its own
        // URIs, attributes and content through the three child passes.
        for (; initParamIdx!= initParamLen; initParamIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "init-param");
            {
                int initParamIdx2 = initParamIdx;
                context.childAsURIs(((JAXBObject) _InitParam.get(initParamIdx2++)), "InitParam");
            }
            context.endNamespaceDecls();
            {
                int initParamIdx2 = initParamIdx;
                context.childAsAttributes(((JAXBObject) _InitParam.get(initParamIdx2++)), "InitParam");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _InitParam.get(initParamIdx)), "InitParam");
            context.endElement();
        }
        // Optional single children are emitted only when non-null, so an unset value leaves no
        // empty element behind.
        if (_ExpirationCache!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "expiration-cache");
            context.childAsURIs(((JAXBObject) _ExpirationCache), "ExpirationCache");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ExpirationCache), "ExpirationCache");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ExpirationCache), "ExpirationCache");
            context.endElement();
        }
        if (_CacheScope!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "cache-scope");
            context.childAsURIs(((JAXBObject) _CacheScope), "CacheScope");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _CacheScope), "CacheScope");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _CacheScope), "CacheScope");
            context.endElement();
        }
        // Writes one supports element per entry. For a round trip, at least one entry must be
        // present, because the Unmarshaller only moves past the supports group after reading one.
        for (; supportsIdx!= supportsLen; supportsIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supports");
            {
                int supportsIdx2 = supportsIdx;
                context.childAsURIs(((JAXBObject) _Supports.get(supportsIdx2++)), "Supports");
            }
            context.endNamespaceDecls();
            {
                int supportsIdx2 = supportsIdx;
                context.childAsAttributes(((JAXBObject) _Supports.get(supportsIdx2++)), "Supports");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Supports.get(supportsIdx)), "Supports");
            context.endElement();
        }
        for (; supportedLocaleIdx!= supportedLocaleLen; supportedLocaleIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-locale");
            {
                int supportedLocaleIdx2 = supportedLocaleIdx;
                context.childAsURIs(((JAXBObject) _SupportedLocale.get(supportedLocaleIdx2++)), "SupportedLocale");
            }
            context.endNamespaceDecls();
            {
                int supportedLocaleIdx2 = supportedLocaleIdx;
                context.childAsAttributes(((JAXBObject) _SupportedLocale.get(supportedLocaleIdx2++)), "SupportedLocale");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SupportedLocale.get(supportedLocaleIdx)), "SupportedLocale");
            context.endElement();
        }
        // resource-bundle, portlet-info and portlet-preferences follow the supported-locale
        // entries in this fixed order, each only when its field is non-null.
        if (_ResourceBundle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "resource-bundle");
            context.childAsURIs(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endElement();
        }
        if (_PortletInfo!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-info");
            context.childAsURIs(((JAXBObject) _PortletInfo), "PortletInfo");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _PortletInfo), "PortletInfo");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletInfo), "PortletInfo");
            context.endElement();
        }
        if (_PortletPreferences!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-preferences");
            context.childAsURIs(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endElement();
        }
        // Security role references, then processing events, then publishing events, each written
        // as complex children with the same three-pass pattern.
        for (; securityRoleRefIdx!= securityRoleRefLen; securityRoleRefIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "security-role-ref");
            {
                int securityRoleRefIdx2 = securityRoleRefIdx;
                context.childAsURIs(((JAXBObject) _SecurityRoleRef.get(securityRoleRefIdx2++)), "SecurityRoleRef");
            }
            context.endNamespaceDecls();
            {
                int securityRoleRefIdx2 = securityRoleRefIdx;
                context.childAsAttributes(((JAXBObject) _SecurityRoleRef.get(securityRoleRefIdx2++)), "SecurityRoleRef");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SecurityRoleRef.get(securityRoleRefIdx)), "SecurityRoleRef");
            context.endElement();
        }
        for (; supportedProcessingEventIdx!= supportedProcessingEventLen; supportedProcessingEventIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-processing-event");
            {
                int supportedProcessingEventIdx2 = supportedProcessingEventIdx;
                context.childAsURIs(((JAXBObject) _SupportedProcessingEvent.get(supportedProcessingEventIdx2++)), "SupportedProcessingEvent");
            }
            context.endNamespaceDecls();
            {
                int supportedProcessingEventIdx2 = supportedProcessingEventIdx;
                context.childAsAttributes(((JAXBObject) _SupportedProcessingEvent.get(supportedProcessingEventIdx2++)), "SupportedProcessingEvent");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SupportedProcessingEvent.get(supportedProcessingEventIdx)), "SupportedProcessingEvent");
            context.endElement();
        }
        for (; supportedPublishingEventIdx!= supportedPublishingEventLen; supportedPublishingEventIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-publishing-event");
            {
                int supportedPublishingEventIdx2 = supportedPublishingEventIdx;
                context.childAsURIs(((JAXBObject) _SupportedPublishingEvent.get(supportedPublishingEventIdx2++)), "SupportedPublishingEvent");
            }
            context.endNamespaceDecls();
            {
                int supportedPublishingEventIdx2 = supportedPublishingEventIdx;
                context.childAsAttributes(((JAXBObject) _SupportedPublishingEvent.get(supportedPublishingEventIdx2++)), "SupportedPublishingEvent");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SupportedPublishingEvent.get(supportedPublishingEventIdx)), "SupportedPublishingEvent");
            context.endElement();
        }
        for (; supportedPublicRenderParameterIdx!= supportedPublicRenderParameterLen; supportedPublicRenderParameterIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-public-render-parameter");
            {
                int supportedPublicRenderParameterIdx2 = supportedPublicRenderParameterIdx;
                try {
                    supportedPublicRenderParameterIdx2 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endNamespaceDecls();
            {
                int supportedPublicRenderParameterIdx2 = supportedPublicRenderParameterIdx;
                try {
                    supportedPublicRenderParameterIdx2 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttributes();
            // Public render parameters are plain strings, not JAXBObjects, so they are written as
            // text. A non-String item makes the cast throw, and the catch hands that to
            // handlePrintConversionException.
            try {
                context.text(((String) _SupportedPublicRenderParameter.get(supportedPublicRenderParameterIdx)), "SupportedPublicRenderParameter");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // container-runtime-option entries close the portlet's content. Both reader and writer
        // treat them as the last group.
        for (; containerRuntimeOptionIdx!= containerRuntimeOptionLen; containerRuntimeOptionIdx += 1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "container-runtime-option");
            {
                int containerRuntimeOptionIdx2 = containerRuntimeOptionIdx;
                context.childAsURIs(((JAXBObject) _ContainerRuntimeOption.get(containerRuntimeOptionIdx2++)), "ContainerRuntimeOption");
            }
            context.endNamespaceDecls();
            {
                int containerRuntimeOptionIdx2 = containerRuntimeOptionIdx;
                context.childAsAttributes(((JAXBObject) _ContainerRuntimeOption.get(containerRuntimeOptionIdx2++)), "ContainerRuntimeOption");
            }
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ContainerRuntimeOption.get(containerRuntimeOptionIdx)), "ContainerRuntimeOption");
            context.endElement();
        }
    }

    /**
     * Emits only this object's own id attribute. Child objects write their attributes inside
     * serializeBody through childAsAttributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int descriptionIdx = 0;
        int descriptionLen = ((_Description == null)?0 : _Description.size());
        int displayNameIdx = 0;
        int displayNameLen = ((_DisplayName == null)?0 : _DisplayName.size());
        int initParamIdx = 0;
        int initParamLen = ((_InitParam == null)?0 : _InitParam.size());
        int supportsIdx = 0;
        int supportsLen = ((_Supports == null)?0 : _Supports.size());
        int supportedLocaleIdx = 0;
        int supportedLocaleLen = ((_SupportedLocale == null)?0 : _SupportedLocale.size());
        int securityRoleRefIdx = 0;
        int securityRoleRefLen = ((_SecurityRoleRef == null)?0 : _SecurityRoleRef.size());
        int supportedProcessingEventIdx = 0;
        int supportedProcessingEventLen = ((_SupportedProcessingEvent == null)?0 : _SupportedProcessingEvent.size());
        int supportedPublishingEventIdx = 0;
        int supportedPublishingEventLen = ((_SupportedPublishingEvent == null)?0 : _SupportedPublishingEvent.size());
        int supportedPublicRenderParameterIdx = 0;
        int supportedPublicRenderParameterLen = ((_SupportedPublicRenderParameter == null)?0 : _SupportedPublicRenderParameter.size());
        int containerRuntimeOptionIdx = 0;
        int containerRuntimeOptionLen = ((_ContainerRuntimeOption == null)?0 : _ContainerRuntimeOption.size());
        // The attribute is skipped when _Id is null. Its name has an empty namespace, matching the
        // lookup the Unmarshaller makes in state 0.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        for (; descriptionIdx!= descriptionLen; descriptionIdx += 1) {
        }
        for (; displayNameIdx!= displayNameLen; displayNameIdx += 1) {
        }
        for (; initParamIdx!= initParamLen; initParamIdx += 1) {
        }
        for (; supportsIdx!= supportsLen; supportsIdx += 1) {
        }
        for (; supportedLocaleIdx!= supportedLocaleLen; supportedLocaleIdx += 1) {
        }
        for (; securityRoleRefIdx!= securityRoleRefLen; securityRoleRefIdx += 1) {
        }
        for (; supportedProcessingEventIdx!= supportedProcessingEventLen; supportedProcessingEventIdx += 1) {
        }
        for (; supportedPublishingEventIdx!= supportedPublishingEventLen; supportedPublishingEventIdx += 1) {
        }
        for (; supportedPublicRenderParameterIdx!= supportedPublicRenderParameterLen; supportedPublicRenderParameterIdx += 1) {
            {
                int supportedPublicRenderParameterIdx2 = supportedPublicRenderParameterIdx;
                try {
                    supportedPublicRenderParameterIdx2 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        for (; containerRuntimeOptionIdx!= containerRuntimeOptionLen; containerRuntimeOptionIdx += 1) {
        }
    }

    /**
     * Declares no namespace URI for this object itself. Each child's URIs are reported within
     * serializeBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int descriptionIdx = 0;
        int descriptionLen = ((_Description == null)?0 : _Description.size());
        int displayNameIdx = 0;
        int displayNameLen = ((_DisplayName == null)?0 : _DisplayName.size());
        int initParamIdx = 0;
        int initParamLen = ((_InitParam == null)?0 : _InitParam.size());
        int supportsIdx = 0;
        int supportsLen = ((_Supports == null)?0 : _Supports.size());
        int supportedLocaleIdx = 0;
        int supportedLocaleLen = ((_SupportedLocale == null)?0 : _SupportedLocale.size());
        int securityRoleRefIdx = 0;
        int securityRoleRefLen = ((_SecurityRoleRef == null)?0 : _SecurityRoleRef.size());
        int supportedProcessingEventIdx = 0;
        int supportedProcessingEventLen = ((_SupportedProcessingEvent == null)?0 : _SupportedProcessingEvent.size());
        int supportedPublishingEventIdx = 0;
        int supportedPublishingEventLen = ((_SupportedPublishingEvent == null)?0 : _SupportedPublishingEvent.size());
        int supportedPublicRenderParameterIdx = 0;
        int supportedPublicRenderParameterLen = ((_SupportedPublicRenderParameter == null)?0 : _SupportedPublicRenderParameter.size());
        int containerRuntimeOptionIdx = 0;
        int containerRuntimeOptionLen = ((_ContainerRuntimeOption == null)?0 : _ContainerRuntimeOption.size());
        for (; descriptionIdx!= descriptionLen; descriptionIdx += 1) {
        }
        for (; displayNameIdx!= displayNameLen; displayNameIdx += 1) {
        }
        for (; initParamIdx!= initParamLen; initParamIdx += 1) {
        }
        for (; supportsIdx!= supportsLen; supportsIdx += 1) {
        }
        for (; supportedLocaleIdx!= supportedLocaleLen; supportedLocaleIdx += 1) {
        }
        for (; securityRoleRefIdx!= securityRoleRefLen; securityRoleRefIdx += 1) {
        }
        for (; supportedProcessingEventIdx!= supportedProcessingEventLen; supportedProcessingEventIdx += 1) {
        }
        for (; supportedPublishingEventIdx!= supportedPublishingEventLen; supportedPublishingEventIdx += 1) {
        }
        for (; supportedPublicRenderParameterIdx!= supportedPublicRenderParameterLen; supportedPublicRenderParameterIdx += 1) {
            {
                int supportedPublicRenderParameterIdx2 = supportedPublicRenderParameterIdx;
                try {
                    supportedPublicRenderParameterIdx2 += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
        for (; containerRuntimeOptionIdx!= containerRuntimeOptionLen; containerRuntimeOptionIdx += 1) {
        }
    }

    /**
     * Tells the runtime which interface this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return PortletType.class;
    }

    /**
     * Deserializes the grammar into the static field on the first call only. Every call still
     * returns a new REDocumentDeclaration wrapping that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Fills the enclosing PortletTypeImpl from parser events. The state field records how far into
     * the portlet's content reading has got. Each child element has a state that accepts its start
     * tag, a state that reads its content or spawns its child object, and a state that waits for
     * its end tag. Groups that are optional or already satisfied fall through to the next group
     * with continue.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------------------");
        }

        /**
         * Lets the runtime resume this handler at a later state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Everything built while reading is stored in the enclosing instance returned here.
         */
        public Object owner() {
            return PortletTypeImpl.this;
        }

        /**
         * The loop lets a skipped group (state = n; continue) re-examine the same start tag in the
         * next group, until a case consumes the tag and returns or none accepts it. Names are
         * compared with ==, so the caller must pass interned strings. For example, portlet-name at
         * state 0 with no id attribute goes 0 to 3 to 6, matches, pushes its attributes and
         * returns in state 7.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Runs before any child: the id attribute is taken from the pending attributes
                    // if present and collapsed into _Id, and reading goes on at state 3 either
                    // way. The same block appears in the other callbacks, so the id is picked up
                    // whichever event arrives first.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // description is optional and may repeat. State 3 is the first chance to
                    // accept it, and state 6 is the chance after each description.
                    case  3 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Inside description with an xml:lang attribute, the attribute is consumed and
                    // the start event is forwarded to the context's current handler.
                    // enterAttribute's branch for this state is what creates the
                    // DescriptionTypeImpl. Without xml:lang, the base class receives the event.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        break;
                    // After the descriptions, only another description or the mandatory
                    // portlet-name may start here. Anything else goes to the base class, so
                    // portlet-name cannot be skipped.
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 4;
                            return ;
                        }
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // display-name is optional and repeatable, like description. State 9 is
                    // reached after the portlet-name end tag, and state 12 after each
                    // display-name.
                    case  9 :
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        break;
                    case  12 :
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 10;
                            return ;
                        }
                        // portlet-class is mandatory after the display names. State 13 then
                        // expects its text, which eatText2 stores as a string.
                        if (("portlet-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 13;
                            return ;
                        }
                        break;
                    // init-param is complex: the element's attributes are pushed, and state 16
                    // waits for the first event inside it to decide when to create the child.
                    case  15 :
                        if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // An id attribute on init-param is routed through the attribute path. A
                    // description or name start tag spawns InitParamTypeImpl with that tag, and
                    // the child resumes this handler in state 17.
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterElement((InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterElement((InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    // After the init-params, the next tag may be another init-param or the
                    // optional expiration-cache. Otherwise the handler moves to cache-scope at
                    // state 21 without consuming the tag.
                    case  18 :
                        if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 16;
                            return ;
                        }
                        if (("expiration-cache" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    case  21 :
                        if (("cache-scope" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    // This state has no fallthrough: only supports is accepted. At least one
                    // supports entry is therefore required before supported-locale or anything
                    // later.
                    case  24 :
                        if (("supports" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 25;
                            return ;
                        }
                        break;
                    // Inside supports, a mime-type start tag spawns SupportsTypeImpl with return
                    // state 26. An id attribute is routed first, as for init-param.
                    case  25 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("mime-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSupports().add(((SupportsTypeImpl) spawnChildFromEnterElement((SupportsTypeImpl.class), 26, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    // After each supports entry, the next tag may be another supports or a
                    // supported-locale. Otherwise the handler moves on to 30 without consuming the
                    // tag.
                    case  27 :
                        if (("supports" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 25;
                            return ;
                        }
                        if (("supported-locale" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 28;
                            return ;
                        }
                        state = 30;
                        continue;
                    // supported-locale may repeat. resource-bundle is optional here, and if
                    // neither matches, portlet-info is checked at 33.
                    case  30 :
                        if (("supported-locale" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 28;
                            return ;
                        }
                        if (("resource-bundle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 31;
                            return ;
                        }
                        state = 33;
                        continue;
                    case  33 :
                        if (("portlet-info" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 34;
                            return ;
                        }
                        state = 36;
                        continue;
                    // Any start tag inside portlet-info creates a PortletInfoTypeImpl. The title,
                    // short-title and keywords checks lead to the same call as the final fallback,
                    // so the child alone decides which tags are valid.
                    case  34 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterElement((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterElement((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterElement((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterElement((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname, attrs));
                        return ;
                    case  36 :
                        // portlet-preferences is optional. When it is absent, the handler moves to
                        // the security-role-ref group at 39.
                        if (("portlet-preferences" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 37;
                            return ;
                        }
                        state = 39;
                        continue;
                    case  37 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // As with portlet-info, the two named checks and the fallback all spawn
                        // PortletPreferencesTypeImpl with return state 38.
                        if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromEnterElement((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("preferences-validator" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromEnterElement((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromEnterElement((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname, attrs));
                        return ;
                    case  39 :
                        if (("security-role-ref" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 40;
                            return ;
                        }
                        state = 42;
                        continue;
                    case  40 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // Inside security-role-ref, a description or role-name start tag spawns
                        // SecurityRoleRefTypeImpl. The child resumes this handler in state 41,
                        // whose end tag leads to 42.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSecurityRoleRef().add(((SecurityRoleRefTypeImpl) spawnChildFromEnterElement((SecurityRoleRefTypeImpl.class), 41, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("role-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSecurityRoleRef().add(((SecurityRoleRefTypeImpl) spawnChildFromEnterElement((SecurityRoleRefTypeImpl.class), 41, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    case  42 :
                        if (("security-role-ref" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 40;
                            return ;
                        }
                        // supported-processing-event is optional and repeatable. Its child starts
                        // at state 43 on a qname or name tag.
                        if (("supported-processing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 43;
                            return ;
                        }
                        state = 45;
                        continue;
                    case  43 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        // Processing and publishing events share EventDefinitionReferenceTypeImpl
                        // but use different return states, 44 and 47, so each end tag advances to
                        // the right group.
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSupportedProcessingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterElement((EventDefinitionReferenceTypeImpl.class), 44, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSupportedProcessingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterElement((EventDefinitionReferenceTypeImpl.class), 44, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    case  45 :
                        if (("supported-processing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 43;
                            return ;
                        }
                        if (("supported-publishing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 46;
                            return ;
                        }
                        state = 48;
                        continue;
                    case  46 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        }
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSupportedPublishingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterElement((EventDefinitionReferenceTypeImpl.class), 47, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSupportedPublishingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterElement((EventDefinitionReferenceTypeImpl.class), 47, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    case  48 :
                        if (("supported-publishing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 46;
                            return ;
                        }
                        // supported-public-render-parameter is text-only. Its content is added to
                        // the string list by eatText3 in state 49.
                        if (("supported-public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 49;
                            return ;
                        }
                        state = 51;
                        continue;
                    case  51 :
                        if (("supported-public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 49;
                            return ;
                        }
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 52;
                            return ;
                        }
                        state = 54;
                        continue;
                    // Only a name start tag creates the ContainerRuntimeOptionTypeImpl. Unlike the
                    // other complex children, no id routing is done here.
                    case  52 :
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getContainerRuntimeOption().add(((ContainerRuntimeOptionTypeImpl) spawnChildFromEnterElement((ContainerRuntimeOptionTypeImpl.class), 53, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        break;
                    // State 54 is the end of this portlet's content. Any other start tag belongs
                    // to the parent, so control and the tag go back to it.
                    case  54 :
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 52;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    default:
                        break;
                }
                // Reached on break, when the current state does not accept this tag. The tag is
                // passed to the base class.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing the id, so "  a\n b " becomes "a b". Conversion
         * failures are reported through handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end tags. The skip states advance with continue, so an end tag
         * can pass empty optional groups. States 6, 12 and 24 have no case, however, so the
         * portlet's end tag before portlet-name, portlet-class or a supports entry reaches the
         * base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // End of one description: the attributes pushed at its start tag are popped,
                    // and state 6 allows another description or portlet-name.
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // For example, the portlet-name end tag in state 8 pops that element's
                    // attributes and moves to 9, where display-name or portlet-class may follow.
                    case  8 :
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  11 :
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("portlet-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  17 :
                        if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18 :
                        state = 21;
                        continue;
                    case  20 :
                        if (("expiration-cache" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21 :
                        state = 24;
                        continue;
                    case  23 :
                        if (("cache-scope" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  25 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  26 :
                        if (("supports" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  27 :
                        state = 30;
                        continue;
                    case  29 :
                        if (("supported-locale" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    case  30 :
                        state = 33;
                        continue;
                    case  32 :
                        if (("resource-bundle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case  33 :
                        state = 36;
                        continue;
                    case  34 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An end tag while waiting inside portlet-info means the element was
                        // empty. A PortletInfoTypeImpl is still created, so an empty element
                        // yields a non-null _PortletInfo.
                        _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromLeaveElement((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname));
                        return ;
                    case  35 :
                        if (("portlet-info" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 36;
                            return ;
                        }
                        break;
                    case  36 :
                        state = 39;
                        continue;
                    case  37 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // Same for an empty portlet-preferences element: the child is spawned from
                        // the end tag with return state 38.
                        _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromLeaveElement((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname));
                        return ;
                    case  38 :
                        if (("portlet-preferences" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 39;
                            return ;
                        }
                        break;
                    case  39 :
                        state = 42;
                        continue;
                    case  40 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  41 :
                        if (("security-role-ref" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 42;
                            return ;
                        }
                        break;
                    case  42 :
                        state = 45;
                        continue;
                    case  43 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  44 :
                        if (("supported-processing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 45;
                            return ;
                        }
                        break;
                    case  45 :
                        state = 48;
                        continue;
                    case  46 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  47 :
                        if (("supported-publishing-event" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 48;
                            return ;
                        }
                        break;
                    case  48 :
                        state = 51;
                        continue;
                    case  50 :
                        if (("supported-public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 51;
                            return ;
                        }
                        break;
                    case  51 :
                        state = 54;
                        continue;
                    case  53 :
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 54;
                            return ;
                        }
                        break;
                    // The end tag of the portlet itself: the parent handler takes over with this
                    // event.
                    case  54 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only id at state 0 belongs to this object. It moves to state 1, where handleText takes
         * the value. In a child's inner states, an attribute instead starts the child object, so
         * the attribute becomes the child's first event.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        // xml:lang on a description creates the DescriptionTypeImpl here, with
                        // return state 5. The pending lang attribute routed in enterElement ends
                        // up at this branch.
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromEnterAttribute((DisplayNameTypeImpl.class), 11, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterAttribute((InitParamTypeImpl.class), 17, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  18 :
                        state = 21;
                        continue;
                    case  21 :
                        state = 24;
                        continue;
                    case  25 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getSupports().add(((SupportsTypeImpl) spawnChildFromEnterAttribute((SupportsTypeImpl.class), 26, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  27 :
                        state = 30;
                        continue;
                    case  30 :
                        state = 33;
                        continue;
                    case  33 :
                        state = 36;
                        continue;
                    case  34 :
                        // Both branches spawn the same child, so any attribute inside portlet-info
                        // starts a PortletInfoTypeImpl.
                        if (("id" == ___local)&&("" == ___uri)) {
                            _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterAttribute((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname));
                            return ;
                        }
                        _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromEnterAttribute((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname));
                        return ;
                    case  36 :
                        state = 39;
                        continue;
                    case  37 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromEnterAttribute((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname));
                            return ;
                        }
                        _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromEnterAttribute((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname));
                        return ;
                    case  39 :
                        state = 42;
                        continue;
                    case  40 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getSecurityRoleRef().add(((SecurityRoleRefTypeImpl) spawnChildFromEnterAttribute((SecurityRoleRefTypeImpl.class), 41, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  42 :
                        state = 45;
                        continue;
                    case  43 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getSupportedProcessingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterAttribute((EventDefinitionReferenceTypeImpl.class), 44, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  45 :
                        state = 48;
                        continue;
                    case  46 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getSupportedPublishingEvent().add(((EventDefinitionReferenceTypeImpl) spawnChildFromEnterAttribute((EventDefinitionReferenceTypeImpl.class), 47, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  48 :
                        state = 51;
                        continue;
                    case  51 :
                        state = 54;
                        continue;
                    // An attribute at the end of the content is not this object's, so the parent
                    // handles it.
                    case  54 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * State 2 follows the id value: the end of that attribute moves reading to 3. The inner
         * states forward an end-of-attribute event to the current handler only after consuming a
         * pending attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  10 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15 :
                        state = 18;
                        continue;
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  18 :
                        state = 21;
                        continue;
                    case  21 :
                        state = 24;
                        continue;
                    case  25 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  27 :
                        state = 30;
                        continue;
                    case  30 :
                        state = 33;
                        continue;
                    case  33 :
                        state = 36;
                        continue;
                    case  34 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromLeaveAttribute((PortletInfoTypeImpl.class), 35, ___uri, ___local, ___qname));
                        return ;
                    case  36 :
                        state = 39;
                        continue;
                    case  37 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromLeaveAttribute((PortletPreferencesTypeImpl.class), 38, ___uri, ___local, ___qname));
                        return ;
                    case  39 :
                        state = 42;
                        continue;
                    case  40 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  42 :
                        state = 45;
                        continue;
                    case  43 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  45 :
                        state = 48;
                        continue;
                    case  46 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  48 :
                        state = 51;
                        continue;
                    case  51 :
                        state = 54;
                        continue;
                    case  54 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text goes to whatever the state expects: the id value in state 1, typed children in
         * states 7, 19, 22, 28 and 31, and plain strings in 13 and 49. States without a case, such
         * as 6 or 12 between elements, hit default and drop the text. A RuntimeException is passed
         * to handleUnexpectedTextException along with the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Second step of reading the id attribute: the value is collapsed into
                        // _Id, and state 2 then waits for the end of the attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Without xml:lang, the description text itself creates the
                            // DescriptionTypeImpl, which resumes this handler in state 5 and waits
                            // for the end tag.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        case  7 :
                            // portlet-name content becomes a PortletNameTypeImpl built from the
                            // text. The following end tag is expected in state 8.
                            _PortletName = ((PortletNameTypeImpl) spawnChildFromText((PortletNameTypeImpl.class), 8, value));
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromText((DisplayNameTypeImpl.class), 11, value)));
                            return ;
                        // portlet-class text is stored as a collapsed string, not as a child
                        // object, and state 14 then expects the end tag.
                        case  13 :
                            eatText2(value);
                            state = 14;
                            return ;
                        case  15 :
                            state = 18;
                            continue;
                        // Text inside init-param before any child is routed only when an id is
                        // still pending. Otherwise it is dropped, and the state stays 16.
                        case  16 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  18 :
                            state = 21;
                            continue;
                        case  19 :
                            // expiration-cache and cache-scope are simple elements whose text
                            // alone produces the child object. Each return state, 20 or 23, waits
                            // for the matching end tag.
                            _ExpirationCache = ((ExpirationCacheTypeImpl) spawnChildFromText((ExpirationCacheTypeImpl.class), 20, value));
                            return ;
                        case  21 :
                            state = 24;
                            continue;
                        case  22 :
                            _CacheScope = ((CacheScopeTypeImpl) spawnChildFromText((CacheScopeTypeImpl.class), 23, value));
                            return ;
                        case  25 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  27 :
                            state = 30;
                            continue;
                        case  28 :
                            // Each supported-locale element's text adds one
                            // SupportedLocaleTypeImpl, so the list holds one item per element in
                            // document order.
                            _getSupportedLocale().add(((SupportedLocaleTypeImpl) spawnChildFromText((SupportedLocaleTypeImpl.class), 29, value)));
                            return ;
                        case  30 :
                            state = 33;
                            continue;
                        case  31 :
                            _ResourceBundle = ((ResourceBundleTypeImpl) spawnChildFromText((ResourceBundleTypeImpl.class), 32, value));
                            return ;
                        case  33 :
                            state = 36;
                            continue;
                        case  34 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Text as the first content of portlet-info also spawns the child,
                            // consistent with the element and attribute paths for this state.
                            _PortletInfo = ((PortletInfoTypeImpl) spawnChildFromText((PortletInfoTypeImpl.class), 35, value));
                            return ;
                        case  36 :
                            state = 39;
                            continue;
                        case  37 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _PortletPreferences = ((PortletPreferencesTypeImpl) spawnChildFromText((PortletPreferencesTypeImpl.class), 38, value));
                            return ;
                        case  39 :
                            state = 42;
                            continue;
                        case  40 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  42 :
                            state = 45;
                            continue;
                        case  43 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  45 :
                            state = 48;
                            continue;
                        case  46 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  48 :
                            state = 51;
                            continue;
                        case  49 :
                            // A public render parameter's text becomes a list entry, and state 50
                            // then waits for its end tag.
                            eatText3(value);
                            state = 50;
                            return ;
                        case  51 :
                            state = 54;
                            continue;
                        case  54 :
                            // Text after the last group belongs to the parent's content, so it is
                            // handed back with the value.
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace in the portlet-class text before storing it. Conversion failures go
         * to handleParseConversionException instead of being thrown directly.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _PortletClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Appends rather than assigns, so each supported-public-render-parameter element adds one
         * collapsed string in document order.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _getSupportedPublicRenderParameter().add(WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
