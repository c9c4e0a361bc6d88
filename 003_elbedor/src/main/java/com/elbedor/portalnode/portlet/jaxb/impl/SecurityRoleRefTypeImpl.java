/*
 * Holds one security role reference, made up of a list of descriptions, a role name, an optional
 * role link and an optional id, and moves it between objects and XML. Setters, getters and the
 * isSet/unset pairs work directly on the fields. serializeAttributes writes the id, and
 * serializeBody writes each description in list order, then role-name, then role-link when
 * present. The nested Unmarshaller is a state machine driven by element, attribute and text
 * callbacks that fills the same fields, hands description and role-link content to spawned child
 * handlers, and returns control to its parent once role-name and the optional role-link are done.
 * Interface and implementation Class objects are looked up by name once and cached in static
 * fields shared by every instance.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.RoleLinkType;
import com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType;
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

/**
 * The security-role-ref element contains the declaration of a security role reference in the code of the web application. The declaration consists of an optional description, the security role name used in the code, and an optional link to a security role. If the security role is not specified, the Deployer must choose an appropriate security role.The value of the role-name element must be the String used as the parameter to the EJBContext.isCallerInRole(String roleName) method or the HttpServletRequest.isUserInRole(String role) method.
 */
public class SecurityRoleRefTypeImpl implements SecurityRoleRefType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until _getDescription first runs, so a null value and an empty list both
     * serialize as zero description elements.
     */
    protected ListImpl _Description;
    /**
     * Null means no role link; setRoleLink(null) and unsetRoleLink have the same effect.
     */
    protected RoleLinkType _RoleLink;
    protected String _RoleName;
    protected String _Id;

    /**
     * Implementation-specific representation of the version of this JAXB
     * implementation.
     */
    public final static Class version = com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class;

    /**
     * Return the primary JAXB interface implemented by this class.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        // The first call loads the interface through loadClass and stores it in
        // securityRoleRefTypeClass, and later calls reuse it. getPrimaryInterface shares this
        // cache.
        return ((securityRoleRefTypeClass == null)?(securityRoleRefTypeClass = loadClass((("com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType")))):securityRoleRefTypeClass);
    }

    /**
     * Creates the backing list lazily, so callers of getDescription and the unmarshaller never
     * receive null.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    public List getDescription() {
        // Returns the field itself, so items added through the returned list appear in
        // serializeBody output.
        return _getDescription();
    }

    public boolean isSetDescription() {
        // A list that was never created counts as unset. Otherwise the answer comes from the
        // list's modified flag, not from its size.
        return ((_Description == null)?false:_Description.isModified());
    }

    public void unsetDescription() {
        // Clearing and then resetting the modified flag makes isSetDescription return false. The
        // list object is kept, so any reference obtained earlier from getDescription now sees an
        // empty list.
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    /**
     * Optional reference to a security role. If not specified, the Deployer must choose an appropriate security role.
     */
    public RoleLinkType getRoleLink() {
        return _RoleLink;
    }

    public void setRoleLink(RoleLinkType value) {
        _RoleLink = value;
    }

    public boolean isSetRoleLink() {
        // Set means non-null, so a role link assigned as null reads as unset.
        return (_RoleLink!= null);
    }

    public void unsetRoleLink() {
        _RoleLink = null;
    }

    /**
     * The name used in the portlet's code to reference the security role. The value of the role-name element must be the String used as the parameter to the PortletRequest.isUserInRole(String role) method.
     */
    public String getRoleName() {
        return _RoleName;
    }

    public void setRoleName(String value) {
        _RoleName = value;
    }

    public boolean isSetRoleName() {
        // Null is the only unset value, so an empty string still counts as set.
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
        // Id is set only when non-null. eatText1 fills it during unmarshalling.
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Lazily filled caches for Class lookups, shared by every instance and by the Unmarshaller.
     * Each starts null and is assigned on first use through loadClass.
     */
    static Class securityRoleRefTypeClass = null;
    static Class descriptionTypeImplClass = null;
    static Class roleLinkTypeImplClass = null;

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SecurityRoleRefTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each description becomes its own element. idx_1 and idx_2 are copies, so the URI,
        // attribute and body passes all address the same item, and only the body call advances
        // idx_0. With two descriptions the loop runs with idx_0 at 0 and then 1, and stops at 2.
        int idx_0 = 0;
        // A null list gives length zero, which skips the loop without creating the list.
        int len_0 = ((_Description == null)? 0 :_Description.size());
        while (idx_0 != len_0) {
            context.startElement((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd")), (("description")));
            int idx_1 = idx_0;
            context.childAsURIs(((JAXBObject) _Description.get(idx_1++)),(("Description")));
            context.endNamespaceDecls();
            int idx_2 = idx_0;
            context.childAsAttributes(((JAXBObject) _Description.get(idx_2++)),(("Description")));
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(idx_0++)),(("Description")));
            context.endElement();
        }
        // role-name is written unconditionally after all descriptions, which is the order the
        // Unmarshaller accepts: descriptions first, then role-name in state 6.
        context.startElement((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd")), (("role-name")));
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_RoleName, (("RoleName")));
        } catch (Exception e) {
            // A failure while converting the role name to text is routed to
            // Util.handlePrintConversionException with this object as the source, rather than
            // escaping as a generic Exception.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // role-link is optional and is written last, only when a value is set. This mirrors state
        // 9 of the Unmarshaller, where it may or may not follow role-name.
        if (_RoleLink!= null) {
            context.startElement((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd")), (("role-link")));
            context.childAsURIs(((JAXBObject) _RoleLink),(("RoleLink")));
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _RoleLink),(("RoleLink")));
            context.endAttributes();
            context.childAsBody(((JAXBObject) _RoleLink),(("RoleLink")));
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Description == null)? 0 :_Description.size());
        // The id attribute is emitted only when set, so an unset id leaves no attribute at all.
        if (_Id!=  null) {
            context.startAttribute((("")), (("")));
            try {
                context.text(_Id, (("")));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int len_0 = ((_Description == null)? 0 :_Description.size());
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
    }

    public Class getPrimaryInterface() {
        // Uses the same cached Class as PRIMARY_INTERFACE_CLASS.
        return (securityRoleRefTypeClass == null)?(securityRoleRefTypeClass = loadClass((("com.elbedor.portalnode.portlet.jaxb.SecurityRoleRefType")))):securityRoleRefTypeClass;
    }

    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in the static schemaFragment. Every call after
        // that wraps the shared grammar in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lazy caches can
     * call this without declaring an exception. The message of the original exception is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 start, 1 and 2 inside the id attribute, 3 and 6 expecting description or
     * role-name, 4 at a description start, 5 after a description child returns, 7 and 8 inside
     * role-name, 9 after role-name, 10 and 11 inside role-link, 12 finished.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume parsing at a given state instead of starting from the state set by
         * the other constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // Fields are written on the enclosing instance, which is the object this handler
            // fills.
            return SecurityRoleRefTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            switch (state) {
                // State 0 first picks up the id from the pending attributes. eatAttribute removes
                // it so it is not seen again, and the attribute is optional, so the state advances
                // either way.
                case  0 :
                    attIdx = context.getAttribute((("")), (("")));
                    if (attIdx >= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 3;
                    // fall through
                case  3 :
                    // A description start pushes its attributes for later lookup and moves to
                    // state 4. Any other element falls through to state 6.
                    if ((((("description") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))||((("description") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri))))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    state = 6;
                    // fall through
                case  6 :
                    // State 6 is reached again after each description through state 5, so any
                    // number of descriptions may come before role-name, which moves to state 7.
                    // Any other element goes to the superclass.
                    if (((("description") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    if ((((("role-name") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))||((("role-name") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri))))) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                // After role-name, role-link is optional. When something else starts, this element
                // is finished, so the state becomes 12 and the event goes back to the parent
                // handler.
                case  9 :
                    if ((((("role-link") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))||((("role-link") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri))))) {
                        context.pushAttributes(__atts, true);
                        state = 10;
                        return ;
                    }
                    state = 12;
                    // fall through
                case  12 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  4 :
                    // When the description carries xml:lang, the attribute is consumed and the
                    // element event is passed on to whatever handler is current, rather than
                    // handled here.
                    attIdx = context.getAttribute((("http://www.w3.org/XML/1998/namespace")), (("lang")));
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapses whitespace as XML Schema defines it: leading and trailing spaces are
                // trimmed and inner runs become one space, so "  a   b " becomes "a b". Conversion
                // failures are reported through handleParseConversionException.
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            switch (state) {
                case  0 :
                    // An element that ends before any child still has its id read here, the same
                    // way as in enterElement.
                    attIdx = context.getAttribute((("")), (("")));
                    if (attIdx >= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 3;
                    // fall through
                case  3 :
                    // Ending in state 3 means no role-name has been seen. The state moves to 6 and
                    // the event goes to the superclass.
                    state = 6;
                    break;
                case  5 :
                    // The end of a description pops the attributes pushed at its start and returns
                    // to state 6, so another description or role-name may follow.
                    if (((("description") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                    break;
                case  9 :
                    // With no role-link, this end tag closes the security-role-ref itself, so
                    // control goes back to the parent.
                    state = 12;
                    // fall through
                case  12 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  8 :
                    // Closing role-name after its text moves to state 9, where an optional
                    // role-link may follow.
                    if (((("role-name") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))) {
                        context.popAttributes();
                        state = 9;
                        return ;
                    }
                    break;
                case  4 :
                    attIdx = context.getAttribute((("http://www.w3.org/XML/1998/namespace")), (("lang")));
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  11 :
                    // Closing role-link after its child has returned in state 11 reaches the final
                    // state 12.
                    if (((("role-link") == ___local)&&((("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd") == ___uri)))) {
                        context.popAttributes();
                        state = 12;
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
                case  0 :
                    // In state 0 an attribute whose name matches goes to state 1, where handleText
                    // stores its value through eatText1. Any other attribute skips ahead through
                    // states 3 and 6.
                    if ((((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri))))) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                    // fall through
                case  3 :
                    state = 6;
                    // fall through
                case  6 :
                    break;
                case  9 :
                    state = 12;
                    // fall through
                case  12 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    if ((((("lang") == ___local)&&((("http://www.w3.org/XML/1998/namespace") == ___uri)))||((("lang") == ___local)&&((("http://www.w3.org/XML/1998/namespace") == ___uri)))||((("lang") == ___local)&&((("http://www.w3.org/XML/1998/namespace") == ___uri)))||((("lang") == ___local)&&((("http://www.w3.org/XML/1998/namespace") == ___uri))))) {
                        // The xml:lang attribute of a description starts a DescriptionTypeImpl
                        // child, which is appended to the list. The child resumes this handler in
                        // state 5 when it is done.
                        _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute(((descriptionTypeImplClass == null)?(descriptionTypeImplClass = loadClass((("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")))):descriptionTypeImplClass), 5, ___uri, ___local, ___qname)));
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
            java.lang.String v;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute((("")), (("")));
                    if (attIdx >= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 3;
                    // fall through
                case  3 :
                    state = 6;
                    // fall through
                case  6 :
                    break;
                case  2 :
                    // Leaving the id attribute in state 2 returns to state 3 to look for
                    // descriptions.
                    if ((((("") == ___local)&&((("") == ___uri)))||((("") == ___local)&&((("") == ___uri))))) {
                        state = 3;
                        return ;
                    }
                    break;
                case  9 :
                    state = 12;
                    // fall through
                case  12 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  4 :
                    // Handled like state 4 in enterElement: when xml:lang is present it is
                    // consumed and the event goes to the current handler.
                    attIdx = context.getAttribute((("http://www.w3.org/XML/1998/namespace")), (("lang")));
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Any RuntimeException thrown while handling text, including the ClassCastException
            // from a spawned child, is reported through handleUnexpectedTextException together
            // with the text.
            try {
                int attIdx;
                java.lang.String v;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute((("")), (("")));
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                        }
                        state = 3;
                        // fall through
                    case  3 :
                        state = 6;
                        // fall through
                    case  6 :
                        break;
                    case  1 :
                        // Text in state 1 is the id attribute's value. It is collapsed and stored,
                        // then state 2 waits for the attribute to end.
                        eatText1(value);
                        state = 2;
                        return ;
                    case  9 :
                        state = 12;
                        // fall through
                    case  12 :
                        revertToParentFromText(value);
                        return ;
                    case  10 :
                        // Text inside role-link spawns a RoleLinkTypeImpl child that resumes this
                        // handler in state 11. The result replaces any earlier role link.
                        _RoleLink = ((RoleLinkTypeImpl) spawnChildFromText(((roleLinkTypeImplClass == null)?(roleLinkTypeImplClass = loadClass((("com.elbedor.portalnode.portlet.jaxb.impl.RoleLinkTypeImpl")))):roleLinkTypeImplClass), 11, value));
                        return ;
                    case  7 :
                        // The role-name content is stored once, and state 8 then waits for the
                        // closing tag.
                        eatText2(value);
                        state = 8;
                        return ;
                    case  4 :
                        attIdx = context.getAttribute((("http://www.w3.org/XML/1998/namespace")), (("lang")));
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        // A description without xml:lang starts its child from the text itself,
                        // again resuming in state 5.
                        _getDescription().add(((DescriptionTypeImpl) spawnChildFromText(((descriptionTypeImplClass == null)?(descriptionTypeImplClass = loadClass((("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")))):descriptionTypeImplClass), 5, value)));
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Stores the role name with whitespace collapsed, so "  admin  " becomes "admin".
                // Conversion failures go to handleParseConversionException.
                _RoleName = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
