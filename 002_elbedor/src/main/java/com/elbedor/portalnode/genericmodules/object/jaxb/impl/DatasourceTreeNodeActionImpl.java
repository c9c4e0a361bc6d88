/*
 * Holds one datasource tree node action (an id attribute plus optional label, visible, enabled,
 * actions and properties child elements) and converts it to and from XML through the JAXB runtime
 * in this package. The getters and setters share the six protected fields with the serialize
 * methods and with the inner Unmarshaller, which fills those same fields of its enclosing instance
 * as SAX events arrive. A property counts as set while its field is non-null, and serializeBody
 * writes only the child elements that are set. The inner handler is a state machine: it reads the
 * id first, then accepts child elements in any order, each through a pair of states that open and
 * close it. Nested values are handed to child handlers, which return control in a given state.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction;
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
 * Implements the data interface together with the runtime hooks the JAXB code in this package
 * calls: createUnmarshaller for reading, the serialize methods for writing and createRawValidator
 * for validation.
 */
public class DatasourceTreeNodeActionImpl implements DatasourceTreeNodeAction, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field stays null until a setter or the unmarshaller fills it; the isSet methods test
     * exactly that null check and the unset methods restore it, so null means absent both here and
     * in serializeBody.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected Actions _ActionContainer;
    protected String _Label;
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the DatasourceTreeNodeAction interface, the same value getPrimaryInterface gives.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (DatasourceTreeNodeAction.class);
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * The cast only retypes the reference, so the caller and this object share the same PBoolean;
     * passing null has the same effect as unsetVisible.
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

    public Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(Actions value) {
        _ActionContainer = ((Actions) value);
    }

    public boolean isSetActionContainer() {
        return (_ActionContainer!= null);
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * Stores the label unchanged; the unmarshaller also keeps label text as received, unlike the
     * id.
     */
    public void setLabel(String value) {
        _Label = ((String) value);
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

    /**
     * Stores the id as given; only the unmarshaller collapses whitespace in it (see eatText1).
     */
    public void setId(String value) {
        _Id = ((String) value);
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
        _Properties = ((ComponentPropertiesType) value);
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call makes a new handler bound to this instance, so parsing writes into this object's
     * fields rather than building a separate object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceTreeNodeActionImpl.Unmarshaller(context);
    }

    /**
     * Writes child elements in the fixed order label, visible, enabled, actions, properties, each
     * in the empty namespace and only when its field is non-null; the Unmarshaller accepts them in
     * any order, so output order need not match input order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Label is plain text with no attributes, so namespace declarations and attributes are
        // closed at once before the text. A conversion failure goes to
        // Util.handlePrintConversionException and endElement still runs, keeping start and end
        // calls balanced.
        if (_Label != null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Label), "Label");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Visible != null) {
            context.startElement("", "visible");
            // The nested object supplies its own namespace URIs, attributes and body. The
            // serializer needs its URIs before endNamespaceDecls, its attributes before
            // endAttributes and its content last, which is why visible, enabled, actions and
            // properties all use this same six-call order.
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_ActionContainer != null) {
            context.startElement("", "actions");
            context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endElement();
        }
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
     * Writes the id attribute on every call, whether or not _Id is set, while child elements are
     * skipped when null; a conversion failure goes through the same handler as in serializeBody
     * and endAttribute still runs.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(((String) _Id), "Id");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Left empty because every element and attribute written above uses the empty namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (DatasourceTreeNodeAction.class);
    }

    /**
     * Shared by all instances: the first createRawValidator call fills it and later calls reuse
     * it.
     */
    private static Grammar schemaFragment;

    /**
     * Deserializes the grammar only while the static field is still null; every call still returns
     * a new REDocumentDeclaration wrapped around that one shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States used by the switches: 0 looks for the id among the element's attributes, 1 and 2 read
     * an id delivered as attribute events, 3 sits between children, and the pairs 10/11 label, 4/5
     * properties, 6/7 enabled, 8/9 actions, 12/13 visible mean start tag seen and content done,
     * waiting for the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------");
        }

        /**
         * Runs the one-argument constructor first and then replaces state, so the handler starts
         * in startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose fields every state writes.
         */
        public Object owner() {
            return DatasourceTreeNodeActionImpl.this;
        }

        /**
         * Each case either handles the start tag and returns, breaks to the base class, or, in
         * state 0, consumes the id and uses continue to dispatch the same start tag again from
         * state 3.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  8:
                        // Inside actions only an action element is accepted; a new
                        // ActionSequenceInvoker child handler reads it and hands control back in
                        // state 9, and the result is stored in _ActionContainer.
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  12:
                        // Inside visible every start tag, whatever its name, goes to a new
                        // PBoolean child handler that returns in state 13; the three named checks
                        // lead to the same call as the fallback below.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  3:
                        // Routes each child start tag to its state pair and saves the tag's
                        // attributes on the context, to be popped by the matching leaveElement.
                        // Example: in state 3, label goes to 10, its text to 11, its end tag back
                        // to 3; then properties goes to 4, property to a child handler, the return
                        // lands in 5 and the end tag brings 3 again. Any other start tag is passed
                        // to the parent handler.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 8;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  4:
                        // Only a property element is accepted inside properties; its own
                        // ComponentPropertiesTypeImpl handler reads it and leaves this handler in
                        // state 5.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  0:
                        // Looks up id among this element's attributes; if found, the value is
                        // consumed and collapsed into _Id, and continue re-dispatches this start
                        // tag from state 3, so a first child such as label still reaches state 10.
                        // Without an id the event falls to the base class.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                }
                // Reached only through break, for events that no case above accepts; the base
                // class decides what happens.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing: leading and trailing whitespace is dropped and
         * inner runs become one space, so "  a   b " is stored as "a b". A failure goes to
         * handleParseConversionException instead of propagating from here.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 5, 7, 9, 11 and 13 accept only the end tag of their own child element, pop the
         * attributes pushed in enterElement, keeping the context's attribute stack balanced, and
         * return to state 3.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  5:
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  11:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  9:
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  7:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  13:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag arriving in state 12 means visible had no child element, as in an
                    // empty visible element, so a PBoolean child handler is still created to
                    // process that end tag.
                    case  12:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    // In state 3 an end tag belongs to this node action's own element, so control
                    // returns to the parent handler.
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In states 6 and 12, attribute events go to a PBoolean child handler just as element and
         * text events do; in state 0, an id attribute moves to state 1 so that handleText stores
         * its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  6:
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  12:
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                    return ;
                case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  0:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  12:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case  6:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                        return ;
                    // State 2 is reached after the id text; the end of the id attribute finishes
                    // the id step and opens state 3 for child elements.
                    case  2:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in state 10 is the label content and in state 1 the id value, and states 6 and 12
         * hand text to a PBoolean child. Any RuntimeException raised while dispatching is passed,
         * with the text, to handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  12:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, value));
                            return ;
                        case  6:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, value));
                            return ;
                        case  10:
                            eatText2(value);
                            state = 11;
                            return ;
                        case  3:
                            revertToParentFromText(value);
                            return ;
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            // With no id among the attributes, text in state 0 is dropped and the
                            // state stays 0.
                            return ;
                    }
                    // Text in a state without a case, such as whitespace between children inside
                    // properties or actions, is discarded here.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the label text exactly as received, without the whitespace collapse applied to
         * the id; conversion failures are reported the same way as in eatText1.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
