/*
 * Holds one column definition and converts it to and from XML. Plain accessors store each field,
 * with null meaning absent, except sortable, whose presence is tracked by a separate flag.
 * serializeBody and serializeAttributes write the fields back as child elements and an id
 * attribute, and hand nested objects to the serializer through its child calls. The inner
 * Unmarshaller is a numbered state machine driven by SAX-style events. It reads the id attribute
 * first, then accepts the child elements in any order, writing simple text straight into the
 * enclosing instance's fields and spawning child handlers for nested objects. createRawValidator
 * supplies a grammar for validation that is built once and shared.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.generator.LinkGenerator;
import com.elbedor.portalnode.genericmodules.object.generator.LinkListGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.Column;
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
 * Implements several runtime interfaces at once: field access through Column, event-driven reading
 * through createUnmarshaller, writing through the serialize methods and validation through
 * createRawValidator.
 */
public class ColumnImpl implements Column, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Nested link object; while reading it is created by a LinkGenerator child handler, which is
     * why the unmarshaller casts to that class.
     */
    protected Link _Link;
    /**
     * Text of the foreignproperty element, whitespace-collapsed when read; null means absent and
     * suppresses the element on output.
     */
    protected String _ForeignProperty;
    /**
     * Text of the property element, whitespace-collapsed when read; null suppresses the element on
     * output.
     */
    protected String _Property;
    /**
     * Presence flag for _Sortable: a primitive cannot be null, so this flag alone decides
     * isSetSortable and whether the sortable element is written.
     */
    protected boolean has_Sortable;
    /**
     * Meaningful only while has_Sortable is true; unsetSortable leaves the old value here.
     */
    protected boolean _Sortable;
    /**
     * Visibility value; reading fills it from a PBoolean child handler in the generator package.
     */
    protected PBoolean _Visible;
    /**
     * Backs the links element and is filled by a LinkListGenerator child spawned on its inner link
     * element.
     */
    protected LinkList _Links;
    /**
     * Backs the actions element rather than an element named after the field; filled by an
     * ActionSequenceInvoker child.
     */
    protected Actions _ActionContainer;
    /**
     * Label text kept exactly as read, with no whitespace collapsing; it is the only child element
     * that serializeBody writes unconditionally.
     */
    protected String _Label;
    /**
     * Value of the id attribute, which serializeAttributes always writes and the unmarshaller
     * consumes before any child element.
     */
    protected String _Id;
    /**
     * Backs the properties element; read by a ComponentPropertiesTypeImpl child that is spawned on
     * its inner property element.
     */
    protected ComponentPropertiesType _Properties;
    /** this class' JAXB version */
    public final static Class version = JAXBVersion.class;
    /**
     * Grammar shared by all instances, filled lazily on the first createRawValidator call and
     * reused afterwards.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, in a static form that needs no instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return Column.class;
    }

    public Link getLink() {
        return _Link;
    }

    public void setLink(Link value) {
        _Link = value;
    }

    /**
     * For each object or string field, presence simply means non-null, so setLink(null) and
     * unsetLink() have the same effect.
     */
    public boolean isSetLink() {
        return(_Link!= null);
    }

    public void unsetLink() {
        _Link = null;
    }

    public String getForeignProperty() {
        return _ForeignProperty;
    }

    public void setForeignProperty(String value) {
        _ForeignProperty = value;
    }

    public boolean isSetForeignProperty() {
        return(_ForeignProperty!= null);
    }

    public void unsetForeignProperty() {
        _ForeignProperty = null;
    }

    public String getProperty() {
        return _Property;
    }

    public void setProperty(String value) {
        _Property = value;
    }

    public boolean isSetProperty() {
        return(_Property!= null);
    }

    public void unsetProperty() {
        _Property = null;
    }

    public boolean isSortable() {
        return _Sortable;
    }

    /**
     * Also raises the presence flag, so even setSortable(false) makes the element appear on
     * output, with the value false.
     */
    public void setSortable(boolean value) {
        _Sortable = value;
        has_Sortable = true;
    }

    public boolean isSetSortable() {
        return has_Sortable;
    }

    /**
     * Clears only the flag. After setSortable(true) and then unsetSortable(), isSortable() still
     * returns true, isSetSortable() returns false and serializeBody omits the element.
     */
    public void unsetSortable() {
        has_Sortable = false;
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

    public LinkList getLinks() {
        return _Links;
    }

    public void setLinks(LinkList value) {
        _Links = value;
    }

    public boolean isSetLinks() {
        return(_Links!= null);
    }

    public void unsetLinks() {
        _Links = null;
    }

    public Actions getActionContainer() {
        return _ActionContainer;
    }

    public void setActionContainer(Actions value) {
        _ActionContainer = value;
    }

    public boolean isSetActionContainer() {
        return(_ActionContainer!= null);
    }

    public void unsetActionContainer() {
        _ActionContainer = null;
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
     * Each call returns a fresh handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ColumnImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order property, sortable, label, foreignproperty,
     * link, links, actions, visible, properties. The unmarshaller accepts them in any order, so
     * this order only fixes the output form.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Property!= null) {
            context.startElement("", "property");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // A conversion error goes to Util.handlePrintConversionException together with
                // this object and the serializer; the same pattern guards every text value below.
                context.text(_Property, "Property");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (has_Sortable) {
            context.startElement("", "sortable");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the primitive into its lexical boolean form for the element
                // text.
                context.text(DatatypeConverter.printBoolean(_Sortable), "Sortable");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        {
            // Label sits in a bare block with no presence check, so every serialized column
            // carries a label element whatever _Label holds.
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ForeignProperty!= null) {
            context.startElement("", "foreignproperty");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ForeignProperty, "ForeignProperty");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Link!= null) {
            context.startElement("", "link");
            // The nested object is asked for its namespace URIs, its attributes and its body in
            // three passes, each closed by the matching end call. This mirrors how serializeURIs,
            // serializeAttributes and serializeBody split the work for this class.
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
            context.startElement("", "actions");
            context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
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

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The id attribute is written with no presence check, with the same error routing as the
        // body's text values.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Contributes no namespace declarations of its own; nested objects add theirs through
     * childAsURIs in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return Column.class;
    }

    /**
     * The grammar is deserialized only on the first call and cached in the static field; every
     * call still gets its own REDocumentDeclaration around that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Being a non-static inner class, it assigns directly to the enclosing ColumnImpl's fields, so
     * no copying step is needed when reading ends. State 3 is the hub: every child element is
     * entered from it and returns to it when closed.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The public constructor leaves the initial state to the base class; the protected one
         * below overrides it.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------------");
        }

        /**
         * Lets a caller resume reading at a chosen state, for example 3 to accept only child
         * elements.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Tells the runtime which object the parsed values belong to: the enclosing column, not
         * this handler.
         */
        public Object owner() {
            return ColumnImpl.this;
        }

        /**
         * Loops so that a case can change state and re-dispatch the same event with continue. A
         * case that returns has consumed the event, and a break hands the event to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Inside properties, a property element spawns the ComponentPropertiesTypeImpl
                    // child with 13 as the state to resume in once that child hands control back.
                    case  12 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside visible, any element, named or not, spawns the same PBoolean child
                    // with resume state 21, so the named checks lead to the same result as the
                    // final unconditional spawn.
                    case  20 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside link, any element spawns a LinkGenerator child with resume state 7,
                    // whichever of the listed names it has.
                    case  6 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            _Link = ((LinkGenerator) spawnChildFromEnterElement((LinkGenerator.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sets" == ___local)&&("" == ___uri)) {
                            _Link = ((LinkGenerator) spawnChildFromEnterElement((LinkGenerator.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("viewid" == ___local)&&("" == ___uri)) {
                            _Link = ((LinkGenerator) spawnChildFromEnterElement((LinkGenerator.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("linkrule" == ___local)&&("" == ___uri)) {
                            _Link = ((LinkGenerator) spawnChildFromEnterElement((LinkGenerator.class), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Link = ((LinkGenerator) spawnChildFromEnterElement((LinkGenerator.class), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside links, only a link element starts the LinkListGenerator child;
                    // anything else goes to the base class.
                    case  10 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            _Links = ((LinkListGenerator) spawnChildFromEnterElement((LinkListGenerator.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Before the id is read: if the pushed attributes hold an id, its value is
                    // consumed, collapsed into _Id and the state moves to 3. Then continue re-runs
                    // the switch, so this same element is matched as a child. Without an id, the
                    // event falls through to the base class.
                    case  0 :
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    // Inside actions, only an action element starts the ActionSequenceInvoker
                    // child, which resumes in state 19.
                    case  18 :
                        if (("action" == ___local)&&("" == ___uri)) {
                            _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 19, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // The hub state: each known child name saves its attributes and moves to that
                    // element's own state, returning without spawning anything yet. The
                    // pushAttributes flag is true for property, sortable, label, foreignproperty
                    // and visible, and false for properties, actions, links and link. Any other
                    // element ends this column and is replayed to the parent.
                    case  3 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 20;
                            return ;
                        }
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 18;
                            return ;
                        }
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        if (("foreignproperty" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        if (("sortable" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 14;
                            return ;
                        }
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id with whitespace collapsed, so " a  b " becomes "a b"; a conversion failure
         * goes to handleParseConversionException.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes each child element: the matching end tag in that element's finished state pops
         * the attributes pushed on entry and returns to hub state 3. An end tag arriving in state
         * 3 belongs to the column itself.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Visible is closed only after its PBoolean child has handed control back in
                    // state 21.
                    case  21 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  0 :
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    // An end tag while still in state 20 means visible had no content, yet a
                    // PBoolean child is still spawned, so _Visible is set.
                    case  20 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        if (("links" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Likewise, an empty link element still gets a LinkGenerator child, and _Link
                    // is set.
                    case  6 :
                        _Link = ((LinkGenerator) spawnChildFromLeaveElement((LinkGenerator.class), 7, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("foreignproperty" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  19 :
                        if (("actions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        if (("link" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  13 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // The column's own end tag arrives here and is replayed to the parent handler,
                    // which ends reading of this object.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  15 :
                        if (("sortable" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  17 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The only attribute handled directly is id in state 0. It moves to state 1, handleText
         * stores its value and moves to 2, and leaveAttribute closes it into 3. This path differs
         * from the getAttribute lookup in the other handlers, which eats the id from the pushed
         * attributes in a single step.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  6 :
                    _Link = ((LinkGenerator) spawnChildFromEnterAttribute((LinkGenerator.class), 7, ___uri, ___local, ___qname));
                    return ;
                case  20 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            String v = context.eatAttribute(idx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  20 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        _Link = ((LinkGenerator) spawnChildFromLeaveAttribute((LinkGenerator.class), 7, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // Closes the id attribute opened by enterAttribute; _Id is already stored, so
                    // the hub state 3 follows.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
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
         * Text either fills a simple field and advances to that element's finished state, or
         * spawns a child for link and visible content. A RuntimeException from any case is passed
         * to handleUnexpectedTextException along with the offending text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  6 :
                            _Link = ((LinkGenerator) spawnChildFromText((LinkGenerator.class), 7, value));
                            return ;
                        // Each text case pairs a parser with the next state: 8 to 9 for property,
                        // 4 to 5 for foreignproperty, 16 to 17 for label, 14 to 15 for sortable
                        // and 1 to 2 for the id attribute.
                        case  8 :
                            eatText5(value);
                            state = 9;
                            return ;
                        case  4 :
                            eatText4(value);
                            state = 5;
                            return ;
                        // Unlike in the other handlers, text that arrives before the id when no id
                        // attribute exists is dropped by returning; it is not passed to the base
                        // class.
                        case  0 :
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            return ;
                        case  20 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 21, value));
                            return ;
                        case  16 :
                            eatText3(value);
                            state = 17;
                            return ;
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        // Text in the hub state ends the column and is replayed to the parent.
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  14 :
                            eatText2(value);
                            state = 15;
                            return ;
                    }
                    // Text in any state without a case, such as 9 after property text has been
                    // stored, is ignored without error.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Parses sortable text after collapsing whitespace, so " true " reads as true.
         * has_Sortable is set only after the parse line, so an exception there leaves the flag as
         * it was.
         */
        private void eatText2(String value) throws SAXException {
            try {
                _Sortable = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Sortable = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Keeps label text exactly as given, so surrounding spaces survive, unlike id, property
         * and foreignproperty.
         */
        private void eatText3(String value) throws SAXException {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before storing, so a line break around the foreignproperty text
         * does not end up in the value.
         */
        private void eatText4(String value) throws SAXException {
            try {
                _ForeignProperty = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before storing the property text, in the same way as
         * foreignproperty.
         */
        private void eatText5(String value) throws SAXException {
            try {
                _Property = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
