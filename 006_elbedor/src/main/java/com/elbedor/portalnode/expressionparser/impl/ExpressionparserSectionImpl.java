/*
 * Represents the expressionparser-section root element on top of the section type it extends,
 * adding the element name, serialization and unmarshalling for the surrounding tag. serializeBody
 * wraps the inherited namespace, attribute and body output inside a start and end tag for that
 * element. The inner Unmarshaller is a small state machine: state 0 waits for the element's start
 * tag, state 1 hands all content to the inherited type's unmarshaller, state 2 waits for the
 * matching end tag, and state 3 passes any further events back to the parent handler.
 */
package com.elbedor.portalnode.expressionparser.impl;

import com.elbedor.portalnode.expressionparser.ExpressionparserSection;
import com.elbedor.portalnode.expressionparser.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.expressionparser.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ExpressionparserSectionImpl
    extends JAXBexpressionparserSectionTypeImpl
    implements ExpressionparserSection, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static Grammar schemaFragment;
    public final static Class version = JAXBVersion.class;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ExpressionparserSection.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "expressionparser-section";
    }

    /**
     * Each call creates a new handler bound to this object, so unmarshalled content is written
     * into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ExpressionparserSectionImpl.Unmarshaller(context);
    }

    /**
     * The order matters: namespace declarations must be written before endNamespaceDecls,
     * attributes before endAttributes, and child content only after the start tag is closed.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "expressionparser-section");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that serializing this object yields no attributes for an enclosing tag;
     * serializeBody calls the inherited version explicitly so the type's attributes land on this
     * element's own start tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes; the inherited URIs are emitted only
     * through serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ExpressionparserSection.class;
    }

    /**
     * The grammar is deserialized on the first call and kept in the static field, so later calls
     * only wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Setting state after this(context) replaces the starting state the public constructor
         * left, so unmarshalling can resume partway through.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ExpressionparserSectionImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Only the exact element name and namespace match; anything else falls through
                    // to the superclass handler.
                    if (("expressionparser-section" == ___local)&&("" == ___uri)) {
                        // The attributes pushed here are popped in leaveElement once the matching
                        // end tag arrives in state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Both branches spawn the same handler with return state 2, so any child
                    // element, not just functions, is given to the section type's unmarshaller.
                    if (("functions" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // Once the element is closed, every later event is handed back to the parent
                    // handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An end tag reaching state 1 means there was no content; the type's
                    // unmarshaller still runs so it can finish, then control returns in state 2.
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Here the end tag must be expressionparser-section, which moves to state 3;
                    // any other end tag goes to the superclass.
                    if (("expressionparser-section" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // Attributes of the element are delegated in state 1 just like child elements,
                    // with control returning in state 2.
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in states 0 and 2 matches no case and is dropped, since no superclass call
            // follows the switch.
            try {
                switch (state) {
                    case  1 :
                        spawnHandlerFromText((((com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl)ExpressionparserSectionImpl.this)).new Unmarshaller(context), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while processing text is reported through
                // handleUnexpectedTextException together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
