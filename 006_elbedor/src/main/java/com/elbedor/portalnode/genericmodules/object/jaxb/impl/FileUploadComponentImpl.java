/*
 * Holds the settings of a file-upload form component and converts them between XML and objects.
 * The getter and setter pairs all work on the same protected fields. A null reference, or a false
 * has_KeepContent flag, marks a value as unset. serializeAttributes writes the class and id
 * attributes and serializeBody writes the child elements. The inner Unmarshaller is a state
 * machine fed by parse events. It reads the class and id attributes first, then takes child
 * elements in any order. It writes each parsed value straight into the enclosing instance's
 * fields, so both directions share one set of state.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.FileUploadComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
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

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class FileUploadComponentImpl implements FileUploadComponent, JAXBObject, UnmarshallableObject,
        XMLSerializable, ValidatableObject {

    /**
     * Filled during parsing by the handler created for the downloadactions element. That handler
     * is an ActionSequenceInvoker, stored here under the Actions type.
     */
    protected Actions _DownloadActionContainer;
    protected String _Help;
    protected String _ComponentClass;
    protected String _Label;
    protected String _FileSizeAttribute;
    /**
     * A primitive boolean cannot be null, so this flag records whether _KeepContent holds a real
     * value. serializeBody and isSetKeepContent read the flag, not the value.
     */
    protected boolean has_KeepContent;
    protected boolean _KeepContent;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _UploadDateAttribute;
    protected PBoolean _Optional;
    protected String _FileNameAttribute;
    protected String _Id;
    protected String _ContentTypeAttribute;
    protected ComponentPropertiesType _Properties;

    public static final Class version = JAXBVersion.class;
    /**
     * Static, so every instance shares it. createRawValidator fills it on first use and reuses it
     * on later calls.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the primary interface that this class implements.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FileUploadComponent.class;
    }

    public Actions getDownloadActionContainer() {
        return _DownloadActionContainer;
    }

    /**
     * The cast does not change the value, and null is accepted, which makes the property read as
     * unset. The other reference setters below follow the same pattern.
     */
    public void setDownloadActionContainer(Actions value) {
        _DownloadActionContainer = ((Actions) value);
    }

    /**
     * Being set means only that the field is non-null. Each isSet method for the reference
     * properties uses this test, and serializeBody uses the same null checks to decide which
     * optional elements to write.
     */
    public boolean isSetDownloadActionContainer() {
        return (_DownloadActionContainer != null);
    }

    public void unsetDownloadActionContainer() {
        _DownloadActionContainer = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = ((String) value);
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = ((String) value);
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = ((String) value);
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public String getFileSizeAttribute() {
        return _FileSizeAttribute;
    }

    public void setFileSizeAttribute(String value) {
        _FileSizeAttribute = ((String) value);
    }

    public boolean isSetFileSizeAttribute() {
        return (_FileSizeAttribute!= null);
    }

    public void unsetFileSizeAttribute() {
        _FileSizeAttribute = null;
    }

    public boolean isKeepContent() {
        return _KeepContent;
    }

    /**
     * Setting the flag here is what makes the value count as present. For example,
     * setKeepContent(false) still leads serializeBody to write a keepcontent element with "false".
     */
    public void setKeepContent(boolean value) {
        _KeepContent = ((boolean) value);
        has_KeepContent = true;
    }

    public boolean isSetKeepContent() {
        return has_KeepContent;
    }

    /**
     * Clears only the flag; _KeepContent keeps its last value, so isKeepContent still returns it
     * while isSetKeepContent returns false.
     */
    public void unsetKeepContent() {
        has_KeepContent = false;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = ((PBoolean) value);
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = ((PBoolean) value);
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public String getUploadDateAttribute() {
        return _UploadDateAttribute;
    }

    public void setUploadDateAttribute(String value) {
        _UploadDateAttribute = ((String) value);
    }

    public boolean isSetUploadDateAttribute() {
        return (_UploadDateAttribute!= null);
    }

    public void unsetUploadDateAttribute() {
        _UploadDateAttribute = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = ((PBoolean) value);
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public String getFileNameAttribute() {
        return _FileNameAttribute;
    }

    public void setFileNameAttribute(String value) {
        _FileNameAttribute = ((String) value);
    }

    public boolean isSetFileNameAttribute() {
        return (_FileNameAttribute!= null);
    }

    public void unsetFileNameAttribute() {
        _FileNameAttribute = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = ((String) value);
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public String getContentTypeAttribute() {
        return _ContentTypeAttribute;
    }

    public void setContentTypeAttribute(String value) {
        _ContentTypeAttribute = ((String) value);
    }

    public boolean isSetContentTypeAttribute() {
        return (_ContentTypeAttribute!= null);
    }

    public void unsetContentTypeAttribute() {
        _ContentTypeAttribute = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = ((ComponentPropertiesType) value);
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call builds a new handler bound to this instance. It starts in state 0, so it reads the
     * class attribute before anything else.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileUploadComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, enabled, optional, visible,
     * contenttypeattribute, filesizeattribute, uploaddateattribute, filenameattribute,
     * keepcontent, properties, downloadactions. Only label is written without a presence check.
     * Every other element is skipped when its field is unset.
     */
    public void serializeBody(XMLSerializer context)throws SAXException {
        // Each element follows the serializer's required sequence: start the element, end
        // namespace declarations, end attributes, write content, end the element. Calling these
        // out of order would break that sequence.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while converting the text is passed to Util.handlePrintConversionException
        // along with this object and the context, instead of leaving this method directly.
        try {
            context.text(((String) _Label), "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        if (_Help != null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _Help), "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // A PBoolean child is written in three passes that match the serializer's phases. Its
        // namespace URIs go before endNamespaceDecls, its attributes before endAttributes, and its
        // body last.
        if (_Enabled != null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional != null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible != null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_ContentTypeAttribute != null) {
            context.startElement("", "contenttypeattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _ContentTypeAttribute), "ContentTypeAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FileSizeAttribute != null) {
            context.startElement("", "filesizeattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _FileSizeAttribute), "FileSizeAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_UploadDateAttribute != null) {
            context.startElement("", "uploaddateattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _UploadDateAttribute), "UploadDateAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FileNameAttribute != null) {
            context.startElement("", "filenameattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((String) _FileNameAttribute), "FileNameAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Guarded by the flag, not by the value. printBoolean turns the stored value into the
        // lexical form "true" or "false".
        if (has_KeepContent) {
            context.startElement("", "keepcontent");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(DatatypeConverter.printBoolean(((boolean) _KeepContent)), "KeepContent");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Properties != null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Written only when an action container was set or parsed. The element is named
        // downloadactions, while the parser builds the container from action elements found inside
        // it.
        if (_DownloadActionContainer != null) {
            context.startElement("", "downloadactions");
            context.childAsURIs(((JAXBObject) _DownloadActionContainer), "DownloadActionContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _DownloadActionContainer), "DownloadActionContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _DownloadActionContainer), "DownloadActionContainer");
            context.endElement();
        }
    }

    /**
     * Writes class before id, and leaves out either attribute while its field is null. These are
     * the two attributes that Unmarshaller states 0 and 3 read back.
     */
    public void serializeAttributes(XMLSerializer context)throws SAXException {
        if (_ComponentClass != null) {
            context.startAttribute("", "class");
            try {
                context.text(((String) _ComponentClass), "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id != null) {
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares nothing, since every element and attribute this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)throws SAXException {
    }

    /**
     * Returns the FileUploadComponent interface, the same class that PRIMARY_INTERFACE_CLASS
     * returns.
     */
    public Class getPrimaryInterface() {
        return FileUploadComponent.class;
    }

    /**
     * Deserializes the grammar only on the first call and keeps it in the static schemaFragment.
     * Every call then wraps that shared grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * A non-static inner class, so every assignment below lands in the FileUploadComponentImpl
     * that created it. States 0 to 5 read the class and id attributes. State 6 waits for the next
     * child element. Each child uses a pair of states: an odd state while inside it and the next
     * even state after its content, except the downloadactions pair, which is 29 and 30. The pairs
     * are 7/8 filesize, 9/10 uploaddate, 11/12 visible, 13/14 contenttype, 15/16 filename, 17/18
     * enabled, 19/20 keepcontent, 21/22 help, 23/24 properties, 25/26 label, 27/28 optional and
     * 29/30 downloadactions.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Lets a handler begin in any of the states listed above instead of 0. All other setup is
         * the same as in the public constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing component, the object this handler fills.
         */
        public Object owner() {
            return FileUploadComponentImpl.this;
        }

        /**
         * The loop lets states 0 and 3 consume an attribute and then handle the same event again
         * in the next state. For example, a label start tag in state 0 with neither attribute goes
         * 0 to 3 to 6, then matches label, pushes its attributes and moves to 25. Any state with
         * no matching case breaks out to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  29 :
                        // Names are compared with ==, so a match depends on the event passing the
                        // same String instances as these literals. This holds for every name check
                        // in this handler.
                        if (("action" == ___local)&&("" == ___uri)) {
                            // Inside downloadactions, only an action element is accepted. It
                            // creates the child object through spawnChildFromEnterElement and
                            // passes 30 as the state to continue in. Any other element in state 29
                            // ends up in super.enterElement.
                            _DownloadActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  0 :
                        // Looks up class among the attributes pushed for this element. An index of
                        // zero or more means it is present, and eatAttribute takes it. Either way
                        // the state moves to 3, so a missing class attribute just leaves
                        // _ComponentClass untouched.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  23 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // Inside properties, a property element creates a
                            // ComponentPropertiesTypeImpl, and state 24 then waits for the closing
                            // properties tag.
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // The prule, pcondition and pobject checks, and the fallback below
                            // them, all create the same PBoolean class and continue at 18. So any
                            // element inside enabled is parsed as a PBoolean. States 11 and 27
                            // work the same way for visible and optional.
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  3 :
                        // Same lookup as state 0, but for id. Both paths end in state 6, so id is
                        // optional too.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  11 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  27 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        // State 6 takes the child elements in any order and any number of times,
                        // and always returns here when a child closes. A repeated element
                        // overwrites the earlier value. For example, two help elements leave only
                        // the second text in _Help.
                        if (("downloadactions" == ___local)&&("" == ___uri)) {
                            // Attributes are pushed with false for downloadactions and properties,
                            // and with true for every other child. Each push is undone by
                            // popAttributes when leaveElement sees the matching end tag.
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if (("keepcontent" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("filenameattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("uploaddateattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("filesizeattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("contenttypeattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        // Any element name not listed above ends this handler's part of the parse.
                        // The event is passed to revertToParentFromEnterElement, and no field
                        // changes.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace in the class text before storing it, so "  a   b " becomes "a b". A
         * conversion failure is passed to handleParseConversionException instead of being stored.
         */
        private void eatText1(String value)
            throws SAXException {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses the id text the same way as eatText1. It is called both for an attribute taken
         * with eatAttribute and for id text that arrives through handleText in state 4.
         */
        private void eatText2(String value)
            throws SAXException {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * A closing tag in one of the even states means that child is complete. The attributes
         * pushed for it are popped and the state returns to 6. States that still wait for text,
         * such as 25 for label, have no case here, so a closing tag there reaches
         * super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  8 :
                        if (("filesizeattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("contenttypeattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  11 :
                        // A visible element closed before any content arrived still creates a
                        // PBoolean, through spawnChildFromLeaveElement. The same holds for enabled
                        // in state 17 and optional in state 27.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  30 :
                        if (("downloadactions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        // States 0 and 3 repeat the attribute lookups from enterElement. A closing
                        // tag that arrives before either attribute was read still runs the state
                        // through to 6, where the tag is handled.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  26 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("keepcontent" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("filenameattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  10 :
                        if (("uploaddateattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // In state 6, a closing tag belongs to the component's own element. It is
                        // passed to revertToParentFromLeaveElement, which ends this handler's part
                        // of the parse.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Matches attributes that the parser reports as separate events. In state 0, class moves
         * to 1 and waits for its text. Any other name skips to 3 and is checked against id. For
         * example, an id attribute seen in state 0 goes 0 to 3 to 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  17 :
                        // An attribute event inside enabled, visible or optional also creates the
                        // PBoolean child, passing the attribute event to it through
                        // spawnChildFromEnterAttribute.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // An attribute reaching state 6 belongs to neither class nor id. It is
                        // passed to revertToParentFromEnterAttribute.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    // Closes the class attribute after its text was eaten in state 1. Any other
                    // name here falls to super.leaveAttribute.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  27 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  5 :
                        // Closes the id attribute after its text was eaten in state 4, which moves
                        // the handler to child-element dispatch.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  17 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Sends text to the eatText method chosen by the current state, then moves to that child's
         * closing state. Text in a state with no case, such as 8 after filesize text or 23 before
         * a property element, is dropped by the default branch. A RuntimeException raised while
         * dispatching is passed to handleUnexpectedTextException, and the method returns normally.
         */
        public void handleText(String value)
            throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  25 :
                            // Label text is stored exactly as given, with no whitespace collapse.
                            // The same is true of help in state 21, while all the other text
                            // fields are collapsed.
                            eatText3(value);
                            state = 26;
                            return ;
                        case  11 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value));
                            return ;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  15 :
                            eatText4(value);
                            state = 16;
                            return ;
                        case  9 :
                            eatText5(value);
                            state = 10;
                            return ;
                        // States 1 and 4 receive the text of a class or id attribute reported as
                        // its own event. The following states 2 and 5 then wait for that
                        // attribute's end.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  21 :
                            eatText6(value);
                            state = 22;
                            return ;
                        case  19 :
                            eatText7(value);
                            state = 20;
                            return ;
                        case  13 :
                            eatText9(value);
                            state = 14;
                            return ;
                        case  27 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            return ;
                        case  7 :
                            eatText8(value);
                            state = 8;
                            return ;
                        case  0 :
                            // States 0 and 3 reach attribute lookup here too, so text that arrives
                            // first still lets class and id be read before the text is dispatched
                            // again in state 6.
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  6 :
                            // Text in state 6 lies outside any known child element. It is passed
                            // to revertToParentFromText.
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  17 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        /**
         * Keeps leading and trailing spaces, so "  Upload  " is stored and later written back
         * unchanged by serializeBody.
         */
        private void eatText3(String value)
            throws SAXException {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses the text before storing it, so a value split across lines by indentation is
         * stored as one line.
         */
        private void eatText4(String value)
            throws SAXException {
            try {
                _FileNameAttribute = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String value)
            throws SAXException {
            try {
                _UploadDateAttribute = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text unchanged, like label, so line breaks inside a help element are kept.
         */
        private void eatText6(String value)
            throws SAXException {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses the collapsed text as a boolean and sets has_KeepContent only after parseBoolean
         * returns. If the conversion throws, the exception goes to handleParseConversionException
         * and the flag is not set by this call.
         */
        private void eatText7(String value)
            throws SAXException {
            try {
                _KeepContent = ((boolean) DatatypeConverter.parseBoolean(((String) WhiteSpaceProcessor.collapse(value))));
                has_KeepContent = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses the file-size text but stores it as a String. No number parsing happens at
         * this point.
         */
        private void eatText8(String value)
            throws SAXException {
            try {
                _FileSizeAttribute = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses the content-type text before storing it. State 13 reaches this method and then
         * moves on to 14, where the closing contenttypeattribute tag is expected.
         */
        private void eatText9(String value)
            throws SAXException {
            try {
                _ContentTypeAttribute = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
