/*
 * Maps a link XML element and its nested sets and set elements to Java objects and back. LinkImpl
 * stores up to four values, SetsTypeImpl stores an ordered list of entries, and SetTypeImpl stores
 * one component attribute plus three text elements. In each class a null field, or a list that was
 * never created, means absent and is left out of output. Each class has an inner Unmarshaller: a
 * state machine fed parse events that fills its owning object's fields and spawns a child handler
 * when nested content begins. The serialize methods go the other way, writing namespaces, then
 * attributes, then body through an XMLSerializer, while static Class fields on LinkImpl cache
 * reflective lookups for all three classes.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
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
 * Outer object of the tree. Its Unmarshaller accepts the action, viewid, sets and linkrule
 * children in any order at state 0, but serializeBody always writes them as linkrule, viewid,
 * sets, action.
 */
public class LinkImpl implements Link, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text of the action child element, stored exactly as parsed; null means the element is absent
     * and serializeBody omits it.
     */
    protected String _Action;
    /**
     * Text of viewid, with its whitespace collapsed when parsed; null means absent.
     */
    protected String _ViewId;
    /**
     * Child object for the sets element; serializeBody casts it to JAXBObject, so any value set
     * here must also implement that interface.
     */
    protected Link.SetsType _Sets;
    /**
     * Raw text of linkrule; null means absent.
     */
    protected String _LinkRule;
    /**
     * Resolved once while the class initializes, reading and filling the shared jaxbVersionClass
     * cache; if the named class cannot be loaded, classForName throws NoClassDefFoundError and
     * class initialization fails.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")): com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass;
    /**
     * Grammar built on the first createRawValidator call and then reused by every later call on
     * any LinkImpl.
     */
    private static Grammar schemaFragment;
    /**
     * Lazily filled caches of Class objects, each set by the first expression that finds it null.
     * SetsTypeImpl and SetTypeImpl read and fill these same fields, so a loaded class is then
     * reused by all three classes.
     */
    static Class jaxbVersionClass;
    static Class linkClass;
    static Class setsTypeClass;
    static Class setTypeClass;
    static Class setTypeImplClass;
    static Class setsTypeImplClass;

    /**
     * Returns the Link interface Class through the same linkClass cache that getPrimaryInterface
     * uses, so once loaded both give the same object.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass;
    }

    public String getAction() {
        return _Action;
    }

    public void setAction(String value) {
        _Action = value;
    }

    /**
     * Any non-null value counts as set, including an empty string; only unsetAction or
     * setAction(null) makes this false.
     */
    public boolean isSetAction() {
        return (_Action!= null);
    }

    /**
     * Clearing to null also drops the action element from later serializeBody output.
     */
    public void unsetAction() {
        _Action = null;
    }

    public String getViewId() {
        return _ViewId;
    }

    public void setViewId(String value) {
        _ViewId = value;
    }

    /**
     * Same null test as isSetAction, so an empty viewid still counts as set.
     */
    public boolean isSetViewId() {
        return (_ViewId!= null);
    }

    public void unsetViewId() {
        _ViewId = null;
    }

    public Link.SetsType getSets() {
        return _Sets;
    }

    public void setSets(Link.SetsType value) {
        _Sets = value;
    }

    /**
     * True whenever a child object is attached, even one whose own list of entries is empty.
     */
    public boolean isSetSets() {
        return (_Sets!= null);
    }

    public void unsetSets() {
        _Sets = null;
    }

    public String getLinkRule() {
        return _LinkRule;
    }

    public void setLinkRule(String value) {
        _LinkRule = value;
    }

    /**
     * Non-null check only, so an empty linkrule still serializes as an empty element.
     */
    public boolean isSetLinkRule() {
        return (_LinkRule!= null);
    }

    public void unsetLinkRule() {
        _LinkRule = null;
    }

    /**
     * The handler is an inner-class instance bound to this object, so every field it assigns lands
     * on this LinkImpl rather than on a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.Unmarshaller(context);
    }

    /**
     * Each non-null field becomes an unqualified child element with no attributes. A text
     * conversion failure is handed to Util.handlePrintConversionException, and endElement still
     * runs afterwards, so every startElement stays paired with its end.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_LinkRule!= null) {
            context.startElement("", "linkrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_LinkRule, "LinkRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ViewId!= null) {
            context.startElement("", "viewid");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewId, "ViewId");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The sets child adds to each phase of its element in turn: namespace URIs before
        // endNamespaceDecls, attributes before endAttributes, and body before endElement. Moving a
        // child call past its end call would put that output in the wrong phase.
        if (_Sets!= null) {
            context.startElement("", "sets");
            context.childAsURIs(((JAXBObject) _Sets), "Sets");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Sets), "Sets");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Sets), "Sets");
            context.endElement();
        }
        if (_Action!= null) {
            context.startElement("", "action");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Action, "Action");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Link has no attributes of its own, so nothing is written; attributes only appear on nested
     * set entries.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs to declare, since every element here is written with the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Loads the Link interface on the first call and caches it in linkClass; later calls return
     * the cached object.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.linkClass;
    }

    /**
     * The Grammar is deserialized only while the static field is null and then kept, but a new
     * REDocumentDeclaration wrapping it is created on every call, so callers get separate
     * declaration objects over one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the cache expressions and static initializers that call this need no try block; the error
     * carries the exception's message.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Tracks position inside a link element by an int state: 0 between children; 7 then 8 for
     * action, before and after its text; 1 then 2 for viewid; 5 then 6 for linkrule; 3 just inside
     * sets, where a SetsTypeImpl child takes over; 4 waiting for the end of sets. Example: for an
     * action element holding go, enterElement moves 0 to 7, handleText stores go and moves to 8,
     * and leaveElement pops the attributes and returns to 0.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Starts the machine at a chosen state instead of the one the base constructor leaves; the
         * delegating constructor runs first, so this assignment is not overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the base class and context the LinkImpl whose fields this handler fills.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this;
        }

        /**
         * Names are compared with ==, so a match needs the very same String instance as the
         * literal, as interned strings are. States with no case here fall through to the base
         * class handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            {
                switch (state) {
                    case  0 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            // Each child's attributes are pushed on entry so the matching
                            // leaveElement can pop them; the text-only children pass true and sets
                            // passes false.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 5;
                            return ;
                        }
                        // Any other element at state 0 is not part of link, so the event goes back
                        // to the parent handler, ending this object.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        // Inside sets every element, named set or not, starts a SetsTypeImpl
                        // child; both calls below are the same. The 4 passed matches the state
                        // that waits for the end of sets, where this handler carries on once the
                        // child gives control back.
                        if (("set" == ___local)&&("" == ___uri)) {
                            _Sets = ((SetsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4,___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Sets = ((SetsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4,___uri, ___local, ___qname, __atts));
                        return ;
                }
            }
            // Reached only for states 1, 2, 4, 5, 6, 7 and 8, where no element is expected; the
            // base class decides how to report it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            {
                switch (state) {
                    // Each text child ends only from its after-text state and under its own name;
                    // any other name breaks out to the base class.
                    case  8 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    // Leaving an element at state 0 means the link element itself is closing, so
                    // control returns to the parent.
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  3 :
                        // An empty sets element reaches its end while still at state 3; spawning
                        // from the leave event still creates the child and assigns _Sets even
                        // though it has no entries.
                        _Sets = ((SetsTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4,___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        // Checks that the closing name is sets before popping the attributes
                        // pushed when it began.
                        if (("sets" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            {
                // Attributes never belong to link itself: at state 0 they go back to the parent,
                // and at state 3 they start the SetsTypeImpl child; other states defer to the base
                // class.
                switch (state) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        _Sets = ((SetsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4,___uri, ___local, ___qname));
                        return ;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            {
                // Mirrors enterAttribute for the end of an attribute, with the same state 0 and
                // state 3 handling.
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        _Sets = ((SetsTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4,___uri, ___local, ___qname));
                        return ;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {

                {
                    // Text is taken only in states 7, 1 and 5, each storing the value and moving
                    // to its after-text state. States 2, 4, 6 and 8 hit default and drop the text,
                    // so a second text event inside one element does not overwrite the first.
                    switch (state) {
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  5 :
                            eatText3(value);
                            state = 6;
                            return ;
                        case  3 :
                            // Text directly inside sets also starts the child; this break leaves
                            // the switch with the same effect as a return.
                            _Sets = ((SetsTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeImplClass, 4, value));
                            break;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime exception from storing text or spawning a child is passed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the action text with no whitespace handling, so leading and trailing spaces are
         * kept.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Action = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * collapse turns every run of whitespace into one space and trims both ends, so a viewid
         * of two words split by a line break and indentation is stored as the two words separated
         * by a single space.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ViewId = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the linkrule text as is, like action.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _LinkRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Holds the ordered entries of one sets element; each entry is a SetTypeImpl built by the
     * inner Unmarshaller and written back inside its own set element.
     */
    public static class SetsTypeImpl
        implements Link.SetsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created on first access by _getSet; isSetSet reads its modified flag rather than its
         * size.
         */
        protected ListImpl _Set;
        /**
         * Shares LinkImpl's jaxbVersionClass cache, so whichever class initializes first performs
         * the lookup.
         */
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")): com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass;
        /**
         * Separate from LinkImpl's schemaFragment; each class caches its own grammar.
         */
        private static Grammar schemaFragment;

        /**
         * Uses the setsTypeClass cache, the same one getPrimaryInterface fills.
         */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass;
        }

        /**
         * getSet and the unmarshaller both go through here, so they never see a null list.
         */
        protected ListImpl _getSet() {
            if (_Set == null) {
                _Set = new ListImpl(new ArrayList());
            }
            return _Set;
        }

        /**
         * Returns the list object held in _Set itself, so changes made by the caller are what
         * serializeBody later writes.
         */
        public List getSet() {
            return _getSet();
        }

        /**
         * False when the list was never created; otherwise the answer comes from the list's
         * modified flag, not from how many entries it holds.
         */
        public boolean isSetSet() {
            return ((_Set == null)?false:_Set.isModified());
        }

        /**
         * Empties the list and resets the flag so isSetSet reports false; the list object itself
         * is kept, so a reference obtained earlier from getSet now sees no entries.
         */
        public void unsetSet() {
            if (_Set!= null) {
                _Set.clear();
                _Set.setModified(false);
            }
        }

        /**
         * Binds the handler to this SetsTypeImpl, so parsed entries are added to this object's
         * list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one set element per entry, in list order. idx_5, idx_6 and idx_7 are copies of
         * idx2, so their post-increments leave the loop index alone and all three child calls read
         * the same entry; with three entries, set elements for entries 0, 1 and 2 are written.
         * Entries are cast to JAXBObject, so the list must hold only such objects.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            // A list that was never created counts as zero entries, so nothing is written and the
            // list is not created as a side effect.
            int len = ((_Set == null)? 0 :_Set.size());
            int idx2 = idx;
            while (idx2!= len) {
                context.startElement("", "set");
                int idx_5 = idx2;
                context.childAsURIs(((JAXBObject) _Set.get(idx_5++)), "Set");
                context.endNamespaceDecls();
                int idx_6 = idx2;
                context.childAsAttributes(((JAXBObject) _Set.get(idx_6++)), "Set");
                context.endAttributes();
                int idx_7 = idx2;
                context.childAsBody(((JAXBObject) _Set.get(idx_7++)), "Set");
                context.endElement();
                ++idx2;
            }
        }

        /**
         * The loop only advances an index up to the list size and writes nothing, so sets itself
         * carries no attributes.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Set == null)? 0 :_Set.size());
            int idx2 = idx;
            while (idx2!= len) {
                ++idx2;
            }
        }

        /**
         * Same empty walk as serializeAttributes; no namespace declarations come from this level.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Set == null)? 0 :_Set.size());
            int idx2 = idx;
            while (idx2!= len) {
                ++idx2;
            }
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setsTypeClass;
        }

        /**
         * Same lazy grammar caching as in LinkImpl, kept in this class's own static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 at start, which is turned into 3 and the event run again; 3 expects a set
         * element; 1 just inside a set, where the first event spawns a SetTypeImpl child; 2 after
         * that child hands back, waiting for the end of set, which leads back to 3. Because state
         * 0 always becomes 3 and state 3 always returns, each labelled loop makes at most two
         * passes.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // The labelled loop lets a case change the state and run the switch again for the
                // same event instead of repeating the next state's code.
                outer : while (true) {
                    {
                        switch (state) {
                            case  0 :
                                if (("set" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue outer;
                            case  1 :
                                {
                                    // If a component attribute is still waiting among the pushed
                                    // attributes, it is consumed first and the original event is
                                    // then resent to whichever handler is now current, so the
                                    // attribute is handled before the element event.
                                    int idx = context.getAttribute("", "component");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                    // The three named children and the fallback all spawn the same
                                    // SetTypeImpl with return state 2 and add it to the list; the
                                    // element name is checked again at the child's own state 3.
                                    if (("activetab" == ___local)&&("" == ___uri)) {
                                        _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname, __atts)));
                                        return ;
                                    }
                                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                                        _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname, __atts)));
                                        return ;
                                    }
                                    if (("filterrule" == ___local)&&("" == ___uri)) {
                                        _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname, __atts)));
                                        return ;
                                    }
                                    _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname, __atts)));
                                    return ;
                                }
                            case  3 :
                                if (("set" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, false);
                                    state = 1;
                                    return ;
                                }
                                // Anything other than set at state 3 ends this sets object and
                                // returns the event to the parent.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer : while (true) {
                    {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue outer;
                            case  2 :
                                // Only the matching end of set pops the attributes pushed when it
                                // began; any other name breaks out to the base class.
                                if (("set" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  3 :
                                // At state 3 the closing element is sets itself, so control goes
                                // back to the parent.
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  1 :
                                {
                                    // A set element ending at state 1 has no content, yet the
                                    // child is still spawned from this event, so an entry is added
                                    // for it.
                                    int idx = context.getAttribute("", "component");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    _getSet().add(((SetTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname)));
                                    return ;
                                }
                        }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer : while (true) {
                    {
                        switch (state) {
                            // As in enterElement, state 0 turns into 3 and the attribute is
                            // handled there.
                            case  0 :
                                state = 3;
                                continue outer;
                            case  1 :
                                {
                                    // At state 1 any attribute, component or not, spawns a
                                    // SetTypeImpl child; the component check leads to the same
                                    // call.
                                    if (("component" == ___local)&&("" == ___uri)) {
                                        _getSet().add(((SetTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname)));
                                        return ;
                                    }
                                    _getSet().add(((SetTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname)));
                                    return ;
                                }
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer : while (true) {
                    {
                        // Same pattern as leaveElement: a pending component attribute is consumed
                        // and the event resent, otherwise a child is spawned from this event.
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue outer;
                            case  1 :
                                {
                                    int idx = context.getAttribute("", "component");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    _getSet().add(((SetTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2,___uri, ___local, ___qname)));
                                    return ;
                                }
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    outer : while (true) {
                        {
                            // Text directly inside set starts a child; at state 2, which has no
                            // case, the loop breaks and the text is dropped.
                            switch (state) {
                                case  0 :
                                    state = 3;
                                    continue outer;
                                case  1 :
                                    {
                                        int idx = context.getAttribute("", "component");
                                        if (idx >= 0) {
                                            context.consumeAttribute(idx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                        _getSet().add(((SetTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl$SetsTypeImpl$SetTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeImplClass, 2, value)));
                                        return ;
                                    }
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                            }
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }


        /**
         * One set entry: component is written as an attribute, and filterrule, filterlabel and
         * activetab as child elements, each null field meaning absent.
         */
        public static class SetTypeImpl
            implements Link.SetsType.SetType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Filled from the component attribute, either read straight from the pushed attributes
             * at state 0 or through attribute events in states 1 and 2.
             */
            protected String _Component;
            protected String _FilterRule;
            protected String _FilterLabel;
            protected String _ActiveTab;
            /**
             * Shares the same jaxbVersionClass cache as LinkImpl and SetsTypeImpl.
             */
            public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")): com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.jaxbVersionClass;
            private static Grammar schemaFragment;

            private static final Class PRIMARY_INTERFACE_CLASS() {
                return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType$SetType")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass;
            }

            public String getComponent() {
                return _Component;
            }

            public void setComponent(String value) {
                _Component = value;
            }

            /**
             * Non-null check only; an empty component still produces the attribute.
             */
            public boolean isSetComponent() {
                return (_Component!= null);
            }

            public void unsetComponent() {
                _Component = null;
            }

            public String getFilterRule() {
                return _FilterRule;
            }

            public void setFilterRule(String value) {
                _FilterRule = value;
            }

            public boolean isSetFilterRule() {
                return (_FilterRule!= null);
            }

            public void unsetFilterRule() {
                _FilterRule = null;
            }

            public String getFilterLabel() {
                return _FilterLabel;
            }

            public void setFilterLabel(String value) {
                _FilterLabel = value;
            }

            public boolean isSetFilterLabel() {
                return (_FilterLabel!= null);
            }

            public void unsetFilterLabel() {
                _FilterLabel = null;
            }

            public String getActiveTab() {
                return _ActiveTab;
            }

            public void setActiveTab(String value) {
                _ActiveTab = value;
            }

            public boolean isSetActiveTab() {
                return (_ActiveTab!= null);
            }

            public void unsetActiveTab() {
                _ActiveTab = null;
            }

            /**
             * The unqualified name resolves to the innermost class, SetTypeImpl.Unmarshaller, so
             * the handler fills this entry.
             */
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new Unmarshaller(context);
            }

            /**
             * Writes filterrule, filterlabel and activetab in that fixed order, skipping nulls;
             * component is left to serializeAttributes.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                if (_FilterRule!= null) {
                    context.startElement("", "filterrule");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_FilterRule, "FilterRule");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                if (_FilterLabel!= null) {
                    context.startElement("", "filterlabel");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_FilterLabel, "FilterLabel");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                if (_ActiveTab!= null) {
                    context.startElement("", "activetab");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_ActiveTab, "ActiveTab");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
            }

            /**
             * Writes component as an unqualified attribute when non-null; a conversion failure is
             * reported through Util and endAttribute still closes it. The sets level calls
             * childAsAttributes on each entry, which is how this output reaches the start tag of
             * set.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                if (_Component!= null) {
                    context.startAttribute("", "component");
                    try {
                        context.text(_Component, "Component");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }
            }

            /**
             * Every name here uses the empty namespace, so no URIs are added.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Link$SetsType$SetType")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.setTypeClass;
            }

            /**
             * Same lazy grammar caching, in this class's own static field.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize((""));
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * States: 0 at start, where a component attribute is taken from the pushed attributes
             * if present; 1 and 2 read component through attribute events; 3 between children; 4
             * and 5 for activetab, 8 and 9 for filterlabel, 6 and 7 for filterrule, each pair
             * being before and after its text. Example: an activetab element holding t moves 3 to
             * 4 on entry, stores t and moves to 5 on text, then pops and returns to 3 at its end.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "----------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    // Every state 0 path moves to 3 and reruns the switch, so the element is
                    // matched by the state 3 checks in the same call.
                    outer : while (true) {
                        {
                            switch (state) {
                                case  3 :
                                    if (("activetab" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 4;
                                        return ;
                                    }
                                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 8;
                                        return ;
                                    }
                                    if (("filterrule" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 6;
                                        return ;
                                    }
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                case  0 :
                                    {
                                        // The value eatAttribute returns is stored as the
                                        // component; whether the attribute is there or not, the
                                        // machine moves on to 3.
                                        int __cookie__ = context.getAttribute("", "component");
                                        if (__cookie__ >= 0) {
                                            String value = context.eatAttribute(__cookie__);
                                            eatText1(value);
                                            state = 3;
                                            continue outer;
                                        }
                                        state = 3;
                                        continue outer;
                                    }
                            }
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Stores the component with no whitespace handling.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        _Component = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * An element ending at state 0 still picks up component first, then state 3 hands
                 * the end to the parent, which covers a set element with no children.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    outer : while (true) {
                        {
                            switch (state) {
                                case  7 :
                                    // Each text child ends only from its after-text state and only
                                    // under its own name; otherwise the loop breaks to the base
                                    // class.
                                    if (("filterrule" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    {
                                        int __cookie__ = context.getAttribute("", "component");
                                        if (__cookie__ >= 0) {
                                            String value = context.eatAttribute(__cookie__);
                                            eatText1(value);
                                            state = 3;
                                            continue outer;
                                        }
                                        state = 3;
                                        continue outer;
                                    }
                                case  5 :
                                    if (("activetab" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  9 :
                                    if (("filterlabel" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                    break;
                            }
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    outer : while (true) {
                        {
                            // component at state 0 moves to 1 so the next text event stores its
                            // value; any other attribute goes through state 3 back to the parent.
                            switch (state) {
                                case  3 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    if (("component" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    state = 3;
                                    continue outer;
                            }
                        }
                        break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    outer : while (true) {
                        {
                            switch (state) {
                                case  2 :
                                    // Ends the component attribute and returns to 3; a different
                                    // name breaks out to the base class.
                                    if (("component" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    {
                                        int __cookie__ = context.getAttribute("", "component");
                                        if (__cookie__ >= 0) {
                                            String value = context.eatAttribute(__cookie__);
                                            eatText1(value);
                                            state = 3;
                                            continue outer;
                                        }
                                        state = 3;
                                        continue outer;
                                    }
                            }
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        outer : while (true) {
                            {
                                // Text in states 2, 5, 7 and 9, which have no case, breaks out of
                                // the loop and is dropped; text at state 3 belongs to the parent.
                                switch (state) {
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  3 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  8 :
                                        eatText2(value);
                                        state = 9;
                                        return ;
                                    case  4 :
                                        eatText4(value);
                                        state = 5;
                                        return ;
                                    case  6 :
                                        eatText3(value);
                                        state = 7;
                                        return ;
                                    case  0 :
                                        {
                                            int __cookie__ = context.getAttribute("", "component");
                                            if (__cookie__ >= 0) {
                                                // Named v because value is already the parameter of
                                                // this method.
                                                String v = context.eatAttribute(__cookie__);
                                                eatText1(v);
                                                state = 3;
                                                continue outer;
                                            }
                                            state = 3;
                                            continue outer;
                                        }
                                }
                            }
                            break;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores filterlabel text as parsed, without whitespace handling.
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        _FilterLabel = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Stores filterrule text as parsed, without whitespace handling.
                 */
                private void eatText3(String value)
                    throws SAXException
                {
                    try {
                        _FilterRule = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Stores activetab text as parsed, without whitespace handling.
                 */
                private void eatText4(String value)
                    throws SAXException
                {
                    try {
                        _ActiveTab = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

}
