/*
 * Maps the root element expressionparser-section, with the empty namespace URI, onto the section
 * type it extends. It wraps the inherited serialization in this element's start and end tags,
 * builds a validator on demand, and supplies a SAX-driven Unmarshaller. The Unmarshaller is a
 * state machine. State 0 waits for the opening tag, state 1 hands all content to the inherited
 * type's handler on this same object, state 2 waits for the closing tag, and state 3 returns every
 * later event to the parent handler.
 */
package com.elbedor.portalnode.expressionparser.impl;

import com.elbedor.portalnode.expressionparser.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.expressionparser.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>This class contains the implementation of the Unmarshaller.
 * Use <tt>createUnmarshaller</tt> method to get a new instance of unmarshaller.
 */
public class ExpressionparserSectionImpl
    extends com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl
    implements com.elbedor.portalnode.expressionparser.ExpressionparserSection, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.expressionparser.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance; it stays null until the first createRawValidator call
     * builds it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.expressionparser.ExpressionparserSection.class);
    }

    /**
     * The empty URI and this local name form the element's qualified name, and they match the tag
     * checks in the Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "expressionparser-section";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The order is namespace declarations, then attributes, then content, each closed by its
        // end call; the inherited content is written between this element's own start and end
        // tags.
        context.startElement("", "expressionparser-section");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes inside this
     * element's own start tag, so nothing is added at the enclosing level; serializeURIs below is
     * empty for the same reason.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        ;
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.expressionparser.ExpressionparserSection.class);
    }

    /**
     * The schema fragment is deserialized once and cached in the static field; each call still
     * returns a new declaration over that shared grammar.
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
         * Starts the machine at a given state rather than 0, for example 1 to resume just after
         * the opening tag.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing section object, the same object the spawned type handlers work on.
         */
        public Object owner() {
            return (com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl.this);
        }

        /**
         * Trace for <expressionparser-section><functions/></expressionparser-section>: the opening
         * tag in state 0 pushes attributes and moves to state 1. Then <functions> in state 1
         * spawns the type handler with 2 as its return state. The closing tag in state 2 pops
         * attributes and moves to 3.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match needs the incoming strings to be the
                    // same instances as these literals.
                    if ((("expressionparser-section" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                        break;
                    }
                    break;
                case  1 :
                    if ((("functions" == ___local)&&("" == ___uri))) {
                        action0 = 1;
                        break;
                    }
                    // Any other element in state 1 is also passed to the type handler, which
                    // decides what to do with it.
                    action0 = 2;
                    break;
                case  3 :
                    action0 = 4;
                    break;
            }
            switch (action0) {
                case  0 :
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return;
                case  1 :
                    {
                        // Casting to the supertype and using .new binds the superclass's inner
                        // Unmarshaller to this same object, so the content it reads applies to
                        // this instance.
                        com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterElement(h, 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  2 :
                    {
                        com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterElement(h, 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  4 :
                    // After the closing tag has been seen, any further element belongs to the
                    // parent, so control goes back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Reached when no action matched, for example an element other than the section tag in
            // state 0.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  2 :
                    if ((("expressionparser-section" == ___local)&&("" == ___uri))) {
                        action0 = 0;
                        break;
                    }
                    break;
                case  1 :
                    // A closing tag in state 1 means the section had no child content, as in
                    // <expressionparser-section/>. The event is still handed to the type handler,
                    // with 2 as the state to come back to.
                    action0 = 1;
                    break;
                case  3 :
                    action0 = 2;
                    break;
            }
            switch (action0) {
                case  0 :
                    // Pairs with the pushAttributes call made on entry; a missing pop would leave
                    // this element's attributes on the context's stack.
                    context.popAttributes();
                    state = 3;
                    return;
                case  1 :
                    {
                        com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                        spawnHandlerFromLeaveElement(h, 2, ___uri, ___local, ___qname);
                        return ;
                    }
                case  2 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // An attribute in state 1 belongs to the section type, so the type handler takes it;
            // in state 3 the parent does. Other states fall through to the base class.
            int action0 = -1;
            switch (state) {
                case  1 :
                    action0 = 0;
                    break;
                case  3 :
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                    spawnHandlerFromEnterAttribute(h, 2, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            switch (state) {
                case  1 :
                    action0 = 0;
                    break;
                case  3 :
                    action0 = 1;
                    break;
            }
            switch (action0) {
                case  0 :
                    com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                    spawnHandlerFromLeaveAttribute(h, 2, ___uri, ___local, ___qname);
                    return ;
                case  1 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text follows the same routing as attributes: in state 1 it goes to the type handler,
            // and in state 3 to the parent.
            try {
                int action0 = -1;
                switch (state) {
                    case  1 :
                        action0 = 0;
                        break;
                    case  3 :
                        action0 = 1;
                        break;
                }
                switch (action0) {
                    case  0 :
                        {
                            com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.Unmarshaller h = ((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl) ExpressionparserSectionImpl.this).new Unmarshaller(context);
                            spawnHandlerFromText(h, 2, value);
                            return ;
                        }
                    case  1 :
                        revertToParentFromText(value);
                        return;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while routing the text is passed with the text to
                // handleUnexpectedTextException instead of escaping this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
