/*
 * Maps a tab element to a Java object and back. TabImpl holds the tab's id attribute and its
 * content, enabled, optional, visible, label and properties child elements; serializeAttributes
 * and serializeBody write them out, and the inner Unmarshaller rebuilds them from parser events
 * through a numbered state machine. The nested ContentTypeImpl keeps the component elements found
 * inside content as an ordered list, filled by its own two-state Unmarshaller that appends one
 * child object per recognised component element. Nested elements are handed to child handlers
 * through spawnChild calls, and control goes back with revertToParent calls, so the state field is
 * what carries parsing progress from one event to the next. The Class objects for the Tab and
 * Tab$ContentType interfaces are looked up by name on first use and cached in static fields on
 * TabImpl.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.Tab;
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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every property field starts null; each isSet method reports non-null and each unset method
 * writes null back, so null is the one marker for an absent value and setting a property to null
 * is the same as unsetting it.
 */
public class TabImpl implements Tab, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * The three PBoolean flags are optional on output: serializeBody leaves out the matching
     * element when the field is null.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    protected String _Label;
    /**
     * Unlike the other children, the content and label elements are written by serializeBody on
     * every call, whatever these fields hold.
     */
    protected ContentType _Content;
    /**
     * Ids read from XML are stored after whitespace collapsing in eatText1; ids set through setId
     * are stored as given.
     */
    protected String _Id;
    /**
     * Filled while parsing only from a property element inside properties; null leaves the
     * properties element out of the output.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by every TabImpl instance, deserialized on the first createRawValidator call
     * and reused by every validator built afterwards.
     */
    private static Grammar schemaFragment;
    /**
     * Cached Class for the Tab interface; null until the first lookup, after which both lookup
     * methods return this same object.
     */
    static Class tabClass;
    /**
     * Cached Class for Tab$ContentType, declared here but filled and read only by the nested
     * ContentTypeImpl.
     */
    static Class tabContentTypeClass;

    /**
     * Calls Class.forName only while the cache is still null, so the name lookup normally runs
     * once; if the interface cannot be loaded, classForName raises NoClassDefFoundError.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (TabImpl.tabClass == null) {
            TabImpl.tabClass = TabImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Tab");
        }
        return TabImpl.tabClass;
    }

    /**
     * Returns the stored reference itself, so changes made later to that PBoolean object show up
     * in later serialization.
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Passing null here has the same effect as unsetVisible, because presence is judged only by
     * non-null.
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (this._Visible!= null);
    }

    public void unsetVisible() {
        this._Visible = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * A non-null value is cast to JAXBObject in serializeBody, so it must implement that interface
     * or writing fails with a ClassCastException.
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (this._Enabled!= null);
    }

    public void unsetEnabled() {
        this._Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (this._Optional!= null);
    }

    public void unsetOptional() {
        this._Optional = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * Whatever is stored here, serializeBody still opens and closes a label element, because that
     * element is not guarded by a null check.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (this._Label!= null);
    }

    public void unsetLabel() {
        this._Label = null;
    }

    public ContentType getContent() {
        return _Content;
    }

    /**
     * The value is cast to JAXBObject when serialized, so it must implement that interface, as
     * ContentTypeImpl does.
     */
    public void setContent(ContentType value) {
        _Content = value;
    }

    public boolean isSetContent() {
        return (this._Content!= null);
    }

    public void unsetContent() {
        this._Content = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * Stored exactly as given; only ids read from XML pass through whitespace collapsing.
     */
    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (this._Id!= null);
    }

    public void unsetId() {
        this._Id = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * A non-null value is cast to JAXBObject in serializeBody, so it must implement that
     * interface, as ComponentPropertiesTypeImpl does.
     */
    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (this._Properties!= null);
    }

    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Each call builds a new handler whose owner is this instance, so parser events fill this
     * object's fields directly instead of building a separate one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: content, enabled, optional, visible, label,
     * properties. Content and label always appear; the other four appear only when their field is
     * non-null. For each complex child the serializer gets the namespace URIs before
     * endNamespaceDecls and the attributes before endAttributes, and the body only after that, so
     * those calls must stay in this order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The content element has no namespace; its inner component elements come from the
        // ContentTypeImpl passed to the three child calls, whose own serialize methods each walk
        // its children list.
        context.startElement("", "content");
        context.childAsURIs(((JAXBObject) _Content), "Content");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Content), "Content");
        context.endElement();
        // Enabled is optional, so a null field writes nothing and unsetEnabled removes the element
        // from the next output.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Same optional pattern as enabled: a null _Optional drops the optional element entirely.
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // A null _Visible leaves out the visible element; a set one is written through the same
        // URI, attribute and body sequence as the other PBoolean children.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // Label is plain text, so namespace and attribute phases are closed straight away and its
        // value goes out through context.text between endAttributes and endElement.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure converting the label to text is passed to Util.handlePrintConversionException
        // rather than thrown from here; if that handler returns normally, endElement still closes
        // the label element.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Properties comes last and only when set, wrapping the ComponentPropertiesType's own
        // serialized content.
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
     * Writes one unqualified id attribute from _Id, routing any text conversion failure to the
     * same handler used for the label.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Tab declares no namespace URIs of its own: its id attribute is unqualified and child
     * namespaces are passed on per child inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Same lazy lookup as PRIMARY_INTERFACE_CLASS, returning the Tab interface rather than this
     * implementation class to JAXBObject callers.
     */
    public Class getPrimaryInterface() {
        if (TabImpl.tabClass == null) {
            TabImpl.tabClass = TabImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Tab");
        }
        return TabImpl.tabClass;
    }

    /**
     * The grammar is deserialized on the first call and cached in the static field; every call
     * still returns a new REDocumentDeclaration over that shared grammar, so each validator gets
     * its own declaration object.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so callers need no throws clause and a missing interface fails as a linkage error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Reads one tab element as a state machine. State 0 picks up the id attribute, and state 3
     * sits between child elements and chooses the next state by element name. Each child uses a
     * pair of states: an inner one (4, 6, 8, 10, 12, 14) while its content is read, and an outer
     * one (5, 7, 9, 11, 13, 15) that waits for its closing tag and returns to 3. States 1 and 2
     * cover an id attribute reported as separate enter, text and leave events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Starts at a given state instead of the default; the assignment after this(context)
         * replaces whatever state the base constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the enclosing TabImpl that this handler fills, not the handler itself.
         */
        public Object owner() {
            return TabImpl.this;
        }

        /**
         * Each case either takes the element, moving to the child's inner state and returning, or
         * breaks so the base class handles an element that does not fit. The loop repeats only
         * when state 0 has consumed the id and the same element must be dispatched again from
         * state 3.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The id may already be among the tab start tag's attributes held by the
                    // context; eating it stores it through eatText1 and jumps to state 3, and
                    // continue replays this same element there, e.g. a tab with id a whose first
                    // child is label sets _Id to a and then moves to state 10.
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        // With no id attribute present, the element falls through to the base
                        // class from state 0.
                        break;
                    // Children may arrive in any order and may repeat, since every child's closing
                    // tag returns to state 3; a repeated child overwrites its field, so with two
                    // label elements the second text is kept.
                    case 3:
                        // Names are compared with ==, which matches only when the parser passes
                        // interned strings equal to these literals; the uri must likewise be the
                        // empty literal.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Properties and content are pushed with false, and the four
                            // simple-valued children label, visible, optional and enabled with
                            // true; every push here is matched by a popAttributes when the child's
                            // closing tag arrives.
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return ;
                        }
                        // Any other element does not belong to the tab, so the tab is finished and
                        // the element is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // All four branches spawn the same PBoolean child with 5 as the state for
                    // leaveElement to expect the closing enabled tag in, so any element inside
                    // enabled, named or not, is read as a PBoolean and stored in _Enabled at once.
                    case 4:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only a property element starts the ComponentPropertiesTypeImpl child, with 7
                    // as the state that waits for the closing properties tag; anything else breaks
                    // out to the base class.
                    case 6:
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Mirrors state 4 for optional: every element inside it starts a PBoolean
                    // child stored in _Optional, and state 9 then waits for the closing optional
                    // tag.
                    case 8:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Each of the 22 named component checks and the final fallback spawn the same
                    // ContentTypeImpl with 13 as the state that waits for the closing content tag.
                    // The element itself is passed on to the ContentTypeImpl handler, which picks
                    // the component class by name.
                    case 12:
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Mirrors state 4 for visible: every element inside it becomes a PBoolean
                    // child stored in _Visible, and state 15 waits for the closing visible tag.
                    case 14:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                        return ;
                    // States that expect no element at this point, such as 1, 2, 5, 7, 9, 11, 13
                    // and 15, break out to the base class.
                    default:
                        break;
                }
                // Reached only through a break, never after a continue, so each event reaches the
                // base class at most once.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id after XML Schema whitespace collapsing: leading and trailing whitespace is
         * dropped and inner runs become one space, so '  main   tab ' becomes 'main tab'. Any
         * exception is reported through handleParseConversionException instead of propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags move each child's outer state back to 3; an end tag that does not match the
         * child expected in that state breaks out to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Same id pickup as in enterElement, for a tab that ends without children:
                    // after the jump to 3, the end tag is handed to the parent.
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    // An end tag in state 3 closes the tab itself, so control goes back to the
                    // parent.
                    case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag while still in state 4 means enabled had no child element; a
                    // PBoolean child is still created, from this end event, with resume state 5.
                    case 4:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                        return ;
                    // The pop matches the push made when the enabled start tag moved to state 4,
                    // keeping the context's attribute stack balanced.
                    case 5:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Closes properties after its property child; the pop matches the push made in
                    // state 3 when properties opened.
                    case 7:
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Same empty-element case as state 4, creating the PBoolean for optional from
                    // the end event.
                    case 8:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                        return ;
                    // Closing optional tag: pop the attributes pushed in state 3 and return to
                    // waiting for the next child.
                    case 9:
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Reached after eatText2 stored the label text in state 10; the closing label
                    // tag returns to state 3.
                    case 11:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // An end tag straight after the content start tag still creates a
                    // ContentTypeImpl, so an empty content element gives a non-null _Content.
                    case 12:
                        _Content = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                        return ;
                    // Closing content tag after the ContentTypeImpl handler gave control back;
                    // pops the attributes pushed when content opened.
                    case 13:
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Same empty-element case for visible, creating its PBoolean from the end
                    // event.
                    case 14:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                        return ;
                    // Closing visible tag: pop its attributes and return to state 3.
                    case 15:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Only end tags this handler has no case for reach the base class.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attributes reported as events: only id in state 0 is accepted, moving to state 1 so the
         * next text event supplies its value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case 0:
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case 3:
                    // An attribute event in state 3 is not the tab's, so it is handed back to the
                    // parent.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                // Attribute events inside enabled, optional, content or visible create that child
                // from the attribute event, using the same resume states as for elements.
                case 4:
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                    return ;
                case 8:
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                    return ;
                case 12:
                    _Content = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                    return ;
                case 14:
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                    return ;
                default:
                    break;
            }
            // Everything else, including attributes in states 1, 2, 6 and 10, goes to the base
            // class.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the id attribute opened in enterAttribute: state 2 is reached once its text was
         * eaten, and the end of id moves on to state 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Same pickup of an id still held by the context, so the attribute is read
                    // however the parser reports it.
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 2:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // An attribute ending in state 3 belongs to the parent, which gets control
                    // back.
                    case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Ending an attribute inside one of the four delegating children creates that
                    // child from this event, as the other event methods do.
                    case 4:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                        return ;
                    case 8:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                        return ;
                    case 12:
                        _Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                        return ;
                    case 14:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                // Unmatched attribute ends, such as a non-id name in state 2, go to the base
                // class.
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is routed by state: state 1 holds the id value, state 10 the label value, and the
         * inner states 4, 8, 12 and 14 pass text to a newly spawned child. Text in any other state
         * is dropped, and a RuntimeException from any branch is reported through
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Unlike the other events, state 0 with no pending id drops the text
                        // instead of calling the base class.
                        case 0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            return ;
                        // With the id text stored, state 2 waits for leaveAttribute of id.
                        case 1:
                            eatText1(value);
                            state = 2;
                            return ;
                        // Text between children in state 3 is not the tab's, so control returns to
                        // the parent along with the text.
                        case 3:
                            revertToParentFromText(value);
                            return ;
                        case 4:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, value));
                            return ;
                        case 8:
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, value));
                            return ;
                        // Label text is stored without whitespace processing, unlike the id, and
                        // state 11 then waits for the closing label tag.
                        case 10:
                            eatText2(value);
                            state = 11;
                            return ;
                        case 12:
                            _Content = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class), 13, value));
                            return ;
                        case 14:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, value));
                            return ;
                        // Text in states such as 2, 5, 11 or 13 is discarded without error.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Assigns the label text unchanged, so '  Hello ' keeps its spaces; any exception goes
         * through the same handleParseConversionException path as the id.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Holds the component objects found inside a content element, in document order, in a single
     * list that may mix the component classes named in its Unmarshaller.
     */
    public static class ContentTypeImpl
        implements ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created on first access by _getChildren; serialization treats a null field as an empty
         * list without creating one.
         */
        protected ListImpl _Children;
        public final static Class version = (JAXBVersion.class );
        private static Grammar schemaFragment;

        /**
         * Same lazy by-name lookup as in TabImpl, but for the nested Tab$ContentType interface and
         * cached in the field declared on TabImpl.
         */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            if (TabImpl.tabContentTypeClass == null) {
                TabImpl.tabContentTypeClass = TabImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Tab$ContentType");
            }
            return TabImpl.tabContentTypeClass;
        }

        /**
         * All access to the children, including parsing, goes through here, so the list exists
         * after the first call and the same ListImpl is returned each time.
         */
        protected ListImpl _getChildren() {
            if (_Children == null) {
                _Children = new ListImpl(new ArrayList());
            }
            return _Children;
        }

        /**
         * Returns the live list, not a copy, so callers that add or remove entries change what
         * serializeBody writes.
         */
        public List getChildren() {
            return this._getChildren();
        }

        /**
         * Set requires both a created list and ListImpl's modified flag, which unsetChildren
         * clears.
         */
        public boolean isSetChildren() {
            return ((_Children == null)?(false):_Children.isModified());
        }

        /**
         * Empties the list and resets its modified flag, so isSetChildren reads false afterwards;
         * the list object is kept, so references obtained from getChildren stay valid and see it
         * empty.
         */
        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        /**
         * Each call builds a new handler that appends parsed components to this instance's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each child's body in list order; a null list counts as zero children.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // The length is read once before the loop and the loop runs until the index equals it,
            // so the list must not change size while it is being serialized.
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1!= len1) {
                context.childAsBody(((JAXBObject)_Children.get(idx1++)), "Children");
            }
        }

        /**
         * Same walk as serializeBody, passing every child to childAsAttributes in list order.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1!= len1) {
                context.childAsAttributes(((JAXBObject)_Children.get(idx1++)), "Children");
            }
        }

        /**
         * Same walk again for namespace URIs, so every child's namespaces are declared before any
         * attributes or body are written.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1!= len1) {
                context.childAsURIs(((JAXBObject)_Children.get(idx1++)), "Children");
            }
        }

        /**
         * Returns the Tab$ContentType interface, loading it by name on the first call.
         */
        public Class getPrimaryInterface() {
            if (TabImpl.tabContentTypeClass == null) {
                TabImpl.tabContentTypeClass = TabImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.Tab$ContentType");
            }
            return TabImpl.tabContentTypeClass;
        }

        /**
         * Caches this class's own grammar in its static field on the first call and wraps it in a
         * new REDocumentDeclaration every time.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two states: 0 before anything is read and 1 after. Both accept component elements,
         * appending one child per element with resume state 1, so content may hold zero or more
         * components in any order. Any other event moves to 1 if needed and hands control back to
         * the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            /**
             * Starts at a given state; the assignment after this(context) replaces whatever state
             * the base constructor set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Gives the runtime the enclosing ContentTypeImpl whose list this handler fills.
             */
            public Object owner() {
                return TabImpl.ContentTypeImpl.this;
            }

            /**
             * Component elements are matched by name in both states; the loop repeats only when
             * state 0 moves to 1 to look at the same element again.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case 0:
                            // The element name alone picks the implementation class, e.g.
                            // datecomponent gives AnyComponentDatecomponentImpl, and the spawned
                            // object is appended to the list as soon as its start tag is seen.
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // An unrecognised element in state 0 moves to state 1 and is checked
                            // again there, where it fails the same tests and goes back to the
                            // parent, so content with no components is accepted.
                            state = 1;
                            continue;
                        // State 1 repeats the same 22 checks, so further component siblings keep
                        // being appended after the first.
                        case 1:
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // The first element that is not a component ends this content; it is
                            // passed back to the parent with control.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // States other than 0 and 1 are left to the base class.
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                }
            }

            /**
             * No end tag belongs to this handler, so either state reverts with it; in the TabImpl
             * handler the closing content tag is expected in state 13.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * This type takes no attributes of its own, so any attribute event is handed back to
             * the parent after the move to state 1.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * As with attribute starts, an attribute end is passed straight back to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case 0:
                            state = 1;
                            continue;
                        case 1:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Text directly inside content is not stored here; it is passed back to the parent,
             * and a RuntimeException during that is reported through
             * handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                revertToParentFromText(value);
                                return ;
                            default:
                                return ;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
