/*
 * Converts an XML parameter element to a Java object and back, where the object holds an ordered,
 * mixed list of text strings and four kinds of child element in one namespace: prule, pcondition,
 * pobject and psearch. During unmarshalling, the outer Unmarshaller appends each recognised
 * child's object and each text chunk to the shared content list, so the list keeps document order.
 * Serialization walks that same list, writing element objects through the serializer and strings
 * as text. PruleImpl, PobjectImpl and PconditionImpl each hold one string taken from their element
 * text, while PsearchImpl wraps JAXBpsearchTypeImpl and hands its body to that type. Each element
 * unmarshaller steps through numbered states: 0 waits for its start tag, 1 is inside it, 2 has
 * finished the body and 3 has seen the end tag and passes later events back to its parent.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Besides the content accessors, implements the binding runtime's hooks for unmarshalling,
 * serialization and validation, all of which read or fill the single _Content list.
 */
public class JAXBgeneralParamTypeImpl implements JAXBgeneralParamType, JAXBObject,
	com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject,
	com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable,
	com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
{

	/**
	 * Stays null until something writes content. Readers treat null as an empty list without
	 * allocating one, and isSetContent reports false while it is null.
	 */
	protected com.sun.xml.bind.util.ListImpl _Content;
	public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class);
	}

	/**
	 * Writers use this lazy creator, while readers check the field directly, so reading an object
	 * that was never filled allocates nothing. The list wrapper also tracks a modified flag that
	 * isSetContent and unsetContent use.
	 */
	protected ListImpl _getContent() {
		if(_Content == null) {
			_Content = new ListImpl(new ArrayList());
		}
		return _Content;
	}

	/**
	 * Returns a fresh array sized exactly to the list, so changes to the array do not alter the
	 * content. It returns a zero-length array when the list was never created.
	 */
	public java.lang.Object[] getContent() {
		if (_Content == null) {
			return new java.lang.Object[0];
		}
		return _Content.toArray(new java.lang.Object[_Content.size()]);
	}

	/**
	 * With no list yet, any index, including 0, throws IndexOutOfBoundsException, as an empty list
	 * would.
	 */
	public java.lang.Object getContent(int idx) {
		if (_Content == null) {
			throw new java.lang.IndexOutOfBoundsException();
		}
		return _Content.get(idx);
	}

	/**
	 * Reports 0 without creating the list, so callers can test for emptiness cheaply.
	 */
	public int getContentLength() {
		if (_Content == null) {
			return 0;
		}
		return _Content.size();
	}

	/**
	 * Replaces all content. Calling _getContent() first guarantees _Content is non-null for the
	 * loop below, which uses the field directly. With a null array, the old content is already
	 * cleared before values.length throws NullPointerException.
	 */
	public void setContent(java.lang.Object[] values) {
		_getContent().clear();
		int len = values.length;
		for (int i = 0; i < len; i++) {
			_Content.add(values[i]);
		}
	}

	/**
	 * Uses the field directly, so the list must already exist, either from setContent(Object[]) or
	 * from unmarshalling. Returns the element that was at idx.
	 */
	public java.lang.Object setContent(int idx, java.lang.Object value) {
		return _Content.set(idx, value);
	}

	/**
	 * Depends on the list's modified flag rather than its size, so "set" and "non-empty" are
	 * separate questions.
	 */
	public boolean isSetContent() {
		return ((_Content == null) ? false : _Content.isModified());
	}

	/**
	 * Clearing the list and resetting the modified flag together make isSetContent return false
	 * afterwards. The list object itself is kept for reuse.
	 */
	public void unsetContent() {
		if (_Content != null) {
			_Content.clear();
			_Content.setModified(false);
		}
	}

	/**
	 * Each call returns a new handler tied to this instance, so content parsed through it lands in
	 * this object's list.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.Unmarshaller(context);
	}

	/**
	 * Writes the list in order: a JAXBObject entry becomes a child element's body and a String
	 * becomes character data. For example, content ["a", rule, "b"] writes text a, then the prule
	 * element, then text b. Entries of any other type are reported through
	 * handleTypeMismatchError.
	 */
	public void serializeBody(XMLSerializer context) throws SAXException {
		int idx1 = 0;
		int len1 = ((this._Content == null)?0 :(this._Content.size()));
		while (idx1 != len1) {
			if ((this._Content.get(idx1) instanceof JAXBObject)) {
				context.childAsBody(((JAXBObject) this._Content.get((idx1 ++))), "Content");
			} else {
				// If converting text throws, the error goes to handlePrintConversionException
				// instead of being thrown straight to the caller.
				if ((this._Content.get(idx1) instanceof String)) {
					try {
						context.text(((String) this._Content.get((idx1 ++))), "Content");
					} catch (java.lang.Exception e) {
						com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
					}
				} else {
					com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handleTypeMismatchError(context, this, "Content", this._Content.get(idx1));
				}
			}
		}
	}

	/**
	 * Gives each element entry a chance to contribute attribute-level output through
	 * childAsAttributes. String entries only advance the index, because text carries no
	 * attributes.
	 */
	public void serializeAttributes(XMLSerializer context) throws SAXException {
		int idx_0 = 0;
		int len_0 = ((this._Content == null)?0 :(this._Content.size()));
		while (idx_0 != len_0) {
			if ((this._Content.get(idx_0) instanceof JAXBObject)) {
				context.childAsAttributes(((JAXBObject) this._Content.get((idx_0 ++))), "Content");
			} else {
				if ((this._Content.get(idx_0) instanceof String)) {
					try {
						idx_0++;
					} catch (java.lang.Exception e) {
						com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
					}
				} else {
					com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handleTypeMismatchError(context, this, "Content", this._Content.get(idx_0));
				}
			}
		}
	}

	/**
	 * Works like serializeAttributes but collects namespace declarations through childAsURIs.
	 * String entries are skipped for the same reason.
	 */
	public void serializeURIs(XMLSerializer context) throws SAXException {
		int idx_0 = 0;
		int len_0 = ((this._Content == null)?0 :(this._Content.size()));
		while (idx_0 != len_0) {
			if ((this._Content.get(idx_0) instanceof JAXBObject)) {
				context.childAsURIs(((JAXBObject) this._Content.get((idx_0 ++))), "Content");
			} else {
				if ((this._Content.get(idx_0) instanceof String)) {
					try {
						idx_0++;
					} catch (java.lang.Exception e) {
						com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
					}
				} else {
					com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handleTypeMismatchError(context, this, "Content", this._Content.get(idx_0));
				}
			}
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class);
	}

	/**
	 * Builds the grammar once per class and caches it in the static schemaFragment. Every call
	 * then wraps that shared grammar in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	/**
	 * Shared by all instances of this class and null until the first createRawValidator call.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * An inner (non-static) class, so it can add straight to the enclosing instance's content list
	 * while events arrive.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-");
		}

		/**
		 * Lets a caller resume the handler at a given state; the state is assigned after the base
		 * constructor has run.
		 */
		protected Unmarshaller(UnmarshallingContext context, int state) {
			this(context);
			this.state = state;
		}

		/**
		 * Returns the object this handler is filling, which is the enclosing instance.
		 */
		public java.lang.Object owner() {
			return JAXBgeneralParamTypeImpl.this;
		}

		/**
		 * In state 0, a recognised child start tag creates that child's object through its own
		 * unmarshaller and appends it right away, so element order in the list matches the
		 * document. Any other element marks the end of this content, so the event goes back to the
		 * parent handler.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			switch (state) {
			case  0 :
				if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					JAXBgeneralParamTypeImpl.this._getContent().add(((PruleImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl.class), 0, ___uri, ___local, ___qname, __atts)));
					return ;
				}
				if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					JAXBgeneralParamTypeImpl.this._getContent().add(((PconditionImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl.class), 0, ___uri, ___local, ___qname, __atts)));
					return ;
				}
				if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					JAXBgeneralParamTypeImpl.this._getContent().add(((PobjectImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl.class), 0, ___uri, ___local, ___qname, __atts)));
					return ;
				}
				if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
					JAXBgeneralParamTypeImpl.this._getContent().add(((PsearchImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl.class), 0, ___uri, ___local, ___qname, __atts)));
					return ;
				}
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return ;
			default:
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		/**
		 * The only end tag this handler can meet in state 0 belongs to the enclosing element, so
		 * the event is passed back to the parent to process.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case  0 :
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return ;
			default:
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * No attributes are accepted here. An attribute event means the parent's scope has
		 * resumed, so control returns to the parent.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case  0 :
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return ;
			default:
				super.enterAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
			case  0 :
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return ;
			default:
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Text can appear between child elements any number of times. Each chunk is appended and
		 * the state stays 0, so text and elements can interleave in any order. Runtime errors go
		 * to handleUnexpectedTextException.
		 */
		public void handleText(String value)
			throws SAXException
		{
			try {
				switch (state) {
				case  0 :
					eatText1(value);
					state = 0;
					return ;
				}
				return ;
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores the text as-is, with no conversion. A failure during the add goes to
		 * handleParseConversionException.
		 */
		private void eatText1(String value)
			throws SAXException
		{
			try {
				JAXBgeneralParamTypeImpl.this._getContent().add(value);
			} catch (java.lang.Exception e) {
				this.handleParseConversionException(e);
			}
		}

	}


	/**
	 * Adds the psearch element name and namespace on top of JAXBpsearchTypeImpl, which owns the
	 * element's attributes and children.
	 */
	public static class PsearchImpl
		extends JAXBpsearchTypeImpl
		implements Psearch, RIElement, JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
	{

		public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class);
		}

		/**
		 * The namespace and local name returned here match the strings the unmarshaller below
		 * checks and the ones serializeBody writes.
		 */
		public String ____jaxb_ri____getNamespaceURI() {
			return "http://www.elbedor.com/xml/ns/portal/portletentities";
		}

		public String ____jaxb_ri____getLocalName() {
			return "psearch";
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl.Unmarshaller(context);
		}

		/**
		 * Calls come in the order the serializer expects: start tag, the base type's namespace
		 * declarations, endNamespaceDecls, attributes, endAttributes, body, then endElement.
		 * Moving the super calls outside this sequence would put declarations or attributes after
		 * the content they belong to.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "psearch");
			super.serializeURIs(context);
			context.endNamespaceDecls();
			super.serializeAttributes(context);
			context.endAttributes();
			super.serializeBody(context);
			context.endElement();
		}

		/**
		 * Left empty because this element writes its own attributes inside serializeBody, after
		 * its start tag.
		 */
		public void serializeAttributes(XMLSerializer context) throws SAXException {
		}

		/**
		 * Left empty for the same reason: namespace declarations are written inside serializeBody
		 * before endNamespaceDecls.
		 */
		public void serializeURIs(XMLSerializer context) throws SAXException {
		}

		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class);
		}

		/**
		 * Same lazy, per-class grammar caching as the outer class, but with this class's own
		 * static field.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
		private static com.sun.msv.grammar.Grammar schemaFragment;

		/**
		 * State 0 expects the psearch start tag. State 1 hands every event inside the element to a
		 * new base-type unmarshaller that returns to state 2. State 2 waits for the matching end
		 * tag, and state 3 passes events back to the parent.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			public java.lang.Object owner() {
				return JAXBgeneralParamTypeImpl.PsearchImpl.this;
			}

			/**
			 * The named child checks in state 1 all do the same as the final fallback, so any
			 * element inside psearch, named or not, goes to the base-type handler. Events that
			 * match no case reach super.enterElement.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException
			{
				switch (state) {
				case  0 :
					// The attributes pushed here must be popped by leaveElement in state 2,
					// keeping the context's attribute stack balanced.
					if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					break;
				case  1 :
					// the element body is handled by the inherited type's unmarshaller
					if ((("limit" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if ((("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if ((("attribute" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if ((("sortorder" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if ((("sortby" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if ((("match" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					spawnHandlerFromEnterElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return ;
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * In state 1, an end tag with no children before it still goes through the base-type
			 * handler, so psearch's own values are handled the same way as when children exist.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  1 :
					spawnHandlerFromLeaveElement((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  2 :
					// Only the psearch end tag completes the element, and popping here pairs with
					// the push made in enterElement.
					if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * Attribute events inside psearch belong to the base type, so state 1 hands them to
			 * its unmarshaller just as it does child elements.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  1 :
					spawnHandlerFromEnterAttribute((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  1 :
					spawnHandlerFromLeaveAttribute((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * Text directly inside psearch is also handed to the base-type handler. Text after the
			 * end tag returns to the parent, and text in any other state is dropped.
			 */
			public void handleText(String value)
				throws SAXException
			{
				try {
					switch (state) {
					case  1 :
						spawnHandlerFromText((((JAXBpsearchTypeImpl) PsearchImpl.this).new Unmarshaller(context)), 2, value);
						return ;
					case  3 :
						revertToParentFromText(value);
						return ;
					}
					return ;
				} catch (java.lang.RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

	/**
	 * Element holding a single string, read from and written as the prule element's text, with no
	 * attributes or children.
	 */
	public static class PruleImpl
		implements Prule, RIElement, JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
	{

		/**
		 * Null means the value is unset, which is what isSetValue checks and what unsetValue
		 * restores.
		 */
		protected String _Value;
		public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

		public PruleImpl() {
		}

		public PruleImpl(String value) {
			this._Value = value;
		}

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class);
		}

		public String ____jaxb_ri____getNamespaceURI() {
			return "http://www.elbedor.com/xml/ns/portal/portletentities";
		}

		public String ____jaxb_ri____getLocalName() {
			return "prule";
		}

		public String getValue() {
			return this._Value;
		}

		public void setValue(String value) {
			this._Value = value;
		}

		public boolean isSetValue() {
			return (this._Value!= null);
		}

		public void unsetValue() {
			this._Value = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl.Unmarshaller(context);
		}

		/**
		 * With no attributes or namespace declarations to write, the two end markers come straight
		 * after the start tag. Then the value is written as text and the element is closed.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "prule");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Value, "Value");
			} catch (java.lang.Exception e) {
				com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}

		/**
		 * Empty because this element has no attributes of its own.
		 */
		public void serializeAttributes(XMLSerializer context) throws SAXException {
		}

		public void serializeURIs(XMLSerializer context) throws SAXException {
		}

		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class);
		}

		/**
		 * Same lazy grammar caching as the other classes, with its own static field.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
		private static com.sun.msv.grammar.Grammar schemaFragment;

		/**
		 * Moves from 0 to 1 on the start tag, from 1 to 2 on the first text, from 2 to 3 on the
		 * end tag, and hands later events back to the parent in state 3.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			public java.lang.Object owner() {
				return JAXBgeneralParamTypeImpl.PruleImpl.this;
			}

			/**
			 * Only the prule start tag is accepted in state 0. In state 3, a new element belongs
			 * to the parent, and any other case goes to super.enterElement.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException
			{
				switch (state) {
				case  0 :
					if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					break;
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * The end tag completes the element only in state 2, so text must have arrived first.
			 * The pop pairs with the push made in enterElement.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  2 :
					if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			/**
			 * Attributes are never consumed here. State 3 returns them to the parent and every
			 * other state goes to the base class.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * The first text chunk in state 1 becomes the value. After that, state 2 ignores
			 * further text until the end tag.
			 */
			public void handleText(String value)
				throws SAXException
			{
				try {
					switch (state) {
					case  1 :
						eatText1(value);
						state = 2;
						return ;
					case  3 :
						revertToParentFromText(value);
						return ;
					}
					return ;
				} catch (java.lang.RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Assigns the text to the enclosing object's value directly, with no conversion.
			 */
			private void eatText1(String value)
				throws SAXException
			{
				try {
					JAXBgeneralParamTypeImpl.PruleImpl.this._Value = value;
				} catch (java.lang.Exception e) {
					this.handleParseConversionException(e);
				}
			}

		}

	}

	/**
	 * Same structure and state machine as PruleImpl, but bound to the pobject element and the
	 * Pobject interface.
	 */
	public static class PobjectImpl
		implements Pobject, RIElement, JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
	{

		/**
		 * Null means unset, as in PruleImpl.
		 */
		protected String _Value;
		public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

		public PobjectImpl() {
		}

		public PobjectImpl(String value) {
			this._Value = value;
		}

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class);
		}

		public String ____jaxb_ri____getNamespaceURI() {
			return "http://www.elbedor.com/xml/ns/portal/portletentities";
		}

		public String ____jaxb_ri____getLocalName() {
			return "pobject";
		}

		public String getValue() {
			return this._Value;
		}

		public void setValue(String value) {
			this._Value = value;
		}

		public boolean isSetValue() {
			return (this._Value!= null);
		}

		public void unsetValue() {
			this._Value = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl.Unmarshaller(context);
		}

		/**
		 * Writes the start tag, closes the empty declaration and attribute sections, writes the
		 * value as text, then closes the element.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pobject");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Value, "Value");
			} catch (java.lang.Exception e) {
				com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}

		public void serializeAttributes(XMLSerializer context) throws SAXException {
		}

		public void serializeURIs(XMLSerializer context) throws SAXException {
		}

		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class);
		}

		/**
		 * Lazily builds and caches the grammar in this class's own static field.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
		private static com.sun.msv.grammar.Grammar schemaFragment;

		/**
		 * Steps from state 0 to 3 exactly as PruleImpl's handler does, checking for pobject
		 * instead.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			public java.lang.Object owner() {
				return JAXBgeneralParamTypeImpl.PobjectImpl.this;
			}

			/**
			 * Only the pobject start tag is accepted in state 0, and the pushed attributes are
			 * popped when the end tag arrives in state 2.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException
			{
				switch (state) {
				case  0 :
					if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					break;
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * Closes the element only in state 2, after its text has been read.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  2 :
					if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * Stores the first text in state 1 and moves to 2. Text after the end tag is passed
			 * back to the parent.
			 */
			public void handleText(String value)
				throws SAXException
			{
				try {
					switch (state) {
					case  1 :
						eatText1(value);
						state = 2;
						return ;
					case  3 :
						revertToParentFromText(value);
						return ;
					}
					return ;
				} catch (java.lang.RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Writes the text into the enclosing PobjectImpl's value without conversion.
			 */
			private void eatText1(String value)
				throws SAXException
			{
				try {
					JAXBgeneralParamTypeImpl.PobjectImpl.this._Value = value;
				} catch (java.lang.Exception e) {
					this.handleParseConversionException(e);
				}
			}

		}

	}

	/**
	 * Same structure and state machine as PruleImpl, but bound to the pcondition element and the
	 * Pcondition interface.
	 */
	public static class PconditionImpl
		implements Pcondition, RIElement, JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
	{

		/**
		 * Null means unset, as in PruleImpl.
		 */
		protected String _Value;
		public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

		public PconditionImpl() {
		}

		public PconditionImpl(String value) {
			this._Value = value;
		}

		private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class);
		}

		public String ____jaxb_ri____getNamespaceURI() {
			return "http://www.elbedor.com/xml/ns/portal/portletentities";
		}

		public String ____jaxb_ri____getLocalName() {
			return "pcondition";
		}

		public String getValue() {
			return this._Value;
		}

		public void setValue(String value) {
			this._Value = value;
		}

		public boolean isSetValue() {
			return (this._Value!= null);
		}

		public void unsetValue() {
			this._Value = null;
		}

		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl.Unmarshaller(context);
		}

		/**
		 * Writes the start tag, the two empty section markers, the value as text, and the end tag.
		 */
		public void serializeBody(XMLSerializer context) throws SAXException {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pcondition");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(this._Value, "Value");
			} catch (java.lang.Exception e) {
				com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}

		public void serializeAttributes(XMLSerializer context) throws SAXException {
		}

		public void serializeURIs(XMLSerializer context) throws SAXException {
		}

		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class);
		}

		/**
		 * Lazily builds and caches the grammar in this class's own static field.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
		private static com.sun.msv.grammar.Grammar schemaFragment;

		/**
		 * Steps from state 0 to 3 exactly as PruleImpl's handler does, checking for pcondition
		 * instead.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			public Unmarshaller(UnmarshallingContext context) {
				super(context, "----");
			}

			protected Unmarshaller(UnmarshallingContext context, int state) {
				this(context);
				this.state = state;
			}

			public java.lang.Object owner() {
				return JAXBgeneralParamTypeImpl.PconditionImpl.this;
			}

			/**
			 * Only the pcondition start tag is accepted in state 0, and the pushed attributes are
			 * popped when the end tag arrives in state 2.
			 */
			public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
				throws SAXException
			{
				switch (state) {
				case  0 :
					if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					break;
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}

			/**
			 * Closes the element only in state 2, after its text has been read, then moves to 3.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  2 :
					if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}

			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				switch (state) {
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * Stores the first text in state 1 and moves to 2. Text after the end tag is passed
			 * back to the parent.
			 */
			public void handleText(String value)
				throws SAXException
			{
				try {
					switch (state) {
					case  1 :
						eatText1(value);
						state = 2;
						return ;
					case  3 :
						revertToParentFromText(value);
						return ;
					}
					return ;
				} catch (java.lang.RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}

			/**
			 * Writes the text into the enclosing PconditionImpl's value without conversion.
			 */
			private void eatText1(String value)
				throws SAXException
			{
				try {
					JAXBgeneralParamTypeImpl.PconditionImpl.this._Value = value;
				} catch (java.lang.Exception e) {
					this.handleParseConversionException(e);
				}
			}

		}

	}

}
