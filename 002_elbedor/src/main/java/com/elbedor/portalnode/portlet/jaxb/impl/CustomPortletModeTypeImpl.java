/*
 * Holds a custom portlet mode for the portlet-app 2.0 XML schema: a list of description entries, a
 * portlet-mode child, an optional portal-managed text value and an optional id attribute. The
 * outer class stores these values and writes them out through an XMLSerializer in three passes
 * (namespace URIs, attributes, body). The inner Unmarshaller is a state machine fed by SAX-style
 * events through a shared UnmarshallingContext. It fills the outer object's fields directly and
 * hands nested description and portlet-mode content to child handlers. createRawValidator supplies
 * a schema grammar for validation, cached in a static field.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.CustomPortletModeType;
import com.elbedor.portalnode.portlet.jaxb.PortletModeType;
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

public class CustomPortletModeTypeImpl implements CustomPortletModeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Created lazily by _getDescription; null means the list was never requested or read.
     */
    protected ListImpl _Description;
    /**
     * Null means unset, and serializeBody then omits the portal-managed element.
     */
    protected String _PortalManaged;
    protected PortletModeType _PortletMode;
    /**
     * Whitespace-collapsed value of the id attribute; null means serializeAttributes writes no id.
     */
    protected String _Id;
    public static final Class version = com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return (CustomPortletModeType.class);
    }

    /**
     * Lazily creates the backing list so getters and the unmarshaller can always add to it; the
     * serialization methods test the field for null themselves instead of calling this, so they
     * never allocate it.
     */
    protected ListImpl _getDescription()
    {
        if (_Description == null)
        {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    /**
     * Returns the field's list object itself, so additions by callers change this object;
     * serializeBody later casts each element to JAXBObject.
     */
    public List getDescription()
    {
        return (this._getDescription());
    }

    /**
     * Depends on the list's own modified flag rather than its size, so a list reset through
     * unsetDescription reads as unset.
     */
    public boolean isSetDescription()
    {
        return (((this._Description) == null) ? false : this._Description.isModified());
    }

    /**
     * Keeps the list object in place, so references already handed out by getDescription stay
     * attached to this instance.
     */
    public void unsetDescription()
    {
        if (this._Description != null)
        {
            this._Description.clear();
            this._Description.setModified(false);
        }
    }

    public String getPortalManaged()
    {
        return this._PortalManaged;
    }

    public void setPortalManaged(String value)
    {
        this._PortalManaged = value;
    }

    public boolean isSetPortalManaged()
    {
        return (this._PortalManaged!= null);
    }

    public void unsetPortalManaged()
    {
        this._PortalManaged = null;
    }

    public PortletModeType getPortletMode()
    {
        return this._PortletMode;
    }

    public void setPortletMode(PortletModeType value)
    {
        this._PortletMode = value;
    }

    public boolean isSetPortletMode()
    {
        return (this._PortletMode!= null);
    }

    public void unsetPortletMode()
    {
        this._PortletMode = null;
    }

    public String getId()
    {
        return this._Id;
    }

    public void setId(String value)
    {
        this._Id = value;
    }

    public boolean isSetId()
    {
        return (this._Id!= null);
    }

    public void unsetId()
    {
        this._Id = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        // Each call returns a fresh handler bound to this instance, so unmarshalling writes into
        // this object's fields.
        return new CustomPortletModeTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes zero or more description elements, then portlet-mode, then portal-managed only when
     * set; this is the same order the Unmarshaller accepts.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (this._Description == null) {
            len1 = 0;
        } else {
            len1 = this._Description.size();
        }
        // Each pass writes one description element: the URI and attribute calls read item idx1
        // through throwaway copies, and only the body call advances idx1. With two entries, the
        // first pass reads index 0 three times and leaves idx1 at 1; the second reads index 1 and
        // ends at 2, equal to len1.
        while (idx1!= len1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject)this._Description.get(idx_0 ++)), "Description");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject)this._Description.get(idx_1 ++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject)this._Description.get(idx1 ++)), "Description");
            context.endElement();
        }
        // Written on every call, unlike portal-managed, which is guarded by a null check.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portlet-mode");
        context.childAsURIs(((JAXBObject)this._PortletMode), "PortletMode");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject)this._PortletMode), "PortletMode");
        context.endAttributes();
        context.childAsBody(((JAXBObject)this._PortletMode), "PortletMode");
        context.endElement();
        if (_PortalManaged!= null) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "portal-managed");
            context.endNamespaceDecls();
            context.endAttributes();
            // Conversion failures go to Util.handlePrintConversionException instead of propagating
            // straight out.
            try {
                context.text(this._PortalManaged, "PortalManaged");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (this._Description == null) {
            len1 = 0;
        } else {
            len1 = this._Description.size();
        }
        // id is the only attribute this type writes itself, and it is skipped entirely when null.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(this._Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len1;
        if (this._Description == null) {
            len1 = 0;
        } else {
            len1 = this._Description.size();
        }
        int idx1 = 0;
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface()
    {
        return (CustomPortletModeType.class);
    }

    /**
     * The grammar is deserialized on the first call and kept in the static field; every call still
     * returns a new REDocumentDeclaration wrapping it.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress in the inherited state field: 0 to 3 handle the optional id attribute, 6
     * accepts description elements until portlet-mode starts, 7 and 8 cover portlet-mode, 9 to 11
     * the optional portal-managed element, and 12 returns control to the parent handler. Names are
     * compared with ==, so a match needs the context to pass the same string instances as the
     * literals.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------");
        }

        /**
         * Lets a caller resume at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (CustomPortletModeTypeImpl.this);
        }

        /**
         * The loop lets pass-through states advance without consuming the event, so one start tag
         * can move from 0 through 3 to 6 and then match description or portlet-mode. A state with
         * no match breaks out to the superclass handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            String attValue;
            while (true) {
                switch (state) {
                    case  6 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // portal-managed is optional: any other element means this type is complete,
                    // so the state becomes 12 and the same event is handed on to the parent.
                    case  9 :
                        if (("portal-managed" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    // Inside a description element, a pending xml:lang attribute is consumed
                    // first, and the element event is then replayed on the context's current
                    // handler.
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Reads id from the pushed attribute set when present; either way the state
                    // moves to 3, because id is optional.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  12 :
                        // The start tag belongs to the enclosing element, so it is passed back to
                        // the parent instead of being handled here.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the id after whitespace collapsing, so "  a   b " becomes "a b"; conversion
         * errors go to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                CustomPortletModeTypeImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags close description (5 to 6), portlet-mode (8 to 9) and portal-managed (11 to
         * 12), each popping the attribute set pushed by the matching start tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String attValue;
            while (true) {
                switch (state) {
                    // An end tag while portal-managed is still possible means the enclosing
                    // element is closing, so the state moves to 12 and the parent takes over.
                    case  9 :
                        state = 12;
                        continue;
                    case  8 :
                        if (("portlet-mode" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 9;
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
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  11 :
                        if (("portal-managed" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  5 :
                        if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * State 0 with an id attribute moves to 1 so the following text becomes the id. In state 4
         * an xml:lang attribute starts a DescriptionTypeImpl child that resumes this handler at
         * state 5, and the child is appended to the description list.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  4 :
                        if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
                            CustomPortletModeTypeImpl.this._getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((DescriptionTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * State 2 follows the id text; leaving the id attribute moves to 3, the same point reached
         * when no id was present.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String attValue;
            while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            attValue = context.eatAttribute(attIdx);
                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is routed by state: 1 is the id value, 10 the portal-managed value, 7 portlet-mode
         * content that becomes a PortletModeTypeImpl child returning at state 8, and 4 description
         * content.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            String attValue;
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            eatText2(value);
                            state = 11;
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  4 :
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Without xml:lang, the description text itself starts the
                            // DescriptionTypeImpl child, which returns to this handler at state 5.
                            CustomPortletModeTypeImpl.this._getDescription().add(((DescriptionTypeImpl) spawnChildFromText((DescriptionTypeImpl.class), 5, value)));
                            return ;
                        case  7 :
                            CustomPortletModeTypeImpl.this._PortletMode = ((PortletModeTypeImpl) spawnChildFromText((PortletModeTypeImpl.class), 8, value));
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                attValue = context.eatAttribute(attIdx);
                                eatText1(attValue);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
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
                    }
                    // Text in any state not listed above is dropped without reaching the
                    // superclass.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Applies the same whitespace collapsing as eatText1 to the portal-managed value and
         * stores it as a plain string with no further checks.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                CustomPortletModeTypeImpl.this._PortalManaged = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
