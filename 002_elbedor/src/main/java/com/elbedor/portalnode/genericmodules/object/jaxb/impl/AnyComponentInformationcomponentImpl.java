/*
 * Reads and writes an informationcomponent element in the empty namespace, while the element's
 * attributes, namespace declarations and child content are handled by the
 * InformationComponentGenerator superclass and its own Unmarshaller. Writing goes through
 * serializeBody, which wraps the superclass output in the element's start and end tags. Reading
 * goes through the inner Unmarshaller, a state machine over states 0 to 3 held in the inherited
 * state field. State 0 waits for the start tag. State 1 hands everything inside it to a superclass
 * unmarshaller that returns control in state 2. State 2 waits for the end tag, and state 3 hands
 * every later event back to the parent handler.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Binds one element name to the superclass's data, so every field value lives in the superclass
 * and this class only adds the element wrapper, identity and validation.
 */
public class AnyComponentInformationcomponentImpl extends com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator implements com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the JAXBVersion class object for the runtime to inspect; nothing in this class reads
     * it.
     */
    public static final Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by all instances and filled lazily by createRawValidator on its first call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, but as a static helper that needs no
     * instance.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent.class;
    }

    /**
     * Together with the local name, it must match the name written in serializeBody and tested in
     * the Unmarshaller, or a written document would not read back.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "informationcomponent";
    }

    /**
     * Each call returns a new handler bound to this instance, so the unmarshalled values land in
     * this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.Unmarshaller(context);
    }

    /**
     * The XMLSerializer calls must come in this order: start tag, namespace declarations, end of
     * declarations, attributes, end of attributes, content, end tag. Attributes cannot be added
     * once endAttributes has run.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "informationcomponent");
        // Namespace declarations and attributes come from the superclass versions, not from this
        // class's empty overrides.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        // Child content is written by the superclass, so this element holds the same children the
        // superclass defines.
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this object writes its own attributes inside serializeBody; a caller using
     * this method writes nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Empty for the same reason as serializeAttributes: the declarations are written by
     * serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentInformationcomponent.class;
    }

    /**
     * The grammar is built only while the static field is still null, and later calls reuse it.
     * Each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress in the inherited state field. State 0 expects the start tag, 1 is inside it
     * before any content is handled, 2 waits for the end tag, and 3 means the element is done.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the machine at a given state instead of 0, for callers that resume parsing
         * partway through the element.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so values set by this handler belong to the object that
         * created it.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.this;
        }

        /**
         * Example for an informationcomponent element with an id attribute and a label child. The
         * start tag in state 0 pushes the attributes and moves to 1. The label start in state 1
         * finds id, consumes it and forwards the event to the current handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___cookie;
            switch (state) {
                case  0 :
                    // Besides the name check, this pushes the tag's attributes so that later
                    // states can look up class and id; leaveElement pops them in state 2.
                    if (("informationcomponent" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // A pending class or id attribute is consumed before the event is handled. The
                    // same event then goes to whichever handler the context reports as current,
                    // which may have changed during the consume.
                    ___cookie = context.getAttribute("", "class");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    ___cookie = context.getAttribute("", "id");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Each named branch below and the final fallback spawn the same superclass
                    // unmarshaller with return state 2, so any child element name takes the same
                    // path.
                    if (("properties" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("enabled" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("optional" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("visible" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("reference" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("help" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    if (("label" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // The superclass handler processes the element, and when it finishes, this
                    // handler resumes in state 2.
                    spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                // Once the element has ended, any further start tag belongs to the parent, so
                // control and the event go back to it.
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached only in states with no matching case, such as a wrong start tag in state 0
            // or any start tag in state 2; the base class then decides the outcome.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Uses the same states as enterElement; state 0 has no case here, so an end tag there
         * falls through to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___cookie;
            switch (state) {
                case  1 :
                    ___cookie = context.getAttribute("", "class");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    ___cookie = context.getAttribute("", "id");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // With no children and no pending attribute, an end tag in state 1 still
                    // passes through the superclass handler. Control returns in state 2, where the
                    // closing informationcomponent tag is matched.
                    spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("informationcomponent" == ___local)&&("" == ___uri)) {
                        // Pops the attribute set pushed in state 0, keeping the context's
                        // attribute stack balanced for the parent.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            // Reached for an unexpected end tag, for example in state 2 when the local name or
            // namespace differs.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events arrive here when the context replays a consumed attribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // The class and id branches and the fallback do the same thing: a superclass
                // unmarshaller reads the attribute and returns in state 2.
                case  1 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    if (("id" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same check order as leaveElement, class first and then id, so a pending
         * attribute is consumed before the event moves on.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___cookie;
            switch (state) {
                case  1 :
                    ___cookie = context.getAttribute("", "class");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    ___cookie = context.getAttribute("", "id");
                    if (___cookie >= 0) {
                        context.consumeAttribute(___cookie);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    // With no pending attribute, the superclass handler gets the event and control
                    // returns in state 2.
                    spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime failures while handling text are caught and passed to
         * handleUnexpectedTextException with the text, not thrown out of this method.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    // Uses break instead of return, but nothing follows the switch, so the effect
                    // is the same.
                    case  3 :
                        revertToParentFromText(value);
                        break;
                    case  1 :
                        // As in the other events, a pending class or id attribute is consumed
                        // first, and the text then goes to the current handler.
                        int ___cookie = context.getAttribute("", "class");
                        if (___cookie >= 0) {
                            context.consumeAttribute(___cookie);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        ___cookie = context.getAttribute("", "id");
                        if (___cookie >= 0) {
                            context.consumeAttribute(___cookie);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // Text in state 1 with no pending attribute starts the superclass handler,
                        // which takes the text and returns in state 2.
                        spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.generator.InformationComponentGenerator) AnyComponentInformationcomponentImpl.this).new Unmarshaller(context)), 2, value);
                        break;
                }
            } catch (RuntimeException e) {
                // Covers every switch branch, including the hand-off back to the parent in state
                // 3.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
