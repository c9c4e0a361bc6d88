/*
 * Binds a link element and its nested sets and set elements between XML and Java objects. LinkImpl
 * holds four optional values: three read from text-only child elements and one SetsTypeImpl read
 * from sets. SetsTypeImpl keeps a list of SetTypeImpl, each with a component attribute and three
 * text elements. On reading, each class's inner Unmarshaller is a state machine that receives
 * SAX-style events through a shared UnmarshallingContext. It spawns a child handler for each
 * nested object and calls the revertToParent methods for names it does not expect. On writing,
 * each child's URIs, attributes and body go to an XMLSerializer in that order, and null values are
 * omitted.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements Link with plain fields plus the runtime's marshalling, unmarshalling and validation
 * hooks. An instance is filled either through its setters or by its inner Unmarshaller, which
 * writes the fields directly.
 */
public class LinkImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.Link, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the action element as read, with no whitespace processing; null means the element is
     * absent.
     */
    protected String _Action;
    /**
     * Text of the viewid element after whitespace collapsing; null means absent.
     */
    protected String _ViewId;
    /**
     * Nested sets object; the unmarshaller always stores a SetsTypeImpl here, and serializeBody
     * casts whatever is set to JAXBObject, so a value that does not implement it throws
     * ClassCastException on writing.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType _Sets;
    protected String _LinkRule;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by every LinkImpl, filled by the first createRawValidator call and reused by
     * later ones.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Link.class);
    }

    public String getAction() {
        return _Action;
    }

    public void setAction(String value) {
        _Action = value;
    }

    /**
     * Presence is tracked only by null, so setAction("") still reports true and setAction(null)
     * has the same effect as unsetAction; the other isSet methods in this class follow the same
     * rule.
     */
    public boolean isSetAction() {
        return (_Action!= null);
    }

    public void unsetAction() {
        _Action = null;
    }

    public String getViewId() {
        return _ViewId;
    }

    public void setViewId(String value) {
        _ViewId = value;
    }

    public boolean isSetViewId() {
        return (_ViewId!= null);
    }

    public void unsetViewId() {
        _ViewId = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType getSets() {
        return _Sets;
    }

    public void setSets(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType value) {
        _Sets = value;
    }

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

    public boolean isSetLinkRule() {
        return (_LinkRule!= null);
    }

    public void unsetLinkRule() {
        _LinkRule = null;
    }

    /**
     * Returns a new handler bound to this instance; the values it reads are written straight into
     * this object's fields rather than into a copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new LinkImpl.Unmarshaller(context);
    }

    /**
     * Writes the present children in the fixed order linkrule, viewid, sets, action and skips each
     * null field. Reading accepts the children in any order, so a round trip can reorder a
     * document. Each text element opens its start tag, closes namespace declarations and
     * attributes with nothing added, then writes the value.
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
        if (_Sets!= null) {
            // The child contributes its namespace URIs before endNamespaceDecls and its attributes
            // before endAttributes. These calls must stay in this order between startElement and
            // endElement for the child's declarations and attributes to land on the sets start tag
            // and its body to follow it.
            context.startElement("", "sets");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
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
     * Link has no attributes or namespace URIs of its own, so this step and serializeURIs write
     * nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports Link as the interface this object is presented as, the same class
     * PRIMARY_INTERFACE_CLASS returns.
     */
    public Class getPrimaryInterface() {
        return (Link.class);
    }

    /**
     * The first call fills the static schemaFragment and later calls reuse it. Each call returns a
     * new REDocumentDeclaration over that one grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 sits between the children of link. Entering action, viewid or linkrule moves to 5, 1
     * or 3; their text moves to 6, 2 or 4; and the matching end tag returns to 0. Entering sets
     * moves to 7, where the next event spawns a SetsTypeImpl handler that resumes this one in
     * state 8, and the sets end tag returns to 0. Because each child loops back to 0, children may
     * arrive in any order, and a repeated one overwrites its field: two viewid elements leave only
     * the second value.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------");
        }

        /**
         * Replaces the state left by the public constructor, so a handler can start partway
         * through the machine.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled, which is the enclosing LinkImpl instance.
         */
        public Object owner() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match needs the very String instances of
                    // these literals, such as interned names supplied by the context; an equal but
                    // distinct string would not match.
                    if (("action" == ___local)&&("" == ___uri)) {
                        // Each push here is paired with a popAttributes in leaveElement, in state
                        // 6, 2, 4 or 8, when the same child's end tag arrives.
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return;
                    }
                    if (("sets" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    if (("viewid" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    if (("linkrule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return;
                    }
                    // Any other element in state 0 is not part of link's content, so the event is
                    // handed back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                case  7 :
                    if (("set" == ___local)&&("" == ___uri)) {
                        // The first event inside sets, whether or not it is a set element, starts
                        // a child SetsTypeImpl handler and stores its object; 8 is the state this
                        // handler resumes in once the child hands control back.
                        _Sets = ((SetsTypeImpl) spawnChildFromEnterElement((SetsTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    _Sets = ((SetsTypeImpl) spawnChildFromEnterElement((SetsTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                    return;
            }
            // States with no case here, for example 1 while viewid text is still expected, leave
            // the event to the superclass.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Leaving in state 0 means the link element itself is closing, which the
                    // parent handles.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case  2 :
                    if (("viewid" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
                case  4 :
                    if (("linkrule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
                case  6 :
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
                case  7 :
                    // An end tag in state 7 means sets had no content; a child handler is still
                    // spawned for it, so _Sets is assigned even for an empty sets element.
                    _Sets = ((SetsTypeImpl) spawnChildFromLeaveElement((SetsTypeImpl.class), 8, ___uri, ___local, ___qname));
                    return;
                case  8 :
                    // Reached after the child hands control back; the sets end tag pops the
                    // attributes pushed on entry and returns to 0 for further children.
                    if (("sets" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return;
                    }
                    break;
            }
            // An empty viewid, linkrule or action element produces no text, so its end tag arrives
            // in state 1, 3 or 5, has no case above and falls to super.leaveElement with the field
            // unchanged.
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Attributes on link itself are not bound to any field here and go to the
                    // parent.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  7 :
                    _Sets = ((SetsTypeImpl) spawnChildFromEnterAttribute((SetsTypeImpl.class), 8, ___uri, ___local, ___qname));
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case  7 :
                    _Sets = ((SetsTypeImpl) spawnChildFromLeaveAttribute((SetsTypeImpl.class), 8, ___uri, ___local, ___qname));
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            // A RuntimeException thrown while storing text is passed to
            // handleUnexpectedTextException instead of escaping the SAX callback.
            try {
                switch (state) {
                    case  0 :
                        revertToParentFromText(value);
                        return;
                    case  1 :
                        // The helper numbers do not follow the field order: eatText3 stores
                        // viewid, eatText1 linkrule and eatText2 action. Each one then moves to
                        // the state that waits only for that element's end tag.
                        this.eatText3(value);
                        state = 2;
                        return;
                    case  3 :
                        this.eatText1(value);
                        state = 4;
                        return;
                    case  5 :
                        this.eatText2(value);
                        state = 6;
                        return;
                    case  7 :
                        _Sets = ((SetsTypeImpl) spawnChildFromText((SetsTypeImpl.class), 8, value));
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores linkrule text exactly as given, keeping leading, trailing and inner whitespace;
         * conversion errors go to handleParseConversionException.
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                _LinkRule = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value)
            throws SAXException
        {
            try {
                _Action = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Only viewid is whitespace-collapsed: a value such as "  home   page " becomes "home
         * page", while action and linkrule keep their spacing as read.
         */
        private void eatText3(final String $value)
            throws SAXException
        {
            try {
                _ViewId = WhiteSpaceProcessor.collapse($value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Holds the list of set entries inside sets. serializeBody writes one set element per list
     * item, and the inner Unmarshaller appends one SetTypeImpl for each set element it reads, in
     * document order.
     */
    public static class SetsTypeImpl
        implements com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created lazily by _getSet and null until first access; serializeBody and the other
         * serialize methods treat null as an empty list.
         */
        protected ListImpl _Set;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (SetsType.class);
        }

        /**
         * getSet and the unmarshaller both go through here, so they share one list instance, which
         * is never null once this has been called.
         */
        protected ListImpl _getSet() {
            if (_Set == null) {
                _Set = new ListImpl(new ArrayList());
            }
            return _Set;
        }

        public List getSet() {
            return this._getSet();
        }

        /**
         * Answers from the list's modified flag rather than from its size, and returns false while
         * no list has been created yet.
         */
        public boolean isSetSet() {
            return ((_Set == null)? false:_Set.isModified());
        }

        /**
         * Clears the existing list in place and resets its flag, so a List reference obtained
         * earlier from getSet also becomes empty. With no list yet, it does nothing and creates
         * none.
         */
        public void unsetSet() {
            if (_Set!= null) {
                _Set.clear();
                _Set.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new SetsTypeImpl.Unmarshaller(context);
        }

        /**
         * Each pass writes the item at idx three times: once for URIs, once for attributes and
         * once for the body. Only the body read advances idx, so with two items len is 2, and the
         * loop emits two set elements for items 0 and 1. Every item must implement JAXBObject, or
         * the cast throws ClassCastException.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Set == null)? 0 :_Set.size());
            while (idx!= len) {
                context.startElement("", "set");
                {
                    // The copies idx_0 and idx_1 let the URI and attribute reads use the current
                    // index without moving idx, so all three reads in a pass see the same item.
                    int idx_0 = idx;
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Set.get(idx_0 ++)), "Set");
                }
                context.endNamespaceDecls();
                {
                    int idx_1 = idx;
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Set.get(idx_1 ++)), "Set");
                }
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Set.get(idx ++)), "Set");
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Set == null)? 0 :_Set.size());
            while (idx!= len) {
                idx += 1;
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len = ((_Set == null)? 0 :_Set.size());
            while (idx!= len) {
                idx += 1;
            }
        }

        public Class getPrimaryInterface() {
            return (SetsType.class);
        }

        /**
         * Uses the same lazy caching as LinkImpl.createRawValidator, but with this class's own
         * static schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * One set entry: component is carried as an XML attribute, and filterrule, filterlabel and
         * activetab as text child elements. All four are optional and stay null when absent.
         */
        public static class SetTypeImpl
            implements com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected String _Component;
            protected String _FilterRule;
            protected String _FilterLabel;
            protected String _ActiveTab;
            public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
            private static Grammar schemaFragment;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (SetType.class);
            }

            public String getComponent() {
                return _Component;
            }

            public void setComponent(String value) {
                _Component = value;
            }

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

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new SetTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes the children in the order filterrule, filterlabel, activetab, each only when
             * non-null. Component is not written here because serializeAttributes emits it as an
             * attribute of the set start tag.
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
             * Emits component as an attribute only when it is non-null; a print conversion failure
             * goes to Util, and endAttribute still runs if that call returns.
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

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (SetType.class);
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * State 0 is the start of a set entry, where the attributes pushed by the parent may
             * still hold component. States 1 and 2 read component when it arrives as attribute
             * events, and state 3 sits between child elements. Filterrule uses states 4 and 5,
             * activetab 6 and 7, and filterlabel 8 and 9, each returning to 3 at its end tag. The
             * while loops let a case change state and then re-run the same event, so most first
             * events drop from 0 to 3 before being handled.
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
                    return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this);
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                // Component is looked up among the pushed attributes and, if
                                // present, taken with eatAttribute and stored. Either way the
                                // machine moves to 3 and re-handles this same element there.
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  3 :
                                if (("activetab" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 6;
                                    return;
                                }
                                if (("filterlabel" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 8;
                                    return;
                                }
                                if (("filterrule" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 4;
                                    return;
                                }
                                // Any other name ends this entry's content and is handed to the
                                // parent handler.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                }

                /**
                 * Stores component unchanged, whether it came through eatAttribute in state 0 or
                 * as attribute text in state 1.
                 */
                private void eatText1(final String $value)
                    throws SAXException
                {
                    try {
                        _Component = $value;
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
                                // Repeats the attribute pickup from enterElement, so component is
                                // captured whichever event comes first: a child start tag, the set
                                // end tag, an attribute or text.
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  3 :
                                // In state 3 an end tag belongs to the set element itself, which
                                // the parent closes.
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                            case  5 :
                                if (("filterrule" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return;
                                }
                                break;
                            case  7 :
                                if (("activetab" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return;
                                }
                                break;
                            case  9 :
                                if (("filterlabel" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return;
                                }
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                // A component attribute event moves to 1 so that handleText stores
                                // its value; any other attribute skips to 3 and is passed to the
                                // parent.
                                if (("component" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return;
                                }
                                state = 3;
                                continue;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  2 :
                                // The component attribute has ended; moving to 3 lets child
                                // elements follow.
                                if (("component" == ___local)&&("" == ___uri)) {
                                    state = 3;
                                    return;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                }

                public void handleText(final String value)
                    throws SAXException
                {
                    try {
                        int attIdx;
                        while (true) {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "component");
                                    if (attIdx >= 0) {
                                        final String $value = context.eatAttribute(attIdx);
                                        this.eatText1($value);
                                        state = 3;
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                case  1 :
                                    // Text in state 1 is the value of the component attribute.
                                    this.eatText1(value);
                                    state = 2;
                                    return;
                                case  3 :
                                    revertToParentFromText(value);
                                    return;
                                case  4 :
                                    // eatText3 stores filterrule, eatText2 activetab and eatText4
                                    // filterlabel; each case then waits in the next state for that
                                    // element's end tag.
                                    this.eatText3(value);
                                    state = 5;
                                    return;
                                case  6 :
                                    this.eatText2(value);
                                    state = 7;
                                    return;
                                case  8 :
                                    this.eatText4(value);
                                    state = 9;
                                    return;
                            }
                            return;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores activetab text unchanged; no value in this class is whitespace-collapsed,
                 * unlike viewid in LinkImpl.
                 */
                private void eatText2(final String $value)
                    throws SAXException
                {
                    try {
                        _ActiveTab = $value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(final String $value)
                    throws SAXException
                {
                    try {
                        _FilterRule = $value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText4(final String $value)
                    throws SAXException
                {
                    try {
                        _FilterLabel = $value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

        /**
         * State 0 is the start of sets, and 3 is the point between set elements, where another set
         * moves to 1 and anything else returns to the parent. State 1 is just inside a set start
         * tag, where the next event spawns a SetTypeImpl handler that resumes this one in 2, and 2
         * waits for the set end tag. A sets element with three set children passes 0, then 1, 2
         * and 3 three times, ending in 3 with three objects appended.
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
                return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("set" == ___local)&&("" == ___uri)) {
                                // Pushed here and popped when the set end tag arrives in state 2;
                                // the spawned SetTypeImpl handler looks up component through the
                                // same context.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            // A non-set element at the start means sets is empty; moving to 3
                            // checks it again and hands it to the parent.
                            state = 3;
                            continue;
                        case  1 :
                            // If component is still pending, it is consumed and the event is
                            // re-sent to the context's current handler instead of being handled
                            // here.
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                            if (("activetab" == ___local)&&("" == ___uri)) {
                                // Whichever child element opens the set, the same SetTypeImpl
                                // handler is spawned and its object appended to the list; the
                                // child resumes this handler in state 2.
                                _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((SetTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            if (("filterlabel" == ___local)&&("" == ___uri)) {
                                _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((SetTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            if (("filterrule" == ___local)&&("" == ___uri)) {
                                _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((SetTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return;
                            }
                            _getSet().add(((SetTypeImpl) spawnChildFromEnterElement((SetTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return;
                        case  3 :
                            if (("set" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                            // An end tag in state 1 means the set had no content and no pending
                            // component, so a child is still spawned and <set/> adds one entry
                            // with every field null.
                            _getSet().add(((SetTypeImpl) spawnChildFromLeaveElement((SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        case  2 :
                            // The set end tag pops the attributes pushed when the set started, and
                            // state 3 allows another set to follow.
                            if (("set" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            if (("component" == ___local)&&("" == ___uri)) {
                                _getSet().add(((SetTypeImpl) spawnChildFromEnterAttribute((SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return;
                            }
                            _getSet().add(((SetTypeImpl) spawnChildFromEnterAttribute((SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return;
                            }
                            _getSet().add(((SetTypeImpl) spawnChildFromLeaveAttribute((SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    // Text directly inside the set start tag also goes to the
                                    // current handler when component is pending; otherwise it
                                    // spawns an entry like any other first event.
                                    context.getCurrentHandler().text(value);
                                    return;
                                }
                                _getSet().add(((SetTypeImpl) spawnChildFromText((SetTypeImpl.class), 2, value)));
                                return;
                            case  3 :
                                revertToParentFromText(value);
                                return;
                        }
                        return;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
