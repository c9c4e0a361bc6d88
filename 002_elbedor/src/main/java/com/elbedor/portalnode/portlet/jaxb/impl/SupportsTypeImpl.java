/*
 * Maps one XML "supports" entry (an optional id attribute, one mime-type child, then any number of
 * portlet-mode and window-state children) to Java objects and back. The nested Unmarshaller is a
 * state machine that consumes SAX-style enter/leave/text events and fills the enclosing instance's
 * fields, spawning child objects for each nested element. serializeURIs, serializeAttributes and
 * serializeBody write the same fields back out through an XMLSerializer, which calls them in
 * separate passes. The two repeated children live in lazily created ListImpl instances whose
 * modified flag, not their size, drives the isSet methods.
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

/**
 * Holds the bound data and acts as its own unmarshalling target, serialization source and
 * validation entry point.
 */
public class SupportsTypeImpl implements SupportsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null until first accessed; the unmarshaller adds WindowStateTypeImpl objects here in
     * document order.
     */
    protected ListImpl _WindowState;
    /**
     * Set once per parse from the mime-type child; serializeBody always writes a mime-type element
     * from it.
     */
    protected MimeTypeType _MimeType;
    /**
     * Null until first accessed; filled with PortletModeTypeImpl objects as portlet-mode elements
     * are read.
     */
    protected ListImpl _PortletMode;
    /**
     * Whitespace-collapsed value of the id attribute, or null when the attribute was absent.
     */
    protected String _Id;
     
    /**
     * Public static handle on JAXBVersion, exposed as a constant of this class.
     */
    public static final Class version = JAXBVersion.class;

    /**
     * Static, so one grammar is shared by every instance once createRawValidator has built it.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return SupportsType.class;
    }
    
    /**
     * Creates the backing list on first use, so callers never see null; a null field simply means
     * nothing has touched the list yet.
     */
    protected ListImpl _getWindowState() {
        if(_WindowState == null)
            _WindowState = new ListImpl(new ArrayList());
        return _WindowState;
    }
    
    public List getWindowState() {
        return _getWindowState();
    }
    
    /**
     * A list that exists but was never modified still counts as unset, and a null list is unset
     * without being created.
     */
    public boolean isSetWindowState() {
        return (_WindowState == null)?false:(_WindowState.isModified());
    }
    
    /**
     * Clears the contents and resets the modified flag, so isSetWindowState then returns false;
     * the list object itself is kept.
     */
    public void unsetWindowState() {
        if(_WindowState!= null) {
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
        _MimeType = null;
    }
    
    /**
     * Same lazy creation as _getWindowState, applied to the portlet-mode list.
     */
    protected ListImpl _getPortletMode() {
        if(_PortletMode == null)
            _PortletMode = new ListImpl(new ArrayList());
        return _PortletMode;
    }
    
    public List getPortletMode() {
        return _getPortletMode();
    }
    
    /**
     * Reports the modified flag, so an empty list obtained from getPortletMode alone is still
     * unset.
     */
    public boolean isSetPortletMode() {
        return (_PortletMode == null)?false:(_PortletMode.isModified());
    }
    
    /**
     * Empties the list and clears its modified flag while keeping the instance for reuse.
     */
    public void unsetPortletMode() {
        if(_PortletMode!= null) {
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
     * Null is the only unset marker for the id, so an empty string counts as set.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }
    
    public void unsetId() {
        _Id = null;
    }
    
    /**
     * Each call returns a new state machine bound to this instance, starting in state 0.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SupportsTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Writes child elements in the order mime-type, every portlet-mode, then every window-state,
     * which matches the order the unmarshaller accepts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx2;
        int len2;
        int idx3;
        int len3;
    
        // A list that was never created counts as length zero, so neither loop runs and no list is
        // allocated.
        len2 = (_WindowState == null)?(0):(_WindowState.size());
        len3 = (_PortletMode == null)?(0):(_PortletMode.size());
        // Each child element goes through the same sequence: namespace URIs, end of namespace
        // declarations, attributes, end of attributes, body, end of element.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "mime-type");
        context.childAsURIs(((JAXBObject) _MimeType), "MimeType");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _MimeType), "MimeType");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _MimeType), "MimeType");
        context.endElement();
        // One portlet-mode element per list entry, emitted in list order; for two entries, indexes
        // 0 and 1 are each fetched for the URI, attribute and body passes.
        for (idx3 = 0; (idx3!= len3); idx3 = (idx3 + 1)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-mode");
            idx2 = idx3;
            context.childAsURIs(((JAXBObject) _PortletMode.get(idx2++)), "PortletMode");
            context.endNamespaceDecls();
            idx2 = idx3;
            context.childAsAttributes(((JAXBObject) _PortletMode.get(idx2++)), "PortletMode");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletMode.get(idx3)), "PortletMode");
            context.endElement();
        }
        // Reuses idx2 as the window-state index after the portlet-mode loop is done with it.
        for (idx2 = 0; (idx2!= len2); idx2 = (idx2 + 1)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "window-state");
            int idx_1 = idx2;
            context.childAsURIs(((JAXBObject) _WindowState.get(idx_1++)), "WindowState");
            context.endNamespaceDecls();
            int idx_2 = idx2;
            context.childAsAttributes(((JAXBObject) _WindowState.get(idx_2++)), "WindowState");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _WindowState.get(idx2)), "WindowState");
            context.endElement();
        }
    }
    
    /**
     * Only the id attribute belongs to this element; child attributes are written inside
     * serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx2;
        int len2;
        int idx3;
        int len3;
    
        len2 = (_WindowState == null)?(0):(_WindowState.size());
        len3 = (_PortletMode == null)?(0):(_PortletMode.size());
        // A null id writes no attribute at all rather than an empty one.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                // A failure converting the id to text is passed to Util together with this object
                // and the serializer instead of propagating directly.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        for (idx3 = 0; (idx3!= len3); idx3 = (idx3 + 1)) {
        }
        for (idx2 = 0; (idx2!= len2); idx2 = (idx2 + 1)) {
        }
    }
    
    /**
     * Computes both list lengths the same way as the other serialization passes.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx2;
        int len2;
        int idx3;
        int len3;
    
        len2 = (_WindowState == null)?(0):(_WindowState.size());
        len3 = (_PortletMode == null)?(0):(_PortletMode.size());
        for (idx3 = 0; (idx3!= len3); idx3 = (idx3 + 1)) {
        }
        for (idx2 = 0; (idx2!= len2); idx2 = (idx2 + 1)) {
        }
    }
    
    public Class getPrimaryInterface() {
        return (SupportsType.class);
    }
    
    /**
     * Returns a fresh declaration wrapper on each call around the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call; later calls reuse the cached value.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    // State machine: id attribute, then mime-type, portlet-mode*, window-state*
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
    
    
        /**
         * A new handler starts in state 0, where the id attribute is looked for before any child
         * element.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }
        
        /**
         * Lets a caller resume the machine in a given state; the assignment overrides the initial
         * state set by the other constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }
        
        /**
         * Points at the enclosing object, which is where all parsed values are stored.
         */
        public Object owner() {
            return SupportsTypeImpl.this;
        }
        
        /**
         * Element names are compared with ==, so a match depends on the context supplying the same
         * interned String instances as these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (this.state) {
                // If the id arrived among the pushed attributes, it is consumed here; either way
                // the machine moves to state 3 and replays the same event there.
                case  0 :
                    {
                        int attIdx = this.context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            eatText1(v);
                            this.state = 3;
                            // The recursive call re-dispatches the element now that the id step is
                            // finished, so the element is matched against the state 3 rules.
                            enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        this.state = 3;
                        enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                // After at least one portlet-mode, only further window-state elements are accepted
                // here; anything else hands control back to the parent handler.
                case  12 :
                    if ((("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 10;
                        return ;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // State 9 follows a finished portlet-mode: another portlet-mode or a first
                // window-state may start, and otherwise the event falls through to state 12.
                case  9 :
                    if ((("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 7;
                        return ;
                    }
                    if ((("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 10;
                        return ;
                    }
                    // With no list items left to match, the event is retried in state 12, which
                    // either takes a window-state or returns to the parent.
                    this.state = 12;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // Reached right after mime-type closes; any element other than portlet-mode is
                // passed on to state 9 to be tested there.
                case  6 :
                    if ((("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 7;
                        return ;
                    }
                    this.state = 9;
                    enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // mime-type is required at this point; any other element is not handled by this
                // switch.
                case  3 :
                    if ((("mime-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.pushAttributes(__atts, true);
                        this.state = 4;
                        return ;
                    }
                    break;
            }
            // Unmatched elements go to the base class, which decides how to report the unexpected
            // element.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        /**
         * Shared by the attribute-event path and the pushed-attribute path so the id is stored the
         * same way from either.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapses runs of whitespace and trims the ends, so " a  b " is stored as "a b";
                // any conversion exception goes to handleParseConversionException.
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        /**
         * End tags close a child only in the state its text handler returned to, which pops the
         * attributes pushed at enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  0 :
                    {
                        int attIdx = this.context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            eatText1(v);
                            this.state = 3;
                            leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        this.state = 3;
                        leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                case  12 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // State 11 is where a window-state child returns after its text; its end tag moves
                // the machine to state 12.
                case  11 :
                    if ((("window-state" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.popAttributes();
                        this.state = 12;
                        return ;
                    }
                    break;
                // An end tag in state 9 means no window-state followed, so it is passed to state
                // 12 and then to the parent.
                case  9 :
                    this.state = 12;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                case  8 :
                    if ((("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.popAttributes();
                        this.state = 9;
                        return ;
                    }
                    break;
                case  6 :
                    this.state = 9;
                    leaveElement(___uri, ___local, ___qname);
                    return ;
                // State 5 is where the mime-type child returns; closing it moves the machine to
                // state 6.
                case  5 :
                    if ((("mime-type" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        this.context.popAttributes();
                        this.state = 6;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        /**
         * Handles the case where the id is delivered as separate attribute events rather than
         * within the pushed attribute set.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  0 :
                    // Attribute names use reference comparison, so the id must arrive as the
                    // interned literal with an empty namespace.
                    if ((("id" == ___local)&&("" == ___uri))) {
                        this.state = 1;
                        return ;
                    }
                    // Any other attribute means the id step is skipped, and the event is retried
                    // from state 3.
                    this.state = 3;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  12 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  9 :
                    this.state = 12;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    this.state = 9;
                    enterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }
        
        /**
         * Leaving an attribute in states 0, 6 and 9 replays the event in the next state, just as
         * the other event methods do.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (this.state) {
                case  12 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0 :
                    {
                        int attIdx = this.context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            eatText1(v);
                            this.state = 3;
                            leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        this.state = 3;
                        leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                case  9 :
                    this.state = 12;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    this.state = 9;
                    leaveAttribute(___uri, ___local, ___qname);
                    return ;
                // State 2 is reached after the id value has been read; leaving the id attribute
                // returns the machine to the element sequence at state 3.
                case  2 :
                    if ((("id" == ___local)&&("" == ___uri))) {
                        this.state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        /**
         * Text in the child states creates the child object; each spawn passes the state to return
         * to once that child is done.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (this.state) {
                    case  7 :
                        // Each portlet-mode text yields a new child appended to the list, and the
                        // machine then expects state 8 for the end tag.
                        SupportsTypeImpl.this._getPortletMode().add(((PortletModeTypeImpl) spawnChildFromText(PortletModeTypeImpl.class, 8, value)));
                        return ;
                    case  4 :
                        // A second mime-type text would replace the stored value rather than add
                        // to it.
                        _MimeType = ((MimeTypeTypeImpl) spawnChildFromText(MimeTypeTypeImpl.class, 5, value));
                        return ;
                    case  0 :
                        {
                            int attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = this.context.eatAttribute(attIdx);
                                eatText1(v);
                                this.state = 3;
                                handleText(value);
                                return ;
                            }
                            this.state = 3;
                            handleText(value);
                            return ;
                        }
                    // In state 12 the text is not part of this element, so the parent handler
                    // takes it.
                    case  12 :
                        revertToParentFromText(value);
                        return ;
                    case  9 :
                        this.state = 12;
                        handleText(value);
                        return ;
                    case  6 :
                        this.state = 9;
                        handleText(value);
                        return ;
                    case  10 :
                        // Window-state text becomes a new list entry, and the machine returns at
                        // state 11 to wait for the end tag.
                        SupportsTypeImpl.this._getWindowState().add(((WindowStateTypeImpl) spawnChildFromText(WindowStateTypeImpl.class, 11, value)));
                        return ;
                    // State 1 is inside the id attribute: its text becomes the id, and state 2
                    // awaits the attribute's end.
                    case  1 :
                        eatText1(value);
                        this.state = 2;
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
    }

}
