/*
 * Maps one XML "view" element to and from an object, using the classes in the runtime package. The
 * outer class holds the element's attributes (cached, contenttype, fullmode, id, label) and its
 * optional rule and required template children, and writes them out through an XMLSerializer. The
 * inner Unmarshaller is a numbered state machine that is driven by SAX-style events: it fills the
 * outer object's fields in a fixed order and hands the template subtree to a TemplateImpl child
 * handler. The serializer and the unmarshaller walk the attributes in the same order. A grammar
 * fragment for validation is built lazily and shared by all instances through a static field.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

import javax.xml.bind.DatatypeConverter;

/**
 * One object serves as the value holder, the unmarshal target, the serializer and the validator
 * source. Presence is tracked in two ways: String and Template fields count as set when non-null,
 * while the primitive boolean fields each have a separate has_ flag.
 */
public class ViewImpl implements com.elbedor.portalnode.genericmodules.info.jaxb.View, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject
{

    /**
     * A null value means the attribute is absent. isSetContentType tests for null, and
     * serializeAttributes skips the attribute when the value is null.
     */
    protected java.lang.String _ContentType;
    protected java.lang.String _Rule;
    /**
     * A primitive boolean cannot be null, so this flag alone records whether fullmode was given.
     * It decides both isSetFullMode and whether serializeAttributes writes the attribute.
     */
    protected boolean has_FullMode;
    protected boolean _FullMode;
    protected com.elbedor.portalnode.genericmodules.info.jaxb.Template _Template;
    protected java.lang.String _Label;
    /**
     * This is the presence flag for cached. When it is false, isCached ignores _Cached and returns
     * the default instead.
     */
    protected boolean has_Cached;
    protected boolean _Cached;
    protected java.lang.String _Id;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.info.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same View interface class that getPrimaryInterface returns.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.info.jaxb.View.class);
    }

    public java.lang.String getContentType() {
        return _ContentType;
    }

    /**
     * Passing null here has the same effect as unsetContentType: isSetContentType then returns
     * false and serialization leaves out the attribute.
     */
    public void setContentType(java.lang.String value) {
        _ContentType = value;
    }

    public boolean isSetContentType() {
        return (_ContentType!= null);
    }

    public void unsetContentType() {
        _ContentType = null;
    }

    public java.lang.String getRule() {
        return _Rule;
    }

    public void setRule(java.lang.String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    public boolean isFullMode() {
        return _FullMode;
    }

    /**
     * Setting the flag as well as the value means a call with false still counts as set, so
     * fullmode="false" is written out rather than dropped.
     */
    public void setFullMode(boolean value) {
        _FullMode = value;
        has_FullMode = true;
    }

    public boolean isSetFullMode() {
        return has_FullMode;
    }

    /**
     * Only the flag is cleared. _FullMode keeps its last value, so isFullMode can still return
     * true after this call while isSetFullMode returns false and the attribute is not serialized.
     */
    public void unsetFullMode() {
        has_FullMode = false;
    }

    public com.elbedor.portalnode.genericmodules.info.jaxb.Template getTemplate() {
        return _Template;
    }

    /**
     * A null template makes isSetTemplate false, but serializeBody still opens a template element
     * and passes _Template to the child calls.
     */
    public void setTemplate(com.elbedor.portalnode.genericmodules.info.jaxb.Template value) {
        _Template = value;
    }

    public boolean isSetTemplate() {
        return (_Template!= null);
    }

    public void unsetTemplate() {
        _Template = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Falls back to the default only when the flag is clear. For example, setCached(true) followed
     * by unsetCached() makes this return false again, even though _Cached still holds true.
     */
    public boolean isCached() {
        if (!has_Cached) {
            // schema default value
            return DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("false"));
        }
        return _Cached;
    }

    /**
     * As with fullmode, an explicit false counts as set and will be serialized.
     */
    public void setCached(boolean value) {
        _Cached = value;
        has_Cached = true;
    }

    public boolean isSetCached() {
        return has_Cached;
    }

    /**
     * After this call, isCached returns the default instead of _Cached, unlike unsetFullMode,
     * whose getter keeps returning the stored value.
     */
    public void unsetCached() {
        has_Cached = false;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call builds a new handler bound to this instance, so the events it receives write
     * directly into this object's fields. The one-argument constructor leaves the starting state
     * to the base class.
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.info.jaxb.impl.ViewImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in schema order: rule first if present, then template. Each
     * element follows the serializer's protocol of startElement, namespace declarations,
     * endNamespaceDecls, attributes, endAttributes, body, and endElement.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The rule element is optional and is written only when _Rule is non-null. This matches
        // the unmarshaller, where state 15 moves on to 18 when no rule element arrives.
        if (_Rule!= null) {
            context.startElement("", "rule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while writing the text is passed to handlePrintConversionException
                // together with this object and the context, so that handler decides whether
                // serialization goes on.
                context.text(_Rule, "Rule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The template element is written on every call, because the unmarshaller's state 18
        // accepts only a template element at this point.
        context.startElement("", "template");
        // The child's namespace URIs must be declared before endNamespaceDecls, and its attributes
        // must come before endAttributes. Moving these three child calls would break that
        // protocol.
        context.childAsURIs(((com.sun.xml.bind.JAXBObject)(com.elbedor.portalnode.genericmodules.info.jaxb.Template) _Template), "Template");
        context.endNamespaceDecls();
        context.childAsAttributes(((com.sun.xml.bind.JAXBObject)(com.elbedor.portalnode.genericmodules.info.jaxb.Template) _Template), "Template");
        context.endAttributes();
        context.childAsBody(((com.sun.xml.bind.JAXBObject)(com.elbedor.portalnode.genericmodules.info.jaxb.Template) _Template), "Template");
        context.endElement();
    }

    /**
     * Writes the attributes in the same order that the unmarshaller's states check them: cached,
     * contenttype, fullmode, id, label.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // The boolean attributes depend on their has_ flags rather than on their values. For
        // example, setFullMode(false) produces fullmode="false", while a flag that was never set
        // produces no attribute.
        if (has_Cached) {
            context.startAttribute("", "cached");
            try {
                // printBoolean turns the primitive into its lexical form, "true" or "false".
                context.text(DatatypeConverter.printBoolean(_Cached), "Cached");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_ContentType!= null) {
            context.startAttribute("", "contenttype");
            try {
                context.text(_ContentType, "ContentType");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_FullMode) {
            context.startAttribute("", "fullmode");
            try {
                context.text(DatatypeConverter.printBoolean(_FullMode), "FullMode");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The id attribute is written with no presence check, which mirrors state 9 of the
        // unmarshaller: it is the one attribute state that does not move past a missing value.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Label!= null) {
            context.startAttribute("", "label");
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * This element declares no namespace URIs of its own, so the method is empty.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.info.jaxb.View.class);
    }

    /**
     * Builds the grammar at most once and keeps it in the static schemaFragment, so all instances
     * share it. Each call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy
     * class lookup in enterElement needs no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * This field is null until the first createRawValidator call and is shared by all ViewImpl
     * instances.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Caches the TemplateImpl class after the first lookup in enterElement, so later template
     * elements skip Class.forName.
     */
    static java.lang.Class templateImplClass;

    /**
     * The states run in order: 0–2 handle cached, 3–5 contenttype, 6–8 fullmode, 9–11 id, 12–14
     * label, 15–17 the optional rule element, 18–20 the template element, and 21 hands control
     * back to the parent. Each attribute can be taken from the pushed attribute set with
     * getAttribute/eatAttribute, or through enterAttribute, handleText and leaveAttribute events.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a handler begin partway through the element. The state is overwritten after the
         * base constructor has run.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing ViewImpl, the object that all the eatText methods write into.
         */
        public java.lang.Object owner() {
            return (ViewImpl.this);
        }

        /**
         * Inside the loop, continue re-dispatches on the updated state, so one call can cross
         * several optional attribute states. break leaves the loop and passes the event to the
         * superclass handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (state) {
                    // The id attribute is required. If it is missing, the loop exits to
                    // super.enterElement instead of moving on as the optional attributes do.
                    case  9:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  15:
                        // The names are compared by reference with ==, which depends on the local
                        // name and URI arriving as the same interned String instances as these
                        // literals.
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        // With no rule element, state 15 falls through to 18 and the same event is
                        // checked again as a possible template.
                        state = 18;
                        continue;
                    case  18:
                        if (("template" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        break;
                    case  6:
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    // Example: with cached="true" and id="v1" pushed, state 0 eats cached and goes
                    // to 3, states 3 and 6 find nothing and go to 6 and 9, state 9 eats id and
                    // goes to 12, state 12 goes to 15, and a template element then reaches 18 and
                    // ends in 19.
                    case  0:
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  19:
                        if (("classification" == ___local)&&("" == ___uri)) {
                            // A classification element starts the template's content. A
                            // TemplateImpl handler is spawned for it and its result is stored in
                            // _Template. The 20 is the state this handler resumes in once the
                            // child is done.
                            _Template = ((com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl) spawnChildFromEnterElement((templateImplClass == null)?(templateImplClass = loadClass("com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl")):templateImplClass, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  21:
                        // Once the template element has closed, any further event belongs to the
                        // parent, so control reverts and the parent receives the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  12:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                }
                break;
            }
            // Events that no state accepts are passed to the superclass handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // A plain assignment, with no whitespace processing applied to the string
                // attributes.
                _ContentType = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing. For example, " true " becomes "true",
                // which parses to true, and has_Cached is set only if parsing did not throw.
                _Cached = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_Cached = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Uses the same collapse-then-parse steps as cached. If parsing throws,
                // has_FullMode stays as it was.
                _FullMode = DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_FullMode = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The attribute states appear here too, because closing the element can be the first event
         * after the attributes were pushed. Those states must still eat the pushed attributes
         * before the end tag is matched.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (state) {
                    case  9:
                        // Without an id, this breaks out to super.leaveElement, as enterElement
                        // does.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  15:
                        // Reaching the end tag in state 15 means no rule was present, so control
                        // moves on to the template state.
                        state = 18;
                        continue;
                    case  21:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  17:
                        // Closes the rule element. popAttributes balances the pushAttributes call
                        // from state 15.
                        if (("rule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 18;
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  20:
                        // Closes the template element after the TemplateImpl child has returned
                        // control in state 20. Pops the attributes pushed in state 18 and then
                        // waits in state 21 to revert.
                        if (("template" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 21;
                            return ;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  12:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This is the attribute-event path. A matching name moves to the odd text-waiting state
         * (1, 4, 7, 10 or 13), and a non-matching optional attribute skips ahead one group.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  9:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 10;
                            return ;
                        }
                        break;
                    case  15:
                        // State 18 has no case here, so an attribute event after the optional rule
                        // slot goes to super.enterAttribute.
                        state = 18;
                        continue;
                    case  6:
                        if (("fullmode" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return ;
                        }
                        state = 9;
                        continue;
                    case  12:
                        if (("label" == ___local)&&("" == ___uri)) {
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  21:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        if (("cached" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("contenttype" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute that was read through events. States 2, 5, 8, 11 and 14 each accept
         * only their own attribute name before moving on to the next group.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String v;
            while (true) {
                switch (state) {
                    case  9:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 12;
                            continue;
                        }
                        break;
                    case  15:
                        state = 18;
                        continue;
                    case  21:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  11:
                        // Closing id moves to state 12, where label is checked next.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 12;
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("cached" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  14:
                        if (("label" == ___local)&&("" == ___uri)) {
                            state = 15;
                            return ;
                        }
                        break;
                    case  5:
                        if (("contenttype" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  8:
                        if (("fullmode" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return ;
                        }
                        break;
                    case  12:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText5(v);
                            state = 15;
                            continue;
                        }
                        state = 15;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in the waiting states is stored through the matching eatText method, and the
         * handler then returns to wait for the leave event. In the pushed-attribute states, the
         * attributes are eaten before the text is considered.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            java.lang.String v;
            try {
                while (true) {
                    switch (state) {
                        case  9:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 12;
                                continue;
                            }
                            // With no id available, the text is left unprocessed here and the
                            // method returns without raising an error.
                            return ;
                        case  15:
                            state = 18;
                            continue;
                        case  16:
                            // This is the body of the rule element. State 17 then waits for the
                            // rule end tag.
                            eatText6(value);
                            state = 17;
                            return ;
                        case  6:
                            attIdx = context.getAttribute("", "fullmode");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  10:
                            eatText4(value);
                            state = 11;
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "cached");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  12:
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText5(v);
                                state = 15;
                                continue;
                            }
                            state = 15;
                            continue;
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                        case  13:
                            eatText5(value);
                            state = 14;
                            return ;
                        case  3:
                            attIdx = context.getAttribute("", "contenttype");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  21:
                            revertToParentFromText(value);
                            return ;
                        case  7:
                            eatText3(value);
                            state = 8;
                            return ;
                    }
                    // Text in any state not listed above, such as 18 or 19, is dropped without
                    // effect.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the rule element's text as it arrives, with no whitespace processing.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
