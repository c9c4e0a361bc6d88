/*
 * Holds the settings of a text-area form component and converts them to and from XML. The settings
 * are label, help, syntax and its description, row and column counts, class and id, three PBoolean
 * flags and a properties block. Unset values are kept as null, and the writer skips every null
 * part except the label. Reading goes through the inner Unmarshaller, a state machine driven by
 * SAX-style events. It first consumes the class and id attributes, then accepts child elements in
 * any order, storing their text through the eatText helpers and handing flag and properties
 * content to child handlers. createRawValidator supplies a grammar for validation, built once and
 * cached in a static field.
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
 * Implements the public TextAreaComponent interface along with the runtime hooks for serializing,
 * unmarshalling and validating. The fields are protected, and the inner Unmarshaller writes them
 * directly rather than through the setters.
 */
public class TextAreaComponentImpl implements TextAreaComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Column count; null means absent, and only then does serializeBody leave out the cols
     * element. On read it is parsed by eatText5.
     */
    protected java.lang.Integer _Cols;
    /**
     * Row count; null means absent, and only then is the rows element left out. On read it is
     * parsed by eatText4.
     */
    protected java.lang.Integer _Rows;
    /**
     * Visible flag, held as a PBoolean child object and written through that object's own
     * serialization hooks rather than as plain text.
     */
    protected PBoolean _Visible;
    /**
     * Help text, kept exactly as read with no whitespace collapsing, unlike the attribute and
     * integer fields.
     */
    protected java.lang.String _Help;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * Written and read as the class attribute of the element, not as a child element; whitespace
     * is collapsed on read.
     */
    protected java.lang.String _ComponentClass;
    protected java.lang.String _SyntaxDescription;
    protected java.lang.String _Label;
    protected java.lang.String _Syntax;
    /**
     * Written and read as the id attribute; whitespace is collapsed on read, as for the class
     * attribute.
     */
    protected java.lang.String _Id;
    /**
     * Properties block, parsed by a ComponentPropertiesTypeImpl child handler and written last by
     * serializeBody.
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = JAXBVersion.class;
    /**
     * Grammar shared by every instance: built on the first createRawValidator call and reused by
     * later calls.
     */
    private static Grammar schemaFragment;

    /**
     * Static counterpart of getPrimaryInterface, returning the same interface class.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS()
    {

        return TextAreaComponent.class;
    }

    public java.lang.Integer getCols()
    {

        return this._Cols;
    }

    public void setCols(java.lang.Integer _Cols)
    {

        this._Cols = _Cols;
    }

    /**
     * Being set means being non-null, so unsetCols and setCols(null) both make this false, and
     * serializeBody then omits the cols element.
     */
    public boolean isSetCols()
    {

        return (this._Cols!= null);
    }

    /**
     * Same effect as setCols(null).
     */
    public void unsetCols()
    {

        this._Cols = null;
    }

    public java.lang.Integer getRows()
    {

        return this._Rows;
    }

    public void setRows(java.lang.Integer _Rows)
    {

        this._Rows = _Rows;
    }

    public boolean isSetRows()
    {

        return (this._Rows!= null);
    }

    public void unsetRows()
    {

        this._Rows = null;
    }

    public PBoolean getVisible()
    {

        return this._Visible;
    }

    public void setVisible(PBoolean _Visible)
    {

        this._Visible = _Visible;
    }

    /**
     * True whenever a PBoolean object is stored, whatever that object itself contains.
     */
    public boolean isSetVisible()
    {

        return (this._Visible!= null);
    }

    public void unsetVisible()
    {

        this._Visible = null;
    }

    public java.lang.String getHelp()
    {

        return this._Help;
    }

    public void setHelp(java.lang.String _Help)
    {

        this._Help = _Help;
    }

    public boolean isSetHelp()
    {

        return (this._Help!= null);
    }

    public void unsetHelp()
    {

        this._Help = null;
    }

    public PBoolean getEnabled()
    {

        return this._Enabled;
    }

    public void setEnabled(PBoolean _Enabled)
    {

        this._Enabled = _Enabled;
    }

    public boolean isSetEnabled()
    {

        return (this._Enabled!= null);
    }

    public void unsetEnabled()
    {

        this._Enabled = null;
    }

    public PBoolean getOptional()
    {

        return this._Optional;
    }

    public void setOptional(PBoolean _Optional)
    {

        this._Optional = _Optional;
    }

    public boolean isSetOptional()
    {

        return (this._Optional!= null);
    }

    public void unsetOptional()
    {

        this._Optional = null;
    }

    public java.lang.String getComponentClass()
    {

        return this._ComponentClass;
    }

    public void setComponentClass(java.lang.String _ComponentClass)
    {

        this._ComponentClass = _ComponentClass;
    }

    /**
     * When this is false, serializeAttributes writes no class attribute.
     */
    public boolean isSetComponentClass()
    {

        return (this._ComponentClass!= null);
    }

    public void unsetComponentClass()
    {

        this._ComponentClass = null;
    }

    public java.lang.String getSyntaxDescription()
    {

        return this._SyntaxDescription;
    }

    public void setSyntaxDescription(java.lang.String _SyntaxDescription)
    {

        this._SyntaxDescription = _SyntaxDescription;
    }

    public boolean isSetSyntaxDescription()
    {

        return (this._SyntaxDescription!= null);
    }

    public void unsetSyntaxDescription()
    {

        this._SyntaxDescription = null;
    }

    public java.lang.String getLabel()
    {

        return this._Label;
    }

    public void setLabel(java.lang.String _Label)
    {

        this._Label = _Label;
    }

    /**
     * Unlike the other fields, a false result here does not stop serializeBody from writing a
     * label element.
     */
    public boolean isSetLabel()
    {

        return (this._Label!= null);
    }

    public void unsetLabel()
    {

        this._Label = null;
    }

    public java.lang.String getSyntax()
    {

        return this._Syntax;
    }

    public void setSyntax(java.lang.String _Syntax)
    {

        this._Syntax = _Syntax;
    }

    public boolean isSetSyntax()
    {

        return (this._Syntax!= null);
    }

    public void unsetSyntax()
    {

        this._Syntax = null;
    }

    public java.lang.String getId()
    {

        return this._Id;
    }

    public void setId(java.lang.String _Id)
    {

        this._Id = _Id;
    }

    /**
     * When this is false, serializeAttributes writes no id attribute.
     */
    public boolean isSetId()
    {

        return (this._Id!= null);
    }

    public void unsetId()
    {

        this._Id = null;
    }

    public ComponentPropertiesType getProperties()
    {

        return this._Properties;
    }

    public void setProperties(ComponentPropertiesType _Properties)
    {

        this._Properties = _Properties;
    }

    /**
     * When this is false, no properties element is written.
     */
    public boolean isSetProperties()
    {

        return (this._Properties!= null);
    }

    public void unsetProperties()
    {

        this._Properties = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so parse state is never shared
     * between calls, while every value the handler parses lands in this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {

        return new TextAreaComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, syntax, syntax-description, rows,
     * cols, enabled, optional, visible, properties. The reader accepts them in any order, so this
     * order binds only what this method produces.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {

        // The label has no null check, so a label element is emitted on every call; every later
        // part is guarded by its own null test.
        context.startElement("", "label");
        // Each plain-text element follows the same sequence: start, close the namespace section,
        // close the attribute section, write the text, end. These elements declare no namespaces
        // or attributes of their own.
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is caught and reported through Util rather than thrown from here.
        // endElement still runs afterwards, so the start and end tags stay paired.
        java.lang.Exception exception = null ;
        try {
            context.text(_Label, "Label");
        } catch (java.lang.Exception ex) {
            exception = ex;
        }
        if (exception!= null) {
            Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
        }
        context.endElement();
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            // Reset so that a failure recorded for the label is not reported a second time for
            // help.
            exception = null ;
            java.lang.String inValue_text = _Help;
            try {
                context.text(inValue_text, "Help");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endElement();
        }
        if (_Syntax!= null) {
            context.startElement("", "syntax");
            context.endNamespaceDecls();
            context.endAttributes();
            exception = null ;
            java.lang.String inValue_text = _Syntax;
            try {
                context.text(inValue_text, "Syntax");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endElement();
        }
        if (_SyntaxDescription!= null) {
            context.startElement("", "syntax-description");
            context.endNamespaceDecls();
            context.endAttributes();
            exception = null ;
            java.lang.String inValue_text = _SyntaxDescription;
            try {
                context.text(inValue_text, "SyntaxDescription");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endElement();
        }
        if (_Rows!= null) {
            context.startElement("", "rows");
            context.endNamespaceDecls();
            context.endAttributes();
            exception = null ;
            // Integer.toString gives plain decimal, so 12 becomes "12" and -3 becomes "-3";
            // eatText4 parses that form back with Integer.valueOf.
            java.lang.String inValue_text = _Rows.toString();
            try {
                context.text(inValue_text, "Rows");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endElement();
        }
        if (_Cols!= null) {
            context.startElement("", "cols");
            context.endNamespaceDecls();
            context.endAttributes();
            exception = null ;
            // Same decimal form as rows; eatText5 reads it back.
            java.lang.String inValue_text = _Cols.toString();
            try {
                context.text(inValue_text, "Cols");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endElement();
        }
        // An object-valued child is written in three passes over the same object. Its namespace
        // URIs go out before endNamespaceDecls, its attributes before endAttributes, then its
        // body, keeping the serializer's open-start-tag order intact.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            java.lang.Object inValue_text = _Enabled;
            context.childAsURIs(((JAXBObject) inValue_text), "Enabled");
            context.endNamespaceDecls();
            inValue_text = _Enabled;
            context.childAsAttributes(((JAXBObject) inValue_text), "Enabled");
            context.endAttributes();
            inValue_text = _Enabled;
            context.childAsBody(((JAXBObject) inValue_text), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            java.lang.Object inValue_text = _Optional;
            context.childAsURIs(((JAXBObject) inValue_text), "Optional");
            context.endNamespaceDecls();
            inValue_text = _Optional;
            context.childAsAttributes(((JAXBObject) inValue_text), "Optional");
            context.endAttributes();
            inValue_text = _Optional;
            context.childAsBody(((JAXBObject) inValue_text), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            java.lang.Object inValue_text = _Visible;
            context.childAsURIs(((JAXBObject) inValue_text), "Visible");
            context.endNamespaceDecls();
            inValue_text = _Visible;
            context.childAsAttributes(((JAXBObject) inValue_text), "Visible");
            context.endAttributes();
            inValue_text = _Visible;
            context.childAsBody(((JAXBObject) inValue_text), "Visible");
            context.endElement();
        }
        // Properties comes last, after the three flags, and is written with the same three-pass
        // pattern.
        if (_Properties!= null) {
            context.startElement("", "properties");
            java.lang.Object inValue_text = _Properties;
            context.childAsURIs(((JAXBObject) inValue_text), "Properties");
            context.endNamespaceDecls();
            inValue_text = _Properties;
            context.childAsAttributes(((JAXBObject) inValue_text), "Properties");
            context.endAttributes();
            inValue_text = _Properties;
            context.childAsBody(((JAXBObject) inValue_text), "Properties");
            context.endElement();
        }
    }

    /**
     * Writes class and then id as attributes of the enclosing element, each only when non-null.
     * Conversion failures go through the same Util handler as in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {

        java.lang.Exception exception = null ;
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            exception = null ;
            java.lang.String inValue_text = _ComponentClass;
            try {
                context.text(inValue_text, "ComponentClass");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            exception = null ;
            java.lang.String inValue_text = _Id;
            try {
                context.text(inValue_text, "Id");
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                Util.handlePrintConversionException(((TextAreaComponentImpl) this), exception, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing needs declaring: every element and attribute name this class writes uses the empty
     * namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface()
    {

        return TextAreaComponent.class;
    }

    /**
     * On the first call, deserializes the grammar into the static field. Every call then wraps
     * that shared grammar in a new REDocumentDeclaration, so only the wrapper is created per call.
     */
    public DocumentDeclaration createRawValidator()
    {

        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State map for the methods below. States 0 and 3 look for the class and id attributes; 1/2
     * and 4/5 are inside and after those attributes' text; 6 is the content state between child
     * elements. Each child element has an inside state and an after state: label 17/18, help
     * 15/16, syntax 11/12, syntax-description 19/20, rows 21/22, cols 7/8, enabled 9/10, optional
     * 13/14, visible 23/24, properties 25/26. Every after state returns to 6 on the matching end
     * tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context)
        {

            super(context, "---------------------------");
        }

        /**
         * Lets a caller resume parsing at a chosen state, for example 6 to begin in the content
         * state with the attributes already handled.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {

            this(context);
            // Assigned after this(context), so it overrides whatever starting state the base
            // constructor set.
            state = startState;
        }

        /**
         * Exposes the enclosing TextAreaComponentImpl, the object into which all parsed values are
         * stored.
         */
        public java.lang.Object owner()
        {

            return TextAreaComponentImpl.this;
        }

        /**
         * Dispatches a start tag on the current state. The loop exists for states 0 and 3, which
         * consume pending attributes and then rerun the switch with a new state instead of
         * returning. Cases with no matching rule break out to the base class.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {

            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Inside properties, only a property start tag is handled. It spawns a
                    // ComponentPropertiesTypeImpl handler for the rest of the block, stores the
                    // result in _Properties, and passes 26 as the state that waits for
                    // </properties>.
                    case  25 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Inside enabled, all three name tests and the fallback do the same thing. Any
                    // start tag here, whether prule, pcondition, pobject or another name, goes to
                    // a new PBoolean child handler, with 10 as the state that later accepts only
                    // the closing enabled tag.
                    case  9 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Fallback for names other than the three listed; the result is identical
                        // to the named cases.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern as state 9, applied to visible and resuming in 24.
                    case  23 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern as state 9, applied to optional and resuming in 14.
                    case  13 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Content state: each known child name saves the element's attributes and
                    // moves to that child's inside state. Every child's end tag returns here, so
                    // children may come in any order and may repeat, with a later one overwriting
                    // the field set by an earlier one.
                    case  6 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // properties pushes its attributes with false, while every other child
                            // passes true; the meaning of that flag is set by the context.
                            context.pushAttributes(__atts, false);
                            state = 25;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("cols" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("rows" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        // label is the last name tested here, but it comes first in the writer's
                        // output; the test order has no effect, because each name matches only one
                        // branch.
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        // Any other start tag is passed back to the parent handler with the same
                        // arguments.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Before any child, the class attribute is looked up among the attributes held
                    // by the context. If found, it is consumed and stored through eatText1; either
                    // way parsing moves to the id check in state 3 and reruns the switch with the
                    // same start tag.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // Same as state 0, for the id attribute; state 6 then handles the start tag
                    // itself. Example: for class=" a  b " id="x" followed by a label start tag,
                    // state 0 stores ComponentClass "a b", state 3 stores Id "x", and state 6
                    // matches label and moves to 17.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                }
                break;
            }
            // Reached only through a break, for states that have no rule for this start tag.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the class attribute after collapsing whitespace: leading and trailing blanks are
         * dropped and inner runs become one space. Any exception is passed to
         * handleParseConversionException instead of propagating from here.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _ComponentClass = ((java.lang.String) WhiteSpaceProcessor.collapse(inValue_ps));
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Same handling as eatText1, applied to the id attribute.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Id = ((java.lang.String) WhiteSpaceProcessor.collapse(inValue_ps));
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Handles end tags. States 0 and 3 cover an element that closes before any child: the
         * pending class and id are consumed, and state 6 then passes the end tag to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {

            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // An end tag that arrives while inside enabled, optional or visible is still
                    // given to a new PBoolean child handler, as with start tags.
                    case  9 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    // Same attribute consumption as in enterElement, so class and id are stored
                    // even when the element has no children.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // After states: each accepts only its own element's end tag, pops the
                    // attributes pushed on entry, and returns to content state 6. A mismatched
                    // name breaks out to the base class.
                    case  26 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("cols" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("rows" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("syntax-description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("syntax" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Tracks attribute events. In state 0, a class attribute moves to 1 for its text; any
         * other name skips to 3, which does the same for id (moving to 4) before falling through
         * to 6.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {

            while (true) {
                switch (state) {
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return ;
                    // In the content state, attribute events are passed to the parent handler.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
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
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes attribute events. States 2 and 5 are reached after the class or id text and move
         * on to 3 or 6 when the matching attribute ends.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {

            int attIdx;
            while (true) {
                switch (state) {
                    case  13 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return ;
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
                    // As in the element methods, pending class and id values are consumed from the
                    // context before the switch is rerun.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes character data by state. Inside states store the text with the matching eatText
         * helper and move to their after state; the flag states spawn a PBoolean child; content
         * state 6 passes the text to the parent. States 0 and 3 first consume pending attributes
         * and then rerun the switch.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {

            int attIdx;
            try {
                outer:
                while (true) {
                    switch (state) {
                        case  9 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            return ;
                        case  23 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, value));
                            return ;
                        case  13 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                        // cols text is parsed by eatText5, and state 8 then waits for the closing
                        // cols tag.
                        case  7 :
                            eatText5(value);
                            state = 8;
                            return ;
                        // Text of the class attribute when it arrives as attribute events; state 2
                        // then waits for leaveAttribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                // A separate variable holds the attribute value, so value stays
                                // unchanged for the rerun of the switch.
                                java.lang.String value1 = context.eatAttribute(attIdx);
                                eatText1(value1);
                                state = 3;
                                continue outer;
                            } else {
                                state = 3;
                                continue outer;
                            }
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String value1 = context.eatAttribute(attIdx);
                                eatText2(value1);
                                state = 6;
                                continue outer;
                            } else {
                                state = 6;
                                continue outer;
                            }
                        // The text is passed back to the parent handler unchanged.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  15 :
                            eatText7(value);
                            state = 16;
                            return ;
                        case  11 :
                            eatText6(value);
                            state = 12;
                            return ;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return ;
                        case  17 :
                            eatText8(value);
                            state = 18;
                            return ;
                        case  21 :
                            eatText4(value);
                            state = 22;
                            return ;
                        // Text of the id attribute; state 5 then waits for leaveAttribute.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                    }
                    // Text arriving in a state with no case, such as after state 8, leaves the
                    // loop and is ignored.
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException that escapes the switch is passed, together with the text,
                // to handleUnexpectedTextException.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores syntax-description text as received, with no whitespace collapsing, so line
         * breaks and indentation are kept.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _SyntaxDescription = ((java.lang.String) inValue_ps);
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Collapses whitespace, then parses a decimal Integer. "\n 12 " becomes "12" and then 12,
         * but " 1 2 " collapses to "1 2", and Integer.valueOf throws NumberFormatException. That
         * exception goes to handleParseConversionException and leaves _Rows as it was, since the
         * assignment never happens.
         */
        private void eatText4(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Rows = ((java.lang.Integer) java.lang.Integer.valueOf(((java.lang.String) WhiteSpaceProcessor.collapse(inValue_ps))));
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Same parsing as eatText4, applied to cols. A value outside the int range, such as
         * 2147483648, also fails and leaves _Cols unchanged.
         */
        private void eatText5(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Cols = ((java.lang.Integer) java.lang.Integer.valueOf(((java.lang.String) WhiteSpaceProcessor.collapse(inValue_ps))));
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Stores syntax text as received, without collapsing whitespace.
         */
        private void eatText6(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Syntax = ((java.lang.String) inValue_ps);
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Stores help text as received, without collapsing whitespace.
         */
        private void eatText7(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Help = ((java.lang.String) inValue_ps);
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

        /**
         * Stores label text as received, without collapsing whitespace; serializeBody writes this
         * field back first.
         */
        private void eatText8(java.lang.String value)
            throws SAXException
        {

            java.lang.Exception exception = null ;
            java.lang.String inValue_ps = value;
            try {
                _Label = ((java.lang.String) inValue_ps);
            } catch (java.lang.Exception ex) {
                exception = ex;
            }
            if (exception!= null) {
                handleParseConversionException(exception);
            }
        }

    }

}
