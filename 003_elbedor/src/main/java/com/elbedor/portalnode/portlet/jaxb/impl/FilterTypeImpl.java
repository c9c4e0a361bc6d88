/*
 * Holds one filter entry and converts it to and from XML. The entry has lists of descriptions,
 * display names, lifecycle strings and init-params, plus a single filter name and filter class.
 * The inner Unmarshaller is a numbered-state machine: parse events move it through description,
 * display-name, filter-name, filter-class, lifecycle and init-param in that order, and it writes
 * straight into the enclosing object's fields. serializeBody writes the same elements back in the
 * same order. The list fields are created lazily and shared between the getters, the unmarshaller
 * and the serializer.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.FilterType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class FilterTypeImpl implements com.elbedor.portalnode.portlet.jaxb.FilterType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * The list fields stay null until first needed; the _get methods create them on demand.
	 */
	protected ListImpl _DisplayName;
	protected ListImpl _Description;
	protected java.lang.String _FilterName;
	/**
	 * Static, so the grammar built on the first createRawValidator call is reused by every
	 * instance.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	protected ListImpl _InitParam;
	protected java.lang.String _FilterClass;
	protected ListImpl _Lifecycle;
	public final static java.lang.Class version = (com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion.class);

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (FilterType.class);
	}

	public java.lang.String getFilterClass() {
		return _FilterClass;
	}

	public void setFilterClass(java.lang.String value) {
		_FilterClass = value;
	}

	/**
	 * Unset means null, so setFilterClass(null) has the same effect as unsetFilterClass.
	 */
	public boolean isSetFilterClass() {
		return (this._FilterClass!= null);
	}

	public void unsetFilterClass() {
		this._FilterClass = null;
	}

	/**
	 * Creates an empty list on first call and returns the same list after that, so a caller can
	 * add to the result and the change stays on this object.
	 */
	protected ListImpl _getDisplayName() {
		if (_DisplayName == null) {
			_DisplayName = new ListImpl(new ArrayList());
		}
		return _DisplayName;
	}

	/**
	 * The live list is returned, so a plain read creates the list as a side effect.
	 */
	public List getDisplayName() {
		return this._getDisplayName();
	}

	/**
	 * Reads ListImpl's modified flag rather than the size, so a list that exists but was never
	 * marked modified reports false.
	 */
	public boolean isSetDisplayName() {
		return ((this._DisplayName == null)?false:(this._DisplayName.isModified()));
	}

	/**
	 * Clears and resets the flag on the same list object, so references callers already hold see
	 * the empty list; a list never created is left null.
	 */
	public void unsetDisplayName() {
		if (this._DisplayName!= null) {
			this._DisplayName.clear();
			this._DisplayName.setModified(false);
		}
	}

	/**
	 * Same lazy creation and sharing rules as _getDisplayName.
	 */
	protected ListImpl _getDescription() {
		if (_Description == null) {
			_Description = new ListImpl(new ArrayList());
		}
		return _Description;
	}

	public List getDescription() {
		return this._getDescription();
	}

	public boolean isSetDescription() {
		return ((this._Description == null)?false:(this._Description.isModified()));
	}

	public void unsetDescription() {
		if (this._Description!= null) {
			this._Description.clear();
			this._Description.setModified(false);
		}
	}

	/**
	 * Same lazy creation and sharing rules as _getDisplayName; the unmarshaller adds
	 * InitParamTypeImpl children here.
	 */
	protected ListImpl _getInitParam() {
		if (_InitParam == null) {
			_InitParam = new ListImpl(new ArrayList());
		}
		return _InitParam;
	}

	public List getInitParam() {
		return this._getInitParam();
	}

	public boolean isSetInitParam() {
		return ((this._InitParam == null)?false:(this._InitParam.isModified()));
	}

	public void unsetInitParam() {
		if (this._InitParam!= null) {
			this._InitParam.clear();
			this._InitParam.setModified(false);
		}
	}

	public java.lang.String getFilterName() {
		return _FilterName;
	}

	public void setFilterName(java.lang.String value) {
		_FilterName = value;
	}

	public boolean isSetFilterName() {
		return (this._FilterName!= null);
	}

	public void unsetFilterName() {
		this._FilterName = null;
	}

	/**
	 * Same lazy creation rule; holds plain strings, which eatText2 adds after whitespace
	 * collapsing.
	 */
	protected ListImpl _getLifecycle() {
		if (_Lifecycle == null) {
			_Lifecycle = new ListImpl(new ArrayList());
		}
		return _Lifecycle;
	}

	public List getLifecycle() {
		return this._getLifecycle();
	}

	public boolean isSetLifecycle() {
		return ((this._Lifecycle == null)?false:(this._Lifecycle.isModified()));
	}

	public void unsetLifecycle() {
		if (this._Lifecycle!= null) {
			this._Lifecycle.clear();
			this._Lifecycle.setModified(false);
		}
	}

	/**
	 * Each call returns a new handler bound to this instance, and parsing with it fills this
	 * object's fields in place.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new FilterTypeImpl.Unmarshaller(context);
	}

	/**
	 * Writes the child elements in the order description, display-name, filter-name, filter-class,
	 * lifecycle, init-param, which is the order the Unmarshaller accepts.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		int idx_1 = 0;
		int len_1;
		// Lengths are read from the fields directly, not through the _get methods, so serializing
		// never creates a missing list; a null list counts as zero items.
		if (this._DisplayName == null) {
			len_1 = 0;
		} else {
			len_1 = this._DisplayName.size();
		}
		int idx_3 = 0;
		int len_3;
		if (this._Description == null) {
			len_3 = 0;
		} else {
			len_3 = this._Description.size();
		}
		int idx_4 = 0;
		int len_4;
		if (this._InitParam == null) {
			len_4 = 0;
		} else {
			len_4 = this._InitParam.size();
		}
		int idx_5 = 0;
		int len_5;
		if (this._Lifecycle == null) {
			len_5 = 0;
		} else {
			len_5 = this._Lifecycle.size();
		}
		// Each child object goes through three phases: namespace URIs, then attributes, then body.
		// Only the last call advances idx_3; the copies idx_3_ and idx_3__ are increments on
		// throwaway variables. With two descriptions, the first pass hands get(0) to all three
		// phases and leaves idx_3 at 1.
		while (idx_3 != len_3) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
			int idx_3_ = idx_3;
			context.childAsURIs(((JAXBObject) this._Description.get(idx_3_++)), "Description");
			context.endNamespaceDecls();
			int idx_3__ = idx_3;
			context.childAsAttributes(((JAXBObject) this._Description.get(idx_3__++)), "Description");
			context.endAttributes();
			context.childAsBody(((JAXBObject) this._Description.get(idx_3 ++)), "Description");
			context.endElement();
		}
		// Same three-phase pattern as the description loop, applied to display names.
		while (idx_1 != len_1) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
			int idx_1_ = idx_1;
			context.childAsURIs(((JAXBObject) this._DisplayName.get(idx_1_++)), "DisplayName");
			context.endNamespaceDecls();
			int idx_1__ = idx_1;
			context.childAsAttributes(((JAXBObject) this._DisplayName.get(idx_1__++)), "DisplayName");
			context.endAttributes();
			context.childAsBody(((JAXBObject) this._DisplayName.get(idx_1 ++)), "DisplayName");
			context.endElement();
		}
		// filter-name and filter-class are written on every call, whether or not they were set;
		// these elements carry no attributes of their own.
		context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-name");
		context.endNamespaceDecls();
		context.endAttributes();
		// A failure converting the value to text is passed to Util.handlePrintConversionException
		// together with this object and the serializer.
		try {
			context.text(((java.lang.String) this._FilterName), "FilterName");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-class");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((java.lang.String) this._FilterClass), "FilterClass");
		} catch (Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// Each lifecycle entry is cast to String and written as the element's text content.
		while (idx_5 != len_5) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "lifecycle");
			int idx_5_ = idx_5;
			try {
				idx_5_++;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endNamespaceDecls();
			int idx_5__ = idx_5;
			try {
				idx_5__++;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttributes();
			try {
				context.text(((java.lang.String) this._Lifecycle.get(idx_5 ++)), "Lifecycle");
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Init-params follow the same three-phase child pattern, after all lifecycle elements.
		while (idx_4 != len_4) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "init-param");
			int idx_4_ = idx_4;
			context.childAsURIs(((JAXBObject) this._InitParam.get(idx_4_++)), "InitParam");
			context.endNamespaceDecls();
			int idx_4__ = idx_4;
			context.childAsAttributes(((JAXBObject) this._InitParam.get(idx_4__++)), "InitParam");
			context.endAttributes();
			context.childAsBody(((JAXBObject) this._InitParam.get(idx_4 ++)), "InitParam");
			context.endElement();
		}
	}

	/**
	 * No attribute of this element is emitted to the context; the children's attributes are
	 * written from serializeBody through childAsAttributes.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		int idx_1 = 0;
		int len_1;
		if (this._DisplayName == null) {
			len_1 = 0;
		} else {
			len_1 = this._DisplayName.size();
		}
		int len_3;
		if (this._Description == null) {
			len_3 = 0;
		} else {
			len_3 = this._Description.size();
		}
		int idx_4 = 0;
		int len_4;
		if (this._InitParam == null) {
			len_4 = 0;
		} else {
			len_4 = this._InitParam.size();
		}
		int idx_5 = 0;
		int len_5;
		if (this._Lifecycle == null) {
			len_5 = 0;
		} else {
			len_5 = this._Lifecycle.size();
		}
		for (int idx_3 = 0; idx_3 != len_3; ++idx_3) {
		}
		for (; idx_1 != len_1; idx_1 += 1) {
		}
		while (idx_5 != len_5) {
			try {
				idx_5 ++;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		for (; idx_4 != len_4; idx_4 += 1) {
		}
	}

	/**
	 * No namespace URI is declared to the context here; the children's URIs are declared from
	 * serializeBody through childAsURIs.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		int idx_1 = 0;
		int len_1;
		if (this._DisplayName == null) {
			len_1 = 0;
		} else {
			len_1 = this._DisplayName.size();
		}
		int len_3;
		if (this._Description == null) {
			len_3 = 0;
		} else {
			len_3 = this._Description.size();
		}
		int idx_4 = 0;
		int len_4;
		if (this._InitParam == null) {
			len_4 = 0;
		} else {
			len_4 = this._InitParam.size();
		}
		int idx_5 = 0;
		int len_5;
		if (this._Lifecycle == null) {
			len_5 = 0;
		} else {
			len_5 = this._Lifecycle.size();
		}
		for (int idx_3 = 0; idx_3 != len_3; ++idx_3) {
		}
		for (; idx_1 != len_1; idx_1 += 1) {
		}
		while (idx_5 != len_5) {
			try {
				idx_5 ++;
			} catch (Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		for (; idx_4 != len_4; idx_4 += 1) {
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.portlet.jaxb.FilterType.class);
	}

	/**
	 * A new REDocumentDeclaration is made on each call, built over the cached static grammar.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Each event method switches on the current state. A match either records data or pushes
	 * attributes and moves to the next state. A continue moves to a follow-on state and tests the
	 * same event again. A break hands the event to the base class. States 2, 5 and 17 are the
	 * return states given to spawned children, and state 18 is where the entry can end.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			// The string argument is passed unchanged to the base handler.
			super(context, "-------------------");
		}

		/**
		 * Lets a handler start at a given state instead of the one the base constructor sets.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Gives the enclosing instance, the object this handler fills.
		 */
		public java.lang.Object owner() {
			return (FilterTypeImpl.this);
		}

		/**
		 * Dispatches the start of an element by state: it either accepts a child element of this
		 * entry, spawns a child handler, or hands control back to the parent.
		 */
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			int idx_2;
			outer:
			while (true) {
				// Example trace: a filter-name start tag in state 0 fails the description test and
				// moves to 3, fails description and display-name and moves to 6, then matches,
				// pushes attributes and ends in state 7.
				switch (state) {
					case  0 :
						// The == tests compare references, so they match only when the parser
						// passes interned strings identical to these literals.
						if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							// The element's attributes are pushed so that state 1 can look for a
							// pending xml:lang before the description child is built.
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						state = 3;
						continue outer;
					case  1 :
						// While xml:lang is still pending, it is consumed and the same start-tag
						// event is sent on to whichever handler the context now reports as
						// current.
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						break;
					case  3 :
						if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 1;
							return ;
						}
						if ((("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 4;
							return ;
						}
						// Neither optional list matched, so the same event is tested again against
						// the filter-name step.
						state = 6;
						continue outer;
					case  4 :
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						break;
					case  6 :
						if ((("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 4;
							return ;
						}
						if ((("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 7;
							return ;
						}
						break;
					case  9 :
						if ((("filter-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 10;
							return ;
						}
						break;
					// After filter-class this state has no fall-through, so only a lifecycle
					// element is accepted here.
					case  12 :
						if ((("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 13;
							return ;
						}
						break;
					case  15 :
						if ((("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, true);
							state = 13;
							return ;
						}
						if ((("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							// Unlike every other element here, init-param pushes its attributes
							// with false as the second argument.
							context.pushAttributes(__atts, false);
							state = 16;
							return ;
						}
						// Neither lifecycle nor init-param matched, so the event is retried in the
						// final state 18.
						state = 18;
						continue outer;
					case  16 :
						idx_2 = context.getAttribute("", "id");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
						}
						if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							// A description or name start tag inside init-param spawns an
							// InitParamTypeImpl child that gets this event and returns control in
							// state 17.
							_getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							_getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
							return ;
						}
						break;
					case  18 :
						if ((("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.pushAttributes(__atts, false);
							state = 16;
							return ;
						}
						// Any element that is not another init-param belongs to the parent, so
						// control passes back to it.
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
				}
				// Events that no state case accepts go to the base class.
				super.enterElement(___uri, ___local, ___qname, __atts);
				return ;
			}
		}

		/**
		 * Closes each child element. It pops the attributes pushed by enterElement and moves to
		 * the next step's waiting state.
		 */
		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int idx_2;
			outer:
			while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  2 :
						// State 2 is reached when the spawned description child hands control
						// back; its end tag closes the description step.
						if ((("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break;
					case  3 :
						state = 6;
						continue outer;
					case  4 :
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  5 :
						if ((("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					case  8 :
						// Closing filter-name moves to 9, where only filter-class is accepted.
						if ((("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 9;
							return ;
						}
						break;
					case  11 :
						if ((("filter-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 12;
							return ;
						}
						break;
					case  14 :
						if ((("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 15;
							return ;
						}
						break;
					case  15 :
						state = 18;
						continue outer;
					case  16 :
						idx_2 = context.getAttribute("", "id");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  17 :
						if ((("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
							context.popAttributes();
							state = 18;
							return ;
						}
						break;
					case  18 :
						// The entry is complete, so the parent handles the enclosing end tag.
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
				}
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Attributes that start a child: xml:lang in states 1 and 4 and id in state 16 each spawn
		 * the matching child type with the return state 2, 5 or 17.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			outer:
			while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
							// The new DescriptionTypeImpl is added to the list before it reads the
							// attribute, so order in the list follows document order.
							_getDescription().add(((DescriptionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 2, ___uri, ___local, ___qname)));
							return ;
						}
						break;
					case  3 :
						state = 6;
						continue outer;
					case  4 :
						if ((("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri))) {
							_getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 5, ___uri, ___local, ___qname)));
							return ;
						}
						break;
					case  15 :
						state = 18;
						continue outer;
					case  16 :
						if ((("id" == ___local)&&("" == ___uri))) {
							_getInitParam().add(((InitParamTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname)));
							return ;
						}
						break;
					case  18 :
						// Any attribute reaching state 18 belongs to the parent handler.
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Mirrors enterElement's pending-attribute handling: in states 1, 4 and 16 a leftover
		 * attribute is consumed and the event is forwarded to the current handler.
		 */
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int idx_2;
			outer:
			while (true) {
				switch (state) {
					case  0 :
						state = 3;
						continue outer;
					case  1 :
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  3 :
						state = 6;
						continue outer;
					case  4 :
						idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  15 :
						state = 18;
						continue outer;
					case  16 :
						idx_2 = context.getAttribute("", "id");
						if (idx_2 >= 0) {
							context.consumeAttribute(idx_2);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
						}
						break;
					case  18 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Text either fills a simple field (states 7, 10, 13) or spawns a child when no attribute
		 * is pending (states 1, 4). A RuntimeException from any branch goes to
		 * handleUnexpectedTextException with the text.
		 */
		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				while (true) {
					int idx_2;
					switch (state) {
						case  0 :
							state = 3;
							continue;
						case  1 :
							idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
							if (idx_2 >= 0) {
								context.consumeAttribute(idx_2);
								context.getCurrentHandler().text(value);
								return ;
							}
							// A description without xml:lang is created from its text alone and
							// returns control in state 2.
							_getDescription().add(((DescriptionTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 2, value)));
							return ;
						case  3 :
							state = 6;
							continue;
						case  4 :
							idx_2 = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
							if (idx_2 >= 0) {
								context.consumeAttribute(idx_2);
								context.getCurrentHandler().text(value);
								return ;
							}
							_getDisplayName().add(((DisplayNameTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 5, value)));
							return ;
						// States 7, 10 and 13 wait for the text of filter-name, filter-class and
						// lifecycle; after the text they wait for the matching end tag.
						case  7 :
							eatText3(value);
							state = 8;
							return ;
						case  10 :
							eatText1(value);
							state = 11;
							return ;
						case  13 :
							eatText2(value);
							state = 14;
							return ;
						case  15 :
							state = 18;
							continue;
						case  16 :
							idx_2 = context.getAttribute("", "id");
							if (idx_2 >= 0) {
								context.consumeAttribute(idx_2);
								context.getCurrentHandler().text(value);
								return ;
							}
							// In state 16, text with no pending id is returned from without being
							// stored.
							return ;
						case  18 :
							// Text reaching state 18 belongs to the parent handler.
							revertToParentFromText(value);
							return ;
					}
					break;
				}
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Stores the filter class after whitespace collapsing: "  com.x.F \n" becomes "com.x.F",
		 * and inner runs of spaces become one space. A conversion failure goes to
		 * handleParseConversionException.
		 */
		private void eatText1(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				FilterTypeImpl.this._FilterClass = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Appends one collapsed lifecycle string per lifecycle element, creating the list on first
		 * use.
		 */
		private void eatText2(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				FilterTypeImpl.this._getLifecycle().add(((java.lang.String) WhiteSpaceProcessor.collapse(value)));
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Stores the collapsed filter name, so a later filter-name element would replace the
		 * earlier value.
		 */
		private void eatText3(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				FilterTypeImpl.this._FilterName = ((java.lang.String) WhiteSpaceProcessor.collapse(value));
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
