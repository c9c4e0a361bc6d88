/*
 * Binds a captcha component between XML and Java. The outer class holds the label, help, visible,
 * properties, class and id values and writes them out as XML, and its inner Unmarshaller fills
 * them from SAX-style events. Serialization is split across serializeURIs, serializeAttributes and
 * serializeBody, which match the serializer's namespace, attribute and body phases, so class and
 * id come out as attributes and the other four as child elements. Unmarshalling is an integer
 * state machine shared by enterElement, leaveElement, enterAttribute, leaveAttribute and
 * handleText, and each of them reads class and id before any child element is matched. The visible
 * and properties values are handed to child handlers, and createRawValidator supplies a schema
 * grammar for validation.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.CaptchaComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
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
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property field is null when unset. The isSet methods test for null and the unset methods
 * restore it, so setting a property to null is the same as unsetting it.
 */
public class CaptchaComponentImpl implements CaptchaComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Held as a child object rather than as text: it is unmarshalled by a spawned PBoolean handler
     * and serialized through the childAs calls.
     */
    protected PBoolean _Visible;
    /**
     * Optional help text, stored exactly as read and written as a help element only when non-null.
     */
    protected String _Help;
    /**
     * Written as the class attribute and read back with its whitespace collapsed.
     */
    protected String _ComponentClass;
    /**
     * Label text, stored exactly as read; serializeBody writes the label element whether or not
     * this is set.
     */
    protected String _Label;
    /**
     * Written as the id attribute and read back with its whitespace collapsed.
     */
    protected String _Id;
    /**
     * Filled by a spawned ComponentPropertiesTypeImpl handler when a property element appears
     * inside properties.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances and loaded lazily by createRawValidator on its first call.
     */
    static private Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return CaptchaComponent.class;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call builds a new handler that starts in state 0 and is bound to this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new CaptchaComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label first, then help, visible and properties.
     * Label is written unconditionally, and the other three only when they are non-null.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Text-only elements close their namespace declarations and attributes at once because
        // they carry neither.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // Conversion failures go to Util.handlePrintConversionException together with this object
        // and the serializer, so how they are reported is decided there.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            // The child's three phases are called between the matching serializer steps: its
            // namespace URIs before endNamespaceDecls, its attributes before endAttributes, then
            // its body. This lets the child add declarations and attributes to the visible element
            // itself.
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Properties!= null) {
            context.startElement("", "properties");
            // Same phase order as for visible, so the properties child can contribute its own
            // declarations and attributes.
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Runs during the attribute phase of the enclosing element. Class and id are each written only
     * when non-null, with class first.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * This type adds no namespace declarations of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return CaptchaComponent.class;
    }

    /**
     * Deserializes the grammar once and caches it in the static field. Each call then returns a
     * fresh REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Unmarshalling state machine for the enclosing instance. State 0 looks for class and state 3
     * for id, while state 6 sits between child elements. States 9 and 10 are inside label before
     * and after its text, 11 and 12 the same for help, 7 and 8 inside visible before and after its
     * value, and 13 and 14 inside properties. States 1, 2, 4 and 5 track class and id when they
     * arrive as attribute events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------");
        }

        /**
         * Lets a caller resume the handler at a given state instead of 0. The one-argument
         * constructor runs first, and then the state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so every field the handler assigns lands on the object
         * it was created for.
         */
        public Object owner() {
            return CaptchaComponentImpl.this;
        }

        /**
         * Dispatches on the current state. States 0 and 3 do not consume the element: they pull
         * class or id from the attributes held by the context, move on and loop back so the same
         * event is retried in the next state. Example: entering label with class=" a  b " and no
         * id goes from 0 to 3 with class set to "a b", then from 3 to 6, then matches label and
         * stops in state 9.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            BACKTRACK:
            while (true) {
                switch (state) {
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // The child element's attributes are pushed so later lookups see them,
                            // and the matching leaveElement pops them. Properties passes false as
                            // the flag, while visible, help and label pass true.
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        // Any other element in state 6 means this component's content is over, so
                        // the event is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue BACKTRACK;
                        }
                        state = 3;
                        continue BACKTRACK;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue BACKTRACK;
                        }
                        state = 6;
                        continue BACKTRACK;
                    case  7 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // Any element at all in state 7 starts a PBoolean child handler, since
                            // the three named checks and the fallback make the same call. 8 is
                            // passed as the follow-on state, which is where leaveElement waits for
                            // the closing visible tag.
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  13 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // Only a property element opens the properties value. It becomes a
                            // ComponentPropertiesTypeImpl child with 14 as its follow-on state.
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    default:
                        break;
                }
                break;
            }
            // Events that match no state go to the superclass handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id after collapsing whitespace, so "  x  y " becomes "x y". Conversion
         * failures are passed to handleParseConversionException.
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
         * Same as eatText1, but stores the collapsed value of the class attribute into
         * _ComponentClass.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags in states 8, 10, 12 and 14 end visible, label, help and properties. Each
         * pops the attributes pushed on entry and returns to state 6 for the next child, while a
         * closing tag in state 6 ends this component. States 0 and 3 still read class and id
         * first, so an empty element that closes with no child still gets both attributes read.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            BACKTRACK:
            while (true) {
                switch (state) {
                    case  14 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        // The closing tag of the component itself is passed back to the parent
                        // handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue BACKTRACK;
                        }
                        state = 3;
                        continue BACKTRACK;
                    case  10 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue BACKTRACK;
                        }
                        state = 6;
                        continue BACKTRACK;
                    case  7 :
                        // In state 7 even a closing tag goes to a new PBoolean child, so a visible
                        // element with no child content still leaves a value in _Visible.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles class and id when they arrive as attribute events rather than through the
         * context's attribute list. Class moves the state from 0 to 1 and id from 3 to 4, and
         * handleText then stores the value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            BACKTRACK:
            while (true) {
                switch (state) {
                    case  0 :
                        // Any other attribute name skips straight to the id check without reading
                        // class.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue BACKTRACK;
                    case  6 :
                        // An attribute event in state 6 belongs to the parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue BACKTRACK;
                    case  7 :
                        // Attribute events inside visible are handed to a new PBoolean child, as
                        // element events are.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the attribute events opened in enterAttribute. State 2, reached after the class
         * text, returns to 3, and state 5, reached after the id text, goes to 6.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            BACKTRACK:
            while (true) {
                switch (state) {
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        // If no class attribute event was seen, the context's attribute list is
                        // checked as in the other handlers, followed by the id check in state 3.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue BACKTRACK;
                        }
                        state = 3;
                        continue BACKTRACK;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue BACKTRACK;
                        }
                        state = 6;
                        continue BACKTRACK;
                    case  7 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is stored according to the state: 9 gives the label, 11 the help, 1 the class and 4
         * the id. Each then advances to the after-text state that the matching leave method
         * checks. Label and help text is kept as given, while class and id are
         * whitespace-collapsed.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                BACKTRACK:
                while (true) {
                    switch (state) {
                        case  9 :
                            eatText4(value);
                            state = 10;
                            return ;
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            // Text in state 6 is passed to the parent handler.
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            // Text inside visible also goes to a new PBoolean child, with 8 as the
                            // follow-on state.
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  0 :
                            // Text arriving before any child element still triggers the class and
                            // id lookups before it is matched.
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue BACKTRACK;
                            }
                            state = 3;
                            continue BACKTRACK;
                        case  11 :
                            eatText3(value);
                            state = 12;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue BACKTRACK;
                            }
                            state = 6;
                            continue BACKTRACK;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // RuntimeExceptions from any branch, including child spawning, are reported
                // through handleUnexpectedTextException together with the text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the help text unchanged, without collapsing whitespace.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text unchanged, without collapsing whitespace.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }
}
