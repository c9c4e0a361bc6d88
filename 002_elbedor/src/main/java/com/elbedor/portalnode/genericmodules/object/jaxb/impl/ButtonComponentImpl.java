/*
 * Reads and writes one button component as XML and holds its values in fields that are null (or
 * flagged unset) when absent. The bean accessors fill or clear the fields, serializeBody,
 * serializeAttributes and serializeURIs write them back out, and createUnmarshaller returns a
 * state-machine handler that fills the same fields from SAX-style events. The handler first takes
 * the class and id attributes, then sits in a content state that accepts the known child elements.
 * It passes structured children to handlers of other classes and stores the objects they return.
 * ErrorcheckTypeImpl, nested at the end, does the same for the errorcheck child: a boolean body
 * plus an optional component attribute.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ButtonComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Each field maps to one child element or attribute of the component; a null reference is how
     * the rest of the class tells "absent", so serializeBody skips null children and the isSet
     * methods test for null.
     */
    protected java.lang.String _Type;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Link _Link;
    protected java.lang.String _Help;
    protected java.lang.String _ComponentClass;
    protected java.lang.String _Errortext;
    protected java.lang.String _Label;
    /**
     * Holds an ErrorcheckType, which the unmarshaller fills with a nested ErrorcheckTypeImpl; it
     * is serialized through the JAXBObject child protocol rather than as plain text.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType _Errorcheck;
    /**
     * The three PBoolean fields (visible, enabled, optional) are filled by the unmarshaller with
     * instances of the generator package's PBoolean, so that class must be assignable to this
     * interface type for the assignments to compile.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.LinkList _Links;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
    protected java.lang.String _Id;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.class);
    }

    /**
     * Every property follows the same pattern: the getter returns the stored reference, the setter
     * stores the argument as given, isSet tests for null and unset writes null, so setting null
     * and calling unset have the same effect.
     */
    public java.lang.String getType() {
        return _Type;
    }

    public void setType(java.lang.String value) {
        _Type = value;
    }

    public boolean isSetType() {
        return (_Type) != null;
    }

    public void unsetType() {
        _Type = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Link getLink() {
        return _Link;
    }

    public void setLink(com.elbedor.portalnode.genericmodules.object.jaxb.Link value) {
        _Link = value;
    }

    public boolean isSetLink() {
        return (_Link) != null;
    }

    public void unsetLink() {
        _Link = null;
    }

    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help) != null;
    }

    public void unsetHelp() {
        _Help = null;
    }

    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(java.lang.String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass) != null;
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public java.lang.String getErrortext() {
        return _Errortext;
    }

    public void setErrortext(java.lang.String value) {
        _Errortext = value;
    }

    public boolean isSetErrortext() {
        return (_Errortext) != null;
    }

    public void unsetErrortext() {
        _Errortext = null;
    }

    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label) != null;
    }

    public void unsetLabel() {
        _Label = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType getErrorcheck() {
        return _Errorcheck;
    }

    public void setErrorcheck(com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType value) {
        _Errorcheck = value;
    }

    public boolean isSetErrorcheck() {
        return (_Errorcheck) != null;
    }

    public void unsetErrorcheck() {
        _Errorcheck = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible) != null;
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.LinkList getLinks() {
        return _Links;
    }

    public void setLinks(com.elbedor.portalnode.genericmodules.object.jaxb.LinkList value) {
        _Links = value;
    }

    public boolean isSetLinks() {
        return (_Links) != null;
    }

    public void unsetLinks() {
        _Links = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled) != null;
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional) != null;
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
        _ActionContainer = value;
    }

    public boolean isSetActionContainer() {
        return (_ActionContainer) != null;
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
    }

    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id) != null;
    }

    public void unsetId() {
        _Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties) != null;
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call builds a new handler bound to this instance, starting in state 0; the handler
     * writes straight into this object's fields, so two handlers created on the same object
     * overwrite each other's values.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order (label, help, errorcheck, enabled, optional,
     * errortext, visible, type, link, links, actions, properties). Reordering these blocks changes
     * the document produced, although the unmarshaller below accepts the children in any order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The label element is written with no isSet check, unlike every other child, so it
        // appears in the output even when _Label is null; the text passed in that case is whatever
        // the field holds.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // The cast to String does nothing at run time; a conversion failure is passed to
            // Util.handlePrintConversionException instead of escaping, so serialization continues
            // with the element closed below.
            context.text(((java.lang.String) _Label), "Label");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help, errortext and type share the plain-text pattern: start the element, close the
        // empty namespace and attribute sections, write the text, end the element.
        if (_Help != null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Help), "Help");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Structured children follow a strict sequence: the child's namespace URIs must be
        // declared before endNamespaceDecls, its attributes written before endAttributes, and only
        // then its body. Moving any childAs call across the matching end call would put output in
        // the wrong section.
        if (_Errorcheck != null) {
            context.startElement("", "errorcheck");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Errorcheck), "Errorcheck");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Errorcheck), "Errorcheck");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Errorcheck), "Errorcheck");
            context.endElement();
        }
        // Enabled, optional and visible are PBoolean objects, so they use the structured child
        // sequence rather than context.text.
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional != null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Errortext != null) {
            context.startElement("", "errortext");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Errortext), "Errortext");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Visible != null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Type is written verbatim here, while the unmarshaller collapses its whitespace on the
        // way in, so " a  b " read in is written back as "a b".
        if (_Type != null) {
            context.startElement("", "type");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Type), "Type");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The single link and the links list are separate fields and separate elements; both may
        // be present at once.
        if (_Link != null) {
            context.startElement("", "link");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Link), "Link");
            context.endElement();
        }
        if (_Links != null) {
            context.startElement("", "links");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Links), "Links");
            context.endElement();
        }
        // The element name is actions while the property is ActionContainer; the unmarshaller
        // matches the same element name.
        if (_ActionContainer != null) {
            context.startElement("", "actions");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ActionContainer), "ActionContainer");
            context.endElement();
        }
        // Properties is written last, and as with the other structured children, nothing is
        // emitted when the field is null.
        if (_Properties != null) {
            context.startElement("", "properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Only class and id are attributes of the component itself; each is written only when its
     * field is non-null, class before id.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass != null) {
            context.startAttribute("", "class");
            try {
                context.text(((java.lang.String) _ComponentClass), "ComponentClass");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id != null) {
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespaces, since every element and attribute this class writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the bound interface rather than this implementation class, which lets callers work
     * with the interface type.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.class);
    }

    /**
     * The grammar is built once on first use and cached in the static field; each call still wraps
     * it in a new REDocumentDeclaration, so validators are not shared between callers.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static, so one grammar is shared by all ButtonComponentImpl instances once built.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Drives unmarshalling as a numbered state machine held in the inherited state field. States 0
     * to 5 take the class and id attributes, state 6 is the content state, and each child element
     * owns a pair of states: one after its start tag and one after its content. After each child
     * closes the handler goes back to 6, so children can come in any order and a repeated child
     * replaces the earlier value.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler; the starting state is left at
         * its default, which the switch statements treat as state 0.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Lets another handler resume this one at a chosen state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the component being filled, which is the enclosing ButtonComponentImpl
         * instance rather than the handler.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.this;
        }

        /**
         * Handles a start tag in the current state; a case either consumes the event and returns,
         * or continues the loop with a new state, or breaks out to the base class, which handles
         * any event this state does not expect.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets a case change state and re-dispatch the same event with continue;
            // every path out of the switch ends in a return.
            while (true) {
                switch (state) {
                    // Content state: each known child name records the attributes and moves to
                    // that child's start state, and any other element ends this component and is
                    // handed back to the parent handler.
                    case  6 :
                        // Names are compared with ==, which only matches when the event strings
                        // are the same instances as these literals, so callers must supply
                        // interned names.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Children with structured content push their attributes with false,
                            // and text-like or PBoolean children push with true; the matching
                            // popAttributes happens when the handler leaves that child's closing
                            // state.
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        }
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("errorcheck" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        // An element this component does not know means the component has ended,
                        // so control returns to the parent, which receives the event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 0 runs on the first event whatever its kind: it consumes a class
                    // attribute if present, then falls into state 3 to do the same for id. For
                    // example class=" big " is stored as "big".
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        // fall through
                    case  3 :
                        // Whether or not id is present the handler moves to state 6 and the
                        // continue re-runs the event there, so the first child element is handled
                        // in this same call.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    // Inside errorcheck the component attribute is consumed first; consuming it
                    // fires attribute events that reach enterAttribute in state 7, which spawns
                    // the ErrorcheckTypeImpl child, and the element is then re-sent to whichever
                    // handler is now current.
                    case  7 :
                        attIdx = context.getAttribute("", "component");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Actions content must begin with an action element; the ActionSequenceInvoker
                    // child takes it, and this handler resumes in state 12 to wait for the closing
                    // actions tag.
                    case  11 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Links content must begin with a link element; the LinkListGenerator child
                    // takes over, and the handler waits in state 14 for the closing links tag.
                    case  13 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            _Links = ((com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside enabled the handler starts a PBoolean child for any element; the
                    // prule, pcondition and pobject checks lead to the same call as the fallback
                    // below, and state 16 waits for the closing enabled tag.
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
                        // Any other element name also spawns the PBoolean child, so it is that
                        // class that must reject names it does not accept.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Properties content must begin with a property element, parsed by
                    // ComponentPropertiesTypeImpl; the handler resumes in state 18.
                    case  17 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Visible works like enabled, with resume state 20.
                    case  19 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Optional works like enabled, with resume state 28.
                    case  27 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside link, every start tag (action, sets, viewid, linkrule or any other)
                    // spawns a LinkGenerator child, and the handler resumes in state 30.
                    case  29 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached through break, when the current state does not accept this element; the
                // base class decides how to report it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores class after XML Schema whitespace collapse, which trims the ends and turns each
         * run of whitespace into one space, so "  x \t y " becomes "x y"; a conversion failure
         * goes to handleParseConversionException.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores id with the same whitespace collapse as class.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag; the states that match a closing child name pop the attributes pushed
         * at its start and return to the content state 6.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // In the content state an end tag closes the component itself, so control
                    // returns to the parent with the event.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // End of link after its LinkGenerator child has finished.
                    case  30 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An empty link element reaches its end tag still in state 29, so a
                    // LinkGenerator child is spawned from the end event and an object is stored
                    // even with no content.
                    case  29 :
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An element that ends with no child is still at state 0 here, so class and id
                    // are consumed on the end event before state 6 reverts to the parent.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    // Empty visible, enabled and optional elements likewise spawn their PBoolean
                    // child from the end event.
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("errorcheck" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  24 :
                        if (("type" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    // An errorcheck element with no body still has its component attribute
                    // consumed here, which starts the nested child before the end tag is re-sent
                    // to it.
                    case  7 :
                        attIdx = context.getAttribute("", "component");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  26 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Leaving enabled after its PBoolean child has finished; visible, optional and
                    // the other closing states follow the same pattern.
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // States 21, 25, 23 and 9 (label, help, type and errortext awaiting text) have no
                // case here, so an empty one of those elements is passed to the base class.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events arrive when the context consumes an attribute; only class in state 0
         * and id in state 3 move to their text states 1 and 4.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // A different attribute name skips to state 3 and, if it is not id either, to
                    // state 6, where it is handed back to the parent.
                    case  0 :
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
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  29 :
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname));
                        return ;
                    // The component attribute of errorcheck starts the ErrorcheckTypeImpl child,
                    // which reads the attribute itself and lets this handler resume in state 8.
                    case  7 :
                        if (("component" == ___local)&&("" == ___uri)) {
                            _Errorcheck = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Label text is stored exactly as received, with no whitespace collapse, unlike type, id
         * and class.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Errortext is also stored verbatim.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {
            try {
                _Errortext = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help is also stored verbatim.
         */
        private void eatText5(java.lang.String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes an attribute; states 2 and 5 follow the class and id text and advance to the next
         * attribute step.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    // After the class value was read in state 1, closing that attribute moves on
                    // to the id step.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  29 :
                        _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        attIdx = context.getAttribute("", "component");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    // After the id value, closing the attribute enters the content state.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles character data; text-like children store it and move to their closing state, and
         * PBoolean, link and errorcheck states pass it to a new child.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  29 :
                            _Link = ((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator.class), 30, value));
                            return ;
                        // Errorcheck text with a component attribute present first consumes the
                        // attribute, which starts the child through enterAttribute, and then
                        // re-sends the text. With no attribute the child is spawned directly from
                        // the text and gets the boolean body.
                        case  7 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Errorcheck = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl.class), 8, value));
                            return ;
                        case  27 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            return ;
                        case  15 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        case  19 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        // Label text goes to its field and state 22 waits for the closing label
                        // tag; a second text event in state 22 falls to the default case and is
                        // dropped.
                        case  21 :
                            eatText4(value);
                            state = 22;
                            return ;
                        case  9 :
                            eatText6(value);
                            state = 10;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        // Value of the class attribute delivered as text while state 1 is active;
                        // state 2 then waits for the attribute to close.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        // Type text is whitespace-collapsed, so "  submit " becomes "submit".
                        case  23 :
                            eatText3(value);
                            state = 24;
                            return ;
                        case  25 :
                            eatText5(value);
                            state = 26;
                            return ;
                        // Text in the content state ends this component and is passed back to the
                        // parent.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Text in a state with no case is ignored without error.
                        default :
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A runtime failure while handling the text is passed to
                // handleUnexpectedTextException together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores type with whitespace collapse, as class and id do.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try {
                _Type = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Holds the errorcheck child: a required boolean body and an optional component attribute.
     * Because a primitive boolean cannot be null, a separate flag records whether the value was
     * set.
     */
    public static class ErrorcheckTypeImpl
        implements com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Tracks presence for _Value; false by default, so a new object counts as unset even
         * though _Value reads false.
         */
        protected boolean has_Value;
        protected boolean _Value;
        protected java.lang.String _Component;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType.class);
        }

        public boolean isValue() {
            return _Value;
        }

        /**
         * Setting the value also sets the flag, so setValue(false) counts as set.
         */
        public void setValue(boolean value) {
            _Value = value;
            has_Value = true;
        }

        public boolean isSetValue() {
            return has_Value;
        }

        /**
         * Clears only the flag; _Value keeps its last value, so isValue still returns it after
         * unset.
         */
        public void unsetValue() {
            has_Value = false;
        }

        public java.lang.String getComponent() {
            return _Component;
        }

        public void setComponent(java.lang.String value) {
            _Component = value;
        }

        public boolean isSetComponent() {
            return (_Component) != null;
        }

        public void unsetComponent() {
            _Component = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl.Unmarshaller(context);
        }

        /**
         * Reports a missing-object error through the serializer when no value is set, then writes
         * _Value as text in every case.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            try {
                // printBoolean yields the lexical form "true" or "false".
                context.text(((javax.xml.bind.DatatypeConverter.printBoolean(_Value))), "Value");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Makes the same missing-value check, then writes component as an attribute only when it
         * is non-null.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
            if (_Component != null) {
                context.startAttribute("", "component");
                try {
                    context.text(((java.lang.String) _Component), "Component");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Declares no namespaces; it only repeats the missing-value check, so an unset value is
         * reported once in each of the three serialization phases.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            if (!has_Value) {
                context.reportError(com.sun.xml.bind.serializer.Util.createMissingObjectError(this, "Value"));
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.ButtonComponent.ErrorcheckType.class);
        }

        /**
         * Same lazy build-and-cache as the outer class, but with this class's own static grammar
         * field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Uses five states: 0 checks for the component attribute, 1 and 2 read and close it, 3
         * awaits the boolean text, and 4 is the end state that returns control to the parent.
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

            public java.lang.Object owner() {
                return com.elbedor.portalnode.genericmodules.object.jaxb.impl.ButtonComponentImpl.ErrorcheckTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // An element at state 0 first consumes component if present, then re-runs
                        // the event at state 3; state 3 has no element case, so the event reaches
                        // the base class.
                        case  0 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        // After the boolean text, any start tag ends this child and goes back to
                        // the parent.
                        case  4 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Component is stored verbatim, without whitespace collapse.
             */
            private void eatText1(java.lang.String value)
                throws SAXException
            {
                try {
                    _Component = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        // At the closing errorcheck tag the child is in state 4 and reverts, and
                        // the parent, resumed in state 8, pops attributes and returns to its
                        // content state.
                        case  4 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Only component is accepted as an attribute; any other name moves to
                        // state 3, which has no case here and goes to the base class.
                        case  0 :
                            if (("component" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  4 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "component");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        case  4 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        // After the component value, closing the attribute moves to state 3 to
                        // await the boolean body.
                        case  2 :
                            if (("component" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * For body text such as " true ": state 0 consumes component if present, state 3
             * parses the text and moves to 4, and a later event in state 4 hands control back.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "component");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                } else {
                                    state = 3;
                                }
                                continue;
                            case  4 :
                                revertToParentFromText(value);
                                return ;
                            // Text in state 3 is the boolean body; it is parsed and the handler
                            // moves to the end state 4.
                            case  3 :
                                eatText2(value);
                                state = 4;
                                return ;
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            // Text in states 2 and above 4 is dropped without error.
                            default :
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Collapses whitespace before parsing, so "\n  1 " becomes "1" and parses as true,
             * since XML Schema boolean accepts true, false, 1 and 0. The flag is set only after a
             * successful parse, and a failure goes to handleParseConversionException.
             */
            private void eatText2(java.lang.String value)
                throws SAXException
            {
                try {
                    _Value = javax.xml.bind.DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                    has_Value = true;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
