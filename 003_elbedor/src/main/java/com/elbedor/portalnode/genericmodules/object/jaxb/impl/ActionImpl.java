/*
 * Binds an action's XML form to an object and back. The outer class keeps the action's attributes
 * (class, feedback, id, rule) and child elements (parameters, prule, onsuccess, onfailure) in
 * fields. Its inner Unmarshaller is a state machine that an UnmarshallingContext drives with
 * enter/leave/text events. While reading, the machine fills string fields directly. For onsuccess,
 * onfailure and parameter content it spawns child objects, whose own unmarshallers take over until
 * they hand control back at a given return state. Writing goes through serializeAttributes and
 * serializeBody on an XMLSerializer, and every Class the code needs is looked up by name once and
 * cached in static fields of the outer class.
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
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

/**
 * Holds one action. Each field stays null until unmarshalling or a setter fills it. isSetX tests
 * for exactly that null, and unsetX restores it, so an unset value and one that was never set
 * cannot be told apart.
 */
public class ActionImpl
    implements Action, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Filled from a parameter element inside parameters. The object spawned there is a generator
     * ActionParameters, so that class has to stay assignable to this field's type for the cast and
     * assignment to compile.
     */
    protected ActionParameters _Parameters;
    /**
     * Value of the rule attribute, whitespace-collapsed by eatText3 before it is stored.
     */
    protected java.lang.String _Rule;
    /**
     * Replaced by a fresh OnfailureTypeImpl each time an onfailure element is read, so a second
     * onfailure overwrites the first.
     */
    protected OnfailureType _Onfailure;
    /**
     * Replaced by a fresh OnsuccessTypeImpl for each onsuccess element read; the last one wins.
     */
    protected OnsuccessType _Onsuccess;
    /**
     * Text content of the prule element, kept exactly as received, with no whitespace collapsing,
     * unlike the attribute-backed strings.
     */
    protected java.lang.String _Prule;
    /**
     * Value of the optional feedback attribute, stored after whitespace collapsing by eatText2.
     */
    protected java.lang.String _Feedback;
    /**
     * Value of the class attribute. Reading it is mandatory, and serializeAttributes writes it
     * whether or not it is null.
     */
    protected java.lang.String _ClassName;
    /**
     * Value of the optional id attribute, collapsed by eatText4.
     */
    protected java.lang.String _Id;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * State machine for one action element. States 0 to 11 walk the attributes in the fixed order
     * class, feedback, id, rule, each as a triple: expect the attribute, take its text, see it end
     * (class is 0, 1, 2, then 3). State 12 is the hub for child elements, which may come in any
     * order and any number of times. Pairs 13–14 (prule), 15–16 (onfailure), 17–18 (onsuccess) and
     * 19–20 (parameters) each return to 12 on their closing tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Lets a caller resume this machine mid-way: it runs the normal constructor, then
         * overwrites the state with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing ActionImpl, the object whose fields this handler fills.
         */
        public java.lang.Object owner() {
            return ActionImpl.this;
        }

        /**
         * Handles a start tag in the current state. The labelled loop lets a state advance and
         * re-examine the same event. Attributes already pending in the context are eaten directly
         * with continue S0, rather than waiting for separate attribute events. An event that no
         * case accepts drops out of the loop to super.enterElement. Names are compared with ==,
         * which matches only when the context supplies interned strings, since the literals are
         * interned.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
S0:
            while (true) {
                switch (state) {
                // Inside onsuccess. If a message or proceedsequence attribute is still pending, it
                // is consumed, and the same start tag is re-sent to whatever handler the context
                // then reports as current.
                case  17:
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
                    // This branch and the fallback below both spawn the OnsuccessTypeImpl child.
                    // 18 is the state to resume in, and it is the one that accepts the closing
                    // onsuccess tag.
                    if (("actions" == ___local)&&("" == ___uri)) {
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterElement(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Any other start tag also goes to a new onsuccess child, whose own machine
                    // decides whether the tag belongs to it or goes back.
                    _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterElement(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname, __atts));
                    return ;
                // Same handling as state 17 but for onfailure content. The spawned
                // OnfailureTypeImpl resumes this machine at 16, where the closing onfailure tag is
                // accepted.
                case  15:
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
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterElement(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterElement(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname, __atts));
                    return ;
                // The class attribute is required here. With no pending class attribute, the tag
                // is not accepted and falls out to super.enterElement.
                case  0:
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        // The value is read through eatAttribute and stored by eatText1. The loop
                        // then restarts in state 3 to look for feedback on the same event.
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue S0;
                    } else {
                        break;
                    }
                // feedback, id and rule are optional. When one is absent, the state still advances
                // and falls through to the next case, so a start tag carrying only class reaches
                // state 12 in a single call.
                case  3:
                    attIdx = context.getAttribute("", "feedback");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue S0;
                    } else {
                        state = 6;
                        // fall through
                    }
                case  6:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText4(v);
                        state = 9;
                        continue S0;
                    } else {
                        state = 9;
                        // fall through
                    }
                case  9:
                    attIdx = context.getAttribute("", "rule");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText3(v);
                        state = 12;
                        continue S0;
                    } else {
                        state = 12;
                        // fall through
                    }
                // Hub for the action's children. Each known child tag pushes its attributes into
                // the context and moves to that child's state. The matching popAttributes calls in
                // leaveElement undo these pushes, so the pushes and pops must stay paired.
                case  12:
                    if (("onfailure" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 15;
                        return ;
                    }
                    if (("onsuccess" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 17;
                        return ;
                    }
                    // prule is the only child pushed with true; its content is plain text taken in
                    // state 13.
                    if (("prule" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return ;
                    }
                    if (("parameters" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 19;
                        return ;
                    }
                    // Any other start tag ends this action, so control and the event go back to
                    // the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Inside parameters, only a parameter element is accepted. It spawns the
                // parameters child, which resumes this machine at 20, where the closing parameters
                // tag is expected.
                case  19:
                    if (("parameter" == ___local)&&("" == ___uri)) {
                        _Parameters = ((com.elbedor.portalnode.genericmodules.object.generator.ActionParameters) spawnChildFromEnterElement(((actionParametersClass == null)?(actionParametersClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.ActionParameters")):actionParametersClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Handles an end tag. Besides closing children, it drains attributes still pending on the
         * element in states 0 to 9. That way an action with attributes but no child elements
         * reaches state 12 and hands its own end tag to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
S0:
            while (true) {
                switch (state) {
                case  12:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // After the prule text, the closing prule tag pops the attributes pushed in state
                // 12 and returns to the hub.
                case  14:
                    if (("prule" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                // The onsuccess child has finished and resumed here. Its closing tag pops the
                // attributes pushed when it opened and returns to 12.
                case  18:
                    if (("onsuccess" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                case  16:
                    if (("onfailure" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                // An end tag right after the onsuccess start tag means the element is empty. A
                // child is still spawned, so _Onsuccess is set even for an empty onsuccess. Trace:
                // state 17, no pending attributes, spawnChildFromLeaveElement creates the child
                // with resume state 18, and state 18 then accepts the closing tag and returns to
                // 12.
                case  17:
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
                    _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromLeaveElement(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname));
                    return ;
                // The parameters child has handed control back; the closing parameters tag pops
                // its attributes and returns to the hub.
                case  20:
                    if (("parameters" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                // Same empty-element handling as state 17, for onfailure with resume state 16.
                case  15:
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
                    _Onfailure = ((OnfailureTypeImpl) spawnChildFromLeaveElement(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname));
                    return ;
                // As in enterElement, a missing class attribute leaves the event to
                // super.leaveElement.
                case  0:
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue S0;
                    } else {
                        break;
                    }
                case  3:
                    attIdx = context.getAttribute("", "feedback");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue S0;
                    } else {
                        state = 6;
                        // fall through
                    }
                case  6:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText4(v);
                        state = 9;
                        continue S0;
                    } else {
                        state = 9;
                        // fall through
                    }
                // Unlike enterElement, a missing rule continues the loop here. State 12 then
                // passes the end tag to the parent.
                case  9:
                    attIdx = context.getAttribute("", "rule");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText3(v);
                        state = 12;
                        continue S0;
                    } else {
                        state = 12;
                        continue S0;
                    }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes delivered as separate events rather than found pending. Each accepted
         * name moves to its reading state (1, 4, 7 or 10), whose text is taken by handleText;
         * leaveAttribute then closes it. Skipped optional attributes let the state run forward to
         * 12, where the attribute is handed back to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
S0:
            while (true) {
                switch (state) {
                // Every branch spawns the same onsuccess child, whose machine then takes the
                // attribute and resumes this one at 18.
                case  17:
                    if (("message" == ___local)&&("" == ___uri)) {
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname));
                        return ;
                    }
                    if (("proceedsequence" == ___local)&&("" == ___uri)) {
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname));
                        return ;
                    }
                    _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromEnterAttribute(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname));
                    return ;
                // rule moves to reading state 10. Any other name skips rule and falls into 12,
                // returning the attribute to the parent.
                case  9:
                    if (("rule" == ___local)&&("" == ___uri)) {
                        state = 10;
                        return ;
                    }
                    state = 12;
                    // fall through
                case  12:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Every branch hands the attribute to a new onfailure child that resumes this
                // machine at 16.
                case  15:
                    if (("message" == ___local)&&("" == ___uri)) {
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname));
                        return ;
                    }
                    if (("proceedsequence" == ___local)&&("" == ___uri)) {
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname));
                        return ;
                    }
                    _Onfailure = ((OnfailureTypeImpl) spawnChildFromEnterAttribute(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname));
                    return ;
                // feedback moves to 4. Otherwise feedback is skipped, and the id check in state 6
                // runs on the same name.
                case  3:
                    if (("feedback" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                    // fall through
                case  6:
                    // id moves to 7. Otherwise the loop re-enters at 9 to test the name against
                    // rule.
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 7;
                        return ;
                    }
                    state = 9;
                    continue S0;
                // Only class is accepted first. Any other attribute in this state goes to
                // super.enterAttribute.
                case  0:
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes an attribute opened in enterAttribute: states 2, 5, 8 and 11 match that
         * attribute's end and move past it. Like leaveElement, it also drains attributes still
         * pending in states 0 to 9 before deciding.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
S0:
            while (true) {
                switch (state) {
                case  12:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                // End of the rule attribute; the action now waits at the hub for child elements.
                case  11:
                    if (("rule" == ___local)&&("" == ___uri)) {
                        state = 12;
                        return ;
                    }
                    break;
                case  17:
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
                    _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromLeaveAttribute(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, ___uri, ___local, ___qname));
                    return ;
                case  15:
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
                    _Onfailure = ((OnfailureTypeImpl) spawnChildFromLeaveAttribute(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, ___uri, ___local, ___qname));
                    return ;
                // End of the class attribute, so the machine moves on to look for feedback.
                case  2:
                    if (("class" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                case  5:
                    if (("feedback" == ___local)&&("" == ___uri)) {
                        state = 6;
                        return ;
                    }
                    break;
                case  8:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 9;
                        return ;
                    }
                    break;
                case  0:
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue S0;
                    } else {
                        break;
                    }
                case  3:
                    attIdx = context.getAttribute("", "feedback");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue S0;
                    } else {
                        state = 6;
                        // fall through
                    }
                case  6:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText4(v);
                        state = 9;
                        continue S0;
                    } else {
                        state = 9;
                        // fall through
                    }
                case  9:
                    attIdx = context.getAttribute("", "rule");
                    if (attIdx >= 0) {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText3(v);
                        state = 12;
                        continue S0;
                    } else {
                        state = 12;
                        continue S0;
                    }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Stores text for the state that expects it: attribute values in states 1, 4, 7 and 10,
         * and prule content in 13. Text arriving in a state with no case is dropped, because the
         * loop breaks and the method returns without calling super. A RuntimeException raised
         * while handling the text goes to handleUnexpectedTextException.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
S0:
                while (true) {
                    switch (state) {
                    case  17:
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
                        _Onsuccess = ((OnsuccessTypeImpl) spawnChildFromText(((onsuccessTypeImplClass == null)?(onsuccessTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnsuccessTypeImpl")):onsuccessTypeImplClass), 18, value));
                        return ;
                    // prule text is stored by eatText5 as is; state 14 then waits for the closing
                    // prule tag.
                    case  13:
                        eatText5(value);
                        state = 14;
                        return ;
                    case  15:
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
                        _Onfailure = ((OnfailureTypeImpl) spawnChildFromText(((onfailureTypeImplClass == null)?(onfailureTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionImpl$OnfailureTypeImpl")):onfailureTypeImplClass), 16, value));
                        return ;
                    // Text at the hub is not part of this action and goes back to the parent.
                    case  12:
                        revertToParentFromText(value);
                        return ;
                    // Value of the rule attribute; state 11 then waits for the attribute's end.
                    case  10:
                        eatText3(value);
                        state = 11;
                        return ;
                    // Value of the class attribute; state 2 then waits for the attribute's end.
                    case  1:
                        eatText1(value);
                        state = 2;
                        return ;
                    // With no class attribute pending, the text is ignored here, whereas the
                    // element handlers fall through to super.
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue S0;
                        } else {
                            return ;
                        }
                    case  3:
                        attIdx = context.getAttribute("", "feedback");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            // fall through
                        }
                    case  6:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 9;
                            continue S0;
                        } else {
                            state = 9;
                            // fall through
                        }
                    case  9:
                        attIdx = context.getAttribute("", "rule");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 12;
                            continue S0;
                        } else {
                            state = 12;
                            continue S0;
                        }
                    case  7:
                        eatText4(value);
                        state = 8;
                        return ;
                    case  4:
                        eatText2(value);
                        state = 5;
                        return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores class after WhiteSpaceProcessor.collapse, which trims the value and turns each
         * run of spaces, tabs or newlines into one space. For example, a value of two spaces, x, a
         * newline, two spaces, y and a space becomes "x y".
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ClassName = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores feedback with the same collapsing as eatText1.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Feedback = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores rule with the same collapsing; used both for pending attributes and for attribute
         * events.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Rule = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores id with the same collapsing.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores prule text verbatim, with no collapsing, so leading and trailing whitespace
         * survive.
         */
        private void eatText5(java.lang.String value)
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
     * Content of an onfailure element: optional message and proceedsequence attributes, and an
     * optional actions element whose content is read into an ActionSequenceInvoker. It shares the
     * outer class's static Class caches and its loadClass.
     */
    public static class OnfailureTypeImpl
        implements OnfailureType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * A primitive boolean cannot be null, so this flag records whether proceedsequence was
         * given. serializeAttributes writes the attribute only while the flag is true.
         */
        protected boolean has_ProceedSequence;
        /**
         * Meaningful only while has_ProceedSequence is true; otherwise it holds its default false
         * or a stale value.
         */
        protected boolean _ProceedSequence;
        /**
         * Message stored exactly as read, without whitespace collapsing.
         */
        protected java.lang.String _Message;
        /**
         * Set from the actions element. The object spawned for it is an ActionSequenceInvoker,
         * which must stay assignable to Actions.
         */
        protected Actions _ActionContainer;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Built on the first createRawValidator call and reused afterwards.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Performs the same lazy lookup as getPrimaryInterface, cached in the outer class's
         * onfailureTypeClass.
         */
        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ((onfailureTypeClass == null)?(onfailureTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnfailureType")):onfailureTypeClass);
        }

        public boolean isProceedSequence() {
            return _ProceedSequence;
        }

        /**
         * Also marks the value as present so that serializeAttributes writes it.
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }

        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }

        /**
         * Clears only the flag. isProceedSequence keeps returning the last value, but the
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
         * Each call returns a new handler bound to this object, starting in its initial state.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new OnfailureTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes an actions element only when a container is set. The container is asked for its
         * namespace URIs, its attributes and its body in that order, each before the matching end
         * call on the serializer.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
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
         * message is written only when non-null, and proceedsequence only when its flag is set,
         * printed as true or false. Conversion failures are passed to
         * Util.handlePrintConversionException with this object.
         */
        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(((java.lang.String) _Message), "Message");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(((boolean) _ProceedSequence)), "ProceedSequence");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Left empty; every name written by this class uses the empty namespace URI.
         */
        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return ((onfailureTypeClass == null)?(onfailureTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnfailureType")):onfailureTypeClass);
        }

        /**
         * Deserializes the schema fragment once and wraps it in a new REDocumentDeclaration on
         * each call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 expects message, 1 and 2 take its text and end, 3 expects proceedsequence, 4
         * and 5 take its text and end, 6 allows an actions element, 7 is inside actions, and 8
         * follows the action content. At 9 the content is over and every event goes back to the
         * parent. Both attributes are optional, so a state moves on when its attribute is absent.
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

            /**
             * Returns the enclosing OnfailureTypeImpl that this handler fills.
             */
            public java.lang.Object owner() {
                return OnfailureTypeImpl.this;
            }

            /**
             * Start tags drain pending message and proceedsequence attributes first, in that
             * order, and then test for actions.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Anything other than an actions start tag means this content is over. State 9
                    // then hands the tag back to the parent.
                    case  6:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue S0;
                        }
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    // Only an action element starts the container. The ActionSequenceInvoker child
                    // resumes this machine at 8, where the closing actions tag is expected. Any
                    // other tag in this state falls out to super.enterElement.
                    case  7:
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement(((actionSequenceInvokerClass == null)?(actionSequenceInvokerClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker")):actionSequenceInvokerClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags in states 0 to 6 drain the optional attributes and reach 9. State 9 hands
             * the end tag to the parent, whose state 16 accepts the closing onfailure tag.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The closing actions tag pops the attributes pushed in state 6 and marks this
                    // content finished.
                    case  8:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * message opens state 1 and proceedsequence opens state 4. An unrecognised name skips
             * forward through 3 and 6 to 9 and is returned to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue S0;
                    case  0:
                        if (("message" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue S0;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2 and 5 close message and proceedsequence. States 0 to 6 also drain pending
             * attributes on the way toward 9.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        if (("message" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text fills message in state 1 and proceedsequence in state 4. In states 0, 3 and 6,
             * pending attributes are drained first, and the text then reaches the parent from
             * state 9.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                try {
S0:
                    while (true) {
                        switch (state) {
                        case  9:
                            revertToParentFromText(value);
                            return ;
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                        case  6:
                            state = 9;
                            continue S0;
                        case  3:
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue S0;
                            } else {
                                state = 6;
                                continue S0;
                            }
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue S0;
                            } else {
                                state = 3;
                                continue S0;
                            }
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Parses proceedsequence. The value is collapsed and then parsed by
             * DatatypeConverter.parseBoolean, which reads "true" or "1" as true and "false" or "0"
             * as false; " 1 " collapses to "1" and gives true. The flag is set after the parse, so
             * an exception leaves it unchanged and goes to handleParseConversionException.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _ProceedSequence = ((boolean) javax.xml.bind.DatatypeConverter.parseBoolean(((java.lang.String) WhiteSpaceProcessor.collapse(value))));
                    has_ProceedSequence = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores message raw. In this class eatText1 handles proceedsequence and eatText2
             * handles message, the reverse of OnsuccessTypeImpl.
             */
            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Message = ((java.lang.String) value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }


    }


    /**
     * Content of an onsuccess element, with the same attributes, container and state numbering as
     * OnfailureTypeImpl. It differs only in its primary interface and in the numbering of its
     * eatText helpers: here eatText1 is message and eatText2 is proceedsequence.
     */
    public static class OnsuccessTypeImpl
        implements OnsuccessType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Records whether proceedsequence was given, since the primitive value alone cannot show
         * absence.
         */
        protected boolean has_ProceedSequence;
        protected boolean _ProceedSequence;
        /**
         * Message stored exactly as read, not whitespace-collapsed.
         */
        protected java.lang.String _Message;
        /**
         * Filled with the ActionSequenceInvoker spawned for the action content inside actions.
         */
        protected Actions _ActionContainer;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Separate from the outer class's and OnfailureTypeImpl's fragments; built on first
         * validation and reused.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Uses the same cached lookup as getPrimaryInterface, stored in the outer class's
         * onsuccessTypeClass.
         */
        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return ((onsuccessTypeClass == null)?(onsuccessTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnsuccessType")):onsuccessTypeClass);
        }

        public boolean isProceedSequence() {
            return _ProceedSequence;
        }

        /**
         * Setting a value also marks it present, so serializeAttributes will write it.
         */
        public void setProceedSequence(boolean value) {
            _ProceedSequence = value;
            has_ProceedSequence = true;
        }

        public boolean isSetProceedSequence() {
            return has_ProceedSequence;
        }

        /**
         * Only the presence flag is cleared; the stored value stays and isProceedSequence still
         * returns it.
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
         * Returns a new handler for this object in its initial state.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new OnsuccessTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes actions only when a container is set, delegating URIs, attributes and body to the
         * container in that order.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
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
         * Writes optional attributes only: message when non-null, and proceedsequence when its
         * flag is set.
         */
        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Message!= null) {
                context.startAttribute("", "message");
                try {
                    context.text(((java.lang.String) _Message), "Message");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (has_ProceedSequence) {
                context.startAttribute("", "proceedsequence");
                try {
                    context.text(javax.xml.bind.DatatypeConverter.printBoolean(((boolean) _ProceedSequence)), "ProceedSequence");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Left empty; all names written here are in the empty namespace.
         */
        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public java.lang.Class getPrimaryInterface() {
            return ((onsuccessTypeClass == null)?(onsuccessTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action$OnsuccessType")):onsuccessTypeClass);
        }

        /**
         * Deserializes the schema fragment on first use and returns a new declaration around it
         * each time.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Same states as the OnfailureTypeImpl machine. State 9 returns events to the parent, and
         * in ActionImpl state 18 is the one that then accepts the closing onsuccess tag.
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

            public java.lang.Object owner() {
                return OnsuccessTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Anything but an actions start tag ends this content and goes back to the
                    // parent via state 9.
                    case  6:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        } else {
                            state = 9;
                            continue S0;
                        }
                    // Here eatText2 is the proceedsequence parser, matching the numbering of this
                    // class.
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    // An action element spawns the ActionSequenceInvoker container, which resumes
                    // this machine at 8.
                    case  7:
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement(((actionSequenceInvokerClass == null)?(actionSequenceInvokerClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker")):actionSequenceInvokerClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * End tags drain the optional attributes and reach 9, which hands the end tag to the
             * parent.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The closing actions tag pops the attributes pushed in state 6 and finishes
                    // this content.
                    case  8:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * message opens state 1 and proceedsequence opens state 4; any other name runs through
             * to 9 and goes back to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue S0;
                    case  0:
                        if (("message" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue S0;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2 and 5 close the two attributes, while states 0 to 6 drain pending ones
             * toward 9.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
S0:
                while (true) {
                    switch (state) {
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        if (("message" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if (("proceedsequence" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue S0;
                    case  3:
                        attIdx = context.getAttribute("", "proceedsequence");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue S0;
                        } else {
                            state = 6;
                            continue S0;
                        }
                    case  0:
                        attIdx = context.getAttribute("", "message");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue S0;
                        } else {
                            state = 3;
                            continue S0;
                        }
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is message in state 1 and proceedsequence in state 4; other text is returned to
             * the parent once state 9 is reached.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                try {
S0:
                    while (true) {
                        switch (state) {
                        case  9:
                            revertToParentFromText(value);
                            return ;
                        case  4:
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6:
                            state = 9;
                            continue S0;
                        case  3:
                            attIdx = context.getAttribute("", "proceedsequence");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue S0;
                            } else {
                                state = 6;
                                continue S0;
                            }
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "message");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue S0;
                            } else {
                                state = 3;
                                continue S0;
                            }
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores message verbatim, with no collapsing.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Message = ((java.lang.String) value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Collapses the value, parses it as a boolean and only then sets the presence flag.
             * For example, "false" gives false with the flag set, while a parse exception leaves
             * the flag unchanged.
             */
            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _ProceedSequence = ((boolean) javax.xml.bind.DatatypeConverter.parseBoolean(((java.lang.String) WhiteSpaceProcessor.collapse(value))));
                    has_ProceedSequence = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }


    }


    public ActionParameters getParameters() {
        return _Parameters;
    }

    /**
     * Stores the given reference as is. serializeBody later casts it to JAXBObject, so the value
     * must also implement that interface.
     */
    public void setParameters(ActionParameters value) {
        _Parameters = value;
    }

    /**
     * True whenever the field is non-null, whether it was set by unmarshalling or by
     * setParameters.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    public java.lang.String getRule() {
        return _Rule;
    }

    /**
     * Stored as given, with no collapsing; only values read from XML pass through eatText3.
     */
    public void setRule(java.lang.String value) {
        _Rule = value;
    }

    public boolean isSetRule() {
        return (_Rule!= null);
    }

    public void unsetRule() {
        _Rule = null;
    }

    public OnfailureType getOnfailure() {
        return _Onfailure;
    }

    /**
     * Any OnfailureType is accepted here, but serializeBody casts it to JAXBObject, so the value
     * has to implement that interface to be written.
     */
    public void setOnfailure(OnfailureType value) {
        _Onfailure = value;
    }

    public boolean isSetOnfailure() {
        return (_Onfailure!= null);
    }

    public void unsetOnfailure() {
        _Onfailure = null;
    }

    public OnsuccessType getOnsuccess() {
        return _Onsuccess;
    }

    /**
     * As with setOnfailure, the value must also be a JAXBObject for serializeBody's cast to
     * succeed.
     */
    public void setOnsuccess(OnsuccessType value) {
        _Onsuccess = value;
    }

    public boolean isSetOnsuccess() {
        return (_Onsuccess!= null);
    }

    public void unsetOnsuccess() {
        _Onsuccess = null;
    }

    public java.lang.String getPrule() {
        return _Prule;
    }

    /**
     * Written back as element text by serializeBody whenever it is non-null.
     */
    public void setPrule(java.lang.String value) {
        _Prule = value;
    }

    public boolean isSetPrule() {
        return (_Prule!= null);
    }

    public void unsetPrule() {
        _Prule = null;
    }

    public java.lang.String getFeedback() {
        return _Feedback;
    }

    public void setFeedback(java.lang.String value) {
        _Feedback = value;
    }

    public boolean isSetFeedback() {
        return (_Feedback!= null);
    }

    public void unsetFeedback() {
        _Feedback = null;
    }

    public java.lang.String getClassName() {
        return _ClassName;
    }

    /**
     * Even null leaves serializeAttributes emitting a class attribute, because that attribute is
     * written without a null check.
     */
    public void setClassName(java.lang.String value) {
        _ClassName = value;
    }

    public boolean isSetClassName() {
        return (_ClassName!= null);
    }

    public void unsetClassName() {
        _ClassName = null;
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
     * Returns a new ActionImpl.Unmarshaller bound to this object, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ActionImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the fixed order parameters, prule, onsuccess, onfailure, skipping
     * null ones. The unmarshaller accepts them in any order, so a read-then-write round trip can
     * reorder them. prule has no attributes, so its start tag is closed with endNamespaceDecls and
     * endAttributes before its text.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        if (_Prule!= null) {
            context.startElement("", "prule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Prule), "Prule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Onsuccess!= null) {
            context.startElement("", "onsuccess");
            context.childAsURIs(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Onsuccess), "Onsuccess");
            context.endElement();
        }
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
     * Writes class first and always, then feedback, id and rule only when each is non-null. Print
     * errors are passed to Util.handlePrintConversionException with this object.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "class");
        try {
            context.text(((java.lang.String) _ClassName), "ClassName");
        } catch (java.lang.Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Feedback!= null) {
            context.startAttribute("", "feedback");
            try {
                context.text(((java.lang.String) _Feedback), "Feedback");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Rule!= null) {
            context.startAttribute("", "rule");
            try {
                context.text(((java.lang.String) _Rule), "Rule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Left empty; every element and attribute this class writes uses the empty namespace URI.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Looks up the Action interface on the first call and caches it in actionClass; later calls
     * return the cached Class.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((actionClass == null)?(actionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action")):actionClass);
    }

    /**
     * Deserializes the schema fragment on first use and wraps it in a new REDocumentDeclaration
     * per call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Uses the same cached lookup as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return ((actionClass == null)?(actionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.Action")):actionClass);
    }

    /**
     * Built on the first createRawValidator call of the outer class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Class objects cached by the lazy lookups in this class and its nested classes. Each is
     * filled on first use through loadClass.
     */
    static java.lang.Class actionClass;
    static java.lang.Class onfailureTypeClass;
    static java.lang.Class actionSequenceInvokerClass;
    static java.lang.Class onsuccessTypeClass;
    static java.lang.Class onsuccessTypeImplClass;
    static java.lang.Class onfailureTypeImplClass;
    static java.lang.Class actionParametersClass;

    /**
     * Resolves a class by its binary name, where nested classes use $ as in
     * ActionImpl$OnfailureTypeImpl. A missing class becomes NoClassDefFoundError, an Error rather
     * than a checked exception, so the inline lazy lookups need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
