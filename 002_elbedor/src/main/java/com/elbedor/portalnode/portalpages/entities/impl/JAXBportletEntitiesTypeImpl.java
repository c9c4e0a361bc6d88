/*
 * Holds three optional child objects (pnodes, reactions and default actions), writes them out as
 * XML child elements and rebuilds them from SAX-style events. Serialization goes through
 * serializeBody, which hands each non-null child to the XMLSerializer. Reading goes through the
 * inner Unmarshaller, a state machine that enters a wrapper element, spawns a handler of the
 * matching impl class for its content, then waits for the wrapper's end tag. Both paths share the
 * three fields of the enclosing instance. Validation wraps a grammar that is built once and kept
 * in a static field shared by all instances.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodesType;
import com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBportletEntitiesTypeImpl implements JAXBportletEntitiesType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Each field is null when absent: the isSet methods test only for null, so setting null is the
	 * same as unsetting, and serializeBody writes nothing for a null field.
	 */
	protected JAXBpnodesType _Pnodes;
	protected JAXBreactionsType _Reactions;
	protected JAXBactionsType _Defaultactions;

	public JAXBportletEntitiesTypeImpl() {
		super();
	}

	/**
	 * Returns the same Class object as getPrimaryInterface.
	 */
	private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
		return JAXBportletEntitiesType.class;
	}

	public JAXBpnodesType getPnodes() {
		return _Pnodes;
	}

	public void setPnodes(JAXBpnodesType value) {
		// The parameter already has the field's type, so the cast changes nothing; the reference
		// is stored as given.
		_Pnodes = ((JAXBpnodesType) value);
	}

	public boolean isSetPnodes() {
		return (_Pnodes!= null);
	}

	public void unsetPnodes() {
		_Pnodes = null;
	}

	public JAXBreactionsType getReactions() {
		return _Reactions;
	}

	public void setReactions(JAXBreactionsType value) {
		_Reactions = ((JAXBreactionsType) value);
	}

	public boolean isSetReactions() {
		return (_Reactions!= null);
	}

	public void unsetReactions() {
		_Reactions = null;
	}

	public JAXBactionsType getDefaultactions() {
		return _Defaultactions;
	}

	public void setDefaultactions(JAXBactionsType value) {
		_Defaultactions = ((JAXBactionsType) value);
	}

	public boolean isSetDefaultactions() {
		return (_Defaultactions!= null);
	}

	public void unsetDefaultactions() {
		_Defaultactions = null;
	}

	/**
	 * Each call returns a new handler bound to this instance, so whatever it unmarshals is written
	 * into this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBportletEntitiesTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// Children are always written in the order reactions, defaultactions, pnodes, whatever
		// order they were read in. Each block makes the same call sequence, so the child's
		// namespace declarations and attributes land on the new element before its body is
		// written.
		if (_Reactions != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reactions");
			context.childAsURIs(((JAXBObject) _Reactions), "Reactions");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Reactions), "Reactions");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Reactions), "Reactions");
			context.endElement();
		}
		if (_Defaultactions != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "defaultactions");
			context.childAsURIs(((JAXBObject) _Defaultactions), "Defaultactions");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Defaultactions), "Defaultactions");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Defaultactions), "Defaultactions");
			context.endElement();
		}
		if (_Pnodes != null) {
			context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pnodes");
			context.childAsURIs(((JAXBObject) _Pnodes), "Pnodes");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Pnodes), "Pnodes");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Pnodes), "Pnodes");
			context.endElement();
		}
	}

	/**
	 * This type writes no attributes and no namespace URIs of its own; the children's are written
	 * inside serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
	}

	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	public java.lang.Class getPrimaryInterface() {
		return JAXBportletEntitiesType.class;
	}

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is deserialized only on the first call and reused afterwards; each call
		// still returns a new REDocumentDeclaration around it.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
				""
			);
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	public final static java.lang.Class version = JAXBVersion.class;
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * State machine: 0 is between children, 1/3/5 are just inside
	 * pnodes/reactions/defaultactions, 2/4/6 after their content.
	 * Names are compared by identity since the parser delivers interned strings.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-------");
		}

		/**
		 * Lets a handler resume at a given state instead of the one the public constructor leaves
		 * it in.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			// The handler writes its results into this enclosing instance.
			return JAXBportletEntitiesTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// From state 0 the three wrapper elements may come in any order. If a wrapper
					// appears twice, it is read again and the later child overwrites the field.
					// The wrapper's attributes are pushed here and popped when its end tag is seen
					// in state 2, 4 or 6.
					if (("pnodes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					if (("defaultactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 5;
						return ;
					}
					if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 3;
						return ;
					}
					// Any other start tag means this type's content is over, so control and the
					// same event go back to the parent handler.
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return ;
				case  1 :
					if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						// In state 1 every start tag, whether or not it is a pnode, goes to a new
						// JAXBpnodesTypeImpl handler that returns this handler to state 2. The
						// result replaces _Pnodes. For example, <pnodes><pnode/></pnodes> moves 0
						// to 1 on pnodes, spawns on pnode (ending in 2), then the pnodes end tag
						// pops and returns to 0.
						_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
					return ;
				case  3 :
					if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromEnterElement((JAXBreactionsTypeImpl.class), 4, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromEnterElement((JAXBreactionsTypeImpl.class), 4, ___uri, ___local, ___qname, __atts)));
					return ;
				case  5 :
					if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.class), 6, ___uri, ___local, ___qname, __atts)));
						return ;
					}
					_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromEnterElement((JAXBactionsTypeImpl.class), 6, ___uri, ___local, ___qname, __atts)));
					return ;
			}
			// States 2, 4 and 6 accept no start tag, so the superclass default handling is used.
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// In state 0 an end tag belongs to the parent element, so it is handed back to
					// the parent.
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
				case  1 :
					// An end tag right after the wrapper's start tag means the wrapper was empty.
					// A child handler is still spawned with return state 2, and the field takes
					// whatever it returns.
					_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromLeaveElement((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
				case  2 :
					// Only the matching wrapper end tag closes the child. It pops the attributes
					// pushed on entry, keeping the push and pop paired, and returns to state 0 so
					// another wrapper or the parent's end tag can follow.
					if (("pnodes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.popAttributes();
						state = 0;
						return ;
					}
					// Any other end tag in states 2, 4 or 6 falls through to the superclass.
					break;
				case  3 :
					_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromLeaveElement((JAXBreactionsTypeImpl.class), 4, ___uri, ___local, ___qname)));
					return ;
				case  4 :
					if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.popAttributes();
						state = 0;
						return ;
					}
					break;
				case  5 :
					_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromLeaveElement((JAXBactionsTypeImpl.class), 6, ___uri, ___local, ___qname)));
					return ;
				case  6 :
					if (("defaultactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
						context.popAttributes();
						state = 0;
						return ;
					}
					break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// An attribute seen between children belongs to the parent's context, so it is
					// handed back.
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					// Attributes of the wrapper, seen in states 1, 3 and 5, are given to the
					// spawned child handler, as start tags are.
					_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromEnterAttribute((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
				case  3 :
					_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromEnterAttribute((JAXBreactionsTypeImpl.class), 4, ___uri, ___local, ___qname)));
					return ;
				case  5 :
					_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromEnterAttribute((JAXBactionsTypeImpl.class), 6, ___uri, ___local, ___qname)));
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			switch (state) {
				case  0 :
					// Follows the same state mapping as enterAttribute, so attribute begin and end
					// events reach the same handler.
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
				case  1 :
					_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromLeaveAttribute((JAXBpnodesTypeImpl.class), 2, ___uri, ___local, ___qname)));
					return ;
				case  3 :
					_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromLeaveAttribute((JAXBreactionsTypeImpl.class), 4, ___uri, ___local, ___qname)));
					return ;
				case  5 :
					_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromLeaveAttribute((JAXBactionsTypeImpl.class), 6, ___uri, ___local, ___qname)));
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(String value)
			throws SAXException
		{
			try {
				// Text in states 2, 4 and 6 matches no case and is dropped without reaching the
				// superclass.
				switch (state) {
					case  0 :
						revertToParentFromText(value);
						return ;
					case  1 :
						// Text directly inside a wrapper also starts the child handler, with the
						// same return states as the element events.
						_Pnodes = ((JAXBpnodesType)((JAXBpnodesTypeImpl) spawnChildFromText((JAXBpnodesTypeImpl.class), 2, value)));
						return ;
					case  3 :
						_Reactions = ((JAXBreactionsType)((JAXBreactionsTypeImpl) spawnChildFromText((JAXBreactionsTypeImpl.class), 4, value)));
						return ;
					case  5 :
						_Defaultactions = ((JAXBactionsType)((JAXBactionsTypeImpl) spawnChildFromText((JAXBactionsTypeImpl.class), 6, value)));
						return ;
				}
			}
			catch (java.lang.RuntimeException e) {
				// A RuntimeException thrown while reverting to the parent or spawning a child for
				// text is passed to handleUnexpectedTextException along with the offending text.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
