/*
 * Binds a portlet preference element to Java objects and back. The preference holds an optional id
 * attribute, a required name child, a list of value children and an optional read-only text. The
 * inner Unmarshaller is a state machine that fills the four fields from SAX events in schema
 * order: id, name, values, read-only. The serialize methods write the same fields back in that
 * order, and getPrimaryInterface and createRawValidator support validation. Class objects used for
 * reflection are loaded lazily and cached in static fields.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.NameType;
import com.elbedor.portalnode.portlet.jaxb.PreferenceType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PreferenceTypeImpl implements PreferenceType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Created only on first access through _getValue, so it stays null for an object whose values
     * were never touched.
     */
    protected ListImpl _Value;
    protected String _ReadOnly;
    protected NameType _Name;
    protected String _Id;
    /**
     * Resolved during class initialization, so a missing version class makes the
     * NoClassDefFoundError from loadClass fail the loading of this class.
     */
    public final static Class version = PreferenceTypeImpl.jaxbVersionClass != null? PreferenceTypeImpl.jaxbVersionClass: (PreferenceTypeImpl.jaxbVersionClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion"));
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class preferenceTypeClass;
    static Class valueTypeImplClass;
    static Class nameTypeImplClass;

    /**
     * Caches the interface Class in a static field on the first call; concurrent first calls may
     * each load it, but they get the same Class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (preferenceTypeClass != null)?preferenceTypeClass:(preferenceTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PreferenceType"));
    }

    /**
     * Lazily creates the backing list, so getValue never returns null, even for an empty
     * preference.
     */
    protected ListImpl _getValue() {
        if (_Value == null) {
            _Value = new ListImpl(new ArrayList());
        }
        return _Value;
    }

    public List getValue() {
        return _getValue();
    }

    /**
     * Reports the list's modified flag, not its size, so a list that was fetched but never changed
     * still counts as unset.
     */
    public boolean isSetValue() {
        return _Value == null ? false : _Value.isModified();
    }

    /**
     * Clears the list and also resets its modified flag, so isSetValue returns false afterwards; a
     * never-created list is left null.
     */
    public void unsetValue() {
        if (_Value != null) {
            _Value.clear();
            _Value.setModified(false);
        }
    }

    public String getReadOnly() {
        return _ReadOnly;
    }

    public void setReadOnly(String value) {
        _ReadOnly = value;
    }

    public boolean isSetReadOnly() {
        return _ReadOnly!= null;
    }

    public void unsetReadOnly() {
        _ReadOnly = null;
    }

    public NameType getName() {
        return _Name;
    }

    public void setName(NameType value) {
        _Name = value;
    }

    public boolean isSetName() {
        return _Name!= null;
    }

    public void unsetName() {
        _Name = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return _Id!= null;
    }

    public void unsetId() {
        _Id = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the child elements in schema order: name, then each value, then read-only if present.
     * Each child goes through the same call sequence on the serializer: start element, namespace
     * URIs, end of namespace declarations, attributes, end of attributes, body, end element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        // A null list serializes as zero value elements.
        int len_0 = (_Value == null)? 0 :_Value.size();
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
        context.childAsURIs(((JAXBObject) _Name), "Name");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Name), "Name");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Name), "Name");
        context.endElement();
        // The three reads of the value at idx_0 all fetch the same element, and only the last one
        // advances idx_0, so the loop runs once per value.
        while (idx_0!= len_0) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "value");
            int idx = idx_0;
            context.childAsURIs(((JAXBObject) _Value.get(idx++)), "Value");
            context.endNamespaceDecls();
            int idx1 = idx_0;
            context.childAsAttributes(((JAXBObject) _Value.get(idx1++)), "Value");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Value.get(idx_0++)), "Value");
            context.endElement();
        }
        // read-only is optional, so nothing is written when it is null.
        if (_ReadOnly!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "read-only");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ReadOnly, "ReadOnly");
            } catch (Exception e) {
                // Conversion failures are passed to Util rather than propagated directly from this
                // method.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Only the id attribute belongs to this element; it is omitted when null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_1 = 0;
        int len_1 = (_Value == null)? 0 :_Value.size();
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_1!= len_1) {
            idx_1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len_2 = (_Value == null)? 0 :_Value.size();
        int idx_2 = 0;
        while (idx_2!= len_2) {
            idx_2 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * The deserialized grammar is cached in a static field and reused, but each call returns a new
     * declaration wrapping it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a missing class into an Error, so callers do not have to handle a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine that fills this object from SAX events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, where the element's own attributes have not been processed yet.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PreferenceTypeImpl.this;
        }

        /**
         * States run 0 (id attribute), 3 (expect name), 4/5 (inside name), 6/9 (expect value or
         * read-only), 7/8 (inside value), 10/11 (inside read-only) and 12 (done, hand back to the
         * parent). Cases that only change the state use continue to re-dispatch the same event.
         * Element names are compared with ==, by reference.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                // When a child element arrives before the id attribute was handled, the id is read
                // straight from the context's attribute set. Example: the name start tag in state
                // 0 consumes any id, moves to 3, and the loop then matches name and enters state
                // 4.
                case  0:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                case  6:
                    if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    // Values are optional, so a non-value element moves on to the states that
                    // accept read-only or the end.
                    state = 9;
                    continue;
                case  9:
                    if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    if (("read-only" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    state = 12;
                    continue;
                // Any element not accepted so far belongs to the parent, so control and the event
                // are returned to it.
                case  12:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  3:
                    if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    // Unexpected elements in state 3 fall through to the base class, because name
                    // is required.
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing the id, so a value like "  a   b " becomes "a b".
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

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                // Leaving an element while still expecting optional children means they were
                // absent, so the machine steps through 9 to 12 and hands the end tag to the
                // parent.
                case  6:
                    state = 9;
                    continue;
                case  0:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                case  9:
                    state = 12;
                    continue;
                // Reached after a value child has been built; closing it returns to 9, which
                // allows another value or read-only.
                case  8:
                    if (("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  12:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  11:
                    if (("read-only" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.popAttributes();
                        state = 12;
                        return ;
                    }
                    break;
                // Only after name closes may value elements follow.
                case  5:
                    if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only id is accepted as an attribute in state 0; it moves to state 1 so the next text
         * event is taken as its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                case  6:
                    state = 9;
                    continue;
                case  9:
                    state = 12;
                    continue;
                case  12:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                case  6:
                    state = 9;
                    continue;
                case  9:
                    state = 12;
                    continue;
                case  12:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  0:
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;
                // Closing the id attribute leads to state 3, where the name element is expected.
                case  2:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 3;
                        return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state: the id value, the read-only value, or the text that builds a
         * name or value child object.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                    case  7:
                        // Appends a new value child. 8 is the state whose leaveElement case closes
                        // the value element.
                        _getValue().add(((ValueTypeImpl)spawnChildFromText(((valueTypeImplClass == null)?(valueTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl")):valueTypeImplClass),8,value)));
                        return ;
                    case  1:
                        eatText1(value);
                        state = 2;
                        return ;
                    case  4:
                        // Builds the name child the same way, with 5 as the state that closes the
                        // name element.
                        _Name = ((NameTypeImpl)spawnChildFromText(((nameTypeImplClass == null)?(nameTypeImplClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl")):nameTypeImplClass),5,value));
                        return ;
                    case  0:
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  10:
                        eatText2(value);
                        state = 11;
                        return ;
                    case  12:
                        revertToParentFromText(value);
                        return ;
                    case  6:
                        state = 9;
                        continue;
                    case  9:
                        state = 12;
                        continue;
                    }
                    // Text in any state not listed is dropped.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Same whitespace collapsing as eatText1, but the result goes into the read-only field.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ReadOnly = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
