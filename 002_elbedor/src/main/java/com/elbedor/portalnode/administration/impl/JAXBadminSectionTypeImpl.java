/*
 * Holds an administration section that may carry one deployer, which names a class and an optional
 * list of parameters, each with an id attribute and a text value, and converts that tree to and
 * from XML. Each level is a nested class with plain fields, output methods for namespace URIs,
 * attributes and body, and an inner Unmarshaller state machine driven by element, attribute and
 * text callbacks. When writing, a parent's serializeBody opens a child element, lets the child
 * write its URIs, then its attributes, then its body, and closes namespace declarations and
 * attributes in between. When reading, a parent handler spawns the child's implementation class on
 * the first event inside the child element, and a child hands events back through the
 * revertToParent calls once it meets one it cannot use. Validators for each class share one
 * grammar, cached lazily in that class's static field.
 */
package com.elbedor.portalnode.administration.impl;

import com.elbedor.portalnode.administration.JAXBadminSectionType;
import com.elbedor.portalnode.administration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.administration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.administration.impl.runtime.XMLSerializable;
import com.sun.xml.bind.JAXBObject;

/**
 * Root of the tree: its only content is the optional deployer, and a null _Deployer means no
 * deployer element is read or written.
 */
public class JAXBadminSectionTypeImpl implements JAXBadminSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

	/**
	 * Null until the unmarshaller spawns a DeployerTypeImpl or setDeployer is called;
	 * serializeBody writes nothing when it is null.
	 */
	protected JAXBadminSectionType.DeployerType _Deployer;
	
	/**
	 * Public constant pointing at the JAXBVersion class; each implementation class here declares
	 * the same one.
	 */
	public final static java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;
	
	/**
	 * Static, so one grammar is shared by every instance of this class; it stays null until the
	 * first createRawValidator call.
	 */
	private static com.sun.msv.grammar.Grammar schemaFragment;
	
	private final static Class PRIMARY_INTERFACE_CLASS() {
		return JAXBadminSectionType.class;
	}
	
	public JAXBadminSectionType.DeployerType getDeployer() {
		return _Deployer;
	}
	
	public void setDeployer(JAXBadminSectionType.DeployerType value) {
		_Deployer = value;
	}
	
	/**
	 * Presence is judged by null alone, so setDeployer(null) and unsetDeployer leave the object in
	 * the same state.
	 */
	public boolean isSetDeployer() {
		return (_Deployer!= null);
	}
	
	public void unsetDeployer() {
		_Deployer = null;
	}
	
	/**
	 * The name Unmarshaller resolves to this class's own nested handler, an inner class bound to
	 * this instance, so the fields it fills are the fields of this object.
	 */
	public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
		return new Unmarshaller(context);
	}
	
	public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		// With a deployer set, the output is one deployer element in no namespace; the child must
		// add its namespace declarations before endNamespaceDecls and its attributes before
		// endAttributes, and only then its body, so these calls keep this order.
		if (_Deployer != null) {
			context.startElement("", "deployer");
			context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Deployer), "Deployer");
			context.endNamespaceDecls();
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Deployer), "Deployer");
			context.endAttributes();
			context.childAsBody(((com.sun.xml.bind.JAXBObject) _Deployer), "Deployer");
			context.endElement();
		}
	}
	
	/**
	 * The root element carries no attributes of its own, so nothing is written here.
	 */
	public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}
	
	/**
	 * No namespace URIs are declared by the root itself.
	 */
	public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
	}
	
	/**
	 * Reports the interface this class implements, the same class that PRIMARY_INTERFACE_CLASS
	 * returns.
	 */
	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.administration.JAXBadminSectionType.class);
	}
	
	/**
	 * Each call builds a new REDocumentDeclaration, but every one wraps the same cached Grammar
	 * object, so only the grammar is shared between validators.
	 */
	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// the schema fragment is deserialized lazily on first use
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}
	
	/**
	 * Static nested class, so a deployer can exist without a root instance; it holds the class
	 * name and the optional parameters container.
	 */
	public static class DeployerTypeImpl implements JAXBadminSectionType.DeployerType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
	
		/**
		 * Null means no parameters element; serializeBody then writes only the class-name element.
		 */
		protected JAXBadminSectionType.DeployerType.ParametersType _ParametersContainer;
		/**
		 * Filled from the text of the class-name element, stored without conversion.
		 */
		protected java.lang.String _ClassName;
		public final static java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;
		
		private static com.sun.msv.grammar.Grammar schemaFragment;
		
		private final static Class PRIMARY_INTERFACE_CLASS() {
			return JAXBadminSectionType.DeployerType.class;
		}
		
		public JAXBadminSectionType.DeployerType.ParametersType getParametersContainer() {
			return _ParametersContainer;
		}
		
		public void setParametersContainer(JAXBadminSectionType.DeployerType.ParametersType value) {
			_ParametersContainer = value;
		}
		
		/**
		 * Presence is tested by null only, as for the other single-valued fields.
		 */
		public boolean isSetParametersContainer() {
			return (_ParametersContainer!= null);
		}
		
		public void unsetParametersContainer() {
			_ParametersContainer = null;
		}
		
		public java.lang.String getClassName() {
			return _ClassName;
		}
		
		public void setClassName(java.lang.String value) {
			_ClassName = value;
		}
		
		/**
		 * Null means unset; serializeBody still writes a class-name element in that case.
		 */
		public boolean isSetClassName() {
			return (_ClassName!= null);
		}
		
		public void unsetClassName() {
			_ClassName = null;
		}
		
		/**
		 * Inside DeployerTypeImpl the name Unmarshaller means DeployerTypeImpl.Unmarshaller, which
		 * shadows the root's handler of the same name.
		 */
		public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
			return new Unmarshaller(context);
		}
		
		/**
		 * Output order is fixed: class-name first, then parameters when present, although the
		 * unmarshaller accepts the two elements in either order.
		 */
		public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
			throws org.xml.sax.SAXException
		{
			// The class-name element is written on every call, whether or not _ClassName is set.
			context.startElement("", "class-name");
			context.endNamespaceDecls();
			context.endAttributes();
			// A failure while printing the text is passed to Util.handlePrintConversionException
			// with this object as its source rather than leaving this method directly.
			try {
				context.text(_ClassName, "ClassName");
			} catch (java.lang.Exception e) {
				com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
			}
			context.endElement();
			// The parameters element appears only when a container is set; an empty container
			// still produces an empty parameters element.
			if (_ParametersContainer != null) {
				context.startElement("", "parameters");
				context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ParametersContainer), "ParametersContainer");
				context.endNamespaceDecls();
				context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ParametersContainer), "ParametersContainer");
				context.endAttributes();
				context.childAsBody(((com.sun.xml.bind.JAXBObject) _ParametersContainer), "ParametersContainer");
				context.endElement();
			}
		}
		
		public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
			throws org.xml.sax.SAXException
		{
		}
		
		public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
			throws org.xml.sax.SAXException
		{
		}
		
		public java.lang.Class getPrimaryInterface() {
			return (com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.class);
		}
		
		/**
		 * Same lazy caching as the root, but in this class's own static field, so each class loads
		 * its grammar separately.
		 */
		public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
			if (schemaFragment == null) {
				schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
			}
			return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
		}
		
		/**
		 * Container for the parameter entries, kept in a ListImpl that is created only when
		 * something is written to it.
		 */
		public static class ParametersTypeImpl implements JAXBadminSectionType.DeployerType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
		
			/**
			 * Null until _getParameters first runs; every reader below treats null as an empty
			 * list.
			 */
			protected com.sun.xml.bind.util.ListImpl _Parameters;
			public final static java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;
			
			private static com.sun.msv.grammar.Grammar schemaFragment;
			
			private final static Class PRIMARY_INTERFACE_CLASS() {
				return JAXBadminSectionType.DeployerType.ParametersType.class;
			}
			
			/**
			 * Creates the ListImpl over a new ArrayList on first use, so the unmarshaller's add
			 * and setParameters(array) always have a list to write into.
			 */
			protected com.sun.xml.bind.util.ListImpl _getParameters() {
				if (_Parameters == null) {
					_Parameters = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
				}
				return _Parameters;
			}
			
			/**
			 * Returns a new array each call, sized from size(); for example two stored entries
			 * give an array of length 2, and a list never created gives length 0.
			 */
			public JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] getParameters() {
				if (_Parameters == null) {
					return new JAXBadminSectionType.DeployerType.ParametersType.ParameterType[ 0 ] ;
				}
				return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] ) _Parameters.toArray(new JAXBadminSectionType.DeployerType.ParametersType.ParameterType[_Parameters.size()]));
			}
			
			/**
			 * With no list, any index throws IndexOutOfBoundsException, the same result an empty
			 * list would give; otherwise the list's own range check applies.
			 */
			public JAXBadminSectionType.DeployerType.ParametersType.ParameterType getParameters(int idx) {
				if (_Parameters == null) {
					throw new IndexOutOfBoundsException();
				}
				return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType) _Parameters.get(idx));
			}
			
			/**
			 * Zero when the list was never created, otherwise its current size.
			 */
			public int getParametersLength() {
				if (_Parameters == null) {
					return  0 ;
				}
				return _Parameters.size();
			}
			
			/**
			 * Replaces the whole contents: the list is created if needed and cleared, then the
			 * array's entries are appended in order; values itself must be non-null because its
			 * length is read first.
			 */
			public void setParameters(JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] values) {
				_getParameters().clear();
				int len = values.length;
				for (int i = 0; (i<len); ++i) {
					_Parameters.add(values[i]);
				}
			}
			
			/**
			 * Writes through _Parameters directly, so the list must already exist and idx must be
			 * between 0 and size minus 1; the previous entry at that index is returned.
			 */
			public JAXBadminSectionType.DeployerType.ParametersType.ParameterType setParameters(int idx, JAXBadminSectionType.DeployerType.ParametersType.ParameterType value) {
				return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType) _Parameters.set(idx, value));
			}
			
			/**
			 * Answers from the list's modified flag rather than from its size; a list never
			 * created counts as unset.
			 */
			public boolean isSetParameters() {
				return ((_Parameters == null)?false:_Parameters.isModified());
			}
			
			/**
			 * Clears the entries and resets the modified flag, so isSetParameters returns false
			 * until the next change; the list object itself is kept.
			 */
			public void unsetParameters() {
				if (_Parameters!= null) {
					_Parameters.clear();
					_Parameters.setModified(false);
				}
			}
			
			public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
				return new Unmarshaller(context);
			}
			
			/**
			 * Writes one parameter element per entry in list order, and nothing at all for a null
			 * or empty list.
			 */
			public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
				throws org.xml.sax.SAXException
			{
				int idx_0 = 0;
				int len_0;
				if (_Parameters == null) {
					len_0 = 0;
				} else {
					len_0 = _Parameters.size();
				}
				// The do-while runs only when the count differs from zero; for a size of 3 it
				// emits entries 0, 1 and 2 and stops when idx_0 reaches 3.
				if (idx_0 != len_0) {
					do {
						context.startElement("", "parameter");
						context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx_0)), "Parameters");
						context.endNamespaceDecls();
						context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx_0)), "Parameters");
						context.endAttributes();
						// idx_0 advances only on this call, so the URI, attribute and body calls
						// for one element all read the same entry.
						context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters.get(idx_0++)), "Parameters");
						context.endElement();
					} while (idx_0 != len_0);
				}
			}
			
			/**
			 * The container has no attributes of its own; each entry's id is written inside its
			 * own element by serializeBody.
			 */
			public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
				throws org.xml.sax.SAXException
			{
				int idx_1 = 0;
				int len_1;
				if (_Parameters == null) {
					len_1 = 0;
				} else {
					len_1 = _Parameters.size();
				}
				if (idx_1 != len_1) {
					do {
						idx_1++;
					} while (idx_1 != len_1);
				}
			}
			
			public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
				throws org.xml.sax.SAXException
			{
				int idx_2 = 0;
				int len_2;
				if (_Parameters == null) {
					len_2 = 0;
				} else {
					len_2 = _Parameters.size();
				}
				if (idx_2 != len_2) {
					do {
						idx_2++;
					} while (idx_2 != len_2);
				}
			}
			
			public java.lang.Class getPrimaryInterface() {
				return (com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.class);
			}
			
			/**
			 * Same lazy grammar caching, held in this class's own static field.
			 */
			public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
				if (schemaFragment == null) {
					schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
				}
				return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
			}
			
			/**
			 * A single parameter: an id carried as an attribute and a value carried as the
			 * element's text.
			 */
			public static class ParameterTypeImpl implements JAXBadminSectionType.DeployerType.ParametersType.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
			
				/**
				 * Text content of the parameter element, stored without conversion.
				 */
				protected java.lang.String _Value;
				/**
				 * Value of the id attribute in no namespace.
				 */
				protected java.lang.String _Id;
				public final static java.lang.Class version = com.elbedor.portalnode.administration.impl.JAXBVersion.class;
				
				private static com.sun.msv.grammar.Grammar schemaFragment;
				
				private final static Class PRIMARY_INTERFACE_CLASS() {
					return JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class;
				}
				
				public java.lang.String getValue() {
					return _Value;
				}
				
				public void setValue(java.lang.String value) {
					_Value = value;
				}
				
				public boolean isSetValue() {
					return (_Value!= null);
				}
				
				public void unsetValue() {
					_Value = null;
				}
				
				public java.lang.String getId() {
					return _Id;
				}
				
				public void setId(java.lang.String value) {
					_Id = value;
				}
				
				public boolean isSetId() {
					return (_Id!= null);
				}
				
				public void unsetId() {
					_Id = null;
				}
				
				public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
					return new Unmarshaller(context);
				}
				
				/**
				 * Only the text value goes into the body; the id is written separately by
				 * serializeAttributes.
				 */
				public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
					throws org.xml.sax.SAXException
				{
					try {
						context.text(_Value, "Value");
					} catch (java.lang.Exception e) {
						com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
					}
				}
				
				/**
				 * The id attribute is opened and closed on every call, whether or not _Id is set.
				 */
				public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
					throws org.xml.sax.SAXException
				{
					context.startAttribute("", "id");
					try {
						// Print failures go to the same Util handler used for element text, with
						// this object as the source.
						context.text(_Id, "Id");
					} catch (java.lang.Exception e) {
						com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
					}
					context.endAttribute();
				}
				
				public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
					throws org.xml.sax.SAXException
				{
				}
				
				public java.lang.Class getPrimaryInterface() {
					return (com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class);
				}
				
				/**
				 * Same caching pattern as the other classes.
				 */
				public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
					if (schemaFragment == null) {
						schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
					}
					return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
				}
				
				/**
				 * State machine that fills the id attribute and the text value of a parameter from SAX events.
				 */
				public class Unmarshaller extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
				
					/**
					 * The base class takes the context and the string argument; the state field
					 * starts at whatever value the base class gives it.
					 */
					public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
						super(context, "-----");
					}
					
					/**
					 * Assigns state after the base constructor has run, so a handler built this
					 * way starts at the given state instead of the default one.
					 */
					protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
						this(context);
						state = startState;
					}
					
					/**
					 * Returns the enclosing ParameterTypeImpl, the object whose _Id and _Value
					 * this handler fills.
					 */
					public java.lang.Object owner() {
						return (com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl.this);
					}
					
					/**
					 * States run 0, then 1 on the id attribute, 2 after its text, 3 when the
					 * attribute closes, 4 after the element text, and in state 4 every event is
					 * handed back to the parent.
					 */
					public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
						throws org.xml.sax.SAXException
					{
						while (true) {
							switch (state) {
								// The id may already be held by the context instead of arriving as
								// attribute events; if getAttribute finds it, it is eaten, stored
								// and the handler jumps to state 3, and continue re-dispatches the
								// same event in that state.
								case  0 :
									int __cookie__ = context.getAttribute("", "id");
									if (__cookie__ >= 0) {
										final java.lang.String v = context.eatAttribute(__cookie__);
										eatText1(v);
										state = 3;
										continue;
									}
									// Without a pending id the event falls through to the base
									// handler.
									break;
								// State 4 means the parameter is complete, so the parent takes
								// over this element.
								case  4 :
									revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
									return;
							}
							break;
						}
						super.enterElement(___uri, ___local, ___qname, __atts);
					}
					
					/**
					 * Stores the raw attribute text as the id, with no conversion.
					 */
					private void eatText1(final java.lang.String value)
						throws org.xml.sax.SAXException
					{
						try {
							_Id = value;
						} catch (java.lang.Exception e) {
							handleParseConversionException(e);
						}
					}
					
					public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
						throws org.xml.sax.SAXException
					{
						// Uses the same state-0 lookup as enterElement, so a pending id is taken
						// up by whichever callback arrives first.
						while (true) {
							switch (state) {
								case  0 :
									int __cookie__ = context.getAttribute("", "id");
									if (__cookie__ >= 0) {
										final java.lang.String v = context.eatAttribute(__cookie__);
										eatText1(v);
										state = 3;
										continue;
									}
									break;
								// A closing tag after the value, such as the end of the parameter
								// element, is returned to the parent.
								case  4 :
									revertToParentFromLeaveElement(___uri, ___local, ___qname);
									return;
							}
							break;
						}
						super.leaveElement(___uri, ___local, ___qname);
					}
					
					public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws org.xml.sax.SAXException
					{
						switch (state) {
							case  0 :
								// Only an id attribute in no namespace is accepted; moving to
								// state 1 makes the next text the id value.
								if (("id" == ___local)&&("" == ___uri)) {
									state = 1;
									return ;
								}
								break;
							// Once the parameter is complete, attribute events belong to the
							// parent.
							case  4 :
								revertToParentFromEnterAttribute(___uri, ___local, ___qname);
								return;
						}
						super.enterAttribute(___uri, ___local, ___qname);
					}
					
					public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
						throws org.xml.sax.SAXException
					{
						while (true) {
							switch (state) {
								// Same pending-id check as in the other callbacks.
								case  0 :
									int __cookie__ = context.getAttribute("", "id");
									if (__cookie__ >= 0) {
										final java.lang.String v = context.eatAttribute(__cookie__);
										eatText1(v);
										state = 3;
										continue;
									}
									break;
								// The end of the id attribute moves to state 3, where the next
								// text is taken as the value.
								case  2 :
									if (("id" == ___local)&&("" == ___uri)) {
										state = 3;
										return ;
									}
									break;
								case  4 :
									revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
									return;
							}
							break;
						}
						super.leaveAttribute(___uri, ___local, ___qname);
					}
					
					/**
					 * Example: for a parameter with id a and text x, the id is read first, state
					 * becomes 3, then text x is stored as _Value and state becomes 4.
					 */
					public void handleText(final java.lang.String value)
						throws org.xml.sax.SAXException
					{
						try {
							while (true) {
								switch (state) {
									// Same pending-id check; when nothing is pending the text is
									// ignored and the state does not change.
									case  0 :
										int __cookie__ = context.getAttribute("", "id");
										if (__cookie__ >= 0) {
											final java.lang.String v = context.eatAttribute(__cookie__);
											eatText1(v);
											state = 3;
											continue;
										}
										return ;
									// State 1 means the text is the id attribute's value.
									case  1 :
										eatText1(value);
										state = 2;
										return ;
									// State 3 means the text is the element content, which becomes
									// _Value.
									case  3 :
										eatText2(value);
										state = 4;
										return ;
									// Text after the value has been read belongs to the parent.
									case  4 :
										revertToParentFromText(value);
										return;
								}
								break;
							}
						} catch (java.lang.RuntimeException e) {
							// A runtime exception from any step above is passed, with the text, to
							// handleUnexpectedTextException.
							handleUnexpectedTextException(value, e);
						}
					}
					
					/**
					 * Stores the raw element text as the value, with no conversion.
					 */
					private void eatText2(final java.lang.String value)
						throws org.xml.sax.SAXException
					{
						try {
							_Value = value;
						} catch (java.lang.Exception e) {
							handleParseConversionException(e);
						}
					}
					
				}
				
			}
			
			/**
			 * State machine that collects the parameter elements from SAX events.
			 */
			public class Unmarshaller extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
			
				/**
				 * Same construction as the parameter handler; the base class receives the context
				 * and the string argument.
				 */
				public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
					super(context, "----");
				}
				
				/**
				 * Lets a handler begin at a state other than the default one.
				 */
				protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
					this(context);
					state = startState;
				}
				
				/**
				 * Returns the enclosing ParametersTypeImpl, whose list this handler appends to.
				 */
				public java.lang.Object owner() {
					return (com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.this);
				}
				
				/**
				 * Cycle per entry: a parameter element in state 0 or 3 pushes its attributes and
				 * enters state 1; in state 1 the id attribute spawns a ParameterTypeImpl; state 2
				 * waits for the closing parameter tag, which leads to state 3, where another
				 * parameter restarts the cycle and anything else goes to the parent.
				 */
				public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
					throws org.xml.sax.SAXException
				{
					while (true) {
						switch (state) {
							case  0 :
								if (("parameter" == ___local)&&("" == ___uri)) {
									context.pushAttributes(__atts, true);
									state = 1;
									return ;
								}
								// A first element that is not a parameter switches to state 3, and
								// the loop then returns it to the parent, leaving the list
								// untouched.
								state = 3;
								continue;
							// State 1 with the id still pending: it is consumed, and the event is
							// then forwarded to the context's current handler instead of being
							// handled here.
							case  1 :
								int __cookie__ = context.getAttribute("", "id");
								if (__cookie__ >= 0) {
									context.consumeAttribute(__cookie__);
									context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
									return ;
								}
								// A parameter element without an id falls through to the base
								// handler.
								break;
							case  3 :
								if (("parameter" == ___local)&&("" == ___uri)) {
									context.pushAttributes(__atts, true);
									state = 1;
									return ;
								}
								revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
								return;
						}
						break;
					}
					super.enterElement(___uri, ___local, ___qname, __atts);
				}
				
				public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
					throws org.xml.sax.SAXException
				{
					while (true) {
						switch (state) {
							// A closing tag before any parameter, as in an empty parameters
							// element, goes through state 3 to the parent.
							case  0 :
								state = 3;
								continue;
							case  1 :
								int __cookie__ = context.getAttribute("", "id");
								if (__cookie__ >= 0) {
									context.consumeAttribute(__cookie__);
									context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
									return ;
								}
								break;
							// Only the closing parameter tag in no namespace is accepted;
							// popAttributes balances the pushAttributes done when the element
							// opened.
							case  2 :
								if (("parameter" == ___local)&&("" == ___uri)) {
									context.popAttributes();
									state = 3;
									return ;
								}
								break;
							// After at least one entry, a closing tag that is not matched here,
							// such as the end of the parameters element, belongs to the parent.
							case  3 :
								revertToParentFromLeaveElement(___uri, ___local, ___qname);
								return;
						}
						break;
					}
					super.leaveElement(___uri, ___local, ___qname);
				}
				
				public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws org.xml.sax.SAXException
				{
					while (true) {
						switch (state) {
							case  0 :
								state = 3;
								continue;
							case  1 :
								if (("id" == ___local)&&("" == ___uri)) {
									// The spawned ParameterTypeImpl is appended through
									// _getParameters, so the list is created on the first entry
									// and entries keep document order; the 2 passed is the state
									// whose leaveElement case waits for the closing parameter tag.
									_getParameters().add(((ParameterTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl.class), 2, ___uri, ___local, ___qname)));
									return ;
								}
								break;
							case  3 :
								revertToParentFromEnterAttribute(___uri, ___local, ___qname);
								return;
						}
						break;
					}
					super.enterAttribute(___uri, ___local, ___qname);
				}
				
				public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
					throws org.xml.sax.SAXException
				{
					while (true) {
						switch (state) {
							case  0 :
								state = 3;
								continue;
							// Same pending-id handling as leaveElement, forwarding the attribute
							// event to the current handler.
							case  1 :
								int __cookie__ = context.getAttribute("", "id");
								if (__cookie__ >= 0) {
									context.consumeAttribute(__cookie__);
									context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
									return ;
								}
								break;
							case  3 :
								revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
								return;
						}
						break;
					}
					super.leaveAttribute(___uri, ___local, ___qname);
				}
				
				public void handleText(final java.lang.String value)
					throws org.xml.sax.SAXException
				{
					try {
						while (true) {
							switch (state) {
								// Text before any parameter also goes through state 3 to the
								// parent.
								case  0 :
									state = 3;
									continue;
								case  1 :
									// With a pending id the text is forwarded to the current
									// handler; without one it is ignored.
									int __cookie__ = context.getAttribute("", "id");
									if (__cookie__ >= 0) {
										context.consumeAttribute(__cookie__);
										context.getCurrentHandler().text(value);
										return ;
									}
									return ;
								case  3 :
									revertToParentFromText(value);
									return;
							}
							break;
						}
					} catch (java.lang.RuntimeException e) {
						handleUnexpectedTextException(value, e);
					}
				}
				
			}
			
		}
		
		/**
		 * State machine that reads the class-name and the optional parameters of a deployer from SAX events.
		 */
		public class Unmarshaller extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
		
			/**
			 * The base class receives the context and the string argument, as in the other
			 * handlers.
			 */
			public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
				super(context, "-----");
			}
			
			protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
				this(context);
				state = startState;
			}
			
			/**
			 * Returns the enclosing DeployerTypeImpl, whose class name and container this handler
			 * fills.
			 */
			public java.lang.Object owner() {
				return (com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.this);
			}
			
			/**
			 * State 0 is a hub that is re-entered after each child element closes, so class-name
			 * and parameters may come in either order and may repeat; a later class-name
			 * overwrites _ClassName and a later parameters replaces the container.
			 */
			public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
				throws org.xml.sax.SAXException
			{
				while (true) {
					switch (state) {
						case  0 :
							// A parameters element pushes its attributes and moves to state 1,
							// where the next event spawns the container.
							if (("parameters" == ___local)&&("" == ___uri)) {
								context.pushAttributes(__atts, false);
								state = 1;
								return ;
							}
							// A class-name element moves to state 3, where its text becomes the
							// class name.
							if (("class-name" == ___local)&&("" == ___uri)) {
								context.pushAttributes(__atts, true);
								state = 3;
								return ;
							}
							// Any other element ends the deployer's content and goes to the
							// parent.
							revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
							return;
						// Both branches spawn the same ParametersTypeImpl with state 2, so any
						// element inside parameters starts the container, which then checks for
						// parameter itself.
						case  1 :
							if (("parameter" == ___local)&&("" == ___uri)) {
								_ParametersContainer = ((ParametersTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
								return ;
							}
							_ParametersContainer = ((ParametersTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
							return ;
					}
					break;
				}
				super.enterElement(___uri, ___local, ___qname, __atts);
			}
			
			public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				while (true) {
					switch (state) {
						case  0 :
							// A closing tag in state 0, such as the end of the deployer element,
							// goes to the parent.
							revertToParentFromLeaveElement(___uri, ___local, ___qname);
							return;
						case  1 :
							// An empty parameters element still spawns a ParametersTypeImpl, so
							// _ParametersContainer is set even when there are no entries.
							_ParametersContainer = ((ParametersTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, ___uri, ___local, ___qname));
							return ;
						// State 2 follows the container's return; its closing tag pops the
						// attributes and goes back to the hub.
						case  2 :
							if (("parameters" == ___local)&&("" == ___uri)) {
								context.popAttributes();
								state = 0;
								return ;
							}
							break;
						// Example: a class-name element with text a.B moves 0 to 3 on open, stores
						// a.B and moves to 4 on the text, and returns to 0 on this closing tag.
						case  4 :
							if (("class-name" == ___local)&&("" == ___uri)) {
								context.popAttributes();
								state = 0;
								return ;
							}
							break;
					}
					break;
				}
				super.leaveElement(___uri, ___local, ___qname);
			}
			
			public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				// No loop is needed here because no state in this switch moves to another state
				// before acting.
				switch (state) {
					case  0 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return;
					case  1 :
						// An attribute event right after the parameters tag also spawns the
						// container.
						_ParametersContainer = ((ParametersTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, ___uri, ___local, ___qname));
						return ;
				}
				super.enterAttribute(___uri, ___local, ___qname);
			}
			
			public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
				throws org.xml.sax.SAXException
			{
				switch (state) {
					case  0 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
					case  1 :
						_ParametersContainer = ((ParametersTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, ___uri, ___local, ___qname));
						return ;
				}
				super.leaveAttribute(___uri, ___local, ___qname);
			}
			
			public void handleText(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					// Without a loop, case 0 uses break to leave the switch after handing the text
					// to the parent.
					switch (state) {
						case  0 :
							revertToParentFromText(value);
							break;
						case  1 :
							// Text directly inside parameters spawns the container as well, with
							// the same state 2.
							_ParametersContainer = ((ParametersTypeImpl) spawnChildFromText((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.class), 2, value));
							return ;
						case  3 :
							// Class-name text is stored, then state 4 waits for the closing
							// class-name tag.
							eatText1(value);
							state = 4;
							return ;
					}
				} catch (java.lang.RuntimeException e) {
					handleUnexpectedTextException(value, e);
				}
			}
			
			/**
			 * Stores the raw class-name text, with no conversion.
			 */
			private void eatText1(final java.lang.String value)
				throws org.xml.sax.SAXException
			{
				try {
					_ClassName = value;
				} catch (java.lang.Exception e) {
					handleParseConversionException(e);
				}
			}
			
		}
		
	}
	
	/**
	 * State machine that reads the optional deployer element from SAX events.
	 */
	public class Unmarshaller extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {
	
		/**
		 * The base class receives the context and the string argument, as in the nested handlers.
		 */
		public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
			super(context, "----");
		}
		
		/**
		 * Lets a handler begin at a state other than the default one.
		 */
		protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
			this(context);
			state = startState;
		}
		
		/**
		 * Returns the enclosing root instance, whose _Deployer this handler sets.
		 */
		public java.lang.Object owner() {
			return (com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.this);
		}
		
		/**
		 * States: 0 waits for a deployer element, 1 spawns a DeployerTypeImpl on the next event, 2
		 * waits for the closing deployer tag, and 3 returns every event to the parent.
		 */
		public void enterElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname, final org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					case  0 :
						if (("deployer" == ___local)&&("" == ___uri)) {
							context.pushAttributes(__atts, false);
							state = 1;
							return ;
						}
						// Any other element means there is no deployer; state 3 and the loop pass
						// the element to the parent and _Deployer stays null.
						state = 3;
						continue;
					// All three branches spawn the same DeployerTypeImpl with state 2, whatever
					// element comes first inside the deployer.
					case  1 :
						if (("parameters" == ___local)&&("" == ___uri)) {
							_Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
							return ;
						}
						if (("class-name" == ___local)&&("" == ___uri)) {
							_Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
							return ;
						}
						_Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
						return ;
					case  3 :
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return;
				}
				break;
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}
		
		public void leaveElement(final java.lang.String ___uri, final java.lang.String ___local, final java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					// A closing tag before any deployer, as for an empty section, goes through
					// state 3 to the parent.
					case  0 :
						state = 3;
						continue;
					case  1 :
						// An empty deployer element still spawns a DeployerTypeImpl, so _Deployer
						// is set even with no content.
						_Deployer = ((DeployerTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
						return ;
					case  2 :
						// The pop balances the push made on the deployer's start tag; moving to
						// state 3 means a second deployer element is not read here but passed to
						// the parent.
						if (("deployer" == ___local)&&("" == ___uri)) {
							context.popAttributes();
							state = 3;
							return ;
						}
						break;
					case  3 :
						revertToParentFromLeaveElement(___uri, ___local, ___qname);
						return;
				}
				break;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}
		
		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					// Attribute events before any deployer also reach the parent through state 3.
					case  0 :
						state = 3;
						continue;
					case  1 :
						// An attribute event right after the deployer tag spawns the child in the
						// same way as an element.
						_Deployer = ((DeployerTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
						return ;
					case  3 :
						revertToParentFromEnterAttribute(___uri, ___local, ___qname);
						return;
				}
				break;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}
		
		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{
			while (true) {
				switch (state) {
					// Same routing as enterAttribute: state 0 forwards through state 3, state 1
					// spawns the child.
					case  0 :
						state = 3;
						continue;
					case  1 :
						_Deployer = ((DeployerTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
						return ;
					case  3 :
						revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
						return;
				}
				break;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}
		
		public void handleText(final java.lang.String value)
			throws org.xml.sax.SAXException
		{
			try {
				while (true) {
					switch (state) {
						// Text before any deployer goes through state 3 to the parent.
						case  0 :
							state = 3;
							continue;
						case  1 :
							// Text directly inside the deployer element spawns the
							// DeployerTypeImpl as well.
							_Deployer = ((DeployerTypeImpl) spawnChildFromText((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.class), 2, value));
							return ;
						case  3 :
							revertToParentFromText(value);
							return;
					}
					break;
				}
			} catch (java.lang.RuntimeException e) {
				// A runtime exception from any of these steps is passed, with the text, to
				// handleUnexpectedTextException.
				handleUnexpectedTextException(value, e);
			}
		}
		
	}
	
}
