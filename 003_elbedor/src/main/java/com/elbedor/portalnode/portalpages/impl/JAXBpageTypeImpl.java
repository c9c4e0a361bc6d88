/*
 * Maps a page element to and from XML. The page has an id attribute and optional rule, positions
 * and properties child elements. Parsing runs through the inner Unmarshaller, a numbered-state
 * handler that fills this object's fields straight from SAX events and hands the positions and
 * properties subtrees to child handlers. Writing goes back through serializeBody and
 * serializeAttributes, with a null field meaning that part is left out. createRawValidator
 * supplies a grammar-backed validator that is built once and shared by all instances.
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

public class JAXBpageTypeImpl implements JAXBpageType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field is null when its part is absent; the isSet methods test for null and the unset
     * methods write null, so clearing a field also drops it from serializeBody output.
     */
    protected JAXBpositionsType _Positions;
    protected String _Rule;
    protected String _Id;
    protected JAXBpropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portalpages.JAXBpageType.class;
    }

    public JAXBpositionsType getPositions() {
        return _Positions;
    }

    public void setPositions(JAXBpositionsType value) {
        _Positions = value;
    }

    public boolean isSetPositions() {
        return (null!= _Positions);
    }

    public void unsetPositions() {
        _Positions = null;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (null!= _Rule);
    }

    public void unsetRule() {
        _Rule = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (null!= _Id);
    }

    public void unsetId() {
        _Id = null;
    }

    public JAXBpropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(JAXBpropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (null!= _Properties);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalling writes into this
     * object's fields rather than building a new page.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.Unmarshaller(context);
    }

    /**
     * Child elements are written in a fixed order (rule, then positions, then properties), and
     * each is skipped when its field is null.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            // If converting the rule text fails, the exception goes to
            // Util.handlePrintConversionException; if that returns normally, endElement still runs
            // and the rule element is closed.
            try {
                context.text(_Rule, "Rule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Positions!= null) {
            context.startElement("", "positions");
            // The nested object is written in the serializer's phase order: its namespace URIs,
            // then endNamespaceDecls, its attributes, endAttributes, and finally its body.
            context.childAsURIs(((JAXBObject) _Positions), "Positions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Positions), "Positions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Positions), "Positions");
            context.endElement();
        }
        if (_Properties!= null) {
            context.startElement("", "properties");
            // Same phase sequence as for positions, applied to the properties child.
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Unlike the child elements, the id attribute is written with no null check on _Id, and
     * conversion failures go through the same handler as for the rule text.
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

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.portalpages.JAXBpageType.class;
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment, so
     * later calls from any instance only wrap the cached grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the long inline expressions in the handler can call this without try blocks.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Filled on first use by the handler's inline null checks through loadClass, then reused for
     * every later child spawn.
     */
    static java.lang.Class positionsTypeImplClass;
    static java.lang.Class propertiesTypeImplClass;

    // State machine that builds this page from SAX events during unmarshalling.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler start at a given state instead of the one the public constructor leaves,
         * since the numbered states below decide which events are accepted.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing page, not the handler itself.
         */
        public Object owner() {
            return JAXBpageTypeImpl.this;
        }

        /**
         * States are 0 before id is read; 1 and 2 inside an id attribute; 3 between child
         * elements; 4 and 5 inside rule; 6 and 7 inside positions; 8 and 9 inside properties. From
         * 3 any of the three children may come next, in any order, and a repeat overwrites the
         * earlier value.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
// continue LOOP sends the same event through the switch again after a state change, so the element
// that revealed the id is then matched in state 3.
LOOP:
            do {
                switch (state) {
                    case  3 : {
                        // Names are compared with ==, so they match only when the caller passes
                        // the same String instances as these literals, such as interned names;
                        // equal but distinct strings fall through.
                        if ("properties" == ___local) {
                            if ("" == ___uri) {
                                // Attributes are pushed on entering the child so later lookups see
                                // them, and each matching leaveElement below pops them before
                                // returning to state 3.
                                context.pushAttributes(__atts, false);
                                state = 8;
                                return ;
                            }
                        }
                        if ("positions" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 6;
                                return ;
                            }
                        }
                        if ("rule" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                        }
                        // Any other element in state 3 means the page is finished, so the event is
                        // handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Inside positions every event starts a child handler for the positions type,
                    // which builds _Positions and resumes this handler in state 7 when it is done.
                    case  6 : {
                        if ("position" == ___local) {
                            if ("" == ___uri) {
                                _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // In state 0 the id is taken from the attributes already pushed on the
                    // context; eatAttribute consumes it so it is not seen again. Without an id the
                    // event falls to the superclass.
                    case  0 : {
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String value = context.eatAttribute(idx);
                            eatText1(value);
                            state = 3;
                            continue LOOP;
                        }
                        break;
                    }
                    case  8 : {
                        if ("property" == ___local) {
                            if ("" == ___uri) {
                                // Same pattern as positions: a child handler fills _Properties and
                                // control comes back in state 9.
                                _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                }
                // Events that match no case reach the superclass method, which deals with input
                // this state does not accept.
                break;
            } while(true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Leave events close the three children: state 5 ends rule, 7 ends positions and 9 ends
         * properties, each popping attributes and returning to state 3.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
LOOP:
            do {
                switch (state) {
                    case  9 : {
                        if ("properties" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    }
                    case  6 : {
                        // A leave event while still in state 6 means positions had no nested
                        // content yet; the child handler is started anyway so _Positions is still
                        // built, with return state 7.
                        _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  3 : {
                        // The page's own closing tag arrives in state 3 and is passed back to the
                        // parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    case  5 : {
                        if ("rule" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    }
                    // Same id lookup as in enterElement, needed because a leave event can be the
                    // first one this handler sees in state 0.
                    case  0 : {
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String value = context.eatAttribute(idx);
                            eatText1(value);
                            state = 3;
                            continue LOOP;
                        }
                        break;
                    }
                    case  7 : {
                        if ("positions" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    }
                    case  8 : {
                        _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, ___uri, ___local, ___qname));
                        return ;
                    }
                }
                break;
            } while(true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This switch has no re-dispatch loop; unmatched attribute events go straight to the
         * superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 : {
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                }
                case  0 : {
                    // An id attribute reported as a separate event in state 0 starts the attribute
                    // path: state 1 takes its text and state 2 waits for its end.
                    if ("id" == ___local) {
                        if ("" == ___uri) {
                            state = 1;
                            return ;
                        }
                    }
                    break;
                }
                case  6 : {
                    // Attribute events inside positions or properties belong to the nested type,
                    // so they start its child handler as well.
                    _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, ___uri, ___local, ___qname));
                    return ;
                }
                case  8 : {
                    _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, ___uri, ___local, ___qname));
                    return ;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closing the id attribute in state 2 moves on to state 3, where child elements are
         * expected.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
LOOP:
            do {
                switch (state) {
                    case  6 : {
                        _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  3 : {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    // The same id lookup again, so a leave attribute event in state 0 also picks
                    // up a pushed id.
                    case  0 : {
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String value = context.eatAttribute(idx);
                            eatText1(value);
                            state = 3;
                            continue LOOP;
                        }
                        break;
                    }
                    case  2 : {
                        if ("id" == ___local) {
                            if ("" == ___uri) {
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    }
                    case  8 : {
                        _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, ___uri, ___local, ___qname));
                        return ;
                    }
                }
                break;
            } while(true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text drives the value states: in 1 it becomes the id and in 4 it becomes the rule; in 6
         * or 8 it starts the nested child handler.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
LOOP:
                do {
                    switch (state) {
                        case  3 : {
                            revertToParentFromText(value);
                            return ;
                        }
                        case  1 : {
                            eatText1(value);
                            state = 2;
                            return ;
                        }
                        case  6 : {
                            _Positions = ((com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl) spawnChildFromText((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.positionsTypeImplClass, 7, value));
                            return ;
                        }
                        case  4 : {
                            eatText2(value);
                            state = 5;
                            return ;
                        }
                        // Named attributeValue so it does not hide the method parameter value,
                        // which is the text passed to the re-dispatch after continue LOOP.
                        case  0 : {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String attributeValue = context.eatAttribute(idx);
                                eatText1(attributeValue);
                                state = 3;
                                continue LOOP;
                            }
                            break;
                        }
                        case  8 : {
                            _Properties = ((com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl) spawnChildFromText((com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.loadClass("com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.impl.JAXBpageTypeImpl.propertiesTypeImplClass, 9, value));
                            return ;
                        }
                    }
                    break;
                } while(true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The id is whitespace-collapsed before storing: for example "  main\n  page " becomes
         * "main page", with runs of whitespace joined to one space and the ends trimmed.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Unlike the id, rule text is stored exactly as received, with no whitespace processing.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Rule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
