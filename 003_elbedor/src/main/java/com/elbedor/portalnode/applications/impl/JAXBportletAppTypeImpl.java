/*
 * Binds an element type that carries one optional unqualified attribute named context to and from
 * XML. The value lives in _Context; serializeAttributes writes it out, and the inner Unmarshaller
 * writes it back while walking SAX events through a small state machine. The states are 0 (start),
 * 1 (inside the context attribute), 2 (its text has been read) and 3 (done). In state 3 every
 * event is handed back to the parent handler. createRawValidator builds a validator from a grammar
 * that is cached statically on first use.
 */
package com.elbedor.portalnode.applications.impl;

import com.elbedor.portalnode.applications.JAXBportletAppType;
import com.elbedor.portalnode.applications.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.applications.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.applications.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.applications.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.applications.impl.runtime.Util;
import com.elbedor.portalnode.applications.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.applications.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.applications.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBportletAppTypeImpl implements JAXBportletAppType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * A null value means the attribute is absent, which is the rule isSetContext and unsetContext
     * rely on.
     */
    protected String _Context;
    public final static Class version = (com.elbedor.portalnode.applications.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class primaryInterfaceClass;

    /**
     * Resolves the interface by name only on the first call, then returns the cached Class.
     */
    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = loadClass("com.elbedor.portalnode.applications.JAXBportletAppType");
        }
        return primaryInterfaceClass;
    }

    public String getContext() {
        return this._Context;
    }

    public void setContext(String value) {
        this._Context = value;
    }

    public boolean isSetContext() {
        return (this._Context!= null);
    }

    public void unsetContext() {
        this._Context = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Empty because the type has no child content; everything it holds is the context attribute.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * The attribute is written with an empty namespace URI, which matches the "" URI the
     * Unmarshaller accepts. endAttribute still runs after a print conversion failure, so the
     * attribute stays closed.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "context");
        try {
            context.text(this._Context, "Context");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Nothing to declare here, since the only attribute is unqualified.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.applications.JAXBportletAppType.class);
    }

    /**
     * The deserialized grammar is kept in a static field so that later validators reuse it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so callers such as
     * PRIMARY_INTERFACE_CLASS need no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose _Context the handler fills in.
         */
        public Object owner() {
            return JAXBportletAppTypeImpl.this;
        }

        /**
         * In state 0, an element start first checks the pending attribute list for context. If it
         * is there, the value is consumed, the state becomes 3 and the loop repeats, so the same
         * event goes back to the parent. If it is absent, the event goes to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = context.getAttribute("", "context");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Every path that reads the value goes through here: the eager attribute lookups in state
         * 0 and the text handled in state 1.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Context = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement. An element end in state 0 still picks up a pending context
         * attribute before control returns to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = context.getAttribute("", "context");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The names are compared by reference, so only the exact strings the caller supplies will
         * match. Any other attribute, or any attribute seen in states 1 or 2, goes to the
         * superclass.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("context" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Leaving the context attribute is only accepted in state 2, after its text was read; that
         * moves the handler to state 3. Leaving it in state 1, with no text read, goes to the
         * superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = context.getAttribute("", "context");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        break;
                    case  2 :
                        if (("context" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In state 1 the text becomes the context value and the state moves to 2. In state 0 with
         * no pending context attribute, the text is dropped by the two breaks and never reaches
         * the superclass. Text in state 2 is dropped the same way.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int idx = context.getAttribute("", "context");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                            }
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
