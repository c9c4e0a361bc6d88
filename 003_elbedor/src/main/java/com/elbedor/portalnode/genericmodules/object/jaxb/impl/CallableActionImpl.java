/*
 * Maps an XML element carrying an "id" attribute and a nested "actions" element onto a Java object
 * with two optional properties, and maps that object back to XML. Serialization writes the id
 * attribute, then an "actions" element whose namespace URIs, attributes and body come from the
 * action container. Reading goes through the inner Unmarshaller, a state machine that the
 * unmarshalling context drives with element, attribute and text events. From state 0 it reads the
 * id, moves through states 3 and 4 to open "actions", hands the "action" child to a spawned
 * handler, and finally gives control back to its parent in state 6. Class objects and the
 * validation grammar are loaded on first use and then kept in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CallableActionImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Filled by the Unmarshaller when it meets an "action" element, where the spawned child is
     * cast to ActionSequenceInvoker before being stored here.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
    /**
     * During unmarshalling the value is whitespace-collapsed by eatText1; values given to setId
     * are stored as they are.
     */
    protected String _Id;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by all instances; built once by createRawValidator and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Both Class fields start as null and are filled by loadClass the first time they are needed.
     */
    static java.lang.Class callableActionClass;
    static java.lang.Class actionSequenceInvokerClass;

    /**
     * Does the same lazy load as getPrimaryInterface, through the shared callableActionClass
     * field.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (callableActionClass == null) {
            callableActionClass = (loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction"));
        }
        return callableActionClass;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
        return _ActionContainer;
    }

    /**
     * Passing null has the same effect as unsetActionContainer, so isSetActionContainer then
     * returns false.
     */
    public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
        _ActionContainer = value;
    }

    /**
     * Checks to see if the optional property is set or not.
     * 
     */
    public boolean isSetActionContainer() {
        return (_ActionContainer!= null);
    }

    /**
     * Unsets the property so that the isSet method will return false.
     * 
     */
    public void unsetActionContainer() {
        _ActionContainer = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * A null value makes isSetId return false.
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * Checks to see if the optional property is set or not.
     * 
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    /**
     * Unsets the property so that the isSet method will return false.
     * 
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so the unmarshalled values land in
     * this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new CallableActionImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The order matters: namespace URIs are collected before endNamespaceDecls, attributes
        // before endAttributes closes the start tag, and only then the body is written.
        context.startElement("", "actions");
        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
        context.endElement();
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The id attribute is started without checking _Id. A conversion failure is passed to
        // handlePrintConversionException, and endAttribute is reached unless that handler throws.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * This element declares no namespace URIs of its own; the "actions" element is written in the
     * empty namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        if (callableActionClass == null) {
            callableActionClass = (loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.CallableAction"));
        }
        return callableActionClass;
    }

    /**
     * The grammar is deserialized once and cached, and each call wraps it in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy accessors
     * need no throws clause. Only the message is carried over, not the cause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return (java.lang.Class.forName(className));
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States seen in the handlers: 0 waits for id, 1 and 2 are inside the id attribute, 3 expects
     * "actions", 4 expects "action", 5 expects the end of "actions", and 6 hands events back to
     * the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context,"-------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of the one set by the public
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the context the enclosing CallableActionImpl that this handler fills.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl.this;
        }

        /**
         * Names are compared with ==, so they only match when the context supplies interned
         * strings. For example, with id=" a  b " the state 0 branch stores "a b", moves to 3 and
         * loops, and then an "actions" element moves the state to 4.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // after consuming the id attribute, dispatch again on the new state
            while (true) {
                switch (state) {
                    case  0 :
                        // A negative index means the attribute is absent. eatAttribute consumes it
                        // so no later state sees it again.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        // An unmatched event ends up in super.enterElement, which deals with
                        // unexpected elements.
                        break;
                    case  3 :
                        if (("actions" == ___local)&&("" == ___uri)) {
                            // Saves the attributes of "actions"; they are popped again in
                            // leaveElement state 5.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            // The child handler parses the "action" element, and this handler
                            // resumes in state 5 when the child finishes. The Class is loaded on
                            // first use inside the condition.
                            _ActionContainer = ((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker) spawnChildFromEnterElement((((com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl.actionSequenceInvokerClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl.actionSequenceInvokerClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionImpl.actionSequenceInvokerClass)), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        // By state 6 this element is fully read, so the event belongs to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * collapse trims leading and trailing whitespace and reduces inner runs to one space, so
         * "\ta\n\nb " becomes "a b". Conversion errors go to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            // Repeating the state 0 id check here means an element that closes without other
            // events still gets its id read.
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    }
                    break;
                case  5 :
                    if (("actions" == ___local)&&("" == ___uri)) {
                        // Matches the pushAttributes call made when "actions" opened.
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // An explicit id attribute event moves to state 1, so the next text event is
                    // taken as the id value.
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                    }
                    break;
                case  2 :
                    // After the id text (state 2), closing the attribute returns to state 3 to
                    // wait for "actions".
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                // Text in any state not listed falls through without a call to the base class, so
                // it is dropped.
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        }
                        break;
                    case  1 :
                        // This is the value of the id attribute after enterAttribute set state 1.
                        eatText1(value);
                        state = 2;
                        return ;
                    case  6 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                // Any RuntimeException thrown by the branches above is reported together with the
                // offending text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
