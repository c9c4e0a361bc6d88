/*
 * Binds a list of parameter entries between XML and Java objects. The outer type keeps an ordered
 * list of entries, each entry keeps an optional id and a mixed list of text and expressions, and
 * each expression keeps one string value. Reading runs through the nested Unmarshaller classes,
 * which are state machines driven by element, attribute and text events. A parent handler spawns a
 * child handler for each nested element and adds the child's object to its own list, and the child
 * gives control back through the revertToParent calls when an event ends its part. Writing walks
 * the same tree through the serialize methods, and lists are created lazily, so a missing list
 * reads as zero entries.
 */
package com.elbedor.portalnode.urlmapping.impl;

/**
 * The outer holder for the ordered parameter entries, able to unmarshal and serialize them and to
 * build a validator from its cached grammar.
 */
public class JAXBparametersTypeImpl
    implements com.elbedor.portalnode.urlmapping.JAXBparametersType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializable, com.elbedor.portalnode.urlmapping.impl.runtime.ValidatableObject
{

    /**
     * Created on the first write through _getParameters. Readers check for null and treat it as
     * empty without creating it, so plain reads leave it null.
     */
    protected com.sun.xml.bind.util.ListImpl _Parameters;
    public final static java.lang.Class version = (com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class);
    /**
     * Shared by every instance of this class and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.urlmapping.JAXBparametersType.class);
    }

    /**
     * Lazy accessor used by every writer, including the unmarshaller, so the list exists before an
     * add. It wraps a fresh ArrayList in ListImpl, which keeps the modified flag that
     * isSetParameters reads.
     */
    protected com.sun.xml.bind.util.ListImpl _getParameters() {
        if (_Parameters == null) {
            _Parameters = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Parameters;
    }

    /**
     * Builds a new array each call, so changes to the returned array do not reach the list. With
     * no list yet it returns an empty array rather than null.
     */
    public com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[] getParameters() {
        if (_Parameters == null) {
            return new com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[ 0 ] ;
        }
        return ((com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[]) _Parameters.toArray(new com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[_Parameters.size()]));
    }

    /**
     * With no list yet, any index fails with IndexOutOfBoundsException. Otherwise the range check
     * is left to the list's get.
     */
    public com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType getParameters(int idx) {
        if (_Parameters == null) {
            throw new java.lang.IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType) _Parameters.get(idx));
    }

    /**
     * Reports zero without creating the list.
     */
    public int getParametersLength() {
        if (_Parameters == null) {
            return  0;
        }
        return _Parameters.size();
    }

    /**
     * Replaces the whole content: it clears the list, creating it if needed, then appends in array
     * order. For example, [a, b] over an old [x] leaves [a, b]. The array must be non-null because
     * its length is read.
     */
    public void setParameters(com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType[] values) {
        _getParameters().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Parameters.add(values[i]);
        }
    }

    /**
     * Replaces one entry in place and returns the one it displaced. It reads the field directly,
     * so the list must already exist and idx must lie within its current size.
     */
    public com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType setParameters(int idx, com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType value) {
        return ((com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType) _Parameters.set(idx, value));
    }

    /**
     * True only when the list exists and its modified flag is set. A list that exists but is not
     * marked modified reports unset.
     */
    public boolean isSetParameters() {
        return ((_Parameters!= null)&&(_Parameters.isModified()));
    }

    /**
     * Clears the entries and resets the modified flag, so isSetParameters turns false. The list
     * object itself is kept, and nothing happens when it was never created.
     */
    public void unsetParameters() {
        if (_Parameters!= null) {
            _Parameters.clear();
            _Parameters.setModified(false);
        }
    }

    /**
     * Each call returns a fresh handler bound to this instance, which it fills through owner.
     */
    public com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The bound is re-read on every pass and counts a null list as zero, so nothing is written
        // when the list was never created.
        for (int idx = 0; (idx<((_Parameters == null)? 0 :_Parameters.size())); idx ++) {
            context.startElement("", "parameter");
            // The calls run in a fixed order: start tag, URIs, end of namespace declarations,
            // attributes, end of attributes, body, end tag. Each child call writes only the part
            // its stage expects, so reordering them would put attributes or text in the wrong
            // place.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx)), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx)), "Parameters");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx)), "Parameters");
            context.endElement();
        }
    }

    /**
     * Nothing to write here: the outer type has no attributes or namespace URIs of its own, only
     * child elements.
     */
    public void serializeAttributes(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.urlmapping.JAXBparametersType.class);
    }

    /**
     * The grammar is deserialized once per class and kept in the static field. Each call still
     * returns a new REDocumentDeclaration around that shared grammar.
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
     * Reads the outer content. State 1 waits for a parameter start tag, state 2 hands the next
     * event to a new entry handler, state 3 waits for the parameter end tag, and state 4 returns
     * control to the parent. State 3 loops back to 1, so two parameters pass through 1,2,3,1,2,3,1
     * and the closing event then moves to 4.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.urlmapping.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Runs the public constructor first and then overwrites the state it set, so the machine
         * can start at startState.
         */
        protected Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled, which is the enclosing instance this handler was created for.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The labelled loop lets a case change state and re-dispatch the same event with
            // continue outer instead of returning. Events that no case matches fall through to the
            // base class handler.
            outer:
            while (true) {
                switch (state) {
                    // State 0 does no work and only moves to 1, so an event arriving there is
                    // handled as if in state 1.
                    case  0 :
                        state = 1;
                        continue outer;
                    case  1 :
                        // The names are compared with ==, by reference, so a match needs the uri
                        // and local name to be the very String instances of these literals.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            // Pushes this tag's attributes onto the context so the entry handler
                            // spawned in state 2 can read its id from there. The matching pop is
                            // in leaveElement, state 3.
                            context.pushAttributes(__atts, true);
                            state = 2;
                            return ;
                        }
                        // Any other element means the parameter list is over, so state 4 passes
                        // the event back to the parent handler.
                        state = 4;
                        continue outer;
                    case  2 :
                        // The entry handler is created with return state 3 and given this event's
                        // arguments. The new object is added to the list at once, so its fields
                        // are filled while it is already in place.
                        _getParameters().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.class), 3, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  4 :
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
                    case  0 :
                        state = 1;
                        continue outer;
                    // End of a parameter: pop the attributes pushed in state 1 and return to 1 for
                    // the next entry.
                    case  3 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        // A different end tag in state 3 falls through to the base class handler.
                        break;
                    case  1 :
                        // An end tag while waiting for a parameter closes the outer element, so
                        // control goes back to the parent.
                        state = 4;
                        continue outer;
                    case  2 :
                        // A parameter with no content ends straight away, yet it still creates and
                        // adds an entry, whose handler is passed this end tag.
                        _getParameters().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.class), 3, ___uri, ___local, ___qname)));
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
                        // An attribute event in state 2 also starts the entry handler, passing it
                        // the attribute event.
                        _getParameters().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.class), 3, ___uri, ___local, ___qname)));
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
                        _getParameters().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.class), 3, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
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
                // Runtime errors raised while handling text are passed to
                // handleUnexpectedTextException instead of propagating.
                try {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 4;
                            continue outer;
                        case  2 :
                            // Text inside a parameter starts the entry handler too, so the entry
                            // receives its first run of character data.
                            _getParameters().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl) spawnChildFromText((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.class), 3, value)));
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

    /**
     * One entry: an optional id attribute and a mixed list of plain Strings and ExpressionImpl
     * objects in document order. It is a static nested class, so it holds no reference to an outer
     * instance.
     */
    public static class ParameterTypeImpl
        implements com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializable, com.elbedor.portalnode.urlmapping.impl.runtime.ValidatableObject
    {

        /**
         * Null when absent. serializeAttributes writes the id attribute only when it is non-null.
         */
        protected java.lang.String _Id;
        /**
         * Holds text and expressions interleaved. For example, a<expression>x</expression>b is
         * held as "a", an expression with value x, then "b".
         */
        protected com.sun.xml.bind.util.ListImpl _Content;
        public final static java.lang.Class version = (com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.class);
        }

        public java.lang.String getId() {
            return _Id;
        }

        public void setId(java.lang.String value) {
            _Id = value;
        }

        /**
         * Set means non-null; unlike the content, no modified flag is involved.
         */
        public boolean isSetId() {
            return (_Id!= null);
        }

        public void unsetId() {
            _Id = null;
        }

        /**
         * Same lazy creation as the outer list, and unmarshalling adds text and expressions
         * through it.
         */
        protected com.sun.xml.bind.util.ListImpl _getContent() {
            if (_Content == null) {
                _Content = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Content;
        }

        /**
         * Same copy and empty-array rules as getParameters.
         */
        public java.lang.Object[] getContent() {
            if (_Content == null) {
                return new java.lang.Object[ 0 ] ;
            }
            return ((java.lang.Object[]) _Content.toArray(new java.lang.Object[_Content.size()]));
        }

        /**
         * Fails with IndexOutOfBoundsException when no content list exists yet.
         */
        public java.lang.Object getContent(int idx) {
            if (_Content == null) {
                throw new java.lang.IndexOutOfBoundsException();
            }
            return ((java.lang.Object) _Content.get(idx));
        }

        public int getContentLength() {
            if (_Content == null) {
                return  0;
            }
            return _Content.size();
        }

        /**
         * Accepts any objects, but serializeBody writes only Strings as text and casts every other
         * item to JAXBObject, so other types fail when written.
         */
        public void setContent(java.lang.Object[] values) {
            _getContent().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                _Content.add(values[i]);
            }
        }

        /**
         * Reads the field directly, so content must already exist and idx must be in range.
         */
        public java.lang.Object setContent(int idx, java.lang.Object value) {
            return ((java.lang.Object) _Content.set(idx, value));
        }

        /**
         * Same rule as isSetParameters: the list must exist and be marked modified.
         */
        public boolean isSetContent() {
            return ((_Content!= null)&&(_Content.isModified()));
        }

        /**
         * Clears the content and resets the modified flag, keeping the list object; does nothing
         * when no list exists.
         */
        public void unsetContent() {
            if (_Content!= null) {
                _Content.clear();
                _Content.setModified(false);
            }
        }

        public com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
            return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the content in list order, Strings as text and every other item as a body child.
         * ExpressionImpl.serializeBody writes its own start and end tags, so ["a", expression "x"]
         * gives a<expression>x</expression>.
         */
        public void serializeBody(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            for (int idx = 0; (idx<((_Content == null)? 0 :_Content.size())); idx ++) {
                java.lang.Object o = _Content.get(idx);
                if (o instanceof java.lang.String) {
                    context.text(((java.lang.String) o), "Content");
                } else {
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) o), "Content");
                }
            }
        }

        /**
         * Writes id="..." only when an id is set. A failure turning it into text is passed to
         * Util.handlePrintConversionException, and endAttribute still runs afterwards.
         */
        public void serializeAttributes(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Id!= null) {
                context.startAttribute("", "id");
                try {
                    context.text(((java.lang.String) _Id), "Id");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.urlmapping.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        public void serializeURIs(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.class);
        }

        /**
         * A separate static cache from the outer class's, filled once for this class.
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
         * Reads one entry. State 0 picks up the id from the attributes the parent pushed, then
         * state 1 collects content: text is appended, and each expression start tag spawns an
         * ExpressionImpl handler that returns to 1. Anything else moves to 2, which hands the
         * event back. States 3 and 4 handle an id delivered as its own attribute event, then
         * return to 0.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.urlmapping.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
                super(context, "-----");
            }

            protected Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            // A negative index means there is no id attribute, and _Id is left as
                            // it was. Every handler method repeats this step for state 0 so the id
                            // is taken whichever event comes first.
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            // Each expression child returns to state 1, so any number of
                            // expressions and text runs can alternate.
                            if (("expression" == ___local)&&("" == ___uri)) {
                                _getContent().add(((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl) spawnChildFromEnterElement((com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other element ends the entry's content, and state 2 gives the
                            // event back to the parent.
                            state = 2;
                            continue outer;
                        case  2 :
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
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            // An end tag in state 1 closes the entry. Through state 2 it goes back
                            // to the parent handler, which spawned this one with return state 3.
                            state = 2;
                            continue outer;
                        case  2 :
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
                            // An id reported as its own attribute event takes the path through
                            // states 3 and 4 instead of the attribute lookup.
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                eatAttr1(context.eatAttribute(attIdx));
                            }
                            state = 1;
                            continue outer;
                        case  1 :
                            state = 2;
                            continue outer;
                        case  2 :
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
                            state = 2;
                            continue outer;
                        case  2 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  4 :
                            // End of the id attribute event: back to state 0, so the next event is
                            // dispatched as at the start.
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 0;
                                return ;
                            }
                            // Any other attribute end in state 4 falls through to the base class
                            // handler.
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
                                // Text is stored as it arrives, one list item per call, so two
                                // text calls in a row give two adjacent String items.
                                _getContent().add(value);
                                return ;
                            case  2 :
                                revertToParentFromText(value);
                                return ;
                            case  3 :
                                // Text in state 3 is the value of the id attribute. State 4 then
                                // waits for that attribute's end.
                                eatAttr1(value);
                                state = 4;
                                return ;
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                    break;
                }
            }

            /**
             * Stores the id with its whitespace collapsed: runs of spaces, tabs and newlines
             * become one space, and leading and trailing ones are dropped, so "  a \n b " becomes
             * "a b". Conversion errors go to handleParseConversionException.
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

        /**
         * An expression element holding one string value. As an RIElement it reports its own
         * element name, an empty namespace and the local name expression, and it writes its own
         * tags.
         */
        public static class ExpressionImpl
            implements com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.Expression, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializable, com.elbedor.portalnode.urlmapping.impl.runtime.ValidatableObject
        {

            protected java.lang.String _Value;
            public final static java.lang.Class version = (com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            public ExpressionImpl() {
            }

            /**
             * Sets the value directly, with no whitespace processing.
             */
            public ExpressionImpl(java.lang.String _Value) {
                this._Value = _Value;
            }

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return (com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.Expression.class);
            }

            public java.lang.String getValue() {
                return _Value;
            }

            public void setValue(java.lang.String value) {
                _Value = value;
            }

            public boolean isSetValue() {
                return (_Value!= null);
            }

            public void unsetValue() {
                _Value = null;
            }

            public com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
                return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl.Unmarshaller(context);
            }

            public java.lang.String ____jaxb_ri____getNamespaceURI() {
                return "";
            }

            public java.lang.String ____jaxb_ri____getLocalName() {
                return "expression";
            }

            /**
             * Unlike the entry, writes the whole element: start tag, no namespace declarations or
             * attributes, the value as text, then the end tag. A value "x" gives
             * <expression>x</expression>.
             */
            public void serializeBody(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("", "expression");
                context.endNamespaceDecls();
                serializeContentAttributes(context);
                context.endAttributes();
                serializeContentBody(context);
                context.endElement();
            }

            public void serializeAttributes(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            private void serializeContentBody(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                try {
                    // Failures turning the value into text are passed to
                    // Util.handlePrintConversionException along with this object.
                    context.text(((java.lang.String) _Value), "Value");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.urlmapping.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }

            private void serializeContentAttributes(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public void serializeURIs(com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return (com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.Expression.class);
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
        ""
                    ));
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * Reads one expression element. It starts in state 3, where only the expression start
             * tag is accepted. States 0 and 1 take at most one text value, state 2 waits for the
             * end tag, and state 5 passes every later event back to the parent.
             */
            public class Unmarshaller
                extends com.elbedor.portalnode.urlmapping.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context) {
                    super(context, "------");
                    // Overwrites the starting state so the first event must be the expression
                    // start tag; any other event in state 3 falls through to the base class.
                    state = 3;
                }

                protected Unmarshaller(com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public java.lang.Object owner() {
                    return com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl.this;
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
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
                                state = 2;
                                continue outer;
                            case  3 :
                                if (("expression" == ___local)&&("" == ___uri)) {
                                    // Pushes the tag's attributes, matched by the pop in
                                    // leaveElement state 2.
                                    context.pushAttributes(__atts, true);
                                    state = 0;
                                    return ;
                                }
                                break;
                            case  5 :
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
                            // An empty element reaches leaveElement in state 0, passes through 1
                            // to 2 without text, and closes with _Value still unset.
                            case  0 :
                                state = 1;
                                continue outer;
                            case  1 :
                                state = 2;
                                continue outer;
                            case  2 :
                                // Only the expression end tag is matched in state 2. It moves to
                                // 5, so the next event goes back to the parent.
                                if (("expression" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 5;
                                    return ;
                                }
                                break;
                            case  5 :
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
                            // An attribute event skips past the value states to 2, where
                            // enterAttribute has no case, so it falls to the base class.
                            case  0 :
                                state = 1;
                                continue outer;
                            case  1 :
                                state = 2;
                                continue outer;
                            case  5 :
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
                                state = 2;
                                continue outer;
                            case  5 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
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
                                    state = 1;
                                    continue outer;
                                case  1 :
                                    // The text is stored raw, with no collapsing as done for the
                                    // id, so " x " stays " x ". After one text run, state 2
                                    // expects the end tag.
                                    eatValue(value);
                                    state = 2;
                                    return ;
                                case  5 :
                                    revertToParentFromText(value);
                                    return ;
                            }
                        } catch (java.lang.RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                        break;
                    }
                }

                private void eatValue(final java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    try {
                        _Value = value;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

}
