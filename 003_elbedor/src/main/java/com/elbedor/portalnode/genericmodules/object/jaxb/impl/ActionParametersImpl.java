/*
 * Binds an XML element holding a list of parameter elements to Java objects and writes it back
 * out. ActionParametersImpl keeps a list of ParameterTypeImpl entries, and each entry holds id,
 * mapped, required and type attributes plus its text content as the value. Serialization writes
 * each entry as its own parameter element: attributes first, then text. Unmarshalling runs two
 * state machines. The outer one opens each parameter element and adds a child entry, and the inner
 * one fills that entry attribute by attribute in a fixed order. Class objects are loaded lazily
 * into static fields that both classes share.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;

public class ActionParametersImpl implements ActionParameters, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	/**
	 * Backing list, null until _getParameter first runs; that null lets isSetParameter tell an
	 * untouched list from one that was filled.
	 */
	protected ListImpl _Parameter;
	/**
	 * Resolved at class initialization through the shared jaxbVersionClass cache, so whichever of
	 * this class or ParameterTypeImpl initializes first loads it and the other reuses the same
	 * Class object.
	 */
	public final static java.lang.Class version = ( ActionParametersImpl.jaxbVersionClass!= null)?ActionParametersImpl.jaxbVersionClass:(ActionParametersImpl.jaxbVersionClass = ActionParametersImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"));
	/**
	 * Parsed on the first createRawValidator call and then reused by every later validator of this
	 * class.
	 */
	private static Grammar schemaFragment;
	/**
	 * Lazily filled Class caches shared with the nested classes; a failed load surfaces as
	 * NoClassDefFoundError from loadClass.
	 */
	static java.lang.Class jaxbVersionClass ;
	static java.lang.Class actionParametersClass ;
	static java.lang.Class parameterTypeClass ;
	static java.lang.Class parameterTypeImplClass ;

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return actionParametersClass == null? (actionParametersClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters")): actionParametersClass;
	}

	/**
	 * Creates the list on first use, so getParameter never returns null; the ListImpl wrapper
	 * records whether the contents were changed.
	 */
	protected ListImpl _getParameter() {
		if (_Parameter == null) {
			_Parameter = new ListImpl(new ArrayList());
		}
		return _Parameter;
	}

	public List getParameter() {
		return _getParameter();
	}

	/**
	 * True only when the list exists and ListImpl reports it modified, so a list created by
	 * getParameter but never changed still reads as unset.
	 */
	public boolean isSetParameter() {
		return(this._Parameter == null) ? false : (this._Parameter.isModified());
	}

	/**
	 * Clears the entries and resets the modified flag so isSetParameter turns false; does nothing
	 * if the list was never created.
	 */
	public void unsetParameter() {
		if (this._Parameter!= null) {
			this._Parameter.clear();
			this._Parameter.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	/**
	 * Each entry gets its own parameter element, and the serializer is driven in a fixed order per
	 * element: namespace URIs, end of namespace declarations, attributes, end of attributes, body,
	 * end of element.
	 */
	public void serializeBody(XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		// A list that was never created serializes as zero parameter elements.
		int len = ((_Parameter == null)? 0 :_Parameter.size());
		while ((idx!= len)) {
			context.startElement("", "parameter");
			// idx_0 and idx_1 are throwaway copies, so the URI pass and the attribute pass read
			// the same entry as the body pass; only the body call advances idx. With two entries,
			// the first iteration reads entry 0 three times and leaves idx at 1, the second reads
			// entry 1 and leaves idx at 2, which equals len and ends the loop.
			int idx_0 = idx;
			context.childAsURIs(((JAXBObject) _Parameter.get(idx_0 ++)), "Parameter");
			context.endNamespaceDecls();
			int idx_1 = idx;
			context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1 ++)), "Parameter");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Parameter.get(idx ++)), "Parameter");
			context.endElement();
		}
	}

	/**
	 * The container writes no attributes of its own; each entry's attributes go out inside its
	 * parameter element from serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		int len = ((_Parameter == null)? 0 :_Parameter.size());
		while ((idx!= len)) {
			idx = (idx +1);
		}
	}

	public void serializeURIs(XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		int len = ((_Parameter == null)? 0 :_Parameter.size());
		while ((idx!= len)) {
			idx = (idx +1);
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return (actionParametersClass == null)?(actionParametersClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters")):actionParametersClass;
	}

	/**
	 * The grammar is cached in a static field, and each call wraps it in a new
	 * REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, so it can be called from
	 * field initializers and conditional expressions without a try block.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		} catch (java.lang.ClassNotFoundException e) {
			throw new NoClassDefFoundError(e .getMessage());
		}
	}

	/**
	 * One parameter entry: four attributes plus the element's text as its value, each with get,
	 * set, isSet and unset accessors.
	 */
	public static class ParameterTypeImpl implements ActionParameters.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
		protected String _Type;
		protected String _Value;
		/**
		 * Tracks separately whether required was given, because the primitive _Required cannot be
		 * null.
		 */
		protected boolean has_Required;
		protected boolean _Required;
		protected String _Mapped;
		protected String _Id;
		public final static java.lang.Class version = ( ActionParametersImpl.jaxbVersionClass!= null)?ActionParametersImpl.jaxbVersionClass :(ActionParametersImpl.jaxbVersionClass  = ActionParametersImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion"));
		private static Grammar schemaFragment;

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (ActionParametersImpl.parameterTypeClass == null)?(ActionParametersImpl.parameterTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters$ParameterType")) :ActionParametersImpl.parameterTypeClass;
		}

		public String getType() {
			return _Type;
		}

		public void setType(String value) {
			this._Type = value;
		}

		public boolean isSetType() {
			return(_Type!= null);
		}

		public void unsetType() {
			this._Type = null;
		}

		public String getValue() {
			return _Value;
		}

		public void setValue(String value) {
			this._Value = value;
		}

		public boolean isSetValue() {
			return(_Value!= null);
		}

		public void unsetValue() {
			this._Value = null;
		}

		public boolean isRequired() {
			return _Required;
		}

		public void setRequired(boolean value) {
			this._Required = value;
			// Setting any value, including false, marks the attribute as present, so it will be
			// serialized.
			has_Required = true;
		}

		public boolean isSetRequired() {
			return has_Required;
		}

		/**
		 * Only the flag is cleared; _Required keeps its last value, so isRequired may still return
		 * true while serializeAttributes omits the attribute.
		 */
		public void unsetRequired() {
			has_Required = false;
		}

		public String getMapped() {
			return _Mapped;
		}

		public void setMapped(String value) {
			this._Mapped = value;
		}

		public boolean isSetMapped() {
			return(_Mapped!= null);
		}

		public void unsetMapped() {
			this._Mapped = null;
		}

		public String getId() {
			return _Id;
		}

		public void setId(String value) {
			this._Id = value;
		}

		public boolean isSetId() {
			return(_Id!= null);
		}

		public void unsetId() {
			this._Id = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new Unmarshaller(context);
		}

		/**
		 * The value is written as element text, and a conversion failure is passed to
		 * Util.handlePrintConversionException instead of escaping as a plain exception.
		 */
		public void serializeBody(XMLSerializer context)
			throws org.xml.sax.SAXException
		{
			try {
				context.text(_Value, "Value");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}

		/**
		 * Attributes go out in the order id, mapped, required, type, the same order the
		 * Unmarshaller's states look for them. id is written every time; the others are written
		 * only when non-null or, for required, when its flag is set.
		 */
		public void serializeAttributes(XMLSerializer context)
			throws org.xml.sax.SAXException
		{
			context.startAttribute("", "id");
			try {
				context.text(_Id, "Id");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
			if (_Mapped!= null) {
				context.startAttribute("", "mapped");
				try {
					context.text(_Mapped, "Mapped");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endAttribute();
			}
			if (has_Required) {
				context.startAttribute("", "required");
				try {
					// printBoolean turns the primitive into its lexical XML form before it is
					// written.
					context.text(DatatypeConverter.printBoolean(_Required), "Required");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endAttribute();
			}
			if (_Type!= null) {
				context.startAttribute("", "type");
				try {
					context.text(_Type, "Type");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endAttribute();
			}
		}

		/**
		 * All attributes here use the empty namespace, so there are no URIs to declare.
		 */
		public void serializeURIs(XMLSerializer context)
			throws org.xml.sax.SAXException
		{
		}

		public java.lang.Class getPrimaryInterface() {
			return (ActionParametersImpl.parameterTypeClass == null)?(ActionParametersImpl.parameterTypeClass  = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ActionParameters$ParameterType")) :ActionParametersImpl.parameterTypeClass;
		}

		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}

		/**
		 * State machine for one entry. States 0, 3, 6 and 9 look for id, mapped, required and
		 * type. States 1, 4, 7 and 10 are inside that attribute, waiting for its text. States 2,
		 * 5, 8 and 11 wait for the attribute to end. State 12 waits for the element text, and 13
		 * means finished, with events handed to the parent.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "--------------");
			}

			/**
			 * Lets a caller start the machine at a given state instead of 0.
			 */
			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			public Object owner() {
				return(ParameterTypeImpl.this);
			}

			/**
			 * Consumes attributes pushed on the context in order. A missing optional attribute
			 * only advances the state, while a missing id in state 0 breaks out to the base
			 * handler. For an element with only id and type: state 0 eats id and goes to 3, no
			 * mapped leads to 6, no required leads to 9, type is eaten and the state becomes 12.
			 * State 12 has no case, so the event goes to super.enterElement.
			 */
			public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
				throws org.xml.sax.SAXException
			{
				int attIdx;
				do {
					switch (state) {
						case  0 :
						{
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText1(v);
									state = 3;
									continue;
								}
							}
							break;
						}
						case  3 :
						{
							attIdx = context.getAttribute("", "mapped");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText3(v);
									state = 6;
									continue;
								}
							}
							state = 6;
							continue;
						}
						case  6 :
						{
							attIdx = context.getAttribute("", "required");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText4(v);
									state = 9;
									continue;
								}
							}
							state = 9;
							continue;
						}
						case  9 :
						{
							attIdx = context.getAttribute("", "type");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText2(v);
									state = 12;
									continue;
								}
							}
							state = 12;
							continue;
						}
						// Once finished, a further element belongs to the parent, so control is
						// handed back to it.
						case  13 :
						{
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return;
						}
					}
					super.enterElement(___uri, ___local, ___qname, __atts);
					break;
				} while (true);
			}

			/**
			 * id is whitespace-collapsed before being stored, so a value of "  a   b " becomes "a
			 * b".
			 */
			private void eatText1(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_Id = WhiteSpaceProcessor.collapse(value);
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}

			private void eatText2(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_Type = WhiteSpaceProcessor.collapse(value);
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * mapped is stored verbatim, unlike id and type, so surrounding spaces survive.
			 */
			private void eatText3(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_Mapped = ((String) value);
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * has_Required is set only after parseBoolean returns, so a conversion that throws
			 * leaves the flag as it was.
			 */
			private void eatText4(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_Required = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
					has_Required = true;
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * Repeats the same attribute scan, so an element ending with no text still takes its
			 * pushed attributes before the end tag is handled; in state 12 the end tag falls to
			 * the base handler.
			 */
			public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				int attIdx;
				do {
					switch (state) {
						case  0 :
						{
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText1(v);
									state = 3;
									continue;
								}
							}
							break;
						}
						case  3 :
						{
							attIdx = context.getAttribute("", "mapped");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText3(v);
									state = 6;
									continue;
								}
							}
							state = 6;
							continue;
						}
						case  6 :
						{
							attIdx = context.getAttribute("", "required");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText4(v);
									state = 9;
									continue;
								}
							}
							state = 9;
							continue;
						}
						case  9 :
						{
							attIdx = context.getAttribute("", "type");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText2(v);
									state = 12;
									continue;
								}
							}
							state = 12;
							continue;
						}
						case  13 :
						{
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return;
						}
					}
					super.leaveElement(___uri, ___local, ___qname);
					break;
				} while (true);
			}

			/**
			 * Handles attributes delivered as separate events. A matching name moves into that
			 * attribute's text-waiting state and returns. A name that does not match skips the
			 * optional slot and re-checks the next one, while state 0 insists on id.
			 */
			public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				do {
					switch (state) {
						case  0 :
						{
							if (("id" == ___local)&&("" == ___uri)) {
								state = 1;
								return;
							}
							break;
						}
						case  3 :
						{
							if (("mapped" == ___local)&&("" == ___uri)) {
								state = 4;
								return;
							}
							state = 6;
							continue;
						}
						case  6 :
						{
							if (("required" == ___local)&&("" == ___uri)) {
								state = 7;
								return;
							}
							state = 9;
							continue;
						}
						case  9 :
						{
							if (("type" == ___local)&&("" == ___uri)) {
								state = 10;
								return;
							}
							state = 12;
							continue;
						}
						case  13 :
						{
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return;
						}
					}
					super.enterAttribute(___uri, ___local, ___qname);
					break;
				} while (true);
			}

			/**
			 * States 2, 5, 8 and 11 close the attribute just read and move to the next slot; the
			 * other scanning states first consume any pushed attributes, as in enterElement.
			 */
			public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				int attIdx;
				do {
					switch (state) {
						case  0 :
						{
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText1(v);
									state = 3;
									continue;
								}
							}
							break;
						}
						case  2 :
						{
							if (("id" == ___local)&&("" == ___uri)) {
								state = 3;
								return;
							}
							break;
						}
						case  3 :
						{
							attIdx = context.getAttribute("", "mapped");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText3(v);
									state = 6;
									continue;
								}
							}
							state = 6;
							continue;
						}
						case  5 :
						{
							if (("mapped" == ___local)&&("" == ___uri)) {
								state = 6;
								return;
							}
							break;
						}
						case  6 :
						{
							attIdx = context.getAttribute("", "required");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText4(v);
									state = 9;
									continue;
								}
							}
							state = 9;
							continue;
						}
						case  8 :
						{
							if (("required" == ___local)&&("" == ___uri)) {
								state = 9;
								return;
							}
							break;
						}
						case  9 :
						{
							attIdx = context.getAttribute("", "type");
							if (attIdx >= 0) {
								int idx = attIdx;
								String v = context.eatAttribute(idx);
								if (true) {
									eatText2(v);
									state = 12;
									continue;
								}
							}
							state = 12;
							continue;
						}
						case  11 :
						{
							if (("type" == ___local)&&("" == ___uri)) {
								state = 12;
								return;
							}
							break;
						}
						case  13 :
						{
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return;
						}
					}
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
				} while (true);
			}

			public void handleText(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					do {
						switch (state) {
							case  0 :
							{
								int attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									int idx = attIdx;
									String v = context.eatAttribute(idx);
									if (true) {
										eatText1(v);
										state = 3;
										continue;
									}
								}
								// Without an id the text is dropped and the state stays at 0.
								return;
							}
							case  1 :
							{
								eatText1(value);
								state = 2;
								return;
							}
							case  3 :
							{
								int attIdx = context.getAttribute("", "mapped");
								if (attIdx >= 0) {
									int idx = attIdx;
									String v = context.eatAttribute(idx);
									if (true) {
										eatText3(v);
										state = 6;
										continue;
									}
								}
								state = 6;
								break;
							}
							case  4 :
							{
								eatText3(value);
								state = 5;
								return;
							}
							case  6 :
							{
								int attIdx = context.getAttribute("", "required");
								if (attIdx >= 0) {
									int idx = attIdx;
									String v = context.eatAttribute(idx);
									if (true) {
										eatText4(v);
										state = 9;
										continue;
									}
								}
								state = 9;
								break;
							}
							case  7 :
							{
								eatText4(value);
								state = 8;
								return;
							}
							case  9 :
							{
								int attIdx = context.getAttribute("", "type");
								if (attIdx >= 0) {
									int idx = attIdx;
									String v = context.eatAttribute(idx);
									if (true) {
										eatText2(v);
										state = 12;
										continue;
									}
								}
								state = 12;
								break;
							}
							case  10 :
							{
								eatText2(value);
								state = 11;
								return;
							}
							case  12 :
							{
								eatText5(value);
								state = 13;
								return;
							}
							case  13 :
							{
								revertToParentFromText(value);
								return;
							}
							// Text arriving in any other state (an attribute already read, waiting
							// for its end) is ignored.
							default:
							{
								return;
							}
						}
					} while (true);
				} catch (java.lang.RuntimeException e) {
					// A RuntimeException from any step is reported along with the offending text.
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * The element text is stored verbatim as the value, with no whitespace processing.
			 */
			private void eatText5(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_Value = ((String) value);
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}

		}

	}

	/**
	 * Outer state machine. State 0 waits for the first parameter element. State 1 is inside a
	 * parameter start, before its entry is added. State 2 means the entry is done and waits for
	 * the end tag. State 3 is between parameters, ready for another one or the end of the list.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return(ActionParametersImpl.this);
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			do {
				switch (state) {
					// The pushed id attribute is consumed on the context and the same event is
					// re-dispatched to whichever handler the context holds afterwards, so this
					// machine does not process the element itself.
					case  1 :
					{
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							int idx = attIdx;
							context.consumeAttribute(idx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return;
						}
						break;
					}
					case  0 :
					{
						if (("parameter" == ___local)&&("" == ___uri)) {
							// The parameter element's attributes stay on the context so the
							// entry's machine can read them with getAttribute.
							context.pushAttributes(__atts, true);
							state = 1;
							return;
						}
						break;
					}
					case  3 :
					{
						// A repeated parameter loops back to state 1, so the list grows by one
						// entry per element; anything else ends the list and returns to the
						// parent.
						if (("parameter" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 1;
							return;
						}
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
					}
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				break;
			} while (true);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			do {
				switch (state) {
					case  1 :
					{
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							int idx = attIdx;
							context.consumeAttribute(idx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return;
						}
						break;
					}
					case  2 :
					{
						// Pops the attributes pushed when this parameter opened; without this,
						// stale attributes would stay visible to the next element.
						if (("parameter" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return;
						}
						break;
					}
					case  3 :
					{
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
					}
				}
				super.leaveElement(___uri, ___local, ___qname);
				break;
			} while (true);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			do {
				switch (state) {
					case  1 :
					{
						if (("id" == ___local)&&("" == ___uri)) {
							// The new ParameterTypeImpl is appended in document order, and 2 is
							// the state passed with it, which leaveElement's case 2 then expects
							// for the closing tag.
							_getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((((parameterTypeImplClass == null)?( parameterTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ActionParametersImpl$ParameterTypeImpl")): parameterTypeImplClass)), 2, ___uri, ___local, ___qname)));
							return;
						}
						break;
					}
					case  3 :
					{
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return;
					}
				}
				super.enterAttribute(___uri, ___local, ___qname);
				break;
			} while (true);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			do {
				switch (state) {
					case  1 :
					{
						// As in enterElement: a pushed id is consumed and the event is forwarded
						// to the context's current handler.
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							int idx = attIdx;
							context.consumeAttribute(idx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return;
						}
						break;
					}
					case  3 :
					{
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
					}
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				break;
			} while (true);
		}

		/**
		 * Text matters only in state 1, where id is consumed and the text forwarded, or in state
		 * 3, where it goes to the parent; every other state drops it.
		 */
		public void handleText(final java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				do {
					switch (state) {
						case  1 :
						{
							int attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								int idx = attIdx;
								context.consumeAttribute(idx);
								context.getCurrentHandler().text(value);
								return;
							}
							return;
						}
						case  3 :
						{
							revertToParentFromText(value);
							return;
						}
						default:
						{
							return;
						}
					}
				} while (true);
			} catch (java.lang.RuntimeException e) {
				// A RuntimeException raised while forwarding text is reported along with that
				// text.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
