/*
 * Holds six string values for a search description and maps them to and from six child elements in
 * the portletentities namespace. serializeBody writes those elements in a fixed order. The inner
 * Unmarshaller is a state machine driven by SAX-style enter, text and leave callbacks, and it
 * stores each element's text into the matching field of the enclosing object. Every field treats
 * null as not set, so the isSet and unset methods are only null checks and null writes.
 * createRawValidator builds validators from a schema grammar cached in a static field that all
 * instances share.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpsearchType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

/**
 * Implements the generated interface plus the runtime contracts for unmarshalling, serializing and
 * validating, so one object both carries the data and hands out its own unmarshaller and
 * validator.
 */
public class JAXBpsearchTypeImpl implements JAXBpsearchType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each of the six fields stays null until a setter or the unmarshaller stores text; no value
     * is converted, so a limit, for example, is kept as its raw string.
     */
    protected java.lang.String _Sortorder;
    protected java.lang.String _Attribute;
    protected java.lang.String _Match;
    protected java.lang.String _Limit;
    protected java.lang.String _Source;
    protected java.lang.String _Sortby;
    /**
     * Public constant pointing at the JAXBVersion class; nothing in this class reads it.
     */
    public final static java.lang.Class version = JAXBVersion.class;
    /**
     * Filled lazily by createRawValidator and then kept for the life of the class, so the
     * validator of every instance uses the same grammar object.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpsearchType.class;
    }

    public java.lang.String getSortorder() {
        return _Sortorder;
    }

    public void setSortorder(java.lang.String value) {
        _Sortorder = value;
    }

    /**
     * Only null counts as unset, so setSortorder(null) and unsetSortorder() leave the object in
     * the same state, while an empty string counts as set.
     */
    public boolean isSetSortorder() {
        return (_Sortorder!= null);
    }

    public void unsetSortorder() {
        _Sortorder = null;
    }

    public java.lang.String getAttribute() {
        return _Attribute;
    }

    public void setAttribute(java.lang.String value) {
        _Attribute = value;
    }

    public boolean isSetAttribute() {
        return (_Attribute!= null);
    }

    public void unsetAttribute() {
        _Attribute = null;
    }

    public java.lang.String getMatch() {
        return _Match;
    }

    public void setMatch(java.lang.String value) {
        _Match = value;
    }

    public boolean isSetMatch() {
        return (_Match!= null);
    }

    public void unsetMatch() {
        _Match = null;
    }

    public java.lang.String getLimit() {
        return _Limit;
    }

    public void setLimit(java.lang.String value) {
        _Limit = value;
    }

    public boolean isSetLimit() {
        return (_Limit!= null);
    }

    public void unsetLimit() {
        _Limit = null;
    }

    public java.lang.String getSource() {
        return _Source;
    }

    public void setSource(java.lang.String value) {
        _Source = value;
    }

    public boolean isSetSource() {
        return (_Source!= null);
    }

    public void unsetSource() {
        _Source = null;
    }

    public java.lang.String getSortby() {
        return _Sortby;
    }

    public void setSortby(java.lang.String value) {
        _Sortby = value;
    }

    public boolean isSetSortby() {
        return (_Sortby!= null);
    }

    public void unsetSortby() {
        _Sortby = null;
    }

    /**
     * Returns a fresh handler bound to this instance, so a parse driven through it fills this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBpsearchTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the six child elements in the order match, sortby, sortorder, attribute, source,
     * limit, each with no attributes and its field as text content; every element is opened
     * whether or not its field is set.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // endNamespaceDecls and endAttributes follow startElement directly because these elements
        // add no namespace declarations and no attributes before their text.
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "match");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting the value goes to Util.handlePrintConversionException, and
        // the element is still closed afterwards, so start and end calls stay balanced.
        try {
            context.text(_Match, "Match");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "sortby");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Sortby, "Sortby");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "sortorder");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Sortorder, "Sortorder");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "attribute");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Attribute, "Attribute");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "source");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Source, "Source");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "limit");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Limit, "Limit");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type emits no attributes and no namespace URIs of its own, so both methods do nothing
     * and all content goes through serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the generated interface rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return JAXBpsearchType.class;
    }

    /**
     * The first call deserializes the grammar into the static cache and later calls reuse it; each
     * call wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner class, so its eatText methods write straight into the fields of the enclosing
     * instance. State 0 means between child elements; the odd states 1 to 11 mean a child's start
     * tag was seen and text is expected, and the next even state means the text was stored and the
     * end tag is expected.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume at a given state; the assignment runs after the base constructor,
         * so it overrides whatever starting state that constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, which is the one the parsed values are written into.
         */
        public java.lang.Object owner() {
            return JAXBpsearchTypeImpl.this;
        }

        /**
         * Only state 0 accepts a new child, in any order and any number of times. The local name
         * and URI are compared with ==, so a match needs the very same String instances as these
         * literals, such as interned names. Any other element in state 0 is handed back to the
         * parent handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if ((("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        // The child's attributes are pushed here so that the matching
                        // popAttributes in leaveElement keeps the context's attribute stack
                        // balanced.
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return ;
                    }
                    if ((("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if ((("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    if ((("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 9;
                        return ;
                    }
                    if ((("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return ;
                    }
                    if ((("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // A start tag in any other state, such as an element nested inside limit, is
                // passed to the base class.
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        /**
         * Example: in state 6, after the text of limit has been stored, its end tag pops the
         * attributes and returns to 0, ready for the next child. An end tag that does not match
         * the current state breaks out to the base class.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  2 :
                    if ((("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  6 :
                    if ((("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  8 :
                    if ((("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  10 :
                    if ((("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  12 :
                    if ((("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                case  4 :
                    if ((("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    break;
                // In state 0 the end tag belongs to the parent element, so control reverts to the
                // parent handler.
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Reached on a mismatch, and also for a child with no text such as an empty limit
            // element, because states 1, 3, 5, 7, 9 and 11 have no case in this switch.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes seen in state 0 belong to the parent and are handed back to it; in all other
         * states the base class decides.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        /**
         * Each text-expecting state stores the text through its eatText method and moves to the
         * next even state; for example, state 5 stores into _Limit and becomes 6. Text in state 0
         * is passed back to the parent, and text in an even state matches no case and is dropped
         * here.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    // Case 1 ends with break rather than return, but nothing follows the switch,
                    // so the effect is the same as in the other cases.
                    case  1 :
                        eatText6(value);
                        state = 2;
                        break;
                    case  3 :
                        eatText3(value);
                        state = 4;
                        return ;
                    case  5 :
                        eatText4(value);
                        state = 6;
                        return ;
                    case  7 :
                        eatText2(value);
                        state = 8;
                        return ;
                    case  9 :
                        eatText5(value);
                        state = 10;
                        return ;
                    case  11 :
                        eatText1(value);
                        state = 12;
                        return ;
                    case  0 :
                        revertToParentFromText(value);
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The text is stored as it arrives, with no trimming or parsing, and any exception is
         * routed to handleParseConversionException. The numbers in the eatText names do not follow
         * field order: 1 is sortby, 2 source, 3 match, 4 limit, 5 sortorder, 6 attribute.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Sortby = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Source = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Match = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Limit = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Sortorder = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Attribute = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
