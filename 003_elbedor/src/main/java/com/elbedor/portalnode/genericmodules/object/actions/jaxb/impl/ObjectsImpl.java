/*
 * Maps the root "objects" element of the create-resolvables namespace, adding the element wrapper
 * around the content inherited from JAXBobjectsTypeImpl. Serialization opens the tag and lets the
 * superclass write namespace declarations, attributes and body before closing it. Unmarshalling
 * runs through the inner Unmarshaller state machine: state 0 expects the start tag, state 1 hands
 * any content event to a spawned objects-type handler with next state 2, state 2 expects the
 * closing tag, and state 3 returns events to the parent handler. Validation builds a grammar on
 * first use and keeps it in the static schemaFragment shared by every instance.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.actions.jaxb.Objects;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ObjectsImpl extends com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl implements Objects, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    public final static Class version = (com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBVersion.class);
    /**
     * Null until the first createRawValidator call on any instance, then reused by all later
     * calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS = (com.elbedor.portalnode.genericmodules.object.actions.jaxb.Objects.class);

    /**
     * Namespace and local name here must match the literals used in serializeBody and in the
     * Unmarshaller comparisons, or written documents would not read back.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "http://www.elbedor.com/create-resolvables";
    }

    public String ____jaxb_ri____getLocalName() {
        return "objects";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ObjectsImpl.Unmarshaller(context);
    }

    /**
     * The order is required by the serializer: namespace declarations end before attributes are
     * written, and attributes end before body content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("http://www.elbedor.com/create-resolvables", "objects");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because the element adds no attributes of its own; serializeBody calls the superclass
     * version directly.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.actions.jaxb.Objects.class);
    }

    /**
     * Each call returns a fresh declaration, but the grammar underneath is deserialized once and
     * shared.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine in a chosen state rather than the one the base
         * constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ObjectsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop only serves as a labelled block: state 1 breaks out to the delegation code
            // below, while unmatched states fall to the superclass handler.
            outer: while (true) {
                switch (state) {
                    case  1 :
                        break outer;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // Uses == on strings, so a match needs the parser to supply the same
                        // String instances as these literals.
                        if (("objects" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            // Attributes pushed here stay on the context until the matching end
                            // tag pops them in state 2.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // Both branches spawn the same objects-type handler with next state 2, so every child
            // element in state 1 is treated as content regardless of its name.
            if (("object" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                return ;
            }
            spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return ;
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    case  2 :
                        // Only the closing "objects" tag moves to state 3; any other end tag in
                        // state 2 reaches the superclass handler.
                        if (("objects" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break ;
                    case  1 :
                        // An end tag arriving in state 1 means the body was empty, yet the content
                        // handler is still spawned so it sees the closing event.
                        spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // States 0, and state 2 with a non-matching tag, end up here.
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An attribute in state 1 belongs to the inherited content, so it is delegated
                    // the same way as child elements.
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Runtime errors raised while delegating text are passed to
            // handleUnexpectedTextException with the offending value rather than propagating.
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBobjectsTypeImpl) ObjectsImpl.this).new Unmarshaller(context)), 2, value);
                        // Text in state 1 spawns the content handler; in other states the text is
                        // ignored.
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
