/*
 * Binds an XML element with mixed content to Java objects and back. The outer object keeps one
 * list where text runs and child elements named prule, pcondition and pobject sit in document
 * order, each child holding one String. During unmarshalling, the outer Unmarshaller appends each
 * text run as a String and hands each known child element to a spawned handler of the matching
 * nested class. That handler's state machine reads the element's text into _Value and then returns
 * control to the parent. Serialization walks the list three times (body, attributes, namespace
 * URIs), while each nested class writes its own element name and text.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PBooleanImpl implements PBoolean, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Mixed content list, expected to hold Strings for text and JAXBObject instances for child
     * elements. It stays null until _getContent first runs, and the serializers, isSetContent and
     * unsetContent all treat null as an empty list.
     */
    protected ListImpl _Content;
    public final static Class version = ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance of this outer class, filled on the first createRawValidator
     * call and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Gives the same interface as getPrimaryInterface, but through a static call.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PBoolean.class;
    }

    /**
     * Creates the backing list on first use, wrapping a new ArrayList, so callers and the
     * unmarshaller never get null; once created, _Content stays non-null.
     */
    protected ListImpl _getContent() {
        if (_Content == null) {
            _Content = new ListImpl(new ArrayList());
        }
        return _Content;
    }

    /**
     * Returns the live list held in _Content, not a copy, so entries a caller adds here are what
     * serializeBody later writes.
     */
    public List getContent() {
        return ((List) _getContent());
    }

    /**
     * False while _Content is null; otherwise the result is the list's own modified flag.
     */
    public boolean isSetContent() {
        return((_Content == null)?false:_Content.isModified());
    }

    /**
     * Keeps the list object but empties it, so later getContent calls return the same instance;
     * with no list yet it does nothing.
     */
    public void unsetContent() {
        if (_Content!= null) {
            _Content.clear();
            // The flag is reset after clearing, so isSetContent reports false afterwards whatever
            // clear did to it.
            _Content.setModified(false);
        }
    }

    /**
     * Each call builds a fresh handler bound to this object, so the events it receives append to
     * this object's content list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PBooleanImpl.Unmarshaller(context);
    }

    /**
     * Writes the list in order: JAXBObject entries go to childAsBody and String entries are
     * written as text. For example, the list ["a", PruleImpl("r"), "b"] yields text a, then that
     * child through childAsBody, then text b.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        // A null list counts as length 0, so the loop body never runs.
        len = ((_Content == null)? 0 :(_Content.size()));
        // The index only moves inside the branches that consume an entry, where the same entry is
        // fetched again with idx++.
        while (idx!= len) {
            Object obj = _Content.get(idx);
            if (obj instanceof JAXBObject) {
                context.childAsBody(((JAXBObject) _Content.get(idx++)), "Content");
            } else {
                if (obj instanceof String) {
                    try {
                        context.text(((String) _Content.get(idx++)), "Content");
                    } catch (Exception e) {
                        // The argument idx++ is evaluated before text is called, so by the time a
                        // failure is handed to Util the index already points past the entry.
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    // Entries that are neither JAXBObject nor String are reported through Util
                    // together with the offending object.
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }

    /**
     * Second pass over the same list. Only JAXBObject entries contribute, each handed to
     * childAsAttributes, because a text run has no attributes of its own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx01 = 0;
        int len01 = 0;
        len01 = ((_Content == null)? 0 :(_Content.size()));
        while (idx01 != len01) {
            Object obj = _Content.get(idx01);
            if (obj instanceof JAXBObject) {
                context.childAsAttributes(((JAXBObject) _Content.get(idx01++)), "Content");
            } else {
                if (obj instanceof String) {
                    try {
                        // A String entry has nothing to add in this pass, so the index simply
                        // moves past it.
                        idx01 += 1;
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    // Mismatched entries are reported the same way as in serializeBody.
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }

    /**
     * Third pass, handing each child object to childAsURIs; text entries are passed over exactly
     * as in serializeAttributes.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx04 = 0;
        int len04 = 0;
        len04 = ((_Content == null)? 0 :(_Content.size()));
        while (idx04!= len04) {
            Object obj = _Content.get(idx04);
            if (obj instanceof JAXBObject) {
                context.childAsURIs(((JAXBObject) _Content.get(idx04++)), "Content");
            } else {
                if (obj instanceof String) {
                    try {
                        idx04 += 1;
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }

    /**
     * Returns the bound interface, the same value PRIMARY_INTERFACE_CLASS gives.
     */
    public Class getPrimaryInterface() {
        return PBoolean.class;
    }

    /**
     * Loads the grammar only while the static field is still null and then reuses it; each call
     * still returns a new declaration object around that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing object's content list. It uses only state 0 and stays
     * there for the whole element body; events in any other state go to the base class.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        /**
         * Lets a caller start the handler in a chosen state instead of the one the base
         * constructor sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing PBooleanImpl instance.
         */
        public Object owner() {
            return PBooleanImpl.this;
        }

        /**
         * In state 0, a prule, pcondition or pobject element in the empty namespace spawns a
         * handler of the matching nested class. The object that handler fills is appended to the
         * list right away, and its text reaches it through later events to the child handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("prule" == ___local)&&("" == ___uri)) {
                        _getContent().add(((PBooleanImpl.PruleImpl) spawnChildFromEnterElement((PBooleanImpl.PruleImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    if (("pcondition" == ___local)&&("" == ___uri)) {
                        _getContent().add(((PBooleanImpl.PconditionImpl) spawnChildFromEnterElement((PBooleanImpl.PconditionImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    if (("pobject" == ___local)&&("" == ___uri)) {
                        _getContent().add(((PBooleanImpl.PobjectImpl) spawnChildFromEnterElement((PBooleanImpl.PobjectImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return;
                    }
                    // Any other element means this element's content is over, so control goes back
                    // to the parent handler, which receives the same start event.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
            }
            // Reached only when state is not 0.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * In state 0 an end tag closes this element, so the event is handed to the parent; other
         * states go to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * This element takes no attributes in state 0; the event is forwarded to the parent
         * handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: the leave event goes to the parent in state 0.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Each text run becomes its own String entry and the state stays 0, so text may appear
         * before, between or after child elements. A RuntimeException raised while handling it is
         * passed to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  0 :
                        eatText1(value);
                        state = 0;
                        break;
                    // Text arriving in any state other than 0 is dropped.
                    default:
                        return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Appends the raw text without conversion; an exception from the add goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _getContent().add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }


    /**
     * Leaf element prule carrying a single String as its text; PobjectImpl and PconditionImpl
     * below follow the same pattern under their own element names.
     */
    public static class PruleImpl
        implements PBoolean.Prule, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Element text; null means unset, which is how isSetValue and unsetValue treat it.
         */
        protected String _Value;
        public final static Class version = ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar cache for this class alone, separate from the outer class's field.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PBoolean.Prule.class;
        }

        /**
         * The empty namespace and the local name prule reported here match what serializeBody
         * writes and what the unmarshaller accepts.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "prule";
        }

        public PruleImpl() {
            super();
        }

        /**
         * Presets the text; for example, new PruleImpl("x") serializes as a prule element whose
         * text is x.
         */
        public PruleImpl(String _Value) {
            super();
            this._Value = _Value;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return(_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PBooleanImpl.PruleImpl.Unmarshaller(context);
        }

        /**
         * Opens the prule element, closes its namespace-declaration and attribute sections (there
         * are no attributes), writes _Value as text and closes the element. A failure from text is
         * handed to Util, and endElement still runs afterwards.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "prule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Empty because this element carries no attributes.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty because the element holds only text and no child objects to visit.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return PBoolean.Prule.class;
        }

        /**
         * Same lazy grammar loading as the outer class, using this class's own static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Four-state reader: 0 waits for the start tag, 1 for the text, 2 for the end tag, and 3
         * means finished, so further events go to the parent. For <prule>r</prule>, the start tag
         * moves 0 to 1, text r sets _Value and moves to 2, and the end tag moves to 3.
         */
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
                return PruleImpl.this;
            }

            /**
             * In state 0, only a prule start tag in the empty namespace is accepted; any other
             * tag, or any other state, falls through to the base class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        // The element is already complete, so this start tag belongs to a sibling
                        // and is replayed to the parent.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // Pairs with popAttributes in leaveElement, which runs when the
                            // matching end tag arrives in state 2.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Only state 2, after the text, accepts the closing prule tag; it pops the attributes
             * pushed on entry and moves to 3. In state 3 the end tag belongs to the parent and is
             * passed up.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events are passed to the parent only after the element is finished; before
             * that the base class receives them.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same rule as enterAttribute for the leave event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 1 stores the text and moves to 2, so one text event supplies the value. Text
             * after completion goes to the parent, text in state 0 or 2 is ignored, and a
             * RuntimeException goes to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                        default:
                            return;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the text unchanged as the value; exceptions are routed to
             * handleParseConversionException.
             */
            private void eatText1(String value)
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
     * Same structure as PruleImpl for the pobject element: one String value, written and read as
     * the element's text.
     */
    public static class PobjectImpl
        implements PBoolean.Pobject, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Element text; null means unset.
         */
        protected String _Value;
        public final static Class version = ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar cache for this class alone.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PBoolean.Pobject.class;
        }

        /**
         * Empty namespace and local name pobject, matching serializeBody and the unmarshaller's
         * check.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "pobject";
        }

        public PobjectImpl() {
            super();
        }

        /**
         * For example, new PobjectImpl("o") serializes as a pobject element whose text is o.
         */
        public PobjectImpl(String _Value) {
            super();
            this._Value = _Value;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return(_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PBooleanImpl.PobjectImpl.Unmarshaller(context);
        }

        /**
         * Writes the start tag, closes the namespace and attribute sections, writes _Value as
         * text, then closes the element even when text fails.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "pobject");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * No attributes to write.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * No child objects, so nothing to visit.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return PBoolean.Pobject.class;
        }

        /**
         * Loads this class's grammar once and wraps it in a new declaration on every call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Same four states as PruleImpl's reader: start tag, text, end tag, then hand-off to the
         * parent.
         */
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
                return PobjectImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // In state 3 the element is finished and a new start tag goes to the parent; in
                // state 0 only pobject in the empty namespace is accepted.
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            // Paired with popAttributes when the end tag arrives in state 2.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // The closing pobject tag is accepted only in state 2; in state 3 the end tag is
                // the parent's.
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events reach the parent only after completion.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same rule for the leave event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 1 stores the text and moves to 2; returning here instead of breaking ends the
             * method the same way. Text in state 3 goes to the parent, and text in states 0 and 2
             * is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                        default:
                            return;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Keeps the text unchanged as the value.
             */
            private void eatText1(String value)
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
     * Same structure as PruleImpl for the pcondition element, with one String as its text.
     */
    public static class PconditionImpl
        implements PBoolean.Pcondition, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Element text; null means unset.
         */
        protected String _Value;
        public final static Class version = ((java.lang.Class) com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar cache for this class alone.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return PBoolean.Pcondition.class;
        }

        /**
         * Empty namespace and local name pcondition, matching serializeBody and the unmarshaller's
         * check.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "pcondition";
        }

        public PconditionImpl() {
            super();
        }

        /**
         * For example, new PconditionImpl("c") serializes as a pcondition element whose text is c.
         */
        public PconditionImpl(String _Value) {
            super();
            this._Value = _Value;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return(_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new PBooleanImpl.PconditionImpl.Unmarshaller(context);
        }

        /**
         * Writes the start tag, closes the namespace and attribute sections, writes _Value as
         * text, then closes the element even when text fails.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "pcondition");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * No attributes to write.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * No child objects, so nothing to visit.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return PBoolean.Pcondition.class;
        }

        /**
         * Loads this class's grammar once and wraps it in a new declaration on every call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Four states as in PruleImpl's reader: 0 start tag, 1 text, 2 end tag, 3 hand-off to the
         * parent.
         */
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
                return PconditionImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // After completion a start tag belongs to the parent; in state 0 only pcondition
                // in the empty namespace is accepted.
                switch (state) {
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            // Paired with popAttributes when the end tag arrives in state 2.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // The closing pcondition tag is accepted only in state 2; in state 3 the end tag
                // is passed up.
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  2 :
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute events reach the parent only after completion.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same rule for the leave event.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * State 1 takes one text event as the value and moves to 2; text after completion goes
             * to the parent, and text in states 0 and 2 is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  1 :
                            eatText1(value);
                            state = 2;
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            break;
                        default:
                            return;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Keeps the text unchanged as the value; exceptions go to
             * handleParseConversionException.
             */
            private void eatText1(String value)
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

}
