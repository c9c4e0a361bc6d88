/*
 * Binds a portlet-info XML element to a Java object holding an id attribute and optional title,
 * short-title and keywords child objects. Setters and getters fill the four fields;
 * serializeAttributes and serializeBody write them back out; the inner Unmarshaller, created
 * through createUnmarshaller, fills them from parse events. The unmarshaller is a state machine
 * shared by its five event methods through the inherited state field. It expects id first, then
 * title, short-title and keywords in that order, each optional, and the serializer writes the
 * children in that same order. Several static Class fields are loaded lazily on first use and then
 * reused.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

public class PortletInfoTypeImpl implements com.elbedor.portalnode.portlet.jaxb.PortletInfoType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Each child field is null when the element is absent: the matching isSet method tests for
     * null, unset clears it, and serializeBody skips it.
     */
    protected com.elbedor.portalnode.portlet.jaxb.KeywordsType _Keywords;
    protected com.elbedor.portalnode.portlet.jaxb.TitleType _Title;
    protected String _Id;
    protected com.elbedor.portalnode.portlet.jaxb.ShortTitleType _ShortTitle;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    /**
     * Lazy cache for the public interface class, filled by either PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface, whichever runs first.
     */
    static java.lang.Class portletInfoTypeClass;
    /**
     * Lazy caches for the child classes that handleText instantiates when title, short-title or
     * keywords text arrives.
     */
    static java.lang.Class titleTypeImplClass;
    static java.lang.Class shortTitleTypeImplClass;
    static java.lang.Class keywordsTypeImplClass;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        // Loads the interface by name once and keeps it in portletInfoTypeClass; a missing class
        // surfaces as NoClassDefFoundError from loadClass.
        return ((portletInfoTypeClass == null)?(portletInfoTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PortletInfoType")):portletInfoTypeClass);
    }

    public com.elbedor.portalnode.portlet.jaxb.KeywordsType getKeywords() {
        return _Keywords;
    }

    public void setKeywords(com.elbedor.portalnode.portlet.jaxb.KeywordsType value) {
        _Keywords = value;
    }

    public boolean isSetKeywords() {
        return (_Keywords!= null);
    }

    public void unsetKeywords() {
        _Keywords = null;
    }

    public com.elbedor.portalnode.portlet.jaxb.TitleType getTitle() {
        return _Title;
    }

    public void setTitle(com.elbedor.portalnode.portlet.jaxb.TitleType value) {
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

    public com.elbedor.portalnode.portlet.jaxb.ShortTitleType getShortTitle() {
        return _ShortTitle;
    }

    public void setShortTitle(com.elbedor.portalnode.portlet.jaxb.ShortTitleType value) {
        _ShortTitle = value;
    }

    public boolean isSetShortTitle() {
        return (_ShortTitle!= null);
    }

    public void unsetShortTitle() {
        _ShortTitle = null;
    }

    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new PortletInfoTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Children are written in the same order the Unmarshaller accepts them, so serialized
        // output can be read back. For each one, the serializer gets namespace URIs, then
        // attributes, then body content, with the end markers between the stages.
        if (_Title!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "title");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Title), "Title");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Title), "Title");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Title), "Title");
            context.endElement();
        }
        if (_ShortTitle!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "short-title");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ShortTitle), "ShortTitle");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ShortTitle), "ShortTitle");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ShortTitle), "ShortTitle");
            context.endElement();
        }
        if (_Keywords!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "keywords");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Keywords), "Keywords");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Keywords), "Keywords");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Keywords), "Keywords");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The id goes out as an unqualified attribute. A conversion failure is passed to the
        // shared Util handler instead of being thrown directly.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, sharing its cache field.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((portletInfoTypeClass == null)?(portletInfoTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PortletInfoType")):portletInfoTypeClass);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once; every later call wraps the cached grammar in a fresh
        // declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so the lazy loaders can be
     * used inline in expressions.
     */
    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 start, 1 inside id attribute, 2 after id text, 3 expecting title, 4 and 5 inside
     * title, 6 expecting short-title, 7 and 8 inside it, 9 expecting keywords, 10 and 11 inside
     * it, 12 done. States 0, 3, 6 and 9 act as optional slots. When the incoming event does not
     * match, they step forward to the next slot and loop, so a missing element is simply skipped.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a handler resume in a given state instead of 0. The state is assigned after the
         * main constructor runs, so it overrides whatever the base class set.
         */
        protected Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Every value the handler parses is stored in the enclosing object's fields, which is why
         * this returns the outer instance.
         */
        public java.lang.Object owner() {
            return PortletInfoTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        // An id already pushed into the context's attribute stack is consumed
                        // here, before any child element is handled. Example: id=" a  b " is
                        // collapsed to "a b", and the handler moves to state 3.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // The names are compared with ==, so a match depends on the parser passing
                        // the same interned String instances as these literals. On a match, the
                        // element's attributes are pushed for its child handler and the method
                        // returns to wait for content in state 4.
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // No slot matched, so the element belongs to the parent. Control goes back
                        // to the parent handler with the same event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Only states with no case here reach the base class, which handles the unexpected
                // element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        /**
         * Applies XML whitespace collapsing to the id, trimming the ends and shrinking inner runs
         * to one space. Parse failures go to handleParseConversionException rather than
         * propagating.
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // On an end tag, the optional slots 3, 6 and 9 just advance. This lets, for
                    // example, a closing portlet-info tag with no children fall through states 0,
                    // 3, 6 and 9 to 12, and then to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        // States 5, 8 and 11 are reached after a child has consumed its text. The
                        // matching end tag pops the attributes pushed on entry and moves to the
                        // next slot. Any other end tag breaks out to the base class.
                        if (("title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue;
                    case  8 :
                        if (("short-title" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  11 :
                        if (("keywords" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        // Only an unqualified id attribute is claimed; state 1 then waits for its
                        // value in handleText. Any other attribute walks the slots to 12 and is
                        // handed to the parent.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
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
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        // Closing the id attribute after its text (state 2) moves the handler to
                        // the title slot without re-checking the attribute stack.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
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
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // RuntimeExceptions from any state, including those thrown by child creation, are
            // reported through handleUnexpectedTextException with the offending text.
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // Text of an id attribute announced through enterAttribute goes
                            // through the same whitespace collapsing as an id taken from the
                            // attribute stack.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            // The title text is handed to a newly created TitleTypeImpl. The 5
                            // matches the leaveElement case that waits for the closing title tag.
                            // The short-title and keywords branches below follow the same pattern
                            // with states 8 and 11.
                            _Title = ((TitleTypeImpl)(spawnChildFromText(((titleTypeImplClass == null)?(titleTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.TitleTypeImpl")):titleTypeImplClass), 5, value)));
                            return ;
                        case  6 :
                            state = 9;
                            continue;
                        case  7 :
                            _ShortTitle = ((ShortTitleTypeImpl)(spawnChildFromText(((shortTitleTypeImplClass == null)?(shortTitleTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ShortTitleTypeImpl")):shortTitleTypeImplClass), 8, value)));
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  10 :
                            _Keywords = ((KeywordsTypeImpl)(spawnChildFromText(((keywordsTypeImplClass == null)?(keywordsTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.KeywordsTypeImpl")):keywordsTypeImplClass), 11, value)));
                            return ;
                        case  12 :
                            // Text after the last slot belongs to the parent element.
                            revertToParentFromText(value);
                            return ;
                        // States 2, 5, 8 and 11 have no text case, so text arriving there is
                        // dropped without error.
                        default:
                            return ;
                    }
                } while (true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
