/*
 * Holds one tab of a form description as an object and converts it to and from XML. TabImpl keeps
 * the tab's id attribute and its content, enabled, optional, visible, label and properties child
 * elements in fields, where a null field means the value is absent. Writing goes through
 * serializeURIs, serializeAttributes and serializeBody, which feed an XMLSerializer and hand
 * nested objects their own phases. Reading goes through createUnmarshaller, whose inner state
 * machine takes SAX-style enter, leave and text events, fills the fields of its owning TabImpl and
 * spawns child handlers for nested values. The nested ContentTypeImpl does the same for the
 * ordered list of components inside the content element, with one child handler per component.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.Tab;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Data object for one tab. The Tab interface gives field access, UnmarshallableObject supplies
 * createUnmarshaller, XMLSerializable supplies the three serialize phases and ValidatableObject
 * supplies createRawValidator.
 */
public class TabImpl
    implements Tab, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The three flag fields share one rule: each is a PBoolean reference where null means the
     * element was not read or was unset. serializeBody then leaves the matching element out.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * The label text is stored exactly as the unmarshaller received it in eatText2, with no
     * whitespace processing. This differs from _Id.
     */
    protected String _Label;
    /**
     * Content of the tab. The unmarshaller fills it with a ContentTypeImpl, whose list keeps the
     * components in document order.
     */
    protected Tab.ContentType _Content;
    /**
     * Value of the id attribute after eatText1 has collapsed its whitespace.
     */
    protected String _Id;
    /**
     * Optional properties child. It is written only when non-null and read by spawning a
     * ComponentPropertiesTypeImpl.
     */
    protected ComponentPropertiesType _Properties;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar cache shared by every TabImpl instance. It stays null until the first
     * createRawValidator call fills it, and later calls reuse it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Tab.class);
    }

    /**
     * Returns the stored reference itself, so changes made to the returned PBoolean are seen by
     * later serialization.
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Presence is a plain null check, so setVisible(null) and unsetVisible leave the object in the
     * same state.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    /**
     * Clearing the field drops the visible element from the next serializeBody output.
     */
    public void unsetVisible() {
        _Visible = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Passing null here is equivalent to unsetEnabled, because isSetEnabled only tests for null.
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Passing null here is equivalent to unsetOptional. serializeBody then omits the optional
     * element.
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    /**
     * A false result does not remove the label from the output: serializeBody always writes a
     * label element and passes _Label to the serializer even when it is null.
     */
    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public Tab.ContentType getContent() {
        return _Content;
    }

    /**
     * The unmarshaller assigns a ContentTypeImpl here. serializeBody casts whatever is set to
     * JAXBObject, so a value that is not a JAXBObject fails with ClassCastException when
     * serialized.
     */
    public void setContent(Tab.ContentType value) {
        _Content = value;
    }

    /**
     * Like the label, content is written by serializeBody whether or not this returns true.
     */
    public boolean isSetContent() {
        return (_Content!= null);
    }

    public void unsetContent() {
        _Content = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * serializeAttributes writes the id attribute on every call, so clearing it here does not stop
     * the attribute from being started.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    /**
     * Only this optional element and the three flags are guarded by null checks in serializeBody.
     */
    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call builds a fresh handler bound to this instance, so fields are written into the
     * object on which it was called. The machine's entry point is state 0, where it looks for the
     * id attribute.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TabImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: content, enabled, optional, visible, label,
     * properties. Content and label are always written; the other four only when their fields are
     * non-null. Each nested object gets the same phases in the same order: namespace declarations,
     * end of declarations, attributes, end of attributes, body, end of element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Content comes first and has no null guard, so an unset _Content is still passed to the
        // child calls as a null JAXBObject.
        context.startElement("", "content");
        // The string argument names the property for the serializer; the same name is repeated in
        // each phase for one element.
        context.childAsURIs(((JAXBObject) _Content), "Content");
        // Namespace declarations must be closed before attributes are written, and attributes
        // before body content. That is why the three child calls are split by endNamespaceDecls
        // and endAttributes.
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Content), "Content");
        context.endElement();
        // Enabled is emitted only when set. An absent flag produces no element rather than an
        // empty one.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        // Same guarded pattern as enabled, for the optional flag.
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // Same guarded pattern, for the visible flag. It is written after optional even though the
        // unmarshaller accepts any order.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // The label has no nested object, so there are no child URI or attribute phases; the
        // declarations and attributes are closed at once and only text follows.
        context.startElement("", "label");
        context.endNamespaceDecls();
        context.endAttributes();
        // Any exception from converting the label text is passed to
        // Util.handlePrintConversionException together with this object, instead of escaping
        // serializeBody directly.
        try {
            context.text(_Label, "Label");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Properties is the last element and is skipped entirely when null.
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
     * Writes only the id attribute. It is started and ended on every call, whatever _Id holds.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "id");
        // Conversion failures for the id go through the same handler as the label's, with this
        // object as the source.
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Every element and attribute this class writes uses the empty namespace URI, so there is
     * nothing to declare at this level. Nested objects declare their own namespaces through
     * childAsURIs in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the Tab interface rather than this implementation class as the type the object
     * stands for.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.Tab.class);
    }

    /**
     * Builds a validator for this type. The grammar is deserialized once into the static cache,
     * but each call wraps it in a new REDocumentDeclaration, so callers do not share validator
     * objects.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Ordered list of form components held by a tab's content element. It has no fields of its own
     * besides the list; serialization delegates each phase to every child in order, and
     * unmarshalling adds one child per recognised component element.
     */
    public static class ContentTypeImpl
        implements Tab.ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created lazily by _getChildren and null until then. isSetChildren uses the null case to
         * report false without creating the list.
         */
        protected ListImpl _Children;
        /**
         * Same marker as in TabImpl, pointing at the JAXBVersion class.
         */
        public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar cache for this nested type, separate from TabImpl's cache and shared by all
         * ContentTypeImpl instances.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (Tab.ContentType.class);
        }

        /**
         * Creates the list on first use, wrapping a new ArrayList in ListImpl. Every read and add
         * in this class goes through here or checks for null first.
         */
        protected ListImpl _getChildren() {
            if (_Children == null) {
                _Children = new ListImpl(new ArrayList());
            }
            return _Children;
        }

        /**
         * Returns the stored ListImpl itself, not a copy, so items added by a caller appear in the
         * next serialization.
         */
        public List getChildren() {
            return _getChildren();
        }

        /**
         * Creating the list alone does not count as set: the answer comes from ListImpl's modified
         * flag. For example, a call to getChildren with no add leaves it false.
         */
        public boolean isSetChildren() {
            return (_Children == null)?false:_Children.isModified();
        }

        /**
         * Keeps the list object but empties it and resets its modified flag, so isSetChildren
         * returns false afterwards. When the list was never created, there is nothing to do.
         */
        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        /**
         * Each call returns a new handler that adds components to this instance's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TabImpl.ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each child's body in list order. The surrounding content element is started and
         * ended by TabImpl.serializeBody, not here.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            {
                // The length is read once before the loop, so the list must not change size while
                // it is being written. Every item is cast to JAXBObject, so a list holding
                // anything else fails with ClassCastException.
                int idx = 0;
                int len = ((_Children == null)? 0 :_Children.size());
                while (idx!= len) {
                    context.childAsBody(((JAXBObject) _Children.get(idx++)), "Children");
                }
            }
        }

        /**
         * Gives every child, in list order, its attribute phase on the element that is currently
         * open.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            {
                int idx = 0;
                int len = ((_Children == null)? 0 :_Children.size());
                while (idx!= len) {
                    context.childAsAttributes(((JAXBObject) _Children.get(idx++)), "Children");
                }
            }
        }

        /**
         * Gives every child its namespace phase before TabImpl closes the declarations of the
         * content element.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            {
                int idx = 0;
                int len = ((_Children == null)? 0 :_Children.size());
                while (idx!= len) {
                    context.childAsURIs(((JAXBObject) _Children.get(idx++)), "Children");
                }
            }
        }

        public Class getPrimaryInterface() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.Tab.ContentType.class);
        }

        /**
         * Same lazy pattern as TabImpl.createRawValidator, using this class's own static cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for the content element's body. States 0 and 1 accept the same component
         * names; each component is spawned as a child that returns to state 1, and any other event
         * hands control back to the parent TabImpl handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * The string passed to the base class is used by
             * AbstractUnmarshallingEventHandlerImpl; this class does not read it.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            /**
             * Lets a caller start the machine at a chosen state instead of the entry state. The
             * state is set after the base constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Tells the base class which object is being filled: the enclosing ContentTypeImpl,
             * whose list the adds below go to.
             */
            public Object owner() {
                return (ContentTypeImpl.this);
            }

            /**
             * Handles a start tag inside content. A recognised component name spawns the matching
             * AnyComponent handler and appends its object to the list; anything else ends the list
             * and is passed back to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // The labelled loop lets a case change state and run the same event again with
                // continue outer. break outer ends handling, and falling out of the switch passes
                // the event to the base class.
                outer:
                    while (true) {
                        switch (state) {
                            // Entry state. It accepts the same components as state 1, so a list
                            // starting with any of them works.
                            case  0 :
                                // The names are compared with ==, which in Java tests identity.
                                // The tests match only when the incoming strings are the same
                                // instances as these literals, as interned strings are.
                                if (("textcomponent" == ___local)&&("" == ___uri)) {
                                    // The child handler is spawned with return state 1, so after
                                    // the text component ends this machine continues in state 1
                                    // and can accept another component.
                                    _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("listcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datecomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                // Nothing matched in the entry state, so the machine moves to
                                // state 1 and runs the same tests again. They fail there too and
                                // the event is handed to the parent, which is how an empty
                                // component list is accepted.
                                state = 1;
                                continue outer;
                            // Steady state between components. Every child returns here, so any
                            // number of components may follow in any order and repetition of the
                            // same kind is allowed.
                            case  1 :
                                if (("textcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("listcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datecomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                    _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                                    break outer;
                                }
                                // An element that is not a component ends the list. The same
                                // start-tag event is given back to the parent handler, which
                                // decides what it means.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return;
                            // States other than 0 and 1 are left to the base class.
                            default:
                                break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                    }
            }

            /**
             * A closing tag means the list is over. From the entry state it first moves to 1, then
             * returns the event to the parent, which in TabImpl is expecting the end of content.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue outer;
                            case  1 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                            default:
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        break;
                    }
            }

            /**
             * Attributes are not consumed at this level; after the same 0 to 1 step they are
             * passed back to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue outer;
                            case  1 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        break;
                    }
            }

            /**
             * Mirrors enterAttribute: the end of an attribute is returned to the parent unchanged.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue outer;
                            case  1 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return;
                            default:
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        break;
                    }
            }

            /**
             * Text at this level ends the list and is handed to the parent. RuntimeExceptions
             * raised on the way are passed to handleUnexpectedTextException rather than escaping.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    outer:
                        while (true) {
                            switch (state) {
                                case  0 :
                                    state = 1;
                                    continue outer;
                                case  1 :
                                    revertToParentFromText(value);
                                    return;
                                default:
                                    // In a state other than 0 or 1, the loop is left without
                                    // passing the text anywhere.
                                    break outer;
                            }
                        }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * State machine that fills the enclosing TabImpl. States 0 to 2 read the id attribute, 3 waits
     * for the next child element of the tab, and each child uses a pair of states: properties 4
     * and 5, optional 6 and 7, enabled 8 and 9, label 10 and 11, content 12 and 13, visible 14 and
     * 15. Every pair ends by popping attributes and returning to 3.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * The string given to the base class is handled there; no method here reads it.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------------");
        }

        /**
         * Starts the machine at a chosen state after normal construction. The default entry is
         * state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the TabImpl being filled. The handler is an inner class, so it assigns the
         * outer instance's fields directly.
         */
        public Object owner() {
            return (TabImpl.this);
        }

        /**
         * Handles start tags. In state 3 it picks which child of the tab has begun. In the value
         * states it spawns a child handler and stores the returned object in the matching field.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Index into the pushed attributes, set only by the state 0 look-up for id.
            int attIdx;
            outer:
                while (true) {
                    switch (state) {
                        // The first event must not be processed before the id attribute has been
                        // consumed. The handler therefore looks it up among the attributes held by
                        // the context.
                        case  0 :
                            // A negative index means the tab has no id attribute among the pushed
                            // attributes.
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                // The value is taken out of the context through eatAttribute and
                                // stored via eatText1.
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                // After the id is stored, the machine jumps to state 3 and re-runs
                                // this same start tag as the tab's first child element.
                                state = 3;
                                continue outer;
                            }
                            // Without an id attribute, the start tag falls through to the base
                            // class handler.
                            break;
                        // Inside the optional element. The three named branches and the fallback
                        // all spawn the same PBoolean class with return state 7, so any start tag
                        // here begins the flag's value and the name is left for that child to
                        // judge.
                        case  6 :
                            if (("prule" == ___local)&&("" == ___uri)) {
                                // The spawned object is stored in _Optional as soon as the child
                                // is created, before its own content has been read.
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pcondition" == ___local)&&("" == ___uri)) {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pobject" == ___local)&&("" == ___uri)) {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            // Fallback for any other element name. It does the same as the three
                            // named tests above.
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname, __atts));
                            return;
                        // Inside the enabled element. Same structure as state 6, but the result
                        // goes to _Enabled and the child returns to state 9.
                        case  8 :
                            if (("prule" == ___local)&&("" == ___uri)) {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pcondition" == ___local)&&("" == ___uri)) {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pobject" == ___local)&&("" == ___uri)) {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname, __atts));
                            return;
                        // Inside the visible element. Same structure, storing into _Visible with
                        // return state 15.
                        case  14 :
                            if (("prule" == ___local)&&("" == ___uri)) {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pcondition" == ___local)&&("" == ___uri)) {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("pobject" == ___local)&&("" == ___uri)) {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname, __atts));
                            return;
                        // Inside the content element. Every branch, including the fallback, spawns
                        // one ContentTypeImpl with return state 13. The start tag is forwarded to
                        // that child, which appends the component itself, so only one
                        // ContentTypeImpl is made per content element.
                        case  12 :
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                // The child's own tests decide which AnyComponent class handles
                                // the element; this level only needs to know that content has
                                // begun.
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            // An unknown element still creates the ContentTypeImpl. Its handler
                            // fails every test in states 0 and 1, returns the tag, and this
                            // handler, now in state 13, has no enterElement case and passes it to
                            // the base class.
                            _Content = ((ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname, __atts));
                            return;
                        // Inside the properties element. Only a property start tag is accepted,
                        // and it spawns ComponentPropertiesTypeImpl with return state 5.
                        case  4 :
                            if (("property" == ___local)&&("" == ___uri)) {
                                _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            // Any other tag in state 4 goes to the base class. leaveElement has no
                            // case for state 4 either, so a properties element with no property
                            // inside is not closed by this machine.
                            break;
                        // Waiting for the next child of the tab. Each accepted element leads back
                        // to 3 when it closes, so the children may appear in any order. A repeated
                        // element overwrites its field, and only the last one is kept.
                        case  3 :
                            if (("properties" == ___local)&&("" == ___uri)) {
                                // The child element's attributes are pushed onto the context and
                                // popped again by the matching leaveElement case. Properties and
                                // content pass false here, while the label and the three flags
                                // pass true.
                                context.pushAttributes(__atts, false);
                                state = 4;
                                return;
                            }
                            if (("label" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                // A label takes a single text value, read in state 10 by
                                // handleText.
                                state = 10;
                                return;
                            }
                            if (("visible" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 14;
                                return;
                            }
                            if (("optional" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 6;
                                return;
                            }
                            if (("enabled" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 8;
                                return;
                            }
                            // The content element goes to state 12, where the first component or
                            // the closing tag spawns the list handler.
                            if (("content" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 12;
                                return;
                            }
                            // An element not known to a tab ends the tab. The same event is
                            // returned to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        default:
                            break;
                    }
                    // Reached when state 0 finds no id or state 4 sees a non-property element;
                    // also reached from states with no case here, such as 13.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    break;
                }
        }

        /**
         * Stores the id after collapsing whitespace. For example, "  main   tab " becomes "main
         * tab": runs of whitespace turn into single spaces and the ends are trimmed.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                // Conversion errors are reported through the base class instead of being thrown
                // on.
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. It closes the value states by spawning from the end tag when no
         * content came first, and it pops attributes and returns to 3 when a child element ends.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
                while (true) {
                    switch (state) {
                        // The id is looked up here as well, so a tab with no child elements still
                        // works. For example, for <tab id="a"/> the id is eaten, the state becomes
                        // 3, and the same end tag then goes to the parent.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            break;
                        // The optional element closed before any content. The end tag is forwarded
                        // to a new PBoolean child, which returns at state 7, so _Optional is still
                        // assigned.
                        case  6 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                            return;
                        // Ends the optional element. The pop balances the push made in state 3,
                        // and the tab is ready for its next child.
                        case  7 :
                            if (("optional" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // Same as state 6, for an enabled element closed with no content.
                        case  8 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                            return;
                        case  9 :
                            if (("enabled" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // The end of the label after its text has been read. An empty label
                        // element never leaves state 10, which has no case here, so its end tag
                        // goes to the base class.
                        case  11 :
                            if (("label" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // Same as state 6, for an empty visible element.
                        case  14 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                            return;
                        // Content closed with no components. A ContentTypeImpl is still spawned
                        // and assigned, and its handler passes the end tag straight back, so
                        // _Content holds an object with an empty list.
                        case  12 :
                            _Content = ((ContentTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                            return;
                        // The end of properties after its property child has returned.
                        case  5 :
                            if (("properties" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // Ends the visible element and returns to 3.
                        case  15 :
                            if (("visible" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // Ends the content element once the ContentTypeImpl handler has returned
                        // control.
                        case  13 :
                            if (("content" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        // The tab's own end tag hands control back to the parent handler.
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        default:
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
                }
        }

        /**
         * Attribute starts. There is no labelled loop here, because no case needs to run the same
         * event twice.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                // An attribute on the optional element is forwarded to a new PBoolean child, with
                // return state 7.
                case  6 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                    return;
                // The start of the id attribute. Its value is expected next, as text in state 1.
                case  0 :
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    break;
                // Any attribute seen once the tab's children are being read belongs to the parent.
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case  8 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                    return;
                case  14 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                    return;
                // An attribute on the content element starts the ContentTypeImpl handler, which
                // passes it back since that handler consumes no attributes.
                case  12 :
                    _Content = ((ContentTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                    return;
                default:
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Attribute ends. State 2 closes the id sequence, while the value states forward the event
         * to a new child.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
                while (true) {
                    switch (state) {
                        // Same id look-up as in the other events, so whichever event comes first
                        // consumes the id.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            break;
                        // The id value has been read, so the attribute is finished and the tab's
                        // children may follow.
                        case  2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return;
                            }
                            break;
                        case  6 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, ___uri, ___local, ___qname));
                            return;
                        case  8 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, ___uri, ___local, ___qname));
                            return;
                        case  14 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, ___uri, ___local, ___qname));
                            return;
                        case  12 :
                            _Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, ___uri, ___local, ___qname));
                            return;
                        // An attribute end at the tab level is passed back to the parent.
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        default:
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
                }
        }

        /**
         * Text events. They carry the id value, the label text, and the first token of a flag or
         * content value. RuntimeExceptions raised by any case are sent to
         * handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                    while (true) {
                        switch (state) {
                            // Text of the id attribute after enterAttribute moved to state 1. It
                            // is collapsed and stored, and state 2 waits for the attribute end.
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return;
                            // If the id is found, it is eaten and the text is re-run in state 3,
                            // where it goes to the parent. Without an id, the text is ignored.
                            case  0 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final String $value = context.eatAttribute(attIdx);
                                    eatText1($value);
                                    state = 3;
                                    continue outer;
                                }
                                return;
                            // Label text is stored as is, and the state moves to 11. A second text
                            // event in state 11 has no case and is dropped by the default branch.
                            case  10 :
                                eatText2(value);
                                state = 11;
                                return;
                            // Text directly inside optional starts its PBoolean value handler,
                            // which returns to state 7. The same pattern follows for enabled and
                            // visible.
                            case  6 :
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 7, value));
                                return;
                            case  8 :
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 9, value));
                                return;
                            case  14 :
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 15, value));
                                return;
                            // Text inside content still creates the list handler, which passes the
                            // text back to this handler in state 13.
                            case  12 :
                                _Content = ((ContentTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.TabImpl.ContentTypeImpl.class), 13, value));
                                return;
                            // Text between the tab's child elements belongs to the parent.
                            case  3 :
                                revertToParentFromText(value);
                                return;
                            default:
                                // Text in any other state, for example 11 or 13, is dropped
                                // without error.
                                break outer;
                        }
                    }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the label text unchanged, without the whitespace collapsing that eatText1 applies
         * to the id.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
