/*
 * Holds one custom window state read from a portlet descriptor: an optional id attribute, a list
 * of description children and one window-state child. The serialize methods write it back out,
 * with the id as an attribute, then every description element, then the window-state element. The
 * inner Unmarshaller is a state machine driven by enter/leave/text events. It fills the fields of
 * the enclosing instance, creates child handlers for description and window-state content, and
 * returns control to its parent once window-state has closed. createRawValidator supplies a
 * grammar-based declaration for validating instances.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.CustomWindowStateType;
import com.elbedor.portalnode.portlet.jaxb.WindowStateType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class CustomWindowStateTypeImpl implements CustomWindowStateType, JAXBObject, XMLSerializable, ValidatableObject, UnmarshallableObject
{

    /**
     * Single window-state child. It is null until set or unmarshalled, yet serializeBody writes
     * the window-state element whether or not it is null.
     */
    protected WindowStateType _WindowState;
    /**
     * Stays null until _getDescription first runs; the serialize methods treat null as a list of
     * length 0.
     */
    protected ListImpl _Description;
    /**
     * Value of the id attribute; null means serializeAttributes writes no id attribute.
     */
    protected String _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by all instances: it is built on the first createRawValidator call and reused after
     * that.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return CustomWindowStateType.class;
    }

    public WindowStateType getWindowState() {
        return _WindowState;
    }

    public void setWindowState(WindowStateType value) {
        _WindowState = value;
    }

    public boolean isSetWindowState() {
        return (_WindowState!= null);
    }

    public void unsetWindowState() {
        _WindowState = null;
    }

    /**
     * Lazily creates the backing list, so getDescription never returns null and callers can add to
     * it directly.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription() {
        return _getDescription();
    }

    public boolean isSetDescription() {
        // A list that exists but was never modified still counts as unset, so merely calling
        // getDescription does not make the property set.
        return ((_Description == null)?false:_Description.isModified());
    }

    public void unsetDescription() {
        // Keeps the same list object but empties it and clears its modified flag. References
        // obtained earlier see it empty, and isSetDescription then returns false.
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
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
     * Creates an instance of Unmarshaller.
     * 
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext _unmarshallingContext) {
        return new CustomWindowStateTypeImpl.Unmarshaller(_unmarshallingContext);
    }

    public void serializeBody(XMLSerializer _xmlSerializer)
        throws SAXException
    {
        // With two descriptions, len is 2: the loop serializes item 0 and idx becomes 1, then item
        // 1 and idx becomes 2, and the loop stops when idx equals len.
        int idx = 0;
        int len = ((_Description == null)? 0 :_Description.size());
        while (idx!= len) {
            _xmlSerializer.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // Each item goes to the serializer three times at the same index, for namespace URIs,
            // attributes and body. Only the body call advances idx, so the copies idx_0 and idx_1
            // keep the first two calls on the current item.
            int idx_0 = idx;
            _xmlSerializer.childAsURIs(((JAXBObject) _Description.get(idx_0++)), "Description");
            _xmlSerializer.endNamespaceDecls();
            int idx_1 = idx;
            _xmlSerializer.childAsAttributes(((JAXBObject) _Description.get(idx_1++)), "Description");
            _xmlSerializer.endAttributes();
            _xmlSerializer.childAsBody(((JAXBObject) _Description.get(idx++)), "Description");
            _xmlSerializer.endElement();
        }
        // Written after every description, in the same order the unmarshaller accepts them.
        _xmlSerializer.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "window-state");
        _xmlSerializer.childAsURIs(((JAXBObject) _WindowState), "WindowState");
        _xmlSerializer.endNamespaceDecls();
        _xmlSerializer.childAsAttributes(((JAXBObject) _WindowState), "WindowState");
        _xmlSerializer.endAttributes();
        _xmlSerializer.childAsBody(((JAXBObject) _WindowState), "WindowState");
        _xmlSerializer.endElement();
    }

    public void serializeAttributes(XMLSerializer _xmlSerializer)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Description == null)? 0 :_Description.size());
        if (_Id!= null) {
            _xmlSerializer.startAttribute("", "id");
            try {
                // A value the serializer cannot print is passed to
                // Util.handlePrintConversionException rather than propagating from here.
                _xmlSerializer.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, _xmlSerializer);
            }
            _xmlSerializer.endAttribute();
        }
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer _xmlSerializer)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Description == null)? 0 :_Description.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return CustomWindowStateType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and cached in the static field. Each call still returns
        // a new REDocumentDeclaration wrapping that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, where the id attribute is read; 1 inside the id attribute; 2 after its
     * text; 3 after id; 4 inside description; 5 after description content; 6 expecting another
     * description or window-state; 7 inside window-state; 8 after its content; 9 done, where every
     * further event is handed back to the parent. Events that match no case fall through to the
     * base class handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Begins at a given state instead of 0, so a handler can resume partway through the
         * content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // The enclosing instance is the object this handler fills.
            return CustomWindowStateTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets one event pass through several states. continue re-dispatches the same
            // event in the new state, return consumes it, and break falls through to the base
            // handler.
            while (true) {
                switch (state) {
                    case  0:
                        // On the first event of any kind, the id attribute is taken from the
                        // context's attribute set if present. State 3 is then reached either way,
                        // because id is optional.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        // Names are compared by reference, so a match requires the event's strings
                        // to be the same instances as these literals.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // The element's attributes are pushed so that state 4 can look up
                            // xml:lang among them. Each push is paired with a popAttributes in
                            // leaveElement.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  9:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  4:
                        // Consuming a pending xml:lang attribute can change the current handler.
                        // The same event is then passed to whichever handler is current instead of
                        // being handled here.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  6:
                        // A further description returns to state 4, so any number of descriptions
                        // may precede window-state.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapsing trims the value and squeezes inner whitespace runs, so "  a \n b " is
                // stored as "a b". A failure goes to handleParseConversionException.
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        // Leaving an element with no description seen moves on to state 6, which
                        // then matches the closing tags.
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  5:
                        // The end of a description restores the attribute set pushed on entry and
                        // returns to state 6 to await another description or window-state.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8:
                        // The end of window-state completes this type; state 9 then passes every
                        // later event to the parent.
                        if (("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        // Entering the id attribute moves to state 1, where its text is captured.
                        // Any other attribute means id is absent, so the machine advances to state
                        // 3.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4:
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // An xml:lang attribute on a description starts a new
                            // DescriptionTypeImpl child at this event. The child is added to the
                            // list and is given 5 as the state to resume here.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        // Only the end of the id attribute closes state 2; anything else is left
                        // to the base handler.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        state = 6;
                        continue;
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value) throws SAXException {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1:
                            // Text inside the id attribute becomes _Id. State 2 then waits for the
                            // attribute's end.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  9:
                            revertToParentFromText(value);
                            return ;
                        case  3:
                            state = 6;
                            continue;
                        case  4:
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Description text without xml:lang also spawns a DescriptionTypeImpl
                            // child, resuming this handler at state 5.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        case  7:
                            // Window-state content is always delegated to a new
                            // WindowStateTypeImpl child. The child replaces any earlier value and
                            // resumes this handler at state 8.
                            _WindowState = ((WindowStateTypeImpl) spawnChildFromText((WindowStateTypeImpl.class), 8, value));
                            return ;
                        default:
                            // Text in any other state is ignored.
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text are reported with the offending value
                // rather than thrown to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
