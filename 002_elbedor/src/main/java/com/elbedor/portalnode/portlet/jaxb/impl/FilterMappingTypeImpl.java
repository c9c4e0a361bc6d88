/*
 * Maps one filter-mapping entry, a filter name plus a list of portlet names, to and from elements
 * in the portlet-app 2.0 namespace. The accessors and the two paths share only the two underscore
 * fields, and the portlet list is created on first use through _getPortletName. serializeBody
 * writes a filter-name element and then one portlet-name element per list entry. The inner
 * Unmarshaller reads parse events in that same order, copying the filter-name text into
 * _FilterName and appending a PortletNameTypeImpl for each portlet name. createRawValidator builds
 * a validator from a grammar kept in a static field.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.FilterMappingType;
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

public class FilterMappingTypeImpl implements com.elbedor.portalnode.portlet.jaxb.FilterMappingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the filter name text; null means unset, which is the only thing isSetFilterName
     * checks.
     */
    protected String _FilterName;
    /**
     * Stays null until a getter or the unmarshaller needs it; serializeBody casts each element to
     * JAXBObject, so entries added through getPortletName must implement it.
     */
    protected ListImpl _PortletName;
    public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (FilterMappingType.class);
    }

    @Override
    public String getFilterName() {
        return _FilterName;
    }

    @Override
    public void setFilterName(String value) {
        _FilterName = value;
    }

    @Override
    public boolean isSetFilterName() {
        return (_FilterName!= null);
    }

    @Override
    public void unsetFilterName() {
        _FilterName = null;
    }

    /**
     * Every call after the first returns the same list, so additions made through getPortletName
     * are exactly what serializeBody later writes out.
     */
    protected ListImpl _getPortletName() {
        if (_PortletName == null) {
            _PortletName = new ListImpl(new ArrayList());
        }
        return _PortletName;
    }

    @Override
    public List getPortletName() {
        return _getPortletName();
    }

    @Override
    public boolean isSetPortletName() {
        // A list that exists but was never changed still reads as unset, for example after a call
        // to getPortletName that only reads it.
        return ((_PortletName == null)? false: _PortletName.isModified());
    }

    @Override
    public void unsetPortletName() {
        if (_PortletName!= null) {
            // Clearing the list and resetting its flag keeps the same list object, so a caller
            // still holding it sees it emptied, and isSetPortletName then returns false.
            _PortletName.clear();
            _PortletName.setModified(false);
        }
    }

    @Override
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    @Override
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list gives len 0, so no portlet-name elements are written.
        int len = ((_PortletName == null)? 0 :_PortletName.size());
        // filter-name is always written first and even when unset, matching the unmarshaller,
        // which accepts filter-name in state 0 before any portlet-name in state 3.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_FilterName, "FilterName");
        } catch (Exception e) {
            // A conversion failure is reported through Util instead of escaping, so the
            // filter-name element is still closed below.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each entry is visited three times, for namespace URIs, attributes and body. idx_0 and
        // idx_1 are copies, so only childAsBody advances idx. With len 2, entry 0 is used three
        // times, idx becomes 1, entry 1 is used three times, idx becomes 2 and the loop stops.
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-name");
            int idx_0 = idx;
            context.childAsURIs(((JAXBObject) _PortletName.get(idx_0 ++)), "PortletName");
            context.endNamespaceDecls();
            int idx_1 = idx;
            context.childAsAttributes(((JAXBObject) _PortletName.get(idx_1 ++)), "PortletName");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletName.get(idx ++)), "PortletName");
            context.endElement();
        }
    }

    @Override
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((_PortletName == null)? 0 :_PortletName.size());
        for (int idx = 0; idx != len; idx++) {}
    }

    @Override
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((_PortletName == null)? 0 :_PortletName.size());
        for (int idx = 0; idx != len; idx++) {}
    }

    @Override
    public java.lang.Class getPrimaryInterface() {
        return (FilterMappingType.class);
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        // The grammar is static, so the first call on any instance builds it and every later call
        // reuses it, wrapping it in a new REDocumentDeclaration each time.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine: 0 expects filter-name, 1-2 read its text, 3 and 6 expect
     * portlet-name, 4-5 read a portlet name; state 6 hands unmatched events back
     * to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller start the state machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        @Override
        public Object owner() {
            return FilterMappingTypeImpl.this;
        }

        @Override
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case (0):
                    {
                        // The names are compared with == on references, so they match only when
                        // the caller passes interned strings. Any other name or namespace falls
                        // through to the superclass handler.
                        if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    }
                case (3):
                    {
                        // State 3 has no hand-back to the parent, so at least one portlet-name has
                        // to follow filter-name before this handler can finish.
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    }
                case (6):
                    {
                        // A further portlet-name loops back to state 4, which allows any number of
                        // portlet names after the first.
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // Any other element means this mapping has ended, so the event is passed
                        // on to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                default:
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        @Override
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case (2):
                    {
                        if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            // Pops the attributes pushed when filter-name was entered, which keeps
                            // the context's attribute stack balanced.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    }
                case (5):
                    {
                        if (("portlet-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    }
                case (6):
                    {
                        // Every closing tag seen in state 6 belongs to an enclosing element, so it
                        // goes to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                default:
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        @Override
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case (6):
                    {
                        // In state 6 an attribute belongs to the enclosing element, not to this
                        // mapping.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                default:
                    {
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
        }

        @Override
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case (6):
                    {
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                default:
                    {
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
            }
        }

        @Override
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case (1):
                        {
                            eatText1(value);
                            state = 2;
                            return ;
                        }
                    case (4):
                        {
                            PortletNameTypeImpl child;
                            // 5 is the state whose leaveElement closes portlet-name. Children are
                            // appended in document order, so list order follows the order of the
                            // XML.
                            child = ((PortletNameTypeImpl) spawnChildFromText(PortletNameTypeImpl.class, 5, value));
                            _getPortletName().add(child);
                            return ;
                        }
                    case (6):
                        {
                            // Text after the last portlet-name is handed to the parent. The break
                            // then reaches the shared return below.
                            revertToParentFromText(value);
                            break;
                        }
                    default:
                        // Text in any state other than 1, 4 or 6 is dropped without error.
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapsing trims the text and turns each run of whitespace into one space, so "
                // my \n filter " is stored as "my filter".
                _FilterName = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                // If the conversion fails, the failure is reported and _FilterName keeps its
                // previous value.
                handleParseConversionException(e);
            }
        }

    }

}
