/*
 * Holds a key attribute plus optional name, description, signature and functions child elements,
 * and moves them between XML and Java fields. serializeAttributes and serializeBody write
 * whichever fields are non-null through an XMLSerializer. The inner Unmarshaller is a state
 * machine that takes SAX-style events and writes the same fields on its enclosing instance.
 * Parsing starts in state 0, which claims the key attribute, then settles in state 3, where each
 * known child element moves to its own text-reading state and returns to 3 when it closes. The
 * functions element is handed to a spawned JAXBfunctionsTypeImpl handler, whose result becomes
 * _Functions.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.Util;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * A null field means "absent": isSetX tests for non-null, unsetX writes null, and the serializer
 * skips null fields, so unsetting a value removes its element or attribute from the output.
 */
public class JAXBpackageTypeImpl implements com.elbedor.lib.xnl.jaxb.JAXBpackageType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Filled from the key attribute, not from a child element, and written only by
	 * serializeAttributes.
	 */
	protected java.lang.String _Key;
	protected java.lang.String _Signature;
	protected java.lang.String _Description;
	protected com.elbedor.lib.xnl.jaxb.JAXBfunctionsType _Functions;
	protected java.lang.String _Name;

	/**
	 * The getters and setters do no checking or conversion; whatever is stored, including a value
	 * never set, is what the serializer sees.
	 */
	public java.lang.String getKey() { return _Key; }
	public void setKey( java.lang.String value ) { _Key = value; }
	public boolean isSetKey() { return (_Key!=null); }
	public void unsetKey() { _Key = null; }

	public java.lang.String getSignature() { return _Signature; }
	public void setSignature( java.lang.String value ) { _Signature = value; }
	public boolean isSetSignature() { return (_Signature!=null); }
	public void unsetSignature() { _Signature = null; }

	public java.lang.String getDescription() { return _Description; }
	public void setDescription( java.lang.String value ) { _Description = value; }
	public boolean isSetDescription() { return (_Description!=null); }
	public void unsetDescription() { _Description = null; }

	public com.elbedor.lib.xnl.jaxb.JAXBfunctionsType getFunctions() { return _Functions; }
	public void setFunctions( com.elbedor.lib.xnl.jaxb.JAXBfunctionsType value ) { _Functions = value; }
	public boolean isSetFunctions() { return (_Functions!=null); }
	public void unsetFunctions() { _Functions = null; }

	public java.lang.String getName() { return _Name; }
	public void setName( java.lang.String value ) { _Name = value; }
	public boolean isSetName() { return (_Name!=null); }
	public void unsetName() { _Name = null; }

	/**
	 * Each call returns a fresh handler bound to this object, so parsed values land in this
	 * instance's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) {
		return new Unmarshaller(context);
	}

	public static final Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);

	/**
	 * Child elements are written in the fixed order name, description, signature, functions,
	 * regardless of the order in which they were read.
	 */
	public void serializeBody( XMLSerializer context ) throws SAXException {

		// Leaf elements have no namespace declarations or attributes, so both phases are closed at
		// once before the text is written.
		if(_Name!=null) {
				context.startElement("", "name");
				context.endNamespaceDecls();
				context.endAttributes();
			// A conversion failure while printing is passed to Util.handlePrintConversionException
			// instead of ending serialization here; the element is still closed afterwards.
			try {		// leaf
				context.text( ((java.lang.String)_Name), "Name" );
			} catch( Exception e ) {
				Util.handlePrintConversionException(this,e,context);
			}
			context.endElement();
		}

		if(_Description!=null) {
				context.startElement("", "description");
				context.endNamespaceDecls();
				context.endAttributes();
			try {		// leaf
				context.text( ((java.lang.String)_Description), "Description" );
			} catch( Exception e ) {
				Util.handlePrintConversionException(this,e,context);
			}
			context.endElement();
		}

		if(_Signature!=null) {
				context.startElement("", "signature");
				context.endNamespaceDecls();
				context.endAttributes();
			try {		// leaf
				context.text( ((java.lang.String)_Signature), "Signature" );
			} catch( Exception e ) {
				Util.handlePrintConversionException(this,e,context);
			}
			context.endElement();
		}

		// The functions child contributes its own namespace URIs, attributes and body, so each is
		// requested in the phase the serializer is in: URIs before endNamespaceDecls, attributes
		// before endAttributes, then the body.
		if(_Functions!=null) {
				context.startElement("", "functions");
				context.childAsURIs( ((com.sun.xml.bind.JAXBObject)_Functions), "Functions");
				context.endNamespaceDecls();
				context.childAsAttributes( ((com.sun.xml.bind.JAXBObject)_Functions), "Functions");
				context.endAttributes();
				context.childAsBody( ((com.sun.xml.bind.JAXBObject)_Functions), "Functions");
			context.endElement();
		}
	}

	/**
	 * Only the key is an attribute; a null key writes no attribute at all.
	 */
	public void serializeAttributes( XMLSerializer context ) throws SAXException {

		if(_Key!=null) {
			context.startAttribute("", "key" );
			try {		// leaf
				context.text( ((java.lang.String)_Key), "Key" );
			} catch( Exception e ) {
				Util.handlePrintConversionException(this,e,context);
			}
			context.endAttribute();
		}
	}

	/**
	 * Writes no namespace URIs of its own.
	 */
	public void serializeURIs( XMLSerializer context ) throws SAXException {
	}

	/**
	 * Reports the JAXBpackageType interface as the public type of this object.
	 */
	public Class getPrimaryInterface() {
		return (com.elbedor.lib.xnl.jaxb.JAXBpackageType.class);
	}

	// class for actual unmarshaller
	public class Unmarshaller extends com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

		/**
		 * Every handler starts in state 0, where the key attribute is checked before any content.
		 */
		public Unmarshaller( UnmarshallingContext context ) {
			super(context,"------------");
		}

		/**
		 * Lets a caller resume in a given state; the state is assigned after the base constructor
		 * has run, so it replaces the starting value.
		 */
		protected Unmarshaller( UnmarshallingContext context ,int initialState ) {
			this(context);
			this.state = initialState;
		}

		/**
		 * Spawned and parent handlers reach the built object through this, the enclosing instance.
		 */
		public Object owner() {
			return JAXBpackageTypeImpl.this;
		}

		/**
		 * The loop with continue outer lets state 0 hand the same event on to state 3 without
		 * waiting for another event.
		 */
		public void enterElement( String ___uri, String ___local, String ___qname, Attributes __atts )
		throws SAXException {
			outer:
			while(true) {
			switch(state) {
			// State 0 takes the key from the pending attributes held by the context, if present,
			// and stores it through eatText1; with or without a key it moves on to state 3.
			case 0 :
				{
					int $attIdx = context.getAttribute("", "key");
					if( $attIdx>=0 ) {
						String $value = context.eatAttribute($attIdx);
						eatText1($value);
						state = 3;
						continue outer;
					}
				}
						state = 3;
				continue outer;
			case 3 :
				// In state 3 each known child element is matched by local name with an empty
				// namespace URI; anything else is returned to the parent handler.
				if( (("functions" == ___local)&&("" == ___uri)) ) {
					// The boolean passed to pushAttributes is false only for functions, whose
					// attributes the spawned child handler may still read; leaf elements pass
					// true.
					context.pushAttributes(__atts, false);
					state = 10;
					return;
				}
				if( (("signature" == ___local)&&("" == ___uri)) ) {
					context.pushAttributes(__atts, true);
					state = 4;
					return;
				}
				if( (("description" == ___local)&&("" == ___uri)) ) {
					context.pushAttributes(__atts, true);
					state = 6;
					return;
				}
				if( (("name" == ___local)&&("" == ___uri)) ) {
					context.pushAttributes(__atts, true);
					state = 8;
					return;
				}
				revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
				return;
			// Inside functions, a function element or any other event spawns the
			// JAXBfunctionsTypeImpl handler, which takes over until the matching close returns
			// control in state 11.
			case 10 :
				if( (("function" == ___local)&&("" == ___uri)) ) {
					_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromEnterElement( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, ___uri, ___local, ___qname, __atts ));
					return;
				}
				_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromEnterElement( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, ___uri, ___local, ___qname, __atts ));
				return;
			default :
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
			return;
			}
		}
		/**
		 * Stores the key text unchanged; any exception is routed to
		 * handleParseConversionException.
		 */
		private void eatText1(final java.lang.String value)
		throws SAXException {
			try {
				_Key = ((java.lang.String)value);
			} catch( Exception e ) {
				handleParseConversionException(e);
			}
		}

		/**
		 * States 5, 7, 9 and 11 are the "text read" states of signature, description, name and
		 * functions; each pops the attributes pushed on entry and returns to state 3 only when the
		 * matching element closes.
		 */
		public void leaveElement( String ___uri, String ___local, String ___qname )
		throws SAXException {
			outer:
			while(true) {
			switch(state) {
			case 0 :
				{
					int $attIdx = context.getAttribute("", "key");
					if( $attIdx>=0 ) {
						String $value = context.eatAttribute($attIdx);
						eatText1($value);
						state = 3;
						continue outer;
					}
				}
						state = 3;
				continue outer;
			case 11 :
				if( (("functions" == ___local)&&("" == ___uri)) ) {
					context.popAttributes();
					state = 3;
					return;
				}
				// A close tag that does not match the current element falls through to the base
				// class handling.
				break;
			case 5 :
				if( (("signature" == ___local)&&("" == ___uri)) ) {
					context.popAttributes();
					state = 3;
					return;
				}
				break;
			case 7 :
				if( (("description" == ___local)&&("" == ___uri)) ) {
					context.popAttributes();
					state = 3;
					return;
				}
				break;
			// A close tag seen in state 3 belongs to the parent element, so control is given back
			// to the parent handler.
			case 3 :
				revertToParentFromLeaveElement(___uri, ___local, ___qname);
				return;
			case 9 :
				if( (("name" == ___local)&&("" == ___uri)) ) {
					context.popAttributes();
					state = 3;
					return;
				}
				break;
			// A functions element closed straight away still spawns the child handler, so
			// _Functions is set even when functions has no content.
			case 10 :
				_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromLeaveElement( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, ___uri, ___local, ___qname ));
				return;
			default :
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
			return;
			}
		}

		/**
		 * Attribute events are the other route to the key: enter key in state 0 moves to 1, its
		 * text in state 1 is stored, and the leave in state 2 returns to state 3.
		 */
		public void enterAttribute( String ___uri, String ___local, String ___qname )
		throws SAXException {
			outer:
			while(true) {
			switch(state) {
			case 0 :
				if( (("key" == ___local)&&("" == ___uri)) ) {
					state = 1;
					return;
				}
				// Any other attribute seen in state 0 means no key is coming, so the event is
				// retried in state 3.
				state = 3;
				continue outer;
			case 3 :
				revertToParentFromEnterAttribute(___uri, ___local, ___qname);
				return;
			case 10 :
				_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromEnterAttribute( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, ___uri, ___local, ___qname ));
				return;
			default :
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
			return;
			}
		}

		public void leaveAttribute( String ___uri, String ___local, String ___qname )
		throws SAXException {
			outer:
			while(true) {
			switch(state) {
			case 0 :
				{
					int $attIdx = context.getAttribute("", "key");
					if( $attIdx>=0 ) {
						String $value = context.eatAttribute($attIdx);
						eatText1($value);
						state = 3;
						continue outer;
					}
				}
						state = 3;
				continue outer;
			case 2 :
				if( (("key" == ___local)&&("" == ___uri)) ) {
					state = 3;
					return;
				}
				break;
			case 3 :
				revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
				return;
			case 10 :
				_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromLeaveAttribute( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, ___uri, ___local, ___qname ));
				return;
			default :
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
			return;
			}
		}

		/**
		 * Text goes into the field that matches the current state: 1 to key, 4 to signature, 6 to
		 * description, 8 to name, and each move goes to the matching "read" state.
		 */
		public void handleText( final String value )
		throws SAXException {
			try {
			outer:
			while(true) {
			switch(state) {
			case 0 :
				{
					int $attIdx = context.getAttribute("", "key");
					if( $attIdx>=0 ) {
						String $value = context.eatAttribute($attIdx);
						eatText1($value);
						state = 3;
						continue outer;
					}
				}
						state = 3;
				continue outer;
			case 3 :
				revertToParentFromText(value);
				return;
			case 1 :
				eatText1(value);
				state = 2;
				return;
			// Text in states 2, 5, 7, 9 or 11 arrives after the value was already read, and falls
			// here to be ignored.
			default :
				return;
			case 6 :
				eatText2(value);
				state = 7;
				return;
			case 4 :
				eatText3(value);
				state = 5;
				return;
			case 8 :
				eatText4(value);
				state = 9;
				return;
			// Text directly inside functions also spawns the child handler, which then receives
			// this text.
			case 10 :
				_Functions = ((JAXBfunctionsTypeImpl)spawnChildFromText( ((jaxbFunctionsTypeImplClass==null)?(jaxbFunctionsTypeImplClass=loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl")):jaxbFunctionsTypeImplClass), 11, value ));
				return;
			}
			}
			} catch( RuntimeException e ) {
				handleUnexpectedTextException(value, e);
			}
		}
		private void eatText2(final java.lang.String value)
		throws SAXException {
			try {
				_Description = ((java.lang.String)value);
			} catch( Exception e ) {
				handleParseConversionException(e);
			}
		}

		private void eatText3(final java.lang.String value)
		throws SAXException {
			try {
				_Signature = ((java.lang.String)value);
			} catch( Exception e ) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Only the name is whitespace-collapsed: leading and trailing whitespace is removed and
		 * inner runs become one space, so "  my   pkg " is stored as "my pkg"; description and
		 * signature are kept exactly as read.
		 */
		private void eatText4(final java.lang.String value)
		throws SAXException {
			try {
				_Name = ((java.lang.String)com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
			} catch( Exception e ) {
				handleParseConversionException(e);
			}
		}

	}

	/**
	 * The grammar is deserialized on the first call and kept in a static field shared by every
	 * instance, while each call wraps it in a new REDocumentDeclaration.
	 */
	public DocumentDeclaration createRawValidator() {
		if(schemaFragment==null) schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
			"" );
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	private static Grammar schemaFragment;

	static Class jaxbPackageTypeClass;
	/**
	 * Filled on first use by loadClass and reused after that, so the class lookup by name happens
	 * only once for each cached Class.
	 */
	static Class jaxbFunctionsTypeImplClass;
	private static final Class PRIMARY_INTERFACE_CLASS() { return ((jaxbPackageTypeClass==null)?(jaxbPackageTypeClass=loadClass("com.elbedor.lib.xnl.jaxb.JAXBpackageType")):jaxbPackageTypeClass); }

	/**
	 * A missing class is turned into NoClassDefFoundError, an unchecked error, so the handler
	 * methods that call this need not declare ClassNotFoundException.
	 */
	static Class loadClass(String className) {
		try { return Class.forName(className); }
		catch( ClassNotFoundException e ) { throw new NoClassDefFoundError(e.getMessage()); }
	}
}
