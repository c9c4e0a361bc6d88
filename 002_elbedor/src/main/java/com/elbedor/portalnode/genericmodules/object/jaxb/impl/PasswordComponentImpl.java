/*
 * Holds the settings of a form component: a label, a verification label, help, syntax, a syntax
 * description, a length, four PBoolean flags, a properties object, and class and id attributes. It
 * converts those settings to and from XML. Writing goes through serializeAttributes for class and
 * id, then serializeBody for child elements in a fixed order. Reading goes through the inner
 * Unmarshaller, an event-driven state machine that writes straight into the enclosing object's
 * fields, so the object and its handler share state. A null field means unset throughout, and
 * isSet, unset and serialization all rely on that. createRawValidator wraps a schema grammar that
 * is deserialized once and kept in a static field.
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
 * The same fields are read by serializeBody and serializeAttributes and written by the inner
 * Unmarshaller, so a new field must be handled in all three places and in the isSet/unset pairs.
 */
public class PasswordComponentImpl implements PasswordComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field stays null until it is set; null makes the matching isSet method return false and
     * makes serialization skip that element or attribute, except _Label, whose element
     * serializeBody writes either way.
     */
    protected String _Help;
    protected String _ComponentClass;
    protected String _SyntaxDescription;
    protected String _Label;
    /**
     * The four PBoolean fields are filled by a spawned child handler rather than from text, and
     * are written through the serializer's JAXBObject child calls rather than as plain text.
     */
    protected PBoolean _Encrypted;
    protected String _LabelVerify;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    /**
     * Read from whitespace-collapsed text, so " 8 " becomes 8; text that is not a valid int makes
     * the parse fail before assignment, so the field keeps its previous value.
     */
    protected Integer _Length;
    protected PBoolean _Optional;
    /**
     * _Id and _ComponentClass come from the element's id and class attributes, not from child
     * elements, and their values are whitespace-collapsed when read.
     */
    protected String _Id;
    protected String _Syntax;
    /**
     * Filled by a ComponentPropertiesTypeImpl child handler once a property element appears inside
     * properties; serializeBody casts it to JAXBObject when writing it.
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Shared by every instance; null until the first createRawValidator call builds it, then
     * reused by all later calls.
     */
    private static Grammar schemaFragment;

    /**
     * Static form of getPrimaryInterface, returning the same interface.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return PasswordComponent.class;
    }

    /**
	 * Gets the value of the help property.
	 * 
	 */
    public String getHelp()
    {
        return _Help;
    }

    /**
	 * Sets the value of the help property.
	 * 
	 */
    public void setHelp(String value)
    {
        _Help = value;
    }

    /**
     * Set means non-null; an empty string still counts as set and would be written as an empty
     * help element.
     */
    public boolean isSetHelp()
    {
        return (_Help!= null);
    }

    public void unsetHelp()
    {
        // After this call serializeBody no longer writes a help element for this object.
        _Help = null;
    }

    /**
	 * Gets the value of the componentClass property.
	 * 
	 */
    public String getComponentClass()
    {
        return _ComponentClass;
    }

    /**
	 * Sets the value of the componentClass property.
	 * 
	 */
    public void setComponentClass(String value)
    {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass()
    {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass()
    {
        _ComponentClass = null;
    }

    /**
	 * Gets the value of the syntaxDescription property.
	 * 
	 */
    public String getSyntaxDescription()
    {
        return _SyntaxDescription;
    }

    /**
	 * Sets the value of the syntaxDescription property.
	 * 
	 */
    public void setSyntaxDescription(String value)
    {
        _SyntaxDescription = value;
    }

    public boolean isSetSyntaxDescription()
    {
        return (_SyntaxDescription!= null);
    }

    public void unsetSyntaxDescription()
    {
        _SyntaxDescription = null;
    }

    /**
	 * Gets the value of the label property.
	 * 
	 */
    public String getLabel()
    {
        return _Label;
    }

    /**
	 * Sets the value of the label property.
	 * 
	 */
    public void setLabel(String value)
    {
        _Label = value;
    }

    /**
     * serializeBody writes the label element whether or not this returns true, so an unset label
     * still produces an element.
     */
    public boolean isSetLabel()
    {
        return (_Label!= null);
    }

    public void unsetLabel()
    {
        _Label = null;
    }

    /**
	 * Gets the value of the encrypted property.
	 * 
	 */
    public PBoolean getEncrypted()
    {
        return _Encrypted;
    }

    /**
	 * Sets the value of the encrypted property.
	 * 
	 */
    public void setEncrypted(PBoolean value)
    {
        _Encrypted = value;
    }

    /**
     * Reports only whether a PBoolean object is present, not the value it holds.
     */
    public boolean isSetEncrypted()
    {
        return (_Encrypted!= null);
    }

    public void unsetEncrypted()
    {
        _Encrypted = null;
    }

    /**
	 * Gets the value of the labelVerify property.
	 * 
	 */
    public String getLabelVerify()
    {
        return _LabelVerify;
    }

    /**
	 * Sets the value of the labelVerify property.
	 * 
	 */
    public void setLabelVerify(String value)
    {
        _LabelVerify = value;
    }

    public boolean isSetLabelVerify()
    {
        return (_LabelVerify!= null);
    }

    public void unsetLabelVerify()
    {
        _LabelVerify = null;
    }

    /**
	 * Gets the value of the visible property.
	 * 
	 */
    public PBoolean getVisible()
    {
        return _Visible;
    }

    /**
	 * Sets the value of the visible property.
	 * 
	 */
    public void setVisible(PBoolean value)
    {
        _Visible = value;
    }

    public boolean isSetVisible()
    {
        return (_Visible!= null);
    }

    public void unsetVisible()
    {
        _Visible = null;
    }

    /**
	 * Gets the value of the enabled property.
	 * 
	 */
    public PBoolean getEnabled()
    {
        return _Enabled;
    }

    /**
	 * Sets the value of the enabled property.
	 * 
	 */
    public void setEnabled(PBoolean value)
    {
        _Enabled = value;
    }

    public boolean isSetEnabled()
    {
        return (_Enabled!= null);
    }

    public void unsetEnabled()
    {
        _Enabled = null;
    }

    /**
	 * Gets the value of the length property.
	 * 
	 */
    public Integer getLength()
    {
        return _Length;
    }

    /**
	 * Sets the value of the length property.
	 * 
	 */
    public void setLength(Integer value)
    {
        // Passing null here has the same effect as unsetLength.
        _Length = value;
    }

    public boolean isSetLength()
    {
        // A length of 0 still counts as set; only null makes this return false.
        return (_Length!= null);
    }

    public void unsetLength()
    {
        _Length = null;
    }

    /**
	 * Gets the value of the optional property.
	 * 
	 */
    public PBoolean getOptional()
    {
        return _Optional;
    }

    /**
	 * Sets the value of the optional property.
	 * 
	 */
    public void setOptional(PBoolean value)
    {
        _Optional = value;
    }

    public boolean isSetOptional()
    {
        return (_Optional!= null);
    }

    public void unsetOptional()
    {
        _Optional = null;
    }

    /**
	 * Gets the value of the id property.
	 * 
	 */
    public String getId()
    {
        return _Id;
    }

    /**
	 * Sets the value of the id property.
	 * 
	 */
    public void setId(String value)
    {
        _Id = value;
    }

    public boolean isSetId()
    {
        return (_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    /**
	 * Gets the value of the syntax property.
	 * 
	 */
    public String getSyntax()
    {
        return _Syntax;
    }

    /**
	 * Sets the value of the syntax property.
	 * 
	 */
    public void setSyntax(String value)
    {
        _Syntax = value;
    }

    public boolean isSetSyntax()
    {
        return (_Syntax!= null);
    }

    public void unsetSyntax()
    {
        _Syntax = null;
    }

    /**
	 * Gets the value of the properties property.
	 * 
	 */
    public ComponentPropertiesType getProperties()
    {
        return _Properties;
    }

    /**
	 * Sets the value of the properties property.
	 * 
	 */
    public void setProperties(ComponentPropertiesType value)
    {
        // The object is stored as given; serializeBody later casts it to JAXBObject, so a value of
        // another kind fails when written.
        _Properties = value;
    }

    public boolean isSetProperties()
    {
        return (_Properties!= null);
    }

    public void unsetProperties()
    {
        _Properties = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so whatever it parses lands in this
     * object's fields rather than in a copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new PasswordComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in this order: label, labelverify, help, syntax, syntax-description,
     * length, enabled, optional, visible, encrypted, properties. Each element follows the
     * serializer's phase sequence: startElement, namespace declarations, attributes, body,
     * endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The label element is opened even when _Label is null; the other string elements below
        // are guarded by a null check.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting the value to text is handed to
        // Util.handlePrintConversionException with this object, rather than being thrown from
        // here.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The optional string elements share one pattern: skipped when null, otherwise an element
        // with no attributes whose body is the raw string.
        if (_LabelVerify != null) {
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
        if (_Help != null) {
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
        if (_Syntax != null) {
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
        if (_SyntaxDescription != null) {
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
        if (_Length != null) {
            context.startElement("", "length");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // Written through Integer.toString, so 8 becomes the text 8, the same form
                // eatText4 parses back.
                context.text(_Length.toString(), "Length");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // For object-valued children, the child adds its namespace URIs before endNamespaceDecls,
        // its attributes before endAttributes and its body last. This order follows the
        // serializer's phases, and moving a call past its matching end call would put that output
        // in the wrong part of the element.
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional != null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible != null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Encrypted != null) {
            context.startElement("", "encrypted");
            context.childAsURIs(((JAXBObject) _Encrypted), "Encrypted");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Encrypted), "Encrypted");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Encrypted), "Encrypted");
            context.endElement();
        }
        // properties is written last, after the four flag elements, and its content comes entirely
        // from the nested object's own serialization.
        if (_Properties != null) {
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
     * Writes class, then id, as unqualified attributes, each only when non-null; kept apart from
     * serializeBody because attributes belong to the element's start tag, before any child
     * content.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass != null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id != null) {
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
     * Declares no namespaces of its own: every element and attribute written here uses the empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the generated interface, not this implementation class.
     */
    public Class getPrimaryInterface()
    {
        return PasswordComponent.class;
    }

    /**
     * The grammar is deserialized only on the first call; each call then wraps the cached grammar
     * in a new REDocumentDeclaration, so callers get separate validators over one shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                (""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States 0 and 3 look for the class and id attributes, and state 6 waits for any child
     * element. The odd state entered just after a child opens reads its text or spawns a child
     * handler. The next even state waits for the matching end tag, then returns to 6. States 1, 2,
     * 4 and 5 track class and id when they arrive as separate attribute events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------------");
        }

        /**
         * this(context) must run first, as Java requires; assigning state afterwards replaces
         * whatever the base constructor left there, so parsing resumes at startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, the one whose fields this handler fills.
         */
        public Object owner() {
            return PasswordComponentImpl.this;
        }

        /**
         * The loop lets one event be re-dispatched after a state change: states 0 and 3 consume
         * attributes and continue, and only a state that handles or hands off the element returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        // In state 6 child elements are accepted in any order and any number of
                        // times; a repeated element overwrites the earlier value, even though
                        // serializeBody writes them in a fixed order.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Each pushAttributes here is matched by a popAttributes in
                            // leaveElement when the same element ends, which is where state
                            // returns to 6.
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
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
                            state = 11;
                            return ;
                        }
                        if (("labelverify" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        // Example: for <label>Name</label>, state 6 moves to 9, the text Name goes
                        // through eatText7 into _Label and moves to 10, and the end tag pops the
                        // attributes and returns to 6.
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        // An element that is not one of the known children ends this object's
                        // content, and the event is handed back through
                        // revertToParentFromEnterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        // Only a property element starts the ComponentPropertiesTypeImpl child;
                        // when that child completes, parsing resumes in state 8, which waits for
                        // the properties end tag.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element inside properties falls through to the base handler
                        // after the switch.
                        break;
                    case  13 :
                        // Whatever first element arrives inside encrypted, a PBoolean child
                        // handler is spawned with return state 14; the named cases and the final
                        // call below make the same call.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  15 :
                        // Same handling for enabled, resuming in state 16 once the PBoolean child
                        // completes.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  23 :
                        // Same handling for optional, resuming in state 24.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  27 :
                        // Same handling for visible, resuming in state 28.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  0 :
                        // the optional "class" and id attributes are consumed before any child element
                        attIdx = context.getAttribute("", "class");
                        // getAttribute gives a negative index when class is absent; the state
                        // still moves to 3 so that the id check runs either way.
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // The attribute is consumed from the context before its value is
                            // collapsed and stored in _ComponentClass.
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // After id is checked, state 6 is reached and the loop runs again,
                        // matching the same element against the child cases. For example, id=" a
                        // b " is stored as "a b".
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    default:
                        break;
                }
                // Events that break out of the switch, such as an unexpected element inside
                // properties, go to the base handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing, so " my  class " becomes "my class"; any exception
         * goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1 but fills _Id; called from state 3 in every event method and from state
         * 4 in handleText.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags close the child opened in state 6: each waiting even state checks the local
         * name, pops the attributes pushed at the start and returns to 6. A mismatched name breaks
         * to the base handler.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6 :
                        // An end tag in state 6 is not one of this object's children, so it is
                        // handed back through revertToParentFromLeaveElement.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        if (("properties" == ___local)&&("" == ___uri)) {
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
                    case  12 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  13 :
                        // An end tag in state 13, as for an empty encrypted element, still goes
                        // through spawnChildFromLeaveElement with return state 14, and its result
                        // is stored in _Encrypted.
                        _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("encrypted" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        // Same for an empty enabled element, returning to state 16.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("labelverify" == ___local)&&("" == ___uri)) {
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
                        // Same for an empty optional element, returning to state 24.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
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
                    case  27 :
                        // Same for an empty visible element, returning to state 28.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  28 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // States 0 and 3 here handle an element with no children: the class and id
                    // attributes are read, then state 6 hands the end tag back. For example, <x
                    // class="c"/> sets _ComponentClass to c before leaving.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Class moves state 0 to 1 and id moves state 3 to 4; handleText and leaveAttribute
         * complete each one. When both arrive as attribute events, class has to come before id,
         * because a class that comes after id reaches state 6 and is handed back.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  13 :
                        _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        // Any other attribute in state 0 skips to 3, and the loop tests it as id.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // An attribute that is neither class nor id reaches state 6 and is handed
                        // back through revertToParentFromEnterAttribute.
                        state = 6;
                        continue;
                    default:
                        // States without a case here, including 1, 2, 4 and 5, pass the attribute
                        // to the base handler.
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * States 2 and 5 close the class and id attributes, moving to 3 and 6 respectively; the
         * PBoolean states again route the event into a spawned child.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  13 :
                        _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is dispatched by state. Text in a state with no case, such as 10 after a label's
         * text was read, reaches the default branch and is dropped. A RuntimeException raised
         * while dispatching goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // States 1 and 4 receive an attribute's value as text; they store it and
                        // move to 2 or 5, where leaveAttribute waits for the end of that
                        // attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  13 :
                            _Encrypted = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                        case  15 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        case  23 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, value));
                            return ;
                        case  27 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            return ;
                        // Each text state stores the value through its own eatText method and
                        // moves to the even state that waits for the end tag: labelverify uses
                        // eatText3, length eatText4, label eatText7, help eatText5, syntax
                        // eatText8 and syntax-description eatText6.
                        case  17 :
                            eatText3(value);
                            state = 18;
                            return ;
                        // Example: <length> 8 </length> gives the text " 8 " in state 25; eatText4
                        // stores 8 and moves to 26, where the end tag returns to 6.
                        case  25 :
                            eatText4(value);
                            state = 26;
                            return ;
                        case  9 :
                            eatText7(value);
                            state = 10;
                            return ;
                        case  11 :
                            eatText5(value);
                            state = 12;
                            return ;
                        case  19 :
                            eatText8(value);
                            state = 20;
                            return ;
                        case  21 :
                            eatText6(value);
                            state = 22;
                            return ;
                        // Text that arrives before any child still triggers the class and id
                        // checks, then reaches state 6 and is handed back through
                        // revertToParentFromText.
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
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
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stored without whitespace processing, unlike class, id and length, so leading and
         * trailing spaces are kept.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _LabelVerify = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * " 42 " collapses to "42" and becomes 42. "abc", or a value above Integer.MAX_VALUE such
         * as 2147483648, makes Integer.valueOf throw; that exception goes to
         * handleParseConversionException and leaves _Length unchanged.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Length = Integer.valueOf(((String) WhiteSpaceProcessor.collapse(value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Raw text, spaces kept; reached from state 11 after a help element opens.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Raw text, spaces kept; reached from state 21 after a syntax-description element opens.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _SyntaxDescription = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Raw text, spaces kept; reached from state 9 after a label element opens.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Raw text, spaces kept; reached from state 19 after a syntax element opens.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _Syntax = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
