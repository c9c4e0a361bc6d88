/*
 * Holds one event definition from the portlet-app 2.0 schema namespace: a list of descriptions,
 * either a qualified name or a plain name, a list of alias QNames, an optional value type and an
 * optional id attribute. Reading goes through the inner Unmarshaller. It is a state machine that
 * the unmarshalling context drives with element, attribute and text events. It writes straight
 * into the outer object's fields and hands each description to a spawned DescriptionTypeImpl.
 * Writing goes the other way: serializeAttributes emits the id, and serializeBody emits the
 * description, qname-or-name, alias and value-type elements in that fixed order. List properties
 * are created lazily and report set-ness through their modified flag, while scalar properties
 * count as set whenever they are non-null.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.EventDefinitionType;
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

import javax.xml.bind.DatatypeConverter;
import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property field stays null until it is set or, for the lists, until it is first read through
 * a getter. That null or non-null state drives both the isSet answers and what the serialize
 * methods emit.
 */
public class EventDefinitionTypeImpl implements EventDefinitionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created lazily by _getDescription. It holds the DescriptionTypeImpl children added during
     * unmarshalling, and serializeBody reads them back as JAXBObject items.
     */
    protected ListImpl _Description;
    /**
     * At most one of _Qname and _Name is written out. serializeBody emits qname only when _Name is
     * null and name only when _Qname is null, so setting both, or neither, writes neither element.
     */
    protected QName _Qname;
    protected String _ValueType;
    protected String _Name;
    /**
     * Holds QName values parsed from alias elements. serializeBody casts each entry to QName, so
     * the list is expected to contain only QNames.
     */
    protected ListImpl _Alias;
    /**
     * Written as the unqualified id attribute by serializeAttributes, never as a child element.
     */
    protected String _Id;
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Cached by createRawValidator on its first call and, being static, shared by every instance.
     */
    private static Grammar schemaFragmentrootAttributes;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return (EventDefinitionType.class);
    }

    /**
     * Creates the backing list on first use, so getDescription never returns null and callers may
     * add to the returned list directly.
     */
    protected ListImpl _getDescription()
    {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription()
    {
        return this._getDescription();
    }

    /**
     * Answers from the list's modified flag rather than its size. A description list that was
     * never created reports false.
     */
    public boolean isSetDescription()
    {
        return (_Description == null) ?false :_Description.isModified();
    }

    /**
     * Empties the list and clears its modified flag but keeps the same instance, so a List
     * previously returned by getDescription stays the live backing list.
     */
    public void unsetDescription()
    {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public QName getQname()
    {
        return _Qname;
    }

    public void setQname(QName value)
    {
        _Qname = value;
    }

    public boolean isSetQname()
    {
        return (_Qname!= null);
    }

    public void unsetQname()
    {
        _Qname = null;
    }

    public String getValueType()
    {
        return _ValueType;
    }

    public void setValueType(String value)
    {
        _ValueType = value;
    }

    public boolean isSetValueType()
    {
        return (_ValueType!= null);
    }

    public void unsetValueType()
    {
        _ValueType = null;
    }

    public String getName()
    {
        return _Name;
    }

    public void setName(String value)
    {
        _Name = value;
    }

    public boolean isSetName()
    {
        return (_Name!= null);
    }

    public void unsetName()
    {
        _Name = null;
    }

    protected ListImpl _getAlias()
    {
        if (_Alias == null) {
            _Alias = new ListImpl(new ArrayList());
        }
        return _Alias;
    }

    public List getAlias()
    {
        return this._getAlias();
    }

    /**
     * Follows the same rule as the description list: no list means unset, otherwise the modified
     * flag decides.
     */
    public boolean isSetAlias()
    {
        return (_Alias == null) ?false :_Alias.isModified();
    }

    /**
     * Keeps the alias list instance and only clears it and resets its flag, just as
     * unsetDescription does.
     */
    public void unsetAlias()
    {
        if (_Alias!= null) {
            _Alias.clear();
            _Alias.setModified(false);
        }
    }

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
        return (_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    /**
     * Each call returns a new state machine bound to this instance. Its event methods fill this
     * object's fields as parsing proceeds.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new EventDefinitionTypeImpl.Unmarshaller(context);
    }

    /**
     * Lengths are read once up front, so a null list simply yields zero iterations. The id
     * attribute is not written here but in serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_Description = 0;
        int len_Description;
        if (_Description == null) {
            len_Description = 0;
        } else {
            len_Description = _Description.size();
        }
        int idx_Alias = 0;
        int len_Alias;
        if (_Alias == null) {
            len_Alias = 0;
        } else {
            len_Alias = _Alias.size();
        }
        // Each description is written in three passes over the same item: namespace URIs, then
        // attributes, then body. The copied indexes let the first two passes read item i without
        // moving idx_Description, which advances only in the body pass.
        while (idx_Description!= len_Description) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            int idx_Description_ = idx_Description;
            context.childAsURIs(((JAXBObject) _Description.get(idx_Description_ ++)), "Description");
            context.endNamespaceDecls();
            int idx_Description_1 = idx_Description;
            context.childAsAttributes(((JAXBObject) _Description.get(idx_Description_1 ++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(idx_Description ++)), "Description");
            context.endElement();
        }
        // Example: _Name null and _Qname set writes a qname element, and _Name "x" with _Qname
        // null writes a name element. Both set, or both null, writes neither, because each branch
        // requires the other field to be null.
        if ((_Name == null)&&(_Qname!= null)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "qname");
            try {
                // The QName's namespace is declared on this element before endNamespaceDecls, so
                // that printQName below can find a prefix bound to that URI. Failures go to
                // handlePrintConversionException instead of propagating from here.
                context.getNamespaceContext().declareNamespace(_Qname.getNamespaceURI(), _Qname.getPrefix(), false);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printQName(_Qname, context.getNamespaceContext()), "Qname");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else {
            if ((_Name!= null)&&(_Qname == null)) {
                context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Name, "Name");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
        // Each alias becomes its own alias element. As with qname, its namespace is declared
        // before the declarations close, reading item i through idx_Alias_, while idx_Alias
        // advances only when the text is printed.
        while (idx_Alias!= len_Alias) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "alias");
            int idx_Alias_ = idx_Alias;
            try {
                context.getNamespaceContext().declareNamespace(((QName) _Alias.get(idx_Alias_)).getNamespaceURI(), ((QName) _Alias.get(idx_Alias_ ++)).getPrefix(), false);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_Alias_1 = idx_Alias;
            try {
                idx_Alias_1 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printQName(((QName) _Alias.get(idx_Alias ++)), context.getNamespaceContext()), "Alias");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // value-type is optional and is left out entirely when null.
        if (_ValueType!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "value-type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ValueType, "ValueType");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Emits the unqualified id attribute only when _Id is non-null. Descriptions and aliases
     * contribute no attributes to this element itself.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_Description = 0;
        int len_Description;
        if (_Description == null) {
            len_Description = 0;
        } else {
            len_Description = _Description.size();
        }
        int idx_Alias = 0;
        int len_Alias;
        if (_Alias == null) {
            len_Alias = 0;
        } else {
            len_Alias = _Alias.size();
        }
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
            int idx_Description_ = idx_Description ++;
        }
        while (idx_Alias!= len_Alias) {
            try {
                idx_Alias += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Declares no namespace URIs for this element itself. The qname and alias namespaces are
     * declared inside serializeBody on their own child elements.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_Description = 0;
        int len_Description;
        if (_Description == null) {
            len_Description = 0;
        } else {
            len_Description = _Description.size();
        }
        int idx_Alias = 0;
        int len_Alias;
        if (_Alias == null) {
            len_Alias = 0;
        } else {
            len_Alias = _Alias.size();
        }
        while (idx_Description!= len_Description) {
            int idx_Description_ = idx_Description ++;
        }
        while (idx_Alias!= len_Alias) {
            try {
                idx_Alias += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Reports the interface this implementation stands for, so callers can identify the bound type
     * without depending on the Impl class.
     */
    public Class getPrimaryInterface()
    {
        return (EventDefinitionType.class);
    }

    /**
     * Builds the grammar once and caches it in the static field. Later calls only wrap the cached
     * grammar in a new REDocumentDeclaration, so each validator gets its own declaration over one
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragmentrootAttributes == null) {
            schemaFragmentrootAttributes = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragmentrootAttributes);
    }

    /**
     * The state machine follows these transitions. State 0 reads the id attribute, and states 1
     * and 2 are inside it. States 3 and 6 accept description (4 and 5). State 6 also accepts qname
     * (7, 8) or name (16, 17), and both paths lead to state 9. States 9 and 12 accept alias (10,
     * 11) repeatedly, and 12 also accepts value-type (13, 14). State 15 hands control back to the
     * parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * Starts at a given state instead of the default. this(context) must run first, so this
         * assignment overrides whatever the delegated constructor left in state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object that the eatText methods and the
         * spawned description children write into.
         */
        public Object owner() {
            return (EventDefinitionTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // Each pass of the loop re-dispatches the same event: continue retries it under the
            // new state, return consumes it, and break hands it to the superclass handler. Names
            // are compared with ==, which matches only when the context passes the very String
            // instances of these interned literals.
            while (true) {
                switch (state) {
                    case  0:
                        // The id attribute is looked up among the context's attributes whenever an
                        // event reaches state 0. This means id is still read when the first event
                        // is an element start rather than an attribute.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            // Attributes are pushed so the description content can find xml:lang.
                            // The matching popAttributes happens in leaveElement state 5.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4:
                        // When xml:lang is present, the attribute is consumed and the same event
                        // is then forwarded to whichever handler the context reports as current.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  6:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // qname and name are alternatives at this point, and both paths rejoin at
                        // state 9 after their end tags.
                        if ((("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        // State 6 has no fallback transition, so any element other than
                        // description, qname or name falls through to the superclass handler.
                        break;
                    case  9:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // Aliases are optional. Any other element drops to state 12, which drops
                        // on to 15 unless the element is alias or value-type.
                        state = 12;
                        continue;
                    case  12:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if ((("value-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15:
                        // Anything after the last optional child ends this element's content, so
                        // the event is returned to the parent handler to process.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing the id, so "  ev   1 " becomes "ev 1". A conversion
         * failure goes to handleParseConversionException and leaves _Id unchanged, because the
         * assignment never runs.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
                return ;
            } catch (Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

        /**
         * Mirrors enterElement. States 5, 8, 17, 11 and 14 close description, qname, name, alias
         * and value-type, popping the attributes pushed on entry. Pass-through states 0, 3, 9 and
         * 12 move forward, so the parent's end tag can end the content early through state 15.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8:
                        if ((("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if ((("value-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  17:
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            // A closing name tag rejoins the qname path at state 9, so aliases may
                            // follow either choice.
                            state = 9;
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
         * Only states 0 and 4 accept attributes. id moves to state 1 to wait for its value, and
         * xml:lang inside a description spawns a DescriptionTypeImpl child.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // The spawned child handles the rest of the description element. The 5
                            // passed in is the state in which leaveElement later closes that
                            // description.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), (5), ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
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
         * State 2 is reached only after handleText has eaten the id value, and closing that
         * attribute moves on to state 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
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
         * Text is routed by state to the matching eatText method, and each path then moves to the
         * state that waits for the element's end tag. A RuntimeException anywhere in this routing
         * is passed to handleUnexpectedTextException instead of escaping.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            state = 6;
                            continue;
                        case  4:
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Without xml:lang, the text itself starts a DescriptionTypeImpl
                            // child. That child is appended to the list, and this handler resumes
                            // in state 5.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), (5), value)));
                            return ;
                        case  7:
                            eatText5(value);
                            state = 8;
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            eatText4(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            eatText2(value);
                            state = 14;
                            return ;
                        case  15:
                            revertToParentFromText(value);
                            return ;
                        case  16:
                            eatText3(value);
                            state = 17;
                            return ;
                        // Text in any state not listed is dropped without effect, for example text
                        // arriving in states 5, 8 or 11 between a child's content and its end tag.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the value-type text with whitespace collapsed. A failure leaves _ValueType as it
         * was and is reported through handleParseConversionException.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ValueType = ((String) WhiteSpaceProcessor.collapse(value));
                return ;
            } catch (Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

        /**
         * Stores the name text with whitespace collapsed, which is the state-16 path taken when
         * name is chosen instead of qname.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Name = ((String) WhiteSpaceProcessor.collapse(value));
                return ;
            } catch (Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

        /**
         * Each alias text is whitespace-collapsed and then resolved against the context's in-scope
         * namespaces. For example, "p:ev" with p bound gives a QName with p's namespace and local
         * part ev. A failed parse adds nothing to the list.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _getAlias().add(DatatypeConverter.parseQName(((String) WhiteSpaceProcessor.collapse(((String) WhiteSpaceProcessor.collapse(value)))), context));
                return ;
            } catch (Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

        /**
         * Parses the text the same way as an alias, but replaces the single _Qname value instead
         * of appending. This is the state-7 path taken for a qname element.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Qname = DatatypeConverter.parseQName(((String) WhiteSpaceProcessor.collapse(((String) WhiteSpaceProcessor.collapse(value)))), context);
                return ;
            } catch (Exception e) {
                handleParseConversionException(e);
                return ;
            }
        }

    }

}
