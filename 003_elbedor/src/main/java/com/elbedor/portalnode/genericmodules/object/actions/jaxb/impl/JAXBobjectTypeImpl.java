/*
 * Binds a list of "attribute" child elements to and from XML, with each list item held as a
 * JAXBattributeType. The list is created lazily, so a null list and an empty one read the same
 * through the getters. On the way out, serializeBody writes one "attribute" element per item and
 * lets each item write its own namespaces, attributes and body. On the way in, the nested
 * Unmarshaller is a state machine fed by SAX-style events. It pushes each element's attributes,
 * creates a JAXBattributeTypeImpl child when the "name" attribute is reached, appends that child
 * to the list and pops the attributes when the element closes.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;

public class JAXBobjectTypeImpl implements JAXBobjectType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the attribute items, or null until something writes to the list; readers test for null
     * instead of creating the list.
     */
    protected com.sun.xml.bind.util.ListImpl _Attribute;
    public final static Class version = (com.elbedor.portalnode .genericmodules.object.actions.jaxb.impl.JAXBVersion.class);

    /**
     * Parsed schema grammar. It is static, so it is built by the first createRawValidator call and
     * then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBobjectType.class;
    }

    /**
     * Creates the list on first use, so that every writer (setters and the unmarshaller) has a
     * list to add to.
     */
    protected com.sun.xml.bind.util.ListImpl _getAttribute() {
        if (_Attribute == null) {
            _Attribute = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Attribute;
    }

    /**
     * Copies the items into a new typed array. A list of 3 items gives an array of length 3, and a
     * null list gives a length-0 array, never null.
     */
    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] getAttribute() {
        if (_Attribute == null) {
            return new com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[ 0 ] ;
        }
        com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] retVal = new com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[ _Attribute.size() ] ;
        return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] ) _Attribute.toArray(retVal));
    }

    /**
     * With no list yet, any index is out of range, so this throws the same exception type that a
     * list lookup with a bad index would.
     */
    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType getAttribute(int idx) {
        if (_Attribute == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType) _Attribute.get(idx));
    }

    public int getAttributeLength() {
        if (_Attribute == null) {
            return  0;
        }
        return _Attribute.size();
    }

    /**
     * Replaces the whole content: the list is cleared first, so an empty array leaves it empty. A
     * null array fails with NullPointerException at values.length.
     */
    public void setAttribute(com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] values) {
        _getAttribute().clear();
        int len = values.length;
        for (int i = 0; i < len; i ++) {
            _getAttribute().add(values[i]);
        }
    }

    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType setAttribute(int idx, com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType value) {
        return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType) _Attribute.set(idx, value));
    }

    /**
     * Reports whether the list has been marked modified, not whether it has items. A list that
     * _getAttribute has created but nothing has changed reports false.
     */
    public boolean isSetAttribute() {
        return ((_Attribute == null)?(false):(_Attribute.isModified()));
    }

    /**
     * Clearing alone would leave the modified flag set, so the flag is also reset to make
     * isSetAttribute false again.
     */
    public void unsetAttribute() {
        if (_Attribute!= null) {
            _Attribute.clear();
            _Attribute.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBobjectTypeImpl.Unmarshaller(context);
    }

    /**
     * Each pass emits one "attribute" element, so 2 items give two elements. Within a pass the
     * same item is fetched three times through a copy of the index, for namespace URIs, then
     * attributes, then body. Only the last fetch advances idx_Attribute. The serializer needs this
     * order: namespace declarations end before attributes, and attributes end before the body.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Attribute = 0;
        int len_Attribute = ((_Attribute == null)? 0 :_Attribute.size());
        while (idx_Attribute!= len_Attribute) {
            context.startElement("http://www.elbedor.com/create-resolvables", "attribute");
            int idx = idx_Attribute;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Attribute.get(idx++)), "Attribute");
            context.endNamespaceDecls();
            idx = idx_Attribute;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Attribute.get(idx++)), "Attribute");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Attribute.get(idx_Attribute++)), "Attribute");
            context.endElement();
        }
    }

    /**
     * Steps over the list without writing anything, because each item's attributes belong inside
     * its own "attribute" element, which serializeBody writes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Attribute = 0;
        int len_Attribute = ((_Attribute == null)? 0 :_Attribute.size());
        while (idx_Attribute!= len_Attribute) {
            idx_Attribute += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Attribute = 0;
        int len_Attribute = ((_Attribute == null)? 0 :_Attribute.size());
        while (idx_Attribute!= len_Attribute) {
            idx_Attribute += 1;
        }
    }

    public Class getPrimaryInterface() {
        return JAXBobjectType.class;
    }

    /**
     * Builds the validator from the cached grammar, deserializing the grammar only on the first
     * call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment =
                com.sun.xml.bind.validator.SchemaDeserializer
                .deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for the list of "attribute" elements: 0 = start, 1 = inside an
     * "attribute" element, 2 = child attribute object created, 3 = after an element.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the normal constructor first, then overrides the state it set, so the handler can
         * resume partway through the list.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives back the enclosing instance, the object this handler fills in.
         */
        public Object owner() {
            return JAXBobjectTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The loop lets a case change state and re-run the switch on the same event through
            // continue.
            while (true) {
                switch (state) {
                    // State 0 accepts a first "attribute" element. Otherwise it moves to 3 and
                    // loops, so zero elements is valid and control goes back to the parent.
                    case  0 :
                        if (("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            // The element's attributes are pushed here and popped in leaveElement
                            // state 2. This keeps the "name" attribute lookups in state 1 pointed
                            // at this element.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // After an element, another "attribute" element repeats the cycle. Anything
                    // else ends the list and hands the event back to the parent handler.
                    case  3 :
                        if (("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // A still-unconsumed "name" attribute means the child has not been created
                    // yet. Consuming it is expected to drive enterAttribute below, and the event
                    // is then passed to whichever handler is current after that.
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    // State 1 without a "name" attribute reaches here by falling through, as does
                    // state 2, so the base class handles the event.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 3;
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // State 1 with no "name" attribute leaves the switch and goes to the base
                        // class handler below.
                        break;
                    // State 2 is reached when the child returns control. The closing "attribute"
                    // tag ends this item, and any other closing tag goes to the base class.
                    case  2 :
                        if (("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 3;
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // The "name" attribute of an "attribute" element starts a new child. The child
                    // is appended to the list now, and control comes back to this handler in state
                    // 2.
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            _getAttribute().add(((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl)spawnChildFromEnterAttribute(JAXBattributeTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 3;
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            state = 3;
                            revertToParentFromText(value);
                            return ;
                        // Text in state 1 first goes through the same "name" attribute
                        // consumption. Without that attribute, the text itself spawns the child,
                        // which is appended and returns in state 2.
                        case  1 :
                            int attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getAttribute().add(((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl)spawnChildFromText(JAXBattributeTypeImpl.class, 2, value)));
                            return ;
                    }
                    // Text arriving in state 2 is dropped without error.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
