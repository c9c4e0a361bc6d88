/*
 * Maps an unqualified "checkboxcomponent" element to and from the checkbox object inherited from
 * CheckboxComponentGenerator. Writing wraps the superclass's namespace declarations, attributes
 * and body in that element. Reading runs the inner Unmarshaller, a state machine driven by
 * element, attribute and text events. It claims the opening tag, hands attributes and child
 * content to the superclass's own Unmarshaller, and returns control to the parent handler after
 * the closing tag. The attribute set pushed on entry stays on the context until the matching
 * closing tag pops it, so the two calls must pair.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.CheckboxComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentCheckboxcomponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class AnyComponentCheckboxcomponentImpl extends CheckboxComponentGenerator implements AnyComponentCheckboxcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * Public constant that points at the JAXBVersion class of this package.
     */
    public static final Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;
    /**
     * Returns the same interface that getPrimaryInterface reports, from a static context.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return AnyComponentCheckboxcomponent.class;
    }

    /**
     * Reports the element's namespace as the empty string, which matches the unqualified name used
     * in serializeBody and in the Unmarshaller's tag checks.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "checkboxcomponent";
    }

    /**
     * Each call builds a fresh handler starting in state 0, bound to this instance, so parsed
     * values are stored into the object that created it.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the whole element, including its own start and end tags, in the order the serializer
     * expects: start tag, namespace declarations, endNamespaceDecls, attributes, endAttributes,
     * content, end tag. The super calls supply the checkbox data. Calling this class's own empty
     * serializeURIs or serializeAttributes here would write a bare tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "checkboxcomponent");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty so that a parent serializing this object adds no attributes to its own tag; the
     * real attributes are written inside serializeBody through super.serializeAttributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: namespace declarations belong to the
     * element opened in serializeBody, not to the caller's tag.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return AnyComponentCheckboxcomponent.class;
    }

    /**
     * Builds the grammar on the first call and keeps it in the static field, so later calls and
     * other instances reuse it. Each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if ( schemaFragment == null )
            schemaFragment = SchemaDeserializer.deserialize(
                "");
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by every instance; stays null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * States are 0 (waiting for the opening tag), 1 (tag seen, attributes pushed), 2 (superclass
     * content handled, waiting for the closing tag) and 3 (done; every event goes back to the
     * parent). Events that match no case fall through to the base class's handling.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume a handler part-way through the element instead of starting at state
         * 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * Returns the enclosing instance so the runtime can attach the finished object to its
         * parent.
         */
        public Object owner() {
            return (AnyComponentCheckboxcomponentImpl.this);
        }

        /**
         * Tag names are compared with ==, so a branch matches only when the caller passes the same
         * String instance as the literal.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (this.state) {
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Only the exact opening tag is accepted here; its attributes are pushed so the
                // later states can look up "class" and "id".
                case  0 :
                    if (("checkboxcomponent" == ___local)&&(("" == ___uri))) {
                        context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    }
                    break;
                // A pending "class" attribute is checked first, then "id". Consuming one makes the
                // context handle that attribute, and the same element event is then re-sent to
                // whichever handler is now current. With no pending attribute, every child name,
                // listed or not, spawns the superclass's Unmarshaller with return state 2.
                case  1 :
                    if ((attIdx = context.getAttribute("", "class"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if ((attIdx = context.getAttribute("", "id"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("properties" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("falsevalue" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("truevalue" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("help" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("label" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("visible" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("optional" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("enabled" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    spawnHandlerFromEnterElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Closing events in state 1 follow the same rule as enterElement: drain pending attributes
         * first, otherwise spawn the superclass handler.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (this.state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    if ((attIdx = context.getAttribute("", "class"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    if ((attIdx = context.getAttribute("", "id"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromLeaveElement((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                // Only the closing tag of this element completes it. Popping here balances the
                // push made in state 0, and state 3 then hands any further event to the parent.
                case  2 :
                    if (("checkboxcomponent" == ___local)&&(("" == ___uri))) {
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 1, "class", "id" and any other attribute all spawn the superclass handler and
         * come back in state 2.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    if (("class" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterAttribute((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("id" == ___local)&&(("" == ___uri))) {
                        spawnHandlerFromEnterAttribute((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromEnterAttribute((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same rule as leaveElement for state 1: a still-pending "class" or "id" attribute is
         * consumed before the event is re-sent to the current handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (this.state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    if ((attIdx = context.getAttribute("", "class"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    if ((attIdx = context.getAttribute("", "id"))>= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromLeaveAttribute((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text follows the same routing as the element events. In state 1, pending attributes are
         * consumed first; otherwise the superclass handler is spawned for the text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                switch (this.state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        if ((attIdx = context.getAttribute("", "class"))>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        if ((attIdx = context.getAttribute("", "id"))>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        spawnHandlerFromText((((CheckboxComponentGenerator) AnyComponentCheckboxcomponentImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
