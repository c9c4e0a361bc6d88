/*
 * Maps the XML element "passwordcomponent" (empty namespace) onto a password component object
 * whose content model belongs to the PasswordComponentGenerator superclass. Serialization writes
 * this element's start and end tags and has the superclass fill in namespaces, attributes and body
 * between them. Unmarshalling runs a small state machine in the inner Unmarshaller. State 0 waits
 * for the element start, state 1 passes its attributes and children to a superclass handler, state
 * 2 waits for the matching end tag, and state 3 hands any later event back to the parent handler.
 * Validation builds an MSV document declaration from a schema grammar that is cached in a static
 * field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

public class AnyComponentPasswordcomponentImpl extends com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator implements com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return AnyComponentPasswordcomponent.class;
    }

    /**
     * Points at the JAXBVersion class in this package and is public, so other code can reach that
     * class through this one.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Together with the local name below, this gives the qualified name of the element: an empty
     * namespace URI and the local name "passwordcomponent".
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return ("");
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return ("passwordcomponent");
    }

    /**
     * Each call returns a new handler bound to this instance, so its parse state starts at the
     * beginning and is not shared with other unmarshalling runs.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs the calls in this order: start tag, namespace declarations, end of
     * declarations, attributes, end of attributes, content, end tag. Moving an attribute write
     * after endAttributes, for example, would put it outside the tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "passwordcomponent");
        // Calls super explicitly because this class's own serializeURIs and serializeAttributes
        // are empty. Calling the overrides here would write no namespaces or attributes at all.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty on purpose: the element contributes no attributes of its own. Its attributes are
     * written inside serializeBody through the superclass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason. Namespace declarations for the element come from
     * super.serializeURIs inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentPasswordcomponent.class);
    }

    /**
     * The grammar is built on the first call and then reused by later calls. Each call still wraps
     * it in a new REDocumentDeclaration, so every validator keeps its own verification state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by all instances and filled in lazily by createRawValidator. It stays null until the
     * first validator is requested.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Reads one "passwordcomponent" element from SAX-style events. It keeps this object's part of
     * the element, the outer tag, and passes everything inside to the superclass handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a given state instead of 0. It runs the public
         * constructor first and then overwrites the state it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The unmarshalled data lands on the enclosing instance, which is returned as the result
         * of this handler.
         */
        public Object owner() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.this);
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                // Only the expected start tag is accepted here. Any other element falls through to
                // super.enterElement, which handles the unexpected event.
                case  0 :
                    if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                        // Pushes the element's attributes so the lookups in state 1 can find and
                        // consume "class" and "id". popAttributes in state 2 removes them again.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // A pending "class" or "id" attribute is consumed before any child content, so
                    // attributes are processed first. Consuming it triggers the attribute events,
                    // which in state 1 spawn the superclass handler. The original event is then
                    // sent again to whichever handler is now current.
                    attIdx = (context).getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    attIdx = (context).getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("properties" == ___local)&&("" == ___uri)) {
                        // Every named child below and the final fallback do the same thing. They
                        // start a fresh superclass Unmarshaller on this same object and pass 2,
                        // the state that waits for the closing tag.
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("encrypted" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("length" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("syntax-description" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("syntax" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("labelverify" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                case  3 :
                    // Once the element is closed, any further event belongs to the enclosing
                    // content, so control returns to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                // An end tag can arrive with attributes still pending, for example on an empty
                // element. They are consumed first, and then the end event is passed on.
                case  1 :
                    attIdx = (context).getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = (context).getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // With no attributes left, the superclass handler is still started here. This
                    // lets it finish its own content model before state 2 sees the closing tag.
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Only the matching end tag closes the element. Popping here balances the push
                    // made in state 0, and state 3 then passes later events back to the parent.
                    if (("passwordcomponent" == ___local)&&("" == ___uri)) {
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

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    // An attribute event in state 1 starts the superclass handler whatever the
                    // attribute name is, because "class", "id" and the fallback share the same
                    // action.
                    if (("class" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("id" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same pattern as leaveElement: attributes still pending are consumed before
         * the event is passed to the current handler.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    attIdx = (context).getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    attIdx = (context).getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text inside the element is handled like the other events. Pending attributes are
         * consumed first, and then the text goes to the superclass handler.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (state) {
                    case  1 :
                        attIdx = (context).getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        attIdx = (context).getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.generator.PasswordComponentGenerator) AnyComponentPasswordcomponentImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        // Uses break instead of return, which has the same effect here because
                        // nothing follows the switch inside the try.
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text, such as a failed value
                // conversion, is passed to handleUnexpectedTextException together with the text
                // instead of propagating as it is.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
