/*
 * Holds the optional "actions" content of an onload element and moves it between XML and objects.
 * Unmarshalling runs through the inner Unmarshaller state machine, which fills _ActionContainer
 * from a spawned child handler. Serializing goes the other way: serializeBody wraps the stored
 * container in an "actions" element, and serializeAttributes and serializeURIs add nothing. The
 * accessors read and write the same field, so an unset container means nothing is written.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionSequenceInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.OnloadType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * JAXB implementation of {@link OnloadType}.
 */
public class OnloadTypeImpl implements OnloadType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/** The ActionSequenceInvoker element
	 */
	protected Actions _ActionContainer;

	public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

	/**
	 * Shared by all instances and built on the first createRawValidator call, then reused for
	 * every later validator.
	 */
	private static Grammar schemaFragment;

	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (OnloadType.class);
	}

	public Actions getActionContainer() {
		return _ActionContainer;
	}

	/** Sets a new ActionSequenceInvoker element
	 * @param value allowed object is {@link Actions }
	 */
	public void setActionContainer(Actions value) {
		_ActionContainer = ((Actions) value);
	}

	/**
	 * True only while a non-null container is held; unsetActionContainer clears it, after which
	 * serializeBody writes nothing.
	 */
	public boolean isSetActionContainer() {
		return(_ActionContainer!= null);
	}

	public void unsetActionContainer() {
		_ActionContainer = null;
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.OnloadTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// The steps run in this order: namespace URIs, end of namespace declarations, attributes,
		// end of attributes, body. The serializer needs declarations before attributes and
		// attributes before content.
		if (_ActionContainer!= null) {
			context.startElement("", "actions");
			context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
			context.endElement();
		}
	}

	/**
	 * Empty because this type adds no attributes of its own; the child's attributes are written
	 * inside serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		
	}

	/**
	 * Empty for the same reason: the child's namespace URIs are gathered in serializeBody.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
		
	}

	public Class getPrimaryInterface() {
		return (OnloadType.class);
	}

	public DocumentDeclaration createRawValidator() {
		// Built lazily so the grammar is only deserialized once a validator is actually requested.
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize((""));
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * State machine for unmarshalling: 0 = start, 1 = inside "actions",
	 * 2 = after the "action" child, 3 = done (control goes back to the parent).
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Lets a caller resume the machine at a chosen state rather than at 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return OnloadTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int ___cookie__ = (state);
			
			switch (___cookie__) {
				case  0 :
					// Names are compared with == by reference, so a match depends on the incoming
					// strings being the same instances as these literals. Trace for an actions
					// element holding one action element: entering actions gives state 1, entering
					// action spawns the child, the child returns at state 2, and leaving actions
					// gives state 3.
					if (("actions" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					// Any other element in state 0 means the optional "actions" element is absent.
					// The machine moves to done and hands the event back to the parent.
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					break;
				case  1 :
					if (("action" == ___local)&&("" == ___uri)) {
						// The child handler parses the "action" subtree and hands control back
						// here at state 2. Its result becomes the container.
						_ActionContainer = ((ActionSequenceInvoker) spawnChildFromEnterElement((ActionSequenceInvoker.class), 2, ___uri, ___local, ___qname, __atts));
						return ;
					}
					//$FALL-THROUGH$
				default :
					// Unexpected elements in states 1 and 2 are left to the superclass handling.
					super.enterElement(___uri, ___local, ___qname, __atts);
					break;
			}
			return ;
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___cookie__ = (state);
			
			switch (___cookie__) {
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					break;
				case  2 :
					// Pops the attributes pushed when "actions" was entered, keeping the push and
					// pop paired.
					if (("actions" == ___local)&&("" == ___uri)) {
						context.popAttributes();
						state = 3;
						return ;
					}
					//$FALL-THROUGH$
				default :
					super.leaveElement(___uri, ___local, ___qname);
					break;
			}
			return ;
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___cookie__ = (state);
			
			switch (___cookie__) {
				// An attribute seen before anything else also means "actions" is absent, so
				// control goes back to the parent.
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					break;
				default :
					super.enterAttribute(___uri, ___local, ___qname);
					break;
			}
			return ;
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int ___cookie__ = (state);
			
			switch (___cookie__) {
				case  0 :
					state = 3;
					//$FALL-THROUGH$
				case  3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					break;
				default :
					super.leaveAttribute(___uri, ___local, ___qname);
					break;
			}
			return ;
		}

		public void handleText(String value) throws SAXException {
			try {
				int ___cookie__ = (state);
				
				// Text in states 1 and 2 matches no case and is ignored.
				switch (___cookie__) {
					case  0 :
						state = 3;
						//$FALL-THROUGH$
					case  3 :
						revertToParentFromText(value);
						break;
				}
			} catch (RuntimeException e) {
				// Runtime errors from the switch are reported through the text-error handler with
				// the offending value.
				handleUnexpectedTextException(value, e);
			}
			return ;
		}

	}

}
