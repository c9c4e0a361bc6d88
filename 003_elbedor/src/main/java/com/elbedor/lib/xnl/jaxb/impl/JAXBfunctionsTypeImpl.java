/*
 * Binds a list of function entries to and from XML. The accessors share a list field, `_Function`,
 * that is created on first need, and `getFunction` treats a missing list as empty. `serializeBody`
 * writes one `function` element per entry. The nested `Unmarshaller` is a small state machine that
 * reads `function` elements and adds one `XNLFunction` child to the same list for each `key`
 * attribute it meets. `createRawValidator` supplies a validator built from a grammar that is
 * loaded once and kept in a static field.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.JAXBfunctionType;
import com.elbedor.lib.xnl.jaxb.JAXBfunctionsType;
import com.elbedor.lib.xnl.jaxb.XNLFunction;
import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBfunctionsTypeImpl implements JAXBfunctionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Backing list for the function entries. It stays null until `_getFunction` first creates it,
	 * so every reader has to handle null as an empty list.
	 */
	protected ListImpl _Function;

	public final static Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);

	private static Grammar schemaFragment;

	/**
	 * Holds the `XNLFunction` class. `enterAttribute` fills it through `loadClass` on first use
	 * and reuses it after that.
	 */
	static Class xnlFunctionClass;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return JAXBfunctionsType.class;
	}

	/**
	 * Creates the list lazily so that `setFunction` and the unmarshaller both add to one shared
	 * instance.
	 */
	protected ListImpl _getFunction() {
		if (_Function == null) {
			_Function = new ListImpl(new ArrayList());
		}
		return _Function;
	}

	/**
	 * Copies the entries into a new array typed as `JAXBfunctionType`. When no list exists yet it
	 * returns a zero-length array, not null.
	 */
	public JAXBfunctionType[] getFunction() {
		if (_Function == null) {
			return new JAXBfunctionType[0];
		}
		return ((JAXBfunctionType[]) _Function.toArray(new JAXBfunctionType[_Function.size()]));
	}

	public JAXBfunctionType getFunction(int idx) {
		// With no list, any index counts as out of range, so `getFunction(0)` on a fresh object
		// throws `IndexOutOfBoundsException`.
		if (_Function == null) {
			throw new IndexOutOfBoundsException();
		}
		return ((JAXBfunctionType) _Function.get(idx));
	}

	public int getFunctionLength() {
		if (_Function == null) {
			return 0;
		}
		return _Function.size();
	}

	/**
	 * Replaces the whole content: it clears the existing list and then appends the values in array
	 * order. `values` itself must not be null, because its length is read.
	 */
	public void setFunction(JAXBfunctionType[] values) {
		_getFunction().clear();
		int len = values.length;
		for (int i = 0; i < len; i++) {
			_Function.add(values[i]);
		}
	}

	public JAXBfunctionType setFunction(int idx, JAXBfunctionType value) {
		return ((JAXBfunctionType) _Function.set(idx, value));
	}

	public boolean isSetFunction() {
		// Answers from the list's modified flag, not from whether the list has entries.
		return ((_Function == null) ? (false) : (_Function.isModified()));
	}

	/**
	 * Empties the list and resets the modified flag so that `isSetFunction` reports false
	 * afterwards. The list object itself is kept.
	 */
	public void unsetFunction() {
		if (_Function != null) {
			_Function.clear();
			_Function.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBfunctionsTypeImpl.Unmarshaller(context);
	}

	/**
	 * Writes entries in list order, one `function` element each, with the child's URIs, attributes
	 * and body nested inside. `idx` advances only in the `childAsBody` call, so all three child
	 * calls in one pass use the same entry. Two entries, for example, yield two `function`
	 * elements.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Function == null) ? (0) : (_Function.size()));
		while (idx!= len) {
			context.startElement("", "function");
			context.childAsURIs(((JAXBObject) _Function.get(idx)), "Function");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Function.get(idx)), "Function");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Function.get(idx++)), "Function");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Function == null) ? (0) : (_Function.size()));
		while (idx!= len) {
			idx += 1;
		}
	}

	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx = 0;
		int len = ((_Function == null) ? (0) : (_Function.size()));
		while (idx!= len) {
			idx += 1;
		}
	}

	public Class getPrimaryInterface() {
		return (JAXBfunctionsType.class);
	}

	public DocumentDeclaration createRawValidator() {
		// The grammar is deserialized only once and cached. Each call still wraps it in a new
		// `REDocumentDeclaration`.
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	// Resolves a class by name, reporting a missing class as NoClassDefFoundError
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * States: 0 is the start, 1 means a `function` start tag was seen and its attributes were
	 * pushed, 2 is where a `function` end tag is accepted, and 3 is between elements, ready for
	 * another `function` or a return to the parent.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return (JAXBfunctionsTypeImpl.this);
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int attIdx;
			do {
				switch (state) {
				case  0 :
					// Names are compared with `==`, so this relies on the context passing interned
					// strings.
					if (("function" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, false);
						state  = 1;
						return ;
					}
					// Anything other than a `function` start tag moves to state 3 and loops again,
					// where it either opens a new `function` or is handed back to the parent.
					state  = 3;
					continue;
				case  1 :
					// While a `key` attribute is still pending, it is consumed first, and the same
					// event is then passed to whatever handler is current after that.
					attIdx = context.getAttribute("", "key");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					break;
				case  3 :
					if (("function" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, false);
						state  = 1;
						return ;
					}
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				break;
			} while (true);
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			do {
				switch (state) {
				case  0 :
					state  = 3;
					continue;
				case  2 :
					// The matching end tag pops the attributes pushed at entry and returns to
					// state 3, so another `function` element can follow.
					if (("function" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state  = 3;
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				case  1 :
					attIdx = context.getAttribute("", "key");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					break;
				}
				break;
			} while (true);
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case  0 :
				state  = 3;
				// fall through
			case  3 :
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return ;
			case  1 :
				if (("key" == ___local)&&("" == ___uri)) {
					// Each `key` attribute adds a new `XNLFunction` child to the list, with 2
					// passed as the state this handler continues in.
					_getFunction().add(((XNLFunction) spawnChildFromEnterAttribute(((xnlFunctionClass == null)?(xnlFunctionClass
					 = loadClass("com.elbedor.lib.xnl.jaxb.XNLFunction")):(xnlFunctionClass)), 2, ___uri, ___local, ___qname)));
					return ;
				}
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			do {
				switch (state) {
				case  0 :
					// As in the other handlers, state 0 first becomes 3 so that an unexpected
					// event reaches the parent.
					state  = 3;
					continue;
				case  1 :
					attIdx = context.getAttribute("", "key");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				}
				break;
			} while (true);
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws SAXException
		{
			// A `RuntimeException` raised while handling text goes to
			// `handleUnexpectedTextException` instead of propagating unchanged.
			try {
				int attIdx;
				do {
					switch (state) {
					case  0 :
						state  = 3;
						continue;
					case  3 :
						revertToParentFromText(value);
						return ;
					case  1 :
						attIdx = context.getAttribute("", "key");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return ;
						}
						break;
					}
					break;
				} while (true);
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
