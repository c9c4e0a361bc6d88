/*
 * Holds one password form component as nullable fields and converts it to and from XML.
 * serializeAttributes writes the class and id attributes, and serializeBody writes the child
 * elements in a fixed order, skipping every null field except label. The inner Unmarshaller
 * rebuilds the fields from parse events. It first takes the class and id attributes, then returns
 * to a waiting state (6) after each child element, so children may arrive in any order. PBoolean
 * and properties children are parsed by spawned child handlers whose results land in this object's
 * fields, and createRawValidator supplies a grammar cached across instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.PasswordComponent;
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
 * JAXB RI object for the password component.
 * 
 */
public class PasswordComponentImpl implements PasswordComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Text of the help element. Null means absent, which makes isSetHelp false and makes
     * serializeBody omit the element. The value is stored exactly as read, without whitespace
     * collapsing.
     */
    protected String _Help;
    /**
     * Value of the class attribute, not a child element. On input eatComponentClass collapses its
     * whitespace; on output serializeAttributes writes it only when non-null.
     */
    protected String _ComponentClass;
    protected String _SyntaxDescription;
    /**
     * Text of the label element. serializeBody writes this element even when the field is null,
     * unlike every other child.
     */
    protected String _Label;
    /**
     * Flag values such as this one are serialized through the JAXBObject child calls. On input
     * they come from a spawned PBoolean handler rather than from plain text.
     */
    protected PBoolean _Encrypted;
    protected String _LabelVerify;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    /**
     * Numeric length, filled by eatLength from the collapsed element text and written back with
     * toString, so 12 round-trips as "12".
     */
    protected Integer _Length;
    protected PBoolean _Optional;
    /**
     * Value of the id attribute; eatId collapses its whitespace on input.
     */
    protected String _Id;
    protected String _Syntax;
    /**
     * Nested properties block, built by a ComponentPropertiesTypeImpl child handler when a
     * property element appears inside properties.
     */
    protected ComponentPropertiesType _Properties;
    /**
     * Public constant holding JAXBVersion.class, so this class refers to that class and cannot
     * compile without it.
     */
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar shared by every instance. It stays null until the first createRawValidator call
     * fills it and is reused after that.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the PasswordComponent interface, the same value getPrimaryInterface gives; being
     * static, it needs no instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return PasswordComponent.class;
    }

    /**
     * Every field's accessors follow one pattern: get returns the field as is, set stores the
     * given reference, isSet tests for non-null and unset stores null.
     */
    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Returns true even for an empty string; only null counts as unset.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * After this call serializeBody leaves out the help element.
     */
    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * Decides whether serializeAttributes emits the class attribute.
     */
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
     * Setting null here does not suppress the label element; serializeBody still writes it.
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

    public PBoolean getEncrypted() {
        return _Encrypted;
    }

    /**
     * Accepts any PBoolean, but serializeBody later casts it to JAXBObject. The object must also
     * implement that interface, or serialization throws ClassCastException.
     */
    public void setEncrypted(PBoolean value) {
        _Encrypted = value;
    }

    public boolean isSetEncrypted() {
        return (_Encrypted!= null);
    }

    public void unsetEncrypted() {
        _Encrypted = null;
    }

    public String getLabelVerify() {
        return _LabelVerify;
    }

    public void setLabelVerify(String value) {
        _LabelVerify = value;
    }

    public boolean isSetLabelVerify() {
        return (_LabelVerify!= null);
    }

    public void unsetLabelVerify() {
        _LabelVerify = null;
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
     * A null value removes the length element from output. There is no range check, so negative
     * numbers are stored and written as given.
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

    public String getId() {
        return _Id;
    }

    /**
     * The id is stored as given here; only values read from XML pass through whitespace
     * collapsing.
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

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Like the flag fields, this value is serialized through the JAXBObject child calls and must
     * implement that interface.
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
     * Returns a fresh inner handler tied to this instance, so every value it parses is written
     * straight into this object's fields. Each call creates a separate state machine.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PasswordComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in the order label, labelverify, help, syntax, syntax-description,
     * length, enabled, optional, visible, encrypted, properties. The Unmarshaller accepts them in
     * any order, but output always follows this one. Each element follows the serializer's
     * sequence: start, namespace declarations, attributes, then body and end.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The label element is opened without a null check, so it appears in every output.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            // Conversion failures go to Util.handlePrintConversionException instead of propagating
            // directly from the text call.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_LabelVerify!= null) {
            context.startElement("", "labelverify");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_LabelVerify, "LabelVerify");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The optional text children are written only when set. An empty string is still non-null,
        // so it produces an empty element.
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
                // An Integer is written in its decimal form, for example 8 becomes "8".
                context.text(_Length.toString(), "Length");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // For object-valued children, the child adds its namespace URIs before
            // endNamespaceDecls, its own attributes before endAttributes, and its content in
            // childAsBody. This keeps the element start complete before any body is written.
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Encrypted!= null) {
            context.startElement("", "encrypted");
            context.childAsURIs(((JAXBObject) _Encrypted), "Encrypted");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Encrypted), "Encrypted");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Encrypted), "Encrypted");
            context.endElement();
        }
        // The properties element is written only when the field is set; its content comes from
        // childAsBody of that object.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Called separately from serializeBody. It writes class and then id, each only when non-null,
     * both in the empty namespace URI that the Unmarshaller looks up.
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
     * Declares no namespace URIs; every element and attribute this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports PasswordComponent as the interface this object stands for.
     */
    public Class getPrimaryInterface() {
        return PasswordComponent.class;
    }

    /**
     * Builds the grammar only on the first call and keeps it in the static field. Every call still
     * wraps it in a new REDocumentDeclaration, so each caller gets its own declaration object over
     * the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event-driven state machine that fills the enclosing object. States 0 and 3 look for the
     * class and id attributes, and 1 and 4 take their text. The odd states 7 to 27 expect the
     * content of a child, and the even states 2, 5 and 8 to 28 expect the matching end event.
     * State 6 waits between children; for example, a syntax child with text x runs 6, 19, 20, 6.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------------");
        }

        /**
         * Starts the machine at a chosen state instead of the one the base constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Names the object whose fields this handler fills.
         */
        public Object owner() {
            return PasswordComponentImpl.this;
        }

        /**
         * States 0 and 3 use continue to fall through within the same event: they consume any
         * class and id attributes from the context and then reach 6. For example, if the first
         * event is the label start tag, state 0 eats a class attribute if present, 3 eats an id,
         * and 6 matches label and moves to 9.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatComponentClass($value$);
                            state = 3;
                            continue ;
                        }
                        // With no class attribute the state still advances, so the attribute is
                        // optional.
                        state = 3;
                        continue ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatId($value$);
                            state = 6;
                            continue ;
                        }
                        state = 6;
                        continue ;
                    case  6 :
                        // Names are compared with ==, so a branch matches only when the event
                        // supplies interned strings equal to these literals.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // The pushed attributes stay on the context until the matching end tag
                            // pops them in leaveElement.
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return ;
                        }
                        // Each match pushes the element's attributes and moves to the state that
                        // expects its content. The flag and text children pass true, while
                        // properties passes false.
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("length" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("labelverify" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        // Reached for any element not listed above, including one that follows all
                        // the children. The event goes to the parent handler instead of raising an
                        // error here.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        // Inside visible, the prule, pcondition and pobject branches and the
                        // fallback below all make the same call. Any start tag therefore begins a
                        // PBoolean child that returns to state 8.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  11 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Encrypted and optional follow the same pattern, with return states 18 and
                    // 24. The spawned object is assigned to the field at the moment the child
                    // starts.
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  23 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  27 :
                        // Only a property element starts the properties child; any other tag falls
                        // through to super.enterElement.
                        if (("property" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                // States without a matching case land here and are passed to the base handler. One
                // example is 9, when an element appears where label text was expected.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing, so "  ab  cd " becomes "ab cd". Conversion errors
         * go to handleParseConversionException.
         */
        private void eatId(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Id = WhiteSpaceProcessor.collapse($value$);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Applies the same collapsing as eatId to the class attribute.
         */
        private void eatComponentClass(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse($value$);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. States 0 and 3 drain attributes as in enterElement, and state 6 means
         * the component's own end tag, which goes to the parent. The even states accept only the
         * end tag of the child they opened, pop its attributes and return to 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatComponentClass($value$);
                            state = 3;
                            continue ;
                        }
                        state = 3;
                        continue ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatId($value$);
                            state = 6;
                            continue ;
                        }
                        state = 6;
                        continue ;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        // An end tag in state 7 means visible ended before any content. The
                        // PBoolean handler is therefore spawned from the end event and still
                        // returns to 8.
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        // Reached after the spawned PBoolean hands control back; only the visible
                        // end tag completes this step.
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("labelverify" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  17 :
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  23 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("length" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        // State 28 is reached after the properties child handler returns; the
                        // attributes pushed on entry are popped here.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // A mismatched end tag falls to the base handler. So does one in a state with no
                // case here, such as 9 for a label element that had no text.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attribute starts. State 0 accepts class and waits in 1 for its text, and state 3
         * accepts id and waits in 4. Any other name skips ahead with continue, so an id-only
         * element goes 0 to 3 to 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue ;
                    case  6 :
                        // An attribute start met once this component's own attributes are handled
                        // is passed to the parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        // For a flag element still in its opening state, an attribute start also
                        // begins the PBoolean child.
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attribute ends: 2 and 5 close class and id and move on to 3 and 6. The events
         * for a class attribute therefore run 0, 1, 2, 3 across enterAttribute, handleText and
         * leaveAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatComponentClass($value$);
                            state = 3;
                            continue ;
                        }
                        state = 3;
                        continue ;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value$ = context.eatAttribute(attIdx);
                            eatId($value$);
                            state = 6;
                            continue ;
                        }
                        state = 6;
                        continue ;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes text by state. States 1 and 4 take attribute values, and the odd element states
         * take child text through the eat methods and advance to the matching even state. The flag
         * states spawn a PBoolean from the text itself.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                eatComponentClass($value$);
                                state = 3;
                                continue ;
                            }
                            state = 3;
                            continue ;
                        case  1 :
                            eatComponentClass(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value$ = context.eatAttribute(attIdx);
                                eatId($value$);
                                state = 6;
                                continue ;
                            }
                            state = 6;
                            continue ;
                        case  4 :
                            eatId(value);
                            state = 5;
                            return ;
                        case  6 :
                            // Text met at state 6 is handed to the parent handler rather than
                            // stored.
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, value));
                            return ;
                        case  9 :
                            // Label text is stored verbatim, so text " Pass " in state 9 keeps its
                            // spaces; state 10 then waits for the label end tag.
                            eatLabel(value);
                            state = 10;
                            return ;
                        case  11 :
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, value));
                            return ;
                        case  13 :
                            eatHelp(value);
                            state = 14;
                            return ;
                        case  15 :
                            eatLabelVerify(value);
                            state = 16;
                            return ;
                        case  17 :
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, value));
                            return ;
                        case  19 :
                            eatSyntax(value);
                            state = 20;
                            return ;
                        case  21 :
                            eatSyntaxDescription(value);
                            state = 22;
                            return ;
                        case  23 :
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 24, value));
                            return ;
                        case  25 :
                            // Length text is parsed here, and the state moves to 26 once eatLength
                            // returns.
                            eatLength(value);
                            state = 26;
                            return ;
                    }
                    // Text in a state with no case is ignored, for example in 10 after the label
                    // text has been taken.
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any branch is passed with the text to
                // handleUnexpectedTextException. One example is a ClassCastException from the
                // casts above.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * The text-valued children below are stored as read, with no whitespace collapsing, unlike
         * id, class and length.
         */
        private void eatLabelVerify(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._LabelVerify = $value$;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatHelp(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Help = $value$;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatSyntaxDescription(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._SyntaxDescription = $value$;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatSyntax(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Syntax = $value$;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatLabel(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Label = $value$;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses and then parses, so " 12 " becomes 12. Text such as "12a" makes
         * Integer.valueOf throw NumberFormatException, which goes to
         * handleParseConversionException and leaves the previous length in place.
         */
        private void eatLength(String $value$)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Length = Integer.valueOf(WhiteSpaceProcessor.collapse($value$));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
