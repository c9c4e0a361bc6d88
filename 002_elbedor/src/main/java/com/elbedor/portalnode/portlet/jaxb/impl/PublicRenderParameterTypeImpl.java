/*
 * Maps a portlet public render parameter between XML and Java fields, in both directions. The
 * fields hold the descriptions, the identifier, the qname or name, the aliases and the id. Reading
 * runs through the inner Unmarshaller, a state machine that receives element, attribute and text
 * events one at a time, advances an int state and stores parsed values straight into the enclosing
 * object's fields. Writing is driven by an XMLSerializer that calls serializeURIs,
 * serializeAttributes and serializeBody. The Unmarshaller accepts elements only in this order:
 * description, identifier, qname or name, alias; serializeBody writes them in the same order.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The getters and setters share their fields with the Unmarshaller and the serialize methods, so a
 * value set here is the one written out, and parsing overwrites whatever was set before.
 */
public class PublicRenderParameterTypeImpl
    implements PublicRenderParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each entry is a DescriptionTypeImpl that the Unmarshaller creates as a child handler;
     * serializeBody casts every entry to JAXBObject. Stays null until first accessed.
     */
    protected ListImpl _Description;
    /**
     * Written only when _Name is null; if both this and _Name are set, serializeBody writes
     * neither element.
     */
    protected QName _Qname;
    /**
     * Written as the identifier element on every serializeBody call, whether or not it has been
     * set.
     */
    protected java.lang.String _Identifier;
    protected java.lang.String _Name;
    /**
     * Holds javax.xml.namespace.QName entries; both serializeBody and the Unmarshaller cast to or
     * add that type.
     */
    protected ListImpl _Alias;
    /**
     * Carried as the unqualified id attribute, not as a child element.
     */
    protected java.lang.String _Id;
    public final static Class version = com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class;
    /**
     * A static cache shared by every instance; createRawValidator fills it on its first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PublicRenderParameterType.class;
    }

    /**
     * Creates the backing list on first access, so callers never get null; the serialize methods
     * read the field directly and treat null as zero entries.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes what is
     * serialized.
     */
    public List getDescription() {
        return this._getDescription();
    }

    /**
     * Goes by the list's modified flag rather than its size, and is false when the list has never
     * been created.
     */
    public boolean isSetDescription() {
        return (this._Description == null) ? false : this._Description.isModified();
    }

    /**
     * Clears the list and resets its modified flag, so isSetDescription turns false again; the
     * list object itself is kept.
     */
    public void unsetDescription() {
        if (this._Description!= null) {
            this._Description.clear();
            this._Description.setModified(false);
        }
    }

    public QName getQname() {
        return _Qname;
    }

    public void setQname(QName value) {
        _Qname = value;
    }

    /**
     * Every scalar property works the same way: set means non-null, and unset stores null.
     */
    public boolean isSetQname() {
        return (this._Qname!= null);
    }

    public void unsetQname() {
        _Qname = null;
    }

    public java.lang.String getIdentifier() {
        return _Identifier;
    }

    public void setIdentifier(java.lang.String value) {
        _Identifier = value;
    }

    public boolean isSetIdentifier() {
        return (this._Identifier!= null);
    }

    public void unsetIdentifier() {
        _Identifier = null;
    }

    public java.lang.String getName() {
        return _Name;
    }

    public void setName(java.lang.String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (this._Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Creates the list on first access, in the same way as _getDescription.
     */
    protected ListImpl _getAlias() {
        if (_Alias == null) {
            _Alias = new ListImpl(new ArrayList());
        }
        return _Alias;
    }

    public List getAlias() {
        return this._getAlias();
    }

    /**
     * As with descriptions, the result comes from the list's modified flag; a list that was never
     * created counts as unset.
     */
    public boolean isSetAlias() {
        return (this._Alias == null) ? false : this._Alias.isModified();
    }

    /**
     * Empties the alias list and resets its modified flag, so that isSetAlias returns false again.
     */
    public void unsetAlias() {
        if (this._Alias!= null) {
            this._Alias.clear();
            this._Alias.setModified(false);
        }
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (this._Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler whose owner is this object, so everything it parses is
     * written into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PublicRenderParameterTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Only the description and alias counts are used below; with a null list the count is 0
        // and that loop writes nothing.
        int descriptionIndex = 0;
        final int descriptionCount = (this._Description == null)?0 :this._Description.size();
        int aliasIndex = 0;
        final int aliasCount = (this._Alias == null)?0 :this._Alias.size();
        // Every description becomes one element, written in three phases from the same item:
        // namespace URIs, then attributes, then body. The serializer needs this order, because
        // namespace declarations must be closed before attributes, and attributes before content.
        while (descriptionIndex!= descriptionCount) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            int uriIndex = descriptionIndex;
            context.childAsURIs(((JAXBObject) this._Description.get(uriIndex++)), "Description");
            context.endNamespaceDecls();
            int attributeIndex = descriptionIndex;
            context.childAsAttributes(((JAXBObject) this._Description.get(attributeIndex++)), "Description");
            context.endAttributes();
            // Only descriptionIndex moves the loop forward; it advances once per element after the
            // body has been written.
            context.childAsBody(((JAXBObject) this._Description.get(descriptionIndex++)), "Description");
            context.endElement();
        }
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "identifier");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException instead of propagating,
        // and the element is still closed afterwards.
        try {
            context.text(this._Identifier, "Identifier");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The two properties are alternatives: exactly one of them must be non-null for anything
        // to be written. For example, name "x" with qname null writes only the name element, while
        // both null writes neither.
        if ((this._Name == null)&&(this._Qname!= null)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "qname");
            try {
                // The namespace has to be declared before endNamespaceDecls, so that printQName
                // can find a prefix in scope and render the value as prefix:local.
                context.getNamespaceContext().declareNamespace(this._Qname.getNamespaceURI(), this._Qname.getPrefix(), false);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((javax.xml.bind.DatatypeConverter.printQName(this._Qname, context.getNamespaceContext()))), "Qname");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else {
            // This branch runs only when qname is null and name is set; the nested check keeps the
            // case where both are set from writing anything.
            if ((this._Name!= null)&&(this._Qname == null)) {
                context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._Name, "Name");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
        // Each alias becomes one element, written in the same order as the qname element: declare
        // the alias's namespace, close the declarations and attributes, then print the QName text.
        while (aliasIndex!= aliasCount) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "alias");
            int namespaceIndex = aliasIndex;
            try {
                // The same list entry is read twice, once for its URI and once for its prefix, and
                // both go to one declaration.
                context.getNamespaceContext().declareNamespace(((javax.xml.namespace.QName) this._Alias.get(namespaceIndex)).getNamespaceURI(), ((javax.xml.namespace.QName) this._Alias.get(namespaceIndex)).getPrefix(), false);
                namespaceIndex += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int prefixIndex = aliasIndex;
            try {
                prefixIndex += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // aliasIndex is incremented only here, inside the text call, so it advances
                // exactly once per element.
                context.text(((javax.xml.bind.DatatypeConverter.printQName(((javax.xml.namespace.QName) this._Alias.get(aliasIndex++)), context.getNamespaceContext()))), "Alias");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int descriptionIndex = 0;
        final int descriptionCount = (this._Description == null)?0 :this._Description.size();
        int aliasIndex = 0;
        final int aliasCount = (this._Alias == null)?0 :this._Alias.size();
        // id is the only attribute written here; it has no namespace and is left out when null.
        if (this._Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(this._Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (descriptionIndex!= descriptionCount) {
            descriptionIndex += 1;
        }
        while (aliasIndex!= aliasCount) {
            try {
                aliasIndex += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int descriptionIndex = 0;
        final int descriptionCount = (this._Description == null)?0 :this._Description.size();
        int aliasIndex = 0;
        final int aliasCount = (this._Alias == null)?0 :this._Alias.size();
        while (descriptionIndex!= descriptionCount) {
            descriptionIndex += 1;
        }
        while (aliasIndex!= aliasCount) {
            try {
                aliasIndex += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * The serializer and validator use this to find the public interface that this implementation
     * stands for.
     */
    public Class getPrimaryInterface() {
        return (PublicRenderParameterType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once and kept in the static field; later calls reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // The cached grammar is shared, but every call wraps it in a new document declaration.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner class, so the eatText methods can write the enclosing object's fields without a
     * reference being passed in.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * Sets the state after the delegating constructor has run, so a parse can begin partway
         * through the state machine rather than at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The base class uses this to find the object being filled in, which is the enclosing
         * instance.
         */
        public Object owner() {
            return (PublicRenderParameterTypeImpl.this);
        }

        // Transitions that do not consume the event re-dispatch it in the new state.
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            java.lang.String v;
            int attIdx;
            // The loop lets a state that does not consume the event move on and handle the same
            // event again. For example, state 0 meets a description element, moves to 3 and
            // continues, and state 3 then matches that element.
            while (true) {
                switch (state) {
                    // State 0 is the entry state. It takes the id attribute from the pushed
                    // attributes if one is there, and moves to 3 whether or not it found one.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // The name checks use ==, so they match only when the parser passes string
                        // instances identical to these literals.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // State 4 means a description start tag has been read. When xml:lang is
                    // present, consumeAttribute makes the attribute events create the child
                    // description handler, and the element event is then passed on to that
                    // handler.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Descriptions may repeat, so this state accepts either another description or
                    // the required identifier; nothing else matches here.
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("identifier" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // After the identifier, the grammar expects exactly one of qname or name; the
                    // two branches both lead back to state 12.
                    case  9 :
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    // State 12 means the qname or name has been read; if no alias follows, it
                    // moves to 15 without consuming the event.
                    case  12 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    // State 15 loops over the aliases; any other element hands control back to the
                    // parent handler, which ends this object.
                    case  15 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no state accepts go to the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before the id is stored, so " a  b " becomes "a b".
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags move the state forward: description end goes 5 to 6, identifier end 8 to 9,
         * qname end 11 to 12, name end 17 to 12, and alias end 14 to 15.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            java.lang.String v;
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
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
                            // With xml:lang consumed, the end tag goes to the child description
                            // handler that is now current, rather than being matched here.
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("identifier" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  14 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15 :
                        // In state 15 an end tag belongs to the enclosing element, so control goes
                        // back to the parent handler, which receives the same event.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events come from the context consuming pushed attributes. An id attribute in
         * state 0 enters state 1, so its text is read in handleText.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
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
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // An xml:lang attribute on a description creates a DescriptionTypeImpl
                            // child that will return to state 5, and the child is added to the
                            // description list at once.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            java.lang.String v;
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 2 follows the id text; the end of the id attribute moves on to state
                    // 3, where element parsing starts.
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
                    case  12 :
                        state = 15;
                        continue;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text events fill the scalar fields. The states that store text are 1 for id, 7 for
         * identifier, 10 for qname, 13 for alias and 16 for name; each moves to the state that
         * waits for the matching end event.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            java.lang.String v;
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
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
                                // With xml:lang present, the text belongs to the child description
                                // handler that consuming the attribute has just made current.
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // A description with no xml:lang still needs a child handler: the text
                            // creates it, and the child will return to state 5.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        case  7 :
                            eatText4(value);
                            state = 8;
                            return ;
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  12 :
                            state = 15;
                            continue;
                        case  13 :
                            eatText3(value);
                            state = 14;
                            return ;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                        case  16 :
                            eatText5(value);
                            state = 17;
                            return ;
                        // Text in any other state, such as whitespace between elements, is dropped
                        // without error.
                        default :
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure during a text transition is reported through the base handler
                // together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                // The QName text is whitespace-collapsed and then resolved against the context, so
                // a prefix like p in "p:local" must be bound in the document's scope.
                _Qname = javax.xml.bind.DatatypeConverter.parseQName(com.sun.xml.bind.WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                // Each alias element adds one resolved QName, so the list keeps the aliases in
                // document order and keeps duplicates.
                _getAlias().add(javax.xml.bind.DatatypeConverter.parseQName(com.sun.xml.bind.WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                // Collapsing whitespace here means the stored identifier differs from the raw text
                // whenever that text has leading, trailing or repeated spaces.
                _Identifier = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                // Stored after collapsing; serializeBody writes this name only when no qname has
                // been set.
                _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
