/*
 * Maps the datasourcetreecomponent XML element to and from a DatasourceTreeComponentGenerator,
 * whose inherited fields hold the actual content. Writing goes through serializeBody, which opens
 * the wrapping element and has the superclass write its namespaces, attributes and children.
 * Reading goes through createUnmarshaller, which returns the inner Unmarshaller. That handler
 * consumes the wrapping tags itself and passes everything inside them to the superclass's own
 * Unmarshaller. createRawValidator builds a validator over a grammar that is deserialized once and
 * then kept in a static field shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

/**
 * Adds only the element wrapper and the marshalling hooks around the inherited generator state; it
 * declares no instance fields of its own.
 */
public class AnyComponentDatasourcetreecomponentImpl
	extends com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator
	implements com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent,RIElement,JAXBObject,UnmarshallableObject,XMLSerializable,ValidatableObject
{

	/**
	 * Holds the JAXBVersion class object so that code inspecting this class can find which binding
	 * runtime version it belongs to.
	 */
	public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

	/**
	 * Starts as null and is filled on the first createRawValidator call. After that, every
	 * instance reuses the same Grammar instead of deserializing it again.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * Returns the same interface class as getPrimaryInterface, as a static method that needs no
	 * instance.
	 */
	private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent.class;
	}

	/**
	 * Gives the namespace URI of the element name. It is the same URI that serializeBody passes to
	 * startElement and that the Unmarshaller compares against.
	 */
	public java.lang.String ____jaxb_ri____getNamespaceURI() {
		return "";
	}

	/**
	 * Gives the local element name, which must stay equal to the literal written in serializeBody
	 * and tested in enterElement and leaveElement, or written documents could not be read back.
	 */
	public java.lang.String ____jaxb_ri____getLocalName() {
		return "datasourcetreecomponent";
	}

	/**
	 * Each call returns a fresh handler in its start state, bound to this instance, so the
	 * unmarshalled content lands in this object (see owner()).
	 */
	public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.Unmarshaller(context);
	}

	/**
	 * The calls must follow the serializer's order: open the element, then namespace declarations,
	 * then attributes, then child content. Each phase is closed by endNamespaceDecls or
	 * endAttributes before the next one starts.
	 */
	public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		 throws org.xml.sax.SAXException
	{
		context.startElement("", "datasourcetreecomponent");
		// Calls super explicitly because this class overrides serializeURIs and
		// serializeAttributes with empty bodies; calling them unqualified would emit no namespaces
		// or attributes.
		super.serializeURIs(context);
		context.endNamespaceDecls();
		super.serializeAttributes(context);
		context.endAttributes();
		super.serializeBody(context);
		context.endElement();
	}

	/**
	 * Left empty because this object writes its attributes inside its own element in
	 * serializeBody. An enclosing object that asks for attributes therefore gets none added to its
	 * element.
	 */
	public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		 throws org.xml.sax.SAXException
	{
	}

	/**
	 * Left empty for the same reason as serializeAttributes: namespace declarations are written
	 * inside this object's own element by serializeBody.
	 */
	public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		 throws org.xml.sax.SAXException
	{
	}

	/**
	 * @return   Returns the primary interface implemented by this class.
	 */
	public java.lang.Class getPrimaryInterface() {
		return com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentDatasourcetreecomponent.class;
	}

	/**
	 * @return   Returns (a view of) the document grammar of this component.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// Lazy initialization: only the first call pays for deserialization, and later calls reuse
		// the static grammar.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
		}
		// Builds a new declaration object on each call around the shared grammar, so each caller
		// gets its own validator view.
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * A state machine over SAX-style events. State 0 expects the opening tag. State 1 is just
	 * inside it, with its attributes pushed. In state 2 the content has been handed to the
	 * superclass handler, and this handler waits for the closing tag. State 3 means the element is
	 * closed, so any further event belongs to the parent.
	 */
	public class Unmarshaller
		extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a caller resume this handler at a given state instead of 0. The state must be one
		 * of 0 to 3, because other values fall through to the base-class handling in every event
		 * method.
		 */
		protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Returns the enclosing instance, because an inner Unmarshaller is always tied to the
		 * object that created it.
		 */
		public java.lang.Object owner() {
			return com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.this;
		}

		/**
		 * Example: for <datasourcetreecomponent><label>…, the opening tag moves state 0 to 1. Then
		 * label, which has no class or id attribute pending, spawns the superclass handler and
		 * leaves this handler in state 2.
		 */
		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			 throws org.xml.sax.SAXException
		{
			int attIdx;
			switch (state) {
				case 0 :
					// The names are compared with ==, so they match only when the context delivers
					// the same String instances as these literals, such as interned names. Equal
					// but separate strings fall through to super.enterElement.
					if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
						// Pushes the element's attributes onto the context so that state 1 can
						// look up class and id through context.getAttribute. They are popped again
						// when the closing tag arrives in state 2.
						context.pushAttributes(__atts, false);
						state = 1;
					} else {
						super.enterElement(___uri, ___local, ___qname, __atts);
					}
					return;
				case 1 :
					// A pending class or id attribute is handled before any child element. It is
					// consumed first, and then the same event is re-sent to whatever handler the
					// context reports as current, not to this one directly.
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
					}
					else {
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						}
						else {
							// Every branch of this chain, including the final else, makes the same
							// call with next state 2. So any child element, listed here or not,
							// passes to the superclass handler; the name tests do not change the
							// result.
							if ((("prefillattributes" == ___local)&&("" == ___uri))) {
								spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
							}
							else {
								if ((("maxlevel" == ___local)&&("" == ___uri))) {
									spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
								}
								else {
									if ((("hideclosednodes" == ___local)&&("" == ___uri))) {
										spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
									}
									else {
										if ((("idattribute" == ___local)&&("" == ___uri))) {
											spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
										}
										else {
											if ((("paging" == ___local)&&("" == ___uri))) {
												spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
											}
											else {
												if ((("properties" == ___local)&&("" == ___uri))) {
													spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
												}
												else {
													if ((("sortorder" == ___local)&&("" == ___uri))) {
														spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
													}
													else {
														if ((("sortby" == ___local)&&("" == ___uri))) {
															spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
														}
														else {
															if ((("nodeactions" == ___local)&&("" == ___uri))) {
																spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
															}
															else {
																if ((("relations" == ___local)&&("" == ___uri))) {
																	spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																}
																else {
																	if ((("optional" == ___local)&&("" == ___uri))) {
																		spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																	}
																	else {
																		if ((("enabled" == ___local)&&("" == ___uri))) {
																			spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																		}
																		else {
																			if ((("visible" == ___local)&&("" == ___uri))) {
																				spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																			}
																			else {
																				if ((("help" == ___local)&&("" == ___uri))) {
																					spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																				}
																				else {
																					if ((("label" == ___local)&&("" == ___uri))) {
																						spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																					}
																					else {
																						if ((("disableflapping" == ___local)&&("" == ___uri))) {
																							spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																						}
																						else {
																							if ((("noderule" == ___local)&&("" == ___uri))) {
																								spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																							}
																							else {
																								if ((("rootrule" == ___local)&&("" == ___uri))) {
																									spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																								}
																								else {
																									if ((("datasource" == ___local)&&("" == ___uri))) {
																										spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																									}
																									else {
																										{
																											spawnHandlerFromEnterElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
					return;
				// After the closing tag the element is finished, so the event is handed back to
				// the parent handler, which continues from there.
				case 3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
			}
			// Any state not handled above, such as 2 or an unexpected 0 case, is left to the
			// base-class handling.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			 throws org.xml.sax.SAXException
		{
			int attIdx;
			switch (state) {
				// State 1 at an end tag means the element had no child elements. Pending class or
				// id attributes are still consumed first. Otherwise the superclass handler is
				// started from this end tag so that it can process the empty content, and this
				// handler moves to state 2.
				case 1 :
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
					}
					else {
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						}
						else {
							spawnHandlerFromLeaveElement((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						}
					}
					return;
				case 2 :
					// Only this element's own closing tag completes it. Popping here balances the
					// pushAttributes call from state 0, and state 3 makes the next event go to the
					// parent.
					if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
						context.popAttributes();
						state = 3;
					} else {
						super.leaveElement(___uri, ___local, ___qname);
					}
					return;
				case 3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		/**
		 * The class, id and fallback branches all spawn the same superclass handler with next
		 * state 2, so any attribute seen in state 1 is read by the superclass.
		 */
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			 throws org.xml.sax.SAXException
		{
			switch (state) {
				case 1 :
					if ((("class" == ___local)&&("" == ___uri))) {
						spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					if ((("id" == ___local)&&("" == ___uri))) {
						spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						return ;
					}
					spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
					return;
				case 3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Follows the same pattern as leaveElement in state 1: consume a pending class or id
		 * attribute and re-send to the current handler, or otherwise start the superclass handler
		 * and move to state 2.
		 */
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			 throws org.xml.sax.SAXException
		{
			int attIdx;
			switch (state) {
				case 1 :
					attIdx = context.getAttribute("", "class");
					if (attIdx >= 0) {
						context.consumeAttribute(attIdx);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
					}
					else {
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						}
						else {
							spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
						}
					}
					return;
				case 3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		/**
		 * Text in state 1, such as content before any child element, is handled like elements:
		 * pending class or id attributes first, then the superclass handler, after which state is
		 * 2.
		 */
		public void handleText(java.lang.String value)
			 throws org.xml.sax.SAXException
		{
			try {
				int attIdx;
				switch (state) {
					case 1 :
						attIdx = context.getAttribute("", "class");
						if (attIdx >= 0) {
							context.consumeAttribute(attIdx);
							context.getCurrentHandler().text(value);
						}
						else {
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								context.consumeAttribute(attIdx);
								context.getCurrentHandler().text(value);
							}
							else {
								spawnHandlerFromText((((com.elbedor.portalnode.genericmodules.object.generator.DatasourceTreeComponentGenerator) AnyComponentDatasourcetreecomponentImpl.this).new Unmarshaller(context)), 2, value);
							}
						}
						return;
					case 3 :
						revertToParentFromText(value);
						return;
				}
			}
			catch (java.lang.RuntimeException e) {
				// A RuntimeException from any branch is not thrown to the caller here. It is
				// passed with the offending text to handleUnexpectedTextException, and what
				// happens next is decided there.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
