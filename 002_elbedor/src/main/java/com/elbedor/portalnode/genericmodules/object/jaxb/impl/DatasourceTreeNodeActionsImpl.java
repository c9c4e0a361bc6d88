/*
 * Holds a list of node action children and an optional default action string, and converts them to
 * and from XML. The accessors create the backing list lazily, so reads before any write return
 * empty results rather than touching a list. serializeAttributes writes the defaultaction
 * attribute and serializeBody writes one nodeaction element per list entry, letting each entry
 * write its own namespaces, attributes and content. The inner Unmarshaller is a state machine
 * driven by SAX-style callbacks: it reads defaultaction, hands each nodeaction element to a child
 * handler for DatasourceTreeNodeActionImpl, collects the results, and returns control to the
 * parent handler at the first event it cannot accept.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DatasourceTreeNodeActionsImpl implements DatasourceTreeNodeActions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Stays null until something writes to it; every reader checks for null, so an untouched
     * instance behaves as an empty list.
     */
    protected ListImpl _NodeActions;
    /**
     * Null means the defaultaction attribute is absent; the isSet, unset, serializer and
     * unmarshaller all rely on that meaning.
     */
    protected String _DefaultAction;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return DatasourceTreeNodeActions.class;
    }
    
    /**
     * Lazily creates the list so that setters and the unmarshaller can append without a null
     * check; read-only accessors avoid calling it so that reading never allocates.
     */
    protected ListImpl _getNodeActions() {
        if (_NodeActions == null) {
            _NodeActions = new ListImpl(new ArrayList());
        }
        return _NodeActions;
    }
    
    /**
     * Copies into a new array sized to the list, e.g. three stored actions give a length-3 array;
     * with no list yet it returns a zero-length array instead of null.
     */
    public DatasourceTreeNodeAction[] getNodeActions() {
        if (_NodeActions == null) {
            return new DatasourceTreeNodeAction[0] ;
        }
        return ((DatasourceTreeNodeAction[] ) _NodeActions.toArray(new DatasourceTreeNodeAction[_NodeActions.size()]) );
    }
    
    /**
     * With no list yet any index is out of range, so this throws the same exception type the list
     * would throw for a bad index.
     */
    public DatasourceTreeNodeAction getNodeActions(int idx) {
        if (_NodeActions == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((DatasourceTreeNodeAction) _NodeActions.get(idx));
    }
    
    public int getNodeActionsLength() {
        if (_NodeActions == null) {
            return  0;
        }
        return _NodeActions.size();
    }
    
    /**
     * Replaces the whole content: the list is created if needed, emptied, then filled in array
     * order; values must not be null, since its length is read directly.
     */
    public void setNodeActions(DatasourceTreeNodeAction[] values) {
        _getNodeActions().clear();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            _NodeActions.add(values[i]);
        }
    }
    
    /**
     * Uses the field directly, so the list must already exist from an earlier add or setter, and
     * idx must be within its current size.
     */
    public DatasourceTreeNodeAction setNodeActions(int idx, DatasourceTreeNodeAction value) {
        return ((DatasourceTreeNodeAction) _NodeActions.set(idx, value));
    }
    
    /**
     * Reports the list's modified flag rather than whether it holds elements; unsetNodeActions
     * clears the list and resets that flag together.
     */
    public boolean isSetNodeActions() {
        return ((this._NodeActions == null)?false:(this._NodeActions.isModified()));
    }
    
    public void unsetNodeActions() {
        if (this._NodeActions!= null) {
            this._NodeActions.clear();
            this._NodeActions.setModified(false);
        }
    }
    
    public String getDefaultAction() {
        return this._DefaultAction;
    }
    
    public void setDefaultAction(String value) {
        this._DefaultAction = value;
    }
    
    public boolean isSetDefaultAction() {
        return (this._DefaultAction!= null);
    }
    
    public void unsetDefaultAction() {
        this._DefaultAction = null;
    }
    
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceTreeNodeActionsImpl.Unmarshaller(context);
    }
    
    /**
     * Each entry gets its own nodeaction element with no namespace, and the child writes its
     * namespace declarations, attributes and body in that order, each phase closed before the next
     * starts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx;
        int len;
        idx = 0;
        len = ((this._NodeActions == null)? 0 :_NodeActions.size());
        while (idx!= len) {
            context.startElement("", "nodeaction");
            // idx0 and idx1 are copies used only to read the same entry; only the final idx++
            // advances the loop, so all three calls see one element per pass.
            int idx0 = idx;
            context.childAsURIs(((JAXBObject) _NodeActions.get(idx0++)), "NodeActions");
            context.endNamespaceDecls();
            int idx1 = idx;
            context.childAsAttributes(((JAXBObject) _NodeActions.get(idx1++)), "NodeActions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _NodeActions.get((idx++))), "NodeActions");
            context.endElement();
        }
    }
    
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx;
        int len;
        idx = 0;
        len = ((this._NodeActions == null)? 0 :_NodeActions.size());
        // A null default action writes nothing, so an unset value never produces an empty
        // attribute.
        if (this._DefaultAction!= null) {
            context.startAttribute("", "defaultaction");
            try {
                context.text(this._DefaultAction, "DefaultAction");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx!= len) {
            idx = (idx+ 1);
        }
    }
    
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx;
        int len;
        idx = 0;
        len = ((this._NodeActions == null)? 0 :_NodeActions.size());
        while (idx!= len) {
            idx = (idx+ 1);
        }
    }
    
    public java.lang.Class getPrimaryInterface() {
        return (DatasourceTreeNodeActions.class);
    }
    
    /**
     * The grammar is deserialized once and cached in the static field; each call then wraps it in
     * a new declaration object for a fresh validator.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * States used below: 0 at start, 1 inside the defaultaction attribute awaiting its text, 2
     * after that text, 3 once defaultaction is done, 4 inside a nodeaction whose attributes were
     * pushed, 5 after a child handler finished a nodeaction, 6 between or after nodeaction
     * elements. Each callback first maps the state and event to an action code, then performs it;
     * code -1 means no transition applies, so the loop breaks and the superclass callback handles
     * the event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }
        
        /**
         * Lets a handler be started in a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }
        
        /**
         * Values read by this handler are stored into the enclosing instance.
         */
        public java.lang.Object owner() {
            return DatasourceTreeNodeActionsImpl.this;
        }
        
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int action0 = -1;
            int attIdx = -1;
            while (true) {
                action0 = -1;
                switch (state) {
                    // In state 0 the defaultaction value is taken straight from the current
                    // attribute set when present, so the value is read before any child element is
                    // processed.
                    case  0 :
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            action0 = 1;
                            break;
                        }
                        action0 = 2;
                        break;
                    case  3 :
                        // Names are compared with ==, by reference, so they match the literals
                        // only when the caller passes interned strings.
                        if (("nodeaction" == ___local)&&("" == ___uri)) {
                            action0 = 6;
                            break;
                        }
                        action0 = 3;
                        break;
                    case  4 :
                        // Inside a nodeaction, an id attribute still pending means the child
                        // object has not been started yet; consuming it lets the attribute path
                        // spawn the child, and the event is then re-sent to whatever handler is
                        // now current.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            action0 = 9;
                            break;
                        }
                        // No id present leaves action -1, so the event falls through to the
                        // superclass handler.
                        break;
                    case  6 :
                        if (("nodeaction" == ___local)&&("" == ___uri)) {
                            action0 = 6;
                            break;
                        }
                        action0 = 7;
                        break;
                }
                switch (action0) {
                    case  6 :
                        // The nodeaction's attributes are pushed so the child can read them;
                        // leaveElement pops them in state 5 when the element closes.
                        context.pushAttributes(__atts, false);
                        state = 4;
                        return ;
                    case  9 :
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            // After any transition that does not return, the loop re-runs with the
                            // new state; e.g. a plain start element in state 0 goes 0 to 3 to 6,
                            // then either opens a nodeaction or reverts to the parent.
                            continue;
                        }
                    case  2 :
                        state = 3;
                        action0 = -1;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  7 :
                        // Any element other than nodeaction ends this object, and the start tag is
                        // replayed to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }
        
        /**
         * Stores the attribute text with whitespace collapsed: leading and trailing whitespace
         * removed and inner runs turned into one space, so "  open\n  node " becomes "open node";
         * conversion errors go to the parse-conversion handler.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _DefaultAction = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
        
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            int attIdx = -1;
            while (true) {
                action0 = -1;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            action0 = 1;
                            break;
                        }
                        action0 = 2;
                        break;
                    // With no nodeaction seen, closing the element still passes through state 6,
                    // so an empty element is accepted.
                    case  3 :
                        action0 = 3;
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            action0 = 9;
                            break;
                        }
                        break;
                    case  5 :
                        // A finished child leaves this handler in state 5; the matching nodeaction
                        // end tag pops the pushed attributes and moves to state 6, where another
                        // nodeaction may follow.
                        if (("nodeaction" == ___local)&&("" == ___uri)) {
                            action0 = 6;
                            break;
                        }
                        break;
                    case  6 :
                        // In state 6 the end tag belongs to this object's own element, so control
                        // returns to the parent with that event.
                        action0 = 8;
                        break;
                }
                switch (action0) {
                    case  1 :
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                    case  2 :
                        state = 3;
                        action0 = -1;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  9 :
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        context.popAttributes();
                        state = 6;
                        return ;
                    case  8 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }
        
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            while (true) {
                action0 = -1;
                switch (state) {
                    case  0 :
                        // Seeing defaultaction as an attribute event moves to state 1, so the next
                        // text event becomes its value.
                        if (("defaultaction" == ___local)&&("" == ___uri)) {
                            action0 = 2;
                            break;
                        }
                        action0 = 3;
                        break;
                    case  3 :
                        action0 = 4;
                        break;
                    case  4 :
                        // The id attribute marks the start of a child object: a
                        // DatasourceTreeNodeActionImpl handler is spawned to return to state 5
                        // when done, and the new child is appended to the list at once.
                        if (("id" == ___local)&&("" == ___uri)) {
                            action0 = 5;
                            break;
                        }
                        break;
                    case  6 :
                        action0 = 7;
                        break;
                }
                switch (action0) {
                    case  5 :
                        _getNodeActions().add(((DatasourceTreeNodeActionImpl) spawnChildFromEnterAttribute(DatasourceTreeNodeActionImpl.class, 5, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        state = 1;
                        return ;
                    case  3 :
                        // Any other attribute skips defaultaction and continues through state 3 to
                        // 6, where it is passed to the parent.
                        state = 3;
                        continue;
                    case  4 :
                        state = 6;
                        continue;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int action0 = -1;
            int attIdx = -1;
            while (true) {
                action0 = -1;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            action0 = 1;
                            break;
                        }
                        action0 = 2;
                        break;
                    case  2 :
                        // Closing the defaultaction attribute after its text moves to state 3,
                        // ready for nodeaction elements.
                        if (("defaultaction" == ___local)&&("" == ___uri)) {
                            action0 = 3;
                            break;
                        }
                        break;
                    case  3 :
                        action0 = 4;
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            action0 = 9;
                            break;
                        }
                        break;
                    case  6 :
                        action0 = 7;
                        break;
                }
                switch (action0) {
                    case  1 :
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                    case  2 :
                        state = 3;
                        action0 = -1;
                        continue;
                    case  4 :
                        state = 6;
                        continue;
                    case  9 :
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 3;
                        return ;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }
        
        /**
         * Text is expected only as the defaultaction value in state 1 or, inside a nodeaction,
         * after its id is consumed; in state 4 with no id left it is ignored by returning.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int action0 = -1;
                int attIdx = -1;
                while (true) {
                    action0 = -1;
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "defaultaction");
                            if (attIdx >= 0) {
                                action0 = 1;
                                break;
                            }
                            action0 = 2;
                            break;
                        case  3 :
                            action0 = 4;
                            break;
                        case  4 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                action0 = 9;
                                break;
                            }
                            return ;
                        // The attribute text is stored, and state 2 waits for the defaultaction
                        // attribute to close.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  6 :
                            action0 = 7;
                            break;
                    }
                    switch (action0) {
                        case  1 :
                            {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        case  2 :
                            state = 3;
                            continue;
                        case  4 :
                            state = 6;
                            continue;
                        case  7 :
                            // Text in state 6 lies outside any nodeaction, so it is handed back to
                            // the parent.
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }
        
    }
    
}
