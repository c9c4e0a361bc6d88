/*
 * Holds one node record (an id and a type plus optional style, window state, title, title action,
 * visibility rule, actions, reactions, parameters and templates) and converts it to and from XML.
 * Serialization writes id and type as attributes and each non-null child as an element in a fixed
 * order, handing nested objects to the XMLSerializer through childAsURIs, childAsAttributes and
 * childAsBody. Unmarshalling runs through the inner Unmarshaller, an integer state machine that
 * the parsing context drives with element, attribute and text events. It reads id, then type, then
 * accepts child elements in any order, spawning child handlers for nested types and storing their
 * results directly in this object's fields. The nested ParametersTypeImpl works the same way for a
 * list of parameter entries, and both classes lazily build and cache a grammar for validation.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.JAXBparameterType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each field is null until it is set or parsed, and null means absent: both serializeBody and the
 * isSet methods test only for null. The inner Unmarshaller writes the fields directly through
 * JAXBpnodeTypeImpl.this, bypassing the setters.
 */
public class JAXBpnodeTypeImpl implements JAXBpnodeType, JAXBObject, UnmarshallableObject, XMLSerializable,
		ValidatableObject {

	/**
	 * _Type and _Id are filled from the element's attributes, with whitespace collapsed; every
	 * other field comes from a child element.
	 */
	protected String _Type;
	protected JAXBactionsType _Actions;
	protected JAXBpnodeType.ParametersType _Parameters;
	protected JAXBgeneralParamType _Isvisible;
	protected String _Style;
	protected JAXBreactionsType _Reactions;
	protected String _Windowstate;
	protected JAXBgeneralParamType _Title;
	protected JAXBtemplatesType _Templates;
	protected String _Titleaction;
	protected String _Id;

	public static final Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class;

	private static final Class PRIMARY_INTERFACE_CLASS() {
		return com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class;
	}

	// Methods from com.elbedor.portalnode.portalpages.entities.JAXBpnodeType

	public String getType() {
		return _Type;
	}

	public void setType(String value) {
		_Type = ((String) value);
	}

	/**
	 * Presence is tracked only by non-null, so setType(null) has the same effect as unsetType();
	 * every other isSet/unset pair in this class follows the same rule.
	 */
	public boolean isSetType() {
		return (_Type != null);
	}

	public void unsetType() {
		_Type = null;
	}

	public JAXBactionsType getActions() {
		return _Actions;
	}

	public void setActions(JAXBactionsType value) {
		_Actions = ((JAXBactionsType) value);
	}

	public boolean isSetActions() {
		return (_Actions != null);
	}

	public void unsetActions() {
		_Actions = null;
	}

	public JAXBpnodeType.ParametersType getParameters() {
		return _Parameters;
	}

	public void setParameters(JAXBpnodeType.ParametersType value) {
		_Parameters = ((JAXBpnodeType.ParametersType) value);
	}

	public boolean isSetParameters() {
		return (_Parameters != null);
	}

	public void unsetParameters() {
		_Parameters = null;
	}

	public JAXBgeneralParamType getIsvisible() {
		return _Isvisible;
	}

	public void setIsvisible(JAXBgeneralParamType value) {
		_Isvisible = ((JAXBgeneralParamType) value);
	}

	public boolean isSetIsvisible() {
		return (_Isvisible != null);
	}

	public void unsetIsvisible() {
		_Isvisible = null;
	}

	public String getStyle() {
		return _Style;
	}

	public void setStyle(String value) {
		_Style = ((String) value);
	}

	public boolean isSetStyle() {
		return (_Style != null);
	}

	public void unsetStyle() {
		_Style = null;
	}

	public JAXBreactionsType getReactions() {
		return _Reactions;
	}

	public void setReactions(JAXBreactionsType value) {
		_Reactions = ((JAXBreactionsType) value);
	}

	public boolean isSetReactions() {
		return (_Reactions != null);
	}

	public void unsetReactions() {
		_Reactions = null;
	}

	public String getWindowstate() {
		return _Windowstate;
	}

	public void setWindowstate(String value) {
		_Windowstate = ((String) value);
	}

	public boolean isSetWindowstate() {
		return (_Windowstate != null);
	}

	public void unsetWindowstate() {
		_Windowstate = null;
	}

	public JAXBgeneralParamType getTitle() {
		return _Title;
	}

	public void setTitle(JAXBgeneralParamType value) {
		_Title = ((JAXBgeneralParamType) value);
	}

	public boolean isSetTitle() {
		return (_Title != null);
	}

	public void unsetTitle() {
		_Title = null;
	}

	public JAXBtemplatesType getTemplates() {
		return _Templates;
	}

	public void setTemplates(JAXBtemplatesType value) {
		_Templates = ((JAXBtemplatesType) value);
	}

	public boolean isSetTemplates() {
		return (_Templates != null);
	}

	public void unsetTemplates() {
		_Templates = null;
	}

	public String getTitleaction() {
		return _Titleaction;
	}

	public void setTitleaction(String value) {
		_Titleaction = ((String) value);
	}

	public boolean isSetTitleaction() {
		return (_Titleaction != null);
	}

	public void unsetTitleaction() {
		_Titleaction = null;
	}

	public String getId() {
		return _Id;
	}

	public void setId(String value) {
		_Id = ((String) value);
	}

	public boolean isSetId() {
		return (_Id != null);
	}

	public void unsetId() {
		_Id = null;
	}

	/**
	 * Each call returns a fresh handler bound to this instance, so the values it parses land in
	 * this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBpnodeTypeImpl.Unmarshaller(context);
	}

	/**
	 * Child elements are written in this fixed order: reactions, actions, style, windowstate,
	 * isvisible, title, titleaction, parameters, templates. A null field produces no element at
	 * all. The unmarshaller returns to its between-children state after each child, so it accepts
	 * these elements in any order.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {

		// Nested objects are written in this sequence: their namespace URIs, endNamespaceDecls,
		// their attributes, endAttributes, their body, then endElement. The same sequence repeats
		// for actions, isvisible, title, parameters and templates. The string argument names the
		// property being written.
		if (_Reactions != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reactions");

			context.childAsURIs(((JAXBObject) _Reactions), "Reactions");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Reactions), "Reactions");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Reactions), "Reactions");

			context.endElement();
		}

		if (_Actions != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "actions");

			context.childAsURIs(((JAXBObject) _Actions), "Actions");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Actions), "Actions");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Actions), "Actions");

			context.endElement();
		}

		// Plain-text children contribute no namespaces or attributes, so both phases are closed at
		// once and the string becomes the element's text. A conversion failure is passed to
		// Util.handlePrintConversionException instead of propagating directly; windowstate and
		// titleaction follow the same pattern.
		if (_Style != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "style");
			context.endNamespaceDecls();
			context.endAttributes();
			try {

				context.text(((String) _Style), "Style");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}

			context.endElement();
		}

		if (_Windowstate != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "windowstate");
			context.endNamespaceDecls();
			context.endAttributes();
			try {

				context.text(((String) _Windowstate), "Windowstate");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}

			context.endElement();
		}

		// isvisible and title both hold a JAXBgeneralParamType and are serialized identically;
		// only the element name and property name differ.
		if (_Isvisible != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "isvisible");

			context.childAsURIs(((JAXBObject) _Isvisible), "Isvisible");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Isvisible), "Isvisible");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Isvisible), "Isvisible");

			context.endElement();
		}

		if (_Title != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "title");

			context.childAsURIs(((JAXBObject) _Title), "Title");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Title), "Title");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Title), "Title");

			context.endElement();
		}

		if (_Titleaction != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "titleaction");
			context.endNamespaceDecls();
			context.endAttributes();
			try {

				context.text(((String) _Titleaction), "Titleaction");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}

			context.endElement();
		}

		// parameters is written as one wrapper element whose body, produced by
		// ParametersTypeImpl.serializeBody, holds one parameter element per entry.
		if (_Parameters != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameters");

			context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Parameters), "Parameters");

			context.endElement();
		}

		if (_Templates != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "templates");

			context.childAsURIs(((JAXBObject) _Templates), "Templates");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Templates), "Templates");
			context.endAttributes();

			context.childAsBody(((JAXBObject) _Templates), "Templates");

			context.endElement();
		}
	}

	/**
	 * Writes id and then type as unqualified attributes, in the empty namespace, on every call
	 * whatever the field values. This matches the unmarshaller, which expects id before type.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {

		context.startAttribute("", "id");
		try {

			context.text(((String) _Id), "Id");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
		context.startAttribute("", "type");
		try {

			context.text(((String) _Type), "Type");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
	}

	/**
	 * Reports the public interface rather than this implementation class as the object's type.
	 */
	public Class getPrimaryInterface() {
		return com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class;
	}

	/**
	 * Holds the repeated parameter entries of a parameters element in a lazily created list. Each
	 * entry is a JAXBparameterType and is written as its own parameter element.
	 */
	public static class ParametersTypeImpl implements JAXBpnodeType.ParametersType, JAXBObject, UnmarshallableObject,
			XMLSerializable, ValidatableObject {

		/**
		 * Stays null until the list is first needed. Readers treat null as an empty list, and only
		 * _getParameter() creates it.
		 */
		protected ListImpl _Parameter;

		public static final Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class;

		private static final Class PRIMARY_INTERFACE_CLASS() {
			return com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class;
		}

		// Methods from com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType

		protected ListImpl _getParameter() {
			// Creates the backing list on first use so that callers which add entries, including
			// the unmarshaller, never see null. The ArrayList is wrapped in a ListImpl, whose
			// modified flag isSetParameter reads.
			if (_Parameter == null) {

				_Parameter = new ListImpl(new ArrayList());
			}
			return _Parameter;
		}

		/**
		 * Returns a new array snapshot, and an absent list yields an empty array rather than null.
		 * With two stored entries the array is sized 2 up front, so toArray fills it in place.
		 */
		public JAXBparameterType[] getParameter() {
			if (_Parameter == null) {
				return new JAXBparameterType[] {};
			}
			return ((JAXBparameterType[]) _Parameter.toArray(new JAXBparameterType[_Parameter.size()]));
		}

		/**
		 * An absent list is treated as empty, so any index throws IndexOutOfBoundsException.
		 * Otherwise bounds checking is left to the list's get.
		 */
		public JAXBparameterType getParameter(int idx) {
			if (_Parameter == null) {
				throw new IndexOutOfBoundsException();
			}
			return ((JAXBparameterType) _Parameter.get(idx));
		}

		/**
		 * Counts entries without creating the list; an absent list counts as 0.
		 */
		public int getParameterLength() {
			if (_Parameter == null) {
				return 0;
			}
			return _Parameter.size();
		}

		/**
		 * Replaces the whole contents: the list is created if needed and cleared, then each array
		 * element is appended in order. values must be non-null, because its length is read after
		 * the clear.
		 */
		public void setParameter(JAXBparameterType[] values) {
			_getParameter().clear();
			int len = values.length;
			for (int i = 0; i < len; i++) {
				_Parameter.add(values[i]);
			}
		}

		/**
		 * Replaces one existing entry and returns the previous one. It does not create the list,
		 * so at least idx + 1 entries must already be present.
		 */
		public JAXBparameterType setParameter(int idx, JAXBparameterType value) {
			return ((JAXBparameterType) _Parameter.set(idx, ((JAXBparameterType) value)));
		}

		/**
		 * Reports the ListImpl modified flag rather than whether the list is empty; an absent list
		 * is never set.
		 */
		public boolean isSetParameter() {
			return (_Parameter == null) ? (false) : (_Parameter.isModified());
		}

		/**
		 * The modified flag is reset after clearing so that isSetParameter returns false
		 * afterwards.
		 */
		public void unsetParameter() {
			if (_Parameter != null) {
				_Parameter.clear();
				_Parameter.setModified(false);
			}
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new JAXBpnodeTypeImpl.ParametersTypeImpl.Unmarshaller(context);
		}

		/**
		 * Emits one parameter element per entry. With two entries idx goes 0, 1, 2, and the loop
		 * stops when it equals len.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {

			int idx = 0;
			int len = (_Parameter == null) ? (0) : (_Parameter.size());

			while (idx != len) {
				context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameter");

				{
					// uriIdx, and attIdx below, are copies of idx, so the URI and attribute phases
					// read the same entry as the body phase without moving the loop index.
					int uriIdx = idx;

					context.childAsURIs(((JAXBObject) _Parameter.get(uriIdx++)), "Parameter");
				}
				context.endNamespaceDecls();

				{
					int attIdx = idx;

					context.childAsAttributes(((JAXBObject) _Parameter.get(attIdx++)), "Parameter");
				}
				context.endAttributes();

				{

					// This is the only increment of idx. Moving it into an earlier phase would
					// make the body come from the next entry.
					context.childAsBody(((JAXBObject) _Parameter.get(idx++)), "Parameter");
				}
				context.endElement();
			}
		}

		public void serializeAttributes(XMLSerializer context) throws SAXException {

			int idx = 0;
			int len = (_Parameter == null) ? (0) : (_Parameter.size());

		}

		public void serializeURIs(XMLSerializer context) throws SAXException {

			int idx = 0;
			int len = (_Parameter == null) ? (0) : (_Parameter.size());

		}

		public Class getPrimaryInterface() {
			return com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class;
		}

		private static Grammar schemaFragment;

		/**
		 * Builds the grammar once and caches it in a static field shared by all instances of this
		 * nested class, separate from the outer class's cache. Each call still returns a new
		 * REDocumentDeclaration over that grammar.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = SchemaDeserializer.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		/**
		 * Event-driven parser for a parameters element. State 0 is before the first entry, 1 is
		 * inside a parameter start tag waiting for its name attribute, 2 follows the return of a
		 * parameter child before its end tag, and 3 is between entries or at the end. From state
		 * 3, control goes back to the parent handler.
		 */
		public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			/**
			 * Starts in a chosen state instead of the default; the state is assigned after
			 * this(context) so the normal constructor setup runs first.
			 */
			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			/**
			 * The object being filled is the enclosing ParametersTypeImpl instance.
			 */
			public Object owner() {
				return ParametersTypeImpl.this;
			}

			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
					throws SAXException {
				int $_ngcc_current_state;
				for (;;) {
					$_ngcc_current_state = state;
					if ($_ngcc_current_state == 0) {
						// Names are compared with ==, so a match requires the context to pass the
						// same String instances as these literals, for example interned names.
						if (("parameter" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
							context.pushAttributes(__atts, true);

							state = 1;
							return;
						} else {
							// A non-parameter element in state 0 means the list is empty.
							// Switching to 3 and looping again lets state 3 hand the element back
							// to the parent.
							state = 3;
						}
					} else {
						if (($_ngcc_current_state == 1) && (true)) {
							// In state 1 the current parameter element's name attribute is looked
							// up among the pushed attributes. consumeAttribute delivers it as
							// attribute events, and in enterAttribute those events spawn the
							// parameter child. The element event is then re-sent to whichever
							// handler the context now reports as current.
							int __xws_idx = context.getAttribute("", "name");
							if (__xws_idx >= 0) {
								context.consumeAttribute(__xws_idx);
								super.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
								return;
							} else {
								// Without a name attribute the event goes to the base class
								// handler.
								break;
							}
						} else {
							if ($_ngcc_current_state == 3) {
								if (("parameter" == ___local)
										&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
									context.pushAttributes(__atts, true);

									state = 1;
									return;
								} else {
									revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
									return;
								}
							} else {
								break;
							}
						}
					}
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
				int $_ngcc_current_state;
				for (;;) {
					$_ngcc_current_state = state;
					if ($_ngcc_current_state == 0) {
						state = 3;
					} else {
						if (($_ngcc_current_state == 1) && (true)) {
							// Same name-attribute handling as in enterElement, re-sending the end
							// event after the attribute is consumed.
							int __xws_idx = context.getAttribute("", "name");
							if (__xws_idx >= 0) {
								context.consumeAttribute(__xws_idx);
								super.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
								return;
							} else {
								break;
							}
						} else {
							if ($_ngcc_current_state == 2) {
								if (("parameter" == ___local)
										&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
									// The end of a parameter element pops the attribute frame
									// pushed at its start tag and returns to state 3 to await the
									// next entry.
									context.popAttributes();

									state = 3;
									return;
								} else {
									break;
								}
							} else {
								if ($_ngcc_current_state == 3) {
									// In state 3 an end tag, normally that of the enclosing
									// parameters element, hands control back to the parent.
									revertToParentFromLeaveElement(___uri, ___local, ___qname);
									return;
								} else {
									break;
								}
							}
						}
					}
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
				int $_ngcc_current_state;
				for (;;) {
					$_ngcc_current_state = state;
					if ($_ngcc_current_state == 0) {
						state = 3;
					} else {
						if (($_ngcc_current_state == 1) && (("name" == ___local) && ("" == ___uri))) {
							// The name attribute starts a JAXBparameterTypeImpl child that parses
							// the entry. The child is appended to the list at once, before it
							// finishes, and this handler resumes in state 2 when the child
							// returns.
							_getParameter().add(
									((JAXBparameterTypeImpl) spawnChildFromEnterAttribute(
											JAXBparameterTypeImpl.class, 2, ___uri, ___local, ___qname)));
							return;
						} else {
							if ($_ngcc_current_state == 3) {
								revertToParentFromEnterAttribute(___uri, ___local, ___qname);
								return;
							} else {
								break;
							}
						}
					}
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
				int $_ngcc_current_state;
				for (;;) {
					$_ngcc_current_state = state;
					if ($_ngcc_current_state == 0) {
						state = 3;
					} else {
						if (($_ngcc_current_state == 1) && (true)) {
							// Same name-attribute handling as in enterElement, applied to an
							// attribute end event.
							int __xws_idx = context.getAttribute("", "name");
							if (__xws_idx >= 0) {
								context.consumeAttribute(__xws_idx);
								super.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
								return;
							} else {
								break;
							}
						} else {
							if ($_ngcc_current_state == 3) {
								revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
								return;
							} else {
								break;
							}
						}
					}
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			public void handleText(String value) throws SAXException {
				try {
					do {
						int $_ngcc_cur_state = state;
						if ($_ngcc_cur_state == 0) {
							state = 3;
						} else if (($_ngcc_cur_state == 1) && (true)) {
							// Same name-attribute handling; the text is re-sent to the current
							// handler after the attribute is consumed.
							int __xws_idx = context.getAttribute("", "name");
							if (__xws_idx >= 0) {
								context.consumeAttribute(__xws_idx);
								super.context.getCurrentHandler().text(value);
								return;
							} else {
								// Text in state 1 with no name attribute is dropped.
								return;
							}
						} else {
							if ($_ngcc_cur_state == 3) {
								revertToParentFromText(value);
								return;
							} else {
								// Text in state 2, for example whitespace before the parameter end
								// tag, is ignored.
								return;
							}
						}
					} while (true);
				} catch (RuntimeException e) {
					// A runtime failure while handling text is passed to
					// handleUnexpectedTextException together with the text that caused it.
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

	private static Grammar schemaFragment;

	/**
	 * Uses the same lazy static caching as ParametersTypeImpl, but keeps this class's grammar in
	 * its own field.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States 0 to 5 read the attributes: 0 waits for id, 1 and 2 handle id delivered as attribute
	 * events, 3 waits for type, and 4 and 5 handle type the same way. State 6 sits between child
	 * elements. A child's start tag enters one of the odd states 7 to 23, and the following even
	 * state waits for that child's end tag, after which control returns to 6.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------------------------");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return JAXBpnodeTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException {
			int $_ngcc_current_state;
			for (;;) {
				$_ngcc_current_state = state;
				// The attributes of this element sit in the context, so in states 0 and 3 they are
				// read from it directly. The loop then reprocesses the same event in the new
				// state, so the first child's start tag can walk 0, 3, 6 and be dispatched in a
				// single call.
				if ($_ngcc_current_state == 0) {
					int __xws_idx = context.getAttribute("", "id");
					if (__xws_idx >= 0) {
						String $value = context.eatAttribute(__xws_idx);
						eatText2($value);
						state = 3;
					} else {
						// Without an id attribute the loop exits and the base class handles the
						// event.
						break;
					}
				} else {
					if ($_ngcc_current_state == 3) {
						int __xws_idx = context.getAttribute("", "type");
						if (__xws_idx >= 0) {
							String $value = context.eatAttribute(__xws_idx);
							eatText1($value);
							state = 6;
						} else {
							break;
						}
					} else {
						// In state 6 the local name selects the child: its attributes are pushed
						// and the matching state is entered. pushAttributes receives true for
						// style, windowstate, titleaction, title and isvisible, and false for
						// templates, parameters, actions and reactions.
						if (($_ngcc_current_state == 6) && (("templates" == ___local)
								&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
							context.pushAttributes(__atts, false);

							state = 11;
							return;
						} else {
							if (($_ngcc_current_state == 6) && (("parameters" == ___local)
									&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
								context.pushAttributes(__atts, false);

								state = 23;
								return;
							} else {
								if (($_ngcc_current_state == 6)
										&& (("titleaction" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
									context.pushAttributes(__atts, true);

									state = 17;
									return;
								} else {
									if (($_ngcc_current_state == 6) && (("title" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
										context.pushAttributes(__atts, true);

										state = 19;
										return;
									} else {
										if (($_ngcc_current_state == 6)
												&& (("isvisible" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
											context.pushAttributes(__atts, true);

											state = 7;
											return;
										} else {
											if (($_ngcc_current_state == 6) && (("windowstate" == ___local)
													&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
												context.pushAttributes(__atts, true);

												state = 13;
												return;
											} else {
												if (($_ngcc_current_state == 6)
														&& (("style" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
													context.pushAttributes(__atts, true);

													state = 9;
													return;
												} else {
													if (($_ngcc_current_state == 6)
															&& (("actions" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
														context.pushAttributes(__atts, false);

														state = 15;
														return;
													} else {
														if (($_ngcc_current_state == 6) && (("reactions" == ___local)
																&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
															context.pushAttributes(__atts, false);

															state = 21;
															return;
														} else {
															if ($_ngcc_current_state == 6) {
																// Any other element in state 6 ends this node and is
																// handed back to the parent handler.
																revertToParentFromEnterElement(___uri, ___local,
																		___qname, __atts);
																return;
															} else {
																// Inside isvisible, every child element spawns the
																// same JAXBgeneralParamTypeImpl handler with return
																// state 8, whether it is prule, pcondition, pobject,
																// psearch or any other name; the separate branches
																// all do the same thing.
																if (($_ngcc_current_state == 7)
																		&& (("prule" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																	JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																			JAXBgeneralParamTypeImpl.class, 8, ___uri,
																			___local, ___qname, __atts));
																	return;
																} else {
																	if (($_ngcc_current_state == 7)
																			&& (("pcondition" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																		JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																				JAXBgeneralParamTypeImpl.class, 8, ___uri,
																				___local, ___qname, __atts));
																		return;
																	} else {
																		if (($_ngcc_current_state == 7)
																				&& (("pobject" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																			JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																					JAXBgeneralParamTypeImpl.class, 8,
																					___uri, ___local, ___qname, __atts));
																			return;
																		} else {
																			if (($_ngcc_current_state == 7)
																					&& (("psearch" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																				JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																						JAXBgeneralParamTypeImpl.class,
																						8, ___uri, ___local, ___qname,
																						__atts));
																				return;
																			} else {
																				if ($_ngcc_current_state == 7) {
																					JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																							JAXBgeneralParamTypeImpl.class, 8,
																							___uri, ___local, ___qname,
																							__atts));
																					return;
																				} else {
																					if (($_ngcc_current_state == 11)
																							&& (("template" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																						// Inside templates, any element, template or
																						// otherwise, starts a JAXBtemplatesTypeImpl child
																						// that resumes this handler in state 12.
																						JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterElement(
																								JAXBtemplatesTypeImpl.class,
																								12, ___uri, ___local, ___qname,
																								__atts));
																						return;
																					} else {
																						if ($_ngcc_current_state == 11) {
																							JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterElement(
																									JAXBtemplatesTypeImpl.class, 12,
																									___uri, ___local, ___qname,
																									__atts));
																							return;
																						} else {
																							if (($_ngcc_current_state == 15)
																									&& (("action" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																								// Inside actions, any element starts a
																								// JAXBactionsTypeImpl child with return state 16.
																								JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement(
																										JAXBactionsTypeImpl.class,
																										16, ___uri, ___local,
																										___qname, __atts));
																								return;
																							} else {
																								if ($_ngcc_current_state == 15) {
																									JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement(
																											JAXBactionsTypeImpl.class, 16,
																											___uri, ___local, ___qname,
																											__atts));
																									return;
																								} else {
																									if (($_ngcc_current_state == 19)
																											&& (("prule" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																										// title works like isvisible: any child element
																										// spawns a JAXBgeneralParamTypeImpl, with return
																										// state 20.
																										JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																												JAXBgeneralParamTypeImpl.class,
																												20, ___uri, ___local, ___qname,
																												__atts));
																										return;
																									} else {
																										if (($_ngcc_current_state == 19)
																												&& (("pcondition" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																											JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																													JAXBgeneralParamTypeImpl.class,
																													20, ___uri, ___local,
																													___qname, __atts));
																											return;
																										} else {
																											if (($_ngcc_current_state == 19)
																													&& (("pobject" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																												JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																														JAXBgeneralParamTypeImpl.class,
																														20, ___uri, ___local,
																														___qname, __atts));
																												return;
																											} else {
																												if (($_ngcc_current_state == 19)
																														&& (("psearch" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																													JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																															JAXBgeneralParamTypeImpl.class,
																															20, ___uri, ___local,
																															___qname, __atts));
																													return;
																												} else {
																													if ($_ngcc_current_state == 19) {
																														JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(
																																JAXBgeneralParamTypeImpl.class,
																																20, ___uri, ___local,
																																___qname, __atts));
																														return;
																													} else {
																														if (($_ngcc_current_state == 21)
																																&& (("reaction" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																															// Inside reactions, any element starts a
																															// JAXBreactionsTypeImpl child with return state 22.
																															JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement(
																																	JAXBreactionsTypeImpl.class,
																																	22, ___uri, ___local,
																																	___qname, __atts));
																															return;
																														} else {
																															if ($_ngcc_current_state == 21) {
																																JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement(
																																		JAXBreactionsTypeImpl.class,
																																		22, ___uri,
																																		___local,
																																		___qname,
																																		__atts));
																																return;
																															} else {
																																if (($_ngcc_current_state == 23)
																																		&& (("parameter" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
																																	// Inside parameters, any element starts the nested
																																	// ParametersTypeImpl handler with return state 24; a
																																	// non-parameter element is then passed straight back
																																	// by that handler's state 0 and 3 logic.
																																	JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(
																																			ParametersTypeImpl.class,
																																			24, ___uri,
																																			___local, ___qname,
																																			__atts));
																																	return;
																																} else {
																																	if ($_ngcc_current_state == 23) {
																																		JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(
																																				ParametersTypeImpl.class,
																																				24,
																																				___uri,
																																				___local,
																																				___qname,
																																				__atts));
																																		return;
																																	} else {
																																		// Other states, such as 9 waiting for style text,
																																		// have no element branch and fall through to the
																																		// base class.
																																		break;
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		private void eatText1(String value) throws SAXException {
			try {

				// Whitespace is collapsed before storing: leading and trailing whitespace is
				// removed and inner runs become one space, so "  main   node " is stored as "main
				// node". Any failure goes to handleParseConversionException.
				JAXBpnodeTypeImpl.this._Type = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores the id attribute with the same whitespace collapsing as eatText1.
		 */
		private void eatText2(String value) throws SAXException {
			try {

				JAXBpnodeTypeImpl.this._Id = WhiteSpaceProcessor.collapse(value);
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
			int $_ngcc_current_state;
			for (;;) {
				$_ngcc_current_state = state;
				// States 0 and 3 again read any pending id and type from the context. That way an
				// element with no children still reaches state 6, and its end tag hands control
				// back to the parent.
				if ($_ngcc_current_state == 0) {
					int __xws_idx = context.getAttribute("", "id");
					if (__xws_idx >= 0) {
						String $value = context.eatAttribute(__xws_idx);
						eatText2($value);
						state = 3;
					} else {
						break;
					}
				} else if ($_ngcc_current_state == 3) {
					int __xws_idx = context.getAttribute("", "type");
					if (__xws_idx >= 0) {
						String $value = context.eatAttribute(__xws_idx);
						eatText1($value);
						state = 6;
					} else {
						break;
					}
				} else if ($_ngcc_current_state == 6) {
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				} else if ($_ngcc_current_state == 7) {
					// An end tag in state 7 means isvisible closed with no child element. A
					// JAXBgeneralParamTypeImpl child is still spawned from this end event, so
					// _Isvisible is set even for an empty element. States 11, 15, 19, 21 and 23 do
					// the same for their own fields.
					JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(
							JAXBgeneralParamTypeImpl.class, 8, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 8)
						&& (("isvisible" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					// Closing isvisible pops the attribute frame pushed at its start tag and
					// returns to state 6 for the next child; each even end-tag state below does
					// the same for its own element.
					context.popAttributes();

					state = 6;
					return;
				} else if (($_ngcc_current_state == 10)
						&& (("style" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if ($_ngcc_current_state == 11) {
					JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromLeaveElement(
							JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 12)
						&& (("templates" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if (($_ngcc_current_state == 14)
						&& (("windowstate" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if ($_ngcc_current_state == 15) {
					JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromLeaveElement(
							JAXBactionsTypeImpl.class, 16, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 16)
						&& (("actions" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if (($_ngcc_current_state == 18)
						&& (("titleaction" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if ($_ngcc_current_state == 19) {
					JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(
							JAXBgeneralParamTypeImpl.class, 20, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 20)
						&& (("title" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if ($_ngcc_current_state == 21) {
					JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveElement(
							JAXBreactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 22)
						&& (("reactions" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else if ($_ngcc_current_state == 23) {
					JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromLeaveElement(
							ParametersTypeImpl.class, 24, ___uri, ___local, ___qname));
					return;
				} else if (($_ngcc_current_state == 24)
						&& (("parameters" == ___local) && ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					context.popAttributes();

					state = 6;
					return;
				} else {
					// Any other end tag goes to the base class handler. An example is the style
					// end tag while still in state 9 because no text arrived.
					break;
				}
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			int $_ngcc_current_state;
			for (;;) {
				$_ngcc_current_state = state;
				// When id and type arrive as attribute events instead of being read from the
				// context, enterAttribute moves 0 to 1 and 3 to 4. handleText then stores the
				// value, and leaveAttribute completes the step.
				if (($_ngcc_current_state == 0) && (("id" == ___local) && ("" == ___uri))) {
					state = 1;
					return;
				} else if (($_ngcc_current_state == 3) && (("type" == ___local) && ("" == ___uri))) {
					state = 4;
					return;
				} else if ($_ngcc_current_state == 6) {
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				} else if ($_ngcc_current_state == 7) {
					JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(
							JAXBgeneralParamTypeImpl.class, 8, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 11) {
					JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterAttribute(
							JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 15) {
					JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterAttribute(
							JAXBactionsTypeImpl.class, 16, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 19) {
					JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(
							JAXBgeneralParamTypeImpl.class, 20, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 21) {
					JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterAttribute(
							JAXBreactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 23) {
					JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterAttribute(
							ParametersTypeImpl.class, 24, ___uri, ___local, ___qname));
					return;
				} else {
					break;
				}
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Stores style text exactly as given, without whitespace processing, so surrounding spaces
		 * are kept.
		 */
		private void eatText5(String value) throws SAXException {
			try {

				JAXBpnodeTypeImpl.this._Style = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
			int $_ngcc_current_state;
			for (;;) {
				$_ngcc_current_state = state;
				if ($_ngcc_current_state == 0) {
					int __xws_idx = context.getAttribute("", "id");
					if (__xws_idx >= 0) {
						String $value = context.eatAttribute(__xws_idx);
						eatText2($value);
						state = 3;
					} else {
						break;
					}
				} else if ($_ngcc_current_state == 2) {
					// Completes the id attribute. handleText stored it in state 1 and moved to 2,
					// and its end now moves to 3 to look for type.
					if (("id" == ___local) && ("" == ___uri)) {
						state = 3;
						return;
					} else {
						break;
					}
				} else if ($_ngcc_current_state == 3) {
					int __xws_idx = context.getAttribute("", "type");
					if (__xws_idx >= 0) {
						String $value = context.eatAttribute(__xws_idx);
						eatText1($value);
						state = 6;
					} else {
						break;
					}
				} else if (($_ngcc_current_state == 5) && (("type" == ___local) && ("" == ___uri))) {
					// Likewise, the end of the type attribute moves from 5 to 6, ready for child
					// elements.
					state = 6;
					return;
				} else if ($_ngcc_current_state == 6) {
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				} else if ($_ngcc_current_state == 7) {
					JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(
							JAXBgeneralParamTypeImpl.class, 8, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 11) {
					JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromLeaveAttribute(
							JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 15) {
					JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromLeaveAttribute(
							JAXBactionsTypeImpl.class, 16, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 19) {
					JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(
							JAXBgeneralParamTypeImpl.class, 20, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 21) {
					JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveAttribute(
							JAXBreactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
					return;
				} else if ($_ngcc_current_state == 23) {
					JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromLeaveAttribute(
							ParametersTypeImpl.class, 24, ___uri, ___local, ___qname));
					return;
				} else {
					break;
				}
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value) throws SAXException {
			try {
				do {
					int $_ngcc_cur_state = state;
					// In state 0, text triggers the same lookup of pending id and type as element
					// events; without a pending id the text is ignored.
					if (($_ngcc_cur_state == 0) && (true)) {
						int __xws_idx = context.getAttribute("", "id");
						if (__xws_idx >= 0) {
							String $value = context.eatAttribute(__xws_idx);
							eatText2($value);
							state = 3;
						} else {
							return;
						}
					} else {
						// State 1 is inside the id attribute, so this text is its value.
						if (($_ngcc_cur_state == 1) && (true)) {
							eatText2(value);
							state = 2;
							return;
						} else {
							if (($_ngcc_cur_state == 3) && (true)) {
								int __xws_idx = context.getAttribute("", "type");
								if (__xws_idx >= 0) {
									String $value = context.eatAttribute(__xws_idx);
									eatText1($value);
									state = 6;
								} else {
									return;
								}
							} else {
								if (($_ngcc_cur_state == 4) && (true)) {
									// State 4 is inside the type attribute; the value is stored
									// and the attribute end is awaited in state 5.
									eatText1(value);
									state = 5;
									return;
								} else {
									if ($_ngcc_cur_state == 6) {
										revertToParentFromText(value);
										return;
									} else {
										if (($_ngcc_cur_state == 7) && (true)) {
											JAXBpnodeTypeImpl.this._Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromText(
													JAXBgeneralParamTypeImpl.class, 8, value));
											return;
										} else {
											if (($_ngcc_cur_state == 9) && (true)) {
												// States 9, 13 and 17 take the text of style,
												// windowstate and titleaction. The first text event
												// stores the value and advances to the end-tag
												// state, where later text is ignored.
												eatText5(value);
												state = 10;
												return;
											} else {
												if (($_ngcc_cur_state == 11) && (true)) {
													JAXBpnodeTypeImpl.this._Templates = ((JAXBtemplatesTypeImpl) spawnChildFromText(
															JAXBtemplatesTypeImpl.class, 12, value));
													return;
												} else {
													if (($_ngcc_cur_state == 13) && (true)) {
														eatText4(value);
														state = 14;
														return;
													} else {
														if (($_ngcc_cur_state == 15) && (true)) {
															JAXBpnodeTypeImpl.this._Actions = ((JAXBactionsTypeImpl) spawnChildFromText(
																	JAXBactionsTypeImpl.class, 16, value));
															return;
														} else {
															if (($_ngcc_cur_state == 17) && (true)) {
																eatText3(value);
																state = 18;
																return;
															} else {
																if (($_ngcc_cur_state == 19) && (true)) {
																	JAXBpnodeTypeImpl.this._Title = ((JAXBgeneralParamTypeImpl) spawnChildFromText(
																			JAXBgeneralParamTypeImpl.class, 20, value));
																	return;
																} else {
																	if (($_ngcc_cur_state == 21) && (true)) {
																		JAXBpnodeTypeImpl.this._Reactions = ((JAXBreactionsTypeImpl) spawnChildFromText(
																				JAXBreactionsTypeImpl.class, 22, value));
																		return;
																	} else {
																		if (($_ngcc_cur_state == 23) && (true)) {
																			JAXBpnodeTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromText(
																					ParametersTypeImpl.class, 24, value));
																			return;
																		} else {
																			// Text in the remaining states is ignored, for
																			// example whitespace while a child's end tag is
																			// awaited.
																			return;
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				} while (true);
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores titleaction text as given, without whitespace processing.
		 */
		private void eatText3(String value) throws SAXException {
			try {

				JAXBpnodeTypeImpl.this._Titleaction = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores windowstate text as given, without whitespace processing.
		 */
		private void eatText4(String value) throws SAXException {
			try {

				JAXBpnodeTypeImpl.this._Windowstate = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
