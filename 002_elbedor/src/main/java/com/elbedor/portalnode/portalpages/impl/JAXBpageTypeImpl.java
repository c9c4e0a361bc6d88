/*
 * Holds one page: an id attribute, an optional rule text, and optional positions and properties
 * children. It also turns that data to XML and back. serializeBody and serializeAttributes write
 * the fields out through an XMLSerializer. The nested Unmarshaller is a state machine driven by
 * element, attribute and text events, and it writes directly into the enclosing instance's fields.
 * It hands the positions and properties subtrees to child handlers of their own impl classes.
 * createRawValidator builds a grammar once, keeps it in a static field, and wraps it for
 * validation.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBpageType;
import com.elbedor.portalnode.portalpages.JAXBpositionsType;
import com.elbedor.portalnode.portalpages.JAXBpropertiesType;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The bean and its Unmarshaller share the four protected fields. A null field means the property
 * is unset, both for the isSet methods and for serialization.
 */
public class JAXBpageTypeImpl implements JAXBpageType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected JAXBpositionsType _Positions;
    protected String _Rule;
    protected String _Id;
    protected JAXBpropertiesType _Properties;
    public final static Class version = JAXBVersion.class;
 
    /**
     * Shared by every instance: it is built on the first createRawValidator call and reused after
     * that.
     */
    private static Grammar schemaFragment;
 
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpageType.class;
    }
 
    /**
     * Gets the value of the positions property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBpositionsType }
     *     
     */
    public JAXBpositionsType getPositions() {
        return _Positions;
    }
 
    /**
     * Sets the value of the positions property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBpositionsType }
     *     
     */
    public void setPositions(JAXBpositionsType value) {
        _Positions = value;
    }
 
    /**
     * Reports set only for a non-null value. Clearing with unsetPositions makes serializeBody skip
     * the positions element.
     */
    public boolean isSetPositions() {
        return (_Positions!= null);
    }
 
    public void unsetPositions() {
        _Positions = null;
    }
 
    /**
     * Gets the value of the rule property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRule() {
        return _Rule;
    }
 
    /**
     * Sets the value of the rule property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRule(String value) {
        _Rule = value;
    }
 
    public boolean isSetRule() {
        return (_Rule!= null);
    }
 
    public void unsetRule() {
        _Rule = null;
    }
 
    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getId() {
        return _Id;
    }
 
    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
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
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBpropertiesType }
     *     
     */
    public JAXBpropertiesType getProperties() {
        return _Properties;
    }
 
    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBpropertiesType }
     *     
     */
    public void setProperties(JAXBpropertiesType value) {
        _Properties = value;
    }
 
    public boolean isSetProperties() {
        return (_Properties!= null);
    }
 
    public void unsetProperties() {
        _Properties = null;
    }
 
    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalling overwrites this
     * object's fields rather than building a new page.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.Unmarshaller(context);
    }
 
    /**
     * Writes the children in a fixed order: rule, then positions, then properties. Any null field
     * produces no element at all.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Rule!= null) {
            // The rule element carries no namespaces or attributes, so both phases are closed at
            // once before its text is written.
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rule, "Rule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Positions!= null) {
            context.startElement("", "positions");
            // The child is written in the serializer's phase order: its namespace URIs, then its
            // attributes, then its body. Each phase is closed by endNamespaceDecls or
            // endAttributes before the next begins.
            context.childAsURIs(((JAXBObject) _Positions), "Positions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Positions), "Positions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Positions), "Positions");
            context.endElement();
        }
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }
 
    /**
     * Unlike the child elements, the id attribute is written with no null check on _Id.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }
 
    /**
     * Left empty because the page itself adds no namespace URIs; the children declare theirs
     * inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }
 
    public Class getPrimaryInterface() {
        return (JAXBpageType.class);
    }
 
    /**
     * Lazily initialises the static grammar on first use. Every later call only wraps the cached
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
 
    /**
     * States: 0 waits for id; 1 and 2 are inside the id attribute; 3 is the content of the page; 4
     * and 5 are inside rule; 6 and 7 cover properties; 8 and 9 cover positions. Events that match
     * no case go to the superclass handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
 
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }
 
        /**
         * Lets a caller begin partway through the state machine; the state set by the public
         * constructor is overwritten afterwards.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
 
        /**
         * Returns the enclosing page, the object whose fields these events fill.
         */
        public Object owner() {
            return JAXBpageTypeImpl.this;
        }
 
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                // The loop exists so that state 0 can take the id attribute from the context, move
                // to state 3, and re-dispatch the same event with continue.
                switch (state) {
                    case  0 :
                        // If id was not delivered as a separate attribute event, it is looked up
                        // among the current element's attributes and consumed. The value is stored
                        // through eatText1, just as if the attribute events had occurred.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        // Names are compared with ==, which matches only when the incoming strings
                        // are the same instances as these literals.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        if (("positions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Any other element in state 3 is not part of this page, so control
                        // returns to the parent handler with the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  6 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // Both branches spawn the same child. The created
                            // JAXBpropertiesTypeImpl is stored in _Properties, and this handler
                            // resumes in state 7 once the child finishes.
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((JAXBpropertiesTypeImpl.class),  7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((JAXBpropertiesTypeImpl.class),  7, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  8 :
                        if (("position" == ___local)&&("" == ___uri)) {
                            _Positions = ((JAXBpositionsTypeImpl) spawnChildFromEnterElement((JAXBpositionsTypeImpl.class),  9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Positions = ((JAXBpositionsTypeImpl) spawnChildFromEnterElement((JAXBpositionsTypeImpl.class),  9, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached only through break, when the current state does not accept the element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
 
        /**
         * Collapses whitespace before storing the id, for example "  home   page " becomes "home
         * page". A conversion failure goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
 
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
                        break;
                    case  3 :
                        // Leaving an element while in state 3 means the page element itself has
                        // ended, so control passes back to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        // Closing rule pops the attributes pushed at its start and returns to the
                        // page content state.
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        // An end tag that arrives while still in state 6 is still given to a new
                        // properties child, which returns to state 7.
                        _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveElement((JAXBpropertiesTypeImpl.class),  7, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        // Only the matching end tag leaves state 7; any other end tag falls to the
                        // superclass.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  8 :
                        _Positions = ((JAXBpositionsTypeImpl) spawnChildFromLeaveElement((JAXBpositionsTypeImpl.class),  9, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        if (("positions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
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
            switch (state) {
                case  0 :
                    // Starting the id attribute moves to state 1, where the next text event is its
                    // value.
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    // An attribute event in the content state is handed back to the parent
                    // handler.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterAttribute((JAXBpropertiesTypeImpl.class),  7, ___uri, ___local, ___qname));
                    return ;
                case  8 :
                    _Positions = ((JAXBpositionsTypeImpl) spawnChildFromEnterAttribute((JAXBpositionsTypeImpl.class),  9, ___uri, ___local, ___qname));
                    return ;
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
                        break;
                    case  2 :
                        // The end of id moves to state 3, so child elements may follow.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveAttribute((JAXBpropertiesTypeImpl.class),  7, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        _Positions = ((JAXBpositionsTypeImpl) spawnChildFromLeaveAttribute((JAXBpositionsTypeImpl.class),  9, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
 
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    // With no id among the attributes, text in state 0 is dropped. If id is found,
                    // it is consumed and control falls through so the text is handled as in state
                    // 3.
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            // fall through
                        } else {
                            return;
                        }
                    case 3:
                        // Text in the page's content state is passed back to the parent handler.
                        revertToParentFromText(value);
                        return ;
                    case 1:
                        // State 1 text is the id value: it is collapsed and stored, then state 2
                        // waits for the attribute to end.
                        eatText1(value);
                        state = 2;
                        return ;
                    case 4:
                        // State 4 text is the rule body: it is stored and state 5 waits for the
                        // end tag.
                        eatText2(value);
                        state = 5;
                        return ;
                    case 6:
                        _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromText((JAXBpropertiesTypeImpl.class),  7, value));
                        return ;
                    case 8:
                        _Positions = ((JAXBpositionsTypeImpl) spawnChildFromText((JAXBpositionsTypeImpl.class),  9, value));
                        return ;
                    // Text in any other state, such as state 2 or 5, is ignored.
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
 
        /**
         * Stores the rule text exactly as received, with no whitespace collapsing, unlike the id.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Rule = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
 
    }
 
}
