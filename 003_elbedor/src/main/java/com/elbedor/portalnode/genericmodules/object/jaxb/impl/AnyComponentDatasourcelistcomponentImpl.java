/*
 * Maps a single element named datasourcelistcomponent to and from the object model, reusing all
 * field handling inherited from DatasourceListCompGenerator. On output, serializeBody writes the
 * start tag and then hands namespaces, attributes and content to the superclass. On input, the
 * inner Unmarshaller is a state machine. It consumes the opening tag and hands everything inside
 * to the superclass's own Unmarshaller, which is bound to this same object. It then takes back
 * control for the closing tag and finally returns each later event to its parent handler. Class
 * lookups and the validation grammar are cached in static fields on first use.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.DatasourceListCompGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of Generated Model Class "AnyComponentDatasourcelistcomponent".
 *
 */
public class AnyComponentDatasourcelistcomponentImpl extends DatasourceListCompGenerator implements AnyComponentDatasourcelistcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


	/**
	 * Cache for the JAXBVersion class, filled by the initializer of version below.
	 */
	static Class jaxbVersionClass;

	/**
	 * Loaded when this class initializes, so a missing JAXBVersion class makes classForName throw
	 * NoClassDefFoundError at that point instead of at first use.
	 */
	public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.jaxbVersionClass == null ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.jaxbVersionClass);


	/**
	 * Resolves the AnyComponentDatasourcelistcomponent interface by name on the first call and
	 * stores it in the static field below, so later calls return the cached Class.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {

		return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.anyComponentDatasourcelistcomponentClass == null ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.anyComponentDatasourcelistcomponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.anyComponentDatasourcelistcomponentClass;
	}
	static Class anyComponentDatasourcelistcomponentClass;


	/**
	 * Namespace URI paired with the local name below to identify the element this object stands
	 * for; the unmarshaller compares against the same pair.
	 */
	public String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	public String ____jaxb_ri____getLocalName() {
		return "datasourcelistcomponent";
	}

	/**
	 * Each call returns a fresh handler that starts in state 0, the default of the inherited state
	 * field, and writes into this instance.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.Unmarshaller(context);
	}

	/**
	 * The calls must come in this order for XMLSerializer: namespace declarations are closed
	 * before attributes are written, and attributes are closed before content. The super calls
	 * skip this class's empty overrides, so the inherited attributes and content go inside the
	 * datasourcelistcomponent tag.
	 */
	public void serializeBody(XMLSerializer context)throws SAXException {
		context.startElement("", "datasourcelistcomponent");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because serializeBody writes this element's attributes itself inside its own
	 * start tag; a caller collecting attributes for an enclosing element gets none from here.
	 */
	public void serializeAttributes(XMLSerializer context)throws SAXException {
		// there is no attribute
	}

	public void serializeURIs(XMLSerializer context)throws SAXException {
	}

	public Class getPrimaryInterface() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcelistcomponent.class);
	}

	/**
	 * Deserializes the grammar only on the first call and keeps it in the static field, but builds
	 * a new REDocumentDeclaration on every call.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	private static Grammar schemaFragment;

	/**
	 * Turns the checked ClassNotFoundException into an Error, so the static initializers above can
	 * call it without a try block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Works through states 0 to 3. State 0 waits for the datasourcelistcomponent start tag. State
	 * 1 is inside it with its attributes pushed. State 2 is reached once the superclass handler
	 * has read the content, and waits for the end tag. State 3 comes after the end tag, and every
	 * event then goes back to the parent handler.
	 */
	public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Calls the one-argument constructor first and then overrides the state it set, so a
		 * handler can resume partway through the element.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Used by the unmarshalling runtime as the object being filled; it is the enclosing
		 * instance, not the handler.
		 */
		public Object owner() {
			return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException {
			int attIdx;
			// States not listed here, and names that do not match, fall through to the superclass
			// method after the switch.
			switch (state) {
				case  0 :
					if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
						// Saves the tag's attributes on the context, so that later states can look
						// up class and id with getAttribute. The pop in leaveElement state 2
						// matches this push.
						context.pushAttributes(__atts, false);
						state = 1;
						return;
					}
					break;
				case  1 :
					// When a class or id attribute is still pending, it is consumed first and the
					// same start-tag event is sent again to whichever handler is current after
					// that. This way attributes are handled before child elements, for example a
					// tag with both id and label attributes consumes id before label is looked at.
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("stickyselection" == ___local)&&("" == ___uri)) {
						// Hands the child element to the superclass's inner Unmarshaller, created
						// on this same object through the cast, so the inherited fields are
						// filled. Once that handler finishes, control comes back here in state 2.
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("optional" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("label" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("idattribute" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("properties" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("visible" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("enabled" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("quicksearch" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("advancedsearch" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("datasource" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("paging" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("filterlabel" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("help" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("rule" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("filterrule" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("sortable" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("sortorder" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("sortby" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("columns" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					// Any other child name is also given to the superclass handler, which decides
					// whether to accept it.
					spawnHandlerFromEnterElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return ;
				case  3 :
					// The element is already closed, so a sibling start tag belongs to the
					// parent's handler.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException {
			int attIdx;
			switch (state) {
				case  2 :
					// Closing tag of this element after its content was read: undoes the attribute
					// push from state 0 and moves to state 3.
					if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				// An end tag in state 1 means the element was left without its content being
				// spawned. Pending class or id attributes are consumed first, and then the
				// superclass handler is spawned so it can deal with the empty content.
				case  1 :
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return ;
					}
					spawnHandlerFromLeaveElement((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * There is no attribute check here that can fail. In state 1 each attribute, class, id or
		 * any other, is passed to a new superclass handler that returns control in state 2.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
			switch (state) {
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					if (("class" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterAttribute((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					if (("id" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterAttribute((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					spawnHandlerFromEnterAttribute((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Follows the same pattern as leaveElement: state 3 goes to the parent, and state 1
		 * consumes pending class or id attributes before spawning the superclass handler.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException {
			int attIdx;
			switch (state) {
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					attIdx = context.getAttribute("", "id");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return ;
					}
					spawnHandlerFromLeaveAttribute((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text in states 0 and 2 matches no case and is dropped without an error.
		 */
		public void handleText(String value)
			throws SAXException {
			try {
				int attIdx;
				switch (state) {
					case  3 :
						revertToParentFromText(value);
						return ;
					case  1 :
						// As in enterElement, pending class or id attributes are consumed before
						// the text is passed on, so they reach the superclass handler ahead of the
						// text content.
						attIdx = context.getAttribute("", "class");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return ;
						}
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
							return ;
						}
						spawnHandlerFromText((((DatasourceListCompGenerator) AnyComponentDatasourcelistcomponentImpl.this).new Unmarshaller(context)), 2, value);
						return ;
				}
			} catch (RuntimeException e) {
				// A RuntimeException from any step, including parsing of the text by a nested
				// handler, is passed to the runtime's unexpected-text handling instead of escaping
				// as is.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
