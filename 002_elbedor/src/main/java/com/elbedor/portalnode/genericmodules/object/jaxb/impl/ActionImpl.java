/*
 * Binds an action element to Java objects and back: ActionImpl holds the action's class, feedback,
 * id and rule attributes plus optional parameters, prule, onsuccess and onfailure children, and
 * the nested OnfailureTypeImpl and OnsuccessTypeImpl each hold a message, a proceedsequence flag
 * and an actions container. Reading runs through the inner Unmarshaller state machines, which the
 * unmarshalling context feeds with element, attribute and text events; each handler takes its
 * owner's attributes in a fixed order, fills fields, spawns child handlers for nested objects and
 * hands control back to its parent on an event it does not own. Writing goes the other way through
 * serializeAttributes and serializeBody, which emit set values and pass child objects to the
 * XMLSerializer. Unset is null for object fields and a separate flag for the boolean.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Action;
import com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Data object for one action; every field starts null, so a freshly built instance reports every
 * property as unset until a setter or the Unmarshaller fills it.
 */
public class ActionImpl
    implements Action, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Written as the "parameters" element, but filled on reading from the "parameter" element
     * nested inside it (Unmarshaller state 15).
     */
    protected ActionParameters _Parameters;
    /**
     * Written as the "rule" attribute; the Unmarshaller stores it whitespace-collapsed through
     * eatText3.
     */
    protected String _Rule;
    /**
     * Written as the "onfailure" element; on reading it receives the OnfailureTypeImpl child
     * spawned in Unmarshaller state 13.
     */
    protected Action.OnfailureType _Onfailure;
    /**
     * Written as the "onsuccess" element; on reading it receives the OnsuccessTypeImpl child
     * spawned in Unmarshaller state 19.
     */
    protected Action.OnsuccessType _Onsuccess;
    /**
     * Text content of the "prule" element; unlike the attribute fields it is stored exactly as
     * read, with no whitespace collapsing (see eatText5).
     */
    protected String _Prule;
    /**
     * Written as the "feedback" attribute; stored whitespace-collapsed on reading.
     */
    protected String _Feedback;
    /**
     * Written as the "class" attribute; the Unmarshaller requires it first, since state 0 has no
     * fall-through to the optional attributes when it is absent.
     */
    protected String _ClassName;
    /**
     * Written as the "id" attribute; stored whitespace-collapsed on reading, through eatText4
     * rather than by its position among the attributes.
     */
    protected String _Id;
    /**
     * Public marker that links this class to the JAXBVersion class of the same package; it holds a
     * Class reference and carries no per-instance data.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Grammar shared by all ActionImpl instances for validation; it stays null until
     * createRawValidator first needs it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, but as a static form that needs no
     * instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Action.class);
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in later
     * serialization of this action.
     */
    public ActionParameters getParameters() {
        return _Parameters;
    }

    public void setParameters(ActionParameters value) {
        _Parameters = value;
    }

    /**
     * Absence is modelled by null, so setting null through setParameters has the same effect as
     * unsetParameters.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    /**
     * After this call serializeBody writes no "parameters" element.
     */
    public void unsetParameters() {
        _Parameters = null;
    }

    public String getRule() {
        return _Rule;
    }

    public void setRule(String value) {
        _Rule = value;
    }

    /**
     * Null means no "rule" attribute is written by serializeAttributes.
     */
    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    public Action.OnfailureType getOnfailure() {
        return _Onfailure;
    }

    public void setOnfailure(Action.OnfailureType value) {
        _Onfailure = value;
    }

    /**
     * True only when an onfailure child is present; serializeBody uses the same null test to
     * decide whether to write the element.
     */
    public boolean isSetOnfailure() {
        return (_Onfailure!= null);
    }

    public void unsetOnfailure() {
        _Onfailure = null;
    }

    public Action.OnsuccessType getOnsuccess() {
        return _Onsuccess;
    }

    public void setOnsuccess(Action.OnsuccessType value) {
        _Onsuccess = value;
    }

    /**
     * True only when an onsuccess child is present; serializeBody uses the same null test.
     */
    public boolean isSetOnsuccess() {
        return (_Onsuccess!= null);
    }

    public void unsetOnsuccess() {
        _Onsuccess = null;
    }

    public String getPrule() {
        return _Prule;
    }

    public void setPrule(String value) {
        _Prule = value;
    }

    /**
     * A prule of null means serializeBody writes no "prule" element; an empty string still
     * produces an empty element.
     */
    public boolean isSetPrule() {
        return (_Prule!= null);
    }

    public void unsetPrule() {
        _Prule = null;
    }

    public String getFeedback() {
        return _Feedback;
    }

    public void setFeedback(String value) {
        _Feedback = value;
    }

    /**
     * Null means serializeAttributes skips the "feedback" attribute.
     */
    public boolean isSetFeedback() {
        return (_Feedback!= null);
    }

    public void unsetFeedback() {
        _Feedback = null;
    }

    public String getClassName() {
        return _ClassName;
    }

    public void setClassName(String value) {
        _ClassName = value;
    }

    /**
     * Unlike the other attributes, serializeAttributes writes "class" without checking this, so it
     * is emitted even when this returns false.
     */
    public boolean isSetClassName() {
        return (_ClassName!= null);
    }

    public void unsetClassName() {
        _ClassName = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * Null means serializeAttributes skips the "id" attribute.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call builds a new handler bound to this instance, so every event it receives fills this
     * object's fields; it starts in state 0, waiting for the class attribute.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActionImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order, parameters, prule, onsuccess and then onfailure,
     * skipping each one that is null; the Unmarshaller accepts them in any order, so a round trip
     * can reorder them.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For a nested object the serializer needs the child's namespace URIs before namespace
        // declarations are closed, its attributes before attributes are closed, and only then its
        // body; swapping these calls would emit attributes or declarations in the wrong place.
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        // The prule value is plain text, so there are no namespace declarations or attributes to
        // write and both sections are closed at once before the text.
        if (_Prule!= null) {
            context.startElement("", "prule");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure converting the text is passed to Util.handlePrintConversionException with
            // this object as the source instead of escaping as a raw exception.
            try {
                context.text(_Prule, "Prule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Same URI, attribute, body sequence as for parameters, applied to the onsuccess child.
        if (_Onsuccess!= null) {
            context.startElement("", "onsuccess");
            context.childAsURIs(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endElement();
        }
        // Written last, so in output onfailure always follows onsuccess when both are set.
        if (_Onfailure!= null) {
            context.startElement("", "onfailure");
            context.childAsURIs(((JAXBObject) _Onfailure), "Onfailure");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Onfailure), "Onfailure");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Onfailure), "Onfailure");
            context.endElement();
        }
    }

    /**
     * Emits this action's attributes in the order class, feedback, id, rule; the Unmarshaller
     * consumes them in the order class, feedback, id, rule as well.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The class attribute is written unconditionally, with whatever _ClassName holds.
        context.startAttribute("", "class");
        try {
            context.text(_ClassName, "ClassName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Optional attributes are written only when non-null, matching the isSet methods.
        if (_Feedback!= null) {
            context.startAttribute("", "feedback");
            try {
                context.text(_Feedback, "Feedback");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The id attribute follows feedback and precedes rule in output.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Rule is the last attribute written.
        if (_Rule!= null) {
            context.startAttribute("", "rule");
            try {
                context.text(_Rule, "Rule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * This type adds no namespace declarations of its own, since every element and attribute it
     * writes uses the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports Action as the interface this object stands for.
     */
    public Class getPrimaryInterface() {
        return (Action.class);
    }

    /**
     * The first call that finds schemaFragment null deserializes the grammar and keeps it in the
     * static field; later calls reuse it, while each call still returns a new declaration object
     * wrapping that grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Data object for the onfailure element: an optional message, an optional proceedsequence flag
     * and an optional actions container.
     */
    public static class OnfailureTypeImpl
        implements Action.OnfailureType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Tracks whether proceedsequence is set, because a primitive boolean has no null to mean
         * absent; serializeAttributes writes the attribute only when this is true.
         */
        protected boolean has_ProceedSequence;
        /**
         * Holds the flag's value; it keeps its last value after unsetProceedSequence, but is then
         * ignored by serializeAttributes.
         */
        protected boolean _ProceedSequence;
        protected String _Message;
        /**
         * Container for the nested action list; the Unmarshaller fills it with the object spawned
         * for the first "action" element inside "actions".
         */
        protected Actions _ActionContainer;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (Action.OnfailureType.class);
        }

        /**
         * Returns false when nothing was ever set, since the field defaults to false; use
         * isSetProceedSequence to tell unset from an explicit false.
         */
        public boolean isProceedSequence() {
            return _ProceedSequence;
        }

        /**
         * Setting either value marks the property present, so setProceedSequence(false) still
         * writes proceedsequence="false".
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }

        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }

        /**
         * Only clears the presence flag; a later isProceedSequence still returns the old value.
         */
        public void unsetProceedSequence() {
            has_ProceedSequence = false;
        }

        public String getMessage() {
            return _Message;
        }

        public void setMessage(String value) {
            _Message = value;
        }

        /**
         * Null means no "message" attribute is written.
         */
        public boolean isSetMessage() {
            return (_Message!= null);
        }

        public void unsetMessage() {
            _Message = null;
        }

        public Actions getActionContainer() {
            return _ActionContainer;
        }

        public void setActionContainer(Actions value) {
            _ActionContainer = value;
        }

        /**
         * Null means serializeBody writes no "actions" element.
         */
        public boolean isSetActionContainer() {
            return (_ActionContainer!= null);
        }

        public void unsetActionContainer() {
            _ActionContainer = null;
        }

        /**
         * Each call builds a new handler bound to this instance, starting at state 0, which looks
         * for the message attribute.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ActionImpl.OnfailureTypeImpl.Unmarshaller(context);
        }

        /**
         * The only child element is "actions", written with the same URI, attribute, body sequence
         * the outer class uses for its children.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (_ActionContainer!= null) {
                context.startElement("", "actions");
                context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endElement();
            }
        }

        /**
         * Writes message before proceedsequence, the order in which the Unmarshaller consumes
         * them.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(_Message, "Message");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            // Tested through the presence flag rather than the value, so a false that was set
            // explicitly is still written.
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    // printBoolean turns the flag into its lexical form, true or false, before it
                    // is written as text.
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ProceedSequence), "ProceedSequence");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * No namespace declarations of its own; every name it writes is in the empty namespace.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Reports Action.OnfailureType as the interface this object stands for.
         */
        public Class getPrimaryInterface() {
            return (Action.OnfailureType.class);
        }

        /**
         * Same lazy caching as the outer class, but with a separate static grammar field for this
         * type.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // State machine that fills an OnfailureTypeImpl from SAX events.
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Starts in state 0; the states run 0 to 9, where 0 to 2 handle message, 3 to 5
             * proceedsequence, 6 to 8 the actions element and 9 means the object is complete.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }

            /**
             * Lets a caller resume a handler at a chosen state instead of 0, by running the main
             * constructor and then overwriting state.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing OnfailureTypeImpl, the object this handler fills.
             */
            public Object owner() {
                return (OnfailureTypeImpl.this);
            }

            /**
             * Loops over states without consuming the event until a state either takes it and
             * returns or can advance no further; optional attributes found on the pushed attribute
             * set are eaten along the way, so for example at state 0 with message present it
             * stores the message, moves to 3, then 6, and then checks whether the element is
             * "actions".
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // If message is present on the current attribute set it is consumed here,
                        // so later lookups will not see it; either way the machine moves on to
                        // proceedsequence.
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // Same pattern for proceedsequence: consumed if present, and in every case
                        // the state becomes 6.
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            // Names are compared with ==, so this matches only when the context
                            // supplies the same interned String instance as the literal; an equal
                            // but distinct string would not match.
                            if (("actions" == ___local)&&("" == ___uri)) {
                                // The attributes of "actions" are pushed so later states can look
                                // them up; the pop in leaveElement state 8 keeps this push
                                // balanced.
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                            state = 9;
                            continue outer;
                        // Inside "actions": an "action" element starts the container object, and
                        // this handler resumes in state 8 once that child finishes.
                        case  7 :
                            if (("action" == ___local)&&("" == ___uri)) {
                                // The spawned child is created as an ActionSequenceInvoker and
                                // stored in the Actions-typed field.
                                _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            // Any other element here falls to the base handler's default for an
                            // unexpected event.
                            break;
                        // State 9 means this object is done, so the event is returned to the
                        // parent handler, which continues in the state it gave when spawning this
                        // one.
                        case  9 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
            }

            /**
             * Parses proceedsequence: collapse trims the text and shrinks inner runs of
             * whitespace, then parseBoolean reads it, so " true " gives true and sets the presence
             * flag.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    // The presence flag is set only after parsing returns, so a conversion failure
                    // leaves isSetProceedSequence unchanged.
                    _ProceedSequence = ((boolean) javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    has_ProceedSequence = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores message exactly as given, without whitespace collapsing, unlike
             * proceedsequence.
             */
            private void eatText2(final String value)
                throws SAXException
            {
                try {
                    _Message = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Walks the same attribute states as enterElement, so an onfailure element with no
             * actions child still has its attributes consumed before its end tag is handled.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        // No actions element followed, so closing here means the object is
                        // complete.
                        case  6 :
                            state = 9;
                            continue outer;
                        // End of "actions": popping the attributes undoes the push from
                        // enterElement state 6 before the machine moves to state 9.
                        case  8 :
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        // The end tag belongs to the enclosing element, so control and the event
                        // go back to the parent.
                        case  9 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    // Any other combination falls to the base handler's default.
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Recognises the attribute that starts in the current state; an attribute this state
             * does not expect makes the machine skip ahead, so state 0 seeing proceedsequence
             * moves to 3 and then to 4.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            // Message found: state 1 waits for its text in handleText.
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            // Proceedsequence found: state 4 waits for its text.
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        // Attributes are finished once state 6 is reached, so the object is
                        // treated as complete.
                        case  6 :
                            state = 9;
                            continue;
                        // An attribute after completion belongs to the parent handler.
                        case  9 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    // States 1, 2, 4, 5, 7 and 8 expect no attribute start and fall through to the
                    // base handler's default.
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Closes the attribute opened in enterAttribute: state 2 follows message text and
             * state 5 follows proceedsequence text, and each moves to the next group of states.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // When an attribute end arrives with message still unread, the message is
                        // taken from the attribute set first, as in enterElement.
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // Message has been read; its end moves the machine on to proceedsequence.
                        case  2 :
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        // Proceedsequence has been read; its end moves the machine to the actions
                        // element states.
                        case  5 :
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  6 :
                            state = 9;
                            continue outer;
                        // An attribute end after completion belongs to the parent.
                        case  9 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Text is either the value of an attribute opened in enterAttribute (states 1 and 4)
             * or a signal to walk past the optional attributes; once state 9 is reached it is
             * passed to the parent.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "message");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText2($value);
                                    state = 3;
                                    continue outer;
                                }
                                state = 3;
                                continue outer;
                            // Text for message: stored, then state 2 waits for the attribute end.
                            case  1 :
                                eatText2(value);
                                state = 2;
                                return ;
                            case  3 :
                                attIdx = context.getAttribute("", "proceedsequence");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 6;
                                    continue outer;
                                }
                                state = 6;
                                continue outer;
                            // Text for proceedsequence: parsed, then state 5 waits for the
                            // attribute end.
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  6 :
                                state = 9;
                                continue outer;
                            case  9 :
                                revertToParentFromText(value);
                                return ;
                        }
                        // Text in states 2, 5, 7 and 8 leaves the loop without being stored.
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Data object for the onsuccess element; its fields, accessors and serialization follow
     * OnfailureTypeImpl one for one.
     */
    public static class OnsuccessTypeImpl
        implements Action.OnsuccessType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Presence flag for proceedsequence, needed because a primitive boolean cannot be null.
         */
        protected boolean has_ProceedSequence;
        /**
         * Keeps its last value after unsetProceedSequence, but serializeAttributes then ignores
         * it.
         */
        protected boolean _ProceedSequence;
        protected String _Message;
        /**
         * Container for the nested action list, filled from the first "action" element inside
         * "actions".
         */
        protected Actions _ActionContainer;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (Action.OnsuccessType.class);
        }

        /**
         * Returns false when never set; isSetProceedSequence tells unset from an explicit false.
         */
        public boolean isProceedSequence() {
            return _ProceedSequence;
        }

        /**
         * Marks the property present for either value, so false is still written.
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }

        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }

        /**
         * Clears only the presence flag and leaves the stored value.
         */
        public void unsetProceedSequence() {
            has_ProceedSequence = false;
        }

        public String getMessage() {
            return _Message;
        }

        public void setMessage(String value) {
            _Message = value;
        }

        public boolean isSetMessage() {
            return (_Message!= null);
        }

        public void unsetMessage() {
            _Message = null;
        }

        public Actions getActionContainer() {
            return _ActionContainer;
        }

        public void setActionContainer(Actions value) {
            _ActionContainer = value;
        }

        /**
         * Null means serializeBody writes no "actions" element.
         */
        public boolean isSetActionContainer() {
            return (_ActionContainer!= null);
        }

        public void unsetActionContainer() {
            _ActionContainer = null;
        }

        /**
         * Each call builds a new handler for this instance, starting at state 0.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ActionImpl.OnsuccessTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the actions container, if set, as the single child element.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (_ActionContainer!= null) {
                context.startElement("", "actions");
                context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
                context.endElement();
            }
        }

        /**
         * Writes message and then proceedsequence, the order the Unmarshaller reads them.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(_Message, "Message");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            // Tested through the presence flag, so an explicitly set false is written.
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ProceedSequence), "ProceedSequence");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * No namespace declarations, since all names are in the empty namespace.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (Action.OnsuccessType.class);
        }

        /**
         * Lazily caches the grammar in this class's own static field on first use.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        // State machine that fills an OnsuccessTypeImpl from SAX events.
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Starts in state 0; states follow the same layout as OnfailureTypeImpl's handler,
             * with 9 meaning complete.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }

            /**
             * Resumes the handler at a chosen state by running the main constructor and
             * overwriting state.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing OnsuccessTypeImpl that this handler fills.
             */
            public Object owner() {
                return (OnsuccessTypeImpl.this);
            }

            /**
             * Same walk as in OnfailureTypeImpl, but here eatText1 stores message and eatText2
             * parses proceedsequence, the reverse of the numbering there.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // Proceedsequence is consumed if present, and the state becomes 6 either
                        // way.
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            // Name matching is by identity, so the context must supply interned
                            // names.
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                            state = 9;
                            continue outer;
                        // An "action" inside "actions" spawns the container object; this handler
                        // resumes in state 8 when it ends.
                        case  7 :
                            if (("action" == ___local)&&("" == ___uri)) {
                                _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            break;
                        // The object is complete, so the event is handed back to the parent
                        // handler.
                        case  9 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
            }

            /**
             * Message is stored exactly as given, with no whitespace collapsing.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    _Message = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses whitespace before parseBoolean, so "\tfalse\n" gives false, then marks the
             * property present; on failure the flag is left unchanged.
             */
            private void eatText2(final String value)
                throws SAXException
            {
                try {
                    _ProceedSequence = ((boolean) javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
                    has_ProceedSequence = true;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Consumes any remaining attributes before handling the end tag, as in enterElement.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            state = 9;
                            continue outer;
                        // End of "actions": pops the attributes pushed in enterElement state 6 and
                        // marks the object complete.
                        case  8 :
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        // The end tag belongs to the enclosing element and goes back to the
                        // parent.
                        case  9 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Opens message in state 0 or proceedsequence in state 3, skipping ahead when the
             * current state's attribute is not the one arriving.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        case  6 :
                            state = 9;
                            continue;
                        // Attribute starts after completion go back to the parent handler.
                        case  9 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Closes message (state 2) or proceedsequence (state 5) and moves on to the next group
             * of states.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  2 :
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  5 :
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  6 :
                            state = 9;
                            continue outer;
                        // Attribute ends after completion go back to the parent.
                        case  9 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * Text fills the attribute opened in enterAttribute, or walks past absent attributes
             * until state 9 hands it to the parent.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "message");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText1($value);
                                    state = 3;
                                    continue outer;
                                }
                                state = 3;
                                continue outer;
                            // Text for message goes through eatText1 in this handler.
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            case  3 :
                                attIdx = context.getAttribute("", "proceedsequence");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    this.eatText2($value);
                                    state = 6;
                                    continue outer;
                                }
                                state = 6;
                                continue outer;
                            // Text for proceedsequence goes through eatText2 in this handler.
                            case  4 :
                                eatText2(value);
                                state = 5;
                                return ;
                            case  6 :
                                state = 9;
                                continue outer;
                            case  9 :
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

    // State machine that fills an ActionImpl from SAX events.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, which expects the class attribute.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Resumes the handler at a given state by running the main constructor and overwriting
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing ActionImpl, the object this handler fills.
         */
        public Object owner() {
            return (ActionImpl.this);
        }

        /**
         * Takes attributes from the pushed attribute set in the order class, feedback, id, rule,
         * then matches child elements from state 12, which every finished child returns to, so
         * children may appear in any order and repeat, and a repeated child overwrites the earlier
         * value.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Class is required: without it the state stays 0 and the event goes to the
                    // base handler's default instead of moving on to the optional attributes.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // Feedback, id and rule are optional, so each state advances whether or not
                    // its attribute is present.
                    case  3 :
                        attIdx = context.getAttribute("", "feedback");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "rule");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    // Inside "parameters", a "parameter" element spawns the parameters object, and
                    // this handler resumes in state 16 when it ends.
                    case  15 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            // The child is created as the generator package's ActionParameters
                            // class and stored in the jaxb ActionParameters field.
                            _Parameters = ((com.elbedor.portalnode.genericmodules.object.generator.ActionParameters) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionParameters.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Between children: each recognised start tag pushes its attributes and enters
                    // that child's state, and leaveElement later pops them and returns here.
                    case  12 :
                        if (("onfailure" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("onsuccess" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // Prule is the only child pushed with true as the second argument, and
                            // it is the only one read as plain text rather than as a child object.
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        // Any other element ends this action, and the event goes back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside "onsuccess": if the pushed attributes hold message or
                    // proceedsequence, consuming the attribute can spawn the onsuccess child
                    // through enterAttribute state 19, so the same event is re-sent to whichever
                    // handler is current instead of being handled here.
                    case  19 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // With or without an "actions" start tag the onsuccess child is spawned,
                        // resuming this handler in state 20; the child's own machine then decides
                        // what the event means.
                        if (("actions" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromEnterElement((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromEnterElement((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside "onfailure": same handling as state 19, with the onfailure child and
                    // resume state 14.
                    case  13 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromEnterElement((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromEnterElement((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Class value: collapse trims and shrinks whitespace runs, so "  a   b " is stored as "a
         * b".
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ClassName = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Feedback value, stored whitespace-collapsed.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Feedback = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Rule value, stored whitespace-collapsed.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Rule = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Id value, stored whitespace-collapsed.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags: consumes any attributes still pending, closes a child (states 14, 16, 18,
         * 20) by popping its attributes and returning to state 12, or, in state 12, hands the end
         * of the action element back to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // An end tag with class still unread reads it first; if class is absent
                        // the event falls to the base handler's default.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "feedback");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "rule");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    // End of prule after its text: pop the attributes pushed in state 12 and
                    // return there.
                    case  18 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // Reaching the end tag between children means the action element itself is
                    // closing.
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // End of "parameters" after its parameter child finished.
                    case  16 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // An empty onsuccess element ends before any child event arrived, so the child
                    // is spawned from the end tag itself and this handler resumes in state 20.
                    case  19 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromLeaveElement((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // The onsuccess child has finished; this end tag closes the onsuccess element.
                    case  20 :
                        if (("onsuccess" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  13 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An empty onfailure element spawns its child from the end tag, resuming
                        // in state 14.
                        _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromLeaveElement((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                    // The onfailure child has finished; this end tag closes the onfailure element.
                    case  14 :
                        if (("onfailure" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                }
                // Any other end tag falls to the base handler's default.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Opens an action attribute in its expected state or skips ahead past absent optional
         * ones; inside onsuccess or onfailure every attribute start spawns the matching child,
         * which then reads the attribute itself.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Only class is accepted in state 0; any other attribute falls to the base
                    // handler's default instead of skipping ahead.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("feedback" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  9 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Attributes after state 12 belong to the parent handler.
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // All three branches spawn the same onsuccess child with resume state 20,
                    // whether the attribute is message, proceedsequence or another name.
                    case  19 :
                        if (("message" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // Same for onfailure, with resume state 14.
                    case  13 :
                        if (("message" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromEnterAttribute((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute whose text was read (states 2, 5, 8, 11) and moves to the next
         * group; in states 13 and 19 pending child attributes are consumed and the event is
         * re-sent to the current handler, or the child is spawned from the event.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Class is read from the attribute set if still pending; without it the
                        // event goes to the base default.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // Class text has been read; its end moves the machine on to feedback.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "feedback");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  5 :
                        if (("feedback" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText4($value);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    // Id text has been read; its end moves the machine on to rule.
                    case  8 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "rule");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText3($value);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    // Rule text has been read; its end moves the machine to the child elements.
                    case  11 :
                        if (("rule" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    // Attribute ends after the attribute states belong to the parent handler.
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  19 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromLeaveAttribute((ActionImpl.OnsuccessTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromLeaveAttribute((ActionImpl.OnfailureTypeImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text fills an attribute opened in enterAttribute (states 1, 4, 7, 10) or the prule
         * element (state 17), walks past absent optional attributes, is passed to a child in
         * states 13 and 19, or goes to the parent in state 12.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // In state 0 text is dropped if class is not on the attribute set, since
                        // this branch returns without storing anything.
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            return ;
                        // Class text, then state 2 waits for the attribute end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "feedback");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText2($value);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText4($value);
                                state = 9;
                                continue outer;
                            }
                            state = 9;
                            continue outer;
                        // Id text goes through eatText4, even though id is the third attribute
                        // read.
                        case  7 :
                            eatText4(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "rule");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                this.eatText3($value);
                                state = 12;
                                continue outer;
                            }
                            state = 12;
                            continue outer;
                        // Rule text goes through eatText3.
                        case  10 :
                            eatText3(value);
                            state = 11;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        // Prule text: stored, then state 18 waits for the end tag.
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        // Text inside onsuccess: consume pending child attributes and re-send the
                        // text to the current handler, or spawn the onsuccess child from the text
                        // itself.
                        case  19 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Onsuccess = ((ActionImpl.OnsuccessTypeImpl) spawnChildFromText((ActionImpl.OnsuccessTypeImpl.class), 20, value));
                            return ;
                        // Same for onfailure, with resume state 14.
                        case  13 :
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Onfailure = ((ActionImpl.OnfailureTypeImpl) spawnChildFromText((ActionImpl.OnfailureTypeImpl.class), 14, value));
                            return ;
                    }
                    // Text in states with no case, such as 2, 5, 8, 11, 14, 15, 16, 18 and 20,
                    // leaves the loop without being stored.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Prule text is stored exactly as received, without whitespace collapsing.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Prule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
