/*
 * Holds an ordered list of parameter child elements and converts it between XML and objects. The
 * entries live in a ListImpl that is created on first write. Getters treat a missing list as empty
 * and do not create it. serializeBody writes one "parameter" element per entry, and the inner
 * Unmarshaller is a state machine that rebuilds the list from parse events, handing each entry's
 * parsing to a spawned JAXBparameterTypeImpl and returning control to the parent once no further
 * parameter element follows.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBparameterType;
import com.elbedor.portalnode.portalpages.JAXBparametersType;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p>
 * Java content class for the parametersType complex type, holding a list of parameter elements.
 */
public class JAXBparametersTypeImpl implements JAXBparametersType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Stays null until something writes to it; the read methods below report a null list as
	 * holding no entries.
	 */
	protected ListImpl _Parameter;
	public static final Class version = JAXBVersion.class;
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return JAXBparametersType.class;
	}

	/**
	 * Lazily creates the list; setParameter(array) and the unmarshaller's enterAttribute call
	 * this, so appends always find a list.
	 */
	protected ListImpl _getParameter() {
		if (_Parameter == null) {
			_Parameter = new ListImpl(new ArrayList());
		}
		return _Parameter;
	}


	/**
	 * Builds a new array sized to the current list, or a zero-length array when no list exists
	 * yet.
	 */
	public JAXBparameterType [] getParameter() {
		if(_Parameter == null) {
			return new JAXBparameterType[0];
		} 
		return (JAXBparameterType[]) ((JAXBparameterType[]) _Parameter.toArray(new JAXBparameterType[_Parameter.size()]));
	}

	/**
	 * Before any write every index throws, the same as for an empty list.
	 */
	public JAXBparameterType getParameter(int idx) {
		if(_Parameter == null) {
			throw new IndexOutOfBoundsException();
		} 
		return (JAXBparameterType)_Parameter.get(idx);
	}

	public int getParameterLength() {
		if(_Parameter == null) {
			return 0;
		} 
		return _Parameter.size();
	}

	/**
	 * Replaces the whole contents: the list is cleared, then the values are appended in array
	 * order.
	 */
	public void setParameter(JAXBparameterType[] values) {
		_getParameter().clear();
		for( int idx=0; idx< values.length; idx++) {
			_Parameter.add(values[idx]);
		}
	}

	public JAXBparameterType setParameter(int idx, JAXBparameterType value) {
		return (JAXBparameterType) _Parameter.set(idx, value);
	}

	/**
	 * The answer comes from the list's modified flag, not from its size, and is false while no
	 * list exists.
	 */
	public boolean isSetParameter() {
		return ((_Parameter == null)?false:_Parameter.isModified());
	}

	/**
	 * The modified flag is reset after clearing, so isSetParameter reports false afterwards.
	 */
	public void unsetParameter() {
		if (_Parameter!= null) {
			_Parameter.clear();
			_Parameter.setModified(false);
		}
	}

	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new JAXBparametersTypeImpl.Unmarshaller(context);
	}

	public void serializeBody(XMLSerializer context)
		throws org.xml.sax.SAXException{

		// For each entry the serializer is driven in a fixed order: namespace URIs,
		// endNamespaceDecls, attributes, endAttributes, body, then endElement.
		int idx_Parameter = 0;
		int len_Parameter =(_Parameter == null)? 0 :_Parameter.size();

		
		while(idx_Parameter != len_Parameter) {
			context.startElement("", "parameter");
			context.childAsURIs(((JAXBObject) _Parameter.get(idx_Parameter)), "Parameter");
			context.endNamespaceDecls();

			context.childAsAttributes(((JAXBObject) _Parameter.get(idx_Parameter)), "Parameter");
			context.endAttributes();

			// The index advances only on the body call, so all three child calls for one element
			// use the same entry; with two entries the loop runs for 0 and 1 and stops when the
			// index equals 2.
			context.childAsBody(((JAXBObject) _Parameter.get(idx_Parameter++)), "Parameter");

			context.endElement();
		}
	}

	/**
	 * Emits nothing, because each parameter is written as a child element by serializeBody.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws org.xml.sax.SAXException{

		int idx_Parameter = 0;
		int len_Parameter =(_Parameter == null)? 0 :_Parameter.size();


	}

	public void serializeURIs(XMLSerializer context)
		throws org.xml.sax.SAXException{

		int idx_Parameter = 0;
		int len_Parameter =(_Parameter == null)? 0 :_Parameter.size();


	}

	public Class getPrimaryInterface() {
		return JAXBparametersType.class;
	}


	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is deserialized once and kept in the static field; each call wraps it in a
		// new REDocumentDeclaration.
		if(schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	private static com.sun.msv.grammar.Grammar schemaFragment;

	/**
	 * States: 0 is the start, 1 is inside a parameter tag waiting for its id, 2 is after the child
	 * has been spawned and before the closing tag, and 3 is after a parameter, where another may
	 * start or the event goes back to the parent.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(UnmarshallingContext context) {
			super(context, "----");
		}

		/**
		 * Starts the handler in a given state instead of state 0.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		public Object owner() {
			return JAXBparametersTypeImpl.this;
		}

		public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
			throws SAXException
		{
			int n1;
			while (true) {
				switch (state) {
				case 0:
					// Names are compared with ==, so they match only when they are the same String
					// instances as these literals.
					if (("parameter" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 1;
						return;
					}
					// State 0 falls through to state 3 and loops, so the first parameter element
					// and later ones are tested the same way.
					state = 3;
					continue;
				case 3:
					if (("parameter" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, true);
						state = 1;
						return;
					}
					revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
					return;
				case 1:
					// An event that arrives while the id is still pending first consumes that
					// attribute, so the child can be created before the event is passed to the
					// handler that is then current.
					n1 = context.getAttribute("", "id");
					if (n1 >= 0) {
						context.consumeAttribute(n1);
						context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
						return;
					}
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
				return;
			}
		}

		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int n1;
			while (true) {
				switch (state) {
				case 2:
					if (("parameter" == ___local)&&("" == ___uri)) {
						// Pops the attributes pushed when this parameter tag opened, then waits in
						// state 3 for a further parameter.
						context.popAttributes();
						state = 3;
						return;
					}
					break;
				case 0:
					state = 3;
					continue;
				case 3:
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return;
				case 1:
					n1 = context.getAttribute("", "id");
					if (n1 >= 0) {
						context.consumeAttribute(n1);
						context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
						return;
					}
				}
				super.leaveElement(___uri, ___local, ___qname);
				return;
			}
		}

		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			while (true) {
				switch (state) {
				case 0:
					state = 3;
					continue;
				case 3:
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return;
				case 1:
					if (("id" == ___local)&&("" == ___uri)) {
						// The spawned child object is appended at once, and this handler resumes
						// in state 2 when the child is done.
						_getParameter().add(((JAXBparameterTypeImpl) spawnChildFromEnterAttribute((JAXBparameterTypeImpl.class), 2, ___uri, ___local, ___qname)));
						return;
					}
					break;
				}
				super.enterAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int n1;
			while (true) {
				switch (state) {
				case 0:
					state = 3;
					continue;
				case 3:
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return;
				case 1:
					n1 = context.getAttribute("", "id");
					if (n1 >= 0) {
						context.consumeAttribute(n1);
						context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
						return;
					}
					break;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
				return;
			}
		}

		public void handleText(String value)
			throws SAXException
		{
			try {
				int n1;
				while (true) {
					switch (state) {
					case 0:
						state = 3;
						continue;
					case 3:
						revertToParentFromText(value);
						return;
					case 1:
						n1 = context.getAttribute("", "id");
						if (n1 >= 0) {
							context.consumeAttribute(n1);
							context.getCurrentHandler().text(value);
							return;
						}
						break;
					}
					// Text in any other state is dropped, and runtime exceptions thrown while
					// handling it go to handleUnexpectedTextException.
					return;
				}
			} catch (RuntimeException e) {
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
