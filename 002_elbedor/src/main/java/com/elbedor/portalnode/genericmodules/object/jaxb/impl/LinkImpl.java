/*
 * Holds a link record made of action, view id, link rule and a nested sets container, and converts
 * it to and from XML through the runtime's serializer and event-driven unmarshaller. SetsTypeImpl
 * holds an ordered list of SetTypeImpl entries, each with a component attribute and three optional
 * text children. On output, serializeBody writes each non-null field as an element with no
 * namespace, and handles a nested object in three passes: URIs, then attributes, then body. On
 * input, each Unmarshaller is a state machine fed by element, attribute and text events. It writes
 * fields of its enclosing instance directly, spawns a child handler for nested content, and
 * reverts to its parent on anything it does not own.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

/**
 * Implements the Link interface together with the runtime's unmarshalling, serialization and
 * validation contracts. Every field starts as null, and the isSet methods read null as absent.
 */
public class LinkImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.Link, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Text of the action element, stored exactly as read by eatText3 with no whitespace
     * processing; null when absent.
     */
    protected String _Action;
    /**
     * Text of the viewid element, stored after whitespace collapse when read by the unmarshaller
     * (see eatText1); a value passed to setViewId is stored untouched.
     */
    protected String _ViewId;
    /**
     * Nested container. The unmarshaller always assigns a SetsTypeImpl here, and serializeBody
     * casts the value to JAXBObject, so a value passed to setSets must implement that interface or
     * serialization throws ClassCastException.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType _Sets;
    /**
     * Text of the linkrule element, stored verbatim by eatText2.
     */
    protected String _LinkRule;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by all LinkImpl instances. createRawValidator builds it the first time it
     * finds the field null and reuses it after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.class);
    }

    public String getAction() {
        return _Action;
    }

    public void setAction(String value) {
        _Action = value;
    }

    /**
     * Presence means non-null only. So setAction(null) has the same effect as unsetAction(), and
     * an empty string "" still counts as set and is written as an empty action element.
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

    /**
     * Same null test as the other scalar fields; an unmarshalled viewid whose collapsed text is ""
     * still reports true.
     */
    public boolean isSetViewId() {
        return (_ViewId!= null);
    }

    public void unsetViewId() {
        _ViewId = null;
    }

    /**
     * Returns the stored object itself, so changes to its list show up in the next serialization
     * of this link.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType getSets() {
        return _Sets;
    }

    public void setSets(com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType value) {
        _Sets = value;
    }

    /**
     * True after unmarshalling even an empty <sets/>, because that path still creates a
     * SetsTypeImpl (see leaveElement state 1 in Unmarshaller).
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

    public boolean isSetLinkRule() {
        return (_LinkRule!= null);
    }

    public void unsetLinkRule() {
        _LinkRule = null;
    }

    /**
     * Each call returns a fresh handler that fills this instance in place, so unmarshalling into
     * an object that already has values overwrites only the fields that the input contains.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new LinkImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the fixed order linkrule, viewid, sets, action, whatever order the
     * fields are declared or were set in. For example, with only action "go" and viewid "v1" set,
     * the output is <viewid>v1</viewid><action>go</action>. Null fields produce no element.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (null!= _LinkRule) {
            context.startElement("", "linkrule");
            // The serializer needs the namespace-declaration phase and the attribute phase closed,
            // in that order, before any text. These text-only elements declare nothing and carry
            // no attributes, so both phases are closed at once.
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure in text() goes to Util.handlePrintConversionException instead
            // of escaping. If that handler returns, endElement still runs, so the element stays
            // balanced.
            try {
                context.text(_LinkRule, "LinkRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (null!= _ViewId) {
            context.startElement("", "viewid");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewId, "ViewId");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (null!= _Sets) {
            context.startElement("", "sets");
            // For a nested object the three child passes follow the element's phases: the child's
            // namespace URIs come before endNamespaceDecls, its attributes before endAttributes,
            // and its body last. Reordering these calls would emit attributes or declarations
            // after content has started.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Sets), "Sets");
            context.endElement();
        }
        if (null!= _Action) {
            context.startElement("", "action");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Action, "Action");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * A link has no XML attributes of its own; everything is written as child elements in
     * serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * All names written here use the empty namespace, so this object adds no namespace URIs to
     * declare.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the Link interface, not this implementation class.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.class);
    }

    /**
     * The grammar is deserialized lazily into the static field and shared. A new
     * REDocumentDeclaration is wrapped around it on every call, so each caller gets its own
     * declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Container for the repeated set entries. It is a static nested class, so it holds no
     * reference to a LinkImpl. Its own Unmarshaller is an inner class bound to one SetsTypeImpl
     * instance.
     */
    public static class SetsTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
    {

        /**
         * Backing list of entries. It stays null until first accessed through _getSet, and
         * serializeBody treats null as zero entries.
         */
        protected ListImpl _Set;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.class);
        }

        /**
         * Creates the list on first access. As a result, merely calling getSet() allocates it, and
         * the unmarshaller appends through this same method.
         */
        protected ListImpl _getSet() {
            if (_Set == null) {
                _Set = new ListImpl(new ArrayList());
            }
            return _Set;
        }

        /**
         * Returns the live list, not a copy. Entries added through it are serialized in list
         * order, and each must implement JAXBObject because serializeBody casts every element.
         */
        public java.util.List getSet() {
            return this._getSet();
        }

        /**
         * Reads the list's modified flag rather than its size. A list that was never created
         * reports false without being allocated.
         */
        public boolean isSetSet() {
            return ((_Set == null)?false:_Set.isModified());
        }

        /**
         * Keeps the existing list object but empties it and clears its modified flag, so a list
         * reference obtained earlier from getSet sees the removal. Does nothing when the list was
         * never created.
         */
        public void unsetSet() {
            if (_Set!= null) {
                _Set.clear();
                _Set.setModified(false);
            }
        }

        public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one set element per entry, in list order. idx_0 and idx_2 are copies of idx_1, so
         * the URI and attribute passes read the same entry as the body pass while only the body
         * pass advances idx_1. With two entries, the first pass reads get(0) three times and moves
         * idx_1 to 1; the second reads get(1) and moves idx_1 to 2, which equals len_1, so the
         * loop stops.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_1 = 0;
            // The size is read once before the loop, so the loop expects the list not to change
            // while it is written.
            int len_1 = ((_Set == null)? 0 :_Set.size());
            while (idx_1!= len_1) {
                context.startElement("", "set");
                int idx_0 = idx_1;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Set.get(idx_0++)), "Set");
                context.endNamespaceDecls();
                int idx_2 = idx_1;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Set.get(idx_2++)), "Set");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Set.get(idx_1++)), "Set");
                context.endElement();
            }
        }

        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_1 = 0;
            int len_1 = ((_Set == null)? 0 :_Set.size());
            while (idx_1!= len_1) {
                idx_1 += 1;
            }
        }

        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_1 = 0;
            int len_1 = ((_Set == null)? 0 :_Set.size());
            while (idx_1!= len_1) {
                idx_1 += 1;
            }
        }

        /**
         * Reports the SetsType interface, not this implementation class.
         */
        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.class);
        }

        /**
         * Uses the same lazy pattern as LinkImpl.createRawValidator, but this static field belongs
         * to SetsTypeImpl and is shared only among its instances.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * One entry of the set list. component is written as an XML attribute, and filterrule,
         * filterlabel and activetab are written as optional text child elements.
         */
        public static class SetTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
        {

            /**
             * Written by serializeAttributes, not serializeBody. It is read from the attributes of
             * the enclosing set element when unmarshalling.
             */
            protected String _Component;
            /**
             * The remaining three fields are child-element text, stored verbatim with no
             * whitespace processing.
             */
            protected String _FilterRule;
            protected String _FilterLabel;
            protected String _ActiveTab;
            public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final Class PRIMARY_INTERFACE_CLASS() {
                return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType.class);
            }

            public String getComponent() {
                return _Component;
            }

            public void setComponent(String value) {
                _Component = value;
            }

            /**
             * Null means absent; an empty component string is still written as component="".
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
             * Returns a fresh handler bound to this entry. SetsTypeImpl.Unmarshaller creates
             * entries through spawnChild calls and appends them to the list before their content
             * is read.
             */
            public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes the children in the order filterrule, filterlabel, activetab. component is
             * not here because it belongs to the attribute pass.
             */
            public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                if (null!= _FilterRule) {
                    context.startElement("", "filterrule");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_FilterRule, "FilterRule");
                    } catch (Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                if (null!= _FilterLabel) {
                    context.startElement("", "filterlabel");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_FilterLabel, "FilterLabel");
                    } catch (Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                if (null!= _ActiveTab) {
                    context.startElement("", "activetab");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_ActiveTab, "ActiveTab");
                    } catch (Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
            }

            /**
             * Runs during the enclosing element's attribute phase, before its endAttributes. It
             * writes component only when non-null, as startAttribute, then text, then
             * endAttribute.
             */
            public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                if (null!= _Component) {
                    context.startAttribute("", "component");
                    try {
                        context.text(_Component, "Component");
                    } catch (Exception e) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }
            }

            /**
             * The entry uses only the empty namespace, so it adds no URIs.
             */
            public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (com.elbedor.portalnode.genericmodules.object.jaxb.Link.SetsType.SetType.class);
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * The states trace through this handler as follows. 0 means the component attribute
             * has not been checked yet. 1 and 2 mean inside the component attribute, before and
             * after its text. 3 means between children. 4 and 5 cover filterrule, 6 and 7
             * filterlabel, and 8 and 9 activetab, each pair being before and after the element's
             * text. After a child element closes, the state always returns to 3.
             */
            public class Unmarshaller
                extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                    super(context, "----------");
                }

                /**
                 * Starts the machine at startState instead of the state set by the public
                 * constructor, which this constructor overwrites right after delegating.
                 */
                protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The entry this handler fills; its fields are written directly through the
                 * enclosing-instance reference.
                 */
                public Object owner() {
                    return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this;
                }

                /**
                 * The while loop with continue lets one event pass through several states. In
                 * state 0 the handler first takes component from the attributes the context
                 * currently holds, then moves to 3 and handles the element there. For <set
                 * component="x"><filterrule>r</filterrule></set>, entering filterrule stores "x"
                 * in _Component, moves to 3, then pushes attributes and moves to 4.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                } else {
                                    state = 3;
                                    continue;
                                }
                            case  3 :
                                // The == tests match only when the event's name strings are the
                                // very same instances as these literals, which Java interns; equal
                                // but separate String objects would not match.
                                if (("activetab" == ___local)&&("" == ___uri)) {
                                    // Every push made when entering a child must be matched by
                                    // popAttributes when the same child is left (states 5, 7 and 9
                                    // in leaveElement), or the context's attribute stack goes out
                                    // of step.
                                    context.pushAttributes(__atts, true);
                                    state = 8;
                                    return ;
                                }
                                if (("filterlabel" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 6;
                                    return ;
                                }
                                if (("filterrule" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 4;
                                    return ;
                                }
                                // Any element other than the three known children ends this entry,
                                // and the event is handed to the parent handler to process.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            default:
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                        }
                    }
                }

                /**
                 * Stores the component value verbatim. Unlike viewid on the link, no whitespace
                 * collapse is applied.
                 */
                private void eatText1(String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this._Component = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * States 5, 7 and 9 accept only the close tag of the child just read; they pop its
                 * attributes and return to 3. In state 3 the closing tag belongs to the enclosing
                 * set element, so it goes to the parent. A child closed with no text, such as
                 * <filterrule/>, leaves the state at 4, 6 or 8, and this switch passes that to the
                 * base class.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            // Even an element with no children passes through state 0 here, so the
                            // component attribute is still read before the closing tag is handed
                            // on.
                            case  0 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                } else {
                                    state = 3;
                                    continue;
                                }
                            case  9 :
                                if (("activetab" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                return ;
                            case  7 :
                                if (("filterlabel" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                return ;
                            case  5 :
                                if (("filterrule" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                return ;
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            default:
                                super.leaveElement(___uri, ___local, ___qname);
                                return ;
                        }
                    }
                }

                /**
                 * In state 0 an attribute named component moves to 1 to wait for its text. Any
                 * other attribute skips to 3 and is sent to the parent.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws org.xml.sax.SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                if (("component" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                super.enterAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                    }
                }

                /**
                 * State 2 is reached only after the component text has been read in state 1. Its
                 * close returns the machine to 3, where child elements are accepted.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                } else {
                                    state = 3;
                                    continue;
                                }
                            case  2 :
                                if (("component" == ___local)&&("" == ___uri)) {
                                    state = 3;
                                    return ;
                                }
                                super.leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                super.leaveAttribute(___uri, ___local, ___qname);
                                return ;
                        }
                    }
                }

                /**
                 * Each text-waiting state stores the value and moves to the matching close state:
                 * 8 goes to 9 (activetab), 6 to 7 (filterlabel), 4 to 5 (filterrule), and 1 to 2
                 * (component). A RuntimeException from this path is passed to
                 * handleUnexpectedTextException along with the text.
                 */
                public void handleText(String value)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    try {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "component");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    } else {
                                        state = 3;
                                        continue;
                                    }
                                case  8 :
                                    eatText3(value);
                                    state = 9;
                                    return ;
                                case  6 :
                                    eatText4(value);
                                    state = 7;
                                    return ;
                                case  4 :
                                    eatText2(value);
                                    state = 5;
                                    return ;
                                case  1 :
                                    eatText1(value);
                                    state = 2;
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                // Text in any state without a case here, such as 5 after
                                // filterrule's text was already stored, is dropped without error.
                                default:
                                    return ;
                            }
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Each eatText number maps to a fixed field, and the numbering does not follow
                 * serialization order: eatText2 sets FilterRule, eatText3 sets ActiveTab, and
                 * eatText4 sets FilterLabel.
                 */
                private void eatText2(String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this._FilterRule = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this._ActiveTab = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText4(String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.this._FilterLabel = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

        /**
         * The states trace through this handler as follows. 0 is the start. 1 means a set element
         * has opened and its attributes have been pushed. 2 means the spawned entry has handed
         * control back and the handler waits for </set>. 3 means between entries. Each set element
         * yields one new SetTypeImpl appended to the list, so list order matches document order.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts at startState instead of 0, replacing the state chosen by the public
             * constructor.
             */
            protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The container this handler fills. New entries are appended to its list through
             * _getSet, which creates the list if needed.
             */
            public Object owner() {
                return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this;
            }

            /**
             * States 0 and 3 both accept a set element; any other element in state 3 goes back to
             * the parent, which ends the container. In state 1 the first event inside the set
             * spawns a SetTypeImpl whose handler resumes this one in state 2 when it reverts.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("set" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                // When a component attribute is pending, consumeAttribute runs
                                // first and the same element event is then re-dispatched to
                                // context.getCurrentHandler(). The handler that is current after
                                // the attribute is consumed receives the event, not this one.
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            } else {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                        case  3 :
                            if (("set" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                }
            }

            /**
             * In state 1 a close tag means the set element had no attributes or content handled
             * yet. For example, <set/> still spawns and appends one SetTypeImpl with all four
             * fields null. State 2 accepts only the matching </set>, pops its attributes, and
             * moves to 3.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  2 :
                            if (("set" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            } else {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * In state 1 any attribute event spawns a new entry that receives the attribute, again
             * resuming this handler in state 2. In states 0 and 3 it is sent to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            if (("component" == ___local)&&("" == ___uri)) {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * This uses the same pending-attribute check as enterElement: a pending component is
             * consumed and the close event is re-dispatched; otherwise a new entry is spawned from
             * the event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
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
                                return ;
                            } else {
                                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Text directly inside a set element in state 1 either goes through the component
             * consume-and-redispatch path or spawns a new entry from the text. Text in states
             * without a case here is dropped.
             */
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                } else {
                                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.this._getSet().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.SetTypeImpl.class), 2, value)));
                                    return ;
                                }
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                return ;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * The states trace through this handler as follows. 0 means between children. 1 means inside
     * <sets> before its content. 2 means the sets content has finished. 3 and 4 cover linkrule, 5
     * and 6 action, and 7 and 8 viewid, each pair being before and after the element's text.
     * Unlike the nested handlers, every event here is handled in a single switch pass with no
     * loop.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "---------");
        }

        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The link this handler fills; it writes _ViewId, _LinkRule, _Action and _Sets of that
         * instance directly.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this;
        }

        /**
         * State 0 accepts the four children in any order and any number of times, and a later
         * occurrence overwrites an earlier one. For example, two action elements with "a" then "b"
         * leave _Action as "b". Text children push attributes with true and the sets container
         * with false, and each push is popped in leaveElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 5;
                        return ;
                    }
                    if (("sets" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    if (("viewid" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("linkrule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 3;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    // Both branches spawn a SetsTypeImpl from the first event inside sets and
                    // assign it to _Sets, with 2 as the state to resume in. For
                    // <sets><set/></sets>, entering set creates the container, which then reads
                    // the set element itself.
                    if (("set" == ___local)&&("" == ___uri)) {
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        /**
         * States 4, 6, 8 and 2 each accept only the close tag of the element they belong to, pop
         * its attributes, and return to 0. In state 0 the close tag belongs to the element
         * enclosing the link and goes to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  8 :
                    if (("viewid" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                case  6 :
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                case  4 :
                    if (("linkrule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                case  2 :
                    if (("sets" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                // An empty <sets/> reaches here directly, still creating a SetsTypeImpl with an
                // empty list, so isSetSets() becomes true while the list itself reports unset.
                case  1 :
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, ___uri, ___local, ___qname));
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * In state 0 attributes go to the parent. Inside sets, the attribute event spawns the
         * container, which then handles it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, ___uri, ___local, ___qname));
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Each text state stores its value and moves to the close state: 7 goes to 8 (viewid), 5
         * to 6 (action), and 3 to 4 (linkrule). In state 1, text spawns the sets container. Text
         * in any other state, such as 4 after linkrule's text, is ignored. A RuntimeException here
         * goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                switch (state) {
                    case  7 :
                        eatText1(value);
                        state = 8;
                        break;
                    case  5 :
                        eatText3(value);
                        state = 6;
                        break;
                    case  3 :
                        eatText2(value);
                        state = 4;
                        break;
                    case  1 :
                        com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Sets = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.SetsTypeImpl.class), 2, value));
                        break;
                    case  0 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Only viewid is whitespace-collapsed: leading and trailing whitespace is removed and
         * inner runs become one space, so "  main   view " is stored as "main view".
         */
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._ViewId = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores linkrule text verbatim; surrounding spaces and line breaks are kept.
         */
        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._LinkRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores action text verbatim, the same as linkrule; only viewid is collapsed.
         */
        private void eatText3(String value)
            throws org.xml.sax.SAXException
        {
            try {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.LinkImpl.this._Action = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
