/*
 * Maps one event definition element (descriptions, a qname or a name, aliases, an optional value
 * type and an optional id attribute) between Java fields and XML, in both directions. Writing goes
 * through serializeAttributes for the id and serializeBody for the child elements in schema order.
 * Reading goes through the inner Unmarshaller, a numbered state machine that receives SAX-style
 * element, attribute and text events and fills the enclosing object's fields through its eatText
 * helpers. The two list fields are created lazily and shared by the accessors, the serializer and
 * the unmarshaller.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import javax.xml.bind.DatatypeConverter;

/**
 * JAXB binding of the event definition type: descriptions, either a qname or a name,
 * aliases, an optional value type and an optional id attribute.
 */
public class EventDefinitionTypeImpl implements com.elbedor.portalnode.portlet.jaxb.EventDefinitionType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the description children; the unmarshaller adds DescriptionTypeImpl objects here, and
     * serializeBody casts each entry to JAXBObject, so every entry must be a bindable object
     * rather than a plain string.
     */
    protected com.sun.xml.bind.util.ListImpl _Description;
    /**
     * Written out only while _Name is null; if both this and _Name are set, serializeBody emits
     * neither element.
     */
    protected javax.xml.namespace.QName _Qname;
    protected java.lang.String _ValueType;
    protected java.lang.String _Name;
    /**
     * Holds QName entries; serializeBody casts each element to javax.xml.namespace.QName, so any
     * other type here fails at serialization.
     */
    protected com.sun.xml.bind.util.ListImpl _Alias;
    /**
     * Emitted as the unqualified id attribute, not as a child element.
     */
    protected java.lang.String _Id;
    
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances; it is built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return (Class)com.elbedor.portalnode.portlet.jaxb.EventDefinitionType.class;}
    
    public java.util.List getDescription() {
        return this._getDescription();
    }
    
    /**
     * Creates the backing list on first access, so getDescription never returns null and callers
     * may add to it directly.
     */
    protected com.sun.xml.bind.util.ListImpl _getDescription() {
        if (_Description == null) {
            
            _Description = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            
        }
        return _Description;
        
    }
    
    /**
     * A list that has been fetched but never changed still counts as unset: a fresh object's
     * getDescription() yields an empty list, yet this returns false until an add marks it
     * modified.
     */
    public boolean isSetDescription() {
        return ((this._Description == null)?false:this._Description.isModified());
    }
    
    /**
     * Clears the entries and resets the modified flag, so isSetDescription returns false again;
     * with no list yet, nothing is created.
     */
    public void unsetDescription() {
        if (this._Description!= null) {
            this._Description.clear();
            this._Description.setModified(false);
        }
    }
    
    public javax.xml.namespace.QName getQname() {
        return this._Qname;
    }
    
    public void setQname(javax.xml.namespace.QName value) {
        this._Qname = value;
    }
    
    /**
     * Null means unset, so setQname(null) has the same effect as unsetQname.
     */
    public boolean isSetQname() {
        return (this._Qname!= null);
    }
    
    public void unsetQname() {
        this._Qname = null;
    }
    
    public java.lang.String getValueType() {
        return this._ValueType;
    }
    
    public void setValueType(java.lang.String value) {
        this._ValueType = value;
    }
    
    public boolean isSetValueType() {
        return (this._ValueType!= null);
    }
    
    public void unsetValueType() {
        this._ValueType = null;
    }
    
    public java.lang.String getName() {
        return this._Name;
    }
    
    public void setName(java.lang.String value) {
        this._Name = value;
    }
    
    public boolean isSetName() {
        return (this._Name!= null);
    }
    
    public void unsetName() {
        this._Name = null;
    }
    
    public java.util.List getAlias() {
        return this._getAlias();
    }
    
    /**
     * Same lazy creation as _getDescription; eatText3 also calls this, so unmarshalled aliases end
     * up in the same list the getter returns.
     */
    protected com.sun.xml.bind.util.ListImpl _getAlias() {
        if (_Alias == null) {
            
            _Alias = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            
        }
        return _Alias;
        
    }
    
    public boolean isSetAlias() {
        return ((this._Alias == null)?false:this._Alias.isModified());
    }
    
    public void unsetAlias() {
        if (this._Alias!= null) {
            this._Alias.clear();
            this._Alias.setModified(false);
        }
    }
    
    public java.lang.String getId() {
        return this._Id;
    }
    
    public void setId(java.lang.String value) {
        this._Id = value;
    }
    
    public boolean isSetId() {
        return (this._Id!= null);
    }
    
    public void unsetId() {
        this._Id = null;
    }
    
    /**
     * Each call returns a new handler bound to this instance, and that handler writes its parsed
     * values straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new EventDefinitionTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Writes child elements in schema order: every description, then qname or name, then every
     * alias, then value-type. The id attribute is left to serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_2 = 0;
        int len_2 = 0;
        int idx_1 = 0;
        int len_1 = 0;
        // A null list is treated as length zero, so the loops below run no times without creating
        // the list.
        if (_Description!= null) {
            len_1 = _Description.size();
        }
        if (_Alias!= null) {
            len_2 = _Alias.size();
        }
        // For each description, the same entry is passed to childAsURIs, childAsAttributes and
        // childAsBody; idx_3 and idx_4 are copies, so only idx_1 advances, once per element. With
        // two descriptions, two description elements are written.
        while (idx_1!= len_1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            int idx_3 = idx_1;
            context.childAsURIs(((JAXBObject)_Description.get(idx_3 ++)), "Description");
            context.endNamespaceDecls();
            int idx_4 = idx_1;
            context.childAsAttributes(((JAXBObject)_Description.get(idx_4 ++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Description.get(idx_1 ++)), "Description");
            context.endElement();
        }
        // The qname element is written only when _Name is null; the name branch below needs the
        // reverse, so at most one of the two ever appears.
        if ((_Name == null)&&(_Qname!= null)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "qname");
            try {
                // The QName's namespace is declared before endNamespaceDecls so that printQName
                // below can find a prefix for it in the namespace context.
                context.getNamespaceContext().declareNamespace(_Qname.getNamespaceURI(), _Qname.getPrefix(), false);
            } catch (java.lang.Exception e) {
                // Conversion failures are handed to Util rather than thrown, and the element is
                // still closed below.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printQName formats the value as prefix:local using the prefix just declared.
                context.text(DatatypeConverter.printQName(_Qname, context.getNamespaceContext()), "Qname");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else {
            // With both _Name and _Qname null, or both set, this branch is skipped as well and
            // neither element is written.
            if ((_Name!= null)&&(_Qname == null)) {
                context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Name, "Name");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
        // Each alias gets its own element, with its namespace declared first in the same way as
        // qname.
        while (idx_2 != len_2) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "alias");
            int idx_5 = idx_2;
            try {
                // Two reads of the same index fetch the namespace URI and the prefix of one alias.
                context.getNamespaceContext().declareNamespace(((javax.xml.namespace.QName)_Alias.get(idx_5)).getNamespaceURI(), ((javax.xml.namespace.QName)_Alias.get(idx_5)).getPrefix(), false);
                idx_5 += 1;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_6 = idx_2;
            try {
                idx_6 += 1;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // Only idx_2 advances the loop; with three aliases the loop writes three alias
                // elements and ends when idx_2 reaches len_2.
                context.text(DatatypeConverter.printQName(((javax.xml.namespace.QName)_Alias.get(idx_2 ++)), context.getNamespaceContext()), "Alias");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // value-type is optional and is written last, only when non-null.
        if (_ValueType!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "value-type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ValueType, "ValueType");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }
    
    /**
     * Of all the fields, only _Id is written here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_2 = 0;
        int len_2 = 0;
        int idx_1 = 0;
        int len_1 = 0;
        if (_Description!= null) {
            len_1 = _Description.size();
        }
        if (_Alias!= null) {
            len_2 = _Alias.size();
        }
        // The attribute has an empty namespace URI, matching the unqualified id that the
        // unmarshaller looks for.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_1!= len_1) {
            idx_1 += 1;
        }
        while (idx_2!= len_2) {
            try {
                idx_2 += 1;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }
    
    /**
     * Namespace declarations for qname and alias are made inside serializeBody instead, right
     * before each of those elements.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_2 = 0;
        int len_2 = 0;
        int idx_1 = 0;
        int len_1 = 0;
        if (_Description!= null) {
            len_1 = _Description.size();
        }
        if (_Alias!= null) {
            len_2 = _Alias.size();
        }
        while (idx_1!= len_1) {
            idx_1 += 1;
        }
        while (idx_2!= len_2) {
            try {
                idx_2 += 1;
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }
    
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.EventDefinitionType.class);
    }
    
    /**
     * The grammar is deserialized once into the static schemaFragment field, and each call wraps
     * it in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Parser states: 0 start, 1 and 2 inside the id attribute, 3 and 6 before or between
     * descriptions, 4 and 5 inside a description, 7 and 8 qname, 16 and 17 name, 9 and 12 before
     * or between aliases, 10 and 11 inside an alias, 13 and 14 value-type, and 15 done, where
     * events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }
        
        /**
         * Lets a caller resume parsing at a given state instead of 0; it runs the public
         * constructor first and then overrides state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * Returns the enclosing instance, whose fields the eatText methods fill.
         */
        public java.lang.Object owner() {
            return (java.lang.Object) EventDefinitionTypeImpl.this;
        }
        
        /**
         * Each case either consumes the element and returns, or moves state and loops with
         * continue process so the same event is tried again. Names and URIs are compared with ==,
         * so the context must pass identical String instances.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            process: while (true) {
                switch (state) {
                    // The id attribute is read from the element's pushed attributes when present;
                    // either way parsing moves on to the description position.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String vv = context.eatAttribute(attIdx);
                            eatText1(vv);
                            state = 3;
                            continue process;
                        }
                        state = 3;
                        continue process;
                    // After the aliases, a further alias or a value-type is accepted; anything
                    // else means this object is finished.
                    case  12 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        } else {
                            if (("value-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 13;
                                return ;
                            }
                            state = 15;
                            continue process;
                        }
                    // Only description is accepted here; anything else skips to state 6, where
                    // qname or name is also allowed.
                    case  3 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        } else {
                            state = 6;
                            continue process;
                        }
                    // After qname or name, an alias opens state 10; otherwise parsing moves on to
                    // value-type.
                    case  9 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue process;
                        }
                    // Besides further descriptions, one of qname or name is required here; any
                    // other element falls through to super.enterElement.
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        } else {
                            if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            } else {
                                if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 16;
                                    return ;
                                }
                            }
                        }
                        // Reaching here means an element the schema does not allow at this point,
                        // which is passed to the superclass.
                        break;
                    // Inside a description: when xml:lang is present, consuming it lets the state
                    // 4 branch of enterAttribute create the DescriptionTypeImpl child, and this
                    // event is then re-sent to whatever handler is current.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Finished: the event is handed back to the parent handler, which owns the
                    // following element.
                    case  15 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        /**
         * Uses the same loop-and-retry scheme as enterElement; states 5, 8, 11, 14 and 17 close
         * their element, pop the attributes pushed on entry, and step forward.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            process: while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String vv = context.eatAttribute(attIdx);
                            eatText1(vv);
                            state = 3;
                            continue process;
                        }
                        state = 3;
                        continue process;
                    // Optional sections that are still open at an end tag are skipped: 12 goes to
                    // 15, 9 to 12 and 3 to 6.
                    case  12 :
                        state = 15;
                        continue process;
                    case  9 :
                        state = 12;
                        continue process;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Closing an alias returns to state 12, where another alias or value-type may
                    // follow.
                    case  11 :
                        if (("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        } else {
                            break;
                        }
                    case  3 :
                        state = 6;
                        continue process;
                    // The name and qname end tags both lead to state 9, so what follows does not
                    // depend on which of the two was used.
                    case  17 :
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        } else {
                            break;
                        }
                    case  8 :
                        if (("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        } else {
                            break;
                        }
                    case  14 :
                        if (("value-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        } else {
                            break;
                        }
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Attribute start events: the id attribute opens state 1, and xml:lang inside a
         * description creates the description child.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            process: while (true) {
                switch (state) {
                    case  12 :
                        state = 15;
                        continue process;
                    case  9 :
                        state = 12;
                        continue process;
                    // Any attribute other than id moves on to the description position without
                    // being consumed here.
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue process;
                        }
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl c;
                            // The child starts its own handler and returns to state 5 when it
                            // finishes; it is added to the list immediately, before its content is
                            // parsed.
                            c = ((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class, 5, ___uri, ___local, ___qname));
                            _getDescription().add(c);
                            return ;
                        } else {
                            break;
                        }
                    case  3 :
                        state = 6;
                        continue process;
                    case  15 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Closing the id attribute (state 2) leads to state 3; the other cases repeat the
         * skip-forward steps used in leaveElement.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            process: while (true) {
                switch (state) {
                    case  12 :
                        state = 15;
                        continue process;
                    case  9 :
                        state = 12;
                        continue process;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String vv = context.eatAttribute(attIdx);
                            eatText1(vv);
                            state = 3;
                            continue process;
                        }
                        state = 3;
                        continue process;
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        } else {
                            break;
                        }
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue process;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Text is routed by state: states 1, 7, 10, 13 and 16 store it into one field each, state
         * 4 creates a description child, and optional positions skip forward before retrying.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                process: while (true) {
                    switch (state) {
                        case  12 :
                            state = 15;
                            continue process;
                        case  9 :
                            state = 12;
                            continue process;
                        // value-type text is stored and state 14 then waits for the end tag.
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String vv = context.eatAttribute(attIdx);
                                eatText1(vv);
                                state = 3;
                                continue process;
                            }
                            state = 3;
                            continue process;
                        // qname text is parsed as a QName against the context's current prefix
                        // bindings.
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return ;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue process;
                        // Description text without xml:lang still creates a DescriptionTypeImpl
                        // child, and spawnChildFromText passes this text to it; state 5 is where
                        // control returns once the child is done.
                        case  4 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            } else {
                                com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl c;
                                c = ((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromText(com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class, 5, value));
                                _getDescription().add(c);
                                return ;
                            }
                        case  10 :
                            eatText3(value);
                            state = 11;
                            return ;
                        case  16 :
                            eatText5(value);
                            state = 17;
                            return ;
                        case  15 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Any state without a case here leaves the text unused.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
        
        /**
         * Collapses whitespace (runs of whitespace become one space, ends trimmed), so a
         * value-type of "  java.lang.String \n" is stored as "java.lang.String".
         */
        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ValueType = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * After collapsing, the text is split on its prefix, which is resolved through context; an
         * unbound prefix raises an exception that handleParseConversionException receives, leaving
         * _Qname unchanged.
         */
        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Qname = DatatypeConverter.parseQName(com.sun.xml.bind.WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * The name is stored after collapsing whitespace, with no further parsing.
         */
        private void eatText5(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Each alias element adds one QName, so repeated aliases accumulate in document order; a
         * value that fails to parse is not added.
         */
        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _getAlias().add(DatatypeConverter.parseQName(com.sun.xml.bind.WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Used both by state 1 text and by the eager reads of the id attribute in state 0, so the
         * collapsed value lands in _Id on either path.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
    }
    
}
