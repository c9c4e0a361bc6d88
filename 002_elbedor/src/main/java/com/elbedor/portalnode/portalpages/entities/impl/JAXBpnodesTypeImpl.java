/*
 * Holds an ordered list of pnode items and converts it to and from XML. The list is created lazily
 * and tracks whether it was modified, and every read path treats a list that was never created as
 * empty. Serialization walks the list in three passes that the XMLSerializer drives: namespace
 * URIs, then attributes, then body. Each item is written either as its own element or wrapped in a
 * pnode element in the portletentities namespace. The inner Unmarshaller is a state machine fed
 * SAX-style events: a matching pnode element spawns a child handler whose result is appended to
 * the list, and any other event is handed back to the parent handler.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodesType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import org.xml.sax.Attributes;

public class JAXBpnodesTypeImpl implements JAXBpnodesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until the first write; the getters check for null instead of creating the list,
     * so reading never creates the list or changes isSetPnode.
     */
    protected ListImpl _Pnode;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused after that.
     */
    private static Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpnodesType.class;
    }


    /**
     * Lazy creator used by every write path, including setPnode(array) and the adds made during
     * unmarshalling.
     */
    protected ListImpl _getPnode() {
        if (_Pnode == null) {
            _Pnode = new ListImpl(new java.util.ArrayList());
        }
        return _Pnode;
    }

    /**
     * Returns a new array sized to the list, so three items give a length-3 array; with no list
     * yet it returns an empty array, not null.
     */
    public JAXBpnodeType[] getPnode() {
        if (_Pnode == null) {
            return new JAXBpnodeType[ 0 ] ;
        }
        return ((JAXBpnodeType[]) _Pnode.toArray(new JAXBpnodeType[ _Pnode.size() ]));
    }

    /**
     * With no list, any index throws IndexOutOfBoundsException, as an empty list would; otherwise
     * the list's own bounds check applies.
     */
    public JAXBpnodeType getPnode(int idx) {
        if (_Pnode == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBpnodeType) _Pnode.get(idx));
    }

    public int getPnodeLength() {
        if (_Pnode == null) {
            return  0;
        }
        return _Pnode.size();
    }

    /**
     * Replaces the contents in order: it creates the list if needed, clears it, then appends each
     * array element. A null array throws at values.length after the clear has already run.
     */
    public void setPnode(JAXBpnodeType[] values) {
        _getPnode().clear();
        int len = values.length;
        for (int i = 0; i<len; i ++) {
            _Pnode.add(values[i]);
        }
    }

    /**
     * Replaces one element and returns the previous one. Precondition: the list must already
     * exist, because this setter reads _Pnode directly instead of calling _getPnode.
     */
    public JAXBpnodeType setPnode(int idx, JAXBpnodeType value) {
        return ((JAXBpnodeType) _Pnode.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than whether it holds elements; a list that was
     * never created counts as unset.
     */
    public boolean isSetPnode() {
        return (_Pnode == null)?false:_Pnode.isModified() ;
    }

    /**
     * Clearing the list and then resetting the flag makes isSetPnode return false afterwards; if
     * no list exists, nothing happens.
     */
    public void unsetPnode() {
        if (_Pnode!= null) {
            _Pnode.clear();
            _Pnode.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Pnode == null)?0 :_Pnode.size();
        while (idx0!= len0) {
            // An item that is itself an Element writes its own tag, so only its body is emitted
            // here. Other items get a wrapping pnode element in the else branch.
            if ((_Pnode.get(idx0)instanceof javax.xml.bind.Element)) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx0 ++))), "Pnode");
            } else {
                // The calls follow the serializer's fixed order: start tag, namespace URIs, end of
                // declarations, attributes, end of attributes, body, end tag.
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pnode");
                // The URI and attribute calls use copies of the index, so only the body call
                // advances idx0. Each wrapped item is read three times at the same position, and
                // the loop moves forward by exactly one.
                int idx_0 = idx0;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx_0 ++))), "Pnode");
                context.endNamespaceDecls();
                int idx_1 = idx0;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx_1 ++))), "Pnode");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx0 ++))), "Pnode");
                context.endElement();
            }
        }
    }

    /**
     * Only Element items add attributes at this level. Wrapped items put their attributes on their
     * own pnode tag during serializeBody, so this loop skips them by moving the index on by one.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Pnode == null)?0 :_Pnode.size();
        while (idx0!= len0) {
            if ((_Pnode.get(idx0)instanceof javax.xml.bind.Element)) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx0 ++))), "Pnode");
            } else {
                idx0 += 1;
            }
        }
    }

    /**
     * Uses the same split as serializeAttributes: only Element items declare namespace URIs here,
     * and wrapped items declare theirs inside their pnode tag.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        int len0 = (_Pnode == null)?0 :_Pnode.size();
        while (idx0!= len0) {
            if ((_Pnode.get(idx0)instanceof javax.xml.bind.Element)) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Pnode.get((idx0 ++))), "Pnode");
            } else {
                idx0 += 1;
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return JAXBpnodesType.class;
    }

    /**
     * Deserializes the grammar once into the static field, then wraps it in a new
     * regular-expression document declaration on each call.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a given state instead of the state set by the main constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so the unmarshalling framework can reach the object
         * being filled.
         */
        public Object owner() {
            return JAXBpnodesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // State 3 follows zero or more items. Another pnode element spawns a
                    // PNodeProvider child, and this handler returns to state 3 when the child
                    // finishes. Any other element ends the list and goes to the parent.
                    case  3 :
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getPnode().add(((com.elbedor.portalnode.portalpages.entities.PNodeProvider) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.PNodeProvider.class), 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 0 handles a matching pnode element the same way as state 3. On any
                    // other element it moves to state 3 and re-dispatches, so an empty list is
                    // accepted.
                    case  0 :
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getPnode().add(((com.elbedor.portalnode.portalpages.entities.PNodeProvider) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.PNodeProvider.class), 3, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // State 1 is inside a pnode start tag. If an id attribute is still pending, it
                    // is consumed and the same event is re-dispatched to whichever handler the
                    // context now has as current.
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // An end tag in state 0 means no item was seen. Moving to state 3 lets the
                    // parent take the event, so an empty list is valid.
                    case  0 :
                        state = 3;
                        continue;
                    // State 2 follows a child created from an id attribute. The matching pnode end
                    // tag pops the attributes pushed when the tag was entered, then returns to
                    // state 3 for the next item.
                    case  2 :
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // The id attribute spawns a JAXBpnodeTypeImpl child that will return this
                        // handler to state 2. The child is added to the list at once, before its
                        // content has been read.
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getPnode().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Text follows the same routing as the other events: state 3 hands it to the parent, state
         * 0 first moves to 3, and state 1 forwards it once a pending id is consumed. Any
         * RuntimeException raised along the way goes to handleUnexpectedTextException together
         * with the text.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        default:
                            // In states with no case of their own, such as 2, text is ignored
                            // rather than passed to the superclass.
                            return;
                        case  3 :
                            revertToParentFromText(value);
                            return;
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                            }
                            // In state 1, text with no pending id attribute is dropped.
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
