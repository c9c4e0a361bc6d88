/*
 * Holds one portlet's configuration (its name, parameter descriptions, start parameters, templates
 * and preferences) and converts it to and from XML in the portlet-app namespace used throughout.
 * The accessors read and replace five fields, where null stands for an absent element.
 * serializeBody writes those fields back out in a fixed order. The inner Unmarshaller fills them
 * from SAX events by running a numbered state machine that hands each nested element to the
 * matching child implementation class, and it writes straight into the instance that created it
 * through createUnmarshaller. createRawValidator supplies a schema declaration for validation,
 * built once and cached in a static field.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBElbedorPortlet;
import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
import com.elbedor.portalnode.configuration.JAXBPortletPreferences;
import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Data object for the portlet element; it implements the runtime's unmarshalling, serialization
 * and validation interfaces so the binding framework can drive reading, writing and checking
 * through it.
 */
public class JAXBElbedorPortletImpl implements JAXBElbedorPortlet , com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * One field per child element. Null means the element is absent, and for every field except
	 * the portlet name it makes serializeBody leave that element out.
	 */
	protected JAXBStartParameters _StartParameters;
	protected JAXBParameterDescriptions _ParameterDescription;
	protected String _PortletName;
	protected JAXBPortletPreferences _PortletPreferences;
	protected JAXBTemplates _Templates;
	public static final java.lang.Class version = JAXBVersion.class;

	 /**
	  * Used only by getPrimaryInterface, so the interface this object is bound to is named in one
	  * place.
	  */
	 private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return JAXBElbedorPortlet.class;}

	public JAXBStartParameters getStartParameters() {
		return _StartParameters;
	}

	public void setStartParameters(JAXBStartParameters value) {
		_StartParameters = ((JAXBStartParameters) value);
	}

	/**
	 * Being set is tested purely as non-null, with no separate flag, so calling a setter with null
	 * has the same effect as the matching unset method.
	 */
	public boolean isSetStartParameters() {
		return (_StartParameters!= null);
	}

	public void unsetStartParameters() {
		_StartParameters = null;
	}

	public JAXBParameterDescriptions getParameterDescription() {
		return _ParameterDescription;
	}

	public void setParameterDescription(JAXBParameterDescriptions value) {
		_ParameterDescription = ((JAXBParameterDescriptions) value);
	}

	public boolean isSetParameterDescription() {
		return (_ParameterDescription!= null);
	}

	public void unsetParameterDescription() {
		_ParameterDescription = null;
	}

	public java.lang.String getPortletName() {
		return _PortletName;
	}

	public void setPortletName(java.lang.String value) {
		_PortletName = ((java.lang.String) value);
	}

	public boolean isSetPortletName() {
		return (_PortletName!= null);
	}

	/**
	 * Unlike the other unset methods, this does not remove the element from output: serializeBody
	 * writes portlet-name regardless and passes the null value to the serializer's text call.
	 */
	public void unsetPortletName() {
		_PortletName = null;
	}

	public JAXBPortletPreferences getPortletPreferences() {
		return _PortletPreferences;
	}

	public void setPortletPreferences(JAXBPortletPreferences value) {
		_PortletPreferences = ((JAXBPortletPreferences) value);
	}

	public boolean isSetPortletPreferences() {
		return (_PortletPreferences!= null);
	}

	public void unsetPortletPreferences() {
		_PortletPreferences = null;
	}

	public JAXBTemplates getTemplates() {
		return _Templates;
	}

	public void setTemplates(JAXBTemplates value) {
		_Templates = ((JAXBTemplates) value);
	}

	public boolean isSetTemplates() {
		return (_Templates!= null);
	}

	public void unsetTemplates() {
		_Templates = null;
	}

	/**
	 * Each call returns a new state machine bound to this instance, so parsing overwrites this
	 * object's fields rather than building a new object.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBElbedorPortletImpl.Unmarshaller(context);
	}

	/**
	 * Writes portlet-name first and always, then parameter-description, start-parameters,
	 * templates and portlet-preferences, each only when non-null. The unmarshaller accepts these
	 * elements in any order, but output order is fixed by this method.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// portlet-name has no namespace declarations or attributes of its own, so both phases are
		// closed at once before its text is written.
		context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet-name");
		context.endNamespaceDecls();
		context.endAttributes();
		// A conversion failure is reported through Util rather than thrown here, and the element
		// is still closed afterwards so start and end calls stay balanced.
		try {
			context.text(_PortletName, "PortletName");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		if (_ParameterDescription!= null) {
			// Each child is fed to the serializer in three phases, each ended before the next
			// starts: its namespace URIs, then its attributes, then its body.
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter-description");
			context.childAsURIs(((JAXBObject) _ParameterDescription), "ParameterDescription");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _ParameterDescription), "ParameterDescription");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _ParameterDescription), "ParameterDescription");
			context.endElement();
		}
		if (_StartParameters!= null) {
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "start-parameters");
			context.childAsURIs(((JAXBObject) _StartParameters), "StartParameters");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _StartParameters), "StartParameters");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _StartParameters), "StartParameters");
			context.endElement();
		}
		if (_Templates!= null) {
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "templates");
			context.childAsURIs(((JAXBObject) _Templates), "Templates");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Templates), "Templates");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Templates), "Templates");
			context.endElement();
		}
		if (_PortletPreferences!= null) {
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet-preferences");
			context.childAsURIs(((JAXBObject) _PortletPreferences), "PortletPreferences");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _PortletPreferences), "PortletPreferences");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _PortletPreferences), "PortletPreferences");
			context.endElement();
		}
	}

	/**
	 * This element adds no attributes of its own; its content is written entirely by
	 * serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	}

	/**
	 * No namespace declarations are contributed at this level; child URIs are written inside
	 * serializeBody.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public java.lang.Class getPrimaryInterface() {
		return (PRIMARY_INTERFACE_CLASS());
	}

	/**
	 * Shared by all instances; filled on the first createRawValidator call and reused after that.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * Each call wraps the cached grammar in a fresh REDocumentDeclaration, so the grammar is
	 * deserialized at most once while every caller gets its own declaration object.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	// State machine that reads the portlet element and hands its child elements to their own unmarshallers.
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-----------");
		}

		/**
		 * Lets a caller start the machine at a given state; the state set by the one-argument
		 * constructor is overwritten.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * The object being filled is the enclosing instance, which is also where every spawned
		 * child is stored.
		 */
		public java.lang.Object owner() {
			return JAXBElbedorPortletImpl.this;
		}

		/**
		 * Opening tags drive most transitions. State 0 waits for a child of the portlet, and
		 * states 3, 5, 7 and 9 mark that a child element has just opened and its content has not
		 * yet been handed off.
		 */
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws SAXException
		{
			switch (state) {
				// Trace for a name element: opening portlet-name moves 0 to 1, the text event
				// stores it and moves to 2, and the closing tag returns to 0. Children may come in
				// any order and may repeat; a repeat overwrites the earlier value.
				case  0 :
					if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 5;
					} else {
						if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 9;
						} else {
							if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.pushAttributes(__atts, false);
								state = 7;
							} else {
								if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
									context.pushAttributes(__atts, false);
									state = 3;
								} else {
									if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
										// Only portlet-name, the one element whose text this
										// handler reads itself, pushes its attributes with the
										// flag set to true.
										context.pushAttributes(__atts, true);
										state = 1;
									} else {
										// Any other element in state 0 is not a child of this
										// portlet, so control and the event go back to the parent
										// handler.
										revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
									}
								}
							}
						}
					}
					break;
				case  3 :
					// Whatever the element name, the first event inside parameter-description
					// spawns a JAXBParameterDescriptionsImpl unmarshaller. That child returns
					// control in state 4, and the object it builds is stored in the field.
					if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class), 4, ___uri, ___local, ___qname, __atts));
					} else {
						JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class), 4, ___uri, ___local, ___qname, __atts));
					}
					break;
				case  5 :
					// Same hand-off for portlet-preferences, returning in state 6.
					if (("preferences-modifier" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterElement((JAXBPortletPreferencesImpl.class), 6, ___uri, ___local, ___qname, __atts));
					} else {
						JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterElement((JAXBPortletPreferencesImpl.class), 6, ___uri, ___local, ___qname, __atts));
					}
					break;
				case  7 :
					// Same hand-off for start-parameters, returning in state 8.
					if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class), 8, ___uri, ___local, ___qname, __atts));
					} else {
						JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class), 8, ___uri, ___local, ___qname, __atts));
					}
					break;
				case  9 :
					// Same hand-off for templates, returning in state 10.
					if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class), 10, ___uri, ___local, ___qname, __atts));
					} else {
						JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class), 10, ___uri, ___local, ___qname, __atts));
					}
					break;
				default:
					super.enterElement(___uri, ___local, ___qname, __atts);
					break;
			}
		}

		/**
		 * Closing tags finish the name and the four child elements. Each matched close pops the
		 * attributes pushed when that element opened, so pushes and pops stay paired.
		 */
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// A close seen while waiting for children is the enclosing element's end tag,
					// so the parent handler takes it.
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					break;
				case  2 :
					// Reached only after the name text has been consumed in state 1.
					if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 0;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					break;
				case  3 :
					// A close arriving in state 3 means the element had no content. An empty
					// parameter-description still spawns a child, so the field receives an object
					// rather than staying null.
					JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveElement((JAXBParameterDescriptionsImpl.class), 4, ___uri, ___local, ___qname));
					break;
				case  4 :
					// State 4 is entered when the spawned child hands back, and the matching
					// closing tag ends the section and returns to state 0.
					if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 0;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					break;
				case  5 :
					JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromLeaveElement((JAXBPortletPreferencesImpl.class), 6, ___uri, ___local, ___qname));
					break;
				case  6 :
					if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 0;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					break;
				case  7 :
					JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveElement((JAXBStartParametersImpl.class), 8, ___uri, ___local, ___qname));
					break;
				case  8 :
					if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 0;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					break;
				case  9 :
					JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveElement((JAXBTemplatesImpl.class), 10, ___uri, ___local, ___qname));
					break;
				case  10 :
					if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 0;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					break;
				default:
					super.leaveElement(___uri, ___local, ___qname);
					break;
			}
		}

		/**
		 * In state 0, attributes belong to the parent's element and are sent back there. In the
		 * hand-off states, an attribute event spawns the child, so the child element's attributes
		 * are read by that child.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					break;
				case  3 :
					JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterAttribute((JAXBParameterDescriptionsImpl.class), 4, ___uri, ___local, ___qname));
					break;
				case  5 :
					JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterAttribute((JAXBPortletPreferencesImpl.class), 6, ___uri, ___local, ___qname));
					break;
				case  7 :
					JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterAttribute((JAXBStartParametersImpl.class), 8, ___uri, ___local, ___qname));
					break;
				case  9 :
					JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromEnterAttribute((JAXBTemplatesImpl.class), 10, ___uri, ___local, ___qname));
					break;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		/**
		 * Mirrors enterAttribute: leaving an attribute either reverts to the parent or triggers
		 * the same child hand-off.
		 */
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					break;
				case  3 :
					JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveAttribute((JAXBParameterDescriptionsImpl.class), 4, ___uri, ___local, ___qname));
					break;
				case  5 :
					JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromLeaveAttribute((JAXBPortletPreferencesImpl.class), 6, ___uri, ___local, ___qname));
					break;
				case  7 :
					JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveAttribute((JAXBStartParametersImpl.class), 8, ___uri, ___local, ___qname));
					break;
				case  9 :
					JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveAttribute((JAXBTemplatesImpl.class), 10, ___uri, ___local, ___qname));
					break;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		/**
		 * Text in state 0 belongs to the parent, and in states 3, 5, 7 and 9 it spawns the child,
		 * as an element would.
		 */
		public void handleText(java.lang.String value)
			throws SAXException
		{
			try {
				switch (state) {
					case  0 :
						revertToParentFromText(value);
						break;
					case  1 :
						// Moving to state 2 right after storing means only one text event is taken
						// as the portlet name.
						eatText1(value);
						state = 2;
						break;
					case  3 :
						JAXBElbedorPortletImpl.this._ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromText((JAXBParameterDescriptionsImpl.class), 4, value));
						break;
					case  5 :
						JAXBElbedorPortletImpl.this._PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromText((JAXBPortletPreferencesImpl.class), 6, value));
						break;
					case  7 :
						JAXBElbedorPortletImpl.this._StartParameters = ((JAXBStartParametersImpl) spawnChildFromText((JAXBStartParametersImpl.class), 8, value));
						break;
					case  9 :
						JAXBElbedorPortletImpl.this._Templates = ((JAXBTemplatesImpl) spawnChildFromText((JAXBTemplatesImpl.class), 10, value));
						break;
					// Text in any other state is dropped without error.
					default:
						break;
				}
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores the text unchanged as the portlet name. Any exception is routed to
		 * handleParseConversionException, and the state change in handleText still follows.
		 */
		private void eatText1(java.lang.String value)
			throws SAXException
		{
			try {
				JAXBElbedorPortletImpl.this._PortletName = ((java.lang.String) value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
