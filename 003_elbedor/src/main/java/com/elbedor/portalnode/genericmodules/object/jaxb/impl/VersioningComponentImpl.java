/*
 * Maps one XML element that describes a versioning component to a Java object and back. The
 * element has two attributes, class and id, and eighteen child elements in the empty namespace.
 * The accessor methods keep each value in a field where null means absent; the one exception is
 * the primitive compatibility flag, which has a separate has_ flag. serializeAttributes and
 * serializeBody write the fields out in a fixed order and skip absent ones, except label. The
 * inner Unmarshaller rebuilds the fields from SAX-style events through a numbered state machine,
 * and hands PBoolean and properties children to child unmarshallers. createRawValidator supplies
 * the grammar for validation.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent;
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
 * Each child element becomes one field, so unmarshalling, serialization and validation all read
 * and write the same protected fields declared below, and an accessor change must be mirrored in
 * serializeBody and in the Unmarshaller states.
 */
public class VersioningComponentImpl
    implements VersioningComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Presence flag for compatibilitymode. A boolean cannot be null, so this flag alone decides
     * whether isSetCompatibilityMode reports true and whether serializeBody emits the element.
     */
    protected boolean has_CompatibilityMode;
    /**
     * Meaningful only while has_CompatibilityMode is true; it defaults to false and keeps its last
     * value after an unset.
     */
    protected boolean _CompatibilityMode;
    /**
     * String-valued children and attributes all follow one rule: null means absent, and
     * serializeBody or serializeAttributes writes nothing for them, except _Label, which is always
     * written.
     */
    protected String _VersionDateLabel;
    protected String _Help;
    protected String _ComponentClass;
    protected String _ViewFutureRule;
    protected String _Label;
    /**
     * PBoolean-valued children are serialized through the child object's own URIs, attributes and
     * body, and on reading they are filled by a spawned PBoolean unmarshaller.
     */
    protected PBoolean _EditPastObjects;
    protected PBoolean _ViewFutureObjects;
    protected String _CreateVersionLabel;
    protected String _EditPastRule;
    protected String _ViewPastRule;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected String _EditFutureRule;
    protected PBoolean _Optional;
    protected PBoolean _ViewPastObjects;
    protected PBoolean _EditFutureObjects;
    protected String _Id;
    protected String _CurrentVersionLabel;
    /**
     * Filled by a ComponentPropertiesTypeImpl child unmarshaller when a property element appears
     * inside properties; null means no properties element is written.
     */
    protected ComponentPropertiesType _Properties;
    /**
     * Public constant that points at JAXBVersion.class; nothing in this class reads it.
     */
    public final static Class version = JAXBVersion.class;
    // lazily deserialized grammar used by the validator
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface returns; nothing in this class
     * calls it.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return VersioningComponent.class;
    }

    public boolean isCompatibilityMode() {
        return _CompatibilityMode;
    }

    /**
     * Sets the presence flag together with the value, so even setCompatibilityMode(false) makes
     * the element appear on output as the text false.
     */
    public void setCompatibilityMode(boolean value) {
        _CompatibilityMode = value;
        has_CompatibilityMode = true;
    }

    /**
     * Reports the has_ flag and not the value, so a component set to false still counts as set.
     */
    public boolean isSetCompatibilityMode() {
        return has_CompatibilityMode;
    }

    /**
     * Clears only the flag. _CompatibilityMode keeps its old value, so isCompatibilityMode still
     * returns it, but serializeBody stops writing the element.
     */
    public void unsetCompatibilityMode() {
        has_CompatibilityMode = false;
    }

    public String getVersionDateLabel() {
        return _VersionDateLabel;
    }

    /**
     * Passing null here has the same effect as unsetVersionDateLabel.
     */
    public void setVersionDateLabel(String value) {
        _VersionDateLabel = value;
    }

    /**
     * The same null test is the whole isSet rule for every String and object field in this class.
     */
    public boolean isSetVersionDateLabel() {
        return (_VersionDateLabel!= null);
    }

    public void unsetVersionDateLabel() {
        _VersionDateLabel = null;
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

    /**
     * Backs the class attribute rather than a child element; on reading, eatText1 collapses
     * whitespace in the attribute value before storing it.
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public String getViewFutureRule() {
        return _ViewFutureRule;
    }

    public void setViewFutureRule(String value) {
        _ViewFutureRule = value;
    }

    public boolean isSetViewFutureRule() {
        return (_ViewFutureRule!= null);
    }

    public void unsetViewFutureRule() {
        _ViewFutureRule = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * Label is the only child that serializeBody writes with no null check, so it is emitted first
     * on every serialization, whatever this holds.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public PBoolean getEditPastObjects() {
        return _EditPastObjects;
    }

    public void setEditPastObjects(PBoolean value) {
        _EditPastObjects = value;
    }

    public boolean isSetEditPastObjects() {
        return (_EditPastObjects!= null);
    }

    public void unsetEditPastObjects() {
        _EditPastObjects = null;
    }

    public PBoolean getViewFutureObjects() {
        return _ViewFutureObjects;
    }

    public void setViewFutureObjects(PBoolean value) {
        _ViewFutureObjects = value;
    }

    public boolean isSetViewFutureObjects() {
        return (_ViewFutureObjects!= null);
    }

    public void unsetViewFutureObjects() {
        _ViewFutureObjects = null;
    }

    public String getCreateVersionLabel() {
        return _CreateVersionLabel;
    }

    public void setCreateVersionLabel(String value) {
        _CreateVersionLabel = value;
    }

    public boolean isSetCreateVersionLabel() {
        return (_CreateVersionLabel!= null);
    }

    public void unsetCreateVersionLabel() {
        _CreateVersionLabel = null;
    }

    public String getEditPastRule() {
        return _EditPastRule;
    }

    public void setEditPastRule(String value) {
        _EditPastRule = value;
    }

    public boolean isSetEditPastRule() {
        return (_EditPastRule!= null);
    }

    public void unsetEditPastRule() {
        _EditPastRule = null;
    }

    public String getViewPastRule() {
        return _ViewPastRule;
    }

    public void setViewPastRule(String value) {
        _ViewPastRule = value;
    }

    public boolean isSetViewPastRule() {
        return (_ViewPastRule!= null);
    }

    public void unsetViewPastRule() {
        _ViewPastRule = null;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * The value is serialized through the object's own childAsURIs, childAsAttributes and
     * childAsBody calls, so it must also be a JAXBObject, because serializeBody casts it to one.
     */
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

    public String getEditFutureRule() {
        return _EditFutureRule;
    }

    public void setEditFutureRule(String value) {
        _EditFutureRule = value;
    }

    public boolean isSetEditFutureRule() {
        return (_EditFutureRule!= null);
    }

    public void unsetEditFutureRule() {
        _EditFutureRule = null;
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

    public PBoolean getViewPastObjects() {
        return _ViewPastObjects;
    }

    public void setViewPastObjects(PBoolean value) {
        _ViewPastObjects = value;
    }

    public boolean isSetViewPastObjects() {
        return (_ViewPastObjects!= null);
    }

    public void unsetViewPastObjects() {
        _ViewPastObjects = null;
    }

    public PBoolean getEditFutureObjects() {
        return _EditFutureObjects;
    }

    public void setEditFutureObjects(PBoolean value) {
        _EditFutureObjects = value;
    }

    public boolean isSetEditFutureObjects() {
        return (_EditFutureObjects!= null);
    }

    public void unsetEditFutureObjects() {
        _EditFutureObjects = null;
    }

    public String getId() {
        return _Id;
    }

    /**
     * Backs the id attribute; like class, the value read from XML is whitespace-collapsed by
     * eatText2, while values set here are stored unchanged.
     */
    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public String getCurrentVersionLabel() {
        return _CurrentVersionLabel;
    }

    public void setCurrentVersionLabel(String value) {
        _CurrentVersionLabel = value;
    }

    public boolean isSetCurrentVersionLabel() {
        return (_CurrentVersionLabel!= null);
    }

    public void unsetCurrentVersionLabel() {
        _CurrentVersionLabel = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * The properties element is written whenever this is non-null; serializeBody casts the value
     * to JAXBObject.
     */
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
     * Each call returns a fresh state machine bound to this instance, so events delivered to it
     * write straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new VersioningComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in a fixed order: label, help, visible, enabled, optional, the three
     * version labels, the four *objects flags, the four *rule strings, properties, and then
     * compatibilitymode. This order can differ from the order in which the Unmarshaller accepted
     * them.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Each element follows the serializer's required call order: startElement, namespace
        // declarations closed, attributes closed, body, endElement. Skipping a step leaves the
        // serializer in the wrong phase for the next call.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A failure while converting the text is passed to Util.handlePrintConversionException
            // together with this object, so one bad value does not skip the endElement that
            // follows.
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Optional string children are emitted only when non-null; an empty string still produces
        // an empty element.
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
        // PBoolean children take part in every phase: their namespace URIs are declared before
        // endNamespaceDecls, and their attributes before endAttributes. The child's content then
        // becomes the body of the visible element.
        if (_Visible!= null) {
            context.startElement("", "visible");
            // Must come before endNamespaceDecls, so any namespaces the child needs are declared
            // on this wrapper element.
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            // The child's attributes are attached to the visible element itself, so the child
            // contributes only attributes and body, not its own start tag.
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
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
        // The three version-label strings go out in the order current, date and create, each only
        // when non-null and each unconverted.
        if (_CurrentVersionLabel!= null) {
            context.startElement("", "currentversionlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CurrentVersionLabel, "CurrentVersionLabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_VersionDateLabel!= null) {
            context.startElement("", "versiondatelabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_VersionDateLabel, "VersionDateLabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_CreateVersionLabel!= null) {
            context.startElement("", "createversionlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CreateVersionLabel, "CreateVersionLabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The four *objects flags are written in the order view-past, view-future, edit-past and
        // edit-future, using the same child protocol as visible.
        if (_ViewPastObjects!= null) {
            context.startElement("", "viewpastobjects");
            context.childAsURIs(((JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endElement();
        }
        if (_ViewFutureObjects!= null) {
            context.startElement("", "viewfutureobjects");
            context.childAsURIs(((JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endElement();
        }
        if (_EditPastObjects!= null) {
            context.startElement("", "editpastobjects");
            context.childAsURIs(((JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endElement();
        }
        if (_EditFutureObjects!= null) {
            context.startElement("", "editfutureobjects");
            context.childAsURIs(((JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endElement();
        }
        // The four *rule strings follow the flags in the same past and future order, written as
        // plain text.
        if (_ViewPastRule!= null) {
            context.startElement("", "viewpastrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewPastRule, "ViewPastRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ViewFutureRule!= null) {
            context.startElement("", "viewfuturerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewFutureRule, "ViewFutureRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditPastRule!= null) {
            context.startElement("", "editpastrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditPastRule, "EditPastRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditFutureRule!= null) {
            context.startElement("", "editfuturerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditFutureRule, "EditFutureRule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written through the child protocol like the PBoolean fields; when unmarshalled, the
        // object lives inside a property element that the child writes.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Tests the presence flag rather than the value, because a boolean field cannot signal
        // absence.
        if (has_CompatibilityMode) {
            context.startElement("", "compatibilitymode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the value into XML boolean text, so true is written as true
                // and false as false.
                context.text(DatatypeConverter.printBoolean(_CompatibilityMode), "CompatibilityMode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes class before id; each attribute is written only when non-null.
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
        // Like class, the id text is written as stored; the whitespace collapse happens only on
        // reading.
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
     * Left empty because every element and attribute here uses the empty namespace, so this object
     * has no URIs of its own to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Identifies the public interface that this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return VersioningComponent.class;
    }

    /**
     * Deserializes the schema fragment once into the static field and reuses it for every later
     * call. Each call wraps it in a new REDocumentDeclaration, so validators do not share
     * verification state.
     */
    public DocumentDeclaration createRawValidator() {
        // The grammar is loaded lazily, so the deserialization cost is paid on the first
        // validation rather than when the class loads.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that fills this object from SAX events; states 0-5 consume
     * the attributes, state 6 waits for child elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string argument is handed to the base class without change; state starts wherever
         * that base class initializes it.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets a caller resume parsing at a given state; state is assigned after this(context), so
         * the base constructor's initial value is overridden.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the unmarshalling context the outer instance that this handler fills.
         */
        public Object owner() {
            return VersioningComponentImpl.this;
        }

        /**
         * Whichever event arrives first after the start tag triggers attribute handling. States 0
         * and 3 read class and then id from the pushed attributes, and state 6 dispatches on the
         * child name. Example: for class=" a  b " id="7" and a first child label, state 0 stores
         * "a b" and moves to 3, state 3 stores "7" and moves to 6, and state 6 pushes the label's
         * attributes, moves to 11 and returns.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop lets a case set a new state and continue, so the same event is reprocessed
            // in the next state. A return or break ends it.
            while (true) {
                switch (state) {
                    // An absent class attribute is not an error; the machine moves to state 3 in
                    // both branches, and only a found attribute is eaten and stored.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // eatAttribute consumes the attribute from the context, so it is not
                            // picked up again when a later event reaches state 0 or 3.
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Same pattern for id: it leads to state 6 whether or not the attribute
                    // exists, so both attributes are optional.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // The children may come in any order and may repeat. Each one moves to its own
                    // odd state and returns to 6 when its end tag is seen, and a repeated child
                    // overwrites the earlier value.
                    case  6 :
                        // The names are compared with ==, by reference, so a match depends on the
                        // caller passing the same String instances as these literals.
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            // The child's attributes are pushed so that its own end tag can pop
                            // them; state 7 then waits for the compatibilitymode text.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        // Unlike every other child, properties pushes its attributes with false,
                        // and its state 9 waits for a property element rather than for text.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return;
                        }
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return;
                        }
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return;
                        }
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return;
                        }
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return;
                        }
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return;
                        }
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return;
                        }
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 33;
                            return;
                        }
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return;
                        }
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return;
                        }
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return;
                        }
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 35;
                            return;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 39;
                            return;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 41;
                            return;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return;
                        }
                        // A name that matches none of the eighteen children means this element's
                        // content is over for this handler, so control goes back to the parent
                        // handler with the same event.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Inside properties, only a property element creates the
                    // ComponentPropertiesTypeImpl child, which reports back in state 10. Any other
                    // element falls through to the base class.
                    case  9 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            // The spawned child is stored in _Properties right away and is filled
                            // as later events are passed to it; 10 is the state this handler
                            // resumes in when the child finishes.
                            VersioningComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        break;
                    // All four branches make the same call, so prule, pcondition, pobject and any
                    // other element all start a PBoolean child for editpastobjects that resumes
                    // here in state 20.
                    case  19 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        // The fallback without a name test repeats the call above, so the PBoolean
                        // child decides whether the element is acceptable.
                        VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return;
                    // The same PBoolean hand-off is used for viewpastobjects (21 to 22), enabled
                    // (23 to 24), editfutureobjects (31 to 32), viewfutureobjects (33 to 34),
                    // optional (39 to 40) and visible (41 to 42).
                    case  21 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return;
                    case  23 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname, __atts));
                        return;
                    case  31 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname, __atts));
                        return;
                    case  33 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname, __atts));
                        return;
                    case  39 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                        return;
                    case  41 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                        return;
                    default:
                        break;
                }
                // States that are not handled above, including state 9 with a name other than
                // property, are passed to the base class implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the class attribute after WhiteSpaceProcessor.collapse, which trims the ends and
         * reduces inner runs of whitespace to single spaces. Example: " a  b " becomes "a b".
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                // A conversion failure is reported through the base class handler rather than
                // thrown directly from here.
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace in the id attribute the same way, so the stored id never has
         * leading or trailing spaces.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The end tag of an element with no children still has to run states 0 and 3, so the
         * attributes are read here as well. Even states then match the end tag of the current
         * child and return to 6.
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
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Reaching this element's own end tag in state 6 finishes the object, and
                    // control goes back to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // Each even state accepts only the end tag of the child it opened. It pops the
                    // attributes pushed in enterElement, keeping the attribute stack balanced, and
                    // returns to state 6.
                    case  8 :
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        // A mismatched end tag breaks out of the switch to the base class
                        // leaveElement.
                        break;
                    case  10 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  12 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  14 :
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  16 :
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  18 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // An empty editpastobjects element reaches its end tag while still in state
                    // 19, so the PBoolean child is spawned from that end tag and processes it
                    // itself.
                    case  19 :
                        VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    case  20 :
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  21 :
                        VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  22 :
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  23 :
                        VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  24 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  26 :
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  28 :
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  30 :
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  31 :
                        VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return;
                    case  32 :
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  33 :
                        VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname));
                        return;
                    case  34 :
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  36 :
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  38 :
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  39 :
                        VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return;
                    case  40 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  41 :
                        VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return;
                    case  42 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Covers the states without a case, such as the text states 7, 11 and others when
                // their element is empty, and every mismatched even state.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * This is the second route for attributes, used when they arrive as separate attribute
         * events. class moves to state 1, its text moves to 2, and its end moves to 3; id follows
         * the same path through 4, 5 and 6.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Entering a class attribute parks the machine in state 1, where
                        // handleText stores the value through eatText1.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Any other attribute skips past class to the id check, so an attribute
                        // event for id can arrive with no class attribute before it.
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    // Attributes seen after both class and id are handled belong to the parent, so
                    // the event is handed back to it.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    // An attribute event that arrives while a PBoolean child is pending starts
                    // that child, which then receives the attribute.
                    case  19 :
                        VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  23 :
                        VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  31 :
                        VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return;
                    case  33 :
                        VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname));
                        return;
                    case  39 :
                        VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return;
                    case  41 :
                        VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return;
                    default:
                        // Here the default calls the base class directly; in the other event
                        // methods it breaks out to the same call.
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }

        /**
         * Like the other event methods, it first runs the pending class and id lookups, then
         * closes the attribute opened in enterAttribute.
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
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // State 2 is reached after the class text is stored; only the matching end of
                    // the class attribute moves on to the id step.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // After the id text, the end of the id attribute leads to state 6, where child
                    // elements are expected.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        // An attribute end in state 6 belongs to an attribute of the parent, so
                        // the parent handler takes it.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  19 :
                        VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return;
                    case  23 :
                        VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, ___uri, ___local, ___qname));
                        return;
                    case  31 :
                        VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, ___uri, ___local, ___qname));
                        return;
                    case  33 :
                        VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, ___uri, ___local, ___qname));
                        return;
                    case  39 :
                        VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return;
                    case  41 :
                        VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Odd states store the text through the matching eatText method and move to the next even
         * state, where only the end tag is accepted. A RuntimeException from any step is passed to
         * handleUnexpectedTextException together with the text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // Text inside a class attribute event is stored by eatText1; state 2 then
                        // waits for the end of that attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // Text inside an id attribute event is stored by eatText2; state 5 then
                        // waits for the end of that attribute.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return;
                        // Text in state 6, between child elements, is passed to the parent handler
                        // rather than stored.
                        case  6 :
                            revertToParentFromText(value);
                            return;
                        // Text maps to a method per state: 7 to eatText10 (compatibilitymode), 11
                        // to eatText4 (label), 13 to eatText7, 15 to eatText8, 17 to eatText6, 25
                        // to eatText3, 27 to eatText9, 29 to eatText5, 35 to eatText12 and 37 to
                        // eatText11.
                        case  7 :
                            eatText10(value);
                            state = 8;
                            return;
                        case  11 :
                            eatText4(value);
                            state = 12;
                            return;
                        case  13 :
                            eatText7(value);
                            state = 14;
                            return;
                        case  15 :
                            eatText8(value);
                            state = 16;
                            return;
                        case  17 :
                            eatText6(value);
                            state = 18;
                            return;
                        // Text directly inside a PBoolean-valued element also starts the child
                        // unmarshaller, which receives the text.
                        case  19 :
                            VersioningComponentImpl.this._EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return;
                        case  21 :
                            VersioningComponentImpl.this._ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return;
                        case  23 :
                            VersioningComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 24, value));
                            return;
                        case  25 :
                            eatText3(value);
                            state = 26;
                            return;
                        case  27 :
                            eatText9(value);
                            state = 28;
                            return;
                        case  29 :
                            eatText5(value);
                            state = 30;
                            return;
                        case  31 :
                            VersioningComponentImpl.this._EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 32, value));
                            return;
                        case  33 :
                            VersioningComponentImpl.this._ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 34, value));
                            return;
                        case  35 :
                            eatText12(value);
                            state = 36;
                            return;
                        case  37 :
                            eatText11(value);
                            state = 38;
                            return;
                        case  39 :
                            VersioningComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, value));
                            return;
                        case  41 :
                            VersioningComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, value));
                            return;
                        // Text that arrives in any other state, such as a second text event after
                        // a value was already stored, is dropped without error.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // The value that could not be handled is passed along, so the report can include
                // the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores versiondatelabel text exactly as received, with no whitespace collapse, unlike
         * the class and id attributes.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._VersionDateLabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text as received; because the text state 11 moves to 12 after one call,
         * only the first text event of the element is kept.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores editpastrule text as received; it is reached from state 29 and leads to state 30.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._EditPastRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text as received; it is reached from state 17 and leads to state 18.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores viewfuturerule text as received; it is reached from state 13 and leads to state
         * 14.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._ViewFutureRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores editfuturerule text as received; it is reached from state 15 and leads to state
         * 16.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._EditFutureRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores createversionlabel text as received; it is reached from state 27 and leads to
         * state 28.
         */
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._CreateVersionLabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * The only text handler that converts its value. The text is collapsed and then parsed as
         * an XML boolean, so " true " is accepted as true.
         */
        private void eatText10(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._CompatibilityMode = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                // Set after the assignment, so an exception thrown by the parse leaves the
                // presence flag as it was.
                VersioningComponentImpl.this.has_CompatibilityMode = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores viewpastrule text as received; it is reached from state 37 and leads to state 38.
         */
        private void eatText11(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._ViewPastRule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores currentversionlabel text as received; it is reached from state 35 and leads to
         * state 36.
         */
        private void eatText12(final String value)
            throws SAXException
        {
            try {
                VersioningComponentImpl.this._CurrentVersionLabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
