package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.SAXException;

/*
 * Nested form component: fields, property accessors and the XML
 * serialization logic.
 */
public class NestedFormComponentImpl implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null means the list was never touched. Use _getCloseon rather than this field wherever a
	 * list is required.
	 */
	protected ListImpl _Closeon;
	protected String _Closebuttonlabel;
	protected String _Help;
	protected String _ComponentClass;
	/**
	 * For each single-valued property, null means unset. Such a property is left out of the
	 * serialized output.
	 */
	protected PBoolean _Exclusive;
	protected String _Openbuttonlabel;
	protected String _Label;
	protected String _Visibility;
	protected PBoolean _Visible;
	protected PBoolean _Enabled;
	protected PBoolean _Optional;
	protected com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType _Content;
	protected String _Id;
	protected ComponentPropertiesType _Properties;
	/**
	 * Resolved once during class initialization by looking the class up by name and caching it in
	 * the static field below.
	 */
	public final static Class version = NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null
			? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"))
			: NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * These hold Class objects filled in on first lookup by name. They stay null until that lookup
	 * runs.
	 */
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent;
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;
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
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl;
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;
	static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl;

	/**
	 * returns Class object of this primary content interface
	 * 
	 * @return
	 * 		Class object of this primary content interface
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		// The first call stores the looked-up class in the static field. Later calls return that
		// cached value without another lookup.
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
		// Created on first access, so getCloseon never returns null. The other Closeon readers
		// check for null themselves instead of calling this.
		if (_Closeon == null) {
			_Closeon = new ListImpl(new ArrayList());
		}
		return _Closeon;
	}

	public List getCloseon() {
		return this._getCloseon();
	}

	public boolean isSetCloseon() {
		// Set-ness follows the list's modified flag, not its size. A list created by getCloseon
		// and never changed reports false, even though getCloseon no longer returns null.
		return ((this._Closeon == null)?false:this._Closeon.isModified());
	}

	public void unsetCloseon() {
		if (this._Closeon!= null) {
			// The list is cleared in place rather than dropped, so a list handed out earlier by
			// getCloseon becomes empty too. The flag is reset because clear itself counts as a
			// modification.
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
		this._Closebuttonlabel = value;
	}

	public boolean isSetClosebuttonlabel() {
		// Set means non-null, so setClosebuttonlabel(null) has the same effect as
		// unsetClosebuttonlabel. The other single-valued properties follow the same rule.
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
		this._ComponentClass = value;
	}

	public boolean isSetComponentClass() {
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
		this._Exclusive = value;
	}

	public boolean isSetExclusive() {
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
		this._Properties = value;
	}

	public boolean isSetProperties() {
		return (this._Properties!= null);
	}

	public void unsetProperties() {
		this._Properties = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		// Each call returns a new handler bound to the given context, so one object can be filled
		// by several unmarshalling runs.
		return new NestedFormComponentImpl.Unmarshaller(context);
	}

	/**
	 * Writes the child elements in a fixed order: content, label, help, visible, optional,
	 * enabled, exclusive, visibility, openbuttonlabel, closebuttonlabel, closeon, properties. A
	 * null property writes no element. Reordering these blocks changes the document produced.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		// Size is taken once. The loops below run idx up to this value, so the list must not
		// change while the element is written.
		int len = (_Closeon == null)?0:_Closeon.size();
		if (_Content!= null) {
			context.startElement("", "content");
			// For an object child the steps must run in this sequence: namespace URIs, end of
			// namespace declarations, attributes, end of attributes, body, end of element. The
			// child writes its own parts into the element opened here.
			context.childAsURIs(((JAXBObject) _Content), "Content");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Content), "Content");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Content), "Content");
			context.endElement();
		}
		if (_Label!= null) {
			context.startElement("", "label");
			context.endNamespaceDecls();
			context.endAttributes();
			// A value that cannot be printed goes to the conversion handler. If the handler
			// returns, the element is still closed below, so start and end stay paired.
			try {
				context.text(this._Label, "Label");
			} catch (Exception e) {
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
		// Closeon is written as a single closeon element whose text is the list items in order,
		// and only when the list has at least one item. An empty or never-created list writes no
		// element at all.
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
					// idx is advanced inside get before the cast, so a failing item still moves
					// the loop forward. A non-String item throws ClassCastException inside the try
					// and goes to the conversion handler.
					context.text(((String) _Closeon.get(idx ++)), "Closeon");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
			}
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
	 * Writes the class attribute from ComponentClass and the id attribute from Id. Either is left
	 * out when null. Closeon contributes no attributes.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = (_Closeon == null)?0:_Closeon.size();
		// The XML attribute name is class, while the Java property is ComponentClass.
		if (_ComponentClass!= null) {
			context.startAttribute("", "class");
			try {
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

	/**
	 * The properties written as elements declare their own namespace URIs in serializeBody. Only
	 * Closeon is visited here.
	 */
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
		// Uses the same cached lookup as PRIMARY_INTERFACE_CLASS, so both return the same Class
		// object.
		return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent == null ? (class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent = class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent")) : class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent;
	}

}
