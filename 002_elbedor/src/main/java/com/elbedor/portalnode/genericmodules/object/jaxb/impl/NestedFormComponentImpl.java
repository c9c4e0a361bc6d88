/*
 * Holds the data of a nested form component and converts it between objects and XML. Plain string
 * properties and PBoolean flags sit in fields with get, set, isSet and unset methods, while the
 * closeon strings and the content's child components sit in lazily created live lists. Writing
 * happens in three passes driven by an XMLSerializer: serializeURIs, serializeAttributes and
 * serializeBody. These write class and id as attributes and every other set property as a child
 * element in a fixed order. Reading goes through the inner Unmarshaller classes, state machines
 * that take start, end, attribute and text events, write parsed values straight into the owning
 * object and hand nested elements to child handlers. ContentTypeImpl, the type behind the content
 * property, has its own small handler that collects any mix of component elements into its
 * children list.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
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
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Besides the property accessors, supplies the methods the marshalling runtime calls through the
 * interfaces listed here: createUnmarshaller for reading, the three serialize methods for writing,
 * getPrimaryInterface and createRawValidator. A property counts as set when its field is non-null.
 * Closeon is the exception: its set state comes from its list's modified flag.
 */
public class NestedFormComponentImpl implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until _getCloseon first runs. While it is null, every size check in the serialize
     * methods treats it as zero entries, and isSetCloseon returns false. Entries are expected to
     * be Strings: serializeBody casts each one to String, and the unmarshaller adds
     * whitespace-collapsed text.
     */
    protected ListImpl _Closeon;
    /**
     * Read back by eatText4 exactly as the text arrives, with no whitespace processing; the same
     * holds for help, openbuttonlabel and label.
     */
    protected String _Closebuttonlabel;
    protected String _Help;
    /**
     * Written and read as the attribute named class, not as a child element; see
     * serializeAttributes and eatText2.
     */
    protected String _ComponentClass;
    /**
     * The four PBoolean fields (exclusive, visible, enabled, optional) are each written as a
     * wrapper element whose inner markup comes from the PBoolean object itself. When read, the
     * handler creates an instance of the generator package's PBoolean class from whatever appears
     * inside the wrapper.
     */
    protected PBoolean _Exclusive;
    protected String _Openbuttonlabel;
    protected String _Label;
    /**
     * Unlike label, help and the two button labels, visibility text is whitespace-collapsed when
     * read by eatText8, so leading, trailing and repeated spaces do not survive a write and read
     * round trip.
     */
    protected String _Visibility;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * Holds the container of child components. The unmarshaller fills it with a ContentTypeImpl,
     * and serializeBody casts it to JAXBObject, so a value set from outside has to satisfy that
     * cast or writing fails.
     */
    protected NestedFormComponent.ContentType _Content;
    /**
     * Written and read as the id attribute; eatText1 collapses its whitespace on the way in.
     */
    protected String _Id;
    /**
     * Written as a properties element. The unmarshaller only fills this field once a property
     * element appears inside properties.
     */
    protected ComponentPropertiesType _Properties;

    public static final Class version = JAXBVersion.class;
    /**
     * Static, so it is shared by all instances. It is filled on the first createRawValidator call,
     * and the deserialized grammar is reused by every later call.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return NestedFormComponent.class;
    }

    /**
     * Used in JAXB properties. 
     * 
     * @return
     *     always non-null valid list.
     */
    protected ListImpl _getCloseon() {
        // Creates the backing list on first use only. An object whose closeon was never touched
        // therefore keeps a null field, which the serialize methods and isSetCloseon treat as
        // empty.
        if (_Closeon == null) {
            _Closeon = new ListImpl(new ArrayList());
        }
        return ((ListImpl) _Closeon);
    }

    /**
     * Gets the value of the closeon property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot.  Therefore any modification you make to the
     * returned list will be present inside JAXB object. 
     * This is why there is no set method corresponding to the getXXX method.
     * 
     * <p>
     * For example, to add a new item,
     * do as follows:
     * <pre>
     *    getCloseon().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * String
     * 
     *     * 
     * @return
     *     always non-null
     */
    public List getCloseon() {
        // Goes through _getCloseon, so even a read-only call creates the list. The returned object
        // is the field itself, so adds and removes change this component directly, and the
        // modification state that isSetCloseon reads is kept by that same list.
        return _getCloseon();
    }

    /**
     * Checks whether the content of the closeon property is already set.
     * 
     * @see #unsetCloseon
     */
    public boolean isSetCloseon() {
        // Reads the list's modified flag instead of testing its size, so the answer depends on how
        // the list tracks changes rather than on whether entries exist. A list that was never
        // created always counts as unset.
        return (_Closeon == null) ? false : _Closeon.isModified();
    }

    /**
     * Does nothing when the list was never created, so calling it on a fresh object leaves the
     * field null.
     */
    public void unsetCloseon() {
        if (_Closeon!= null) {
            // Clears in place instead of replacing the list, so a list obtained earlier from
            // getCloseon is still the live list and now shows no entries.
            _Closeon.clear();
            // Resetting the flag after clear is what lets isSetCloseon return false afterwards.
            // Without it, isSetCloseon would report whatever flag state clear left behind.
            _Closeon.setModified(false);
        }
    }

    /**
     * Gets the value of the closebuttonlabel property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetClosebuttonlabel
     */
    public String getClosebuttonlabel() {
        // Returns the stored reference; null means unset and causes serializeBody to skip the
        // closebuttonlabel element.
        return _Closebuttonlabel;
    }

    /**
     * Sets the value of the closebuttonlabel property.
     * 
     * @see #isSetClosebuttonlabel
     */
    public void setClosebuttonlabel(String value) {
        // Stores the reference as given with no check; passing null has the same effect as
        // unsetClosebuttonlabel.
        this._Closebuttonlabel = ((String) value);
    }

    /**
     * Checks whether the value of the closebuttonlabel property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getClosebuttonlabel
     * @see #setClosebuttonlabel
     * @see #unsetClosebuttonlabel
     */
    public boolean isSetClosebuttonlabel() {
        // Any non-null value, including one of zero length, counts as set and makes serializeBody
        // write a closebuttonlabel element.
        return (this._Closebuttonlabel!= null);
    }

    /**
     * Unsets the value of the closebuttonlabel property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetClosebuttonlabel
     * @see #setClosebuttonlabel
     */
    public void unsetClosebuttonlabel() {
        this._Closebuttonlabel = null;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetHelp
     */
    public String getHelp() {
        // The unmarshaller stores help text exactly as read, so surrounding whitespace from the
        // XML is kept in this value.
        return _Help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @see #isSetHelp
     */
    public void setHelp(String value) {
        this._Help = ((String) value);
    }

    /**
     * Checks whether the value of the help property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getHelp
     * @see #setHelp
     * @see #unsetHelp
     */
    public boolean isSetHelp() {
        return (this._Help!= null);
    }

    /**
     * Unsets the value of the help property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetHelp
     * @see #setHelp
     */
    public void unsetHelp() {
        this._Help = null;
    }

    /**
     * Gets the value of the componentClass property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetComponentClass
     */
    public String getComponentClass() {
        // Backs the class attribute; serializeAttributes writes it before id.
        return _ComponentClass;
    }

    /**
     * Sets the value of the componentClass property.
     * 
     * @see #isSetComponentClass
     */
    public void setComponentClass(String value) {
        // A value set here is written verbatim as the class attribute. Values read back are
        // whitespace-collapsed, so a value containing runs of spaces comes back shortened, for
        // example "a  b" becomes "a b".
        this._ComponentClass = ((String) value);
    }

    /**
     * Checks whether the value of the componentClass property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getComponentClass
     * @see #setComponentClass
     * @see #unsetComponentClass
     */
    public boolean isSetComponentClass() {
        return (this._ComponentClass!= null);
    }

    /**
     * Unsets the value of the componentClass property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetComponentClass
     * @see #setComponentClass
     */
    public void unsetComponentClass() {
        this._ComponentClass = null;
    }

    /**
     * Gets the value of the exclusive property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     * @see #isSetExclusive
     */
    public PBoolean getExclusive() {
        // Returns the field itself, whichever PBoolean instance was set or created while reading.
        return _Exclusive;
    }

    /**
     * Sets the value of the exclusive property.
     * 
     * @see #isSetExclusive
     */
    public void setExclusive(PBoolean value) {
        // The cast is to the declared parameter type and changes nothing; any PBoolean, including
        // null, is accepted.
        this._Exclusive = ((PBoolean) value);
    }

    /**
     * Checks whether the value of the exclusive property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getExclusive
     * @see #setExclusive
     * @see #unsetExclusive
     */
    public boolean isSetExclusive() {
        return (this._Exclusive!= null);
    }

    /**
     * Unsets the value of the exclusive property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetExclusive
     * @see #setExclusive
     */
    public void unsetExclusive() {
        this._Exclusive = null;
    }

    /**
     * Gets the value of the openbuttonlabel property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetOpenbuttonlabel
     */
    public String getOpenbuttonlabel() {
        // Filled by eatText5 while reading, without whitespace processing.
        return _Openbuttonlabel;
    }

    /**
     * Sets the value of the openbuttonlabel property.
     * 
     * @see #isSetOpenbuttonlabel
     */
    public void setOpenbuttonlabel(String value) {
        this._Openbuttonlabel = ((String) value);
    }

    /**
     * Checks whether the value of the openbuttonlabel property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getOpenbuttonlabel
     * @see #setOpenbuttonlabel
     * @see #unsetOpenbuttonlabel
     */
    public boolean isSetOpenbuttonlabel() {
        return (this._Openbuttonlabel!= null);
    }

    /**
     * Unsets the value of the openbuttonlabel property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetOpenbuttonlabel
     * @see #setOpenbuttonlabel
     */
    public void unsetOpenbuttonlabel() {
        this._Openbuttonlabel = null;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetLabel
     */
    public String getLabel() {
        // Read by eatText7 as raw text. Each end tag returns the handler to the state that accepts
        // label again, so a second label element overwrites the first.
        return _Label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @see #isSetLabel
     */
    public void setLabel(String value) {
        this._Label = ((String) value);
    }

    /**
     * Checks whether the value of the label property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getLabel
     * @see #setLabel
     * @see #unsetLabel
     */
    public boolean isSetLabel() {
        return (this._Label!= null);
    }

    /**
     * Unsets the value of the label property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetLabel
     * @see #setLabel
     */
    public void unsetLabel() {
        this._Label = null;
    }

    /**
     * Gets the value of the visibility property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetVisibility
     */
    public String getVisibility() {
        return _Visibility;
    }

    /**
     * Sets the value of the visibility property.
     * 
     * @see #isSetVisibility
     */
    public void setVisibility(String value) {
        // Values set here are written unchanged; values read back are whitespace-collapsed by
        // eatText8.
        this._Visibility = ((String) value);
    }

    /**
     * Checks whether the value of the visibility property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getVisibility
     * @see #setVisibility
     * @see #unsetVisibility
     */
    public boolean isSetVisibility() {
        return (this._Visibility!= null);
    }

    /**
     * Unsets the value of the visibility property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetVisibility
     * @see #setVisibility
     */
    public void unsetVisibility() {
        this._Visibility = null;
    }

    /**
     * Gets the value of the visible property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     * @see #isSetVisible
     */
    public PBoolean getVisible() {
        // Null means the visible element is left out of the output entirely, rather than written
        // with a false value.
        return _Visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     * @see #isSetVisible
     */
    public void setVisible(PBoolean value) {
        this._Visible = ((PBoolean) value);
    }

    /**
     * Checks whether the value of the visible property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getVisible
     * @see #setVisible
     * @see #unsetVisible
     */
    public boolean isSetVisible() {
        return (this._Visible!= null);
    }

    /**
     * Unsets the value of the visible property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetVisible
     * @see #setVisible
     */
    public void unsetVisible() {
        this._Visible = null;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     * @see #isSetEnabled
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @see #isSetEnabled
     */
    public void setEnabled(PBoolean value) {
        this._Enabled = ((PBoolean) value);
    }

    /**
     * Checks whether the value of the enabled property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getEnabled
     * @see #setEnabled
     * @see #unsetEnabled
     */
    public boolean isSetEnabled() {
        return (this._Enabled!= null);
    }

    /**
     * Unsets the value of the enabled property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetEnabled
     * @see #setEnabled
     */
    public void unsetEnabled() {
        this._Enabled = null;
    }

    /**
     * Gets the value of the optional property.
     * 
     * @return
     *     possible object is
     *     {@link PBoolean}
     * @see #isSetOptional
     */
    public PBoolean getOptional() {
        // The unmarshaller assigns this field while reading the optional element, even when that
        // element is empty.
        return _Optional;
    }

    /**
     * Sets the value of the optional property.
     * 
     * @see #isSetOptional
     */
    public void setOptional(PBoolean value) {
        this._Optional = ((PBoolean) value);
    }

    /**
     * Checks whether the value of the optional property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getOptional
     * @see #setOptional
     * @see #unsetOptional
     */
    public boolean isSetOptional() {
        return (this._Optional!= null);
    }

    /**
     * Unsets the value of the optional property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetOptional
     * @see #setOptional
     */
    public void unsetOptional() {
        this._Optional = null;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     {@link NestedFormComponent.ContentType}
     * @see #isSetContent
     */
    public NestedFormComponent.ContentType getContent() {
        // Returns the container whose getChildren list holds the component objects. Changing that
        // list changes what serializeBody writes inside the content element.
        return _Content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @see #isSetContent
     */
    public void setContent(NestedFormComponent.ContentType value) {
        // Replaces the whole container. serializeBody later casts it to JAXBObject, so it must be
        // an object the serializer can handle, such as a ContentTypeImpl.
        this._Content = ((NestedFormComponent.ContentType) value);
    }

    /**
     * Checks whether the value of the content property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getContent
     * @see #setContent
     * @see #unsetContent
     */
    public boolean isSetContent() {
        return (this._Content!= null);
    }

    /**
     * Unsets the value of the content property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetContent
     * @see #setContent
     */
    public void unsetContent() {
        this._Content = null;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     * @see #isSetId
     */
    public String getId() {
        // Id text is whitespace-collapsed when read by eatText1, so this may differ from the raw
        // attribute text.
        return _Id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @see #isSetId
     */
    public void setId(String value) {
        this._Id = ((String) value);
    }

    /**
     * Checks whether the value of the id property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getId
     * @see #setId
     * @see #unsetId
     */
    public boolean isSetId() {
        return (this._Id!= null);
    }

    /**
     * Unsets the value of the id property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetId
     * @see #setId
     */
    public void unsetId() {
        this._Id = null;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return
     *     possible object is
     *     {@link ComponentPropertiesType}
     * @see #isSetProperties
     */
    public ComponentPropertiesType getProperties() {
        // Null unless set from outside or a property element was read inside properties.
        return _Properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @see #isSetProperties
     */
    public void setProperties(ComponentPropertiesType value) {
        // serializeBody casts the value to JAXBObject when writing, as it does for content and the
        // PBoolean fields.
        this._Properties = ((ComponentPropertiesType) value);
    }

    /**
     * Checks whether the value of the properties property is already set.
     * 
     * <p>
     * Note that if you set the value of the property, this method will return true after that.
     * 
     * @see #getProperties
     * @see #setProperties
     * @see #unsetProperties
     */
    public boolean isSetProperties() {
        return (this._Properties!= null);
    }

    /**
     * Unsets the value of the properties property.
     * 
     * <p>
     * Note that this method cannot reset the field to the default value.
     * 
     * @see #isSetProperties
     * @see #setProperties
     */
    public void unsetProperties() {
        this._Properties = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so everything it reads is written
     * into this object's fields, and any earlier values are overwritten as elements arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in a fixed order: content, label, help, visible, optional,
     * enabled, exclusive, visibility, openbuttonlabel, closebuttonlabel, closeon, properties. Each
     * element is written only when its property is set. The unmarshaller returns to one state
     * after every child, so it accepts these elements in any order, not just this one.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx0;
        // len0 starts at zero, so a null list needs no special case in the loops below; it is read
        // once, before any element is written.
        int len0 = 0;
        if (_Closeon!= null) {
            len0 = _Closeon.size();
        }
        // Each block below writes one element only when its field is non-null, so an object with
        // nothing set produces an empty body.
        if (_Content!= null) {
            // Object-valued children follow a fixed sequence the serializer needs: start the
            // element, let the child add its namespace URIs, end the namespace declarations, let
            // the child add attributes, end the attributes, then write the child's body and close
            // the element.
            context.startElement("", "content");
            context.childAsURIs(((JAXBObject) _Content), "Content");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Content), "Content");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Content), "Content");
            context.endElement();
        }
        if (_Label!= null) {
            // Text-valued properties get an element with no namespace declarations or attributes
            // of their own, followed by a single text call.
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                // A conversion failure goes to Util.handlePrintConversionException. If that
                // handler returns rather than throwing, endElement below still runs and the output
                // stays balanced.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        // PBoolean values use the same start, URIs, attributes and body sequence as content, with
        // the PBoolean object producing the markup inside visible.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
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
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Exclusive!= null) {
            context.startElement("", "exclusive");
            context.childAsURIs(((JAXBObject) _Exclusive), "Exclusive");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Exclusive), "Exclusive");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Exclusive), "Exclusive");
            context.endElement();
        }
        // Visibility is written as text like label, but it is the only text element whose value is
        // whitespace-collapsed when read back.
        if (_Visibility!= null) {
            context.startElement("", "visibility");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Visibility, "Visibility");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Openbuttonlabel!= null) {
            context.startElement("", "openbuttonlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Openbuttonlabel, "Openbuttonlabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Closebuttonlabel!= null) {
            context.startElement("", "closebuttonlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Closebuttonlabel, "Closebuttonlabel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The closeon element is written only when the list has at least one entry; a created but
        // empty list writes nothing.
        if (((_Closeon == null)?0 :_Closeon.size())>= 1) {
            // All entries share this one closeon element rather than getting an element each.
            context.startElement("", "closeon");
            {
                idx0 = 0;
                while (idx0!= len0) {
                    try {
                        idx0 += 1;
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }
            }
            context.endNamespaceDecls();
            {
                idx0 = 0;
                while (idx0!= len0) {
                    try {
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    idx0 += 1;
                }
            }
            context.endAttributes();
            {
                // The third loop writes the entries. For entries ["a", "b"] it makes two text
                // calls, both inside the same closeon element, in list order.
                idx0 = 0;
                while (idx0!= len0) {
                    try {
                        // idx0 is advanced inside the get call, so each pass writes the next
                        // entry. Because the increment happens before the cast, the loop still
                        // moves on when an entry fails the cast.
                        context.text(((String) _Closeon.get(idx0++)), "Closeon");
                    } catch (Exception e) {
                        // A non-String entry fails the cast here and is reported through
                        // handlePrintConversionException instead of stopping the whole element.
                        Util.handlePrintConversionException(this, e, context);
                    }
                }
            }
            // Closes closeon after all entries, so the unmarshaller reads every text event in
            // between as a separate entry.
            context.endElement();
        }
        // Properties is written last, after closeon.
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
     * Writes the two attributes of this element, class then id, each only when its field is
     * non-null. It uses the same conversion error reporting as serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx0;
        int len0 = 0;
        if (_Closeon!= null) {
            len0 = _Closeon.size();
        }
        if (_ComponentClass!= null) {
            // The attribute is named class, although the field and property are called
            // ComponentClass.
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            // Written after class. Attribute order has no meaning in XML, and the unmarshaller
            // looks both up by name.
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (((_Closeon == null)?0 :_Closeon.size())>= 1) {
            idx0 = 0;
            while (idx0!= len0) {
                try {
                    idx0 += 1;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    /**
     * Namespace URIs of the child objects are emitted by serializeBody through childAsURIs, just
     * before each child element's namespace declarations end.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx0;
        int len0 = 0;
        if (_Closeon!= null) {
            len0 = _Closeon.size();
        }
        if (((_Closeon == null)?0 :_Closeon.size())>= 1) {
            idx0 = 0;
            while (idx0!= len0) {
                try {
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                idx0 += 1;
            }
        }
    }

    /**
     * Returns the NestedFormComponent interface, not this implementation class, so code that asks
     * for the bound type sees the interface.
     */
    public Class getPrimaryInterface() {
        return NestedFormComponent.class;
    }

    /**
     * Deserializes the grammar once into the shared static field, then wraps it in a new
     * REDocumentDeclaration on every call, so each caller gets its own validator over the same
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static nested type backing the content property. It keeps no link to the
     * NestedFormComponentImpl that holds it, and its own Unmarshaller refers to
     * ContentTypeImpl.this instead.
     */
    public static class ContentTypeImpl implements NestedFormComponent.ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Holds the component objects in document order; it stays null until _getChildren first
         * runs.
         */
        protected ListImpl _Children;

        /**
         * Same constant as the outer class, repeated because this type is serialized and
         * unmarshalled on its own.
         */
        public static final Class version = JAXBVersion.class;
        /**
         * Separate from the outer class's field of the same name, and filled by this type's own
         * createRawValidator.
         */
        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return NestedFormComponent.ContentType.class;
        }

        /**
         * Used in JAXB properties. 
         * 
         * @return
         *     always non-null valid list.
         */
        protected ListImpl _getChildren() {
            // Lazy creation, as for closeon: the serialize methods see size zero while the field
            // is null.
            if (_Children == null) {
                _Children = new ListImpl(new ArrayList());
            }
            return ((ListImpl) _Children);
        }

        /**
         * Gets the value of the children property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot.  Therefore any modification you make to the
         * returned list will be present inside JAXB object. 
         * This is why there is no set method corresponding to the getXXX method.
         * 
         * <p>
         * For example, to add a new item,
         * do as follows:
         * <pre>
         *    getChildren().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link AnyComponentTextcomponent }
         * {@link AnyComponentFileuploadcomponent }
         * {@link AnyComponentPasswordcomponent }
         * {@link AnyComponentTextareacomponent }
         * {@link AnyComponentListcomponent }
         * {@link AnyComponentDatecomponent }
         * {@link AnyComponentDatasourcelistcomponent }
         * {@link AnyComponentDatasourceselectcomponent }
         * {@link AnyComponentButtoncomponent }
         * {@link AnyComponentTabcomponent }
         * {@link AnyComponentInformationcomponent }
         * {@link AnyComponentVersioningcomponent }
         * {@link AnyComponentFeedbackcomponent }
         * {@link AnyComponentNestedformcomponent }
         * {@link AnyComponentDatasourcetreecomponent }
         * {@link AnyComponentCheckboxcomponent }
         * {@link AnyComponentSelectcomponent }
         * {@link AnyComponentLabelcomponent }
         * {@link AnyComponentDownloadcomponent }
         * {@link AnyComponentVersioninformationcomponent }
         * {@link AnyComponentNumbercomponent }
         * {@link AnyComponentCaptchacomponent }
         * 
         *     * 
         * @return
         *     always non-null
         */
        public List getChildren() {
            // Returns the live list itself. The unmarshaller adds to the same list through
            // _getChildren, so objects read from XML appear here in document order.
            return _getChildren();
        }

        /**
         * Checks whether the content of the children property is already set.
         * 
         * @see #unsetChildren
         */
        public boolean isSetChildren() {
            // As with closeon, this reflects the list's modified flag and not whether it holds
            // entries; a list that was never created counts as unset.
            return (_Children == null) ? false : _Children.isModified();
        }

        /**
         * Clears in place and resets the flag, so a list obtained earlier stays live and
         * isSetChildren returns false afterwards.
         */
        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        /**
         * Returns a handler bound to this container, so children it reads are appended to this
         * object's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Adds no element of its own. Each child writes its own markup through childAsBody, and
         * the enclosing content element is opened and closed by
         * NestedFormComponentImpl.serializeBody.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx0;
            int len0 = 0;
            if (_Children!= null) {
                len0 = _Children.size();
            }
            idx0 = 0;
            while (idx0!= len0) {
                // Each entry is cast to JAXBObject with no try block, so an entry of another type
                // throws out of serialization. idx0 advances inside the get call.
                context.childAsBody(((JAXBObject) _Children.get(idx0 ++)), "Children");
            }
        }

        /**
         * Walks the children in the same order as serializeBody, so attribute data is gathered for
         * the same sequence of objects.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx0;
            int len0 = 0;
            if (_Children!= null) {
                len0 = _Children.size();
            }
            idx0 = 0;
            while (idx0!= len0) {
                context.childAsAttributes(((JAXBObject) _Children.get(idx0 ++)), "Children");
            }
        }

        /**
         * Third pass over the same children. Together with the two methods above, it lets the
         * serializer collect URIs, then attributes, then bodies for the same list.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx0;
            int len0 = 0;
            if (_Children!= null) {
                len0 = _Children.size();
            }
            idx0 = 0;
            while (idx0!= len0) {
                context.childAsURIs(((JAXBObject) _Children.get(idx0 ++)), "Children");
            }
        }

        /**
         * Returns the nested ContentType interface rather than this class.
         */
        public Class getPrimaryInterface() {
            return NestedFormComponent.ContentType.class;
        }

        /**
         * Same lazy caching scheme as the outer createRawValidator, but using this class's own
         * static field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * Two-state handler. State 0 is the start and state 1 follows each child; both accept the
         * same component element names. Any other event ends this container and hands control back
         * to the parent handler, so a container may hold zero or more children in any mix.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            /**
             * Starts from a given state instead of 0: the public constructor runs first, then
             * state is overwritten.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Lets the runtime reach the container this handler fills.
             */
            public Object owner() {
                return ContentTypeImpl.this;
            }

            /**
             * Matches the local name against the component element names, with an empty namespace
             * URI. For example, a textcomponent followed by a labelcomponent adds two objects, in
             * that order.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if ("textcomponent" == ___local && "" == ___uri) {
                            // Each match creates a handler for that component class, with 1 as the
                            // state to return to, and adds the resulting object to the children
                            // list at once.
                            _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("fileuploadcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("passwordcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("textareacomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("listcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datecomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourcelistcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourceselectcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("buttoncomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("tabcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("informationcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("versioningcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("feedbackcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("nestedformcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourcetreecomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("checkboxcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("selectcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("labelcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("downloadcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("versioninformationcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("numbercomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("captchacomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // No break here: control falls into case 1, which checks the same names
                        // again and then gives up, so an unknown element in state 0 ends up at
                        // revertToParentFromEnterElement.
                        state = 1;
                    case  1 :
                        if ("textcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("fileuploadcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("passwordcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("textareacomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("listcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datecomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourcelistcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourceselectcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("buttoncomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("tabcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("informationcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("versioningcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("feedbackcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("nestedformcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("datasourcetreecomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("checkboxcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("selectcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("labelcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("downloadcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("versioninformationcomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("numbercomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        if ("captchacomponent" == ___local && "" == ___uri) {
                            _getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                            return ;
                        }
                        // An element that is not a component ends this container and passes the
                        // event back to the outer handler, which is then in the state where it
                        // expects the end of content.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                    break;
                    default:
                        // Any state other than 0 or 1 is left to the base handler.
                        super.enterElement(___uri, ___local, ___qname, attrs);
                }
            }

            /**
             * Any end tag in states 0 or 1 ends the container. In normal input that is the end of
             * content, which the outer handler matches in state 24 to pop its attributes.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        state = 1;
                    case  1 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                }
            }

            /**
             * The container accepts no attributes of its own, so an attribute event ends it and
             * goes to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        state = 1;
                    case  1 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                }
            }

            /**
             * Same rule for the end of an attribute: the event is handed back to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        state = 1;
                    case  1 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                }
            }

            /**
             * Text also ends the container. The switch has no default, so text arriving in any
             * other state is dropped, and runtime exceptions are routed to
             * handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  0 :
                            state = 1;
                        case  1 :
                            revertToParentFromText(value);
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Handler for the outer element. States 0 to 5 deal with the class and id attributes, and
     * state 6 waits for child elements or the end tag. Each child element uses a pair of states:
     * the odd one after its start tag and the even one after its content, with 29 and 30 for
     * properties. Every child's end tag returns to 6.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------LL------------------");
        }

        /**
         * Starts from a given state instead of 0, after the public constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The values read are written into the enclosing NestedFormComponentImpl.
         */
        public Object owner() {
            return NestedFormComponentImpl.this;
        }

        /**
         * The first event after the start tag, whatever its kind, picks up the class and id
         * attributes in states 0 and 3. That is why the same two lookups are repeated in
         * leaveElement, leaveAttribute and handleText.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int attIdx;
            String v;
            switch (state) {
                case  0 :
                    // getAttribute returns a negative index when the attribute is absent; in that
                    // case the field keeps its current value.
                    attIdx = context.getAttribute("", "class");
                    if (attIdx>= 0) {
                        // eatAttribute hands back the attribute's text, which eatText2 collapses
                        // and stores as the component class.
                        v = context.eatAttribute(attIdx);
                        eatText2(v);
                    }
                    // No break: control falls through to the id lookup and then to state 6, so a
                    // single event can move the handler from 0 straight to 6.
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx>= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 6;
                // Main state. Each known child element saves its attributes and moves to that
                // element's odd state.
                case  6 :
                    if ("properties" == ___local && "" == ___uri) {
                        // content and properties pass false here, while the text and PBoolean
                        // elements pass true.
                        context.pushAttributes(attrs, false);
                        state = 29;
                        return ;
                    }
                    if ("closeon" == ___local && "" == ___uri) {
                        // After closeon the handler sits in state 11, where each text event is
                        // appended as one entry.
                        context.pushAttributes(attrs, true);
                        state = 11;
                        return ;
                    }
                    if ("closebuttonlabel" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 9;
                        return ;
                    }
                    if ("openbuttonlabel" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 13;
                        return ;
                    }
                    if ("visibility" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 7;
                        return ;
                    }
                    if ("exclusive" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 25;
                        return ;
                    }
                    if ("enabled" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 27;
                        return ;
                    }
                    if ("optional" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 17;
                        return ;
                    }
                    if ("visible" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 21;
                        return ;
                    }
                    if ("help" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 19;
                        return ;
                    }
                    if ("label" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, true);
                        state = 15;
                        return ;
                    }
                    if ("content" == ___local && "" == ___uri) {
                        context.pushAttributes(attrs, false);
                        state = 23;
                        return ;
                    }
                    // An unknown element in state 6 ends this component and passes the event to
                    // the parent handler; the return skips the base handler call at the end.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                return ;
                // Inside optional, whatever element comes next creates a generator PBoolean, with
                // 18 as the return state. The prule, pcondition and pobject checks and the
                // fallback below all do the same thing.
                case  17 :
                    if ("prule" == ___local && "" == ___uri) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pcondition" == ___local && "" == ___uri) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pobject" == ___local && "" == ___uri) {
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, attrs));
                return ;
                // Same pattern for visible, returning to state 22 once the PBoolean is complete.
                case  21 :
                    if ("prule" == ___local && "" == ___uri) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pcondition" == ___local && "" == ___uri) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pobject" == ___local && "" == ___uri) {
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, attrs));
                return ;
                // Inside content, any element creates a ContentTypeImpl from this start tag, with
                // 24 as the return state. The component name checks and the fallback all do the
                // same assignment.
                case  23 :
                    if ("textcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("fileuploadcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("passwordcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("textareacomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("listcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("datecomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("datasourcelistcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("datasourceselectcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("buttoncomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("tabcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("informationcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("versioningcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("feedbackcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("nestedformcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("datasourcetreecomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("checkboxcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("selectcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("labelcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("downloadcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("versioninformationcomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("numbercomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("captchacomponent" == ___local && "" == ___uri) {
                        _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    _Content = ((ContentTypeImpl) spawnChildFromEnterElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname, attrs));
                return ;
                // Same PBoolean pattern for exclusive, returning to state 26.
                case  25 :
                    if ("prule" == ___local && "" == ___uri) {
                        _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pcondition" == ___local && "" == ___uri) {
                        _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pobject" == ___local && "" == ___uri) {
                        _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, attrs));
                return ;
                // Same PBoolean pattern for enabled, returning to state 28.
                case  27 :
                    if ("prule" == ___local && "" == ___uri) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pcondition" == ___local && "" == ___uri) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    if ("pobject" == ___local && "" == ___uri) {
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, attrs));
                return ;
                // Inside properties, only a property element creates the properties object,
                // returning to state 30. Any other element breaks out to the base handler.
                case  29 :
                    if ("property" == ___local && "" == ___uri) {
                        _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 30, ___uri, ___local, ___qname, attrs));
                        return ;
                    }
                break;
                default:
                break;
            }
            // Every case that breaks out of the switch, including unlisted states, ends here in
            // the base handler.
            super.enterElement(___uri, ___local, ___qname, attrs);
        }

        /**
         * Collapses whitespace before storing the id, trimming both ends and shrinking inner runs
         * to one space, so "  a   b " is stored as "a b". Conversion failures go to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse((String) value)); 
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing for the class attribute value, stored in _ComponentClass.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse((String) value)); 
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * States 0 and 3 again pick up the attributes, so an element with no children, such as a
         * nestedformcomponent with only a class attribute, still gets class and id stored before
         * control returns to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx>= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText2(v);
                    }
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx>= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 6;
                // The end tag of this component itself arrives in state 6 and returns control to
                // the parent.
                case  6 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
                // After the visibility text, the matching end tag restores the saved attributes
                // and goes back to state 6. State 7 has no case here, so an end tag arriving
                // before any text goes to the base handler.
                case  8 :
                    if ("visibility" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  10 :
                    if ("closebuttonlabel" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                // For closeon, state 12 is reached after at least one text event, and the end tag
                // brings the handler back to 6.
                case  12 :
                    if ("closeon" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  14 :
                    if ("openbuttonlabel" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  16 :
                    if ("label" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                // An end tag while still in state 17 means optional had no inner markup. A
                // PBoolean is created from the end tag anyway, so an empty optional still sets the
                // field, unlike an empty label.
                case  17 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                return ;
                case  18 :
                    if ("optional" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  20 :
                    if ("help" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                return ;
                case  22 :
                    if ("visible" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                // Likewise, an empty content element creates a ContentTypeImpl with no children.
                case  23 :
                    _Content = ((ContentTypeImpl) spawnChildFromLeaveElement((ContentTypeImpl.class), 24, ___uri, ___local, ___qname));
                return ;
                case  24 :
                    if ("content" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  25 :
                    _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                return ;
                case  26 :
                    if ("exclusive" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                case  27 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                return ;
                case  28 :
                    if ("enabled" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                // The end of properties matches only in state 30, which is reached after a
                // property element created the properties object.
                case  30 :
                    if ("properties" == ___local && "" == ___uri) {
                        context.popAttributes();
                        state = 6;
                        return ;
                    }
                break;
                default:
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * In state 0 a class attribute moves to 1 to wait for its value, and in state 3 an id
         * attribute moves to 4. Any other attribute falls through to 6 and ends this component.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if ("class" == ___local && "" == ___uri) {
                        state = 1;
                        return ;
                    }
                    state = 3;
                case  3 :
                    if ("id" == ___local && "" == ___uri) {
                        state = 4;
                        return ;
                    }
                    state = 6;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                break;
                // Attribute events inside a PBoolean or content wrapper start the child object
                // from the attribute, with the same return states as for elements.
                case  17 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                break;
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                break;
                case  23 :
                    _Content = ((ContentTypeImpl) spawnChildFromEnterAttribute((ContentTypeImpl.class), 24, ___uri, ___local, ___qname));
                break;
                case  25 :
                    _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                break;
                case  27 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
            }
        }

        /**
         * States 2 and 5 finish the class and id attributes. States 0 and 3 pick up the saved
         * attributes as in the other handlers before reverting to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            switch (state) {
                case  0 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx>= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText2(v);
                    }
                    state = 3;
                case  3 :
                    attIdx = context.getAttribute("", "id");
                    if (attIdx>= 0) {
                        v = context.eatAttribute(attIdx);
                        eatText1(v);
                    }
                    state = 6;
                case  6 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
                case  2 :
                    if ("class" == ___local && "" == ___uri) {
                        state = 3;
                        return ;
                    }
                break;
                case  5 :
                    if ("id" == ___local && "" == ___uri) {
                        state = 6;
                        return ;
                    }
                break;
                // Leaving an attribute while still inside the optional, visible, content,
                // exclusive or enabled wrapper also creates the child object.
                case  17 :
                    _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                return ;
                case  21 :
                    _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
                return ;
                case  23 :
                    _Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ContentTypeImpl.class), 24, ___uri, ___local, ___qname));
                return ;
                case  25 :
                    _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                return ;
                case  27 :
                    _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                return ;
                default:
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is routed by state. States 1 and 4 hold the attribute values, and the odd element
         * states hold element text. The wrapper states create child objects from the text. States
         * with no case, such as 8 or 29, drop the text because the switch has no default.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                String v;
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx>= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                        }
                        state = 3;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                        }
                        state = 6;
                    case  6 :
                        revertToParentFromText(value);
                    break;
                    // Text of the class attribute; state 2 then waits for the end of that
                    // attribute.
                    case  1 :
                        eatText2(value);
                        state = 2;
                    break;
                    // Text of the id attribute; state 5 then waits for its end.
                    case  4 :
                        eatText1(value);
                        state = 5;
                    break;
                    case  7 :
                        eatText8(value);
                        state = 8;
                    break;
                    case  9 :
                        eatText4(value);
                        state = 10;
                    break;
                    // Both 11 and 12 append and stay in 12, so several text events inside one
                    // closeon element each add a separate entry, matching how serializeBody writes
                    // one text call per entry.
                    case  11 :
                    case  12 :
                        eatText3(value);
                        state = 12;
                    break;
                    case  13 :
                        eatText5(value);
                        state = 14;
                    break;
                    case  15 :
                        eatText7(value);
                        state = 16;
                    break;
                    // Text directly inside optional creates the PBoolean from that text.
                    case  17 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                    break;
                    case  19 :
                        eatText6(value);
                        state = 20;
                    break;
                    case  21 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
                    break;
                    // Text directly inside content creates the container from the text, with 24 as
                    // the return state.
                    case  23 :
                        _Content = ((ContentTypeImpl) spawnChildFromText((ContentTypeImpl.class), 24, value));
                    break;
                    case  25 :
                        _Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                    break;
                    case  27 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions from any case above, including the child object creation, are
                // reported with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Each call adds one whitespace-collapsed entry to the live closeon list, creating it if
         * needed.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _getCloseon().add(((String) WhiteSpaceProcessor.collapse((String) value)));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text unchanged. Unlike id, class, visibility and closeon, whitespace is kept
         * here, as it is for the other three raw text properties below.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Closebuttonlabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Open button label text, stored raw.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Openbuttonlabel = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help text, stored raw.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label text, stored raw; a later label element replaces it.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Visibility is the only element text, besides closeon entries, that is
         * whitespace-collapsed before being stored.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _Visibility = ((String) WhiteSpaceProcessor.collapse((String) value)); 
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
