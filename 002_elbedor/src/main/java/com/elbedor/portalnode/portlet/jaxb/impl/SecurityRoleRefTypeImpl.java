/*
 * Holds a portlet security role reference and converts it to and from XML: a list of description
 * children, a role name, an optional role link and an optional id. Writing runs in three passes
 * driven by an XMLSerializer. serializeURIs and serializeAttributes handle namespaces and the id
 * attribute, and serializeBody writes description elements, one role-name element and, when set,
 * one role-link element, in that order. Reading goes through the inner Unmarshaller, a state
 * machine fed SAX-style events. It writes the enclosing object's fields directly, hands
 * description and role-link content to spawned child objects, and returns control to its parent
 * when the element ends.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.RoleLinkType;
import com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class SecurityRoleRefTypeImpl implements SecurityRoleRefType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created lazily by _getDescription, so null means the list was never touched; every reader
     * here must allow for null.
     */
    protected ListImpl _Description;
    protected RoleLinkType _RoleLink;
    protected String _RoleName;
    protected String _Id;
    public final static Class version = com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by all instances; filled on the first createRawValidator call and reused afterwards.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return SecurityRoleRefType.class;
    }

    /**
     * Creates the backing list on first access, so getDescription never returns null and callers
     * can add to it directly.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription() {
        return _getDescription();
    }

    /**
     * Reports true only once the list exists and its modified flag is set, so merely calling
     * getDescription does not make the field count as set.
     */
    public boolean isSetDescription() {
        return (_Description == null)?false:_Description.isModified();
    }

    /**
     * Clears the contents and resets the modified flag, which makes isSetDescription return false
     * again; the list object itself is kept.
     */
    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public RoleLinkType getRoleLink() {
        return _RoleLink;
    }

    public void setRoleLink(RoleLinkType value) {
        _RoleLink = value;
    }

    public boolean isSetRoleLink() {
        return (_RoleLink!= null);
    }

    public void unsetRoleLink() {
        _RoleLink = null;
    }

    public String getRoleName() {
        return _RoleName;
    }

    public void setRoleName(String value) {
        _RoleName = value;
    }

    public boolean isSetRoleName() {
        return (_RoleName!= null);
    }

    public void unsetRoleName() {
        _RoleName = null;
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
     * Each call builds a fresh state machine bound to this instance, so values parsed through it
     * land in this object's fields.
     */
    public com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.SecurityRoleRefTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Description entries come first, one element each, in list order; a null list counts as
        // zero entries and writes nothing.
        int idx = 0;
        int len = ((_Description == null)?0 :_Description.size());
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            // Each entry is visited three times (URIs, attributes, body), so the first two passes
            // read it through throwaway copies of idx and only the body pass advances idx. With
            // two entries, idx 0 yields element 0 for all three calls, then idx becomes 1.
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject)_Description.get(idx_1++)), "Description");
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject)_Description.get(idx_2++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_Description.get(idx++)), "Description");
            context.endElement();
        }
        // role-name is written unconditionally, unlike role-link below; its text goes straight out
        // with no attributes of its own.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "role-name");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure converting the value to text is passed to Util.handlePrintConversionException
        // instead of escaping this method.
        try {
            context.text(_RoleName, "RoleName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // role-link is optional and is skipped entirely when no child object is set.
        if (_RoleLink!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "role-link");
            context.childAsURIs(((JAXBObject)_RoleLink), "RoleLink");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)_RoleLink), "RoleLink");
            context.endAttributes();
            context.childAsBody(((JAXBObject)_RoleLink), "RoleLink");
            context.endElement();
        }
    }

    /**
     * Writes the id attribute only when an id is set; the value goes through the same
     * print-conversion handling as role-name.
     */
    public void serializeAttributes(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Description == null)?0 :_Description.size());
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len = ((_Description == null)?0 :_Description.size());
        int idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Matches PRIMARY_INTERFACE_CLASS; reports the schema interface rather than this
     * implementation class.
     */
    public Class getPrimaryInterface() {
        return SecurityRoleRefType.class;
    }

    /**
     * Builds the schema grammar only once per class, then wraps it in a new validator declaration
     * on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Parsing states run 0 to 12. State 0 reads the id attribute, 1 and 2 are inside it, 3 to 6
     * handle description elements, 7 and 8 role-name, 9 to 11 the optional role-link, and 12 hands
     * control back to the parent. A case that changes state and then uses continue re-runs the
     * switch on the same event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a parser resume at a given state; the state is overwritten after the normal
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        public Object owner() {
            return SecurityRoleRefTypeImpl.this;
        }

        /**
         * Handles the start of a child element. State 3 accepts a description or falls through to
         * 6, and 6 accepts another description or role-name. Anything this method does not match
         * goes to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The id attribute may already be pending on the context when the first event
                    // arrives, so it is consumed here and parsing moves on to state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Inside a description element, a pending xml:lang attribute is consumed first
                    // and the event is then re-sent to the context's current handler rather than
                    // handled here.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("role-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // Description is optional, so any other element moves to state 6, which
                    // decides whether role-name has arrived.
                    case  3 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Once role-link has been handled or skipped, the element is complete and the
                    // event belongs to the parent.
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // role-link is optional; any other element ends this object's content through
                    // state 12.
                    case  9 :
                        if (("role-link" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id with XML whitespace collapsed, e.g. "  a   b " becomes "a b"; conversion
         * errors go to handleParseConversionException.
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
         * Closing tags move the machine forward: 5 to 6 after a description, 8 to 9 after
         * role-name, 11 to 12 after role-link. Each pops the attributes pushed when the element
         * opened.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // The role-link child was spawned with return state 11, so parsing resumes
                    // here when its end tag arrives.
                    case  11 :
                        if (("role-link" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("role-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // Returns to state 6 so that another description or the role-name may follow.
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // With no description present, an end tag is retried in state 6.
                    case  3 :
                        state = 6;
                        continue;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 12;
                        continue;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attribute starts. id on this element moves to state 1 so its text goes to
         * eatText1. xml:lang on a description spawns a DescriptionTypeImpl that takes over and
         * resumes this parser at state 5.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // The spawned description object is added to the list at once, before its own
                    // content has been parsed.
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute(DescriptionTypeImpl.class, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: state 2 closes the id attribute and moves to 3; the other cases
         * repeat the pending-attribute and skip logic used for elements.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  9 :
                        state = 12;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state. Text in states 1 and 7 fills id and role name, and text
         * in states 4 and 10 creates child objects. Runtime failures are reported through
         * handleUnexpectedTextException with the offending text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // The text belongs to the role-link, so a RoleLinkTypeImpl child parses it
                        // and returns this parser to state 11.
                        case  10 :
                            _RoleLink = ((RoleLinkTypeImpl) spawnChildFromText(RoleLinkTypeImpl.class, 11, value));
                            return ;
                        // Role-name text is stored directly, and state 8 then waits for the
                        // closing role-name tag.
                        case  7 :
                            eatText2(value);
                            state = 8;
                            return ;
                        case  4 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Without xml:lang, the description body text itself spawns the child,
                            // which returns to state 5 like the attribute route.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromText(DescriptionTypeImpl.class, 5, value)));
                            return ;
                        // Value of the id attribute delivered as text; state 2 then waits for the
                        // attribute to close.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  12 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  9 :
                            state = 12;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Same collapsing as eatText1, applied to the role name, e.g. "\n  admin \n" becomes
         * "admin".
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _RoleName = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
