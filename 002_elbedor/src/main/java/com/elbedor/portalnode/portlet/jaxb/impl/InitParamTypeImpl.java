/*
 * Holds one init-param entry (an optional id attribute, a list of description children, a name and
 * a value) and converts it between XML and objects. serializeURIs, serializeAttributes and
 * serializeBody write it through an XMLSerializer: the id becomes an attribute, then each
 * description, the name and the value become elements in the portlet-app 2.0 namespace, and each
 * child object writes its own namespaces, attributes and body. The inner Unmarshaller is a state
 * machine driven by parser events that fills the same fields in the same order: id in states 0 to
 * 2, descriptions in 3 to 6, name in 7 to 9, value in 10 and 11, and state 12 hands control back
 * to the parent. Descriptions live in a lazily created list whose modified flag, not its presence,
 * decides whether that property counts as set.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.InitParamType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

public class InitParamTypeImpl implements InitParamType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Single-valued children; null means unset, which is exactly what the matching isSet method
     * tests and what unset restores.
     */
    protected com.elbedor.portalnode.portlet.jaxb.ValueType _Value;
    /**
     * Stays null until _getDescription first runs, so serializers must treat null as an empty
     * list.
     */
    protected com.sun.xml.bind.util.ListImpl _Description;
    protected com.elbedor.portalnode.portlet.jaxb.NameType _Name;
    /**
     * Filled during unmarshalling with the whitespace-collapsed attribute text, and written out
     * only when non-null.
     */
    protected java.lang.String _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by every instance and built on the first createRawValidator call, then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (InitParamType.class);
    }

    public com.elbedor.portalnode.portlet.jaxb.ValueType getValue() {
        return _Value;
    }

    public void setValue(com.elbedor.portalnode.portlet.jaxb.ValueType value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Creating the list on demand means getDescription never returns null, and callers always
     * receive this same list object, so adding to it changes this entry directly.
     */
    protected com.sun.xml.bind.util.ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Description;
    }

    public java.util.List getDescription() {
        return _getDescription();
    }

    public boolean isSetDescription() {
        // An existing list still counts as unset until it reports a modification, so calling
        // getDescription alone does not make the property set.
        return ((_Description == null)?false:(_Description.isModified()));
    }

    public void unsetDescription() {
        // Clears and resets the flag instead of dropping the list, so a list reference obtained
        // earlier from getDescription stays attached to this object.
        if (_Description!= null) {
            ((com.sun.xml.bind.util.ListImpl) _Description).clear();
            ((com.sun.xml.bind.util.ListImpl) _Description).setModified(false);
        }
    }

    public com.elbedor.portalnode.portlet.jaxb.NameType getName() {
        return _Name;
    }

    public void setName(com.elbedor.portalnode.portlet.jaxb.NameType value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new InitParamTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx  = 0;
        // Zero when the list was never created, so the loop below writes no description elements.
        int len  = (_Description == null)?0 :_Description.size();
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            {
                // uidx and aidx are copies so the namespace and attribute passes read the same
                // element as the body pass; only the body call advances idx. With two
                // descriptions, idx goes 0 to 1 to 2 and each pass reads element idx.
                int uidx  = idx;
                context.childAsURIs(((JAXBObject) _Description.get(uidx++)), "Description");
                context.endNamespaceDecls();
                int aidx  = idx;
                context.childAsAttributes(((JAXBObject) _Description.get(aidx++)), "Description");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Description.get(idx++)), "Description");
            }
            context.endElement();
        }
        // Name and value are written after all descriptions, matching the order the unmarshaller's
        // states accept them.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
        {
            context.childAsURIs(((JAXBObject) _Name), "Name");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Name), "Name");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Name), "Name");
        }
        context.endElement();
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "value");
        {
            context.childAsURIs(((JAXBObject) _Value), "Value");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Value), "Value");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Value), "Value");
        }
        context.endElement();
    }

    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx  = 0;
        int len  = (_Description == null)?0 :_Description.size();
        // The id attribute appears only when set; a failure converting it to text goes to
        // Util.handlePrintConversionException rather than propagating directly.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Steps idx past every description without output, so descriptions add no attributes to
        // this element.
        while (idx!= len) {
            switch (((int)(idx - 0))) {
                default:
                    idx += 1;
                    break;
            }
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx  = 0;
        int len  = (_Description == null)?0 :_Description.size();
        // As in serializeAttributes, descriptions add no namespace declarations here; the loop
        // only advances idx to len.
        while (idx!= len) {
            switch (((int)(idx - 0))) {
                default:
                    idx += 1;
                    break;
            }
        }
    }

    public Class getPrimaryInterface() {
        return (InitParamType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The fragment is deserialized once and cached in the static field; each call still wraps
        // it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Non-static so its states write straight into the enclosing object's fields; owner returns
     * that object.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller start parsing from a state other than the one the public constructor
         * leaves.
         */
        protected Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return InitParamTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Inside each loop, continue re-dispatches the same event under the new state without
            // consuming it, return consumes it, and break passes it on to the superclass.
            do {
                switch (state) {
                    case  0 :
                        // State 0 takes the id from the pending attributes if present, then moves
                        // to 3 either way, so the id is optional.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // A description start is accepted here; any other element skips to state
                        // 6, where name is accepted as well.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4 :
                        // Inside a description, a pending xml:lang attribute is consumed first and
                        // the element event is then forwarded to whichever handler is current,
                        // rather than being handled here.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  6 :
                        // State 6 allows more descriptions, looping back through 4, or the name;
                        // so descriptions are zero or more and all must precede name.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        // The value element is accepted only after the name element has closed and
                        // state 9 is reached.
                        if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        break;
                    case  12 :
                        // Once value has closed, any further element belongs to the parent, so the
                        // event is returned to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while(true);
            // Events no state accepted end here, for example a value start arriving in state 6
            // before any name.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Collapsing trims the ends and shrinks inner whitespace runs, so "  a   b " is
                // stored as "a b"; conversion failures go to handleParseConversionException.
                _Id = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        // Same id pick-up as in enterElement, so an end tag arriving in state 0
                        // still stores the id first.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // With no description seen, state 3 falls through to 6; an end tag there
                        // matches no case and reaches the superclass.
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
                    case  5 :
                        // The end of a description returns to state 6, allowing another
                        // description or the name.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        // The end of name moves to 9, the only state where a value element is
                        // accepted.
                        if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11 :
                        // The end of value moves to 12, after which every event is given back to
                        // the parent.
                        if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // An id attribute moves to state 1, where handleText stores its text; any
                        // other attribute skips ahead to state 3.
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
                            // An xml:lang attribute on a description spawns a DescriptionTypeImpl
                            // child with return state 5 and appends it to the list at once; the
                            // child receives the attribute event.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        // Closing the id attribute in state 2 returns to 3, where descriptions may
                        // start.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        // As in enterElement, a pending xml:lang is consumed and the attribute end
                        // is forwarded to the current handler.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // The text of the id attribute is stored, and state 2 then waits for
                            // that attribute to close.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            // A pending xml:lang is consumed first and the text goes to the
                            // current handler; without one, the text itself spawns the description
                            // child.
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // The child returns to state 5, where only the description end tag is
                            // accepted.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        case  7 :
                            // The name child is spawned from its text and returns to state 8,
                            // where the name end tag is expected.
                            _Name = ((NameTypeImpl) spawnChildFromText((NameTypeImpl.class), 8, value));
                            return ;
                        case  10 :
                            // Likewise for the value child, returning to state 11 for the value
                            // end tag.
                            _Value = ((ValueTypeImpl) spawnChildFromText((ValueTypeImpl.class), 11, value));
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while(true);
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions raised while routing text go to handleUnexpectedTextException
                // instead of escaping this handler.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
