/*
 * Holds an ordered list of pnode entries and moves it between objects and XML in the
 * portletentities namespace. The list is created lazily by _getPnode, so a null field is the
 * "never touched" state that the getters, isSetPnode and the serializers treat as empty.
 * Serialization walks the list once per pass (URIs, attributes, body), and the inner Unmarshaller
 * state machine fills the same list from SAX-style events. Validation uses a grammar that is
 * deserialized once and then shared by every instance.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodesType;
import com.elbedor.portalnode.portalpages.entities.PNodeProvider;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import javax.xml.bind.Element;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBpnodesTypeImpl implements JAXBpnodesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list for the pnode entries; it stays null until _getPnode runs, and that null is
     * what makes isSetPnode return false.
     */
    protected ListImpl _Pnode;
    /**
     * Set once in the static initializer; if the class cannot be found, loading this class fails
     * with NoClassDefFoundError.
     */
    public final static Class version;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpnodesType.class;
    }

    public JAXBpnodesTypeImpl() {
        
    }

    /**
     * Creates the list on first use, so every writer path goes through here and never sees null.
     */
    protected ListImpl _getPnode() {
        if (_Pnode == null) {
            _Pnode = new ListImpl(new ArrayList());
        }
        return _Pnode;
    }

    /**
     * Returns a new array each call; for example, two stored entries give a length-2 array, and an
     * untouched list gives a length-0 array rather than null.
     */
    public JAXBpnodeType[] getPnode() {
        if (_Pnode == null) {
            return new JAXBpnodeType[ 0 ] ;
        }
        return ((JAXBpnodeType[] ) _Pnode.toArray(new JAXBpnodeType[_Pnode.size()]));
    }

    /**
     * With no list yet, any index is out of range, so this throws IndexOutOfBoundsException
     * instead of a NullPointerException.
     */
    public JAXBpnodeType getPnode(int idx) {
        if (_Pnode == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBpnodeType) _Pnode.get(idx));
    }

    public int getPnodeLength() {
        if (_Pnode == null) {
            return  0 ;
        }
        return _Pnode.size();
    }

    /**
     * Replaces the whole contents; values must not be null because its length is read directly.
     * The list is created first, so _Pnode is non-null inside the loop.
     */
    public void setPnode(JAXBpnodeType[] values) {
        _getPnode().clear();
        int len = values.length;
        for (int i = 0; (i<len); i++) {
            _Pnode.add(values[i]);
        }
    }

    /**
     * Uses _Pnode without lazy creation, so the list must already exist, for example from
     * setPnode(array) or unmarshalling.
     */
    public JAXBpnodeType setPnode(int idx, JAXBpnodeType value) {
        return ((JAXBpnodeType) _Pnode.set(idx, value));
    }

    /**
     * After creation the answer comes from the ListImpl modified flag, not from whether the list
     * is empty.
     */
    public boolean isSetPnode() {
        return (_Pnode == null)?false:_Pnode.isModified();
    }

    /**
     * Clearing alone could leave the modified flag set; resetting it makes isSetPnode report false
     * again.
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
        throws SAXException
    {
        // Each iteration advances idx_Pnode by exactly one, so the loop ends when it reaches the
        // size taken at the start.
        int idx = 0;
        int len = ((_Pnode == null)? 0 :_Pnode.size());
        int idx_Pnode = idx;
        while (idx_Pnode!= len) {
            // An Element entry writes its own enclosing element; any other entry gets a pnode
            // wrapper built here.
            if (_Pnode.get(idx_Pnode) instanceof Element) {
                context.childAsBody(((JAXBObject) _Pnode.get(idx_Pnode++)), "Pnode");
            } else {
                // The order is required: namespaces, then endNamespaceDecls, then attributes, then
                // endAttributes, then body, then endElement.
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pnode");
                // idx2 and idx3 are throwaway copies, so only the final childAsBody call moves
                // idx_Pnode to the next entry.
                int idx2 = idx_Pnode;
                context.childAsURIs(((JAXBObject) _Pnode.get(idx2++)), "Pnode");
                context.endNamespaceDecls();
                int idx3 = idx_Pnode;
                context.childAsAttributes(((JAXBObject) _Pnode.get(idx3++)), "Pnode");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Pnode.get(idx_Pnode++)), "Pnode");
                context.endElement();
            }
        }
    }

    /**
     * Only Element entries add anything at this level; the rest have their attributes written
     * inside their own wrapper in serializeBody. For example, [a(Element), b] calls
     * childAsAttributes for a only.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Pnode == null)? 0 :_Pnode.size());
        int idx_Pnode = idx;
        while (idx_Pnode!= len) {
            if (_Pnode.get(idx_Pnode) instanceof Element) {
                context.childAsAttributes(((JAXBObject) _Pnode.get(idx_Pnode++)), "Pnode");
            } else {
                idx_Pnode += 1;
            }
        }
    }

    /**
     * Same selection as serializeAttributes: wrapped entries declare their namespaces inside their
     * own element instead.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Pnode == null)? 0 :_Pnode.size());
        int idx_Pnode = idx;
        while (idx_Pnode!= len) {
            if (_Pnode.get(idx_Pnode) instanceof Element) {
                context.childAsURIs(((JAXBObject) _Pnode.get(idx_Pnode++)), "Pnode");
            } else {
                idx_Pnode += 1;
            }
        }
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.portalpages.entities.JAXBpnodesType.class;
    }
    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized on the first call and cached in the static field, and each call
     * returns a new declaration over it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = ((Grammar) SchemaDeserializer.deserialize(""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an Error, so the event handlers can call this
     * without declaring it.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Drives the reading of pnode entries. State 0 is the start, 1 waits for another pnode, 2
     * follows a pushed attribute set, and 3 waits for the end of the wrapping pnode element.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume the machine at a given state rather than at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBpnodesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
// In states 0, 1 and 2, an unmatched event breaks out of the loop to the base class's
// enterElement.
L:          do {
                switch (state) {
                    case  2 :
                        // If the pushed attributes hold id, it is consumed and the same event is
                        // re-sent to whichever handler is now current.
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  0 :
                        // The == test compares references, so a match needs the incoming uri and
                        // local name to be the same String instances as these literals.
                        if (( "pnode" == ___local)&&( "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // The child built from the pnode element is added straight to the
                            // list, and 1 is passed as the state argument.
                            _getPnode().add(((PNodeProvider) spawnChildFromEnterElement(loadClass("com.elbedor.portalnode.portalpages.entities.PNodeProvider"), 1, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (( "pnode" == ___local)&&( "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        // Nothing matched at the start, so the event is retried in state 1 by the
                        // continue.
                        state = 1;
                        continue L;
                    case  1 :
                        if (( "pnode" == ___local)&&( "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getPnode().add(((PNodeProvider) spawnChildFromEnterElement(loadClass("com.elbedor.portalnode.portalpages.entities.PNodeProvider"), 1, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (( "pnode" == ___local)&&( "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 2;
                            return ;
                        }
                        // An event that is not a pnode element ends this list, and control returns
                        // to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
L:          do {
                switch (state) {
                    // Closing the wrapping pnode element drops its pushed attributes and returns
                    // to state 1 to accept the next entry.
                    case  3 :
                        if (( "pnode" == ___local)&&( "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 1;
                            return ;
                        }
                        break;
                    case  2 :
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        state = 1;
                        continue L;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
L:          do {
                switch (state) {
                    case  2 :
                        if (("id" == ___local)&&( "" == ___uri)) {
                            // The id attribute triggers a JAXBpnodeTypeImpl child, which is added
                            // to the list, with 3 passed so the wrapper's end tag can be matched
                            // later.
                            _getPnode().add(((JAXBpnodeTypeImpl) spawnChildFromEnterAttribute(loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl"), 3, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  0 :
                        state = 1;
                        continue L;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
L:          do {
                switch (state) {
                    case  2 :
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        state = 1;
                        continue L;
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
// State 2 without an id returns quietly instead of falling through to the parent.
L:              do {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue L;
                        case  2 :
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        case  1 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures from text handling, such as a failed conversion, are routed to
                // the context's unexpected-text handling instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    static {

        // Runs once when the class loads, and fails loading if the named class is absent.
        version = loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion");
    }

}
