/*
 * Converts a mixed-content parameter element between XML and Java. Its content is one ordered
 * list, _Content, holding plain text strings and four kinds of child element objects: prule,
 * pcondition, pobject and psearch. The outer Unmarshaller appends text and newly spawned child
 * objects to that list in document order, and serializeBody replays the list, writing strings as
 * text and passing child objects to the serializer. Each nested element class writes its own start
 * and end tags: three of them hold a single text value, while PsearchImpl reuses its superclass's
 * fields and event handler for everything inside its tags. Every Unmarshaller is a small state
 * machine driven by enter, leave and text events that returns control to its parent once its part
 * of the document is finished.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Keeps the parameter content in a single list so that text and child elements keep their relative
 * order through a read and a later write.
 */
public class JAXBgeneralParamTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until _getContent first creates it; getContent, getContentLength and the three
     * serialize passes treat null as an empty list. Entries are expected to be String or
     * JAXBObject, and the serialize loops report anything else through handleTypeMismatchError.
     */
    protected com.sun.xml.bind.util.ListImpl _Content;
    public final static Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

    /**
     * The handler is bound to this instance, so the events it consumes end up in this object's
     * _Content.
     */
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        return new JAXBgeneralParamTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        // Walks _Content in order, sending each JAXBObject to childAsBody and writing each String
        // as character data. For example, content ["a", a PruleImpl, "b"] writes text a, then the
        // prule element, then text b.
        int ____idx1 = 0;
        int ____len1;
        // A null list counts as length zero, so nothing is written and the list is not created as
        // a side effect, unlike _getContent.
        if (this._Content == null) {
            ____len1 = 0;
        } else {
            ____len1 = this._Content.size();
        }
        // The length is read once before the loop, and the loop stops when the index reaches it.
        while (____idx1 != ____len1) {
            {
                // The entry is peeked without moving the index; each consuming branch advances it
                // through the post-increment inside its own get call.
                Object o = this._Content.get(____idx1);
                if (o instanceof JAXBObject) {
                    // The post-increment takes effect before childAsBody runs, so the index has
                    // already moved even if the child throws.
                    context.childAsBody(((JAXBObject) this._Content.get(____idx1++)), "Content");
                } else {
                    if (o instanceof String) {
                        try {
                            // A failure while writing the text goes to
                            // handlePrintConversionException rather than escaping; the index was
                            // already advanced inside the get call.
                            context.text(((String) this._Content.get(____idx1++)), "Content");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        // Same walk as serializeBody, but only child objects contribute, through
        // childAsAttributes; text has nothing to add to a start tag.
        int ____idx1 = 0;
        int ____len1;
        if (this._Content == null) {
            ____len1 = 0;
        } else {
            ____len1 = this._Content.size();
        }
        while (____idx1 != ____len1) {
            {
                Object o = this._Content.get(____idx1);
                if (o instanceof JAXBObject) {
                    context.childAsAttributes(((JAXBObject) this._Content.get(____idx1++)), "Content");
                } else {
                    if (o instanceof String) {
                        try {
                            // A string adds nothing to the attribute pass, so the index is only
                            // moved past it.
                            ____idx1 += 1;
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws SAXException
    {
        // The namespace pass over the same list: child objects go to childAsURIs and strings are
        // skipped. PsearchImpl.serializeBody shows the order the passes run in: URIs, then
        // attributes, then body.
        int ____idx1 = 0;
        int ____len1;
        if (this._Content == null) {
            ____len1 = 0;
        } else {
            ____len1 = this._Content.size();
        }
        while (____idx1 != ____len1) {
            {
                Object o = this._Content.get(____idx1);
                if (o instanceof JAXBObject) {
                    context.childAsURIs(((JAXBObject) this._Content.get(____idx1++)), "Content");
                } else {
                    if (o instanceof String) {
                        try {
                            // As in serializeAttributes, text carries no namespace information
                            // here, so the entry is only stepped over.
                            ____idx1 += 1;
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }
    }

    public Class getPrimaryInterface() {
        // Returns the public interface this implementation stands for, not the implementation
        // class itself.
        return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in this class's static schemaFragment.
        // Every call wraps that cached grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class);
    }

    /**
     * The setters and the unmarshaller go through this method so that the list exists before
     * anything is added. The read-only getters avoid it, which leaves _Content null after a read.
     */
    protected com.sun.xml.bind.util.ListImpl _getContent() {
        if (_Content == null) {
            _Content = new com.sun.xml.bind.util.ListImpl(new ArrayList());
        }
        return _Content;
    }

    /**
     * Returns a new array filled from the list, so changing the array does not change this object,
     * although the elements are the same references. A null list gives an empty array.
     */
    public Object[] getContent() {
        if (_Content == null) {
            return new Object[0] ;
        } else {
            return _Content.toArray(new Object[_Content.size()]);
        }
    }

    public Object getContent(int idx) {
        if (_Content == null) {
            // With no list yet, every index is out of range, so this throws
            // IndexOutOfBoundsException directly instead of creating the list.
            throw new IndexOutOfBoundsException();
        }
        return _Content.get(idx);
    }

    public int getContentLength() {
        if (_Content == null) {
            return  0;
        } else {
            return _Content.size();
        }
    }

    public void setContent(Object[] values) {
        // Replaces all content: the list is created if needed, cleared, and then filled in array
        // order. A null array fails at values.length after the clear has already happened.
        _getContent().clear();
        int len = values.length;
        for (int i = 0; i < len; i ++ ) {
            // _Content is non-null here because _getContent created it before the loop.
            _Content.add(values[i]);
        }
    }

    public Object setContent(int idx, Object value) {
        // Writes straight into _Content without calling _getContent, so the list must already
        // exist and idx must point at an existing entry. It returns the entry that was replaced.
        return _Content.set(idx, value);
    }

    public boolean isSetContent() {
        // Reports the list's modified flag rather than whether it holds entries. unsetContent
        // resets that flag, so this reads false afterwards.
        return ((_Content == null)?false:_Content.isModified());
    }

    public void unsetContent() {
        // Empties the list and resets its modified flag but keeps the list object, so later adds
        // reuse it.
        if (_Content!= null) {
            _Content.clear();
            _Content.setModified(false);
        }
    }

    /**
     * Shared by all instances of the outer class. Each nested element class declares its own
     * static field with the same name, which hides this one inside that class.
     */
    private static Grammar schemaFragment;

    /**
     * A single pobject element whose whole content is one text value. Unlike the outer type, it
     * writes its own start and end tags.
     */
    public static class PobjectImpl
        implements com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null until it is set or unmarshalled; isSetValue tests exactly this.
         */
        protected String _Value;
        public final static Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

        public PobjectImpl() {
            super();
        }

        public PobjectImpl(String value) {
            this._Value = value;
        }

        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new PobjectImpl.Unmarshaller(context);
        }

        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
            // Writes the complete element: the start tag, the text value, then the end tag.
            // endNamespaceDecls and endAttributes are called even though nothing is declared, so
            // that the start tag is closed before the text goes out.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pobject");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A failure while writing the text is passed to handlePrintConversionException,
                // and endElement still runs afterwards.
                context.text(this._Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        /**
         * Left empty: this element has no attributes, and its start tag is opened inside
         * serializeBody.
         */
        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class);
        }

        public DocumentDeclaration createRawValidator() {
            // This refers to PobjectImpl's own schemaFragment, not the outer one, because the
            // nested field hides the outer field.
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            // This namespace, together with the local name below, matches both the start tag that
            // serializeBody writes and the one the Unmarshaller accepts.
            return "http://www.elbedor.com/xml/ns/portal/portletentities";
        }

        public String ____jaxb_ri____getLocalName() {
            return "pobject";
        }

        public String getValue() {
            return this._Value;
        }

        public void setValue(String value) {
            this._Value = value;
        }

        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        private static Grammar schemaFragment;

        /**
         * Four-state handler for one pobject element. State 0 waits for the start tag, 1 waits for
         * its text, 2 waits for the end tag, and 3 means the element is finished, so every further
         * event is handed back to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                // Starts the handler at the given state instead of 0.
                state = startState;
            }

            public Object owner() {
                // Identifies the object this handler is filling, here the enclosing PobjectImpl.
                return (PobjectImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // Once the element is finished (state 3), any new start tag belongs to the parent,
                // so both the event and control are returned to it.
                switch (state) {
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0:
                        // The names are compared with ==, so the match only succeeds when the
                        // context passes the same interned String instances as these literals. Any
                        // other tag in state 0 falls through to super.enterElement.
                        if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // Only state 2 accepts the closing tag, so a text event must have arrived
                        // first. The pop balances the pushAttributes done for the start tag.
                        if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                // This element has no attributes of its own; outside state 3, attribute events go
                // to the base class.
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // The first text event after the start tag becomes the value and moves the
                    // handler to state 2, while text in state 0 or 2 is dropped by the default
                    // branch. Example: the events start pobject, text abc, end pobject leave
                    // _Value as abc and the state at 3.
                    switch (state) {
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException raised by the switch is passed to
                    // handleUnexpectedTextException instead of propagating unchecked.
                    handleUnexpectedTextException(value, e);
                }
            }

            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // The string is stored exactly as it was handed in, with no trimming or
                    // parsing here.
                    PobjectImpl.this._Value = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Built like PobjectImpl, for the pcondition element: one text value, its own tags written in
     * serializeBody, and a four-state handler.
     */
    public static class PconditionImpl
        implements com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected String _Value;
        public final static Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

        public PconditionImpl() {
            super();
        }

        public PconditionImpl(String value) {
            this._Value = value;
        }

        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new PconditionImpl.Unmarshaller(context);
        }

        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
            // Same order as PobjectImpl.serializeBody, using the pcondition name: start tag,
            // closing calls, text, end tag.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pcondition");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class);
        }

        public DocumentDeclaration createRawValidator() {
            // This reads PconditionImpl's own static grammar field, cached separately from the
            // outer class and the other element classes.
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "http://www.elbedor.com/xml/ns/portal/portletentities";
        }

        public String ____jaxb_ri____getLocalName() {
            return "pcondition";
        }

        public String getValue() {
            return this._Value;
        }

        public void setValue(String value) {
            this._Value = value;
        }

        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        private static Grammar schemaFragment;

        /**
         * Follows the same transitions as PobjectImpl.Unmarshaller: 0 to 1 on the start tag, 1 to
         * 2 on text, 2 to 3 on the end tag, and state 3 hands events back.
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
                return (PconditionImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0:
                        // A reference comparison again, so the context must hand in interned name
                        // strings for this start tag to be recognised.
                        if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // The end tag is accepted only after the text has moved the handler to
                        // state 2, and the attributes pushed at the start tag are popped here.
                        if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // The first text chunk becomes the value; later chunks in state 2 are dropped
                    // by the default branch.
                    switch (state) {
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // Stores the text unchanged in the enclosing PconditionImpl.
                    PconditionImpl.this._Value = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Element wrapper around JAXBpsearchTypeImpl. It adds only the psearch tags and reuses the
     * superclass's fields, serialization passes and event handler for everything between them.
     */
    public static class PsearchImpl
        extends com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl
        implements com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

        public PsearchImpl() {
            super();
        }

        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new PsearchImpl.Unmarshaller(context);
        }

        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
            // Runs the superclass passes inside its own tags: namespaces before endNamespaceDecls,
            // attributes before endAttributes, then the body, then the end tag. Each pass must
            // come before the call that closes its section.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "psearch");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so that the inherited attributes are written only inside this element's own
         * start tag, by serializeBody.
         */
        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason: serializeBody already runs the superclass namespace pass
         * between startElement and endNamespaceDecls.
         */
        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class);
        }

        public DocumentDeclaration createRawValidator() {
            // This uses PsearchImpl's own static grammar, which hides both the outer field and any
            // field of that name in the superclass.
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "http://www.elbedor.com/xml/ns/portal/portletentities";
        }

        public String ____jaxb_ri____getLocalName() {
            return "psearch";
        }

        private static Grammar schemaFragment;

        /**
         * Handler for the psearch wrapper. State 0 takes the start tag; state 1 hands the first
         * inner event to a new superclass handler, with 2 as the state to resume in; state 2 takes
         * the end tag; and state 3 returns everything to the parent.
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
                return (PsearchImpl.this);
            }

            // The element content is handled by the unmarshaller of the inherited psearch type
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0:
                        if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    // Every branch of state 1, including the fallback for unlisted names, spawns
                    // the same superclass handler, so these name checks do not change where an
                    // element goes. The inherited handler alone decides what it accepts.
                    case  1:
                        if ((("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            // The cast makes .new pick JAXBpsearchTypeImpl.Unmarshaller, which
                            // PsearchImpl.Unmarshaller otherwise hides, and it binds that handler
                            // to this same object so the inherited fields are filled here.
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if ((("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        spawnHandlerFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        // An end tag in state 1 means no inner content came first; it still goes
                        // to a superclass handler, with state 2 as the state to resume in.
                        spawnHandlerFromLeaveElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // After the inherited handler returns control in state 2, the psearch end
                        // tag pops the attributes pushed at the start tag and finishes the
                        // element.
                        if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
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

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        // Attribute events in state 1 also go to the superclass handler, since the
                        // inherited type owns the attributes that appear on this element.
                        spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  1:
                        spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // There is no default branch, so text in state 2 falls out of the switch and
                    // is dropped, as it is in state 0. Text in state 1 starts the inherited
                    // handler.
                    switch (state) {
                        case  1:
                            spawnHandlerFromText((((com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, value);
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        case  0:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Built like PobjectImpl, for the prule element: one text value, its own tags written in
     * serializeBody, and the same four-state handler.
     */
    public static class PruleImpl
        implements com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected String _Value;
        public final static Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

        public PruleImpl() {
            super();
        }

        public PruleImpl(String value) {
            this._Value = value;
        }

        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new PruleImpl.Unmarshaller(context);
        }

        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
            // Writes the start tag with nothing declared, then the value, then the end tag, in the
            // same order as the other text elements.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "prule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }

        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class);
        }

        public DocumentDeclaration createRawValidator() {
            // This reads PruleImpl's own cached grammar, separate from the other classes' fields
            // of the same name.
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "http://www.elbedor.com/xml/ns/portal/portletentities";
        }

        public String ____jaxb_ri____getLocalName() {
            return "prule";
        }

        public String getValue() {
            return this._Value;
        }

        public void setValue(String value) {
            this._Value = value;
        }

        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        private static Grammar schemaFragment;

        /**
         * The states run as in PobjectImpl.Unmarshaller, with the prule name as the only
         * difference.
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
                return (PruleImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0:
                        // A reference comparison again: the start tag matches only when the name
                        // strings arrive interned.
                        if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2:
                        // The end tag is valid only in state 2, after the value text; the
                        // attributes pushed at the start tag are popped before moving to state 3.
                        if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // Only text in state 1 is stored; state 3 passes the text to the parent, and
                    // any other state ignores it.
                    switch (state) {
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            private void eatText1(String value)
                throws SAXException
            {
                try {
                    // Stores the raw text in the enclosing PruleImpl without conversion.
                    PruleImpl.this._Value = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Type-level handler with a single state 0. It never sees the parameter element's own tags; it
     * consumes the content between them and returns control to the parent on the first event it
     * does not own.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // The handler fills the enclosing JAXBgeneralParamTypeImpl, whose list gains the child
            // objects and text entries.
            return (JAXBgeneralParamTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0:
                    // Each recognised child name creates an object of the matching class, whose
                    // handler starts in state 0 so that it consumes the child's start tag itself.
                    // The object is added to _Content when its start tag arrives, and its handler
                    // fills it from the events that follow.
                    if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        JAXBgeneralParamTypeImpl.this._getContent().add(((PruleImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        JAXBgeneralParamTypeImpl.this._getContent().add(((PconditionImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        JAXBgeneralParamTypeImpl.this._getContent().add(((PobjectImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                        JAXBgeneralParamTypeImpl.this._getContent().add(((PsearchImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl.class), 0, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    // Any other start tag ends this content, so the event is replayed to the
                    // parent handler along with control.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0:
                    // An end tag that reaches this handler is passed to the parent, together with
                    // control.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0:
                    // Attributes are not part of this content model, so they also go back to the
                    // parent.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    // Text between children is added as its own String entry and the state stays
                    // 0, so text and elements can interleave. Example: text x, then a full prule
                    // element, then text y gives _Content ["x", a PruleImpl, "y"].
                    case  0:
                        eatText1(value);
                        state = 0;
                        return ;
                    default:
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Goes through _getContent so that the first text event creates the list if no
                // child element has created it already.
                JAXBgeneralParamTypeImpl.this._getContent().add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
