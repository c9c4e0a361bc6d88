/*
 * Holds a single string value for a title element and moves it between XML and this object.
 * Parsing runs through the inner Unmarshaller, a small state machine. In state 0 the first text
 * event is whitespace-collapsed into _Value and the state moves to 1. In state 1 every further
 * element, attribute or text event is handed back to the parent handler. Serialization writes
 * _Value as element text only, and the version and primary interface classes are loaded by name
 * and cached in static fields.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.TitleType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TitleTypeImpl implements TitleType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null means unset; isSetValue and unsetValue both depend on that convention.
	 */
	protected String _Value;

	public String getValue() {
		return _Value;
	}

	public void setValue(String value) {
		_Value = value;
	}

	public boolean isSetValue() {
		return (_Value!= null);
	}

	public void unsetValue() {
		_Value = null;
	}

	/**
	 * Each call returns a fresh handler tied to this instance, so the text it parses is stored in
	 * this object's _Value.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new TitleTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		try {
			// Writes _Value as the element's character content; any exception from the write is
			// routed to Util.handlePrintConversionException instead of propagating as is.
			context.text(_Value, "Value");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
	}

	/**
	 * Emits nothing, so the element is written with no attributes; serializeURIs below likewise
	 * declares no namespace URIs.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public Class getPrimaryInterface() {
		return (TitleTypeImpl.PRIMARY_INTERFACE_CLASS());
	}

	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "--");
		}

		/**
		 * Lets a caller resume parsing at a chosen state instead of state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return TitleTypeImpl.this;
		}

		/**
		 * State 1 means the text has already been consumed, so a new element belongs to the parent
		 * and control reverts; in any other state the base class decides.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int action0 = -1;
			switch (state) {
				case  1 :
					action0 = 5;
					break;
				default:
					action0 = 0;
					break;
			}
			switch (action0) {
				case  5 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				case  0 :
					super.enterElement(___uri, ___local, ___qname, __atts);
					break;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int action0 = -1;
			switch (state) {
				case  1 :
					action0 = 6;
					break;
				default:
					action0 = 0;
					break;
			}
			switch (action0) {
				case  6 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				case  0 :
					super.leaveElement(___uri, ___local, ___qname);
					break;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int action0 = -1;
			switch (state) {
				case  1 :
					action0 = 7;
					break;
				default:
					action0 = 0;
					break;
			}
			switch (action0) {
				case  7 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				case  0 :
					super.enterAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int action0 = -1;
			switch (state) {
				case  1 :
					action0 = 8;
					break;
				default:
					action0 = 0;
					break;
			}
			switch (action0) {
				case  8 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				case  0 :
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		/**
		 * Example: text "  My   Title " arriving in state 0 is stored as "My Title" and the state
		 * becomes 1; a second text event then reverts to the parent. In a state other than 0 or 1,
		 * action0 stays -1 and the text is ignored. RuntimeExceptions go to
		 * handleUnexpectedTextException.
		 */
		public void handleText(String value)
			throws SAXException
		{
			int action0 = -1;
			try {
				switch (state) {
					case  0 :
						action0 = 0;
						break;
					case  1 :
						action0 = 4;
						break;
				}
				switch (action0) {
					case  4 :
						revertToParentFromText(value);
						return;
					case  0 :
						eatText1(value);
						state = 1;
						return;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		private void eatText1(String value)
			throws SAXException
		{
			try {
				// Collapse trims leading and trailing whitespace and folds each inner run of
				// whitespace into one space.
				TitleTypeImpl.this._Value = WhiteSpaceProcessor.collapse(value);
				return;
			} catch (Exception e) {
				handleParseConversionException(e);
				return;
			}
		}

	}

	/**
	 * Resolved during class initialization; if the class is absent, loadClass turns that into a
	 * NoClassDefFoundError.
	 */
	public static final Class version = (TitleTypeImpl.jaxbVersionClass == null)?(TitleTypeImpl.jaxbVersionClass = TitleTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")):TitleTypeImpl.jaxbVersionClass;
	private static Grammar schemaFragment;
	static Class jaxbVersionClass;
	static Class titleTypeClass;

	/**
	 * The grammar is deserialized only on the first call and then cached in a static field; every
	 * call wraps it in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (TitleTypeImpl.schemaFragment == null) {
			TitleTypeImpl.schemaFragment = SchemaDeserializer.deserialize("");
		}
		return (new REDocumentDeclaration(TitleTypeImpl.schemaFragment));
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Rethrows as an Error, so callers need no checked-exception handling.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	private static final Class PRIMARY_INTERFACE_CLASS() {
		// Loads the TitleType interface on first use and reuses the cached Class on later calls.
		return (TitleTypeImpl.titleTypeClass == null)?(TitleTypeImpl.titleTypeClass = TitleTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.TitleType")):TitleTypeImpl.titleTypeClass;
	}

}
