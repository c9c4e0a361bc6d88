/*
 * Holds a list of named start parameters and maps it to and from XML in one namespace, where each
 * item is a parameter element with a name attribute and text content as its value. The outer class
 * owns the list, which _getParameter creates lazily and the accessors read or replace; the nested
 * JAXBStartParameterImpl holds one name/value pair. When reading, each class's inner Unmarshaller
 * is a state machine driven by SAX-style events. The outer one matches each parameter element and,
 * on its name attribute, creates a child item whose own Unmarshaller takes the name and then the
 * text before handing control back. When writing, serializeBody emits one element per list item
 * and asks the item for its attributes and body.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.SAXException;

public class JAXBStartParametersImpl implements JAXBStartParameters, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject 
{

	/**
	 * Null until first needed; every reader treats null as an empty list, and _getParameter
	 * creates it on demand.
	 */
	protected ListImpl _Parameter;
	public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);

	/**
	 * Grammar shared by all instances of this class, built on the first createRawValidator call
	 * and reused after that.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	static private final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return com.elbedor.portalnode.configuration.JAXBStartParameters.class;
	}

	/**
	 * Creates the backing list the first time it is needed, so writers such as setParameter and
	 * the unmarshaller can add items without a null check.
	 */
	protected ListImpl _getParameter() {
		if (_Parameter == null) {
			_Parameter = new ListImpl(new ArrayList());
		}
		return _Parameter;
	}

	/**
	 * Returns a new array copied from the list, so changing the array does not change this object;
	 * a list that was never created yields an empty array rather than null.
	 */
	public com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter[] getParameter() {
		if (_Parameter == null) {
			return new com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter[ 0 ];
		}
		return ((com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter[] ) _Parameter.toArray(new com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter[ _Parameter.size()]));
	}

	/**
	 * With no list yet, any index is out of range; otherwise the list's own get does the bounds
	 * check, so idx 2 on a two-item list also throws IndexOutOfBoundsException.
	 */
	public com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter getParameter(int idx) {
		if (_Parameter == null) {
			throw new IndexOutOfBoundsException();
		}
		return ((com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter) _Parameter.get(idx));
	}

	public int getParameterLength() {
		if (_Parameter == null) {
			return  0;
		}
		return _Parameter.size();
	}

	/**
	 * Replaces the whole content in array order. values must not be null: the list is cleared
	 * first, so a null array leaves it empty before values.length throws NullPointerException.
	 */
	public void setParameter(com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter[] values) {
		_getParameter().clear();
		int len = values.length;
		for (int i = 0; i<len; i ++) {
			_Parameter.add(values[i]);
		}
	}

	public com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter setParameter(int idx, com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter value) {
		return ((com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter) _Parameter.set(idx, value));
	}

	/**
	 * Goes by the list's modified flag, not its size, so a list that was filled and then emptied
	 * can still count as set; unsetParameter clears both the items and the flag.
	 */
	public boolean isSetParameter() {
		return (_Parameter == null)?(false):(_Parameter.isModified());
	}

	public void unsetParameter() {
		if (_Parameter!= null) {
			_Parameter.clear();
			_Parameter.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBStartParametersImpl.Unmarshaller(context);
	}

	/**
	 * Writes one parameter element per list item, in list order. For each item it writes the
	 * child's namespace URIs, then its attributes (the name), then its body (the value text), so
	 * namespace declarations end before attributes and attributes end before content.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = ((_Parameter == null)?(0):(_Parameter.size()));
		while (idx!=len) {
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter");
			// idx0 and idx1 are throwaway copies, so the URI and attribute passes read the same
			// item as the body pass; only the body call advances idx. With two items the loop runs
			// for idx 0 and 1 and stops when idx reaches 2.
			int idx0 = idx;
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx0++)), "Parameter");
			context.endNamespaceDecls();
			int idx1 = idx;
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx1++)), "Parameter");
			context.endAttributes();
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameter.get(idx++)), "Parameter");
			context.endElement();
		}
	}

	/**
	 * Writes no attributes at this level, because each item's name attribute is written inside its
	 * own parameter element by serializeBody; the loop only steps through the count.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = ((_Parameter == null)?(0):(_Parameter.size()));
		while (idx!=len) {
			idx += 1;
		}
	}

	/**
	 * Declares no namespace URIs at this level either; the loop only counts through the list.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		int idx = 0;
		int len = ((_Parameter == null)?(0):(_Parameter.size()));
		while (idx!=len) {
			idx += 1;
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return com.elbedor.portalnode.configuration.JAXBStartParameters.class;
	}

	/**
	 * Builds a new validator each call over the cached grammar, which is deserialized only while
	 * the static field is still null.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Reads a sequence of zero or more parameter elements. State 0 is the start, 1 is inside a
	 * parameter element before its name attribute is handled, and 2 waits for the closing
	 * parameter tag. State 3 lies between items: a new parameter starts another item, and anything
	 * else returns control to the parent handler.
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

		/**
		 * The handler fills the enclosing instance, so items land in the list of the object that
		 * created it.
		 */
		public Object owner() {
			return JAXBStartParametersImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
			throws SAXException
		{
			int attIdx;
			outer : while (true) {
				switch (state) {
					// State 0 falls through to state 3, which also accepts a parameter element, so
					// an empty list is allowed; a non-matching event is retried in state 3.
					case  0 :
						if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							// Pushing the attributes makes the name attribute visible to
							// getAttribute while in state 1.
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						state = 3;
						continue outer;
					case  1 :
						// An element event in state 1 means the name attribute has not been
						// handled yet. consumeAttribute hands it to the attribute callbacks, where
						// the state-1 branch of enterAttribute creates the child item; the
						// original event then goes to whichever handler is current.
						attIdx = context.getAttribute("", "name");
						if (attIdx>= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						break;
					case  3 :
						if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						// Anything other than another parameter element ends this list, and the
						// same event is passed back to the parent handler.
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
				}
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			outer : while (true) {
				switch (state) {
					case  2 :
						// Closing the parameter element drops the attributes pushed on entry,
						// keeping pushAttributes and popAttributes paired, and moves to state 3
						// for the next item.
						if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break;
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						attIdx = context.getAttribute("", "name");
						if (attIdx>= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  3 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			outer : while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						if (("name" == ___local)&&("" == ___uri)) {
							// Adds a new item to the list and lets its own Unmarshaller read the
							// name and value; state 2, passed here, is the state whose
							// leaveElement branch accepts the closing parameter tag.
							_getParameter().add(((JAXBStartParametersImpl.JAXBStartParameterImpl) spawnChildFromEnterAttribute((JAXBStartParametersImpl.JAXBStartParameterImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						break;
					case  3 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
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
			outer : while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						attIdx = context.getAttribute("", "name");
						if (attIdx>= 0) {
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
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws SAXException
		{
			try {
				int attIdx;
				outer : while (true) {
					switch (state) {
						case  0 :
							state = 3;
							continue outer;
						case  1 :
							attIdx = context.getAttribute("", "name");
							if (attIdx>= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							break;
						case  3 :
							revertToParentFromText(value);
							return ;
					}
					break;
				}
			} catch (RuntimeException e) {
				// Runtime failures during text handling are passed to
				// handleUnexpectedTextException along with the offending text.
				handleUnexpectedTextException(value, e);
			}
		}

	}


	/**
	 * One name/value pair; both fields stay null until set, and each isSet method reports only
	 * whether its field is non-null.
	 */
	public static class JAXBStartParameterImpl implements JAXBStartParameter, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject 
	{

		protected String _Value;
		protected String _Name;
		public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);

		private static com.sun.msv.grammar.Grammar schemaFragment;

		static private final java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter.class;
		}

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

		public String getName() {
			return _Name;
		}

		public void setName(String value) {
			_Name = value;
		}

		public boolean isSetName() {
			return (_Name!= null);
		}

		public void unsetName() {
			_Name = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new JAXBStartParametersImpl.JAXBStartParameterImpl.Unmarshaller(context);
		}

		/**
		 * The value becomes the element's text content; a failure while printing it goes to
		 * Util.handlePrintConversionException instead of being thrown from here.
		 */
		public void serializeBody(XMLSerializer context)
			throws SAXException
		{
			try {
				context.text(_Value, "Value");
			} catch (Exception e) {
				com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
		}

		/**
		 * Writes the name as an attribute in no namespace, wrapped between startAttribute and
		 * endAttribute; print failures take the same path as in serializeBody.
		 */
		public void serializeAttributes(XMLSerializer context)
			throws SAXException
		{
			context.startAttribute("", "name");
			try {
				context.text(_Name, "Name");
			} catch (Exception e) {
				com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}

		public void serializeURIs(XMLSerializer context)
			throws SAXException
		{
		}

		public java.lang.Class getPrimaryInterface() {
			return com.elbedor.portalnode.configuration.JAXBStartParameters.JAXBStartParameter.class;
		}

		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}

		/**
		 * Reads one item. State 0 comes before the name, 1 is inside the name attribute, and 2
		 * means the name has been read and the attribute's end is awaited. State 3 waits for the
		 * value text, and 4 is done, where every event goes back to the parent handler.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{


			public Unmarshaller(UnmarshallingContext context) {
				super(context, "-----");
			}

			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			public Object owner() {
				return JAXBStartParameterImpl.this;
			}

			public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
				throws SAXException
			{
				int attIdx;
				outer : while (true) {
					switch (state) {
						case  4 :
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return ;
						case  0 :
							// If the name is still pending as an attribute of the element,
							// eatAttribute takes its value directly, skipping states 1 and 2, and
							// the event is retried in state 3.
							attIdx = context.getAttribute("", "name");
							if (attIdx>= 0) {
								final String $value = context.eatAttribute(attIdx);
								eatText1($value);
								state = 3;
								continue outer;
							}
							break;
					}
					break;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * Stores the name text unchanged, with no conversion applied.
			 */
			private void eatText1(final String value)
				throws SAXException
			{
				try {
					_Name = value;
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				int attIdx;
				outer : while (true) {
					switch (state) {
						case  4 :
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return ;
						case  0 :
							attIdx = context.getAttribute("", "name");
							if (attIdx>= 0) {
								final String $value = context.eatAttribute(attIdx);
								eatText1($value);
								state = 3;
								continue outer;
							}
							break;
					}
					break;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				outer : while (true) {
					switch (state) {
						case  4 :
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return ;
						case  0 :
							if (("name" == ___local)&&("" == ___uri)) {
								state = 1;
								return ;
							}
							break;
					}
					break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				int attIdx;
				outer : while (true) {
					switch (state) {
						case  4 :
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return ;
						// End of the name attribute; the value text is expected next.
						case  2 :
							if (("name" == ___local)&&("" == ___uri)) {
								state = 3;
								return ;
							}
							break;
						case  0 :
							attIdx = context.getAttribute("", "name");
							if (attIdx>= 0) {
								final String $value = context.eatAttribute(attIdx);
								eatText1($value);
								state = 3;
								continue outer;
							}
							break;
					}
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			public void handleText(String value)
				throws SAXException
			{
				try {
					outer : while (true) {
						switch (state) {
							// Text arriving inside the name attribute is the name.
							case  1 :
								eatText1(value);
								state = 2;
								return ;
							case  4 :
								revertToParentFromText(value);
								return ;
							// Text arriving after the name is the value, and the item is then
							// complete.
							case  3 :
								eatText2(value);
								state = 4;
								return ;
							// Text arriving before any name: the pending name attribute is taken
							// if there is one and the text is re-run as the value. With no name
							// attribute the text is dropped.
							case  0 :
								final int $ai = context.getAttribute("", "name");
								if ($ai>= 0) {
									final String $value = context.eatAttribute($ai);
									eatText1($value);
									state = 3;
									continue outer;
								}
								return ;
						}
						break;
					}
				} catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Stores the element text as the value, unchanged.
			 */
			private void eatText2(final String value)
				throws SAXException
			{
				try {
					_Value = value;
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

		}

	}

}
