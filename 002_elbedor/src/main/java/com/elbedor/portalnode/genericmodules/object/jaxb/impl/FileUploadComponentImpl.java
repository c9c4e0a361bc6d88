/*
 * Holds the settings of a file-upload form component and converts them to and from XML. The
 * settings are a label, help text, enabled/optional/visible flags, the names of the attributes
 * that receive an upload's content type, size, date and file name, a keep-content flag, component
 * properties and download actions. For output, serializeAttributes writes the class and id
 * attributes and serializeBody writes the child elements in a fixed order. For input,
 * createUnmarshaller returns an inner event-driven state machine that writes each value it reads
 * straight into the enclosing instance's fields, handing nested flag, property and action elements
 * to spawned child handlers. The only static state is a grammar cached by createRawValidator and
 * shared by every instance.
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

/**
 * Every property is a plain field with a getter, setter, isSet and unset method. The serialize
 * methods read these fields, and the inner Unmarshaller writes them directly through the outer
 * instance, bypassing the setters.
 */
public class FileUploadComponentImpl implements FileUploadComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Written and read as the "downloadactions" element; reading fills it from an "action" child
     * element.
     */
    protected Actions _DownloadActionContainer;
    protected String _Help;
    protected String _ComponentClass;
    protected String _Label;
    protected String _FileSizeAttribute;
    /**
     * Records whether keepcontent has a value, because the primitive _KeepContent cannot be null.
     * serializeBody writes the keepcontent element only when this flag is true.
     */
    protected boolean has_KeepContent;
    /**
     * Meaningful only while has_KeepContent is true; unsetKeepContent clears the flag but leaves
     * this value as it was.
     */
    protected boolean _KeepContent;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _UploadDateAttribute;
    protected PBoolean _Optional;
    protected String _FileNameAttribute;
    protected String _Id;
    protected String _ContentTypeAttribute;
    protected ComponentPropertiesType _Properties;
    /**
     * Public constant that points at the JAXBVersion class in the same package; nothing in this
     * class reads it.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Null until the first createRawValidator call, then reused by all instances of the class.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        return (FileUploadComponent.class);
    }

    public Actions getDownloadActionContainer()
    {
        return _DownloadActionContainer;
    }

    public void setDownloadActionContainer(Actions _value)
    {
        _DownloadActionContainer = _value;
    }

    /**
     * Here and for every other reference-typed property, "set" means non-null, so
     * setDownloadActionContainer(null) and unsetDownloadActionContainer() leave the object in the
     * same state.
     */
    public boolean isSetDownloadActionContainer()
    {
        return (_DownloadActionContainer!= null);
    }

    public void unsetDownloadActionContainer()
    {
        _DownloadActionContainer = null;
    }

    public String getHelp()
    {
        return _Help;
    }

    public void setHelp(String _value)
    {
        _Help = _value;
    }

    public boolean isSetHelp()
    {
        return (_Help!= null);
    }

    public void unsetHelp()
    {
        _Help = null;
    }

    public String getComponentClass()
    {
        return _ComponentClass;
    }

    public void setComponentClass(String _value)
    {
        _ComponentClass = _value;
    }

    public boolean isSetComponentClass()
    {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass()
    {
        _ComponentClass = null;
    }

    public String getLabel()
    {
        return _Label;
    }

    public void setLabel(String _value)
    {
        _Label = _value;
    }

    public boolean isSetLabel()
    {
        return (_Label!= null);
    }

    public void unsetLabel()
    {
        _Label = null;
    }

    public String getFileSizeAttribute()
    {
        return _FileSizeAttribute;
    }

    public void setFileSizeAttribute(String _value)
    {
        _FileSizeAttribute = _value;
    }

    public boolean isSetFileSizeAttribute()
    {
        return (_FileSizeAttribute!= null);
    }

    public void unsetFileSizeAttribute()
    {
        _FileSizeAttribute = null;
    }

    public boolean isKeepContent()
    {
        return _KeepContent;
    }

    /**
     * Also raises the has-flag, so after this call isSetKeepContent is true and serializeBody
     * emits the element, even for false.
     */
    public void setKeepContent(boolean _value)
    {
        _KeepContent = _value;
        has_KeepContent = true;
    }

    /**
     * Reports the flag rather than the value, so a component explicitly set to false still counts
     * as set.
     */
    public boolean isSetKeepContent()
    {
        return has_KeepContent;
    }

    /**
     * Only lowers the flag; isKeepContent keeps returning the last stored value, but serializeBody
     * stops writing it.
     */
    public void unsetKeepContent()
    {
        has_KeepContent = false;
    }

    public PBoolean getVisible()
    {
        return _Visible;
    }

    public void setVisible(PBoolean _value)
    {
        _Visible = _value;
    }

    public boolean isSetVisible()
    {
        return (_Visible!= null);
    }

    public void unsetVisible()
    {
        _Visible = null;
    }

    public PBoolean getEnabled()
    {
        return _Enabled;
    }

    public void setEnabled(PBoolean _value)
    {
        _Enabled = _value;
    }

    public boolean isSetEnabled()
    {
        return (_Enabled!= null);
    }

    public void unsetEnabled()
    {
        _Enabled = null;
    }

    public String getUploadDateAttribute()
    {
        return _UploadDateAttribute;
    }

    public void setUploadDateAttribute(String _value)
    {
        _UploadDateAttribute = _value;
    }

    public boolean isSetUploadDateAttribute()
    {
        return (_UploadDateAttribute!= null);
    }

    public void unsetUploadDateAttribute()
    {
        _UploadDateAttribute = null;
    }

    public PBoolean getOptional()
    {
        return _Optional;
    }

    public void setOptional(PBoolean _value)
    {
        _Optional = _value;
    }

    public boolean isSetOptional()
    {
        return (_Optional!= null);
    }

    public void unsetOptional()
    {
        _Optional = null;
    }

    public String getFileNameAttribute()
    {
        return _FileNameAttribute;
    }

    public void setFileNameAttribute(String _value)
    {
        _FileNameAttribute = _value;
    }

    public boolean isSetFileNameAttribute()
    {
        return (_FileNameAttribute!= null);
    }

    public void unsetFileNameAttribute()
    {
        _FileNameAttribute = null;
    }

    public String getId()
    {
        return _Id;
    }

    public void setId(String _value)
    {
        _Id = _value;
    }

    public boolean isSetId()
    {
        return (_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    public String getContentTypeAttribute()
    {
        return _ContentTypeAttribute;
    }

    public void setContentTypeAttribute(String _value)
    {
        _ContentTypeAttribute = _value;
    }

    public boolean isSetContentTypeAttribute()
    {
        return (_ContentTypeAttribute!= null);
    }

    public void unsetContentTypeAttribute()
    {
        _ContentTypeAttribute = null;
    }

    public ComponentPropertiesType getProperties()
    {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType _value)
    {
        _Properties = _value;
    }

    public boolean isSetProperties()
    {
        return (_Properties!= null);
    }

    public void unsetProperties()
    {
        _Properties = null;
    }

    /**
     * Each call builds a fresh handler bound to this instance, so the object being unmarshalled is
     * the one this method is called on.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new FileUploadComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: label, help, enabled, optional, visible,
     * contenttypeattribute, filesizeattribute, uploaddateattribute, filenameattribute,
     * keepcontent, properties, downloadactions. Every name uses the empty namespace. A conversion
     * failure for a text child goes to Util.handlePrintConversionException instead of leaving this
     * method as is.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Label is the one child written without a null check, so its element appears even when no
        // label was set.
        context.startElement("", "label");
        // Each element follows the same call order: start the element, close the namespace
        // declarations, close the attributes, then write content and end it. Text children have no
        // namespaces or attributes, so both closing calls come back to back.
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Every child after label is optional and is skipped entirely when its field is null.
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
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // Object-valued children are asked for their namespace URIs, their attributes and
            // their body in turn, each phase placed before the matching end call. This mirrors how
            // this class splits its own output across serializeURIs, serializeAttributes and
            // serializeBody.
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
        if (_ContentTypeAttribute!= null) {
            context.startElement("", "contenttypeattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ContentTypeAttribute, "ContentTypeAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FileSizeAttribute!= null) {
            context.startElement("", "filesizeattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_FileSizeAttribute, "FileSizeAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_UploadDateAttribute!= null) {
            context.startElement("", "uploaddateattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_UploadDateAttribute, "UploadDateAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_FileNameAttribute!= null) {
            context.startElement("", "filenameattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_FileNameAttribute, "FileNameAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Driven by the has-flag rather than the value, because a primitive false cannot be told
        // apart from "not set".
        if (has_KeepContent) {
            context.startElement("", "keepcontent");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the primitive into its XML Schema lexical form, "true" or
                // "false".
                context.text(DatatypeConverter.printBoolean(_KeepContent), "KeepContent");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Properties and download actions are written after all text and flag children; the reader
        // accepts them in any order.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        if (_DownloadActionContainer!= null) {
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
     * Only class and id are attributes. Each is written when non-null, class first, through the
     * same conversion-error handler as the body.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The value is written through context.text between startAttribute and endAttribute, so it
        // becomes the attribute value rather than element content.
        if (_ComponentClass!= null) {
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
     * Empty, because every element and attribute this class writes uses the empty namespace URI,
     * so there is nothing to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the generated interface this implementation stands for, the same class
     * PRIMARY_INTERFACE_CLASS gives.
     */
    public Class getPrimaryInterface()
    {
        return (FileUploadComponent.class);
    }

    /**
     * Builds the grammar once and caches it in the static field. Each call returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        // The null check makes deserialization happen on the first call only; later calls reuse
        // the cached grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // State machine that reads the component's attributes and child elements
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Passes the context and a string argument to the base handler; the constructor taking a
         * start state builds on this one.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Runs the ordinary constructor first and then overrides the current state, so
         * unmarshalling can resume partway through the state table.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing component, which is the object every assignment in this handler
         * writes into.
         */
        public Object owner() {
            return (FileUploadComponentImpl.this);
        }

        /**
         * State map used by every event method. 0 looks for a class attribute and 3 looks for an
         * id; 1 and 2 read and close class, 4 and 5 read and close id. 6 sits between child
         * elements. Element states open and close in pairs: label 7/8, filesizeattribute 9/10,
         * keepcontent 11/12, optional 13/14, downloadactions 15/16, properties 17/18, enabled
         * 19/20, filenameattribute 21/22, contenttypeattribute 23/24, visible 25/26,
         * uploaddateattribute 27/28, help 29/30. Every closing state returns to 6.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop lets a single event pass through several states. States 0 and 3 consume
            // attributes and then continue, so the event is handled again in the state that
            // follows.
            while (true) {
                switch (state) {
                    // Attributes may still be pending when the first child event arrives. For
                    // class="x" id="y" followed by a label start tag, state 0 stores "x" and moves
                    // to 3, state 3 stores "y" and moves to 6, and state 6 then opens the label.
                    case (0):
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // Same pattern as state 0 for id. A missing id is not an error; the machine
                    // just moves on to state 6.
                    case (3):
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // Names are compared with == on the strings, not with equals. Because every
                    // child returns to this state, children may come in any order, and a repeated
                    // child overwrites the value read earlier.
                    case (6):
                        if (("downloadactions" == ___local)&&("" == ___uri)) {
                            // Pairs with the popAttributes call in leaveElement once the matching
                            // end tag arrives. The two element-content children pass false here,
                            // while the text-only children below pass true.
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        if (("keepcontent" == ___local)&&("" == ___uri)) {
                            // Text-only children jump to the state that their text event handles:
                            // here 11, which parses a boolean and moves to 12.
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("filenameattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("uploaddateattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("filesizeattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("contenttypeattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // A start tag that matches none of the twelve child names is handed back
                        // to the parent handler, which ends this component's handling of the
                        // event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside optional, every start tag spawns a PBoolean child handler, whether it
                    // is prule, pcondition, pobject or any other name; 14 is the state to resume
                    // in. The result is stored in _Optional.
                    case (13):
                        if (("prule" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Reached for names other than the three listed above, and does exactly
                        // the same thing, so the checks above do not change the outcome.
                        FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside downloadactions, only an "action" start tag spawns the child handler,
                    // with 16 as the resume state.
                    case (15):
                        if (("action" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._DownloadActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Breaking out of the switch sends an unexpected start tag to the base
                        // handler's enterElement.
                        break;
                    // Inside properties, only a "property" start tag starts the properties child,
                    // with 18 as the resume state.
                    case (17):
                        if (("property" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case (19):
                        if (("prule" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    case (25):
                        if (("prule" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    default:
                        break;
                }
                // Reached by every break in the switch and by states with no case, so the base
                // class decides what happens to unexpected start tags.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id after whitespace collapse, so "  a   b " becomes "a b". A conversion
         * exception goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // Runs both for the attribute value taken from the pushed attributes and for text
                // received in state 4.
                FileUploadComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag first runs the same attribute states, 0 and 3, as enterElement, so a
         * component with no children still stores class and id before it closes.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Needed here because an empty component's own end tag may be the first event
                    // after its start tag.
                    case (0):
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case (3):
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // In state 6, an end tag belongs to the component itself, so control returns
                    // to the parent handler.
                    case (6):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Each closing state checks that the end tag matches the child it opened, pops
                    // that child's attributes and returns to 6. A mismatch breaks out of the
                    // switch and goes to super.leaveElement.
                    case (8):
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (10):
                        if (("filesizeattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (12):
                        if (("keepcontent" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An optional element ending while still in state 13 had no content; the child
                    // handler is still spawned from the end tag so that _Optional receives a
                    // value. Enabled and visible below work the same way.
                    case (13):
                        FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case (14):
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (16):
                        if (("downloadactions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (18):
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (19):
                        FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case (20):
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (22):
                        if (("filenameattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (24):
                        if (("contenttypeattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (25):
                        FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case (26):
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (28):
                        if (("uploaddateattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case (30):
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                // Shared fallback for unmatched end tags, reached from any break or from a state
                // not listed.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Attribute events arrive when attributes are delivered one by one. States 0 and 3 either
         * accept the expected attribute or skip forward, and state 6 passes the event to the
         * parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // A class attribute moves to 1, where handleText stores its value.
                    case (0):
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Any other attribute means class is absent, so the loop retries the same
                        // event as the id check.
                        state = 3;
                        continue;
                    case (3):
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // An attribute that is neither class nor id is not handled by this component.
                    case (6):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Attributes that arrive inside an empty optional, enabled or visible element
                    // also spawn the PBoolean child, with the same resume states as the element
                    // path.
                    case (13):
                        FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case (19):
                        FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case (25):
                        FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * States 2 and 5 close the class and id attributes. States 0 and 3 repeat the
         * pending-attribute scan so that no stored attribute is skipped.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case (0):
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // Reached after handleText stored the class value; the id check comes next.
                    case (2):
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case (3):
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // Closes id and moves on to the child elements.
                    case (5):
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case (6):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case (13):
                        FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case (19):
                        FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case (25):
                        FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Routes character data by state: states 1 and 4 receive attribute values, and the odd
         * element states receive each text child's content and move on to its closing state.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case (0):
                            {
                                int attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // Stores the class attribute value and waits in 2 for leaveAttribute.
                        case (1):
                            eatText2(value);
                            state = 2;
                            return ;
                        case (3):
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // Stores the id attribute value and waits in 5 for leaveAttribute.
                        case (4):
                            eatText1(value);
                            state = 5;
                            return ;
                        // Text between children is given to the parent handler.
                        case (6):
                            revertToParentFromText(value);
                            return ;
                        // Label text is stored as received, without whitespace collapse, like
                        // help; the other text children are collapsed.
                        case (7):
                            eatText7(value);
                            state = 8;
                            return ;
                        case (9):
                            eatText8(value);
                            state = 10;
                            return ;
                        case (11):
                            eatText4(value);
                            state = 12;
                            return ;
                        case (13):
                            FileUploadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                        case (19):
                            FileUploadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        case (21):
                            eatText5(value);
                            state = 22;
                            return ;
                        case (23):
                            eatText6(value);
                            state = 24;
                            return ;
                        case (25):
                            FileUploadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            return ;
                        case (27):
                            eatText9(value);
                            state = 28;
                            return ;
                        case (29):
                            eatText3(value);
                            state = 30;
                            return ;
                        // Text in any other state, such as after a child's value was read, is
                        // dropped without error.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while routing text go to handleUnexpectedTextException with the
                // offending value, so they do not escape as unchecked exceptions.
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

        /**
         * Stores the help text verbatim, keeping leading, trailing and inner whitespace.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so " true " is read as true.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._KeepContent = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // Set only after parsing returns; if the parse throws, the flag stays as it was
                // and the exception goes to handleParseConversionException.
                FileUploadComponentImpl.this.has_KeepContent = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the file name attribute name with whitespace collapsed, so "  file   name "
         * becomes "file name".
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._FileNameAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._ContentTypeAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label exactly as received; serializeBody writes it back unchanged.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._FileSizeAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(final String value)
            throws SAXException
        {
            try {
                FileUploadComponentImpl.this._UploadDateAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
