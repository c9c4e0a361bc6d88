/*
 * Holds one table entry's settings (type, idcol, restrict, modificators, name, references, id and
 * properties) and converts that entry between XML and objects. Reading goes through the inner
 * Unmarshaller, a state machine driven by element, attribute and text events. It takes the id,
 * idcol, name and type attributes in that fixed order, then dispatches on child elements:
 * properties, modificators and references go to child objects of the matching implementation
 * classes, and restrict text is stored directly. Writing runs the other way, with
 * serializeAttributes emitting the attributes and serializeBody the child elements, skipping null
 * fields other than name. Class literals for the child types are cached in static fields on first
 * lookup.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBPropertiesType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBreferencesType;
import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBtableTypeImpl implements JAXBtableType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means unset. getType then reports "normal", but serializeAttributes writes no type
     * attribute, so the default never reaches the output.
     */
    protected String _Type;
    protected String _Idcol;
    protected String _Restrict;
    protected JAXBmodificatorsType _Modificators;
    protected String _Name;
    protected JAXBreferencesType _References;
    protected String _Id;
    protected JAXBPropertiesType _Properties;
    /**
     * Built on the first createRawValidator call and then shared by every instance of the class.
     */
    private static Grammar schemaFragment;
    // lazily resolved class literals
    static Class jaxbVersionClass;
    /**
     * Each stays null until its first lookup. PRIMARY_INTERFACE_CLASS and getPrimaryInterface fill
     * and share primaryInterfaceClass.
     */
    static Class primaryInterfaceClass;
    static Class propertiesTypeImplClass;
    static Class referencesTypeImplClass;
    static Class modificatorsTypeImplClass;
    /**
     * Resolved once during class initialization. Because classForName turns a missing class into
     * NoClassDefFoundError, initializing this class fails if JAXBVersion cannot be loaded.
     */
    public final static Class version;

    static {

        // jaxbVersionClass is still null when this static block runs, so the lookup always happens
        // here and the result is kept in both fields.
        version = (jaxbVersionClass == null) ? (jaxbVersionClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBVersion"))) : jaxbVersionClass;
    }

    /**
     * Returns the interface class, looking it up only on the first call; it is the same cache and
     * lookup that getPrimaryInterface uses.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {

        return (primaryInterfaceClass == null) ? (primaryInterfaceClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType"))) : primaryInterfaceClass;
    }

    /**
     * Never returns null: an unset type reads as "normal". Use isSetType to tell that default
     * apart from an explicit "normal".
     */
    public String getType() {

        if (_Type == null) {

            return ("normal");
        } else {

            return (_Type);
        }
    }

    public void setType(String value) {

        _Type = value;
    }

    /**
     * Reports only an explicit value: after setType("normal") this is true, while a fresh object
     * reads "normal" through getType yet returns false here.
     */
    public boolean isSetType() {

        return(_Type!= null);
    }

    /**
     * Afterwards getType falls back to "normal" again, and serialization omits the type attribute.
     */
    public void unsetType() {

        _Type = null;
    }

    public String getIdcol() {

        return _Idcol;
    }

    public void setIdcol(String value) {

        _Idcol = value;
    }

    public boolean isSetIdcol() {

        return(_Idcol!= null);
    }

    public void unsetIdcol() {

        _Idcol = null;
    }

    public String getRestrict() {

        return _Restrict;
    }

    public void setRestrict(String value) {

        _Restrict = value;
    }

    public boolean isSetRestrict() {

        return(_Restrict!= null);
    }

    public void unsetRestrict() {

        _Restrict = null;
    }

    public JAXBmodificatorsType getModificators() {

        return _Modificators;
    }

    public void setModificators(JAXBmodificatorsType value) {

        _Modificators = value;
    }

    public boolean isSetModificators() {

        return(_Modificators!= null);
    }

    public void unsetModificators() {

        _Modificators = null;
    }

    public String getName() {

        return _Name;
    }

    public void setName(String value) {

        _Name = value;
    }

    public boolean isSetName() {

        return(_Name!= null);
    }

    public void unsetName() {

        _Name = null;
    }

    public JAXBreferencesType getReferences() {

        return _References;
    }

    public void setReferences(JAXBreferencesType value) {

        _References = value;
    }

    public boolean isSetReferences() {

        return(_References!= null);
    }

    public void unsetReferences() {

        _References = null;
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

    public JAXBPropertiesType getProperties() {

        return _Properties;
    }

    public void setProperties(JAXBPropertiesType value) {

        _Properties = value;
    }

    public boolean isSetProperties() {

        return(_Properties!= null);
    }

    public void unsetProperties() {

        _Properties = null;
    }

    /**
     * Each call creates a new handler bound to this instance, so everything it parses is written
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {

        return new JAXBtableTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order restrict, modificators, references, properties;
     * a null field produces no element at all. For object children the serializer calls run in a
     * set sequence: namespace URIs, end of namespace declarations, attributes, end of attributes,
     * then body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {

        if (_Restrict!= null) {

            context.startElement("", "restrict");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure is passed to Util.handlePrintConversionException instead of
            // propagating, and the element is still closed below.
            try {

                context.text(_Restrict, "Restrict");
            } catch (Exception e) {

                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Modificators!= null) {

            context.startElement("", "modificators");
            // The child declares its namespace URIs and attributes before its body is written, so
            // the serializer can finish the start tag before any content appears.
            context.childAsURIs(((JAXBObject) _Modificators), "Modificators");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Modificators), "Modificators");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Modificators), "Modificators");
            context.endElement();
        }
        if (_References!= null) {

            context.startElement("", "references");
            context.childAsURIs(((JAXBObject) _References), "References");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _References), "References");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _References), "References");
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

    /**
     * Writes the attributes in the order id, idcol, name, type, each only when its field is set,
     * except name.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {

        if (_Id!= null) {

            context.startAttribute("", "id");
            try {

                context.text(_Id, "Id");
            } catch (Exception e) {

                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Idcol!= null) {

            context.startAttribute("", "idcol");
            try {

                context.text(_Idcol, "Idcol");
            } catch (Exception e) {

                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Name is written without a null check. This matches the unmarshaller, which does not get
        // past state 6 unless a name attribute is present.
        context.startAttribute("", "name");
        try {

            context.text(_Name, "Name");
        } catch (Exception e) {

            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        if (_Type!= null) {

            context.startAttribute("", "type");
            try {

                context.text(_Type, "Type");
            } catch (Exception e) {

                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty because this object declares no namespaces: every element and attribute it writes uses
     * the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Shares primaryInterfaceClass with PRIMARY_INTERFACE_CLASS, so whichever runs first performs
     * the only lookup.
     */
    public Class getPrimaryInterface() {

        return (primaryInterfaceClass == null) ? (primaryInterfaceClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.JAXBtableType"))) : primaryInterfaceClass;
    }

    /**
     * Deserializes the grammar only while schemaFragment is null, then reuses it. Each call still
     * wraps it in a fresh REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {

        if (schemaFragment == null) {

            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the
     * static initializer and the inline cached-literal expressions need no throws clause. The
     * message is kept but the original exception is not attached as a cause.
     */
    static Class classForName(String className) {

        try {

            return Class.forName(className);
        } catch (ClassNotFoundException e) {

            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * A non-static inner class, so parsed values land directly in the enclosing object's fields.
     * States: 0, 3, 6 and 9 expect id, idcol, name and type; 1/2, 4/5, 7/8 and 10/11 are inside
     * and after each attribute value; 12 is element content; 13/14 properties; 15/16 restrict;
     * 17/18 modificators; 19/20 references.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {



        public Unmarshaller(UnmarshallingContext context) {

            super(context, "---------------------");
        }

        /**
         * Delegates to the public constructor first and then overrides state, so a caller can
         * start the handler partway through the machine.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {

            this(context);
            state = startState;
        }

        /**
         * Identifies the object being filled, which is the enclosing instance and not this
         * handler.
         */
        public Object owner() {

            return JAXBtableTypeImpl.this;
        }

        /**
         * If an element starts before the attributes have been taken (states 0 to 9), each state
         * pulls its attribute from the context by name and loops on. Example: <table name="t"
         * type="x"><properties> goes from 0 (no id) to 3 (no idcol) to 6 (eats "t") to 9 (eats
         * "x") to 12. There "properties" pushes the attributes, sets state 13 and returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {

                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        // Optional attributes advance whether found or not; eatAttribute consumes
                        // the value so it is not read twice.
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatId(vv);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatIdcol(vv);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatName(vv);
                            state = 9;
                            continue;
                        }
                        // Name is required: without it state stays 6 and the event falls through
                        // to the superclass handler below.
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatType(vv);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    // The children may come in any order and may repeat, since each closing tag
                    // returns the state to 12. A repeated child replaces the earlier field value.
                    case  12 :
                        if (("properties" == ___local)&&("" == ___uri)) {

                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("references" == ___local)&&("" == ___uri)) {

                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if (("modificators" == ___local)&&("" == ___uri)) {

                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        if (("restrict" == ___local)&&("" == ___uri)) {

                            // Restrict is the only child pushed with true, and it is the only one
                            // whose content is read as text (state 15).
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        // Any other element ends this object, and the event is handed back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  13 :
                        if (("property" == ___local)&&("" == ___uri)) {

                            // Inside properties, a property element starts a child handler that
                            // fills a new properties object. The value 14 is the state this
                            // handler resumes in once the child returns.
                            _Properties = ((JAXBPropertiesTypeImpl) spawnChildFromEnterElement(((propertiesTypeImplClass == null) ? (propertiesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBPropertiesTypeImpl"))) : propertiesTypeImplClass), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  17 :
                        if (("modificator" == ___local)&&("" == ___uri)) {

                            _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromEnterElement(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // In state 17 any element, not only modificator, spawns the modificators
                        // child, so that child's handler decides what the content means.
                        _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromEnterElement(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  19 :
                        if (("ref" == ___local)&&("" == ___uri)) {

                            _References = ((JAXBreferencesTypeImpl) spawnChildFromEnterElement(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // As with modificators, any element in state 19 starts the references
                        // child, which resumes this handler in state 20.
                        _References = ((JAXBreferencesTypeImpl) spawnChildFromEnterElement(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Collapses whitespace before storing, e.g. "  a   b " becomes "a b". A conversion failure
         * goes to handleParseConversionException instead of being thrown from here.
         */
        private void eatId(String value)
            throws SAXException
        {
            try {

                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {

                handleParseConversionException(e);
            }
        }

        private void eatName(String value)
            throws SAXException
        {
            try {

                _Name = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {

                handleParseConversionException(e);
            }
        }

        private void eatType(String value)
            throws SAXException
        {
            try {

                _Type = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {

                handleParseConversionException(e);
            }
        }

        private void eatIdcol(String value)
            throws SAXException
        {
            try {

                _Idcol = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {

                handleParseConversionException(e);
            }
        }

        /**
         * On an end tag, states 0 to 9 first pull any remaining attributes, as enterElement does.
         * Example: <table name="t"/> goes from 0 to 3 to 6 (eats "t") to 9 to 12, and state 12
         * hands the end tag to the parent. The states 14, 16, 18 and 20 close a child when its
         * matching end tag arrives.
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

                            final String vv = context.eatAttribute(attIdx);
                            eatId(vv);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatIdcol(vv);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatName(vv);
                            state = 9;
                            continue;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatType(vv);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  14 :
                        // Pops the attributes pushed when properties opened, keeping the push/pop
                        // pairs balanced, then returns to 12 to accept the next child.
                        if (("properties" == ___local)&&("" == ___uri)) {

                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("restrict" == ___local)&&("" == ___uri)) {

                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  17 :
                        // An end tag in state 17 means modificators had no content. A child object
                        // is still spawned, so _Modificators is non-null even for an empty
                        // element.
                        _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromLeaveElement(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("modificators" == ___local)&&("" == ___uri)) {

                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  19 :
                        // The same applies to an empty references element: a references object is
                        // created and the handler resumes in state 20.
                        _References = ((JAXBreferencesTypeImpl) spawnChildFromLeaveElement(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        if (("references" == ___local)&&("" == ___uri)) {

                            context.popAttributes();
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
         * Handles attributes that arrive as separate events. A matching name moves to the "inside
         * value" state (1, 4, 7 or 10), where handleText stores it. A non-matching name skips an
         * optional attribute, but in state 6 it breaks out because name is required.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true)
            {
                switch (state) {
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {

                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("idcol" == ___local)&&("" == ___uri)) {

                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        if (("name" == ___local)&&("" == ___uri)) {

                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        if (("type" == ___local)&&("" == ___uri)) {

                            state = 10;
                            return ;
                        }
                        state = 12;
                        continue;
                    case  12 :
                        // After the four attributes, any further attribute is not this object's,
                        // so the event is returned to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        // An attribute in state 17 belongs to the modificators element, so it
                        // starts the child handler that owns it.
                        _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromEnterAttribute(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _References = ((JAXBreferencesTypeImpl) spawnChildFromEnterAttribute(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * States 2, 5, 8 and 11 close the attribute whose value was just stored and move to the
         * next expected attribute. The states 0 to 9 pull attributes from the context, as the
         * element handlers do.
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

                            final String vv = context.eatAttribute(attIdx);
                            eatId(vv);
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
                        // An end of a different attribute here does not advance the state and goes
                        // to the superclass.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "idcol");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatIdcol(vv);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("idcol" == ___local)&&("" == ___uri)) {

                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatName(vv);
                            state = 9;
                            continue;
                        }
                        break;
                    case  8 :
                        if (("name" == ___local)&&("" == ___uri)) {

                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {

                            final String vv = context.eatAttribute(attIdx);
                            eatType(vv);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  11 :
                        if (("type" == ___local)&&("" == ___uri)) {

                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromLeaveAttribute(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, ___uri, ___local, ___qname));
                        return ;
                    case  19 :
                        _References = ((JAXBreferencesTypeImpl) spawnChildFromLeaveAttribute(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in states 1, 4, 7 and 10 is an attribute value, and text in 15 is the restrict
         * body. Text in 17 or 19 starts the matching child handler. Runtime failures during any
         * step go to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {

                int attIdx;
                while (true) {

                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {

                                final String vv = context.eatAttribute(attIdx);
                                eatId(vv);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // Stores the id value and moves to 2, where leaveAttribute expects the
                            // closing id event.
                            eatId(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "idcol");
                            if (attIdx >= 0) {

                                final String vv = context.eatAttribute(attIdx);
                                eatIdcol(vv);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatIdcol(value);
                            state = 5;
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {

                                final String vv = context.eatAttribute(attIdx);
                                eatName(vv);
                                state = 9;
                                continue;
                            }
                            // Without a name attribute, text here is dropped and the state stays
                            // at 6.
                            return ;
                        case  7 :
                            eatName(value);
                            state = 8;
                            return ;
                        case  9 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {

                                final String vv = context.eatAttribute(attIdx);
                                eatType(vv);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                        case  10 :
                            eatType(value);
                            state = 11;
                            return ;
                        case  12 :
                            // Text in content position belongs to the parent, so it is handed back
                            // rather than ignored.
                            revertToParentFromText(value);
                            return ;
                        case  15 :
                            // Moves to 16, where leaveElement waits for the restrict end tag
                            // before going back to state 12.
                            eatRestrict(value);
                            state = 16;
                            return ;
                        case  17 :
                            _Modificators = ((JAXBmodificatorsTypeImpl) spawnChildFromText(((modificatorsTypeImplClass == null) ? (modificatorsTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBmodificatorsTypeImpl"))) : modificatorsTypeImplClass), 18, value));
                            return ;
                        case  19 :
                            _References = ((JAXBreferencesTypeImpl) spawnChildFromText(((referencesTypeImplClass == null) ? (referencesTypeImplClass = (classForName("com.elbedor.lib.cmd.dbcopy.jaxb.impl.JAXBreferencesTypeImpl"))) : referencesTypeImplClass), 20, value));
                            return ;
                        // Text in any other state, such as between property elements in state 13
                        // or 14, is silently discarded.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {

                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text as given, with no whitespace collapsing: "  x " stays "  x ", unlike id,
         * idcol, name and type.
         */
        private void eatRestrict(String value)
            throws SAXException
        {
            try {

                _Restrict = value;
            } catch (Exception e) {

                handleParseConversionException(e);
            }
        }

    }

}
