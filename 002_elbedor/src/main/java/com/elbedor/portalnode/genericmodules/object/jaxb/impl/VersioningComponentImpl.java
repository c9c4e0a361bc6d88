/*
 * Holds the settings of one versioning component and converts them to and from XML through the
 * JAXB runtime interfaces it implements. The settings are string labels and rules, PBoolean-typed
 * flags, an optional properties block, two attributes and a primitive compatibility flag.
 * serializeAttributes writes the class and id attributes, and serializeBody writes the child
 * elements in a fixed order. The nested Unmarshaller rebuilds the same fields from SAX-style
 * events by walking an integer state machine: states 0 and 3 take the attributes, and state 6 is
 * the hub that every recognised child element leaves from and returns to, so children may arrive
 * in any order. Object fields use null to mean unset, while the primitive compatibility flag has a
 * separate has_ flag.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implements the public VersioningComponent interface together with the runtime contracts for
 * unmarshalling, serializing and validating, so the JAXB runtime can drive every conversion
 * through this one object.
 */
public class VersioningComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * A primitive boolean cannot be null, so this flag records whether compatibility mode has a
     * value. isSetCompatibilityMode reads it, and serializeBody checks it to decide whether a
     * compatibilitymode element is written at all.
     */
    protected boolean has_CompatibilityMode;
    /**
     * Meaningful only while has_CompatibilityMode is true. unsetCompatibilityMode clears the flag
     * but leaves this value in place.
     */
    protected boolean _CompatibilityMode;
    /**
     * For every String field the rule is the same: null means not set, isSet tests for null, and
     * unset stores null. serializeBody omits a null field except the label.
     */
    protected String _VersionDateLabel;
    protected String _Help;
    /**
     * Read from and written to the "class" attribute, not a child element. Whitespace is collapsed
     * when it is read.
     */
    protected String _ComponentClass;
    protected String _ViewFutureRule;
    protected String _Label;
    /**
     * Each PBoolean field is filled by a child handler that the Unmarshaller spawns. serializeBody
     * writes it by casting to JAXBObject and delegating its URIs, attributes and body to it.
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
     * Read from and written to the "id" attribute, with whitespace collapsed when it is read.
     */
    protected String _Id;
    protected String _CurrentVersionLabel;
    /**
     * Filled by a spawned ComponentPropertiesTypeImpl handler, but only when the properties
     * element begins with a property child.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;

    /**
     * Returns the same interface class that getPrimaryInterface reports.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class;
    }

    public boolean isCompatibilityMode() {
        // After unsetCompatibilityMode this still returns the last stored value, so check
        // isSetCompatibilityMode before trusting it.
        return _CompatibilityMode;
    }

    public void setCompatibilityMode(boolean value) {
        // The value is stored before the flag is raised, so isSetCompatibilityMode turns true only
        // once there is a value to report.
        _CompatibilityMode = value;
        has_CompatibilityMode = true;
    }

    /**
     * True after setCompatibilityMode, or after the Unmarshaller parses a compatibilitymode
     * element. False on a new object and after unsetCompatibilityMode.
     */
    public boolean isSetCompatibilityMode() {
        return has_CompatibilityMode;
    }

    public void unsetCompatibilityMode() {
        // Clears only the presence flag. The element drops out of serialized output, but
        // isCompatibilityMode keeps its old answer.
        has_CompatibilityMode = false;
    }

    public String getVersionDateLabel() {
        return _VersionDateLabel;
    }

    public void setVersionDateLabel(String value) {
        // Passing null has the same effect as unsetVersionDateLabel, and serializeBody then skips
        // the versiondatelabel element.
        _VersionDateLabel = value;
    }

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
        // Passing null makes isSetHelp false and removes the help element from serialized output.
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
        // Serialized by serializeAttributes as the "class" attribute, and only when the value is
        // non-null.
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
        // Stored as given. When it is unmarshalled from a viewfuturerule element, the text is kept
        // verbatim with no whitespace processing.
        _ViewFutureRule = value;
    }

    public boolean isSetViewFutureRule() {
        return (_ViewFutureRule!= null);
    }

    public void unsetViewFutureRule() {
        _ViewFutureRule = null;
    }

    /**
     * 
     * User frontend label
     * 			 
     * 
     */
    public String getLabel() {
        // serializeBody writes the label element whether or not this field is set. It is the only
        // child element without a null check.
        return _Label;
    }

    /**
     * 
     * User frontend label
     * 			 
     * 
     */
    public void setLabel(String value) {
        _Label = value;
    }

    /**
     * 
     * User frontend label
     * 			 
     * 
     */
    public boolean isSetLabel() {
        return (_Label!= null);
    }

    /**
     * 
     * User frontend label
     * 			 
     * 
     */
    public void unsetLabel() {
        // Clearing the label does not remove the label element from serialized output, because
        // serializeBody writes it unconditionally.
        _Label = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEditPastObjects() {
        // After unmarshalling, this holds whatever object the spawned PBoolean handler produced
        // for the editpastobjects element, even when that element had no content.
        return _EditPastObjects;
    }

    public void setEditPastObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _EditPastObjects = value;
    }

    public boolean isSetEditPastObjects() {
        // Null-based presence: an editpastobjects element that was never read, or a field that was
        // unset, leaves this false.
        return (_EditPastObjects!= null);
    }

    public void unsetEditPastObjects() {
        _EditPastObjects = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getViewFutureObjects() {
        return _ViewFutureObjects;
    }

    public void setViewFutureObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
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
        // Read back verbatim from a createversionlabel element by eatText3.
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

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        // Filled when the Unmarshaller meets a visible element, where any first child or the
        // closing tag starts the PBoolean handler.
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        // Filled from an enabled element through states 21 and 22 of the Unmarshaller.
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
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

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        // Filled from an optional element through states 39 and 40 of the Unmarshaller.
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getViewPastObjects() {
        return _ViewPastObjects;
    }

    public void setViewPastObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _ViewPastObjects = value;
    }

    public boolean isSetViewPastObjects() {
        return (_ViewPastObjects!= null);
    }

    public void unsetViewPastObjects() {
        _ViewPastObjects = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEditFutureObjects() {
        return _EditFutureObjects;
    }

    public void setEditFutureObjects(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _EditFutureObjects = value;
    }

    public boolean isSetEditFutureObjects() {
        return (_EditFutureObjects!= null);
    }

    public void unsetEditFutureObjects() {
        _EditFutureObjects = null;
    }

    public String getId() {
        // Written by serializeAttributes after the class attribute, and read with whitespace
        // collapsed.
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

    public String getCurrentVersionLabel() {
        // Read verbatim from a currentversionlabel element through states 9 and 10.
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

    /**
     * 
     * the Properties of this Component
     * 			 
     * 
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * 
     * the Properties of this Component
     * 			 
     * 
     */
    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
        // Serialized by delegating namespace URIs, attributes and body to the given object, which
        // therefore must also be a JAXBObject.
        _Properties = value;
    }

    /**
     * 
     * the Properties of this Component
     * 			 
     * 
     */
    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    /**
     * 
     * the Properties of this Component
     * 			 
     * 
     */
    public void unsetProperties() {
        _Properties = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        // Each call returns a fresh handler bound to this instance. The handler writes parsed
        // values straight into this object's fields, and owner() hands this object back.
        return new VersioningComponentImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // The label comes first and is always written. Every later element depends on its field
        // being set.
        context.startElement("","label");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Conversion errors are routed to the runtime's print-conversion handler instead of
            // escaping. endElement still runs after the catch, so the element is closed.
            context.text(_Label, "Label");
        } catch (Exception e) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The optional string elements each follow the same pattern: open, end namespace
        // declarations and attributes, write text, close. Output order is fixed here, while the
        // Unmarshaller accepts any order.
        if (_Help!= null) {
            context.startElement("","help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("","visible");
            // An object-valued child is written in the order the start tag and content are built:
            // its namespace URIs before endNamespaceDecls, its attributes before endAttributes,
            // and its body last.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Enabled!= null) {
            context.startElement("","enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("","optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // The three version labels are written after the visible, enabled and optional flags. The
        // order is the same for every object and does not depend on how the values were read.
        if (_CurrentVersionLabel!= null) {
            context.startElement("","currentversionlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CurrentVersionLabel, "CurrentVersionLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_VersionDateLabel!= null) {
            context.startElement("","versiondatelabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_VersionDateLabel, "VersionDateLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_CreateVersionLabel!= null) {
            context.startElement("","createversionlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_CreateVersionLabel, "CreateVersionLabel");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The four view/edit object flags follow, each written only if non-null, in the order
        // view-past, view-future, edit-past, edit-future.
        if (_ViewPastObjects!= null) {
            context.startElement("","viewpastobjects");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ViewPastObjects), "ViewPastObjects");
            context.endElement();
        }
        if (_ViewFutureObjects!= null) {
            context.startElement("","viewfutureobjects");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ViewFutureObjects), "ViewFutureObjects");
            context.endElement();
        }
        if (_EditPastObjects!= null) {
            context.startElement("","editpastobjects");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _EditPastObjects), "EditPastObjects");
            context.endElement();
        }
        if (_EditFutureObjects!= null) {
            context.startElement("","editfutureobjects");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _EditFutureObjects), "EditFutureObjects");
            context.endElement();
        }
        // The four rule strings are written in the same past/future order as the object flags
        // above.
        if (_ViewPastRule!= null) {
            context.startElement("","viewpastrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewPastRule, "ViewPastRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_ViewFutureRule!= null) {
            context.startElement("","viewfuturerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ViewFutureRule, "ViewFutureRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditPastRule!= null) {
            context.startElement("","editpastrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditPastRule, "EditPastRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_EditFutureRule!= null) {
            context.startElement("","editfuturerule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_EditFutureRule, "EditFutureRule");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The properties block goes through the same three-phase delegation as the PBoolean
        // children.
        if (_Properties!= null) {
            context.startElement("","properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // The presence flag decides whether this element appears. A stored value alone is not
        // enough once unset has been called.
        if (has_CompatibilityMode) {
            context.startElement("","compatibilitymode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printBoolean renders the primitive as the lexical form "true" or "false".
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_CompatibilityMode), "CompatibilityMode");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
        // Only class and id become attributes. Each is written only when non-null, class before
        // id.
        if (_ComponentClass!= null) {
            context.startAttribute("","class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("","id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * This object declares no namespace URIs of its own, so the body is empty.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException {
    }

    public Class getPrimaryInterface() {
        // The runtime uses this to map the implementation back to the public interface it stands
        // for.
        return com.elbedor.portalnode.genericmodules.object.jaxb.VersioningComponent.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once and cached in the static field, so every instance shares it
        // after the first call.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "" );
        }
        // Each call wraps the shared grammar in a new document declaration, so validators do not
        // share verifier state.
        return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static cache filled lazily by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Ties this class to the JAXBVersion class in the same package.
     */
    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * A non-static inner class, so its state machine can assign the enclosing object's fields
     * directly. The state numbers pair up: an even/odd pair such as 9 and 10 means inside an
     * element waiting for text, then waiting for that element's closing tag.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets a caller start the machine in any state. For example, 6 skips the attribute states
         * and begins at the child-element hub.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            // Returns the enclosing component, so the runtime can hand back the populated object
            // when this handler finishes.
            return VersioningComponentImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException {
            int attIdx;
            // States that only move forward use continue to re-dispatch the same event in the new
            // state. States that consume the event return. A case that matches nothing breaks out
            // to the base class.
            while (true) {
                switch (state) {
                    case  0:
                        // The attribute is looked up from those the context holds and consumed by
                        // eatAttribute. A missing class attribute still advances to state 3, so it
                        // is optional.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3:
                        // Same handling for id. Either way the machine reaches the hub state 6
                        // before any child element is examined.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  6:
                        // Hub state. Each branch pushes the child's attributes and moves to the
                        // state that waits for that child's content. Example: compatibilitymode
                        // goes to 27, where handleText parses it and moves to 28, and leaveElement
                        // then returns to 6.
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 39;
                            return ;
                        }
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 33;
                            return ;
                        }
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 35;
                            return ;
                        }
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Properties is the only child pushed with false as the second
                            // argument. All other children pass true.
                            context.pushAttributes(__atts, false);
                            state = 31;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 41;
                            return ;
                        }
                        // Any element not named above ends this component's content, so control
                        // and the same start event pass back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7:
                        // Inside editpastobjects, a prule, pcondition or pobject child, or any
                        // other element, spawns the same PBoolean handler. The return state 8 then
                        // waits for the closing editpastobjects tag.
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
                        // The fallback spawns the PBoolean handler for an element of any other
                        // name, so all four branches behave alike. Example:
                        // <editpastobjects><prule/></editpastobjects> goes 6 → 7, spawns on prule,
                        // and comes back to 8, then returns to 6.
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  11:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for viewpastobjects, which returns to state 12.
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  19:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for editfutureobjects, which returns to state 20.
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  21:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for enabled, which returns to state 22.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  31:
                        // A properties element is handed to ComponentPropertiesTypeImpl only when
                        // its first child is property. Any other child breaks to the base class's
                        // enterElement.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 32, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  25:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for viewfutureobjects, which returns to state 26.
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  29:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for visible, which returns to state 30.
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  39:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Same spawn pattern for optional, which returns to state 40.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                super.enterElement(___uri,___local,___qname,__atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    // Closing tag in the hub means the component itself has ended, so the event is
                    // handed back to the parent.
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        // A PBoolean element that closes with no content still spawns its child
                        // handler from the end event. The field therefore gets a PBoolean even for
                        // an empty element.
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8:
                        // The closing tag must match the element that was opened. On a match, the
                        // attributes pushed on entry are popped and the machine returns to the
                        // hub.
                        if (("editpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10:
                        // The text-valued elements reach here one state after their text was
                        // consumed. Example: currentversionlabel goes 9 → 10 on text, then 10 → 6
                        // on the matching close.
                        if (("currentversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  11:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  12:
                        if (("viewpastobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14:
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16:
                        if (("editfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18:
                        if (("versiondatelabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  20:
                        if (("editfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  21:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  22:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24:
                        if (("createversionlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  32:
                        // Reached after the ComponentPropertiesTypeImpl child hands control back
                        // with return state 32.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  25:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  26:
                        if (("viewfutureobjects" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  29:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  30:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  39:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  40:
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28:
                        // Closes compatibilitymode after eatText4 has parsed it in state 27.
                        if (("compatibilitymode" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  38:
                        if (("viewpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  34:
                        if (("viewfuturerule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  0:
                        // A component that closes before its attributes were handled still
                        // consumes class and id here. Example: <x/> goes 0 → 3 → 6, then reverts
                        // to the parent.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  36:
                        if (("editpastrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  42:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // Any state and tag combination not handled above is passed to the base class.
                super.leaveElement(___uri,___local,___qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            while (true) {
                switch (state) {
                    case  6:
                        // An attribute event in the hub does not belong to this component's child
                        // elements, so it is returned to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        // Attribute events inside a PBoolean element are forwarded by spawning
                        // that PBoolean handler with the matching return state.
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  19:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  25:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  29:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  39:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  0:
                        // For explicit attribute events, class sends the value text to state 1.
                        // Any other name skips ahead to the id check with the same event.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3:
                        // An id attribute moves to state 4 for its value. Otherwise the machine
                        // reaches the hub, where the attribute is handed to the parent.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                }
                super.enterAttribute(___uri,___local,___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException {
            int attIdx;
            while (true) {
                switch (state) {
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7:
                        // Attribute ends inside a PBoolean element also spawn the handler,
                        // mirroring enterAttribute.
                        _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  19:
                        _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  21:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  25:
                        _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  29:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, ___uri, ___local, ___qname));
                        return ;
                    case  39:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  0:
                        // As in the other events, pending class and id attributes are consumed
                        // from the context before the event is handled again.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  2:
                        // Closes the class attribute whose value arrived in state 1, then moves on
                        // to look for id.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        // Closes the id attribute whose value arrived in state 4. The machine then
                        // sits in the hub, ready for child elements.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri,___local,___qname);
                break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException {
            int attIdx;
            try {
                // Text states store one value and step to the following odd/even partner. Text
                // arriving in a state with no case leaves the loop without being stored.
                while (true) {
                    switch (state) {
                        case  6:
                            // Text directly inside the component, between child elements, is
                            // passed to the parent handler.
                            revertToParentFromText(value);
                            return ;
                        case  7:
                            // Text directly inside a PBoolean element starts its child handler,
                            // just as a child element or closing tag would.
                            _EditPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
                            return ;
                        case  11:
                            _ViewPastObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value));
                            return ;
                        case  19:
                            _EditFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        case  21:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                            return ;
                        case  25:
                            _ViewFutureObjects = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            return ;
                        case  29:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 30, value));
                            return ;
                        case  39:
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 40, value));
                            return ;
                        case  23:
                            // Each text state maps to one field: 23 createversionlabel, 27
                            // compatibilitymode, 35 editpastrule, 33 viewfuturerule, 41 label, 15
                            // editfuturerule, 13 help, 37 viewpastrule, 17 versiondatelabel, 9
                            // currentversionlabel.
                            eatText3(value);
                            state = 24;
                            return ;
                        case  4:
                            // Value of an explicitly signalled id attribute. State 5 then waits
                            // for leaveAttribute.
                            eatText2(value);
                            state = 5;
                            return ;
                        case  27:
                            eatText4(value);
                            state = 28;
                            return ;
                        case  35:
                            eatText5(value);
                            state = 36;
                            return ;
                        case  33:
                            eatText6(value);
                            state = 34;
                            return ;
                        case  41:
                            eatText7(value);
                            state = 42;
                            return ;
                        case  15:
                            eatText8(value);
                            state = 16;
                            return ;
                        case  13:
                            eatText9(value);
                            state = 14;
                            return ;
                        case  37:
                            eatText10(value);
                            state = 38;
                            return ;
                        case  17:
                            eatText11(value);
                            state = 18;
                            return ;
                        case  9:
                            eatText12(value);
                            state = 10;
                            return ;
                        case  1:
                            // Value of an explicitly signalled class attribute. State 2 then waits
                            // for leaveAttribute.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  0:
                            // Text that arrives before attribute handling first consumes class and
                            // id, then re-dispatches in the hub, where it is handed to the parent.
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue;
                        case  3:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures raised while storing text or spawning a child are reported
                // together with the offending text, rather than escaping from the handler.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Whitespace is collapsed before storing: leading and trailing blanks are dropped
                // and inner runs become one space, so " a  b " is stored as "a b".
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // Conversion failures go to the base class's parse-conversion handler, which
                // decides whether to continue.
                handleParseConversionException(e);
            }
        }

        private void eatText2(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // The id receives the same collapse as class, so "  7 " is stored as "7".
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // Labels and rules are stored exactly as received, with no whitespace processing,
                // unlike class, id and compatibility mode.
                _CreateVersionLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // The text is collapsed before parsing, so " true " parses as true, and "1" is
                // also accepted as true. If parsing throws, the presence flag below is not raised.
                _CompatibilityMode = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                // Raised only after a successful parse, so isSetCompatibilityMode and
                // serializeBody see the element only when it held a valid boolean.
                has_CompatibilityMode = true;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _EditPastRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _ViewFutureRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // The label text from state 41 is kept verbatim, including surrounding spaces.
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _EditFutureRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // The help text from state 13 is kept verbatim.
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _ViewPastRule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                _VersionDateLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText12(final java.lang.String value)
            throws org.xml.sax.SAXException {
            try {
                // The current version label from state 9 is kept verbatim.
                _CurrentVersionLabel = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
