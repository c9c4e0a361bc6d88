/*
 * Holds one component record and moves it between Java objects and XML. The record has two
 * attribute values (class and id), two text children (label and help), three PBoolean children
 * (visible, enabled and optional) and a ComponentPropertiesType child. Each value lives in a
 * nullable field where null means absent, and the getters, setters and isSet/unset pairs act on
 * those fields alone. Writing goes through an XMLSerializer: serializeAttributes emits class and
 * id, and serializeBody emits the children in a fixed order, skipping null fields. Reading goes
 * through the inner Unmarshaller, a state machine fed by parse events that fills the enclosing
 * object's fields directly and hands nested objects to child handlers.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.VersionInformationComponent;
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
 * Implements the public VersionInformationComponent view together with the runtime interfaces used
 * for unmarshalling, serializing and validating, so one object serves all three paths.
 */
public class VersionInformationComponentImpl
    implements VersionInformationComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing fields for every property; null is the only marker of "not set", so setX(null) and
     * unsetX() have the same effect and isSetX() then returns false.
     */
    protected PBoolean _Visible;
    protected java.lang.String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    protected java.lang.String _ComponentClass;
    protected java.lang.String _Label;
    protected java.lang.String _Id;
    protected ComponentPropertiesType _Properties;
    /**
     * Public link to JAXBVersion, exposed as a constant of this class.
     */
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar shared by every instance and built lazily on the first createRawValidator call;
     * later calls reuse it instead of rebuilding it.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the same interface class as getPrimaryInterface, but as a static helper that needs
     * no instance.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return VersionInformationComponent.class;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Reports presence only: a PBoolean that exists is "set" whatever value it holds.
     */
    public boolean isSetVisible() {
        return (_Visible == null) ? false : true;
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    /**
     * Presence test only, so an empty help string still counts as set; only null counts as unset.
     */
    public boolean isSetHelp() {
        return (_Help == null) ? false : true;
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
        return (_Enabled == null) ? false : true;
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional == null) ? false : true;
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass == null) ? false : true;
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label == null) ? false : true;
    }

    public void unsetLabel() {
        _Label = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id == null) ? false : true;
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
        return (_Properties == null) ? false : true;
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Gives the unmarshalling runtime a new handler bound to this instance, so everything it
     * parses is written into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new VersionInformationComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, visible, enabled, optional,
     * properties. Absent fields produce no element, so a fresh object yields an empty body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For a plain text child, namespace declarations and attributes are closed straight away
        // because the element carries none. The text is then written and the element closed; the
        // serializer needs this order of calls.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure to print the value is passed to Util.handlePrintConversionException
            // instead of propagating, and the element is still closed afterwards.
            try {
                context.text(_Label, "Label");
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
                context.text(_Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // An object-valued child follows the serializer protocol in three phases. The child first
        // contributes its namespace URIs before endNamespaceDecls, then its attributes before
        // endAttributes, then its body. Swapping these calls would put declarations or attributes
        // after content has started.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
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
        // The properties object is written by the same three-phase pattern under a properties
        // element; its own content is produced by the child's serializer methods.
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
     * Emits the class attribute and then the id attribute, each only when its field is non-null.
     * Both use the same start, text and end sequence as the text children.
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
     * Declares no namespace URIs of its own; every element and attribute this class writes uses
     * the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Lets the runtime map this implementation back to its public interface.
     */
    public java.lang.Class getPrimaryInterface() {
        return VersionInformationComponent.class;
    }

    /**
     * Builds the shared grammar on the first call and stores it in the static field. Each call
     * still returns a new REDocumentDeclaration wrapping that one grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner (non-static) handler, so its field assignments land in the enclosing
     * VersionInformationComponentImpl. The state field encodes progress through the element.
     * States 0 to 5 read the class and id attributes (0 and 3 look for them, 1 and 4 read their
     * text, 2 and 5 wait for their end). State 6 sits between child elements. The pairs 7/8, 9/10,
     * 11/12, 13/14, 15/16 and 17/18 mean inside or finishing visible, properties, label, help,
     * enabled and optional.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


/**
 * Starts in the default state of the base class; the string argument is passed through unchanged.
 */
public Unmarshaller(UnmarshallingContext context) {
    super(context, "-------------------");
}

/**
 * Lets a caller resume parsing in a chosen state instead of at the start, for example state 6 once
 * the attributes are known.
 */
protected Unmarshaller(UnmarshallingContext context, int startState) {
    this(context);
    state = startState;
}

/**
 * Identifies the object this handler fills, which is always the enclosing instance.
 */
public Object owner() {
    return VersionInformationComponentImpl.this;
}

/**
 * Handles an opening tag. Loops through the attribute states first, so class and id are taken from
 * the pushed attribute list before any child element is matched.
 */
public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
{
    int attIdx;
    // The labelled loop lets a case change state and re-run the switch for the same event with
    // continue outer; break leaves the loop and falls back to the base class.
    outer:
    while (true) {
        switch (state) {
            // Consumes the class attribute if present and moves on to id either way, so both
            // attributes are optional. Example: class="  a   b " is collapsed to "a b" by
            // eatText1.
            case  0 :
                attIdx = context.getAttribute("", "class");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText1(v);
                    state = 3;
                    continue outer;
                }
                state = 3;
                continue outer;
            case  3 :
                attIdx = context.getAttribute("", "id");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText2(v);
                    state = 6;
                    continue outer;
                }
                state = 6;
                continue outer;
            case  6 :
                // Local names and URIs are compared with ==, so a match needs the identical string
                // instance; the names supplied by the context must be interned for this to work.
                // Child elements may come in any order and may repeat, because each one returns to
                // state 6 when it closes and a repeat overwrites the earlier value.
                if (("properties" == ___local)&&("" == ___uri)) {
                    // The pushed attributes of the child element are taken off again by
                    // popAttributes when the matching closing tag arrives in states 10, 12, 14, 16
                    // or 18.
                    context.pushAttributes(__atts, false);
                    state = 9;
                    return ;
                }
                if (("optional" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 17;
                    return ;
                }
                if (("enabled" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 15;
                    return ;
                }
                if (("visible" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return ;
                }
                if (("help" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return ;
                }
                if (("label" == ___local)&&("" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 11;
                    return ;
                }
                // Any other element in state 6 is not part of this record, so the event goes back
                // to the parent handler and this object's part ends.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            case  7 :
                // Inside visible, the content is built as a PBoolean by a child handler. The value
                // 8 is the state this handler moves to afterwards, where only the closing visible
                // tag is accepted.
                if (("prule" == ___local)&&("" == ___uri)) {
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
                // Elements other than prule, pcondition and pobject are also handed to a PBoolean
                // child, so the three named tests give the same result as this fallback.
                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                return ;
            case  9 :
                // Inside properties only a property element is accepted; it starts a
                // ComponentPropertiesTypeImpl child that continues in state 10, where the closing
                // properties tag is expected.
                if (("property" == ___local)&&("" == ___uri)) {
                    _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                // Any other element inside properties leaves the switch and goes to the base
                // class's enterElement.
                break;
            case  15 :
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
            case  17 :
                if (("prule" == ___local)&&("" == ___uri)) {
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                if (("pcondition" == ___local)&&("" == ___uri)) {
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                if (("pobject" == ___local)&&("" == ___uri)) {
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                    return ;
                }
                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                return ;
        }
        // Reached only when no case handled the event; the base class's handler then gets the
        // event.
        break;
    }
    super.enterElement(___uri, ___local, ___qname, __atts);
}

/**
 * Stores the class attribute with whitespace collapsed: leading and trailing spaces are dropped
 * and inner runs become one space. Conversion errors are passed to handleParseConversionException.
 */
private void eatText1(String value)
    throws SAXException
{
    try {
        _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
    } catch (Exception e) {
        handleParseConversionException(e);
    }
}

/**
 * Same treatment as eatText1, for the id attribute.
 */
private void eatText2(String value)
    throws SAXException
{
    try {
        _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
    } catch (Exception e) {
        handleParseConversionException(e);
    }
}

/**
 * Handles a closing tag. The attribute states run first, as in enterElement, so an element with no
 * content still gets its class and id read.
 */
public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
{
    int attIdx;
    outer:
    while (true) {
        switch (state) {
            case  0 :
                attIdx = context.getAttribute("", "class");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText1(v);
                    state = 3;
                    continue outer;
                }
                state = 3;
                continue outer;
            case  3 :
                attIdx = context.getAttribute("", "id");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText2(v);
                    state = 6;
                    continue outer;
                }
                state = 6;
                continue outer;
            // A closing tag in state 6 is the end of this record's own element, so control returns
            // to the parent.
            case  6 :
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            // The visible child has finished; its closing tag pops the attributes pushed on entry
            // and returns to state 6 for the next sibling.
            case  8 :
                if (("visible" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            // A visible element that closes before any content still gets a PBoolean child created
            // from this closing event, so _Visible is not left unset.
            case  7 :
                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                return ;
            case  10 :
                if (("properties" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            case  12 :
                if (("label" == ___local)&&("" == ___uri)) {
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
                if (("enabled" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            // The same empty-content path as state 7, for enabled, continuing in state 16.
            case  15 :
                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                return ;
            case  18 :
                if (("optional" == ___local)&&("" == ___uri)) {
                    context.popAttributes();
                    state = 6;
                    return ;
                }
                break;
            case  17 :
                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                return ;
        }
        break;
    }
    super.leaveElement(___uri, ___local, ___qname);
}

/**
 * Handles the start of an attribute delivered as an event instead of being read from the pushed
 * list. Only class and id are known here, and each moves to its text-reading state.
 */
public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
{
    outer:
    while (true) {
        switch (state) {
            // If the attribute is not class, the class slot is skipped and the same attribute is
            // tested against id in state 3.
            case  0 :
                if (("class" == ___local)&&("" == ___uri)) {
                    state = 1;
                    return ;
                }
                state = 3;
                continue outer;
            case  3 :
                if (("id" == ___local)&&("" == ___uri)) {
                    state = 4;
                    return ;
                }
                state = 6;
                continue outer;
            // An attribute seen once the attribute states are passed belongs to the parent
            // element.
            case  6 :
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            // In the finishing states 8, 16 and 18 an attribute is not expected, so it falls
            // through to the base class.
            case  8 :
                break;
            // Attribute events inside visible, enabled or optional go to a new PBoolean child, as
            // element and text events do.
            case  7 :
                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                return ;
            case  16 :
                break;
            case  15 :
                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                return ;
            case  18 :
                break;
            case  17 :
                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                return ;
            default:
                break;
        }
        break;
    }
    super.enterAttribute(___uri, ___local, ___qname);
}

/**
 * Handles the end of an attribute event. States 2 and 5 close class and id and advance to the next
 * attribute slot.
 */
public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
{
    int attIdx;
    outer:
    while (true) {
        switch (state) {
            case  0 :
                attIdx = context.getAttribute("", "class");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText1(v);
                    state = 3;
                    continue outer;
                }
                state = 3;
                continue outer;
            // End of the class attribute: advance to the id slot. A mismatched name breaks out to
            // the base class.
            case  2 :
                if (("class" == ___local)&&("" == ___uri)) {
                    state = 3;
                    return ;
                }
                break;
            // End of the id attribute: advance to the child-element state.
            case  5 :
                if (("id" == ___local)&&("" == ___uri)) {
                    state = 6;
                    return ;
                }
                break;
            case  3 :
                attIdx = context.getAttribute("", "id");
                if (attIdx >= 0) {
                    String v = context.eatAttribute(attIdx);
                    eatText2(v);
                    state = 6;
                    continue outer;
                }
                state = 6;
                continue outer;
            case  6 :
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            case  8 :
                break;
            case  7 :
                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                return ;
            case  16 :
                break;
            case  15 :
                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                return ;
            case  18 :
                break;
            case  17 :
                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                return ;
        }
        break;
    }
    super.leaveAttribute(___uri, ___local, ___qname);
}

/**
 * Handles character data. Besides the lazy attribute steps, it stores attribute text in states 1
 * and 4 and the label and help text in states 11 and 13.
 */
public void handleText(String value)
    throws SAXException
{
    try {
        int attIdx;
        outer:
        while (true) {
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue outer;
                    }
                    state = 3;
                    continue outer;
                // Text of a class attribute delivered as events; state 2 then waits for
                // leaveAttribute to close it.
                case  1 :
                    eatText1(value);
                    state = 2;
                    return ;
                case  4 :
                    eatText2(value);
                    state = 5;
                    return ;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 6;
                        continue outer;
                    }
                    state = 6;
                    continue outer;
                case  6 :
                    revertToParentFromText(value);
                    return ;
                case  8 :
                    break;
                case  7 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                    return ;
                case  16 :
                    break;
                case  15 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                    return ;
                case  18 :
                    break;
                case  17 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                    return ;
                // Label text is stored verbatim by eatText4, with no whitespace collapsing. The
                // handler then waits in state 12 for the closing label tag.
                case  11 :
                    eatText4(value);
                    state = 12;
                    return ;
                // Help text likewise goes to eatText3 unchanged, then state 14 waits for the
                // closing help tag.
                case  13 :
                    eatText3(value);
                    state = 14;
                    return ;
            }
            break;
        }
    } catch (RuntimeException e) {
        handleUnexpectedTextException(value, e);
    }
}

/**
 * Stores help text exactly as received, including surrounding whitespace.
 */
private void eatText3(String value)
    throws SAXException
{
    try {
        _Help = ((java.lang.String) value);
    } catch (Exception e) {
        handleParseConversionException(e);
    }
}

/**
 * Stores label text exactly as received, including surrounding whitespace.
 */
private void eatText4(String value)
    throws SAXException
{
    try {
        _Label = ((java.lang.String) value);
    } catch (Exception e) {
        handleParseConversionException(e);
    }
}

    }

}
