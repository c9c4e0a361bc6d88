/*
 * Holds a list of portlet-app entries as JAXBportletAppType objects and moves them between that
 * list and XML. Callers fill the list through the array or indexed setters. An Unmarshaller can
 * also fill it from SAX events by spawning one JAXBportletAppTypeImpl child handler per
 * portlet-app element. serializeBody walks the same list back out, writing one portlet-app element
 * per entry. The list field is the state all of these share: it stays null until a first write,
 * and the getters treat null as empty, while createRawValidator builds validators over a schema
 * fragment cached in a static field.
 */
package com.elbedor.portalnode.applications.impl;

public class JAXBportalTypeImpl
    implements com.elbedor.portalnode.applications.JAXBportalType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.applications.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.applications.impl.runtime.XMLSerializable, com.elbedor.portalnode.applications.impl.runtime.ValidatableObject
{

    /**
     * Null until the first call to _getPortletApp. The readers check for null instead of creating
     * the list, so reading never allocates it.
     */
    protected com.sun.xml.bind.util.ListImpl _PortletApp;
    public final static java.lang.Class version = (com.elbedor.portalnode.applications.impl.JAXBVersion.class);
    /**
     * Shared by every instance of this class; it is filled on the first createRawValidator call
     * and reused after that. Because it is private, it is separate from the field of the same name
     * in subclasses.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.applications.JAXBportalType.class);
    }

    /**
     * Creates the backing list on demand. The array setter and the unmarshaller go through this
     * method, so after either has run the field is non-null.
     */
    protected com.sun.xml.bind.util.ListImpl _getPortletApp() {
        if (_PortletApp == null) {
            _PortletApp = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _PortletApp;
    }

    /**
     * Returns a new array copy of the list in insertion order. With no list yet, it returns an
     * empty array of length 0 rather than null.
     */
    public com.elbedor.portalnode.applications.JAXBportletAppType[] getPortletApp() {
        if (_PortletApp == null) {
            return new com.elbedor.portalnode.applications.JAXBportletAppType[ 0 ] ;
        }
        return ((com.elbedor.portalnode.applications.JAXBportletAppType[]) _PortletApp.toArray(new com.elbedor.portalnode.applications.JAXBportletAppType[_PortletApp.size()]));
    }

    /**
     * With no list yet there is nothing to index, so any idx throws IndexOutOfBoundsException.
     * Otherwise idx must lie in 0 to size-1, as ListImpl.get requires.
     */
    public com.elbedor.portalnode.applications.JAXBportletAppType getPortletApp(int idx) {
        if (_PortletApp == null) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.applications.JAXBportletAppType) _PortletApp.get(idx));
    }

    public int getPortletAppLength() {
        if (_PortletApp == null) {
            return  0;
        }
        return _PortletApp.size();
    }

    /**
     * Replaces the whole content: the list is created if needed and cleared first, then each array
     * entry is appended in order. A null array throws NullPointerException at values.length, after
     * the list has already been cleared.
     */
    public void setPortletApp(com.elbedor.portalnode.applications.JAXBportletAppType[] values) {
        _getPortletApp().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _PortletApp.add(values[i]);
        }
    }

    /**
     * Reads the field directly, so the list must already exist from an earlier array set or
     * unmarshal. It returns the element that idx held before.
     */
    public com.elbedor.portalnode.applications.JAXBportletAppType setPortletApp(int idx, com.elbedor.portalnode.applications.JAXBportletAppType value) {
        return ((com.elbedor.portalnode.applications.JAXBportletAppType) _PortletApp.set(idx, value));
    }

    /**
     * True only when the list exists and ListImpl reports it as modified; an existing list that is
     * not marked modified counts as unset.
     */
    public boolean isSetPortletApp() {
        return ((_PortletApp!= null)&&(_PortletApp.isModified()));
    }

    /**
     * Clears the entries and resets the modified flag, so isSetPortletApp answers false again.
     * With no list, nothing happens and the field stays null.
     */
    public void unsetPortletApp() {
        if (_PortletApp!= null) {
            _PortletApp.clear();
            _PortletApp.setModified(false);
        }
    }

    public com.elbedor.portalnode.applications.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.applications.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.applications.impl.JAXBportalTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one portlet-app element per entry, in list order; an empty or absent list writes
     * nothing. For each entry the child supplies its namespace URIs, then its attributes, then its
     * body, with endNamespaceDecls and endAttributes marking each boundary.
     */
    public void serializeBody(com.elbedor.portalnode.applications.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        for (int idx = 0; (idx<((_PortletApp == null)? 0 :_PortletApp.size())); idx ++) {
            context.startElement("", "portlet-app");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _PortletApp.get(idx)), "PortletApp");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _PortletApp.get(idx)), "PortletApp");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _PortletApp.get(idx)), "PortletApp");
            context.endElement();
        }
    }

    /**
     * This type adds no attributes or namespace declarations of its own; all of its output is in
     * serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.applications.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.applications.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.applications.JAXBportalType.class);
    }

    /**
     * Deserializes the schema fragment only while the static field is null and caches the result.
     * Each call still wraps the grammar in a new REDocumentDeclaration, so every caller gets its
     * own declaration over the shared grammar.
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
     * Event handler that fills the enclosing object's list. Its states are: 0 start, 1 waiting for
     * the next portlet-app or the end of this content, 2 just after a portlet-app start tag, 3
     * after a child handler returns, and 4 done and handing control back.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.applications.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.applications.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets the runtime resume a handler at a given state; the state set by the one-argument
         * constructor is overwritten afterwards.
         */
        protected Unmarshaller(com.elbedor.portalnode.applications.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, which is the object this handler populates.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.applications.impl.JAXBportalTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                // State 0 has no input to match, so each handler here moves it to 1 and re-runs
                // the switch with the same event. Trace for two portlet-app elements followed by
                // the parent's end tag: 0 goes to 1, the start tag matches and goes to 2, the
                // child is spawned and control returns in 3, and the end tag goes back to 1. The
                // second element repeats this, and the parent's end tag in state 1 moves to 4 and
                // reverts to the parent.
                switch (state) {
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        // Local name and namespace are compared with ==, so they match only when
                        // the runtime passes the same String instances as these literals. The
                        // attributes are pushed onto the context and popped at the matching end
                        // tag in state 3.
                        if (("portlet-app" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        // Any other element ends the list, so state 4 passes the same event on to
                        // the parent.
                        state = 4;
                        continue outer;
                    case  2 :
                        // The first event after the start tag, whatever it is, is handed to a new
                        // JAXBportletAppTypeImpl handler that returns here in state 3. The object
                        // that handler builds is appended to the list.
                        _getPortletApp().add(((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  4 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no state accepts go to the base class.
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
                    case  0 :
                        state = 1;
                        continue outer;
                    case  3 :
                        // Only a portlet-app end tag closes an entry; any other end tag in state 3
                        // falls through to the base class.
                        if (("portlet-app" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        // An end tag straight after the start tag means the portlet-app has no
                        // content. It is still spawned as a child, so an entry is added for it.
                        _getPortletApp().add(((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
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
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        _getPortletApp().add(((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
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
                        state = 1;
                        continue outer;
                    case  1 :
                        state = 4;
                        continue outer;
                    case  2 :
                        _getPortletApp().add(((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 3 matches no case and, with no fallback call in this method, is dropped
         * here. A RuntimeException thrown while handling text goes to
         * handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            _getPortletApp().add(((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl) spawnChildFromText((com.elbedor.portalnode.applications.impl.JAXBportletAppTypeImpl.class), 3, value)));
                            return ;
                        case  4 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

    }

}
