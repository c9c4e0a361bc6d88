/*
 * Binds one custom portlet mode entry to and from XML: an optional id attribute, any number of
 * description elements, a required portlet-mode element and an optional portal-managed text
 * element. Plain getters and setters hold these in four fields, with null (or an unmodified list)
 * meaning unset. serializeURIs, serializeAttributes and serializeBody write the fields back out
 * through an XMLSerializer. The inner Unmarshaller is a state machine that reads SAX-style events
 * in schema order: id, then descriptions, then portlet-mode, then portal-managed. It fills the
 * same fields and hands description and portlet-mode content to spawned child objects.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType;
import com.elbedor.portalnode.portlet.jaxb.PortletModeType;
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
 * Each scalar property follows one pattern: isSet reports non-null and unset writes null. An empty
 * string therefore still counts as set.
 */
public class CustomPortletModeTypeImpl
    implements CustomPortletModeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created lazily by _getDescription. During unmarshalling it receives DescriptionTypeImpl
     * children. serializeBody casts every entry to JAXBObject, so anything a caller adds through
     * getDescription must be one.
     */
    protected ListImpl _Description;
    /**
     * Stores the whitespace-collapsed text of portal-managed. When it is null, serializeBody
     * leaves the element out entirely.
     */
    protected String _PortalManaged;
    protected PortletModeType _PortletMode;
    /**
     * Stores the whitespace-collapsed id attribute value. When it is null, serializeAttributes
     * writes no id attribute.
     */
    protected String _Id;
    public static final Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by all instances and built only on the first createRawValidator call. Later calls
     * reuse the same grammar.
     */
    private static Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType.class;
    }

    /**
     * Callers, the unmarshaller included, get the same live list on every call, so additions made
     * through getDescription change this object directly.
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
     * Asking for the list does not make it set. A list that was created but never changed reports
     * false, while any add or clear through the list reports true.
     */
    public boolean isSetDescription() {
        return (_Description == null)?false:_Description.isModified();
    }

    /**
     * Clears the list and also resets its modified flag, so isSetDescription returns false again.
     * Nothing happens if the list was never created.
     */
    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public String getPortalManaged() {
        return _PortalManaged;
    }

    public void setPortalManaged(String value) {
        _PortalManaged = value;
    }

    public boolean isSetPortalManaged() {
        return (_PortalManaged!= null);
    }

    public void unsetPortalManaged() {
        _PortalManaged = null;
    }

    public PortletModeType getPortletMode() {
        return _PortletMode;
    }

    public void setPortletMode(PortletModeType value) {
        _PortletMode = value;
    }

    public boolean isSetPortletMode() {
        return (_PortletMode!= null);
    }

    public void unsetPortletMode() {
        _PortletMode = null;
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
     * Creates the event handler that unmarshals into this object.
     * 
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CustomPortletModeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in schema order. For each child, the serializer protocol needs three
     * passes in sequence: namespace URIs, then endNamespaceDecls, then attributes, then
     * endAttributes, then the body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_Description == null)? 0 :_Description.size());
        while (idx1 != len1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // idx_6 and idx_7 are copies, so the URI and attribute passes read the same entry
            // without moving the loop. Only the body call advances idx1. With two descriptions,
            // entries 0 and 1 are each written once.
            int idx_6 = idx1;
            context.childAsURIs(((JAXBObject) _Description.get(idx_6++)), "Description");
            context.endNamespaceDecls();
            int idx_7 = idx1;
            context.childAsAttributes(((JAXBObject) _Description.get(idx_7++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(idx1++)), "Description");
            context.endElement();
        }
        // Unlike the other two child elements, portlet-mode is written with no null check.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-mode");
        context.childAsURIs(((JAXBObject) _PortletMode), "PortletMode");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _PortletMode), "PortletMode");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _PortletMode), "PortletMode");
        context.endElement();
        if (_PortalManaged!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portal-managed");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The cast only restates the field's type. The text goes out as stored, with no
                // further conversion.
                context.text(((String) _PortalManaged), "PortalManaged");
            } catch (Exception e) {
                // A failure while printing the value is passed to Util together with this object,
                // rather than escaping as a raw exception.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Only the id attribute belongs on this element. The description entries add no attributes
     * here; their own attributes are written inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Description == null)? 0 :_Description.size());
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    /**
     * Declares no namespace URIs of its own; child elements handle their URIs inside
     * serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Description == null)? 0 :_Description.size());
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType.class);
    }

    /**
     * Each call returns a new declaration, but every one wraps the single cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals the custom-portlet-mode content:
     * the id attribute, description elements, portlet-mode and portal-managed.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume the machine at a chosen state instead of wherever the base class
         * starts it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the base class and spawned children the object being filled, which is this outer
         * instance.
         */
        public Object owner() {
            return CustomPortletModeTypeImpl.this;
        }

        /**
         * The loop lets a state that only advances, by setting state and calling continue, pass
         * the same event to the next state. A case either returns once it has handled the event or
         * breaks to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            while (true) {
                switch (state) {
                    // In state 0 the id attribute is read straight from the current attribute set
                    // before any element is accepted. This happens whether or not the id exists,
                    // and either way the machine moves to state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String visitor = context.eatAttribute(attIdx);
                            eatText1(visitor);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    // State 4 means "inside a description element". If it carries xml:lang,
                    // consuming that attribute runs enterAttribute, which spawns the
                    // DescriptionTypeImpl child. The event is then forwarded to that child, now
                    // the current handler.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = context.getCurrentHandler();
                            h.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } else {
                            break;
                        }
                    case  3 :
                        // Names are compared by reference. This requires the context to deliver
                        // the same String instances as these literals, so an equal but separate
                        // string would not match.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        } else {
                            // With no description, the same element is retried in state 6, which
                            // also accepts portlet-mode.
                            state = 6;
                            continue;
                        }
                    case  6 :
                        // State 6 follows each finished description. Another description loops
                        // back to state 4, while portlet-mode moves on to state 7. Any other
                        // element goes to the base class, because portlet-mode is required.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        } else {
                            if (("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                        }
                        break;
                    // portal-managed is optional. Any other element sends the machine to state 12,
                    // so the event is handed back to the parent.
                    case  9 :
                        if (("portal-managed" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  12 :
                        // State 12 is terminal for this object. The event is replayed to the
                        // parent handler, which owns whatever comes after this element.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses runs of whitespace in the id and trims it, for example "  a   b " becomes "a
         * b". Conversion failures go to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(((String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags advance the machine the same way: each closing tag that is expected pops
         * the attributes pushed when the element was entered.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String visitor = context.eatAttribute(attIdx);
                            eatText1(visitor);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  5 :
                        // State 5 is reached when the description child returns control. The
                        // closing description tag returns to state 6, where another description or
                        // portlet-mode may follow.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = context.getCurrentHandler();
                            h.leaveElement(___uri, ___local, ___qname);
                            return ;
                        } else {
                            break;
                        }
                    case  11 :
                        if (("portal-managed" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  8 :
                        // After the portlet-mode child finishes, its closing tag moves to state 9,
                        // where portal-managed is optional.
                        if (("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        // A closing tag in state 9 means there is no portal-managed element, so
                        // the machine falls through to state 12 and hands the end tag to the
                        // parent.
                        state = 12;
                        continue;
                    case  3 :
                        // Closing with no description skips to state 6. That state has no
                        // leaveElement case, so the event reaches the base class because
                        // portlet-mode is missing.
                        state = 6;
                        continue;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Reports each attribute as it is entered. Only id at the start and xml:lang on a
         * description are accepted here.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Entering id moves to state 1, where handleText stores its value, and
                        // then to state 2, where leaveAttribute closes it.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3 :
                        state = 6;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // The spawned description child starts from this attribute event. When
                            // it finishes, control comes back in state 5, and the child is added
                            // to the list at once.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only the id and xml:lang attributes are handled. Any other attribute end in an unhandled
         * state goes to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String visitor = context.eatAttribute(attIdx);
                            eatText1(visitor);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = context.getCurrentHandler();
                            h.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } else {
                            break;
                        }
                    case  2 :
                        // Closing the id attribute completes the sequence begun in state 1, and
                        // description elements are then awaited in state 3.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state. Text in a state with no case, such as whitespace between
         * elements, is dropped by the default branch.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                UnmarshallingEventHandler h;
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String visitor = context.eatAttribute(attIdx);
                                eatText1(visitor);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  10 :
                            // Text inside portal-managed is collapsed and stored. The machine then
                            // waits in state 11 for the closing tag.
                            eatText2(value);
                            state = 11;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                h = context.getCurrentHandler();
                                h.text(value);
                                return ;
                            } else {
                                // A description without xml:lang is spawned from its text instead,
                                // with the same return state 5 as the attribute path.
                                _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 5, value)));
                                return ;
                            }
                        case  7 :
                            // portlet-mode content comes only from text. The child takes over, and
                            // control returns in state 8 when the child finishes.
                            _PortletMode = ((PortletModeTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.PortletModeTypeImpl.class), 8, value));
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  1 :
                            // This is the value of an id attribute reported through
                            // enterAttribute, as opposed to the direct read in state 0.
                            eatText1(value);
                            state = 2;
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while dispatching text, such as a failed cast of a spawned
                // child, are reported through handleUnexpectedTextException with the offending
                // text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace in the portal-managed value the same way eatText1 does for id, and
         * routes conversion failures to the same handler.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _PortalManaged = WhiteSpaceProcessor.collapse(((String) value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
