/*
 * Holds the settings of a password input component and converts them to and from XML: a label, an
 * optional verify label, help, syntax and syntax description texts, a length, four PBoolean flags,
 * a properties block, and the class and id attributes. serializeAttributes and serializeBody write
 * these back as unqualified attributes and child elements in a fixed order, omitting null fields
 * except the label. The inner Unmarshaller is a state machine fed by start-tag, end-tag, attribute
 * and text events: states 0 and 3 pick up the class and id attributes, state 6 waits between
 * children, and each child element passes through its own pair of states before returning to 6.
 * Plain text children are stored by the eatText helpers, while PBoolean and properties children
 * are parsed by spawned child handlers whose results are assigned to the fields.
 * createRawValidator supplies a grammar-based validator whose grammar is built once and kept in a
 * static field.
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
 * Every property is a nullable field in which null means "not set": isSetX tests for null, unsetX
 * writes null, and the serializers skip null fields. Besides carrying the data, the object plays
 * the marshalling, unmarshalling and validation roles named by the interfaces it implements, with
 * all three working directly on these fields.
 */
public class PasswordComponentImpl implements PasswordComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Text of the help child element, stored exactly as read with whitespace kept (eatText7);
     * written back only when non-null.
     */
    protected String _Help;
    /**
     * Value of the unqualified class attribute, whitespace-collapsed on read (eatText2) and
     * written by serializeAttributes only when non-null.
     */
    protected String _ComponentClass;
    /**
     * Text of the syntax-description element, stored verbatim by eatText4.
     */
    protected String _SyntaxDescription;
    /**
     * Text of the label element (eatText5); the only child element that serializeBody writes even
     * when the field is null.
     */
    protected String _Label;
    /**
     * Filled from the encrypted element by a spawned PBoolean handler that resumes at state 16;
     * marshalled through the child serializer hooks, so it has to be a JAXBObject.
     */
    protected PBoolean _Encrypted;
    /**
     * Text of the labelverify element, stored verbatim by eatText6; written second, right after
     * label, when set.
     */
    protected String _LabelVerify;
    /**
     * Filled from the visible element by a PBoolean handler that resumes at state 28.
     */
    protected PBoolean _Visible;
    /**
     * Filled from the enabled element by a PBoolean handler that resumes at state 26.
     */
    protected PBoolean _Enabled;
    /**
     * Parsed from the length element by eatText3 as Integer.valueOf of the collapsed text, so " 8
     * " becomes 8; written back in decimal.
     */
    protected Integer _Length;
    /**
     * Filled from the optional element by a PBoolean handler that resumes at state 12.
     */
    protected PBoolean _Optional;
    /**
     * Value of the unqualified id attribute, whitespace-collapsed on read by eatText1 and written
     * only when non-null.
     */
    protected String _Id;
    /**
     * Text of the syntax element, stored verbatim by eatText8.
     */
    protected String _Syntax;
    /**
     * Filled by a ComponentPropertiesTypeImpl handler that is spawned when a property element
     * shows up inside properties.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = (JAXBVersion.class);

    /**
     * Returns the same class object as getPrimaryInterface, but as a static helper that needs no
     * instance.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return PasswordComponent.class;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Because null is the unset marker, setHelp(null) and unsetHelp leave the same state, and
     * either one makes serializeBody omit the help element.
     */
    public boolean isSetHelp() {
        return(this._Help!= null);
    }

    public void unsetHelp() {
        this._Help = null;
    }

    /**
     * Gets the value of the componentClass property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Sets the value of the componentClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * When this is false, serializeAttributes leaves out the class attribute entirely rather than
     * writing an empty one.
     */
    public boolean isSetComponentClass() {
        return(this._ComponentClass!= null);
    }

    public void unsetComponentClass() {
        this._ComponentClass = null;
    }

    /**
     * Gets the value of the syntaxDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getSyntaxDescription() {
        return _SyntaxDescription;
    }

    /**
     * Sets the value of the syntaxDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setSyntaxDescription(String value) {
        _SyntaxDescription = value;
    }

    /**
     * False means no syntax-description element is written; an empty string still counts as set
     * and produces an empty element.
     */
    public boolean isSetSyntaxDescription() {
        return(this._SyntaxDescription!= null);
    }

    public void unsetSyntaxDescription() {
        this._SyntaxDescription = null;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setLabel(String value) {
        _Label = value;
    }

    /**
     * Unlike the other text properties, a false result here does not stop serializeBody from
     * writing a label element, because label is written unconditionally.
     */
    public boolean isSetLabel() {
        return(this._Label!= null);
    }

    public void unsetLabel() {
        this._Label = null;
    }

    /**
     * Gets the value of the encrypted property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getEncrypted() {
        return _Encrypted;
    }

    /**
     * Sets the value of the encrypted property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean}
     */
    public void setEncrypted(PBoolean value) {
        // The value is kept as given; serializeBody later casts it to JAXBObject, so a PBoolean
        // that is not also a JAXBObject fails with a ClassCastException only at marshalling time.
        _Encrypted = value;
    }

    /**
     * Null means no encrypted element is written; after unmarshalling it is non-null only if an
     * encrypted element was present.
     */
    public boolean isSetEncrypted() {
        return(this._Encrypted!= null);
    }

    public void unsetEncrypted() {
        this._Encrypted = null;
    }

    /**
     * Gets the value of the labelVerify property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getLabelVerify() {
        return _LabelVerify;
    }

    /**
     * Sets the value of the labelVerify property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setLabelVerify(String value) {
        _LabelVerify = value;
    }

    /**
     * False means serializeBody skips the labelverify element that would otherwise come right
     * after label.
     */
    public boolean isSetLabelVerify() {
        return(this._LabelVerify!= null);
    }

    public void unsetLabelVerify() {
        this._LabelVerify = null;
    }

    /**
     * Gets the value of the visible property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean}
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Same null-as-unset rule as the other PBoolean flags; the visible element is written only
     * when this is true.
     */
    public boolean isSetVisible() {
        return(this._Visible!= null);
    }

    public void unsetVisible() {
        this._Visible = null;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean}
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    /**
     * When false, the enabled element is left out, and it is the first PBoolean child written when
     * present.
     */
    public boolean isSetEnabled() {
        return(this._Enabled!= null);
    }

    public void unsetEnabled() {
        this._Enabled = null;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return
     *     possible object is
     *     {@link Integer}
     */
    public Integer getLength() {
        return _Length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer}
     */
    public void setLength(Integer value) {
        // No range check is made: any Integer, negative or zero included, is accepted and later
        // written through toString.
        _Length = value;
    }

    /**
     * False when no length was set or parsed, including when the length text failed to convert and
     * eatText3 never reached its assignment.
     */
    public boolean isSetLength() {
        return(this._Length!= null);
    }

    public void unsetLength() {
        this._Length = null;
    }

    /**
     * Gets the value of the optional property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the optional property.
     * 
     * @param value
     *     allowed object is
     *     {@link PBoolean}
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    /**
     * Null means the optional element is omitted; the flag itself is an object rather than a
     * primitive boolean.
     */
    public boolean isSetOptional() {
        return(this._Optional!= null);
    }

    public void unsetOptional() {
        this._Optional = null;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * When false the id attribute is not written; when true it is written after class.
     */
    public boolean isSetId() {
        return(this._Id!= null);
    }

    public void unsetId() {
        this._Id = null;
    }

    /**
     * Gets the value of the syntax property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getSyntax() {
        return _Syntax;
    }

    /**
     * Sets the value of the syntax property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setSyntax(String value) {
        _Syntax = value;
    }

    /**
     * The syntax text and its description are separate properties; each is checked and written
     * independently.
     */
    public boolean isSetSyntax() {
        return(this._Syntax!= null);
    }

    public void unsetSyntax() {
        this._Syntax = null;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentPropertiesType}
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value
     *     allowed object is
     *     {@link ComponentPropertiesType}
     */
    public void setProperties(ComponentPropertiesType value) {
        // Like the PBoolean setters, the value is later cast to JAXBObject by serializeBody, so it
        // must also implement that interface to be marshalled.
        _Properties = value;
    }

    /**
     * Null here means the properties element, which is the last child written, is omitted.
     */
    public boolean isSetProperties() {
        return(this._Properties!= null);
    }

    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the handler writes straight
     * into these fields; unmarshalling into an object that already holds values replaces only the
     * properties that appear in the input.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, labelverify, help, syntax,
     * syntax-description, length, enabled, optional, visible, encrypted, properties. The
     * unmarshaller accepts these children in any order. Every text element follows the same
     * sequence of startElement, endNamespaceDecls, endAttributes, text and endElement, because the
     * serializer expects namespace declarations to be closed before attributes and attributes to
     * be closed before content.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // label is written unconditionally, so a null _Label still reaches context.text;
        // conversion failures are passed to Util.handlePrintConversionException rather than thrown
        // from this method.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _Label), "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // From here on each child is written only when its field is non-null, so an unset property
        // yields no element at all instead of an empty one.
        if (_LabelVerify!= null) {
            context.startElement("", "labelverify");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _LabelVerify), "LabelVerify");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Help), "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // syntax and syntax-description are separate elements, each written only when its own
        // field is set.
        if (_Syntax!= null) {
            context.startElement("", "syntax");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Syntax), "Syntax");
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
                context.text(((String) _SyntaxDescription), "SyntaxDescription");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The Integer is written in decimal via toString, for example 8 becomes "8" and -1 becomes
        // "-1".
        if (_Length!= null) {
            context.startElement("", "length");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((Integer) _Length).toString(), "Length");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // PBoolean children are written through the child object's own hooks. The order must
        // follow the serializer's phases: the child's namespace URIs before endNamespaceDecls, its
        // attributes before endAttributes, then its body. Otherwise the child's output would land
        // in the wrong part of the enclosing element.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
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
        // properties uses the same three-phase delegation, so the ComponentPropertiesType object
        // writes whatever nested content it holds inside this element.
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
     * Writes class, then id, as unqualified attributes, and each one only when set. The serializer
     * calls this apart from serializeBody, which writes no attributes of this object's own.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(((String) _ComponentClass), "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Left empty because every name this class writes, elements and attributes alike, uses the
     * empty namespace URI, so there is nothing of its own to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the PasswordComponent interface rather than this implementation class, so callers
     * handle the object through its public interface.
     */
    public Class getPrimaryInterface() {
        return (PasswordComponent.class);
    }

    /**
     * Shared by all instances; it stays null until the first createRawValidator call builds it.
     */
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized only on the first call and then reused. Every call still
        // returns a new REDocumentDeclaration that wraps the shared grammar, so each caller gets
        // its own declaration object.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                ""
            );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Per-instance state machine for reading one password component. States 0 and 3 read the class
     * and id attributes from the context. States 1-2 and 4-5 cover those two attributes when they
     * arrive as separate attribute events. State 6 lies between children. Each child element owns
     * two states, one entered at its start tag and one waiting for its end tag: label 7/8, length
     * 9/10, optional 11/12, syntax 13/14, encrypted 15/16, labelverify 17/18, properties 19/20,
     * help 21/22, syntax-description 23/24, enabled 25/26, visible 27/28.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------------");
        }

        /**
         * Lets a caller resume reading at a given state instead of the start one; the state is set
         * after the base constructor has run, so it overrides whatever that constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing PasswordComponentImpl, the object whose fields every state of this
         * handler writes into.
         */
        public Object owner() {
            return PasswordComponentImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets the attribute states 0 and 3 move forward and dispatch the same start
            // tag again; a state with no matching case leaves through the break below to
            // super.enterElement.
            outer: while (true) {
                switch (state) {
                    case  6 :
                        // In state 6 each recognized child element pushes its attributes and jumps
                        // to that child's start state. Children may come in any order and may
                        // repeat, and a later occurrence replaces the earlier value because every
                        // child returns to state 6. Example: two label elements leave _Label
                        // holding the second one's text.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Unlike every other child element, properties pushes its attributes
                            // with false instead of true.
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("length" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("labelverify" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Any element name not listed above is passed to
                        // revertToParentFromEnterElement instead of being handled by this
                        // component.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  11 :
                        // Inside optional, any start tag, whether prule, pcondition, pobject or
                        // another name, spawns the same PBoolean handler set to resume at state
                        // 12. In state 12 only the optional end tag is accepted.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname, __atts) );
                        return ;
                    case  19 :
                        // Inside properties only a property element starts the
                        // ComponentPropertiesTypeImpl handler, which resumes at state 20; any
                        // other element breaks out to super.enterElement.
                        if (("property" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, 20, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        break;
                    case  15 :
                        // Same pattern for encrypted: any start tag spawns a PBoolean handler that
                        // resumes at state 16.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname, __atts) );
                        return ;
                    case  25 :
                        // Same pattern for enabled, resuming at state 26.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts) );
                        return ;
                    case  27 :
                        // Same pattern for visible, resuming at state 28.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname, __atts) );
                        return ;
                    case  3 :
                        // A start tag that arrives in state 3 means the id was not consumed as a
                        // separate attribute event, so it is read from the context's current
                        // attributes and taken with eatAttribute. Whether or not id is present,
                        // the loop then moves to state 6 and dispatches the same tag there.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText1(__value);
                            state = 6;
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case  0 :
                        // Start of the chain. For a component carrying class="c" and id="p" whose
                        // first child is label, state 0 stores "c" and moves to 3, state 3 stores
                        // "p" and moves to 6, and state 6 matches label and sets state 7.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText2(__value);
                            state = 3;
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                }
                // Reached when a state has no case for this tag or a matching case breaks out, for
                // example a non-property element inside properties.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id after WhiteSpaceProcessor.collapse, which trims the ends and folds inner
         * whitespace runs to one space, so "  a   b " becomes "a b". Conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Id = ((String) WhiteSpaceProcessor.collapse(value) );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing as for id, applied to the class attribute value.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._ComponentClass = ((String) WhiteSpaceProcessor.collapse(value) );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. The PBoolean start states spawn their handler from the end tag itself,
         * which covers a child that closes before any content. Each waiting state accepts only its
         * own element's closing tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  27 :
                        // An end tag in state 27 means visible closed with no child content seen,
                        // so the PBoolean handler is spawned here and told to resume at 28.
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname) );
                        return ;
                    case  25 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname) );
                        return ;
                    case  15 :
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname) );
                        return ;
                    case  11 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname) );
                        return ;
                    // An end tag in content state 6 is passed to revertToParentFromLeaveElement
                    // rather than handled here.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  14 :
                        // Each waiting state accepts only the closing tag of its own element. It
                        // pops the attributes pushed at the start tag and returns to 6; any other
                        // end tag breaks out to super.leaveElement.
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  3 :
                        // As in enterElement, an end tag that arrives before the id was handled
                        // reads it straight from the context, then moves to state 6 and dispatches
                        // the tag again.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText1(__value);
                            state = 6;
                            continue outer;
                        } else {
                            state = 6;
                            continue outer;
                        }
                    case  0 :
                        // An end tag seen in the start state reads class first and goes on to
                        // state 3, so both attributes are stored before the tag reaches state 6.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText2(__value);
                            state = 3;
                            continue outer;
                        } else {
                            state = 3;
                            continue outer;
                        }
                    case  20 :
                        // Closes properties after the property handler has returned control at
                        // state 20.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  28 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  22 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  18 :
                        if (("labelverify" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  10 :
                        if (("length" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  12 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  26 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  8 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  24 :
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  16 :
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events. In state 0 a class attribute moves to 1; in state 3 an id attribute
         * moves to 4. Any other name skips ahead (0 to 3, 3 to 6) and is examined again. Example:
         * an id event in state 0 fails the class test, moves to 3, loops, matches id and moves to
         * 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // In a PBoolean start state an attribute event belongs to the child, so the
                    // child handler is spawned from it.
                    case  25 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname) );
                        return ;
                    case  15 :
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname) );
                        return ;
                    case  27 :
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname) );
                        return ;
                    case  11 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname) );
                        return ;
                    // After the component's own attributes, any further attribute event is passed
                    // to revertToParentFromEnterAttribute.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        } else {
                            state = 3;
                            continue;
                        }
                    // States that expect no attribute, such as the text-waiting states, defer to
                    // the base class.
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Closes attribute events: state 2 closes class and moves to 3, state 5 closes id and
         * moves to 6. States 0 and 3 first read the attributes from the context and then loop.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        // Same direct read of id as in the element handlers; this runs when an
                        // attribute end event arrives in state 3.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText1(__value);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  15 :
                        // A PBoolean start state sees the attribute end event as belonging to the
                        // child, so the handler is spawned here and the result assigned.
                        PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, ___uri, ___local, ___qname) );
                        return ;
                    case  27 :
                        PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, ___uri, ___local, ___qname) );
                        return ;
                    case  5 :
                        // Accepts only the end of the id attribute; a mismatched name breaks out
                        // to super.leaveAttribute.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        } else {
                            break;
                        }
                    case  2 :
                        // Accepts only the end of the class attribute and moves to state 3 to look
                        // for id.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        } else {
                            break;
                        }
                    case  0 :
                        // Same direct read of class as in the other handlers, followed by a loop
                        // into state 3.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String __value = context.eatAttribute(attIdx);
                            eatText2(__value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  25 :
                        PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname) );
                        return ;
                    case  11 :
                        PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, ___uri, ___local, ___qname) );
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text by state. States 1 and 4 hold the class and id attribute values. States 7,
         * 9, 13, 17, 21 and 23 hold the text of a simple element and move to the matching end-tag
         * state. The PBoolean start states spawn their handler from the text. States 0 and 3 first
         * read attributes from the context and then dispatch the text again.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                        case  6 :
                            // Text in content state 6 is passed to revertToParentFromText instead
                            // of being stored.
                            revertToParentFromText(value);
                            break outer;
                        case  1 :
                            // Text of the class attribute when it arrives as an attribute event;
                            // state 2 then waits for that attribute to close.
                            eatText2(value);
                            state = 2;
                            break outer;
                        case  13 :
                            // Syntax text is stored as is; state 14 then waits for the syntax end
                            // tag.
                            eatText8(value);
                            state = 14;
                            break outer;
                        case  27 :
                            // Text directly inside visible is taken as the start of the PBoolean
                            // child, which resumes at state 28.
                            PasswordComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 28, value) );
                            break outer;
                        case  7 :
                            // Label text; state 8 then expects the label end tag.
                            eatText5(value);
                            state = 8;
                            break outer;
                        case  15 :
                            PasswordComponentImpl.this._Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 16, value) );
                            break outer;
                        case  17 :
                            eatText6(value);
                            state = 18;
                            break outer;
                        case  9 :
                            // Length text is converted here; a failed conversion is reported but
                            // the state still advances to 10.
                            eatText3(value);
                            state = 10;
                            break outer;
                        case  23 :
                            eatText4(value);
                            state = 24;
                            break outer;
                        case  11 :
                            PasswordComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 12, value) );
                            break outer;
                        case  4 :
                            // Text of the id attribute when it arrives as an attribute event;
                            // state 5 then waits for that attribute to close.
                            eatText1(value);
                            state = 5;
                            break outer;
                        case  21 :
                            eatText7(value);
                            state = 22;
                            break outer;
                        case  25 :
                            PasswordComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, value) );
                            break outer;
                        case  0 :
                            // Text arriving in the start state first stores the class attribute
                            // from the context, then continues through state 3 to 6 with the same
                            // text.
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String __value = context.eatAttribute(attIdx);
                                eatText2(__value);
                                state = 3;
                                continue outer;
                            } else {
                                state = 3;
                                continue outer;
                            }
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String __value = context.eatAttribute(attIdx);
                                eatText1(__value);
                                state = 6;
                                continue outer;
                            } else {
                                state = 6;
                                continue outer;
                            }
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Length conversion: the text is collapsed and then passed to Integer.valueOf, so "  12 "
         * gives 12. "12a", or a value outside int range such as 3000000000, throws
         * NumberFormatException; that is caught and passed to handleParseConversionException, and
         * _Length keeps its earlier value because the assignment never runs.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Length = Integer.valueOf(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stored verbatim with no collapsing, unlike id, class and length, so leading, trailing
         * and inner whitespace all survive a round trip.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._SyntaxDescription = ((String) value );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text kept verbatim; if several text events arrive for one label, only the first is
         * consumed here because state 8 has no text case.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Label = ((String) value );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * labelverify text is kept verbatim in the same way as label.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._LabelVerify = ((String) value );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * help text is kept verbatim, newlines included.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Help = ((String) value );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * syntax text is kept verbatim; stray spaces around it stay part of the stored value.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                PasswordComponentImpl.this._Syntax = ((String) value );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
