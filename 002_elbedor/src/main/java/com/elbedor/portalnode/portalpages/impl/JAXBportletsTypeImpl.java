/*
 * Holds an ordered list of portlet entries and converts it to and from XML. Readers of the list
 * treat a list that was never created as empty, while writers create it through _getPortlet first.
 * serializeBody writes one "portlet" element per entry and asks that entry for its namespace URIs,
 * then its attributes, then its body. The inner Unmarshaller is a state machine fed by element,
 * attribute and text events. It moves to state 1 on a "portlet" element, builds a
 * PortletInPosition child when an "id" attribute appears and adds it to the list, and hands any
 * other event back to the parent handler. createRawValidator wraps a schema fragment kept in a
 * static field.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBportletType;
import com.elbedor.portalnode.portalpages.JAXBportletsType;
import com.elbedor.portalnode.portalpages.PortletInPosition;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

public class JAXBportletsTypeImpl
    implements JAXBportletsType,
    com.sun.xml.bind.JAXBObject,
    com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject,
    com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable,
    com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject
{

    /**
     * Backing list, null until the first write; isSetPortlet reports this list's modified flag,
     * not merely whether it exists.
     */
    protected com.sun.xml.bind.util.ListImpl _Portlet;

    public final static java.lang.Class version = com.elbedor.portalnode.portalpages.impl.JAXBVersion.class;

    /**
     * Filled on the first createRawValidator call and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBportletsType.class;
    }

    /**
     * Creates the list on first use so that mutators and the unmarshaller always have a list to
     * add to.
     */
    protected com.sun.xml.bind.util.ListImpl _getPortlet() {
        if (_Portlet == null) {
            _Portlet = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Portlet;
    }

    /**
     * Returns a new array each time, in list order; for example two stored entries give an array
     * of length 2, and a list never created gives length 0.
     */
    public JAXBportletType[] getPortlet() {
        if (_Portlet == null) {
            return new JAXBportletType[ 0 ];
        }
        return ((JAXBportletType[]) ((JAXBportletType[]) _Portlet.toArray(new JAXBportletType[_Portlet.size()])));
    }

    /**
     * With no list yet, any index throws IndexOutOfBoundsException, as an out-of-range index on an
     * existing list would.
     */
    public JAXBportletType getPortlet(int idx) {
        if (_Portlet == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBportletType) _Portlet.get(idx));
    }

    public int getPortletLength() {
        if (_Portlet == null) {
            return  0;
        }
        return _Portlet.size();
    }

    /**
     * Replaces the whole contents: the list is cleared first, so setting [a, b] after [x, y, z]
     * leaves exactly [a, b]; values must be non-null, and by the time values.length is read the
     * old entries are already gone.
     */
    public void setPortlet(JAXBportletType[] values) {
        _getPortlet().clear();
        int len = values.length;
        for (int i = 0; i < len; i ++) {
            _Portlet.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx and returns the one it displaced; idx must lie within the current
     * length.
     */
    public JAXBportletType setPortlet(int idx, JAXBportletType value) {
        return ((JAXBportletType) _Portlet.set(idx, value));
    }

    public boolean isSetPortlet() {
        return ((this._Portlet) == null)?false:this._Portlet.isModified();
    }

    /**
     * Clearing alone is not enough, because isSetPortlet reads the modified flag, so it is reset
     * here; a list that was never created is left null.
     */
    public void unsetPortlet() {
        if (_Portlet!= null) {
            _Portlet.clear();
            _Portlet.setModified(false);
        }
    }

    /**
     * The handler is an inner instance, so the children it builds are added to this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBportletsTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Only the childAsBody call advances idx_2; idx_0 and idx_3 are copies, so the same entry
        // is asked for URIs, attributes and body. With two entries, entry 0 and then entry 1 each
        // get their own portlet element.
        int idx_2 = 0;
        int len_2 = _Portlet == null?0 :_Portlet.size();
        while (idx_2!= len_2) {
            context.startElement("", "portlet");
            int idx_0 = idx_2;
            context.childAsURIs(((JAXBObject) _Portlet.get(idx_0 ++)), "Portlet");
            context.endNamespaceDecls();
            int idx_3 = idx_2;
            context.childAsAttributes(((JAXBObject) _Portlet.get(idx_3 ++)), "Portlet");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Portlet.get(idx_2 ++)), "Portlet");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Walks the list length but writes nothing, so this object adds no attributes to its
        // enclosing element.
        int len_1 = _Portlet == null?0 :_Portlet.size();
        int idx_1 = 0;
        while (idx_1!= len_1) {
            idx_1 ++;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Like serializeAttributes, this counts through the entries without declaring any
        // namespace URI.
        int len_0 = _Portlet == null?0 :_Portlet.size();
        int idx_0 = 0;
        while (idx_0!= len_0) {
            idx_0 ++;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return JAXBportletsType.class;
    }

    /**
     * The fragment is built at most once per class; each call returns a new REDocumentDeclaration
     * over that cached fragment.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State-machine driven unmarshaller that fills the portlet list of the enclosing object.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine in a given state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing list object as the one this handler fills.
         */
        public Object owner() {
            return JAXBportletsTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // State 0 is the start, 1 is inside a portlet element before its id is handled, 2 is
            // after the id child is done, and 3 is between portlets, where another portlet or the
            // end may come.
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        // Names are compared by reference, so this matches only when the context
                        // passes the same string instances as these literals, such as interned
                        // names.
                        if (("portlet" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // continue re-runs the switch for the same event, so state 0 behaves
                        // exactly like state 3.
                        state = 3;
                        continue;
                    case  1:
                        // An unconsumed id attribute is consumed and the element is forwarded to
                        // whatever handler is current afterwards; without one, the event falls
                        // through to the base class.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3:
                        if (("portlet" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Anything other than a portlet ends this list, and the event is handed
                        // back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2:
                        // Closing the portlet pops the attributes pushed on entry and moves to
                        // state 3, so a second portlet may follow.
                        if (("portlet" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        if (("id" == ___local)&&("" == ___uri)) {
                            // The spawned PortletInPosition handler takes over the attribute and,
                            // once finished, leaves this machine in state 2; the child it returns
                            // is appended to the list.
                            JAXBportletsTypeImpl.this._getPortlet().add(((PortletInPosition) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.PortletInPosition.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        // As in enterElement, a pending id attribute is consumed and the event is
                        // passed to the current handler.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    int attIdx;
                    switch (state) {
                        case  0:
                            state = 3;
                            continue;
                        case  1:
                            attIdx = context.getAttribute("", "id");
                            // In state 1, text is forwarded only when an id attribute is still
                            // pending; otherwise it is silently dropped by the plain return.
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures from any text handling are reported through
                // handleUnexpectedTextException with the offending value rather than propagated
                // directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
