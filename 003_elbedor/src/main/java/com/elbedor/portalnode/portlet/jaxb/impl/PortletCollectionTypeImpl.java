/*
 * Binds a repeated portlet-name element of the portlet-app 2.0 namespace to a Java list, writes it
 * back out, and rebuilds it from SAX events. The list is created on first access and shared by the
 * accessors, the serializer and the inner Unmarshaller, which adds one PortletNameTypeImpl per
 * element it parses. Serialization writes each list item through separate namespace, attribute and
 * body passes inside its own element. Unmarshalling runs as a small state machine: state 0 expects
 * the first portlet-name, 1 means inside one, 2 means its content was read, and 3 means another
 * may follow or control returns to the parent handler.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.PortletCollectionType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PortletCollectionTypeImpl implements com.elbedor.portalnode.portlet.jaxb.PortletCollectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until first accessed, so an object that was never touched reports itself unset
     * and serializes no elements.
     */
    protected ListImpl _PortletName;
    public final static Class version;
    private static Grammar schemaFragment;

    /**
     * Loads the interface on first call and caches it in portletCollectionTypeClass, the same
     * field getPrimaryInterface uses.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return portletCollectionTypeClass == null?(portletCollectionTypeClass = classForName("com.elbedor.portalnode.portlet.jaxb.PortletCollectionType")):portletCollectionTypeClass;
    }

    /**
     * Every read and every unmarshalled add goes through here, so the getter always returns a live
     * list and never null.
     */
    protected ListImpl _getPortletName() {
        if (_PortletName == null) {
            _PortletName = new ListImpl(new ArrayList());
        }
        return _PortletName;
    }

    public List getPortletName() {
        return _getPortletName();
    }

    public boolean isSetPortletName() {
        // A created list counts as set only while its modified flag is on, so merely calling
        // getPortletName does not make the property set.
        return (_PortletName == null)?false:_PortletName.isModified();
    }

    /**
     * Keeps the list object but empties it and clears the modified flag, so isSetPortletName
     * returns false afterwards.
     */
    public void unsetPortletName() {
        if (_PortletName!= null) {
            _PortletName.clear();
            _PortletName.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PortletCollectionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes one portlet-name element per list entry; with two entries the loop runs twice,
        // for items 0 and then 1.
        int idx_5 = 0;
        int len_6 = (_PortletName == null)?0 :_PortletName.size();
        while (idx_5!= len_6) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-name");
            // idx_7 and idx_8 are copies of idx_5, so the URI and attribute passes read the same
            // item as the body pass; only the body pass moves idx_5 on to the next entry.
            int idx_7 = idx_5;
            context.childAsURIs(((JAXBObject) _PortletName.get(idx_7 ++)), "PortletName");
            // The order is fixed: namespace declarations must end before attributes, and
            // attributes before the body.
            context.endNamespaceDecls();
            int idx_8 = idx_5;
            context.childAsAttributes(((JAXBObject) _PortletName.get(idx_8 ++)), "PortletName");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletName.get(idx_5 ++)), "PortletName");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len_3 = (_PortletName == null)?0 :_PortletName.size();
        for (int i_4 = 0; i_4!= len_3; i_4 ++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len_1 = (_PortletName == null)?0 :_PortletName.size();
        for (int i_2 = 0; i_2!= len_1; i_2 ++) {
        }
    }

    public Class getPrimaryInterface() {
        return portletCollectionTypeClass == null?(portletCollectionTypeClass = classForName("com.elbedor.portalnode.portlet.jaxb.PortletCollectionType")):portletCollectionTypeClass;
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    static Class jaxbVersionClass;

    static {
        // Runs once when the class is loaded, so version is set before any instance exists; if
        // JAXBVersion cannot be found, loading this class fails.
        jaxbVersionClass = (jaxbVersionClass == null?(jaxbVersionClass = PortletCollectionTypeImpl.classForName("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")):jaxbVersionClass);
        version = jaxbVersionClass;
    }

    static Class portletCollectionTypeClass;
    static Class portletNameTypeImplClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so the lazy class
     * lookups need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts at a given state instead of state 0, so parsing can resume partway through the
         * sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PortletCollectionTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Uses == on strings, so a match needs the caller to pass the same String
                    // instances as these literals, for example interned ones; equal but distinct
                    // strings fall through to the superclass.
                    if ((("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
                // After one entry a further portlet-name starts another; any other element ends
                // this collection and is handed back to the parent handler.
                case  3 :
                    if ((("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    } else {
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // Leaving portlet-name after its text pops the attributes pushed on entry, keeping
                // push and pop balanced, and moves to state 3.
                case  2 :
                    if ((("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // In state 3 any attribute belongs to the parent, so control is returned with the
                // event.
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  1 :
                        // Text inside portlet-name becomes a PortletNameTypeImpl child that
                        // continues in state 2 and is appended to the list, which also creates the
                        // list if needed.
                        _getPortletName().add(((PortletNameTypeImpl) spawnChildFromText(((portletNameTypeImplClass == null)?(portletNameTypeImplClass = classForName("com.elbedor.portalnode.portlet.jaxb.impl.PortletNameTypeImpl")):portletNameTypeImplClass), 2, value)));
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
