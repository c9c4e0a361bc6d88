/*
 * Holds a repeatable list of parameter entries, reads it back from XML and writes it out again.
 * The backing list is created lazily, so the read methods treat a never-created list as empty
 * rather than creating it. serializeBody writes each entry as an unqualified "parameter" element,
 * asking the entry for its namespace URIs, then its attributes, then its body. The nested
 * Unmarshaller is a state machine: states 0 and 3 wait for a "parameter" start tag, and state 1
 * waits for its "id" attribute. That attribute spawns a JAXBparameterTypeImpl entry appended to
 * this list, state 2 waits for the end tag, and any other event in state 3 goes back to the parent
 * handler.
 */
package com.elbedor.portalnode.portalpages.impl;

public class JAXBparametersTypeImpl
    implements com.elbedor.portalnode.portalpages.JAXBparametersType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject {

    /**
     * Stays null until a write path calls _getParameter(), and each element is expected to be a
     * JAXBparameterType.
     */
    protected com.sun.xml.bind.util.ListImpl _Parameter;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portalpages.JAXBparametersType.class;
    }

    /**
     * Write paths go through here so the list exists before they add to it; read paths test the
     * field directly and so never allocate.
     */
    protected com.sun.xml.bind.util.ListImpl _getParameter() {
        if (_Parameter == null) {
            _Parameter = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Parameter;
    }

    public com.elbedor.portalnode.portalpages.JAXBparameterType[] getParameter() {
        if (_Parameter == null) {
            return new com.elbedor.portalnode.portalpages.JAXBparameterType[ 0 ] ;
        } else {
            // The array is newly allocated at the exact size, so the entries are copied into it
            // and a caller changing the array does not change the list.
            return ((com.elbedor.portalnode.portalpages.JAXBparameterType[] ) _Parameter.toArray(new com.elbedor.portalnode.portalpages.JAXBparameterType[ _Parameter.size() ] ));
        }
    }

    public com.elbedor.portalnode.portalpages.JAXBparameterType getParameter(int idx) {
        if (_Parameter == null) {
            // With no list yet, every index is out of range, so this throws instead of creating an
            // empty list just to fail on it.
            throw new IndexOutOfBoundsException();
        } else {
            return ((com.elbedor.portalnode.portalpages.JAXBparameterType) _Parameter.get(idx));
        }
    }

    public int getParameterLength() {
        if (_Parameter == null) {
            return  ((int) 0);
        } else {
            return  _Parameter.size();
        }
    }

    public void setParameter(com.elbedor.portalnode.portalpages.JAXBparameterType[] values) {
        // Clears and refills the same list object instead of replacing it; for example, setting
        // two values leaves size 2 whatever was stored before.
        _getParameter().clear();
        int idx = 0;
        int len = values.length;
        while (idx<len) {
            _Parameter.add(values[ idx ] );
            idx = (idx+1);
        }
    }

    public com.elbedor.portalnode.portalpages.JAXBparameterType setParameter(int idx, com.elbedor.portalnode.portalpages.JAXBparameterType value) {
        return ((com.elbedor.portalnode.portalpages.JAXBparameterType) _Parameter.set(idx, value));
    }

    public boolean isSetParameter() {
        // Reports the list's modified flag, not whether it has entries, and is false while the
        // list has never been created.
        return _Parameter == null?false:_Parameter.isModified();
    }

    public void unsetParameter() {
        if (_Parameter!= null) {
            _Parameter.clear();
            // Clearing alone is not enough, because isSetParameter reads this flag rather than the
            // size.
            _Parameter.setModified(false);
        }
    }

    public com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
        return new JAXBparametersTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        int idx = 0;
        int len = (_Parameter == null)?0 :_Parameter.size();
        // Each pass writes one complete element: start tag, namespace declarations, attributes,
        // then body and end tag, in the order the serializer needs them.
        while (idx != len) {
            context.startElement("", "parameter");
            int idx_1 = idx;
            // idx_1 and idx_2 are throwaway copies, so the URI, attribute and body calls all read
            // the same entry; only the body call advances idx. With two entries the calls read 0,
            // 0, 0 and then 1, 1, 1.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx_1++)), "Parameter");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx_2++)), "Parameter");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx++)), "Parameter");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        int idx = 0;
        int len = (_Parameter == null)?0 :_Parameter.size();
        while (idx != len) {
            idx = (idx+1);
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        int idx = 0;
        int len = (_Parameter == null)?0 :_Parameter.size();
        while (idx != len) {
            idx = (idx+1);
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.JAXBparametersType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is kept in a static field on first use, so every instance shares it and
        // later calls only wrap it in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume this handler in a chosen state instead of the state the
         * one-argument constructor sets up.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBparametersTypeImpl.this;
        }

        public void enterElement(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname, org.xml.sax.Attributes $attrs)
            throws org.xml.sax.SAXException {
            int $ai;
            // a state change followed by continue re-dispatches the event in the new state
            while (true) {
                switch (state) {
                    case  0 :
                        // Matches only a local name of "parameter" with an empty namespace URI;
                        // its attributes are pushed so the "id" check in state 1 can find them.
                        if (("parameter" == $__local)&&("" == $__uri)) {
                            context.pushAttributes($attrs, true);
                            state = 1;
                            return ;
                        }
                        // State 0 is only an entry point: it switches to 3 and re-dispatches, so
                        // both states accept the same start tag.
                        state = 3;
                        continue;
                    case  3 :
                        if (("parameter" == $__local)&&("" == $__uri)) {
                            context.pushAttributes($attrs, true);
                            state = 1;
                            return ;
                        }
                        // Any other element here means the list has ended, so the parent handler
                        // takes over the event.
                        this.revertToParentFromEnterElement($__uri, $__local, $__qname, $attrs);
                        return ;
                    case  1 :
                        // State 1 has no element or text of its own. It consumes the pending "id"
                        // attribute and hands the event to the context's current handler, so the
                        // entry is built from the attribute before anything else is handled.
                        $ai = context.getAttribute("", "id");
                        if ($ai >= 0) {
                            context.consumeAttribute($ai);
                            context.getCurrentHandler().enterElement($__uri, $__local, $__qname, $attrs);
                            return ;
                        }
                        break;
                }
                super.enterElement($__uri, $__local, $__qname, $attrs);
                return ;
            }
        }

        public void leaveElement(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
            throws org.xml.sax.SAXException {
            int $ai;
            while (true) {
                switch (state) {
                    case  0 :
                        // With no entries at all, the parent's end tag arrives in state 0, moves
                        // to 3 and is handed back to the parent.
                        state = 3;
                        continue;
                    case  2 :
                        if (("parameter" == $__local)&&("" == $__uri)) {
                            // Closing a parameter pops the attributes pushed at its start tag and
                            // returns to state 3, ready for another entry or for the parent.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        this.revertToParentFromLeaveElement($__uri, $__local, $__qname);
                        return ;
                    case  1 :
                        $ai = context.getAttribute("", "id");
                        if ($ai >= 0) {
                            context.consumeAttribute($ai);
                            context.getCurrentHandler().leaveElement($__uri, $__local, $__qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement($__uri, $__local, $__qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
            throws org.xml.sax.SAXException {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        this.revertToParentFromEnterAttribute($__uri, $__local, $__qname);
                        return ;
                    case  1 :
                        if (("id" == $__local)&&("" == $__uri)) {
                            // The spawned child entry is appended right away, and 2 is passed as
                            // the state that the end-tag check in leaveElement handles.
                            JAXBparametersTypeImpl.this._getParameter().add(((com.elbedor.portalnode.portalpages.impl.JAXBparameterTypeImpl) spawnChildFromEnterAttribute((JAXBparameterTypeImpl.class), 2, $__uri, $__local, $__qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute($__uri, $__local, $__qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String $__uri, java.lang.String $__local, java.lang.String $__qname)
            throws org.xml.sax.SAXException {
            int $ai;
            // Follows the same scheme as leaveElement: state 0 folds into 3, state 3 gives the
            // event to the parent, and state 1 consumes a pending "id" first.
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        this.revertToParentFromLeaveAttribute($__uri, $__local, $__qname);
                        return ;
                    case  1 :
                        $ai = context.getAttribute("", "id");
                        if ($ai >= 0) {
                            context.consumeAttribute($ai);
                            context.getCurrentHandler().leaveAttribute($__uri, $__local, $__qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute($__uri, $__local, $__qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                int $ai;
                // Unlike the other events, text in a state with no case, such as 2, is ignored
                // rather than passed to the superclass.
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            this.revertToParentFromText(value);
                            return ;
                        case  1 :
                            $ai = context.getAttribute("", "id");
                            if ($ai >= 0) {
                                context.consumeAttribute($ai);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException while handling the text is reported through this handler
                // instead of propagating as it is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
