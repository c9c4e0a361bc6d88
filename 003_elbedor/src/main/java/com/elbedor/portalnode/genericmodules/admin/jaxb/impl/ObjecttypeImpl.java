/*
 * Holds an object type record (a name, an integer id, an optional exclude-versioning flag and a
 * list of Attributetype children) and moves it to and from XML. The inner Unmarshaller is a state
 * machine driven by events from UnmarshallingContext. It reads the excludeversioning, id and name
 * attributes in that order, then zero or more attributetype child elements, spawning an
 * AttributetypeImpl for each and appending it to the list, and then returns control to the parent
 * handler. serializeAttributes and serializeBody write the same data back through an
 * XMLSerializer: the three attributes on this element and one attributetype element per list
 * entry. Validation wraps a schema grammar that is built once and shared by every instance.
 */
package com.elbedor.portalnode.genericmodules.admin.jaxb.impl;

import com.elbedor.portalnode.genericmodules.admin.jaxb.Attributetype;
import com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.admin.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.DatatypeConverterImpl;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ObjecttypeImpl implements Objecttype, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Created lazily by _getAttributeTypes and null until then; every reader below treats null as
     * an empty list.
     */
    protected ListImpl _AttributeTypes;
    protected String _Name;
    /**
     * Presence flag for the primitive _ExcludeVersioning, which cannot be null. Setting or parsing
     * the value turns it on, and unsetExcludeVersioning turns it off without touching the stored
     * value.
     */
    protected boolean has_ExcludeVersioning;
    protected boolean _ExcludeVersioning;
    /**
     * Boxed so that null can mean "not set", which is exactly what isSetId tests.
     */
    protected Integer _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Static, so one grammar serves all instances; it is filled on the first createRawValidator
     * call.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype.class);
    }

    /**
     * Mutators go through here so the list exists before they write. Getters check for null
     * instead, so reading never allocates.
     */
    protected ListImpl _getAttributeTypes() {
        if (_AttributeTypes == null) {
            _AttributeTypes = new ListImpl(new ArrayList());
        }
        return _AttributeTypes;
    }

    /**
     * The array is sized to the list, so an empty list and a null list both yield a zero-length
     * array.
     */
    public Attributetype[] getAttributeTypes() {
        if (_AttributeTypes == null) {
            return new Attributetype[ 0 ] ;
        }
        return ((Attributetype[]) _AttributeTypes.toArray(new Attributetype[ _AttributeTypes.size()]));
    }

    /**
     * Valid indexes run from 0 to getAttributeTypesLength()-1. With no list, every index throws
     * IndexOutOfBoundsException.
     */
    public Attributetype getAttributeTypes(int idx) {
        if (_AttributeTypes == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((Attributetype) _AttributeTypes.get(idx));
    }

    public int getAttributeTypesLength() {
        if (_AttributeTypes == null) {
            return 0;
        }
        return _AttributeTypes.size();
    }

    /**
     * Replaces the whole contents: the list is cleared first, then filled in array order. values
     * must be non-null because its length is read directly.
     */
    public void setAttributeTypes(Attributetype[] values) {
        _getAttributeTypes().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _AttributeTypes.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry and returns the old one. It goes straight to _AttributeTypes, so
     * the list must already exist and idx must be in range.
     */
    public Attributetype setAttributeTypes(int idx, Attributetype value) {
        return ((Attributetype) _AttributeTypes.set(idx, value));
    }

    /**
     * Relies on ListImpl's modified flag rather than on the size, so "set" means the list was
     * changed, not that it has entries.
     */
    public boolean isSetAttributeTypes() {
        return ((_AttributeTypes == null)?false:_AttributeTypes.isModified());
    }

    public void unsetAttributeTypes() {
        if (_AttributeTypes!= null) {
            _AttributeTypes.clear();
            // Clearing is itself a change, so the flag is reset afterwards; otherwise
            // isSetAttributeTypes would keep returning true.
            _AttributeTypes.setModified(false);
        }
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * When unset, returns the schema default "false" parsed through DatatypeConverter, so the
     * result is false whatever _ExcludeVersioning still holds.
     */
    public boolean isExcludeVersioning() {
        if (!has_ExcludeVersioning) {
            return DatatypeConverter.parseBoolean(DatatypeConverterImpl.installHook("false"));
        }
        return _ExcludeVersioning;
    }

    public void setExcludeVersioning(boolean value) {
        _ExcludeVersioning = value;
        has_ExcludeVersioning = true;
    }

    public boolean isSetExcludeVersioning() {
        return has_ExcludeVersioning;
    }

    public void unsetExcludeVersioning() {
        // Only the flag is cleared. The old value stays in _ExcludeVersioning but is hidden by
        // isExcludeVersioning until it is set again.
        has_ExcludeVersioning = false;
    }

    public Integer getId() {
        return _Id;
    }

    public void setId(Integer value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call makes a fresh handler bound to this instance, and parsed values are written
     * straight into its fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes one attributetype element per list entry, in list order. For each one it opens
        // the element, writes the child's namespace URIs, closes the declarations, writes its
        // attributes, closes them, writes its body and closes the element.
        int idx = 0;
        int len = 0;
        len = ((_AttributeTypes == null)?0 :_AttributeTypes.size());
        while (idx!= len) {
            context.startElement("", "attributetype");
            {
                // i is a scratch copy, and its increment is thrown away with it. The same entry is
                // therefore passed three times, and only the childAsBody call below moves idx
                // forward.
                int i = idx;
                context.childAsURIs(((JAXBObject) _AttributeTypes.get(i ++)), "AttributeTypes");
            }
            context.endNamespaceDecls();
            {
                int i = idx;
                context.childAsAttributes(((JAXBObject) _AttributeTypes.get(i ++)), "AttributeTypes");
            }
            context.endAttributes();
            // Advancing idx here is what ends the loop after the last entry. With a null list len
            // is 0 and nothing is written.
            context.childAsBody(((JAXBObject) _AttributeTypes.get(idx ++)), "AttributeTypes");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        len = ((_AttributeTypes == null)?0 :_AttributeTypes.size());
        // excludeversioning is written only when it was explicitly set, so an unset flag is simply
        // absent from the output.
        if (has_ExcludeVersioning) {
            context.startAttribute("", "excludeversioning");
            try {
                context.text(DatatypeConverter.printBoolean(_ExcludeVersioning), "ExcludeVersioning");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // id and name are always written. Any exception from conversion, including a null _Id
        // whose toString throws, is passed to Util.handlePrintConversionException rather than
        // escaping here.
        context.startAttribute("", "id");
        try {
            context.text(_Id.toString(), "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // Counts through the list without writing anything, so list entries add no attributes to
        // this element.
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = 0;
        len = ((_AttributeTypes == null)?0 :_AttributeTypes.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.admin.jaxb.Objecttype.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Built on first use and then reused. Each call still returns a new REDocumentDeclaration
        // wrapping the shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 before excludeversioning, 1 and 2 inside it; 3 before id, 4 and 5 inside it; 6
     * before name, 7 and 8 inside it; 9 after the attributes; 10 inside an attributetype element;
     * 11 after its child object returns; 12 after a child, waiting for another or for the end.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Starts the handler at a chosen state instead of the default one set by the one-argument
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (ObjecttypeImpl.this);
        }

        /**
         * Each continue re-runs the switch with the new state, so several attributes can be
         * consumed in a single event. Trace for an element with id="7" name="x" followed by
         * attributetype: state 0 finds no excludeversioning and moves to 3; id is eaten, _Id
         * becomes 7 and the state moves to 6; name is eaten and the state moves to 9; the element
         * matches, so its attributes are pushed and the state becomes 10.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "excludeversioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText3($value);
                            state = 3;
                            continue;
                        }
                        // excludeversioning is optional, so its absence just moves on to the id
                        // step.
                        state = 3;
                        continue;
                    case 3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 6;
                            continue;
                        }
                        // id has no fallback here: when it is missing, the switch breaks and the
                        // event goes to the base class handler.
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 9;
                            continue;
                        }
                        break;
                    case 9:
                        // == compares identity, so this match depends on the context passing the
                        // same interned string instances as these literals.
                        if ((("attributetype" == ___local)&&("" == ___uri))) {
                            // Pushed here and popped in leaveElement state 11, which keeps the
                            // attribute stack balanced for each child element.
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        } else {
                            state = 12;
                            continue;
                        }
                    case 10:
                        // If the pushed attributes include one named attributetype, it is consumed
                        // and the event goes on to whatever handler the context now has as
                        // current.
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case 12:
                        // After one child, a further attributetype element starts another child;
                        // anything else ends this object.
                        if ((("attributetype" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        } else {
                            // The element is not ours, so both control and the event go back to
                            // the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the raw text without collapsing whitespace, unlike eatText2 and eatText3.
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                _Name = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 42 " gives 42. Text such as "4x"
                // makes Integer.valueOf throw, the exception goes to
                // handleParseConversionException, and _Id keeps its previous value.
                _Id = Integer.valueOf(WhiteSpaceProcessor.collapse($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String $value)
            throws SAXException
        {
            try {
                _ExcludeVersioning = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse($value));
                // Comes after the parse, so if parsing throws, the presence flag is not turned on.
                has_ExcludeVersioning = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The attribute states repeat enterElement's logic, so attributes still pending in the
         * context are consumed even when the first event is an end tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "excludeversioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText3($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 6;
                            continue;
                        }
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 9;
                            continue;
                        }
                        break;
                    case 9:
                        // An end tag in state 9 means there were no attributetype children; moving
                        // to 12 hands it to the parent.
                        state = 12;
                        continue;
                    case 10:
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            // Forwards the end tag to the current handler after consuming the
                            // marker attribute, mirroring enterElement state 10.
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 11:
                        // Reached after the spawned child returns control; popping here matches
                        // the push made when the child element opened.
                        if ((("attributetype" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case 12:
                        // This end tag closes our own element, so the parent handler receives it.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Covers attributes delivered as separate events rather than read from the context. States
         * 1, 4 and 7 wait for the value text that handleText will deliver.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case 0:
                        if ((("excludeversioning" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        } else {
                            // Any other attribute in state 0 means excludeversioning is absent, so
                            // the id step gets to check it.
                            state = 3;
                            continue;
                        }
                    case 3:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        break;
                    case 6:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 7;
                            return ;
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 10:
                        if ((("attributetype" == ___local)&&("" == ___uri))) {
                            // Spawns an AttributetypeImpl that will return to state 11, and
                            // appends it to the list as soon as spawn returns.
                            _getAttributeTypes().add(((AttributetypeImpl) spawnChildFromEnterAttribute((AttributetypeImpl.class), 11, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case 12:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5 and 8 follow a consumed value: the matching attribute end moves on to the
         * next attribute step.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case 0:
                        attIdx = context.getAttribute("", "excludeversioning");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText3($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case 2:
                        // Leaving excludeversioning moves straight to the id step at state 3, just
                        // as the eager path in state 0 does.
                        if ((("excludeversioning" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case 3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 6;
                            continue;
                        }
                        break;
                    case 5:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break;
                    case 6:
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 9;
                            continue;
                        }
                        break;
                    case 8:
                        if ((("name" == ___local)&&("" == ___uri))) {
                            state = 9;
                            return ;
                        }
                        break;
                    case 9:
                        state = 12;
                        continue;
                    case 10:
                        attIdx = context.getAttribute("", "attributetype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case 12:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 1, 4 and 7 send the text to the eatText method for the attribute that is open.
         * States 3 and 6 return quietly when their attribute is missing. The default case drops
         * text in states 2, 5, 8 and 11.
         */
        public void handleText(final String $value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            attIdx = context.getAttribute("", "excludeversioning");
                            if (attIdx >= 0) {
                                // Named $value$1 so that the attribute value read from the context
                                // does not hide the text passed in as $value.
                                final String $value$1 = context.eatAttribute(attIdx);
                                eatText3($value$1);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case 1:
                            eatText3($value);
                            state = 2;
                            return ;
                        case 3:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value$1 = context.eatAttribute(attIdx);
                                eatText2($value$1);
                                state = 6;
                                continue;
                            }
                            return ;
                        case 4:
                            eatText2($value);
                            state = 5;
                            return ;
                        case 6:
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                final String $value$1 = context.eatAttribute(attIdx);
                                eatText1($value$1);
                                state = 9;
                                continue;
                            }
                            return ;
                        case 7:
                            eatText1($value);
                            state = 8;
                            return ;
                        case 9:
                            state = 12;
                            continue;
                        case 10:
                            attIdx = context.getAttribute("", "attributetype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                // The text is passed on to whatever handler the context now has as
                                // current, as with the element events in state 10.
                                context.getCurrentHandler().text($value);
                                return ;
                            }
                            return ;
                        case 12:
                            // Text after this object's content belongs to the parent, so it is
                            // handed back there.
                            revertToParentFromText($value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime exception from any state is reported together with the text that
                // caused it, not thrown onward.
                handleUnexpectedTextException($value, e);
            }
        }

    }

}
