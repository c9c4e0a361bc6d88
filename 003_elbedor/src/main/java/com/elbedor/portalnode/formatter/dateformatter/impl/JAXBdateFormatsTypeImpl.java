/*
 * Holds a "default" string and an ordered list of date-format entries, and converts them to and
 * from XML. The getters and setters work on the two fields directly, and the list is created
 * lazily by _getDateFormat. serializeAttributes writes the "default" attribute. serializeBody
 * writes one "date-format" element per list entry and hands each entry's URIs, attributes and body
 * to the serializer in that order. The inner Unmarshaller fills the same two fields from parse
 * events by moving through numbered states: first the "default" attribute, then any number of
 * "date-format" elements, each of which spawns a DateFormatConfig child.
 */
package com.elbedor.portalnode.formatter.dateformatter.impl;

import com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType;
import com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.Util;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.SAXException;

/**
 * Implements the public interface with plain fields, and also plugs into the runtime's
 * unmarshalling, serialization and validation contracts so the runtime can drive it without
 * knowing the concrete class.
 */
public class JAXBdateFormatsTypeImpl implements JAXBdateFormatsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the whitespace-collapsed "default" attribute text; null means unset, which is what
     * isSetDefault tests.
     */
    protected java.lang.String _Default;
    /**
     * Stays null until something writes to the list, so the read-only accessors below must each
     * handle null themselves instead of calling _getDateFormat.
     */
    protected com.sun.xml.bind.util.ListImpl _DateFormat;
    public final static java.lang.Class version = (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion.class);
    /**
     * Shared by all instances and filled on the first createRawValidator call, so later validators
     * reuse the same grammar object.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType.class));
    }

    public java.lang.String getDefault() {
        return _Default;
    }

    public void setDefault(java.lang.String value) {
        _Default = value;
    }

    /**
     * Returns true only for a non-null value, so an empty string still counts as set.
     */
    public boolean isSetDefault() {
        return(_Default!= null);
    }

    public void unsetDefault() {
        _Default = null;
    }

    /**
     * Creates the backing list on first use, so every mutating path (setDateFormat, the
     * unmarshaller's add calls) goes through here rather than touching the field directly.
     */
    protected com.sun.xml.bind.util.ListImpl _getDateFormat() {
        if (_DateFormat == null) {
            _DateFormat = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _DateFormat;
    }

    /**
     * Returns a new typed array copy; when the list was never created it returns a zero-length
     * array rather than null.
     */
    public JAXBdateFormatType[] getDateFormat() {
        if (_DateFormat == null) {
            return new JAXBdateFormatType[ 0 ] ;
        }
        return ((JAXBdateFormatType[] ) _DateFormat.toArray(new JAXBdateFormatType[_DateFormat.size()]));
    }

    /**
     * With no list yet, any index throws IndexOutOfBoundsException, the same exception an
     * out-of-range index on an existing list would raise from get.
     */
    public JAXBdateFormatType getDateFormat(int idx) {
        if (_DateFormat == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBdateFormatType) _DateFormat.get(idx));
    }

    /**
     * Reports 0 without creating the list, so merely asking for the length does not allocate it.
     */
    public int getDateFormatLength() {
        if (_DateFormat == null) {
            return  0 ;
        }
        return _DateFormat.size();
    }

    /**
     * Replaces the whole content: the list is cleared first and then the array elements are
     * appended in order, so passing an empty array leaves an empty but existing list.
     */
    public void setDateFormat(JAXBdateFormatType[] values) {
        _getDateFormat().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            this._DateFormat.add(values[i]);
        }
    }

    /**
     * Replaces one element in place and returns the previous one; unlike the other mutators it
     * does not go through _getDateFormat.
     */
    public JAXBdateFormatType setDateFormat(int idx, JAXBdateFormatType value) {
        return ((JAXBdateFormatType) _DateFormat.set(idx, value));
    }

    /**
     * Tracks whether the list was modified, not whether it has elements, so a list that was filled
     * and then emptied with remove calls can still report true.
     */
    public boolean isSetDateFormat() {
        return(_DateFormat == null)?false:_DateFormat.isModified();
    }

    /**
     * Clears the elements and also resets the modified flag, which is what makes isSetDateFormat
     * return false again afterwards.
     */
    public void unsetDateFormat() {
        if (_DateFormat!= null) {
            _DateFormat.clear();
            _DateFormat.setModified(false);
        }
    }

    /**
     * Each call builds a fresh state machine bound to this instance, so the parsed values land in
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Emits one "date-format" element per entry. For a two-entry list the loop runs twice, writing
     * start tag, namespace declarations, attributes, body and end tag for entry 0 and then for
     * entry 1.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ( (_DateFormat) == null)?0 :_DateFormat.size();
        while (idx!= len) {
            context.startElement("", "date-format");
            // The copies idx_0 and idx_1 let the URI and attribute passes read the same entry
            // without moving the loop counter; only the body call's idx++ advances to the next
            // entry.
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject)(_DateFormat.get(idx_0 ++))), "DateFormat");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject)(_DateFormat.get(idx_1 ++))), "DateFormat");
            context.endAttributes();
            // The serializer requires this order: namespace declarations closed before attributes,
            // and attributes closed before body content.
            context.childAsBody(((JAXBObject)(_DateFormat.get(idx ++))), "DateFormat");
            context.endElement();
        }
    }

    /**
     * The "default" attribute is always started and ended here, whatever the list holds.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ( (_DateFormat) == null)?0 :_DateFormat.size();
        context.startAttribute("", "default");
        try {
            // A conversion failure while printing the value is passed to
            // Util.handlePrintConversionException instead of propagating, and endAttribute still
            // runs afterwards.
            context.text(((java.lang.String)(_Default)), "Default");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ( (_DateFormat) == null)?0 :_DateFormat.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType.class);
    }

    /**
     * The grammar is deserialized only once and cached in the static field; each call still
     * returns a new REDocumentDeclaration wrapping it, so validators do not share verifier state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine reading the "default" attribute and the "date-format" child elements.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the base constructor is kept as given.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the base class's starting
         * state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the object being populated, i.e. the enclosing instance whose fields the
         * states write to.
         */
        public java.lang.Object owner() {
            return JAXBdateFormatsTypeImpl.this;
        }

        /**
         * States seen here: 0 looks for a "default" attribute among the pending attributes, 3 and
         * 6 expect a "date-format" element, and 4 means we are inside one. The labelled loop lets
         * a branch change state and re-handle the same event.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            UnmarshallingEventHandler h;
            outer:
            while (true) {
                switch (state) {
                    // When the attribute arrives bundled with the element event, it is consumed at
                    // once, stored via eatText1, and the same event is re-handled in state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        break;
                    // In state 6, a further "date-format" starts another list entry; any other
                    // element is handed back to the parent handler, which ends this object.
                    case  6 :
                        if ((("date-format" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 3 accepts the first "date-format" directly; otherwise it falls to
                    // state 6 and retries the event, which then reverts to the parent.
                    case  3 :
                        if ((("date-format" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue outer;
                    // Inside a "date-format" element, the presence of defaultdate, defaulttime or
                    // id triggers consumption of that attribute. The event is then re-sent to
                    // whatever handler the context reports as current. Attributes are checked in
                    // this fixed order, and only the first one found is consumed per event.
                    case  4 :
                        attIdx = context.getAttribute("", "defaultdate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaulttime");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                // Reached only when no state accepted the event, letting the base class deal with
                // the unexpected element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Collapses runs of whitespace and trims the ends, e.g. "  dd.MM  yyyy " becomes "dd.MM
         * yyyy". A failure is reported through handleParseConversionException instead of being
         * thrown.
         */
        private void eatText1(java.lang.String v)
            throws SAXException
        {
            try {
                _Default = WhiteSpaceProcessor.collapse(v);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement. An end tag in state 5 closes a finished "date-format" entry, state
         * 6 hands the end tag to the parent, and states 0 and 4 first consume pending attributes
         * just as on element entry.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            java.lang.String v;
            outer:
            while (true) {
                switch (state) {
                    // Popping here balances the pushAttributes done when the element was entered;
                    // state 6 then allows another entry or the end of this object.
                    case  5 :
                        if ((("date-format" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Leaving while in state 3 means no "date-format" appeared, so it moves to 6
                    // and lets the parent handle the end tag.
                    case  3 :
                        state = 6;
                        continue outer;
                    // Pending defaultdate, defaulttime or id attributes are consumed before the
                    // end tag is forwarded, so an empty "date-format" element still yields its
                    // child object.
                    case  4 :
                        attIdx = context.getAttribute("", "defaultdate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaulttime");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles separately delivered attribute events. "default" in state 0 leads through states
         * 1 and 2 (text, then leaveAttribute) to state 3, and the three child attributes in state
         * 4 create list entries.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        // Only the no-namespace "default" attribute is accepted here; its value
                        // arrives later through handleText in state 1.
                        if ((("default" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue outer;
                    // Each of the three attributes spawns a DateFormatConfig child that resumes
                    // this handler in state 5 and appends the child to the list. A "date-format"
                    // element therefore adds exactly one entry, whichever attribute comes first.
                    case  4 :
                        if ((("defaultdate" == ___local)&&("" == ___uri))) {
                            _getDateFormat().add(((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig) spawnChildFromEnterAttribute((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if ((("defaulttime" == ___local)&&("" == ___uri))) {
                            _getDateFormat().add(((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig) spawnChildFromEnterAttribute((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if ((("id" == ___local)&&("" == ___uri))) {
                            _getDateFormat().add(((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig) spawnChildFromEnterAttribute((com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Completes the attribute path. State 2 returns to 3 once "default" closes, and states 0
         * and 4 consume pending attributes before retrying, as in the element handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingEventHandler h;
            java.lang.String v;
            outer:
            while (true) {
                switch (state) {
                    case  3 :
                        state = 6;
                        continue outer;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Only a matching "default" end is accepted; any other attribute end in state
                    // 2 falls through to the base class.
                    case  2 :
                        if ((("default" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "defaultdate");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "defaulttime");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                            h.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 1 is the "default" value. Text in state 4 is forwarded after consuming a
         * pending child attribute, and otherwise it is dropped without error.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            outer:
            while (true) {
                try {
                    UnmarshallingEventHandler h;
                    java.lang.String v0;
                    int attIdx;
                    switch (state) {
                        // Stores the attribute text and moves to state 2, where leaveAttribute
                        // expects the end of "default".
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue outer;
                        // Checks the three child attributes in the same order as the other
                        // handlers so the resulting list entries match whichever path the parser
                        // takes.
                        case  4 :
                            attIdx = context.getAttribute("", "defaultdate");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                                h.text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "defaulttime");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                                h.text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                h = ((UnmarshallingEventHandler) context.getCurrentHandler());
                                h.text(value);
                                return ;
                            }
                            // Text inside a "date-format" element with none of the three
                            // attributes pending is ignored rather than reported.
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                v0 = context.eatAttribute(attIdx);
                                eatText1(v0);
                                state = 3;
                                continue outer;
                            }
                            return ;
                    }
                    return ;
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                    return ;
                }
            }
        }

    }

}
