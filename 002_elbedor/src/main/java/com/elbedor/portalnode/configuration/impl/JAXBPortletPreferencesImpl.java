/*
 * Binds a portlet preferences element to Java objects, holding at most one optional
 * preferences-modifier child whose only content is a text value. Unmarshalling is driven by SAX
 * events: the outer handler runs a two-state machine and, when it sees the modifier start tag,
 * hands control to the nested class's own four-state handler, which collapses and stores the text.
 * Serialization runs the other way, with the outer object forwarding body, attribute and namespace
 * passes to the child, which writes its own start tag, text and end tag. Both classes build
 * validators from a schema fragment that is deserialized once per class and cached.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBPortletPreferences;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The single field is the only state; its set, unset and isSet accessors treat null as absent.
 */
public class JAXBPortletPreferencesImpl implements JAXBPortletPreferences, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means the optional child element is absent, and every serialize method skips the child
     * in that case.
     */
    protected JAXBPreferencesModifier _PreferencesModifier;
    public final static Class version = (JAXBVersion.class);
    /**
     * Cached per class on the first createRawValidator call and reused for every validator after
     * that.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JAXBPortletPreferences.class;
    }

    @Override
	public JAXBPreferencesModifier getPreferencesModifier() {
        return _PreferencesModifier;
    }

    @Override
	public void setPreferencesModifier(JAXBPreferencesModifier value) {
        _PreferencesModifier = value;
    }

    @Override
	public boolean isSetPreferencesModifier() {
        return(_PreferencesModifier!= null);
    }

    @Override
	public void unsetPreferencesModifier() {
        _PreferencesModifier = null;
    }

    /**
     * Each call returns a new handler bound to this object, so parsed values land in this
     * instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBPortletPreferencesImpl.Unmarshaller(context);
    }

    /**
     * The child is a full element, so writing it as body emits its whole start tag, text and end
     * tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_PreferencesModifier!= null) {
            context.childAsBody(((JAXBObject) _PreferencesModifier), "PreferencesModifier");
        }
    }

    /**
     * Forwarded even though the child declares no attributes, so the serializer's attribute pass
     * visits the same object tree as the body pass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_PreferencesModifier!= null) {
            context.childAsAttributes(((JAXBObject) _PreferencesModifier), "PreferencesModifier");
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (_PreferencesModifier!= null) {
            context.childAsURIs(((JAXBObject) _PreferencesModifier), "PreferencesModifier");
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBPortletPreferences.class);
    }

    /**
     * The first call deserializes and caches the grammar; later calls only wrap the cached grammar
     * in a new declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 means the child has not been seen yet, and state 1 means this element's content is
     * finished. In state 1 every event is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller resume parsing part-way through the machine instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBPortletPreferencesImpl.this);
        }

        /**
         * The loop exists so that a state change followed by continue re-examines the same event
         * in the new state.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        // Only the modifier element in the portlet-app namespace is taken as the
                        // child, and any other element ends this element's content.
                        if ((("preferences-modifier" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri))) {
                            // The child handler takes over the event stream, with 1 passed as the
                            // state to continue from. The created child object is stored directly
                            // into the outer field.
                            JAXBPortletPreferencesImpl.this._PreferencesModifier = ((JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl) spawnChildFromEnterElement((JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl.class), 1, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // the optional child is absent, move on to the final state
                        state = 1;
                        // Re-running the switch with state 1 hands this very element to the
                        // parent, so it is not lost. For example, a sibling start tag arriving in
                        // state 0 moves to state 1 and is then reverted.
                        continue;
                    case  1:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only if state holds a value other than 0 or 1, in which case the event
                // goes to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Closing tags, attributes and text in state 0 all mean the optional child is missing.
         * They move to state 1 and retry, so an empty element ends with its end tag reverted to
         * the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        state = 1;
                        continue;
                    case  1:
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
                    case  0:
                        state = 1;
                        continue;
                    case  1:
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
                    case  0:
                        state = 1;
                        continue;
                    case  1:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in state 0 also skips to state 1 and is reverted. A runtime failure while handling
         * it is routed to the unexpected-text handler instead of propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0:
                            state = 1;
                            continue;
                        case  1:
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * Represents the modifier element with a single string value. Its handler walks states 0 to 3:
     * start tag, text, end tag, then hand-back.
     */
    public static class JAXBPreferencesModifierImpl
        implements JAXBPortletPreferences.JAXBPreferencesModifier, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Holds the whitespace-collapsed text content, and null means it is unset.
         */
        protected String _Value;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return JAXBPortletPreferences.JAXBPreferencesModifier.class;
        }

        /**
         * Together with the local name, this gives the element's qualified name for the RI
         * runtime.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "http://www.elbedor.com/elbedor-portlet-app";
        }

        public String ____jaxb_ri____getLocalName() {
            return "preferences-modifier";
        }

        @Override
		public String getValue() {
            return _Value;
        }

        @Override
		public void setValue(String value) {
            _Value = value;
        }

        @Override
		public boolean isSetValue() {
            return(_Value!= null);
        }

        @Override
		public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JAXBPortletPreferencesImpl.JAXBPreferencesModifierImpl.Unmarshaller(context);
        }

        /**
         * The element has no attributes or namespace declarations, so both sections are closed at
         * once before the text is written.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "preferences-modifier");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure converting the value to text is passed to the runtime's print-conversion
            // handler. The end tag is still written afterwards.
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * This element has no attributes of its own, so there is nothing to emit here or in the
         * URI pass.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JAXBPortletPreferences.JAXBPreferencesModifier.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        public JAXBPreferencesModifierImpl() {
            super();
        }

        /**
         * Stores the value as given, without the whitespace collapsing that unmarshalling applies.
         */
        public JAXBPreferencesModifierImpl(String value) {
            super();
            this._Value = value;
        }

        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (JAXBPreferencesModifierImpl.this);
            }

            /**
             * Only a matching start tag in state 0 or any start tag in state 3 is handled here,
             * and every other combination falls to the base handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0:
                        if ((("preferences-modifier" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri))) {
                            // The element's attributes are pushed so they stay in scope until the
                            // matching popAttributes at the end tag.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * The end tag is accepted only in state 2, that is, after the text has been consumed.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  2:
                        if ((("preferences-modifier" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri))) {
                            // Balances the push made at the start tag, and state 3 then marks the
                            // element as complete.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * No attribute events are expected before state 3, so they go to the base handler. In
             * state 3 they belong to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is consumed only once, in state 1, and moving to state 2 makes the end tag the
             * only accepted next step.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapsing trims the ends and turns each inner run of whitespace into one space. For
             * example, "  a \n b " is stored as "a b".
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // A conversion failure goes to the parse-conversion handler, and the state
                    // still advances to 2 in the caller.
                    JAXBPreferencesModifierImpl.this._Value = WhiteSpaceProcessor.collapse(value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
