/*
 * Holds one file-upload form component that is read from and written to XML. Its properties are
 * text values, a boolean with a separate presence flag, and nested objects, and each can be
 * present or absent. serializeAttributes writes the class and id attributes. serializeBody writes
 * the child elements in a fixed order and skips absent ones, except label. The inner Unmarshaller
 * is a state machine driven by element, attribute and text events: it first reads the class and id
 * attributes, then waits in hub state 6, where each known child element sends it through its own
 * states and back. createRawValidator wraps a grammar that is cached in a static field.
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
 * Implements the component interface together with the binding runtime's unmarshalling,
 * serialization and validation contracts. Data enters through the setters or through the
 * Unmarshaller returned by createUnmarshaller, and the serialize methods write it back out.
 */
public class FileUploadComponentImpl implements FileUploadComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled only when an action element appears inside downloadactions, and serialized last among
     * the child elements.
     */
    protected Actions _DownloadActionContainer;
    /**
     * Help and Label are stored exactly as the text arrived, with no whitespace collapsing; the
     * other text fields filled from XML are collapsed.
     */
    protected String _Help;
    protected String _ComponentClass;
    protected String _Label;
    /**
     * FileSize, UploadDate, FileName and ContentType are plain strings here; the unmarshaller
     * collapses their whitespace, so "  a   b " is stored as "a b".
     */
    protected String _FileSizeAttribute;
    /**
     * A primitive boolean cannot be null, so this flag records whether KeepContent was given at
     * all; serializeBody and isSetKeepContent read only the flag, not the value.
     */
    protected boolean has_KeepContent;
    /**
     * Keeps its last value even after unsetKeepContent, because unsetting clears only
     * has_KeepContent.
     */
    protected boolean _KeepContent;
    /**
     * Visible, Enabled and Optional are nested objects built by a child unmarshaller; null means
     * the matching element was absent.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _UploadDateAttribute;
    protected PBoolean _Optional;
    protected String _FileNameAttribute;
    /**
     * Id and ComponentClass come from the id and class attributes of this component's own element,
     * not from child elements.
     */
    protected String _Id;
    protected String _ContentTypeAttribute;
    /**
     * Built from property elements inside properties by a child unmarshaller; null when properties
     * was absent.
     */
    protected ComponentPropertiesType _Properties;

    /**
     * Every reference field starts null and has_KeepContent starts false, so every isSet method
     * returns false until a setter or the unmarshaller fills a field.
     */
    public FileUploadComponentImpl() {
        super();
    }

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return FileUploadComponent.class;
    }

    public Actions getDownloadActionContainer() {
        return _DownloadActionContainer;
    }

    public void setDownloadActionContainer(Actions value) {
        _DownloadActionContainer = value;
    }

    /**
     * Presence of every reference-typed property is tracked by null alone; serializeBody makes the
     * same null test to decide whether to write the element, so setting a property to null and
     * unsetting it have the same effect.
     */
    public boolean isSetDownloadActionContainer() {
        return (_DownloadActionContainer!= null);
    }

    /**
     * Unsetting only drops the reference; serializeBody will then leave the downloadactions
     * element out.
     */
    public void unsetDownloadActionContainer() {
        _DownloadActionContainer = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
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
        _ComponentClass = value;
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
        _Label = value;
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
        _FileSizeAttribute = value;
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
     * Setting any value, even false, marks the property present, so setKeepContent(false) later
     * writes keepcontent as false instead of omitting it.
     */
    public void setKeepContent(boolean value) {
        _KeepContent = value;
        has_KeepContent = true;
    }

    /**
     * Reports the presence flag, not the value; after setKeepContent(true) and then
     * unsetKeepContent, this returns false while isKeepContent still returns true.
     */
    public boolean isSetKeepContent() {
        return has_KeepContent;
    }

    /**
     * The stored boolean is left as it was; only serialization and isSetKeepContent stop seeing
     * it.
     */
    public void unsetKeepContent() {
        has_KeepContent = false;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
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
        _Enabled = value;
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
        _UploadDateAttribute = value;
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
        _Optional = value;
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
        _FileNameAttribute = value;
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
        _Id = value;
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
        _ContentTypeAttribute = value;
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
        _Properties = value;
    }

    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Returns a new state-machine handler bound to this instance; the handler writes parsed values
     * straight into this object's fields through the inner class's access to the enclosing
     * instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new FileUploadComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in this order: label, help, enabled, optional, visible,
     * contenttypeattribute, filesizeattribute, uploaddateattribute, filenameattribute,
     * keepcontent, properties, downloadactions. The unmarshaller accepts them in any order, so
     * this order is fixed only on output.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Label is the only child written without a presence test; every other child below is
        // skipped when its field is null or unset.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure while printing the text is passed to Util.handlePrintConversionException with
        // this object and the serializer, so that call decides whether serialization goes on.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Help is written only when present; the null test matches isSetHelp.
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
        // Nested-object children all use one call sequence: start the element, let the child add
        // namespace declarations, close them, let the child add attributes, close them, write the
        // child's body, then end the element.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            // Namespace declarations must come before endNamespaceDecls, so the child's URIs are
            // emitted first; the string argument names the property for the serializer's use.
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            // The child's attributes go between endNamespaceDecls and endAttributes, which is why
            // this call sits between those two.
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            // Only after both header sections are closed can the child's content be written.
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
        // The four string children share one pattern: present only when non-null, each written as
        // a text-only element with no attributes.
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
        // Depends on the presence flag rather than the value, so a stored false is still written
        // when it was set, and nothing is written after unsetKeepContent.
        if (has_KeepContent) {
            context.startElement("", "keepcontent");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the primitive into its lexical form, so true is written as
                // the text true.
                context.text(DatatypeConverter.printBoolean(_KeepContent), "KeepContent");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The element name properties wraps whatever the nested properties object writes as its
        // own body.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // The download action container is written inside a downloadactions element, mirroring
        // state 29 of the unmarshaller, which expects an action element there.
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
     * Writes the two attributes of this component's own element, class before id, each only when
     * non-null; the unmarshaller reads them in the same order, class in state 0 and id in state 3.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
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
     * This type adds no namespace declarations of its own, so the body is empty.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the interface class, not this implementation class, as the type this object stands
     * for.
     */
    public Class getPrimaryInterface() {
        return FileUploadComponent.class;
    }

    /**
     * The grammar is built on the first call and kept in the static schemaFragment, so later calls
     * skip deserialization. Each call still returns a new REDocumentDeclaration around that shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;
    /**
     * Shared by all instances and filled lazily by createRawValidator.
     */
    private static Grammar schemaFragment;


    /**
     * State machine that fills the enclosing object from SAX events.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string passed to the superclass is used by AbstractUnmarshallingEventHandlerImpl.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------");
        }

        /**
         * Lets a caller start the handler in a chosen state instead of the one set by the public
         * constructor; the other constructor runs first, and then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the object this handler fills, which is the enclosing instance that
         * created it.
         */
        public Object owner() {
            return FileUploadComponentImpl.this;
        }

        /**
         * Handles the start of an element according to the current state. A state can change state
         * and continue, so the loop re-dispatches the same event; or it can accept the event and
         * return; or it can break to the superclass handler. Element names are compared with ==,
         * which relies on the URI and local names being interned strings.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // State 0 reads the class attribute from the attributes the context currently
                    // holds. Whether or not it is there, the handler moves to state 3 and
                    // re-checks the same event, so an element without attributes still passes
                    // through.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // Takes the attribute's value from the context, and eatText2 stores it
                            // as ComponentClass after collapsing whitespace.
                            final String $value = context.eatAttribute(attIdx);
                            eatText2($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 3 does the same for the id attribute and then moves to hub state 6,
                    // where child elements are recognised.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // State 29 is inside downloadactions. Only an action element starts the
                    // container child, which resumes in state 30; leaveElement waits there for the
                    // end of downloadactions.
                    case  29 :
                        if ((("" == ___uri)&&("action"== ___local))) {
                            _DownloadActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement(ActionSequenceInvoker.class, 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element inside downloadactions is not matched here and falls
                        // through to the superclass handler.
                        break;
                    // Hub state 6: each known child element saves its attributes and moves to that
                    // child's first state. Because every child returns here when it ends, children
                    // may come in any order, and a repeated child overwrites the earlier value.
                    case  6 :
                        if ((("" == ___uri)&&("downloadactions"== ___local))) {
                            // downloadactions and properties push attributes with false; all the
                            // text and PBoolean children below pass true.
                            context.pushAttributes(__atts, false);
                            state = 29;
                            return ;
                        }
                        if ((("" == ___uri)&&("properties"== ___local))) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        if ((("" == ___uri)&&("keepcontent"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if ((("" == ___uri)&&("filenameattribute"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if ((("" == ___uri)&&("uploaddateattribute"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if ((("" == ___uri)&&("filesizeattribute"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if ((("" == ___uri)&&("contenttypeattribute"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if ((("" == ___uri)&&("visible"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if ((("" == ___uri)&&("optional"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if ((("" == ___uri)&&("enabled"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("" == ___uri)&&("help"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        // Example: for a label element containing Name, this moves to 19;
                        // handleText stores Name in _Label and moves to 20; leaving label in 20
                        // pops the attributes and returns to 6.
                        if ((("" == ___uri)&&("label"== ___local))) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        // An element that is not one of this component's children ends this
                        // handler's part, and the event goes back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 25 is just inside visible. The prule, pcondition and pobject branches
                    // and the final fallback make the same call, so any element here starts a
                    // PBoolean child whose resume state is 26.
                    case  25 :
                        if ((("" == ___uri)&&("prule"== ___local))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pcondition"== ___local))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pobject"== ___local))) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Even an element other than the three names above is handed to the
                        // PBoolean child rather than rejected here.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Optional follows the same pattern as visible, with child resume state 22,
                    // which leaveElement matches against the end of optional.
                    case  21 :
                        if ((("" == ___uri)&&("prule"== ___local))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pcondition"== ___local))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pobject"== ___local))) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    // State 17 is inside properties; only a property element starts the properties
                    // child, which resumes in 18, and anything else breaks to the superclass.
                    case  17 :
                        if ((("" == ___uri)&&("property"== ___local))) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Enabled follows the same pattern, resuming in 8, where the end of enabled
                    // returns to the hub.
                    case  7 :
                        if ((("" == ___uri)&&("prule"== ___local))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pcondition"== ___local))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("" == ___uri)&&("pobject"== ___local))) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    default:
                        break;
                }
                // Reached only through break, when a state has no rule for this element.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Stores the id attribute's value with whitespace collapsed. A conversion exception goes
         * to handleParseConversionException instead of leaving this method directly.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the class attribute's value as ComponentClass, collapsed the same way as the id.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles the end of an element. States 0 and 3 run the same attribute prelude as in
         * enterElement, so an element that closes with no children still picks up class and id
         * before state 6 hands control back to the parent.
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
                            eatText2($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Each text child ends in its own state, here 12 for uploaddateattribute. The
                    // matching end tag pops the attributes pushed on entry and returns to the hub;
                    // push and pop must stay paired.
                    case  12 :
                        if ((("" == ___uri)&&("uploaddateattribute"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Reached when enabled closes before any content arrived; the close event
                    // itself starts the PBoolean child, which resumes in 8.
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        if ((("" == ___uri)&&("enabled"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :
                        if ((("" == ___uri)&&("properties"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if ((("" == ___uri)&&("filenameattribute"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if ((("" == ___uri)&&("help"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :
                        if ((("" == ___uri)&&("contenttypeattribute"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22 :
                        if ((("" == ___uri)&&("optional"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if ((("" == ___uri)&&("filesizeattribute"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :
                        if ((("" == ___uri)&&("visible"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // In the hub, an end tag is the close of this component's own element, so
                    // control returns to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // State 30 is reached after the action child finishes; the end of
                    // downloadactions pops its attributes and returns to the hub.
                    case  30 :
                        if ((("" == ___uri)&&("downloadactions"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if ((("" == ___uri)&&("label"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28 :
                        if ((("" == ___uri)&&("keepcontent"== ___local))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Optional and visible, like enabled in state 7, start their PBoolean child
                    // from a close event when they had no content.
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles the start of an attribute event. In state 0 a class attribute moves to state 1,
         * where handleText stores its value; any other attribute skips on to the id check in state
         * 3.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("" == ___uri)&&("class"== ___local))) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // Inside optional, enabled or visible, an attribute event also starts the
                    // PBoolean child, with the same resume states 22, 8 and 26 used for element
                    // events.
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        if ((("" == ___uri)&&(""== ___local))) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // In the hub, an attribute event is not this component's, so it goes back to
                    // the parent handler.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles the end of an attribute event. States 0 and 3 repeat the class and id prelude,
         * and state 2 accepts the end of the class attribute whose text was stored in state 1.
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
                            eatText2($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  25 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if ((("" == ___uri)&&("class"== ___local))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // State 5 follows the id text stored in state 4; its end event returns to the
                    // hub.
                    case  5 :
                        if ((("" == ___uri)&&(""== ___local))) {
                            state = 6;
                            return ;
                        }
                        break;
                    // As in the other event methods, the hub passes an unexpected end event back
                    // to the parent handler.
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, ___uri, ___local, ___qname));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles character data. Each text state stores the value through one eatText method and
         * moves to the state whose end tag leaveElement expects. States 0 and 3 run the attribute
         * prelude first, and state 6 passes the text to the parent.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Text of the class attribute, reached through enterAttribute; after
                        // storing it, the handler moves to 2 to wait for the attribute's end.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  21 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 22, value));
                            return ;
                        case  25 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 26, value));
                            return ;
                        case  7 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 8, value));
                            return ;
                        // State 19 is inside label: the text is stored verbatim by eatText8, and
                        // the handler moves to 20.
                        case  19 :
                            eatText8(value);
                            state = 20;
                            return ;
                        case  15 :
                            eatText5(value);
                            state = 16;
                            return ;
                        case  13 :
                            eatText4(value);
                            state = 14;
                            return ;
                        case  9 :
                            eatText3(value);
                            state = 10;
                            return ;
                        // Text of the id attribute, stored by eatText1; the end event in state 5
                        // then returns to the hub.
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText2($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  23 :
                            eatText7(value);
                            state = 24;
                            return ;
                        case  11 :
                            eatText6(value);
                            state = 12;
                            return ;
                        // State 27 is inside keepcontent; eatText9 parses the boolean and moves to
                        // 28, where the end of keepcontent returns to the hub.
                        case  27 :
                            eatText9(value);
                            state = 28;
                            return ;
                        // Text in any state not listed is ignored and changes no state.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Help text is kept exactly as received, with surrounding and inner whitespace intact.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * FileName, FileSize, UploadDate and ContentType text all go through
         * WhiteSpaceProcessor.collapse, which trims both ends and turns inner whitespace runs into
         * one space.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _FileNameAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _FileSizeAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _UploadDateAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _ContentTypeAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text is stored verbatim, like help, so spaces around it are kept.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Parses keepcontent after collapsing whitespace, so a value of true with spaces around it
         * becomes true before parsing.
         */
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                _KeepContent = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // Set only after parseBoolean returns. If the parse throws, the presence flag
                // stays as it was and the exception goes to handleParseConversionException.
                has_KeepContent = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
