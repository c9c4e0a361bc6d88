/*
 * Holds one user-attribute entry from the portlet-app 2.0 namespace (any number of description
 * children, one name child and an optional id attribute) and converts it between XML events and
 * objects. The outer class stores the values and writes them out through an XMLSerializer: id goes
 * out with the attributes, then the descriptions and the name as child elements. The inner
 * Unmarshaller is a state machine driven by enter, leave and text callbacks. It fills the
 * enclosing instance's fields directly, hands description and name contents to child handlers, and
 * returns control to its parent handler once the name element closes.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.NameType;
import com.elbedor.portalnode.portlet.jaxb.UserAttributeType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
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

public class UserAttributeTypeImpl implements UserAttributeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Created lazily by _getDescription; null means no description was ever requested or parsed.
     */
    protected ListImpl _Description;
    protected NameType _Name;
    protected String _Id;
    public final static Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    /**
     * Parsed grammar shared by all instances; it is filled on the first createRawValidator call
     * and reused afterwards.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portlet.jaxb.UserAttributeType.class);
    }

    /**
     * Every read or write of the description list goes through here, so the list exists before use
     * and callers never see null.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    /**
     * Returns the live list, so entries a caller adds are what serializeBody later writes.
     */
    public List getDescription() {
        return this._getDescription();
    }

    /**
     * False when the list was never created; otherwise defers to the list's own modified flag,
     * which unsetDescription resets.
     */
    public boolean isSetDescription() {
        return (((_Description) == null) ? false : _Description.isModified());
    }

    /**
     * Keeps the list object but empties it and clears its modified flag, so isSetDescription
     * reports false afterwards.
     */
    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public NameType getName() {
        return _Name;
    }

    public void setName(NameType value) {
        _Name = value;
    }

    /**
     * Name counts as set whenever it is non-null; id below follows the same rule, and unsetting
     * either just nulls the field.
     */
    public boolean isSetName() {
        return (_Name!= null);
    }

    public void unsetName() {
        _Name = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new handler, which writes into this instance's fields as events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserAttributeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one description element per list entry, in list order, then the name element. Each
     * element follows the same serializer sequence: open it, emit the child's namespace URIs,
     * close namespace declarations, emit its attributes, close attributes, write its body, then
     * close it.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list counts as zero entries, so serializing does not create the list.
        int len = ((_Description) == null)?0 :_Description.size();
        do {
            if (idx == len) {
                break;
            }
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            context.childAsURIs(((JAXBObject) _Description.get(idx)), "Description");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Description.get(idx)), "Description");
            context.endAttributes();
            // The post-increment advances to the next entry only after the URI, attribute and body
            // passes have all used the same index.
            context.childAsBody(((JAXBObject) _Description.get(idx++)), "Description");
            context.endElement();
        } while (true);
        // The name element is written after all descriptions, whether or not any were present.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
        context.childAsURIs(((JAXBObject) _Name), "Name");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Name), "Name");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Name), "Name");
        context.endElement();
    }

    /**
     * Only the id attribute is emitted here, and only when it is non-null; attributes of
     * description and name are written inside their own elements by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Description) == null)?0 :_Description.size();
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                // Conversion failures are passed to the shared handler instead of propagating
                // directly.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        do {
            if (idx == len) {
                break;
            }
            idx += 1;
        } while (true);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Description) == null)?0 :_Description.size();
        do {
            if (idx == len) {
                break;
            }
            idx += 1;
        } while (true);
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portlet.jaxb.UserAttributeType.class);
    }

    /**
     * The grammar is deserialized once and cached in the static field, but each call wraps it in a
     * fresh REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Filled on first use in the unmarshaller and then reused, so later lookups skip
     * Class.forName.
     */
    static Class descriptionTypeImplClass;
    static Class nameTypeImplClass;

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need not declare the
     * checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States run from 0 to 9. State 0 is the start, 1 and 2 are inside the id attribute, 3 and 6
     * wait for description or name, 4 is inside a description, 5 follows a finished description
     * child, 7 is inside name, 8 follows a finished name child, and 9 is done. Any number of
     * descriptions may come first; name must follow them.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler begin at a given state rather than at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (UserAttributeTypeImpl.this);
        }

        @SuppressWarnings("fallthrough")
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            L: do {
                switch (state) {
                    default:
                        break L;
                    case 0:
                        // State 0 first checks whether id arrived among the element's attributes;
                        // if so its value is parsed now, and states 1 and 2 are skipped.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        }
                        state = 3;
                        // fall through
                    case 3:
                        // Names are compared with ==, so the incoming local name and URI must be
                        // the same String instances as these literals, not just equal text.
                        if (("description" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // Saves the child element's attributes in the context so that state 4
                            // can look for xml:lang among them.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Without a leading description the machine moves on to state 6, which
                        // also accepts name.
                        state = 6;
                        // fall through
                    case 6:
                        if (("description" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("name" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Any other element here is passed to the superclass handler.
                        break L;
                    case 4:
                        // Inside a description, a pending xml:lang attribute is consumed and the
                        // same event is re-sent to the context's current handler.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break L;
                    case 9:
                        // Once name has closed, the event belongs to the enclosing element, so
                        // control returns to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while (false);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * For example, an id of "  user   key " becomes "user key" after collapsing; conversion
         * errors go to handleParseConversionException instead of escaping.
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

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            String v;
            int attIdx;
            L: do {
                switch (state) {
                    default:
                        break L;
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        }
                        state = 3;
                        // fall through
                    case 3:
                        // Leaving an element in state 3 or 6 is not consumed here and goes to the
                        // superclass.
                        state = 6;
                        // fall through
                    case 6:
                        break L;
                    case 5:
                        // End of a description: drop its pushed attributes and return to state 6
                        // so that another description or the name can follow.
                        if (("description" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break L;
                    case 4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break L;
                    case 8:
                        // End of name: pop its attributes and enter state 9, after which each
                        // event is passed back to the parent.
                        if (("name" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break L;
                    case 9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
            } while (false);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            L: do {
                switch (state) {
                    default:
                        break L;
                    case 0:
                        // An id attribute arriving as its own event moves to state 1, so the text
                        // that follows becomes the id.
                        if (("id" == ___local) && ("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        // fall through
                    case 3:
                        state = 6;
                        // fall through
                    case 6:
                        break L;
                    case 4:
                        if (("lang" == ___local) && ("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            // xml:lang on a description starts a DescriptionTypeImpl child handler
                            // and adds its object to the list; this handler resumes in state 5
                            // when the child finishes.
                            _getDescription().add(((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromEnterAttribute((((descriptionTypeImplClass == null)?(descriptionTypeImplClass = classForName("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")):descriptionTypeImplClass)), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break L;
                    case 9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while (false);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            L: do {
                switch (state) {
                    default:
                        break L;
                    case 0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        }
                        state = 3;
                        // fall through
                    case 3:
                        state = 6;
                        // fall through
                    case 6:
                        break L;
                    case 2:
                        // Closing the id attribute ends state 2 and moves on to the description
                        // and name states.
                        if (("id" == ___local) && ("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break L;
                    case 9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case 4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break L;
                }
            } while (false);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime exceptions anywhere in the switch are caught below and passed, with the text, to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                L: do {
                    switch (state) {
                        default:
                            break L;
                        case 1:
                            // Text in state 1 is the id attribute's value; state 2 then waits for
                            // that attribute to close.
                            eatText1(value);
                            state = 2;
                            return ;
                        case 0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            }
                            state = 3;
                            // fall through
                        case 3:
                            state = 6;
                            // fall through
                        case 6:
                            break L;
                        case 7:
                            // Name text spawns a NameTypeImpl child that resumes this handler in
                            // state 8; it is stored directly in _Name, replacing any earlier
                            // value.
                            _Name = ((com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl) spawnChildFromText((((nameTypeImplClass == null)?(nameTypeImplClass = classForName("com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl")):nameTypeImplClass)), 8, value));
                            return ;
                        case 9:
                            revertToParentFromText(value);
                            return ;
                        case 4:
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Description text without xml:lang spawns the description child
                            // straight from the text, again resuming in state 5.
                            _getDescription().add(((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromText((((descriptionTypeImplClass == null)?(descriptionTypeImplClass = classForName("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")):descriptionTypeImplClass)), 5, value)));
                            return ;
                    }
                } while (false);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
