/*
 * Maps a reactions XML element, holding any number of reaction children in the portletentities
 * namespace, to Java objects and back. The outer class keeps the children in a list that is
 * created only when first needed, and serializeBody writes one reaction element per entry, letting
 * each child supply its namespace declarations, attributes and body. ReactionTypeImpl holds a
 * single reaction: its event attribute and its text value. Each class has an inner Unmarshaller, a
 * state machine driven by element, attribute and text events from an UnmarshallingContext. The
 * outer one starts a child unmarshaller for each reaction, adds the resulting object to the list,
 * and carries on when the child hands control back.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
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

public class JAXBreactionsTypeImpl implements JAXBreactionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list of ReactionType entries. It stays null until a setter or the unmarshaller first
     * needs it, so every reader treats null as an empty list.
     */
    protected ListImpl _Reaction;

    public static final Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBreactionsType.class);
    }

    /**
     * Writes each entry as a reaction element in a fixed order: namespace URIs, then the end of
     * namespace declarations, then attributes, then the end of attributes, then the body, then the
     * end tag. The serializer needs this order, so the three child calls cannot be merged or
     * reordered.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list gives a length of zero, so nothing is written and no list is created as a
        // side effect.
        final int len = (this._Reaction == null) ? 0 :this._Reaction.size();
        while (idx!= len) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reaction");
            // uriIdx and attIdx are copies of idx, so the same entry is fetched three times. Only
            // the idx++ in the body call moves the loop on. For two entries, idx goes 0 to 1 to 2
            // and the loop ends when it equals len.
            int uriIdx = idx;
            context.childAsURIs(((JAXBObject) this._Reaction.get(uriIdx++)), "Reaction");
            context.endNamespaceDecls();
            int attIdx = idx;
            context.childAsAttributes(((JAXBObject) this._Reaction.get(attIdx++)), "Reaction");
            context.endAttributes();
            // This increment is the only one that ends the loop. Moving it into one of the earlier
            // calls would make later calls read the next entry.
            context.childAsBody(((JAXBObject) this._Reaction.get(idx++)), "Reaction");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = (this._Reaction == null) ? 0 :this._Reaction.size();
        for (int idx = 0; idx!= len; idx ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = (this._Reaction == null) ? 0 :this._Reaction.size();
        for (int idx = 0; idx!= len; idx ++) {
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBreactionsType.class);
    }

    /**
     * Grammar shared by every instance of this class. It is built on the first createRawValidator
     * call and reused after that.
     */
    private static Grammar schemaFragment;

    /**
     * Deserializes the grammar once, then wraps it in a new REDocumentDeclaration on every call,
     * so each caller gets its own validator over the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                ""
);
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Used by setReaction and by the unmarshaller so that they always have a list to add to. It
     * creates an empty ArrayList-backed ListImpl on the first call.
     */
    protected ListImpl _getReaction() {
        if (_Reaction == null) {
            _Reaction = new ListImpl(new ArrayList());
        }
        return _Reaction;
    }

    /**
     * Returns an empty array instead of null when no list exists. Otherwise it returns an array
     * sized to the list with the entries in list order.
     */
    public ReactionType[] getReaction() {
        if (_Reaction == null) {
            return new ReactionType[0] ;
        }
        return ((ReactionType[] )(_Reaction.toArray(new ReactionType[_Reaction.size()])));
    }

    /**
     * When no list exists, even index 0 throws IndexOutOfBoundsException. Otherwise the list's own
     * bounds check applies.
     */
    public ReactionType getReaction(int idx) {
        if (_Reaction == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((ReactionType) _Reaction.get(idx));
    }

    /**
     * Returns zero for a list that was never created, so callers can loop up to this length
     * without checking for null.
     */
    public int getReactionLength() {
        if (_Reaction == null) {
            return  0;
        }
        return _Reaction.size();
    }

    /**
     * Replaces the whole content. The list is created if needed and cleared, then every element is
     * added in array order. A null array fails at values.length after the clear has already run.
     */
    public void setReaction(ReactionType[] values) {
        _getReaction().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Reaction.add(values[i]);
        }
    }

    public ReactionType setReaction(int idx, ReactionType value) {
        return ((ReactionType) _Reaction.set(idx, value));
    }

    /**
     * The answer comes from the list's modified flag, not from its size, so a list that was never
     * created counts as unset.
     */
    public boolean isSetReaction() {
        return (_Reaction == null)?false:_Reaction.isModified();
    }

    /**
     * Clears the entries and resets the modified flag so that isSetReaction then reports false.
     * The list object itself is kept.
     */
    public void unsetReaction() {
        if (_Reaction!= null) {
            _Reaction.clear();
            _Reaction.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * States: 0 is the start, 1 is inside a reaction start tag with its attributes pushed, 2 is
     * after a child reaction has finished, and 3 is between reactions, where another reaction
     * element or a hand-back to the parent is expected.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a parent handler resume this unmarshaller in a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports the enclosing JAXBreactionsTypeImpl as the object this handler fills.
         */
        public Object owner() {
            return JAXBreactionsTypeImpl.this;
        }

        /**
         * A reaction start tag pushes its attributes and moves to state 1. Any other element moves
         * state 0 to state 3, and there it is handed back to the parent, so a reactions element
         * with no reaction children ends cleanly.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1:
                        // In state 1 the event attribute must be dealt with first. It is consumed,
                        // and the same element event is then passed to whatever handler the
                        // context now reports as current.
                        attIdx = context.getAttribute("", "event");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // After a finished reaction, another reaction element starts the next entry by
                    // going back to state 1. This is how repeated children are collected.
                    case  3:
                        if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The reaction end tag is only accepted in state 2, once a child has returned. The
         * attributes pushed for that element are popped before the state moves to 3.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        attIdx = context.getAttribute("", "event");
                        if ((attIdx >= 0)) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2:
                        if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // In state 3 the end tag belongs to the enclosing element, so control returns
                    // to the parent handler.
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * The event attribute in state 1 is what creates a new ReactionTypeImpl.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        if (("event" == ___local)&&("" == ___uri)) {
                            // Starts the child unmarshaller with return state 2 and appends its
                            // object to the list right away, so entries keep the document order
                            // even before they are fully filled.
                            JAXBreactionsTypeImpl.this._getReaction().add(((ReactionTypeImpl) spawnChildFromEnterAttribute((ReactionTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Follows the same state 1 rule as leaveElement: consume the pending event attribute and
         * forward the event to the current handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        state = 3;
                        continue;
                    case  1:
                        attIdx = context.getAttribute("", "event");
                        if ((attIdx >= 0)) {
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
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is forwarded the same way as the other events. Text in state 1 with no
         * pending event attribute is ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                do {
                    switch (state) {
                        case  0:
                            state = 3;
                            continue;
                        case  1:
                            attIdx = context.getAttribute("", "event");
                            if ((attIdx >= 0)) {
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
                } while (true);
            } catch (RuntimeException e) {
                // Runtime failures while handling text, such as a conversion error inside a child,
                // are routed to the context's unexpected-text handling instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One reaction: _Event comes from the event attribute and _Value from the element's text. Both
     * are null until they are set or unmarshalled.
     */
    public static class ReactionTypeImpl
        implements JAXBreactionsType.ReactionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected String _Value;
        protected String _Event;

        public static final Class version = (JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JAXBreactionsType.ReactionType.class);
        }

        /**
         * Writes _Value as the element text. Conversion failures go to Util instead of being
         * thrown.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(this._Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Always writes an event attribute, even when _Event is null, and what then happens is
         * left to the serializer's text handling.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            context.startAttribute("", "event");
            try {
                context.text(this._Event, "Event");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        /**
         * A reaction declares no namespace URIs of its own.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JAXBreactionsType.ReactionType.class);
        }

        /**
         * Grammar shared by every reaction instance and built on the first createRawValidator
         * call, in the same way as in the outer class.
         */
        private static Grammar schemaFragment;

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize(
                    ""
);
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        public String getValue() {
            return this._Value;
        }

        public void setValue(String value) {
            this._Value = value;
        }

        /**
         * Null means unset, so setValue(null) has the same effect as unsetValue.
         */
        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        public String getEvent() {
            return this._Event;
        }

        public void setEvent(String value) {
            this._Event = value;
        }

        /**
         * Like isSetValue, this only checks for null.
         */
        public boolean isSetEvent() {
            return (this._Event!= null);
        }

        public void unsetEvent() {
            this._Event = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * States: 0 is the start, 1 is inside the event attribute, 2 is after its value was read,
         * 3 is waiting for the body text, and 4 is done, where every further event goes back to
         * the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ReactionTypeImpl.this;
            }

            /**
             * If an element event arrives while the event attribute is still pending in the
             * context, the attribute is read first and the state moves to 3. The loop then runs
             * again on the same event.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "event");
                            if ((attIdx >= 0)) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        // In state 4 the reaction is complete, so the event is handed to the
                        // parent. This is how the outer unmarshaller receives the reaction end
                        // tag.
                        case  4:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // The event value is whitespace-collapsed, so " on   load " is stored as "on
                    // load".
                    ReactionTypeImpl.this._Event = ((String) WhiteSpaceProcessor.collapse(value));
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "event");
                            if ((attIdx >= 0)) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case  4:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Entering the event attribute in state 0 only moves to state 1. Its value arrives
             * later as text.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0:
                        if (("event" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  4:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * A pending event attribute in state 0 is read here in the same way. In state 2,
             * leaving the event attribute moves on to state 3, where the body text is expected.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "event");
                            if ((attIdx >= 0)) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case  2:
                            if (("event" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  4:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 is the event attribute's value. Text in state 3 is the element body.
             * Text in state 0 with no pending attribute is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                int attIdx;
                try {
                    do {
                        switch (state) {
                            case  0:
                                attIdx = context.getAttribute("", "event");
                                if ((attIdx >= 0)) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                return ;
                            case  1:
                                eatText1(value);
                                state = 2;
                                return ;
                            // Body text is stored by eatText2, and the state moves to 4, so only
                            // one text event is taken as the value.
                            case  3:
                                eatText2(value);
                                state = 4;
                                return ;
                            case  4:
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            private void eatText2(String value)
                throws SAXException
            {
                try {
                    // Unlike the event attribute, the body text is stored exactly as received,
                    // with no whitespace collapsing.
                    ReactionTypeImpl.this._Value = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
