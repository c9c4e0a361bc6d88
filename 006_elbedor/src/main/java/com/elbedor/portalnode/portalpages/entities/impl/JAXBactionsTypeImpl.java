/*
 * Holds a list of action entries and converts it to and from XML. The outer class keeps the
 * actions in a ListImpl that is created on first write and read through array, index and length
 * accessors. Each entry is an ActionTypeImpl with name and type attributes and optional visible,
 * alt, icon and properties children. Serialization walks the list and writes one action element
 * per entry, letting the entry write its own attributes and child elements. Unmarshalling runs two
 * state machines that share the UnmarshallingContext: the outer Unmarshaller spots each action
 * element and spawns an ActionTypeImpl child, whose Unmarshaller reads name and type and then
 * loops over child elements until the enclosing element ends.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.sun.xml.bind.util.ListImpl;

public class JAXBactionsTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBactionsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
{

    /**
     * Stays null until a write or an unmarshalled action needs it; the read methods treat null as
     * an empty list and never create it.
     */
    protected com.sun.xml.bind.util.ListImpl _Action;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

    /**
     * Private and unused by the methods shown here; it returns the same class as
     * getPrimaryInterface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class);
    }

    /**
     * Creates the backing list on first use. setAction(array) and the unmarshallers append through
     * this method, so the list exists before add is called.
     */
    protected com.sun.xml.bind.util.ListImpl _getAction() {
        if (_Action == null) {
            _Action = new ListImpl(new java.util.ArrayList());
        }
        return _Action;
    }

    /**
     * With no list yet it returns a zero-length array rather than null; otherwise the typed array
     * is sized exactly to the list, so toArray fills it in list order.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[] getAction() {
        if (_Action == null) {
            return new com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[ 0 ] ;
        }
        return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[]) _Action.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[_Action.size()]));
    }

    /**
     * A missing list throws IndexOutOfBoundsException, the same exception type that an
     * out-of-range idx raises on a list that does exist.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType getAction(int idx) {
        if (_Action == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType) _Action.get(idx));
    }

    /**
     * Reports zero for a list that was never created, without creating it.
     */
    public int getActionLength() {
        if (_Action == null) {
            return  0 ;
        }
        return _Action.size();
    }

    /**
     * Replaces the whole contents in array order. The list is cleared first and each element is
     * then appended, so an empty array leaves an empty but existing list.
     */
    public void setAction(com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType[] values) {
        this._getAction().clear();
        int len = values.length;
        for (int i = 0; (i<len) ; i ++) {
            _Action.add(values[i]);
        }
    }

    /**
     * Replaces one entry in place and returns the entry it displaced. Unlike the array setter it
     * uses the field directly and never creates the list, so an element must already exist at idx.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType setAction(int idx, com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType value) {
        return ((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType) _Action.set(idx, value));
    }

    /**
     * Answers from the list's own modified flag, not from its size; a list that was never created
     * counts as unset.
     */
    public boolean isSetAction() {
        return (_Action == null) ? false:_Action.isModified();
    }

    /**
     * Clears the entries and then resets the modified flag, so isSetAction returns false
     * afterwards. Does nothing when the list was never created.
     */
    public void unsetAction() {
        if (_Action!= null) {
            this._Action.clear();
            this._Action.setModified(false);
        }
    }

    /**
     * Creates a new instance of the <code>UnmarshallingEventHandler</code> class.
     */
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        // The handler is an inner instance bound to this object, so every action it parses is
        // appended to this object's list.
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.Unmarshaller(context);
    }

    /**
     * Serializes all the body of this element.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Writes one action element per list entry, in list order; with a null list len is 0 and
        // nothing is written. Example with two entries: idx goes 0, 1, 2 and the loop stops when
        // it equals len.
        int idx = 0;
        int len = (this._Action == null)? 0 :this._Action.size();
        while (idx!= len) {
            // Every element is written in the same sequence: start, the child's namespace URIs,
            // endNamespaceDecls, the child's attributes, endAttributes, the child's body,
            // endElement. The entry supplies the name and type attributes and its child elements.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "action");
            // idx0 and idx1 are throwaway copies, so the URI pass and the attribute pass read the
            // same entry as the body pass; only the idx++ in the body call moves the loop forward.
            int idx0 = idx;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Action.get(idx0++)), "Action");
            context.endNamespaceDecls();
            int idx1 = idx;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Action.get(idx1++)), "Action");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Action .get(idx++)), "Action");
            context.endElement();
        }
    }

    /**
     * Serializes all the attributes of this element.
     */
    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // The loop only counts through the entries and writes nothing. Entry attributes go out on
        // each action element inside serializeBody instead.
        int idx = 0;
        int len = (this._Action == null)? 0 :this._Action.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Serializes URI namespace declarations.
     */
    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Like serializeAttributes, this walks the count without writing; each entry's URIs are
        // emitted per element in serializeBody.
        int idx = 0;
        int len = (this._Action == null)? 0 :this._Action.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Reports the public interface this implementation stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class);
    }

    /**
     * Builds the validator grammar on the first call and caches it in a static field that every
     * instance of this class shares; each call wraps the cached grammar in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Filled lazily by createRawValidator. It is a separate field from the one of the same name in
     * ActionTypeImpl.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * One action entry: name and type are written as attributes, and visible, alt, icon and
     * properties as child elements. Each property has get, set, isSet and unset; isSet means the
     * field is non-null, and unset stores null, which also makes the serializers skip that
     * property.
     */
    public static class ActionTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
    {

        /**
         * When filled by unmarshalling, _Type and _Name hold whitespace-collapsed attribute text;
         * the setters store values exactly as given.
         */
        protected java.lang.String _Type;
        protected com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType _Visible;
        /**
         * When filled by unmarshalling, _Alt and _Icon keep element text exactly as received,
         * without whitespace collapsing.
         */
        protected java.lang.String _Alt;
        protected java.lang.String _Icon;
        protected java.lang.String _Name;
        protected com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType _Properties;
        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
        /**
         * Grammar cache for ActionTypeImpl's createRawValidator, shared by all entries.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class);
        }

        /**
         * Obtains the value of the type property.
         */
        public java.lang.String getType() {
            return _Type;
        }

        /**
         * Sets the value of the type property.
         */
        public void setType(java.lang.String value) {
            _Type = value;
        }

        /**
         * A field set to null cannot be told apart from an unset one; the same holds for every
         * isSet method of this class.
         */
        public boolean isSetType() {
            return (this._Type!= null);
        }

        public void unsetType() {
            this._Type = null;
        }

        /**
         * Obtains the value of the visible property.
         */
        public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType getVisible() {
            return _Visible;
        }

        /**
         * Sets the value of the visible property.
         */
        public void setVisible(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType value) {
            _Visible = value;
        }

        public boolean isSetVisible() {
            return (this._Visible!= null);
        }

        public void unsetVisible() {
            this._Visible = null;
        }

        /**
         * Obtains the value of the alt property.
         */
        public java.lang.String getAlt() {
            return _Alt;
        }

        /**
         * Sets the value of the alt property.
         */
        public void setAlt(java.lang.String value) {
            _Alt = value;
        }

        public boolean isSetAlt() {
            return (this._Alt!= null);
        }

        public void unsetAlt() {
            this._Alt = null;
        }

        /**
         * Obtains the value of the icon property.
         */
        public java.lang.String getIcon() {
            return _Icon;
        }

        /**
         * Sets the value of the icon property.
         */
        public void setIcon(java.lang.String value) {
            _Icon = value;
        }

        public boolean isSetIcon() {
            return (this._Icon!= null);
        }

        public void unsetIcon() {
            this._Icon = null;
        }

        /**
         * Obtains the value of the name property.
         */
        public java.lang.String getName() {
            return _Name;
        }

        /**
         * Sets the value of the name property.
         */
        public void setName(java.lang.String value) {
            _Name = value;
        }

        public boolean isSetName() {
            return (this._Name!= null);
        }

        public void unsetName() {
            this._Name = null;
        }

        /**
         * Obtains the value of the properties property.
         */
        public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType getProperties() {
            return _Properties;
        }

        /**
         * Sets the value of the properties property.
         */
        public void setProperties(com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType value) {
            _Properties = value;
        }

        public boolean isSetProperties() {
            return (this._Properties!= null);
        }

        public void unsetProperties() {
            this._Properties = null;
        }

        /**
         * Creates a new instance of the <code>UnmarshallingEventHandler</code> class.
         */
        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            // Binds the handler to this entry, so the parsed name, type and children land in its
            // fields.
            return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.Unmarshaller(context);
        }

        /**
         * Serializes all the body of this element.
         */
        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
            // Writes the child elements in the fixed order visible, alt, icon, properties and
            // skips any that are null. The unmarshaller accepts them in any order.
            if (this._Visible!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "visible");
                // visible and properties are objects, so their own URIs, attributes and body are
                // written through the child calls between startElement and endElement.
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Visible), "Visible");
                context.endElement();
            }
            if (this._Alt!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "alt");
                // alt and icon are plain text elements with no namespace declarations or
                // attributes of their own, so both end calls come straight after startElement.
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._Alt, "Alt");
                } catch (java.lang.Exception e) {
                    // A failure while printing the text goes to
                    // Util.handlePrintConversionException instead of propagating directly;
                    // endElement runs next only if that handler returns normally.
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (this._Icon!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "icon");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(this._Icon, "Icon");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (this._Properties!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "properties");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) this._Properties), "Properties");
                context.endElement();
            }
        }

        /**
         * Serializes all the attributes of this element.
         */
        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
            // Writes name and then type as unqualified attributes, each only when non-null;
            // printing failures are routed the same way as in serializeBody.
            if (this._Name!= null) {
                context.startAttribute("", "name");
                try {
                    context.text(this._Name, "Name");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (this._Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(this._Type, "Type");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Serializes URI namespace declarations.
         */
        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException {
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class);
        }

        /**
         * Uses its own static cache, separate from the one in the outer class, and is built on the
         * first call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for one action element. States 0 and 3 read name and type from the pushed
         * attribute set and end in 6, while 1, 2 and 4, 5 handle the same attributes when they
         * arrive as separate events. State 6 is the content state: visible leads to 11 and 12, alt
         * to 7 and 8, icon to 9 and 10, and properties to 13 and 14. Closing each child returns to
         * 6, so children may come in any order, and a repeated one overwrites the earlier value.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
                super(context, "---------------");
            }

            /**
             * Lets a caller resume at a chosen state. state is assigned after the delegating
             * constructor, so it replaces whatever that constructor set.
             */
            protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The enclosing entry, which receives the parsed values.
             */
            public java.lang.Object owner() {
                return ActionTypeImpl.this;
            }

            /**
             * Each event handler of this class starts with the same attribute steps for states 0
             * and 3 and loops with continue outer, so name and type are read whichever kind of
             * event arrives first; the event itself is then handled in state 6.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                    case 0:
                        // getAttribute returns a negative index when the attribute is absent. The
                        // state moves on anyway, so a missing name simply stays null.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            // The value is taken from the context and collapsed by eatText1 before
                            // any element content is examined.
                            eatText1(v);
                            state = 3;
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case 6:
                        // The names are compared with ==, so a match needs the caller to pass the
                        // same String instances as these literals, such as interned names. An
                        // equal but distinct string falls through to
                        // revertToParentFromEnterElement.
                        if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // properties pushes its attributes with false, while icon, alt and
                            // visible pass true. The next states 13, 9, 7 and 11 then wait for
                            // each child's content.
                            context.pushAttributes(__atts, false);
                            state = 13;
                        } else {
                            if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 9;
                            } else {
                                if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 7;
                                } else {
                                    if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 11;
                                    } else {
                                        // Any other element ends this entry's content, and the
                                        // event is handed back to the parent handler.
                                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    }
                                }
                            }
                        }
                        return;
                    case 11:
                        if (("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Inside visible, the four named elements and any other element all
                            // spawn the same JAXBgeneralParamTypeImpl child, which resumes this
                            // handler at state 12; the result replaces _Visible.
                            ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                        } else {
                            if (("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                            } else {
                                if (("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                } else {
                                    if (("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                    } else {
                                        ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
                                    }
                                }
                            }
                        }
                        return;
                    case 13:
                        if (("property" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Both branches spawn a JAXBpropertiesTypeImpl child for the content
                            // of properties and resume at state 14; the result replaces
                            // _Properties.
                            ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
                        } else {
                            ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
                        }
                        return;
                    }
                    // States without a case above (1, 2, 4, 5, 7 to 10, 12 and 14) pass the
                    // element to the base class implementation.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break outer;
                }
            }

            /**
             * Stores the name attribute after whitespace collapsing; for example "  edit   page "
             * becomes "edit page". A conversion failure goes to handleParseConversionException.
             */
            private void eatText1(final java.lang.String value)
                throws org.xml.sax.SAXException {
                try {
                    ActionTypeImpl.this._Name = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same as eatText1 but fills the type attribute.
             */
            private void eatText2(final java.lang.String value)
                throws org.xml.sax.SAXException {
                try {
                    ActionTypeImpl.this._Type = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * States 12, 14, 8 and 10 wait for the end of visible, properties, alt and icon. A
             * matching end tag pops the attributes pushed on entry and returns to 6; any other end
             * tag goes to the base handler.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case 12:
                        if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                        return;
                    case 14:
                        if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                        return;
                    case 8:
                        if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                        return;
                    case 10:
                        if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                        return;
                    case 13:
                        // An end tag right after properties opened still spawns a
                        // JAXBpropertiesTypeImpl, so an empty properties element assigns
                        // _Properties a child instead of leaving it null.
                        ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return;
                    case 11:
                        // Likewise, an empty visible element still assigns _Visible a spawned
                        // JAXBgeneralParamTypeImpl that resumes at 12.
                        ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    case 6:
                        // Any end tag in the content state, normally the one closing this action,
                        // is handed back to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break outer;
                }
            }

            /**
             * Handles attributes that arrive as events. In state 0 a name attribute moves to 1 to
             * wait for its text, and any other attribute skips to the type check in 3. In state 3
             * a type attribute moves to 4, and anything else moves to 6.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                outer: while (true) {
                    switch (state) {
                    case 0:
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case 6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case 13:
                        // An attribute event while properties or visible is open starts the
                        // matching child, as element and text events do.
                        ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return;
                    case 11:
                        ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    case 3:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    break outer;
                }
            }

            /**
             * States 2 and 5 close the name and type attributes and move on to 3 and 6. In 0 and 3
             * the pushed-attribute checks run first, as in the other handlers.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case 2:
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                        } else {
                            super.leaveAttribute(___uri, ___local, ___qname);
                        }
                        return;
                    case 5:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 6;
                        } else {
                            super.leaveAttribute(___uri, ___local, ___qname);
                        }
                        return;
                    case 11:
                        ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, ___uri, ___local, ___qname));
                        return;
                    case 13:
                        ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return;
                    case 6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case 3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break outer;
                }
            }

            /**
             * Text in states 1 and 4 is the value of a name or type attribute event. Text in 7 and
             * 9 is the content of alt or icon; it is stored raw, and the state moves to 8 or 10 to
             * wait for the end tag. Any RuntimeException from these steps is passed to
             * handleUnexpectedTextException along with the text.
             */
            public void handleText(final java.lang.String value)
                throws org.xml.sax.SAXException {
                try {
                    int attIdx;
                    outer: while (true) {
                        switch (state) {
                        case 0:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            } else {
                                state = 3;
                                continue outer;
                            }
                        case 1:
                            eatText1(value);
                            state = 2;
                            return;
                        case 3:
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue outer;
                            } else {
                                state = 6;
                                continue outer;
                            }
                        case 4:
                            eatText2(value);
                            state = 5;
                            return;
                        case 11:
                            ActionTypeImpl.this._Visible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromText((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class), 12, value));
                            return;
                        case 13:
                            ActionTypeImpl.this._Properties = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl) spawnChildFromText((com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.class), 14, value));
                            return;
                        case 6:
                            // Text in the content state is not kept by this entry; it goes back to
                            // the parent.
                            revertToParentFromText(value);
                            return;
                        case 7:
                            eatText3(value);
                            state = 8;
                            break outer;
                        case 9:
                            eatText4(value);
                            state = 10;
                            return;
                        }
                        // States without a case (2, 5, 8, 10, 12 and 14) drop the text.
                        break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the alt text as received, with no whitespace processing, unlike name and
             * type.
             */
            private void eatText3(final java.lang.String value)
                throws org.xml.sax.SAXException {
                try {
                    ActionTypeImpl.this._Alt = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the icon text as received, with no whitespace processing.
             */
            private void eatText4(final java.lang.String value)
                throws org.xml.sax.SAXException {
                try {
                    ActionTypeImpl.this._Icon = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }


    /**
     * State machine for the action list. States 0 and 3 wait for an action element; 1 is just
     * inside one and passes its first event to a new ActionTypeImpl child; 2 waits for the
     * action's end tag after the child returns. In 3 anything other than another action goes back
     * to the parent, so zero or more actions are accepted, each adding one entry in document
     * order.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a chosen state; state is set after the delegating constructor
         * runs.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The list object whose _Action receives each parsed entry.
         */
        public java.lang.Object owner() {
            return JAXBactionsTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            outer: while (true) {
                switch (state) {
                case 0:
                    // On an action element the attributes are pushed for the child to read and the
                    // handler moves to 1; any other element in state 0 is examined again in state
                    // 3.
                    if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    } else {
                        state = 3;
                        continue outer;
                    }
                case 1:
                    int attIdx;
                    // If a name or type attribute is still pending in the context, it is consumed
                    // first and the same event is re-sent to the context's current handler instead
                    // of being handled here.
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    } else {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        } else {
                            if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                // Otherwise an ActionTypeImpl child is spawned and appended to the
                                // list, and it resumes this handler at state 2. The four element
                                // tests and the fallback all make the same call, so any element
                                // inside action starts a child.
                                JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return;
                            } else {
                                if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                    return;
                                } else {
                                    if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                        return;
                                    } else {
                                        if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                            return;
                                        } else {
                                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                case 3:
                    // After one action has ended, another action starts the next entry; any other
                    // element returns to the parent.
                    if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    } else {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    }
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break outer;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            outer: while (true) {
                switch (state) {
                case 0:
                    // With no action open, an end tag skips to state 3 and is passed to the
                    // parent.
                    state = 3;
                    continue outer;
                case 1:
                    int attIdx;
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    } else {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        } else {
                            // An end tag straight after action opened, as for an action with no
                            // attributes or children, still appends a child entry, so empty action
                            // elements are kept as entries.
                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        }
                    }
                case 2:
                    // Only the action end tag pops the attributes and returns to 3, ready for the
                    // next action; other end tags go to the base handler.
                    if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    return;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break outer;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            outer: while (true) {
                switch (state) {
                case 0:
                    state = 3;
                    continue outer;
                case 1:
                    // In state 1 every attribute event, whether name, type or another, spawns and
                    // appends a child entry that resumes at state 2.
                    if (("name" == ___local)&&("" == ___uri)) {
                        JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return;
                    } else {
                        if (("type" == ___local)&&("" == ___uri)) {
                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        } else {
                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        }
                    }
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break outer;
            }
        }

        /**
         * Mirrors leaveElement: a pending name or type attribute is consumed and the event
         * re-sent, otherwise a new child entry is appended.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            outer: while (true) {
                switch (state) {
                case 0:
                    state = 3;
                    continue outer;
                case 1:
                    int attIdx;
                    attIdx = context.getAttribute("", "name");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    } else {
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        } else {
                            JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return;
                        }
                    }
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break outer;
            }
        }

        /**
         * Text directly inside action in state 1 also starts a child entry. Text in state 3 goes
         * to the parent, and in state 2 it is dropped.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                outer: while (true) {
                    switch (state) {
                    case 0:
                        state = 3;
                        continue outer;
                    case 1:
                        int attIdx;
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return;
                        } else {
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            } else {
                                JAXBactionsTypeImpl.this._getAction().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl) spawnChildFromText((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl.class), 2, value)));
                                return;
                            }
                        }
                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while dispatching text are reported together with the text
                // rather than propagated as they are.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
