/*
 * Holds one container runtime option read from or written to the portlet-app 2.0 XML namespace:
 * one name element followed by zero or more value elements. The nested Unmarshaller is a state
 * machine driven by SAX-style callbacks. It stores the parsed name in _Name, appends each parsed
 * value to the lazily created _Value list, and hands events it cannot use back to the parent
 * handler. serializeBody writes the same shape back out, name first and then the values in list
 * order.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType;
import com.elbedor.portalnode.portlet.jaxb.NameType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.SAXException;

public class ContainerRuntimeOptionTypeImpl implements
		ContainerRuntimeOptionType, JAXBObject, UnmarshallableObject,
		XMLSerializable, ValidatableObject {

	/**
	 * Stays null until _getValue first runs, and isSetValue treats a null list as unset.
	 */
	protected ListImpl _Value;

	protected NameType _Name;

	public final static Class version;
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return ContainerRuntimeOptionType.class;
	}

	/**
	 * Creates the backing list on first call, so getValue never returns null and callers can add
	 * to the returned list directly.
	 */
	protected ListImpl _getValue() {
		if (_Value == null) {
			_Value = new ListImpl(new ArrayList());
		}
		return _Value;
	}

	public java.util.List getValue() {
		return this._getValue();
	}

	/**
	 * True only when the list exists and its modified flag is set, so a list created by getValue
	 * but never changed still reads as unset.
	 */
	public boolean isSetValue() {
		return ((_Value == null) ? false : _Value.isModified());
	}

	/**
	 * Clears both the contents and the modified flag so that isSetValue then returns false; a null
	 * list is left null.
	 */
	public void unsetValue() {
		if (_Value != null) {
			_Value.clear();
			_Value.setModified(false);
		}
	}

	public NameType getName() {
		return _Name;
	}

	public void setName(NameType value) {
		_Name = value;
	}

	public boolean isSetName() {
		return (_Name != null);
	}

	public void unsetName() {
		_Name = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(
			UnmarshallingContext context) {
		return new ContainerRuntimeOptionTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context) throws SAXException {
		int idx = 0;
		// len is read once before anything is written, and the name element is written before any
		// value element, in the order the Unmarshaller expects.
		int len = ((_Value == null) ? 0 : _Value.size());
		context.startElement(
				"http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
				"name");
		context.childAsURIs(((JAXBObject) _Name), "Name");
		context.endNamespaceDecls();
		context.childAsAttributes(((JAXBObject) _Name), "Name");
		context.endAttributes();
		context.childAsBody(((JAXBObject) _Name), "Name");
		context.endElement();
		while (idx != len) {
			context
					.startElement(
							"http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd",
							"value");
			// idx_0 and idx_1 are copies, so the URI and attribute passes read the same entry as
			// the body pass, and only the body call advances idx. With two values, idx goes 0, 1,
			// 2 and the loop stops when it equals len.
			int idx_0 = idx;
			context.childAsURIs(((JAXBObject) _Value.get(idx_0++)), "Value");
			context.endNamespaceDecls();
			int idx_1 = idx;
			context.childAsAttributes(((JAXBObject) _Value.get(idx_1++)),
					"Value");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Value.get(idx++)), "Value");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx = 0, len = ((_Value == null) ? 0 : _Value.size());
		while (idx != len) {
			++idx;
		}
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx = 0, len = ((_Value == null) ? 0 : _Value.size());
		while (idx != len) {
			++idx;
		}
	}

	public Class getPrimaryInterface() {
		return (ContainerRuntimeOptionType.class);
	}

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is built on the first call and kept in the static field, and each later
		// validator reuses it.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer
					.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(
				schemaFragment);
	}

	static {
		version = JAXBVersion.class;
	}

	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Replaces the state set by the delegated constructor so parsing can resume at a chosen
		 * state.
		 */
		protected Unmarshaller(UnmarshallingContext context, int initialState) {
			this(context);
			this.state = initialState;
		}

		public Object owner() {
			return ContainerRuntimeOptionTypeImpl.this;
		}

		/**
		 * States: 0 waits for name, 1 waits for name text, 3 follows name, 4 waits for value text,
		 * 6 follows a value. From state 3 a non-value element moves to state 6 and is retried,
		 * where it reverts to the parent; an unmatched element in state 0 goes to the superclass.
		 */
		public void enterElement(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname,
				org.xml.sax.Attributes __atts) throws org.xml.sax.SAXException {
			while (true) {
				switch (this.state) {
				case 0:
					// == compares references, so a match needs the caller to pass the same String
					// instances as these literals, such as interned names.
					if ((("name" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
						this.context.pushAttributes(__atts, true);
						this.state = 1;
						return;
					}
					break;
				case 3:
					if ((("value" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
						this.context.pushAttributes(__atts, true);
						this.state = 4;
						return;
					} else {
						this.state = 6;
					}
					continue;
				case 6:
					if ((("value" == ___local) && ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
						this.context.pushAttributes(__atts, true);
						this.state = 4;
						return;
					} else {
						this.revertToParentFromEnterElement(___uri, ___local,
								___qname, __atts);
					}
					return;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				break;
			}
		}

		/**
		 * Closing name in state 2 or value in state 5 pops the attributes pushed on entry. State 3
		 * moves to 6, where the end tag belongs to the parent and control reverts to it.
		 */
		public void leaveElement(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			while (true) {
				switch (this.state) {
				case 2:
					if (("name" == ___local)
							&& ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						this.state = 3;
						return;
					}
					break;
				case 3:
					this.state = 6;
					continue;
				case 5:
					if (("value" == ___local)
							&& ("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						this.state = 6;
						return;
					}
					break;
				case 6:
					this.revertToParentFromLeaveElement(___uri, ___local,
							___qname);
					return;
				}
				super.leaveElement(___uri, ___local, ___qname);
				break;
			}
		}

		/**
		 * No attribute is consumed here: from state 3 or 6 the event goes back to the parent, and
		 * any other state defers to the superclass.
		 */
		public void enterAttribute(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			while (true) {
				switch (this.state) {
				case 3:
					this.state = 6;
					continue;
				case 6:
					this.revertToParentFromEnterAttribute(___uri, ___local,
							___qname);
					return;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		public void leaveAttribute(java.lang.String ___uri,
				java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException {
			while (true) {
				switch (this.state) {
				case 3:
					this.state = 6;
					continue;
				case 6:
					this.revertToParentFromLeaveAttribute(___uri, ___local,
							___qname);
					return;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		/**
		 * Text in state 1 or 4 builds the child, and spawnChildFromText gets 2 or 5, the states
		 * where leaveElement expects the matching end tag. Text in states 3 and 6 goes to the
		 * parent, and text in any other state is dropped.
		 */
		public void handleText(java.lang.String value)
				throws org.xml.sax.SAXException {
			try {
				while (true) {
					switch (this.state) {
					case 1:
						ContainerRuntimeOptionTypeImpl.this._Name = ((NameTypeImpl) this
								.spawnChildFromText(NameTypeImpl.class, 2,
										value));
						return;
					case 3:
						this.state = 6;
						continue;
					case 4:
						ContainerRuntimeOptionTypeImpl.this._getValue()
								.add(
										(com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl) this
												.spawnChildFromText(
														com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl.class,
														5, value));
						return;
					case 6:
						this.revertToParentFromText(value);
						return;
					}
					return;
				}
			} catch (java.lang.RuntimeException e) {
				// A runtime exception thrown while building a child from the text is routed here
				// instead of leaving the method.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
