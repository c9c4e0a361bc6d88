/*
 * Maps an XML element with an optional unqualified id attribute, any number of description and
 * display-name children and one listener-class child onto Java fields, and writes them back out.
 * Writing goes through an XMLSerializer that the caller drives in three passes (serializeURIs,
 * serializeAttributes, serializeBody), each visiting the same fields. Reading goes through the
 * inner Unmarshaller state machine, which stores scalars straight into the enclosing instance and
 * adds child objects, created per item, to the two lists. Static fields cache loaded Class objects
 * and a schema grammar shared by every instance.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.ListenerType;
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
 * Holds the bound data; the list fields stay null until first read or parsed, and each serialize
 * method treats null as an empty list.
 */
public class ListenerTypeImpl
    implements ListenerType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Items are DisplayNameTypeImpl objects added by the unmarshaller or by callers through
     * getDisplayName; the serializer casts each to JAXBObject.
     */
    protected ListImpl _DisplayName;
    /**
     * Same handling as _DisplayName, but its items are DescriptionTypeImpl objects.
     */
    protected ListImpl _Description;
    /**
     * Written by serializeAttributes only when non-null; parsed values are whitespace-collapsed by
     * eatText1.
     */
    protected String _Id;
    /**
     * Filled from the listener-class element text through eatText2 and always emitted by
     * serializeBody as that element's body.
     */
    protected String _ListenerClass;
    /**
     * Set once by the static initializer to the loaded JAXBVersion class.
     */
    public final static Class version;
    /**
     * Parsed lazily by createRawValidator and then reused for every later validator.
     */
    private static Grammar schemaFragment;
    /**
     * These Class caches start null and are filled on first use by loadClass, so each name is
     * looked up at most once after it succeeds.
     */
    static Class jaxbVersionClass;
    static Class listenerTypeClass;
    static Class descriptionTypeImplClass;
    static Class displayNameTypeImplClass;

    public ListenerTypeImpl() {
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * caching expressions can call it inline without try blocks.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Returns the cached ListenerType interface class, loading it on the first call;
     * getPrimaryInterface uses the same expression.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (listenerTypeClass = ((listenerTypeClass = listenerTypeClass) == null ? (listenerTypeClass = listenerTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.ListenerType")): listenerTypeClass));
    }

    /**
     * Creates the backing list lazily, so getDisplayName never returns null and the unmarshaller
     * can add to it directly.
     */
    protected ListImpl _getDisplayName() {
        if (_DisplayName == null) {
            _DisplayName = new ListImpl(new ArrayList());
        }
        return _DisplayName;
    }

    public List getDisplayName() {
        return _getDisplayName();
    }

    /**
     * Reports false while the list has never been created; otherwise the answer comes from the
     * list's modified flag, not from its size.
     */
    public boolean isSetDisplayName() {
        return ((_DisplayName) == null) ? false: _DisplayName.isModified();
    }

    /**
     * Empties the list and clears its modified flag together, so isSetDisplayName returns false
     * afterwards; nothing happens when the list was never created.
     */
    public void unsetDisplayName() {
        if (_DisplayName!= null) {
            _DisplayName.clear();
            _DisplayName.setModified(false);
        }
    }

    /**
     * Same lazy creation as _getDisplayName, used by getDescription and by the unmarshaller when
     * it adds a parsed item.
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

    /**
     * Same rule as isSetDisplayName: a never-created list counts as unset.
     */
    public boolean isSetDescription() {
        return ((_Description) == null) ? false: _Description.isModified();
    }

    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * Unlike the lists, the scalar fields count as set whenever they are non-null, so setId(null)
     * and unsetId have the same effect.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public String getListenerClass() {
        return _ListenerClass;
    }

    public void setListenerClass(String value) {
        _ListenerClass = value;
    }

    public boolean isSetListenerClass() {
        return (_ListenerClass!= null);
    }

    public void unsetListenerClass() {
        _ListenerClass = null;
    }

    /**
     * Each call returns a new state machine that starts at state 0 and writes into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ListenerTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes description children first, then display-name children, then listener-class. This
     * order has to match what the Unmarshaller accepts, because it cannot return from the
     * display-name states to description.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_DisplayName = 0;
        int len_DisplayName = ((_DisplayName == null)? 0 :_DisplayName.size());
        int idx_Description = 0;
        int len_Description = ((_Description == null)? 0 :_Description.size());
        while (idx_Description!= len_Description) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // Each child goes through three phases (namespace URIs, attributes, body) for one
            // element, so i and l read the same index as the final call. Only the childAsBody call
            // moves idx_Description forward. For example, with two items idx goes 0, 1, 2 and the
            // loop stops when it equals len 2.
            int i = idx_Description;
            int l = idx_Description;
            context.childAsURIs(((JAXBObject)(_Description.get(i++))), "Description");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_Description.get(l++))), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_Description.get(idx_Description++))), "Description");
            context.endElement();
        }
        // Display names use the same three-phase pattern for each element as descriptions.
        while (idx_DisplayName!= len_DisplayName) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
            int i = idx_DisplayName;
            int l = idx_DisplayName;
            context.childAsURIs(((JAXBObject)(_DisplayName.get(i++))), "DisplayName");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_DisplayName.get(l++))), "DisplayName");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_DisplayName.get(idx_DisplayName++))), "DisplayName");
            context.endElement();
        }
        // Emitted with no namespace declarations or attributes of its own, and written even when
        // the list fields are empty.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "listener-class");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting the text is passed to Util.handlePrintConversionException
        // instead of stopping the write at this point.
        try {
            context.text(_ListenerClass, "ListenerClass");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * Only id produces output here; the list counters keep the same shape as the other passes but
     * write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_DisplayName = 0;
        int len_DisplayName = ((_DisplayName == null)? 0 :_DisplayName.size());
        int idx_Description = 0;
        int len_Description = ((_Description == null)? 0 :_Description.size());
        // The id attribute goes in the empty (unqualified) namespace and is skipped completely
        // when the field is null.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_Description!= len_Description) {
            idx_Description++;
        }
        while (idx_DisplayName!= len_DisplayName) {
            idx_DisplayName++;
        }
    }

    /**
     * Declares no namespace URIs of its own; the child elements' URIs are emitted inside
     * serializeBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_DisplayName = 0;
        int len_DisplayName = ((_DisplayName == null)? 0 :_DisplayName.size());
        int idx_Description = 0;
        int len_Description = ((_Description == null)? 0 :_Description.size());
        while (idx_Description!= len_Description) {
            idx_Description++;
        }
        while (idx_DisplayName!= len_DisplayName) {
            idx_DisplayName++;
        }
    }

    /**
     * Loads and caches the interface class the same way as PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (listenerTypeClass = ((listenerTypeClass = listenerTypeClass) == null ? (listenerTypeClass = listenerTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.ListenerType")): listenerTypeClass));
    }

    /**
     * Parses the grammar once into the static schemaFragment, but wraps it in a new
     * REDocumentDeclaration on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static {
        // Runs when the class is initialized, so a missing version class fails here with
        // NoClassDefFoundError.
        version = (jaxbVersionClass = ((jaxbVersionClass) == null ? (jaxbVersionClass = jaxbVersionClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")): jaxbVersionClass));
    }

    /**
     * Parses by states. State 0 reads id, 3 to 5 handle a description, 6 to 8 a display-name, 9 to
     * 11 listener-class, and 12 means done. An event that does not fit the current state either
     * moves to a later state and is handled again there (continue), or goes to the base class
     * (break).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Starts parsing at the given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The base class and any child handlers use this to reach the enclosing object being
         * filled.
         */
        public Object owner() {
            return ListenerTypeImpl.this;
        }

        /**
         * Tag names and URIs are compared with ==, so a match requires the caller to pass the same
         * String instances as these literals, for example interned strings.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    // The first description is optional; any other element skips ahead to state 6
                    // and is dispatched again there.
                    case  3 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // Pushes the element's attributes so states 4 and 7 can look up
                            // xml:lang in them.
                            context.pushAttributes(__atts, true);
                            this.state = 4;
                            return ;
                        }
                        this.state = 6;
                        continue;
                    // Inside a description: if xml:lang is present it is consumed and the same
                    // event is handed to whatever handler is now current in the context.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // After a description, another description, a display-name, or (through state
                    // 9) listener-class can follow.
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 4;
                            return ;
                        }
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 7;
                            return ;
                        }
                        this.state = 9;
                        continue;
                    // The element is complete, so the event belongs to the parent and control goes
                    // back to it.
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // The id attribute may not have come as its own attribute event, so it is read
                    // from the attribute set here. It is stored collapsed, and parsing moves on to
                    // state 3 whether or not it was present.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            this.state = 3;
                            continue;
                        } else {
                            this.state = 3;
                            continue;
                        }
                    // Once display-name has been reached, only more display-names or
                    // listener-class are accepted here; anything else goes to the base class.
                    case  9 :
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 7;
                            return ;
                        }
                        if (("listener-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            this.state = 10;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Hands any event that no state accepted to the base class implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace in the id value; for example "  a   b " becomes "a b". Conversion
         * failures go to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags pop the attributes pushed in enterElement and advance; states 3 and 6 skip
         * forward so an element with no optional children can still end.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    // State 5 is the return state given when a description child is spawned, so
                    // the closing tag is matched here once that child has finished.
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            this.state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        this.state = 6;
                        continue;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            this.state = 3;
                            continue;
                        } else {
                            this.state = 3;
                            continue;
                        }
                    // State 8 is the return state given for display-name children.
                    case  8 :
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            this.state = 9;
                            return ;
                        }
                        break;
                    case  6 :
                        this.state = 9;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // Closing listener-class completes the element; any later event in state 12 is
                    // passed back to the parent.
                    case  11 :
                        if (("listener-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            this.state = 12;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events arrive while the id is being read (state 0) or while an xml:lang
         * attribute in state 4 or 7 is being consumed.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  3 :
                        this.state = 6;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An xml:lang attribute here starts a new DisplayNameTypeImpl child that hands
                    // control back in state 8; the child is added to the list straight away.
                    case  7 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromEnterAttribute(((displayNameTypeImplClass = ((displayNameTypeImplClass) == null ? (displayNameTypeImplClass = displayNameTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl")): displayNameTypeImplClass))), 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  0 :
                        // Moves to state 1 so the following text event is taken as the id value.
                        if (("id" == ___local)&&("" == ___uri)) {
                            this.state = 1;
                            return ;
                        }
                        this.state = 3;
                        continue;
                    case  6 :
                        this.state = 9;
                        continue;
                    // Same as state 7, but creates a DescriptionTypeImpl child that returns in
                    // state 5.
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute(((descriptionTypeImplClass = ((descriptionTypeImplClass) == null ? (descriptionTypeImplClass = descriptionTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")): descriptionTypeImplClass))), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Ends the id attribute (state 2 to 3) or forwards to the current handler while xml:lang
         * is being consumed.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (this.state) {
                    // Reached only after the id text has been read in state 1.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            this.state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        this.state = 6;
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            this.state = 3;
                            continue;
                        } else {
                            this.state = 3;
                            continue;
                        }
                    case  6 :
                        this.state = 9;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * A RuntimeException thrown anywhere while text is handled is reported through
         * handleUnexpectedTextException instead of propagating to the caller.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    while (true) {
                        switch (this.state) {
                            // Text of the id attribute; state 2 then waits for the attribute to
                            // end.
                            case  1 :
                                eatText1(value);
                                this.state = 2;
                                return ;
                            case  3 :
                                this.state = 6;
                                continue;
                            case  12 :
                                revertToParentFromText(value);
                                return ;
                            // Display-name text with no xml:lang creates the DisplayNameTypeImpl
                            // child from the text itself, again returning in state 8.
                            case  7 :
                                attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                } else {
                                    _getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromText(((displayNameTypeImplClass = ((displayNameTypeImplClass) == null ? (displayNameTypeImplClass = displayNameTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl")): displayNameTypeImplClass))), 8, value)));
                                    return ;
                                }
                            case  0 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String value2 = context.eatAttribute(attIdx);
                                    eatText1(value2);
                                    this.state = 3;
                                    continue;
                                } else {
                                    this.state = 3;
                                    continue;
                                }
                            case  6 :
                                this.state = 9;
                                continue;
                            // Same as state 7, but for a description that has no xml:lang.
                            case  4 :
                                attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                } else {
                                    _getDescription().add(((DescriptionTypeImpl) spawnChildFromText(((descriptionTypeImplClass = ((descriptionTypeImplClass) == null ? (descriptionTypeImplClass = descriptionTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")): descriptionTypeImplClass))), 5, value)));
                                    return ;
                                }
                            // Body of listener-class; state 11 then waits for its closing tag.
                            case  10 :
                                eatText2(value);
                                this.state = 11;
                                return ;
                            // Text in any other state, such as whitespace between child elements,
                            // is dropped without an error.
                            default:
                                return ;
                        }
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        /**
         * Collapses whitespace in the listener-class body the same way eatText1 does for id; for
         * example " x.Y " becomes "x.Y".
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ListenerClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
