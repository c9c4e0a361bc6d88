/*
 * Binds a checkbox component to XML: it holds the component's values, writes them out through an
 * XMLSerializer, and rebuilds them from SAX-style events through a state machine in the inner
 * Unmarshaller. Both directions meet at the same protected fields. serializeAttributes emits class
 * and id, serializeBody emits the child elements in a fixed order, and the Unmarshaller assigns
 * the fields as it consumes attributes, text and child elements. Null means absent throughout: the
 * isSet methods test for null, serialization skips null fields, and the unset methods clear them.
 * PBoolean values and the properties block are handled by child objects, which the unmarshaller
 * spawns and the serializer delegates to.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.CheckboxComponent;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Besides the CheckboxComponent accessors, it implements the contracts the binding runtime calls
 * to unmarshal, serialize and validate an instance; getPrimaryInterface reports CheckboxComponent
 * as the type it stands for.
 */
public class CheckboxComponentImpl implements CheckboxComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field is both the accessor's storage and the unmarshaller's target. Null is the only
     * "not present" marker, so there is no separate flag to keep in step.
     */
    protected String _Truevalue;
    protected String _Help;
    /**
     * The three PBoolean fields become nested elements whose content is produced by the PBoolean
     * object itself, not by plain text.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _Falsevalue;
    protected PBoolean _Optional;
    /**
     * Travels as the XML attribute "class", not as a child element; see serializeAttributes and
     * states 0 to 2 of the unmarshaller.
     */
    protected String _ComponentClass;
    protected String _Label;
    /**
     * Travels as the XML attribute "id"; the unmarshaller stores it whitespace-collapsed.
     */
    protected String _Id;
    /**
     * Serialized as a "properties" element whose attributes and body are delegated to this object.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused.
     */
    private static Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return CheckboxComponent.class;
    }

    public String getTruevalue() {
        return _Truevalue;
    }

    public void setTruevalue(String value) {
        _Truevalue = value;
    }

    /**
     * Presence is tested purely by null, so setTruevalue(null) has the same effect as
     * unsetTruevalue(); the other isSet methods follow the same rule.
     */
    public boolean isSetTruevalue() {
        return(_Truevalue!= null);
    }

    /**
     * Clearing the field also drops the truevalue element from the next serializeBody call.
     */
    public void unsetTruevalue() {
        _Truevalue = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return(_Help!= null);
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
        return(_Visible!= null);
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
        return(_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public String getFalsevalue() {
        return _Falsevalue;
    }

    public void setFalsevalue(String value) {
        _Falsevalue = value;
    }

    public boolean isSetFalsevalue() {
        return(_Falsevalue!= null);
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
        return(_Optional!= null);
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
        return(_ComponentClass!= null);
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
        return(_Label!= null);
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
        return(_Id!= null);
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
        return(_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call returns a fresh handler that writes into this instance, so the fields fill in as
     * parsing proceeds rather than at the end.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order (enabled, optional, visible, label, help,
     * truevalue, falsevalue, properties) and skips any null field. Set values therefore come out
     * in this order whatever order they were read in.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For an object-valued child, the serializer is driven through its phases in order: open
        // the element, let the child declare namespaces, close declarations, let it add
        // attributes, close attributes, then let it write its body, and close the element.
        if (_Enabled != null) {
            context.startElement("", "enabled");
            // The cast to JAXBObject is how the serializer reaches the child's own serialize
            // methods; the second argument names the property, which the error reporting uses.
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
        // Text-only elements still close the namespace and attribute phases, with nothing in them,
        // before writing text, because the serializer expects those steps before content.
        if (_Label != null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the string is not thrown straight out; it goes to
            // Util.handlePrintConversionException with this object as the source, and the element
            // is still closed afterwards.
            try {
                context.text(((String) _Label), "Label");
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
                context.text(((String) _Help), "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Truevalue != null) {
            context.startElement("", "truevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Truevalue), "Truevalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Falsevalue != null) {
            context.startElement("", "falsevalue");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Falsevalue), "Falsevalue");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The properties block is written last and uses the same delegated phases as the PBoolean
        // children.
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
     * Emits the unqualified attributes class and id, each only when non-null, with conversion
     * failures routed the same way as in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The attribute's XML name is "class", while the Java property is ComponentClass.
        if (_ComponentClass != null) {
            context.startAttribute("", "class");
            try {
                context.text(((String) _ComponentClass), "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id != null) {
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
     * Left empty because neither the attributes nor the elements here sit in a namespace (every
     * name is written with an empty URI). Child objects declare their own namespaces in
     * serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Same value as the static PRIMARY_INTERFACE_CLASS helper; the runtime uses it to map this
     * implementation back to its interface.
     */
    public Class getPrimaryInterface() {
        return CheckboxComponent.class;
    }

    /**
     * The grammar is deserialized only once into the shared static field, but each call wraps it
     * in a new REDocumentDeclaration, so validators are not shared between callers.
     */
    public DocumentDeclaration createRawValidator() {
        // The null check is not synchronized, so two first calls running at once may both
        // deserialize. The last assignment simply wins.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner (non-static) class, so every assignment to an underscore field lands on the
     * enclosing CheckboxComponentImpl. The int state records how far parsing of this element has
     * got. States 0 to 5 handle the class and id attributes, 6 is the hub between child elements,
     * and odd/even pairs above 6 mean "inside child X" and "child X finished, waiting for its end
     * tag".
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The base class starts the handler in its default state; the string passed to the
         * superclass is handed over unchanged.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Lets the runtime resume a handler part-way through, for example straight into the
         * content state 6.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Reports which bound object this handler is filling, namely the enclosing instance.
         */
        public Object owner() {
            return CheckboxComponentImpl.this;
        }

        /**
         * Dispatches a child-element start according to the current state. States 0 and 3 first
         * consume the class and id attributes, then loop back with the same event. State 6 picks
         * which child element is opening. States 13, 17, 19 and 15 hand the element to a spawned
         * child object.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets a case change state and continue, re-dispatching the same event. A
            // break leaves the loop and passes the event to the superclass as unexpected.
            while (true) {
                switch (state) {
                    // Inside <enabled>: every path in this case spawns the same PBoolean child
                    // with return state 14, whatever the element name. The child takes over the
                    // event, and control comes back here in state 14 once it finishes.
                    case  13 : {
                        if ("prule" == ___local) {
                            if ("" == ___uri) {
                                _Enabled = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pcondition" == ___local) {
                            if ("" == ___uri) {
                                _Enabled = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pobject" == ___local) {
                            if ("" == ___uri) {
                                _Enabled = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        // Any other element name inside <enabled> also goes to the PBoolean child,
                        // so that child decides whether the content is acceptable.
                        _Enabled = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // The hub state: children may arrive in any order and any number of times,
                    // because each one ends back in state 6. A repeated child overwrites the
                    // earlier value.
                    case  6 : {
                        // Entering a child pushes its attributes onto the context so that nested
                        // handlers see them; the matching popAttributes happens in leaveElement
                        // when the child's end tag arrives.
                        if ("properties" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, false);
                                state = 15;
                                return ;
                            }
                        }
                        if ("falsevalue" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 11;
                                return ;
                            }
                        }
                        if ("truevalue" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                        }
                        if ("help" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 9;
                                return ;
                            }
                        }
                        if ("label" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 21;
                                return ;
                            }
                        }
                        if ("visible" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 19;
                                return ;
                            }
                        }
                        if ("optional" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 17;
                                return ;
                            }
                        }
                        if ("enabled" == ___local) {
                            if ("" == ___uri) {
                                context.pushAttributes(__atts, true);
                                state = 13;
                                return ;
                            }
                        }
                        // An element that is not one of the eight known children ends this
                        // component. The event goes back to the parent handler, which may treat it
                        // as a sibling.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    // Inside <optional>: same pattern as state 13, with return state 18 and the
                    // result stored in _Optional.
                    case  17 : {
                        if ("prule" == ___local) {
                            if ("" == ___uri) {
                                _Optional = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pcondition" == ___local) {
                            if ("" == ___uri) {
                                _Optional = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pobject" == ___local) {
                            if ("" == ___uri) {
                                _Optional = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _Optional = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // Looks up the "id" attribute in the context's current attribute set and
                    // consumes it, so it is not reported as unexpected later. Whether or not it is
                    // found, parsing moves to state 6 and retries the event there.
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    // Inside <visible>: same pattern as state 13, with return state 20 and the
                    // result stored in _Visible.
                    case  19 : {
                        if ("prule" == ___local) {
                            if ("" == ___uri) {
                                _Visible = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pcondition" == ___local) {
                            if ("" == ___uri) {
                                _Visible = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        if ("pobject" == ___local) {
                            if ("" == ___uri) {
                                _Visible = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        _Visible = ((PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    // The start state. When a child element arrives before the attributes were
                    // reported as separate events, class is read directly from the attribute set,
                    // and then state 3 handles id. Example: for <c class="x"><label>…, state 0
                    // stores "x", state 3 finds no id, and state 6 accepts label and moves to 21.
                    case  0 : {
                        attIdx = context.getAttribute("", "class");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    // Inside <properties>: only a "property" element is accepted. It spawns a
                    // ComponentPropertiesTypeImpl that resumes this handler in state 16, where
                    // only the closing properties tag is expected.
                    case  15 : {
                        if ("property" == ___local) {
                            if ("" == ___uri) {
                                _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        // A non-"property" element here, or any element in a state not listed,
                        // breaks out and goes to super.enterElement.
                        break;
                    }
                }
                break;
            }
            // Reached only through a break. The base class decides how to report or handle an
            // element no state accepted.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id attribute value after whitespace collapse, as XML Schema defines it: "  a
         * b " becomes "a b".
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // A conversion failure is reported through handleParseConversionException instead
                // of being thrown out of the handler.
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but for the class attribute: the value is collapsed and stored in
         * _ComponentClass.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Matches end tags. Each "finished child" state (8, 10, 12, 14, 16, 18, 20, 22) accepts
         * only its own closing tag, pops the attributes pushed on entry, and returns to the hub
         * state 6.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The end tag of this component itself, so control returns to the parent
                    // handler.
                    case  6 : {
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    // Label text has been stored; only </label> is accepted before the hub
                    // resumes.
                    case  22 : {
                        if ("label" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    // Reached once the spawned PBoolean child has finished, so the closing
                    // </enabled> can be matched here.
                    case  14 : {
                        if ("enabled" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    case  16 : {
                        if ("properties" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    // An element that closes while still in the start state, for example <c
                    // class="x" id="y"/>, first drains class and id here. The loop then ends in
                    // state 6, which reverts to the parent.
                    case  0 : {
                        attIdx = context.getAttribute("", "class");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    // Falsevalue text has been stored; waits for </falsevalue>.
                    case  12 : {
                        if ("falsevalue" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    // An <enabled/> with no content still creates a PBoolean child, spawned from
                    // the end-tag event with return state 14, so the field is set rather than left
                    // null.
                    case  13 : {
                        _Enabled = ((PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  18 : {
                        if ("optional" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    case  17 : {
                        _Optional = ((PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  10 : {
                        if ("help" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    case  19 : {
                        _Visible = ((PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  8 : {
                        if ("truevalue" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    case  20 : {
                        if ("visible" == ___local) {
                            if ("" == ___uri) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                }
                break;
            }
            // End tags that no state accepts, including the end of an empty <properties/> (state
            // 15 has no case here), go to the base class.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes reported as separate events. States 0 and 3 recognise class and id by
         * name and move to 1 or 4 to wait for their text. Any other name skips ahead to the next
         * attribute state and is retried there.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  19 : {
                        _Visible = ((PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname));
                        return ;
                    }
                    // If the attribute is not "class", the class slot is passed over: state 3 is
                    // tried, and then 6.
                    case  0 : {
                        if ("class" == ___local) {
                            if ("" == ___uri) {
                                state = 1;
                                return ;
                            }
                        }
                        state = 3;
                        continue;
                    }
                    // A non-"id" attribute here moves to state 6, where it is given back to the
                    // parent handler.
                    case  3 : {
                        if ("id" == ___local) {
                            if ("" == ___uri) {
                                state = 4;
                                return ;
                            }
                        }
                        state = 6;
                        continue;
                    }
                    case  17 : {
                        _Optional = ((PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  13 : {
                        _Enabled = ((PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
                        return ;
                    }
                    // Attributes that arrive in the content state do not belong to this component,
                    // so the parent handles them.
                    case  6 : {
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes attribute events. State 2 accepts only the end of class and state 5 only the end
         * of id. States 0 and 3 first drain class and id from the attribute set, as in the other
         * event methods.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  3 : {
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        } else {
                            state = 6;
                            continue;
                        }
                    }
                    // Class value already stored by handleText in state 1; its end moves on to the
                    // id slot.
                    case  2 : {
                        if ("class" == ___local) {
                            if ("" == ___uri) {
                                state = 3;
                                return ;
                            }
                        }
                        break;
                    }
                    case  19 : {
                        _Visible = ((PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, ___uri, ___local, ___qname));
                        return ;
                    }
                    case  17 : {
                        _Optional = ((PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
                        return ;
                    }
                    // Id value already stored by handleText in state 4; its end opens the content
                    // state 6.
                    case  5 : {
                        if ("id" == ___local) {
                            if ("" == ___uri) {
                                state = 6;
                                return ;
                            }
                        }
                        break;
                    }
                    // Same draining of the class attribute as in enterElement, so every event type
                    // can move the handler out of the start state.
                    case  0 : {
                        attIdx = context.getAttribute("", "class");
                        if (attIdx>= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    }
                    case  6 : {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    case  13 : {
                        _Enabled = ((PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
                        return ;
                    }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state. Attribute values (states 1 and 4) and text-only child
         * elements (7, 9, 11, 21) are stored and move to their "finished" state. Text inside a
         * PBoolean child goes to a spawned child. Text in any state not listed falls out of the
         * loop and is ignored, with no call to the superclass.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  17 : {
                            _Optional = ((PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, value));
                            return ;
                        }
                        case  0 : {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx>= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        }
                        case  13 : {
                            _Enabled = ((PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, value));
                            return ;
                        }
                        // Label text is stored as-is; the move to 22 means only </label> is
                        // expected next.
                        case  21 : {
                            eatText3(value);
                            state = 22;
                            return ;
                        }
                        case  3 : {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx>= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            } else {
                                state = 6;
                                continue;
                            }
                        }
                        case  7 : {
                            eatText6(value);
                            state = 8;
                            return ;
                        }
                        case  11 : {
                            eatText5(value);
                            state = 12;
                            return ;
                        }
                        // The value of an id attribute reported as an event. It is collapsed
                        // through eatText1, just like the id read from the attribute set.
                        case  4 : {
                            eatText1(value);
                            state = 5;
                            return ;
                        }
                        case  9 : {
                            eatText4(value);
                            state = 10;
                            return ;
                        }
                        // Text after the last child in the content state is not this component's,
                        // so it goes to the parent handler.
                        case  6 : {
                            revertToParentFromText(value);
                            return ;
                        }
                        // The value of a class attribute reported as an event. It goes through the
                        // same collapse as in state 0, and state 2 then waits for the attribute's
                        // end.
                        case  1 : {
                            eatText2(value);
                            state = 2;
                            return ;
                        }
                        case  19 : {
                            _Visible = ((PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 20, value));
                            return ;
                        }
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Label, help, falsevalue and truevalue (eatText3 to eatText6) keep the text exactly as
         * received, with no whitespace collapse. So "  Yes " stays "  Yes ", unlike id and class.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                // The raw text becomes the label, replacing any value read from an earlier <label>
                // element.
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Falsevalue = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _Truevalue = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
