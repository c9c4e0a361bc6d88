/*
 * Binds a view XML element to Java objects. It holds the view's class, doubleclickprotection, id
 * and label attributes, an ordered list of setting elements, an ordered list of component elements
 * and an optional defaultbuttons container. Writing goes through an XMLSerializer in three passes,
 * namespace URIs, then attributes, then body, and nested objects are handed to childAsURIs,
 * childAsAttributes and childAsBody in the same order in each pass. Reading runs the other way:
 * each object creates an Unmarshaller, a numbered-state machine that receives element, attribute
 * and text events from a shared UnmarshallingContext, fills its owner's fields and spawns child
 * handlers for nested elements. The nested DefaultbuttonsTypeImpl keeps a list of ButtonTypeImpl
 * objects, each with an id, a label and enabled, optional, visible and actions children. Class
 * objects are looked up by name once and kept in static fields, and each of the three classes
 * caches its own validation grammar in a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.View;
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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.DatatypeConverter;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every property has an isSet and unset pair, but presence is decided differently by kind: string
 * and object properties are set when non-null, the two lists report their modified flag, and the
 * primitive boolean relies on a separate has_ flag.
 */
public class ViewImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.View, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{


    /**
     * Component children in document order. The list is created on first access through
     * _getChildren, so it stays null until something asks for it, and the serialize methods count
     * a null list as zero entries instead of creating one.
     */
    protected ListImpl _Children;


    /**
     * Optional defaultbuttons container. When it is null, serializeBody writes no defaultbuttons
     * element at all.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType _DefaultButtonContainer;

    /**
     * Presence flag for doubleclickprotection, needed because a primitive boolean cannot be null.
     * setDoubleclickprotection and a successfully parsed attribute set it;
     * unsetDoubleclickprotection clears it.
     */
    protected boolean has_Doubleclickprotection;

    /**
     * Value of the doubleclickprotection attribute. It is only meaningful while
     * has_Doubleclickprotection is true, because unsetting clears the flag and leaves the old
     * value in place.
     */
    protected boolean _Doubleclickprotection;

    /**
     * Value of the class attribute. When read from XML it is stored after whitespace collapse;
     * null means the attribute is left out on write.
     */
    protected String _ViewClass;

    /**
     * Value of the label attribute. Unlike class and id, it is stored exactly as read, with no
     * whitespace collapse.
     */
    protected String _Label;

    /**
     * Setting elements such as vieweditrule, onload or callableactions, in document order. It is
     * created lazily like _Children and written before the components.
     */
    protected ListImpl _Settings;

    /**
     * Value of the id attribute. It is whitespace-collapsed on read, and null leaves the attribute
     * out on write.
     */
    protected String _Id;

	/**
	 * Public reference to the JAXBVersion class. The nested classes expose the same class through
	 * the cached class$ lookup instead of a class literal.
	 */
	@SuppressWarnings("rawtypes")
    public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;


    /**
     * Validation grammar shared by all ViewImpl instances. It is built on the first
     * createRawValidator call and only reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    // cached class lookups, filled lazily through class$(String)
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;

    /**
     * Cache for the View interface class. PRIMARY_INTERFACE_CLASS and getPrimaryInterface both
     * fill it on first use and read it afterwards.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View;

    /**
     * Cache for the View.DefaultbuttonsType interface. DefaultbuttonsTypeImpl's
     * PRIMARY_INTERFACE_CLASS and getPrimaryInterface read and fill it.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;

    /**
     * Cache for the ButtonType interface. ButtonTypeImpl reaches it with a ViewImpl prefix because
     * the field is declared on this outer class.
     */
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;

    /**
     * Cache for the generator PBoolean class. ButtonTypeImpl's unmarshaller fills it the first
     * time it spawns a PBoolean child from an attribute or text event.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;

    static Class class$com$elbedor$portalnode$genericmodules$object$generator$ActionSequenceInvoker;

    /**
     * Cache for ButtonTypeImpl. It is filled the first time DefaultbuttonsTypeImpl's unmarshaller
     * creates a button from an id attribute event.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl;

    /**
     * One static Class slot per component implementation the view unmarshaller can create; each
     * slot starts out null.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl;

    /**
     * Slots named after the setting implementations that unmarshaller states 12 and 13 accept;
     * each starts out null.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesVieweditruleImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewaddruleImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewreferenceImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewfollowerImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesOnloadImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesOnviewImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesPropertiesImpl;

    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesCallableactionsImpl;

    /**
     * Slot named after DefaultbuttonsTypeImpl. The view unmarshaller refers to that class through
     * a class literal when it spawns the container.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl;


    /**
     * Returns the View interface class. On the first call it loads the class by name through
     * class$ and stores it in the static cache; later calls return the cached value.
     */
    @SuppressWarnings("rawtypes")
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View;
    }


    /**
     * Creates the backing ListImpl over a new ArrayList on the first call. getChildren and the
     * unmarshaller's component branches both go through here, so the field is non-null once either
     * has run.
     */
    protected ListImpl _getChildren() {
        if (_Children == null) {
            _Children = new ListImpl(new ArrayList());
        }
        return _Children;
    }


    /**
     * Returns the live ListImpl itself. Adding to or removing from it changes what serializeBody
     * writes and what isSetChildren reports.
     */
    public List getChildren() {
        return _getChildren();
    }


    /**
     * Reports the list's modified flag, not its size. It returns false while the list has never
     * been created.
     */
    public boolean isSetChildren() {
        return ((_Children == null)?false:_Children.isModified());
    }


    /**
     * Clears the entries and resets the modified flag, so isSetChildren returns false afterwards.
     * It does nothing when the list was never created.
     */
    public void unsetChildren() {
        if (_Children!= null) {
            this._Children.clear();
            this._Children.setModified(false);
        }
    }


    public View.DefaultbuttonsType getDefaultButtonContainer() {
        return _DefaultButtonContainer;
    }


    public void setDefaultButtonContainer(View.DefaultbuttonsType value) {
        _DefaultButtonContainer = value;
    }


    /**
     * Set means non-null, so unsetDefaultButtonContainer has the same effect as
     * setDefaultButtonContainer(null).
     */
    public boolean isSetDefaultButtonContainer() {
        return (_DefaultButtonContainer!= null);
    }


    public void unsetDefaultButtonContainer() {
        _DefaultButtonContainer = null;
    }


    /**
     * Returns the stored value even after unsetDoubleclickprotection, because unsetting only
     * clears has_Doubleclickprotection. Check isSetDoubleclickprotection to know whether the value
     * counts.
     */
    public boolean isDoubleclickprotection() {
        return _Doubleclickprotection;
    }


    /**
     * Storing any value, including false, marks the property as set. For example, after
     * setDoubleclickprotection(false), serializeAttributes writes the attribute with the text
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
     * Clears only the presence flag. serializeAttributes then skips the attribute, although
     * _Doubleclickprotection keeps its last value.
     */
    public void unsetDoubleclickprotection() {
        has_Doubleclickprotection = false;
    }


    public String getViewClass() {
        return _ViewClass;
    }


    public void setViewClass(String value) {
        _ViewClass = value;
    }


    /**
     * Any non-null string counts as set and is written as the class attribute; only null leaves it
     * out.
     */
    public boolean isSetViewClass() {
        return (_ViewClass!= null);
    }


    public void unsetViewClass() {
        _ViewClass = null;
    }


    public String getLabel() {
        return _Label;
    }


    public void setLabel(String value) {
        _Label = value;
    }


    /**
     * Set means non-null. The label is written as an attribute of the view element whenever this
     * returns true.
     */
    public boolean isSetLabel() {
        return (_Label!= null);
    }


    public void unsetLabel() {
        _Label = null;
    }


    /**
     * Same lazy creation as _getChildren: the settings list exists only after this first runs,
     * through getSettings or a setting branch in the unmarshaller.
     */
    protected ListImpl _getSettings() {
        if (_Settings == null) {
            _Settings = new ListImpl(new ArrayList());
        }
        return _Settings;
    }


    /**
     * Returns the live list. Entries are written as body content before any component, whatever
     * order they were added in relative to children.
     */
    public List getSettings() {
        return _getSettings();
    }


    /**
     * Uses the modified flag like isSetChildren, and returns false while the list was never
     * created.
     */
    public boolean isSetSettings() {
        return ((_Settings == null)?false:_Settings.isModified());
    }


    /**
     * Clears the settings and resets the modified flag; a list that was never created is left
     * alone.
     */
    public void unsetSettings() {
        if (_Settings!= null) {
            this._Settings.clear();
            this._Settings.setModified(false);
        }
    }


    public String getId() {
        return _Id;
    }


    public void setId(String value) {
        _Id = value;
    }


    /**
     * Set means non-null. The id is written as an attribute only while this returns true.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }


    public void unsetId() {
        _Id = null;
    }


    /**
     * Each call returns a new handler bound to this instance, so the fields filled while parsing
     * belong to the object that created the handler.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ViewImpl.Unmarshaller(context);
    }


    /**
     * Writes element content in a fixed order: all settings, then all components, then the
     * defaultbuttons element. This matches the order the unmarshaller accepts them, settings in
     * states 12 and 13, components in 14 and defaultbuttons in 15. For settings [onload,
     * properties] and children [textcomponent] the output is onload, properties, textcomponent,
     * then defaultbuttons if it is set.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Sizes are read once, up front. A null list counts as zero, so serializing never creates
        // an empty list.
        int idx = 0;
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        // The inner for loop runs at most once per outer pass, so each outer pass writes one
        // setting. With len1 = 2, the outer loop runs twice, writing index 0 and then index 1, and
        // stops when idx1 reaches 2.
        while (idx1!= len1) {
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
                context.childAsBody(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        // The inner loop drains all children in its first run. idx then equals len, so the outer
        // test ends as well.
        while (idx!= len) {
            while (idx!= len) {
                // No start tag is written here for the child, unlike defaultbuttons below; the
                // child is handed to the serializer as a whole.
                context.childAsBody(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
        // The defaultbuttons wrapper is opened here and the container fills it. The calls follow
        // the sequence used for every nested element in this class: start, URIs,
        // endNamespaceDecls, attributes, endAttributes, body, endElement.
        if (_DefaultButtonContainer!= null) {
            context.startElement("", "defaultbuttons");
            // The container's namespace URIs have to be reported before endNamespaceDecls closes
            // the declaration phase of the wrapper element.
            context.childAsURIs(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endNamespaceDecls();
            // The container's attributes go onto the defaultbuttons element itself, between
            // endNamespaceDecls and endAttributes.
            context.childAsAttributes(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endElement();
        }
    }


    /**
     * Writes the four optional attributes in the order class, doubleclickprotection, id, label,
     * each only when set. It then gives every setting and every child an attribute pass, in the
     * same order as serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // idx/len and idx1/len1 mirror serializeBody, so settings and children are visited the
        // same way in each pass.
        int idx = 0;
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        if (_ViewClass!= null) {
            context.startAttribute("", "class");
            // If converting the text fails, the exception goes to
            // Util.handlePrintConversionException. When that handler returns, endAttribute still
            // runs, so the attribute opened above is closed.
            try {
                context.text(_ViewClass, "ViewClass");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The flag decides presence, not the value. A stored false is printed by
        // DatatypeConverter.printBoolean as false and is still written.
        if (has_Doubleclickprotection) {
            context.startAttribute("", "doubleclickprotection");
            try {
                context.text(DatatypeConverter.printBoolean(_Doubleclickprotection), "Doubleclickprotection");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // The id attribute is written with the value as stored; on read it was collapsed, so a
        // round trip keeps the collapsed form.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Label is the last of the view's own attributes. Its value is written exactly as stored,
        // matching how eatText1 reads it without collapse.
        if (_Label!= null) {
            context.startAttribute("", "label");
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Same one-per-pass loop as in serializeBody, here collecting the attribute pass of each
        // setting.
        while (idx1!= len1) {
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
                context.childAsAttributes(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        // Children follow the settings, keeping the three passes in step with each other.
        while (idx!= len) {
            while (idx!= len) {
                context.childAsAttributes(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
    }


    /**
     * Namespace pass: visits the settings and then the children, as the other passes do. The
     * view's own attributes add nothing here, and the defaultbuttons container is not visited in
     * this pass; its URIs are reported inside serializeBody when its wrapper is opened.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        // One setting per outer pass, as in the attribute and body passes.
        while (idx1!= len1) {
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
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
     * Returns the View interface class through the same lazily filled cache as
     * PRIMARY_INTERFACE_CLASS.
     */
    @SuppressWarnings("rawtypes")
    public Class getPrimaryInterface() {
        return ((class$com$elbedor$portalnode$genericmodules$object$jaxb$View == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View);
    }


    // Creates the raw validator, lazily loading the shared schema grammar the first time it is needed.
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        // A new REDocumentDeclaration is returned on every call, while the grammar underneath is
        // shared by all instances.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }



    // Unmarshaller of the view element: reads the attributes of the opening element and
    // dispatches nested settings, components and default buttons by element name.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {



        /**
         * Public constructor used by createUnmarshaller. The protected constructor below reuses it
         * and then jumps to a given state.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "------------------");
        }


        /**
         * Lets a handler start in the middle of the machine: it runs the normal constructor and
         * then overwrites state with startState.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }


        /**
         * Returns the object this handler fills. As an inner class, each handler is tied to
         * exactly one ViewImpl.
         */
        public Object owner() {
            return ViewImpl.this;
        }


        /**
         * Handles a nested start tag. States 0, 3, 6 and 9 first read class,
         * doubleclickprotection, id and label from the attributes the context still holds, then
         * reach 12. States 12 and 13 accept settings, 13 and 14 accept components, and
         * defaultbuttons moves to 15. Every branch that spawns a child returns at once, because
         * the child handler takes the following events.
         */
        @SuppressWarnings("StringEquality")
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The labelled loop lets a state advance and re-run the switch with continue outer, so
            // one event can walk through several attribute states before it is matched.
            outer:
            while (true) {
                switch (state) {
                    // Example: for a view element with class a and label b whose first child is
                    // textcomponent, state 0 stores a, states 3 and 6 find nothing, 9 stores b, 12
                    // sees no setting name and moves to 13, and 13 appends a text component and
                    // leaves state 14 for the next element.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        // A negative index from getAttribute means the context holds no such
                        // attribute; the property is then left as it was.
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // eatText2 collapses whitespace in the class value before storing it
                            // in _ViewClass.
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        // A missing attribute is not an error; the machine simply moves on to the
                        // next attribute state.
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // eatText4 parses the text as a boolean and then sets the presence
                            // flag.
                            eatText4(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // eatText3 stores the id after collapsing whitespace.
                            eatText3(v);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            // eatText1 stores the label unchanged.
                            eatText1(v);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    // State 12 is reached once all four attributes are handled. It accepts only
                    // settings; anything else moves to 13 without consuming the event.
                    case  12 :
                        // Names are compared with ==, which compares references. A match therefore
                        // depends on the caller passing the same interned String objects as these
                        // literals; an equal but separate String would not match.
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            // Each matched setting is created by spawnChildFromEnterElement and
                            // appended to _Settings. Passing 13 means that later siblings are
                            // matched from state 13.
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // No setting name matched, so the same element is tried again in state 13,
                        // which also knows the components and defaultbuttons.
                        state = 13;
                        continue outer;
                    // State 13 repeats every setting branch, so any number of settings can follow
                    // one another, and then it accepts the first component or defaultbuttons.
                    case  13 :
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // The first component ends the settings part. Components pass 14, and
                        // state 14 no longer knows setting names, so a setting placed after a
                        // component is handed to the parent instead of being added to _Settings.
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // defaultbuttons gets no handler at this level. Its attributes are pushed
                        // onto the context, and state 15 waits for its first button element.
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        // An element none of the branches know ends the view's content, so the
                        // event is handed back to the enclosing handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 14 loops over further components and still allows defaultbuttons, but
                    // no longer accepts settings.
                    case  14 :
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // defaultbuttons can follow the components directly, as it can follow the
                        // settings in state 13.
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside defaultbuttons, the first button element creates the whole
                    // DefaultbuttonsTypeImpl and passes it this start tag, which its own state 0
                    // expects. State 16 is where this handler continues once that container is
                    // done.
                    case  15 :
                        if (("button" == ___local)&&("" == ___uri)) {
                            _DefaultButtonContainer = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element inside defaultbuttons leaves the switch and goes to
                        // the base class handler.
                        break;
                    // After defaultbuttons has closed, nothing more is accepted here, and the
                    // element goes to the parent.
                    case  17 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // States not listed, such as the attribute-value states 1, 2, 4, 5, 7, 8, 10, 11
                // and 16, and state 15 with a name other than button, all reach the base class
                // implementation.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }


        /**
         * Stores the label as given, without whitespace collapse. The try/catch sends any
         * conversion error to handleParseConversionException, as the other eatText methods do.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }


        /**
         * Collapse turns each run of whitespace into one space and trims both ends, so a class
         * value of two spaces, main, a newline, a space and view becomes main view.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._ViewClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }


        /**
         * The id is collapsed the same way, so ids that differ only in leading, trailing or
         * repeated whitespace are stored as the same string.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }


        /**
         * The flag is set only after parseBoolean returns. An exception from the parse leaves
         * has_Doubleclickprotection unchanged and goes to handleParseConversionException.
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Doubleclickprotection = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ViewImpl.this.has_Doubleclickprotection = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }


        /**
         * Handles an end tag. If the view closes before any child element, states 0 to 9 still
         * pick up its attributes and 12 moves to 13, which reverts to the parent. State 16 matches
         * the defaultbuttons end tag and undoes the push made when it was entered.
         */
        public void leaveElement(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            // attributes still pending in the context are consumed before the element is left
            do {
                // Example: an empty view element with only id x reaches here in state 0. Class is
                // absent so it goes to 3, no doubleclickprotection so 6, x is stored and it goes
                // to 9, no label so 12, then 13 hands the end tag to the parent.
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // States 13, 14 and 17 mean the view's content is complete, so the end tag
                    // belongs to the enclosing element and is handed back.
                    case  13:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  9:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  17:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  6:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  12:
                        state = 13;
                        continue;
                    // popAttributes pairs with the pushAttributes done when defaultbuttons was
                    // entered in state 13 or 14. Only an end tag named defaultbuttons does this;
                    // any other name falls to the base class.
                    case  16:
                        if (("defaultbuttons"== ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 17;
                            return;
                        }
                        break;
                    case  14:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                // Unlisted states, and state 16 with a different end tag, leave the loop and reach
                // super.leaveElement.
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }


        /**
         * Handles attributes delivered as events rather than found in the context. A matching name
         * in state 0, 3, 6 or 9 moves to 1, 4, 7 or 10, so the next text event becomes that
         * attribute's value. A name that does not match skips to the next attribute state and
         * tries again; for example, an id event in state 0 goes from 0 to 3 to 6 and stops at 7.
         */
        public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // Past the attribute states, 12 moves to 13, which hands the attribute to the
                    // parent.
                    case  12:
                        state = 13;
                        continue;
                    case  0:
                        if (("class"== ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("doubleclickprotection"== ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    // A name that is not label here has passed every attribute state, so it ends
                    // up at 12, then 13, and finally with the parent.
                    case  9:
                        if (("label"== ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;
                    // Attributes that arrive after the view's content has started are handed to
                    // the parent.
                    case  13:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  17:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  14:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  6:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                }
                break;
            } while (true);
            // States without a case, such as 1, 2, 4, 5, 7, 8, 10, 11, 15 and 16, fall to the base
            // class.
            super.enterAttribute(___uri, ___local, ___qname);
        }


        /**
         * Closes an attribute value. States 2, 5, 8 and 11 move on to the next attribute state
         * when the name matches. States 0, 3, 6 and 9 first take any attribute still held in the
         * context, as the other handlers do.
         */
        public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            do {
                switch (state) {
                    case  13:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Label is the last attribute, so closing it leads to 12, where the content
                    // states begin.
                    case  11:
                        if (("label"== ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  17:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  14:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  12:
                        state = 13;
                        continue;
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Closing class leads to 3, where doubleclickprotection is looked for next.
                    case  2:
                        if (("class"== ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  6:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // Closing id leads to 9, where label is looked for next.
                    case  8:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    // Closing doubleclickprotection leads to 6, where id is looked for next.
                    case  5:
                        if (("doubleclickprotection"== ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                }
                // A matching state whose name differs, and any state without a case, falls out of
                // the loop to super.leaveAttribute.
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }


        /**
         * States 1, 4, 7 and 10 treat the text as the value of the attribute just entered and move
         * to 2, 5, 8 or 11. In the content states 13, 14 and 17, text goes to the parent. Example:
         * from state 9, enterAttribute for label moves to 10, the text Main is stored and the
         * state moves to 11, and leaveAttribute for label moves to 12.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            String v;
            try {
                do {
                    switch (state) {
                        case  12:
                            state = 13;
                            continue;
                        case  0:
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // The class value arrives as text after enterAttribute moved to 1;
                        // eatText2 collapses it, and 2 waits for the attribute to close.
                        case  1:
                            eatText2(value);
                            state = 2;
                            return;
                        // The doubleclickprotection value is parsed here; 5 waits for
                        // leaveAttribute with that name.
                        case  4:
                            eatText4(value);
                            state = 5;
                            return;
                        case  13:
                            revertToParentFromText(value);
                            return;
                        case  17:
                            revertToParentFromText(value);
                            return;
                        case  6:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  3:
                            attIdx = context.getAttribute("", "doubleclickprotection");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // The label value is stored unchanged; 11 waits for the label attribute to
                        // close.
                        case  10:
                            eatText1(value);
                            state = 11;
                            return;
                        case  14:
                            revertToParentFromText(value);
                            return;
                        // The id value is collapsed and stored; 8 waits for the id attribute to
                        // close.
                        case  7:
                            eatText3(value);
                            state = 8;
                            return;
                        case  9:
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                    }
                    // Text in any state not listed, for example 2, 15 or 16, leaves the loop and
                    // is dropped without an error.
                    break;
                } while (true);
            } catch (RuntimeException e) {
                // A RuntimeException from any branch is passed to handleUnexpectedTextException
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }
    }




    /**
     * Holds the buttons of a defaultbuttons element as a lazily created list of ButtonTypeImpl.
     * ViewImpl writes the defaultbuttons wrapper, and this class writes one button element per
     * entry inside it.
     */
    public static class DefaultbuttonsTypeImpl
        implements View.DefaultbuttonsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {


        /**
         * Buttons in document order. The list is null until _getButtons first runs, and the
         * serialize methods count null as zero entries.
         */
        protected ListImpl _Buttons;

        /**
         * The same JAXBVersion class as ViewImpl.version, obtained through ViewImpl's shared cache
         * instead of a class literal.
         */
        public final static Class version = (class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;

        /**
         * A grammar cache for this class alone, separate from ViewImpl's and ButtonTypeImpl's.
         */
        private static Grammar schemaFragment;


        /**
         * Resolves View$DefaultbuttonsType by its binary name; Class.forName needs the dollar form
         * to find a nested type.
         */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;
        }


        /**
         * Creates the list over a new ArrayList on first use. The unmarshaller adds each new
         * button through here.
         */
        protected ListImpl _getButtons() {
            if (_Buttons == null) {
                _Buttons = new ListImpl(new ArrayList());
            }
            return _Buttons;
        }


        /**
         * Returns the live list; changes show up directly in serializeBody's output.
         */
        public List getButtons() {
            return _getButtons();
        }


        /**
         * Uses the modified flag, and returns false while the list was never created.
         */
        public boolean isSetButtons() {
            return ((_Buttons == null)?false:_Buttons.isModified());
        }


        /**
         * Clears the buttons and resets the modified flag, so isSetButtons returns false
         * afterwards.
         */
        public void unsetButtons() {
            if (_Buttons!= null) {
                _Buttons.clear();
                _Buttons.setModified(false);
            }
        }


        /**
         * Unmarshaller here means this class's own inner Unmarshaller, declared after
         * ButtonTypeImpl, not ViewImpl's.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }


        /**
         * Writes one button element per entry. The button tag comes from here, and the button
         * object fills in its id attribute and child elements.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int ____indice0 = 0;
            int ____length0 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice0 != ____length0) {
                context.startElement("", "button");
                // The URI and attribute passes use copies of the index, so all three passes for
                // one button read the same entry, and only ____indice0 advances, once per loop.
                // With two buttons, the first iteration uses index 0 throughout and ends with
                // ____indice0 at 1; the second uses index 1 and ends the loop at 2.
                int ____uriIndex = ____indice0;
                context.childAsURIs(((JAXBObject) _Buttons.get(____uriIndex++)), "Buttons");
                context.endNamespaceDecls();
                int ____attIndex = ____indice0;
                context.childAsAttributes(((JAXBObject) _Buttons.get(____attIndex++)), "Buttons");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Buttons.get(____indice0 ++)), "Buttons");
                context.endElement();
            }
        }


        /**
         * Counts through the buttons without writing anything. The buttons' attributes are written
         * inside the button elements that serializeBody opens.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int ____indice1 = 0;
            int ____length1 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice1 != ____length1) {
                ____indice1 += 1;
            }
        }


        /**
         * Also writes nothing: each button's namespace URIs are reported in serializeBody, right
         * after its button element is opened.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int ____indice2 = 0;
            int ____length2 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice2 != ____length2) {
                ____indice2 += 1;
            }
        }


        /**
         * Returns View.DefaultbuttonsType through the same cache as PRIMARY_INTERFACE_CLASS.
         */
        public Class getPrimaryInterface() {
            return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;
        }


        /**
         * Builds this class's grammar on the first call and wraps it in a new
         * REDocumentDeclaration each time.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }



        /**
         * A single button. It has an id attribute and optional label, enabled, optional, visible
         * and actions child elements. As a static nested class it uses ViewImpl's static caches
         * and class$ through the ViewImpl prefix.
         */
        public static class ButtonTypeImpl implements View.DefaultbuttonsType.ButtonType, JAXBObject,
            UnmarshallableObject, XMLSerializable, ValidatableObject
        {


            /**
             * Version marker read through ViewImpl's cache, filling that cache if no other class
             * has done so yet.
             */
            public final static Class version = ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;

            /**
             * Grammar cache private to ButtonTypeImpl, built on its first createRawValidator call.
             */
            static private Grammar schemaFragment;


            /**
             * Resolves the doubly nested ButtonType interface by binary name, with a dollar sign
             * before each nested level.
             */
            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType$ButtonType")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;
            }


            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
                return _Visible;
            }


            public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Visible = value;
            }


            /**
             * Visibility value. When null, no visible element is written, and isSetVisible returns
             * false.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;

            public boolean isSetVisible() {
                return (_Visible!= null);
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


            /**
             * Enabled value. The unmarshaller fills it from whatever element, attribute or text
             * appears inside the enabled wrapper.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;

            public boolean isSetEnabled() {
                return (_Enabled!= null);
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


            /**
             * Optional value, read and written through its own optional wrapper element in the
             * same way as enabled.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;

            public boolean isSetOptional() {
                return (_Optional!= null);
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


            /**
             * Actions of the button. The unmarshaller fills it from an action element inside the
             * actions wrapper.
             */
            protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;

            public boolean isSetActionContainer() {
                return (_ActionContainer!= null);
            }

            public void unsetActionContainer() {
                _ActionContainer = null;
            }


            /**
             * Label text of the button, read from a label child element and stored without
             * whitespace collapse.
             */
            protected String _Label;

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


            /**
             * Id of the button, read from the id attribute and collapsed. Its arrival is also what
             * makes DefaultbuttonsTypeImpl create this object.
             */
            protected String _Id;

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


            /**
             * The qualified name picks ButtonTypeImpl's own Unmarshaller, which shares its simple
             * name with the handlers of the two enclosing classes.
             */
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl.Unmarshaller(context);
            }


            /**
             * Writes child elements in the fixed order label, enabled, optional, visible, actions,
             * each only when non-null. The unmarshaller accepts them in any order, so reading and
             * then writing may reorder them.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                // Label is plain text, so there is nothing to forward to the URI or attribute
                // passes, and namespace declarations and attributes are ended at once.
                if (_Label != null) {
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
                // Each PBoolean is written inside its own wrapper element using the standard
                // sequence: URIs, attributes, body.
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
                // Actions come last, wrapped in an actions element whose content is produced by
                // the action container itself.
                if (_ActionContainer != null) {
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
             * Writes the id attribute on every call, unlike ViewImpl, where each attribute is
             * written only after a null check.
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


            /**
             * The method is empty, so a button adds no namespace URIs of its own; nested values
             * report theirs through childAsURIs in serializeBody.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }


            public Class getPrimaryInterface() {
                return ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType$ButtonType")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;
            }


            /**
             * Builds ButtonTypeImpl's grammar once and returns a new REDocumentDeclaration over it
             * each time.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }



            /**
             * Numbered-state parser for one button. State 0 reads the id, and 3 is the hub that
             * accepts child elements in any order and is returned to after each. Each child has an
             * entry state, 4 enabled, 6 actions, 8 label, 10 optional and 12 visible, and a
             * closing state, 5, 7, 9, 11 and 13, that waits for its end tag.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {



                /**
                 * Public constructor used by createUnmarshaller.
                 */
                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "--------------");
                }


                /**
                 * Runs the public constructor and then sets state to startState, so a handler can
                 * be created in the middle of the machine.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }


                /**
                 * Returns the button this handler fills.
                 */
                public Object owner() {
                    return ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl.this;
                }



                /**
                 * In state 0, the id attribute is taken from the context before any child element
                 * is matched. If no id is there, the event goes to the base class instead of
                 * reaching state 3.
                 */
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    WHILE:
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        eatText1(v);
                                        state = 3;
                                        continue WHILE;
                                    }
                                }
                                break;
                            case  3 :
                                {
                                    // Each wrapper element pushes its attributes onto the context
                                    // and moves to its entry state; the matching end tag in
                                    // leaveElement pops them again and returns to 3.
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, false);
                                        state = 6;
                                        return ;
                                    }
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 12;
                                        return ;
                                    }
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 10;
                                        return ;
                                    }
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 4;
                                        return ;
                                    }
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 8;
                                        return ;
                                    }
                                    // An element that is not one of the five wrappers is handed
                                    // back to the parent handler, which can then start the next
                                    // button.
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            // Any element inside enabled, whether prule, pcondition, pobject or
                            // another name, creates a PBoolean child; this handler continues in
                            // state 5.
                            case  4 :
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                            // Inside actions, only an action element is accepted. It becomes an
                            // ActionSequenceInvoker stored as the action container, and this
                            // handler continues in 7.
                            case  6 :
                                {
                                    if (("action" == ___local)&&("" == ___uri)) {
                                        _ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 7, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                }
                                break;
                            // Optional works like enabled: any inner element becomes a PBoolean,
                            // continuing in 11.
                            case  10 :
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
                            // Visible works the same way, continuing in 13.
                            case  12 :
                                {
                                    if (("prule" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pcondition" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    if (("pobject" == ___local)&&("" == ___uri)) {
                                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname, __atts));
                                    return ;
                                }
                        }
                        // Unlisted states, state 0 without a pending id, and state 6 with a name
                        // other than action all reach super.enterElement, and the loop ends after
                        // that call.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        break;
                    }
                }


                /**
                 * Stores the id collapsed, as ViewImpl does for its own id; conversion errors go
                 * to handleParseConversionException.
                 */
                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        _Id = WhiteSpaceProcessor.collapse(value);
                    }
                    catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }


                /**
                 * State 3 at an end tag means the button element itself is closing, so control
                 * returns to the parent. States 4, 10 and 12 mean a wrapper closed with no inner
                 * element, so a PBoolean child is spawned from the end tag. States 5, 7, 9, 11 and
                 * 13 pop the wrapper's attributes when the matching name closes.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    WHILE:
                    while (true) {
                        switch (state) {
                            // A button with an id but no children reaches its end tag in state 0.
                            // It stores the id, moves to 3, and reverts on the next pass of the
                            // loop.
                            case  0 :
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        String v = context.eatAttribute(idx);
                                        eatText1(v);
                                        state = 3;
                                        continue WHILE;
                                    }
                                }
                                break;
                            case  3 :
                                {
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            case  4 :
                                {
                                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                                    return ;
                                }
                            // Only the enabled end tag closes this wrapper; any other name leaves
                            // the switch and goes to super.leaveElement.
                            case  5 :
                                {
                                    if (("enabled" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  7 :
                                {
                                    if (("actions" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            // The label wrapper closes here after its text was stored in state 8,
                            // returning to the hub.
                            case  9 :
                                {
                                    if (("label" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  10 :
                                {
                                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case  11 :
                                {
                                    if (("optional" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
                                        return ;
                                    }
                                }
                                break;
                            case  12 :
                                {
                                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                                    return ;
                                }
                            case  13 :
                                {
                                    if (("visible" == ___local)&&("" == ___uri)) {
                                        context.popAttributes();
                                        state = 3;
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
                 * An id attribute event in state 0 moves to 1, so the following text is stored as
                 * the id. Attributes seen inside the enabled, optional or visible wrappers create
                 * the PBoolean child from that attribute event.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            {
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                            }
                            break;
                        // An attribute event after the id has been handled belongs to the parent
                        // element.
                        case  3 :
                            {
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                        case  4 :
                            {
                                _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 5, ___uri, ___local, ___qname));
                                return ;
                            }
                        case  10 :
                            {
                                _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 11, ___uri, ___local, ___qname));
                                return ;
                            }
                        case  12 :
                            {
                                _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 13, ___uri, ___local, ___qname));
                                return ;
                            }
                    }
                    // Any other state, including 0 with a name other than id, falls to the base
                    // class.
                    super.enterAttribute(___uri, ___local, ___qname);
                }



                /**
                 * Chooses an action code in a first switch and performs it in a second. State 0
                 * with a pending id gives 3, state 2 with the id name gives 6, 3 gives 0, 4 gives
                 * 5, 10 gives 1, 12 gives 4, and everything else gives 2.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int action = -1;
                    outer: while (true) {
                        switch (this.state) {
                            case  0 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        action = 3;
                                        break outer;
                                    }
                                    break;
                                }
                            case  2 :
                                if ((("id" == ___local)&&("" == ___uri))) {
                                    action = 6;
                                    break outer;
                                }
                                break;
                            case  3 :
                                action = 0;
                                break outer;
                            case  4 :
                                action = 5;
                                break outer;
                            case  10 :
                                action = 1;
                                break outer;
                            case  12 :
                                action = 4;
                                break outer;
                        }
                        // Reached when no case broke out of the labelled loop, including state 0
                        // without a pending id and state 2 with a different name.
                        action = 2;
                        break;
                    }
                    switch (action) {
                        // Closing the id attribute event finishes the attribute part and moves to
                        // the child-element hub.
                        case  6 :
                            this.state = 3;
                            return ;
                        // Attribute-level PBoolean children for enabled, visible and optional use
                        // the lazily cached Class and continue in 5, 13 and 11 respectively.
                        case  5 :
                            ButtonTypeImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 5, ___uri, ___local, ___qname));
                            return ;
                        case  4 :
                            ButtonTypeImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 13, ___uri, ___local, ___qname));
                            return ;
                        // Takes the pending id from the context and then reverts the leave event
                        // to the parent. Without a pending id, the event is dropped.
                        case  3 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v;
                                    v = this.context.eatAttribute(attIdx);
                                    eatText1(v);
                                    // state 3 hands control back to the parent handler
                                    this.state = 3;
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                return ;
                            }
                        // The default label shares this branch, so any code without its own case
                        // falls to the base class.
                        case  2 :
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            ButtonTypeImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 11, ___uri, ___local, ___qname));
                            return ;
                        // In the hub state, a closing attribute belongs to the enclosing element.
                        case  0 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }


                /**
                 * Uses the same two-step dispatch. State 1 stores the text as the id and moves to
                 * 2; 8 stores it as the label and moves to 9; 4, 10 and 12 create PBoolean
                 * children from the text; 3 reverts to the parent; any other state drops the text.
                 * Example: a label element containing OK in state 3 is pushed and moves to 8, OK
                 * is stored unchanged and the state moves to 9, and the label end tag pops and
                 * returns to 3.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        int action = -1;
                        outer: while (true) {
                            switch (this.state) {
                                case  0 :
                                    {
                                        int attIdx;
                                        attIdx = this.context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            action = 5;
                                            break outer;
                                        }
                                        break;
                                    }
                                case  1 :
                                    action = 6;
                                    break outer;
                                case  3 :
                                    action = 0;
                                    break outer;
                                case  4 :
                                    action = 3;
                                    break outer;
                                case  8 :
                                    action = 7;
                                    break outer;
                                case  10 :
                                    action = 4;
                                    break outer;
                                case  12 :
                                    action = 2;
                                    break outer;
                            }
                            // Any state without a case, such as 2, 5, 7, 9, 11 or 13, chooses
                            // action 1, which returns without using the text.
                            action = 1;
                            break;
                        }
                        switch (action) {
                            case  7 :
                                eatText2(value);
                                this.state = 9;
                                return ;
                            case  6 :
                                eatText1(value);
                                this.state = 2;
                                return ;
                            // As in leaveAttribute, a pending id is consumed first and the text
                            // then goes to the parent; with no pending id, the text is discarded.
                            case  5 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        String v;
                                        v = this.context.eatAttribute(attIdx);
                                        eatText1(v);
                                        // state 3 hands control back to the parent handler
                                        this.state = 3;
                                        revertToParentFromText(value);
                                        return ;
                                    }
                                    return ;
                                }
                            case  4 :
                                ButtonTypeImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 11, value));
                                return ;
                            case  1 :
                            default:
                                return ;
                            case  0 :
                                revertToParentFromText(value);
                                return ;
                            case  3 :
                                ButtonTypeImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 5, value));
                                return ;
                            case  2 :
                                ButtonTypeImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = (class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))):class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 13, value));
                                return ;
                        }
                    } catch (java.lang.RuntimeException e) {
                        // A RuntimeException from any action is passed to
                        // handleUnexpectedTextException together with the text.
                        handleUnexpectedTextException(value, e);
                    }
                }


                /**
                 * Label text is stored as given, with no whitespace collapse, mirroring ViewImpl's
                 * label attribute.
                 */
                private void eatText2(String value)
                    throws SAXException
                {
                    try {
                        ButtonTypeImpl.this._Label = value;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }
            }
        }



        /**
         * States: 0 before the first button, 1 inside a button start tag with its attributes
         * pushed, 2 as the continue point after a ButtonTypeImpl child has been spawned, and 3
         * after a button has closed. A button's id attribute is what creates its ButtonTypeImpl,
         * through the attribute path in state 1.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {



            /**
             * Runs the public constructor, then jumps to startState.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                this.state = startState;
            }


            /**
             * Public constructor used by DefaultbuttonsTypeImpl.createUnmarshaller.
             */
            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }


            /**
             * Returns the container this handler fills with buttons.
             */
            public Object owner() {
                return DefaultbuttonsTypeImpl.this;
            }


            /**
             * A button tag in state 0 or 3 pushes its attributes and moves to 1. In state 1, a
             * pending id is consumed and the same element event is replayed to the handler the
             * context now reports as current. State 3 with another name reverts to the parent. Two
             * consecutive buttons go through 0, 1, 2, 3 for the first and 3, 1, 2, 3 for the
             * second.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  0 :
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 0;
                                break outer;
                            }
                            break;
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 1;
                                    break outer;
                                }
                                break;
                            }
                        case  3 :
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 2;
                                break outer;
                            }
                            action = 3;
                            break outer;
                    }
                    // Reached by state 0 with a name other than button, state 1 without a pending
                    // id, and any state without a case.
                    action = 4;
                    break;
                }
                switch (action) {
                    case  1 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Without a pending id, state 1 ends here and the element event is not
                            // passed on.
                            break;
                        }
                    case  4 :
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  2 :
                        this.context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    case  0 :
                        this.context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                }
            }


            /**
             * In state 2, the button end tag pops the attributes pushed in enterElement and moves
             * to 3. State 3 hands the end tag to the parent, where ViewImpl's state 16 matches it
             * against defaultbuttons. State 1 with a pending id consumes the id first and replays
             * the event.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 0;
                                    break outer;
                                }
                                break;
                            }
                        case  2 :
                            if ((("button" == ___local)&&("" == ___uri))) {
                                action = 1;
                                break outer;
                            }
                            break;
                        case  3 :
                            action = 2;
                            break outer;
                    }
                    // Any state or name not matched above, including state 2 with a name other
                    // than button, goes to super.leaveElement.
                    action = 3;
                    break;
                }
                switch (action) {
                    case  3 :
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        this.context.popAttributes();
                        this.state = 3;
                        return ;
                    case  0 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                }
            }


            /**
             * An id attribute event in state 1 creates the ButtonTypeImpl, appends it to _Buttons
             * and continues in 2. Each button object therefore comes into existence from its id
             * attribute, not from the button start tag.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            if ((("id" == ___local)&&("" == ___uri))) {
                                action = 0;
                                break outer;
                            }
                            break;
                        case  3 :
                            action = 1;
                            break outer;
                    }
                    // Other attribute names in state 1, and any state without a case, fall to the
                    // base class.
                    action = 2;
                    break;
                }
                switch (action) {
                    case  2 :
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        // The ButtonTypeImpl class is looked up by binary name on the first button
                        // and kept in ViewImpl's static cache.
                        DefaultbuttonsTypeImpl.this._getButtons().add(((ButtonTypeImpl) spawnChildFromEnterAttribute(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl = (class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl"))):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl), 2, ___uri, ___local, ___qname)));
                        return ;
                }
            }


            /**
             * In state 3, a closing attribute is handed to the parent. In state 1, a pending id is
             * consumed and the event replayed to the current handler; without one, the event is
             * dropped.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int action = -1;
                outer: while (true) {
                    switch (this.state) {
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    action = 1;
                                    break outer;
                                }
                                break;
                            }
                        case  3 :
                            action = 0;
                            break outer;
                    }
                    action = 2;
                    break;
                }
                switch (action) {
                    case  2 :
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        {
                            int attIdx;
                            attIdx = this.context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                this.context.consumeAttribute(attIdx);
                                this.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                }
            }


            /**
             * In state 3, text is passed to the parent. In state 1, a pending id is consumed and
             * the text replayed to the current handler. In any other state, the text is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int action = -1;
                    outer: while (true) {
                        switch (this.state) {
                            case  1 :
                                {
                                    int attIdx;
                                    attIdx = this.context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        action = 1;
                                        break outer;
                                    }
                                    break;
                                }
                            case  3 :
                                action = 0;
                                break outer;
                        }
                        action = 2;
                        break;
                    }
                    switch (action) {
                        case  2 :
                        default:
                            return ;
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            {
                                int attIdx;
                                attIdx = this.context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    this.context.consumeAttribute(attIdx);
                                    this.context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            }
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException while routing the text is passed to
                    // handleUnexpectedTextException together with that text.
                    handleUnexpectedTextException(value, e);
                }
            }
        }
    }

    /**
     * Loads a class by its binary name for the caches above. A ClassNotFoundException becomes a
     * NoClassDefFoundError with the same message, an unchecked Error, so callers using the
     * conditional cache expressions need no try/catch.
     */
    static java.lang.Class class$(java.lang.String n) {
        try {
            return java.lang.Class.forName(n);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
