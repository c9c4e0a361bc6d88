/*
 * Converts one list component XML element to Java objects and back. ListComponentImpl holds the
 * element's class and id attributes and up to eight child elements, and the nested ContentTypeImpl
 * holds the list of component objects found inside the content element. Each class has an inner
 * Unmarshaller, a state machine driven by element, attribute and text events, which writes
 * straight into the fields of its enclosing object. Reading first takes class and id from the
 * context and then returns to one hub state after each child element, so children may come in any
 * order and a repeated child overwrites the earlier one. Writing emits only non-null fields, in a
 * fixed element order. The Class objects used for spawning child handlers are resolved lazily
 * through loadClass and cached in static fields that both classes share.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent;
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
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Class to implement the jaxb classes.
 */
public class ListComponentImpl implements ListComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Text of the errortext element, stored exactly as read (no whitespace collapsing); null means
	 * the element is absent, and serializeBody then omits it.
	 */
	protected java.lang.String _ErrorText;
	/**
	 * Object built for the visible element's content by a spawned child handler; null makes
	 * serializeBody skip the visible element entirely.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
	/**
	 * Text of the help element, kept verbatim as delivered to handleText in state 13; null means
	 * no help element is written.
	 */
	protected java.lang.String _Help;
	/**
	 * Object built for the enabled element's content (reader states 7 and 8); null suppresses the
	 * enabled element on output.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
	/**
	 * Object built for the optional element's content (reader states 11 and 12); null suppresses
	 * the optional element on output.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
	/**
	 * Value of the class attribute, not of a child element; on read it passes through
	 * WhiteSpaceProcessor.collapse, so " list  box " is stored as "list box".
	 */
	protected java.lang.String _ComponentClass;
	/**
	 * Text of the label element, stored verbatim from handleText in state 21; null suppresses the
	 * label element.
	 */
	protected java.lang.String _Label;
	/**
	 * On read this always ends up as a ContentTypeImpl, because every branch of reader state 9,
	 * including the fallback, spawns that class.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType _Content;
	/**
	 * Value of the id attribute, whitespace-collapsed on read like _ComponentClass; written back
	 * by serializeAttributes after class.
	 */
	protected java.lang.String _Id;
	/**
	 * Set only when a property element appears inside properties (reader state 15); a properties
	 * element with no property child leaves it unchanged.
	 */
	protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
	/**
	 * Evaluated during class initialization, so loading this class also loads JAXBVersion; if that
	 * class cannot be found, loadClass throws NoClassDefFoundError and initialization of
	 * ListComponentImpl fails. ContentTypeImpl.version reads the same cache field.
	 */
	public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass;
	/**
	 * Shared by all ListComponentImpl instances once the first createRawValidator call fills it;
	 * the check and assignment are not synchronized, so two threads may both deserialize and the
	 * later write is kept.
	 */
	private static Grammar schemaFragment;

	// lazily resolved classes, filled through loadClass on first use
	static java.lang.Class jaxbVersionClass;
	/**
	 * Cache for the ListComponent interface, filled by whichever of PRIMARY_INTERFACE_CLASS or
	 * getPrimaryInterface runs first.
	 */
	static java.lang.Class listComponentClass;
	/**
	 * Cache for the ListComponent$ContentType interface, read by ContentTypeImpl's
	 * PRIMARY_INTERFACE_CLASS and getPrimaryInterface.
	 */
	static java.lang.Class contentTypeInterfaceClass;
	/**
	 * This field and the twenty-one below it each cache the implementation class for one component
	 * element name that ContentTypeImpl.Unmarshaller accepts inside content.
	 */
	static java.lang.Class anyComponentTextcomponentImplClass;
	static java.lang.Class anyComponentFileuploadcomponentImplClass;
	static java.lang.Class anyComponentPasswordcomponentImplClass;
	static java.lang.Class anyComponentTextareacomponentImplClass;
	static java.lang.Class anyComponentListcomponentImplClass;
	static java.lang.Class anyComponentDatecomponentImplClass;
	static java.lang.Class anyComponentDatasourcelistcomponentImplClass;
	static java.lang.Class anyComponentDatasourceselectcomponentImplClass;
	static java.lang.Class anyComponentButtoncomponentImplClass;
	static java.lang.Class anyComponentTabcomponentImplClass;
	static java.lang.Class anyComponentInformationcomponentImplClass;
	static java.lang.Class anyComponentVersioningcomponentImplClass;
	static java.lang.Class anyComponentFeedbackcomponentImplClass;
	static java.lang.Class anyComponentNestedformcomponentImplClass;
	static java.lang.Class anyComponentDatasourcetreecomponentImplClass;
	static java.lang.Class anyComponentCheckboxcomponentImplClass;
	static java.lang.Class anyComponentSelectcomponentImplClass;
	static java.lang.Class anyComponentLabelcomponentImplClass;
	static java.lang.Class anyComponentDownloadcomponentImplClass;
	static java.lang.Class anyComponentVersioninformationcomponentImplClass;
	static java.lang.Class anyComponentNumbercomponentImplClass;
	static java.lang.Class anyComponentCaptchacomponentImplClass;
	/**
	 * Cache for the class spawned when a property element is seen in reader state 15.
	 */
	static java.lang.Class componentPropertiesTypeImplClass;
	/**
	 * Loaded under its binary name with a '$' separator, as Class.forName requires for a nested
	 * class.
	 */
	static java.lang.Class contentTypeImplClass;
	/**
	 * Cache for the class spawned for the contents of enabled, optional and visible; it is
	 * resolved from a name in the generator package rather than the jaxb package.
	 */
	static java.lang.Class pBooleanClass;

	/**
	 * Returns the same cached interface as getPrimaryInterface, resolving it through loadClass on
	 * the first call.
	 */
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass;
	}

	public java.lang.String getErrorText() {
		return _ErrorText;
	}

	/**
	 * Stores the reference with no checks; setErrorText(null) has the same effect as
	 * unsetErrorText.
	 */
	public void setErrorText(java.lang.String value) {
		_ErrorText = value;
	}

	/**
	 * Presence is just a non-null test, so an empty string counts as set and serializeBody writes
	 * an empty errortext element for it.
	 */
	public boolean isSetErrorText() {
		return (_ErrorText!= null);
	}

	public void unsetErrorText() {
		_ErrorText = null;
	}

	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
		return _Visible;
	}

	/**
	 * Accepts any PBoolean; serializeBody casts it to JAXBObject, so a value that is not one fails
	 * with ClassCastException only when the object is written.
	 */
	public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
		_Visible = value;
	}

	/**
	 * True for any non-null value; unsetVisible or setVisible(null) makes serializeBody drop the
	 * visible element.
	 */
	public boolean isSetVisible() {
		return (_Visible!= null);
	}

	public void unsetVisible() {
		_Visible = null;
	}

	public java.lang.String getHelp() {
		return _Help;
	}

	/**
	 * Stored as given; unlike the class and id attributes, help text is never whitespace-collapsed
	 * on either read or write.
	 */
	public void setHelp(java.lang.String value) {
		_Help = value;
	}

	public boolean isSetHelp() {
		return (_Help!= null);
	}

	public void unsetHelp() {
		_Help = null;
	}

	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
		return _Enabled;
	}

	/**
	 * Same contract as setVisible: no checks, null unsets, and the value must be a JAXBObject for
	 * serializeBody to write it.
	 */
	public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
		_Enabled = value;
	}

	public boolean isSetEnabled() {
		return (_Enabled!= null);
	}

	public void unsetEnabled() {
		_Enabled = null;
	}

	public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
		return _Optional;
	}

	/**
	 * Same contract as setVisible: no checks, null unsets, and the value must be a JAXBObject for
	 * serializeBody to write it.
	 */
	public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
		_Optional = value;
	}

	public boolean isSetOptional() {
		return (_Optional!= null);
	}

	public void unsetOptional() {
		_Optional = null;
	}

	public java.lang.String getComponentClass() {
		return _ComponentClass;
	}

	/**
	 * Written back verbatim, while reading collapses whitespace, so "a  b" set here serializes as
	 * "a  b" but reads back as "a b".
	 */
	public void setComponentClass(java.lang.String value) {
		_ComponentClass = value;
	}

	public boolean isSetComponentClass() {
		return (_ComponentClass!= null);
	}

	public void unsetComponentClass() {
		_ComponentClass = null;
	}

	public java.lang.String getLabel() {
		return _Label;
	}

	/**
	 * Stored as given; a null label means no label element on output.
	 */
	public void setLabel(java.lang.String value) {
		_Label = value;
	}

	public boolean isSetLabel() {
		return (_Label!= null);
	}

	public void unsetLabel() {
		_Label = null;
	}

	public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType getContent() {
		return _Content;
	}

	/**
	 * Any ContentType is accepted, but serializeBody casts it to JAXBObject, so an implementation
	 * other than a JAXBObject such as ContentTypeImpl fails at write time.
	 */
	public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType value) {
		_Content = value;
	}

	public boolean isSetContent() {
		return (_Content!= null);
	}

	public void unsetContent() {
		_Content = null;
	}

	public java.lang.String getId() {
		return _Id;
	}

	/**
	 * Like setComponentClass, the value is written verbatim but whitespace-collapsed when read
	 * back.
	 */
	public void setId(java.lang.String value) {
		_Id = value;
	}

	public boolean isSetId() {
		return (_Id!= null);
	}

	public void unsetId() {
		_Id = null;
	}

	public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
		return _Properties;
	}

	/**
	 * No checks; serializeBody casts the value to JAXBObject when it writes the properties
	 * element.
	 */
	public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value) {
		_Properties = value;
	}

	public boolean isSetProperties() {
		return (_Properties!= null);
	}

	public void unsetProperties() {
		_Properties = null;
	}

	/**
	 * Each call returns a fresh handler bound to this instance, so the fields it fills during
	 * reading are this object's fields.
	 */
	public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.Unmarshaller(context);
	}

	/**
	 * Writes the child elements for every non-null field in this order: content, label, help,
	 * enabled, optional, visible, errortext, properties. Null fields produce nothing, so an object
	 * with every field null writes no child elements.
	 */
	public void serializeBody(XMLSerializer context)
		throws SAXException
	{
		// For object-valued children the sequence matters: the child's namespace URIs go out
		// before endNamespaceDecls, its attributes before endAttributes, and only then its body.
		if (_Content!= null) {
			// Elements are written with an empty namespace URI, matching the empty-URI names the
			// reader accepts.
			context.startElement("", "content");
			context.childAsURIs(((JAXBObject) _Content), "Content");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Content), "Content");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Content), "Content");
			context.endElement();
		}
		// Text-valued children declare no namespaces or attributes, so both end calls follow
		// startElement directly before the text.
		if (_Label!= null) {
			context.startElement("", "label");
			context.endNamespaceDecls();
			context.endAttributes();
			// A failure while printing the text goes to handlePrintConversionException instead of
			// leaving this method, so endElement still runs and the element is closed.
			try {
				context.text(((String) _Label), "Label");
			}
			catch (Exception e) {
				// Receives this object and the serializer along with the exception, so the report
				// can name the object whose field failed to print.
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Same text pattern as label; the help text is written without any trimming.
		if (_Help!= null) {
			context.startElement("", "help");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) _Help), "Help");
			}
			catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Same four-step child pattern as content; the child object supplies its own URIs,
		// attributes and body.
		if (_Enabled!= null) {
			context.startElement("", "enabled");
			context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Enabled), "Enabled");
			context.endElement();
		}
		// The optional element is written through the same child pattern as enabled.
		if (_Optional!= null) {
			context.startElement("", "optional");
			context.childAsURIs(((JAXBObject) _Optional), "Optional");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Optional), "Optional");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Optional), "Optional");
			context.endElement();
		}
		// The visible element is written through the same child pattern as enabled.
		if (_Visible!= null) {
			context.startElement("", "visible");
			context.childAsURIs(((JAXBObject) _Visible), "Visible");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Visible), "Visible");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Visible), "Visible");
			context.endElement();
		}
		// The element name is the all-lowercase "errortext", the same name the reader matches in
		// state 6.
		if (_ErrorText!= null) {
			context.startElement("", "errortext");
			context.endNamespaceDecls();
			context.endAttributes();
			try {
				context.text(((String) _ErrorText), "ErrorText");
			}
			catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
		}
		// Written last, after errortext; the reader does not depend on this order because state 6
		// accepts children in any order.
		if (_Properties!= null) {
			context.startElement("", "properties");
			context.childAsURIs(((JAXBObject) _Properties), "Properties");
			context.endNamespaceDecls();
			context.childAsAttributes(((JAXBObject) _Properties), "Properties");
			context.endAttributes();
			context.childAsBody(((JAXBObject) _Properties), "Properties");
			context.endElement();
		}
	}

	/**
	 * Writes class before id, each only when non-null; print failures are reported through
	 * handlePrintConversionException and endAttribute still closes the attribute.
	 */
	public void serializeAttributes(XMLSerializer context)
		throws SAXException
	{
		if (_ComponentClass!= null) {
			// The attribute is named "class" and is backed by _ComponentClass.
			context.startAttribute("", "class");
			try {
				context.text(((String) _ComponentClass), "ComponentClass");
			}
			catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
		if (_Id!= null) {
			context.startAttribute("", "id");
			try {
				context.text(((String) _Id), "Id");
			}
			catch (Exception e) {
				com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endAttribute();
		}
	}

	/**
	 * Left empty because this type declares no namespace URIs of its own; the children's URIs are
	 * emitted inside serializeBody through childAsURIs.
	 */
	public void serializeURIs(XMLSerializer context)
		throws SAXException
	{
	}

	/**
	 * Reports ListComponent, not this implementation class, as the type; the value is resolved
	 * once and then read from listComponentClass.
	 */
	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.listComponentClass;
	}

	/**
	 * Deserializes the schema fragment only on the first call and reuses it afterwards; every call
	 * still wraps it in a new REDocumentDeclaration, so callers never share a validator instance.
	 */
	public DocumentDeclaration createRawValidator() {
		if (schemaFragment == null) {
			schemaFragment = SchemaDeserializer.deserialize("");
		}
		return new REDocumentDeclaration(schemaFragment);
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, which lets
	 * the lazy-cache ternaries and the static version initializer call it without a throws clause.
	 */
	static java.lang.Class loadClass(java.lang.String className) {
		try {
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e) {
			// Only the message of the original exception is carried over; the cause is not
			// attached.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Non-static inner class, so every assignment to _Enabled, _Label and the other fields in its
	 * methods writes the enclosing ListComponentImpl. The int state field inherited from the base
	 * class drives all five event methods.
	 */
	public class Unmarshaller
		extends AbstractUnmarshallingEventHandlerImpl
	{

		/**
		 * Passes the context and a fixed string to the base class; state is left at the base
		 * class's initial value.
		 */
		public Unmarshaller(UnmarshallingContext context) {
			super(context, "-----------------------");
		}

		/**
		 * Lets a caller start the handler in a given state instead of the default one;
		 * this(context) runs first, so the state assignment is not overwritten.
		 */
		protected Unmarshaller(UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}

		/**
		 * Returns the enclosing ListComponentImpl, the object this handler is filling.
		 */
		public Object owner() {
			return com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.this;
		}

		/**
		 * Dispatches on state: states 0 and 3 first drain the class and id attributes and then
		 * fall through to 6; state 6 picks the child element; states 7, 9, 11, 15 and 19 hand the
		 * element to a spawned child handler. Any other state goes to the base class's
		 * enterElement.
		 */
		public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
			throws SAXException
		{
			int attIdx;
			String v;
			// The loop lets a state change itself and re-dispatch the same event; continue
			// re-enters the switch, while return or break ends processing of the event.
			while (true) {
				switch (state) {
					// Whatever event arrives first, the class and id attributes are taken from the
					// context before any child element is examined.
					case  0 :
						// A negative index means the attribute is absent; _ComponentClass then
						// stays as it was, null on a fresh object.
						attIdx = context.getAttribute("", "class");
						if (attIdx >= 0) {
							// Taking the attribute out of the context keeps it from being consumed
							// a second time.
							v = context.eatAttribute(attIdx);
							eatText1(v);
						}
						// State 3 is reached whether or not class was present, so class is
						// optional on input.
						state = 3;
						continue;
					case  3 :
						// Same lookup for id; a missing id leaves _Id untouched.
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							v = context.eatAttribute(attIdx);
							eatText2(v);
						}
						// Moves to the hub state, which the same loop iteration then uses to
						// examine the element that triggered this call.
						state = 6;
						continue;
					// Hub state: every child element leaves from here and returns here when its
					// closing tag is matched, which is why the children may appear in any order
					// and in any number.
					case  6 :
						// Names are compared with ==, so a match requires the same String instance
						// as the literal; this holds when the context supplies interned names, and
						// otherwise no branch matches and the element is handed to the parent.
						if ((("properties" == ___local)&&("" == ___uri))) {
							// Properties and content push their attributes with false, while the
							// text and PBoolean children push with true; the matching
							// popAttributes runs in leaveElement when the closing tag arrives.
							context.pushAttributes(attrs, false);
							state = 15;
							return ;
						}
						// An errortext element moves to state 17, where handleText stores its
						// text.
						if ((("errortext" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 17;
							return ;
						}
						// A visible element moves to state 19, where the first inner event spawns
						// its PBoolean.
						if ((("visible" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 19;
							return ;
						}
						// An optional element moves to state 11; its content is handled the same
						// way as enabled's.
						if ((("optional" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 11;
							return ;
						}
						// An enabled element moves to state 7; a second enabled element later
						// replaces the first value.
						if ((("enabled" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 7;
							return ;
						}
						// A help element moves to state 13, which stores the first text event it
						// receives.
						if ((("help" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 13;
							return ;
						}
						// A label element moves to state 21; handleText there stores the label.
						if ((("label" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, true);
							state = 21;
							return ;
						}
						// A content element moves to state 9, where any inner event creates the
						// ContentTypeImpl.
						if ((("content" == ___local)&&("" == ___uri))) {
							context.pushAttributes(attrs, false);
							state = 9;
							return ;
						}
						// An element with any other name ends this object: control goes back to
						// the parent handler, which receives the same event.
						revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
						return ;
					// Inside enabled: the prule, pcondition and pobject branches and the fallback
					// all do the same thing, so any first child element starts a PBoolean child
					// handler.
					case  7 :
						if ((("prule" == ___local)&&("" == ___uri))) {
							// Passes the class to build and 8, the state in which the closing
							// enabled tag is matched; the returned object becomes _Enabled.
							_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pcondition" == ___local)&&("" == ___uri))) {
							_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pobject" == ___local)&&("" == ___uri))) {
							_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, attrs));
							return ;
						}
						// Reached for element names other than the three above; the spawned
						// handler receives the element all the same.
						_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname, attrs));
						return ;
					// Inside content: all twenty-two named branches and the fallback spawn a
					// ContentTypeImpl, which then dispatches on the element name itself; 10 is the
					// state where the closing content tag is matched.
					case  9 :
						if ((("textcomponent" == ___local)&&("" == ___uri))) {
							// The returned object is cast to ContentTypeImpl, so the spawned
							// object must be of that class.
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("textareacomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("listcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("datecomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("tabcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("informationcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("selectcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("labelcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("numbercomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("captchacomponent" == ___local)&&("" == ___uri))) {
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
							return ;
						}
						// Fallback for names not listed above; the spawned ContentTypeImpl hands
						// an unknown name back to this handler through its revert step.
						_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname, attrs));
						return ;
					// Inside optional: mirrors state 7, resuming in 12, where the closing optional
					// tag is matched.
					case  11 :
						if ((("prule" == ___local)&&("" == ___uri))) {
							_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pcondition" == ___local)&&("" == ___uri))) {
							_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pobject" == ___local)&&("" == ___uri))) {
							_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
							return ;
						}
						_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
						return ;
					// Inside properties: only a property element is accepted; it spawns the
					// properties object, and 16 is the state where the closing properties tag is
					// matched.
					case  15 :
						if ((("property" == ___local)&&("" == ___uri))) {
							_Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.componentPropertiesTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.componentPropertiesTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.componentPropertiesTypeImplClass), 16, ___uri, ___local, ___qname, attrs));
							return ;
						}
						// Any other element inside properties leaves the switch and goes to the
						// base class's enterElement.
						break;
					// Inside visible: mirrors state 7, resuming in 20, where the closing visible
					// tag is matched.
					case  19 :
						if ((("prule" == ___local)&&("" == ___uri))) {
							_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pcondition" == ___local)&&("" == ___uri))) {
							_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, attrs));
							return ;
						}
						if ((("pobject" == ___local)&&("" == ___uri))) {
							_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, attrs));
							return ;
						}
						_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname, attrs));
						return ;
				}
				// Reached for states with no case here, such as 8 or 14, where an element arrives
				// after a child value but before the closing tag.
				super.enterElement(___uri, ___local, ___qname, attrs);
				return ;
			}
		}

		/**
		 * Stores the class attribute after collapsing whitespace: leading and trailing whitespace
		 * is removed and inner runs become one space, so "  a \n b " becomes "a b".
		 */
		private void eatText1(String value)
			throws SAXException
		{
			try {
				_ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
			}
			catch (Exception e) {
				// A conversion failure is reported through the base class instead of propagating
				// as a raw exception.
				handleParseConversionException(e);
			}
		}

		/**
		 * Same handling as eatText1 but for the id attribute: for example, " item-1 " is stored as
		 * "item-1".
		 */
		private void eatText2(String value)
			throws SAXException
		{
			try {
				_Id = ((String) WhiteSpaceProcessor.collapse(value));
			}
			catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Closing tags: states 0 and 3 still drain class and id, so an element with no children
		 * gets its attributes; states 7, 9, 11 and 19 forward the event to a spawned child; the
		 * even states 8 to 22 match their element's closing tag and return to hub state 6.
		 */
		public void leaveElement(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			String v;
			while (true) {
				switch (state) {
					// Covers an element with no children at all, such as an empty listcomponent
					// element carrying only attributes.
					case  0 :
						attIdx = context.getAttribute("", "class");
						if (attIdx >= 0) {
							v = context.eatAttribute(attIdx);
							eatText1(v);
						}
						state = 3;
						continue;
					case  3 :
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							v = context.eatAttribute(attIdx);
							eatText2(v);
						}
						state = 6;
						continue;
					// The closing tag of this object's own element arrives here, and control
					// returns to the parent.
					case  6 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return ;
					// An enabled element with no child elements or text ends here: its closing tag
					// itself spawns the PBoolean, so _Enabled is set even for an empty enabled
					// element.
					case  7 :
						_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
						return ;
					// Pops the attributes pushed on entry, keeping push and pop balanced, and
					// returns to the hub.
					case  8 :
						if ((("enabled" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// An empty content element ends here: the closing tag spawns the
					// ContentTypeImpl, so _Content is set even when content holds no components.
					case  9 :
						_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname));
						return ;
					// The content child has handed control back; popping here balances the push
					// made in state 6.
					case  10 :
						if ((("content" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// The empty-element case for optional, handled like state 7.
					case  11 :
						_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
						return ;
					case  12 :
						if ((("optional" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// Reached after handleText in state 13; an empty help element never leaves
					// state 13 and so goes to the base class's leaveElement.
					case  14 :
						if ((("help" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// Reached after a property child; a properties element with no property child
					// stays in state 15 and falls through to the base class.
					case  16 :
						if ((("properties" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// Reached after handleText in state 17; an empty errortext element stays in 17
					// and is not matched here.
					case  18 :
						if ((("errortext" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// The empty-element case for visible, handled like state 7.
					case  19 :
						_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
						return ;
					case  20 :
						if ((("visible" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
					// Reached after handleText in state 21; an empty label element stays in 21 and
					// falls through to the base class.
					case  22 :
						if ((("label" == ___local)&&("" == ___uri))) {
							context.popAttributes();
							state = 6;
							return ;
						}
						break;
				}
				// Reached for any closing tag not matched above, including a wrong name in one of
				// the even states.
				super.leaveElement(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Handles the case where attributes arrive as separate events instead of through the
		 * context: class moves to 1 and id to 4, and their text is then taken by handleText.
		 */
		public void enterAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			while (true) {
				switch (state) {
					case  0 :
						// Only class is matched in state 0; any other attribute name skips to the
						// id check with the same event.
						if ((("class" == ___local)&&("" == ___uri))) {
							state = 1;
							return ;
						}
						// Skipping to 3 means an attribute other than class, for example id, is
						// tested against id in the same call.
						state = 3;
						continue;
					case  3 :
						if ((("id" == ___local)&&("" == ___uri))) {
							state = 4;
							return ;
						}
						// Neither class nor id: the attribute is not handled here, and state 6
						// hands it to the parent.
						state = 6;
						continue;
					case  6 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return ;
					// States 7, 9, 11 and 19 pass attributes on to a newly spawned child handler,
					// with the same resume states as in enterElement.
					case  7 :
						_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
						return ;
					case  9 :
						_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname));
						return ;
					case  11 :
						_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
						return ;
					case  19 :
						_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
						return ;
				}
				// States without a case, such as 13 or 21, send the attribute to the base class.
				super.enterAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Closes attribute events: state 2 ends class and moves on to the id check, state 5 ends
		 * id and moves to the hub, and 0 and 3 drain attributes as in the other methods.
		 */
		public void leaveAttribute(String ___uri, String ___local, String ___qname)
			throws SAXException
		{
			int attIdx;
			String v;
			while (true) {
				switch (state) {
					case  0 :
						attIdx = context.getAttribute("", "class");
						if (attIdx >= 0) {
							v = context.eatAttribute(attIdx);
							eatText1(v);
						}
						state = 3;
						continue;
					// Reached after eatText1 in handleText state 1; the attribute's closing event
					// moves on to the id check.
					case  2 :
						if ((("class" == ___local)&&("" == ___uri))) {
							state = 3;
							return ;
						}
						break;
					case  3 :
						attIdx = context.getAttribute("", "id");
						if (attIdx >= 0) {
							v = context.eatAttribute(attIdx);
							eatText2(v);
						}
						state = 6;
						continue;
					// Reached after eatText2 in handleText state 4; the attribute's closing event
					// moves to the hub state.
					case  5 :
						if ((("id" == ___local)&&("" == ___uri))) {
							state = 6;
							return ;
						}
						break;
					case  6 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return ;
					case  7 :
						_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, ___uri, ___local, ___qname));
						return ;
					case  9 :
						_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, ___uri, ___local, ___qname));
						return ;
					case  11 :
						_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
						return ;
					case  19 :
						_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, ___uri, ___local, ___qname));
						return ;
				}
				// Reached for an attribute end that matches no case above, including a wrong name
				// in state 2 or 5.
				super.leaveAttribute(___uri, ___local, ___qname);
				return ;
			}
		}

		/**
		 * Text events: states 1 and 4 take attribute text, states 13, 17 and 21 store help,
		 * errortext and label text, and states 7, 9, 11 and 19 start child handlers from text. In
		 * any state with no case the text is dropped without any error.
		 */
		public void handleText(String value)
			throws SAXException
		{
			try {
				int attIdx;
				String v;
				while (true) {
					switch (state) {
						case  0 :
							attIdx = context.getAttribute("", "class");
							if (attIdx >= 0) {
								v = context.eatAttribute(attIdx);
								eatText1(v);
							}
							state = 3;
							continue;
						// Text of a class attribute delivered as events; eatText1 collapses it
						// before storing.
						case  1 :
							eatText1(value);
							state = 2;
							return ;
						case  3 :
							attIdx = context.getAttribute("", "id");
							if (attIdx >= 0) {
								v = context.eatAttribute(attIdx);
								eatText2(v);
							}
							state = 6;
							continue;
						// Text of an id attribute delivered as events, collapsed by eatText2.
						case  4 :
							eatText2(value);
							state = 5;
							return ;
						// Text directly inside this object's element, between children, is handed
						// to the parent handler.
						case  6 :
							revertToParentFromText(value);
							return ;
						// Text directly inside enabled, for example the text true in an enabled
						// element, spawns the PBoolean from that text.
						case  7 :
							_Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 8, value));
							return ;
						case  9 :
							// Text directly inside content still produces a ContentTypeImpl, which
							// then hands the text back.
							_Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl$ContentTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeImplClass), 10, value));
							return ;
						case  11 :
							_Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 12, value));
							return ;
						// Only the first text event after the opening tag is stored; the state
						// then moves to 14, where further text has no case and is dropped.
						case  13 :
							eatText3(value);
							state = 14;
							return ;
						// The errortext text is stored and the state moves to 18 to wait for the
						// closing tag.
						case  17 :
							eatText4(value);
							state = 18;
							return ;
						// Text directly inside visible spawns its PBoolean, like state 7.
						case  19 :
							_Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.pBooleanClass), 20, value));
							return ;
						// The label text is stored and the state moves to 22 to wait for the
						// closing tag.
						case  21 :
							eatText5(value);
							state = 22;
							return ;
					}
					// Exits the loop for states with no case, so stray text there is ignored.
					break;
				}
			}
			catch (RuntimeException e) {
				// The eatText methods catch their own exceptions, so runtime exceptions reaching
				// here come from the spawn calls or the context and are reported together with the
				// offending text.
				handleUnexpectedTextException(value, e);
			}
		}

		/**
		 * Help text is stored exactly as given, with no collapsing; "  see manual " keeps its
		 * spaces.
		 */
		private void eatText3(String value)
			throws SAXException
		{
			try {
				_Help = ((String) value);
			}
			catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Error text is stored exactly as given, like help.
		 */
		private void eatText4(String value)
			throws SAXException
		{
			try {
				_ErrorText = ((String) value);
			}
			catch (Exception e) {
				handleParseConversionException(e);
			}
		}

		/**
		 * Label text is stored exactly as given, like help.
		 */
		private void eatText5(String value)
			throws SAXException
		{
			try {
				_Label = ((String) value);
			}
			catch (Exception e) {
				handleParseConversionException(e);
			}
		}

	}

	/**
	 * Holds the objects for the component elements inside content as one ordered list. It writes
	 * no element of its own: the enclosing serializeBody opens the content element, and this class
	 * writes each child's parts into it.
	 */
	public static class ContentTypeImpl implements ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

		/**
		 * Created only on first access through _getChildren; null means no list has been requested
		 * yet, and the serialize methods treat that as zero children.
		 */
		protected com.sun.xml.bind.util.ListImpl _Children;
		/**
		 * Reads the same jaxbVersionClass cache as the outer class, so whichever class initializes
		 * first triggers the load.
		 */
		public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.jaxbVersionClass;

		/**
		 * Resolves the ContentType interface through the shared contentTypeInterfaceClass cache.
		 */
		private final static Class PRIMARY_INTERFACE_CLASS() {
			return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent$ContentType")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass;
		}

		/**
		 * Lazily wraps a new ArrayList, so getChildren never returns null, and the unmarshaller's
		 * add calls and callers share one list.
		 */
		protected com.sun.xml.bind.util.ListImpl _getChildren() {
			if (_Children == null) {
				_Children = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
			}
			return _Children;
		}

		/**
		 * Returns the live list itself; changes to it appear directly in what serialize writes.
		 */
		public java.util.List getChildren() {
			return _getChildren();
		}

		/**
		 * Depends on the list's modified flag rather than on its size, and is false while no list
		 * exists.
		 */
		public boolean isSetChildren() {
			return ((_Children == null)?false:_Children.isModified());
		}

		/**
		 * Clears the list and then resets its modified flag; doing it in the other order would
		 * leave the list marked as modified.
		 */
		public void unsetChildren() {
			if (_Children!= null) {
				_Children.clear();
				_Children.setModified(false);
			}
		}

		/**
		 * Each call creates a fresh handler bound to this instance, so its add calls go into this
		 * object's list.
		 */
		public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
			return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.Unmarshaller(context);
		}

		/**
		 * Writes each child's body in list order; list elements must be JAXBObject, or the cast
		 * throws ClassCastException.
		 */
		public void serializeBody(XMLSerializer context)
			throws SAXException
		{
			int idx1 = 0;
			// The length is taken once before the loop, so adding to or removing from the list
			// during serialization is not picked up.
			int len1 = ((_Children == null)? 0 :_Children.size());
			while (idx1 != len1) {
				context.childAsBody(((JAXBObject) _Children.get(idx1++)), "Children");
			}
		}

		/**
		 * Same loop over the children for their attributes, which the enclosing serializeBody
		 * requests between endNamespaceDecls and endAttributes.
		 */
		public void serializeAttributes(XMLSerializer context)
			throws SAXException
		{
			int idx1 = 0;
			int len1 = ((_Children == null)? 0 :_Children.size());
			while (idx1 != len1) {
				context.childAsAttributes(((JAXBObject) _Children.get(idx1++)), "Children");
			}
		}

		/**
		 * Same loop over the children for their namespace URIs, which the enclosing serializeBody
		 * requests before endNamespaceDecls.
		 */
		public void serializeURIs(XMLSerializer context)
			throws SAXException
		{
			int idx1 = 0;
			int len1 = ((_Children == null)? 0 :_Children.size());
			while (idx1 != len1) {
				context.childAsURIs(((JAXBObject) _Children.get(idx1++)), "Children");
			}
		}

		/**
		 * Reports the ContentType interface, not this class, as the type.
		 */
		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent$ContentType")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.contentTypeInterfaceClass;
		}

		/**
		 * A separate cache from the outer class's schemaFragment, shared only by ContentTypeImpl
		 * instances.
		 */
		private static Grammar schemaFragment;

		/**
		 * Same lazy, unsynchronized caching as the outer createRawValidator, with a new
		 * REDocumentDeclaration on every call.
		 */
		public DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = SchemaDeserializer.deserialize("");
			}
			return new REDocumentDeclaration(schemaFragment);
		}

		/**
		 * Two-state machine: state 0 is the start and state 1 the loop; both accept the same
		 * twenty-two component element names, each adding one child and resuming in 1. Any other
		 * event ends the content and returns control to the parent.
		 */
		public class Unmarshaller
			extends AbstractUnmarshallingEventHandlerImpl
		{

			/**
			 * Passes the context and a fixed string to the base class; state starts at the base
			 * class's initial value.
			 */
			public Unmarshaller(UnmarshallingContext context) {
				super(context, "--");
			}

			/**
			 * Starts the handler at a caller-chosen state; this(context) runs first so the
			 * assignment stands.
			 */
			protected Unmarshaller(UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}

			/**
			 * Returns the enclosing ContentTypeImpl, whose list the add calls fill.
			 */
			public Object owner() {
				return com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.this;
			}

			public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
				throws SAXException
			{
				while (true) {
					switch (state) {
						// Start state: the first component element spawns its class and is
						// appended; nothing matching moves to state 1 and re-tests the same
						// element there.
						case  0 :
							if ((("textcomponent" == ___local)&&("" == ___uri))) {
								// The spawned object is appended in arrival order, so for
								// textcomponent, datecomponent, textcomponent the list holds three
								// entries in that order.
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("textareacomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("listcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datecomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("tabcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("informationcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("selectcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("labelcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("numbercomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("captchacomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							// No component matched, so the same element is re-tested in state 1,
							// where a non-component name ends the content.
							state = 1;
							continue;
						// After each child the handler resumes here, so any number of components
						// may follow one another, including zero.
						case  1 :
							if ((("textcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("fileuploadcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFileuploadcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("passwordcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentPasswordcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("textareacomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTextareacomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("listcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentListcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datecomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatecomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourcelistcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcelistcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourceselectcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourceselectcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("buttoncomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentButtoncomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("tabcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentTabcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("informationcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentInformationcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("versioningcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioningcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("feedbackcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentFeedbackcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("nestedformcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNestedformcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("datasourcetreecomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDatasourcetreecomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("checkboxcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCheckboxcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("selectcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentSelectcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("labelcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentLabelcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("downloadcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentDownloadcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("versioninformationcomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentVersioninformationcomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("numbercomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentNumbercomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							if ((("captchacomponent" == ___local)&&("" == ___uri))) {
								_getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.anyComponentCaptchacomponentImplClass), 1, ___uri, ___local, ___qname, attrs)));
								return ;
							}
							// A non-component element, such as a stray label, ends the content:
							// the parent handler receives it, and for the outer class that state
							// is 10.
							revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
							return ;
					}
					// Unreachable for states 0 and 1; it covers any other state value given to the
					// protected constructor.
					super.enterElement(___uri, ___local, ___qname, attrs);
					return ;
				}
			}

			/**
			 * A closing tag ends the list, whether or not children were read; for an empty content
			 * element the walk is 0, then 1, then back to the parent.
			 */
			public void leaveElement(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return ;
					}
					super.leaveElement(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * This handler never takes attributes; they go back to the parent after the move to
			 * state 1.
			 */
			public void enterAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromEnterAttribute(___uri, ___local, ___qname);
							return ;
					}
					super.enterAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * This handler never takes attribute ends; they go back to the parent after the move
			 * to state 1.
			 */
			public void leaveAttribute(String ___uri, String ___local, String ___qname)
				throws SAXException
			{
				while (true) {
					switch (state) {
						case  0 :
							state = 1;
							continue;
						case  1 :
							revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
							return ;
					}
					super.leaveAttribute(___uri, ___local, ___qname);
					return ;
				}
			}

			/**
			 * Text between components is not kept here; it is passed back to the parent, and
			 * runtime exceptions are reported together with the text.
			 */
			public void handleText(String value)
				throws SAXException
			{
				try {
					while (true) {
						switch (state) {
							case  0 :
								state = 1;
								continue;
							case  1 :
								revertToParentFromText(value);
								return ;
						}
						// Exits the loop only for states other than 0 and 1, dropping the text
						// without error.
						break;
					}
				}
				catch (RuntimeException e) {
					// Reports a runtime exception raised while handing text to the parent,
					// together with the text that caused it.
					handleUnexpectedTextException(value, e);
				}
			}

		}

	}

}
