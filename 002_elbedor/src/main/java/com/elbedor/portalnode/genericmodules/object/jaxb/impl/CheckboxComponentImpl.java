/*
 * Holds one checkbox component as read from or written to XML. It covers the attributes class and
 * id, the text children label, help, truevalue and falsevalue, the PBoolean children enabled,
 * optional and visible, and an optional properties child. Each value lives in a field where null
 * means absent, and the accessors only read, write or clear those fields. serializeAttributes and
 * serializeBody write the non-null fields back out through an XMLSerializer. The inner
 * Unmarshaller fills the same fields from parsing events by walking an integer state machine. It
 * hands nested PBoolean and properties content to child handlers and gives control back to the
 * parent handler when it meets content it does not own.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements CheckboxComponent plus the runtime hooks used for XML binding: UnmarshallableObject
 * supplies the event handler, XMLSerializable the three serialize methods and ValidatableObject
 * the validator.
 */
public class CheckboxComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * _Truevalue, _Help, _Falsevalue and _Label take the text of their same-named child elements
     * unchanged and are written back as element text.
     */
    protected String _Truevalue;
    protected String _Help;
    /**
     * _Visible, _Enabled and _Optional are PBoolean objects built by child handlers during
     * unmarshalling and serialized as nested objects, not as text.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _Falsevalue;
    protected PBoolean _Optional;
    /**
     * _ComponentClass and _Id come from the attributes class and id; unlike the element texts they
     * are whitespace-collapsed when read.
     */
    protected String _ComponentClass;
    protected String _Label;
    protected String _Id;
    /**
     * _Properties holds the content of the properties element, built from its property child.
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent.class;
    }

    public java.lang.String getTruevalue() {
        return _Truevalue;
    }

    /**
     * Stores the reference as given, so passing null has the same effect as unsetTruevalue; the
     * other setters behave the same way for their fields.
     */
    public void setTruevalue(java.lang.String value) {
        _Truevalue = value;
    }

    /**
     * Null stands for absent throughout: each isSet method tests for null and each unset method
     * stores null, which makes the serialize methods omit that element or attribute entirely.
     */
    public boolean isSetTruevalue() {
        return (_Truevalue!= null);
    }

    public void unsetTruevalue() {
        _Truevalue = null;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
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

    public java.lang.String getFalsevalue() {
        return _Falsevalue;
    }

    public void setFalsevalue(java.lang.String value) {
        _Falsevalue = value;
    }

    public boolean isSetFalsevalue() {
        return (_Falsevalue!= null);
    }

    public void unsetFalsevalue() {
        _Falsevalue = null;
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

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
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
        return (_Label!= null);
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
     * Returns a new handler bound to this instance, so unmarshalling writes straight into this
     * object's fields rather than building a separate copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes each non-null child element in a fixed order: enabled, optional, visible, label,
     * help, truevalue, falsevalue, properties. The Unmarshaller accepts children in any order, so
     * a round trip can reorder them.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A nested object's start tag is built in stages: its namespace URIs must be emitted
        // before endNamespaceDecls and its attributes before endAttributes, and only then its body
        // and endElement.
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
        // Text children carry no namespaces or attributes, so both stages are closed at once and
        // only the text is written.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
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
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // truevalue and falsevalue are written independently; either may appear without the other.
        if (_Truevalue!= null) {
            context.startElement("", "truevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Truevalue, "Truevalue");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Falsevalue!= null) {
            context.startElement("", "falsevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Falsevalue, "Falsevalue");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties is written as a nested object like the PBoolean fields, with its URIs,
        // attributes and body supplied by the child itself.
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
     * Writes the class and id attributes, each only when its field is non-null; the XML name class
     * maps to the field _ComponentClass. A text conversion error goes to the same handler as in
     * serializeBody, and endAttribute still follows.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespace URIs: every element and attribute this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the public interface type rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent.class);
    }

    /**
     * The grammar is built on the first call and kept in the static schemaFragment, so later calls
     * from any instance reuse it; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by all instances; null until createRawValidator first runs.
     */
    private static Grammar schemaFragment;

    /**
     * Event handler that fills the enclosing component. Its int state runs 0 (read attribute
     * class), 3 (read attribute id), 6 (await a child element), then a pair of states per child
     * (content, then end tag) that leads back to 6. The pairs are 7/8 truevalue, 9/10 visible,
     * 11/12 enabled, 13/14 optional, 15/16 falsevalue, 17/18 label, 19/20 properties and 21/22
     * help. 1/2 and 4/5 cover class and id when they arrive as attribute events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Lets a caller start at a chosen state, for example 6 to skip the attribute steps; the
         * one-argument constructor runs first and the state is overwritten after it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing component, the object whose fields this handler's events populate.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.CheckboxComponentImpl.this;
        }

        /**
         * Each event handler loops over the switch: states that only consume attributes change
         * state and continue, so one event can move 0 to 3 to 6 before it is matched. Cases that
         * break fall out to the base class's enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The class attribute is looked up in the context, not taken from an event;
                    // when it is missing the handler simply moves to 3, so both attributes are
                    // optional.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // eatAttribute yields the raw value, which eatText1 collapses and
                            // stores.
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // Names are compared with ==, which matches only when the context passes
                        // the very same String instances as these literals, such as interned
                        // names.
                        if ("" == ___uri) {
                            // Example: label arrives in state 6; its attributes are pushed and the
                            // state becomes 17, so the text that follows reaches eatText6 through
                            // handleText.
                            if ("properties" == ___local) {
                                // properties is the only child pushed with false; every text and
                                // PBoolean child passes true.
                                context.pushAttributes(__atts, false);
                                state = 19;
                                return ;
                            } else {
                                if ("falsevalue" == ___local) {
                                    context.pushAttributes(__atts, true);
                                    state = 15;
                                    return ;
                                } else {
                                    if ("truevalue" == ___local) {
                                        context.pushAttributes(__atts, true);
                                        state = 7;
                                        return ;
                                    } else {
                                        if ("help" == ___local) {
                                            context.pushAttributes(__atts, true);
                                            state = 21;
                                            return ;
                                        } else {
                                            if ("label" == ___local) {
                                                context.pushAttributes(__atts, true);
                                                state = 17;
                                                return ;
                                            } else {
                                                if ("visible" == ___local) {
                                                    context.pushAttributes(__atts, true);
                                                    state = 9;
                                                    return ;
                                                } else {
                                                    if ("optional" == ___local) {
                                                        context.pushAttributes(__atts, true);
                                                        state = 13;
                                                        return ;
                                                    } else {
                                                        if ("enabled" == ___local) {
                                                            context.pushAttributes(__atts, true);
                                                            state = 11;
                                                            return ;
                                                        } else {
                                                            // An element this component does not recognise, or
                                                            // one in another namespace below, ends this
                                                            // component's content and goes back to the parent
                                                            // handler.
                                                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                                            return ;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    // Inside visible, any element, whatever its name or namespace, goes to a new
                    // PBoolean child handler. Passing 10 makes the end of visible the next thing
                    // this handler expects, and the name checks here all lead to the same call.
                    case  9 :
                        if ("" == ___uri) {
                            if ("prule" == ___local) {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts) );
                                return ;
                            } else {
                                if ("pcondition" == ___local) {
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts) );
                                    return ;
                                } else {
                                    if ("pobject" == ___local) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    } else {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    }
                                }
                            }
                        } else {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                    // Same pattern as visible, for enabled with end state 12.
                    case  11 :
                        if ("" == ___uri) {
                            if ("prule" == ___local) {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts) );
                                return ;
                            } else {
                                if ("pcondition" == ___local) {
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts) );
                                    return ;
                                } else {
                                    if ("pobject" == ___local) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    } else {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    }
                                }
                            }
                        } else {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                    // Same pattern for optional with end state 14.
                    case  13 :
                        if ("" == ___uri) {
                            if ("prule" == ___local) {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts) );
                                return ;
                            } else {
                                if ("pcondition" == ___local) {
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts) );
                                    return ;
                                } else {
                                    if ("pobject" == ___local) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    } else {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts) );
                                        return ;
                                    }
                                }
                            }
                        } else {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                    // Only a property element starts the ComponentPropertiesTypeImpl child;
                    // anything else breaks out to the base class, which then sees the event in
                    // state 19.
                    case  19 :
                        if ("" == ___uri) {
                            if ("property" == ___local) {
                                _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 20, ___uri, ___local, ___qname, __atts) );
                                return ;
                            }
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Collapses whitespace before storing: leading and trailing runs are removed and inner
         * runs become one space, so class="  a   b " is stored as "a b". Conversion failures go to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value) );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, for the id attribute.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value) );
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * For end tags, states 0 and 3 still read any attributes first. Each closing state (8, 10,
         * 12, 14, 16, 18, 20, 22) matches its own end tag, pops the attributes pushed in
         * enterElement and returns to 6.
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
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // An end tag while still in 13 means optional held no inner element or text,
                    // so the PBoolean child is spawned from the end tag itself; 9 and 11 below do
                    // the same.
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname) );
                        return ;
                    case  14 :
                        if ("" == ___uri) {
                            if ("optional" == ___local) {
                                // popAttributes balances the pushAttributes done when optional
                                // opened; each closing state below pairs them the same way.
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  16 :
                        if ("" == ___uri) {
                            if ("falsevalue" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  18 :
                        if ("" == ___uri) {
                            if ("label" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  20 :
                        if ("" == ___uri) {
                            if ("properties" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  22 :
                        if ("" == ___uri) {
                            if ("help" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname) );
                        return ;
                    case  10 :
                        if ("" == ___uri) {
                            if ("visible" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  12 :
                        if ("" == ___uri) {
                            if ("enabled" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    case  8 :
                        if ("" == ___uri) {
                            if ("truevalue" == ___local) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    // In 6 every child has been closed, so an end tag here belongs to the
                    // enclosing element and control returns to the parent.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                // States 7, 15, 17, 19 and 21 have no case here, so an end tag reaching them, for
                // example an empty label element, goes to the base class, as do unmatched names in
                // the closing states.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * An attribute event named class in state 0 moves to 1 so its text reaches eatText1;
         * otherwise the handler moves to 3 and tries id the same way, and any other attribute that
         * reaches 6 is returned to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if ("" == ___uri) {
                            if ("class" == ___local) {
                                state = 1;
                                return ;
                            }
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if ("" == ___uri) {
                            if ("id" == ___local) {
                                state = 4;
                                return ;
                            }
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An attribute that arrives while a PBoolean child is expected starts that
                    // child, as element and text events do.
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname) );
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname) );
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closing an attribute: states 2 and 5 accept the end of class and id and advance to 3 and
         * 6, after which the next attribute or the content can be handled.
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
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname) );
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname) );
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  2 :
                        if ("" == ___uri) {
                            if ("class" == ___local) {
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    case  5 :
                        if ("" == ___uri) {
                            if ("id" == ___local) {
                                state = 6;
                                return ;
                            }
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text routing: states 1 and 4 take attribute values; 7, 15, 17 and 21 take element text
         * and move to the matching closing state; 9, 11 and 13 start a PBoolean child from the
         * text. A RuntimeException anywhere in the loop is passed with the text to
         * handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  9 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value) );
                            return ;
                        // Value of the class attribute; state 2 then waits for leaveAttribute to
                        // close it.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  11 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value) );
                            return ;
                        case  13 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value) );
                            return ;
                        // Text of help; state 22 then waits for the end of help.
                        case  21 :
                            eatText3(value);
                            state = 22;
                            return ;
                        case  7 :
                            eatText4(value);
                            state = 8;
                            return ;
                        case  15 :
                            eatText5(value);
                            state = 16;
                            return ;
                        case  17 :
                            eatText6(value);
                            state = 18;
                            return ;
                        // Text in state 6 lies outside every child of this component, so it is
                        // handed to the parent handler.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * eatText3 to eatText6 store the text unchanged, so whitespace around help, truevalue,
         * falsevalue or label is kept, unlike class and id.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the truevalue text; state 8 then waits for the end of truevalue.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Truevalue = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the falsevalue text; state 16 then waits for the end of falsevalue.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Falsevalue = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text; state 18 then waits for the end of label.
         */
        private void eatText6(final String value)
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
