/*
 * Holds a list of template entries read from, or written to, an XML configuration document, with
 * nested types for each template and for its class and parameter entries. Each data class keeps
 * its values in plain fields or lazily created lists, and writes them out through an XMLSerializer
 * in a fixed order: namespace declarations, then attributes, then body. Reading works the other
 * way round. Each data class has an inner Unmarshaller, a state machine that is fed element,
 * attribute and text events. It fills its owner's fields and spawns child handlers for nested
 * types. When an event no longer fits, it hands control back to its parent handler.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.SAXException;

/**
 * Root of the template configuration: a repeating list of template entries, each written as a
 * template element. Unmarshalling is done by the inner Unmarshaller, and serialization by
 * serializeBody.
 */
public class JAXBTemplatesImpl implements JAXBTemplates, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

	/**
	 * Stays null until something needs to add to it; every reader method treats null as an empty
	 * list, so no list is created just to answer a query.
	 */
	protected com.sun.xml.bind.util.ListImpl _Template;

	public final static java.lang.Class version = (JAXBVersion.class);

	/**
	 * Shared by every instance of this class; createRawValidator fills it on first use and reuses
	 * it afterwards.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
	{
		return (com.elbedor.portalnode.configuration.JAXBTemplates.class);
	}

	/**
	 * The only place the list is created; writers and the unmarshaller go through here so the
	 * first add never meets a null field.
	 */
	protected com.sun.xml.bind.util.ListImpl _getTemplate()
	{
		if (_Template == null)
		{
			_Template = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _Template;
	}

	/**
	 * Copies the entries into a new array of exactly size() slots, in list order. Changing the
	 * returned array does not change the stored list, but the entries themselves are shared.
	 * Returns a zero-length array rather than null when the list was never created.
	 */
	public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[] getTemplate()
	{
		if (_Template == null)
		{
			return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[0];
		}
		return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[]) _Template
			.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[_Template
				.size()]));
	}

	/**
	 * A list that was never created behaves like an empty one, so any index throws
	 * IndexOutOfBoundsException. Otherwise the list's own bounds check applies.
	 */
	public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate getTemplate(int idx)
	{
		if (_Template == null)
		{
			throw new IndexOutOfBoundsException();
		}
		return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate) _Template
			.get(idx));
	}

	/**
	 * Reports 0 for a list that was never created, matching getTemplate(), which returns an empty
	 * array in that case.
	 */
	public int getTemplateLength()
	{
		if (_Template == null)
		{
			return 0;
		}
		return _Template.size();
	}

	/**
	 * Replaces the whole contents: the list is cleared first, then the array elements are appended
	 * in order. Passing an empty array leaves an empty list. A null array throws at values.length
	 * after the list has already been cleared.
	 */
	public void setTemplate(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[] values)
	{
		_getTemplate().clear();
		int len = values.length;
		for (int i = 0; (i<len); i ++)
		{
			_Template.add(values[i]);
		}
	}

	/**
	 * Replaces the entry at idx and returns the one it displaced. It reads the field directly, so
	 * the list must already exist, for example after setTemplate(array) or after unmarshalling.
	 */
	public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate setTemplate(int idx,
			com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate value)
	{
		return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate) _Template.set(idx,
			value));
	}

	/**
	 * Answers from the list's modified flag rather than from its size, so the result depends on
	 * whether the list has been changed since it was created or last unset.
	 */
	public boolean isSetTemplate()
	{
		return ((_Template == null)?false:_Template.isModified());
	}

	/**
	 * Clears the entries and then resets the modified flag, so isSetTemplate returns false
	 * afterwards. A list that was never created stays null.
	 */
	public void unsetTemplate()
	{
		if (_Template!= null)
		{
			_Template.clear();
			_Template.setModified(false);
		}
	}

	/**
	 * Each call returns a fresh handler bound to this instance, so parsed values land in this
	 * object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
	{
		return new Unmarshaller(context);
	}

	/**
	 * Writes one template element per entry. For example, two entries give two sibling template
	 * elements, at index0 0 and then 1. The calls for each element must keep this order: the
	 * child's namespace URIs, then endNamespaceDecls, then its attributes, then endAttributes,
	 * then its body, then endElement.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		int index0 = 0;
		int len0;
		len0 = ((_Template == null)?0:_Template.size());
		for (; index0 != len0; index0 ++)
		{
			context.startElement("http://www.elbedor.com/elbedor-portlet-app", "template");
			// The post-increments below change only these throwaway copies, so all three child
			// calls use the same entry at index0.
			int idx_0 = index0;
			context.childAsURIs(((JAXBObject) _Template.get(idx_0++)), "Template");
			context.endNamespaceDecls();
			int idx_1 = index0;
			context.childAsAttributes(((JAXBObject) _Template.get(idx_1++)), "Template");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Template.get(index0)), "Template");
			context.endElement();
		}
	}

	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int len0 = ((_Template == null)?0:_Template.size());
		for (int index0 = 0; index0 != len0; index0 ++)
		{
		}
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		int len0 = ((_Template == null)?0:_Template.size());
		for (int index0 = 0; index0 != len0; index0 ++)
		{
		}
	}

	/**
	 * Returns the interface this object implements, which the runtime uses to identify its type.
	 */
	public java.lang.Class getPrimaryInterface()
	{
		return (com.elbedor.portalnode.configuration.JAXBTemplates.class);
	}

	/**
	 * Builds the grammar once per class and wraps it in a new REDocumentDeclaration on each call.
	 * A failure while deserializing leaves the field null, so the next call tries again.
	 */
	public DocumentDeclaration createRawValidator()
	{
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * One template entry: two optional attributes, id and loader, and three optional child
	 * elements, classes, source and parameters. Each value is kept in its own field, and null
	 * means absent.
	 */
	public static class JAXBTemplateImpl implements JAXBTemplate, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
	{

		/**
		 * Holds the parameters child. The unmarshaller sets it when a parameters element is read,
		 * and serializeBody writes it last.
		 */
		protected com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType _Parameters;
		/**
		 * Holds the classes child. The unmarshaller sets it when a classes element is read, and
		 * serializeBody writes it first.
		 */
		protected com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType _Classes;
		/**
		 * Value of the loader attribute, taken as raw text with no conversion.
		 */
		protected java.lang.String _Loader;
		/**
		 * Text content of the source element, stored as read.
		 */
		protected java.lang.String _Source;
		/**
		 * Value of the id attribute, taken as raw text with no conversion.
		 */
		protected java.lang.String _Id;

		public final static java.lang.Class version = (JAXBVersion.class);

		private static com.sun.msv.grammar.Grammar schemaFragment;

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
		{
			return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.class);
		}

		public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType getParameters()
		{
			return _Parameters;
		}

		public void setParameters(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType value)
		{
			_Parameters = value;
		}

		/**
		 * A field counts as set exactly when it is non-null. So setParameters(null) has the same
		 * effect as unsetParameters, and the same holds for the other four fields.
		 */
		public boolean isSetParameters()
		{
			return (_Parameters!= null);
		}

		public void unsetParameters()
		{
			_Parameters = null;
		}

		public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType getClasses()
		{
			return _Classes;
		}

		public void setClasses(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType value)
		{
			_Classes = value;
		}

		public boolean isSetClasses()
		{
			return (_Classes!= null);
		}

		public void unsetClasses()
		{
			_Classes = null;
		}

		public java.lang.String getLoader()
		{
			return _Loader;
		}

		public void setLoader(java.lang.String value)
		{
			_Loader = value;
		}

		public boolean isSetLoader()
		{
			return (_Loader!= null);
		}

		public void unsetLoader()
		{
			_Loader = null;
		}

		public java.lang.String getSource()
		{
			return _Source;
		}

		public void setSource(java.lang.String value)
		{
			_Source = value;
		}

		public boolean isSetSource()
		{
			return (_Source!= null);
		}

		public void unsetSource()
		{
			_Source = null;
		}

		public java.lang.String getId()
		{
			return _Id;
		}

		public void setId(java.lang.String value)
		{
			_Id = value;
		}

		public boolean isSetId()
		{
			return (_Id!= null);
		}

		public void unsetId()
		{
			_Id = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
		{
			return new Unmarshaller(context);
		}

		/**
		 * Writes the child elements in the order classes, source, parameters and skips any that is
		 * null. This order need not match the order in which the unmarshaller met them, because
		 * the unmarshaller accepts them in any order.
		 */
		public void serializeBody(XMLSerializer context)
			throws SAXException
		{
			if (_Classes!= null)
			{
				context.startElement("http://www.elbedor.com/elbedor-portlet-app", "classes");
				context.childAsURIs(((JAXBObject) _Classes), "Classes");
				context.endNamespaceDecls();
				context.childAsAttributes(((JAXBObject) _Classes), "Classes");
				context.endAttributes();
				context.childAsBody(((JAXBObject) _Classes), "Classes");
				context.endElement();
			}
			if (_Source!= null)
			{
				context.startElement("http://www.elbedor.com/elbedor-portlet-app", "source");
				context.endNamespaceDecls();
				context.endAttributes();
				// The source text goes out as element content. Any exception is passed to
				// Util.handlePrintConversionException with this object, instead of escaping from
				// serializeBody.
				try {
					context.text(((java.lang.String) _Source), "Source");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endElement();
			}
			if (_Parameters!= null)
			{
				context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameters");
				context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
				context.endNamespaceDecls();
				context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
				context.endAttributes();
				context.childAsBody(((JAXBObject) _Parameters), "Parameters");
				context.endElement();
			}
		}

		/**
		 * Writes id and then loader as unqualified attributes, skipping whichever is null. Each
		 * value is bracketed by startAttribute and endAttribute so that the serializer sees a
		 * complete attribute.
		 */
		public void serializeAttributes(XMLSerializer context)
			throws SAXException
		{
			if (_Id!= null)
			{
				context.startAttribute("", "id");
				try {
					context.text(((java.lang.String) _Id), "Id");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endAttribute();
			}
			if (_Loader!= null)
			{
				context.startAttribute("", "loader");
				try {
					context.text(((java.lang.String) _Loader), "Loader");
				} catch (Exception e) {
					Util.handlePrintConversionException(this, e, context);
				}
				context.endAttribute();
			}
		}

		/**
		 * This type declares no namespace URIs of its own, so there is nothing to write here.
		 */
		public void serializeURIs(XMLSerializer context)
			throws SAXException
		{
		}

		public java.lang.Class getPrimaryInterface()
		{
			return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.class);
		}

		/**
		 * Same lazy, per-class grammar cache as the other createRawValidator methods, but with its
		 * own static field.
		 */
		public DocumentDeclaration createRawValidator()
		{
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}

		/**
		 * The content of a classes element: an ordered list of class entries, each written as a
		 * class element with an id attribute and text content.
		 */
		public static class ClassesTypeImpl implements ClassesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
		{

			/**
			 * Created only by _getClassSpecification. Every reader treats null as empty.
			 */
			protected com.sun.xml.bind.util.ListImpl _ClassSpecification;

			public final static java.lang.Class version = (JAXBVersion.class);

			private static com.sun.msv.grammar.Grammar schemaFragment;

			private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
			{
				return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.class);
			}

			protected com.sun.xml.bind.util.ListImpl _getClassSpecification()
			{
				if (_ClassSpecification == null)
				{
					_ClassSpecification = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
				}
				return _ClassSpecification;
			}

			/**
			 * Returns a new array sized exactly to the list, in list order, or a zero-length array
			 * if the list was never created.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] getClassSpecification()
			{
				if (_ClassSpecification == null)
				{
					return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[0];
				}
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[]) _ClassSpecification
					.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[_ClassSpecification
						.size()]));
			}

			/**
			 * A list that was never created throws IndexOutOfBoundsException for any index, the
			 * same as an empty list.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType getClassSpecification(int idx)
			{
				if (_ClassSpecification == null)
				{
					throw new IndexOutOfBoundsException();
				}
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType) _ClassSpecification
					.get(idx));
			}

			public int getClassSpecificationLength()
			{
				if (_ClassSpecification == null)
				{
					return 0;
				}
				return _ClassSpecification.size();
			}

			/**
			 * Clears the list and then appends each element in order. A null array throws after
			 * the clear has already happened.
			 */
			public void setClassSpecification(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] values)
			{
				_getClassSpecification().clear();
				int len = values.length;
				for (int i = 0; (i<len); i ++)
				{
					_ClassSpecification.add(values[i]);
				}
			}

			/**
			 * Reads the field directly, so the list must already exist before an entry can be
			 * replaced.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType setClassSpecification(int idx, com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType value)
			{
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType)_ClassSpecification.set(idx, value));
			}

			/**
			 * Reports the list's modified flag, not whether it holds any entries.
			 */
			public boolean isSetClassSpecification()
			{
				return ((_ClassSpecification == null)?false:_ClassSpecification.isModified());
			}

			/**
			 * Clears the entries and resets the modified flag, which makes isSetClassSpecification
			 * return false again.
			 */
			public void unsetClassSpecification()
			{
				if (_ClassSpecification!= null)
				{
					_ClassSpecification.clear();
					_ClassSpecification.setModified(false);
				}
			}

			public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
			{
				return new Unmarshaller(context);
			}

			/**
			 * Writes one class element per entry, and each entry supplies its own attributes and
			 * body. The post-increments on idx_0 and idx_1 touch only local copies, so each step
			 * reads the entry at index0.
			 */
			public void serializeBody(XMLSerializer context)
				throws SAXException
			{
				int index0 = 0;
				int len0;
				len0 = ((_ClassSpecification == null)?0:_ClassSpecification.size());
				for (; index0 != len0; index0 ++)
				{
					context.startElement("http://www.elbedor.com/elbedor-portlet-app", "class");
					int idx_0 = index0;
					context.childAsURIs(((JAXBObject) _ClassSpecification.get(idx_0++)), "ClassSpecification");
					context.endNamespaceDecls();
					int idx_1 = index0;
					context.childAsAttributes(((JAXBObject) _ClassSpecification.get(idx_1++)), "ClassSpecification");
					context.endAttributes();
					context.childAsBody(((JAXBObject) _ClassSpecification.get(index0)), "ClassSpecification");
					context.endElement();
				}
			}

			public void serializeAttributes(XMLSerializer context)
				throws SAXException
			{
				int len0 = ((_ClassSpecification == null)?0:_ClassSpecification.size());
				for (int index0 = 0; index0 != len0; index0 ++)
				{
				}
			}

			public void serializeURIs(XMLSerializer context)
				throws SAXException
			{
				int len0 = ((_ClassSpecification == null)?0:_ClassSpecification.size());
				for (int index0 = 0; index0 != len0; index0 ++)
				{
				}
			}

			public java.lang.Class getPrimaryInterface()
			{
				return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.class);
			}

			public DocumentDeclaration createRawValidator()
			{
				if (schemaFragment == null) {
					schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
				}
				return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
			}

			/**
			 * A single class entry: an id attribute plus the element's text, stored as raw
			 * strings.
			 */
			public static class ClassTypeImpl implements ClassType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
			{

				protected java.lang.String _Value;
				protected java.lang.String _Id;

				public final static java.lang.Class version = (JAXBVersion.class);

				private static com.sun.msv.grammar.Grammar schemaFragment;

				private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
				{
					return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class);
				}

				public java.lang.String getValue()
				{
					return _Value;
				}

				public void setValue(java.lang.String value)
				{
					_Value = value;
				}

				public boolean isSetValue()
				{
					return (_Value!= null);
				}

				public void unsetValue()
				{
					_Value = null;
				}

				public java.lang.String getId()
				{
					return _Id;
				}

				public void setId(java.lang.String value)
				{
					_Id = value;
				}

				public boolean isSetId()
				{
					return (_Id!= null);
				}

				public void unsetId()
				{
					_Id = null;
				}

				public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
				{
					return new Unmarshaller(context);
				}

				/**
				 * The element body is the stored value text. Conversion exceptions go to
				 * Util.handlePrintConversionException instead of propagating.
				 */
				public void serializeBody(XMLSerializer context)
					throws SAXException
				{
					try {
						context.text(((java.lang.String) _Value), "Value");
					} catch (Exception e) {
						Util.handlePrintConversionException(this, e, context);
					}
				}

				/**
				 * The id attribute is the only attribute this entry writes, and it is unqualified.
				 */
				public void serializeAttributes(XMLSerializer context)
					throws SAXException
				{
					context.startAttribute("", "id");
					try {
						context.text(((java.lang.String) _Id), "Id");
					} catch (Exception e) {
						Util.handlePrintConversionException(this, e, context);
					}
					context.endAttribute();
				}

				public void serializeURIs(XMLSerializer context)
					throws SAXException
				{
				}

				public java.lang.Class getPrimaryInterface()
				{
					return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class);
				}

				public DocumentDeclaration createRawValidator()
				{
					if (schemaFragment == null) {
						schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
					}
					return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
				}

				/**
				 * Fills one class entry. State 0 waits for the id attribute. States 1 and 2 are
				 * used when id arrives as attribute events. State 3 waits for the text body, and
				 * state 4 means the entry is complete and every further event goes back to the
				 * parent.
				 */
				public class Unmarshaller
					extends AbstractUnmarshallingEventHandlerImpl
				{


					/**
					 * The handler starts in state 0. The second constructor lets a caller begin at
					 * another state.
					 */
					public Unmarshaller(UnmarshallingContext context) {
						super(context, "-----");
					}

					protected Unmarshaller(UnmarshallingContext context, int startState) {
						this(context);
						state = startState;
					}

					public Object owner() {
						return (ClassTypeImpl.this);
					}

					/**
					 * Before a nested element is handled, a pending id attribute is taken from the
					 * context's attribute stack, which moves the state from 0 to 3. In states 0
					 * and 3 the event then goes to the base class, and in state 4 it goes back to
					 * the parent handler.
					 */
					public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								// getAttribute returns a negative index when no id attribute is
								// pending. In that case the state stays 0 and nothing is stored.
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									// eatAttribute takes the value off the pending attributes, so
									// the same id is not read twice.
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
							default :
								break;
							case  4 :
								revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
								return ;
						}
						super.enterElement(___uri, ___local, ___qname, __atts);
					}

					/**
					 * Stores the text as the id of the enclosing class entry. Any exception goes
					 * to handleParseConversionException.
					 */
					private void eatText1(final java.lang.String value)
						throws SAXException
					{
						try {
							ClassTypeImpl.this._Id = ((java.lang.String) value);
						} catch (Exception e) {
							handleParseConversionException(e);
						}
					}

					/**
					 * The same id check as enterElement runs first, so an element that closes
					 * before any body was read still picks up its id.
					 */
					public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
							default :
								break;
							case  4 :
								revertToParentFromLeaveElement(___uri, ___local, ___qname);
								return ;
						}
						super.leaveElement(___uri, ___local, ___qname);
					}

					/**
					 * Names are compared by reference with ==. Only the literals "id" and ""
					 * match, so the caller must pass interned strings. Seeing the id attribute
					 * start moves the state from 0 to 1, where handleText expects the attribute's
					 * value.
					 */
					public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						switch (state) {
							case  0 :
								if (("id" == ___local)&&("" == ___uri)) {
									state = 1;
									return ;
								}
								break;
							case  4 :
								revertToParentFromEnterAttribute(___uri, ___local, ___qname);
								return ;
						}
						super.enterAttribute(___uri, ___local, ___qname);
					}

					/**
					 * In state 2, after the id value has been read, the end of the id attribute
					 * moves the state to 3, ready for the body text. In state 0, a pending id is
					 * taken first, the same as in the element callbacks.
					 */
					public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
								break;
							case  2 :
								if (("id" == ___local)&&("" == ___uri)) {
									state = 3;
									return ;
								}
								break;
							case  4 :
								revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
								return ;
						}
						super.leaveAttribute(___uri, ___local, ___qname);
					}

					/**
					 * State 1 receives the id attribute's value. State 3 receives the element
					 * body, which ends this entry in state 4. In state 0, a pending id is taken
					 * before the body is read, and if there is none the text is not stored and the
					 * state stays 0.
					 */
					public void handleText(final java.lang.String value)
						throws SAXException
					{
						try
						{
							switch (state) {
								case  1 :
									eatText1(value);
									state = 2;
									return ;
								case  0 :
									{
										int attIdx = context.getAttribute("", "id");
										if (attIdx >= 0) {
											final java.lang.String v = context.eatAttribute(attIdx);
											eatText1(v);
											state = 3;
										}
										else {
											return ;
										}
									}
									//$FALL-THROUGH$
								case  3 :
									// After this, state 4 makes every later event go back to the
									// parent. Only one text body is kept per class entry.
									eatText2(value);
									state = 4;
									return ;
								case  4 :
									revertToParentFromText(value);
									return ;
							}
						}
						catch (RuntimeException e) {
							handleUnexpectedTextException(value, e);
						}
					}

					/**
					 * Stores the text body as the value of the enclosing class entry.
					 */
					private void eatText2(final java.lang.String value)
						throws SAXException
					{
						try {
							ClassTypeImpl.this._Value = ((java.lang.String) value);
						} catch (Exception e) {
							handleParseConversionException(e);
						}
					}

				}

			}

			/**
			 * Reads the class children of a classes element. States 0 and 3 wait for a class
			 * element, state 1 is inside a class element whose id is pending, and state 2 waits
			 * for that element's end tag. Any other element or text in states 0 and 3 goes back to
			 * the parent.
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
					return (ClassesTypeImpl.this);
				}

				/**
				 * Opening a class element saves its attributes on the context and moves the state
				 * to 1. Anything else in states 0 and 3 ends the list and hands the event back to
				 * the parent handler.
				 */
				public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 1;
								return ;
							}
							// Moving to 3 before falling through means that a list with no class
							// elements ends in the same state as one that has read some.
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 1;
								return ;
							}
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return ;
						// The element start inside class waits until the id attribute is consumed.
						// After that, the event is passed to whichever handler is current, which
						// by then can be the child created from that attribute.
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
								return ;
							}
							break;
					}
					super.enterElement(___uri, ___local, ___qname, __atts);
				}

				public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return ;
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
								return ;
							}
							break;
						// Only the class end tag in state 2 closes the entry. It removes the saved
						// attributes and returns to state 3, so another class element may follow.
						case  2 :
							if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.popAttributes();
								state = 3;
								return ;
							}
							break;
					}
					super.leaveElement(___uri, ___local, ___qname);
				}

				/**
				 * An attribute event in states 0 and 3 belongs to the parent, so it is handed
				 * back.
				 */
				public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return ;
						case  1 :
							if (("id" == ___local)&&("" == ___uri)) {
								// The id attribute starts a new ClassTypeImpl child, which is
								// appended to the list. This handler resumes in state 2, where it
								// waits for the class end tag. Each class element therefore adds
								// exactly one entry, in document order.
								_getClassSpecification().add(((ClassTypeImpl) spawnChildFromEnterAttribute((ClassTypeImpl.class), 2, ___uri, ___local, ___qname)));
								return ;
							}
							break;
					}
					super.enterAttribute(___uri, ___local, ___qname);
				}

				/**
				 * In state 1 a pending id is consumed and the attribute end is passed to the
				 * current handler, in the same way as the element callbacks.
				 */
				public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return ;
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
								return ;
							}
							break;
					}
					super.leaveAttribute(___uri, ___local, ___qname);
				}

				/**
				 * Text in states 0 and 3 lies outside any class element and goes to the parent. In
				 * state 1, consuming the id first makes sure a child exists before it receives the
				 * text.
				 */
				public void handleText(final java.lang.String value)
					throws SAXException
				{
					try
					{
						switch (state) {
							case  0 :
								state = 3;
								//$FALL-THROUGH$
							case  3 :
								revertToParentFromText(value);
								return ;
							case  1 :
								{
									int attIdx = context.getAttribute("", "id");
									if (attIdx >= 0) {
										context.consumeAttribute(attIdx);
										context.getCurrentHandler().text(value);
										return ;
									}
								}
								break;
						}
					}
					catch (RuntimeException e) {
						handleUnexpectedTextException(value, e);
					}
				}

			}

		}

		/**
		 * The content of a parameters element: an ordered list of parameter entries, each with an
		 * id attribute and text. It mirrors the classes list, with parameter elements in place of
		 * class elements.
		 */
		public static class ParametersTypeImpl implements ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
		{

			/**
			 * Created only by _getParameter. Every reader treats null as an empty list.
			 */
			protected com.sun.xml.bind.util.ListImpl _Parameter;

			public final static java.lang.Class version = (JAXBVersion.class);

			private static com.sun.msv.grammar.Grammar schemaFragment;

			private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
			{
				return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.class);
			}

			protected com.sun.xml.bind.util.ListImpl _getParameter()
			{
				if (_Parameter == null)
				{
					_Parameter = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
				}
				return _Parameter;
			}

			/**
			 * Returns a new array sized to the list, in list order, or a zero-length array when
			 * the list was never created.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] getParameter()
			{
				if (_Parameter == null)
				{
					return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[0];
				}
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[]) _Parameter
					.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[_Parameter
						.size()]));
			}

			/**
			 * A missing list throws IndexOutOfBoundsException for any index, the same as an empty
			 * one.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType getParameter(int idx)
			{
				if (_Parameter == null)
				{
					throw new IndexOutOfBoundsException();
				}
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType) _Parameter
					.get(idx));
			}

			public int getParameterLength()
			{
				if (_Parameter == null)
				{
					return 0;
				}
				return _Parameter.size();
			}

			/**
			 * Clears first, then appends each element in order. A null array throws after the
			 * clear.
			 */
			public void setParameter(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] values)
			{
				_getParameter().clear();
				int len = values.length;
				for (int i = 0; (i<len); i ++)
				{
					_Parameter.add(values[i]);
				}
			}

			/**
			 * Reads the field directly, so the list must already exist before an entry can be
			 * replaced.
			 */
			public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType setParameter(int idx, com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType value)
			{
				return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType)_Parameter.set(idx, value));
			}

			/**
			 * Answers from the list's modified flag, not from its size.
			 */
			public boolean isSetParameter()
			{
				return ((_Parameter == null)?false:_Parameter.isModified());
			}

			/**
			 * Clears the entries and resets the modified flag, so isSetParameter returns false
			 * afterwards.
			 */
			public void unsetParameter()
			{
				if (_Parameter!= null)
				{
					_Parameter.clear();
					_Parameter.setModified(false);
				}
			}

			public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
			{
				return new Unmarshaller(context);
			}

			/**
			 * Writes one parameter element per entry in list order. For example, three parameters
			 * give three sibling parameter elements. Each step reads the entry at index0, because
			 * the post-increments act only on local copies.
			 */
			public void serializeBody(XMLSerializer context)
				throws SAXException
			{
				int index0 = 0;
				int len0;
				len0 = ((_Parameter == null)?0:_Parameter.size());
				for (; index0 != len0; index0 ++)
				{
					context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter");
					int idx_0 = index0;
					context.childAsURIs(((JAXBObject) _Parameter.get(idx_0++)), "Parameter");
					context.endNamespaceDecls();
					int idx_1 = index0;
					context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1++)), "Parameter");
					context.endAttributes();
					context.childAsBody(((JAXBObject) _Parameter.get(index0)), "Parameter");
					context.endElement();
				}
			}

			public void serializeAttributes(XMLSerializer context)
				throws SAXException
			{
				int len0 = ((_Parameter == null)?0:_Parameter.size());
				for (int index0 = 0; index0 != len0; index0 ++)
				{
				}
			}

			public void serializeURIs(XMLSerializer context)
				throws SAXException
			{
				int len0 = ((_Parameter == null)?0:_Parameter.size());
				for (int index0 = 0; index0 != len0; index0 ++)
				{
				}
			}

			public java.lang.Class getPrimaryInterface()
			{
				return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.class);
			}

			public DocumentDeclaration createRawValidator()
			{
				if (schemaFragment == null) {
					schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
				}
				return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
			}

			/**
			 * A single parameter entry: the id attribute and the element's text, both kept as raw
			 * strings.
			 */
			public static class ParameterTypeImpl implements ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
			{

				protected java.lang.String _Value;
				protected java.lang.String _Id;

				public final static java.lang.Class version = (JAXBVersion.class);

				private static com.sun.msv.grammar.Grammar schemaFragment;

				private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
				{
					return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class);
				}

				public java.lang.String getValue()
				{
					return _Value;
				}

				public void setValue(java.lang.String value)
				{
					_Value = value;
				}

				public boolean isSetValue()
				{
					return (_Value!= null);
				}

				public void unsetValue()
				{
					_Value = null;
				}

				public java.lang.String getId()
				{
					return _Id;
				}

				public void setId(java.lang.String value)
				{
					_Id = value;
				}

				public boolean isSetId()
				{
					return (_Id!= null);
				}

				public void unsetId()
				{
					_Id = null;
				}

				public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
				{
					return new Unmarshaller(context);
				}

				/**
				 * The body is the stored value text. Conversion exceptions go to
				 * Util.handlePrintConversionException.
				 */
				public void serializeBody(XMLSerializer context)
					throws SAXException
				{
					try {
						context.text(((java.lang.String) _Value), "Value");
					} catch (Exception e) {
						Util.handlePrintConversionException(this, e, context);
					}
				}

				/**
				 * Writes the unqualified id attribute, the only attribute this entry has.
				 */
				public void serializeAttributes(XMLSerializer context)
					throws SAXException
				{
					context.startAttribute("", "id");
					try {
						context.text(((java.lang.String) _Id), "Id");
					} catch (Exception e) {
						Util.handlePrintConversionException(this, e, context);
					}
					context.endAttribute();
				}

				public void serializeURIs(XMLSerializer context)
					throws SAXException
				{
				}

				public java.lang.Class getPrimaryInterface()
				{
					return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class);
				}

				public DocumentDeclaration createRawValidator()
				{
					if (schemaFragment == null) {
						schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
					}
					return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
				}

				/**
				 * Fills one parameter entry with the same state layout as the class entry: 0 waits
				 * for id, 1 and 2 are the attribute-event path, 3 waits for the body, and 4 is
				 * complete.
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
						return (ParameterTypeImpl.this);
					}

					/**
					 * A pending id attribute is taken before any nested element is handled, which
					 * moves the state from 0 to 3. In state 4 the event goes back to the parent.
					 */
					public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
							default :
								break;
							case  4 :
								revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
								return ;
						}
						super.enterElement(___uri, ___local, ___qname, __atts);
					}

					/**
					 * Stores the text as this parameter's id. Any exception goes to
					 * handleParseConversionException.
					 */
					private void eatText1(final java.lang.String value)
						throws SAXException
					{
						try {
							ParameterTypeImpl.this._Id = ((java.lang.String) value);
						} catch (Exception e) {
							handleParseConversionException(e);
						}
					}

					/**
					 * Runs the same pending-id check as enterElement, so a parameter element that
					 * closes early still records its id.
					 */
					public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
							default :
								break;
							case  4 :
								revertToParentFromLeaveElement(___uri, ___local, ___qname);
								return ;
						}
						super.leaveElement(___uri, ___local, ___qname);
					}

					/**
					 * The id attribute start, matched by reference against interned literals,
					 * moves the state from 0 to 1 to receive its value.
					 */
					public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						switch (state) {
							case  0 :
								if (("id" == ___local)&&("" == ___uri)) {
									state = 1;
									return ;
								}
								break;
							case  4 :
								revertToParentFromEnterAttribute(___uri, ___local, ___qname);
								return ;
						}
						super.enterAttribute(___uri, ___local, ___qname);
					}

					/**
					 * The id attribute end in state 2 moves the state to 3, where the body text is
					 * expected.
					 */
					public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws SAXException
					{
						int attIdx;
						switch (state) {
							case  0 :
								attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								//$FALL-THROUGH$
							case  3 :
								break;
							case  2 :
								if (("id" == ___local)&&("" == ___uri)) {
									state = 3;
									return ;
								}
								break;
							case  4 :
								revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
								return ;
						}
						super.leaveAttribute(___uri, ___local, ___qname);
					}

					/**
					 * The id value arrives in state 1, and the body in state 3, which moves to 4.
					 * In state 0 with no pending id, the text is not stored and the state stays 0.
					 */
					public void handleText(final java.lang.String value)
						throws SAXException
					{
						try
						{
							switch (state) {
								case  1 :
									eatText1(value);
									state = 2;
									return ;
								case  0 :
									{
										int attIdx = context.getAttribute("", "id");
										if (attIdx >= 0) {
											final java.lang.String v = context.eatAttribute(attIdx);
											eatText1(v);
											state = 3;
										}
										else {
											return ;
										}
									}
									//$FALL-THROUGH$
								case  3 :
									eatText2(value);
									state = 4;
									return ;
								case  4 :
									revertToParentFromText(value);
									return ;
							}
						}
						catch (RuntimeException e) {
							handleUnexpectedTextException(value, e);
						}
					}

					/**
					 * Stores the element's text as this parameter's value.
					 */
					private void eatText2(final java.lang.String value)
						throws SAXException
					{
						try {
							ParameterTypeImpl.this._Value = ((java.lang.String) value);
						} catch (Exception e) {
							handleParseConversionException(e);
						}
					}

				}

			}

			/**
			 * Reads the parameter children of a parameters element. States 0 and 3 wait for a
			 * parameter element, state 1 waits for its id to create the child, and state 2 waits
			 * for the parameter end tag.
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
					return (ParametersTypeImpl.this);
				}

				/**
				 * A parameter start saves its attributes and moves the state to 1. Any other
				 * element in states 0 and 3 ends the list and goes back to the parent.
				 */
				public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 1;
								return ;
							}
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 1;
								return ;
							}
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return ;
						// The event waits until the id attribute is consumed, and is then passed
						// to the handler that is current at that point.
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
								return ;
							}
							break;
					}
					super.enterElement(___uri, ___local, ___qname, __atts);
				}

				public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return ;
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
								return ;
							}
							break;
						// A parameter end tag in state 2 removes the saved attributes and returns
						// to state 3, ready for the next parameter.
						case  2 :
							if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
								context.popAttributes();
								state = 3;
								return ;
							}
							break;
					}
					super.leaveElement(___uri, ___local, ___qname);
				}

				public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return ;
						// The id attribute creates a ParameterTypeImpl child and appends it to the
						// list. This handler resumes in state 2, so each parameter element adds
						// one entry, in document order.
						case  1 :
							if (("id" == ___local)&&("" == ___uri)) {
								_getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((ParameterTypeImpl.class), 2, ___uri, ___local, ___qname)));
								return ;
							}
							break;
					}
					super.enterAttribute(___uri, ___local, ___qname);
				}

				/**
				 * In state 1 a pending id is consumed and the attribute end is passed on. In
				 * states 0 and 3 it goes back to the parent.
				 */
				public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws SAXException
				{
					int attIdx;
					switch (state) {
						case  0 :
							state = 3;
							//$FALL-THROUGH$
						case  3 :
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return ;
						case  1 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
								return ;
							}
							break;
					}
					super.leaveAttribute(___uri, ___local, ___qname);
				}

				/**
				 * Text outside a parameter element goes to the parent. Inside one, the id is
				 * consumed first so that a child exists to take the text.
				 */
				public void handleText(final java.lang.String value)
					throws SAXException
				{
					try
					{
						switch (state) {
							case  0 :
								state = 3;
								//$FALL-THROUGH$
							case  3 :
								revertToParentFromText(value);
								return ;
							case  1 :
								{
									int attIdx = context.getAttribute("", "id");
									if (attIdx >= 0) {
										context.consumeAttribute(attIdx);
										context.getCurrentHandler().text(value);
										return ;
									}
								}
								break;
						}
					}
					catch (RuntimeException e) {
						handleUnexpectedTextException(value, e);
					}
				}

			}

		}

		/**
		 * Fills one template entry. States 0 to 5 read the attributes: id through states 1 and 2,
		 * loader through states 4 and 5. State 6 waits for a child element. States 7 and 8 cover
		 * parameters, 9 and 10 cover classes, and 11 and 12 cover source. Each child returns to
		 * state 6, so children may appear in any order, and a repeated one replaces the earlier
		 * value.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{


			public Unmarshaller(UnmarshallingContext context) {
				super(context, "-------------");
			}

			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			public Object owner() {
				return (JAXBTemplateImpl.this);
			}

			/**
			 * On any element start the pending id and loader attributes are taken first. The
			 * element is then matched as a child. Example: with id and loader pending, the start
			 * of source stores id (state 3) and loader (state 6), then saves the source attributes
			 * and moves to state 11.
			 */
			public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
				throws SAXException
			{
				int attIdx;
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText1(v);
							state = 3;
						}
						else {
							state = 3;
						}
						//$FALL-THROUGH$
					case  3 :
						attIdx = context.getAttribute("", "loader");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText2(v);
							state = 6;
						}
						else {
							state = 6;
						}
						//$FALL-THROUGH$
					case  6 :
						if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							// The second argument is false for parameters and classes and true for
							// source, whose content is read as text in state 11.
							context.pushAttributes(__atts, false);
							state = 7;
							return ;
						}
						if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.pushAttributes(__atts, true);
							state = 11;
							return ;
						}
						if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 9;
							return ;
						}
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					// Any event inside classes creates a ClassesTypeImpl child, which this handler
					// resumes from in state 10. Both branches do the same thing, so the class
					// check does not change the result.
					case  9 :
						if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							_Classes = ((ClassesTypeImpl) spawnChildFromEnterElement((ClassesTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
							return ;
						}
						_Classes = ((ClassesTypeImpl) spawnChildFromEnterElement((ClassesTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
						return ;
					// Any event inside parameters creates a ParametersTypeImpl child, which this
					// handler resumes from in state 8, whatever element arrives.
					case  7 :
						if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							_Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement((ParametersTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
							return ;
						}
						_Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement((ParametersTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
						return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * Stores the id attribute value on the enclosing template. Any exception goes to
			 * handleParseConversionException.
			 */
			private void eatText1(final java.lang.String value)
				throws SAXException
			{
				try {
					_Id = ((java.lang.String) value);
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * Stores the loader attribute value on the enclosing template.
			 */
			private void eatText2(final java.lang.String value)
				throws SAXException
			{
				try {
					_Loader = ((java.lang.String) value);
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

			/**
			 * In states 0 and 3 the pending attributes are taken first, so that a template that
			 * ends at once still keeps its id and loader. In state 6 the template itself ends and
			 * the event goes to the parent.
			 */
			public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException
			{
				int attIdx;
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText1(v);
							state = 3;
						}
						else {
							state = 3;
						}
						//$FALL-THROUGH$
					case  3 :
						attIdx = context.getAttribute("", "loader");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText2(v);
							state = 6;
						}
						else {
							state = 6;
						}
						//$FALL-THROUGH$
					case  6 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					// An end tag straight after parameters or classes opens still creates the
					// child, so the child's own handler sees the end of an empty list.
					case  7 :
						_Parameters = ((ParametersTypeImpl) spawnChildFromLeaveElement((ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
						return ;
					case  9 :
						_Classes = ((ClassesTypeImpl) spawnChildFromLeaveElement((ClassesTypeImpl.class), 10, ___uri, ___local, ___qname));
						return ;
					// States 8, 10 and 12 each close their child element, remove its saved
					// attributes and return to state 6, where another child may start.
					case  8 :
						if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  10 :
						if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  12 :
						if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * Attribute events that arrive one by one follow states 0 to 6: id moves to 1 and
			 * loader to 4. An attribute with a different name skips ahead through the
			 * fall-through, and at state 6 it is handed back to the parent.
			 */
			public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException
			{
				switch (state) {
					case  0 :
						if (("id" == ___local)&&("" == ___uri)) {
							state = 1;
							return ;
						}
						state = 3;
						//$FALL-THROUGH$
					case  3 :
						if (("loader" == ___local)&&("" == ___uri)) {
							state = 4;
							return ;
						}
						state = 6;
						//$FALL-THROUGH$
					case  6 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					// Attribute events inside parameters or classes create the matching child, the
					// same as element events.
					case  7 :
						_Parameters = ((ParametersTypeImpl) spawnChildFromEnterAttribute((ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
						return ;
					case  9 :
						_Classes = ((ClassesTypeImpl) spawnChildFromEnterAttribute((ClassesTypeImpl.class), 10, ___uri, ___local, ___qname));
						return ;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}

			/**
			 * State 2 ends the id attribute and moves to 3. State 5 ends the loader attribute and
			 * moves to 6. In states 0 and 3, any pending attributes are taken before the event
			 * goes to the parent.
			 */
			public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws SAXException
			{
				int attIdx;
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText1(v);
							state = 3;
						}
						else {
							state = 3;
						}
						//$FALL-THROUGH$
					case  3 :
						attIdx = context.getAttribute("", "loader");
						if (attIdx >= 0) {
							final java.lang.String v = context.eatAttribute(attIdx);
							eatText2(v);
							state = 6;
						}
						else {
							state = 6;
						}
						//$FALL-THROUGH$
					case  6 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  7 :
						_Parameters = ((ParametersTypeImpl) spawnChildFromLeaveAttribute((ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
						return ;
					case  9 :
						_Classes = ((ClassesTypeImpl) spawnChildFromLeaveAttribute((ClassesTypeImpl.class), 10, ___uri, ___local, ___qname));
						return ;
					case  2 :
						if (("id" == ___local)&&("" == ___uri)) {
							state = 3;
							return ;
						}
						break;
					case  5 :
						if (("loader" == ___local)&&("" == ___uri)) {
							state = 6;
							return ;
						}
						break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}

			/**
			 * Text in state 1 is the id value and in state 4 the loader value. In state 11 it is
			 * the source content. Inside parameters or classes it creates the child. In states 0
			 * and 3 the pending attributes are read first, and text that reaches state 6 goes back
			 * to the parent.
			 */
			public void handleText(final java.lang.String value)
				throws SAXException
			{
				try
				{
					switch (state) {
						case  7 :
							_Parameters = ((ParametersTypeImpl) spawnChildFromText((ParametersTypeImpl.class), 8, value));
							return ;
						case  9 :
							_Classes = ((ClassesTypeImpl) spawnChildFromText((ClassesTypeImpl.class), 10, value));
							return ;
						case  1 :
							eatText1(value);
							state = 2;
							return ;
						case  4 :
							eatText2(value);
							state = 5;
							return ;
						case  0 :
							{
								int attIdx = context.getAttribute("", "id");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText1(v);
									state = 3;
								}
								else {
									state = 3;
								}
							}
							//$FALL-THROUGH$
						case  3 :
							{
								int attIdx = context.getAttribute("", "loader");
								if (attIdx >= 0) {
									final java.lang.String v = context.eatAttribute(attIdx);
									eatText2(v);
									state = 6;
								}
								else {
									state = 6;
								}
							}
							//$FALL-THROUGH$
						case  6 :
							revertToParentFromText(value);
							return ;
						// After this, only the source end tag in state 12 returns the handler to
						// state 6.
						case  11 :
							eatText3(value);
							state = 12;
							return ;
					}
				}
				catch (RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Stores the source element's text on the enclosing template, unchanged.
			 */
			private void eatText3(final java.lang.String value)
				throws SAXException
			{
				try {
					_Source = ((java.lang.String) value);
				} catch (Exception e) {
					handleParseConversionException(e);
				}
			}

		}

	}

	/**
	 * Reads the list of template elements. States 0 and 3 wait for a template element, state 1 is
	 * inside one until a child handler takes over, and state 2 waits for the template end tag. Any
	 * other event in states 0 and 3 ends the list.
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
			return (JAXBTemplatesImpl.this);
		}

		/**
		 * A template start saves its attributes and moves the state to 1. Any other element in
		 * states 0 and 3 goes back to the parent, and an empty list still ends in state 3.
		 */
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws SAXException
		{
			int attIdx;
			switch (state) {
				case  0 :
					if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				// Inside a template, a pending id or loader attribute is consumed before anything
				// else. The original event is then passed to the current handler, which by then
				// can be the newly created template child.
				case  1 :
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					attIdx = context.getAttribute("", "loader");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					// With no pending attributes, every element start adds a new JAXBTemplateImpl,
					// whether or not it is one of the three known children. This handler resumes
					// in state 2.
					if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterElement((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterElement((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterElement((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterElement((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
					return ;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		/**
		 * Outside a template, an end tag ends the list. In state 1 an end tag with no pending
		 * attributes still creates a template child, so an empty template element yields one empty
		 * entry.
		 */
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			int attIdx;
			switch (state) {
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				case  1 :
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					attIdx = context.getAttribute("", "loader");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					_getTemplate().add(((JAXBTemplateImpl) spawnChildFromLeaveElement((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
				// Only the template end tag in state 2 removes the saved attributes and returns to
				// state 3 for the next template.
				case  2 :
					if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * In state 1, any attribute event, whether id, loader or another name, creates a template
		 * child, which then reads that attribute itself.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					if (("id" == ___local)&&("" == ___uri)) {
						_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterAttribute((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
						return ;
					}
					if (("loader" == ___local)&&("" == ___uri)) {
						_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterAttribute((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
						return ;
					}
					_getTemplate().add(((JAXBTemplateImpl) spawnChildFromEnterAttribute((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * In state 1, pending attributes are consumed and the attribute end is passed on. Without
		 * any, the event creates a template child.
		 */
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws SAXException
		{
			int attIdx;
			switch (state) {
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					attIdx = context.getAttribute("", "loader");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					_getTemplate().add(((JAXBTemplateImpl) spawnChildFromLeaveAttribute((JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text outside a template goes to the parent. Inside one, pending attributes are consumed
		 * first, and then the text either goes to the current handler or creates a new template
		 * child that receives it.
		 */
		public void handleText(final java.lang.String value)
			throws SAXException
		{
			try
			{
				switch (state) {
					case  0 :
						state = 3;
						//$FALL-THROUGH$
					case  3 :
						revertToParentFromText(value);
						return ;
					case  1 :
						{
							int attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							attIdx = context.getAttribute("", "loader");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
								return ;
							}
							_getTemplate().add(((JAXBTemplateImpl) spawnChildFromText((JAXBTemplateImpl.class), 2, value)));
							return ;
						}
				}
			}
			catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
