/*
 * Maps a portlet filter definition to and from XML in the portlet-app 2.0 namespace: optional
 * descriptions and display names, a filter name, a filter class, lifecycle names and optional init
 * params. The bean accessors hold that state; serializeBody writes it out as elements, and the
 * inner Unmarshaller rebuilds it from SAX events through a numbered state machine. Both walk the
 * elements in the same order: description, display-name, filter-name, filter-class, lifecycle,
 * init-param. Repeated elements are kept in lazily created lists. Nested description, display-name
 * and init-param elements are handed to child objects that parse themselves and then return
 * control here.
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

import java.util.List;

public class FilterTypeImpl implements FilterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null means unset. The unmarshaller fills it from the filter-class text after whitespace
	 * collapsing.
	 */
	protected String _FilterClass;
	/**
	 * Each list field stays null until its _get method first creates it. Code that only reads
	 * sizes, such as the serializers, treats null as an empty list.
	 */
	protected ListImpl _DisplayName;
	protected ListImpl _Description;
	protected ListImpl _InitParam;
	protected String _FilterName;
	protected ListImpl _Lifecycle;
	public final static Class version = (JAXBVersion.class);
	/**
	 * Shared by all instances and filled on the first call to createRawValidator, then reused.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (FilterType.class);
	}

	public String getFilterClass() {
		return _FilterClass;
	}

	public void setFilterClass(String value) {
		_FilterClass = value;
	}

	/**
	 * True for any non-null value, including an empty string.
	 */
	public boolean isSetFilterClass() {
		return (_FilterClass != null);
	}

	public void unsetFilterClass() {
		_FilterClass = null;
	}

	/**
	 * Creates the backing list on first use, so callers never see null. The public getter and the
	 * unmarshaller both add to this same list.
	 */
	protected ListImpl _getDisplayName() {
		if (_DisplayName == null) {
			_DisplayName = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _DisplayName;
	}

	/**
	 * Returns the live list rather than a copy, so additions by the caller change this object
	 * directly.
	 */
	public List getDisplayName() {
		return _getDisplayName();
	}

	/**
	 * Uses the list's modified flag, not its size. A list that was created by a getter but never
	 * changed still reports unset, and a never-created list reports false without being allocated.
	 */
	public boolean isSetDisplayName() {
		return ((_DisplayName == null)?false:_DisplayName.isModified());
	}

	/**
	 * Clears the items and resets the modified flag, so isSetDisplayName returns false again until
	 * the next change.
	 */
	public void unsetDisplayName() {
		if (_DisplayName!= null) {
			_DisplayName.clear();
			_DisplayName.setModified(false);
		}
	}

	protected ListImpl _getDescription() {
		if (_Description == null) {
			_Description = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _Description;
	}

	public List getDescription() {
		return _getDescription();
	}

	public boolean isSetDescription() {
		return ((_Description == null)?false:_Description.isModified());
	}

	public void unsetDescription() {
		if (_Description!= null) {
			_Description.clear();
			_Description.setModified(false);
		}
	}

	protected ListImpl _getInitParam() {
		if (_InitParam == null) {
			_InitParam = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _InitParam;
	}

	public List getInitParam() {
		return _getInitParam();
	}

	public boolean isSetInitParam() {
		return ((_InitParam == null)?false:_InitParam.isModified());
	}

	public void unsetInitParam() {
		if (_InitParam!= null) {
			_InitParam.clear();
			_InitParam.setModified(false);
		}
	}

	public String getFilterName() {
		return _FilterName;
	}

	public void setFilterName(String value) {
		_FilterName = value;
	}

	public boolean isSetFilterName() {
		return (_FilterName != null);
	}

	public void unsetFilterName() {
		_FilterName = null;
	}

	protected ListImpl _getLifecycle() {
		if (_Lifecycle == null) {
			_Lifecycle = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _Lifecycle;
	}

	public List getLifecycle() {
		return _getLifecycle();
	}

	public boolean isSetLifecycle() {
		return ((_Lifecycle == null)?false:_Lifecycle.isModified());
	}

	public void unsetLifecycle() {
		if (_Lifecycle!= null) {
			_Lifecycle.clear();
			_Lifecycle.setModified(false);
		}
	}

	/**
	 * Each call returns a fresh state machine bound to this instance, so unmarshalled values land
	 * in this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(final UnmarshallingContext context) {
		return new FilterTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(final XMLSerializer context)
		throws  org.xml.sax.SAXException
	{
		// Sizes are read once at the start, and a null list counts as 0, so the loops below run
		// zero times for lists that were never created.
		int idx_DisplayName = 0;
		final int len_DisplayName = ((_DisplayName == null)?0:_DisplayName.size());
		int idx_Description = 0;
		final int len_Description = ((_Description == null)?0:_Description.size());
		int idx_InitParam = 0;
		final int len_InitParam = ((_InitParam == null)?0:_InitParam.size());

		int idx_Lifecycle = 0;
		final int len_Lifecycle = ((_Lifecycle == null)?0:_Lifecycle.size());

		// Each description element takes three passes over the same list item: namespace URIs,
		// then attributes, then body. The _0 and _1 copies let the first two passes read item idx
		// without moving it, and only the body call advances the real index. With two
		// descriptions, idx goes 0 to 1 to 2, and the loop stops when it equals the length.
		while (idx_Description!= len_Description) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "description");
			int idx_Description_0 = idx_Description;
			context.childAsURIs(((JAXBObject) _Description.get(idx_Description_0 ++)), "Description");
			context.endNamespaceDecls();
			int idx_Description_1 = idx_Description;
			context.childAsAttributes(((JAXBObject) _Description.get(idx_Description_1 ++)), "Description");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Description.get(idx_Description++)), "Description");
			context.endElement();
		}
		while (idx_DisplayName!= len_DisplayName) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "display-name");
			int idx_DisplayName_0 = idx_DisplayName;
			context.childAsURIs(((JAXBObject) _DisplayName.get(idx_DisplayName_0 ++)), "DisplayName");
			context.endNamespaceDecls();
			int idx_DisplayName_1 = idx_DisplayName;
			context.childAsAttributes(((JAXBObject) _DisplayName.get(idx_DisplayName_1 ++)), "DisplayName");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _DisplayName.get(idx_DisplayName++)), "DisplayName");
			context.endElement();
		}
		// filter-name and filter-class are written on every call, whether or not their fields are
		// set, because each is a single required element with no loop around it.
		context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-name");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			// A failure while printing the value is passed to Util.handlePrintConversionException
			// instead of escaping from this method directly.
			context.text(((String) _FilterName), "FilterName");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "filter-class");
		context.endNamespaceDecls();
		context.endAttributes();
		try {
			context.text(((String) _FilterClass), "FilterClass");
		} catch (java.lang.Exception e) {
			Util.handlePrintConversionException(this, e, context);
		}
		context.endElement();
		// Lifecycle items are plain strings, so they are written as element text rather than
		// through the childAs calls used for object items.
		while (idx_Lifecycle!= len_Lifecycle) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "lifecycle");
			int idx_Lifecycle_0 = idx_Lifecycle;
			try {
				idx_Lifecycle_0 ++;
			} catch (java.lang.Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endNamespaceDecls();
			int idx_Lifecycle_1 = idx_Lifecycle;
			try {
				idx_Lifecycle_1 ++;
			} catch (java.lang.Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endAttributes();
			try {
				context.text(((String) _Lifecycle.get(idx_Lifecycle++)), "Lifecycle");
			} catch (java.lang.Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Init params go last, matching the order the unmarshaller accepts them, after the
		// lifecycle elements.
		while (idx_InitParam!= len_InitParam) {
			context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "init-param");
			int idx_InitParam_0 = idx_InitParam;
			context.childAsURIs(((JAXBObject) _InitParam.get(idx_InitParam_0 ++)), "InitParam");
			context.endNamespaceDecls();
			int idx_InitParam_1 = idx_InitParam;
			context.childAsAttributes(((JAXBObject) _InitParam.get(idx_InitParam_1 ++)), "InitParam");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _InitParam.get(idx_InitParam++)), "InitParam");
			context.endElement();
		}
	}

	/**
	 * Walks every list to its length but writes nothing. The attributes of nested items are
	 * written from serializeBody through childAsAttributes.
	 */
	public void serializeAttributes(final XMLSerializer context)
		throws  org.xml.sax.SAXException
	{
		int idx_DisplayName = 0;
		final int len_DisplayName = ((_DisplayName == null)?0:_DisplayName.size());
		int idx_Description = 0;
		final int len_Description = ((_Description == null)?0:_Description.size());
		int idx_InitParam = 0;
		final int len_InitParam = ((_InitParam == null)?0:_InitParam.size());
		int idx_Lifecycle = 0;
		final int len_Lifecycle = ((_Lifecycle == null)?0:_Lifecycle.size());
		while (idx_Description!= len_Description) {
			idx_Description += 1;
		}
		while (idx_DisplayName!= len_DisplayName) {
			idx_DisplayName += 1;
		}
		while (idx_Lifecycle!= len_Lifecycle) {
			try {
				idx_Lifecycle += 1;
			} catch (java.lang.Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		while (idx_InitParam!= len_InitParam) {
			idx_InitParam += 1;
		}
	}

	/**
	 * Like serializeAttributes, this only walks the lists. Namespace URIs of nested items are
	 * declared from serializeBody through childAsURIs.
	 */
	public void serializeURIs(final XMLSerializer context)
		throws  org.xml.sax.SAXException
	{
		int idx_DisplayName = 0;
		final int len_DisplayName = ((_DisplayName == null)?0:_DisplayName.size());
		int idx_Description = 0;
		final int len_Description = ((_Description == null)?0:_Description.size());
		int idx_InitParam = 0;
		final int len_InitParam = ((_InitParam == null)?0:_InitParam.size());
		int idx_Lifecycle = 0;
		final int len_Lifecycle = ((_Lifecycle == null)?0:_Lifecycle.size());
		while (idx_Description!= len_Description) {
			idx_Description += 1;
		}
		while (idx_DisplayName!= len_DisplayName) {
			idx_DisplayName += 1;
		}
		while (idx_Lifecycle!= len_Lifecycle) {
			try {
				idx_Lifecycle += 1;
			} catch (java.lang.Exception e) {
				Util.handlePrintConversionException(this, e, context);
			}
		}
		while (idx_InitParam!= len_InitParam) {
			idx_InitParam += 1;
		}
	}

	public Class getPrimaryInterface() {
		return (FilterType.class);
	}

	/**
	 * Builds a new REDocumentDeclaration on each call over the one shared schema fragment, which
	 * is deserialized only when the static field is still null.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}

		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * State machine that fills a FilterTypeImpl from SAX events.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		/**
		 * Starts in state 0, the point before any description element.
		 */
		public Unmarshaller(final UnmarshallingContext context) {
			super(context, "-------------------");
		}

		/**
		 * Allows entry at a later state. The given state replaces the 0 set by the other
		 * constructor.
		 */
		protected Unmarshaller(final UnmarshallingContext context, final int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Gives the outer filter object as the target that this handler fills.
		 */
		public java.lang.Object owner() {
			return FilterTypeImpl.this;
		}

		/**
		 * The names are compared with ==, so a match needs the incoming strings to be the same
		 * instances as these literals. States that allow an element to be missing jump ahead with
		 * continue outer and re-test the same event there.
		 */
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			outer:
			while (true) {
				switch (this.state) {
				// Descriptions are optional. Any other element moves on to state 3 and is looked
				// at again.
				case  0:
					if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					state = 3;
					continue outer;
				case  1:
					// Inside a description, an xml:lang attribute means a DescriptionTypeImpl
					// child was already spawned from enterAttribute. The attribute is consumed,
					// and the event is forwarded to whichever handler is current.
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					break;
				// Accepts more descriptions or the first display-name. Anything else advances to
				// state 6.
				case  3:
					if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 1;
						return ;
					}
					if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 4;
						return ;
					}
					state = 6;
					continue outer;
				case  4:
					// Same forwarding as state 1, for the DisplayNameTypeImpl child of a
					// display-name element.
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					break;
				// filter-name is required. Any other element here falls through to
				// super.enterElement instead of skipping ahead.
				case  6:
					if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 4;
						return ;
					}
					if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 7;
						return ;
					}
					break;
				// filter-class must follow filter-name directly. State 9 is reached only when
				// filter-name closes.
				case  9:
					if (("filter-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 10;
						return ;
					}
					break;
				// State 12 only accepts lifecycle, so at least one lifecycle element must follow
				// filter-class.
				case  12:
					if (("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 13;
						return ;
					}
					break;
				// After one lifecycle, more lifecycles or an init-param may follow. Anything else
				// moves to state 18, where it may end this element.
				case  15:
					if (("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, true);
						state = 13;
						return ;
					}
					if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						// init-param pushes its attributes with false, unlike the other elements,
						// which pass true.
						this.context.pushAttributes(__atts, false);
						state = 16;
						return ;
					}
					state = 18;
					continue outer;
				// The start of init-param content spawns an InitParamTypeImpl child that returns
				// in state 17. That happens through the id attribute, or through a description or
				// name child element.
				case  16:
					attIdx = context.getAttribute("", "id");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("description"== ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd"== ___uri)) {
						_getInitParam().add(((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					if (("name"== ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd"== ___uri)) {
						_getInitParam().add(((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					break ;
				// Any element other than another init-param ends this filter. The event is handed
				// back to the parent handler to process.
				case  18:
					if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.pushAttributes(__atts, false);
						state = 16;
						return ;
					}
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				default:
					break;
				}
				// Reached when a state cannot accept the element. The base class then handles the
				// unexpected event.
				super.enterElement(___uri, ___local, ___qname, __atts);
				break;
			}
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			outer:
			while (true) {
				switch (this.state) {
				// Closing tags in states 0, 3 and 15 mean the optional elements were absent. The
				// state skips forward and the same end event is tried again.
				case  0:
					state = 3;
					continue outer;
				case  1:
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					break;
				// State 2 is reached when a description child returns control. Only the matching
				// end tag pops the attributes pushed on entry.
				case  2:
					if (("description" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 3;
						return ;
					}
					break ;
				case  3:
					state = 6;
					continue outer;
				case  4:
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					break;
				case  5:
					if (("display-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 6;
						return ;
					}
					break ;
				// After filter-name text, its end tag pops the attributes and moves on to wait for
				// filter-class.
				case  8:
					if (("filter-name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 9;
						return ;
					}
					break ;
				case  11:
					if (("filter-class" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 12;
						return ;
					}
					break ;
				case  14:
					if (("lifecycle" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 15;
						return ;
					}
					break ;
				case  15:
					state = 18;
					continue outer;
				case  16:
					attIdx = context.getAttribute("", "id");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					break;
				// A returned InitParamTypeImpl child closes its init-param here. State 18 then
				// allows another init-param or the end of the filter.
				case  17:
					if (("init-param" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
						this.context.popAttributes();
						state = 18;
						return ;
					}
					break ;
				// The end tag belongs to the parent, since this filter's content is complete, so
				// control reverts to the parent handler.
				case  18:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				default:
					break;
				}
				super.leaveElement(___uri, ___local, ___qname);
				break;
			}
		}

		/**
		 * This path creates child objects for nested elements that carry the xml:lang or id
		 * attribute. The new child is added to its list at once and takes over the events.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			outer:
			while (true) {
				switch (state) {
				case  0:
					state = 3;
					continue outer;
				case  1:
					if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
						// Spawns a DescriptionTypeImpl that resumes this handler in state 2 when
						// it finishes. The new child is appended to the description list straight
						// away.
						_getDescription().add(((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 2, ___uri, ___local, ___qname)));
						return ;
					}
					break ;
				case  3:
					state = 6;
					continue outer;
				case  4:
					if (("lang" == ___local)&&("http://www.w3.org/XML/1998/namespace" == ___uri)) {
						_getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 5, ___uri, ___local, ___qname)));
						return ;
					}
					break ;
				case  15:
					state = 18;
					continue outer;
				case  16:
					if (("id" == ___local)&&("" == ___uri)) {
						// The id attribute of init-param starts an InitParamTypeImpl child that
						// returns in state 17.
						_getInitParam().add(((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.portlet.jaxb.impl.InitParamTypeImpl.class), 17, ___uri, ___local, ___qname)));
						return ;
					}
					break ;
				case  18:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				break;
			}
		}

		/**
		 * Mirrors leaveElement's forwarding. An attribute still pending in the context is consumed
		 * and the event is redirected to the current handler.
		 */
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			int attIdx;
			outer:
			while (true) {
				switch (state) {
				case  0:
					state = 3;
					continue outer;
				case  1:
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					break;
				case  3:
					state = 6;
					continue outer;
				case  4:
					attIdx = context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					break;
				case  15:
					state = 18;
					continue outer;
				case  16:
					attIdx = context.getAttribute("", "id");
					if (attIdx>= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					break;
				case  18:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				break;
			}
		}

		/**
		 * Text is routed by state. It becomes a string field, a lifecycle item, or the start of a
		 * child object, and RuntimeExceptions go to handleUnexpectedTextException.
		 */
		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				int idx;
				outer:
				while (true) {
					switch (state) {
					case  0:
						state = 3;
						continue outer;
					case  1:
						idx = (context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang"));
						if (idx>= 0) {
							context.consumeAttribute(idx);
							context.getCurrentHandler().text(value);
							return ;
						}
						// With no xml:lang attribute, the text itself starts the
						// DescriptionTypeImpl child, which returns in state 2.
						_getDescription().add(((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DescriptionTypeImpl.class), 2, value)));
						return ;
					case  3:
						state = 6;
						continue outer;
					case  4:
						idx = (context.getAttribute("http://www.w3.org/XML/1998/namespace", "lang"));
						if (idx>= 0) {
							context.consumeAttribute(idx);
							context.getCurrentHandler().text(value);
							return ;
						}
						_getDisplayName().add(((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl) spawnChildFromText((com.elbedor.portalnode.portlet.jaxb.impl.DisplayNameTypeImpl.class), 5, value)));
						return ;
					// States 7, 10 and 13 are the text slots of filter-name, filter-class and
					// lifecycle. Each stores the value and then waits for the matching end tag.
					case  7:
						eatText1(value);
						state = 8;
						return ;
					case  10:
						eatText2(value);
						state = 11;
						return ;
					case  13:
						eatText3(value);
						state = 14;
						return ;
					case  15:
						state = 18;
						continue outer;
					case  16:
						idx = (context.getAttribute("", "id"));
						if (idx>= 0) {
							context.consumeAttribute(idx);
							context.getCurrentHandler().text(value);
							return ;
						}
						// Without a pending id attribute, text in state 16 returns without storing
						// anything.
						return ;
					case  18:
						revertToParentFromText(value);
						return ;
					// Text in states with no text slot is ignored.
					default:
						return ;
					}
				}
			} catch (java.lang.RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Collapses the whitespace before storing. For example, "  a   b " becomes "a b".
		 * Conversion failures go to handleParseConversionException.
		 */
		private void eatText1(final java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_FilterName = WhiteSpaceProcessor.collapse(value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText2(final java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				_FilterClass = WhiteSpaceProcessor.collapse(value);
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

		private void eatText3(final java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				// Each lifecycle element appends one collapsed string, so repeated elements keep
				// their document order in the list.
				_getLifecycle().add(WhiteSpaceProcessor.collapse(value));
			} catch (java.lang.Exception e) {
				handleParseConversionException(e);
			}
		}

	}

}
