/*
 * Maps a tab component's XML element to Java fields and writes those fields back out, using the
 * runtime classes in the impl.runtime package. The outer class holds two attribute values (class
 * and id), three text values (label, help and activetab) and five child objects (content,
 * properties, enabled, optional and visible), and each starts as null. serializeBody and
 * serializeAttributes write the fields out as child elements and attributes in a fixed order. The
 * nested Unmarshaller is a state machine driven by SAX-style events that fills the same fields and
 * hands nested elements to child handlers. ContentTypeImpl holds the list of tab entries inside
 * the content element and has its own serializer and state machine, which the outer unmarshaller
 * starts while it is inside content.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.TabGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.TabComponent;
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

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Every property follows one pattern: null means absent, isSetX tests for non-null and unsetX
 * writes null back. The serializers skip any property left null, except content, which
 * serializeBody always writes.
 */
public class TabComponentImpl
    implements TabComponent,com.sun.xml.bind.JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{

    protected PBoolean _Visible;
    protected String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * Filled from the class attribute by eatText1 with whitespace collapsed, and written back as
     * the class attribute.
     */
    protected String _ComponentClass;
    protected String _Label;
    /**
     * Holds the ContentTypeImpl that the unmarshaller builds from the content element; the tab
     * entries live in that object's list.
     */
    protected ContentType _Content;
    /**
     * Filled from the id attribute by eatText2 with whitespace collapsed, and written back as the
     * id attribute.
     */
    protected String _Id;
    protected ComponentPropertiesType _Properties;
    /**
     * Stored whitespace-collapsed by eatText3, unlike _Label and _Help, which keep their text
     * exactly as read.
     */
    protected String _ActiveTab;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (TabComponent.class);
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean _Visible) {
        this._Visible = _Visible;
    }

    public boolean isSetVisible() {
        return _Visible!= null;
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String _Help) {
        this._Help = _Help;
    }

    public boolean isSetHelp() {
        return _Help!= null;
    }

    public void unsetHelp() {
        _Help = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean _Enabled) {
        this._Enabled = _Enabled;
    }

    public boolean isSetEnabled() {
        return _Enabled!= null;
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean _Optional) {
        this._Optional = _Optional;
    }

    public boolean isSetOptional() {
        return _Optional!= null;
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String _ComponentClass) {
        this._ComponentClass = _ComponentClass;
    }

    public boolean isSetComponentClass() {
        return _ComponentClass!= null;
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String _Label) {
        this._Label = _Label;
    }

    public boolean isSetLabel() {
        return _Label!= null;
    }

    public void unsetLabel() {
        _Label = null;
    }

    public TabComponent.ContentType getContent() {
        return _Content;
    }

    public void setContent(TabComponent.ContentType _Content) {
        this._Content = _Content;
    }

    public boolean isSetContent() {
        return _Content!= null;
    }

    public void unsetContent() {
        _Content = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String _Id) {
        this._Id = _Id;
    }

    public boolean isSetId() {
        return _Id!= null;
    }

    public void unsetId() {
        _Id = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType _Properties) {
        this._Properties = _Properties;
    }

    public boolean isSetProperties() {
        return _Properties!= null;
    }

    public void unsetProperties() {
        _Properties = null;
    }

    public String getActiveTab() {
        return _ActiveTab;
    }

    public void setActiveTab(String _ActiveTab) {
        this._ActiveTab = _ActiveTab;
    }

    public boolean isSetActiveTab() {
        return _ActiveTab!= null;
    }

    public void unsetActiveTab() {
        _ActiveTab = null;
    }

    /**
     * Returns a new handler starting in state 0 whose owner is this instance, so parsed values are
     * written straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TabComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: content, label, help, enabled, optional,
     * visible, activetab, properties. The unmarshaller's state 6 accepts these children in any
     * order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Content is written with no null check. Object-valued children follow one call sequence
        // throughout this file: namespace URIs, end of namespace declarations, attributes, end of
        // attributes, body, end of element.
        context.startElement("", "content");
        context.childAsURIs(((JAXBObject) _Content), "Content");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Content), "Content");
        context.endElement();
        // A text child is omitted only when its field is null, so an empty string still produces
        // an empty label element.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is passed to Util.handlePrintConversionException along with
            // this object and the serializer; if that call returns, endElement still closes the
            // element.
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
        // The enabled, optional and visible PBoolean children use the same URIs, attributes, body
        // sequence as content and are written in that order.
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
        if (_ActiveTab!= null) {
            context.startElement("", "activetab");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ActiveTab, "ActiveTab");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties is the last child written and appears only when set.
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
     * Writes the class attribute and then the id attribute, each only when non-null. Conversion
     * errors go through the same handler used in serializeBody.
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
     * Declares no namespace URIs, because every element and attribute written here uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (TabComponent.class);
    }

    /**
     * Deserializes the grammar once and caches it in the static schemaFragment. Later calls reuse
     * the grammar and only allocate a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    /**
     * Shared by all instances of the outer class and filled lazily on the first createRawValidator
     * call.
     */
    private static Grammar schemaFragment;

    /**
     * Holds the tab entries found inside a content element as a list that is created lazily, and
     * serializes and parses them in document order.
     */
    public static class ContentTypeImpl
        implements JAXBObject,TabComponent.ContentType,UnmarshallableObject,XMLSerializable,ValidatableObject
    {

        /**
         * Stays null until first reached through _getTab. The serializers treat a null list as
         * empty, and isSetTab reports it as unset.
         */
        protected ListImpl _Tab;
        public final static Class version = (JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (TabComponent.ContentType.class);
        }

        /**
         * Creates the backing ListImpl on first call, so getTab never returns null and callers can
         * add entries to the returned list directly.
         */
        protected ListImpl _getTab() {
            if (_Tab == null) {
                _Tab = new ListImpl(new ArrayList());
            }
            return _Tab;
        }

        public List getTab() {
            return _getTab();
        }

        /**
         * Reads the list's modified flag rather than its size or whether the list object exists.
         */
        public boolean isSetTab() {
            return (_Tab == null)?false:_Tab.isModified();
        }

        /**
         * Empties the list and clears its modified flag, so isSetTab reports false afterwards. The
         * list object itself is kept, so getTab returns the same instance as before.
         */
        public void unsetTab() {
            if (_Tab!= null) {
                _Tab.clear();
                _Tab.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TabComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one tab element per list entry in list order; an empty list or one never created
         * writes nothing.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx0 = 0;
            int len0 = ((_Tab == null)? 0 :_Tab.size());
            while (idx0!= len0) {
                context.startElement("", "tab");
                // idx_0 and idx_1 are throwaway copies, so the URI and attribute passes read the
                // same entry as the body pass while only the body pass advances idx0. With two
                // entries, the first iteration reads index 0 three times and leaves idx0 at 1. The
                // second reads index 1 and leaves idx0 at 2, which equals len0 and ends the loop.
                int idx_0 = idx0;
                context.childAsURIs(((JAXBObject) _Tab.get(idx_0++)), "Tab");
                context.endNamespaceDecls();
                int idx_1 = idx0;
                context.childAsAttributes(((JAXBObject) _Tab.get(idx_1++)), "Tab");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Tab.get(idx0++)), "Tab");
                context.endElement();
            }
        }

        /**
         * Writes no attributes; the loop visits each index without doing anything.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int len0 = ((_Tab == null)? 0 :_Tab.size());
            for (int i = 0; (i!= len0); i ++) {
            }
        }

        /**
         * Writes no namespace URIs; as in serializeAttributes, the loop does nothing for each
         * entry.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len0 = ((_Tab == null)? 0 :_Tab.size());
            for (int i = 0; (i!= len0); i ++) {
            }
        }

        public Class getPrimaryInterface() {
            return (TabComponent.ContentType.class);
        }

        /**
         * Caches its grammar the same way as the outer class, but in this nested class's own
         * static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }
        /**
         * Kept apart from the outer class's schemaFragment, so each class caches its own grammar.
         */
        private static Grammar schemaFragment;

        /**
         * State machine for the children of a content element. State 0 waits for the first tab, 1
         * is inside a tab awaiting its id attribute, 2 follows the tab handler's return, and 3
         * accepts another tab or hands control back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Lets a handler resume at a given state instead of starting at 0.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Parsed tabs are appended to the list of this ContentTypeImpl instance.
             */
            public Object owner() {
                return (TabComponentImpl.ContentTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    // The first child must be a tab. Any other element in state 0 breaks out to
                    // the superclass handler instead of returning to the parent, as does an end
                    // tag while still in state 0.
                    case  0 :
                        // Names are compared with ==, which matches only when the parser passes
                        // the same String instance as the literal.
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    // After a complete tab, another tab starts over at state 1. Any other element
                    // ends the list, so the event is handed back to the parent handler.
                    case  3 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // While the tab's id attribute is still pending, it is consumed first. The
                    // same event is then re-sent to whatever handler the context reports as
                    // current, rather than being handled here.
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch (state) {
                    // Closing the tab pops the attributes pushed when it opened and moves to state
                    // 3.
                    case  2 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // In state 3 the end tag belongs to the enclosing content element, so the
                    // parent handler takes it; the outer unmarshaller matches it in state 16.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An id attribute on a tab spawns a TabGenerator handler that returns here in
                    // state 2. The object it produces is appended to the tab list at once.
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getTab().add(((TabGenerator) spawnChildFromEnterAttribute((TabGenerator.class), 2, ___uri, ___local, ___qname)));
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
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 3 goes to the parent, and in state 1 it waits on the pending id as
             * above. In any other state, and in state 1 with no id pending, the text is dropped.
             * Runtime exceptions from any branch go to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * States 0 and 3 look for the class and id attributes, with 1-2 and 4-5 used when those arrive
     * as attribute events, and 6 waits for any child element. Each child has an open and a closed
     * state: help 7/8, properties 9/10, label 11/12, activetab 13/14, content 15/16, optional
     * 17/18, visible 19/20, enabled 21/22. Every closed state returns to 6 on its end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Lets a handler resume at a given state instead of starting at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * All parsed values are stored into the enclosing TabComponentImpl instance.
         */
        public Object owner() {
            return (TabComponentImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // attribute states advance and let the next state handle the same event
            while (true) {
                switch (state) {
                    // A missing class attribute is allowed: the state moves to 3 whether or not
                    // one was found and eaten.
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
                    // Children may come in any order and may repeat, because each child's end tag
                    // returns the state to 6; a repeated child overwrites the earlier value. An
                    // element not listed here ends the component and goes to the parent handler.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        if (("activetab" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside properties, only a property element is accepted. It spawns a
                    // ComponentPropertiesTypeImpl handler that returns in state 10 and whose
                    // result replaces _Properties; any other element falls to the superclass.
                    case  9 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside content, a tab element spawns a ContentTypeImpl handler that returns
                    // in state 16. A content element closed with no tab reaches leaveElement in
                    // state 15, which has no case there, so the superclass handles it.
                    case  15 :
                        if (("tab" == ___local)&&("" == ___uri)) {
                            _Content = ((TabComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((TabComponentImpl.ContentTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // The three named checks and the final fallback make the same call. Any child
                    // element therefore hands over to a new generator-package PBoolean handler
                    // that returns in state 18 and fills _Optional. The other event methods do the
                    // same in this state.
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
                    // Same handover as optional, returning in state 20 and filling _Visible.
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
                    // Same handover as optional, returning in state 22 and filling _Enabled.
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached by any state with no case for a start tag, such as closed state 8, and
                // by a failed match that breaks out. The event is left to the superclass.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace in the class value (trims the ends and folds each internal run into
         * one space, so "  a   b " becomes "a b") and stores the result. Conversion errors go to
         * handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Applies the same whitespace collapse to the id value and stores the result in _Id.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Each closed state accepts only its matching end tag, pops the attributes
                    // pushed at its start and returns to state 6. Any other end tag breaks out to
                    // the superclass.
                    case  8 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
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
                        if (("activetab" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An element that ends before any child was seen still passes through the
                    // attribute states. Class and id are stored first, and then state 6 passes the
                    // end tag to the parent.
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
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // A PBoolean element with no content still spawns a child handler, which
                    // receives the end tag.
                    case  17 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes that arrive as separate events. Class or id moves into its reading
         * state, and any other attribute skips through to state 6, where it goes to the parent. A
         * class attribute that follows id therefore also reaches state 6 and goes to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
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
                    case  17 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2 and 5 close the class and id attribute events and advance to 3 and 6.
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
                    case  17 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text fills the open text states directly: label in 11, help in 7, activetab in 13, and
         * the attribute values in 1 and 4. Each then moves to its closed state. Closed states such
         * as 8 or 12 have no case, so further text before the end tag is ignored.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  11 :
                            eatText4(value);
                            state = 12;
                            return ;
                        case  7 :
                            eatText5(value);
                            state = 8;
                            return ;
                        case  13 :
                            eatText3(value);
                            state = 14;
                            return ;
                        // While the attribute states are still pending, text first triggers the
                        // class and id lookups and then reaches state 6, where it goes to the
                        // parent.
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
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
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
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  17 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        case  19 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        case  21 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace in the activetab text the same way as the class value, so " tab2 "
         * is stored as "tab2".
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _ActiveTab = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text exactly as received, with no whitespace processing, unlike the class,
         * id and activetab values.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text exactly as received, like the label text.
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

    }

}
