/*
 * Binds a list of property entries, each holding an id attribute and a text value, between Java
 * objects and XML. Callers read and change the list through the get, set, isSet and unset methods,
 * which create the backing list lazily and treat a missing list as empty. For output,
 * serializeBody writes one "property" element per entry and asks each PropertyTypeImpl to write
 * its own URIs, id attribute and text. For input, the outer Unmarshaller runs a small state
 * machine over parse events, spawns a PropertyTypeImpl handler for each property and appends the
 * result; that child's Unmarshaller fills the id and value and then hands control back. Both
 * classes build validators from a grammar cached in a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ComponentPropertiesTypeImpl implements ComponentPropertiesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{


    /**
     * Backing list of PropertyTypeImpl entries. It stays null until something writes to it, so
     * every reader checks for null first.
     */
    protected ListImpl _PropertyList;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by all instances of this class. It is built on the first createRawValidator
     * call and reused afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return ComponentPropertiesType.class;
    }

    /**
     * The only place where the list is created. setPropertyList and the unmarshaller go through
     * here, while the read-only accessors skip it so that a read never allocates.
     */
    protected ListImpl _getPropertyList()
    {
        if (_PropertyList == null) {
            _PropertyList = new ListImpl(new ArrayList());
        }
        return _PropertyList;
    }

    /**
     * Returns a fresh array sized to the current list, so callers can change the array without
     * touching the list. A list that was never created yields an empty array rather than null.
     */
    public ComponentPropertiesType.PropertyType[] getPropertyList()
    {
        if (_PropertyList == null) {
            return new ComponentPropertiesType.PropertyType[ 0 ];
        }
        return (ComponentPropertiesType.PropertyType[]) _PropertyList.toArray(new ComponentPropertiesType.PropertyType[_PropertyList.size()]);
    }

    /**
     * A list that was never created behaves like an empty one, so any index throws
     * IndexOutOfBoundsException, just as get on an empty list would.
     */
    public ComponentPropertiesType.PropertyType getPropertyList(int idx)
    {
        if (_PropertyList == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return (ComponentPropertiesType.PropertyType) _PropertyList.get(idx);
        }
    }

    public int getPropertyListLength()
    {
        if (_PropertyList == null) {
            return 0;
        }
        return _PropertyList.size();
    }

    /**
     * Replaces the whole content: the list is created if needed, cleared, then filled in array
     * order. For example, passing two entries when three already exist leaves exactly those two.
     */
    public void setPropertyList(ComponentPropertiesType.PropertyType[] values)
    {
        _getPropertyList().clear();
        int len = values.length;
        for (int i = 0; i<len; i ++) {
            // _PropertyList is non-null here because _getPropertyList() ran above.
            _PropertyList.add(values[i]);
        }
    }

    public ComponentPropertiesType.PropertyType setPropertyList(int idx, ComponentPropertiesType.PropertyType value)
    {
        return (ComponentPropertiesType.PropertyType) _PropertyList.set(idx, value) ;
    }

    /**
     * Reports the list's modified flag rather than its size, so a list that exists but was reset
     * by unsetPropertyList counts as unset.
     */
    public boolean isSetPropertyList()
    {
        return (_PropertyList == null)?(false):(_PropertyList.isModified());
    }

    /**
     * Clearing the list and resetting its modified flag together restore the unset state that
     * isSetPropertyList checks. The list object itself is kept for reuse.
     */
    public void unsetPropertyList()
    {
        if (_PropertyList!= null) {
            _PropertyList.clear();
            _PropertyList.setModified(false);
        }
    }

    /**
     * Each call returns a new handler bound to this object, so parsed entries land in this
     * instance's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Emits one element per entry. With two entries the loop runs twice and writes two sibling
     * property elements in list order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        // A missing list gives zero iterations, so nothing is written.
        int len1 = (_PropertyList == null)?(0):(_PropertyList.size());
        while (idx1 != len1) {
            context.startElement("", "property");
            // idx_0 and idx_1 are copies, so the URI pass and the attribute pass read the same
            // entry. Only the body pass advances idx1, which moves the loop on to the next entry.
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _PropertyList.get(idx_0++)), "PropertyList");
            // Each entry is written in three passes over the same object: first URIs, then
            // attributes, then body. The element's namespace declarations and its attributes are
            // closed between the passes.
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _PropertyList.get(idx_1++)), "PropertyList");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PropertyList.get(idx1++)), "PropertyList");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_PropertyList == null)?(0):(_PropertyList.size());
        if (idx1 != len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_PropertyList == null)?(0):(_PropertyList.size());
        if (idx1 != len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface()
    {
        return ComponentPropertiesType.class;
    }

    /**
     * Builds a new validator on every call, but deserializes the grammar only once and keeps it in
     * schemaFragment.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * One property entry: _Id is written as the id attribute and _Value as the element's text. Its
     * own Unmarshaller fills both fields from parse events.
     */
    public static class PropertyTypeImpl implements ComponentPropertiesType.PropertyType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Element text. It is stored without whitespace changes when parsed, and null means unset.
         */
        protected String _Value;
        /**
         * Value of the id attribute. Whitespace is collapsed when it is parsed, and null means
         * unset.
         */
        protected String _Id;
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS()
        {
            return ComponentPropertiesType.PropertyType.class;
        }

        public String getValue()
        {
            return _Value;
        }

        public void setValue(String value)
        {
            _Value = value;
        }

        /**
         * Being set simply means being non-null, so setValue(null) has the same effect as
         * unsetValue.
         */
        public boolean isSetValue()
        {
            return (_Value)!= null;
        }

        public void unsetValue()
        {
            _Value = null;
        }

        public String getId()
        {
            return _Id;
        }

        public void setId(String value)
        {
            _Id = value;
        }

        public boolean isSetId()
        {
            return (_Id)!= null;
        }

        public void unsetId()
        {
            _Id = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new Unmarshaller(context);
        }

        /**
         * Writes the value as the element's text. A conversion failure goes to
         * Util.handlePrintConversionException instead of propagating directly from here.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * The id attribute is opened, filled and closed in that order. endAttribute still runs
         * after a handled conversion failure, so the attribute is closed in that case too.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        /**
         * Writes nothing, because this entry contributes no namespace URIs of its own.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface()
        {
            return ComponentPropertiesType.PropertyType.class;
        }

        public DocumentDeclaration createRawValidator()
        {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Parses one property entry as a state machine. State 0 is the start, 1 is inside the id
         * attribute, 2 has read the id text, 3 awaits the element text, and 4 is finished and
         * passes every further event back to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "-----");
            }

            /**
             * Lets a caller start the machine in a later state. state is assigned after
             * this(context), so it overrides whatever starting value the chained constructor
             * leaves.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            /**
             * The object being filled, which is the enclosing PropertyTypeImpl.
             */
            public Object owner()
            {
                return PropertyTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                // In state 0 the handler first checks whether the id attribute is still pending in
                // the context. If so, it is consumed at once and stored, and the loop
                // re-dispatches the same event in state 3.
                while (true) {
                    switch (state) {
                        case 0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                // re-dispatch the event in the new state
                                continue;
                            }
                            break;
                        // Once the entry is complete, any element event belongs to the parent,
                        // which receives the event and takes over.
                        case 4 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    // Any event not accepted by the states above falls through to the base
                    // handler.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }

            /**
             * Stores the id after XML whitespace collapsing, so "  a   b " becomes "a b". A
             * conversion failure is reported through handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Id = WhiteSpaceProcessor.collapse(value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Mirrors enterElement: a pending id is consumed first, and once the entry is finished
             * the event is returned to the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case 0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case 4 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * At the start only an id attribute is accepted. It moves the machine to state 1, so
             * the next text event is read as the id.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case 0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            break;
                        } else {
                            super.enterAttribute(___uri, ___local, ___qname);
                        }
                        break;
                    case 4 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        break;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case 0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        // Closing the id attribute after its text has been read moves on to state
                        // 3, where the element text is expected.
                        case 2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case 4 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * Text is taken as the id in state 1 and as the element value in state 3. In state 2,
             * and in state 0 when no id is pending, it is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            case 0 :
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    // After a pending id is consumed, the loop runs again in state
                                    // 3, so this same text becomes the value. One text event can
                                    // therefore fill both fields and end in state 4.
                                    continue;
                                } else {
                                    return;
                                }
                            case 1 :
                                eatText1(value);
                                state = 2;
                                return;
                            case 3 :
                                eatText2(value);
                                state = 4;
                                return;
                            case 4 :
                                revertToParentFromText(value);
                                return;
                        }
                        return;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the element text as it arrives, with no whitespace processing, unlike the id.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Value = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }


    /**
     * Parses the list content. State 0 needs a property element, 1 is inside one and waits for the
     * id attribute that starts a child handler, 2 is after the child returns, and 3 allows another
     * property or hands control back. Only state 3 reverts to the parent, so the list completes
     * only after at least one property element.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            return ComponentPropertiesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case 0 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        // The element's attributes are pushed so that the id attribute can be
                        // found and consumed from the context in state 1. They are popped when the
                        // element closes in state 2.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        break;
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                case 1 :
                    // A pending id attribute is consumed first, and the event then goes to
                    // whichever handler the context now reports as current. Without an id, the
                    // event falls to the base handler.
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    } else {
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                // After one property, another property element starts a new round at state 1.
                // Anything else ends the list, and the event goes to the parent.
                case 3 :
                    if (("property" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                    } else {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    }
                    break;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case 1 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    break;
                case 2 :
                    // A closing property tag pops the attributes pushed when the element opened.
                    // The handler then waits in state 3 for another entry or the end of the list.
                    if (("property" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                    break;
                case 3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 1 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        // Each id attribute creates a PropertyTypeImpl through a spawned child
                        // handler and appends it at once, so entries appear in document order. The
                        // child is passed 2, the state in which leaveElement expects the closing
                        // property tag, and its fields are filled as later events arrive.
                        _getPropertyList().add(((PropertyTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.PropertyTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        break;
                    } else {
                        super.enterAttribute(___uri, ___local, ___qname);
                    }
                    break;
                case 3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            switch (state) {
                case 1 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                    } else {
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }
                    break;
                case 3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        /**
         * Text in state 1 is routed through a pending id like the other events. In state 1 without
         * a pending id, and in states 0 and 2, text is dropped silently.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case 1 :
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        break;
                    case 3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
