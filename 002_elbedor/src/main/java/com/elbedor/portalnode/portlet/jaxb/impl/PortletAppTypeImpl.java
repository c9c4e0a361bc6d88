/*
 * Holds a portlet-app descriptor as a bound object and converts it to and from XML. It has eleven
 * lazily created child lists, a resource-bundle child, default-namespace text, and id and version
 * attributes. The _getX accessors create each list on first use and are shared by the public
 * getters and the nested Unmarshaller, which appends parsed children through them. Unmarshaller is
 * a numbered-state machine fed by enter/leave/text callbacks; its states only move forward through
 * the child groups, so input must follow the order serializeBody writes. For each element the
 * serializer works in three phases: namespace URIs, then attributes, then body.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.PortletConfiguration;
import com.elbedor.portalnode.portlet.jaxb.PortletAppType;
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
 * Implements the bound interface plus the runtime hooks for unmarshalling, serialization and
 * validation. A fresh instance has every field null: lists appear only when an accessor first
 * runs, and no value exists until a setter or the unmarshaller assigns it.
 */
public class PortletAppTypeImpl implements PortletAppType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each ListImpl field stays null until its _getX accessor runs. A null list and an empty,
     * unmodified list both read as unset. Both serialize as zero elements, because serializeBody
     * takes the length of a null list as 0.
     */
    protected ListImpl _Filter;
    protected ListImpl _EventDefinition;
    protected ListImpl _PublicRenderParameter;
    /**
     * Text of the default-namespace element, whitespace-collapsed by eatText3 when parsed. Null
     * means the element is absent, and serializeBody then skips it.
     */
    protected String _DefaultNamespace;
    protected ListImpl _UserAttribute;
    protected ListImpl _ContainerRuntimeOption;
    protected ListImpl _Listener;
    protected ListImpl _Portlet;
    /**
     * Value of the version attribute. serializeAttributes always opens a version attribute,
     * whether or not this is null, while id is written only when non-null.
     */
    protected String _Version;
    protected ListImpl _CustomWindowState;
    protected ListImpl _CustomPortletMode;
    protected ListImpl _FilterMapping;
    /**
     * Child built from the resource-bundle element's text during unmarshalling. It is written only
     * when non-null, between the security-constraint group and the filter group.
     */
    protected ResourceBundleType _ResourceBundle;
    protected ListImpl _SecurityConstraint;
    /**
     * Value of the id attribute on this element, whitespace-collapsed by eatText1 when parsed and
     * written only when non-null.
     */
    protected String _Id;
    public final static Class version = JAXBVersion.class;
    /**
     * Validation grammar shared by every instance of this class. It is built on the first
     * createRawValidator call and reused by later calls.
     */
    private static Grammar schemaFragment;
    /**
     * Returned by getPrimaryInterface, naming the bound interface this implementation stands for.
     */
    private final static Class PRIMARY_INTERFACE_CLASS = PortletAppType.class;

    /**
     * Creates the filter list on first call and returns the same instance afterwards, so the
     * public getter and the unmarshaller always get one shared, non-null list. The unmarshaller
     * appends FilterTypeImpl children in state 25 when a filter begins with description,
     * display-name or filter-name.
     */
    protected ListImpl _getFilter() {
        if (_Filter == null) {
            _Filter = new ListImpl(new ArrayList<FilterTypeImpl>());
        }
        return _Filter;
    }

    /**
     * Returns the live list, not a copy: changes here change what serializeBody writes as filter
     * elements. Every element must be a JAXBObject, because serializeBody casts each one and a
     * ClassCastException ends serialization otherwise.
     */
    public List getFilter() {
        return _getFilter();
    }

    /**
     * Reports set only when the list exists and its modified flag is on. Merely calling getFilter
     * creates an empty list but leaves this false.
     */
    public boolean isSetFilter() {
        if ((_Filter == null)) {
            return false;
        }
        return _Filter.isModified();
    }

    /**
     * Clears the list and then resets its modified flag, so isSetFilter returns false again. A
     * list that was never created stays null and nothing happens.
     */
    public void unsetFilter() {
        if (_Filter!= null) {
            _Filter.clear();
            _Filter.setModified(false);
        }
    }

    /**
     * Lazily creates the event-definition list. The unmarshaller appends EventDefinitionTypeImpl
     * children in state 34, when the group's first content is an id attribute or a description,
     * qname or name element.
     */
    protected ListImpl _getEventDefinition() {
        if (_EventDefinition == null) {
            _EventDefinition = new ListImpl(new ArrayList<EventDefinitionTypeImpl>());
        }
        return _EventDefinition;
    }

    /**
     * Live list behind the event-definition elements. serializeBody writes them after
     * default-namespace and before the public-render-parameter group.
     */
    public List getEventDefinition() {
        return _getEventDefinition();
    }

    /**
     * The same modified-flag rule as isSetFilter applies: an existing but untouched list still
     * reports unset.
     */
    public boolean isSetEventDefinition() {
        if ((_EventDefinition == null)) {
            return false;
        }
        return _EventDefinition.isModified();
    }

    /**
     * The flag reset follows the clear, so the list reads as unset afterwards while the list
     * object itself is kept.
     */
    public void unsetEventDefinition() {
        if (_EventDefinition!= null) {
            _EventDefinition.clear();
            _EventDefinition.setModified(false);
        }
    }

    /**
     * Lazily creates the public-render-parameter list. The unmarshaller fills it in state 37 when
     * the group starts with an id attribute or a description or identifier element.
     */
    protected ListImpl _getPublicRenderParameter() {
        if (_PublicRenderParameter == null) {
            _PublicRenderParameter = new ListImpl(new ArrayList<PublicRenderParameterTypeImpl>());
        }
        return _PublicRenderParameter;
    }

    /**
     * Live list written as public-render-parameter elements, after event definitions and before
     * listeners.
     */
    public List getPublicRenderParameter() {
        return _getPublicRenderParameter();
    }

    public boolean isSetPublicRenderParameter() {
        if ((_PublicRenderParameter == null)) {
            return false;
        }
        return _PublicRenderParameter.isModified();
    }

    public void unsetPublicRenderParameter() {
        if (_PublicRenderParameter!= null) {
            _PublicRenderParameter.clear();
            _PublicRenderParameter.setModified(false);
        }
    }

    /**
     * Returns the collapsed text exactly as stored. Null means no default-namespace element was
     * read or set.
     */
    public String getDefaultNamespace() {
        return _DefaultNamespace;
    }

    /**
     * Storing null here has the same effect as unsetDefaultNamespace, because
     * isSetDefaultNamespace only tests for null and serializeBody skips a null value.
     */
    public void setDefaultNamespace(String value) {
        _DefaultNamespace = value;
    }

    /**
     * Unlike the list properties there is no modified flag: any non-null string counts as set,
     * including one that collapsed to nothing.
     */
    public boolean isSetDefaultNamespace() {
        return (_DefaultNamespace!= null);
    }

    public void unsetDefaultNamespace() {
        _DefaultNamespace = null;
    }

    /**
     * Lazily creates the user-attribute list. The unmarshaller fills it in state 16 on an id
     * attribute or a description or name element.
     */
    protected ListImpl _getUserAttribute() {
        if (_UserAttribute == null) {
            _UserAttribute = new ListImpl(new ArrayList<UserAttributeTypeImpl>());
        }
        return _UserAttribute;
    }

    /**
     * Live list written as user-attribute elements, after custom window states and before security
     * constraints.
     */
    public List getUserAttribute() {
        return _getUserAttribute();
    }

    public boolean isSetUserAttribute() {
        if ((_UserAttribute == null)) {
            return false;
        }
        return _UserAttribute.isModified();
    }

    public void unsetUserAttribute() {
        if (_UserAttribute!= null) {
            _UserAttribute.clear();
            _UserAttribute.setModified(false);
        }
    }

    /**
     * Lazily creates the container-runtime-option list. State 43 accepts only a name element to
     * start a child, with no id-attribute route, unlike most other groups.
     */
    protected ListImpl _getContainerRuntimeOption() {
        if (_ContainerRuntimeOption == null) {
            _ContainerRuntimeOption = new ListImpl(new ArrayList<ContainerRuntimeOptionTypeImpl>());
        }
        return _ContainerRuntimeOption;
    }

    /**
     * Live list written last in serializeBody, so container-runtime-option elements always close
     * the body.
     */
    public List getContainerRuntimeOption() {
        return _getContainerRuntimeOption();
    }

    public boolean isSetContainerRuntimeOption() {
        if ((_ContainerRuntimeOption == null)) {
            return false;
        }
        return _ContainerRuntimeOption.isModified();
    }

    public void unsetContainerRuntimeOption() {
        if (_ContainerRuntimeOption!= null) {
            _ContainerRuntimeOption.clear();
            _ContainerRuntimeOption.setModified(false);
        }
    }

    /**
     * Lazily creates the listener list. The unmarshaller fills it in state 40 on an id attribute
     * or a description, display-name or listener-class element.
     */
    protected ListImpl _getListener() {
        if (_Listener == null) {
            _Listener = new ListImpl(new ArrayList<ListenerTypeImpl>());
        }
        return _Listener;
    }

    /**
     * Live list written as listener elements, after public render parameters and before container
     * runtime options.
     */
    public List getListener() {
        return _getListener();
    }

    public boolean isSetListener() {
        if ((_Listener == null)) {
            return false;
        }
        return _Listener.isModified();
    }

    public void unsetListener() {
        if (_Listener!= null) {
            _Listener.clear();
            _Listener.setModified(false);
        }
    }

    /**
     * Lazily creates the portlet list. Its elements are PortletConfiguration objects rather than a
     * generated Impl class. State 7 spawns them on an id attribute or a description or
     * portlet-name element.
     */
    protected ListImpl _getPortlet() {
        if (_Portlet == null) {
            _Portlet = new ListImpl(new ArrayList<PortletConfiguration>());
        }
        return _Portlet;
    }

    /**
     * Live list written first in serializeBody, as portlet elements. The unmarshaller likewise
     * expects portlets before any other child group.
     */
    public List getPortlet() {
        return _getPortlet();
    }

    public boolean isSetPortlet() {
        if ((_Portlet == null)) {
            return false;
        }
        return _Portlet.isModified();
    }

    public void unsetPortlet() {
        if (_Portlet!= null) {
            _Portlet.clear();
            _Portlet.setModified(false);
        }
    }

    /**
     * Returns the collapsed version string. It is null until set or parsed from the version
     * attribute.
     */
    public String getVersion() {
        return _Version;
    }

    /**
     * The stored string is written out as given. Whitespace collapsing is applied only when the
     * value comes from parsing, through eatText2.
     */
    public void setVersion(String value) {
        _Version = value;
    }

    /**
     * Set means non-null. An empty string still counts as set.
     */
    public boolean isSetVersion() {
        return (_Version!= null);
    }

    public void unsetVersion() {
        _Version = null;
    }

    /**
     * Lazily creates the custom-window-state list. State 13 spawns CustomWindowStateTypeImpl
     * children on an id attribute or a description or window-state element.
     */
    protected ListImpl _getCustomWindowState() {
        if (_CustomWindowState == null) {
            _CustomWindowState = new ListImpl(new ArrayList<CustomWindowStateTypeImpl>());
        }
        return _CustomWindowState;
    }

    /**
     * Live list written as custom-window-state elements, after custom portlet modes and before
     * user attributes.
     */
    public List getCustomWindowState() {
        return _getCustomWindowState();
    }

    public boolean isSetCustomWindowState() {
        if ((_CustomWindowState == null)) {
            return false;
        }
        return _CustomWindowState.isModified();
    }

    public void unsetCustomWindowState() {
        if (_CustomWindowState!= null) {
            _CustomWindowState.clear();
            _CustomWindowState.setModified(false);
        }
    }

    /**
     * Lazily creates the custom-portlet-mode list. State 10 spawns CustomPortletModeTypeImpl
     * children on an id attribute or a description or portlet-mode element.
     */
    protected ListImpl _getCustomPortletMode() {
        if (_CustomPortletMode == null) {
            _CustomPortletMode = new ListImpl(new ArrayList<CustomPortletModeTypeImpl>());
        }
        return _CustomPortletMode;
    }

    /**
     * Live list written as custom-portlet-mode elements, directly after portlets.
     */
    public List getCustomPortletMode() {
        return _getCustomPortletMode();
    }

    public boolean isSetCustomPortletMode() {
        if ((_CustomPortletMode == null)) {
            return false;
        }
        return _CustomPortletMode.isModified();
    }

    public void unsetCustomPortletMode() {
        if (_CustomPortletMode!= null) {
            _CustomPortletMode.clear();
            _CustomPortletMode.setModified(false);
        }
    }

    /**
     * Lazily creates the filter-mapping list. State 28 starts a FilterMappingTypeImpl child only
     * on a filter-name element.
     */
    protected ListImpl _getFilterMapping() {
        if (_FilterMapping == null) {
            _FilterMapping = new ListImpl(new ArrayList<FilterMappingTypeImpl>());
        }
        return _FilterMapping;
    }

    /**
     * Live list written as filter-mapping elements, after filters and before default-namespace.
     */
    public List getFilterMapping() {
        return _getFilterMapping();
    }

    public boolean isSetFilterMapping() {
        if ((_FilterMapping == null)) {
            return false;
        }
        return _FilterMapping.isModified();
    }

    public void unsetFilterMapping() {
        if (_FilterMapping!= null) {
            _FilterMapping.clear();
            _FilterMapping.setModified(false);
        }
    }

    /**
     * Returns the child built from resource-bundle text, or null when there was no such element.
     */
    public ResourceBundleType getResourceBundle() {
        return _ResourceBundle;
    }

    /**
     * The value must also be a JAXBObject, because serializeBody casts it three times. Null
     * removes the element from the output.
     */
    public void setResourceBundle(ResourceBundleType value) {
        _ResourceBundle = value;
    }

    /**
     * Set means non-null; there is no separate flag.
     */
    public boolean isSetResourceBundle() {
        return (_ResourceBundle!= null);
    }

    public void unsetResourceBundle() {
        _ResourceBundle = null;
    }

    /**
     * Lazily creates the security-constraint list. State 19 spawns SecurityConstraintTypeImpl
     * children on an id attribute or a display-name or portlet-collection element.
     */
    protected ListImpl _getSecurityConstraint() {
        if (_SecurityConstraint == null) {
            _SecurityConstraint = new ListImpl(new ArrayList<SecurityConstraintTypeImpl>());
        }
        return _SecurityConstraint;
    }

    /**
     * Live list written as security-constraint elements, after user attributes and before the
     * resource bundle.
     */
    public List getSecurityConstraint() {
        return _getSecurityConstraint();
    }

    public boolean isSetSecurityConstraint() {
        if ((_SecurityConstraint == null)) {
            return false;
        }
        return _SecurityConstraint.isModified();
    }

    public void unsetSecurityConstraint() {
        if (_SecurityConstraint!= null) {
            _SecurityConstraint.clear();
            _SecurityConstraint.setModified(false);
        }
    }

    /**
     * Returns the collapsed id string, or null when the attribute was absent.
     */
    public String getId() {
        return _Id;
    }

    /**
     * Null here has the same effect as unsetId, and the attribute is then omitted from the output.
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * Set means non-null; an empty string counts as set.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Returns a new handler whose owner is this instance, so unmarshalling fills this object in
     * place through the _getX accessors and the private fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortletAppTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes every child element in a fixed order: portlet, custom-portlet-mode,
     * custom-window-state, user-attribute, security-constraint, resource-bundle, filter,
     * filter-mapping, default-namespace, event-definition, public-render-parameter, listener,
     * container-runtime-option. The Unmarshaller states advance through the same sequence, so
     * reordering these blocks would make output that this class cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each list gets a counter starting at 0 and a length read once before anything is
        // written. A null list gets length 0, so its loop never runs and no list is created.
        int f_Filter = 0;
        int len_Filter = ((_Filter == null)?0 :
            _Filter.size());
        int f_EventDefinition = 0;
        int len_EventDefinition = ((_EventDefinition == null)?0 :
            _EventDefinition.size());
        int f_PublicRenderParameter = 0;
        int len_PublicRenderParameter = ((_PublicRenderParameter == null)?0 :
            _PublicRenderParameter.size());
        int f_UserAttribute = 0;
        int len_UserAttribute = ((_UserAttribute == null)?0 :
            _UserAttribute.size());
        int f_ContainerRuntimeOption = 0;
        int len_ContainerRuntimeOption = ((_ContainerRuntimeOption == null)?0 :
            _ContainerRuntimeOption.size());
        int f_Listener = 0;
        int len_Listener = ((_Listener == null)?0 :
            _Listener.size());
        int f_Portlet = 0;
        int len_Portlet = ((_Portlet == null)?0 :
            _Portlet.size());
        int f_CustomWindowState = 0;
        int len_CustomWindowState = ((_CustomWindowState == null)?0 :
            _CustomWindowState.size());
        int f_CustomPortletMode = 0;
        int len_CustomPortletMode = ((_CustomPortletMode == null)?0 :
            _CustomPortletMode.size());
        int f_FilterMapping = 0;
        int len_FilterMapping = ((_FilterMapping == null)?0 :
            _FilterMapping.size());
        int f_SecurityConstraint = 0;
        int len_SecurityConstraint = ((_SecurityConstraint == null)?0 :
            _SecurityConstraint.size());
        // Each iteration writes one complete portlet element. It opens the tag, lets the child add
        // namespace declarations, closes the declarations, lets the child add attributes, closes
        // the attributes, then writes the child's body and ends the element.
        while (f_Portlet!= len_Portlet) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet");
            // idx_Portlet0, 1 and 2 all copy f_Portlet, and each is post-incremented only after
            // its own get, so all three calls read the same element. With two portlets, index 0 is
            // read three times, then index 1 three times.
            int idx_Portlet0 = f_Portlet;
            int idx_Portlet1 = f_Portlet;
            context.childAsURIs(((JAXBObject) _Portlet.get(idx_Portlet0 ++)), "Portlet");
            context.endNamespaceDecls();
            int idx_Portlet2 = f_Portlet;
            context.childAsAttributes(((JAXBObject) _Portlet.get(idx_Portlet1 ++)), "Portlet");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Portlet.get(idx_Portlet2 ++)), "Portlet");
            context.endElement();
            // Only this increment moves the loop forward; the idx locals are discarded at the end
            // of each pass.
            f_Portlet += 1;
        }
        // Custom portlet modes follow portlets, each written with the same three-phase sequence,
        // matching states 9 to 12 of the unmarshaller.
        while (f_CustomPortletMode!= len_CustomPortletMode) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "custom-portlet-mode");
            int idx_CustomPortletMode0 = f_CustomPortletMode;
            int idx_CustomPortletMode1 = f_CustomPortletMode;
            context.childAsURIs(((JAXBObject) _CustomPortletMode.get(idx_CustomPortletMode0 ++)), "CustomPortletMode");
            context.endNamespaceDecls();
            int idx_CustomPortletMode2 = f_CustomPortletMode;
            context.childAsAttributes(((JAXBObject) _CustomPortletMode.get(idx_CustomPortletMode1 ++)), "CustomPortletMode");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _CustomPortletMode.get(idx_CustomPortletMode2 ++)), "CustomPortletMode");
            context.endElement();
            f_CustomPortletMode += 1;
        }
        // Custom window states come third, the group that unmarshaller states 12 to 15 accept.
        while (f_CustomWindowState!= len_CustomWindowState) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "custom-window-state");
            int idx_CustomWindowState0 = f_CustomWindowState;
            int idx_CustomWindowState1 = f_CustomWindowState;
            context.childAsURIs(((JAXBObject) _CustomWindowState.get(idx_CustomWindowState0 ++)), "CustomWindowState");
            context.endNamespaceDecls();
            int idx_CustomWindowState2 = f_CustomWindowState;
            context.childAsAttributes(((JAXBObject) _CustomWindowState.get(idx_CustomWindowState1 ++)), "CustomWindowState");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _CustomWindowState.get(idx_CustomWindowState2 ++)), "CustomWindowState");
            context.endElement();
            f_CustomWindowState += 1;
        }
        // User attributes come fourth, matching unmarshaller states 15 to 18.
        while (f_UserAttribute!= len_UserAttribute) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "user-attribute");
            int idx_UserAttribute0 = f_UserAttribute;
            int idx_UserAttribute1 = f_UserAttribute;
            context.childAsURIs(((JAXBObject) _UserAttribute.get(idx_UserAttribute0 ++)), "UserAttribute");
            context.endNamespaceDecls();
            int idx_UserAttribute2 = f_UserAttribute;
            context.childAsAttributes(((JAXBObject) _UserAttribute.get(idx_UserAttribute1 ++)), "UserAttribute");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _UserAttribute.get(idx_UserAttribute2 ++)), "UserAttribute");
            context.endElement();
            f_UserAttribute += 1;
        }
        // Security constraints come fifth, matching unmarshaller states 18 to 21.
        while (f_SecurityConstraint!= len_SecurityConstraint) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "security-constraint");
            int idx_SecurityConstraint0 = f_SecurityConstraint;
            int idx_SecurityConstraint1 = f_SecurityConstraint;
            context.childAsURIs(((JAXBObject) _SecurityConstraint.get(idx_SecurityConstraint0 ++)), "SecurityConstraint");
            context.endNamespaceDecls();
            int idx_SecurityConstraint2 = f_SecurityConstraint;
            context.childAsAttributes(((JAXBObject) _SecurityConstraint.get(idx_SecurityConstraint1 ++)), "SecurityConstraint");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _SecurityConstraint.get(idx_SecurityConstraint2 ++)), "SecurityConstraint");
            context.endElement();
            f_SecurityConstraint += 1;
        }
        // The resource bundle is a single optional child, written only when set. It uses the same
        // URIs, attributes, body sequence as list elements but without a loop.
        if (_ResourceBundle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "resource-bundle");
            context.childAsURIs(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ResourceBundle), "ResourceBundle");
            context.endElement();
        }
        // Filters follow the resource bundle, matching unmarshaller states 24 to 27.
        while (f_Filter!= len_Filter) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter");
            int idx_Filter0 = f_Filter;
            int idx_Filter1 = f_Filter;
            context.childAsURIs(((JAXBObject) _Filter.get(idx_Filter0 ++)), "Filter");
            context.endNamespaceDecls();
            int idx_Filter2 = f_Filter;
            context.childAsAttributes(((JAXBObject) _Filter.get(idx_Filter1 ++)), "Filter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Filter.get(idx_Filter2 ++)), "Filter");
            context.endElement();
            f_Filter += 1;
        }
        // Filter mappings follow filters, matching unmarshaller states 27 to 30.
        while (f_FilterMapping!= len_FilterMapping) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-mapping");
            int idx_FilterMapping0 = f_FilterMapping;
            int idx_FilterMapping1 = f_FilterMapping;
            context.childAsURIs(((JAXBObject) _FilterMapping.get(idx_FilterMapping0 ++)), "FilterMapping");
            context.endNamespaceDecls();
            int idx_FilterMapping2 = f_FilterMapping;
            context.childAsAttributes(((JAXBObject) _FilterMapping.get(idx_FilterMapping1 ++)), "FilterMapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _FilterMapping.get(idx_FilterMapping2 ++)), "FilterMapping");
            context.endElement();
            f_FilterMapping += 1;
        }
        // default-namespace is a text-only element. The code closes the namespace-declaration and
        // attribute phases immediately and writes only the stored string as the body.
        if (_DefaultNamespace!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "default-namespace");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the text goes to Util.handlePrintConversionException
            // instead of propagating from here. If that handler returns normally, the element is
            // still closed.
            try {
                context.text(_DefaultNamespace, "DefaultNamespace");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Event definitions follow default-namespace, matching unmarshaller states 33 to 36.
        while (f_EventDefinition!= len_EventDefinition) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "event-definition");
            int idx_EventDefinition0 = f_EventDefinition;
            int idx_EventDefinition1 = f_EventDefinition;
            context.childAsURIs(((JAXBObject) _EventDefinition.get(idx_EventDefinition0 ++)), "EventDefinition");
            context.endNamespaceDecls();
            int idx_EventDefinition2 = f_EventDefinition;
            context.childAsAttributes(((JAXBObject) _EventDefinition.get(idx_EventDefinition1 ++)), "EventDefinition");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _EventDefinition.get(idx_EventDefinition2 ++)), "EventDefinition");
            context.endElement();
            f_EventDefinition += 1;
        }
        // Public render parameters follow event definitions, matching unmarshaller states 36 to
        // 39.
        while (f_PublicRenderParameter!= len_PublicRenderParameter) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "public-render-parameter");
            int idx_PublicRenderParameter0 = f_PublicRenderParameter;
            int idx_PublicRenderParameter1 = f_PublicRenderParameter;
            context.childAsURIs(((JAXBObject) _PublicRenderParameter.get(idx_PublicRenderParameter0 ++)), "PublicRenderParameter");
            context.endNamespaceDecls();
            int idx_PublicRenderParameter2 = f_PublicRenderParameter;
            context.childAsAttributes(((JAXBObject) _PublicRenderParameter.get(idx_PublicRenderParameter1 ++)), "PublicRenderParameter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PublicRenderParameter.get(idx_PublicRenderParameter2 ++)), "PublicRenderParameter");
            context.endElement();
            f_PublicRenderParameter += 1;
        }
        // Listeners come next, matching unmarshaller states 39 to 42.
        while (f_Listener!= len_Listener) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "listener");
            int idx_Listener0 = f_Listener;
            int idx_Listener1 = f_Listener;
            context.childAsURIs(((JAXBObject) _Listener.get(idx_Listener0 ++)), "Listener");
            context.endNamespaceDecls();
            int idx_Listener2 = f_Listener;
            context.childAsAttributes(((JAXBObject) _Listener.get(idx_Listener1 ++)), "Listener");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Listener.get(idx_Listener2 ++)), "Listener");
            context.endElement();
            f_Listener += 1;
        }
        // Container runtime options come last, matching unmarshaller states 42 to 45, after which
        // the unmarshaller hands control back to its parent.
        while (f_ContainerRuntimeOption!= len_ContainerRuntimeOption) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "container-runtime-option");
            int idx_ContainerRuntimeOption0 = f_ContainerRuntimeOption;
            int idx_ContainerRuntimeOption1 = f_ContainerRuntimeOption;
            context.childAsURIs(((JAXBObject) _ContainerRuntimeOption.get(idx_ContainerRuntimeOption0 ++)), "ContainerRuntimeOption");
            context.endNamespaceDecls();
            int idx_ContainerRuntimeOption2 = f_ContainerRuntimeOption;
            context.childAsAttributes(((JAXBObject) _ContainerRuntimeOption.get(idx_ContainerRuntimeOption1 ++)), "ContainerRuntimeOption");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ContainerRuntimeOption.get(idx_ContainerRuntimeOption2 ++)), "ContainerRuntimeOption");
            context.endElement();
            f_ContainerRuntimeOption += 1;
        }
    }

    /**
     * Writes the attributes of this element only. The counters and lengths are set up the same way
     * as in serializeBody, but no list element contributes anything here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int f_Filter = 0;
        int len_Filter = ((_Filter == null)?0 :
            _Filter.size());
        int f_EventDefinition = 0;
        int len_EventDefinition = ((_EventDefinition == null)?0 :
            _EventDefinition.size());
        int f_PublicRenderParameter = 0;
        int len_PublicRenderParameter = ((_PublicRenderParameter == null)?0 :
            _PublicRenderParameter.size());
        int f_UserAttribute = 0;
        int len_UserAttribute = ((_UserAttribute == null)?0 :
            _UserAttribute.size());
        int f_ContainerRuntimeOption = 0;
        int len_ContainerRuntimeOption = ((_ContainerRuntimeOption == null)?0 :
            _ContainerRuntimeOption.size());
        int f_Listener = 0;
        int len_Listener = ((_Listener == null)?0 :
            _Listener.size());
        int f_Portlet = 0;
        int len_Portlet = ((_Portlet == null)?0 :
            _Portlet.size());
        int f_CustomWindowState = 0;
        int len_CustomWindowState = ((_CustomWindowState == null)?0 :
            _CustomWindowState.size());
        int f_CustomPortletMode = 0;
        int len_CustomPortletMode = ((_CustomPortletMode == null)?0 :
            _CustomPortletMode.size());
        int f_FilterMapping = 0;
        int len_FilterMapping = ((_FilterMapping == null)?0 :
            _FilterMapping.size());
        int f_SecurityConstraint = 0;
        int len_SecurityConstraint = ((_SecurityConstraint == null)?0 :
            _SecurityConstraint.size());
        // id is emitted only when set, with its value printed through context.text and failures
        // routed to handlePrintConversionException.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // version is opened and closed with no null check, so the version attribute is always
        // started, whatever _Version holds.
        context.startAttribute("", "version");
        try {
            context.text(_Version, "Version");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // These loops only move each counter up to its list's length and emit nothing. The
        // attributes written here are therefore id and version alone.
        while (f_Portlet!= len_Portlet) {
            f_Portlet += 1;
        }
        while (f_CustomPortletMode!= len_CustomPortletMode) {
            f_CustomPortletMode += 1;
        }
        while (f_CustomWindowState!= len_CustomWindowState) {
            f_CustomWindowState += 1;
        }
        while (f_UserAttribute!= len_UserAttribute) {
            f_UserAttribute += 1;
        }
        while (f_SecurityConstraint!= len_SecurityConstraint) {
            f_SecurityConstraint += 1;
        }
        while (f_Filter!= len_Filter) {
            f_Filter += 1;
        }
        while (f_FilterMapping!= len_FilterMapping) {
            f_FilterMapping += 1;
        }
        while (f_EventDefinition!= len_EventDefinition) {
            f_EventDefinition += 1;
        }
        while (f_PublicRenderParameter!= len_PublicRenderParameter) {
            f_PublicRenderParameter += 1;
        }
        while (f_Listener!= len_Listener) {
            f_Listener += 1;
        }
        while (f_ContainerRuntimeOption!= len_ContainerRuntimeOption) {
            f_ContainerRuntimeOption += 1;
        }
    }

    /**
     * Declares no namespace URIs of its own. Each list loop below only advances its counter to the
     * list length without calling the serializer.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int f_Filter = 0;
        int len_Filter = ((_Filter == null)?0 :
            _Filter.size());
        int f_EventDefinition = 0;
        int len_EventDefinition = ((_EventDefinition == null)?0 :
            _EventDefinition.size());
        int f_PublicRenderParameter = 0;
        int len_PublicRenderParameter = ((_PublicRenderParameter == null)?0 :
            _PublicRenderParameter.size());
        int f_UserAttribute = 0;
        int len_UserAttribute = ((_UserAttribute == null)?0 :
            _UserAttribute.size());
        int f_ContainerRuntimeOption = 0;
        int len_ContainerRuntimeOption = ((_ContainerRuntimeOption == null)?0 :
            _ContainerRuntimeOption.size());
        int f_Listener = 0;
        int len_Listener = ((_Listener == null)?0 :
            _Listener.size());
        int f_Portlet = 0;
        int len_Portlet = ((_Portlet == null)?0 :
            _Portlet.size());
        int f_CustomWindowState = 0;
        int len_CustomWindowState = ((_CustomWindowState == null)?0 :
            _CustomWindowState.size());
        int f_CustomPortletMode = 0;
        int len_CustomPortletMode = ((_CustomPortletMode == null)?0 :
            _CustomPortletMode.size());
        int f_FilterMapping = 0;
        int len_FilterMapping = ((_FilterMapping == null)?0 :
            _FilterMapping.size());
        int f_SecurityConstraint = 0;
        int len_SecurityConstraint = ((_SecurityConstraint == null)?0 :
            _SecurityConstraint.size());
        // With three portlets this loop runs three times and produces no output, and the same
        // holds for every loop that follows.
        while (f_Portlet!= len_Portlet) {
            f_Portlet += 1;
        }
        while (f_CustomPortletMode!= len_CustomPortletMode) {
            f_CustomPortletMode += 1;
        }
        while (f_CustomWindowState!= len_CustomWindowState) {
            f_CustomWindowState += 1;
        }
        while (f_UserAttribute!= len_UserAttribute) {
            f_UserAttribute += 1;
        }
        while (f_SecurityConstraint!= len_SecurityConstraint) {
            f_SecurityConstraint += 1;
        }
        while (f_Filter!= len_Filter) {
            f_Filter += 1;
        }
        while (f_FilterMapping!= len_FilterMapping) {
            f_FilterMapping += 1;
        }
        while (f_EventDefinition!= len_EventDefinition) {
            f_EventDefinition += 1;
        }
        while (f_PublicRenderParameter!= len_PublicRenderParameter) {
            f_PublicRenderParameter += 1;
        }
        while (f_Listener!= len_Listener) {
            f_Listener += 1;
        }
        while (f_ContainerRuntimeOption!= len_ContainerRuntimeOption) {
            f_ContainerRuntimeOption += 1;
        }
    }

    /**
     * Always returns the PortletAppType class held in PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS;
    }

    /**
     * Returns a fresh REDocumentDeclaration on every call, all wrapping the one grammar held in
     * the static schemaFragment field.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only while the static field is still null, so later calls
        // from any instance reuse it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner, non-static handler that parses into the enclosing PortletAppTypeImpl. The state field
     * from the base class records where in the child sequence parsing stands. Odd numbers such as
     * 8, 11, 14 mean a child finished and its end tag is awaited; states 9, 12, 15 and so on allow
     * either another element of the same group or a move to the next group.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------------------------------");
        }

        /**
         * Runs the public constructor first and then overwrites state, so a handler can resume at
         * a chosen point. For example, a start state of 9 means the portlet group has just been
         * closed.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object every handler method writes into.
         */
        public Object owner() {
            return PortletAppTypeImpl.this;
        }

        /**
         * Dispatches a start tag according to state. For example, with version="v" pending, a
         * portlet start tag runs 0 (no id), then 3 (eats version), falls into 6, matches portlet,
         * pushes attributes and stops in 7. A following portlet-name tag then spawns the child.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // continue re-runs the switch with the updated state, so one event can skip several
            // optional groups. break leaves the switch and passes the event to the base class;
            // return ends handling.
            while (true) {
                switch (state) {
                    // The id attribute is read from the pending attribute set if present and
                    // stored through eatText1. State 3 follows either way, because id is optional.
                    case  0  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // When version is found it is eaten and the case falls straight into case 6
                    // without a continue, so the same start tag is tested against portlet at once.
                    case  3  :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            // Without a pending version attribute the event leaves the switch and
                            // goes to the base class's enterElement.
                            break;
                        }
                    // The portlet group is optional: a start tag other than portlet moves on to 9
                    // and from there down the skip chain.
                    case  6  :
                        // The == tests compare references. They match only when the incoming name
                        // and namespace are the very same interned instances as these string
                        // literals, so callers must supply interned strings.
                        if (("portlet" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // Elements that contain child elements push their attributes with
                            // false. Only resource-bundle and default-namespace, which carry text,
                            // push with true.
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    // Inside a portlet element, the first event decides where the new
                    // PortletConfiguration begins: either at a pending id attribute or at a
                    // description or portlet-name element.
                    case  7  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // After consumeAttribute, the same start tag is re-sent to whatever
                            // handler the context now reports as current, because consuming the id
                            // can spawn the child through enterAttribute state 7.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // The spawned child is appended to the shared portlet list straight
                            // away. The 8 passed along matches the leaveElement case that waits
                            // for the portlet end tag.
                            _getPortlet().add(((PortletConfiguration) spawnChildFromEnterElement((PortletConfiguration.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getPortlet().add(((PortletConfiguration) spawnChildFromEnterElement((PortletConfiguration.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element directly inside a portlet start goes to the base class
                        // handling.
                        break;
                    // After a portlet closes, another portlet repeats the group.
                    // custom-portlet-mode opens the next group, and anything else skips to 12.
                    case  9  :
                        if (("portlet" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("custom-portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        // Skipped groups cost nothing: from here the chain can run 12, 15, 18 and
                        // beyond in one call until some state claims the tag.
                        state = 12;
                        continue;
                    // Same entry rule as state 7, but for a custom-portlet-mode child, which
                    // resumes in 11 when done.
                    case  10  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getCustomPortletMode().add(((CustomPortletModeTypeImpl) spawnChildFromEnterElement((CustomPortletModeTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getCustomPortletMode().add(((CustomPortletModeTypeImpl) spawnChildFromEnterElement((CustomPortletModeTypeImpl.class), 11, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // After a custom portlet mode, either another one follows or
                    // custom-window-state begins, else the chain moves on to 15.
                    case  12  :
                        if (("custom-portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("custom-window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // Starts a CustomWindowStateTypeImpl child from an id attribute or a
                    // description or window-state element, resuming in 14.
                    case  13  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getCustomWindowState().add(((CustomWindowStateTypeImpl) spawnChildFromEnterElement((CustomWindowStateTypeImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getCustomWindowState().add(((CustomWindowStateTypeImpl) spawnChildFromEnterElement((CustomWindowStateTypeImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for custom window states. user-attribute opens the next group,
                    // and anything else skips to 18.
                    case  15  :
                        if (("custom-window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("user-attribute" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        state = 18;
                        continue;
                    // Starts a UserAttributeTypeImpl child from an id attribute or a description
                    // or name element, resuming in 17.
                    case  16  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getUserAttribute().add(((UserAttributeTypeImpl) spawnChildFromEnterElement((UserAttributeTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getUserAttribute().add(((UserAttributeTypeImpl) spawnChildFromEnterElement((UserAttributeTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for user attributes. security-constraint opens the next group,
                    // and anything else skips to 21.
                    case  18  :
                        if (("user-attribute" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 16;
                            return ;
                        }
                        if (("security-constraint" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        state = 21;
                        continue;
                    // Starts a SecurityConstraintTypeImpl child from an id attribute or a
                    // display-name or portlet-collection element, resuming in 20.
                    case  19  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSecurityConstraint().add(((SecurityConstraintTypeImpl) spawnChildFromEnterElement((SecurityConstraintTypeImpl.class), 20, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("portlet-collection" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getSecurityConstraint().add(((SecurityConstraintTypeImpl) spawnChildFromEnterElement((SecurityConstraintTypeImpl.class), 20, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for security constraints. resource-bundle may follow once,
                    // otherwise the chain jumps to 24 and skips states 22 and 23.
                    case  21  :
                        if (("security-constraint" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("resource-bundle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // resource-bundle carries text, so it pushes with true and waits in
                            // 22, where handleText builds the child.
                            context.pushAttributes(__atts, true);
                            state = 22;
                            return ;
                        }
                        state = 24;
                        continue;
                    // Entry to the filter group, tested only for filter. The repeat check lives in
                    // 27, which leaveElement reaches after each filter closes.
                    case  24  :
                        if (("filter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        state = 27;
                        continue;
                    // Filters have no id-attribute route. A FilterTypeImpl child starts on
                    // description, display-name or filter-name and resumes in 26.
                    case  25  :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getFilter().add(((FilterTypeImpl) spawnChildFromEnterElement((FilterTypeImpl.class), 26, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getFilter().add(((FilterTypeImpl) spawnChildFromEnterElement((FilterTypeImpl.class), 26, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getFilter().add(((FilterTypeImpl) spawnChildFromEnterElement((FilterTypeImpl.class), 26, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for filters. filter-mapping opens the next group, and anything
                    // else skips to 30.
                    case  27  :
                        if (("filter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        if (("filter-mapping" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 28;
                            return ;
                        }
                        state = 30;
                        continue;
                    // A FilterMappingTypeImpl child starts only on filter-name and resumes in 29;
                    // any other tag goes to the base class.
                    case  28  :
                        if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getFilterMapping().add(((FilterMappingTypeImpl) spawnChildFromEnterElement((FilterMappingTypeImpl.class), 29, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for filter mappings. default-namespace may follow, otherwise the
                    // chain moves to 33.
                    case  30  :
                        if (("filter-mapping" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 28;
                            return ;
                        }
                        if (("default-namespace" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // default-namespace is text-only: attributes are pushed with true and
                            // handleText in state 31 stores the value.
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        state = 33;
                        continue;
                    // Entry to the event-definition group. If the tag is not event-definition, the
                    // chain moves to 36.
                    case  33  :
                        if (("event-definition" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 34;
                            return ;
                        }
                        state = 36;
                        continue;
                    // Starts an EventDefinitionTypeImpl child from an id attribute or a
                    // description, qname or name element, resuming in 35.
                    case  34  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getEventDefinition().add(((EventDefinitionTypeImpl) spawnChildFromEnterElement((EventDefinitionTypeImpl.class), 35, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getEventDefinition().add(((EventDefinitionTypeImpl) spawnChildFromEnterElement((EventDefinitionTypeImpl.class), 35, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getEventDefinition().add(((EventDefinitionTypeImpl) spawnChildFromEnterElement((EventDefinitionTypeImpl.class), 35, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for event definitions. public-render-parameter opens the next
                    // group, and anything else skips to 39.
                    case  36  :
                        if (("event-definition" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 34;
                            return ;
                        }
                        if (("public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 37;
                            return ;
                        }
                        state = 39;
                        continue;
                    // Starts a PublicRenderParameterTypeImpl child from an id attribute or a
                    // description or identifier element, resuming in 38.
                    case  37  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getPublicRenderParameter().add(((PublicRenderParameterTypeImpl) spawnChildFromEnterElement((PublicRenderParameterTypeImpl.class), 38, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("identifier" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getPublicRenderParameter().add(((PublicRenderParameterTypeImpl) spawnChildFromEnterElement((PublicRenderParameterTypeImpl.class), 38, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for public render parameters. listener opens the next group, and
                    // anything else skips to 42.
                    case  39  :
                        if (("public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 37;
                            return ;
                        }
                        if (("listener" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 40;
                            return ;
                        }
                        state = 42;
                        continue;
                    // Starts a ListenerTypeImpl child from an id attribute or a description,
                    // display-name or listener-class element, resuming in 41.
                    case  40  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getListener().add(((ListenerTypeImpl) spawnChildFromEnterElement((ListenerTypeImpl.class), 41, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getListener().add(((ListenerTypeImpl) spawnChildFromEnterElement((ListenerTypeImpl.class), 41, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listener-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getListener().add(((ListenerTypeImpl) spawnChildFromEnterElement((ListenerTypeImpl.class), 41, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Loop point for listeners. container-runtime-option opens the last group, and
                    // anything else skips to 45.
                    case  42  :
                        if (("listener" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 40;
                            return ;
                        }
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 43;
                            return ;
                        }
                        state = 45;
                        continue;
                    // A ContainerRuntimeOptionTypeImpl child starts only on a name element and
                    // resumes in 44.
                    case  43  :
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            _getContainerRuntimeOption().add(((ContainerRuntimeOptionTypeImpl) spawnChildFromEnterElement((ContainerRuntimeOptionTypeImpl.class), 44, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    // Final state: only another container-runtime-option is still accepted here.
                    case  45  :
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 43;
                            return ;
                        }
                        // Any other start tag belongs to an enclosing element, so control returns
                        // to the parent handler along with this event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached by every break, meaning states that have no match for this tag,
                // including the waiting states such as 8 or 26.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id through XML whitespace collapsing, which trims both ends and reduces
         * internal whitespace runs to single spaces. For example, "  a \n b " is stored as "a b".
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // A conversion failure is passed to the base class's
                // handleParseConversionException, and _Id keeps its previous value.
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores version with the same collapsing. For example, " 2.0 " is stored as "2.0";
         * failures go to handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Version = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Dispatches an end tag. For an empty element carrying only version="v", the loop walks 0,
         * 3, falls into 6, then 9, 12, 15, 18, 21, 24, 27, 30, 33, 36, 39, 42 and finally 45,
         * which reverts to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            // The loop mirrors enterElement: continue advances past optional groups, break hands
            // the event to the base class.
            while (true) {
                switch (state) {
                    // The same id pickup as in enterElement, so an attribute left pending is
                    // stored even when the element ends at once.
                    case  0  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // When version is found, the case falls into 6, which immediately continues to
                    // 9.
                    case  3  :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            break;
                        }
                    // An end tag here means the portlet group was empty, so parsing skips ahead.
                    case  6  :
                        state = 9;
                        continue;
                    // A pending id inside an opened portlet is consumed and the end tag is re-sent
                    // to the current handler, the same path enterElement takes for start tags.
                    case  7  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // The portlet child has finished. The matching end tag pops the attributes
                    // pushed on entry and moves to 9, where another portlet may start.
                    case  8  :
                        if (("portlet" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // Pass-through states such as this one only advance the chain, because an end
                    // tag cannot belong to a group that never opened.
                    case  9  :
                        state = 12;
                        continue;
                    case  10  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  11  :
                        if (("custom-portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12  :
                        state = 15;
                        continue;
                    case  13  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  14  :
                        if (("custom-window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15  :
                        state = 18;
                        continue;
                    case  16  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  17  :
                        if (("user-attribute" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  18  :
                        state = 21;
                        continue;
                    case  19  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  20  :
                        if (("security-constraint" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  21  :
                        state = 24;
                        continue;
                    // The resource bundle child has finished. The end tag pops the attributes and
                    // moves to 24. leaveElement has no case 22, so an end tag before any text goes
                    // to the base class.
                    case  23  :
                        if (("resource-bundle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 24;
                            return ;
                        }
                        break;
                    case  24  :
                        state = 27;
                        continue;
                    case  26  :
                        if (("filter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 27;
                            return ;
                        }
                        break;
                    case  27  :
                        state = 30;
                        continue;
                    case  29  :
                        if (("filter-mapping" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 30;
                            return ;
                        }
                        break;
                    case  30  :
                        state = 33;
                        continue;
                    // After the text was eaten in 31, the default-namespace end tag pops its
                    // attributes and moves to 33. An end tag arriving in 31 finds no case here and
                    // goes to the base class.
                    case  32  :
                        if (("default-namespace" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 33;
                            return ;
                        }
                        break;
                    case  33  :
                        state = 36;
                        continue;
                    case  34  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  35  :
                        if (("event-definition" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 36;
                            return ;
                        }
                        break;
                    case  36  :
                        state = 39;
                        continue;
                    case  37  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  38  :
                        if (("public-render-parameter" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 39;
                            return ;
                        }
                        break;
                    case  39  :
                        state = 42;
                        continue;
                    case  40  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  41  :
                        if (("listener" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 42;
                            return ;
                        }
                        break;
                    case  42  :
                        state = 45;
                        continue;
                    case  44  :
                        if (("container-runtime-option" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 45;
                            return ;
                        }
                        break;
                    // Reaching 45 on an end tag means this element is complete, so control and the
                    // event return to the parent handler.
                    case  45  :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // Any state without a matching case, such as 25 or 28 while a child start is still
                // expected, sends the end tag to the base class.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attribute events. In states 0 and 3 it marks id or version for handleText, and
         * in a group's entry state an id attribute spawns the group's child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An id attribute moves to 1, where handleText stores its value. Any other
                    // attribute skips to 3, because id is optional.
                    case  0  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3  :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // An attribute other than version in state 3 goes to the base class.
                        break;
                    case  6  :
                        state = 9;
                        continue;
                    // Inside a portlet, an id attribute is the first content of the new
                    // PortletConfiguration, which is spawned here and resumes in 8.
                    case  7  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getPortlet().add(((PortletConfiguration) spawnChildFromEnterAttribute((PortletConfiguration.class), 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9  :
                        state = 12;
                        continue;
                    case  10  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getCustomPortletMode().add(((CustomPortletModeTypeImpl) spawnChildFromEnterAttribute((CustomPortletModeTypeImpl.class), 11, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  12  :
                        state = 15;
                        continue;
                    case  13  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getCustomWindowState().add(((CustomWindowStateTypeImpl) spawnChildFromEnterAttribute((CustomWindowStateTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  15  :
                        state = 18;
                        continue;
                    case  16  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getUserAttribute().add(((UserAttributeTypeImpl) spawnChildFromEnterAttribute((UserAttributeTypeImpl.class), 17, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  18  :
                        state = 21;
                        continue;
                    case  19  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getSecurityConstraint().add(((SecurityConstraintTypeImpl) spawnChildFromEnterAttribute((SecurityConstraintTypeImpl.class), 20, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  21  :
                        state = 24;
                        continue;
                    // Attributes never open the filter, filter-mapping or default-namespace
                    // groups, so these states only hop forward to the next group.
                    case  24  :
                        state = 27;
                        continue;
                    case  27  :
                        state = 30;
                        continue;
                    case  30  :
                        state = 33;
                        continue;
                    case  33  :
                        state = 36;
                        continue;
                    case  34  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getEventDefinition().add(((EventDefinitionTypeImpl) spawnChildFromEnterAttribute((EventDefinitionTypeImpl.class), 35, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  36  :
                        state = 39;
                        continue;
                    case  37  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getPublicRenderParameter().add(((PublicRenderParameterTypeImpl) spawnChildFromEnterAttribute((PublicRenderParameterTypeImpl.class), 38, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  39  :
                        state = 42;
                        continue;
                    case  40  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getListener().add(((ListenerTypeImpl) spawnChildFromEnterAttribute((ListenerTypeImpl.class), 41, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  42  :
                        state = 45;
                        continue;
                    // In the final state an attribute belongs to the parent, so control reverts
                    // along with this event.
                    case  45  :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // Unmatched states, such as 25 for a filter, pass the attribute to the base class.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attribute end events. States 2 and 5 close the id and version attributes whose
         * text was eaten in 1 and 4, and the other cases repeat the pending-attribute pickups used
         * by the element callbacks.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Same optional-id pickup as the other callbacks, so whichever event arrives
                    // first can consume a pending id.
                    case  0  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // Closes the id attribute read through enterAttribute and handleText, and
                    // moves on to the version check in 3.
                    case  2  :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3  :
                        attIdx = context.getAttribute("", "version");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            // Without a pending version the event goes to the base class. When
                            // version is present, the continue below moves on from 6.
                            break;
                        }
                        continue;
                    // Closes the version attribute and unlocks the child groups starting at 6.
                    case  5  :
                        if (("version" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6  :
                        state = 9;
                        continue;
                    // A pending id inside an opened group is consumed, and the end event is
                    // re-sent to the now-current handler.
                    case  7  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  9  :
                        state = 12;
                        continue;
                    case  10  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  12  :
                        state = 15;
                        continue;
                    case  13  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15  :
                        state = 18;
                        continue;
                    case  16  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  18  :
                        state = 21;
                        continue;
                    case  19  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  21  :
                        state = 24;
                        continue;
                    case  24  :
                        state = 27;
                        continue;
                    case  27  :
                        state = 30;
                        continue;
                    case  30  :
                        state = 33;
                        continue;
                    case  33  :
                        state = 36;
                        continue;
                    case  34  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  36  :
                        state = 39;
                        continue;
                    case  37  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  39  :
                        state = 42;
                        continue;
                    case  40  :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  42  :
                        state = 45;
                        continue;
                    // In the final state the attribute end belongs to the parent, so control
                    // reverts.
                    case  45  :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes character data by state. It stores attribute values in 1 and 4, default-namespace
         * text in 31, and builds the resource bundle in 22. Text in states with no case is dropped
         * by the return after the switch, and a RuntimeException is passed to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    int attIdx;
                    switch (state) {
                        // The same optional-id pickup as in the element callbacks, before the text
                        // is considered.
                        case  0  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        // Text of the id attribute opened in enterAttribute. After storing it,
                        // state 2 waits for leaveAttribute.
                        case  1  :
                            eatText1(value);
                            state = 2;
                            return ;
                        // A missing version here simply returns and the text is ignored, unlike
                        // enterElement, which hands the event to the base class.
                        case  3  :
                            attIdx = context.getAttribute("", "version");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                            } else {
                                return ;
                            }
                            continue;
                        case  4  :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6  :
                            state = 9;
                            continue;
                        // With a pending id, the text is re-sent to the current handler after
                        // consuming it. Without one, the text inside an opened portlet is dropped.
                        case  7  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  9  :
                            state = 12;
                            continue;
                        case  10  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  12  :
                            state = 15;
                            continue;
                        case  13  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  15  :
                            state = 18;
                            continue;
                        case  16  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  18  :
                            state = 21;
                            continue;
                        case  19  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  21  :
                            state = 24;
                            continue;
                        // The resource bundle child is created from its element text and stored
                        // directly, not appended to a list. It resumes in 23 to wait for the end
                        // tag.
                        case  22  :
                            _ResourceBundle = ((ResourceBundleTypeImpl) spawnChildFromText((ResourceBundleTypeImpl.class), 23, value));
                            return ;
                        case  24  :
                            state = 27;
                            continue;
                        case  27  :
                            state = 30;
                            continue;
                        case  30  :
                            state = 33;
                            continue;
                        // default-namespace text is collapsed and stored through eatText3. State
                        // 32 then expects the end tag.
                        case  31  :
                            eatText3(value);
                            state = 32;
                            return ;
                        case  33  :
                            state = 36;
                            continue;
                        case  34  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  36  :
                            state = 39;
                            continue;
                        case  37  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  39  :
                            state = 42;
                            continue;
                        case  40  :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  42  :
                            state = 45;
                            continue;
                        // Text in the final state belongs to the parent, so control reverts with
                        // it.
                        case  45  :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Reached only for states without a case, such as 8 or 25; the text is ignored
                    // without error.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores default-namespace text with XML whitespace collapsing. For example, " a  b "
         * becomes "a b"; a failure goes to handleParseConversionException and leaves the field
         * unchanged.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _DefaultNamespace = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
