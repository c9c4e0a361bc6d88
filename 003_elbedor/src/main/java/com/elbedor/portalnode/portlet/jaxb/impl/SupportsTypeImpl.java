/*
 * Holds one portlet "supports" entry and moves it between objects and XML: an optional id
 * attribute, one mime-type child, and lists of portlet-mode and window-state children. Writing to
 * XML goes through three methods that an XMLSerializer is given: serializeURIs,
 * serializeAttributes (which writes the id) and serializeBody (which writes the child elements).
 * Reading goes through the inner Unmarshaller. It advances an integer state on each SAX event and
 * spawns handlers for the nested element types, then stores what they return in the outer object's
 * fields. Both lists are created lazily, and their isSet methods report the list's modified flag
 * rather than whether it holds items.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.MimeTypeType;
import com.elbedor.portalnode.portlet.jaxb.SupportsType;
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

public class SupportsTypeImpl implements SupportsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until _getWindowState is first called, so a null here means the list was never
     * touched.
     */
    protected ListImpl _WindowState;
    protected MimeTypeType _MimeType;
    protected ListImpl _PortletMode;
    protected String _Id;
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (SupportsType.class);
    }

    /**
     * Every reader and writer of the list, including the unmarshaller's add calls, goes through
     * here, so the list always exists before anything is added to it.
     */
    protected ListImpl _getWindowState() {
        if (_WindowState == null) {
            _WindowState = new ListImpl(new ArrayList());
        }
        return _WindowState;
    }

    public List getWindowState() {
        return ((List) _getWindowState());
    }

    /**
     * Reports the ListImpl modified flag, not whether the list has items. A list fetched through
     * getWindowState but never changed gives false, and so does a list just cleared by
     * unsetWindowState.
     */
    public boolean isSetWindowState() {
        return (((_WindowState) == null) ? false : _WindowState.isModified());
    }

    /**
     * Keeps the same list object and only empties it and resets its flag, so a List handed out
     * earlier by getWindowState stays usable but is now empty.
     */
    public void unsetWindowState() {
        if (_WindowState!= null) {
            _WindowState.clear();
            _WindowState.setModified(false);
        }
    }

    public MimeTypeType getMimeType() {
        return _MimeType;
    }

    public void setMimeType(MimeTypeType value) {
        _MimeType = value;
    }

    public boolean isSetMimeType() {
        return (_MimeType!= null);
    }

    public void unsetMimeType() {
        _MimeType= null;
    }

    /**
     * Lazily creates the portlet-mode list, the same way _getWindowState does, so callers never
     * see null.
     */
    protected ListImpl _getPortletMode() {
        if (_PortletMode == null) {
            _PortletMode = new ListImpl(new ArrayList());
        }
        return _PortletMode;
    }

    public List getPortletMode() {
        return ((List) _getPortletMode());
    }

    /**
     * As with window states, this is the list's modified flag: a fetched but unchanged list counts
     * as unset.
     */
    public boolean isSetPortletMode() {
        return (((_PortletMode) == null) ? false : _PortletMode.isModified());
    }

    public void unsetPortletMode() {
        if (_PortletMode!= null) {
            _PortletMode.clear();
            _PortletMode.setModified(false);
        }
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * The id counts as set whenever it is non-null, including an empty string.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id= null;
    }

    /**
     * The returned handler is an inner-class instance, so it writes parsed values straight into
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SupportsTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Lengths are taken from the fields directly, so a list that was never created loops zero
        // times and serializing never forces lazy creation.
        int idx_2 = 0;
        int len_2 = ((_WindowState) == null) ? 0 :_WindowState.size();
        int idx_3 = 0;
        int len_3 = ((_PortletMode) == null) ? 0 :_PortletMode.size();
        // The mime-type element is written unconditionally and first. Portlet modes and then
        // window states follow, which is the same order the unmarshaller's states accept.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "mime-type");
        // Each child element gets the same fixed sequence: namespace URIs, end of namespace
        // declarations, attributes, end of attributes, body, end of element.
        context.childAsURIs(((JAXBObject)(_MimeType)), "MimeType");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)(_MimeType)), "MimeType");
        context.endAttributes();
        context.childAsBody(((JAXBObject)(_MimeType)), "MimeType");
        context.endElement();
        // uidx_3 and aidx_3 are incremented and then reduced by one, so all three get calls read
        // the same item. For example, idx_3 = 0 gives uidx_3 = 1 and get(0).
        while (idx_3!= len_3) {
            int uidx_3 = idx_3;
            int aidx_3 = idx_3;
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-mode");
            aidx_3 += 1;
            uidx_3 += 1;
            context.childAsURIs(((JAXBObject)(_PortletMode.get((uidx_3 -1)))), "PortletMode");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_PortletMode.get((aidx_3 -1)))), "PortletMode");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_PortletMode.get(idx_3))), "PortletMode");
            context.endElement();
            idx_3 += 1;
        }
        // Window states are written only after every portlet mode, so the output never mixes the
        // two kinds.
        while (idx_2!= len_2) {
            int uidx_2 = idx_2;
            int aidx_2 = idx_2;
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "window-state");
            aidx_2 += 1;
            uidx_2 += 1;
            context.childAsURIs(((JAXBObject)(_WindowState.get((uidx_2 -1)))), "WindowState");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)(_WindowState.get((aidx_2 -1)))), "WindowState");
            context.endAttributes();
            context.childAsBody(((JAXBObject)(_WindowState.get(idx_2))), "WindowState");
            context.endElement();
            idx_2 += 1;
        }
    }

    /**
     * Only the id becomes an attribute of this element. The list loops just advance counters,
     * because each child's attributes are written on that child's own element in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_2 = 0;
        int len_2 = ((_WindowState) == null) ? 0 :_WindowState.size();
        int idx_3 = 0;
        int len_3 = ((_PortletMode) == null) ? 0 :_PortletMode.size();
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_3!= len_3) {
            idx_3 += 1;
        }
        while (idx_2!= len_2) {
            idx_2 += 1;
        }
    }

    /**
     * Declares no namespace URIs of its own; both loops only step their counters and emit nothing.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_2 = 0;
        int len_2 = ((_WindowState) == null) ? 0 :_WindowState.size();
        int len_3 = ((_PortletMode) == null) ? 0 :_PortletMode.size();
        int idx_3 = 0;
        while (idx_3!= len_3) {
            idx_3 += 1;
        }
        while (idx_2!= len_2) {
            idx_2 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (SupportsType.class);
    }

    /**
     * The grammar is kept in the static schemaFragment field and deserialized only while that
     * field is null, so later calls reuse it. Each call still wraps it in a new
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0-2 id attribute, 3-5 mime-type, 6-8 portlet-mode,
     * 9-11 window-state, 12 end of content.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler; the protected constructor
         * below lets a caller start in another state.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * The state is assigned after this(context) returns, so it replaces whatever state the
         * base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return SupportsTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or moves to a later state and continues
         * the loop to look at the same event again. A break hands the event to the base class. For
         * example, with no portlet-mode, state 6 seeing window-state moves to 9, which accepts it
         * and goes to 10.
         */
        public void enterElement(String uri, String local, String qname, Attributes atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        {
                            // The id may already sit among the start tag's attributes, so it is
                            // looked up in the context and eaten here. That way it is parsed
                            // before any child element is matched.
                            int idx_3 = context.getAttribute("", "id");
                            if (idx_3 >= 0) {
                                String v_3 = context.eatAttribute(idx_3);
                                eatText1(v_3);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3:
                        // Names are compared with ==, which matches only when the parser supplies
                        // the same interned String instances as these literals.
                        if ((("mime-type" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            // Saves the child's attributes so the child handler can read them.
                            // They are popped again when leaveElement sees the matching end tag.
                            context.pushAttributes(atts, true);
                            state = 4;
                            return ;
                        }
                        // mime-type is required, so any other element here goes to the base class
                        // instead of skipping ahead.
                        break;
                    case  6:
                        if ((("portlet-mode" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.pushAttributes(atts, true);
                            state = 7;
                            return ;
                        }
                        // Portlet modes are optional; a different element moves on to state 9
                        // without being consumed.
                        state = 9;
                        continue;
                    case  9:
                        // State 9 follows a finished portlet-mode (or no portlet-mode at all), so
                        // it accepts another portlet-mode, returning to 7, or the first
                        // window-state.
                        if ((("portlet-mode" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.pushAttributes(atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("window-state" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.pushAttributes(atts, true);
                            state = 10;
                            return ;
                        }
                        // In state 12 only further window-state elements are accepted, so a
                        // portlet-mode after any window-state ends this object's content.
                        // revertToParentFromEnterElement then hands the element to the parent
                        // handler.
                        state = 12;
                        continue;
                    case  12:
                        if ((("window-state" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.pushAttributes(atts, true);
                            state = 10;
                            return ;
                        }
                        revertToParentFromEnterElement(uri, local, qname, atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(uri, local, qname, atts);
                return ;
            }
        }

        /**
         * The value is whitespace-collapsed before it is stored, so leading and trailing spaces
         * are removed and inner runs become single spaces. A conversion failure goes to
         * handleParseConversionException instead of propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 5, 8 and 11 are the resume states given to spawnChildFromText. This object is
         * back in control after a child finishes, and it waits for that child's end tag.
         */
        public void leaveElement(String uri, String local, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        {
                            int idx_3 = context.getAttribute("", "id");
                            if (idx_3 >= 0) {
                                String v_3 = context.eatAttribute(idx_3);
                                eatText1(v_3);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  5:
                        if ((("mime-type" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag in state 6 or 9 belongs to the parent, so the optional parts are
                    // skipped through to 12, which passes the event up.
                    case  6:
                        state = 9;
                        continue;
                    case  8:
                        if ((("portlet-mode" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9:
                        state = 12;
                        continue;
                    case  11:
                        if ((("window-state" == local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        revertToParentFromLeaveElement(uri, local, qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(uri, local, qname);
                return ;
            }
        }

        /**
         * Only an unqualified id attribute is claimed, moving to state 1 to wait for its text. Any
         * other attribute in state 0 skips the id step.
         */
        public void enterAttribute(String uri, String local, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if (("id" == local)&&("" == uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // Attribute events in the optional-list states skip forward until state 12
                    // returns them to the parent.
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        revertToParentFromEnterAttribute(uri, local, qname);
                        return ;
                    default:
                        super.enterAttribute(uri, local, qname);
                        return ;
                }
            }
        }

        /**
         * The id value was already stored in handleText, and state 2 only waits for the id
         * attribute to close before child elements may begin.
         */
        public void leaveAttribute(String uri, String local, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        {
                            int idx_3 = context.getAttribute("", "id");
                            if (idx_3 >= 0) {
                                String v_3 = context.eatAttribute(idx_3);
                                eatText1(v_3);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  2:
                        if (("id" == local)&&("" == uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    case  12:
                        revertToParentFromLeaveAttribute(uri, local, qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(uri, local, qname);
                return ;
            }
        }

        /**
         * State 1 receives the id's value. States 4, 7 and 10 build a child from the text, and the
         * number passed is the state to resume once that child is done. Text in any other state is
         * ignored by the default case.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0:
                            {
                                int idx_3 = context.getAttribute("", "id");
                                if (idx_3 >= 0) {
                                    String v_3 = context.eatAttribute(idx_3);
                                    eatText1(v_3);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4:
                            // The mime-type child replaces any earlier value, since the field
                            // holds only one.
                            _MimeType = ((MimeTypeTypeImpl) spawnChildFromText(MimeTypeTypeImpl.class, 5, value));
                            return ;
                        case  6:
                            state = 9;
                            continue;
                        case  7:
                            // Adding through _getPortletMode creates the list if needed and leaves
                            // it marked modified, so isSetPortletMode then reports true.
                            _getPortletMode().add(((PortletModeTypeImpl) spawnChildFromText(PortletModeTypeImpl.class, 8, value)));
                            return ;
                        case  9:
                            state = 12;
                            continue;
                        case  10:
                            _getWindowState().add(((WindowStateTypeImpl) spawnChildFromText(WindowStateTypeImpl.class, 11, value)));
                            return ;
                        case  12:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Shared by all instances and filled on first use by createRawValidator.
     */
    private static Grammar schemaFragment;
}
