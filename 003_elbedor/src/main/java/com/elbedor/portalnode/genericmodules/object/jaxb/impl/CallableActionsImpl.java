/*
 * Maps a list of callable action entries to and from XML, where each entry is a "callableaction"
 * element with no namespace whose "id" attribute is handled by a CallableActionInvoker. The
 * entries live in one list that is created lazily and shared by the accessors, the serializer and
 * the inner Unmarshaller. serializeBody writes each entry as its own element. The Unmarshaller is
 * a state machine that appends a spawned child for every "id" attribute it consumes.
 * createRawValidator builds a validator from a grammar that is cached in a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Implementation of <CODE>CallableActions</CODE>.
 *
 * @see   com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions
 */
public class CallableActionsImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject{

	/** ActionCollection, collection item list */
	protected com.sun.xml.bind.util.ListImpl _ActionCollection;

	/**
	 * Creates the list on first access, so callers never see null. ListImpl wraps an ArrayList and
	 * tracks a modified flag, which isSetActionCollection reads.
	 */
	protected com.sun.xml.bind.util.ListImpl _getActionCollection() {
		if (_ActionCollection == (null)) {
			_ActionCollection = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
		}
		return _ActionCollection;
	}

	/**
	 * Returns the same list object held in the field, so entries a caller adds are the ones
	 * serializeBody writes.
	 */
	public java.util.List getActionCollection() {
		return this._getActionCollection();
	}

	public boolean isSetActionCollection() {
		// Returns false while the list has never been created. After that it reflects the ListImpl
		// modified flag, so a list that was fetched but never changed still counts as unset.
		return ((this._ActionCollection) == null) ? (false) : (this._ActionCollection.isModified());
	}

	public void unsetActionCollection() {
		// Empties the list and resets its flag so isSetActionCollection returns false. If the list
		// was never created, it stays null.
		if (this._ActionCollection!= null) {
			this._ActionCollection.clear();
			this._ActionCollection.setModified(false);
		}
	}

	public static final java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

	public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
		return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.CallableActionsImpl.Unmarshaller(context);
	}

	public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		// A null list is treated as empty, so nothing is written and the list is not created.
		int len = ((_ActionCollection) == null) ? 0 : _ActionCollection.size();
		while (idx != len) {
			context.startElement("", "callableaction");
			// Each entry is passed to the serializer three times, for URIs, attributes and body.
			// idx_1 and idx_2 are throwaway copies, so only childAsBody advances idx. For example,
			// with two entries the first pass reads index 0 three times and leaves idx at 1.
			int idx_1 = idx;
			context.childAsURIs(((com.sun.xml.bind.JAXBObject)(_ActionCollection.get(idx_1++))), "ActionCollection");
			context.endNamespaceDecls();
			int idx_2 = idx;
			context.childAsAttributes(((com.sun.xml.bind.JAXBObject)(_ActionCollection.get(idx_2++))), "ActionCollection");
			context.endAttributes();
			context.childAsBody(((com.sun.xml.bind.JAXBObject)(_ActionCollection.get(idx++))), "ActionCollection");
			context.endElement();
		}
	}

	public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		int len = ((_ActionCollection) == null) ? 0 : _ActionCollection.size();
		while (idx != len) {
			idx += 1;
		}
	}

	public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
		throws org.xml.sax.SAXException
	{
		int idx = 0;
		int len = ((_ActionCollection) == null) ? 0 : _ActionCollection.size();
		while (idx != len) {
			idx += 1;
		}
	}

	public java.lang.Class getPrimaryInterface() {
		return (com.elbedor.portalnode.genericmodules.object.jaxb.CallableActions.class);
	}

	private static com.sun.msv.grammar.Grammar schemaFragment;

	public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
		// The grammar is deserialized on the first call and kept in a static field, so all
		// instances reuse it.
		if (schemaFragment == null) {
			schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
			"");
		}
		return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
	}

	/**
	 * States: 0 waits for the opening "callableaction" element, and 1 is inside it waiting for the
	 * "id" attribute. 2 is the state the spawned child returns to, before the closing tag. 3
	 * follows a closing tag, where a sibling element starts another entry and anything else hands
	 * control back to the parent.
	 */
	public class Unmarshaller
		extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
	{


		public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
			super(context, "----");
		}

		protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int state) {
			// Lets a handler start at a given state instead of the default.
			this(context);
			this.state = state;
		}

		public java.lang.Object owner() {
			// Ties the handler to the enclosing instance, so spawned children are added to its
			// list.
			return CallableActionsImpl.this;
		}

		public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
			throws org.xml.sax.SAXException
		{

			int action;
			int $ai;
			switch (state) {
				case 0 :
					// Names are compared by reference, which assumes the parser supplies interned
					// strings.
					if (("callableaction" == ___local)&&("" == ___uri)) {
						// Keeps the element's attributes so that state 1 can look up "id".
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					}
					break;
				case 1 :
					action = -1;
					// In state 1, any event first looks for a pending "id" attribute. Consuming it
					// triggers enterAttribute, which spawns the child, and the original event is
					// then forwarded to the new current handler.
					$ai = context.getAttribute("", "id");
					if ($ai >= 0) {
						action = 0;
						context.consumeAttribute($ai);
					}
					switch (action) {
						case  0 :
							context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
							return ;
					}
					break;
				case 3 :
					// A following "callableaction" sibling restarts the cycle for the next entry.
					if (("callableaction" == ___local)&&("" == ___uri)) {
						context.pushAttributes(__atts, false);
						state = 1;
						return ;
					} else {
						revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
						return ;
					}
			}
			super.enterElement(___uri, ___local, ___qname, __atts);
		}

		public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{

			int action;
			int $ai;
			switch (state) {
				case 1 :
					action = -1;
					$ai = context.getAttribute("", "id");
					if ($ai >= 0) {
						action = 0;
						context.consumeAttribute($ai);
					}
					switch (action) {
						case  0 :
							context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
							return ;
					}
					break;
				case 2 :
					if (("callableaction" == ___local)&&("" == ___uri)) {
						// Drops the attributes pushed when the element opened, then moves to state
						// 3 to allow a sibling.
						context.popAttributes();
						state = 3;
						return ;
					}
					break;
				case 3 :
					revertToParentFromLeaveElement(___uri, ___local, ___qname);
					return ;
			}
			super.leaveElement(___uri, ___local, ___qname);
		}

		public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{

			switch (state) {
				case 1 :
					if (("id" == ___local)&&("" == ___uri)) {
						// Each "id" attribute creates an invoker child that resumes this handler
						// in state 2. The child is appended to the list right away.
						_getActionCollection().add(((com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker) this.spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.CallableActionInvoker.class), 2, ___uri, ___local, ___qname)));
						return ;
					}
					break;
				case 3 :
					revertToParentFromEnterAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.enterAttribute(___uri, ___local, ___qname);
		}

		public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
			throws org.xml.sax.SAXException
		{

			int action;
			int $ai;
			switch (state) {
				case 1 :
					action = -1;
					$ai = context.getAttribute("", "id");
					if ($ai >= 0) {
						action = 0;
						context.consumeAttribute($ai);
					}
					switch (action) {
						case  0 :
							context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
							return ;
					}
					break;
				case 3 :
					revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
					return ;
			}
			super.leaveAttribute(___uri, ___local, ___qname);
		}

		public void handleText(java.lang.String value)
			throws org.xml.sax.SAXException
		{

			try {
				int action;
				int $ai;
				switch (state) {
					case 1 :
						action = -1;
						$ai = context.getAttribute("", "id");
						if ($ai >= 0) {
							action = 0;
							context.consumeAttribute($ai);
						}
						switch (action) {
							case  0 :
								// Breaks rather than returning, but the method ends either way.
								context.getCurrentHandler().text(value);
								break;
						}
						break;
					case 3 :
						revertToParentFromText(value);
						return ;
				}
			} catch (java.lang.RuntimeException e) {
				// A runtime exception raised while handling text is passed to
				// handleUnexpectedTextException instead of propagating directly.
				handleUnexpectedTextException(value, e);
			}
		}

	}

}
