package com.elbedor.portalnode.genericmodules.object.jaxb.impl;
import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import org.xml.sax.SAXException;

/**
 * Holds one parsed nested form component: the class and id attributes as whitespace-collapsed
 * strings, the content child and four PBoolean flags. All fields start out null, and one stays
 * null when its attribute or element never appears in the input.
 */
public class NestedFormComponentImpl
    implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected java.lang.String _ComponentClass;
    protected PBoolean _Exclusive;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    protected NestedFormComponent.ContentType _Content;
    protected java.lang.String _Id;
    /**
     * These hold Class objects that are looked up by name on first use. Every spawnChild call
     * below checks them for null, so the lookup runs only when the field is still empty and later
     * calls reuse the stored value.
     */
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl;
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;

    /**
     * Unmarshals the component's class and id attributes and its child elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Stores the class attribute value after XML whitespace collapsing.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Collapsing trims both ends and turns each run of whitespace into one space, so "
                // a\n  b " becomes "a b".
                NestedFormComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // A failure while converting the value goes to the context's conversion handler
                // instead of escaping as a raw exception.
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the id attribute value after the same collapsing as eatText1.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                NestedFormComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles a closing tag. It first consumes any pending class and id attributes, then
         * either closes the current child element or passes the tag to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            // The loop lets a case change state and then handle the same event again under the new
            // state. State 0 goes to 3, 3 goes to 6, and 6 hands the event to the parent, so the
            // class and id attributes are always taken before the closing tag leaves this handler.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            // A negative index means the attribute is absent. eatAttribute takes
                            // the value out of the pending attributes, so it is read only once.
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            // The class attribute is optional. When it is missing the handler
                            // moves on to id, and _ComponentClass stays null.
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  6 :
                        // Both attributes are done and no child element is open. The closing tag
                        // therefore belongs to the enclosing element, so control returns to the
                        // parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  8 :
                        // The names are compared with ==, not equals, so this matches only when
                        // the parser passes the same String instances as these literals. A name
                        // that is equal but a different instance falls through to the base class.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // This drops the attributes of the child element that just closed,
                            // before the handler goes back to state 6 to wait for the next child
                            // or its own end.
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  9 :
                        // The event goes to a new ContentTypeImpl handler and the result is stored
                        // in _Content. The 10 passed in is the state this handler resumes in, and
                        // case 10 closes the content element.
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  11 :
                        // The enabled, optional, visible and exclusive flags follow the same
                        // pattern as content, each resuming in the state that matches its own
                        // closing tag.
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  12 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  14 :
                        if (("visibility" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  18 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  20 :
                        if (("closebuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  22 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  24 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  26 :
                        if (("closeon" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    case  28 :
                        if (("exclusive" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  30 :
                        if (("openbuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Any state without a case, or a closing tag whose name does not match its case,
                // goes to the base class handler.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles the start of an attribute. Only class and then id are accepted in that order,
         * and each is followed by its own text and end states.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // State 1 waits for the attribute's text in handleText, and state 2 waits
                        // for its end in leaveAttribute.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Any attribute other than class skips straight to the id check. The same
                        // attribute event is then tested again against id.
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        // An attribute that is neither class nor id is passed on to the parent in
                        // state 6.
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  11 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    default:
                        // Attribute starts in states not listed here go to the base class.
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * This mirrors leaveElement for states 0 and 3, so an attribute end that arrives before
         * class or id was read still consumes those pending attributes first.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  2 :
                        // This ends the class attribute that opened in state 0, then moves on to
                        // the id check.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  5 :
                        // This ends the id attribute, after which this element's own attributes
                        // are complete.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  11 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles character data. Text becomes an attribute value, goes to a spawned child, goes
         * to a text-only child's handler, or is passed on to the parent.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                // The same re-dispatch loop as in leaveElement applies, so text that arrives in
                // state 0 or 3 first consumes the pending class and id attributes.
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  1 :
                            // The text is the value of the class attribute opened in
                            // enterAttribute. It is stored collapsed, and state 2 then waits for
                            // the attribute end.
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  4 :
                            // The text is the value of the id attribute, and state 5 then waits
                            // for the attribute end.
                            eatText2(value);
                            state = 5;
                            return;
                        case  6 :
                            // Text after this element's attributes is not its own, so it goes to
                            // the parent.
                            revertToParentFromText(value);
                            return;
                        case  9 :
                            NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, value));
                            return;
                        case  11 :
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, value));
                            return;
                        case  13 :
                            // These text-only children (states 13, 17, 19, 23, 25 and 29) each
                            // hand the text to their own eatText method. They then move to the
                            // state whose leaveElement case checks for that child's closing tag.
                            eatText7(value);
                            state = 14;
                            return;
                        case  15 :
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, value));
                            return;
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return;
                        case  21 :
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, value));
                            return;
                        case  23 :
                            eatText8(value);
                            state = 24;
                            return;
                        case  25 :
                            eatText4(value);
                            state = 26;
                            return;
                        // More text inside closeon goes to the same method and the state stays at
                        // 26, so every chunk is passed on until the closeon end tag arrives.
                        case  26 :
                            eatText4(value);
                            state = 26;
                            return;
                        case  27 :
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, value));
                            return;
                        case  29 :
                            eatText6(value);
                            state = 30;
                            return;
                        // Text in any other state is dropped without an error.
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException from any text step, including a spawned child, goes to the
                // handler together with the text that caused it. It is not thrown out of
                // handleText.
                handleUnexpectedTextException(value, e);
                return;
            }
        }

    }

}
