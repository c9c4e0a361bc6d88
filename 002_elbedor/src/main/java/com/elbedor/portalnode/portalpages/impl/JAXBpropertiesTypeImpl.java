/*
 * Holds an ordered list of property children, writes each one as a "property" element and rebuilds
 * the list from XML events. The list is created on first write through _getProperty, so every read
 * path treats a null list as empty. serializeBody walks the list and hands each child to the
 * serializer's URI, attribute and body passes in that order. The nested Unmarshaller is a state
 * machine: state 0 or 3 accepts a "property" element, state 1 waits for its "id" attribute and
 * spawns a child handler for it, and state 2 closes the element and returns to 3, where another
 * "property" may follow or control goes back to the parent.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBpropertiesType;
import com.elbedor.portalnode.portalpages.JAXBpropertyType;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBpropertiesTypeImpl implements JAXBpropertiesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until the first write through _getProperty or setProperty(array); readers must
     * check for null before using it.
     */
    protected ListImpl _Property;
    public static final Class version = JAXBVersion.class;
    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpropertiesType.class;
    }

    /**
     * Internal accessor for writers; it creates an empty list on demand, unlike the public
     * getters.
     */
    protected ListImpl _getProperty() {
        if (_Property == null) {
            _Property = new ListImpl(new ArrayList());
        }
        return  _Property;
    }

    /**
     * Copies into a new array sized to the list, so with two entries the result has length 2, and
     * a null list gives length 0.
     */
    public JAXBpropertyType[] getProperty() {
        if (_Property == null) {
            return new JAXBpropertyType[ 0 ] ;
        }
        return ((JAXBpropertyType[]) ((JAXBpropertyType[]) _Property.toArray(new JAXBpropertyType[ _Property.size() ])));
    }

    /**
     * A null list throws even for idx 0, matching how an empty list treats any index.
     */
    public JAXBpropertyType getProperty(int idx) {
        if (_Property == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBpropertyType) _Property.get(idx));
    }

    public int getPropertyLength() {
        if (_Property == null) {
            return  0 ;
        }
        return  _Property.size() ;
    }

    /**
     * Clears existing entries first, so the call replaces the whole list rather than appending;
     * _getProperty guarantees _Property is non-null before the loop uses it directly.
     */
    public void setProperty(JAXBpropertyType[] values) {
        _getProperty().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Property.add(values[i]);
        }
    }

    /**
     * Uses _Property directly without creating it.
     */
    public JAXBpropertyType setProperty(int idx, JAXBpropertyType value) {
        return ((JAXBpropertyType) _Property.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size, so a list emptied by unsetProperty
     * reads as unset.
     */
    public boolean isSetProperty() {
        boolean r;
        r = ((_Property == null)?false:_Property.isModified());
        return r;
    }

    /**
     * Clears both the entries and the modified flag, so isSetProperty returns false afterwards.
     */
    public void unsetProperty() {
        if (_Property!= null) {
            _Property.clear();
            _Property.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Emits one "property" element per entry. uriIdx and attIdx are throwaway copies, so only the
     * increment on the body call advances idx: with two entries, idx goes 0 to 1 to 2 and the loop
     * stops when it equals len.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Property == null)? 0 : _Property.size());
        while (idx!= len) {
            // Each entry's namespace declarations and attributes must be written before
            // endNamespaceDecls and endAttributes close those phases, then its body follows.
            context.startElement("", "property");
            int uriIdx = idx;
            context.childAsURIs(((JAXBObject) _Property.get(uriIdx++)), "Property");
            context.endNamespaceDecls();
            int attIdx = idx;
            context.childAsAttributes(((JAXBObject) _Property.get(attIdx++)), "Property");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Property.get(idx++)), "Property");
            context.endElement();
        }
    }

    /**
     * Counts through the entries without writing anything, since this type itself puts no
     * attributes on its own element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Property == null)? 0 : _Property.size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Property == null)? 0 : _Property.size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The parsed grammar is cached in the static field, but a new declaration object wraps it on
     * each call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBpropertiesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
switch (state) {
    case 0:
        // Element names are compared with ==, which only matches when the parser supplies the same
        // String instances as these literals.
        if (("property" == ___local)&&("" == ___uri)) {
            context.pushAttributes(__atts, true);
            state = 1;
            return ;
        }
        // Anything other than "property" in the start state falls through to state 3, which either
        // accepts a "property" or hands the event back to the parent.
        state = 3;
        continue;
    case 1:
        {
            int attIdx;
            // When the "id" attribute is still pending, it is consumed first and the same event is
            // forwarded to the context's current handler rather than handled here.
            if ((attIdx = context.getAttribute("", "id"))>= 0) {
                context.consumeAttribute(attIdx);
                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        break;
    case 3:
        if (("property" == ___local)&&("" == ___uri)) {
            context.pushAttributes(__atts, true);
            state = 1;
            return ;
        }
        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
        return ;
}
            // Reached only when state 1 finds no pending "id"; the base class decides how to treat
            // the unexpected element.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return ;
        }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
switch (state) {
    case 0:
        state = 3;
        continue;
    case 1:
        {
            int attIdx;
            if ((attIdx = context.getAttribute("", "id"))>= 0) {
                context.consumeAttribute(attIdx);
                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        break;
    // Closing the "property" element pops the attributes pushed when it opened and moves to state
    // 3, so a following sibling can start again.
    case 2:
        if (("property" == ___local)&&("" == ___uri)) {
            context.popAttributes();
            state = 3;
            return ;
        }
        break;
    case 3:
        revertToParentFromLeaveElement(___uri, ___local, ___qname);
        return ;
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
    case 0:
        state = 3;
        continue;
    case 1:
        if (("id" == ___local)&&("" == ___uri)) {
            // The new child handler is given state 2 as its resume state, and the object it
            // returns is appended to this list in document order.
            JAXBpropertiesTypeImpl.this._getProperty().add(((JAXBpropertyTypeImpl) spawnChildFromEnterAttribute(JAXBpropertyTypeImpl.class, 2, ___uri, ___local, ___qname)));
            return ;
        }
        break;
    case 3:
        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
        return ;
}
            super.enterAttribute(___uri, ___local, ___qname);
            return ;
        }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
switch (state) {
    case 0:
        state = 3;
        continue;
    case 1:
        {
            int attIdx;
            if ((attIdx = context.getAttribute("", "id"))>= 0) {
                context.consumeAttribute(attIdx);
                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        break;
    case 3:
        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
        return ;
}
            super.leaveAttribute(___uri, ___local, ___qname);
            return ;
        }
        }

        /**
         * Text follows the same state rules as the element callbacks, and any RuntimeException
         * raised while handling it is routed to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
switch (state) {
    case 0:
        state = 3;
        continue;
    case 1:
        {
            int attIdx;
            if ((attIdx = context.getAttribute("", "id"))>= 0) {
                context.consumeAttribute(attIdx);
                context.getCurrentHandler().text(value);
                return ;
            }
        }
        // In state 1 with no pending "id", the text is dropped without error.
        return ;
    case 3:
        revertToParentFromText(value);
        return ;
}
                return ;
                }
            }
            catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
