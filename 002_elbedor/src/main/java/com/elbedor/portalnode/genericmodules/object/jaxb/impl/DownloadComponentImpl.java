/*
 * Holds a component description (an id, a class reference, a label, a help text, three PBoolean
 * flags for visibility, enabled state and optionality, and a properties block) and converts it to
 * and from XML. Getters, setters and isSet/unset pairs treat null as absent. The inner
 * Unmarshaller is a state machine driven by enter/leave element, attribute and text events. It
 * first picks up the class and id attributes, then sits in a body state that accepts the child
 * elements in any order, hands PBoolean and properties content to spawned child handlers, and
 * returns to the body state when each child closes. serializeAttributes and serializeBody write
 * the same data back, emitting only non-null values, and createRawValidator supplies the grammar
 * used for validation.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DownloadComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each field starts null and stays null until a setter or the unmarshaller fills it; null is what
 * every isSet method and both serialize methods read as absent.
 */
public class DownloadComponentImpl implements DownloadComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/** Help of the component */
	protected String _Help;

	/** Is the component Visible? */
	protected PBoolean _Visible;

	/** Is the component enabled? */
	protected PBoolean _Enabled;

	/** Is the component optional? */
	protected PBoolean _Optional;

	/** Class-ID of the component class */
	protected String _ComponentClass;

	/** Label of the component */
	protected String _Label;

	/** ID of the component */
	protected String _Id;

	/** The properties of the component */
	protected ComponentPropertiesType _Properties;

	/**
	 * Create a new instance
	 */
	public DownloadComponentImpl() {
		super();
	}

	/** Version marker class of the generated JAXB classes */
	public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

	/** Primary interface implemented by this class */
	private final static Class PRIMARY_INTERFACE_CLASS() { return DownloadComponent.class; }

	/**
	 * Get the value of the help property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getHelp() {
		return _Help;
	}

	/**
	 * Set the value of the help property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setHelp(String value) {
		_Help = value;
	}

	/**
	 * Reports true for any non-null value; serializeBody uses the same null test, so this decides
	 * whether a help element is written at all.
	 */
	public boolean isSetHelp() {
		return (_Help != null);
	}

	/**
	 * Clearing to null drops help from the next serialization, since serializeBody skips null
	 * fields.
	 */
	public void unsetHelp() {
		_Help = null;
	}

	/**
	 * Get the value of the visible property.
	 * 
	 * @return possible object is {@link PBoolean }
	 */
	public PBoolean getVisible() {
		return _Visible;
	}

	/**
	 * Set the value of the visible property.
	 * 
	 * @param value
	 *            allowed object is {@link PBoolean }
	 */
	public void setVisible(PBoolean value) {
		_Visible = value;
	}

	public boolean isSetVisible() {
		return (_Visible != null);
	}

	public void unsetVisible() {
		_Visible = null;
	}

	/**
	 * Get the value of the enabled property.
	 * 
	 * @return possible object is {@link PBoolean }
	 */
	public PBoolean getEnabled() {
		return _Enabled;
	}

	/**
	 * Set the value of the enabled property.
	 * 
	 * @param value
	 *            allowed object is {@link PBoolean }
	 */
	public void setEnabled(PBoolean value) {
		_Enabled = value;
	}

	public boolean isSetEnabled() {
		return (_Enabled != null);
	}

	public void unsetEnabled() {
		_Enabled = null;
	}

	/**
	 * Get the value of the optional property.
	 * 
	 * @return possible object is {@link PBoolean }
	 */
	public PBoolean getOptional() {
		return _Optional;
	}

	/**
	 * Set the value of the optional property.
	 * 
	 * @param value
	 *            allowed object is {@link PBoolean }
	 */
	public void setOptional(PBoolean value) {
		_Optional = value;
	}

	public boolean isSetOptional() {
		return (_Optional != null);
	}

	public void unsetOptional() {
		_Optional = null;
	}

	/**
	 * Get the value of the componentClass property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getComponentClass() {
		return _ComponentClass;
	}

	/**
	 * Set the value of the componentClass property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setComponentClass(String value) {
		_ComponentClass = value;
	}

	/**
	 * componentClass is written as the class attribute, not as an element, so this decides whether
	 * serializeAttributes emits it.
	 */
	public boolean isSetComponentClass() {
		return (_ComponentClass != null);
	}

	public void unsetComponentClass() {
		_ComponentClass = null;
	}

	/**
	 * Get the value of the label property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getLabel() {
		return _Label;
	}

	/**
	 * Set the value of the label property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setLabel(String value) {
		_Label = value;
	}

	public boolean isSetLabel() {
		return (_Label != null);
	}

	public void unsetLabel() {
		_Label = null;
	}

	/**
	 * Get the value of the id property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getId() {
		return _Id;
	}

	/**
	 * Set the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setId(String value) {
		_Id = value;
	}

	/**
	 * id is also an attribute; when this is false serializeAttributes writes no id.
	 */
	public boolean isSetId() {
		return (_Id != null);
	}

	public void unsetId() {
		_Id = null;
	}

	/**
	 * Get the value of the properties property.
	 * 
	 * @return possible object is {@link ComponentPropertiesType }
	 */
	public ComponentPropertiesType getProperties() {
		return _Properties;
	}

	/**
	 * Set the value of the properties property.
	 * 
	 * @param value
	 *            allowed object is {@link ComponentPropertiesType }
	 */
	public void setProperties(ComponentPropertiesType value) {
		_Properties = value;
	}

	/**
	 * Only a non-null value is written, as a properties element wrapping the child's own
	 * attributes and body.
	 */
	public boolean isSetProperties() {
		return (_Properties != null);
	}

	public void unsetProperties() {
		_Properties = null;
	}

	/**
	 * Returns a handler bound to this instance: the handler writes parsed values straight into
	 * this object's fields rather than building a new object.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new DownloadComponentImpl.Unmarshaller(context);
	}

	/**
	 * The int state inherited from the base class encodes the parse position. States 0 and 3 look
	 * for the class and id attributes, and 1/2 and 4/5 are inside those attributes when they
	 * arrive as events. State 6 is the body waiting for a child element, and 7/8 and 15/16 are
	 * inside label and help. States 9/10, 13/14 and 17/18 are before and after the PBoolean child
	 * of optional, visible and enabled. States 11/12 are before and after the content of
	 * properties.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------------------");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			// Chains to the public constructor first, then overwrites the initial state so parsing
			// resumes at startState instead of state 0.
			this(context);
			state = startState;
		}

		public Object owner() {
			// Lets the runtime reach the object being filled; every field write below goes through
			// this same enclosing instance.
			return DownloadComponentImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
			// The loop lets states 0 and 3 fall through: each handles its attribute and continues,
			// so one element event can advance 0 to 3 to 6 before the element itself is matched.
			while (true) {
				switch (state) {
				case 0:
					// Attributes of the current element are looked up in the context rather than
					// in __atts. When found, the value is collapsed and stored as componentClass.
					// Either way the state moves on, so the class attribute is optional.
					int idx_1 = context.getAttribute("", "class");
					if (idx_1 >= 0) {
						String attVal = context.eatAttribute(idx_1);
						eatText2(attVal);
						state = 3;
						continue;
					}
					state = 3;
					continue;
				case 3:
					// Same for id: its value goes through eatText1, and a missing id leaves the
					// field null.
					int idx_0 = context.getAttribute("", "id");
					if (idx_0 >= 0) {
						String attVal = context.eatAttribute(idx_0);
						eatText1(attVal);
						state = 6;
						continue;
					}
					state = 6;
					continue;
				case 11:
					// Inside properties only a property element is accepted. It is handed to a new
					// ComponentPropertiesTypeImpl handler that resumes this one in state 12, and
					// the result replaces any earlier properties value. Any other element breaks
					// out to the base-class enterElement.
					if (("property" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement(ComponentPropertiesTypeImpl.class, 12, ___uri, ___local, ___qname, __atts));
						return;
					}
					break;
				case 6:
					// In the body state, each recognised child element records its attributes in
					// the context and moves to that element's inner state. The matching
					// leaveElement pops them again and returns to 6, so children may appear in any
					// order and any number of times, with a later one overwriting the earlier
					// value.
					if (("properties" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 11;
						return;
					}
					if (("help" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 15;
						return;
					}
					if (("label" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 7;
						return;
					}
					if (("visible" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 13;
						return;
					}
					if (("optional" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 9;
						return;
					}
					if (("enabled" == ___local) && ("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 17;
						return;
					}
					// An element not listed here ends this object: control passes back to the
					// parent handler along with the event.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				case 9:
					// Whatever element starts inside optional, including prule, pcondition and
					// pobject, is handed to a new PBoolean handler that resumes this one in state
					// 10.
					if (("prule" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pcondition" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pobject" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
						return;
					}
					DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname, __atts));
					return;
				case 13:
					// Same delegation for visible, resuming in state 14.
					if (("prule" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pcondition" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pobject" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
						return;
					}
					DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname, __atts));
					return;
				case 17:
					// Same delegation for enabled, resuming in state 18.
					if (("prule" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pcondition" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
						return;
					}
					if (("pobject" == ___local) && ("" == ___uri)) {
						DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
						return;
					}
					DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname, __atts));
					return;
				}
				break;
			}
			// Reached from state 11 with an element other than property, or from a state with no
			// case here; the base class decides how to report it.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * Whitespace collapse trims the id and shrinks inner runs of whitespace to one space, so
		 * an id of " a   b " is stored as "a b". Any exception from the conversion goes to
		 * handleParseConversionException.
		 */
		private void eatText1(String value) throws SAXException {
			try {
				DownloadComponentImpl.this._Id = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * componentClass is normalised the same way as id.
		 */
		private void eatText2(String value) throws SAXException {
			try {
				DownloadComponentImpl.this._ComponentClass = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * States 0 and 3 still pick up class and id on an end tag. An element with no children,
		 * such as one with only a class attribute, therefore fills both fields before state 6
		 * reverts to the parent.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (state) {
				case 0:
					int idx_1 = context.getAttribute("", "class");
					if (idx_1 >= 0) {
						String attVal = context.eatAttribute(idx_1);
						eatText2(attVal);
						state = 3;
						continue;
					}
					state = 3;
					continue;
				case 9:
					// An optional element with no content still spawns a PBoolean handler from its
					// end tag. Control then comes back in state 10, where that end tag is matched.
					DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
					return;
				case 17:
					DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
					return;
				case 3:
					int idx_0 = context.getAttribute("", "id");
					if (idx_0 >= 0) {
						String attVal = context.eatAttribute(idx_0);
						eatText1(attVal);
						state = 6;
						continue;
					}
					state = 6;
					continue;
				case 13:
					DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
					return;
				case 8:
					// Each after-state accepts only the end tag of its own element. The pop
					// balances the push done when that element started, and the state returns to
					// the body.
					if (("label" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				case 6:
					// In the body, any end tag is the end of the enclosing element, so this object
					// is finished and the parent takes over.
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				case 12:
					if (("properties" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				case 10:
					if (("optional" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				case 16:
					if (("help" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				case 18:
					if (("enabled" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				case 14:
					if (("visible" == ___local) && ("" == ___uri)) {
						context.popAttributes();
						state = 6;
						return;
					}
					break;
				}
				// A mismatched end tag in an after-state, or an end tag in any state without a
				// case, is left to the base class.
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * Attributes may also arrive as separate events: class moves 0 to 1 and id moves 3 to 4,
		 * so the following text event supplies the value. Any other attribute skips ahead through
		 * the remaining attribute states.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (state) {
				case 13:
					// Inside a PBoolean wrapper an attribute event starts the child handler, just
					// as an element or text would.
					DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
					return;
				case 17:
					DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
					return;
				case 0:
					if (("class" == ___local) && ("" == ___uri)) {
						state = 1;
						return;
					}
					state = 3;
					continue;
				case 3:
					if (("id" == ___local) && ("" == ___uri)) {
						state = 4;
						return;
					}
					state = 6;
					continue;
				case 9:
					DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
					return;
				case 6:
					// In the body an attribute does not belong to this object, so it reverts to
					// the parent.
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * Ending class in state 2 or id in state 5 completes that attribute and moves to the next
		 * attribute state or to the body.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			while (true) {
				switch (state) {
				case 13:
					DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, ___uri, ___local, ___qname));
					return;
				case 17:
					DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, ___uri, ___local, ___qname));
					return;
				case 0:
					int idx_1 = context.getAttribute("", "class");
					if (idx_1 >= 0) {
						String attVal = context.eatAttribute(idx_1);
						eatText2(attVal);
						state = 3;
						continue;
					}
					state = 3;
					continue;
				case 3:
					int idx_0 = context.getAttribute("", "id");
					if (idx_0 >= 0) {
						String attVal = context.eatAttribute(idx_0);
						eatText1(attVal);
						state = 6;
						continue;
					}
					state = 6;
					continue;
				case 2:
					if (("class" == ___local) && ("" == ___uri)) {
						state = 3;
						return;
					}
					break;
				case 9:
					DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, ___uri, ___local, ___qname));
					return;
				case 5:
					if (("id" == ___local) && ("" == ___uri)) {
						state = 6;
						return;
					}
					break;
				case 6:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * Text is routed by state. States 1 and 4 are attribute values, 7 and 15 are label and
		 * help content, and 9, 13 and 17 start a PBoolean child from text. State 6 means the text
		 * lies outside this object.
		 */
		public void handleText(String value) throws SAXException {
			try {
				while (true) {
					switch (state) {
					// After the value is stored, the state waits for the matching leaveAttribute
					// or end tag.
					case 4:
						eatText1(value);
						state = 5;
						return;
					case 15:
						eatText4(value);
						state = 16;
						return;
					case 0:
						int idx_1 = context.getAttribute("", "class");
						if (idx_1 >= 0) {
							String attVal = context.eatAttribute(idx_1);
							eatText2(attVal);
							state = 3;
							continue;
						}
						state = 3;
						continue;
					case 17:
						DownloadComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 18, value));
						return;
					case 9:
						DownloadComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 10, value));
						return;
					case 3:
						int idx_0 = context.getAttribute("", "id");
						if (idx_0 >= 0) {
							String attVal = context.eatAttribute(idx_0);
							eatText1(attVal);
							state = 6;
							continue;
						}
						state = 6;
						continue;
					case 7:
						// Label and help text are stored as given, without the whitespace collapse
						// applied to id and class.
						eatText3(value);
						state = 8;
						return;
					case 1:
						eatText2(value);
						state = 2;
						return;
					case 13:
						DownloadComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class, 14, value));
						return;
					case 6:
						revertToParentFromText(value);
						return;
					}
					// Text in any other state leaves the loop without being stored.
					break;
				}
			} catch (RuntimeException e) {
				// A RuntimeException from any branch, including a spawned child handler, is
				// reported together with the text that caused it instead of propagating.
				handleUnexpectedTextException(value, e);
			}
		}

		private void eatText3(String value) throws SAXException {
			try {
				DownloadComponentImpl.this._Label = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText4(String value) throws SAXException {
			try {
				DownloadComponentImpl.this._Help = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}
	}

	/**
	 * Writes child elements in a fixed order (enabled, optional, visible, label, help,
	 * properties), whatever order they were parsed in, and skips null ones. For each complex child
	 * the serializer phases run in sequence: namespace URIs, end of declarations, attributes, end
	 * of attributes, body, end of element.
	 */
	public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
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
		if (_Label != null) {
			// Text elements have no namespaces or attributes of their own, so both phases are
			// closed at once before the text is written.
			context.startElement("", "label");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Label, "Label");
			} catch (Exception e) {
				// A print conversion failure is passed to the runtime helper, and endElement still
				// runs so the element is closed.
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Help != null) {
			context.startElement("", "help");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(_Help, "Help");
			} catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		if (_Properties != null) {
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
	 * class is written before id when both are set; these are the two attributes the unmarshaller
	 * reads in states 0 to 5.
	 */
	public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
		if (_ComponentClass != null) {
			context.startAttribute("", "class");
			try {
				context.text(_ComponentClass, "ComponentClass");
			} catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		if (_Id != null) {
			context.startAttribute("", "id");
			try {
				context.text(_Id, "Id");
			} catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
	}

	/**
	 * Nothing to declare here: every element and attribute name this class writes uses the empty
	 * namespace URI.
	 */
	public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context) throws org.xml.sax.SAXException {
	}

	/**
	 * Returns the interface the runtime treats as this object's type.
	 */
	public Class getPrimaryInterface() {
		return (DownloadComponent.class);
	}

	/**
	 * Shared by all instances and built on first use by createRawValidator.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// Only the first call deserializes the grammar. Later calls reuse it, and each call gets a
		// fresh REDocumentDeclaration over the same grammar.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

}
