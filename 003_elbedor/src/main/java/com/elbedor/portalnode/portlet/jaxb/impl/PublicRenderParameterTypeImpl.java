/*
 * Holds one public render parameter entry of a portlet 2.0 descriptor and converts it between XML
 * events and Java fields. The fields keep description children, an identifier, a qname or a name,
 * alias QNames and an optional id attribute, and the accessor methods read and reset them. On
 * output, an XMLSerializer calls serializeURIs, serializeAttributes and serializeBody, in the
 * order its protocol requires. serializeAttributes writes only the id attribute. serializeBody
 * writes the child elements in the order description*, identifier, then qname or name, then
 * alias*. On input, the inner Unmarshaller is a state machine: the UnmarshallingContext feeds it
 * element, attribute and text events, it stores parsed values straight into the enclosing
 * instance, and it hands description content to spawned DescriptionTypeImpl handlers.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PublicRenderParameterTypeImpl implements PublicRenderParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Description children, created on first access; serializeBody casts each entry to JAXBObject,
     * and the unmarshaller adds DescriptionTypeImpl instances.
     */
    protected ListImpl _Description;
    /**
     * QName from the qname element; serializeBody writes it only while _Name is null.
     */
    protected QName _Qname;
    protected String _Identifier;
    protected String _Name;
    /**
     * Alias values, each a QName parsed from an alias element's text with prefixes resolved
     * against the in-scope namespaces.
     */
    protected ListImpl _Alias;
    /**
     * Value of the unqualified id attribute, with whitespace collapsed when read from XML.
     */
    protected String _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Grammar shared by every instance; createRawValidator builds it on its first call and reuses
     * it afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Cache for the PublicRenderParameterType interface class, filled on demand by
     * PRIMARY_INTERFACE_CLASS or getPrimaryInterface.
     */
    static Class primaryInterfaceClass = null;
    /**
     * Cache for the DescriptionTypeImpl class, loaded the first time the unmarshaller spawns a
     * description child.
     */
    static Class descriptionTypeClass = null;

    /**
     * Returns the cached interface class and loads it through loadClass on the first call; there
     * is no locking, so racing first calls each store the result of Class.forName for the same
     * name.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        if (primaryInterfaceClass == null) {
            primaryInterfaceClass = (primaryInterfaceClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType"));
            return primaryInterfaceClass;
        } else {
            return (primaryInterfaceClass);
        }
    }

    /**
     * Creates the backing ListImpl lazily, so instances that never touch descriptions keep a null
     * field, and the serializer counts that as zero entries.
     */
    protected ListImpl _getDescription() {
        if (_Description == null) {
            _Description = new ListImpl(new ArrayList());
        }
        return _Description;
    }

    /**
     * Returns the live list, so callers edit this object's descriptions directly rather than a
     * copy made here.
     */
    public List getDescription() {
        return _getDescription();
    }

    /**
     * A list that merely exists is not enough: the ListImpl modified flag decides, so a list
     * created only by the getter is not reported as set by this method.
     */
    public boolean isSetDescription() {
        if (_Description == null) {
            return false;
        } else {
            return _Description.isModified();
        }
    }

    /**
     * Clears the same list object instead of dropping it, so a list obtained earlier from
     * getDescription stays attached and becomes empty; resetting the flag makes isSetDescription
     * return false again.
     */
    public void unsetDescription() {
        if (_Description!= null) {
            _Description.clear();
            _Description.setModified(false);
        }
    }

    public QName getQname() {
        return _Qname;
    }

    public void setQname(QName value) {
        _Qname = value;
    }

    /**
     * Presence is tested only by null, so an empty QName object would still count as set.
     */
    public boolean isSetQname() {
        return _Qname!= null;
    }

    public void unsetQname() {
        _Qname = null;
    }

    public String getIdentifier() {
        return _Identifier;
    }

    public void setIdentifier(String value) {
        _Identifier = value;
    }

    public boolean isSetIdentifier() {
        return _Identifier!= null;
    }

    public void unsetIdentifier() {
        _Identifier = null;
    }

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public boolean isSetName() {
        return _Name!= null;
    }

    public void unsetName() {
        _Name = null;
    }

    /**
     * Same lazy creation as _getDescription, for the alias list.
     */
    protected ListImpl _getAlias() {
        if (_Alias == null) {
            _Alias = new ListImpl(new ArrayList());
        }
        return _Alias;
    }

    public List getAlias() {
        return _getAlias();
    }

    /**
     * Like isSetDescription, the ListImpl modified flag decides, not just whether the list exists.
     */
    public boolean isSetAlias() {
        if (_Alias == null) {
            return false;
        } else {
            return _Alias.isModified();
        }
    }

    /**
     * Empties the existing list and clears its modified flag, keeping earlier references from
     * getAlias attached to it.
     */
    public void unsetAlias() {
        if (_Alias!= null) {
            _Alias.clear();
            _Alias.setModified(false);
        }
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * Presence is a null test; serializeAttributes uses the same test to decide whether to write
     * the id attribute.
     */
    public boolean isSetId() {
        return _Id!= null;
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * The handler is bound to this instance, so the values it parses land in this object's fields
     * rather than in a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PublicRenderParameterTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the sequence the unmarshaller expects when it reads them back:
     * description*, identifier, qname or name, then alias*.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Both list sizes are captured once before the loops; a null list counts as zero entries,
        // so its loop never runs.
        int idx = 0;
        int len = (_Description == null)?
0 : _Description.size();
        int idx_1 = 0;
        int len_1 = (_Alias == null)?
0 : _Alias.size();
        // Each description goes through the serializer protocol: start tag, the child's namespace
        // declarations, endNamespaceDecls, the child's attributes, endAttributes, then the child's
        // body and the end tag. The copies idx_2 and idx_3 let the same entry be read three times
        // while only the body call advances idx; for example, with two descriptions idx goes 0, 1,
        // 2 and the loop stops at len 2.
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
            int idx_2 = idx;
            context.childAsURIs(((JAXBObject) _Description.get(idx_2++)), "Description");
            context.endNamespaceDecls();
            int idx_3 = idx;
            context.childAsAttributes(((JAXBObject) _Description.get(idx_3++)), "Description");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Description.get(idx++)), "Description");
            context.endElement();
        }
        // The identifier element is written without any presence check, always between the
        // descriptions and the qname/name element.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "identifier");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Identifier, "Identifier");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Exactly one of the two alternatives is chosen from whichever field is set: a qname
        // element when only _Qname is non-null, or a name element when only _Name is non-null.
        if ((_Name == null) && (_Qname!= null)) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "qname");
            try {
                // The QName's namespace is declared before endNamespaceDecls so that printQName
                // below can find a prefix bound to it; conversion errors go to
                // Util.handlePrintConversionException rather than ending the method directly.
                context.getNamespaceContext().declareNamespace(_Qname.getNamespaceURI(), _Qname.getPrefix(), false);
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printQName renders the value as prefix:local, using the bindings the
                // serializer's namespace context holds at this point.
                context.text(javax.xml.bind.DatatypeConverter.printQName(_Qname, context.getNamespaceContext()), "Qname");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        } else {
            if ((_Name!= null) && (_Qname == null)) {
                context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Name, "Name");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
        }
        // Each alias gets its own element, declares its QName's namespace within that element, and
        // then prints the QName as text; only the idx_1++ in the text call advances the loop.
        while (idx_1!= len_1) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "alias");
            int idx_4 = idx_1;
            try {
                context.getNamespaceContext().declareNamespace(((QName) _Alias.get(idx_4)).getNamespaceURI(), ((QName) _Alias.get(idx_4)).getPrefix(), false);
                idx_4 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_5 = idx_1;
            try {
                idx_5 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                context.text(javax.xml.bind.DatatypeConverter.printQName(((QName) _Alias.get(idx_1++)), context.getNamespaceContext()), "Alias");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The only attribute written is the unqualified id, and only when _Id is non-null; the loops
     * that follow produce no output.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_Description == null)?
0 : _Description.size();
        int idx_1 = 0;
        int len_1 = (_Alias == null)?
0 : _Alias.size();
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
        while (idx_1!= len_1) {
            try {
                idx_1 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * No namespace declarations are made at this element's level; the namespaces used by qname and
     * alias values are declared inside their own child elements in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (_Description == null)?
0 : _Description.size();
        int idx_1 = 0;
        int len_1 = (_Alias == null)?
0 : _Alias.size();
        while (idx!= len) {
            idx += 1;
        }
        while (idx_1!= len_1) {
            try {
                idx_1 += 1;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }
    }

    /**
     * Uses the same cache as PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (primaryInterfaceClass == null)?(primaryInterfaceClass = loadClass("com.elbedor.portalnode.portlet.jaxb.PublicRenderParameterType")) :primaryInterfaceClass;
    }

    /**
     * The grammar is deserialized once into the static field, and each call wraps that shared
     * grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so
     * callers need no throws clause and the original message is kept.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Reads this element's content as a sequence of numbered states. 0 looks for the id attribute;
     * 1 and 2 read its text and its end; 3 and 6 accept descriptions or the identifier; 4 and 5
     * are inside a description; 7 and 8 read the identifier; 9 chooses qname or name; 10/11 and
     * 16/17 read those; 12 and 15 accept aliases; 13 and 14 read an alias. Example, for id="p"
     * with identifier x and name n: 0 eats the id, moves to 3 and then 6, identifier gives 7, text
     * gives 8, its end gives 9, name gives 16, text gives 17, its end gives 12, and the closing
     * tag goes from 12 to 15 and returns to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * Lets a caller start the machine at a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The enclosing instance is the object this handler fills.
         */
        public Object owner() {
            return PublicRenderParameterTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or changes state and continues the loop
         * so that the same event is dispatched again. Names are compared with ==, which matches
         * only when the context passes interned strings identical to these literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        // The id attribute is looked up in the context's pushed attributes;
                        // eatAttribute removes it, so it is processed only once.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  4:
                        // Consuming xml:lang raises attribute events on this handler, and state 4
                        // of enterAttribute spawns the description child in response; the element
                        // event is then passed on to whichever handler is current.
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } else {
                            break;
                        }
                    case  6:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // The identifier element is required: any other element in state 6 falls
                        // through to the base class.
                        if ((("identifier" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9:
                        if ((("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        // Exactly one of qname or name must follow the identifier; anything else
                        // in state 9 is handed to the base class.
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        break;
                    case  12:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        state = 15;
                        continue;
                    case  15:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        // Any element other than alias means this object's content is complete, so
                        // the event is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Events that no state accepts go to the base class implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace in the id value (trims it and folds each inner run to a single
         * space) before storing it; conversion failures go to handleParseConversionException.
         */
        private void eatText1(String value) throws SAXException {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closing tags for description, identifier, qname, name and alias are accepted only in the
         * state reached after their content, and each pops the attributes pushed when that element
         * opened, keeping pushes and pops paired.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  3:
                        // The closing tag in state 3 moves on to 6, which has no case here, so an
                        // element closed before an identifier arrives is passed to the base class.
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        } else {
                            break;
                        }
                    case  5:
                        if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8:
                        if ((("identifier" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  11:
                        if ((("qname" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  14:
                        if ((("alias" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 15;
                            return ;
                        }
                        break;
                    case  15:
                        // Reaching 15 means the content is complete, so this element's own closing
                        // tag returns control to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  17:
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            // After name, as after qname, the machine moves to 12, where aliases
                            // may follow.
                            state = 12;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * An id attribute in state 0 moves to state 1, where handleText stores its value; any
         * other attribute skips ahead without consuming it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
                            // Spawns the DescriptionTypeImpl child that reads the description
                            // content; 5 is the state this handler resumes in once the child
                            // returns, where only the description closing tag is accepted.
                            _getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((descriptionTypeClass == null)?(descriptionTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")) :descriptionTypeClass, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        } else {
                            state = 3;
                            continue;
                        }
                    // Closing the id attribute after its text (state 2) moves on to the
                    // description and identifier states.
                    case  2:
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        state = 6;
                        continue;
                    case  4:
                        attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } else {
                            break;
                        }
                    case  12:
                        state = 15;
                        continue;
                    case  15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states without a case, such as whitespace between child elements in 6 or 9,
         * reaches the final return and is dropped; runtime failures while handling text go to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>= 0) {
                                String value_1 = context.eatAttribute(attIdx);
                                eatText1(value_1);
                                state = 3;
                                continue;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  1:
                            // The id attribute's text arrives as a text event between
                            // enterAttribute and leaveAttribute.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3:
                            state = 6;
                            continue;
                        case  4:
                            attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            } else {
                                // A description without xml:lang spawns its child directly from
                                // the text, resuming in state 5 as with the attribute path.
                                _getDescription().add(((DescriptionTypeImpl) spawnChildFromText((descriptionTypeClass == null)?(descriptionTypeClass = loadClass("com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl")) :descriptionTypeClass, 5, value)));
                                return ;
                            }
                        case  7:
                            eatText5(value);
                            state = 8;
                            return ;
                        case  10:
                            eatText4(value);
                            state = 11;
                            return ;
                        case  12:
                            state = 15;
                            continue;
                        case  13:
                            eatText2(value);
                            state = 14;
                            return ;
                        case  15:
                            revertToParentFromText(value);
                            return ;
                        case  16:
                            eatText3(value);
                            state = 17;
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses the whitespace, parses the text as a QName whose prefix is resolved through
         * the context, and appends it to the alias list.
         */
        private void eatText2(String value) throws SAXException {
            try {
                _getAlias().add(javax.xml.bind.DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the name element's text with whitespace collapsed; conversion failures are
         * reported rather than thrown from here.
         */
        private void eatText3(String value) throws SAXException {
            try {
                _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the qname text into _Qname, using the context to resolve the prefix; an
         * unresolvable value reaches handleParseConversionException.
         */
        private void eatText4(String value) throws SAXException {
            try {
                _Qname = javax.xml.bind.DatatypeConverter.parseQName(WhiteSpaceProcessor.collapse(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)), context);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the identifier element's text with whitespace collapsed.
         */
        private void eatText5(String value) throws SAXException {
            try {
                _Identifier = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
