/*
 * Binds the configuration root element by reusing XNLConfiguration for the element's content and
 * adding only the outer tag, for writing, reading and validation. serializeBody wraps the
 * superclass's namespace, attribute and body output in a configuration start and end tag. Reading
 * goes through the inner Unmarshaller, a state machine that consumes the start tag, hands events
 * inside the element to an XNLConfiguration unmarshaller bound to the same object, consumes the
 * end tag, then passes later events back to its parent. createRawValidator builds a validator from
 * a grammar deserialized once and kept statically.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.Configuration;
import com.elbedor.lib.xnl.jaxb.XNLConfiguration;
import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ConfigurationImpl extends XNLConfiguration implements Configuration, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Set in the static block to the JAXBVersion Class object.
     */
    public static final Class version;
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class configurationClass;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return configurationClass == null ? (configurationClass = classForName("com.elbedor.lib.xnl.jaxb.Configuration")) : configurationClass;
    }

    /**
     * Together with the local name, gives the element name this class stands for; serializeBody
     * writes, and enterElement in state 0 accepts, the same namespace URI and local name.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "configuration";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return this.new Unmarshaller(context);
    }

    /**
     * The call order follows the serializer's phases: start tag, namespace declarations closed by
     * endNamespaceDecls, attributes closed by endAttributes, then content and the end tag. The
     * superclass versions are called explicitly because this class overrides serializeAttributes
     * and serializeURIs to write nothing.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        context.startElement("", "configuration");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing; the superclass's attributes are emitted only from serializeBody, after it
     * has opened the configuration tag.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
    }

    /**
     * Writes nothing for the same reason; namespace URIs come from serializeBody.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {
        return configurationClass == null ? (configurationClass = classForName("com.elbedor.lib.xnl.jaxb.Configuration")) : configurationClass;
    }

    /**
     * Each call returns a new REDocumentDeclaration over the one cached grammar; the grammar is
     * deserialized only while schemaFragment is still null.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }

        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Same wrapper as in ObjectFactory: an Error instead of a checked exception, so it can run
     * from the static initializer.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static {
        version = jaxbVersionClass == null ? (jaxbVersionClass = classForName("com.elbedor.lib.xnl.jaxb.impl.JAXBVersion")) : jaxbVersionClass;
    }

    /**
     * States: 0 waits for the configuration start tag, 1 is just inside it, spawned content
     * handlers are given 2, in which leaveElement expects the end tag, and 3 means the element is
     * done.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts at a given state instead of the initial one; the delegating call must come first
         * because it initializes the state that this line then overwrites.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            return ConfigurationImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            switch(this.state) {
            case 0:
                // Only the configuration start tag with the expected namespace URI is consumed
                // here; anything else falls through to the base class.
                if ("configuration" != ___local || "" != ___uri) {
                    break;
                }

                // Pushed here and popped on the matching end tag in leaveElement, which keeps the
                // attribute stack balanced across the element.
                this.context.pushAttributes(__atts, false);
                this.state = 1;
                return;
            // Any element starting inside configuration goes to a new XNLConfiguration
            // unmarshaller spawned with state 2. The cast makes the qualified new pick
            // XNLConfiguration's inner Unmarshaller instead of this class, and the child fills
            // this same object.
            case 1:
                if ("packages" == ___local && "" == ___uri) {
                    this.spawnHandlerFromEnterElement((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                }

                this.spawnHandlerFromEnterElement((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return;
            // After the end tag, events belong to the enclosing content and are handed back to the
            // parent handler.
            case 3:
                this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            default:
                break;
            }

            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(this.state) {
            // An end tag right after the start tag, as in an empty element, also goes to an
            // XNLConfiguration content handler rather than closing configuration directly.
            case 1:
                this.spawnHandlerFromLeaveElement((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case 2:
                if ("configuration" != ___local || "" != ___uri) {
                    break;
                }

                this.context.popAttributes();
                // From here on every event reverts to the parent handler.
                this.state = 3;
                return;
            case 3:
                this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            default:
                break;
            }

            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(this.state) {
            // Attribute events in state 1 are delegated like elements; states 0 and 2 go to the
            // base class.
            case 1:
                this.spawnHandlerFromEnterAttribute((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case 3:
                this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(this.state) {
            case 1:
                this.spawnHandlerFromLeaveAttribute((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                return;
            case 3:
                this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
            }
        }

        public void handleText(String value) throws SAXException {
            // A RuntimeException from the delegation or the revert is reported through
            // handleUnexpectedTextException instead of propagating.
            try {
                // There is no default branch, so text in states 0 and 2 is neither delegated nor
                // passed to the base class.
                switch(this.state) {
                case 1:
                    this.spawnHandlerFromText((((XNLConfiguration) ConfigurationImpl.this).new Unmarshaller(context)), 2, value);
                    break;
                case 3:
                    this.revertToParentFromText(value);
                }
            } catch (RuntimeException e) {
                this.handleUnexpectedTextException(value, e);
            }

        }
    }
}
