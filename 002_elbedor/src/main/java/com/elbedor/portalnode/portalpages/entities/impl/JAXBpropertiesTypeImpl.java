/*
 * Holds a list of properties, each with an id attribute and mixed content of text and expression
 * elements, and reads and writes that structure as XML. The outer type keeps the property list,
 * PropertyTypeImpl holds one property's id and content, and ExpressionImpl holds one expression's
 * text. Each type has an Unmarshaller state machine that takes SAX-style events and spawns a child
 * handler for nested elements, so events pass from outer to inner handlers and back. Writing runs
 * the other way: each level writes its own tags and asks children for their URIs, then attributes,
 * then body, in that order.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType;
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
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object for the property list; the list starts out null and is created only when something
 * is added.
 */
public class JAXBpropertiesTypeImpl implements JAXBpropertiesType,
		JAXBObject, UnmarshallableObject, XMLSerializable,
		ValidatableObject {

	/**
	 * Lazily created list of PropertyType elements; a null list and an empty list look the same to
	 * the getters, but differ for isSetProperty.
	 */
	protected ListImpl _Property;

	public final static Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class;

	private static final Class PRIMARY_INTERFACE_CLASS() {
		return com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.class;
	}

	/**
	 * Internal accessor that creates the list on first use, so the unmarshaller and setProperty
	 * can always add to it.
	 */
	protected ListImpl _getProperty() {
		if (_Property == null) {
			_Property = new ListImpl(new ArrayList());
		}
		return _Property;
	}

	/**
	 * Returns a new array each call, so changing the array does not change the list, though the
	 * elements themselves are shared; a null list gives a zero-length array.
	 */
	public PropertyType[] getProperty() {
		if (_Property == null) {
			return new PropertyType[] {
			};
		} else {
			return ((PropertyType[]) _Property
					.toArray(new PropertyType[_Property.size()]));
		}
	}

	/**
	 * Without a list every index is out of range, so this throws the same
	 * IndexOutOfBoundsException an empty list would.
	 */
	public PropertyType getProperty(int idx) {
		if (_Property == null) {
			throw new IndexOutOfBoundsException();
		} else {
			return ((PropertyType) _Property.get(idx));
		}
	}

	public int getPropertyLength() {
		if (_Property == null) {
			return 0;
		} else {
			return _Property.size();
		}
	}

	/**
	 * Clears first, then copies element by element; a null argument throws NullPointerException at
	 * values.length after the clear, leaving the list empty.
	 */
	public void setProperty(PropertyType[] values) {
		_getProperty().clear();
		int len = values.length;
		for (int i = 0; i < len; i++) {
			_Property.add(values[i]);
		}
	}

	/**
	 * Needs the list to exist already, through setProperty(array), an add, or unmarshalling; it
	 * replaces one slot and returns the element it replaced.
	 */
	public PropertyType setProperty(int idx, PropertyType value) {
		return ((PropertyType) _Property.set(idx, value));
	}

	/**
	 * Reports the list's modified flag rather than its size, so a list that was filled and then
	 * cleared may still count as set until unsetProperty resets the flag.
	 */
	public boolean isSetProperty() {
		return (((_Property == null) ? false : _Property.isModified()));
	}

	/**
	 * Clearing alone would leave the modified flag true; resetting it makes isSetProperty false
	 * again.
	 */
	public void unsetProperty() {
		if (_Property != null) {
			_Property.clear();
			_Property.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	/**
	 * Writes one property element per list entry, asking the child for namespace URIs, then
	 * attributes, then body, with the matching end calls between them; the serializer needs this
	 * order. With two properties the loop runs twice and writes two elements.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Property == null) ? 0 : _Property.size());
		while (idx != len) {
			context
					.startElement(
							"http://www.elbedor.com/xml/ns/portal/portletentities",
							"property");
			// idx2 and idx3 are throwaway copies, so only the final childAsBody call moves idx to
			// the next entry.
			int idx2 = idx;
			context.childAsURIs(((JAXBObject) _Property.get(idx2++)),
					"Property");
			context.endNamespaceDecls();
			int idx3 = idx;
			context.childAsAttributes(((JAXBObject) _Property.get(idx3++)),
					"Property");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Property.get(idx++)), "Property");
			context.endElement();
		}
	}

	/**
	 * The property list adds no attributes to this level, since each property's attributes are
	 * written inside serializeBody through childAsAttributes.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Property == null) ? 0 : _Property.size());
		while (idx != len) {
			idx += 1;
		}
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Property == null) ? 0 : _Property.size());
		while (idx != len) {
			idx += 1;
		}
	}

	public Class getPrimaryInterface() {
		return (com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.class);
	}

	/**
	 * Static cache shared by all instances, filled on the first createRawValidator call.
	 */
	private static Grammar schemaFragment = null;

	/**
	 * Deserializes the grammar once, then wraps it in a new validator declaration on every call.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = (Grammar) SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * One property: an id attribute plus a list that mixes plain text and expression children in
	 * document order.
	 */
	public static class PropertyTypeImpl implements PropertyType,
			JAXBObject, UnmarshallableObject, XMLSerializable,
			ValidatableObject {

		/**
		 * Holds String entries for text and ExpressionImpl entries for expression elements,
		 * interleaved as they were read.
		 */
		protected ListImpl _Content;
		/**
		 * Null means no id; isSetId tests only for null, so an empty string still counts as set.
		 */
		protected String _Id;

		public final static Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class;

		private static final Class PRIMARY_INTERFACE_CLASS() {
			return com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.class;
		}

		protected ListImpl _getContent() {
			if (_Content == null) {
				_Content = new ListImpl(new ArrayList());
			}
			return _Content;
		}

		public Object[] getContent() {
			if (_Content == null) {
				return new Object[] {
				};
			} else {
				return ((Object[]) _Content.toArray(new Object[_Content
						.size()]));
			}
		}

		public Object getContent(int idx) {
			if (_Content == null) {
				throw new IndexOutOfBoundsException();
			} else {
				return (Object) _Content.get(idx);
			}
		}

		public int getContentLength() {
			if (_Content == null) {
				return 0;
			} else {
				return _Content.size();
			}
		}

		public void setContent(Object[] values) {
			_getContent().clear();
			int len = values.length;
			for (int i = 0; i < len; i++) {
				_Content.add(values[i]);
			}
		}

		public Object setContent(int idx, Object value) {
			return (Object) _Content.set(idx, value);
		}

		public boolean isSetContent() {
			return (((_Content == null) ? false : _Content.isModified()));
		}

		public void unsetContent() {
			if (_Content != null) {
				_Content.clear();
				_Content.setModified(false);
			}
		}

		public String getId() {
			return _Id;
		}

		public void setId(String value) {
			_Id = value;
		}

		public boolean isSetId() {
			return ((_Id != null));
		}

		public void unsetId() {
			_Id = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(
				UnmarshallingContext context) {
			return new Unmarshaller(context);
		}

		/**
		 * Walks the mixed content in order: JAXB objects write their own element body and strings
		 * become text. Any other entry type goes to the type-mismatch handler.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len = ((_Content == null) ? 0 : _Content.size());
			while (idx != len) {
				Object obj = _Content.get(idx);
				if ((obj instanceof JAXBObject)) {
					context.childAsBody(
							((JAXBObject) _Content.get(idx++)), "Content");
					continue;
				}
				// A failure turning the string into text goes to the print-conversion handler and
				// does not stop the loop.
				if ((obj instanceof String)) {
					try {
						context
								.text(
										((String) _Content
												.get(idx++)),
										"Content");
					} catch (Exception e) {
						Util
								.handlePrintConversionException(
										this, e, context);
					}
					continue;
				}
				Util
						.handleTypeMismatchError(context, this,
								"Content", obj);
			}
		}

		/**
		 * Writes the id attribute before asking any content child for attributes. Strings add no
		 * attributes, so they are only stepped over.
		 */
		public void serializeAttributes(XMLSerializer context)
				throws SAXException {
			int idx = 0;
			int len = ((_Content == null) ? 0 : _Content.size());
			// The id attribute is started on every call, whether or not the id was ever set.
			context.startAttribute("", "id");
			try {
				context.text(_Id, "Id");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
			while (idx != len) {
				Object obj = _Content.get(idx);
				if ((obj instanceof JAXBObject)) {
					context.childAsAttributes(((JAXBObject) _Content
							.get(idx++)), "Content");
					continue;
				}
				if ((obj instanceof String)) {
					try {
						idx++;
					} catch (Exception e) {
						Util
								.handlePrintConversionException(
										this, e, context);
					}
					continue;
				}
				Util
						.handleTypeMismatchError(context, this,
								"Content", obj);
			}
		}

		/**
		 * Only object entries can declare namespaces; string entries are stepped over so the index
		 * keeps pace with the content list.
		 */
		public void serializeURIs(XMLSerializer context) throws SAXException {
			int idx = 0;
			int len = ((_Content == null) ? 0 : _Content.size());
			while (idx != len) {
				Object obj = _Content.get(idx);
				if ((obj instanceof JAXBObject)) {
					context.childAsURIs(((JAXBObject) _Content
							.get(idx++)), "Content");
					continue;
				}
				if ((obj instanceof String)) {
					try {
						idx++;
					} catch (Exception e) {
						Util
								.handlePrintConversionException(
										this, e, context);
					}
					continue;
				}
				Util
						.handleTypeMismatchError(context, this,
								"Content", obj);
			}
		}

		public Class getPrimaryInterface() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.class);
		}

		private static Grammar schemaFragment = null;

		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = (Grammar) SchemaDeserializer
						.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		/**
		 * Element wrapper for a single expression's text; it carries its own element name, so it
		 * can be written as a complete element.
		 */
		public static class ExpressionImpl implements Expression,
				RIElement, JAXBObject, UnmarshallableObject,
				XMLSerializable, ValidatableObject {

			protected String _Value;

			public final static Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class;

			private static final Class PRIMARY_INTERFACE_CLASS() {
				return com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression.class;
			}

			public ExpressionImpl() {
			}

			public ExpressionImpl(String _Value) {
				this._Value = _Value;
			}

			/**
			 * These fixed namespace and local-name values identify the element this object stands
			 * for.
			 */
			public String ____jaxb_ri____getNamespaceURI() {
				return "http://www.elbedor.com/xml/ns/portal/portletentities";
			}

			public String ____jaxb_ri____getLocalName() {
				return "expression";
			}

			public String getValue() {
				return _Value;
			}

			public void setValue(String value) {
				_Value = value;
			}

			public boolean isSetValue() {
				return ((_Value != null));
			}

			public void unsetValue() {
				_Value = null;
			}

			public UnmarshallingEventHandler createUnmarshaller(
					UnmarshallingContext context) {
				return new Unmarshaller(context);
			}

			/**
			 * Unlike the property level, this writes its own start and end tags, with no
			 * attributes, and the stored value as the only text.
			 */
			public void serializeBody(XMLSerializer context)
					throws SAXException {
				context
						.startElement(
								"http://www.elbedor.com/xml/ns/portal/portletentities",
								"expression");
				context.endNamespaceDecls();
				context.endAttributes();
				try {
					context.text(_Value, "Value");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e,
							context);
				}
				context.endElement();
			}

			/**
			 * An expression has no attributes and declares no namespaces, so both hooks are empty.
			 */
			public void serializeAttributes(XMLSerializer context)
					throws SAXException {
			}

			public void serializeURIs(XMLSerializer context)
					throws SAXException {
			}

			public Class getPrimaryInterface() {
				return (com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression.class);
			}

			private static Grammar schemaFragment = null;

			public DocumentDeclaration createRawValidator() {
				if (schemaFragment == null) {
					schemaFragment = (Grammar) SchemaDeserializer
							.deserialize("");
				}
				return new REDocumentDeclaration(schemaFragment);
			}

			/**
			 * States: 0 waits for the expression start tag, 1 waits for its text, 2 waits for its
			 * end tag, and 3 hands any further event back to the parent handler.
			 */
			public class Unmarshaller extends
					AbstractUnmarshallingEventHandlerImpl {

				public Unmarshaller(
						UnmarshallingContext context) {
					super(context, "----");
				}

				/**
				 * Same as the public constructor but starts in the given state instead of the
				 * initial one.
				 */
				protected Unmarshaller(
						UnmarshallingContext context, int state) {
					this(context);
					this.state = state;
				}

				public Object owner() {
					return ExpressionImpl.this;
				}

				/**
				 * The names are compared with ==, which tests references, so a match needs the
				 * caller to pass the same interned String instances as these literals.
				 */
				public void enterElement(String ___uri,
						String ___local, String ___qname,
						Attributes __atts) throws SAXException {
					switch (this.state) {
					case 0:
						if (("expression" == ___local)
								&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
							context.pushAttributes(__atts, true);
							this.state = 1;
							return;
						}
						break;
					case 3:
						revertToParentFromEnterElement(___uri,
								___local, ___qname, __atts);
						return;
					}
					super.enterElement(___uri, ___local, ___qname,
							__atts);
				}

				/**
				 * Leaving the expression element pops the attributes pushed on entry, so the
				 * context's attribute stack stays balanced.
				 */
				public void leaveElement(String ___uri,
						String ___local, String ___qname)
						throws SAXException {
					switch (this.state) {
					case 2:
						if (("expression" == ___local)
								&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
							context.popAttributes();
							this.state = 3;
							return;
						}
						break;
					case 3:
						revertToParentFromLeaveElement(___uri,
								___local, ___qname);
						return;
					}
					super.leaveElement(___uri, ___local, ___qname);
				}

				public void enterAttribute(String ___uri,
						String ___local, String ___qname)
						throws SAXException {
					switch (this.state) {
					case 3:
						revertToParentFromEnterAttribute(___uri,
								___local, ___qname);
						return;
					default:
						super.enterAttribute(___uri, ___local,
								___qname);
						break;
					}
				}

				public void leaveAttribute(String ___uri,
						String ___local, String ___qname)
						throws SAXException {
					switch (this.state) {
					case 3:
						revertToParentFromLeaveAttribute(___uri,
								___local, ___qname);
						return;
					default:
						super.leaveAttribute(___uri, ___local,
								___qname);
						break;
					}
				}

				/**
				 * Text in state 1 becomes the value and moves to state 2; runtime errors are
				 * passed to the unexpected-text handler rather than thrown.
				 */
				public void handleText(String value)
						throws SAXException {
					try {
						switch (this.state) {
						case 1:
							eatText1(value);
							state = 2;
							break;
						case 3:
							revertToParentFromText(value);
							break;
						}
					} catch (RuntimeException e) {
						handleUnexpectedTextException(value, e);
					}
				}

				private void eatText1(String value)
						throws SAXException {
					try {
						_Value = value;
					} catch (Exception e) {
						handleParseConversionException(e);
					}
				}
			}

		}

		/**
		 * States: 0 looks for a pending id attribute, 1 and 2 cover reading the id through
		 * attribute events, and 3 reads mixed content until an event it does not own returns
		 * control to the parent.
		 */
		public class Unmarshaller extends
				AbstractUnmarshallingEventHandlerImpl {

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context,
					int state) {
				this(context);
				this.state = state;
			}

			public Object owner() {
				return PropertyTypeImpl.this;
			}

			/**
			 * The loop lets state 0 take the id from the pushed attributes, switch to state 3, and
			 * handle the same element again in that state.
			 */
			public void enterElement(String ___uri, String ___local,
					String ___qname, Attributes __atts)
					throws SAXException {
				out: while (true) {
					switch (this.state) {
					case 0:
						// The outer handler pushed the property element's attributes, so the id
						// can be eaten here even without an attribute event.
						int idx = context.getAttribute("", "id");
						if (idx >= 0) {
							String value = context.eatAttribute(idx);
							eatText1(value);
							state = 3;
							continue;
						}
						break out;
					case 3:
						// Each expression start tag spawns an ExpressionImpl handler that returns
						// to state 3 and is added to content at once, so it keeps its place
						// between text entries.
						if (("expression" == ___local)
								&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
							_getContent().add(
									(ExpressionImpl) spawnChildFromEnterElement(
											ExpressionImpl.class, 3,
											___uri, ___local, ___qname,
											__atts));
							return;
						}
						// Any other element ends this property's content and is handed back to the
						// parent handler.
						revertToParentFromEnterElement(___uri, ___local,
								___qname, __atts);
						return;
					default:
						break out;
					}
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * Collapses whitespace in the id, so "  a   b " becomes "a b"; a conversion failure
			 * goes to the parse-conversion handler.
			 */
			private void eatText1(String value) throws SAXException {
				try {
					_Id = ((String) WhiteSpaceProcessor
							.collapse(value));
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * The end tag of the property arrives in state 3 and goes back to the parent, which
			 * then pops the attributes.
			 */
			public void leaveElement(String ___uri, String ___local,
					String ___qname) throws SAXException {
				out: while (true) {
					switch (this.state) {
					case 0:
						int idx = context.getAttribute("", "id");
						if (idx >= 0) {
							String value = context.eatAttribute(idx);
							eatText1(value);
							state = 3;
							continue;
						}
						break out;
					case 3:
						revertToParentFromLeaveElement(___uri, ___local,
								___qname);
						return;
					default:
						break out;
					}
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * An explicit id attribute event moves to state 1 so the next text is taken as the id.
			 */
			public void enterAttribute(String ___uri,
					String ___local, String ___qname)
					throws SAXException {
				switch (this.state) {
				case 0:
					if (("id" == ___local) && ("" == ___uri)) {
						state = 1;
						return;
					}
					break;
				case 3:
					revertToParentFromEnterAttribute(___uri, ___local,
							___qname);
					return;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			/**
			 * In state 2 the end of the id attribute moves to content reading in state 3.
			 */
			public void leaveAttribute(String ___uri,
					String ___local, String ___qname)
					throws SAXException {
				out: while (true) {
					switch (this.state) {
					case 0:
						int idx = context.getAttribute("", "id");
						if (idx >= 0) {
							String value = context.eatAttribute(idx);
							eatText1(value);
							state = 3;
							continue;
						}
						break out;
					case 2:
						if (("id" == ___local) && ("" == ___uri)) {
							state = 3;
							return;
						}
						break out;
					case 3:
						revertToParentFromLeaveAttribute(___uri, ___local,
								___qname);
						return;
					default:
						break out;
					}
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			/**
			 * In state 1 text is the id value; in state 3 it is appended to content as a String,
			 * and the state stays 3 so several text runs can alternate with expressions.
			 */
			public void handleText(String value) throws SAXException {
				try {
					out: while (true) {
						switch (this.state) {
						case 0:
							int idx = context.getAttribute("", "id");
							if (idx >= 0) {
								String v = context.eatAttribute(idx);
								eatText1(v);
								state = 3;
								continue;
							}
							break out;
						case 1:
							eatText1(value);
							state = 2;
							break out;
						case 3:
							eatText2(value);
							state = 3;
							break out;
						default:
							break out;
						}
					}
				} catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Adds each text run as its own entry; runs are not merged with a neighbouring string.
			 */
			private void eatText2(String value) throws SAXException {
				try {
					_getContent().add(value);
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}
		}

	}

	/**
	 * States: 0 is the start, 1 is inside a property start tag before its id is handled, 2 waits
	 * for the property end tag, and 3 sits between properties, where another property restarts the
	 * cycle and anything else returns to the parent.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context, int state) {
			this(context);
			this.state = state;
		}

		public Object owner() {
			return JAXBpropertiesTypeImpl.this;
		}

		/**
		 * Handles the property start tag; entering without any property falls into state 3, so an
		 * empty list is accepted.
		 */
		public void enterElement(String ___uri, String ___local,
				String ___qname, Attributes __atts) throws SAXException {
			out: while (true) {
				switch (this.state) {
				case 0:
					if (("property" == ___local)
							&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.pushAttributes(__atts, true);
						this.state = 1;
						return;
					}
					// Falls through to case 3 on purpose, where the element fails the same test
					// and is handed back to the parent.
					state = 3;
				case 3:
					if (("property" == ___local)
							&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.pushAttributes(__atts, true);
						this.state = 1;
						return;
					}
					revertToParentFromEnterElement(___uri, ___local,
							___qname, __atts);
					return;
				// If the pushed attributes still hold an id, it is consumed and the same event is
				// sent on to the handler the context reports as current.
				case 1:
					int idx = context.getAttribute("", "id");
					if (idx >= 0) {
						context.consumeAttribute(idx);
						context.getCurrentHandler().enterElement(
								___uri, ___local, ___qname, __atts);
						return;
					}
					break out;
				default:
					break out;
				}
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * From state 0 or 3, an end tag closes this list and returns control to the parent.
		 */
		public void leaveElement(String ___uri, String ___local,
				String ___qname) throws SAXException {
			out: while (true) {
				switch (this.state) {
				case 0:
					state = 3;
				case 3:
					revertToParentFromLeaveElement(___uri, ___local,
							___qname);
					return;
				case 1:
					int idx = context.getAttribute("", "id");
					if (idx >= 0) {
						context.consumeAttribute(idx);
						context.getCurrentHandler().leaveElement(
								___uri, ___local, ___qname);
						return;
					}
					break out;
				// After the spawned property handler returns, the property end tag pops the
				// attributes pushed in enterElement and waits for the next property.
				case 2:
					if (("property" == ___local)
							&& ("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.popAttributes();
						this.state = 3;
						return;
					}
					break out;
				default:
					break out;
				}
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * In state 1 only the id attribute starts a property; other attributes fall to the base
		 * class.
		 */
		public void enterAttribute(String ___uri, String ___local,
				String ___qname) throws SAXException {
			out: while (true) {
				switch (this.state) {
				case 0:
					state = 3;
				case 3:
					revertToParentFromEnterAttribute(___uri, ___local,
							___qname);
					return;
				case 1:
					if (("id" == ___local) && ("" == ___uri)) {
						// The child handler is spawned with return state 2 and its object is added
						// to the list at once, so the list order follows the document order.
						_getProperty()
								.add(
										(PropertyTypeImpl) spawnChildFromEnterAttribute(
												PropertyTypeImpl.class,
												2, ___uri, ___local,
												___qname));
						return;
					}
					break out;
				default:
					break out;
				}
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local,
				String ___qname) throws SAXException {
			out: while (true) {
				switch (this.state) {
				case 0:
					state = 3;
				case 3:
					revertToParentFromLeaveAttribute(___uri, ___local,
							___qname);
					return;
				case 1:
					int idx = context.getAttribute("", "id");
					if (idx >= 0) {
						context.consumeAttribute(idx);
						context.getCurrentHandler().leaveAttribute(
								___uri, ___local, ___qname);
						return;
					}
					break out;
				default:
					break out;
				}
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text before any property falls through to state 3 and goes to the parent; inside a
		 * property start tag it is forwarded once the id is consumed.
		 */
		public void handleText(String value) throws SAXException {
			try {
				out: while (true) {
					switch (this.state) {
					case 0:
						state = 3;
					case 3:
						revertToParentFromText(value);
						return;
					case 1:
						int idx = context.getAttribute("", "id");
						if (idx >= 0) {
							context.consumeAttribute(idx);
							context.getCurrentHandler().text(value);
							return;
						}
						break out;
					default:
						break out;
					}
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}
	}

}
