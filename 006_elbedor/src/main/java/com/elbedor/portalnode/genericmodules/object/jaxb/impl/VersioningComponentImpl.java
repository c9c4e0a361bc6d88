/*
 * Holds the settings of a versioning component and converts them to and from XML through the JAXB
 * runtime classes in the impl.runtime package. Property values sit in protected fields.
 * serializeAttributes writes class and id as attributes. serializeBody writes the child elements
 * in a fixed order and skips unset ones, except label. The inner Unmarshaller is a state machine
 * driven by enter, leave and text events: it first reads the two attributes (states 0 to 5), then
 * accepts child elements in any order from hub state 6, writing each value straight into the
 * enclosing object's fields. PBoolean and properties children are parsed by spawned child
 * handlers, and the validation grammar is built lazily and shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

// Implementation of com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent
public class VersioningComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Presence flag for the primitive _CompatibilityMode, which cannot be null. serializeBody
     * writes compatibilitymode only while this is true. setCompatibilityMode and a successful
     * eatText4 set it; unsetCompatibilityMode clears it.
     */
    protected boolean has_CompatibilityMode = false;
    /**
     * Keeps its last value after unsetCompatibilityMode, because unset only clears the flag. On a
     * fresh object it is false, the Java default for a boolean field.
     */
    protected boolean _CompatibilityMode;
    /**
     * String properties such as this one use null to mean absent: isSet tests for null, unset
     * assigns null, and serializeBody skips the element while null. Text read into them by the
     * Unmarshaller is stored unchanged, with no whitespace collapsing.
     */
    protected String _VersionDateLabel;
    protected String _Help;
    /**
     * Written as the class attribute rather than as a child element; the Unmarshaller collapses
     * whitespace in it before storing.
     */
    protected String _ComponentClass;
    protected String _ViewFutureRule;
    /**
     * The only child element that serializeBody writes with no null check, so a label element
     * appears in every serialized object.
     */
    protected String _Label;
    /**
     * PBoolean fields hold child objects that serialize themselves through the JAXBObject childAs
     * calls. They are filled by spawned PBoolean handlers during unmarshalling.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _EditPastObjects;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _ViewFutureObjects;
    protected String _CreateVersionLabel;
    protected String _EditPastRule;
    protected String _ViewPastRule;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected String _EditFutureRule;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _ViewPastObjects;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _EditFutureObjects;
    /**
     * Written as the id attribute after class; whitespace in the parsed value is collapsed as for
     * class.
     */
    protected String _Id;
    protected String _CurrentVersionLabel;
    /**
     * Filled by a ComponentPropertiesTypeImpl child handler, which is started when a property
     * element appears inside properties.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    /**
     * Nothing in this class reads this constant; it only exposes the JAXBVersion class of the same
     * package.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same interface class as getPrimaryInterface; nothing in this class calls it.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class);
    }

    /**
     * Returns the stored primitive whatever the presence flag says: false on a fresh object, or
     * the last value set after unsetCompatibilityMode.
     */
    public boolean isCompatibilityMode() {
        return _CompatibilityMode;
    }

    /**
     * Setting always marks the property present, so setCompatibilityMode(false) still makes
     * serializeBody write a compatibilitymode element containing false.
     */
    public void setCompatibilityMode(boolean value) {
        this._CompatibilityMode = value;
        has_CompatibilityMode = true;
    }

    /**
     * Reports the flag, not the value. For example, after setCompatibilityMode(true) and then
     * unsetCompatibilityMode(), this gives false while isCompatibilityMode still gives true.
     */
    public boolean isSetCompatibilityMode() {
        return has_CompatibilityMode;
    }

    /**
     * Leaves _CompatibilityMode untouched; only isSetCompatibilityMode and serialization see the
     * change.
     */
    public void unsetCompatibilityMode() {
        has_CompatibilityMode = false;
    }

    /**
     * Maps to the versiondatelabel element. The Unmarshaller enters state 19 on its start tag,
     * stores the text through eatText10, and waits for the closing tag in state 20.
     */
    public String getVersionDateLabel() {
        return _VersionDateLabel;
    }

    public void setVersionDateLabel(String value) {
        _VersionDateLabel = value;
    }

    public boolean isSetVersionDateLabel() {
        return null!= _VersionDateLabel;
    }

    public void unsetVersionDateLabel() {
        _VersionDateLabel = null;
    }

    /**
     * Maps to the help element, which is written right after label. It is read through states 37
     * and 38 and stored by eatText9.
     */
    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return null!= _Help;
    }

    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Maps to the class attribute, which serializeAttributes writes before id. The Unmarshaller
     * reads it in states 0 to 2 and stores it through eatText2.
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return null!= _ComponentClass;
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Maps to the viewfuturerule element, which is read through states 21 and 22 and stored by
     * eatText6.
     */
    public String getViewFutureRule() {
        return _ViewFutureRule;
    }

    public void setViewFutureRule(String value) {
        _ViewFutureRule = value;
    }

    public boolean isSetViewFutureRule() {
        return null!= _ViewFutureRule;
    }

    public void unsetViewFutureRule() {
        _ViewFutureRule = null;
    }

    /**
     * Maps to the label element, which is read through states 33 and 34 and stored by eatText8.
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Passing null here clears the value, yet serializeBody still writes a label element and hands
     * the null field to context.text.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return null!= _Label;
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Maps to the editpastobjects element; its content is parsed by a PBoolean child spawned in
     * state 7, and the closing tag is matched in state 8.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEditPastObjects() {
        return _EditPastObjects;
    }

    /**
     * serializeBody casts the stored value to com.sun.xml.bind.JAXBObject, so a value that does
     * not implement it fails at serialization with a ClassCastException.
     */
    public void setEditPastObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _EditPastObjects = value;
    }

    public boolean isSetEditPastObjects() {
        return null!= _EditPastObjects;
    }

    public void unsetEditPastObjects() {
        _EditPastObjects = null;
    }

    /**
     * Maps to the viewfutureobjects element; its content is parsed by a PBoolean child spawned in
     * state 11, and the closing tag is matched in state 12.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getViewFutureObjects() {
        return _ViewFutureObjects;
    }

    public void setViewFutureObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _ViewFutureObjects = value;
    }

    public boolean isSetViewFutureObjects() {
        return null!= _ViewFutureObjects;
    }

    public void unsetViewFutureObjects() {
        _ViewFutureObjects = null;
    }

    /**
     * Maps to the createversionlabel element, which is read through states 29 and 30 and stored by
     * eatText11.
     */
    public String getCreateVersionLabel() {
        return _CreateVersionLabel;
    }

    public void setCreateVersionLabel(String value) {
        _CreateVersionLabel = value;
    }

    public boolean isSetCreateVersionLabel() {
        return null!= _CreateVersionLabel;
    }

    public void unsetCreateVersionLabel() {
        _CreateVersionLabel = null;
    }

    /**
     * Maps to the editpastrule element, which is read through states 17 and 18 and stored by
     * eatText7.
     */
    public String getEditPastRule() {
        return _EditPastRule;
    }

    public void setEditPastRule(String value) {
        _EditPastRule = value;
    }

    public boolean isSetEditPastRule() {
        return null!= _EditPastRule;
    }

    public void unsetEditPastRule() {
        _EditPastRule = null;
    }

    /**
     * Maps to the viewpastrule element, which is read through states 25 and 26 and stored by
     * eatText12.
     */
    public String getViewPastRule() {
        return _ViewPastRule;
    }

    public void setViewPastRule(String value) {
        _ViewPastRule = value;
    }

    public boolean isSetViewPastRule() {
        return null!= _ViewPastRule;
    }

    public void unsetViewPastRule() {
        _ViewPastRule = null;
    }

    /**
     * Maps to the visible element; its content is parsed by a PBoolean child spawned in state 15,
     * and the closing tag is matched in state 16.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return null!= _Visible;
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Maps to the enabled element; its content is parsed by a PBoolean child spawned in state 35,
     * and the closing tag is matched in state 36.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return null!= _Enabled;
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Maps to the editfuturerule element, which is read through states 39 and 40 and stored by
     * eatText3.
     */
    public String getEditFutureRule() {
        return _EditFutureRule;
    }

    public void setEditFutureRule(String value) {
        _EditFutureRule = value;
    }

    public boolean isSetEditFutureRule() {
        return null!= _EditFutureRule;
    }

    public void unsetEditFutureRule() {
        _EditFutureRule = null;
    }

    /**
     * Maps to the optional element; its content is parsed by a PBoolean child spawned in state 13,
     * and the closing tag is matched in state 14.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return null!= _Optional;
    }

    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Maps to the viewpastobjects element; its content is parsed by a PBoolean child spawned in
     * state 9, and the closing tag is matched in state 10.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getViewPastObjects() {
        return _ViewPastObjects;
    }

    public void setViewPastObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _ViewPastObjects = value;
    }

    public boolean isSetViewPastObjects() {
        return null!= _ViewPastObjects;
    }

    public void unsetViewPastObjects() {
        _ViewPastObjects = null;
    }

    /**
     * Maps to the editfutureobjects element; its content is parsed by a PBoolean child spawned in
     * state 41, and the closing tag is matched in state 42.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEditFutureObjects() {
        return _EditFutureObjects;
    }

    public void setEditFutureObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _EditFutureObjects = value;
    }

    public boolean isSetEditFutureObjects() {
        return null!= _EditFutureObjects;
    }

    public void unsetEditFutureObjects() {
        _EditFutureObjects = null;
    }

    /**
     * Maps to the id attribute. The Unmarshaller reads it in states 3 to 5 and stores it through
     * eatText1 with whitespace collapsed.
     */
    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return null!= _Id;
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Maps to the currentversionlabel element, which is read through states 23 and 24 and stored
     * by eatText5.
     */
    public String getCurrentVersionLabel() {
        return _CurrentVersionLabel;
    }

    public void setCurrentVersionLabel(String value) {
        _CurrentVersionLabel = value;
    }

    public boolean isSetCurrentVersionLabel() {
        return null!= _CurrentVersionLabel;
    }

    public void unsetCurrentVersionLabel() {
        _CurrentVersionLabel = null;
    }

    /**
     * Maps to the properties element; its content is parsed by a ComponentPropertiesTypeImpl child
     * spawned from state 27, and the closing tag is matched in state 28.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * As with the PBoolean setters, the value must also be a com.sun.xml.bind.JAXBObject, because
     * serializeBody casts it to that type.
     */
    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return null!= _Properties;
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Returns a new inner Unmarshaller. Because it is an inner class, every value it parses is
     * written directly into this object's fields rather than into a separate result.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new VersioningComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the children in a fixed order: label, help, visible, enabled, optional, the three
     * version labels, the four objects flags, the four rules, properties, then compatibilitymode.
     * For each element the calls go startElement, close namespace declarations, close attributes,
     * write text or child body, then endElement. The Unmarshaller accepts the children in any
     * order, so the order matters only for the form of the output.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // start element
        context.startElement("", "label");

        // do the children
        context.endNamespaceDecls();
        // Text elements carry no namespace declarations or attributes of their own, so both
        // sections are closed at once before the text is written.
        context.endAttributes();
        try {
            context.text(_Label,"Label");
        } catch (Exception e) {
            // A conversion failure goes to Util.handlePrintConversionException with this object as
            // the source. The remaining elements are written only if that handler returns instead
            // of throwing.
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // do the children
        if (_Help!= null) {
            // start element
            context.startElement("", "help");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help,"Help");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // PBoolean children write their own namespace URIs, attributes and body, in that order.
        // Each childAs call sits before the matching end marker that closes that section on the
        // serializer.
        if (_Visible!= null) {
            // start element
            context.startElement("", "visible");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Enabled!= null) {
            // start element
            context.startElement("", "enabled");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            // start element
            context.startElement("", "optional");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // The three version label elements come after the visible, enabled and optional flags;
        // each is skipped while its field is null.
        if (_CurrentVersionLabel!= null) {
            // start element
            context.startElement("", "currentversionlabel");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CurrentVersionLabel,"CurrentVersionLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_VersionDateLabel!= null) {
            // start element
            context.startElement("", "versiondatelabel");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_VersionDateLabel,"VersionDateLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_CreateVersionLabel!= null) {
            // start element
            context.startElement("", "createversionlabel");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CreateVersionLabel,"CreateVersionLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The four objects flags are written in the order view past, view future, edit past, edit
        // future. The same pattern follows for the four rule strings.
        if (_ViewPastObjects!= null) {
            // start element
            context.startElement("", "viewpastobjects");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endElement();
        }
        if (_ViewFutureObjects!= null) {
            // start element
            context.startElement("", "viewfutureobjects");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endElement();
        }
        if (_EditPastObjects!= null) {
            // start element
            context.startElement("", "editpastobjects");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endElement();
        }
        if (_EditFutureObjects!= null) {
            // start element
            context.startElement("", "editfutureobjects");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endElement();
        }
        if (_ViewPastRule!= null) {
            // start element
            context.startElement("", "viewpastrule");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewPastRule,"ViewPastRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ViewFutureRule!= null) {
            // start element
            context.startElement("", "viewfuturerule");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewFutureRule,"ViewFutureRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditPastRule!= null) {
            // start element
            context.startElement("", "editpastrule");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditPastRule,"EditPastRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditFutureRule!= null) {
            // start element
            context.startElement("", "editfuturerule");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditFutureRule,"EditFutureRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The properties child is serialized through the same JAXBObject calls as the PBoolean
        // children, so it must provide its own URIs, attributes and body.
        if (_Properties!= null) {
            // start element
            context.startElement("", "properties");

            // do the children
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Guarded by the presence flag rather than by a null test, because the field is primitive
        // and always holds some value.
        if (has_CompatibilityMode) {
            // start element
            context.startElement("", "compatibilitymode");

            // do the children
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean turns the primitive into its lexical form, true or false, before it
                // is written as text.
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_CompatibilityMode),"CompatibilityMode");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes class before id, each only when its field is non-null. The Unmarshaller takes them in
     * the same order, class in state 0 and id in state 3.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        {
            // then attributes
            if (_ComponentClass!= null) {
                context.startAttribute("", "class");
                try {
                    context.text(_ComponentClass,"ComponentClass");
                } catch (Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }
        {
            // then attributes
            if (_Id!= null) {
                context.startAttribute("", "id");
                try {
                    context.text(_Id,"");
                } catch (Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }
    }

    /**
     * Empty because this object adds no namespace URIs of its own; every element and attribute it
     * writes is named with no namespace.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class);
    }

    /**
     * Deserializes the grammar on the first call and caches it in the static schemaFragment, which
     * all instances share. Each call then wraps the cached grammar in a new REDocumentDeclaration,
     * so callers get a fresh declaration over the same grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }


    /**
     * State machine with states 0 to 42. States 0 to 5 take the class and id attributes. State 6
     * is the hub between children. Each child's start tag leads to an odd state from 7 to 41 that
     * handles the content, and the next even state accepts only that child's closing tag, pops the
     * attributes and returns to 6.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * The string argument is handed to AbstractUnmarshallingEventHandlerImpl along with the
         * context and is interpreted there.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets a handler resume at a given state, overwriting the state left by the one-argument
         * constructor.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing VersioningComponentImpl, the object whose fields this handler
         * fills.
         */
        public java.lang.Object owner() {
            return (VersioningComponentImpl.this);
        }

        /**
         * Dispatches a start tag on the current state. The loop lets states 0 and 3 take their
         * attribute and then handle the same event again in the next state. Example: a label start
         * tag arriving in state 0 eats a class attribute if present and moves to 3, eats id and
         * moves to 6, then pushes the attributes and stops in state 33, ready for the label text.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                int attIdx;
                switch (state) {
                    // If the element carries an id attribute, it is taken from the context and
                    // stored by eatText1. With or without it, the handler moves on to the hub.
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        // Names are compared with ==, so a match needs the very same String
                        // instances as these interned literals. An equal but distinct String falls
                        // through to revertToParentFromEnterElement.
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            // The pushed attributes stay on the context until the matching closing
                            // tag in the following even state pops them.
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // properties passes false to pushAttributes, where every other child
                            // passes true.
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return ;
                        }
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 39;
                            return ;
                        }
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 41;
                            return ;
                        }
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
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
                            state = 35;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 33;
                            return ;
                        }
                        // A start tag that names none of this object's children in state 6 goes to
                        // revertToParentFromEnterElement, and this handler does nothing more with
                        // it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Takes the class attribute first and then continues into state 3 for id,
                    // matching the order in which serializeAttributes writes them.
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // All four branches make the same call. Whatever element starts inside
                    // viewpastobjects, a PBoolean handler is spawned and given 10, the state whose
                    // leaveElement case accepts the closing viewpastobjects tag.
                    case  9:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern as state 9: every start tag spawns a PBoolean child into
                    // _EditPastObjects, with 8 as the state for the closing editpastobjects tag.
                    case  7:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern, filling _ViewFutureObjects with 12 as the state for the
                    // closing tag.
                    case  11:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern, filling _Optional with 14 as the state for the closing tag.
                    case  13:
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
                    // Same pattern, filling _Visible with 16 as the state for the closing tag.
                    case  15:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only a property element starts the ComponentPropertiesTypeImpl child. Any
                    // other start tag breaks out to super.enterElement. An empty properties
                    // element also has no case in leaveElement, so its closing tag reaches the
                    // superclass as well.
                    case  27:
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Same pattern, filling _Enabled with 36 as the state for the closing tag.
                    case  35:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern, filling _EditFutureObjects with 42 as the state for the
                    // closing tag.
                    case  41:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached through break in state 27 and from every state without a case here. For
                // example, a start tag in a text state such as 33 or 17, meaning an element nested
                // inside label or editpastrule, ends up here.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Handles closing tags. States 0 and 3 first take any pending attributes, as enterElement
         * does. States that hold PBoolean content spawn a child from the close event. Each even
         * state accepts only its own closing tag before returning to the hub.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                int attIdx;
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // A closing tag in the hub is not one of the children's, so it goes to
                    // revertToParentFromLeaveElement.
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Reached when editpastobjects closes with no content. A PBoolean handler is
                    // still spawned, from the close event, with 8 as the state to continue in.
                    case  7:
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    // Pops the attributes pushed at the start tag and returns to 6. Any other
                    // closing tag breaks out to super.leaveElement.
                    case  8:
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  10:
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  11:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  12:
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  13:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  14:
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  16:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18:
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20:
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22:
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24:
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26:
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28:
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  30:
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  32:
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  34:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  35:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname));
                        return ;
                    case  36:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  38:
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  40:
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  41:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                    case  42:
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Text states 17, 19, 21, 23, 25, 29, 31, 33, 37 and 39 have no case here. So
                    // a closing tag that comes before any text, as in an empty help element, goes
                    // to super.leaveElement instead of returning to the hub.
                    default:
                        break;
                }
                // Also reached when an even state meets a closing tag other than its own.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only class in state 0 and id in state 3 are accepted. An attribute with another name
         * moves the state on (0 to 3, then 3 to 6) and is dispatched again, ending in
         * revertToParentFromEnterAttribute at the hub. In PBoolean content states the attribute is
         * passed to a spawned child.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  3:
                        // Moves to 4, where handleText stores the value through eatText1 and moves
                        // to 5 to await leaveAttribute.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        // Moves to 1, where handleText stores the value through eatText2 and moves
                        // to 2 to await leaveAttribute.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  7:
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  15:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  35:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname));
                        return ;
                    case  41:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Completes the attribute paths (2 to 3 for class, 5 to 6 for id). In states 0 and 3 it
         * takes pending attributes as the other events do. In PBoolean content states it passes
         * the event to a spawned child.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                int attIdx;
                switch (state) {
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText1(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // State 5 is reached only after handleText has stored the id text; the
                    // matching end of the id attribute moves on to the hub.
                    case  5:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String value = context.eatAttribute(attIdx);
                            eatText2(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Any other attribute ending here breaks out to super.leaveAttribute instead
                    // of moving on to state 3.
                    case  2:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  9:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  7:
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  35:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  41:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  15:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Stores the text according to the current state and moves to the even state that waits
         * for the closing tag. For example, the text "Name" in state 33 goes to eatText8, which
         * sets _Label to "Name", and the state becomes 34. In PBoolean content states the text
         * starts a spawned child instead.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    int attIdx;
                    switch (state) {
                        case  41:
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, value));
                            return ;
                        case  39:
                            eatText3(value);
                            state = 40;
                            return ;
                        case  31:
                            eatText4(value);
                            state = 32;
                            return ;
                        case  23:
                            eatText5(value);
                            state = 24;
                            return ;
                        case  21:
                            eatText6(value);
                            state = 22;
                            return ;
                        case  17:
                            eatText7(value);
                            state = 18;
                            return ;
                        // Before any content the id attribute may still be pending, so it is taken
                        // here first. The loop then handles the text again in the hub.
                        case  3:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String value0 = context.eatAttribute(attIdx);
                                eatText1(value0);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // Text at the hub is not inside any of this object's children, so it goes
                        // to revertToParentFromText.
                        case  6:
                            revertToParentFromText(value);
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String value0 = context.eatAttribute(attIdx);
                                eatText2(value0);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // State 1 is set only by enterAttribute for class, so this text is that
                        // attribute's value.
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                        // State 4 is set only by enterAttribute for id, so this text is that
                        // attribute's value.
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  33:
                            eatText8(value);
                            state = 34;
                            return ;
                        case  29:
                            eatText11(value);
                            state = 30;
                            return ;
                        case  25:
                            eatText12(value);
                            state = 26;
                            return ;
                        case  11:
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value));
                            return ;
                        case  7:
                            _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  15:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        case  9:
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 10, value));
                            return ;
                        case  35:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 36, value));
                            return ;
                        case  37:
                            eatText9(value);
                            state = 38;
                            return ;
                        case  13:
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 14, value));
                            return ;
                        case  19:
                            eatText10(value);
                            state = 20;
                            return ;
                        // Text arriving in a state without a case, such as 34 after a label's text
                        // or 27 inside properties, returns without storing anything.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // RuntimeExceptions from the eatText helpers or from spawned children go to
                // handleUnexpectedTextException along with the text that caused them;
                // SAXExceptions are not caught here.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores createversionlabel text exactly as received, including surrounding whitespace.
         */
        private void eatText11(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _CreateVersionLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text exactly as received, with no whitespace processing.
         */
        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores viewpastrule text exactly as received.
         */
        private void eatText12(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ViewPastRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores editpastrule text exactly as received.
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _EditPastRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores versiondatelabel text exactly as received.
         */
        private void eatText10(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _VersionDateLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores editfuturerule text exactly as received.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _EditFutureRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores currentversionlabel text exactly as received.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _CurrentVersionLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * collapse trims the value and reduces inner runs of whitespace to single spaces; for
         * example "  my   Class " becomes "my Class".
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores viewfuturerule text exactly as received.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ViewFutureRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text exactly as received.
         */
        private void eatText9(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parseBoolean, so " true " becomes "true" and gives true. The
         * presence flag is set only after parseBoolean returns, so a failed parse leaves
         * has_CompatibilityMode as it was.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _CompatibilityMode = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                has_CompatibilityMode = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Id values are whitespace-collapsed like class, so "  a  b " is stored as "a b".
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Static and shared by all instances; it stays null until the first createRawValidator call
     * builds it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
}
