/*
 * Converts a button component between XML and an object, in both directions. serializeAttributes
 * writes the class and id attributes, and serializeBody writes the child elements in a fixed
 * order, leaving out any whose field is null. The inner Unmarshaller is a state machine driven by
 * element, attribute and text events. It fills the same protected fields that serialization reads,
 * hands nested content to child handlers through the spawnChild calls, and returns control to the
 * parent handler when it meets content that is not its own. ErrorcheckTypeImpl holds a boolean
 * plus an optional component attribute and follows the same pattern at a smaller scale.
 * createRawValidator builds a schema grammar on first use and caches it in a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.Link;
import com.elbedor.portalnode.genericmodules.object.jaxb.LinkList;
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

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the ButtonComponent interface. Every optional value is a reference field where null
 * means absent, so the isSet and unset methods only compare to or assign null. The XMLSerializable
 * and UnmarshallableObject roles let the JAXB runtime write and read instances through the methods
 * below.
 */
public class ButtonComponentImpl implements ButtonComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each call returns a new handler tied to this instance. The handler writes what it parses
     * straight into this object's fields, so reusing one object for two documents merges their
     * values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ButtonComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in the order label, help, errorcheck, enabled, optional, errortext,
     * visible, type, link, links, actions, properties, all in the empty namespace. The
     * unmarshaller accepts these children in any order, so this fixed order exists only on output.
     * The attributes written by serializeAttributes belong to the enclosing element, which the
     * serializer opens before this body is produced.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException {
        // Label is the only child emitted without a null check, so it appears in every output.
        // Every other child is skipped when its field is null.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException instead of escaping.
        // endElement still runs afterward, which keeps the start and end tags balanced.
        try {
            context.text(((String) _Label), "Label");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Help), "Help");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Errorcheck!= null) {
            // Object-valued children are written in the serializer's phases: namespace URIs, then
            // the end of namespace declarations, then attributes, then the end of attributes, then
            // body. These calls mirror the serializeURIs, serializeAttributes and serializeBody
            // methods that child objects implement. Moving a call across an end marker puts output
            // in the wrong phase.
            context.startElement("", "errorcheck");
            context.childAsURIs(((JAXBObject) _Errorcheck), "Errorcheck");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Errorcheck), "Errorcheck");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Errorcheck), "Errorcheck");
            context.endElement();
        }
        if (_Enabled!= null) {
            // PBoolean children (enabled, optional, visible) are written by the child object
            // itself. What their body contains depends on the PBoolean implementation, not on this
            // method.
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
        if (_Errortext!= null) {
            // errortext is written as plain text, like label and help. It is never collapsed on
            // output, so the string is emitted exactly as stored.
            context.startElement("", "errortext");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Errortext), "Errortext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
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
        if (_Type!= null) {
            // type is written as stored. On input it passes through whitespace collapsing, so a
            // value set through setType with inner runs of spaces is not reproduced after a round
            // trip.
            context.startElement("", "type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Type), "Type");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Link!= null) {
            context.startElement("", "link");
            context.childAsURIs(((JAXBObject) _Link), "Link");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Link), "Link");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Link), "Link");
            context.endElement();
        }
        if (_Links!= null) {
            context.startElement("", "links");
            context.childAsURIs(((JAXBObject) _Links), "Links");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Links), "Links");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Links), "Links");
            context.endElement();
        }
        if (_ActionContainer!= null) {
            // The element is named actions, but its content comes from the _ActionContainer field.
            // The unmarshaller maps the same element name back to that field in its states 23 and
            // 24.
            context.startElement("", "actions");
            context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endElement();
        }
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
     * Writes the class attribute from _ComponentClass and then the id attribute from _Id, each
     * only when non-null. The attribute name class differs from the field name because class is a
     * Java keyword.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(((String) _ComponentClass), "ComponentClass");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Emits nothing, so this type adds no namespace declarations of its own. The children's
     * declarations are emitted through childAsURIs inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException {
    }

    /**
     * Returns the public interface, not this implementation class. Code that keys on the bound
     * type sees ButtonComponent.
     */
    public Class getPrimaryInterface() {
        return (ButtonComponent.class);
    }

    /**
     * The grammar is deserialized once and kept in the static schemaFragment, which every
     * ButtonComponentImpl instance shares. Each call wraps it in a new REDocumentDeclaration, so
     * callers do not share validator state.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ButtonComponent.class;
    }

    public String getType() {
        return _Type;
    }

    /**
     * Passing null has the same effect as unsetType. isSetType then returns false and
     * serializeBody omits the type element.
     */
    public void setType(String value) {
        _Type = value;
    }

    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    /**
     * The Link object is stored by reference. A later change to it through another holder shows up
     * in this component's output.
     */
    public Link getLink() {
        return _Link;
    }

    public void setLink(Link value) {
        _Link = ((Link) value);
    }

    public boolean isSetLink() {
        return (_Link!= null);
    }

    public void unsetLink() {
        _Link = null;
    }

    public String getHelp() {
        return _Help;
    }

    /**
     * Help text read from XML is kept exactly, with no whitespace processing (see eatText3). A
     * value given here is also written back exactly.
     */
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

    /**
     * When read from XML, the class attribute is whitespace-collapsed in eatText1. A value set
     * here is stored and written as given.
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getErrortext() {
        return _Errortext;
    }

    public void setErrortext(String value) {
        _Errortext = value;
    }

    public boolean isSetErrortext() {
        return (_Errortext!= null);
    }

    public void unsetErrortext() {
        _Errortext = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * Because serializeBody writes label unconditionally, clearing it with null or unsetLabel does
     * not remove the label element from the output.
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

    public ButtonComponent.ErrorcheckType getErrorcheck() {
        return _Errorcheck;
    }

    /**
     * ErrorcheckType carries its own boolean and optional component attribute. Setting a new
     * instance replaces both at once.
     */
    public void setErrorcheck(ButtonComponent.ErrorcheckType value) {
        _Errorcheck = value;
    }

    public boolean isSetErrorcheck() {
        return (_Errorcheck!= null);
    }

    public void unsetErrorcheck() {
        _Errorcheck = null;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Visible, enabled and optional all use the same PBoolean type. On input each is built by the
     * generator PBoolean handler in its own state pair: 27/28, 15/16 and 17/18.
     */
    public void setVisible(PBoolean value) {
        _Visible = ((PBoolean) value);
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public LinkList getLinks() {
        return _Links;
    }

    /**
     * The LinkList is written as the links element. On input it is built only when a link element
     * follows the links start tag (state 19).
     */
    public void setLinks(LinkList value) {
        _Links = ((LinkList) value);
    }

    public boolean isSetLinks() {
        return (_Links!= null);
    }

    public void unsetLinks() {
        _Links = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = ((PBoolean) value);
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = ((PBoolean) value);
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public Actions getActionContainer() {
        return _ActionContainer;
    }

    /**
     * Stores the object that is written as the actions element. The setter does not check the
     * value, and null clears it.
     */
    public void setActionContainer(Actions value) {
        _ActionContainer = ((Actions) value);
    }

    public boolean isSetActionContainer() {
        return (_ActionContainer!= null);
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * The id attribute is whitespace-collapsed when read (eatText2). A value set here is written
     * back unchanged.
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
     * The properties element is read through ComponentPropertiesTypeImpl, starting at its first
     * property child.
     */
    public void setProperties(ComponentPropertiesType value) {
        _Properties = ((ComponentPropertiesType) value);
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * These fields are left at their default of null. Each one is written by its setter or by the
     * unmarshaller and read by the serialize methods. A null field is treated as absent everywhere
     * except _Label.
     */
    protected String _Type;
    protected Link _Link;
    protected String _Help;
    protected String _ComponentClass;
    protected String _Errortext;
    protected String _Label;
    protected ButtonComponent.ErrorcheckType _Errorcheck;
    protected PBoolean _Visible;
    protected LinkList _Links;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    protected Actions _ActionContainer;
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared lazily initialised cache for createRawValidator. It is separate from the field of the
     * same name in ErrorcheckTypeImpl, so the two types cache their grammars independently.
     */
    private static Grammar schemaFragment;

    /**
     * Non-static, so every event it handles writes into the enclosing ButtonComponentImpl. States
     * 0 and 3 look for the class and id attributes, and 1, 2, 4 and 5 read their text. State 6
     * sits between children. Each child start tag leads to an odd entry state (7 to 29), and the
     * matching even state (8 to 30) waits for that child's end tag and returns to 6.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Lets a caller resume the state machine at a chosen state rather than at the start. The
         * state set here overrides whatever the public constructor and base class left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the object being filled, which is the enclosing ButtonComponentImpl.
         */
        public Object owner() {
            return ButtonComponentImpl.this;
        }

        /**
         * The loop with continue lets states 0 and 3 consume pending attributes and fall through
         * to state 6 within one event. For example, given class=" a  b " and id="x" followed by a
         * label start tag, the handler sets _ComponentClass to "a b" and _Id to "x", then moves to
         * state 11 and returns. Cases that break fall to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            int action0 = - 1;
            while (true) {
                switch (state) {
                    case  0:
                        // getAttribute returns a non-negative index when the pending attributes
                        // contain class. eatAttribute removes that attribute so later passes
                        // through state 0 do not see it again. The handler moves to state 3
                        // whether or not the attribute exists, so class is optional.
                        action0 = context.getAttribute("", "class");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        action0 = context.getAttribute("", "id");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        // Names are compared with ==, so the context must deliver the same
                        // interned string instances as these literals. Every child returns to
                        // state 6 after its end tag, so children may come in any order, and a
                        // repeated child overwrites the value stored earlier.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed here and popped in the matching even state of
                            // leaveElement, and the pushes and pops must stay paired. The second
                            // argument is false for properties, actions, links and link, and true
                            // for the other eight children.
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            // From here on the flag passed to pushAttributes is true: for type,
                            // visible, errortext, optional, enabled, errorcheck, help and label.
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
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
                        if (("errorcheck" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        // An element that is not a known child ends this component.
                        // revertToParentFromEnterElement gives the event to the parent handler so
                        // the parent can process it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7:
                        // The tests for action, sets, viewid and linkrule do the same as the
                        // fallback after them, so any element inside link starts a LinkGenerator
                        // child. The child hands back at state 8, and the object it returns is
                        // stored in _Link.
                        if (("action" == ___local)&&("" == ___uri)) {
                            _Link = ((Link) spawnChildFromEnterElement((LinkGenerator.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            _Link = ((Link) spawnChildFromEnterElement((LinkGenerator.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            _Link = ((Link) spawnChildFromEnterElement((LinkGenerator.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            _Link = ((Link) spawnChildFromEnterElement((LinkGenerator.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Link = ((Link) spawnChildFromEnterElement((LinkGenerator.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  9:
                        // With a component attribute pending on errorcheck, consumeAttribute
                        // processes it and the event is re-sent to the context's current handler,
                        // which may by then be a different handler. enterAttribute in state 9 is
                        // where the ErrorcheckTypeImpl child is spawned. Without the attribute, an
                        // element here goes to the base class.
                        action0 = context.getAttribute("", "component");
                        if (action0>= 0) {
                            context.consumeAttribute(action0);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  15:
                        // As with link, the prule, pcondition and pobject tests match the
                        // fallback, so any element inside enabled starts a PBoolean handler. The
                        // fully qualified generator class is named because the simple name
                        // PBoolean is taken by the imported jaxb interface.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  17:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  19:
                        // Inside links, only a link start tag builds the LinkList through
                        // LinkListGenerator, which hands back at state 20. Any other element falls
                        // to the base class.
                        if (("link" == ___local)&&("" == ___uri)) {
                            _Links = ((LinkList) spawnChildFromEnterElement((LinkListGenerator.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  23:
                        // Inside actions, an action start tag builds the Actions object through
                        // ActionSequenceInvoker, which returns at state 24.
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((Actions) spawnChildFromEnterElement((ActionSequenceInvoker.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  25:
                        // Inside properties, a property start tag builds the value through
                        // ComponentPropertiesTypeImpl, which returns at state 26.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesType) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  27:
                        // Same handling as enabled and optional, but the result goes to _Visible
                        // and control returns at state 28.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Any event that no case consumes is passed to the base class's enterElement, and
                // break leaves the loop.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the class attribute after whitespace collapsing: leading and trailing whitespace
         * is removed and inner runs become one space, so "  a\n  b " becomes "a b". A conversion
         * failure goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0 and 3 repeat the attribute scan, because for an empty element the end tag can
         * be the first event this handler gets. State 6 passes the end tag to the parent. Each
         * even state checks for its own child's end tag, pops the attributes pushed in
         * enterElement, and returns to 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int action0 = - 1;
            while (true) {
                switch (state) {
                    case  0:
                        action0 = context.getAttribute("", "class");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        action0 = context.getAttribute("", "id");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        // An empty link element still creates a Link object, because the end event
                        // itself spawns the LinkGenerator child.
                        _Link = ((Link) spawnChildFromLeaveElement((LinkGenerator.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8:
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        action0 = context.getAttribute("", "component");
                        if (action0>= 0) {
                            context.consumeAttribute(action0);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  10:
                        // The ErrorcheckTypeImpl handler gives control back on the errorcheck end
                        // tag. This case then matches that tag, pops the attributes and returns to
                        // state 6.
                        if (("errorcheck" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14:
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15:
                        // An empty enabled element is handled like an empty link. The end event
                        // spawns the PBoolean child, so _Enabled is still assigned.
                        _Enabled = ((PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  16:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  17:
                        _Optional = ((PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  18:
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20:
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22:
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26:
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  27:
                        _Visible = ((PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  28:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  30:
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // End tags that no state expects go to the base class's leaveElement.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Attribute start events drive the same states as the getAttribute scan in the other
         * handlers. A class attribute moves to state 1 to await its text, and an id attribute
         * moves to state 4. Any other name skips ahead (0 to 3, or 3 to 6) and is checked again
         * against the next state.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            while (true) {
                switch (state) {
                    case  0:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        _Link = ((Link) spawnChildFromEnterAttribute((LinkGenerator.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9:
                        if (("component" == ___local)&&("" == ___uri)) {
                            // The component attribute of errorcheck is where the
                            // ErrorcheckTypeImpl child starts. The child handles the attribute's
                            // text and returns control at state 10.
                            _Errorcheck = ((ErrorcheckType) spawnChildFromEnterAttribute((ButtonComponentImpl.ErrorcheckTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  15:
                        _Enabled = ((PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  17:
                        _Optional = ((PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _Visible = ((PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * States 2 and 5 close the class and id attributes whose text was read in handleText. The
         * handler then moves on to the id scan (state 3) or to the children (state 6).
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int action0 = - 1;
            while (true) {
                switch (state) {
                    case  0:
                        action0 = context.getAttribute("", "class");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        action0 = context.getAttribute("", "id");
                        if (action0>= 0) {
                            String v = context.eatAttribute(action0);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        _Link = ((Link) spawnChildFromLeaveAttribute((LinkGenerator.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9:
                        action0 = context.getAttribute("", "component");
                        if (action0>= 0) {
                            context.consumeAttribute(action0);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15:
                        _Enabled = ((PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  17:
                        _Optional = ((PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _Visible = ((PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 1 is the class value and in state 4 the id value. States 11, 13, 21 and 29
         * take the text of label, errortext, help and type. There is no call to the base class:
         * text that arrives in any other state, for example in state 12 after the label text, is
         * dropped. A RuntimeException from any step goes to handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException {
            try {
                int action0 = - 1;
                while (true) {
                    switch (state) {
                        case  0:
                            action0 = context.getAttribute("", "class");
                            if (action0>= 0) {
                                String v = context.eatAttribute(action0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            action0 = context.getAttribute("", "id");
                            if (action0>= 0) {
                                String v = context.eatAttribute(action0);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4:
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6:
                            revertToParentFromText(value);
                            return ;
                        case  7:
                            _Link = ((Link) spawnChildFromText((LinkGenerator.class), 8, value));
                            return ;
                        case  9:
                            action0 = context.getAttribute("", "component");
                            if (action0>= 0) {
                                context.consumeAttribute(action0);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // With no component attribute, the text of errorcheck itself starts
                            // the child. For example, text "true" spawns ErrorcheckTypeImpl, and
                            // in its state 3 eatText2 parses the text into the boolean.
                            _Errorcheck = ((ErrorcheckType) spawnChildFromText((ButtonComponentImpl.ErrorcheckTypeImpl.class), 10, value));
                            return ;
                        case  11:
                            eatText5(value);
                            state = 12;
                            return ;
                        case  13:
                            eatText6(value);
                            state = 14;
                            return ;
                        case  15:
                            _Enabled = ((PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        case  17:
                            _Optional = ((PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        case  21:
                            eatText3(value);
                            state = 22;
                            return ;
                        case  27:
                            _Visible = ((PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            return ;
                        case  29:
                            eatText4(value);
                            state = 30;
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help text is kept exactly, so "  Press  here " keeps every space. Compare eatText4 for
         * type, which collapses.
         */
        private void eatText3(final String value)
            throws SAXException {
            try {
                _Help = ((String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The type value is collapsed, so " submit " is stored as "submit".
         */
        private void eatText4(final String value)
            throws SAXException {
            try {
                _Type = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text is stored verbatim, with no whitespace processing.
         */
        private void eatText5(final String value)
            throws SAXException {
            try {
                _Label = ((String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Error text is stored verbatim, like label and help.
         */
        private void eatText6(final String value)
            throws SAXException {
            try {
                _Errortext = ((String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Static nested type for the errorcheck element. It holds a primitive boolean, so the separate
     * has_Value flag records whether a value exists. It also holds an optional component
     * attribute, written and read like the outer class and id attributes.
     */
    public static class ErrorcheckTypeImpl
        implements ButtonComponent.ErrorcheckType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ButtonComponentImpl.ErrorcheckTypeImpl.Unmarshaller(context);
        }

        /**
         * A missing value is reported through reportError, but the method goes on and prints
         * _Value anyway. If the value was never set, that prints false. printBoolean renders the
         * value as "true" or "false".
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException {
            if (has_Value == false) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _Value)), "Value");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException {
            // The value is written as the body text, not as an attribute. The only attribute here
            // is component, written when non-null.
            if (has_Value == false) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            if (_Component!= null) {
                context.startAttribute("", "component");
                try {
                    context.text(((String) _Component), "Component");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException {
            if (has_Value == false) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
        }

        public Class getPrimaryInterface() {
            return (ButtonComponent.ErrorcheckType.class);
        }

        /**
         * Uses this nested class's own static schemaFragment. The outer class caches a separate
         * grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return ButtonComponent.ErrorcheckType.class;
        }

        public boolean isValue() {
            return _Value;
        }

        /**
         * Setting the value also sets has_Value, so isSetValue turns true even when the value is
         * false.
         */
        public void setValue(boolean value) {
            _Value = value;
            has_Value = true;
        }

        public boolean isSetValue() {
            return has_Value;
        }

        /**
         * Clears only the flag. _Value keeps its old content, so isValue still returns it after an
         * unset.
         */
        public void unsetValue() {
            has_Value = false;
        }

        public String getComponent() {
            return _Component;
        }

        public void setComponent(String value) {
            _Component = value;
        }

        public boolean isSetComponent() {
            return (_Component!= null);
        }

        public void unsetComponent() {
            _Component = null;
        }

        /**
         * has_Value starts false. _Value therefore reads as false and counts as missing until
         * setValue or the unmarshaller assigns it.
         */
        protected boolean has_Value = false;
        protected boolean _Value;
        protected String _Component;
        public final static Class version = (JAXBVersion.class);
        private static Grammar schemaFragment;

        /**
         * Inner handler that fills the enclosing ErrorcheckTypeImpl. State 0 looks for the
         * component attribute, states 1 and 2 read its text, state 3 reads the boolean body text,
         * and state 4 gives control back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ButtonComponentImpl.ErrorcheckTypeImpl.this;
            }

            /**
             * State 0 consumes a pending component attribute and moves to 3. State 3 has no case
             * here, so an element where the boolean text is expected falls to the base class.
             * State 4 passes the element to the parent handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
                int action0 = - 1;
                while (true) {
                    switch (state) {
                        case  0:
                            action0 = context.getAttribute("", "component");
                            if (action0>= 0) {
                                String v = context.eatAttribute(action0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  4:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
            }

            /**
             * Unlike the outer class and id attributes, component is stored without whitespace
             * collapsing.
             */
            private void eatText1(final String value)
                throws SAXException {
                try {
                    _Component = ((String) value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int action0 = - 1;
                while (true) {
                    switch (state) {
                        case  0:
                            action0 = context.getAttribute("", "component");
                            if (action0>= 0) {
                                String v = context.eatAttribute(action0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Once the value has been read, the end tag belongs to errorcheck. Passing
                        // it up lets the outer handler match that tag in its state 10.
                        case  4:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                while (true) {
                    switch (state) {
                        case  0:
                            // A component attribute moves to state 1 to await its text. Any other
                            // attribute skips to state 3, meaning this type ignores it and expects
                            // the body value next.
                            if (("component" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  4:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int action0 = - 1;
                while (true) {
                    switch (state) {
                        case  0:
                            action0 = context.getAttribute("", "component");
                            if (action0>= 0) {
                                String v = context.eatAttribute(action0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  2:
                            // Closes the component attribute and moves on to the body value in
                            // state 3.
                            if (("component" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  4:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
            }

            /**
             * State 1 stores the component text, and state 3 parses the body as the boolean and
             * moves to 4. Text arriving after that (state 4) goes to the parent handler. Text in
             * state 2 matches no case and is dropped.
             */
            public void handleText(final String value)
                throws SAXException {
                try {
                    int action0 = - 1;
                    while (true) {
                        switch (state) {
                            case  0:
                                action0 = context.getAttribute("", "component");
                                if (action0>= 0) {
                                    String v = context.eatAttribute(action0);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  1:
                                eatText1(value);
                                state = 2;
                                return ;
                            case  3:
                                eatText2(value);
                                state = 4;
                                return ;
                            case  4:
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses whitespace before parsing, so " true " is read as true. has_Value is set
             * only when parseBoolean returns without throwing. If it throws, the exception goes to
             * handleParseConversionException and the flag keeps its earlier value.
             */
            private void eatText2(final String value)
                throws SAXException {
                try {
                    _Value = ((boolean) DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value)));
                    has_Value = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
