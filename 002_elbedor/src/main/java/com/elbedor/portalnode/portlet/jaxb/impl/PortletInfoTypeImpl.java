/*
 * Holds a portlet info element's optional id attribute and its title, short-title and keywords
 * children, reading them from SAX-style events and writing them back through an XMLSerializer. The
 * fields are filled either by the setters or by the inner Unmarshaller, which writes straight into
 * the enclosing instance. That Unmarshaller is a numbered state machine that moves from the id
 * attribute through the three children in a fixed order. Serialization keeps the same order:
 * serializeAttributes emits id, and serializeBody emits title, short-title and keywords, skipping
 * each one that is null. createRawValidator lazily fills one static grammar that all instances
 * share.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.KeywordsType;
import com.elbedor.portalnode.portlet.jaxb.PortletInfoType;
import com.elbedor.portalnode.portlet.jaxb.ShortTitleType;
import com.elbedor.portalnode.portlet.jaxb.TitleType;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PortletInfoTypeImpl implements PortletInfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * A null field means "absent": each isSet method tests only for null, each unset method only
     * assigns null, and both serializers skip null fields.
     */
    protected KeywordsType _Keywords;
    protected TitleType _Title;
    protected String _Id;
    protected ShortTitleType _ShortTitle;
    public final static Class version = (JAXBVersion.class);

    private static final Class PRIMARY_INTERFACE_CLASS() {
         return PortletInfoType.class;
    }

    public KeywordsType getKeywords() {
        return _Keywords;
    }

    public void setKeywords(KeywordsType value) {
        _Keywords = value;
    }

    public boolean isSetKeywords() {
        return (_Keywords!= null);
    }

    public void unsetKeywords() {
        _Keywords = null;
    }

    public TitleType getTitle() {
        return _Title;
    }

    public void setTitle(TitleType value) {
        _Title = value;
    }

    public boolean isSetTitle() {
        return (_Title!= null);
    }

    public void unsetTitle() {
        _Title = null;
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

    public ShortTitleType getShortTitle() {
        return _ShortTitle;
    }

    public void setShortTitle(ShortTitleType value) {
        _ShortTitle = value;
    }

    public boolean isSetShortTitle() {
        return (_ShortTitle!= null);
    }

    public void unsetShortTitle() {
        _ShortTitle = null;
    }

    /**
     * Returns a fresh state machine that starts in state 0 and writes into this instance, so
     * unmarshalling fills the object it was created from.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the children in title, short-title, keywords order, the same order the Unmarshaller
     * expects them in. For each child the calls follow the element's phases: start tag, the
     * child's namespace URIs, then its attributes, then its body, then the end tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Title!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "title");
            context.childAsURIs(((JAXBObject) _Title), "Title");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Title), "Title");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Title), "Title");
            context.endElement();
        }
        if (_ShortTitle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "short-title");
            context.childAsURIs(((JAXBObject) _ShortTitle), "ShortTitle");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ShortTitle), "ShortTitle");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ShortTitle), "ShortTitle");
            context.endElement();
        }
        if (_Keywords!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "keywords");
            context.childAsURIs(((JAXBObject) _Keywords), "Keywords");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Keywords), "Keywords");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Keywords), "Keywords");
            context.endElement();
        }
    }

    /**
     * Writes id as an unqualified attribute only when it is set.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                // A conversion failure is handed to Util, and endAttribute still runs afterwards,
                // so an attribute that was started is always closed.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Adds no namespace URIs of its own; the children's URIs are declared through childAsURIs in
     * serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return PortletInfoType.class;
    }

    /**
     * The grammar is built once and cached in the static schemaFragment field, while each call
     * returns a new REDocumentDeclaration around it. The null check is not synchronized, so
     * concurrent first calls may each deserialize the grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = (com.sun.msv.grammar.Grammar) SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals the id attribute followed by the
     * optional title, short-title and keywords child elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume the machine at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object under construction is the enclosing PortletInfoTypeImpl, not a new one.
         */
        public Object owner() {
            return PortletInfoTypeImpl.this;
        }

        /**
         * States 3, 6 and 9 each try one optional child and fall through to the next state when
         * the name does not match. For example, in state 3 a keywords start tag fails the title
         * and short-title tests, moves to 9, matches there and stops in state 10. State 12 means
         * all children are done, so the event is passed back to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // State 0 is handled first in every event method: it looks up and consumes
                        // the id attribute from the current attribute set, so id is read before
                        // any child element is considered.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // The child's attributes are pushed here; the matching leaveElement
                            // case (state 5, 8 or 11) pops them.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // A state with no case in this method (1, 2, 4, 5, 7, 8, 10, 11) is not valid for
                // a start tag, so the event goes to the superclass handler.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores id after XML Schema whitespace collapsing, so " a   b " becomes "a b". A
         * conversion failure is reported through handleParseConversionException instead of
         * propagating directly.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                PortletInfoTypeImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 3, 6 and 9 skip any child that never appeared. For an empty element with no id,
         * state 0 moves to 3, then 6, 9 and 12, which hands the closing tag back to the parent.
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
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        // State 5 is reached after the title child has been built; only the
                        // matching title end tag is accepted, and it moves the machine on to the
                        // short-title check.
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        // A mismatched end tag in states 5, 8 or 11 leaves the switch, and the
                        // event goes to the superclass handler.
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // An explicit id attribute event moves the machine to state 1, where
                        // handleText stores the value and moves to state 2. leaveAttribute then
                        // takes state 2 to 3.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        // Attribute events that arrive after all children are done belong to the
                        // parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Only the end of the id attribute is accepted in state 2; any other attribute
                    // end falls to the superclass handler.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 4, 7 and 10 is the content of a child element, so it builds the child
         * object and does not change this machine's state.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // State 1 means the id attribute was entered as its own event, so this
                            // text is its value.
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            // The 5 passed here matches the state whose leaveElement case consumes
                            // the closing title tag; 8 and 11 play the same role for short-title
                            // and keywords below.
                            PortletInfoTypeImpl.this._Title = ((TitleTypeImpl) spawnChildFromText(TitleTypeImpl.class, 5, value));
                            return;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            PortletInfoTypeImpl.this._ShortTitle = ((ShortTitleTypeImpl) spawnChildFromText(ShortTitleTypeImpl.class, 8, value));
                            return;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            PortletInfoTypeImpl.this._Keywords = ((KeywordsTypeImpl) spawnChildFromText(KeywordsTypeImpl.class, 11, value));
                            return;
                        case  12 :
                            // Text after the last child belongs to the parent handler.
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text, for example from building a child, are
                // reported through handleUnexpectedTextException and not thrown to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * This single grammar is shared by all instances and filled on the first createRawValidator
     * call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

}
