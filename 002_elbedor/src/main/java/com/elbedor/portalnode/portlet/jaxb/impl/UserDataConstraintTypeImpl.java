/*
 * Holds a user-data constraint, made of an optional id attribute, a list of description children
 * and a transport-guarantee string, and converts it to and from portlet-app 2.0 XML. The setters
 * and the isSet/unset pairs work on the fields directly. serializeAttributes and serializeBody
 * write those fields through an XMLSerializer, and each description object writes its own
 * namespace declarations, attributes and body. The inner Unmarshaller is a state machine driven by
 * events from an UnmarshallingContext: it reads id, then zero or more description elements, then a
 * transport-guarantee element, and after that hands events back to the parent handler. Both
 * directions read and write the same fields of the enclosing instance.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class UserDataConstraintTypeImpl implements UserDataConstraintType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Collapsed text of the transport-guarantee element; null means unset.
     */
    protected String _TransportGuarantee;

    /**
     * Created lazily by _getDescription and stays null until first access; its modified flag, not
     * its size, drives isSetDescription.
     */
    protected ListImpl _Description;

    /**
     * Value of the unqualified id attribute after whitespace collapsing; null means the attribute
     * is left out on output.
     */
    protected String _Id;

    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    /**
     * Shared by all instances; built on the first createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (UserDataConstraintType.class);
    }

    public String getTransportGuarantee() {
        return _TransportGuarantee;
    }

    public void setTransportGuarantee(String value) {
        _TransportGuarantee = value;
    }

    public boolean isSetTransportGuarantee() {
        return (_TransportGuarantee!= null);
    }

    public void unsetTransportGuarantee() {
        _TransportGuarantee = null;
    }

    /**
     * Every reader and the unmarshaller go through here, so the list exists before anything is
     * added to it. Callers get the same live list, so changing it changes this object.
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
     * False when the list was never created; otherwise this reports the list's own modified flag,
     * which unsetDescription clears.
     */
    public boolean isSetDescription() {
        return ((_Description == null)?false:_Description.isModified());
    }

    /**
     * Keeps the list object so references already handed out by getDescription stay valid, then
     * empties it and clears the flag so isSetDescription reports false.
     */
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

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserDataConstraintTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // idx walks the description list. len stays 0 when the list was never created, so the loop
        // body is skipped.
        int idx = 0;
        int len = 0;
        if (_Description!= null) {
            len = _Description.size();
        }
        while (idx!= len) {
            // Each description gets its own element. The child writes, in this order, its
            // namespace declarations, its attributes and its body, and endNamespaceDecls and
            // endAttributes close the first two phases.
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            {
                // A copy of idx is used so the post-increment does not move the loop. All three
                // calls read the same entry, and idx only advances at idx += 1.
                int idx_1 = idx;
                context.childAsURIs(((JAXBObject) _Description.get(idx_1 ++)), "Description");
            }
            context.endNamespaceDecls();
            {
                int idx_2 = idx;
                context.childAsAttributes(((JAXBObject) _Description.get(idx_2 ++)), "Description");
            }
            context.endAttributes();
            {
                int idx_3 = idx;
                context.childAsBody(((JAXBObject) _Description.get(idx_3 ++)), "Description");
            }
            idx += 1;
            context.endElement();
        }
        // Written after all descriptions, in the order the unmarshaller expects; it carries no
        // namespace declarations or attributes of its own.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "transport-guarantee");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_TransportGuarantee, "TransportGuarantee");
        } catch (Exception e) {
            // A failed text conversion goes to Util.handlePrintConversionException with this
            // object as its source, instead of leaving as a raw exception.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        if (_Description!= null) {
            len = _Description.size();
        }
        // The id attribute is written only when set.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Descriptions add nothing to this element's attribute list; their attributes go inside
        // their own elements in serializeBody.
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        // This element declares no namespace URIs of its own; each description declares its own
        // through childAsURIs in serializeBody.
        int len = 0;
        if (_Description!= null) {
            len = _Description.size();
        }
    }

    public Class getPrimaryInterface() {
        return (UserDataConstraintType.class);
    }

    /**
     * Each call wraps the shared grammar in a new document declaration used for validation.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 inside the id attribute, 2 id text read, 3 before the first child, 4
     * inside a description element, 5 description child finished, 6 between children, 7 inside
     * transport-guarantee, 8 its text read, 9 done. Each event method loops so that a state can
     * move on and handle the same event again through continue. Events that no state accepts go to
     * the superclass methods.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a caller start the machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object being filled; eatText1, eatText2 and the
         * description list all write into it.
         */
        public Object owner() {
            return (UserDataConstraintTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // After transport-guarantee closes, any further element belongs to the parent,
                    // so control is handed back.
                    case  9 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        // Names are compared by reference, so a match relies on the context
                        // passing interned strings. The element's attributes are pushed so that
                        // state 4 can look for xml:lang.
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Not a description, so move to state 6 and retry, where
                        // transport-guarantee is also accepted.
                        state = 6;
                        continue;
                    case  0 :
                        // An id attribute still pending on the context is taken here, so the id is
                        // read even when no separate attribute event arrived.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            Object obj;
                            obj = context.eatAttribute(attIdx);
                            eatText1(((String) obj));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  4 :
                        // If xml:lang is present, it is consumed and the same element event is
                        // then passed to the context's current handler, which may by then be a
                        // spawned description child.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            {
                                context.consumeAttribute(attIdx);
                            }
                            {
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            }
                            return ;
                        }
                        break;
                    case  6 :
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if ((("transport-guarantee" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                }
                // Reached when no state accepts the event; the superclass decides how an
                // unexpected element is treated.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            Object obj;
                            obj = context.eatAttribute(attIdx);
                            eatText1(((String) obj));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        // State 5 is reached when the description child returns. Closing
                        // description pops the attributes pushed on entry and returns to state 6,
                        // where another description or transport-guarantee may follow.
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            {
                                context.consumeAttribute(attIdx);
                            }
                            {
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            }
                            return ;
                        }
                        break;
                    case  8 :
                        // Closing transport-guarantee finishes the object, and state 9 hands every
                        // later event to the parent.
                        if ((("transport-guarantee" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        // Only an unqualified id leads to state 1 for attribute text. Any other
                        // attribute skips ahead toward the child elements.
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  4 :
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            // xml:lang belongs to the description type, so a DescriptionTypeImpl
                            // child is spawned and added to the list, and it resumes this machine
                            // in state 5 when it is done.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            Object obj;
                            obj = context.eatAttribute(attIdx);
                            eatText1(((String) obj));
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        // Closing the id attribute after its text moves on to the children.
                        if ((("id" == ___local)&&("" == ___uri))) {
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
                            {
                                context.consumeAttribute(attIdx);
                            }
                            {
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            }
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        // Text inside the id attribute is stored, and the machine then waits for
                        // leaveAttribute in state 2.
                        case  1 :
                            Object obj = value;
                            eatText1(((String) obj));
                            state = 2;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                Object obj_1 = context.eatAttribute(attIdx);
                                eatText1(((String) obj_1));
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
                                {
                                    context.consumeAttribute(attIdx);
                                }
                                {
                                    context.getCurrentHandler().text(value);
                                }
                                return ;
                            }
                            // For a description without xml:lang, the text itself starts a
                            // DescriptionTypeImpl child, which resumes this machine in state 5
                            // when it is done.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        // Text of transport-guarantee is stored, and state 8 then waits for its
                        // end tag.
                        case  7 :
                            Object obj_2 = value;
                            eatText2(((String) obj_2));
                            state = 8;
                            return ;
                    }
                    // Text in any other state, such as whitespace between children in state 6, is
                    // dropped without error.
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from any branch are passed to handleUnexpectedTextException
                // together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapsing turns, for example, "  a\n b " into "a b": each run of spaces, tabs
                // and newlines becomes one space, and both ends are trimmed.
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Same collapse as eatText1, so " CONFIDENTIAL " is stored as "CONFIDENTIAL";
                // conversion failures go to handleParseConversionException.
                _TransportGuarantee = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
