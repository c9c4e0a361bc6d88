/*
 * Holds the settings of a text-area form component and converts them between XML and objects. To
 * write XML, serializeAttributes emits the class and id attributes, and serializeBody emits the
 * child elements in a fixed order. Reading is done by the inner Unmarshaller, a state machine
 * driven by SAX-style enter, leave and text callbacks. It writes straight into the enclosing
 * instance's fields, and it hands the enabled, optional, visible and properties content to spawned
 * child handlers. createRawValidator builds a validator from a grammar fragment that is cached in
 * a static field shared by every instance.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent;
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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * One instance is both the data holder and the target of its own Unmarshaller, so the runtime
 * interfaces it implements all read or fill the same protected fields.
 */
public class TextAreaComponentImpl implements TextAreaComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Every property field uses null to mean absent: the isSet methods test for null, the unset
     * methods write null, and serialization skips null fields except the label.
     */
    protected Integer _Cols;
    protected Integer _Rows;
    /**
     * The three PBoolean fields and _Properties are written as nested element content through the
     * serializer's childAs calls. When reading, they are filled by child handlers spawned from the
     * Unmarshaller.
     */
    protected PBoolean _Visible;
    protected String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * _ComponentClass and _Id are the only properties stored as XML attributes, named class and
     * id. When read, their whitespace is collapsed by eatText2 and eatText1.
     */
    protected String _ComponentClass;
    protected String _SyntaxDescription;
    /**
     * _Label is the one string property that serializeBody writes even when it is null.
     */
    protected String _Label;
    protected String _Syntax;
    protected String _Id;
    protected ComponentPropertiesType _Properties;

    /**
     * A public static reference to JAXBVersion.class, held as a constant of this class.
     */
    public final static Class version = JAXBVersion.class;

    /**
     * Shared by all instances and filled on the first createRawValidator call; later calls reuse
     * it.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class literal that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.TextAreaComponent.class;
    }

    /**
     * Obtains the value of the cols property.
     * 
     */
    public Integer getCols() {
        return _Cols;
    }

    /**
     * Sets the value of the cols property.
     * 
     */
    public void setCols(Integer value) {
        // No range check is made, so zero or negative counts are stored and later written by
        // serializeBody through toString unchanged.
        _Cols = value;
    }

    /**
     * Checks whether the cols property is present.
     * 
     */
    public boolean isSetCols() {
        // Presence means exactly non-null, so setCols(null) has the same effect as unsetCols().
        return (_Cols!= null);
    }

    /**
     * Drops the cols property.
     * 
     */
    public void unsetCols() {
        _Cols = null;
    }

    /**
     * Obtains the value of the rows property.
     * 
     */
    public Integer getRows() {
        return _Rows;
    }

    /**
     * Sets the value of the rows property.
     * 
     */
    public void setRows(Integer value) {
        // Like cols, any Integer is accepted; serializeBody writes it as decimal text, for example
        // 25 as "25", and eatText6 parses it back.
        _Rows = value;
    }

    /**
     * Checks whether the rows property is present.
     * 
     */
    public boolean isSetRows() {
        return (_Rows!= null);
    }

    /**
     * Drops the rows property.
     * 
     */
    public void unsetRows() {
        _Rows = null;
    }

    /**
     * Obtains the value of the visible property.
     * 
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     */
    public void setVisible(PBoolean value) {
        // The given object is stored by reference. serializeBody later casts it to JAXBObject, so
        // a value that does not also implement that interface makes serialization fail with a
        // ClassCastException.
        _Visible = value;
    }

    /**
     * Checks whether the visible property is present.
     * 
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    /**
     * Drops the visible property.
     * 
     */
    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Obtains the value of the help property.
     * 
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Sets the value of the help property.
     * 
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Checks whether the help property is present.
     * 
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * Drops the help property.
     * 
     */
    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Obtains the value of the enabled property.
     * 
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     */
    public void setEnabled(PBoolean value) {
        // The same JAXBObject cast applies in serializeBody, where the enabled element is written
        // only when this value is non-null.
        _Enabled = value;
    }

    /**
     * Checks whether the enabled property is present.
     * 
     */
    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    /**
     * Drops the enabled property.
     * 
     */
    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Obtains the value of the optional property.
     * 
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the optional property.
     * 
     */
    public void setOptional(PBoolean value) {
        // A null value here means serializeBody omits the optional element entirely.
        _Optional = value;
    }

    /**
     * Checks whether the optional property is present.
     * 
     */
    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    /**
     * Drops the optional property.
     * 
     */
    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Obtains the value of the componentClass property.
     * 
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Sets the value of the componentClass property.
     * 
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * Checks whether the componentClass property is present.
     * 
     */
    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    /**
     * Drops the componentClass property.
     * 
     */
    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Obtains the value of the syntaxDescription property.
     * 
     */
    public String getSyntaxDescription() {
        return _SyntaxDescription;
    }

    /**
     * Sets the value of the syntaxDescription property.
     * 
     */
    public void setSyntaxDescription(String value) {
        _SyntaxDescription = value;
    }

    /**
     * Checks whether the syntaxDescription property is present.
     * 
     */
    public boolean isSetSyntaxDescription() {
        return (_SyntaxDescription!= null);
    }

    /**
     * Drops the syntaxDescription property.
     * 
     */
    public void unsetSyntaxDescription() {
        _SyntaxDescription = null;
    }

    /**
     * Obtains the value of the label property.
     * 
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Sets the value of the label property.
     * 
     */
    public void setLabel(String value) {
        // serializeBody writes the label element whether or not this has been set, and always as
        // the first child element.
        _Label = value;
    }

    /**
     * Checks whether the label property is present.
     * 
     */
    public boolean isSetLabel() {
        return (_Label!= null);
    }

    /**
     * Drops the label property.
     * 
     */
    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Obtains the value of the syntax property.
     * 
     */
    public String getSyntax() {
        return _Syntax;
    }

    /**
     * Sets the value of the syntax property.
     * 
     */
    public void setSyntax(String value) {
        // Stored verbatim. eatText8 also keeps the syntax text exactly as read, without collapsing
        // whitespace.
        _Syntax = value;
    }

    /**
     * Checks whether the syntax property is present.
     * 
     */
    public boolean isSetSyntax() {
        return (_Syntax!= null);
    }

    /**
     * Drops the syntax property.
     * 
     */
    public void unsetSyntax() {
        _Syntax = null;
    }

    /**
     * Obtains the value of the id property.
     * 
     */
    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(String value) {
        // Written as the id attribute. On reading, eatText1 collapses its whitespace, so " a  b "
        // comes back as "a b".
        _Id = value;
    }

    /**
     * Checks whether the id property is present.
     * 
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    /**
     * Drops the id property.
     * 
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Obtains the value of the properties property.
     * 
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     */
    public void setProperties(ComponentPropertiesType value) {
        // serializeBody casts this value to JAXBObject. The Unmarshaller fills this field with a
        // spawned ComponentPropertiesTypeImpl when a property element appears inside properties.
        _Properties = value;
    }

    /**
     * Checks whether the properties property is present.
     * 
     */
    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    /**
     * Drops the properties property.
     * 
     */
    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call makes a fresh handler bound to this instance, so unmarshalled values land in this
     * object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TextAreaComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the order label, help, syntax, syntax-description, rows, cols,
     * enabled, optional, visible, properties. The element names match those the Unmarshaller
     * dispatches on in state 6.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Every element here uses the empty namespace URI. For plain text elements, no namespace
        // declarations or attributes are needed, so both phases are closed at once before the
        // text.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // An exception from writing the text is not thrown from here. It is handed to
        // Util.handlePrintConversionException along with this object and the serializer.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each remaining element is emitted only when its field is non-null, so unset properties
        // leave no empty element behind.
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
        if (_Syntax!= null) {
            context.startElement("", "syntax");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Syntax, "Syntax");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SyntaxDescription!= null) {
            context.startElement("", "syntax-description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SyntaxDescription, "SyntaxDescription");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Integers are converted with toString, so a value of 12 becomes the text "12"; eatText6
        // reverses this when reading.
        if (_Rows!= null) {
            context.startElement("", "rows");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rows.toString(), "Rows");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Cols!= null) {
            context.startElement("", "cols");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Cols.toString(), "Cols");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Nested objects follow the serializer's phase order for a start tag: the child's
        // namespace URIs come before endNamespaceDecls, its attributes before endAttributes, and
        // its body after that. Calling them in another order would break the tag structure.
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
        // The properties object contributes its own URIs, attributes and body in the same
        // three-phase order as the PBoolean children.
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
     * Only class and id are written as attributes, each only when non-null, in that order.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            // The attribute's value goes through the same text call and conversion-error path as
            // element text.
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
     * Declares nothing; every element and attribute written by this class uses the empty namespace
     * URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (TextAreaComponent.class);
    }

    /**
     * Returns a new REDocumentDeclaration on each call, while the grammar it wraps is deserialized
     * only once and then shared.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The state field drives every callback. States 0 to 5 read the class and id attributes, and
     * state 6 waits for a child element or for the end of this element. Each child element uses a
     * pair of states: one that takes the text or spawns the child, and one that matches the
     * closing tag and returns to 6.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The second argument is passed to the base class unchanged; the handler starts in
         * whatever state the base class sets.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------");
        }

        /**
         * Lets a caller resume in a given state. For example, passing 6 skips the class and id
         * attribute scan, because states 0 and 3 are never visited.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the object being filled, which is the enclosing instance whose fields the
         * callbacks assign.
         */
        public Object owner() {
            return TextAreaComponentImpl.this;
        }

        /**
         * The loop lets states 0 and 3 fall through with continue until a state either consumes
         * the event and returns, or hands it to the parent or the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // In states 0 and 3, the attributes pushed with the element's start are
                    // checked in the context. A found attribute is consumed and its value stored,
                    // and whether it exists or not, scanning moves on to the next attribute state.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 3;
                            continue;
                        }
                        // With no class attribute, _ComponentClass keeps whatever value it had
                        // before.
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // State 6 is reached again after each child closes, so child elements are
                        // accepted in any order. A repeated element assigns its field again, and
                        // the later value wins.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // The child's attributes are pushed here, and the matching
                            // popAttributes call happens in leaveElement when the same element
                            // closes.
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("cols" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("rows" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // A name that matches none of the children belongs to the enclosing
                        // content, so the event is given back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Inside enabled, the prule, pcondition and pobject branches make the same
                    // call as the fallback after them, so any child element starts a PBoolean
                    // handler. That handler is given 16, the state whose leaveElement case matches
                    // the closing enabled tag.
                    case  15 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname, __atts)));
                        return ;
                    // Only a property element starts the ComponentPropertiesTypeImpl child, which
                    // is given state 24. Any other element breaks out to the base class.
                    case  23 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl)(spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, (24), ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Reached for states with no matching element, such as a text state like 7 when an
                // element arrives instead of text.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Whitespace is collapsed: runs of whitespace become one space, and leading and trailing
         * whitespace is removed. For example, "  a \n b " becomes "a b".
         */
        private void eatText1(final String $value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse($value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The class attribute value gets the same collapse as the id; a failure goes to
         * handleParseConversionException.
         */
        private void eatText2(final String $value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse($value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The attribute scan in states 0 and 3 is repeated here. An element with no content can
         * close before any other event has consumed its class and id attributes.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Closing tags seen in state 6 belong to the enclosing element, so this
                    // element is complete and control returns to the parent.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // State 8 is reached after the label text has been read. The closing label tag
                    // pops the attributes pushed in enterElement and returns to 6 for the next
                    // child.
                    case  8 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("cols" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // If enabled closes while still in state 15, meaning it had no content, a
                    // PBoolean child is still spawned from this event, so the field is set anyway.
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname)));
                        return ;
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname)));
                        return ;
                    case  18 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("rows" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname)));
                        return ;
                    case  22 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The properties closing tag is matched in 24, the state given to the
                    // ComponentPropertiesTypeImpl child when it was spawned.
                    case  24 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // A closing tag that does not match the current state's expected name goes to the
                // base class.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles the case where attributes arrive as separate events. Instead of reading pushed
         * attributes, the class and id values are taken from the text event that follows in states
         * 1 and 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Moving to state 1 makes the next handleText call store the class value.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // A different attribute name means class is absent, so matching moves on
                        // to the id state with the same event.
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // Inside enabled, visible or optional, attribute events are passed to a newly
                    // spawned PBoolean handler.
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname)));
                        return ;
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname)));
                        return ;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname)));
                        return ;
                    // Any other state passes the attribute event straight to the base class.
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * States 2 and 5 are the points just after the class or id value was read; the closing
         * attribute event moves on to the next attribute state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText2($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // After the class value, the scan continues at state 3 with the id attribute.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // After the id value, the handler reaches state 6 and waits for child
                    // elements.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), ___uri, ___local, ___qname)));
                        return ;
                    case  17 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), ___uri, ___local, ___qname)));
                        return ;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), ___uri, ___local, ___qname)));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Each text state stores the value through its eatText method and moves to the paired
         * state that expects the closing tag. For example, state 13 parses cols and moves to 14.
         */
        public void handleText(final String $value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String attValue = context.eatAttribute(attIdx);
                                this.eatText2(attValue);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // State 1 follows enterAttribute for class, so this text is the attribute
                        // value.
                        case  1 :
                            eatText2($value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String attValue = context.eatAttribute(attIdx);
                                this.eatText1(attValue);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // State 4 follows enterAttribute for id, so this text is the id value.
                        case  4 :
                            eatText1($value);
                            state = 5;
                            return ;
                        // Text in state 6 lies outside any child element, so it is given to the
                        // parent.
                        case  6 :
                            revertToParentFromText($value);
                            return;
                        case  7 :
                            eatText3($value);
                            state = 8;
                            return ;
                        case  9 :
                            eatText8($value);
                            state = 10;
                            return ;
                        case  11 :
                            eatText4($value);
                            state = 12;
                            return ;
                        case  13 :
                            eatText7($value);
                            state = 14;
                            return ;
                        // Text directly inside enabled, visible or optional goes to a newly
                        // spawned PBoolean handler, which takes over that element's content.
                        case  15 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (16), $value)));
                            return ;
                        case  17 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (18), $value)));
                            return ;
                        case  19 :
                            eatText6($value);
                            state = 20;
                            return ;
                        case  21 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)(spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, (22), $value)));
                            return ;
                        case  25 :
                            eatText5($value);
                            state = 26;
                            return ;
                        // Text in any other state, such as the closing-tag states 8 or 14, is
                        // dropped without error.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException($value, e);
                return;
            }
        }

        /**
         * Label text is stored verbatim, keeping surrounding whitespace, unlike id and class.
         */
        private void eatText3(final String $value)
            throws SAXException
        {
            try {
                _Label = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text is likewise kept exactly as read.
         */
        private void eatText4(final String $value)
            throws SAXException
        {
            try {
                _Help = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The syntax-description text is kept exactly as read.
         */
        private void eatText5(final String $value)
            throws SAXException
        {
            try {
                _SyntaxDescription = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Whitespace is collapsed before parsing, so " 12\n" becomes 12. Text such as "4 0"
         * collapses to "4 0" and fails to parse; the NumberFormatException goes to
         * handleParseConversionException and _Rows keeps its previous value.
         */
        private void eatText6(final String $value)
            throws SAXException
        {
            try {
                _Rows = Integer.valueOf(WhiteSpaceProcessor.collapse($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses cols the same way as rows. Any text that Integer.valueOf rejects, including
         * values beyond int range, goes to handleParseConversionException.
         */
        private void eatText7(final String $value)
            throws SAXException
        {
            try {
                _Cols = Integer.valueOf(WhiteSpaceProcessor.collapse($value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Syntax text is stored verbatim without whitespace collapsing.
         */
        private void eatText8(final String $value)
            throws SAXException
        {
            try {
                _Syntax = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
