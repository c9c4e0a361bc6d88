/*
 * Maps the un-namespaced pages-section XML element onto an object whose content model is inherited
 * from PortalPagesConfiguration. Serialization writes the start tag and then hands namespace URIs,
 * attributes and body to the superclass before closing the tag. Unmarshalling runs through the
 * inner Unmarshaller state machine. On the pages-section start tag it pushes the attributes and
 * moves to state 1. Any child, attribute or text seen in state 1 goes to a superclass handler that
 * resumes this one at state 2. The end tag then pops the attributes and moves to state 3, after
 * which events revert to the parent handler.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.PagesSection;
import com.elbedor.portalnode.portalpages.PortalPagesConfiguration;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class PagesSectionImpl
	extends
		PortalPagesConfiguration
	implements
		PagesSection, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject 
{

	public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);

	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return(com.elbedor.portalnode.portalpages.PagesSection.class);
	}

	/**
	 * Static cache shared by every instance; it is filled on the first createRawValidator call and
	 * reused afterwards.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Together with the local name below, this identifies the element as pages-section in the
	 * empty namespace.
	 */
	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	public java.lang.String ____jaxb_ri____getLocalName() {
		return "pages-section";
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws org.xml.sax.SAXException {
		// The call order matters: namespace declarations must precede endNamespaceDecls,
		// attributes must precede endAttributes, and body content can only follow both.
		context.startElement("", "pages-section");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Empty because this element adds no attributes of its own; serializeBody calls the superclass
	 * versions directly.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws org.xml.sax.SAXException {
	}

	/**
	 * Empty for the same reason: the only namespace URIs written are the superclass ones, emitted
	 * from serializeBody.
	 */
	public void serializeURIs(XMLSerializer context)
		throws org.xml.sax.SAXException {
	}

	public java.lang.Class getPrimaryInterface() {
		return(com.elbedor.portalnode.portalpages.PagesSection.class);
	}

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// Lazy initialisation, so the grammar is deserialized only once rather than on every call.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
				""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * State machine: 0 = before the element, 1 = inside the start tag,
	 * 2 = body handled, 3 = element closed.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a handler be built that resumes partway through the element at the given state.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public java.lang.Object owner() {
			return PagesSectionImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException {
			switch (state) {
				case (0) :
					// Strings are compared by reference, so this matches only when the parser
					// passes the same string instances as these literals.
					if (("pages-section" == ___local)&&("" == ___uri)) {
						// Keeps the start tag's attributes available to nested handlers until the
						// end tag pops them.
						context.pushAttributes(__atts, false);
						state = 1;
						return;
					}
					break;
				case (1) :
					// The parameters, pages and any-other-child branches all do the same thing:
					// delegate to a superclass handler that returns here at state 2.
					if (("parameters" == ___local)&&("" == ___uri)) {
						super.spawnHandlerFromEnterElement((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return;
					}
					if (("pages" == ___local)&&("" == ___uri)) {
						super.spawnHandlerFromEnterElement((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return;
					}
					super.spawnHandlerFromEnterElement((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return;
				case (3) :
					// In state 3 the element is finished, so the event belongs to the enclosing
					// handler.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				default:
					break;
			}
			// Unmatched events fall through to the base class, for example a start tag other than
			// pages-section in state 0.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			switch (state) {
				case (1) :
					// An end tag straight after the start tag still passes through the superclass
					// handler, which hands control back at state 2.
					super.spawnHandlerFromLeaveElement((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return;
				case (2) :
					// Closing pages-section pops the attributes pushed on entry, keeping the
					// context's attribute stack balanced.
					if (("pages-section" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return;
					}
					break;
				case (3) :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				default:
					break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			switch (state) {
				case (1) :
					// Attributes found in state 1 are read by the superclass content model, not by
					// this class.
					super.spawnHandlerFromEnterAttribute((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return;
				case (3) :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					return;
			}
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			switch (state) {
				case (1) :
					// Mirrors enterAttribute: the superclass handler also receives the attribute's
					// end event.
					super.spawnHandlerFromLeaveAttribute((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return;
				case (3) :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					return;
			}
		}

		public void handleText(final java.lang.String value)
			throws org.xml.sax.SAXException {
			try {
				switch (state) {
					case (1) :
						// Text inside the start tag's content is likewise routed to the superclass
						// handler.
						super.spawnHandlerFromText((((PortalPagesConfiguration) PagesSectionImpl.this).new Unmarshaller(context)), 2, value);
						return;
					case (3) :
						revertToParentFromText(value);
						return;
					default:
						// Text in states 0 and 2 is dropped without error.
						return;
				}
			} catch (java.lang.RuntimeException e) {
				// A RuntimeException thrown while handling text is passed on together with the
				// text that caused it.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
