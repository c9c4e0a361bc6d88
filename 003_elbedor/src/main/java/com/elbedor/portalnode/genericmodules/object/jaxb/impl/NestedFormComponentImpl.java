/*
 * Maps a nested-form component between XML and a Java object. It holds five text properties, four
 * boolean-rule properties, a content holder, a properties holder, two attributes (class and id)
 * and a list of closeon strings, all in protected fields that the accessors read and write
 * directly. serializeAttributes and serializeBody write these fields through an XMLSerializer. The
 * inner Unmarshaller is a numbered state machine that fills the same fields from parse events and
 * hands nested elements to child handlers. ContentTypeImpl, a static nested class, keeps the
 * ordered list of components found inside the content element and has its own smaller state
 * machine.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import java.util.ArrayList;
import java.util.List;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the component interface together with the runtime contracts it relies on.
 * UnmarshallableObject supplies createUnmarshaller, XMLSerializable the three serialize methods,
 * ValidatableObject createRawValidator, and JAXBObject getPrimaryInterface. The inner Unmarshaller
 * assigns the protected fields directly and never calls the setters. Any check a maintainer adds
 * to a setter therefore does not apply to values read from XML.
 */
public class NestedFormComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent, com.sun.xml.bind.JAXBObject
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {


	/**
	 * Holds the closeon strings. It stays null until _getCloseon first runs, whether called by the
	 * getter or by eatText4 during unmarshalling. Its modified flag, not its size, decides
	 * isSetCloseon. A list that was created but never changed reports unset even though it exists.
	 */
	protected ListImpl _Closeon;

	/**
	 * Stored exactly as received: eatText3 assigns the text without collapsing whitespace. Null
	 * means the closebuttonlabel element is absent, and serializeBody then skips it.
	 */
	protected String _Closebuttonlabel;

	/**
	 * Text of the help element, kept verbatim by eatText8. A repeated help element replaces the
	 * earlier value, because the unmarshaller returns to state 6 after each child.
	 */
	protected String _Help;


    /**
     * Value of the class attribute. When read from XML it passes through
     * WhiteSpaceProcessor.collapse in eatText1. serializeAttributes writes it back as the class
     * attribute whenever it is non-null.
     */
    protected java.lang.String _ComponentClass;


    /**
     * Boolean-rule object read from the exclusive element. The unmarshaller spawns a generator
     * PBoolean handler for whatever element appears inside exclusive and stores the child it
     * returns here.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Exclusive;

	/**
	 * Text of the openbuttonlabel element, stored as received by eatText6, without whitespace
	 * collapsing.
	 */
	protected String _Openbuttonlabel;

	/**
	 * Text of the label element, stored as received by eatText5. Unlike visibility, its spaces and
	 * line breaks survive a read.
	 */
	protected String _Label;

	/**
	 * Visibility text. Unlike label and help, it is whitespace-collapsed on read by eatText7, so a
	 * value of "  shown   now " arrives as "shown now".
	 */
	protected String _Visibility;


    /**
     * Boolean-rule object for the visible element. It is filled by a spawned child handler in
     * states 21 and 22 and written back through the child serializer calls.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;


    /**
     * Boolean-rule object for the enabled element, produced by the child handler spawned in state
     * 11, which resumes this handler at state 12.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;


    /**
     * Boolean-rule object for the optional element. It is filled through states 15 and 16 in the
     * same way as enabled.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;

	/**
	 * Holder of the components inside the content element. The unmarshaller always fills it with a
	 * ContentTypeImpl. serializeBody casts it to JAXBObject, so any value given through setContent
	 * must implement that interface too.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType _Content;

    /**
     * Value of the id attribute. It is collapsed on read by eatText2 and written by
     * serializeAttributes when non-null.
     */
    protected java.lang.String _Id;


    /**
     * Holder for the properties element. It is set from the child handler spawned when a property
     * element appears in state 7.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;

	/**
	 * Evaluated during static initialisation. Loading this class therefore also looks up
	 * JAXBVersion by name through class$. If that lookup fails, class$ throws NoClassDefFoundError
	 * and initialisation of NestedFormComponentImpl fails with it.
	 */
	public final static Class version = NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null
			? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"))
			: NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;

	/**
	 * Validation grammar shared by every instance of this outer class. It stays null until the
	 * first createRawValidator call builds it, and is reused afterwards. ContentTypeImpl keeps its
	 * own separate field.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Each static Class field from here on starts null. The first expression that needs one fills
	 * it using the pattern field == null ? (field = class$(name)) : field, and later uses reuse
	 * the stored Class instead of looking it up again.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;

	/**
	 * Cache for the component interface's Class, shared by PRIMARY_INTERFACE_CLASS and
	 * getPrimaryInterface.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent;

	/**
	 * Cache for the ContentType interface's Class, read by ContentTypeImpl's version lookup
	 * helpers.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;

	/**
	 * This field and the AnyComponent fields after it are read only by
	 * ContentTypeImpl.Unmarshaller. It spawns one of these handler types for each of the 22
	 * component element names it recognises inside content.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl;

	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl;

	/**
	 * Class of ContentTypeImpl. The outer unmarshaller uses it in states 9 and 10 whenever a
	 * content element is entered, left or given text or attributes.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl;

	/**
	 * Class spawned for the enabled, optional, visible and exclusive elements. Its result is cast
	 * to this generator type before being stored in the PBoolean-typed fields.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;

	/**
	 * Class of the handler spawned for a property element in state 7. Its result becomes
	 * _Properties.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl;


	/**
	 * returns Class object of this primary content interface
	 * 
	 * @return
	 * 		Class object of this primary content interface
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		// Uses the same cache field as getPrimaryInterface, so whichever runs first does the
		// class$ lookup for both.
		return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent == null ? (class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent = class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent")) : class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent;
	}



	/**
	 * Gets the value of the closeon property, creating the list if needed.
	 * 
	 * @return
	 *     possible object is
	 *     {@link List }
	 *     
	 */
	protected ListImpl _getCloseon() {
		// Creates the list lazily around a fresh ArrayList, so this method and getCloseon never
		// return null. The same ListImpl is returned on every later call, and changes made through
		// it are the ones serializeBody writes.
		if (_Closeon == null) {
			_Closeon = new ListImpl(new ArrayList());
		}
		return _Closeon;
	}


	/**
	 * Returns the live list rather than a copy: an add through the returned List changes what
	 * serializeBody emits. Calling this on a fresh object creates an empty list, but isSetCloseon
	 * stays false until the list is modified.
	 */
	public List getCloseon() {
		return this._getCloseon();
	}


	/**
	 * Reports the list's modified flag. A never-created list gives false. So does a list created
	 * by getCloseon but never changed. After one add, for example of "save", it gives true.
	 */
	public boolean isSetCloseon() {
		return ((this._Closeon == null)?false:this._Closeon.isModified());
	}


	/**
	 * Empties the list in place and clears its modified flag. Callers that kept the List from
	 * getCloseon see it empty afterwards. If the list was never created, nothing happens and it
	 * stays null.
	 */
	public void unsetCloseon() {
		if (this._Closeon!= null) {
			this._Closeon.clear();
			this._Closeon.setModified(false);
		}
	}


	/**
	 * Gets the value of the closebuttonlabel property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getClosebuttonlabel() {
		return _Closebuttonlabel;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setClosebuttonlabel(String value) {
		// Stores the reference as given, with no whitespace processing. Passing null has the same
		// effect as unsetClosebuttonlabel: isSetClosebuttonlabel turns false and serializeBody no
		// longer writes a closebuttonlabel element.
		this._Closebuttonlabel = value;
	}


	public boolean isSetClosebuttonlabel() {
		// Set means non-null. Any string, whatever its content, counts as set and is written as
		// closebuttonlabel element text.
		return (this._Closebuttonlabel!= null);
	}


	public void unsetClosebuttonlabel() {
		this._Closebuttonlabel = null;
	}


	/**
	 * Gets the value of the help property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getHelp() {
		return _Help;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setHelp(String value) {
		// Stores help text verbatim. Null removes the help element from serialized output, because
		// serializeBody writes it only when non-null.
		this._Help = value;
	}


	public boolean isSetHelp() {
		return (this._Help!= null);
	}


	public void unsetHelp() {
		this._Help = null;
	}


	/**
	 * Gets the value of the componentClass property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getComponentClass() {
		return _ComponentClass;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setComponentClass(String value) {
		// Stores the value untouched, even though values read from XML are collapsed by eatText1.
		// Text with extra spaces given here is therefore written out with those spaces.
		this._ComponentClass = value;
	}


	public boolean isSetComponentClass() {
		// Non-null decides both this result and whether serializeAttributes emits a class
		// attribute.
		return (this._ComponentClass!= null);
	}


	public void unsetComponentClass() {
		this._ComponentClass = null;
	}


	/**
	 * Gets the value of the exclusive property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PBoolean }
	 *     
	 */
	public PBoolean getExclusive() {
		return _Exclusive;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PBoolean }
	 *     
	 */
	public void setExclusive(PBoolean value) {
		// Keeps the given reference without copying it. serializeBody casts the stored value to
		// JAXBObject, so a PBoolean that does not implement JAXBObject causes a ClassCastException
		// at serialization time, not here.
		this._Exclusive = value;
	}


	public boolean isSetExclusive() {
		// A non-null reference counts as set. The content of the rule object is not inspected.
		return (this._Exclusive!= null);
	}


	public void unsetExclusive() {
		this._Exclusive = null;
	}


	/**
	 * Gets the value of the openbuttonlabel property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getOpenbuttonlabel() {
		return _Openbuttonlabel;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setOpenbuttonlabel(String value) {
		// Stores the label text as given. serializeBody writes it inside an openbuttonlabel
		// element only while it is non-null.
		this._Openbuttonlabel = value;
	}


	public boolean isSetOpenbuttonlabel() {
		return (this._Openbuttonlabel!= null);
	}


	public void unsetOpenbuttonlabel() {
		this._Openbuttonlabel = null;
	}


	/**
	 * Gets the value of the label property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getLabel() {
		return _Label;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setLabel(String value) {
		// Stores the label verbatim. After a read, a second label element in the same component
		// replaces whatever was set here, because eatText5 assigns rather than appends.
		this._Label = value;
	}


	public boolean isSetLabel() {
		return (this._Label!= null);
	}


	public void unsetLabel() {
		this._Label = null;
	}


	/**
	 * Gets the value of the visibility property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getVisibility() {
		return _Visibility;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setVisibility(String value) {
		// Stores visibility untouched. Only values read through eatText7 are whitespace-collapsed.
		this._Visibility = value;
	}


	public boolean isSetVisibility() {
		return (this._Visibility!= null);
	}


	public void unsetVisibility() {
		this._Visibility = null;
	}


	/**
	 * Gets the value of the visible property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PBoolean }
	 *     
	 */
	public PBoolean getVisible() {
		return _Visible;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PBoolean }
	 *     
	 */
	public void setVisible(PBoolean value) {
		// Same contract as setExclusive: the stored object must also be a JAXBObject, or
		// serializeBody fails with ClassCastException when it casts the value.
		this._Visible = value;
	}


	public boolean isSetVisible() {
		return (this._Visible!= null);
	}


	public void unsetVisible() {
		this._Visible = null;
	}


	/**
	 * Gets the value of the enabled property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PBoolean }
	 *     
	 */
	public PBoolean getEnabled() {
		return _Enabled;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PBoolean }
	 *     
	 */
	public void setEnabled(PBoolean value) {
		// Stores the enabled rule by reference. Null makes serializeBody skip the enabled element.
		this._Enabled = value;
	}


	public boolean isSetEnabled() {
		return (this._Enabled!= null);
	}


	public void unsetEnabled() {
		this._Enabled = null;
	}


	/**
	 * Gets the value of the optional property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link PBoolean }
	 *     
	 */
	public PBoolean getOptional() {
		return _Optional;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link PBoolean }
	 *     
	 */
	public void setOptional(PBoolean value) {
		// Stores the optional rule by reference. Null makes serializeBody skip the optional
		// element.
		this._Optional = value;
	}


	public boolean isSetOptional() {
		return (this._Optional!= null);
	}


	public void unsetOptional() {
		this._Optional = null;
	}


	/**
	 * Gets the value of the content property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link NestedFormComponent.ContentType }
	 *     
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType getContent() {
		return _Content;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link NestedFormComponent.ContentType }
	 *     
	 */
	public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType value) {
		// Accepts any ContentType. serializeBody casts it to JAXBObject for the three child
		// phases, so a value that does not implement JAXBObject fails there with
		// ClassCastException.
		this._Content = value;
	}


	public boolean isSetContent() {
		return (this._Content!= null);
	}


	public void unsetContent() {
		this._Content = null;
	}


	/**
	 * Gets the value of the id property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getId() {
		return _Id;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setId(String value) {
		// Stores the id as given. Only ids read from XML are collapsed by eatText2.
		this._Id = value;
	}


	public boolean isSetId() {
		return (this._Id!= null);
	}


	public void unsetId() {
		this._Id = null;
	}


	/**
	 * Gets the value of the properties property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ComponentPropertiesType }
	 *     
	 */
	public ComponentPropertiesType getProperties() {
		return _Properties;
	}


	/**
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ComponentPropertiesType }
	 *     
	 */
	public void setProperties(ComponentPropertiesType value) {
		// The value must also implement JAXBObject, because serializeBody casts it before
		// delegating the properties element's URIs, attributes and body to it.
		this._Properties = value;
	}


	public boolean isSetProperties() {
		return (this._Properties!= null);
	}


	public void unsetProperties() {
		this._Properties = null;
	}


	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		// Each call builds a new handler tied to this instance, so the handler writes straight
		// into this object's fields as parse events arrive.
		return new NestedFormComponentImpl.Unmarshaller(context);
	}


	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// Cursor and length for the closeon loop. The length is read once here, before any element
		// is written.
		int idx = 0;
		int len = (_Closeon == null)?0:_Closeon.size();
		// Child objects are written in three phases, each closed before the next starts.
		// childAsURIs runs before endNamespaceDecls, childAsAttributes before endAttributes, and
		// childAsBody before endElement.
		if (_Content!= null) {
			context.startElement("", "content");
			context.childAsURIs(((JAXBObject) _Content), "Content");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Content), "Content");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Content), "Content");
			context.endElement();
		}
		// Text elements have no namespace declarations or attributes, so both phases are closed
		// immediately before the text is written.
		if (_Label!= null) {
			context.startElement("", "label");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Label, "Label");
			} catch (Exception e) {
				// A conversion failure is reported through Util.handlePrintConversionException. If
				// that call returns normally, endElement still runs and the label element is
				// closed.
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Help!= null) {
			context.startElement("", "help");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Help, "Help");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Visible, optional, enabled and exclusive follow the same three-phase pattern as content,
		// each delegating to its rule object.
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
		// Visibility is written in the same way as label and help: start the element, close both
		// phases, write the text, then end the element.
		if (_Visibility!= null) {
			context.startElement("", "visibility");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Visibility, "Visibility");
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
				context.text(this._Openbuttonlabel, "Openbuttonlabel");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Closebuttonlabel is written after openbuttonlabel and before the closeon list.
		if (_Closebuttonlabel!= null) {
			context.startElement("", "closebuttonlabel");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Closebuttonlabel, "Closebuttonlabel");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Writes all closeon items inside one closeon element, and only when the list holds at
		// least one item. For a list of "save" and "cancel", a single closeon element is opened
		// and context.text is called with "save" and then with "cancel".
		if (((_Closeon == null)?0:_Closeon.size())>= 1) {
			context.startElement("", "closeon");
			for (int i = idx; i!= len; ++ i) {
			}
			context.endNamespaceDecls();
			for (int i = idx; i!= len; ++ i) {
			}
			context.endAttributes();
			while (idx!= len) {
				try {
					// The index is advanced inside the get call, before text runs. If text throws
					// and the handler returns normally, the loop still moves on to the next item.
					context.text(((String) _Closeon.get(idx ++)), "Closeon");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
			}
			context.endElement();
		}
		// Properties come last. The full element order is content, label, help, visible, optional,
		// enabled, exclusive, visibility, openbuttonlabel, closebuttonlabel, closeon, properties.
		// Each element is skipped when its field is null.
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
	 * Emits the class attribute, then the id attribute, each only when its field is non-null. Each
	 * value is wrapped in startAttribute and endAttribute.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = (_Closeon == null)?0:_Closeon.size();
		if (_ComponentClass!= null) {
			context.startAttribute("", "class");
			try {
				// A conversion failure in text goes to Util.handlePrintConversionException, and
				// endAttribute still runs if that call returns normally.
				context.text(this._ComponentClass, "ComponentClass");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		if (_Id!= null) {
			context.startAttribute("", "id");
			try {
				context.text(this._Id, "Id");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		if (((_Closeon == null)?0:_Closeon.size())>= 1) {
			while (idx!= len) {
				try {
					idx ++;
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
			}
		}
	}


	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = (_Closeon == null)?0:_Closeon.size();
		if (((_Closeon == null)?0:_Closeon.size())>= 1) {
			while (idx!= len) {
				try {
					idx ++;
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
			}
		}
	}


	/**
	 * returns Class object of this primary content interface
	 * 
	 * @return
	 * 		Class object of this primary content interface
	 */
	public Class getPrimaryInterface() {
		// Returns the Class of the component interface, looking it up by name through class$ the
		// first time and reusing the cached field afterwards.
		return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent == null ? (class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent = class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent")) : class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent;
	}

	
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// the schema fragment is deserialized on first use
		if (schemaFragment == null) {
			// Built once per class and kept in the static field. Later calls reuse the stored
			// grammar.
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		// A new declaration object wraps the shared grammar on every call, so callers each get
		// their own instance over the same schema.
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}


		
	// Loads a class by name, turning ClassNotFoundException into NoClassDefFoundError
	static Class class$( String n ) {
		// NoClassDefFoundError is an Error. It therefore passes through the Exception and
		// RuntimeException handlers in this file and ends the current unmarshalling or
		// initialisation.
		try { return Class.forName(n); }
		catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage()); }
	}



	
	/**
	 * Unmarshaller that reports this component as its owner
	 */
	public class Unmarshaller extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

		/**
		 * Passes the context and a fixed state-description string to the base handler. The numeric
		 * state then drives every event method below.
		 */
		public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
			super(context, "-------------------------LL----");
		}


		protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
			// Builds the handler normally first, then overwrites state. The handler therefore
			// starts at startState instead of its usual start.
			this(context);
			state = startState;
		}


		public Object owner() {
			// Returns the enclosing component, which is the object whose fields this handler
			// fills.
			return NestedFormComponentImpl.this;
		}


        /**
         * Handles the start of an element, depending on the current unmarshalling state.
         */
        public void enterElement(String __uri, String __local, String __qname, Attributes __atts) throws SAXException {
            // Each pass either consumes the event and returns, or changes state and continues so
            // the same event is dispatched again. States: 0 reads class, 3 reads id, 6 sits
            // between child elements, and 7 to 30 cover each child. Odd states wait for a child's
            // content; the following even state waits for its end tag.
            while (true) {
                switch (state) {
                case 0:
                    {
                        // The class attribute is taken from the context before the element is
                        // dispatched. This keeps attributes from being lost when the first event
                        // is a child element rather than an attribute event.
                        int ___idx = context.getAttribute("", "class");
                        if (___idx >= 0) {
                            String value = context.eatAttribute(___idx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        // After class comes id, read the same way. With or without it, dispatch
                        // continues at state 6.
                        int ___idx0 = context.getAttribute("", "id");
                        if (___idx0 >= 0) {
                            String value = context.eatAttribute(___idx0);
                            eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                case 6:
                    // These tests use ==, which compares references. They match only when the
                    // caller passes the same interned string instances as these literals.
                    if (("properties" == __local) && ("" == __uri)) {
                        // The flag given to pushAttributes is false for properties and content and
                        // true for the other children. The matching popAttributes happens when
                        // leaveElement sees that child's end tag.
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    if (("closeon" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return;
                    }
                    if (("closebuttonlabel" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return;
                    }
                    if (("openbuttonlabel" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 29;
                        return;
                    }
                    if (("visibility" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    if (("exclusive" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return;
                    }
                    if (("enabled" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return;
                    }
                    if (("optional" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 15;
                        return;
                    }
                    if (("visible" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 21;
                        return;
                    }
                    if (("help" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 23;
                        return;
                    }
                    if (("label" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return;
                    }
                    if (("content" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, false);
                        state = 9;
                        return;
                    }
                    // An element not recognised here hands the event back to the parent handler,
                    // which ends this component.
                    revertToParentFromEnterElement(__uri, __local, __qname, __atts);
                    return;
                case 7:
                    // Only a property element starts the properties child handler. The spawn
                    // records 8 as the next state, and leaveElement case 8 then waits for the
                    // closing properties tag.
                    if (("property" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Properties = (ComponentPropertiesTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl,
                                8, __uri, __local, __qname, __atts);
                        return;
                    }
                    // Any other element inside properties falls through to the base class.
                    break;
                case 9:
                    // Each recognised component name, and the fallback after the list, spawns the
                    // same ContentTypeImpl handler. Its own enterElement then picks the component
                    // type from this same element name.
                    if (("textcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("fileuploadcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("passwordcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("textareacomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("listcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datecomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourcelistcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourceselectcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("buttoncomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("tabcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("informationcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("versioningcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("feedbackcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    // A nested form inside content leads, through ContentTypeImpl, to
                    // AnyComponentNestedformcomponentImpl, so forms can nest recursively.
                    if (("nestedformcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourcetreecomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("checkboxcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("selectcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("labelcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("downloadcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("versioninformationcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("numbercomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("captchacomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    // Any other element inside content also creates a ContentTypeImpl, which
                    // reverts to its parent if it does not recognise the name.
                    NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                            10, __uri, __local, __qname, __atts);
                    return;
                case 11:
                    // For enabled, the prule, pcondition and pobject names and the fallback all
                    // spawn the same generator PBoolean handler, resuming at state 12.
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            12, __uri, __local, __qname, __atts);
                    return;
                case 15:
                    // Optional uses the same pattern as enabled, resuming at state 16 once the
                    // rule child is done.
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            16, __uri, __local, __qname, __atts);
                    return;
                case 21:
                    // Visible uses the same pattern, resuming at state 22.
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            22, __uri, __local, __qname, __atts);
                    return;
                case 27:
                    // Exclusive uses the same pattern, resuming at state 28.
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            28, __uri, __local, __qname, __atts);
                    return;
                default:
                    // States without an element case, such as the even waiting states, pass the
                    // event to the base class.
                    break;
                }
                super.enterElement(__uri, __local, __qname, __atts);
                return;
            }
        }


        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                // Collapses whitespace before storing. For example, a value of "  wide   form "
                // becomes "wide form". Conversion errors go to handleParseConversionException.
                NestedFormComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                // Collapses the id in the same way as the class value before storing it.
                NestedFormComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        /**
         * Also runs the attribute steps in states 0 and 3, because an empty element such as one
         * with only class and id attributes ends without any child event. Its attributes are still
         * read before control returns to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  3 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  6 :
                        // The end tag of this component itself arrives here, so control returns to
                        // the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  8 :
                        // Closing properties pops the attribute frame pushed on entry and returns
                        // to state 6 for the next child.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  9 :
                        // A content element that closes with no component inside still creates a
                        // ContentTypeImpl, so _Content is non-null with an empty child list.
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  10 :
                        // Closing content pops its attribute frame and goes back to state 6.
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  11 :
                        // An enabled element that closes before any inner element still spawns a
                        // rule handler from the end event and then waits in state 12.
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  12 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    // Each text-valued child moves to an even state after its text arrives. Its
                    // end tag there pops the attributes and returns to state 6.
                    case  14 :
                        if (("visibility" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  16 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  18 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  20 :
                        if (("closebuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  22 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  24 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  26 :
                        // Closeon ends here after one or more text chunks have been added in
                        // states 25 and 26.
                        if (("closeon" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    case  28 :
                        if (("exclusive" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    case  30 :
                        if (("openbuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;
                    default:
                        break;
                }
                // Any end tag not matched above goes to the base class.
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }


        /**
         * Handles attributes delivered as separate events. Class moves from state 0 to 1 and id
         * from state 3 to 4. Text for the attribute then arrives in handleText, and the closing
         * event arrives in leaveAttribute.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // A different first attribute skips the class step and is tried against
                        // id.
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // Any remaining attribute is not this component's own, so it is handed
                        // back to the parent.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        // Attribute events seen while content, enabled, optional, visible or
                        // exclusive is waiting for its child go to a freshly spawned child
                        // handler.
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  11 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                }
            }
        }


        /**
         * Closes the attribute-event path. State 2 follows the class value and state 5 follows the
         * id value. States 0 and 3 first try to read the attributes from the context, as the other
         * handlers do.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            int attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    case  2 :
                        // The class attribute has ended, so the next step is the id attribute.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    case  5 :
                        // The id attribute has ended, so the handler moves on to child elements in
                        // state 6.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  9 :
                        NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, ___uri, ___local, ___qname));
                        return;
                    case  11 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, ___uri, ___local, ___qname));
                        return;
                    case  15 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, ___uri, ___local, ___qname));
                        return;
                    case  21 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, ___uri, ___local, ___qname));
                        return;
                    case  27 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, ___uri, ___local, ___qname));
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }


        public void handleText(java.lang.String value)
            throws SAXException
        {
            try {
                // States 1 and 4 take attribute text. Odd states 13 to 29 take the text of a text
                // child and then move to the paired even state. States 9, 11, 15, 21 and 27 pass
                // text on to a spawned child.
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  1 :
                            // The class value delivered as text is collapsed, and the handler
                            // waits in state 2 for the end of the attribute.
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        case  4 :
                            // The id value is stored, and the handler waits in state 5 for
                            // leaveAttribute.
                            eatText2(value);
                            state = 5;
                            return;
                        case  6 :
                            // Text at the component level ends this handler and goes to the
                            // parent.
                            revertToParentFromText(value);
                            return;
                        case  9 :
                            NestedFormComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl), 10, value));
                            return;
                        case  11 :
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 12, value));
                            return;
                        case  13 :
                            // Visibility text is collapsed by eatText7.
                            eatText7(value);
                            state = 14;
                            return;
                        case  15 :
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 16, value));
                            return;
                        case  17 :
                            // Label text is stored raw by eatText5, then the handler waits for the
                            // label end tag.
                            eatText5(value);
                            state = 18;
                            return;
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return;
                        case  21 :
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 22, value));
                            return;
                        case  23 :
                            eatText8(value);
                            state = 24;
                            return;
                        case  25 :
                            // The first closeon text chunk becomes a list item. State 26 accepts
                            // more chunks: if the text arrives as "save" and then "cancel", the
                            // list ends with those two items in that order.
                            eatText4(value);
                            state = 26;
                            return;
                        case  26 :
                            eatText4(value);
                            state = 26;
                            return;
                        case  27 :
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean == null)?(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean), 28, value));
                            return;
                        case  29 :
                            eatText6(value);
                            state = 30;
                            return;
                        // Text in any state not listed, for example while waiting for an end tag,
                        // is dropped.
                        default:
                            return;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while handling text, including from spawning or
                // storing, is passed to handleUnexpectedTextException together with the text.
                handleUnexpectedTextException(value, e);
                return;
            }
        }



        private void eatText3(String s) throws SAXException {
            try {
                // Assigns the close-button text with no whitespace change, replacing any earlier
                // value.
                _Closebuttonlabel = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText4(String s) throws SAXException {
            try {
                // Goes through _getCloseon so the list exists before the add. The add through
                // ListImpl is what later makes isSetCloseon report true. Each chunk is collapsed
                // before it is added.
                _getCloseon().add(WhiteSpaceProcessor.collapse(s));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText5(String s) throws SAXException {
            try {
                // Stores label text as delivered, replacing any earlier label.
                _Label = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText6(String s) throws SAXException {
            try {
                // Stores open-button text as delivered, replacing any earlier value.
                _Openbuttonlabel = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText7(String s) throws SAXException {
            try {
                // Collapses visibility before storing, unlike the label fields.
                _Visibility = WhiteSpaceProcessor.collapse(s);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }


        private void eatText8(String s) throws SAXException {
            try {
                // Stores help text as delivered, replacing any earlier value.
                _Help = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }
	}



	/**
	 * Static nested class, so it holds no reference to a NestedFormComponentImpl. Its only state
	 * is the ordered list of component objects found inside a content element.
	 */
	public static class ContentTypeImpl implements NestedFormComponent.ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


        /**
         * Ordered list of component objects. It is created lazily by _getChildren and filled in
         * document order by the unmarshaller.
         */
        protected ListImpl _Children;

        /**
         * Uses the outer class's class$ helper and JAXBVersion cache, so both classes share one
         * lookup of that class.
         */
        public final static java.lang.Class version = (class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion);

        /**
         * Grammar for this nested type alone, cached separately from the outer class's field and
         * built on the first createRawValidator call.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            // Shares the ContentType interface cache field with getPrimaryInterface.
            return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent$ContentType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;
        }


        protected ListImpl _getChildren() {
            if (_Children == null) {
                // Wraps a fresh ArrayList on first use, so getChildren never returns null and
                // callers edit the live list.
                _Children = new ListImpl(new ArrayList());
            }
            return _Children;
        }


        public List getChildren() {
            return _getChildren();
        }


        public boolean isSetChildren() {
            // Uses the list's modified flag, as isSetCloseon does: an untouched list reads as
            // unset.
            return ((_Children == null)?false:_Children.isModified());
        }


        public void unsetChildren() {
            // Empties the existing list and resets its flag. A list that was never created stays
            // null.
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }


        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            // Each handler is a new inner instance bound to this holder, and adds children to this
            // object's list.
            return new NestedFormComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }


        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                // Writes the children in list order. Each item is cast to JAXBObject, so a list
                // entry that does not implement it raises ClassCastException during serialization.
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsBody(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }


        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                // Visits the same items in the same order for the attribute phase, so each child's
                // attributes match its body output.
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsAttributes(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }


        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                // The namespace phase walks the list once more in the same order before attributes
                // and bodies are written.
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsURIs(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }


        public Class getPrimaryInterface() {
            // Returns the ContentType interface's Class, cached after the first lookup through the
            // outer class$ helper.
            return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent$ContentType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;
        }


        public DocumentDeclaration createRawValidator() {
            // Built once for ContentTypeImpl and then reused. A new declaration object is still
            // returned on every call.
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                     "" +
                    "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }



        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {



            public Unmarshaller(UnmarshallingContext context) {
                // Passes a shorter state-description string than the outer handler does. This
                // handler uses only states 0 and 1.
                super(context, "--");
            }


            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                // Overwrites the starting state after normal construction, as the outer handler's
                // matching constructor does.
                state = startState;
            }


            public Object owner() {
                // Reports the holder being filled, so spawned children end up in this object's
                // list.
                return ((Object) ContentTypeImpl.this);
            }

			public void enterElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
				mainloop:
				while(true) {
					// States 0 and 1 both accept any of the 22 component names and add the spawned
					// child to the list, resuming at state 1. For example, labelcomponent followed
					// by textcomponent gives two entries in that order.
					switch(state) {
					case 0:
						// The child handler starts from this same start event, so it sees its own
						// element and its attributes.
						if(("textcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("fileuploadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("passwordcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("textareacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("listcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcelistcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourceselectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("buttoncomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("tabcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("informationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioningcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("feedbackcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("nestedformcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcetreecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("checkboxcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("selectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("labelcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("downloadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioninformationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("numbercomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("captchacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						// No component name matched in state 0. The handler moves to state 1 and
						// retries the same event, where an unmatched name reverts to the parent.
						state = 1;
						continue mainloop;
					case 1:
						if(("textcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("fileuploadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("passwordcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("textareacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("listcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcelistcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourceselectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("buttoncomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("tabcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("informationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioningcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("feedbackcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("nestedformcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("datasourcetreecomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("checkboxcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("selectcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("labelcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("downloadcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("versioninformationcomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("numbercomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						if(("captchacomponent" == localName)&&("" == namespaceURI)) {ContentTypeImpl.this._getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl) , 1, namespaceURI, localName, qName, atts)));return;}
						// An element that is not a component ends this holder and goes back to the
						// handler that spawned it.
						revertToParentFromEnterElement(namespaceURI, localName, qName, atts);
						return;
					default:
						// States other than 0 and 1 are left to the base class.
						super.enterElement(namespaceURI, localName, qName, atts);
						return;
					}
				}
			}


			public void leaveElement(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					// An end tag before any child (an empty content element) first moves to state
					// 1, which then returns control to the parent with that same end tag.
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromLeaveElement(namespaceURI, localName, qName);
						return;
					default:
						super.leaveElement(namespaceURI, localName, qName);
						return;
					}
				}
			}


			public void enterAttribute(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					// Attributes do not belong to this holder. After moving to state 1 the event
					// goes back to the parent.
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromEnterAttribute(namespaceURI, localName, qName);
						return;
					default:
						super.enterAttribute(namespaceURI, localName, qName);
						return;
					}
				}
			}


			public void leaveAttribute(String namespaceURI, String localName, String qName) throws SAXException {
				mainloop:
				while(true) {
					switch(state) {
					// An attribute end is passed back to the parent in the same way.
					case 0:
						state = 1;
						continue mainloop;
					case 1:
						revertToParentFromLeaveAttribute(namespaceURI, localName, qName);
						return;
					default:
						super.leaveAttribute(namespaceURI, localName, qName);
						return;
					}
				}
			}


			public void handleText(String value) throws SAXException {
				try {
					mainloop:
					while(true) {
						switch(state) {
						// Text in state 0 or 1 also ends this holder and goes back to the parent.
						// Text in any other state is dropped.
						case 0:
							state = 1;
							continue mainloop;
						case 1:
							revertToParentFromText(value);
							return;
						default:
							return;
						}
					}
				} catch (RuntimeException e) {
					// A RuntimeException while passing text on is reported through
					// handleUnexpectedTextException with the text that caused it.
					handleUnexpectedTextException(value, e);
				}
			}
        }
	}
}
