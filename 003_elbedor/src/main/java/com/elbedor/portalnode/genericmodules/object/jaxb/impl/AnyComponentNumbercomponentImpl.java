/*
 * Reads and writes the XML element numbercomponent as a NumberComponentGenerator object. Writing
 * goes through serializeBody, which opens the element and calls the superclass to write
 * namespaces, attributes and content inside it. Reading uses the inner Unmarshaller state machine.
 * It accepts the opening tag, then passes the first child event to a new superclass Unmarshaller
 * bound to this same object. It then waits in state 2 for the closing tag and returns any later
 * event to the parent handler. Class lookups and the validation grammar are cached in static
 * fields on first use.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class AnyComponentNumbercomponentImpl
	extends com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator
	implements com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

	/**
	 * Static initializers run in textual order, so jaxbVersionClass is still null here and the
	 * lookup always runs and is stored; a missing class surfaces, through classForName, as
	 * NoClassDefFoundError during class initialization.
	 */
	public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.jaxbVersionClass) == null ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.jaxbVersionClass = ((java.lang.Class) (classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")))) : (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.jaxbVersionClass);
	/**
	 * Filled on the first createRawValidator call and then shared by every instance.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	/**
	 * Has no initializer, so the value stored while initializing version is not reset to null
	 * afterwards.
	 */
	private static java.lang.Class jaxbVersionClass;
	private static java.lang.Class primaryInterfaceClass = null;

	public AnyComponentNumbercomponentImpl() {
		super();
	}

	/**
	 * Shares the primaryInterfaceClass cache with getPrimaryInterface; whichever runs first does
	 * the lookup, and later calls of either reuse the stored Class.
	 */
	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass) == null ?
			(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass = ((java.lang.Class) (classForName("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent")))): (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass);
	}

	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	/**
	 * This name and namespace pair must match the one written by serializeBody and tested by
	 * Unmarshaller, or written documents would not read back.
	 */
	public java.lang.String ____jaxb_ri____getLocalName() {
		return "numbercomponent";
	}

	/**
	 * The handler is an inner instance, so everything it unmarshals is stored into this object
	 * rather than a new one.
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.Unmarshaller(context);
	}

	public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException {
		// The serializer's order is kept: namespace declarations before endNamespaceDecls,
		// attributes before endAttributes, then content, so the superclass output lands inside
		// this element.
		context.startElement("", "numbercomponent");
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because serializeBody already writes the superclass attributes inside its own
	 * element by calling super directly; a caller asking this object for attributes on an
	 * enclosing element gets none.
	 */
	public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException {
	}

	/**
	 * Empty for the same reason as serializeAttributes: namespace URIs are written inside
	 * serializeBody.
	 */
	public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException {
	}

	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass) == null ?
			(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass = ((java.lang.Class) (classForName("com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentNumbercomponent")))): (com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.primaryInterfaceClass);
	}

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is built once per class; each call still returns a new REDocumentDeclaration
		// over the shared grammar.
		if((schemaFragment) == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	private static java.lang.Class classForName(java.lang.String typeName) {
		try {
			return java.lang.Class.forName(typeName);
		} catch (java.lang.ClassNotFoundException e) {
			// Turns the checked exception into an Error so the static initializers and the lazy
			// lookups need no throws clause.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	// State machine: 0 = before element, 1 = inside element (delegating content), 2 = content done, 3 = element closed
	public class Unmarshaller
		extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{

		public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
			super(context,"----");
		}

		/**
		 * Lets a handler resume partway through the element by replacing the state the public
		 * constructor left.
		 */
		protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public java.lang.Object owner() {
			// Returns the enclosing instance, so the caller receives the same object the spawned
			// superclass handlers fill.
			return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException {
			int attIdx;
			// Any state without a matching case, including state 2 and an unmatched tag in state
			// 0, drops through to super.enterElement below.
			switch (state) {
				case  0 :
					// The == tests compare references, so they depend on the context passing the
					// same interned strings as these literals.
					if (("numbercomponent" == ___local)&&("" == ___uri)) {
						// The attributes stay on the context until popAttributes in state 2 of
						// leaveElement, so inner handlers can look them up with getAttribute.
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					break;
				case  1 :
					// A class attribute still pending on the context is consumed first and the
					// event forwarded to the current handler without changing state; id is handled
					// the same way next.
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
					// Each named branch and the final fallback make the identical call, so any
					// child element name takes the same path.
					if (("properties" == ___local)&&("" == ___uri)) {
						// Example: for <numbercomponent><min>1</min></numbercomponent>, the open
						// tag sets state 1, <min> spawns the superclass handler with return state
						// 2, and that handler fills this object.
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("fractiondigits" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("type" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("max" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("min" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("visible" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("optional" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("enabled" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("help" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					if (("label" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
						return ;
					}
					spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
					return ;
				// State 3 means this element is closed, so a sibling's start tag is handed back to
				// the parent handler.
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			int attIdx;
			switch (state) {
				// An end tag in state 1, as with an empty <numbercomponent/>, still goes through a
				// spawned superclass handler with return state 2 rather than closing directly.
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
					spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  2 :
					// Only this element's own end tag pops the attributes pushed in state 0 and
					// moves to state 3; any other end tag in state 2 drops through to
					// super.leaveElement.
					if (("numbercomponent" == ___local)&&("" == ___uri)) {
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

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			switch (state) {
				// Every attribute in state 1, named or not, goes to a new superclass handler with
				// return state 2; states 0 and 2 take the default branch.
				case  1 :
					if (("class" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					if (("id" == ___local)&&("" == ___uri)) {
						spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.enterAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException {
			int attIdx;
			switch (state) {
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
					spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return ;
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				default:
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
			}
		}

		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException {
			try {
				int attIdx;
				// Text in states 0 and 2 matches no case and returns without any call.
				switch (state) {
					// Pending class or id attributes are consumed and the text forwarded first, as
					// in enterElement; otherwise the text starts a superclass handler.
					case  1 :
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
						spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.generator.NumberComponentGenerator) AnyComponentNumbercomponentImpl.this).new Unmarshaller(context)), 2, value);
						return ;
					case  3 :
						revertToParentFromText(value);
						return ;
				}
			} catch (java.lang.RuntimeException e) {
				// A RuntimeException from any handler is passed, together with the offending text,
				// to handleUnexpectedTextException.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
