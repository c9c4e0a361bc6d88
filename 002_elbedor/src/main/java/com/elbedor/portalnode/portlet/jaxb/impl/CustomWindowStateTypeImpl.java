/*
 * Converts one custom window state entry of the portlet 2.0 descriptor between XML and objects: an
 * optional id attribute, zero or more description elements, then one window-state element. The
 * nested Unmarshaller consumes SAX-style events as a numbered state machine and writes straight
 * into the enclosing instance's fields. It hands each description and the window-state text to
 * DescriptionTypeImpl and WindowStateTypeImpl child handlers. The serializeURIs,
 * serializeAttributes and serializeBody methods read those same fields back out for an
 * XMLSerializer, one output phase each.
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

public class CustomWindowStateTypeImpl implements
        CustomWindowStateType,
        JAXBObject,
        UnmarshallableObject,
        XMLSerializable,
        ValidatableObject
{

    /**
     * Filled by the unmarshaller from the window-state element's text through a
     * WindowStateTypeImpl child; null means unset.
     */
    protected WindowStateType _WindowState;
    /**
     * Created on demand by _getDescription, so it stays null until a description is read or the
     * list is requested.
     */
    protected ListImpl _Description;
    /**
     * When unmarshalled, the value is whitespace-collapsed by eatText1; setId stores whatever it
     * is given.
     */
    protected String _Id;
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    @Override
	public WindowStateType getWindowState() {
        return _WindowState;
    }

    @Override
	public void setWindowState(final WindowStateType value) {
        _WindowState = value;
    }

    @Override
	public boolean isSetWindowState() {
        return (_WindowState!= null);
    }

    @Override
	public void unsetWindowState() {
        _WindowState = null;
    }

    /**
     * All internal adds go through here, so the list exists before the unmarshaller appends a
     * description child.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    @Override
	public List getDescription() {
        return _getDescription();
    }

    @Override
	public boolean isSetDescription() {
        // Depends on the list's modified flag rather than its size, so a null list reads as unset.
        return ((_Description == null)?false:_Description.isModified());
    }

    @Override
	public void unsetDescription() {
        // The list instance is kept, only emptied and marked unmodified, so a List previously
        // returned by getDescription is the same object afterwards.
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    @Override
	public String getId() {
        return _Id;
    }

    @Override
	public void setId(final String value) {
        _Id = value;
    }

    @Override
	public boolean isSetId() {
        return (_Id!= null);
    }

    @Override
	public void unsetId() {
        _Id = null;
    }

    @Override
	public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
        // Each call returns a fresh handler bound to this instance, so everything it parses lands
        // in this object's fields.
        return new CustomWindowStateTypeImpl.Unmarshaller(context);
    }

    @Override
	public void serializeBody(final XMLSerializer context)
            throws SAXException
    {
        // Writes one description element per list entry, in list order; with a null list len is 0
        // and nothing is written.
        int idx = 0;
        int len = (_Description == null)?0 :_Description.size();
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // idx_0 and idx_1 are throwaway copies, so the same entry is passed to all three child
            // phases and only the final childAsBody call advances idx. With two entries, idx goes
            // 0 to 1 to 2 and the loop stops at len.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _Description.get(((idx_0++)))), "Description");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _Description.get(((idx_1++)))), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(((idx++)))), "Description");
            context.endElement();
        }
        // window-state is written after every description, matching the unmarshaller, which
        // accepts description only before window-state.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "window-state");
        context.childAsURIs(((JAXBObject) _WindowState), "WindowState");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _WindowState), "WindowState");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _WindowState), "WindowState");
        context.endElement();
    }

    @Override
	public void serializeAttributes(final XMLSerializer context)
            throws SAXException
    {
        int idx = 0;
        int len = (_Description == null)?0 :_Description.size();
        // The id attribute is written only when set; a null _Id produces no attribute at all.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                // A failure while printing the id goes to Util.handlePrintConversionException
                // instead of escaping directly from this method.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The loop only advances idx, so descriptions add no attributes to this element; their
        // content is written inside their own elements by serializeBody.
        while (idx!= len) {
            idx += 1;
        }
    }

    @Override
	public void serializeURIs(final XMLSerializer context)
            throws SAXException
    {
        int idx = 0;
        int len = (_Description == null)?0 :_Description.size();
        // Same as in serializeAttributes: the loop writes nothing, so this element declares no
        // namespace URIs of its own.
        while (idx!= len) {
            idx += 1;
        }
    }

    @Override
	public Class getPrimaryInterface() {
        return (CustomWindowStateType.class);
    }

    private static Grammar schemaFragment;

    @Override
	public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once into a static field and shared by all instances; each
        // call wraps it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return CustomWindowStateType.class;
    }

    /**
     * States: 0 start, where a pending id attribute is taken; 1 and 2 inside the id attribute; 3
     * and 6 expecting description or window-state; 4 just inside description; 5 after a
     * description child; 7 and 8 inside window-state; 9 done, handing every event back to the
     * parent.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(final UnmarshallingContext context) {
            // The public constructor leaves the starting state to the base class; the protected
            // one then overrides it with startState.
            super(context, "----------");
        }

        protected Unmarshaller(final UnmarshallingContext context, final int startState) {
            this(context);
            state = startState;
        }

        @Override
		public Object owner() {
            return CustomWindowStateTypeImpl.this;
        }

        @Override
		public void enterElement(final String ___uri, final String ___local, final String ___qname, final Attributes __atts)
                throws SAXException
        {
            // A continue re-runs the switch with the same event after a state change; a break
            // passes the event to the base class, which handles anything no state accepts.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            // In state 0 any event first picks up an id attribute already recorded
                            // in the context, stores it through eatText1, then moves on to state
                            // 3.
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String tmp = context.eatAttribute(idx);
                                eatText1(tmp);
                            }
                            state = 3;
                        }
                        continue;
                    case  3 :
                        // Pushing the element's attributes lets state 4 look up xml:lang on them;
                        // without the push, getAttribute would see the outer element's attributes.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4 :
                        {
                            // If description carries xml:lang, consuming it hands control to the
                            // description child through the attribute path, and the current
                            // handler receives this same event again.
                            int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break;
                    case  6 :
                        // State 6 accepts a further description, returning to state 4, or the
                        // window-state element, which moves to state 7 to await its text.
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
                    case  9 :
                        // Once window-state has closed, the element is complete, so the event
                        // belongs to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        private void eatText1(final String value)
                throws SAXException
        {
            try {
                // The id is whitespace-collapsed before storing; with input "  a   b " the stored
                // value is "a b".
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        @Override
		public void leaveElement(final String ___uri, final String ___local, final String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String tmp = context.eatAttribute(idx);
                                eatText1(tmp);
                            }
                            state = 3;
                        }
                        continue;
                    // Leaving an element while in state 3 or 6 falls through to the base class,
                    // because neither state matches a close tag.
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        {
                            int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    case  5 :
                        // The attribute frame pushed on entering description is popped here,
                        // keeping pushes and pops paired.
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        // Closing window-state pops its attribute frame and moves to state 9,
                        // after which nothing more is accepted.
                        if (("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        @Override
		public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Only the unqualified id attribute enters state 1; any other attribute
                        // moves on to state 3 and is retried there.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // The child is spawned with return state 5 and appended to the list
                            // before it has parsed anything; it fills itself from the attribute
                            // events that follow.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute(DescriptionTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        @Override
		public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
                throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String tmp = context.eatAttribute(idx);
                                eatText1(tmp);
                            }
                            state = 3;
                        }
                        continue;
                    case  2 :
                        // Closing the id attribute returns to state 3, so description or
                        // window-state may come next.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        {
                            int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        @Override
		public void handleText(final String value)
                throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int idx = context.getAttribute("", "id");
                                if (idx >= 0) {
                                    String tmp = context.eatAttribute(idx);
                                    eatText1(tmp);
                                }
                                state = 3;
                            }
                            continue;
                        case  1 :
                            // The attribute's text becomes _Id; state 2 then waits for the
                            // attribute to close.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  7 :
                            // The window-state value is parsed by a WindowStateTypeImpl child
                            // built from this text, and control returns in state 8.
                            _WindowState = ((WindowStateTypeImpl) spawnChildFromText(WindowStateTypeImpl.class, 8, value));
                            return ;
                        case  4 :
                            {
                                int idx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                                if (idx >= 0) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            // A description with no xml:lang is built from its text alone and
                            // appended, continuing in state 5.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText(DescriptionTypeImpl.class, 5, value)));
                            return ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text arriving in states 2, 5, 6 or 8 is dropped without error.
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text, including conversion errors in children,
                // are reported through handleUnexpectedTextException with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
