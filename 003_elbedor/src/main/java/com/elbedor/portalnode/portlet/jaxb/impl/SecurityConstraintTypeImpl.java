/*
 * Holds one security constraint from the portlet-app_2_0.xsd namespace: an optional id attribute,
 * a list of display-name children, and optional portlet-collection and user-data-constraint
 * children. serializeBody writes the children in that order and serializeAttributes writes the id.
 * The inner Unmarshaller is a state machine that reads them back in the same order and lets any
 * child be absent. Each child element is parsed by a handler spawned for its own implementation
 * class, and the result is stored in the matching field.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

public class SecurityConstraintTypeImpl
    implements com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Value of the id attribute, stored whitespace-collapsed when unmarshalled; null means absent.
     */
    protected java.lang.String _Id;
    /**
     * Created lazily by _getDisplayName, so null only until the list is first read or added to;
     * unmarshalling appends one DisplayNameTypeImpl per display-name element.
     */
    protected com.sun.xml.bind.util.ListImpl _DisplayName;
    /**
     * Optional single children: null means serializeBody writes no such element, and their getters
     * return the field as is with no lazy creation.
     */
    protected com.elbedor.portalnode.portlet.jaxb.PortletCollectionType _PortletCollection;
    protected com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType _UserDataConstraint;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every instance and null until createRawValidator first fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType.class);
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    /**
     * Presence is only a null test, so setId(null) and unsetId() leave the same state.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Every list access goes through here, so getDisplayName never returns null and the
     * unmarshaller can append without a null check.
     */
    protected com.sun.xml.bind.util.ListImpl _getDisplayName() {
        if (_DisplayName == null) {
            _DisplayName = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _DisplayName;
    }

    public java.util.List getDisplayName() {
        return _getDisplayName();
    }

    /**
     * Needs both a list and its modified flag; after unsetDisplayName clears the flag this is
     * false even though the list object remains.
     */
    public boolean isSetDisplayName() {
        return ((_DisplayName!= null)&&(_DisplayName.isModified()));
    }

    /**
     * Keeps the existing list object, so a List obtained earlier from getDisplayName sees it
     * emptied rather than going stale.
     */
    public void unsetDisplayName() {
        if (_DisplayName!= null) {
            _DisplayName.clear();
            _DisplayName.setModified(false);
        }
    }

    public com.elbedor.portalnode.portlet.jaxb.PortletCollectionType getPortletCollection() {
        return _PortletCollection;
    }

    public void setPortletCollection(com.elbedor.portalnode.portlet.jaxb.PortletCollectionType value) {
        _PortletCollection = value;
    }

    public boolean isSetPortletCollection() {
        return (_PortletCollection!= null);
    }

    public void unsetPortletCollection() {
        _PortletCollection = null;
    }

    public com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType getUserDataConstraint() {
        return _UserDataConstraint;
    }

    public void setUserDataConstraint(com.elbedor.portalnode.portlet.jaxb.UserDataConstraintType value) {
        _UserDataConstraint = value;
    }

    public boolean isSetUserDataConstraint() {
        return (_UserDataConstraint!= null);
    }

    public void unsetUserDataConstraint() {
        _UserDataConstraint = null;
    }

    /**
     * Each call returns a new handler bound to this object; its state machine fills this object's
     * fields.
     */
    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl.Unmarshaller(context);
    }

    /**
     * Children go out as all display-name elements, then portlet-collection, then
     * user-data-constraint, the order the Unmarshaller expects; for example two display names and
     * a collection give two display-name tags followed by one portlet-collection tag.
     */
    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // A null list counts as size 0, so serializing never creates the list the way a
        // getDisplayName call would.
        for (int idx = 0; (idx<((_DisplayName == null)? 0 :_DisplayName.size())); idx ++) {
            // Each child is written in the same fixed sequence: its URIs, endNamespaceDecls, its
            // attributes, endAttributes, then its body, so the child's attributes land on the tag
            // opened here.
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _DisplayName.get(idx)), "DisplayName");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _DisplayName.get(idx)), "DisplayName");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _DisplayName.get(idx)), "DisplayName");
            context.endElement();
        }
        // Skipped entirely when null, so an absent child leaves no empty tag.
        if (_PortletCollection!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-collection");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _PortletCollection), "PortletCollection");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _PortletCollection), "PortletCollection");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _PortletCollection), "PortletCollection");
            context.endElement();
        }
        if (_UserDataConstraint!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "user-data-constraint");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UserDataConstraint), "UserDataConstraint");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UserDataConstraint), "UserDataConstraint");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _UserDataConstraint), "UserDataConstraint");
            context.endElement();
        }
    }

    /**
     * Only id is an attribute of this type; nothing is written when it is null.
     */
    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                // A failure converting the value goes to Util.handlePrintConversionException with
                // this object and the serializer; endAttribute still runs afterwards unless that
                // call throws.
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * No namespace declarations of its own; each child declares its URIs through childAsURIs in
     * serializeBody.
     */
    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.SecurityConstraintType.class);
    }

    /**
     * When the static field is null the grammar is deserialized and stored; each call wraps the
     * shared grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
            ));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 reads the id attribute; 1, 2 and 3 handle repeated display-name elements; 4, 5 and
     * 6 the optional portlet-collection; 7, 8 and 9 the optional user-data-constraint; 10 returns
     * to the parent; 11 and 12 read an id delivered as an attribute event. Within each child group
     * the first state tests for the start tag, the second spawns the child handler and the third
     * waits for the end tag.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Sets state after this(context) so it overrides the starting state, letting a handler
         * begin partway through the sequence.
         */
        protected Unmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return com.elbedor.portalnode.portlet.jaxb.impl.SecurityConstraintTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // A continue re-runs the switch with the same event after the state changes, so one
            // event can skip several absent parts before some state consumes it.
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Before anything else the id is taken from the context's current
                        // attributes: getAttribute gives a negative index when there is none, and
                        // eatAttribute returns the value for eatAttr1 to store.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        // The id step ends in state 1 whether or not an id was found, and the same
                        // start tag is then re-examined there.
                        state = 1;
                        continue outer;
                    case  1 :
                        // == compares references, so the tag names must be the very String
                        // instances of these literals, as interned names are.
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // The matching popAttributes runs when the display-name end tag
                            // arrives in state 3.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // Any other element means no more display names, so the event moves on to
                        // the portlet-collection test.
                        state = 4;
                        continue outer;
                    case  2 :
                        // The next event after the display-name start tag creates a
                        // DisplayNameTypeImpl handler and appends the new child to the list at
                        // once; 3 is the state this handler resumes in to await the end tag.
                        _getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  4 :
                        if (("portlet-collection" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        // No portlet-collection here, so the field stays as it was and the event
                        // is tried against user-data-constraint.
                        state = 7;
                        continue outer;
                    case  5 :
                        // Mirrors state 2 for the single optional portlet-collection child; 6 is
                        // the resume state.
                        _PortletCollection = ((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl.class), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  7 :
                        if (("user-data-constraint" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        // No user-data-constraint either, so state 10 gets the event and passes it
                        // to the parent.
                        state = 10;
                        continue outer;
                    case  8 :
                        _UserDataConstraint = ((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl.class), 9, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  10 :
                        // State 10 ends this element's content, so the event belongs to the parent
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // An end tag can arrive with nothing read yet, as for an empty
                    // security-constraint: the id is still taken, states 1, 4 and 7 each move on,
                    // and state 10 returns the event to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  3 :
                        // After a display-name end tag the machine goes back to state 1, which is
                        // what lets display-name repeat any number of times.
                        if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        // An end tag right after the display-name start tag, as for an empty
                        // display-name, still goes through a new DisplayNameTypeImpl handler, so
                        // the child is still added to the list.
                        _getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  6 :
                        // Closing portlet-collection moves to state 7, so at most one
                        // portlet-collection is accepted per element.
                        if (("portlet-collection" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 7;
                            return ;
                        }
                        break;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _PortletCollection = ((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        // Closing user-data-constraint leaves only state 10.
                        if (("user-data-constraint" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 10;
                            return ;
                        }
                        break;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _UserDataConstraint = ((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // An id arriving as its own attribute event is not read here: state 11
                        // takes its text and state 12 waits for the attribute's end.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 11;
                            return ;
                        }
                        // Any other attribute event still triggers the id lookup in the context,
                        // as the element and text methods do.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        // Attribute events never match a child tag, so they walk states 1, 4 and 7
                        // and land in state 10 unless a spawning state claims them first.
                        state = 4;
                        continue outer;
                    case  2 :
                        // An attribute event right after a child start tag goes to that child's
                        // new handler.
                        _getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _PortletCollection = ((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _UserDataConstraint = ((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            eatAttr1(context.eatAttribute(attIdx));
                        }
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        _getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
                        state = 7;
                        continue outer;
                    case  5 :
                        _PortletCollection = ((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl.class), 6, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        state = 10;
                        continue outer;
                    case  8 :
                        _UserDataConstraint = ((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  12 :
                        // Ends the id attribute started in enterAttribute and returns to state 0
                        // for the next event.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 0;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            _getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 3, value)));
                            return ;
                        case  4 :
                            state = 7;
                            continue outer;
                        case  5 :
                            _PortletCollection = ((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.PortletCollectionTypeImpl.class), 6, value));
                            return ;
                        case  7 :
                            state = 10;
                            continue outer;
                        case  8 :
                            _UserDataConstraint = ((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.UserDataConstraintTypeImpl.class), 9, value));
                            return ;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  11 :
                            // State 11 is reached only from enterAttribute for id; the text is the
                            // attribute value, stored by eatAttr1 before waiting in state 12 for
                            // leaveAttribute.
                            eatAttr1(value);
                            state = 12;
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    // Runtime failures in any branch are passed to handleUnexpectedTextException
                    // along with the text.
                    handleUnexpectedTextException(value, e);
                }
                // Text in states 3, 6, 9 and 12 matches no case and is dropped here; no base
                // method is called.
                break;
            }
        }

        /**
         * Stores the id after WhiteSpaceProcessor.collapse, which trims the value and reduces
         * inner whitespace runs to one space, so " a  b " becomes "a b"; an exception there goes
         * to handleParseConversionException and leaves _Id unchanged.
         */
        private void eatAttr1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
