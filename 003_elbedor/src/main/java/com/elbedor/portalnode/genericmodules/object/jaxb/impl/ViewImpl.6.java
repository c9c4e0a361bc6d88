package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.View;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ViewImpl implements View, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Id;

    public static class DefaultbuttonsTypeImpl implements View.DefaultbuttonsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Holds one default button: its id, the visible/enabled/optional flags and the action
         * container, each filled by the nested Unmarshaller.
         */
        public static class ButtonTypeImpl implements View.DefaultbuttonsType.ButtonType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected PBoolean _Visible;

            protected PBoolean _Enabled;

            protected PBoolean _Optional;

            protected Actions _ActionContainer;

            protected String _Id;

            /**
             * Event handler that fills the enclosing button. It relies on the shared context to
             * hold the attribute stack, so every push made on entering a child must be matched by
             * a pop on leaving it.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                /**
                 * Advances the button state machine for a child start tag. State 0 still waits for
                 * the id attribute, 3 sits between child elements, 4/10/12 are inside
                 * enabled/optional/visible, and 6 is inside actions.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    // The loop repeats only after state 0 has taken the id attribute, so the same
                    // start tag is handled again in state 3. Every other path returns or breaks,
                    // so there are at most two passes.
                    WHILE:
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    // The id is taken from the attributes pushed for this element,
                                    // so it is read before any child start tag is matched.
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        eatText1(v);
                                        state = 3;
                                        continue WHILE;
                                    }
                                }
                                break;
                            case  3 :
                                {
                                    // Names are compared with ==, so a branch matches only when
                                    // the incoming local name and URI are the same String
                                    // instances as these literals. Equal but distinct strings fall
                                    // through.
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, false);
                                        state = 6;
                                        return ;
                                    }
                                    // Each child tag pushes its attributes here and pops them
                                    // again in leaveElement when its end tag arrives in the
                                    // matching "after" state (5, 7, 9, 11 or 13).
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 12;
                                        return ;
                                    }
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 10;
                                        return ;
                                    }
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 4;
                                        return ;
                                    }
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 8;
                                        return ;
                                    }
                                    // Any other element while in state 3 ends this button and goes
                                    // back to the enclosing handler, so this is the only way out
                                    // of the child list on a start tag.
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            case  4 :
                                {
                                    // The three named tags and the fallback below all make the
                                    // same call. So any start tag inside enabled goes to a
                                    // PBoolean child handler, which resumes this one in state 5.
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            case  6 :
                                {
                                    // Inside actions only an action tag is accepted. Anything else
                                    // breaks out to the base handler.
                                    if (("action" == ___local)&&("" == ___uri)) {
                                        // The child is built as ActionSequenceInvoker but kept in
                                        // the Actions field.
                                        _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 7, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                }
                                break;
                            case  10 :
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            case  12 :
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                        }
                        // Reached only by a break, that is, when no state above accepted the tag.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                    }
                }

                /**
                 * Stores the id with whitespace collapsed: runs of spaces, tabs and newlines
                 * become one space and both ends are trimmed, so "  save\n  btn " becomes "save
                 * btn". Conversion errors go to handleParseConversionException and are not thrown
                 * from here.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        _Id = WhiteSpaceProcessor.collapse(value);
                    }
                    catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                /**
                 * Advances the state machine for an end tag. A child's end tag returns to state 3,
                 * which allows children in any order and any number of times. A repeated enabled,
                 * optional or visible element replaces the earlier value.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    WHILE:
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    // The same id step as in enterElement, so an element with an
                                    // id but no children still records it before its own end tag
                                    // is handled.
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        eatText1(v);
                                        state = 3;
                                        continue WHILE;
                                    }
                                }
                                break;
                            case  3 :
                                {
                                    // In state 3 the end tag belongs to this button, so control
                                    // returns to the parent handler.
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            case  4 :
                                {
                                    // The end tag came straight after the opening tag. The
                                    // PBoolean child is still created, from this end event, so an
                                    // empty enabled element still gets a value and then resumes in
                                    // state 5 to match the end tag.
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case  5 :
                                {
                                    // Only the matching end tag is accepted. Popping here balances
                                    // the push made when the element was entered.
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  7 :
                                {
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  9 :
                                {
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  10 :
                                {
                                    // Same empty-content handling for optional, which resumes in
                                    // state 11.
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case  11 :
                                {
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  12 :
                                {
                                    // Same empty-content handling for visible, which resumes in
                                    // state 13.
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case  13 :
                                {
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                        }
                        // Only unmatched end tags reach the base handler.
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                    }
                }

                /**
                 * Attribute events. In state 0 only id is claimed, and state 1 marks that its
                 * value is being read.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            {
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                            }
                            break;
                        case  3 :
                            {
                                // An attribute seen in state 3 is not on this element, so it goes
                                // back to the parent handler.
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        case  4 :
                            {
                                // An attribute inside enabled, optional or visible starts the
                                // PBoolean child, which resumes this handler in the matching
                                // "after" state.
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                                return ;
                            }
                        case  10 :
                            {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                return ;
                            }
                        case  12 :
                            {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                                return ;
                            }
                    }
                    // Attributes not matched above, including anything but id in state 0, go to
                    // the base handler.
                    super.enterAttribute(___uri, ___local, ___qname);
                }

            }

        }

    }

}
