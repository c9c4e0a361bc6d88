/*
 * Holds four optional strings (key, type, text, detail) and maps them to and from XML, with type
 * carried as an attribute and the other three as child elements. Writing goes through
 * serializeAttributes and serializeBody on an XMLSerializer. Reading goes through the inner
 * Unmarshaller, which createUnmarshaller returns and which writes SAX event data straight into the
 * enclosing object's fields. A null field counts as unset. The validation grammar and the
 * interface Class are loaded on first use and cached in static fields that all instances share.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

import com.elbedor.lib.xnl.result.jaxb.JAXBinfoType;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.Util;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBinfoTypeImpl implements JAXBinfoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Each of the four values is null when unset, and the isSet and unset methods below only test
	 * or clear that null.
	 */
	protected String _Key;
	protected String _Type;
	protected String _Text;
	protected String _Detail;
	public final static Class version = (JAXBVersion.class);
	/**
	 * Built by the first createRawValidator call and reused by every later call.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * Cache for the interface Class, filled lazily by PRIMARY_INTERFACE_CLASS and
	 * getPrimaryInterface.
	 */
	static Class jaxbInfoTypeClass;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		// Looks the class up by name only while the cache is empty, then stores it so later calls
		// skip the lookup.
		return (jaxbInfoTypeClass == null) ? (jaxbInfoTypeClass = loadClass("com.elbedor.lib.xnl.result.jaxb.JAXBinfoType")) : jaxbInfoTypeClass;
	}

	public String getKey() {
		return this._Key;
	}

	public void setKey(String value) {
		this._Key = value;
	}

	public boolean isSetKey() {
		return (this._Key!= null);
	}

	public void unsetKey() {
		this._Key = null;
	}

	public String getType() {
		return this._Type;
	}

	public void setType(String value) {
		this._Type = value;
	}

	public boolean isSetType() {
		return (this._Type!= null);
	}

	public void unsetType() {
		this._Type = null;
	}

	public String getText() {
		return this._Text;
	}

	public void setText(String value) {
		this._Text = value;
	}

	public boolean isSetText() {
		return (this._Text!= null);
	}

	public void unsetText() {
		this._Text = null;
	}

	public String getDetail() {
		return this._Detail;
	}

	public void setDetail(String value) {
		this._Detail = value;
	}

	public boolean isSetDetail() {
		return (this._Detail!= null);
	}

	public void unsetDetail() {
		this._Detail = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		// Each call builds a fresh state machine tied to this instance, so the values it reads
		// land in this object's fields.
		return new JAXBinfoTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// Every element follows the same sequence: start, close namespace declarations, close
		// attributes, text, end. Elements are written in the fixed order key, text, detail, and
		// type is left to serializeAttributes.
		context.startElement("", "key");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(this._Key, "Key");
		} catch (Exception e) {
			// A failure converting the value to text goes to Util instead of propagating, so the
			// remaining elements are still written unless that handler throws.
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "text");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(this._Text, "Text");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("", "detail");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(this._Detail, "Detail");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
	}

	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		// type is the only attribute and is written under the empty namespace URI.
		context.startAttribute("", "type");
		try {
			context.text(this._Type, "Type");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endAttribute();
	}

	/**
	 * Declares no namespace URIs, since every name written above uses the empty URI.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public Class getPrimaryInterface() {
		return (jaxbInfoTypeClass == null) ? (jaxbInfoTypeClass = loadClass("com.elbedor.lib.xnl.result.jaxb.JAXBinfoType")) : jaxbInfoTypeClass;
	}

	public DocumentDeclaration createRawValidator() {
		// The grammar is deserialized once and shared, but each call still returns a new
		// declaration wrapping it.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// The checked exception becomes an Error, so neither this method nor the cached
			// lookups need a throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * SAX-driven state machine that fills the fields from an info element.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----------");
		}

		/**
		 * Lets a caller resume at a chosen state; the delegated constructor runs first, so this
		 * assignment overrides the state it set.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			// Returns the enclosing instance, which is the object these events fill.
			return JAXBinfoTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					// State 0 means the type attribute is still pending. If the context holds one,
					// it is consumed and the loop reruns the same event in state 3.
					case  0 :
						if ((attIdx = context.getAttribute("", "type"))>= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 3;
							continue;
						}
						break;
					// State 3 sits between child elements. key, text and detail are accepted in
					// any order and may repeat, because each matching end tag returns to 3. Any
					// other element ends this object and hands the event back to the parent.
					case  3 :
						// Names are compared by identity, so the names in events must be interned
						// strings, as the literals are.
						if (("detail" == ___local)&&("" == ___uri)) {
							// The child's attributes are pushed here and popped by the matching
							// case in leaveElement.
							context.pushAttributes(__atts, true);
							state = 8;
							return;
						}
						if (("text" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 4;
							return;
						}
						if (("key" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 6;
							return;
						}
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
				}
				// Events that no state handles fall through to the base handler.
				super.enterElement(___uri, ___local, ___qname, __atts);
				return;
			}
		}

		/**
		 * Stores the type value as is; any failure is routed through the parse-conversion handler.
		 */
		private void eatText1(final String value)
			throws SAXException
		{
			try {
				JAXBinfoTypeImpl.this._Type = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  0 :
						if ((attIdx = context.getAttribute("", "type"))>= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 3;
							continue;
						}
						break;
					case  3 :
						// An end tag in state 3 closes the enclosing element itself, so control
						// returns to the parent handler.
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
					// States 5, 7 and 9 follow the stored text of text, key and detail. The
					// matching end tag pops the attributes pushed on entry and returns to state 3.
					case  5 :
						if (("text" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
					case  7 :
						if (("key" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
					case  9 :
						if (("detail" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// An explicit type attribute event moves to state 1, where its text is read
					// and the state becomes 2; leaveAttribute then moves from 2 to 3.
					if (("type" == ___local)&&("" == ___uri)) {
						state = 1;
						return;
					}
					break;
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			while (true) {
				switch (state) {
					case  0 :
						if ((attIdx = context.getAttribute("", "type"))>= 0) {
							eatText1(context.eatAttribute(attIdx));
							state = 3;
							continue;
						}
						break;
					case  2 :
						if (("type" == ___local)&&("" == ___uri)) {
							state = 3;
							return;
						}
						break;
					case  3 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		public void handleText(final String value)
			throws SAXException
		{
			int attIdx;
			try {
				// The loop repeats only through the continue in state 0, after the pending type
				// attribute is consumed. Every other case stores at most one value and exits.
				do {
					switch (state) {
						case  0 :
							if ((attIdx = context.getAttribute("", "type"))>= 0) {
								eatText1(context.eatAttribute(attIdx));
								state = 3;
								continue;
							}
							break;
						case  3 :
							revertToParentFromText(value);
							break;
						// For example, a key element moves 3 to 6 on entry, its text "k" sets _Key
						// and moves to 7, and its end tag returns to 3.
						case  6 :
							eatText2(value);
							state = 7;
							break;
						case  8 :
							eatText3(value);
							state = 9;
							break;
						case  4 :
							eatText4(value);
							state = 5;
							break;
						case  1 :
							eatText1(value);
							state = 2;
							break;
					}
					break;
				} while (true);
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores the key element's text; eatText3 and eatText4 do the same for detail and text.
		 */
		private void eatText2(final String value)
			throws SAXException
		{
			try {
				JAXBinfoTypeImpl.this._Key = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText3(final String value)
			throws SAXException
		{
			try {
				JAXBinfoTypeImpl.this._Detail = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText4(final String value)
			throws SAXException
		{
			try {
				JAXBinfoTypeImpl.this._Text = value;
			} catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
