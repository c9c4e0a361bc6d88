/*
 * Holds one portlet entry of a portlet-app 2.0 deployment descriptor as a JAXB object. Scalar
 * children and the id attribute live in plain fields, and repeatable children live in ListImpl
 * lists that are created on first use. For writing, an XMLSerializer drives serializeURIs,
 * serializeAttributes and serializeBody; serializeBody emits each child element in one fixed order
 * and lets each child object write its own namespaces, attributes and body. For reading,
 * createUnmarshaller returns the inner Unmarshaller, a numbered-state machine that takes start
 * tag, end tag, attribute and text events, fills the same fields, spawns child handlers for nested
 * types and hands control back to its parent after the last allowed child. Child implementation
 * classes are looked up by name on first use and kept in static Class fields.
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
 * The unmarshaller and the serialize methods share the same fields. The unmarshaller writes _Id,
 * _PortletClass, the scalar children and the lists, and the serialize methods read them back in
 * the same element order that the state machine accepts. Within each list, entries keep the order
 * in which they were added.
 */
public class PortletTypeImpl implements PortletType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * This ListImpl field and the others like it stay null until their _get accessor first runs,
     * so "never touched" and "empty" are separate states. The serialize methods count a null list
     * as zero entries, so both states write nothing.
     */
    protected ListImpl _DisplayName;
    /**
     * Filled with SecurityRoleRefTypeImpl children by the unmarshaller in state 40. serializeBody
     * writes them after portlet-preferences.
     */
    protected ListImpl _SecurityRoleRef;
    protected ListImpl _InitParam;
    /**
     * Single-valued optional child: null means the portlet-info element is absent, and
     * serializeBody then leaves it out.
     */
    protected PortletInfoType _PortletInfo;
    /**
     * Plain text rather than a child object. The unmarshaller sets it from the collapsed
     * portlet-class text in eatText2, and serializeBody writes it back with context.text.
     */
    protected String _PortletClass;
    protected ListImpl _Supports;
    protected ListImpl _ContainerRuntimeOption;
    protected ListImpl _Description;
    protected ExpirationCacheType _ExpirationCache;
    /**
     * Holds EventDefinitionReferenceTypeImpl children, the same type as _SupportedPublishingEvent.
     * Only the element name they were read from, and are written under, tells the two lists apart.
     */
    protected ListImpl _SupportedProcessingEvent;
    /**
     * Unlike the other lists, this one holds String entries. eatText3 adds collapsed text to it,
     * and serializeBody casts each entry to String before writing it.
     */
    protected ListImpl _SupportedPublicRenderParameter;
    protected PortletNameType _PortletName;
    protected ListImpl _SupportedLocale;
    protected PortletPreferencesType _PortletPreferences;
    protected ResourceBundleType _ResourceBundle;
    /**
     * The optional id attribute of the portlet element. It is the only value serializeAttributes
     * writes.
     */
    protected String _Id;
    protected CacheScopeType _CacheScope;
    protected ListImpl _SupportedPublishingEvent;
    /**
     * Assigned once in the static initializer by loading the JAXBVersion class by name. If that
     * class cannot be found, initialization of this class fails with NoClassDefFoundError.
     */
    public static final Class version;

    /**
     * Creates an object with every field null. Lists appear on first access; scalar children come
     * from the setters or the unmarshaller.
     */
    public PortletTypeImpl()
    {
    }

    /**
     * Loads the PortletType interface on the first call and keeps it in the static
     * portletTypeClass field. Later calls return the cached Class without calling Class.forName.
     * getPrimaryInterface is the only caller shown.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        if (portletTypeClass == null)
        {
            portletTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PortletType");
            return portletTypeClass;
        } else
        {
            return portletTypeClass;
        }
    }

    /**
     * Creates the backing list on the first call, so callers never receive null. On a fresh object
     * the first call wraps a new empty ArrayList in a ListImpl, and every later call returns that
     * same instance until the object is discarded; unsetDisplayName empties it but does not
     * replace it. The unmarshaller appends DisplayNameTypeImpl children through this method.
     */
    protected ListImpl _getDisplayName()
    {
        if (_DisplayName == null)
        {
            _DisplayName = new ListImpl(new ArrayList());
        }
        return _DisplayName;
    }

    /**
     * Returns the ListImpl held in _DisplayName itself, so adding to or removing from the returned
     * List changes what serializeBody writes as display-name elements.
     */
    public List getDisplayName()
    {
        return _getDisplayName();
    }

    /**
     * Reports the ListImpl modified flag rather than the size, so the answer depends on how the
     * list was used, not just on whether it has entries. A list that was never created gives
     * false.
     */
    public boolean isSetDisplayName()
    {
        return _DisplayName == null ? false : _DisplayName.isModified();
    }

    /**
     * Empties the list and clears its modified flag so isSetDisplayName reads false again. The
     * ListImpl object itself is kept, and if it was never created nothing happens.
     */
    public void unsetDisplayName()
    {
        if (_DisplayName != null)
        {
            _DisplayName.clear();
            _DisplayName.setModified(false);
        }
    }

    /**
     * Created lazily like _getDisplayName. Each SecurityRoleRefTypeImpl that the unmarshaller
     * spawns in state 40, from enterElement or enterAttribute, is appended here.
     */
    protected ListImpl _getSecurityRoleRef()
    {
        if (_SecurityRoleRef == null)
        {
            _SecurityRoleRef = new ListImpl(new ArrayList());
        }
        return _SecurityRoleRef;
    }

    public List getSecurityRoleRef()
    {
        return _getSecurityRoleRef();
    }

    public boolean isSetSecurityRoleRef()
    {
        // Depends only on the modified flag of the ListImpl, so it is false both for a list that
        // was never created and for one reset by unsetSecurityRoleRef.
        return _SecurityRoleRef == null ? false : _SecurityRoleRef.isModified();
    }

    public void unsetSecurityRoleRef()
    {
        if (_SecurityRoleRef != null)
        {
            _SecurityRoleRef.clear();
            _SecurityRoleRef.setModified(false);
        }
    }

    /**
     * Lazily created list of init-param children. Each init-param element read by the unmarshaller
     * adds one InitParamTypeImpl here, spawned in state 16 when the first description or name
     * child, or a matching attribute, arrives.
     */
    protected ListImpl _getInitParam()
    {
        if (_InitParam == null)
        {
            _InitParam = new ListImpl(new ArrayList());
        }
        return _InitParam;
    }

    public List getInitParam()
    {
        return _getInitParam();
    }

    public boolean isSetInitParam()
    {
        return _InitParam == null ? false : _InitParam.isModified();
    }

    public void unsetInitParam()
    {
        // Clears entries and the modified flag but keeps the list object, so a later getInitParam
        // returns the same, now empty, instance.
        if (_InitParam != null)
        {
            _InitParam.clear();
            _InitParam.setModified(false);
        }
    }

    /**
     * Single-valued child with no lazy creation. It stays null until setPortletInfo is called or
     * the unmarshaller spawns a PortletInfoTypeImpl in state 34.
     */
    public PortletInfoType getPortletInfo()
    {
        return _PortletInfo;
    }

    public void setPortletInfo(PortletInfoType value)
    {
        _PortletInfo = value;
    }

    /**
     * True exactly when the field is non-null, so unsetPortletInfo has the same effect as
     * setPortletInfo(null).
     */
    public boolean isSetPortletInfo()
    {
        return _PortletInfo != null;
    }

    public void unsetPortletInfo()
    {
        _PortletInfo = null;
    }

    /**
     * serializeBody writes portlet-class without checking this field for null, unlike the optional
     * scalar children.
     */
    public String getPortletClass()
    {
        return _PortletClass;
    }

    /**
     * Stores the value exactly as given. Only the unmarshalling path collapses whitespace first,
     * through eatText2.
     */
    public void setPortletClass(String value)
    {
        _PortletClass = value;
    }

    public boolean isSetPortletClass()
    {
        return _PortletClass != null;
    }

    public void unsetPortletClass()
    {
        _PortletClass = null;
    }

    /**
     * Lazily created list of supports children. During unmarshalling, state 24 accepts only a
     * supports element, and each one adds a SupportsTypeImpl spawned in state 25.
     */
    protected ListImpl _getSupports()
    {
        if (_Supports == null)
        {
            _Supports = new ListImpl(new ArrayList());
        }
        return _Supports;
    }

    public List getSupports()
    {
        return _getSupports();
    }

    public boolean isSetSupports()
    {
        return _Supports == null ? false : _Supports.isModified();
    }

    public void unsetSupports()
    {
        // Once emptied, the list makes serializeBody write no supports element at all.
        if (_Supports != null)
        {
            _Supports.clear();
            _Supports.setModified(false);
        }
    }

    /**
     * Lazily created list of container-runtime-option children. The unmarshaller appends a
     * ContainerRuntimeOptionTypeImpl each time a name element starts in state 52. serializeBody
     * writes these last.
     */
    protected ListImpl _getContainerRuntimeOption()
    {
        if (_ContainerRuntimeOption == null)
        {
            _ContainerRuntimeOption = new ListImpl(new ArrayList());
        }
        return _ContainerRuntimeOption;
    }

    public List getContainerRuntimeOption()
    {
        return _getContainerRuntimeOption();
    }

    public boolean isSetContainerRuntimeOption()
    {
        return _ContainerRuntimeOption == null ? false : _ContainerRuntimeOption.isModified();
    }

    public void unsetContainerRuntimeOption()
    {
        if (_ContainerRuntimeOption != null)
        {
            _ContainerRuntimeOption.clear();
            _ContainerRuntimeOption.setModified(false);
        }
    }

    /**
     * Lazily created list of description children, read in states 3 to 6. serializeBody writes
     * them first, before portlet-name, matching the order the unmarshaller accepts.
     */
    protected ListImpl _getDescription()
    {
        if (_Description == null)
        {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription()
    {
        return _getDescription();
    }

    public boolean isSetDescription()
    {
        return _Description == null ? false : _Description.isModified();
    }

    public void unsetDescription()
    {
        if (_Description != null)
        {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    /**
     * Optional scalar child. The unmarshaller fills it from the expiration-cache text in state 19,
     * and serializeBody writes it only when it is non-null.
     */
    public ExpirationCacheType getExpirationCache()
    {
        return _ExpirationCache;
    }

    public void setExpirationCache(ExpirationCacheType value)
    {
        _ExpirationCache = value;
    }

    public boolean isSetExpirationCache()
    {
        return _ExpirationCache != null;
    }

    public void unsetExpirationCache()
    {
        _ExpirationCache = null;
    }

    /**
     * Lazily created list of supported-processing-event children, each an
     * EventDefinitionReferenceTypeImpl spawned in state 43.
     */
    protected ListImpl _getSupportedProcessingEvent()
    {
        if (_SupportedProcessingEvent == null)
        {
            _SupportedProcessingEvent = new ListImpl(new ArrayList());
        }
        return _SupportedProcessingEvent;
    }

    public List getSupportedProcessingEvent()
    {
        return _getSupportedProcessingEvent();
    }

    public boolean isSetSupportedProcessingEvent()
    {
        return _SupportedProcessingEvent == null ? false : _SupportedProcessingEvent.isModified();
    }

    public void unsetSupportedProcessingEvent()
    {
        if (_SupportedProcessingEvent != null)
        {
            _SupportedProcessingEvent.clear();
            _SupportedProcessingEvent.setModified(false);
        }
    }

    /**
     * The list behind getSupportedPublicRenderParameter. Entries are plain Strings appended by
     * eatText3 during unmarshalling.
     */
    protected ListImpl _getSupportedPublicRenderParameter()
    {
        if (_SupportedPublicRenderParameter == null)
        {
            _SupportedPublicRenderParameter = new ListImpl(new ArrayList());
        }
        return _SupportedPublicRenderParameter;
    }

    public List getSupportedPublicRenderParameter()
    {
        return _getSupportedPublicRenderParameter();
    }

    public boolean isSetSupportedPublicRenderParameter()
    {
        return _SupportedPublicRenderParameter == null ? false : _SupportedPublicRenderParameter.isModified();
    }

    public void unsetSupportedPublicRenderParameter()
    {
        if (_SupportedPublicRenderParameter != null)
        {
            _SupportedPublicRenderParameter.clear();
            _SupportedPublicRenderParameter.setModified(false);
        }
    }

    /**
     * Like portlet-class, portlet-name is written by serializeBody with no null check on this
     * field.
     */
    public PortletNameType getPortletName()
    {
        return _PortletName;
    }

    public void setPortletName(PortletNameType value)
    {
        // During unmarshalling this field is assigned the PortletNameTypeImpl spawned from the
        // portlet-name text in state 7.
        _PortletName = value;
    }

    public boolean isSetPortletName()
    {
        return _PortletName != null;
    }

    public void unsetPortletName()
    {
        _PortletName = null;
    }

    /**
     * Lazily created list of supported-locale children. Each handleText call in state 28 appends
     * one SupportedLocaleTypeImpl.
     */
    protected ListImpl _getSupportedLocale()
    {
        if (_SupportedLocale == null)
        {
            _SupportedLocale = new ListImpl(new ArrayList());
        }
        return _SupportedLocale;
    }

    public List getSupportedLocale()
    {
        return _getSupportedLocale();
    }

    public boolean isSetSupportedLocale()
    {
        return _SupportedLocale == null ? false : _SupportedLocale.isModified();
    }

    public void unsetSupportedLocale()
    {
        if (_SupportedLocale != null)
        {
            _SupportedLocale.clear();
            _SupportedLocale.setModified(false);
        }
    }

    /**
     * Optional scalar child. The unmarshaller assigns it in state 37, even when the
     * portlet-preferences element has no content.
     */
    public PortletPreferencesType getPortletPreferences()
    {
        return _PortletPreferences;
    }

    public void setPortletPreferences(PortletPreferencesType value)
    {
        _PortletPreferences = value;
    }

    public boolean isSetPortletPreferences()
    {
        return _PortletPreferences != null;
    }

    public void unsetPortletPreferences()
    {
        _PortletPreferences = null;
    }

    /**
     * Optional scalar child, spawned from resource-bundle text in state 31. serializeBody writes
     * it after the supported-locale elements.
     */
    public ResourceBundleType getResourceBundle()
    {
        return _ResourceBundle;
    }

    public void setResourceBundle(ResourceBundleType value)
    {
        _ResourceBundle = value;
    }

    public boolean isSetResourceBundle()
    {
        return _ResourceBundle != null;
    }

    public void unsetResourceBundle()
    {
        _ResourceBundle = null;
    }

    /**
     * Holds the id attribute value. The unmarshaller stores it collapsed through eatText1, and
     * serializeAttributes writes it back only when it is non-null.
     */
    public String getId()
    {
        return _Id;
    }

    public void setId(String value)
    {
        _Id = value;
    }

    public boolean isSetId()
    {
        return _Id != null;
    }

    public void unsetId()
    {
        _Id = null;
    }

    /**
     * Optional scalar child spawned from cache-scope text in state 22. It is written between
     * expiration-cache and the supports elements.
     */
    public CacheScopeType getCacheScope()
    {
        return _CacheScope;
    }

    public void setCacheScope(CacheScopeType value)
    {
        _CacheScope = value;
    }

    public boolean isSetCacheScope()
    {
        return _CacheScope != null;
    }

    public void unsetCacheScope()
    {
        _CacheScope = null;
    }

    /**
     * Lazily created list of supported-publishing-event children, each spawned in state 46. They
     * are written after the processing events.
     */
    protected ListImpl _getSupportedPublishingEvent()
    {
        if (_SupportedPublishingEvent == null)
        {
            _SupportedPublishingEvent = new ListImpl(new ArrayList());
        }
        return _SupportedPublishingEvent;
    }

    public List getSupportedPublishingEvent()
    {
        return _getSupportedPublishingEvent();
    }

    public boolean isSetSupportedPublishingEvent()
    {
        return _SupportedPublishingEvent == null ? false : _SupportedPublishingEvent.isModified();
    }

    public void unsetSupportedPublishingEvent()
    {
        if (_SupportedPublishingEvent != null)
        {
            _SupportedPublishingEvent.clear();
            _SupportedPublishingEvent.setModified(false);
        }
    }

    /**
     * Returns a fresh Unmarshaller bound to this object, so every field it fills belongs to this
     * instance. It uses the one-argument constructor, which leaves the starting state to the
     * superclass.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes every child element in one fixed order: description, portlet-name, display-name,
     * portlet-class, init-param, expiration-cache, cache-scope, supports, supported-locale,
     * resource-bundle, portlet-info, portlet-preferences, security-role-ref,
     * supported-processing-event, supported-publishing-event, supported-public-render-parameter
     * and container-runtime-option. This is the order the Unmarshaller states accept. Lists write
     * one element per entry, optional scalars only when non-null, and portlet-name and
     * portlet-class unconditionally.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each list length is read once up front, with a null list counted as 0. Each loop below
        // runs until its index equals that length. For example, with three descriptions the
        // description loop runs for indices 0, 1 and 2 and then stops.
        int dnIdx = 0;
        int dnLen = _DisplayName == null ? 0 : _DisplayName.size();
        int srrIdx = 0;
        int srrLen = _SecurityRoleRef == null ? 0 : _SecurityRoleRef.size();
        int iprmIdx = 0;
        int iprmLen = _InitParam == null ? 0 : _InitParam.size();
        int supIdx = 0;
        int supLen = _Supports == null ? 0 : _Supports.size();
        int crtDim = 0;
        int crtLen = _ContainerRuntimeOption == null ? 0 : _ContainerRuntimeOption.size();
        int descIdx = 0;
        int descLen = _Description == null ? 0 : _Description.size();
        int speIdx = 0;
        int speLen = _SupportedProcessingEvent == null ? 0 : _SupportedProcessingEvent.size();
        int spprpIdx = 0;
        int spprpLen = _SupportedPublicRenderParameter == null ? 0 : _SupportedPublicRenderParameter.size();
        int sploIdx = 0;
        int sploLen = _SupportedLocale == null ? 0 : _SupportedLocale.size();
        int spvIdx = 0;
        int spvLen = _SupportedPublishingEvent == null ? 0 : _SupportedPublishingEvent.size();
        int descIdx_ = descIdx;
        // Each entry goes through the serializer in a required order. startElement opens the tag,
        // childAsURIs lets the child declare namespaces, endNamespaceDecls closes that phase,
        // childAsAttributes and endAttributes do the same for attributes, and childAsBody writes
        // the content before endElement. Calling these out of order would mix namespace, attribute
        // and content output.
        while (descIdx_ != descLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // descIdx__ and descIdx__1 are copies taken from descIdx_, so the namespace, attribute
            // and body passes all read the same entry. Only the body call advances the loop index.
            int descIdx__ = descIdx_;
            context.childAsURIs((JAXBObject)_Description.get(descIdx__++), "Description");
            context.endNamespaceDecls();
            int descIdx__1 = descIdx_;
            context.childAsAttributes((JAXBObject)_Description.get(descIdx__1++), "Description");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Description.get(descIdx_++), "Description");
            context.endElement();
        }
        // Written even when _PortletName is null, because there is no null check here. The cast
        // and child calls then receive null.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-name");
        context.childAsURIs((JAXBObject)_PortletName, "PortletName");
        context.endNamespaceDecls();
        context.childAsAttributes((JAXBObject)_PortletName, "PortletName");
        context.endAttributes();
        context.childAsBody((JAXBObject)_PortletName, "PortletName");
        context.endElement();
        int dnIdx_ = dnIdx;
        while (dnIdx_ != dnLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
            int dnIdx__ = dnIdx_;
            context.childAsURIs((JAXBObject)_DisplayName.get(dnIdx__++), "DisplayName");
            context.endNamespaceDecls();
            int dnIdx__2 = dnIdx_;
            context.childAsAttributes((JAXBObject)_DisplayName.get(dnIdx__2++), "DisplayName");
            context.endAttributes();
            context.childAsBody((JAXBObject)_DisplayName.get(dnIdx_++), "DisplayName");
            context.endElement();
        }
        // portlet-class has no child object, so there are no child namespace or attribute passes.
        // The phases are closed at once and the text is written directly.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-class");
        context.endNamespaceDecls();
        context.endAttributes();
        try
        {
            context.text(_PortletClass, "PortletClass");
        }
        catch(Exception e)
        {
            // A conversion failure from context.text is passed to
            // Util.handlePrintConversionException instead of escaping this method. endElement
            // below still runs if that handler returns.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        int iprmIdx_ = iprmIdx;
        while (iprmIdx_ != iprmLen) 
        {
            // init-param entries are cast to JAXBObject, so every entry put into the list through
            // getInitParam must implement that interface for serialization to succeed.
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "init-param");
            int iprmIdx__ = iprmIdx_;
            context.childAsURIs((JAXBObject)_InitParam.get(iprmIdx__++), "InitParam");
            context.endNamespaceDecls();
            int iprmIdx__3 = iprmIdx_;
            context.childAsAttributes((JAXBObject)_InitParam.get(iprmIdx__3++), "InitParam");
            context.endAttributes();
            context.childAsBody((JAXBObject)_InitParam.get(iprmIdx_++), "InitParam");
            context.endElement();
        }
        // Optional scalar children are written only when non-null. This matches the unmarshaller,
        // where states 18 and 21 let these elements be skipped.
        if (_ExpirationCache != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "expiration-cache");
            context.childAsURIs((JAXBObject)_ExpirationCache, "ExpirationCache");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ExpirationCache, "ExpirationCache");
            context.endAttributes();
            context.childAsBody((JAXBObject)_ExpirationCache, "ExpirationCache");
            context.endElement();
        }
        if (_CacheScope != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "cache-scope");
            context.childAsURIs((JAXBObject)_CacheScope, "CacheScope");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_CacheScope, "CacheScope");
            context.endAttributes();
            context.childAsBody((JAXBObject)_CacheScope, "CacheScope");
            context.endElement();
        }
        // supports entries follow cache-scope and come before supported-locale. If the list is
        // empty, no supports element is written.
        int supIdx_ = supIdx;
        while (supIdx_ != supLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supports");
            int supIdx__ = supIdx_;
            context.childAsURIs((JAXBObject)_Supports.get(supIdx__++), "Supports");
            context.endNamespaceDecls();
            int supIdx__4 = supIdx_;
            context.childAsAttributes((JAXBObject)_Supports.get(supIdx__4++), "Supports");
            context.endAttributes();
            context.childAsBody((JAXBObject)_Supports.get(supIdx_++), "Supports");
            context.endElement();
        }
        int sploIdx_ = sploIdx;
        while (sploIdx_ != sploLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-locale");
            int sploIdx__ = sploIdx_;
            context.childAsURIs((JAXBObject)_SupportedLocale.get(sploIdx__++), "SupportedLocale");
            context.endNamespaceDecls();
            int sploIdx__5 = sploIdx_;
            context.childAsAttributes((JAXBObject)_SupportedLocale.get(sploIdx__5++), "SupportedLocale");
            context.endAttributes();
            context.childAsBody((JAXBObject)_SupportedLocale.get(sploIdx_++), "SupportedLocale");
            context.endElement();
        }
        // resource-bundle, portlet-info and portlet-preferences below are each optional and
        // written at most once, in this order.
        if (_ResourceBundle != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "resource-bundle");
            context.childAsURIs((JAXBObject)_ResourceBundle, "ResourceBundle");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_ResourceBundle, "ResourceBundle");
            context.endAttributes();
            context.childAsBody((JAXBObject)_ResourceBundle, "ResourceBundle");
            context.endElement();
        }
        if (_PortletInfo != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-info");
            context.childAsURIs((JAXBObject)_PortletInfo, "PortletInfo");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_PortletInfo, "PortletInfo");
            context.endAttributes();
            context.childAsBody((JAXBObject)_PortletInfo, "PortletInfo");
            context.endElement();
        }
        if (_PortletPreferences != null)
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-preferences");
            context.childAsURIs((JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endNamespaceDecls();
            context.childAsAttributes((JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endAttributes();
            context.childAsBody((JAXBObject)_PortletPreferences, "PortletPreferences");
            context.endElement();
        }
        // The same three-pass pattern, with srrIdx_ and srrIdx2_ as the read-only copies and
        // srrIdx2 as the loop index advanced by the body call.
        int srrIdx2 = srrIdx;
        while (srrIdx2 != srrLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "security-role-ref");
            int srrIdx_ = srrIdx2;
            context.childAsURIs((JAXBObject)_SecurityRoleRef.get(srrIdx_++), "SecurityRoleRef");
            context.endNamespaceDecls();
            int srrIdx2_ = srrIdx2;
            context.childAsAttributes((JAXBObject)_SecurityRoleRef.get(srrIdx2_++), "SecurityRoleRef");
            context.endAttributes();
            context.childAsBody((JAXBObject)_SecurityRoleRef.get(srrIdx2++), "SecurityRoleRef");
            context.endElement();
        }
        int speIdx_ = speIdx;
        while (speIdx_ != speLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-processing-event");
            int speIdx__ = speIdx_;
            context.childAsURIs((JAXBObject)_SupportedProcessingEvent.get(speIdx__++), "SupportedProcessingEvent");
            context.endNamespaceDecls();
            int speIdx__6 = speIdx_;
            context.childAsAttributes((JAXBObject)_SupportedProcessingEvent.get(speIdx__6++), "SupportedProcessingEvent");
            context.endAttributes();
            context.childAsBody((JAXBObject)_SupportedProcessingEvent.get(speIdx_++), "SupportedProcessingEvent");
            context.endElement();
        }
        // Publishing events are written after processing events, although both lists hold the same
        // child type.
        int spvIdx_ = spvIdx;
        while (spvIdx_ != spvLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-publishing-event");
            int spvIdx__ = spvIdx_;
            context.childAsURIs((JAXBObject)_SupportedPublishingEvent.get(spvIdx__++), "SupportedPublishingEvent");
            context.endNamespaceDecls();
            int spvIdx__7 = spvIdx_;
            context.childAsAttributes((JAXBObject)_SupportedPublishingEvent.get(spvIdx__7++), "SupportedPublishingEvent");
            context.endAttributes();
            context.childAsBody((JAXBObject)_SupportedPublishingEvent.get(spvIdx_++), "SupportedPublishingEvent");
            context.endElement();
        }
        // Entries are Strings, so there are no child namespace or attribute passes. In the body
        // pass, context.text writes each value; a failed String cast or a conversion error is
        // caught here and passed to Util.handlePrintConversionException.
        int spprpIdx_ = spprpIdx;
        while (spprpIdx_ != spprpLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "supported-public-render-parameter");
            int spprpIdx__ = spprpIdx_;
            try
            {
                spprpIdx__++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int spprpIdx__8 = spprpIdx_;
            try
            {
                spprpIdx__8++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try
            {
                // The index advances inside the try, so after a caught failure the loop still
                // moves on to the next entry instead of repeating this one.
                context.text((String)_SupportedPublicRenderParameter.get(spprpIdx_++), "SupportedPublicRenderParameter");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // container-runtime-option elements are written last, matching state 54, the final state
        // of the unmarshaller.
        int crtIdx_ = crtDim;
        while (crtIdx_ != crtLen) 
        {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "container-runtime-option");
            int crtIdx__ = crtIdx_;
            context.childAsURIs((JAXBObject)_ContainerRuntimeOption.get(crtIdx__++), "ContainerRuntimeOption");
            context.endNamespaceDecls();
            int crtIdx__9 = crtIdx_;
            context.childAsAttributes((JAXBObject)_ContainerRuntimeOption.get(crtIdx__9++), "ContainerRuntimeOption");
            context.endAttributes();
            context.childAsBody((JAXBObject)_ContainerRuntimeOption.get(crtIdx_++), "ContainerRuntimeOption");
            context.endElement();
        }
    }

    /**
     * Writes this element's own attributes. Child attributes are not written here; serializeBody
     * writes them per child element through childAsAttributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int dnIdx = 0;
        int dnLen = _DisplayName == null ? 0 : _DisplayName.size();
        int srrIdx = 0;
        int srrLen = _SecurityRoleRef == null ? 0 : _SecurityRoleRef.size();
        int iprmIdx = 0;
        int iprmLen = _InitParam == null ? 0 : _InitParam.size();
        int supIdx = 0;
        int supLen = _Supports == null ? 0 : _Supports.size();
        int crtDim = 0;
        int crtLen = _ContainerRuntimeOption == null ? 0 : _ContainerRuntimeOption.size();
        int descIdx = 0;
        int descLen = _Description == null ? 0 : _Description.size();
        int speIdx = 0;
        int speLen = _SupportedProcessingEvent == null ? 0 : _SupportedProcessingEvent.size();
        int spprpIdx = 0;
        int spprpLen = _SupportedPublicRenderParameter == null ? 0 : _SupportedPublicRenderParameter.size();
        int sploIdx = 0;
        int sploLen = _SupportedLocale == null ? 0 : _SupportedLocale.size();
        int spvIdx = 0;
        int spvLen = _SupportedPublishingEvent == null ? 0 : _SupportedPublishingEvent.size();
        // The id attribute is written only when _Id is non-null. A text conversion failure is
        // passed to Util.handlePrintConversionException, and endAttribute still closes the
        // attribute afterwards.
        if (_Id != null)
        {
            context.startAttribute("", "id");
            try
            {
                context.text(_Id, "Id");
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        int descIdx_ = descIdx;
        while (descIdx_ != descLen) descIdx_++;
        int dnIdx_ = dnIdx;
        while (dnIdx_ != dnLen) dnIdx_++;
        int iprmIdx_ = iprmIdx;
        while (iprmIdx_ != iprmLen) iprmIdx_++;
        int supIdx_ = supIdx;
        while (supIdx_ != supLen) supIdx_++;
        int sploIdx_ = sploIdx;
        while (sploIdx_ != sploLen) sploIdx_++;
        int srrIdx_ = srrIdx;
        while (srrIdx_ != srrLen) srrIdx_++;
        int speIdx_ = speIdx;
        while (speIdx_ != speLen) speIdx_++;
        int spvIdx_ = spvIdx;
        while (spvIdx_ != spvLen) spvIdx_++;
        int spprpIdx_ = spprpIdx;
        while (spprpIdx_ != spprpLen) 
            try
            {
                spprpIdx_++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        int crtIdx_ = crtDim;
        while (crtIdx_ != crtLen) crtIdx_++;
    }

    /**
     * Namespace declarations for child elements are not made here. serializeBody makes them per
     * child through childAsURIs, between startElement and endNamespaceDecls.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int dnIdx = 0;
        int dnLen = _DisplayName == null ? 0 : _DisplayName.size();
        int srrIdx = 0;
        int srrLen = _SecurityRoleRef == null ? 0 : _SecurityRoleRef.size();
        int iprmIdx = 0;
        int iprmLen = _InitParam == null ? 0 : _InitParam.size();
        int supIdx = 0;
        int supLen = _Supports == null ? 0 : _Supports.size();
        int crtDim = 0;
        int crtLen = _ContainerRuntimeOption == null ? 0 : _ContainerRuntimeOption.size();
        int descIdx = 0;
        int descLen = _Description == null ? 0 : _Description.size();
        int speIdx = 0;
        int speLen = _SupportedProcessingEvent == null ? 0 : _SupportedProcessingEvent.size();
        int spprpIdx = 0;
        int spprpLen = _SupportedPublicRenderParameter == null ? 0 : _SupportedPublicRenderParameter.size();
        int sploIdx = 0;
        int sploLen = _SupportedLocale == null ? 0 : _SupportedLocale.size();
        int spvIdx = 0;
        int spvLen = _SupportedPublishingEvent == null ? 0 : _SupportedPublishingEvent.size();
        int descIdx_ = 0;
        while (descIdx_ != descLen) descIdx_++;
        int dnIdx_ = 0;
        while (dnIdx_ != dnLen) dnIdx_++;
        int iprmIdx_ = 0;
        while (iprmIdx_ != iprmLen) iprmIdx_++;
        int supIdx_ = 0;
        while (supIdx_ != supLen) supIdx_++;
        int sploIdx_ = 0;
        while (sploIdx_ != sploLen) sploIdx_++;
        int srrIdx_ = 0;
        while (srrIdx_ != srrLen) srrIdx_++;
        int speIdx_ = 0;
        while (speIdx_ != speLen) speIdx_++;
        int spvIdx_ = 0;
        while (spvIdx_ != spvLen) spvIdx_++;
        int spprpIdx_ = 0;
        while (spprpIdx_ != spprpLen) 
            try
            {
                spprpIdx_++;
            }
            catch(Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
        int crtIdx_ = 0;
        while (crtIdx_ != crtLen) crtIdx_++;
    }

    /**
     * Reports the PortletType interface as this object's primary type, loaded lazily through
     * PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface()
    {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Deserializes the schema Grammar on the first call and keeps it in the static schemaFragment
     * field. Each call then wraps that shared grammar in a new REDocumentDeclaration, so callers
     * get separate declaration objects over one grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null)
            schemaFragment = SchemaDeserializer.deserialize("");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by its fully qualified name. ClassNotFoundException becomes
     * NoClassDefFoundError, an Error, so the many call sites inside expressions need no
     * checked-exception handling.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Runs once when the class is initialized. It fills jaxbVersionClass if it is still null and
     * copies the result into version, so a missing JAXBVersion class stops the class from
     * initializing.
     */
    static 
    {
        version = PortletTypeImpl.jaxbVersionClass == null ? (PortletTypeImpl.jaxbVersionClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")) : PortletTypeImpl.jaxbVersionClass;
    }

    /**
     * Shared by every instance. createRawValidator fills it once and reuses it afterwards.
     */
    private static Grammar schemaFragment;
    /**
     * Cache for the JAXBVersion class, filled by the static initializer.
     */
    static Class jaxbVersionClass;
    /**
     * Cache for the PortletType interface, filled by PRIMARY_INTERFACE_CLASS.
     */
    static Class portletTypeClass;
    /**
     * This field and the ones after it each cache one child implementation class. Each is filled
     * at its first use in the Unmarshaller through the null-check ternary around loadClass, and
     * later uses skip Class.forName.
     */
    static Class portletPreferencesTypeImplClass;
    static Class descriptionTypeImplClass;
    static Class initParamTypeImplClass;
    static Class supportsTypeImplClass;
    static Class eventDefinitionReferenceTypeImplClass;
    static Class securityRoleRefTypeImplClass;
    static Class containerRuntimeOptionTypeImplClass;
    static Class portletInfoTypeImplClass;
    static Class displayNameTypeImplClass;
    static Class portletNameTypeImplClass;
    static Class expirationCacheTypeImplClass;
    static Class cacheScopeTypeImplClass;
    static Class supportedLocaleTypeImplClass;
    static Class resourceBundleTypeImplClass;

    // State machine that fills this object from SAX events.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Returns the enclosing PortletTypeImpl, the object whose fields this handler fills.
         */
        public Object owner()
        {
            return PortletTypeImpl.this;
        }

        /**
         * Handles a start tag according to state. Skip states (3, 9, 15, 18, 21, 27, 30, 33, 36,
         * 39, 42, 45, 48 and 51) check for the optional or repeatable child they guard; otherwise
         * they set the next state and continue, so one event can walk through several states
         * before it is accepted. Names are compared with ==, so matching depends on the context
         * passing the same String instances as these literals. A break leaves the event to
         * super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do
            {
                switch(state)
                {
                // State 0 runs before any content. It reads the optional id attribute from the
                // attributes the context holds, then moves to state 3 and handles the same start
                // tag again there.
                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        // This inner loop runs once. It consumes the id value, stores it through
                        // eatText1, sets state 3 and breaks; the outer continue then handles the
                        // pending start tag in state 3.
                        do
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            break;
                        } while(true);
                        continue;
                    }
                    state = 3;
                    continue;

                // A description start tag pushes its attributes and waits in state 4. Any other
                // tag means there are no descriptions, so the machine moves to state 6.
                case 3:
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        // The description attributes are pushed so state 4 can look up xml:lang.
                        // The matching popAttributes call is in leaveElement state 5.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;

                // Inside a description, a pending xml:lang attribute is consumed first. The start
                // tag is then forwarded to context.getCurrentHandler() instead of being handled
                // here. enterAttribute state 4 is where the DescriptionTypeImpl child is created
                // for that attribute. Without xml:lang, a nested start tag is left to
                // super.enterElement.
                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    } else
                    {
                        break;
                    }

                // State 6 follows zero or more descriptions. Another description loops back to
                // state 4, portlet-name moves to 7, and any other tag breaks to
                // super.enterElement, so portlet-name is the first element after the descriptions
                // that this state accepts.
                case 6:
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return;
                    }
                    if("portlet-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        // portlet-name is text-only. After the push, handleText in state 7 spawns
                        // the PortletNameTypeImpl and leaves the handler waiting in state 8 for
                        // the end tag.
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return;
                    }
                    break;

                // After portlet-name, display-name is optional and repeatable. Any other tag moves
                // to state 12, where portlet-class is checked.
                case 9:
                    if("display-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return;
                    }
                    state = 12;
                    continue;

                // Works like state 4, but for display-name: a pending xml:lang attribute is
                // consumed and the tag is forwarded to the current handler. enterAttribute state
                // 10 spawns the DisplayNameTypeImpl child.
                case 10:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    } else
                    {
                        break;
                    }

                // Another display-name loops back to state 10. portlet-class moves to state 13,
                // where handleText stores its text. Anything else breaks to super.enterElement,
                // since this state offers no way to skip portlet-class.
                case 12:
                    if("display-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return;
                    }
                    if("portlet-class" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    break;

                // init-param is optional and repeatable, so a different tag falls through to state
                // 18.
                case 15:
                    if("init-param" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        // Complex children such as init-param are pushed with false, while
                        // text-only children such as description are pushed with true. The second
                        // argument always follows that split.
                        context.pushAttributes(__atts, false);
                        state = 16;
                        return;
                    }
                    state = 18;
                    continue;

                // Inside init-param, a pending id attribute is consumed first, and the tag is
                // re-sent to the current handler. Otherwise the first description or name child
                // spawns an InitParamTypeImpl that receives this same start tag, and the parent
                // resumes in state 17 to wait for the init-param end tag.
                case 16:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getInitParam().add((InitParamTypeImpl)spawnChildFromEnterElement((initParamTypeImplClass == null ? (initParamTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl")) : initParamTypeImplClass), 17, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getInitParam().add((InitParamTypeImpl)spawnChildFromEnterElement((initParamTypeImplClass == null ? (initParamTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl")) : initParamTypeImplClass), 17, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // State 18 sits after the init-params. A further init-param loops to 16,
                // expiration-cache enters state 19, and anything else skips to state 21 without
                // setting _ExpirationCache.
                case 18:
                    if("init-param" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 16;
                        return;
                    }
                    if("expiration-cache" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return;
                    }
                    state = 21;
                    continue;

                // cache-scope is optional and appears at most once. After it, leaveElement state
                // 23 moves to 24.
                case 21:
                    if("cache-scope" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 22;
                        return;
                    }
                    state = 24;
                    continue;

                // State 24 accepts only a supports element and has no skip path. Any other start
                // tag here goes to super.enterElement.
                case 24:
                    if("supports" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 25;
                        return;
                    }
                    break;

                // Inside supports, a pending id attribute is consumed and re-dispatched. Otherwise
                // a mime-type start tag spawns a SupportsTypeImpl that receives it, and the parent
                // then waits in state 26 for the supports end tag.
                case 25:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("mime-type" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSupports().add((SupportsTypeImpl)spawnChildFromEnterElement((supportsTypeImplClass == null ? (supportsTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl")) : supportsTypeImplClass), 26, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // After at least one supports element, a further supports element loops back to 25
                // and supported-locale enters 28. Anything else skips ahead to state 30.
                case 27:
                    if("supports" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 25;
                        return;
                    }
                    if("supported-locale" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 28;
                        return;
                    }
                    state = 30;
                    continue;

                // State 30 allows more supported-locale elements, then an optional resource-bundle
                // entering 31. Otherwise the machine moves on to portlet-info in state 33.
                case 30:
                    if("supported-locale" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 28;
                        return;
                    }
                    if("resource-bundle" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 31;
                        return;
                    }
                    state = 33;
                    continue;

                // portlet-info is optional. A different tag moves to state 36 and leaves
                // _PortletInfo as it was.
                case 33:
                    if("portlet-info" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 34;
                        return;
                    }
                    state = 36;
                    continue;

                // Inside portlet-info, a pending id attribute is consumed and re-dispatched first.
                // Every branch after that makes the same spawn call, so any start tag here,
                // whether title, short-title, keywords or another name, creates the
                // PortletInfoTypeImpl child and lets it judge the content. The parent then waits
                // in state 35.
                case 34:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("title" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterElement((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("short-title" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterElement((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("keywords" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterElement((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterElement((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname, __atts);
                    return;

                // portlet-preferences is optional. Without it, the machine moves on to
                // security-role-ref in state 39.
                case 36:
                    if("portlet-preferences" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 37;
                        return;
                    }
                    state = 39;
                    continue;

                // Same pattern as state 34. After a pending id is dealt with, any start tag,
                // whether preference, preferences-validator or another name, spawns the
                // PortletPreferencesTypeImpl child, and the parent waits in state 38 for the end
                // tag.
                case 37:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("preference" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromEnterElement((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("preferences-validator" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromEnterElement((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromEnterElement((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname, __atts);
                    return;

                // security-role-ref is optional and repeatable. A different tag moves to state 42.
                case 39:
                    if("security-role-ref" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 40;
                        return;
                    }
                    state = 42;
                    continue;

                // Inside security-role-ref, after a pending id attribute is dealt with, a
                // description or role-name start tag spawns one SecurityRoleRefTypeImpl and
                // appends it. The parent resumes in state 41. Any other tag breaks to
                // super.enterElement.
                case 40:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSecurityRoleRef().add((SecurityRoleRefTypeImpl)spawnChildFromEnterElement((securityRoleRefTypeImplClass == null ? (securityRoleRefTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl")) : securityRoleRefTypeImplClass), 41, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("role-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSecurityRoleRef().add((SecurityRoleRefTypeImpl)spawnChildFromEnterElement((securityRoleRefTypeImplClass == null ? (securityRoleRefTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl")) : securityRoleRefTypeImplClass), 41, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // After the role references, a further security-role-ref loops to 40 and
                // supported-processing-event enters 43. Anything else skips to 45.
                case 42:
                    if("security-role-ref" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 40;
                        return;
                    }
                    if("supported-processing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 43;
                        return;
                    }
                    state = 45;
                    continue;

                // Inside supported-processing-event, a qname or name start tag spawns an
                // EventDefinitionReferenceTypeImpl, which is appended to the processing-event
                // list. The return state is 44, which is distinct from 47 used for publishing
                // events, so each end tag is matched against its own element name.
                case 43:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("qname" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSupportedProcessingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterElement((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 44, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSupportedProcessingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterElement((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 44, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // A further processing event loops to 43, and supported-publishing-event enters
                // 46. Any other tag moves to state 48.
                case 45:
                    if("supported-processing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 43;
                        return;
                    }
                    if("supported-publishing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 46;
                        return;
                    }
                    state = 48;
                    continue;

                // Mirrors state 43, but the spawned EventDefinitionReferenceTypeImpl goes into the
                // publishing-event list and the parent resumes in state 47.
                case 46:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if("qname" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSupportedPublishingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterElement((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 47, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getSupportedPublishingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterElement((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 47, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // supported-public-render-parameter is text-only. handleText state 49 stores its
                // value through eatText3, so no child object is spawned.
                case 48:
                    if("supported-publishing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 46;
                        return;
                    }
                    if("supported-public-render-parameter" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 49;
                        return;
                    }
                    state = 51;
                    continue;

                // A further render parameter loops to 49, and container-runtime-option enters 52.
                // Anything else jumps to the final state 54.
                case 51:
                    if("supported-public-render-parameter" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 49;
                        return;
                    }
                    if("container-runtime-option" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 52;
                        return;
                    }
                    state = 54;
                    continue;

                // Inside container-runtime-option, only a name start tag is accepted. It spawns
                // the ContainerRuntimeOptionTypeImpl, and the parent then waits in state 53.
                case 52:
                    if("name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        _getContainerRuntimeOption().add((ContainerRuntimeOptionTypeImpl)spawnChildFromEnterElement((containerRuntimeOptionTypeImplClass == null ? (containerRuntimeOptionTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl")) : containerRuntimeOptionTypeImplClass), 53, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // State 54 is the end of this element's content. A further
                // container-runtime-option loops to 52, and any other start tag is handed to the
                // parent handler through revertToParentFromEnterElement.
                case 54:
                    if("container-runtime-option" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 52;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                // These states are waiting for text, for an end tag, or for a spawned child to
                // finish, so they take no start tag here. Like unlisted states, they pass the
                // event to super.enterElement.
                case 1:
                case 2:
                case 5:
                case 7:
                case 8:
                case 11:
                case 13:
                case 14:
                case 17:
                case 19:
                case 20:
                case 22:
                case 23:
                case 26:
                case 28:
                case 29:
                case 31:
                case 32:
                case 35:
                case 38:
                case 41:
                case 44:
                case 47:
                case 49:
                case 50:
                case 53:
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                // Reached only through a break in the switch, meaning no state accepted the tag.
                // The do-while is left by this return.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * Stores the id after WhiteSpaceProcessor.collapse, which trims both ends and folds each
         * inner run of whitespace into one space. For example, "  a \n b " becomes "a b". A
         * failure is reported through handleParseConversionException instead of being thrown to
         * the caller.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                _Id = WhiteSpaceProcessor.collapse(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
                return;
            }
        }

        /**
         * Handles an end tag according to state. Waiting states such as 5, 8, 11 and 14 pop the
         * attributes pushed for their element and move on when the tag name matches. Skip states
         * fall through with continue, so an end tag arriving early walks forward through every
         * optional child until it reaches a state that handles it.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do
            {
                switch(state)
                {
                // Repeats the id handling of enterElement state 0, so an empty portlet element
                // still gets its id stored before the end tag is processed.
                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        do
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            break;
                        } while(true);
                        continue;
                    }
                    state = 3;
                    continue;

                // An end tag in state 3 means there were no descriptions, so the machine moves on
                // to state 6.
                case 3:
                    state = 6;
                    continue;

                // Inside a description, a pending xml:lang attribute is consumed and the end tag
                // is forwarded to the current handler. Otherwise the break leaves the tag to
                // super.leaveElement.
                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                // Closes a description. The attributes pushed in enterElement are popped, and
                // state 6 then allows another description or portlet-name.
                case 5:
                    if("description" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;

                // Closes portlet-name and moves to state 9, where the optional display-name
                // elements start.
                case 8:
                    if("portlet-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 9;
                        return;
                    }
                    break;

                // Falls through to 12 when no display-name follows portlet-name.
                case 9:
                    state = 12;
                    continue;

                // Inside display-name, a pending xml:lang attribute is consumed and the end tag is
                // forwarded to the current handler.
                case 10:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                // Closes one display-name and returns to state 12, which allows another
                // display-name or the required portlet-class.
                case 11:
                    if("display-name" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 12;
                        return;
                    }
                    break;

                // Closes portlet-class. Its text was already stored by eatText2 in state 13.
                case 14:
                    if("portlet-class" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 15;
                        return;
                    }
                    break;

                // No init-param follows, so the machine moves on to state 18.
                case 15:
                    state = 18;
                    continue;

                // An end tag directly inside init-param is accepted only after a pending id
                // attribute has been consumed and forwarded. Otherwise it goes to
                // super.leaveElement.
                case 16:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes an init-param after its InitParamTypeImpl child has handed control back,
                // and returns to state 18 for a possible further init-param.
                case 17:
                    if("init-param" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 18;
                        return;
                    }
                    break;

                // No expiration-cache follows, so the machine skips to state 21.
                case 18:
                    state = 21;
                    continue;

                // Closes expiration-cache and moves to 21. Because this path does not return to
                // state 18, a second expiration-cache is not accepted.
                case 20:
                    if("expiration-cache" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 21;
                        return;
                    }
                    break;

                // No cache-scope follows, so the machine moves to state 24.
                case 21:
                    state = 24;
                    continue;

                // Closes cache-scope and moves to state 24, which requires a supports element.
                case 23:
                    if("cache-scope" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 24;
                        return;
                    }
                    break;

                // Inside supports, only a pending id attribute lets an end tag through, by
                // consuming it and forwarding the event to the current handler.
                case 25:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes supports and moves to 27, where further supports elements or a
                // supported-locale may follow.
                case 26:
                    if("supports" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 27;
                        return;
                    }
                    break;

                // No more supports or locales follow, so the machine moves on to state 30.
                case 27:
                    state = 30;
                    continue;

                // Closes one supported-locale and moves to 30, which accepts another locale or
                // resource-bundle.
                case 29:
                    if("supported-locale" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 30;
                        return;
                    }
                    break;

                // No resource-bundle follows, so the machine moves on to state 33.
                case 30:
                    state = 33;
                    continue;

                // Closes resource-bundle and moves on to portlet-info.
                case 32:
                    if("resource-bundle" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 33;
                        return;
                    }
                    break;

                // No portlet-info follows, so the machine moves on to state 36.
                case 33:
                    state = 36;
                    continue;

                // An end tag right after the portlet-info start tag, with no id pending, still
                // spawns a PortletInfoTypeImpl through spawnChildFromLeaveElement. An empty
                // portlet-info element therefore produces an object instead of leaving
                // _PortletInfo null.
                case 34:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    _PortletInfo = (PortletInfoTypeImpl)spawnChildFromLeaveElement((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname);
                    return;

                // Closes portlet-info after the child returns, and moves on to
                // portlet-preferences.
                case 35:
                    if("portlet-info" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 36;
                        return;
                    }
                    break;

                // No portlet-preferences follows, so the machine moves on to state 39.
                case 36:
                    state = 39;
                    continue;

                // As in state 34, an empty portlet-preferences element still gets a
                // PortletPreferencesTypeImpl, created here from the end tag.
                case 37:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromLeaveElement((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname);
                    return;

                // Closes portlet-preferences and moves on to the security role references.
                case 38:
                    if("portlet-preferences" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 39;
                        return;
                    }
                    break;

                // No security-role-ref follows, so the machine moves on to state 42.
                case 39:
                    state = 42;
                    continue;

                // Inside security-role-ref, an end tag is handled only by consuming a pending id
                // attribute and forwarding the event. This state spawns no child on an end tag.
                case 40:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes a security-role-ref and returns to 42, which allows another one or the
                // processing events.
                case 41:
                    if("security-role-ref" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 42;
                        return;
                    }
                    break;

                // No further role reference or processing event follows, so the machine moves on
                // to state 45.
                case 42:
                    state = 45;
                    continue;

                // Inside supported-processing-event, an end tag is handled only through a pending
                // id attribute.
                case 43:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes a processing event and returns to 45 for a possible repeat.
                case 44:
                    if("supported-processing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 45;
                        return;
                    }
                    break;

                // No further processing or publishing event follows, so the machine moves on to
                // state 48.
                case 45:
                    state = 48;
                    continue;

                // Inside supported-publishing-event, an end tag is handled only through a pending
                // id attribute.
                case 46:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Closes a publishing event and returns to 48 for a possible repeat.
                case 47:
                    if("supported-publishing-event" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 48;
                        return;
                    }
                    break;

                // No render parameter follows, so the machine moves on to state 51.
                case 48:
                    state = 51;
                    continue;

                // Closes a render parameter after its text was stored in state 49, and returns to
                // 51 for a possible repeat.
                case 50:
                    if("supported-public-render-parameter" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 51;
                        return;
                    }
                    break;

                // No container-runtime-option follows, so the machine moves to the final state 54.
                case 51:
                    state = 54;
                    continue;

                // Closes a container-runtime-option and returns to 54.
                case 53:
                    if("container-runtime-option" == ___local && "http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)
                    {
                        context.popAttributes();
                        state = 54;
                        return;
                    }
                    break;

                // Once the content is complete, the end tag reaching this handler, normally the
                // portlet element's own, is handed back to the parent through
                // revertToParentFromLeaveElement.
                case 54:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                // These states, and unlisted ones, do not accept an end tag here and pass it to
                // super.leaveElement.
                case 1:
                case 2:
                case 6:
                case 7:
                case 12:
                case 13:
                case 19:
                case 22:
                case 24:
                case 28:
                case 31:
                case 49:
                case 52:
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Handles the start of an attribute according to state. Skip states fall through as in
         * enterElement. States 4 and 10 spawn the text-only description and display-name children
         * for xml:lang. The complex-child states 16, 25, 34, 37, 40, 43 and 46 spawn their child
         * when the attribute matches.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do
            {
                switch(state)
                {
                // When the names match the test, state 1 is entered so that handleText can read
                // the attribute value as the id. Any other attribute moves on to state 3 and is
                // tried again there.
                case 0:
                    if("" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;

                case 3:
                    state = 6;
                    continue;

                // The xml:lang attribute of a description creates the DescriptionTypeImpl child,
                // which is appended to the description list. The parent then waits in state 5 for
                // the description end tag.
                case 4:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _getDescription().add((DescriptionTypeImpl)spawnChildFromEnterAttribute((descriptionTypeImplClass == null ? (descriptionTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")) : descriptionTypeImplClass), 5, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 9:
                    state = 12;
                    continue;

                // The display-name counterpart of state 4. xml:lang spawns a DisplayNameTypeImpl,
                // and the parent resumes in state 11.
                case 10:
                    if("lang" == ___local && "http://www.w3.org/XML/1998/namespace" == ___uri)
                    {
                        _getDisplayName().add((DisplayNameTypeImpl)spawnChildFromEnterAttribute((displayNameTypeImplClass == null ? (displayNameTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl")) : displayNameTypeImplClass), 11, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 15:
                    state = 18;
                    continue;

                // A matching attribute on init-param spawns the InitParamTypeImpl here, before any
                // child element, so the child object receives the attribute itself.
                case 16:
                    if("" == ___local && "" == ___uri)
                    {
                        _getInitParam().add((InitParamTypeImpl)spawnChildFromEnterAttribute((initParamTypeImplClass == null ? (initParamTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl")) : initParamTypeImplClass), 17, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 18:
                    state = 21;
                    continue;

                case 21:
                    state = 24;
                    continue;

                // A matching attribute on supports spawns the SupportsTypeImpl early, and the
                // parent resumes in state 26.
                case 25:
                    if("" == ___local && "" == ___uri)
                    {
                        _getSupports().add((SupportsTypeImpl)spawnChildFromEnterAttribute((supportsTypeImplClass == null ? (supportsTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SupportsTypeImpl")) : supportsTypeImplClass), 26, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 27:
                    state = 30;
                    continue;

                case 30:
                    state = 33;
                    continue;

                case 33:
                    state = 36;
                    continue;

                // Both paths make the same call, so any attribute reaching state 34 creates the
                // PortletInfoTypeImpl and lets it handle the attribute.
                case 34:
                    if("" == ___local && "" == ___uri)
                    {
                        _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterAttribute((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname);
                        return;
                    }
                    _PortletInfo = (PortletInfoTypeImpl)spawnChildFromEnterAttribute((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname);
                    return;

                case 36:
                    state = 39;
                    continue;

                // Same as state 34, but for portlet-preferences: every attribute reaching this
                // state spawns the PortletPreferencesTypeImpl.
                case 37:
                    if("" == ___local && "" == ___uri)
                    {
                        _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromEnterAttribute((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname);
                        return;
                    }
                    _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromEnterAttribute((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname);
                    return;

                case 39:
                    state = 42;
                    continue;

                // A matching attribute on security-role-ref spawns one SecurityRoleRefTypeImpl and
                // appends it, with the parent resuming in state 41.
                case 40:
                    if("" == ___local && "" == ___uri)
                    {
                        _getSecurityRoleRef().add((SecurityRoleRefTypeImpl)spawnChildFromEnterAttribute((securityRoleRefTypeImplClass == null ? (securityRoleRefTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl")) : securityRoleRefTypeImplClass), 41, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 42:
                    state = 45;
                    continue;

                // A matching attribute on supported-processing-event spawns its
                // EventDefinitionReferenceTypeImpl, and the parent resumes in state 44.
                case 43:
                    if("" == ___local && "" == ___uri)
                    {
                        _getSupportedProcessingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterAttribute((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 44, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 45:
                    state = 48;
                    continue;

                // A matching attribute on supported-publishing-event spawns into the publishing
                // list, and the parent resumes in state 47.
                case 46:
                    if("" == ___local && "" == ___uri)
                    {
                        _getSupportedPublishingEvent().add((EventDefinitionReferenceTypeImpl)spawnChildFromEnterAttribute((eventDefinitionReferenceTypeImplClass == null ? (eventDefinitionReferenceTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.EventDefinitionReferenceTypeImpl")) : eventDefinitionReferenceTypeImplClass), 47, ___uri, ___local, ___qname));
                        return;
                    }
                    break;

                case 48:
                    state = 51;
                    continue;

                case 51:
                    state = 54;
                    continue;

                // An attribute arriving after all content belongs to the parent, so it is handed
                // back through revertToParentFromEnterAttribute.
                case 54:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                // States waiting on text, end tags or children, and unlisted states, pass the
                // attribute to super.enterAttribute.
                case 2:
                case 5:
                case 6:
                case 7:
                case 8:
                case 11:
                case 12:
                case 13:
                case 14:
                case 17:
                case 19:
                case 20:
                case 22:
                case 23:
                case 24:
                case 26:
                case 28:
                case 29:
                case 31:
                case 32:
                case 35:
                case 38:
                case 41:
                case 44:
                case 47:
                case 49:
                case 50:
                case 53:
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Handles the end of an attribute. The id attribute is completed through states 1 and 2,
         * pending attributes in child states are consumed and forwarded, and skip states fall
         * through as in the other event methods.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do
            {
                switch(state)
                {
                // Repeats the state-0 id handling so that the id is taken even when the first
                // event this handler receives is an attribute end.
                case 0:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        do
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            break;
                        } while(true);
                        continue;
                    }
                    state = 3;
                    continue;

                // State 2 is reached after handleText stored the id value in state 1. The matching
                // attribute end moves on to state 3, which completes the enterAttribute,
                // handleText and leaveAttribute sequence for the id.
                case 2:
                    if("" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    state = 6;
                    continue;

                // Inside a description, a pending xml:lang attribute is consumed and the attribute
                // end is forwarded to the current handler, normally the DescriptionTypeImpl child
                // just spawned.
                case 4:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                // The display-name counterpart of state 4, forwarding the attribute end after
                // consuming a pending xml:lang.
                case 10:
                    attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 9:
                    state = 12;
                    continue;

                // Inside init-param, a pending id attribute is consumed and the attribute end is
                // forwarded. Otherwise it goes to super.leaveAttribute.
                case 16:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 15:
                    state = 18;
                    continue;

                case 18:
                    state = 21;
                    continue;

                case 21:
                    state = 24;
                    continue;

                // Inside supports, a pending id attribute is consumed and the attribute end is
                // forwarded.
                case 25:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 27:
                    state = 30;
                    continue;

                case 30:
                    state = 33;
                    continue;

                // With no id pending, an attribute end inside portlet-info still spawns the
                // PortletInfoTypeImpl, mirroring the end-tag path of leaveElement state 34.
                case 34:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    _PortletInfo = (PortletInfoTypeImpl)spawnChildFromLeaveAttribute((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, ___uri, ___local, ___qname);
                    return;

                case 33:
                    state = 36;
                    continue;

                case 36:
                    state = 39;
                    continue;

                // With no id pending, an attribute end inside portlet-preferences still spawns the
                // PortletPreferencesTypeImpl, and the parent waits in state 38.
                case 37:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromLeaveAttribute((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, ___uri, ___local, ___qname);
                    return;

                case 39:
                    state = 42;
                    continue;

                // This state and states 43 and 46 only consume a pending id attribute and forward
                // the event. Without one, the break leaves it to super.leaveAttribute.
                case 40:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 42:
                    state = 45;
                    continue;

                case 43:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 45:
                    state = 48;
                    continue;

                case 46:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else
                    {
                        break;
                    }

                case 48:
                    state = 51;
                    continue;

                case 51:
                    state = 54;
                    continue;

                // After all content, attribute ends go back to the parent through
                // revertToParentFromLeaveAttribute.
                case 54:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                // All other states, including those waiting inside children, defer to
                // super.leaveAttribute.
                case 19:
                case 20:
                case 22:
                case 23:
                case 26:
                case 28:
                case 29:
                case 31:
                case 32:
                case 35:
                case 38:
                case 41:
                case 44:
                case 47:
                case 49:
                case 50:
                case 52:
                case 53:
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Handles character data according to state. Text-only elements either spawn their child
         * from the text (portlet-name, description, display-name, expiration-cache, cache-scope,
         * supported-locale, resource-bundle) or store it directly through eatText1, eatText2 and
         * eatText3. Any RuntimeException raised on the way, such as a failed cast of a spawned
         * child, is passed to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try
            {
                do
                {
                    switch(state)
                    {
                    // Repeats the id handling of the other event methods so that an id attribute
                    // is stored before any text is processed.
                    case 0:
                        int attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            do
                            {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                break;
                            } while(true);
                            continue;
                        }
                        state = 3;
                        continue;

                    // State 1 is entered by enterAttribute state 0, so this text is the id
                    // attribute value. It is stored through eatText1, and leaveAttribute state 2
                    // then completes the attribute.
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;

                    // With a pending xml:lang attribute, the text is forwarded to the current
                    // handler after the attribute is consumed. Otherwise the text itself creates
                    // the DescriptionTypeImpl child, so a description with no xml:lang still
                    // produces a list entry.
                    case 4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        _getDescription().add((DescriptionTypeImpl)spawnChildFromText((descriptionTypeImplClass == null ? (descriptionTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")) : descriptionTypeImplClass), 5, value));
                        return;

                    case 3:
                        state = 6;
                        continue;

                    // The text of portlet-name creates the PortletNameTypeImpl child and puts it
                    // in _PortletName. The parent then waits in state 8 for the end tag.
                    case 7:
                        _PortletName = (PortletNameTypeImpl)spawnChildFromText((portletNameTypeImplClass == null ? (portletNameTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl")) : portletNameTypeImplClass), 8, value);
                        return;

                    // Works like state 4 but builds a DisplayNameTypeImpl, with the parent
                    // resuming in state 11.
                    case 10:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        _getDisplayName().add((DisplayNameTypeImpl)spawnChildFromText((displayNameTypeImplClass == null ? (displayNameTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl")) : displayNameTypeImplClass), 11, value));
                        return;

                    case 9:
                        state = 12;
                        continue;

                    // portlet-class text is stored directly in _PortletClass through eatText2.
                    // State 14 then waits for the end tag.
                    case 13:
                        eatText2(value);
                        state = 14;
                        return;

                    // Text directly inside init-param is forwarded only when an id attribute is
                    // pending. Otherwise the break leaves both the switch and the loop, and the
                    // text is dropped without creating a child.
                    case 16:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;

                    case 15:
                        state = 18;
                        continue;

                    case 18:
                        state = 21;
                        continue;

                    // expiration-cache text creates the ExpirationCacheTypeImpl child. The parent
                    // waits in state 20.
                    case 19:
                        _ExpirationCache = (ExpirationCacheTypeImpl)spawnChildFromText((expirationCacheTypeImplClass == null ? (expirationCacheTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ExpirationCacheTypeImpl")) : expirationCacheTypeImplClass), 20, value);
                        return;

                    case 21:
                        state = 24;
                        continue;

                    // cache-scope text creates the CacheScopeTypeImpl child. The parent waits in
                    // state 23.
                    case 22:
                        _CacheScope = (CacheScopeTypeImpl)spawnChildFromText((cacheScopeTypeImplClass == null ? (cacheScopeTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.CacheScopeTypeImpl")) : cacheScopeTypeImplClass), 23, value);
                        return;

                    // As in state 16, text inside supports is passed on only together with a
                    // pending id attribute. Otherwise it is dropped.
                    case 25:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;

                    // Each supported-locale text adds one SupportedLocaleTypeImpl. State 29 then
                    // ignores further text until the end tag.
                    case 28:
                        _getSupportedLocale().add((SupportedLocaleTypeImpl)spawnChildFromText((supportedLocaleTypeImplClass == null ? (supportedLocaleTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.SupportedLocaleTypeImpl")) : supportedLocaleTypeImplClass), 29, value));
                        return;

                    case 27:
                        state = 30;
                        continue;

                    // resource-bundle text creates the ResourceBundleTypeImpl child. The parent
                    // waits in state 32.
                    case 31:
                        _ResourceBundle = (ResourceBundleTypeImpl)spawnChildFromText((resourceBundleTypeImplClass == null ? (resourceBundleTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ResourceBundleTypeImpl")) : resourceBundleTypeImplClass), 32, value);
                        return;

                    case 30:
                        state = 33;
                        continue;

                    // With no id pending, text inside portlet-info still creates the
                    // PortletInfoTypeImpl from that text, the same way the start-tag and end-tag
                    // paths do.
                    case 34:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        _PortletInfo = (PortletInfoTypeImpl)spawnChildFromText((portletInfoTypeImplClass == null ? (portletInfoTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletInfoTypeImpl")) : portletInfoTypeImplClass), 35, value);
                        return;

                    case 33:
                        state = 36;
                        continue;

                    case 36:
                        state = 39;
                        continue;

                    // With no id pending, text inside portlet-preferences creates the
                    // PortletPreferencesTypeImpl from that text.
                    case 37:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        _PortletPreferences = (PortletPreferencesTypeImpl)spawnChildFromText((PortletTypeImpl.portletPreferencesTypeImplClass == null ? (PortletTypeImpl.portletPreferencesTypeImplClass = PortletTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.PortletPreferencesTypeImpl")) : PortletTypeImpl.portletPreferencesTypeImplClass), 38, value);
                        return;

                    case 39:
                        state = 42;
                        continue;

                    // Text inside security-role-ref, and in states 43 and 46 below, is handled
                    // only together with a pending id attribute. Otherwise it is dropped through
                    // the break.
                    case 40:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;

                    case 42:
                        state = 45;
                        continue;

                    case 43:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;

                    case 45:
                        state = 48;
                        continue;

                    case 46:
                        attIdx = context.getAttribute("", "id");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        }
                        break;

                    case 48:
                        state = 51;
                        continue;

                    // Render parameter text is appended as a collapsed String by eatText3. State
                    // 50 then drops any further text until the end tag.
                    case 49:
                        eatText3(value);
                        state = 50;
                        return;

                    case 51:
                        state = 54;
                        continue;

                    // Text arriving after all content belongs to the parent and is handed back
                    // through revertToParentFromText.
                    case 54:
                        revertToParentFromText(value);
                        return;

                    // In these states, and in any state not listed in this switch, the text is
                    // dropped without an error.
                    case 50:
                    case 52:
                    case 53:
                    default:
                        return;
                    }
                    // Leaves the do-while after a state breaks out of the switch, so the method
                    // returns with the text unused.
                    break;
                } while(true);
            }
            catch(RuntimeException e)
            {
                // Catches only RuntimeException. Checked SAXExceptions from the context or a child
                // still propagate to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the portlet-class text in _PortletClass after whitespace collapse, so "
         * com.example.Foo \n" is stored without its surrounding whitespace. A failure is reported
         * through handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                _PortletClass = WhiteSpaceProcessor.collapse(value);
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
                return;
            }
        }

        /**
         * Each call appends one collapsed String to the render-parameter list, creating the list
         * if needed, so two supported-public-render-parameter elements give two entries in
         * document order.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                _getSupportedPublicRenderParameter().add(WhiteSpaceProcessor.collapse(value));
            }
            catch(Exception e)
            {
                handleParseConversionException(e);
                return;
            }
        }

        /**
         * Starts the machine at a given state instead of the default. this(context) runs first, so
         * the superclass setup is done before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int state)
        {
            this(context);
            this.state = state;
        }

        /**
         * Passes the context and a fixed string to AbstractUnmarshallingEventHandlerImpl.
         * createUnmarshaller uses this constructor, so parsing begins in whatever state the
         * superclass assigns.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------------------------------------------------------");
        }
    }

}
