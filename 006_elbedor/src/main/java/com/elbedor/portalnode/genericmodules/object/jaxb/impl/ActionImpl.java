/*
 * Maps an action element to and from XML. ActionImpl holds the element's four attributes (class,
 * feedback, id, rule) and its four child elements (parameters, prule, onsuccess, onfailure). The
 * nested OnfailureTypeImpl and OnsuccessTypeImpl each hold a message, a proceedsequence flag and
 * an actions container. Reading goes through each type's inner Unmarshaller, a state machine fed
 * element, attribute and text events by an UnmarshallingContext; it fills the owning object's
 * fields, spawns child handlers for nested elements, and hands control back to its parent on
 * events outside its own grammar. Writing runs the other way through serializeURIs,
 * serializeAttributes and serializeBody on an XMLSerializer, and createRawValidator supplies a
 * grammar that is cached once per class.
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

/**
 * Bean for one action element, plus its reading and writing logic. Every field uses null to mean
 * "absent". Each isSet method and each serialize branch tests exactly that, so a field set to null
 * behaves the same as one never set.
 */
public class ActionImpl implements Action, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
    /**
     * Filled from the parameters child element during unmarshalling and written back as a
     * parameters element by serializeBody.
     */
    protected ActionParameters _Parameters;
    /**
     * Text of the rule attribute after whitespace collapsing; it becomes non-null only when the
     * attribute is present in the input.
     */
    protected String _Rule;
    /**
     * The onfailure and onsuccess children are held as their nested implementation classes,
     * created by spawning the matching inner Unmarshaller. serializeBody casts them to JAXBObject
     * when writing them.
     */
    protected Action.OnfailureType _Onfailure;
    protected Action.OnsuccessType _Onsuccess;
    /**
     * Body text of the prule child element. Unlike the attribute fields, it is stored without
     * whitespace collapsing (see eatText5), so leading, trailing and inner spaces survive a read
     * and write cycle unchanged.
     */
    protected String _Prule;
    /**
     * Collapsed value of the feedback attribute; null when the attribute was not given.
     */
    protected String _Feedback;
    /**
     * Value of the class attribute. The unmarshaller needs this attribute before it will move past
     * its first state, and serializeAttributes writes it on every call, even when this field is
     * null.
     */
    protected String _ClassName;
    /**
     * Collapsed value of the id attribute; optional on both read and write.
     */
    protected String _Id;
    /**
     * Public constant referring to the JAXBVersion class of this package, exposed as part of the
     * class's public static surface.
     */
    public final static Class version = (JAXBVersion.class);
    
    /**
     * Grammar shared by every ActionImpl. It is built on the first createRawValidator call and
     * reused by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final Class PRIMARY_INTERFACE_CLASS() { return Action.class; }
    
    public ActionParameters getParameters() {
        return _Parameters;
    }
    
    public void setParameters(ActionParameters value) {
        _Parameters = value;
    }
    
    /**
     * Presence test used by callers and mirrored in serializeBody. A non-null value, even an empty
     * object, counts as set.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }
    
    /**
     * Clearing to null removes the parameters element from the next serialization, because
     * serializeBody skips null fields.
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
    
    public boolean isSetId() {
        return (_Id!= null);
    }
    
    public void unsetId() {
        _Id = null;
    }
    
    /**
     * Entry point for reading. It returns a fresh Unmarshaller at state 0, bound to this instance,
     * so the events that follow write into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }
    
    /**
     * Writes the child elements in a fixed order: parameters, prule, onsuccess, onfailure. Each is
     * skipped when its field is null. This order is independent of the order in which the children
     * were read, because the reader accepts them in any order.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // For an object child the serializer needs a fixed sequence: start the element, let the
        // child declare namespace URIs, close the declarations, let the child write its
        // attributes, close the attributes, write the child's body, end the element. Calling these
        // out of order would break the serializer's element and attribute bookkeeping.
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        // prule is plain text, so there are no namespace declarations or attributes to delegate.
        // Both are closed at once, and the string is written as the element's content.
        if (_Prule!= null) {
            context.startElement("", "prule");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure while printing is passed to Util.handlePrintConversionException
            // together with this object and the serializer, rather than being thrown from here.
            try {
                context.text(_Prule, "Prule");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // onsuccess and onfailure are written with the same delegate sequence as parameters. Their
        // own attributes (message, proceedsequence) and actions body come from the nested class's
        // serialize methods.
        if (_Onsuccess!= null) {
            context.startElement("", "onsuccess");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Onsuccess), "Onsuccess");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Onsuccess), "Onsuccess");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Onsuccess), "Onsuccess");
            context.endElement();
        }
        if (_Onfailure!= null) {
            context.startElement("", "onfailure");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Onfailure), "Onfailure");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Onfailure), "Onfailure");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Onfailure), "Onfailure");
            context.endElement();
        }
    }
    
    /**
     * Writes the attributes of the action element. class is emitted unconditionally; feedback, id
     * and rule are emitted only when non-null, in that order.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // No null check here, unlike the three optional attributes below. A null class name still
        // opens and closes the class attribute and passes null to context.text.
        context.startAttribute("", "class");
        try {
            context.text(_ClassName, "ClassName");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // The optional attributes share one pattern: open, print the text inside a try so a print
        // failure is routed to Util.handlePrintConversionException, then close the attribute.
        if (_Feedback!= null) {
            context.startAttribute("", "feedback");
            try {
                context.text(_Feedback, "Feedback");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Rule!= null) {
            context.startAttribute("", "rule");
            try {
                context.text(_Rule, "Rule");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }
    
    /**
     * Declares no namespace URIs. Every element and attribute this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }
    
    /**
     * Identifies the Action interface as the type this implementation stands for. It returns the
     * same class that PRIMARY_INTERFACE_CLASS returns.
     */
    public Class getPrimaryInterface() {
        return (Action.class);
    }
    
    /**
     * Builds the grammar only when the static field is still null, and then wraps the cached
     * grammar in a new REDocumentDeclaration on every call. Each caller therefore gets its own
     * verifier declaration over a shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Reads an action element as a state machine over the inherited state field. States 0 to 11
     * consume the attributes class (0,1,2), feedback (3,4,5), id (6,7,8) and rule (9,10,11) in
     * that order. State 12 waits for child elements. States 13 to 20 track parameters, onsuccess,
     * prule and onfailure. Example for class="x" rule="r": attribute class takes 0 to 1, text "x"
     * takes 1 to 2, its end takes 2 to 3, attribute rule skips 3 and 6 and lands on 10, then 11,
     * then 12.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        /**
         * Starts in state 0, where the class attribute is expected first.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }
        
        /**
         * Lets a caller resume the machine at a chosen state instead of 0. It delegates to the
         * public constructor first so the base class is set up before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * Returns the enclosing ActionImpl, the object whose fields this handler fills.
         */
        public Object owner() {
            return ActionImpl.this;
        }
        
        /**
         * Handles a start tag. In states 0 to 9 the attributes may already be held by the context
         * rather than arriving as separate attribute events. Each such state looks the attribute
         * up with getAttribute, eats it, and loops to the next state until it reaches state 12,
         * where the tag itself is matched against the four child names.
         */
        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int idx;
            // The labelled loop lets a case change state and re-dispatch the same event with
            // continue outer. This is how one start tag can pass through several attribute states
            // in a single call before being consumed.
            outer:
            while (true) {
                switch (state) {
                    // Only state 0 gives up when its attribute is missing: without a class
                    // attribute it breaks to the superclass handler instead of advancing. The
                    // later attribute states advance whether or not their attribute is present.
                    case  0:
                        idx = context.getAttribute("", "class");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText2($value);
                            // The class attribute has been stored through eatText2. Setting 3 and
                            // continuing re-runs the loop, so feedback is looked up next for this
                            // same start tag.
                            state = 3;
                            continue outer;
                        }
                        break;
                    // feedback is optional. Both branches move on to state 6; the only difference
                    // is whether _Feedback gets a value.
                    case  3:
                        idx = context.getAttribute("", "feedback");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText1($value);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue outer;
                    // id is optional and is handled like feedback. When present it is stored
                    // through eatText4, and the machine moves to state 9 either way.
                    case  6:
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText4($value);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue outer;
                    // rule is optional. After this state the attribute phase is over, and state 12
                    // treats the current tag as a child element.
                    case  9:
                        idx = context.getAttribute("", "rule");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText3($value);
                            state = 12;
                        } else {
                            state = 12;
                        }
                        continue outer;
                    // Children are matched in any order and may repeat. Each child's closing tag
                    // returns the machine to 12, and a second occurrence of the same child
                    // overwrites the field filled by the first.
                    case  12:
                        // Names are compared by reference with ==. A match happens only when the
                        // incoming string is the same instance as the literal, for example an
                        // interned string, not merely equal text.
                        if (("onfailure" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        // onsuccess pushes its attributes so that states 15 and 16 can see message
                        // and proceedsequence through context.getAttribute.
                        if (("onsuccess" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // prule is the only child pushed with true as the second argument. The
                            // other three pass false.
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        // parameters moves to 13, where the next start tag must be a parameter
                        // element.
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        // Any other start tag in state 12 is not part of an action's content. It
                        // is handed back to the parent handler unchanged, so the parent can treat
                        // it as a sibling or report it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Runs inside an open onsuccess element. If message or proceedsequence is
                    // still pending in the context, it is consumed through the context and the
                    // same start tag is forwarded to whatever handler the context now reports as
                    // current. Otherwise an OnsuccessTypeImpl handler is spawned for the tag, with
                    // 16 as the state this machine returns to.
                    case  15:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // The actions check and the line after it do the same thing. Any start tag
                        // here, actions or not, spawns the onsuccess child handler, which then
                        // decides whether the tag fits its own grammar.
                        if (("actions" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterElement((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterElement((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside parameters, only a parameter start tag is accepted. Anything else
                    // breaks out to the superclass handler.
                    case  13:
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            // Spawns a handler for the ActionParameters class from the generator
                            // package, casts the resulting object to that class and stores it in
                            // _Parameters. 14 is the state this machine resumes at, where the
                            // closing parameters tag is expected.
                            _Parameters = ((com.elbedor.portalnode.genericmodules.object.generator.ActionParameters) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionParameters.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Same handling as state 15, but for onfailure: a pending message or
                    // proceedsequence attribute is consumed and the event forwarded, and otherwise
                    // an OnfailureTypeImpl handler is spawned with return state 20.
                    case  19:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterElement((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterElement((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached only through a break, when no case accepted the start tag. The event
                // goes to AbstractUnmarshallingEventHandlerImpl's enterElement.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        /**
         * Stores the feedback attribute after WhiteSpaceProcessor.collapse. For example "  low
         * priority " becomes "low priority". Any exception from the conversion goes to
         * handleParseConversionException instead of propagating from here.
         */
        private void eatText1(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Feedback = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Stores the class attribute with whitespace collapsed. It is called both from the
         * pending-attribute path and from handleText in state 1.
         */
        private void eatText2(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ClassName = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Stores the rule attribute with whitespace collapsed. It is reached from state 9 when the
         * attribute is pending, or from handleText in state 10.
         */
        private void eatText3(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Stores the id attribute with whitespace collapsed. It is reached from state 6 or from
         * handleText in state 7.
         */
        private void eatText4(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * Handles an end tag. As in enterElement, pending attributes are drained in states 0 to 9
         * first. The later states then match the closing tag of whichever child is open, pop that
         * child's attributes, and return to 12.
         */
        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            outer:
            while (true) {
                switch (state) {
                    case  0:
                        idx = context.getAttribute("", "class");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText2($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3:
                        idx = context.getAttribute("", "feedback");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText1($value);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue outer;
                    case  6:
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText4($value);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue outer;
                    case  9:
                        idx = context.getAttribute("", "rule");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText3($value);
                            state = 12;
                        } else {
                            state = 12;
                        }
                        continue outer;
                    // An end tag in state 12 is the action element's own closing tag, or something
                    // outside it. Either way control reverts to the parent with the event.
                    case  12:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An onsuccess element that closes with no content still produces an object.
                    // If no attribute is pending, an OnsuccessTypeImpl handler is spawned from the
                    // end tag itself, so _Onsuccess becomes non-null even for an empty onsuccess
                    // element.
                    case  15:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromLeaveElement((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    // State 18 is reached only after prule text was stored in state 17. A prule
                    // element with no text never reaches 18, so its closing tag falls through to
                    // the superclass handler.
                    case  18:
                        // popAttributes undoes the pushAttributes call made when prule started.
                        // Each pop here pairs with exactly one push in enterElement, which keeps
                        // the context's attribute stack balanced.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // Closes parameters after the parameter child handler has returned control in
                    // state 14, then goes back to 12 for further children.
                    case  14:
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // The spawned onsuccess handler returns control at 16. The matching closing
                    // tag pops the attributes pushed at its start and resumes child matching at
                    // 12.
                    case  16:
                        if (("onsuccess" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // Counterpart of state 16 for onfailure, reached after the OnfailureTypeImpl
                    // handler returns.
                    case  20:
                        if (("onfailure" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    // As in state 15 but for onfailure: an empty onfailure element still gets an
                    // OnfailureTypeImpl, with 20 as the return state.
                    case  19:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromLeaveElement((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                // Reached through a break when no case accepted the end tag. The event goes to
                // AbstractUnmarshallingEventHandlerImpl's leaveElement.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Handles the start of a separate attribute event. Each attribute state either claims its
         * own attribute name and moves to its text-waiting state (1, 4, 7 or 10), or skips ahead
         * to the next attribute state and retries. This lets attributes be omitted but requires
         * them to arrive in the order class, feedback, id, rule.
         */
        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // class is required. Any other attribute in state 0 breaks out to the
                    // superclass handler instead of skipping forward.
                    case  0:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    // A non-feedback attribute means feedback was omitted. The machine advances to
                    // 6 and re-dispatches, so "id" arriving in state 3 lands on state 7 within the
                    // same call.
                    case  3:
                        if (("feedback" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue outer;
                    case  6:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue outer;
                    case  9:
                        if (("rule" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue outer;
                    // By state 12 all four attribute slots are behind the machine, so any further
                    // attribute belongs to an outer element and is handed back to the parent.
                    case  12:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // All three branches are identical. Whatever the attribute name, an
                    // OnsuccessTypeImpl handler is spawned to receive it, with return state 16.
                    case  15:
                        if (("message" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    // Mirrors state 15 for onfailure. Every attribute spawns an OnfailureTypeImpl
                    // handler with return state 20.
                    case  19:
                        if (("message" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname));
                            return ;
                        }
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Handles the end of an attribute event. States 2, 5, 8 and 11 close the attribute just
         * read and advance to the next slot. States 0 to 9 also drain attributes still pending in
         * the context, as in the element handlers.
         */
        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int idx;
            outer:
            while (true) {
                switch (state) {
                    case  0:
                        idx = context.getAttribute("", "class");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText2($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3:
                        idx = context.getAttribute("", "feedback");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText1($value);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue outer;
                    case  6:
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText4($value);
                            state = 9;
                        } else {
                            state = 9;
                        }
                        continue outer;
                    case  9:
                        idx = context.getAttribute("", "rule");
                        if (idx >= 0) {
                            final String $value = context.eatAttribute(idx);
                            eatText3($value);
                            state = 12;
                        } else {
                            state = 12;
                        }
                        continue outer;
                    case  15:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromLeaveAttribute((OnsuccessTypeImpl.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  12:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closes the rule attribute, the last attribute slot, and moves to 12, where
                    // child elements are expected.
                    case  11:
                        if (("rule" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  19:
                        idx = context.getAttribute("", "message");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        idx = context.getAttribute("", "proceedsequence");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromLeaveAttribute((OnfailureTypeImpl.class), 20, ___uri, ___local, ___qname));
                        return ;
                    // Closes feedback and moves on to the id slot at 6.
                    case  5:
                        if (("feedback" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    // Closes id and moves on to the rule slot at 9.
                    case  8:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    // Closes class. From here, state 3 allows the optional attributes to follow.
                    case  2:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        /**
         * Handles character data. States 1, 4, 7 and 10 store the text of the attribute currently
         * open, state 17 stores prule content, and states 15 and 19 forward or spawn as the
         * element handlers do. A RuntimeException raised anywhere in the switch is passed to
         * handleUnexpectedTextException together with the offending text.
         */
        @Override
        public void handleText(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        // Here, a missing class attribute makes the handler return without storing
                        // anything, so the text is dropped. The element and attribute handlers
                        // break to the superclass in the same case.
                        case  0:
                            idx = context.getAttribute("", "class");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                return ;
                            }
                            continue outer;
                        case  3:
                            idx = context.getAttribute("", "feedback");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        case  6:
                            idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText4($value);
                                state = 9;
                            } else {
                                state = 9;
                            }
                            continue outer;
                        case  9:
                            idx = context.getAttribute("", "rule");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText3($value);
                                state = 12;
                            } else {
                                state = 12;
                            }
                            continue outer;
                        // Text after the attribute phase with no child open is handed back to the
                        // parent unchanged.
                        case  12:
                            revertToParentFromText(value);
                            return ;
                        case  15:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromText((OnsuccessTypeImpl.class), 16, value));
                            return ;
                        // Stores the prule body through eatText5 and moves to 18, where only the
                        // closing prule tag is accepted. If the text arrives in several events,
                        // the second event finds state 18, which has no case here, and is ignored.
                        case  17:
                            eatText5(value);
                            state = 18;
                            return ;
                        case  19:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Onfailure = ((OnfailureTypeImpl) spawnChildFromText((OnfailureTypeImpl.class), 20, value));
                            return ;
                        // The four text-waiting attribute states below each store through their
                        // eatText method and move to the closing state matched by leaveAttribute:
                        // 10 to 11 for rule, 4 to 5 for feedback, 7 to 8 for id, and 1 to 2 for
                        // class.
                        case  10:
                            eatText3(value);
                            state = 11;
                            return ;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  7:
                            eatText4(value);
                            state = 8;
                            return ;
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                    }
                    // Text in any state not listed above, such as 13, 14, 16, 18 or 20, is ignored
                    // without error.
                    return ;
                }
            } catch (RuntimeException e) {
                // Turns a runtime failure during text handling into whatever reporting
                // handleUnexpectedTextException performs, instead of letting the exception
                // propagate to the caller.
                handleUnexpectedTextException(value, e);
            }
        }
        
        /**
         * Stores the prule text exactly as received, without whitespace collapsing. The try and
         * catch keep the same shape as the other eatText methods, although a plain assignment is
         * the only statement inside it.
         */
        private void eatText5(final String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Prule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
    }
    /**
     * Holds the content of an onfailure element: an optional message attribute, an optional
     * boolean proceedsequence attribute and an optional actions child. It reads and writes this
     * content the same way OnsuccessTypeImpl does.
     */
    public static class OnfailureTypeImpl
        implements Action.OnfailureType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {
        /**
         * Tracks presence separately because a primitive boolean cannot be null. Without this
         * flag, false would be indistinguishable from "attribute absent", and serializeAttributes
         * could not tell whether to write the attribute.
         */
        protected boolean has_ProceedSequence;
        protected boolean _ProceedSequence;
        protected java.lang.String _Message;
        protected Actions _ActionContainer;
        public final static Class version = (JAXBVersion.class);
        
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private static final Class PRIMARY_INTERFACE_CLASS() { return Action.OnfailureType.class; }
        
        public boolean isProceedSequence() {
            return _ProceedSequence;
        }
        
        /**
         * Setting any value, including false, marks the attribute present, so a later
         * serialization writes proceedsequence="false" rather than omitting it.
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }
        
        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }
        
        /**
         * Clears only the presence flag. isProceedSequence keeps returning the last stored value,
         * but serializeAttributes stops writing the attribute.
         */
        public void unsetProceedSequence() {
            has_ProceedSequence = false;
        }
        
        public java.lang.String getMessage() {
            return _Message;
        }
        
        public void setMessage(java.lang.String value) {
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
        
        public boolean isSetActionContainer() {
            return (_ActionContainer!= null);
        }
        
        public void unsetActionContainer() {
            _ActionContainer = null;
        }
        
        /**
         * Returns a new Unmarshaller at state 0 bound to this instance. ActionImpl's handler
         * reaches this type through spawnChild calls with OnfailureTypeImpl.class.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }
        
        /**
         * Writes the actions child when present. The action objects inside it are serialized by
         * the container's own childAsBody call, not here.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_ActionContainer!= null) {
                context.startElement("", "actions");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endElement();
            }
        }
        
        /**
         * Writes message when non-null, then proceedsequence when its presence flag is set. The
         * order matches the order the unmarshaller expects, so output can be read back.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(_Message, "Message");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    // printBoolean turns the stored flag into its lexical form before it goes to
                    // context.text. Any failure is routed to Util.handlePrintConversionException.
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ProceedSequence), "ProceedSequence");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }
        
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }
        
        public Class getPrimaryInterface() {
            return (Action.OnfailureType.class);
        }
        
        /**
         * Same lazy scheme as ActionImpl: one grammar per class in a static field, wrapped in a
         * fresh REDocumentDeclaration on each call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }
        
        /**
         * Reads onfailure content as a state machine. States 0 to 2 handle message, 3 to 5 handle
         * proceedsequence, 6 to 8 handle the actions element, and state 9 hands every further
         * event back to the parent, which is ActionImpl's handler waiting in state 20.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {
            
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }
            
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }
            
            public Object owner() {
                return OnfailureTypeImpl.this;
            }
            
            /**
             * Drains pending message and proceedsequence attributes in states 0 and 3, then
             * matches the start tag. actions is pushed and entered at 7, and any other tag moves
             * to 9 and reverts to the parent.
             */
            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // actions is optional. When the tag is something else, the machine moves
                        // to 9 and re-dispatches, and that state hands the tag to the parent.
                        case  6:
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                            state = 9;
                            continue outer;
                        // Inside actions, only an action start tag is accepted. It spawns a
                        // handler for the ActionSequenceInvoker class from the generator package,
                        // which the whole action sequence is read into, and returns at 8. Any
                        // other tag breaks to the superclass.
                        case  7:
                            if (("action" == ___local)&&("" == ___uri)) {
                                _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            break;
                        // Once the content is finished, every start tag is passed back to the
                        // parent through revertToParentFromEnterElement.
                        case  9:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            
            /**
             * Parses proceedsequence after collapsing whitespace, so " true " is read as "true".
             * has_ProceedSequence is set only after parseBoolean returns; if it throws, the flag
             * is left as it was and the exception goes to handleParseConversionException.
             */
            private void eatText1(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _ProceedSequence = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_ProceedSequence = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }
            
            /**
             * The message text is stored verbatim, with no whitespace collapsing, unlike the
             * proceedsequence value.
             */
            private void eatText2(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Message = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }
            
            /**
             * Closing tags drain pending attributes in states 0 and 3. State 6 goes straight to 9
             * because the actions child was never opened. State 8 closes actions and pops the
             * attributes pushed at its start.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  9:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // Reached when the ActionSequenceInvoker handler returns. The closing
                        // actions tag pops the attributes pushed in state 6, and the content is
                        // then complete.
                        case  8:
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // An end tag with no actions child seen (for example an empty onfailure
                        // element) skips straight to 9, which reverts to the parent so it can
                        // match its own closing tag.
                        case  6:
                            state = 9;
                            continue outer;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * Takes message, then proceedsequence, each optional and in that order. An attribute
             * that fits neither slot, or arrives once the content is over, walks through 3 and 6
             * to 9 and is handed back to the parent.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        // A non-message attribute here means message was omitted. Jumping to 3
                        // lets proceedsequence be claimed in the same call.
                        case  0:
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue outer;
                        case  6:
                            state = 9;
                            continue outer;
                        case  3:
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue outer;
                        case  9:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * Closes the attribute currently open (state 2 for message, 5 for proceedsequence) and
             * also drains pending attributes. Anything past the attribute slots walks to 9 and
             * reverts to the parent.
             */
            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  6:
                            state = 9;
                            continue outer;
                        // Closes message and opens the proceedsequence slot.
                        case  2:
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // Closes proceedsequence and moves to 6, where the actions child may
                        // follow.
                        case  5:
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  9:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * Stores the text of the attribute being read (state 1 to message, state 4 to
             * proceedsequence). In states 0, 3 and 6, pending attributes are drained first and the
             * machine then falls through to 9, which gives the text to the parent. Runtime
             * failures are routed to handleUnexpectedTextException.
             */
            @Override
            public void handleText(final String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int idx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  9:
                                revertToParentFromText(value);
                                return ;
                            case  3:
                                idx = context.getAttribute("", "proceedsequence");
                                if (idx >= 0) {
                                    final String $value = context.eatAttribute(idx);
                                    eatText1($value);
                                    state = 6;
                                } else {
                                    state = 6;
                                }
                                continue outer;
                            // Parses the proceedsequence text and waits in 5 for the attribute to
                            // close.
                            case  4:
                                eatText1(value);
                                state = 5;
                                return ;
                            case  6:
                                state = 9;
                                continue outer;
                            case  0:
                                idx = context.getAttribute("", "message");
                                if (idx >= 0) {
                                    final String $value = context.eatAttribute(idx);
                                    eatText2($value);
                                    state = 3;
                                } else {
                                    state = 3;
                                }
                                continue outer;
                            // Stores the message text and waits in 2 for the attribute to close.
                            case  1:
                                eatText2(value);
                                state = 2;
                                return ;
                        }
                        // Text in states 2, 5, 7 or 8 matches no case and is ignored.
                        return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }
            
        }
        
    }
    /**
     * Holds the content of an onsuccess element. Fields, serialization and unmarshalling states
     * match OnfailureTypeImpl exactly; ActionImpl's handler spawns this class with return state 16
     * instead of 20.
     */
    public static class OnsuccessTypeImpl
        implements Action.OnsuccessType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {
        /**
         * Presence flag for the primitive proceedsequence value. serializeAttributes writes the
         * attribute only when this is true.
         */
        protected boolean has_ProceedSequence;
        protected boolean _ProceedSequence;
        protected java.lang.String _Message;
        protected Actions _ActionContainer;
        public final static Class version = (JAXBVersion.class);
        
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private static final Class PRIMARY_INTERFACE_CLASS() { return Action.OnsuccessType.class; }
        
        public boolean isProceedSequence() {
            return _ProceedSequence;
        }
        
        /**
         * Any value, false included, marks proceedsequence present for serialization.
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }
        
        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }
        
        /**
         * Only the flag is cleared, so isProceedSequence still reports the old value while the
         * attribute is no longer written.
         */
        public void unsetProceedSequence() {
            has_ProceedSequence = false;
        }
        
        public java.lang.String getMessage() {
            return _Message;
        }
        
        public void setMessage(java.lang.String value) {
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
        
        public boolean isSetActionContainer() {
            return (_ActionContainer!= null);
        }
        
        public void unsetActionContainer() {
            _ActionContainer = null;
        }
        
        /**
         * Fresh handler at state 0 bound to this instance. ActionImpl reaches it through
         * spawnChild calls with OnsuccessTypeImpl.class.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }
        
        /**
         * Emits an actions element only when a container is set, using the same delegate sequence
         * as ActionImpl's children.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_ActionContainer!= null) {
                context.startElement("", "actions");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
                context.endElement();
            }
        }
        
        /**
         * message first, then proceedsequence, matching the reading order of the unmarshaller
         * below.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(_Message, "Message");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            // Checks the presence flag, not the value, so a stored false is written when the flag
            // is set.
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(_ProceedSequence), "ProceedSequence");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }
        
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }
        
        public Class getPrimaryInterface() {
            return (Action.OnsuccessType.class);
        }
        
        /**
         * Grammar cached per class in the static field; each call wraps it in a new
         * REDocumentDeclaration.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }
        
        /**
         * Same machine as the onfailure handler. Attributes message (0 to 2) and proceedsequence
         * (3 to 5), the optional actions child (6 to 8), then state 9 reverts to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {
            
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----------");
            }
            
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }
            
            public Object owner() {
                return OnsuccessTypeImpl.this;
            }
            
            /**
             * Drains pending attributes, then either enters actions or hands the tag to the parent
             * through state 9.
             */
            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // actions is optional. Any other start tag moves to 9 and is returned to
                        // ActionImpl's handler.
                        case  6:
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                            state = 9;
                            continue outer;
                        // Only an action tag is accepted inside actions. Its handler, for
                        // ActionSequenceInvoker, fills _ActionContainer and returns at 8.
                        case  7:
                            if (("action" == ___local)&&("" == ___uri)) {
                                _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            break;
                        case  9:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            
            /**
             * Collapses whitespace, then parses the boolean. The presence flag is set only after
             * parsing returns; a thrown exception goes to handleParseConversionException and
             * leaves the flag unchanged.
             */
            private void eatText1(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _ProceedSequence = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                    has_ProceedSequence = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }
            
            /**
             * message is kept exactly as received, without whitespace collapsing.
             */
            private void eatText2(final java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Message = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }
            
            /**
             * Same end-tag handling as the onfailure handler: state 8 closes actions and pops its
             * attributes, and state 6 goes to 9 when no actions child was present.
             */
            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  9:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // The closing actions tag pops what state 6 pushed and ends the content at
                        // 9.
                        case  8:
                            if (("actions" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        case  6:
                            state = 9;
                            continue outer;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * Claims message, then proceedsequence, skipping a slot when the name does not match.
             * Anything later reaches 9 and is handed back.
             */
            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue outer;
                        case  6:
                            state = 9;
                            continue outer;
                        case  3:
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue outer;
                        case  9:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * States 2 and 5 close the attribute just read. The other states drain pending
             * attributes and walk to 9.
             */
            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int idx;
                outer:
                while (true) {
                    switch (state) {
                        case  0:
                            idx = context.getAttribute("", "message");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText2($value);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  6:
                            state = 9;
                            continue outer;
                        case  2:
                            if (("message" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3:
                            idx = context.getAttribute("", "proceedsequence");
                            if (idx >= 0) {
                                final String $value = context.eatAttribute(idx);
                                eatText1($value);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        case  5:
                            if (("proceedsequence" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  9:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }
            
            /**
             * Stores message text in state 1 and proceedsequence text in state 4. Text seen after
             * the attribute slots reaches 9 and goes to the parent, and runtime failures go to
             * handleUnexpectedTextException.
             */
            @Override
            public void handleText(final String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int idx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  9:
                                revertToParentFromText(value);
                                return ;
                            case  3:
                                idx = context.getAttribute("", "proceedsequence");
                                if (idx >= 0) {
                                    final String $value = context.eatAttribute(idx);
                                    eatText1($value);
                                    state = 6;
                                } else {
                                    state = 6;
                                }
                                continue outer;
                            // Parses the proceedsequence text and waits in 5 for leaveAttribute.
                            case  4:
                                eatText1(value);
                                state = 5;
                                return ;
                            case  6:
                                state = 9;
                                continue outer;
                            case  0:
                                idx = context.getAttribute("", "message");
                                if (idx >= 0) {
                                    final String $value = context.eatAttribute(idx);
                                    eatText2($value);
                                    state = 3;
                                } else {
                                    state = 3;
                                }
                                continue outer;
                            // Stores the message text verbatim and waits in 2 for leaveAttribute.
                            case  1:
                                eatText2(value);
                                state = 2;
                                return ;
                        }
                        return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }
            
        }
        
    }
    
}
