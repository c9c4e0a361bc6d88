/*
 * Maps one list-component XML element to a Java object and back, keeping ten properties in fields
 * where null means absent. On output, serializeAttributes writes the class and id attributes and
 * serializeBody writes each present child element in a fixed order: content, label, help, enabled,
 * optional, visible, errortext, properties. On input, the inner Unmarshaller is a state machine
 * fed SAX-style events by an UnmarshallingContext; each event is matched against the current state
 * and is either consumed into a field, handed to a spawned child handler, or returned to the
 * parent handler. The nested ContentTypeImpl holds the ordered list of child components found
 * inside a content element and has its own smaller state machine. Both classes build their
 * validation grammar lazily and cache it in a static field shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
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

public class ListComponentImpl
implements ListComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Each property field is null when the property is absent; the matching isSet method tests
	 * only for null and the unset method writes null back, so setting null and unsetting have the
	 * same effect.
	 */
	protected String _ErrorText;
	protected PBoolean _Visible;
	protected String _Help;
	protected PBoolean _Enabled;
	protected PBoolean _Optional;
	protected String _ComponentClass;
	protected String _Label;
	/**
	 * Holds the parsed content element; the unmarshaller stores a ContentTypeImpl here, and
	 * serializeBody casts whatever is stored to JAXBObject.
	 */
	protected ListComponent.ContentType _Content;
	protected String _Id;
	protected ComponentPropertiesType _Properties;
	public final static Class version = (JAXBVersion.class);
	/**
	 * Grammar cache shared by every instance of this class; it stays null until the first
	 * createRawValidator call builds it, and later calls reuse it.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Returns the same interface as getPrimaryInterface, as a static private form.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return ListComponent.class;
	}

	public String getErrorText() {
		return _ErrorText;
	}

	public void setErrorText(String value) {
		_ErrorText = value;
	}

	/**
	 * Reports presence only; a value set to null through setErrorText also reads as unset.
	 */
	public boolean isSetErrorText() {
		return (_ErrorText!= null);
	}

	public void unsetErrorText() {
		_ErrorText = null;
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

	public ListComponent.ContentType getContent() {
		return _Content;
	}

	public void setContent(ListComponent.ContentType value) {
		_Content = value;
	}

	/**
	 * True once the unmarshaller has seen a content element or a caller has set one; serializeBody
	 * writes a content element only in that case.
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

	public boolean isSetProperties() {
		return (_Properties!= null);
	}

	public void unsetProperties() {
		_Properties = null;
	}

	/**
	 * The returned handler writes its results into this instance's fields through
	 * ListComponentImpl.this, so unmarshalling fills this object and does not create a new one.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new ListComponentImpl.Unmarshaller(context);
	}

	/**
	 * Writes each non-null child element in the empty namespace in a fixed order, and skips absent
	 * ones entirely. For example, with only _Label and _Properties set, the output is a label
	 * element followed by a properties element, whatever order they were parsed in.
	 */
	public void serializeBody(XMLSerializer context)
	throws SAXException {
		// Object-valued children go through the serializer's phases in order: namespace URIs, end
		// of namespace declarations, attributes, end of attributes, then body. The serializer
		// needs declarations and attributes complete before it can emit the body of the start tag.
		if (_Content!= null) {
			context.startElement("", "content");
			context.childAsURIs(((JAXBObject) _Content), "Content");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Content), "Content");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Content), "Content");
			context.endElement();
		}
		// String properties carry no namespaces or attributes of their own, so both declaration
		// phases are closed at once and only text is written.
		if (_Label!= null) {
			context.startElement("", "label");
			context.endNamespaceDecls();
			context.endAttributes();
			// A conversion failure is passed to Util.handlePrintConversionException instead of
			// propagating straight out; endElement follows the try, so it still runs when that
			// handler returns normally and the element stays balanced.
			try {
				context.text(((String) _Label), "Label");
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
				context.text(((String) _Help), "Help");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// The three PBoolean properties (enabled, optional, visible) are each cast to JAXBObject
		// so the serializer can ask the value for its own URIs, attributes and body.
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
		if (_ErrorText!= null) {
			context.startElement("", "errortext");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) _ErrorText), "ErrorText");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Properties comes last in the output; the unmarshaller accepts it anywhere among the
		// children, so a round trip can reorder elements but keeps their values.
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
	 * Writes class and then id as attributes in the empty namespace, each only when non-null; the
	 * class attribute's value comes from _ComponentClass.
	 */
	public void serializeAttributes(XMLSerializer context)
	throws SAXException {
		if (_ComponentClass!= null) {
			context.startAttribute("", "class");
			try {
				context.text(((String) _ComponentClass), "ComponentClass");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		if (_Id!= null) {
			context.startAttribute("", "id");
			try {
				context.text(((String) _Id), "Id");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
	}

	/**
	 * Every element and attribute this class writes uses the empty namespace URI, so it has no
	 * namespace declarations of its own to add.
	 */
	public void serializeURIs(XMLSerializer context)
	throws SAXException {
	}

	public Class getPrimaryInterface() {
		return (ListComponent.class);
	}

	/**
	 * Builds the grammar once and caches it in the static field; each call still returns a new
	 * REDocumentDeclaration wrapped around that shared grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Holds the child components found inside a content element as one ordered list, and
	 * serializes by handing each phase to every child in list order.
	 */
	public static class ContentTypeImpl
	implements ListComponent.ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
	{

		/**
		 * Created on demand by _getChildren; null means no code has asked for the list yet, which
		 * the serializers treat as an empty list.
		 */
		protected ListImpl _Children;
		public final static Class version = (JAXBVersion.class);
		private static com.sun.msv.grammar.Grammar schemaFragment;

		private final static Class PRIMARY_INTERFACE_CLASS() {
			return ListComponent.ContentType.class;
		}

		/**
		 * Creates the list the first time it is needed, so getChildren never returns null and the
		 * unmarshaller can add to it directly.
		 */
		protected ListImpl _getChildren() {
			if (_Children == null) {
				_Children = new ListImpl(new ArrayList());
			}
			return _Children;
		}

		public List getChildren() {
			return _getChildren();
		}

		/**
		 * Reports ListImpl's modified flag, not whether the list has elements; a list that was
		 * only fetched through getChildren and never changed still reads as unset.
		 */
		public boolean isSetChildren() {
			return ((_Children == null)?false:_Children.isModified());
		}

		/**
		 * Clears the elements and resets the modified flag so isSetChildren returns false again;
		 * does nothing when the list was never created.
		 */
		public void unsetChildren() {
			if (_Children!= null) {
				_Children.clear();
				_Children.setModified(false);
			}
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new ListComponentImpl.ContentTypeImpl.Unmarshaller(context);
		}

		/**
		 * The length is read once before the loop and a null list gives zero iterations. Every
		 * element is cast to JAXBObject, so anything a caller adds through getChildren must be
		 * one, or this cast throws ClassCastException.
		 */
		public void serializeBody(XMLSerializer context)
		throws SAXException {
			int idx = 0;
			int len = ((_Children == null)? 0 :_Children.size());
			while (idx!= len) {
				context.childAsBody(((JAXBObject) _Children.get(idx++)), "Children");
			}
		}

		/**
		 * Walks the same list in the same order as serializeBody and serializeURIs, so each
		 * child's URIs, attributes and body line up with each other.
		 */
		public void serializeAttributes(XMLSerializer context)
		throws SAXException {
			int idx = 0;
			int len = ((_Children == null)? 0 :_Children.size());
			while (idx!= len) {
				context.childAsAttributes(((JAXBObject) _Children.get(idx++)), "Children");
			}
		}

		public void serializeURIs(XMLSerializer context)
		throws SAXException {
			int idx = 0;
			int len = ((_Children == null)? 0 :_Children.size());
			while (idx!= len) {
				context.childAsURIs(((JAXBObject) _Children.get(idx++)), "Children");
			}
		}

		public Class getPrimaryInterface() {
			return (ListComponent.ContentType.class);
		}

		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}

		/**
		 * Two-state handler for the list. In state 0 nothing has been read yet, and in state 1 it
		 * collects further components. Any element it does not recognise ends the list and goes
		 * back to the parent handler.
		 */
		public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
		{


			public Unmarshaller(UnmarshallingContext context) {
				super(context, "--");
			}

			/**
			 * Starts the handler at a given state instead of 0, by running the normal constructor
			 * first and then overwriting state.
			 */
			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			/**
			 * Lets the unmarshalling runtime find the ContentTypeImpl that this handler fills.
			 */
			public Object owner() {
				return ListComponentImpl.ContentTypeImpl.this;
			}

			/**
			 * Each recognised component element spawns the matching AnyComponent handler, adds its
			 * result to the children list, and tells the runtime to resume this handler at state 1
			 * afterwards. Example: textcomponent, datecomponent and then a label element give two
			 * children; the label is reverted to the parent handler.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException {
				while (true) {
					switch (state) {
						case  0 :
							if (("textcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("passwordcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("textareacomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("listcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datecomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("buttoncomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("tabcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("informationcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("versioningcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("selectcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("labelcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("downloadcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("numbercomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("captchacomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							// States 0 and 1 test the same element names, so state 0 only falls
							// through here for an unrecognised element, which state 1 then hands
							// back to the parent.
							state = 1;
							continue;
						case  1 :
							if (("textcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTextcomponentImpl) spawnChildFromEnterElement((AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("passwordcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("textareacomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("listcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentListcomponentImpl) spawnChildFromEnterElement((AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datecomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatecomponentImpl) spawnChildFromEnterElement((AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("buttoncomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("tabcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentTabcomponentImpl) spawnChildFromEnterElement((AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("informationcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("versioningcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("selectcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("labelcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("downloadcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("numbercomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							if (("captchacomponent" == ___local)&&("" == ___uri)) {
								_getChildren().add(((AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, __atts)));
								return ;
							}
							// Ending the list on the first foreign element lets the parent handler
							// process that element as its own next child.
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return ;
						// States other than 0 and 1 are not part of this handler's machine and are
						// left to the base class.
						default:
							super.enterElement(___uri, ___local, ___qname, __atts);
							return ;
					}
				}
			}

			/**
			 * Any end tag ends the list. State 0 first steps to 1, so a content element with no
			 * children still reverts cleanly and leaves an empty or absent list.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException {
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return ;
						default:
							super.leaveElement(___uri, ___local, ___qname);
							return ;
					}
				}
			}

			/**
			 * The list has no attributes of its own, so any attribute event finishes this handler
			 * and goes back to the parent.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return ;
						default:
							super.enterAttribute(___uri, ___local, ___qname);
							return ;
					}
				}
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return ;
						default:
							super.leaveAttribute(___uri, ___local, ___qname);
							return ;
					}
				}
			}

			/**
			 * Text is not part of the list either and is reverted to the parent. A
			 * RuntimeException raised while doing so is reported through
			 * handleUnexpectedTextException instead of escaping.
			 */
			public void handleText(String value)
			throws SAXException {
				try {
			while (true) {
				switch (state) {
					case  0 :
						state = 1;
						continue;
					case  1 :
						revertToParentFromText(value);
						return ;
					default:
						return ;
				}
			}
				} catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

	/**
	 * State map for the list component. State 0 reads the class attribute and state 3 the id
	 * attribute; states 1, 2, 4 and 5 read them when they arrive as attribute events. State 6 is
	 * the hub that waits for child elements. Each child uses a pair of states, one inside it and
	 * one after its content: optional 7/8, label 9/10, properties 11/12, content 13/14, enabled
	 * 15/16, errortext 17/18, help 19/20, visible 21/22.
	 */
	public class Unmarshaller
	extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-----------------------");
		}

		/**
		 * Resumes at a given state; the runtime uses this form when it needs a handler that is
		 * already past the start of the element.
		 */
		protected Unmarshaller(UnmarshallingContext context, int state) {
			this(context);
			this.state = state;
		}

		/**
		 * Identifies ListComponentImpl.this as the object this handler fills.
		 */
		public Object owner() {
			return ListComponentImpl.this;
		}

		/**
		 * States 0 and 3 take the class and id values from the context's current attributes before
		 * any child element is looked at, then loop on to the hub. At the hub, child elements may
		 * come in any order and may repeat. Example: two label elements leave _Label holding the
		 * second one's text, because each pass goes 6, 9, 10 and back to 6.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
		throws SAXException {
			while (true) {
				switch (state) {
					case  0 :
						{
							// getAttribute returns a negative index when the attribute is absent.
							// Both branches move to state 3, which makes class optional;
							// eatAttribute also consumes the value so it is not handled twice.
							int idx_0 = context.getAttribute("", "class");
							if (idx_0 >= 0) {
								String v = context.eatAttribute(idx_0);
								eatText1(v);
								state = 3;
								continue;
							}
							state = 3;
							continue;
						}
					case  3 :
						{
							// Same pattern as class: the id value is collapsed and stored when
							// present, and the machine reaches the hub either way.
							int idx_1 = context.getAttribute("", "id");
							if (idx_1 >= 0) {
								String v = context.eatAttribute(idx_1);
								eatText2(v);
								state = 6;
								continue;
							}
							state = 6;
							continue;
						}
					case  6 :
						if (("properties" == ___local)&&("" == ___uri)) {
							// The child element's attributes are pushed so the states inside it
							// can read them; the matching popAttributes happens in leaveElement
							// when that child's end tag returns the machine to state 6.
							context.pushAttributes(__atts, false);
							state = 11;
							return ;
						}
						if (("errortext" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 17;
							return ;
						}
						if (("visible" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 21;
							return ;
						}
						if (("optional" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 7;
							return ;
						}
						if (("enabled" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 15;
							return ;
						}
						if (("help" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 19;
							return ;
						}
						if (("label" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 9;
							return ;
						}
						if (("content" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 13;
							return ;
						}
						// An element that is not one of the eight known children belongs to the
						// parent handler, which ends this component.
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					// Inside optional, every branch, including the final fallback for any other
					// element name, spawns the same PBoolean handler and stores its result in
					// _Optional, resuming at state 8.
					case  7 :
						if (("prule" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pcondition" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pobject" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname, __atts));
						return ;
					// Inside properties only a property element is accepted; it spawns a
					// ComponentPropertiesTypeImpl handler that resumes this machine at state 12.
					// Any other element breaks out to the base class.
					case  11 :
						if (("property" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((ComponentPropertiesTypeImpl.class), 12, ___uri, ___local, ___qname, __atts));
							return ;
						}
						break;
					// Inside content, each listed component name and the fallback all spawn the
					// same ContentTypeImpl handler and store it in _Content, resuming at state 14.
					// Telling components apart happens in ContentTypeImpl's own handler.
					case  13 :
						if (("textcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("passwordcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("textareacomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("listcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("datecomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("buttoncomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("tabcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("informationcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("versioningcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("selectcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("labelcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("downloadcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("numbercomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("captchacomponent" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
							return ;
						}
						 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname, __atts));
						return ;
					// Enabled follows the same pattern as optional, storing into _Enabled and
					// resuming at state 16.
					case  15 :
						if (("prule" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pcondition" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pobject" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
							return ;
						}
						 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, __atts));
						return ;
					// Visible follows the same pattern, storing into _Visible and resuming at
					// state 22.
					case  21 :
						if (("prule" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pcondition" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("pobject" == ___local)&&("" == ___uri)) {
							 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
							return ;
						}
						 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname, __atts));
						return ;
				}
				// States with no case above, and case 11 with a non-property element, end up in
				// the base class handler.
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		/**
		 * Stores the class attribute after whitespace collapsing, which turns tabs and line breaks
		 * into spaces, merges runs of spaces and trims the ends. Example: "  a \t b " becomes "a
		 * b". A conversion exception is reported through handleParseConversionException.
		 */
		private void eatText1(String value)
		throws SAXException {
			try {
				 ListComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores the id attribute with the same whitespace collapsing as class; for example, " x1
		 * " becomes "x1".
		 */
		private void eatText2(String value)
		throws SAXException {
			try {
				 ListComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * States 0 and 3 still read the attributes here, because an element with no child elements
		 * reaches its end tag before any enterElement call. At the hub, the end tag is this
		 * component's own and goes back to the parent.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while (true) {
				switch (state) {
					case  0 :
						{
							int idx_0 = context.getAttribute("", "class");
							if (idx_0 >= 0) {
								String v = context.eatAttribute(idx_0);
								eatText1(v);
								state = 3;
								continue;
							}
							state = 3;
							continue;
						}
					case  3 :
						{
							int idx_1 = context.getAttribute("", "id");
							if (idx_1 >= 0) {
								String v = context.eatAttribute(idx_1);
								eatText2(v);
								state = 6;
								continue;
							}
							state = 6;
							continue;
						}
					case  6 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					// An end tag right after entering optional means the element is empty; the
					// PBoolean handler is still spawned from the leave event, so _Optional gets an
					// object.
					case  7 :
						 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
						return ;
					// The matching end tag closes the child: its pushed attributes are popped and
					// the machine returns to the hub. Any other end tag here breaks to the base
					// class.
					case  8 :
						if (("optional" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  10 :
						if (("label" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  12 :
						if (("properties" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// An empty content element still spawns ContentTypeImpl, so _Content becomes
					// non-null even when the list has no children.
					case  13 :
						 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveElement((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname));
						return ;
					case  14 :
						if (("content" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  15 :
						 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
						return ;
					case  16 :
						if (("enabled" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  18 :
						if (("errortext" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  20 :
						if (("help" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  21 :
						 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
						return ;
					case  22 :
						if (("visible" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * At state 0 a class attribute event moves to state 1, where handleText takes its value.
		 * Any other name skips to state 3 and, if it is not id either, to the hub, which reverts
		 * to the parent.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while (true) {
				switch (state) {
					case  0 :
						if (("class" == ___local)&&("" == ___uri)) {
							state = 1;
							return ;
						}
						state = 3;
						continue;
					case  3 :
						if (("id" == ___local)&&("" == ___uri)) {
							state = 4;
							return ;
						}
						state = 6;
						continue;
					case  6 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					// Attribute events inside a PBoolean or content child belong to the spawned
					// child, so the handler is created from this event and the machine resumes at
					// the child's after-content state.
					case  7 :
						 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
						return ;
					case  13 :
						 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromEnterAttribute((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname));
						return ;
					case  15 :
						 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
						return ;
					case  21 :
						 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
						return ;
					default:
						super.enterAttribute(___uri, ___local, ___qname);
						return ;
				}
			}
		}

		/**
		 * States 2 and 5 follow a consumed class or id value; the matching attribute end moves the
		 * machine on to state 3 or the hub. States 0 and 3 again fall back to reading from the
		 * context's attributes.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
		throws SAXException {
			while (true) {
				switch (state) {
					case  0 :
						{
							int idx_0 = context.getAttribute("", "class");
							if (idx_0 >= 0) {
								String v = context.eatAttribute(idx_0);
								eatText1(v);
								state = 3;
								continue;
							}
							state = 3;
							continue;
						}
					case  2 :
						if (("class" == ___local)&&("" == ___uri)) {
							state = 3;
							return ;
						}
						break;
					case  3 :
						{
							int idx_1 = context.getAttribute("", "id");
							if (idx_1 >= 0) {
								String v = context.eatAttribute(idx_1);
								eatText2(v);
								state = 6;
								continue;
							}
							state = 6;
							continue;
						}
					case  5 :
						if (("id" == ___local)&&("" == ___uri)) {
							state = 6;
							return ;
						}
						break;
					case  6 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  7 :
						 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, ___uri, ___local, ___qname));
						return ;
					case  13 :
						 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromLeaveAttribute((ListComponentImpl.ContentTypeImpl.class), 14, ___uri, ___local, ___qname));
						return ;
					case  15 :
						 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
						return ;
					case  21 :
						 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, ___uri, ___local, ___qname));
						return ;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * States 1 and 4 take attribute values for class and id. States 9, 17 and 19 take the
		 * element text of label, errortext and help. States 7, 13, 15 and 21 spawn their child
		 * handler from the text itself.
		 */
		public void handleText(String value)
		throws SAXException {
			try {
			while (true) {
				switch (state) {
					case  0 :
						{
							int idx_0 = context.getAttribute("", "class");
							if (idx_0 >= 0) {
								String v = context.eatAttribute(idx_0);
								eatText1(v);
								state = 3;
								continue;
							}
							state = 3;
							continue;
						}
					case  1 :
						eatText1(value);
						state = 2;
						return ;
					case  3 :
						{
							int idx_1 = context.getAttribute("", "id");
							if (idx_1 >= 0) {
								String v = context.eatAttribute(idx_1);
								eatText2(v);
								state = 6;
								continue;
							}
							state = 6;
							continue;
						}
					case  4 :
						eatText2(value);
						state = 5;
						return ;
					case  6 :
						revertToParentFromText(value);
						return ;
					// Label text is stored through eatText4 and the machine moves to state 10,
					// where only the label end tag is expected.
					case  9 :
						eatText4(value);
						state = 10;
						return ;
					case  17 :
						eatText5(value);
						state = 18;
						return ;
					case  7 :
						 ListComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 8, value));
						return ;
					case  13 :
						 ListComponentImpl.this._Content = ((ContentTypeImpl) spawnChildFromText((ListComponentImpl.ContentTypeImpl.class), 14, value));
						return ;
					case  15 :
						 ListComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
						return ;
					case  19 :
						eatText3(value);
						state = 20;
						return ;
					case  21 :
						 ListComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 22, value));
						return ;
				}
				// Text arriving in any state not listed, such as state 8 after an optional value,
				// is dropped without error.
				return ;
			}
				} catch (RuntimeException e) {
					// Runtime failures while handling text are reported through
					// handleUnexpectedTextException and do not escape as raw runtime exceptions.
					handleUnexpectedTextException(value, e);
				}
		}

		/**
		 * Stores help text exactly as received, without the whitespace collapsing used for class
		 * and id; for example, "  see notes  " keeps its spaces.
		 */
		private void eatText3(String value)
		throws SAXException {
			try {
				 ListComponentImpl.this._Help = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores label text exactly as received; surrounding whitespace is kept.
		 */
		private void eatText4(String value)
		throws SAXException {
			try {
				 ListComponentImpl.this._Label = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores error text exactly as received; surrounding whitespace is kept.
		 */
		private void eatText5(String value)
		throws SAXException {
			try {
				 ListComponentImpl.this._ErrorText = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
