/*
 * Binds one string property to the class attribute of an XML element so that JAXB can read, write
 * and validate it. The inner Unmarshaller is a state machine driven by SAX-style callbacks. It
 * finds the class attribute either in the context's pending attribute list or through
 * enterAttribute, handleText and leaveAttribute events. It stores the whitespace-collapsed value
 * in _ClassName and then hands control back to its parent handler. serializeAttributes writes the
 * same property back out, and createRawValidator builds its validator from a grammar that is
 * cached statically after first use.
 */
package com.elbedor.portalnode.expressionparser.impl;

import com.elbedor.portalnode.expressionparser.JAXBfunctionType;
import com.sun.xml.bind.WhiteSpaceProcessor;

/**
 * Implementation of <CODE>com.elbedor.portalnode.expressionparser.JAXBfunctionType</CODE>.
 */
public class JAXBfunctionTypeImpl implements JAXBfunctionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializable, com.elbedor.portalnode.expressionparser.impl.runtime.ValidatableObject {

    
    /**
     * Backing field for the class attribute; null means unset, and eatText1 fills it with the
     * collapsed attribute text during unmarshalling.
     */
    protected java.lang.String _ClassName;
    
    /**
     * Resolved during class initialization through classForName and cached in jaxbVersionClass; if
     * the class cannot be found, NoClassDefFoundError makes loading this class fail.
     */
    public final static java.lang.Class version = com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbVersionClass == null?(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbVersionClass = com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.classForName("com.elbedor.portalnode.expressionparser.impl.JAXBVersion")):(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbVersionClass);
    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused by
     * later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    

    /**
     * Uses the same lazy lookup as getPrimaryInterface and shares the jaxbFunctionTypeClass cache
     * with it, so whichever runs first does the Class.forName.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass == null?(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass = com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.classForName("com.elbedor.portalnode.expressionparser.JAXBfunctionType")):(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass);
    }
    

    public java.lang.String getClassName() {
        return _ClassName;
    }
    

    /**
     * Sets the value of the ClassName property.
     * 
     * @param value
     *     Allowed object is
     *     {@link String}
     */
    public void setClassName(java.lang.String value) {
        _ClassName = value;
    }
    

    /**
     *  Check if ClassName is set.
     * 
     * @return
     *     true if at least one value is specified for ClassName property.
     */
    public boolean isSetClassName() {
        // Only null counts as unset, so an empty string still reports true.
        return (_ClassName!= null);
    }
    

    /**
     *  Drops ClassName related request.
     * 
     */
    public void unsetClassName() {
        _ClassName = null;
    }
    

    /**
     * Each call returns a fresh handler bound to this instance, so whatever it parses lands in
     * this object's _ClassName.
     */
    public com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.Unmarshaller(context);
    }
    

    /**
     * Writes no element content; the only property is emitted by serializeAttributes.
     */
    public void serializeBody(com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }
    

    public void serializeAttributes(com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Opens the class attribute, writes _ClassName as its text and closes it; if the
        // print-conversion handler returns instead of throwing, endAttribute still runs and the
        // attribute is closed.
        context.startAttribute("", "class");
        try {
            context.text((String) _ClassName, "ClassName");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.expressionparser.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }
    

    /**
     * Declares no namespace URIs for this type.
     */
    public void serializeURIs(com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }
    

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass == null?(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass = com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.classForName("com.elbedor.portalnode.expressionparser.JAXBfunctionType")):(com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.jaxbFunctionTypeClass);
    }
    

    /**
     * Builds a fresh REDocumentDeclaration on every call but deserializes the grammar only while
     * schemaFragment is still null.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                 "" );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so static initializers and field initializers can call it without a try block.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Lazy caches for Class objects, filled by the ternary expressions that call classForName on
     * first use.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbFunctionTypeClass;
    
    /**
     * Tracks its progress in state. In state 0 it waits for the class attribute, state 1 expects
     * the attribute's text, state 2 waits for the attribute to end, and in state 3 it is finished
     * and passes each further event back to the parent handler.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.expressionparser.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {
    
    
        public Unmarshaller(com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }
        
        /**
         * Lets a caller resume unmarshalling from a given state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        public Object owner() {
            // Returns the enclosing instance, the object that this handler fills.
            return com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl.this;
        }
        
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // In state 0, a class attribute still pending in the context is consumed first, and
            // the state moves to 3. The continue then replays this same event in state 3, which
            // reverts to the parent. If no attribute is found, the break falls through to
            // super.enterElement.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(((String) v));
                                state = (3);
                                continue;
                            }
                            break;
                        }
                    case  3 :
                        {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }
        
        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Collapses whitespace before storing, for example "  a   b " becomes "a b".
                _ClassName = (String)(WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                // A conversion failure goes to the inherited handler instead of propagating
                // directly.
                handleParseConversionException(e);
            }
        }
        
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Follows the same pattern as enterElement: consume a pending class attribute in state
            // 0, then replay the event in state 3 so that it reverts to the parent.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(((String) v));
                                state = (3);
                                continue;
                            }
                            break;
                        }
                    case  3 :
                        {
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }
        
        /**
         * Has no loop because nothing is consumed here. A matching class attribute in state 0 only
         * moves to state 1, so the next text event is taken as its value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    {
                        // Compares the strings by reference with ==, so a match depends on the
                        // caller passing the same String instances.
                        if ((("class" == ___local)&&("" == ___uri))) {
                            state = (1);
                            return ;
                        }
                        break;
                    }
                case  3 :
                    {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        /**
         * State 2 closes the attribute whose text was read in state 1 and moves to 3. State 0
         * first checks for a pending attribute in the context and, if one is found, replays the
         * event in state 3.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx;
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(((String) v));
                                state = (3);
                                continue;
                            }
                            break;
                        }
                    case  2 :
                        {
                            if ((("class" == ___local)&&("" == ___uri))) {
                                state = (3);
                                return ;
                            }
                            break;
                        }
                    case  3 :
                        {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }
        
        /**
         * In state 0 with no pending attribute, text is ignored and returned from rather than
         * passed to super. State 1 stores the text as the value, and the default branch, reached
         * in state 2, also drops the text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx;
                                attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(((String) v));
                                    state = (3);
                                    continue;
                                }
                                return ;
                            }
                        case  1 :
                            {
                                eatText1(value);
                                state = (2);
                                return ;
                            }
                        case  3 :
                            {
                                revertToParentFromText(value);
                                return ;
                            }
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException raised while handling the text, including one from
                // reverting to the parent, is passed on together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }
    
    }

}
