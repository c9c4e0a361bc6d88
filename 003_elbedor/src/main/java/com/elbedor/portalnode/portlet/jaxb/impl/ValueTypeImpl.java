/*
 * Holds a single string value and moves it between XML and the object, using the JAXB runtime
 * helpers. Unmarshalling goes through the inner Unmarshaller, a small state machine: it stores the
 * first text chunk as the whitespace-collapsed value and hands every later event back to the
 * parent handler. Serializing writes the value back out as plain text, with no attributes or
 * namespace URIs. The value stays null until it is set or parsed, and isSetValue treats null as
 * unset.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ValueTypeImpl implements com.elbedor.portalnode.portlet.jaxb.ValueType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null means unset. A parsed value is always stored already whitespace-collapsed, while
	 * setValue stores its argument unchanged.
	 */
	@SuppressWarnings ("unchecked")
	protected java.lang.String _Value;
	public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);
	/**
	 * Shared by all instances. It is filled on the first createRawValidator call and reused after
	 * that.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return com.elbedor.portalnode.portlet.jaxb.ValueType.class;
	}

	@SuppressWarnings ("unchecked")
	public java.lang.String getValue() {
		return _Value;
	}

	@SuppressWarnings ("unchecked")
	public void setValue(java.lang.String value) {
		_Value = value;
	}

	public boolean isSetValue() {
		return _Value!= null;
	}

	public void unsetValue() {
		_Value = null;
	}

	/**
	 * Each call makes a fresh handler bound to this instance, so text it parses is written into
	 * this object's _Value.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new ValueTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
		 {
		try {
			// The value is emitted as text under the property name "Value". Any conversion failure
			// goes to Util.handlePrintConversionException instead of propagating from here.
			context.text(((java.lang.String) _Value), "Value");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
	}

	/**
	 * Empty because this type carries no attributes, and serializeURIs declares no namespaces
	 * either.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
		 {
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
		 {
	}

	public java.lang.Class getPrimaryInterface() {
		return com.elbedor.portalnode.portlet.jaxb.ValueType.class;
	}

	public DocumentDeclaration createRawValidator() {
		// The grammar is deserialized once and cached. Every call still wraps it in a new
		// REDocumentDeclaration.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * An inner, non-static class, so it reads and writes the enclosing object's _Value. State 0
	 * waits for text and state 1 means the text has been consumed.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "--");
		}

		@SuppressWarnings ("CastToConcreteClass")
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			this.state = startState;
		}

		public java.lang.Object owner() {
			return ValueTypeImpl.this;
		}

		@SuppressWarnings ("fallthrough")
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int ___state = this.state;
			switch (___state) {
				// After the text is read, any element start belongs to the enclosing content, so
				// control reverts to the parent. In other states the base class decides.
				case  1 :
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				default:
					super.enterElement(___uri, ___local, ___qname, __atts);
					break;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___state = this.state;
			switch (___state) {
				case  1 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				default:
					super.leaveElement(___uri, ___local, ___qname);
					break;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___state = this.state;
			switch (___state) {
				case  1 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___state = this.state;
			switch (___state) {
				case  1 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		public void handleText(final java.lang.String value)
			throws SAXException
		{
			int ___state = this.state;
			try {
				switch (___state) {
					// The first chunk is stored and the state moves 0 to 1. A second chunk
					// arriving in state 1 is handed to the parent. A state other than 0 or 1 falls
					// out of the switch and the text is silently ignored.
					case  0 :
							eatText1(value);
						state = 1;
						return;
					case  1 :
						revertToParentFromText(value);
						return;
				}
				return;
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		private void eatText1(final java.lang.String value)
			throws SAXException
		{
			try {
				// Collapse trims the ends and turns each inner run of whitespace into one space,
				// so "  max \n  value " becomes "max value". A conversion error is reported, not
				// thrown.
				_Value = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
