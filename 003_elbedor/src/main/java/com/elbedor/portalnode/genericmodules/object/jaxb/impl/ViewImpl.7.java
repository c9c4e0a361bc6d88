package com.elbedor.portalnode.genericmodules.object.jaxb.impl;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.View;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * This type is bound to the view element. The nested types hold its defaultbuttons list and the
 * individual buttons in it.
 */
public class ViewImpl
    implements View, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Label;
    /**
     * These are lazily filled caches of Class objects passed to the spawnChild calls. A null field
     * means the lookup has not run yet, and the first use fills it.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl;

    public static class DefaultbuttonsTypeImpl implements View.DefaultbuttonsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * This is a state machine for the defaultbuttons content. State 0 expects the first
         * button, state 1 waits for that button's id, state 2 waits for the button to close, and
         * state 3 follows a closed button.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * This lets a caller start the machine at a state other than 0. The state is set only
             * after the delegating constructor has run, so the value passed here wins.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * The object being filled is the enclosing DefaultbuttonsTypeImpl instance, not this
             * handler.
             */
            public Object owner() {
                return DefaultbuttonsTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int action = -1;
                // Each state picks an action and leaves with break outer. A plain break only
                // leaves the switch, so the loop then sets the default action below; states with
                // no case also get that default.
                outer: while (true) {
                    switch (this.state) {
                        case  0 :
                            // Names are compared with ==, so this matches only when the parser
                            // passes interned strings; an equal but distinct String fails the test
                            // and the event falls to the default action.
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 0;
                                break outer;
                            }
                            break;
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 1;
                                    break outer;
                                }
                                break;
                            }
                        case  3 :
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 2;
                                break outer;
                            }
                            // After at least one button, any element other than another button
                            // ends this handler's content and is passed back to the parent
                            // unchanged.
                            action = 3;
                            break outer;
                    }
                    action = 4;
                    break;
                }
                switch (action) {
                    case  1 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                // The pending id attribute is consumed first, then the same event
                                // is re-sent to whichever handler is current after that, not to
                                // this one. Without the consume step the attribute would still be
                                // pending in state 1 and the event would loop back here.
                                this.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        }
                    case  4 :
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  2 :
                        // The button's attributes are pushed so that its id can be consumed later
                        // from state 1. The matching popAttributes is in leaveElement, and the two
                        // must stay paired or the attribute stack falls out of step with the
                        // elements.
                        this.context.pushAttributes(__atts, false);
                        // This is the same transition as action 0: a further button after a
                        // finished one starts over at state 1. The list may therefore hold any
                        // number of buttons, but it needs at least one to leave state 0.
                        this.state = 1;
                        return ;
                    case  0 :
                        this.context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 0;
                                    break outer;
                                }
                                break;
                            }
                        case  2 :
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 1;
                                break outer;
                            }
                            break;
                        case  3 :
                            action = 2;
                            break outer;
                    }
                    action = 3;
                    break;
                }
                switch (action) {
                    case  3 :
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // The closing button ends its attribute scope. State 3 then accepts
                        // another button or hands every other event back to the parent.
                        this.context.popAttributes();
                        this.state = 3;
                        return ;
                    case  0 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                }
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            if ((("id" == ___local)&&("" == ___uri))) {
                                action = 0;
                                break outer;
                            }
                            break;
                        case  3 :
                            action = 1;
                            break outer;
                    }
                    action = 2;
                    break;
                }
                switch (action) {
                    case  2 :
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        // Each id attribute seen in state 1 creates a new ButtonTypeImpl, starting
                        // at its state 2, and appends it to the buttons list. Buttons therefore
                        // keep document order, and repeated ids are not merged. The Class lookup
                        // runs once and is cached in the static field.
                        DefaultbuttonsTypeImpl.this._getButtons().add(((ButtonTypeImpl) spawnChildFromEnterAttribute(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl = (class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl"))):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl), 2, ___uri, ___local, ___qname)));
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 1;
                                    break outer;
                                }
                                break;
                            }
                        case  3 :
                            action = 0;
                            break outer;
                    }
                    action = 2;
                    break;
                }
                switch (action) {
                    case  2 :
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    int action = -1;
                    outer: while (true) {
                        switch (this.state) {
                            case  1 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        action = 1;
                                        break outer;
                                    }
                                    break;
                                }
                            case  3 :
                                action = 0;
                                break outer;
                        }
                        action = 2;
                        break;
                    }
                    switch (action) {
                        case  2 :
                        default:
                            // Text in states that expect none is silently discarded.
                            return ;
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    this.context.consumeAttribute(attIdx);
                                    this.context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // With no pending id, text in state 1 is dropped rather than
                                // raising an error.
                                return ;
                            }
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException raised while the text is handled is not thrown straight
                    // out. It is reported through handleUnexpectedTextException with the text that
                    // caused it.
                    handleUnexpectedTextException(value, e);
                }
            }

        }

        public static class ButtonTypeImpl implements View.DefaultbuttonsType.ButtonType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected PBoolean _Visible;
            protected PBoolean _Enabled;
            protected PBoolean _Optional;
            protected String _Label;

            /**
             * This is a state machine for one button. Each PBoolean field and the label is filled
             * by its own branch, and state 3 returns control to the parent.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int action = -1;
                    outer: while (true) {
                        switch (this.state) {
                            case  0 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        action = 3;
                                        break outer;
                                    }
                                    break;
                                }
                            case  2 :
                                // Leaving the id attribute moves this handler to state 3. Any
                                // later event from state 3 is passed back to the parent.
                                if ((("id" == ___local)&&("" == ___uri))) {
                                    action = 6;
                                    break outer;
                                }
                                break;
                            case  3 :
                                action = 0;
                                break outer;
                            case  4 :
                                action = 5;
                                break outer;
                            case  10 :
                                action = 1;
                                break outer;
                            case  12 :
                                action = 4;
                                break outer;
                        }
                        action = 2;
                        break;
                    }
                    switch (action) {
                        case  6 :
                            this.state = 3;
                            return ;
                        case  5 :
                            // The child handler starts at state 5, and its result replaces any
                            // earlier _Enabled value, so a repeated attribute keeps only the last
                            // one.
                            ButtonTypeImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 5, ___uri, ___local, ___qname));
                            return ;
                        case  4 :
                            // The same applies for _Visible, with the child starting at state 13.
                            ButtonTypeImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 13, ___uri, ___local, ___qname));
                            return ;
                        case  3 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v;
                                    // The id value is read and consumed before the handler
                                    // reverts, so the parent does not see the id attribute again.
                                    v = this.context.eatAttribute(attIdx);
                                    eatText1(v);
                                    // state 3 hands control back to the parent handler
                                    this.state = 3;
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                return ;
                            }
                        case  2 :
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            // The same applies for _Optional, with the child starting at state 11.
                            ButtonTypeImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 11, ___uri, ___local, ___qname));
                            return ;
                        case  0 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        int action = -1;
                        outer: while (true) {
                            switch (this.state) {
                                case  0 :
                                    {
                                        int attIdx;
                                        attIdx = this.context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            action = 5;
                                            break outer;
                                        }
                                        break;
                                    }
                                case  1 :
                                    action = 6;
                                    break outer;
                                case  3 :
                                    action = 0;
                                    break outer;
                                case  4 :
                                    action = 3;
                                    break outer;
                                case  8 :
                                    action = 7;
                                    break outer;
                                case  10 :
                                    action = 4;
                                    break outer;
                                case  12 :
                                    action = 2;
                                    break outer;
                            }
                            action = 1;
                            break;
                        }
                        switch (action) {
                            case  7 :
                                // The label comes from text read in state 8. After it is stored
                                // the handler waits in state 9.
                                eatText2(value);
                                this.state = 9;
                                return ;
                            case  6 :
                                // Text in state 1 is read as the id value. State 2 then expects
                                // the id attribute to close.
                                eatText1(value);
                                this.state = 2;
                                return ;
                            case  5 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        String v;
                                        v = this.context.eatAttribute(attIdx);
                                        eatText1(v);
                                        // state 3 hands control back to the parent handler
                                        this.state = 3;
                                        revertToParentFromText(value);
                                        return ;
                                    }
                                    return ;
                                }
                            case  4 :
                                ButtonTypeImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 11, value));
                                return ;
                            case  1 :
                            default:
                                return ;
                            case  0 :
                                revertToParentFromText(value);
                                return ;
                            case  3 :
                                ButtonTypeImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 5, value));
                                return ;
                            case  2 :
                                ButtonTypeImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 13, value));
                                return ;
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        // The text is stored exactly as received, with no trimming or conversion,
                        // and an empty string is kept as empty. Any exception is routed to
                        // handleParseConversionException instead of propagating.
                        ButtonTypeImpl.this._Label = value;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

}
