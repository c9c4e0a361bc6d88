/*
 * Holds six optional string fields for a search entry (match, sortby, sortorder, attribute,
 * source, limit) and moves them to and from XML in one namespace. Each field has get, set, isSet
 * and unset methods, and null means unset. serializeBody writes one child element per field in a
 * fixed order. The inner Unmarshaller is a state machine that reads the same children in any
 * order, stores each child's text in the matching field of the enclosing instance, and returns to
 * state 0 after every closing tag. createRawValidator supplies a validation grammar that is built
 * once and cached in a static field.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpsearchType;

public class JAXBpsearchTypeImpl implements JAXBpsearchType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject {

    /**
     * Each field stays null until a setter or the Unmarshaller fills it, and the isSet methods
     * test exactly that null. No field has a default value.
     */
    protected String _Sortorder;
    protected String _Attribute;
    protected String _Match;
    protected String _Limit;
    protected String _Source;
    protected String _Sortby;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

    /**
     * Shared by every instance. It is filled on the first createRawValidator call and reused after
     * that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same class as getPrimaryInterface, but is static, so it needs no instance.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpsearchType.class;
    }

    @Override
    public String getSortorder() {
        return _Sortorder;
    }

    @Override
    public void setSortorder(String value) {
        _Sortorder = value;
    }

    @Override
    public boolean isSetSortorder() {
        // Set means non-null, so an empty string still counts as set.
        return(_Sortorder!= null);
    }

    @Override
    public void unsetSortorder() {
        // After this, getSortorder returns null and isSetSortorder returns false until a new value
        // is stored.
        _Sortorder = null;
    }

    @Override
    public String getAttribute() {
        return _Attribute;
    }

    @Override
    public void setAttribute(String value) {
        _Attribute = value;
    }

    @Override
    public boolean isSetAttribute() {
        // The same non-null rule as the other isSet methods, so an empty attribute value counts as
        // set.
        return(_Attribute!= null);
    }

    @Override
    public void unsetAttribute() {
        _Attribute = null;
    }

    @Override
    public String getMatch() {
        return _Match;
    }

    @Override
    public void setMatch(String value) {
        _Match = value;
    }

    @Override
    public boolean isSetMatch() {
        return(_Match!= null);
    }

    @Override
    public void unsetMatch() {
        _Match = null;
    }

    @Override
    public String getLimit() {
        return _Limit;
    }

    @Override
    public void setLimit(String value) {
        // Limit is kept as text; nothing in this class checks that it holds a number.
        _Limit = value;
    }

    @Override
    public boolean isSetLimit() {
        return(_Limit!= null);
    }

    @Override
    public void unsetLimit() {
        _Limit = null;
    }

    @Override
    public String getSource() {
        return _Source;
    }

    @Override
    public void setSource(String value) {
        _Source = value;
    }

    @Override
    public boolean isSetSource() {
        return(_Source!= null);
    }

    @Override
    public void unsetSource() {
        _Source = null;
    }

    @Override
    public String getSortby() {
        return _Sortby;
    }

    @Override
    public void setSortby(String value) {
        _Sortby = value;
    }

    @Override
    public boolean isSetSortby() {
        return(_Sortby!= null);
    }

    @Override
    public void unsetSortby() {
        _Sortby = null;
    }

    @Override
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        // Each call builds a new handler bound to this instance, so the text it parses is written
        // straight into this object's fields.
        return new JAXBpsearchTypeImpl.Unmarshaller(context);
    }

    @Override
    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Elements are written in this fixed order: match, sortby, sortorder, attribute, source,
        // limit. All six are emitted on every call, whether or not their field is set.
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "match");
        // No namespace declarations or attributes are added, so these two calls close the start
        // tag at once.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The second argument names the field for the serializer. A failure while printing the
            // value goes to Util.handlePrintConversionException with this object and the context,
            // instead of escaping the try block.
            context.text(_Match, "Match");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        // Each child is closed before the next one opens, so the output is a flat sequence of six
        // siblings.
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "sortby");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Sortby, "Sortby");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "sortorder");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Sortorder, "Sortorder");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "attribute");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Attribute, "Attribute");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "source");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Source, "Source");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "limit");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Limit, "Limit");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    /**
     * This type writes no XML attributes, so there is nothing to emit here.
     */
    @Override
    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Left empty; serializeBody passes the namespace URI directly to each startElement call.
     */
    @Override
    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return JAXBpsearchType.class;
    }

    @Override
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only when the cached reference is still null, and later
        // calls reuse the stored result.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new declaration wraps the shared grammar on every call.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits between children. Odd states 1, 3, 5, 7, 9 and 11 mean attribute, sortby,
     * match, limit, sortorder or source has just opened and its text is awaited. The following
     * even state means the text is stored and the matching end tag is awaited, which leads back to
     * 0.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume partway through a parse: the public constructor runs first, then
         * the state field is overwritten with startState.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public java.lang.Object owner() {
            // The object being filled is the enclosing instance, not this handler.
            return JAXBpsearchTypeImpl.this;
        }

        @Override
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // action0: next state, action4 == -2: push attributes, action5 == 1: hand back to parent
            int action0 = 0;
            int action4 = 0;
            int action5 = 0;
            // Only state 0 accepts a child start tag. In any other state the base class gets the
            // event, and the state stays unchanged because action0 remains 0.
            switch (state) {
                case  0 :
                    // Children are matched by local name and namespace, in any order and any
                    // number of times; a repeated child overwrites the field when its text
                    // arrives. Example: a limit start tag in state 0 sets action0 to 7, so the
                    // next text goes to eatText2.
                    if (("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 7;
                        action4 = -2;
                        break ;
                    }
                    if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 11;
                        action4 = -2;
                        break ;
                    }
                    if (("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 1;
                        action4 = -2;
                        break ;
                    }
                    if (("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 9;
                        action4 = -2;
                        break ;
                    }
                    if (("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 3;
                        action4 = -2;
                        break ;
                    }
                    if (("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action0 = 5;
                        action4 = -2;
                        break ;
                    }
                    // An unrecognized child means this element's content is over, so control
                    // returns to the parent handler along with the same start event.
                    action5 = 1;
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
            if (action4 == -2) {
                // The child's attributes are pushed here and popped in leaveElement when its end
                // tag matches, so the two calls must stay paired.
                context.pushAttributes(__atts, true);
            }
            if (action5 == 1) {
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }
            // After delegating or handing back to the parent, the state field is left as it was.
            if (action0 == 0) {
                return ;
            }
            state = action0;
            return ;
        }

        @Override
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action1 = 0;
            switch (state) {
                // An end tag in state 0 closes this element itself, so the parent takes over.
                case  0 :
                    action1 = -1;
                    break;
                case  2 :
                    // State 2 is reached only after the attribute text is stored. The end tag must
                    // match it, otherwise the base class handles the mismatch.
                    if (("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                case  4 :
                    if (("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                case  6 :
                    if (("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                case  8 :
                    if (("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                case  10 :
                    if (("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                case  12 :
                    if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action1 = 1;
                        break ;
                    }
                    action1 = -2;
                    break;
                // Odd states land here too, which covers an end tag that arrives before any text
                // for the child.
                default:
                    action1 = -2;
                    break;
            }
            if (action1 != -2) {
                if (action1 == -1) {
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                }
                // Pops what enterElement pushed, then returns to state 0, ready for the next
                // child. Trace: limit opens (state 7), its text is stored (state 8), and its end
                // tag arrives here.
                context.popAttributes();
                state = 0;
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = 0;
            switch (state) {
                // This type has no attributes, so an attribute event in state 0 belongs to the
                // parent. In any other state the base class deals with it.
                case  0 :
                    action0 = -1;
                    break;
                default:
                    action0 = -2;
                    break;
            }
            if (action0 == -1) {
                this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int action0 = 0;
            switch (state) {
                // Mirrors enterAttribute: in state 0 the parent handles the event, and otherwise
                // the base class does.
                case  0 :
                    action0 = -1;
                    break;
                default:
                    action0 = -2;
                    break;
            }
            if (action0 == -1) {
                this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        @Override
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int action0 = 0;
            int action1 = 0;
            try {
                switch (state) {
                    // Text in state 0 lies outside any child, so it is handed to the parent.
                    case  0 :
                        action0 = -1;
                        action1 = 0;
                        break;
                    // State 1 means attribute has opened. Its text is stored, and the machine
                    // moves to 2 to await the end tag.
                    case  1 :
                        eatText1(value);
                        action0 = 2;
                        action1 = 1;
                        break;
                    case  3 :
                        eatText6(value);
                        action0 = 4;
                        action1 = 1;
                        break;
                    case  5 :
                        eatText3(value);
                        action0 = 6;
                        action1 = 1;
                        break;
                    case  7 :
                        eatText2(value);
                        action0 = 8;
                        action1 = 1;
                        break;
                    case  9 :
                        eatText4(value);
                        action0 = 10;
                        action1 = 1;
                        break;
                    case  11 :
                        eatText5(value);
                        action0 = 12;
                        action1 = 1;
                        break;
                    // In even states the value is already stored, so any further text is dropped
                    // without a state change.
                    default:
                        action1 = 0;
                        break;
                }
                if (action0 == -1) {
                    this.revertToParentFromText(value);
                    return ;
                }
                if (action1 == 0) {
                    return ;
                }
                state = action0;
                return ;
            } catch (java.lang.RuntimeException e) {
                this.handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the attribute text as given, with no trimming or parsing. It is reached from
         * state 1.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Attribute = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Fills limit from state 7. The numeric suffixes of the eatText methods do not follow
         * state order, so check the handleText switch before changing any of them.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Limit = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Fills match from state 5, storing the text unchanged.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Match = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Fills sortorder from state 9, storing the text unchanged.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Sortorder = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Fills source from state 11, storing the text unchanged.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Source = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Fills sortby from state 3, storing the text unchanged.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpsearchTypeImpl.this._Sortby = value;
            } catch (java.lang.Exception e) {
                this.handleParseConversionException(e);
            }
        }

    }

}
