/*
 * Holds a text component's data and converts it to and from XML. The data is a label, help, syntax
 * text, a length, four PBoolean flags, optional properties, and class and id attributes.
 * serializeAttributes writes class and id. serializeBody writes the child elements in a fixed
 * order and skips every null field except the label. The inner Unmarshaller is a state machine fed
 * by SAX-style callbacks: it reads the class and id attributes first, then waits in a content
 * state for child elements, hands flag and properties content to spawned child handlers, and
 * stores plain text through its eatText helpers. Class objects used for casting and child creation
 * are resolved on first use and cached in static fields shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent;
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
 * Every field starts as null, and null is the unset marker: the isSet methods test for it and
 * serialization skips it.
 */
public class TextComponentImpl implements TextComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The four PBoolean flags are written as nested objects through the childAs calls. They are
     * filled by spawned child unmarshallers, not by the eatText helpers.
     */
    protected PBoolean _Visible;
    protected PBoolean _Unique;
    protected String _Help;
    protected PBoolean _Enabled;
    /**
     * Parsed by eatText4 from whitespace-collapsed text and written back with toString, so the
     * input " 7 " is read as 7 and written out as 7.
     */
    protected Integer _Length;
    protected PBoolean _Optional;
    /**
     * Carried as the class attribute, not as a child element; text read from XML is
     * whitespace-collapsed before it is stored here.
     */
    protected String _ComponentClass;
    protected String _SyntaxDescription;
    protected String _Label;
    protected String _Syntax;
    /**
     * Carried as the id attribute; like the class attribute, text read from XML is
     * whitespace-collapsed before storage.
     */
    protected String _Id;
    /**
     * Filled by a ComponentPropertiesTypeImpl handler spawned on a property element inside
     * properties, and written back as a properties element.
     */
    protected ComponentPropertiesType _Properties;
    /**
     * Cache for the class loaded by the version initializer; it is still null when that
     * initializer runs, so the class is loaded during class initialization.
     */
    static Class jaxbVersionClass;
    /**
     * Because loadClass runs during static initialization, a missing JAXBVersion class makes this
     * class fail to initialize with NoClassDefFoundError.
     */
    public final static Class version = ((jaxbVersionClass == null)?(jaxbVersionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):jaxbVersionClass);
    /**
     * Shared by all instances; createRawValidator fills it on its first call and reuses it on
     * later calls.
     */
    private static Grammar schemaFragment;
    // lazily resolved class references
    static Class textComponentClass;
    /**
     * Cached Class objects for the types spawned by the Unmarshaller; each use site fills its
     * field through loadClass the first time and reads the cache afterwards.
     */
    static Class generatorBooleanClass;
    static Class componentPropertiesTypeImplClass;

    /**
     * Returns the TextComponent interface class with the same lazy lookup as getPrimaryInterface,
     * sharing the textComponentClass cache.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ((textComponentClass == null)?(textComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent")):textComponentClass);
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * serializeBody casts a non-null value to JAXBObject, so any value stored here must implement
     * it or serialization throws ClassCastException.
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Presence test used by every optional value: setVisible(null) and unsetVisible() leave the
     * object in the same state.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public PBoolean getUnique() {
        return _Unique;
    }

    public void setUnique(PBoolean value) {
        _Unique = value;
    }

    public boolean isSetUnique() {
        return (_Unique!= null);
    }

    public void unsetUnique() {
        _Unique = null;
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

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public Integer getLength() {
        return _Length;
    }

    /**
     * Accepts null, which makes isSetLength false and makes serializeBody omit the length element.
     */
    public void setLength(Integer value) {
        _Length = value;
    }

    public boolean isSetLength() {
        return (_Length!= null);
    }

    public void unsetLength() {
        _Length = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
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

    public String getSyntaxDescription() {
        return _SyntaxDescription;
    }

    public void setSyntaxDescription(String value) {
        _SyntaxDescription = value;
    }

    public boolean isSetSyntaxDescription() {
        return (_SyntaxDescription!= null);
    }

    public void unsetSyntaxDescription() {
        _SyntaxDescription = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * The label is always written by serializeBody, which has no null check for it, unlike the
     * other string fields.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public String getSyntax() {
        return _Syntax;
    }

    public void setSyntax(String value) {
        _Syntax = value;
    }

    public boolean isSetSyntax() {
        return (_Syntax!= null);
    }

    public void unsetSyntax() {
        _Syntax = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * Stored exactly as given; only values read from XML pass through whitespace collapsing in
     * eatText2.
     */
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

    /**
     * serializeBody casts this value to JAXBObject, so a non-null value must implement it; the
     * Unmarshaller only ever stores a ComponentPropertiesTypeImpl here.
     */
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
     * Each call creates a new handler bound to this instance, so parsed values are written
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TextComponentImpl.Unmarshaller(context);
    }

    /**
     * Children are written in this order: label, help, syntax, syntax-description, length,
     * enabled, unique, optional, visible, properties. For each one the element is opened, its
     * namespace declarations and attributes are closed, then its body is written and the element
     * is ended, which is the call order XMLSerializer is driven with throughout.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException rather than propagating
        // from here, so endElement below still closes the label element.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional text elements such as help are emitted only when their field is non-null, which
        // is how an unset value round-trips as an absent element.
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
        if (_Syntax!= null) {
            context.startElement("", "syntax");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Syntax, "Syntax");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SyntaxDescription!= null) {
            context.startElement("", "syntax-description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SyntaxDescription, "SyntaxDescription");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Length!= null) {
            context.startElement("", "length");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The Integer is printed through toString, so a length of 42 becomes the text 42,
                // which eatText4 parses back to 42.
                context.text(_Length.toString(), "Length");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A nested object is written in three passes, namespace URIs, then attributes, then body,
        // each pass placed before the matching end call on the open enabled element.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            {
                context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            }
            context.endNamespaceDecls();
            {
                context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            }
            context.endAttributes();
            {
                context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            }
            context.endElement();
        }
        // Same three-pass pattern as enabled, for the unique flag.
        if (_Unique!= null) {
            context.startElement("", "unique");
            {
                context.childAsURIs(((JAXBObject) _Unique), "Unique");
            }
            context.endNamespaceDecls();
            {
                context.childAsAttributes(((JAXBObject) _Unique), "Unique");
            }
            context.endAttributes();
            {
                context.childAsBody(((JAXBObject) _Unique), "Unique");
            }
            context.endElement();
        }
        // Same three-pass pattern, for the optional flag.
        if (_Optional!= null) {
            context.startElement("", "optional");
            {
                context.childAsURIs(((JAXBObject) _Optional), "Optional");
            }
            context.endNamespaceDecls();
            {
                context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            }
            context.endAttributes();
            {
                context.childAsBody(((JAXBObject) _Optional), "Optional");
            }
            context.endElement();
        }
        // Same three-pass pattern, for the visible flag.
        if (_Visible!= null) {
            context.startElement("", "visible");
            {
                context.childAsURIs(((JAXBObject) _Visible), "Visible");
            }
            context.endNamespaceDecls();
            {
                context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            }
            context.endAttributes();
            {
                context.childAsBody(((JAXBObject) _Visible), "Visible");
            }
            context.endElement();
        }
        // The properties object is written with the same three passes; on input its content is
        // read from a property element inside properties.
        if (_Properties!= null) {
            context.startElement("", "properties");
            {
                context.childAsURIs(((JAXBObject) _Properties), "Properties");
            }
            context.endNamespaceDecls();
            {
                context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            }
            context.endAttributes();
            {
                context.childAsBody(((JAXBObject) _Properties), "Properties");
            }
            context.endElement();
        }
    }

    /**
     * Writes class before id, each only when non-null; the Unmarshaller looks for them in the same
     * order, in states 0 and 3.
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
     * Writes nothing: every element and attribute here is written with the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Loads the TextComponent interface on the first call and caches it in textComponentClass;
     * later calls return the cached object.
     */
    public java.lang.Class getPrimaryInterface() {
        return ((textComponentClass == null)?(textComponentClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.TextComponent")):textComponentClass);
    }

    /**
     * The grammar is deserialized only on the first call and kept in schemaFragment, but every
     * call returns a new REDocumentDeclaration built over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so it can be used inside static initializers and conditional expressions without a throws
     * clause.
     */
    static Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States 0 and 3 look for the class and id attributes, and 6 is the content state that
     * dispatches child elements. Text states 23 (label), 15 (help), 25 (syntax), 17
     * (syntax-description) and 19 (length) each advance by one to wait for their end tag, which
     * then returns to 6. States 7, 9, 13 and 21 hand content to a PBoolean child, and 11 to a
     * properties child. States 1, 2, 4 and 5 cover class and id arriving as separate attribute
     * events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        /**
         * Lets a caller resume parsing at a chosen state; the assignment runs after the regular
         * constructor, so it replaces whatever initial state that set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing TextComponentImpl, the object this handler fills.
         */
        public java.lang.Object owner() {
            return TextComponentImpl.this;
        }

        /**
         * The loop lets states 0 and 3 consume attributes and advance, then dispatch the same
         * element start again without returning. For example, a label start seen in state 0 goes
         * to 3, then to 6, then to state 23.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___vindex;
            while (true) {
                switch (state) {
                    // Looks up class among the attributes the parent pushed; if it is present its
                    // text is stored through eatText1, and if it is absent the state still moves
                    // to 3, so the attribute is optional.
                    case  0 :
                        ___vindex = context.getAttribute("", "class");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  11 :
                        // Names are compared with ==, so a match needs the very same String
                        // instance as the literal, as interned names are; the URI must also be the
                        // empty namespace.
                        if ((("property" == ___local)&&("" == ___uri))) {
                            // The spawned ComponentPropertiesTypeImpl handler takes over this
                            // element, and 12 is the state to resume in, where the closing
                            // properties tag is expected.
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((componentPropertiesTypeImplClass == null)?(componentPropertiesTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):componentPropertiesTypeImplClass), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // The three name tests and the fallback below all make the same call, so every
                    // element start in this state goes to a new PBoolean child, with 22 as the
                    // resume state.
                    case  21 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        // Each recognized child element pushes its attributes and switches to the
                        // state that reads its content. Elements are accepted in any order because
                        // each path returns to state 6, so a repeated element overwrites the
                        // earlier value.
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        }
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if ((("unique" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("length" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if ((("syntax-description" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if ((("syntax" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        // Any other element ends this component's content and is handed back to
                        // the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        // Same as state 0 but for id; whether or not id is present, the handler
                        // ends up in content state 6.
                        ___vindex = context.getAttribute("", "id");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Same pattern as state 21, for enabled: any element start becomes a PBoolean
                    // child, and 8 is the resume state.
                    case  7 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern for unique, resuming in state 10.
                    case  9 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern for optional, resuming in state 14.
                    case  13 :
                        if ((("prule" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("" == ___uri))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // States not listed, such as the text and closing states, defer to the superclass
                // for element starts.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing, so '  foo   bar ' becomes 'foo bar'. A conversion
         * failure is reported through handleParseConversionException and leaves _ComponentClass
         * unchanged.
         */
        private void eatText1(final java.lang.String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing as eatText1, applied to the id value.
         */
        private void eatText2(final java.lang.String value)
            throws SAXException
        {
            try {
                _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags of text and nested elements pop the attributes pushed when they opened and
         * return to content state 6. The loop lets states 0 and 3 consume attributes first.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int ___vindex;
            while (true) {
                switch (state) {
                    case  21 :
                        // An end tag while still in state 21 means the visible element contained
                        // no child element; a PBoolean child is still spawned from this event,
                        // with 22 as the resume state.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        // Reached after the PBoolean child finishes; the matching end tag restores
                        // the attribute stack and returns to content state 6.
                        if ((("visible" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        // The component's own end tag arrives in content state 6 and is handed
                        // back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  26 :
                        if ((("syntax" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        // Same as state 21 for an empty enabled element, resuming in state 8.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if ((("syntax-description" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if ((("enabled" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if ((("optional" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        // Empty unique element: a PBoolean child is spawned from the end event,
                        // resuming in state 10.
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        if ((("help" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if ((("unique" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  13 :
                        // Empty optional element: a PBoolean child is spawned from the end event,
                        // resuming in state 14.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        if ((("label" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // States 0 and 3 appear here so that a component with no content still
                    // consumes class and id before its end tag reaches state 6.
                    case  0 :
                        ___vindex = context.getAttribute("", "class");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  20 :
                        if ((("length" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if ((("properties" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        ___vindex = context.getAttribute("", "id");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes reported as separate events: class leads to state 1, where its text
         * is read, and id leads to state 4. Any other attribute skips ahead, 0 to 3 and 3 to 6,
         * and is dispatched again.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  21 :
                        // In the flag states an attribute event also spawns the PBoolean child,
                        // with the same resume states as the element path.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  9 :
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 close the class and id attribute events and move on to 3 and 6. A closing
         * event in 0 or 3 first consumes any pushed attributes.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int ___vindex;
            while (true) {
                switch (state) {
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        ___vindex = context.getAttribute("", "class");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  9 :
                        _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        ___vindex = context.getAttribute("", "id");
                        if (___vindex >= 0) {
                            java.lang.String v = context.eatAttribute(___vindex);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes character data by state. A text state stores the data through its eatText helper
         * and advances to the state that waits for the end tag. States 1 and 4 take the text of
         * class and id attribute events. Flag states spawn a PBoolean child from the text. States
         * not handled fall to the default branch and the text is dropped.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                int ___vindex;
                while (true) {
                    switch (state) {
                        // Text inside visible with no child element still creates a PBoolean
                        // child, which receives this text; 22 is the resume state.
                        case  21 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 22, value));
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  25 :
                            eatText7(value);
                            state = 26;
                            return ;
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        case  7 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 8, value));
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  23 :
                            eatText6(value);
                            state = 24;
                            return ;
                        case  9 :
                            _Unique = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 10, value));
                            return ;
                        case  15 :
                            eatText3(value);
                            state = 16;
                            return ;
                        case  13 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((generatorBooleanClass == null)?(generatorBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):generatorBooleanClass), 14, value));
                            return ;
                        case  19 :
                            eatText4(value);
                            state = 20;
                            return ;
                        // As in the other callbacks, states 0 and 3 consume class and id from the
                        // pushed attributes, then re-dispatch the text in state 6, which reverts
                        // to the parent.
                        case  0 :
                            ___vindex = context.getAttribute("", "class");
                            if (___vindex >= 0) {
                                java.lang.String v = context.eatAttribute(___vindex);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            ___vindex = context.getAttribute("", "id");
                            if (___vindex >= 0) {
                                java.lang.String v = context.eatAttribute(___vindex);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException raised while routing the text is reported through
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the help text unchanged, with no whitespace collapsing, unlike the class and id
         * values.
         */
        private void eatText3(final java.lang.String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace and then parses, so ' 12 ' gives 12. Non-numeric text, or a number
         * outside the int range, makes Integer.valueOf throw NumberFormatException; that goes to
         * handleParseConversionException and leaves _Length as it was.
         */
        private void eatText4(final java.lang.String value)
            throws SAXException
        {
            try {
                _Length = ((java.lang.Integer) java.lang.Integer.valueOf(WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the syntax description unchanged; the cast to String has no effect on the value.
         */
        private void eatText5(final java.lang.String value)
            throws SAXException
        {
            try {
                _SyntaxDescription = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text unchanged, keeping any leading or trailing whitespace.
         */
        private void eatText6(final java.lang.String value)
            throws SAXException
        {
            try {
                _Label = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the syntax text unchanged; state 26 then waits for the closing syntax tag.
         */
        private void eatText7(final java.lang.String value)
            throws SAXException
        {
            try {
                _Syntax = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
