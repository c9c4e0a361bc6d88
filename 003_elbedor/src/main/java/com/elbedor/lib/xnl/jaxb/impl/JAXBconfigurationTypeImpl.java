/*
 * Holds the optional packages child of a configuration element and converts it between XML and
 * objects through the JAXB runtime. Writing goes through serializeBody, which emits a packages
 * element only when the field is set. The child object then writes its own namespaces, attributes
 * and body, in that order. Reading goes through createUnmarshaller, whose inner state machine
 * matches the packages start tag and passes the content to a spawned JAXBpackagesTypeImpl handler,
 * whose result is stored in _Packages. It then returns control to the parent handler after the end
 * tag. createRawValidator builds a grammar lazily and keeps it in a static field that all
 * instances share.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.JAXBpackagesType;
import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBconfigurationTypeImpl implements com.elbedor.lib.xnl.jaxb.JAXBconfigurationType, JAXBObject, UnmarshallableObject , XMLSerializable, ValidatableObject
{

    /**
     * The only content of this type; null means the packages element is absent, which
     * isSetPackages reports and serializeBody checks before writing anything.
     */
    protected JAXBpackagesType _Packages;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);

    /**
     * Built on the first createRawValidator call and reused afterwards by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return(com.elbedor.lib.xnl.jaxb.JAXBconfigurationType.class);}

    public com.elbedor.lib.xnl.jaxb.JAXBpackagesType getPackages() {
        return _Packages;
    }

    public void setPackages(com.elbedor.lib.xnl.jaxb.JAXBpackagesType value) {
        _Packages = value;
    }

    /**
     * Tests presence only; a packages object that is set but has no content still counts as set.
     */
    public boolean isSetPackages() {
        return (_Packages!= null);
    }

    public void unsetPackages() {
        _Packages = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // An unset field writes nothing, not even an empty element. The serializer calls below
        // must keep this order: namespace declarations, then attributes, then body, with each
        // phase closed before the next starts.
        if (_Packages!= null) {
            context.startElement("", "packages");
            context.childAsURIs(((JAXBObject) _Packages), "Packages");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Packages), "Packages");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Packages), "Packages");
            context.endElement();
        }
    }

    /**
     * The configuration element has no attributes or namespace declarations of its own, so both
     * hooks write nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return(com.elbedor.lib.xnl.jaxb.JAXBconfigurationType.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        // Each call returns a new declaration object, but every one wraps the same cached grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine unmarshalling the configuration element: state 0 expects
     * the packages element, 1 delegates its content to a child handler, 2 waits
     * for the end of packages and 3 hands control back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the runtime create the handler in a given state instead of the default start state.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing instance, so the _Packages value set by this handler lands on the
         * object that created it.
         */
        public Object owner() {
            return JAXBconfigurationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The labelled loop lets a state change be dispatched again in the same call. From
            // state 0, a non-packages element moves to state 3 and loops once, so the parent gets
            // it. State 2 has no case here and falls to the superclass handler.
            outer : while (true) {
                switch (state) {
                    case  0 :
                        {
                            // == compares references, so a match needs the context to pass names
                            // that are the same String instances as these literals, as interned
                            // names are.
                            if (("packages" == ___local)&&("" == ___uri)) {
                                // The packages attributes stay on the context stack for the child
                                // handler; popAttributes in state 2 of leaveElement balances this
                                // push.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                        }
                        state = 3;
                        continue outer;
                    case  1 :
                        {
                            if (("package" == ___local)&&("" == ___uri)) {
                                // Both branches spawn the same child, so any event inside packages
                                // goes to it, and the object it builds becomes _Packages. The
                                // argument 2 is the state this handler resumes in. The class is
                                // looked up by name once and cached in packagesTypeImplClass.
                                _Packages = ((JAXBpackagesTypeImpl) spawnChildFromEnterElement((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _Packages = ((JAXBpackagesTypeImpl) spawnChildFromEnterElement((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  3 :
                        {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        // An empty packages element ends while still in state 1, and the child is
                        // still spawned here, so _Packages is assigned from
                        // spawnChildFromLeaveElement even without content.
                        _Packages = ((JAXBpackagesTypeImpl) spawnChildFromLeaveElement((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        {
                            // Only the matching end tag closes packages; any other end event in
                            // state 2 breaks out to the superclass handler.
                            if (("packages" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    // A configuration element with no packages child ends while still in state 0.
                    // Switching to 3 and looping passes the end event to the parent and leaves
                    // _Packages null.
                    case  0 :
                        state = 3;
                        continue outer;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        // In state 1 an attribute event belongs to the packages content, so the
                        // child is spawned to take it, as in enterElement.
                        _Packages = ((JAXBpackagesTypeImpl) spawnChildFromEnterAttribute((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue outer;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  1 :
                        _Packages = ((JAXBpackagesTypeImpl) spawnChildFromLeaveAttribute((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue outer;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                outer : while (true) {
                    // Text in state 2 has no case and reaches the plain return, so it is dropped
                    // without a superclass call, unlike the other event kinds.
                    switch (state) {
                        case  1 :
                            _Packages = ((JAXBpackagesTypeImpl) spawnChildFromText((((packagesTypeImplClass == null)?(packagesTypeImplClass = class$("com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl")):packagesTypeImplClass)), 2, value));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue outer;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                // A runtime exception from spawning or reverting is passed, with the text being
                // handled, to handleUnexpectedTextException instead of propagating from here.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Loads a class by name. A ClassNotFoundException becomes NoClassDefFoundError, an Error, so
     * the unmarshaller methods that call this need no checked-exception handling.
     */
    static java.lang.Class class$(java.lang.String className) {
        java.lang.Class class$;
        try {
            class$ = java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
        return class$;
    }

    /**
     * Cache for the class$ lookup of JAXBpackagesTypeImpl; it stays null until the first child is
     * spawned.
     */
    static java.lang.Class packagesTypeImplClass;

}
