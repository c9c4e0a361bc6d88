/*
 * Holds one view's settings and converts it to and from XML. A view has four attributes (class,
 * doubleclickprotection, id, label), a Settings list, a Children list and an optional default
 * button container. The container holds a list of buttons, and each button has a label, three
 * PBoolean flags and an action container. Reading goes through the Unmarshaller inner classes:
 * each is a state machine that receives element, attribute and text events from an
 * UnmarshallingContext, creates child objects through the spawnChild calls and hands control back
 * with the revertToParent calls. Writing is done in three phases on an XMLSerializer
 * (serializeURIs, serializeAttributes, serializeBody), with nested objects written through the
 * matching childAs calls. Each class also builds a validator declaration from its own lazily
 * cached static grammar.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.View;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Mutable view object whose fields are filled either through its setters or by its Unmarshaller,
 * which writes straight into this instance. The serializer casts each Settings and Children
 * element and the default button container to JAXBObject, so anything stored there must implement
 * that interface or serialization fails with a ClassCastException.
 */
public class ViewImpl
    implements com.elbedor.portalnode.genericmodules.object.jaxb.View, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Component objects read from elements such as textcomponent or buttoncomponent. The list is
     * created on first access and written after all Settings entries.
     */
    protected ListImpl _Children;
    /**
     * Null means no defaultbuttons element is written. When a view is read, the Unmarshaller sets
     * this to a DefaultbuttonsTypeImpl.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType _DefaultButtonContainer;
    /**
     * Presence flag for the primitive below, because a boolean cannot be null. The attribute is
     * written only while this is true, so setDoubleclickprotection(false) still produces
     * doubleclickprotection="false".
     */
    protected boolean has_Doubleclickprotection;
    /**
     * Meaningful only while has_Doubleclickprotection is true; unsetting clears the flag but
     * leaves this value as it was.
     */
    protected boolean _Doubleclickprotection;
    /**
     * Read from the class attribute with whitespace collapsed; null means the attribute is left
     * out when writing.
     */
    protected String _ViewClass;
    /**
     * Read from the label attribute as is, with no whitespace processing, unlike class and id.
     */
    protected String _Label;
    /**
     * Setting objects read from elements such as onload, properties or viewreference. When
     * reading, these must come before any component element; when writing, they are emitted first.
     */
    protected ListImpl _Settings;
    protected String _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by every ViewImpl instance and filled on the first createRawValidator call; later
     * calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (View.class);
    }

    /**
     * Creates the list on first use, wrapping an ArrayList in a ListImpl so that changes are
     * tracked for isSetChildren. Both getChildren and the Unmarshaller reach the list through
     * here, so it never stays null once either has run.
     */
    protected ListImpl _getChildren() {
        if (_Children == null) {
            _Children = new ListImpl(new ArrayList());
        }
        return _Children;
    }

    /**
     * Returns the live list, not a copy: additions and removals change this view directly. Calling
     * it creates an empty list, but isSetChildren stays false until the list is actually modified.
     */
    public java.util.List getChildren() {
        return this._getChildren();
    }

    /**
     * Reports whether the list was modified since it was created or last unset, not whether it
     * holds elements; a list that was never created counts as unset.
     */
    public boolean isSetChildren() {
        return ((_Children == null)?false:_Children.isModified());
    }

    /**
     * Empties the list and resets its modified flag so isSetChildren returns false again; does
     * nothing when the list was never created.
     */
    public void unsetChildren() {
        if (_Children!= null) {
            _Children.clear();
            _Children.setModified(false);
        }
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType getDefaultButtonContainer() {
        return _DefaultButtonContainer;
    }

    /**
     * Passing null has the same effect as unsetDefaultButtonContainer. Any DefaultbuttonsType is
     * accepted here, but serializeBody later casts it to JAXBObject.
     */
    public void setDefaultButtonContainer(com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType value) {
        _DefaultButtonContainer = value;
    }

    public boolean isSetDefaultButtonContainer() {
        return(_DefaultButtonContainer!= null);
    }

    public void unsetDefaultButtonContainer() {
        _DefaultButtonContainer = null;
    }

    public boolean isDoubleclickprotection() {
        return _Doubleclickprotection;
    }

    /**
     * Setting a value also marks it present, so serializeAttributes writes it even when it is
     * false.
     */
    public void setDoubleclickprotection(boolean value) {
        _Doubleclickprotection = value;
        has_Doubleclickprotection = true;
    }

    public boolean isSetDoubleclickprotection() {
        return has_Doubleclickprotection;
    }

    /**
     * Only the presence flag is cleared: isDoubleclickprotection keeps returning the last value,
     * while serializeAttributes stops writing the attribute.
     */
    public void unsetDoubleclickprotection() {
        has_Doubleclickprotection = false;
    }

    public String getViewClass() {
        return _ViewClass;
    }

    /**
     * Stored exactly as given. Whitespace collapsing happens only when reading XML, so a value set
     * here is written back unchanged; null removes the attribute.
     */
    public void setViewClass(String value) {
        _ViewClass = value;
    }

    public boolean isSetViewClass() {
        return(_ViewClass!= null);
    }

    public void unsetViewClass() {
        _ViewClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    /**
     * Stored as given and written as the label attribute when non-null; reading never alters label
     * text either.
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return(_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Lazily creates the Settings list the same way _getChildren does; the Unmarshaller adds every
     * setting object through this method.
     */
    protected ListImpl _getSettings() {
        if (_Settings == null) {
            _Settings = new ListImpl(new ArrayList());
        }
        return _Settings;
    }

    /**
     * Live list, like getChildren; its elements are written in list order as the first part of the
     * view's body.
     */
    public java.util.List getSettings() {
        return this._getSettings();
    }

    /**
     * True only after the Settings list has been modified since it was created or last unset.
     */
    public boolean isSetSettings() {
        return ((_Settings == null)?false:_Settings.isModified());
    }

    /**
     * Clears the entries and the modified flag together, so isSetSettings returns false
     * afterwards.
     */
    public void unsetSettings() {
        if (_Settings!= null) {
            _Settings.clear();
            _Settings.setModified(false);
        }
    }

    public String getId() {
        return _Id;
    }

    /**
     * Written as the id attribute when non-null; values read from XML have their whitespace
     * collapsed first.
     */
    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return(_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new handler whose owner is this instance, so unmarshalling fills this
     * object rather than creating a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ViewImpl.Unmarshaller(context);
    }

    /**
     * Writes the element content in the order Settings, Children, defaultbuttons. The Unmarshaller
     * only accepts that order (settings in states 12 and 13, components in 14, defaultbuttons in
     * 15), so changing the order here breaks reading the output back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len;
        int idx1 = 0;
        int len1;
        // Both lengths are taken once before writing. A null list counts as zero, so serializing
        // never creates a list.
        len = ((_Children == null)? 0 :_Children.size());
        len1 = ((_Settings == null)? 0 :_Settings.size());
        // Each outer pass writes exactly one setting, because the inner loop counts down from 1.
        // With three settings there are three passes, writing indices 0, 1 and 2.
        while (idx1!= len1) {
            for (int i = (1); ((i > 0)&&(idx1!= len1)); i--) {
                // Each setting writes its own element through childAsBody; the cast fails for any
                // entry that is not a JAXBObject.
                context.childAsBody(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        // The inner loop writes every child in one pass, and the outer loop then ends because idx
        // already equals len.
        while (idx!= len) {
            while (idx!= len) {
                context.childAsBody(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
        // This object writes the defaultbuttons start and end tags itself; the container
        // contributes only its namespaces, attributes and body inside them. Namespace declarations
        // must be ended before attributes, and attributes before body content, so the calls keep
        // this order.
        if (_DefaultButtonContainer!= null) {
            context.startElement("", "defaultbuttons");
            context.childAsURIs(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endElement();
        }
    }

    /**
     * Writes this view's four attributes when present, then runs the attribute phase for every
     * setting and child in the same order that serializeBody uses.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len;
        int idx1 = 0;
        int len1;
        len = ((_Children == null)? 0 :_Children.size());
        len1 = ((_Settings == null)? 0 :_Settings.size());
        // A null class leaves the attribute out entirely. A conversion failure is handed to
        // Util.handlePrintConversionException, and endAttribute is still called afterwards.
        if (_ViewClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ViewClass, "ViewClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Driven by the presence flag, not by the value: printBoolean turns true into "true" and
        // false into "false", and both are written once the flag is set.
        if (has_Doubleclickprotection) {
            context.startAttribute("", "doubleclickprotection");
            try {
                context.text(DatatypeConverter.printBoolean(_Doubleclickprotection), "Doubleclickprotection");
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
        if (_Label!= null) {
            context.startAttribute("", "label");
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Gives each setting, then each child, the attribute phase, one setting per outer pass as
        // in serializeBody.
        while (idx1!= len1) {
            for (int i = (1); ((i > 0)&&(idx1!= len1)); i--) {
                context.childAsAttributes(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        while (idx!= len) {
            while (idx!= len) {
                context.childAsAttributes(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
    }

    /**
     * Namespace phase: the view declares no URIs of its own and only forwards the phase to its
     * settings and children. This runs before serializeAttributes for the same element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len;
        int idx1 = 0;
        int len1;
        len = ((_Children == null)? 0 :_Children.size());
        len1 = ((_Settings == null)? 0 :_Settings.size());
        while (idx1!= len1) {
            for (int i = (1); ((i > 0)&&(idx1!= len1)); i--) {
                context.childAsURIs(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        while (idx!= len) {
            while (idx!= len) {
                context.childAsURIs(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
    }

    /**
     * Returns the View interface, so callers see the interface type rather than this class.
     */
    public Class getPrimaryInterface() {
        return (View.class);
    }

    /**
     * The grammar is deserialized once per class and cached in the static field, while each call
     * wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Holds the buttons of a view's defaultbuttons element. ViewImpl writes the enclosing
     * defaultbuttons tags, and this class writes one button element per list entry inside them.
     */
    public static class DefaultbuttonsTypeImpl
        implements com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * ButtonTypeImpl objects added by the Unmarshaller in the order their button elements
         * appear; created on first access.
         */
        protected ListImpl _Buttons;
        public final static Class version = (JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (View.DefaultbuttonsType.class);
        }

        /**
         * Lazy creation, as in ViewImpl: the ListImpl wrapper tracks changes so isSetButtons can
         * tell a modified list from a merely created one.
         */
        protected ListImpl _getButtons() {
            if (_Buttons == null) {
                _Buttons = new ListImpl(new ArrayList());
            }
            return _Buttons;
        }

        public java.util.List getButtons() {
            return this._getButtons();
        }

        /**
         * False when the list was never created or has not been modified since creation or the
         * last unsetButtons.
         */
        public boolean isSetButtons() {
            return ((_Buttons == null)?false:_Buttons.isModified());
        }

        /**
         * Empties the list and resets its modified flag; does nothing if the list was never
         * created.
         */
        public void unsetButtons() {
            if (_Buttons!= null) {
                _Buttons.clear();
                _Buttons.setModified(false);
            }
        }

        /**
         * The returned handler adds the buttons it reads to this instance's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ViewImpl.DefaultbuttonsTypeImpl.Unmarshaller(context);
        }

        /**
         * Each button is wrapped in a button element that this method opens and closes, with the
         * button's URIs, attributes and body written inside.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx = 0;
            int len;
            len = ((_Buttons == null)? 0 :_Buttons.size());
            // One pass per button: idx advances by exactly one per pass, so three buttons give
            // three button elements.
            while (idx!= len) {
                context.startElement("", "button");
                // idx_0 and idx_1 are copies, so the URI and attribute phases read the same
                // element as the body phase; their increments are discarded.
                int idx_0 = idx;
                context.childAsURIs(((JAXBObject) _Buttons.get(idx_0++)), "Buttons");
                context.endNamespaceDecls();
                int idx_1 = idx;
                context.childAsAttributes(((JAXBObject) _Buttons.get(idx_1++)), "Buttons");
                context.endAttributes();
                // Only this call advances idx, so all three phases of one button element use the
                // same list entry.
                context.childAsBody(((JAXBObject) _Buttons.get(idx ++)), "Buttons");
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int len;
            len = ((_Buttons == null)? 0 :_Buttons.size());
            for (int idx = 0; idx!= len; idx ++) {
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len;
            len = ((_Buttons == null)? 0 :_Buttons.size());
            for (int idx = 0; idx!= len; idx ++) {
            }
        }

        /**
         * Returns the DefaultbuttonsType interface rather than this class.
         */
        public Class getPrimaryInterface() {
            return (View.DefaultbuttonsType.class);
        }

        /**
         * Separate cache from ViewImpl's: each class has its own static schemaFragment, filled on
         * its first call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * A single default button: id as an attribute, then optional label, enabled, optional,
         * visible and actions child elements.
         */
        public static class ButtonTypeImpl
            implements com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType.ButtonType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * The three PBoolean fields are each read from the single element inside visible,
             * enabled or optional; null means that wrapper element is not written.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
            /**
             * When reading, this is filled with an ActionSequenceInvoker created from the action
             * element inside actions.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
            /**
             * Text of the label child element, stored without whitespace processing.
             */
            protected String _Label;
            /**
             * The button's id attribute. When reading, it is required before any child element is
             * accepted, and its whitespace is collapsed.
             */
            protected String _Id;
            public final static Class version = (JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final Class PRIMARY_INTERFACE_CLASS() {
                return (View.DefaultbuttonsType.ButtonType.class);
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
                return _Visible;
            }

            /**
             * Null is allowed and means no visible element is written; the same holds for the
             * enabled, optional and actions setters below.
             */
            public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Visible = value;
            }

            public boolean isSetVisible() {
                return(_Visible!= null);
            }

            public void unsetVisible() {
                _Visible = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
                return _Enabled;
            }

            public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Enabled = value;
            }

            public boolean isSetEnabled() {
                return(_Enabled!= null);
            }

            public void unsetEnabled() {
                _Enabled = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
                return _Optional;
            }

            public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Optional = value;
            }

            public boolean isSetOptional() {
                return(_Optional!= null);
            }

            public void unsetOptional() {
                _Optional = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
                return _ActionContainer;
            }

            public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
                _ActionContainer = value;
            }

            public boolean isSetActionContainer() {
                return(_ActionContainer!= null);
            }

            public void unsetActionContainer() {
                _ActionContainer = null;
            }

            public String getLabel() {
                return _Label;
            }

            public void setLabel(String value) {
                _Label = value;
            }

            public boolean isSetLabel() {
                return(_Label!= null);
            }

            public void unsetLabel() {
                _Label = null;
            }

            public String getId() {
                return _Id;
            }

            public void setId(String value) {
                // Unlike the other fields, id is written by serializeAttributes whether or not it
                // has been set, so it is expected to hold a value before serializing.
                _Id = value;
            }

            public boolean isSetId() {
                return(_Id!= null);
            }

            public void unsetId() {
                _Id = null;
            }

            /**
             * The handler fills this button, because its owner() returns ButtonTypeImpl.this.
             */
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes label, enabled, optional, visible and actions in that order, each only when
             * non-null. The Unmarshaller accepts these elements in any order, so the order here
             * only affects the output.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                // The label becomes a text-only element with no namespace declarations or
                // attributes, which is why both phases are closed before the text is written.
                if (_Label!= null) {
                    context.startElement("", "label");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_Label, "Label");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                // Each PBoolean flag is wrapped in an element named after it, and the flag object
                // writes its own content inside in the usual three phases.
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
                // The action container is wrapped in an actions element; on reading, state 12
                // expects an action element inside it.
                if (_ActionContainer!= null) {
                    context.startElement("", "actions");
                    context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endElement();
                }
            }

            /**
             * Writes only the id attribute, and does so unconditionally; a conversion failure is
             * handed to Util.handlePrintConversionException before the attribute is closed.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                context.startAttribute("", "id");
                try {
                    context.text(_Id, "Id");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            /**
             * Returns the ButtonType interface rather than this class.
             */
            public Class getPrimaryInterface() {
                return (View.DefaultbuttonsType.ButtonType.class);
            }

            /**
             * Uses its own static grammar cache, independent of the two outer classes.
             */
            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * States for reading one button: 0 waits for the id attribute; 1 and 2 follow an
             * explicit id attribute event; 3 is between child elements; 4 and 5 are inside label;
             * 6 to 11 are inside enabled, visible and optional; 12 and 13 are inside actions.
             * Element and attribute names are compared with ==, so matches depend on the context
             * passing interned strings, as the literals here are.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "--------------");
                }

                /**
                 * Lets a caller create the handler already in a given state instead of the one the
                 * base constructor leaves it in.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The object this handler fills; the spawnChild results are stored into its
                 * fields.
                 */
                public Object owner() {
                    return (ButtonTypeImpl.this);
                }

                /**
                 * Handles a start tag. Because the loop can move through more than one state on a
                 * single event, a pending id attribute is consumed before the element itself is
                 * looked at.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            // The id attribute is required: there is no fallback branch, so a
                            // button without id falls through to super.enterElement instead of
                            // reaching state 3.
                            case (0):
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        // Stores the collapsed id and moves to state 3; continue
                                        // then re-runs the switch, so the same start tag is
                                        // matched as a child element.
                                        this.eatText1(v);
                                        state = (3);
                                        continue;
                                    }
                                }
                                break;
                            // State 3 accepts the five child elements in any order and any number
                            // of times, since each one leads back to 3 after its end tag. A
                            // repeated element overwrites the earlier value.
                            case (3):
                                {
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        // The element's attributes are pushed onto the context
                                        // here and popped when its end tag arrives in
                                        // leaveElement.
                                        context.pushAttributes(__atts, false);
                                        state = (12);
                                        return ;
                                    }
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = (8);
                                        return ;
                                    }
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = (10);
                                        return ;
                                    }
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = (6);
                                        return ;
                                    }
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = (4);
                                        return ;
                                    }
                                    // Any other start tag ends this button, and the event goes
                                    // back to the parent handler to be handled there.
                                    this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            // Inside enabled, every start tag creates a PBoolean, whichever name
                            // it has: the three named checks and the fallback do the same thing.
                            // State 7 is then where the closing enabled tag is expected.
                            case (6):
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            // Same pattern as state 6 for visible, with state 9 waiting for the
                            // closing visible tag.
                            case (8):
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            // Same pattern for optional, with state 11 waiting for the closing
                            // optional tag.
                            case (10):
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            // Only an action element is accepted inside actions; its object is
                            // created with follow-up state 13, where the closing actions tag is
                            // expected.
                            case (12):
                                {
                                    if (("action" == ___local)&&("" == ___uri)) {
                                        _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                }
                                break;
                        }
                        // Start tags that no case accepts, for example a non-action element in
                        // state 12, go to the base class handler.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                    }
                }

                /**
                 * Collapses whitespace before storing, so an id attribute of "  b1 " is stored as
                 * "b1". Conversion failures go to handleParseConversionException.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        _Id = WhiteSpaceProcessor.collapse(value);
                    } catch (Exception e) {
                        this.handleParseConversionException(e);
                    }
                }

                /**
                 * Handles an end tag, first consuming a pending id attribute in the same way
                 * enterElement does.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case (0):
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        this.eatText1(v);
                                        state = (3);
                                        continue;
                                    }
                                }
                                break;
                            // The closing button tag arrives here and is passed back to the parent
                            // DefaultbuttonsTypeImpl handler, which is then in state 2, pops the
                            // button's attributes and moves to state 3.
                            case (3):
                                this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            // End of label: its attributes are popped and the handler returns to
                            // state 3 for the next child element.
                            case (5):
                                {
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                            // An enabled element with no content: the PBoolean is created from the
                            // end tag itself, so the flag is set even when empty.
                            case (6):
                                {
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                                    return ;
                                }
                            // Closing enabled tag after its content; the attributes pushed in
                            // state 3 are popped here.
                            case (7):
                                {
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                            case (8):
                                {
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case (9):
                                {
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                            case (10):
                                {
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case (11):
                                {
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                            // Closing actions tag after the action element; an end tag arriving in
                            // state 12 has no case here and goes to the base class.
                            case (13):
                                {
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                    }
                }

                /**
                 * Handles an attribute start. The id attribute moves the handler to state 1, where
                 * handleText stores the value.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case (0):
                            {
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = (1);
                                    return ;
                                }
                            }
                            break;
                        // Any attribute seen after the id belongs outside this button, so the
                        // event is handed back to the parent.
                        case (3):
                            {
                                this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        // Attribute events inside enabled, visible or optional also create the
                        // PBoolean, passing the same follow-up state as the element path.
                        case (6):
                            {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                                return ;
                            }
                        case (8):
                            {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                                return ;
                            }
                        case (10):
                            {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                return ;
                            }
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Handles an attribute end; state 2 accepts only the end of id and then allows
                 * child elements.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case (0):
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        this.eatText1(v);
                                        state = (3);
                                        continue;
                                    }
                                }
                                break;
                            case (2):
                                {
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = (3);
                                        return ;
                                    }
                                }
                                break;
                            case (3):
                                {
                                    this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            case (6):
                                {
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case (8):
                                {
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case (10):
                                {
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                    return ;
                                }
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                    }
                }

                /**
                 * Handles character data, and routes runtime failures from any state to
                 * handleUnexpectedTextException.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                // Text arriving before the id has been found is dropped here
                                // rather than passed on.
                                case (0):
                                    {
                                        int idx = context.getAttribute("", "id");
                                        if (idx >= 0) {
                                            String v = context.eatAttribute(idx);
                                            this.eatText1(v);
                                            state = (3);
                                            continue;
                                        }
                                        return ;
                                    }
                                // Text of an explicit id attribute event: stored through eatText1,
                                // then state 2 waits for the end of that attribute.
                                case (1):
                                    this.eatText1(value);
                                    state = (2);
                                    return ;
                                case (3):
                                    {
                                        this.revertToParentFromText(value);
                                        return ;
                                    }
                                // Text inside label is stored as is through eatText2, and state 5
                                // waits for the closing label tag.
                                case (4):
                                    this.eatText2(value);
                                    state = (5);
                                    return ;
                                // Text directly inside enabled, visible or optional creates the
                                // PBoolean from that text.
                                case (6):
                                    {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, value));
                                        return ;
                                    }
                                case (8):
                                    {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, value));
                                        return ;
                                    }
                                case (10):
                                    {
                                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, value));
                                        return ;
                                    }
                                // Text in every other state, such as whitespace between elements
                                // inside actions, is ignored.
                                default:
                                    return ;
                            }
                        }
                    } catch (RuntimeException e) {
                        this.handleUnexpectedTextException(value, e);
                    }
                }

                /**
                 * Stores label text without trimming or collapsing, so "  OK " stays "  OK ".
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        _Label = value;
                    } catch (Exception e) {
                        this.handleParseConversionException(e);
                    }
                }

            }

        }

        /**
         * States for reading a defaultbuttons element: 0 expects the first button start tag, 1
         * waits for that button's id, 2 waits for the closing button tag, and 3 accepts another
         * button or hands control back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Base constructor; the state is changed only by the protected constructor below and
             * by the event methods.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Buttons read by this handler are added to DefaultbuttonsTypeImpl.this.
             */
            public Object owner() {
                return (DefaultbuttonsTypeImpl.this);
            }

            /**
             * Handles a start tag. ViewImpl creates this handler from the first button start tag,
             * so that tag arrives here in state 0.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    // Only a button start tag is accepted first; an empty defaultbuttons element,
                    // or any other first element, falls to the base class.
                    case (0):
                        {
                            if (("button" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = (1);
                                return ;
                            }
                        }
                        break;
                    // A button is started only once its id attribute is found: the attribute is
                    // consumed through the context, and the same start tag is then passed to the
                    // context's current handler instead of being handled here.
                    case (1):
                        {
                            int idx_0 = context.getAttribute("", "id");
                            if (idx_0 >= 0) {
                                context.consumeAttribute(idx_0);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                        }
                        break;
                    // After a button, another button starts the cycle again; anything else ends
                    // the container and goes back to ViewImpl's handler.
                    case (3):
                        {
                            if (("button" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = (1);
                                return ;
                            }
                            this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Handles an end tag; state 1 again waits for the pending id attribute before passing
             * the event on.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case (1):
                        {
                            int idx_0 = context.getAttribute("", "id");
                            if (idx_0 >= 0) {
                                context.consumeAttribute(idx_0);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    // The closing button tag pops the attributes pushed at its start and allows a
                    // further button.
                    case (2):
                        {
                            if (("button" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = (3);
                                return ;
                            }
                        }
                        break;
                    // The closing defaultbuttons tag arrives here and is handed back to ViewImpl's
                    // handler, which is waiting in state 16.
                    case (3):
                        {
                            this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Handles an attribute start; the id of a button is where its ButtonTypeImpl is
             * created.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case (1):
                        {
                            // The new button is added to the list at once, with follow-up state 2,
                            // where the closing button tag is expected.
                            if (("id" == ___local)&&("" == ___uri)) {
                                _getButtons().add(((ButtonTypeImpl) spawnChildFromEnterAttribute((ButtonTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                        }
                        break;
                    case (3):
                        {
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles an attribute end with the same id lookup as the other events in state 1.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case (1):
                        {
                            int idx_0 = context.getAttribute("", "id");
                            if (idx_0 >= 0) {
                                context.consumeAttribute(idx_0);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        }
                        break;
                    case (3):
                        {
                            this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles character data; failures go to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        // Once the id is consumed, the text goes to the current handler and the
                        // method ends. Without an id, the text is dropped.
                        case (1):
                            {
                                int idx_0 = context.getAttribute("", "id");
                                if (idx_0 >= 0) {
                                    context.consumeAttribute(idx_0);
                                    context.getCurrentHandler().text(value);
                                    break;
                                }
                                return ;
                            }
                        case (3):
                            {
                                this.revertToParentFromText(value);
                                return ;
                            }
                        // Text in states 0 and 2, such as whitespace between button tags, is
                        // ignored.
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    this.handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    // State machine that fills this view from SAX events.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Base constructor; the protected overload below can start the handler in another state.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * Starts the handler in the given state after normal construction.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The view being filled; every eatText method and spawnChild result writes into it.
         */
        public Object owner() {
            return (ViewImpl.this);
        }

        /**
         * On the first event this handler receives, states 0, 3, 6 and 9 look up class,
         * doubleclickprotection, id and label in that order, consuming each one that is present.
         * Example: for class=" main  view " and label="Edit" followed by an onload start tag, one
         * call stores "main view", skips the two missing attributes, stores "Edit", reaches state
         * 12 and adds an onload setting.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Each attribute state moves on whether or not the attribute exists, because
                    // every attribute of a view is optional.
                    case (0):
                        {
                            int idx = context.getAttribute("", "class");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText1(v);
                                state = (3);
                                continue;
                            } else {
                                state = (3);
                                continue;
                            }
                        }
                    // A present doubleclickprotection attribute is parsed through eatText3, which
                    // also sets the presence flag.
                    case (3):
                        {
                            int idx = context.getAttribute("", "doubleclickprotection");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText3(v);
                                state = (6);
                                continue;
                            } else {
                                state = (6);
                                continue;
                            }
                        }
                    // The id attribute is collapsed through eatText4 before it is stored.
                    case (6):
                        {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText4(v);
                                state = (9);
                                continue;
                            } else {
                                state = (9);
                                continue;
                            }
                        }
                    // The label attribute is stored through eatText2 without whitespace
                    // processing.
                    case (9):
                        {
                            int idx = context.getAttribute("", "label");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText2(v);
                                state = (12);
                                continue;
                            } else {
                                state = (12);
                                continue;
                            }
                        }
                    // State 12 accepts only setting elements. Anything else moves to state 13
                    // without being consumed, and the loop re-examines the same tag there.
                    case (12):
                        {
                            if (("vieweditrule" == ___local)&&("" == ___uri)) {
                                // Each setting is created with follow-up state 13, so further
                                // settings, components or defaultbuttons can follow it.
                                _getSettings().add(((ViewNodesVieweditruleImpl) spawnChildFromEnterElement((ViewNodesVieweditruleImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewaddrule" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewaddruleImpl) spawnChildFromEnterElement((ViewNodesViewaddruleImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewreference" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewreferenceImpl) spawnChildFromEnterElement((ViewNodesViewreferenceImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewfollower" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewfollowerImpl) spawnChildFromEnterElement((ViewNodesViewfollowerImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("onload" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesOnloadImpl) spawnChildFromEnterElement((ViewNodesOnloadImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("onview" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesOnviewImpl) spawnChildFromEnterElement((ViewNodesOnviewImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("properties" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesPropertiesImpl) spawnChildFromEnterElement((ViewNodesPropertiesImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("callableactions" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesCallableactionsImpl) spawnChildFromEnterElement((ViewNodesCallableactionsImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            state = (13);
                            continue;
                        }
                    // State 13 accepts more settings, the first component, or defaultbuttons; any
                    // other start tag ends the view.
                    case (13):
                        {
                            if (("vieweditrule" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesVieweditruleImpl) spawnChildFromEnterElement((ViewNodesVieweditruleImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewaddrule" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewaddruleImpl) spawnChildFromEnterElement((ViewNodesViewaddruleImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewreference" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewreferenceImpl) spawnChildFromEnterElement((ViewNodesViewreferenceImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("viewfollower" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesViewfollowerImpl) spawnChildFromEnterElement((ViewNodesViewfollowerImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("onload" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesOnloadImpl) spawnChildFromEnterElement((ViewNodesOnloadImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("onview" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesOnviewImpl) spawnChildFromEnterElement((ViewNodesOnviewImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("properties" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesPropertiesImpl) spawnChildFromEnterElement((ViewNodesPropertiesImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("callableactions" == ___local)&&("" == ___uri)) {
                                _getSettings().add(((ViewNodesCallableactionsImpl) spawnChildFromEnterElement((ViewNodesCallableactionsImpl.class), 13, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // The first component moves the handler to state 14, after which
                            // setting elements are no longer accepted.
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // The defaultbuttons element is handled here rather than spawned: its
                            // attributes are pushed and state 15 waits for its first button.
                            if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = (15);
                                return ;
                            }
                            // An unrecognised start tag is treated as belonging to the parent,
                            // which ends this view.
                            this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    // After a component, only further components or defaultbuttons are accepted; a
                    // setting start tag now ends the view.
                    case (14):
                        {
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 14, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = (15);
                                return ;
                            }
                            this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    // Inside defaultbuttons, only a button start tag creates the container. State
                    // 16 then waits for the closing defaultbuttons tag, so at most one container
                    // is read.
                    case (15):
                        {
                            if (("button" == ___local)&&("" == ___uri)) {
                                // Assigned directly to the outer view's field. The
                                // DefaultbuttonsTypeImpl receives this same button tag and adds
                                // its first button from it.
                                ViewImpl.this._DefaultButtonContainer = ((DefaultbuttonsTypeImpl) spawnChildFromEnterElement((DefaultbuttonsTypeImpl.class), 16, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                        break;
                    // After defaultbuttons has closed, any further start tag is handed back to the
                    // parent.
                    case (17):
                        {
                            this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                // Start tags not accepted in states 15 and 16 reach the base class handler.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Collapses whitespace in the class attribute: leading and trailing whitespace is removed
         * and internal runs become a single space.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ViewClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Label text is kept exactly as read.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * The value is collapsed before parsing, so " true " parses as true. The presence flag is
         * set only after parsing succeeds.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Doubleclickprotection = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                has_Doubleclickprotection = true;
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Collapses the id in the same way as class.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. A view with no child elements drains states 0 to 9 here, goes from
         * 12 to 13, and then hands the end tag back to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case (0):
                        {
                            int idx = context.getAttribute("", "class");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText1(v);
                                state = (3);
                                continue;
                            } else {
                                state = (3);
                                continue;
                            }
                        }
                    case (3):
                        {
                            int idx = context.getAttribute("", "doubleclickprotection");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText3(v);
                                state = (6);
                                continue;
                            } else {
                                state = (6);
                                continue;
                            }
                        }
                    case (6):
                        {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText4(v);
                                state = (9);
                                continue;
                            } else {
                                state = (9);
                                continue;
                            }
                        }
                    case (9):
                        {
                            int idx = context.getAttribute("", "label");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText2(v);
                                state = (12);
                                continue;
                            } else {
                                state = (12);
                                continue;
                            }
                        }
                    // State 12 needs no settings, so an end tag moves straight on to state 13.
                    case (12):
                        state = (13);
                        continue;
                    case (13):
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case (14):
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The closing defaultbuttons tag pops the attributes pushed in state 13 or 14
                    // and leaves state 17, where the view can only end.
                    case (16):
                        {
                            if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = (17);
                                return ;
                            }
                        }
                        break;
                    case (17):
                        {
                            this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles an attribute start. A named attribute moves to its value state (1, 4, 7 or 10);
         * any other name skips ahead until state 13 hands it to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An attribute other than class passes through states 3, 6 and 9 in one call
                    // to see whether it is one of the later attributes.
                    case (0):
                        {
                            if (("class" == ___local)&&("" == ___uri)) {
                                state = (1);
                                return ;
                            } else {
                                state = (3);
                                continue;
                            }
                        }
                    case (3):
                        {
                            if (("doubleclickprotection" == ___local)&&("" == ___uri)) {
                                state = (4);
                                return ;
                            } else {
                                state = (6);
                                continue;
                            }
                        }
                    case (6):
                        {
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = (7);
                                return ;
                            } else {
                                state = (9);
                                continue;
                            }
                        }
                    case (9):
                        {
                            if (("label" == ___local)&&("" == ___uri)) {
                                state = (10);
                                return ;
                            } else {
                                state = (12);
                                continue;
                            }
                        }
                    // By state 13 none of this view's attributes matched, so the event is returned
                    // to the parent handler.
                    case (12):
                        state = (13);
                        continue;
                    case (13):
                        {
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    case (14):
                        {
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    case (17):
                        {
                            this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles an attribute end. States 2, 5, 8 and 11 each accept only the end of their own
         * attribute and then move to the next attribute state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case (0):
                        {
                            int idx = context.getAttribute("", "class");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText1(v);
                                state = (3);
                                continue;
                            } else {
                                state = (3);
                                continue;
                            }
                        }
                    // After class has been read through state 1, its end moves on to look for
                    // doubleclickprotection.
                    case (2):
                        {
                            if (("class" == ___local)&&("" == ___uri)) {
                                state = (3);
                                return ;
                            }
                        }
                        break;
                    case (3):
                        {
                            int idx = context.getAttribute("", "doubleclickprotection");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText3(v);
                                state = (6);
                                continue;
                            } else {
                                state = (6);
                                continue;
                            }
                        }
                    case (5):
                        {
                            if (("doubleclickprotection" == ___local)&&("" == ___uri)) {
                                state = (6);
                                return ;
                            }
                        }
                        break;
                    case (6):
                        {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText4(v);
                                state = (9);
                                continue;
                            } else {
                                state = (9);
                                continue;
                            }
                        }
                    case (8):
                        {
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = (9);
                                return ;
                            }
                        }
                        break;
                    case (9):
                        {
                            int idx = context.getAttribute("", "label");
                            if (idx >= 0) {
                                String v = context.eatAttribute(idx);
                                this.eatText2(v);
                                state = (12);
                                continue;
                            } else {
                                state = (12);
                                continue;
                            }
                        }
                    case (11):
                        {
                            if (("label" == ___local)&&("" == ___uri)) {
                                state = (12);
                                return ;
                            }
                        }
                        break;
                    case (12):
                        state = (13);
                        continue;
                    case (13):
                        {
                            this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    case (14):
                        {
                            this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    case (17):
                        {
                            this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles character data. Explicit attribute values arrive in states 1, 4, 7 and 10; in
         * other states the pending attributes are drained first.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case (0):
                            {
                                int idx = context.getAttribute("", "class");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    this.eatText1(v);
                                    state = (3);
                                    continue;
                                } else {
                                    state = (3);
                                    continue;
                                }
                            }
                        // Class attribute text: eatText1 collapses it, then state 2 waits for the
                        // end of the attribute.
                        case (1):
                            this.eatText1(value);
                            state = (2);
                            return ;
                        case (3):
                            {
                                int idx = context.getAttribute("", "doubleclickprotection");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    this.eatText3(v);
                                    state = (6);
                                    continue;
                                } else {
                                    state = (6);
                                    continue;
                                }
                            }
                        // doubleclickprotection text is parsed through eatText3; an unparsable
                        // value goes to handleParseConversionException.
                        case (4):
                            this.eatText3(value);
                            state = (5);
                            return ;
                        case (6):
                            {
                                int idx = context.getAttribute("", "id");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    this.eatText4(v);
                                    state = (9);
                                    continue;
                                } else {
                                    state = (9);
                                    continue;
                                }
                            }
                        // id attribute text, collapsed by eatText4; state 8 waits for the end of
                        // the attribute.
                        case (7):
                            this.eatText4(value);
                            state = (8);
                            return ;
                        case (9):
                            {
                                int idx = context.getAttribute("", "label");
                                if (idx >= 0) {
                                    String v = context.eatAttribute(idx);
                                    this.eatText2(v);
                                    state = (12);
                                    continue;
                                } else {
                                    state = (12);
                                    continue;
                                }
                            }
                        // label attribute text, stored unchanged; state 11 waits for the end of
                        // the attribute.
                        case (10):
                            this.eatText2(value);
                            state = (11);
                            return ;
                        // Text reaching state 12 moves to 13 and is handed back to the parent
                        // there.
                        case (12):
                            state = (13);
                            continue;
                        case (13):
                            {
                                this.revertToParentFromText(value);
                                return ;
                            }
                        case (14):
                            {
                                this.revertToParentFromText(value);
                                return ;
                            }
                        case (17):
                            {
                                this.revertToParentFromText(value);
                                return ;
                            }
                        // Text in states 2, 5, 8, 11, 15 and 16, such as whitespace inside
                        // defaultbuttons, is ignored.
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                // A runtime failure raised while handling text, including one from a parent
                // handler, is reported with the text that caused it.
                this.handleUnexpectedTextException(value, e);
            }
        }

    }

}
