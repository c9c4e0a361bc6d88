/*
 * Converts one list component between XML and Java objects, in both directions. The outer class
 * stores an id and a class attribute and the label, help, errortext, enabled, optional, visible,
 * content and properties child elements. Every one of these fields stays null until it is set.
 * serializeAttributes and serializeBody write the set fields through an XMLSerializer in a fixed
 * order. The inner Unmarshaller, obtained from createUnmarshaller, rebuilds the same fields from
 * enter, leave and text events using an integer state machine, and hands nested values to child
 * handlers. ContentTypeImpl holds the content child as a list of component objects and has its own
 * smaller Unmarshaller.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

/**
 * Every property is a plain nullable reference with no defaults or checks. A property counts as
 * set exactly when it is non-null, and serialization writes only the set properties. Objects are
 * built either through the setters or by letting the nested Unmarshaller fill the protected fields
 * directly.
 */
public class ListComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Text of the errortext element. The unmarshaller stores it as given, without collapsing
     * whitespace, so leading and trailing spaces survive a round trip.
     */
    protected java.lang.String _ErrorText;
    /**
     * Value of the visible element. serializeBody casts it to JAXBObject, so any value assigned
     * here must also implement that interface or serialization throws ClassCastException.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected java.lang.String _Help;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * Value of the class attribute. When read from XML it is whitespace-collapsed by eatText1, so
     * "  a   b " arrives as "a b". It is written back by serializeAttributes.
     */
    protected java.lang.String _ComponentClass;
    protected java.lang.String _Label;
    /**
     * Holds the content element's list of child components. The unmarshaller always fills it with
     * a ContentTypeImpl, and serializeBody requires that it be a JAXBObject.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType _Content;
    /**
     * Value of the id attribute. It is whitespace-collapsed on input by eatText2, the same way as
     * the class attribute.
     */
    protected java.lang.String _Id;
    /**
     * Properties child. The unmarshaller creates a ComponentPropertiesTypeImpl for it once a
     * property element is seen inside the properties element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Grammar used by createRawValidator. It is static, so every ListComponentImpl shares one
     * copy, and it is filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface class as getPrimaryInterface, but as a private static helper.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.class);
    }

    public java.lang.String getErrorText()
    {
        return _ErrorText;
    }

    /**
     * Stores the reference unchanged. Passing null has the same effect as unsetErrorText, and the
     * errortext element is then left out of serializeBody.
     */
    public void setErrorText(java.lang.String value)
    {
        _ErrorText = (value);
    }

    /**
     * Set-ness depends only on the reference being non-null. An empty string still counts as set
     * and produces an empty errortext element.
     */
    public boolean isSetErrorText()
    {
        return(_ErrorText!= null);
    }

    /**
     * Clears the field so that serializeBody skips the errortext element. There is no separate
     * flag to reset.
     */
    public void unsetErrorText()
    {
        _ErrorText = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible()
    {
        return _Visible;
    }

    /**
     * Accepts any PBoolean, including null. Only values that are also JAXBObjects can be
     * serialized, because serializeBody casts to that interface.
     */
    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value)
    {
        _Visible = (value);
    }

    /**
     * Mirrors the null check serializeBody uses to decide whether to write the visible element.
     */
    public boolean isSetVisible()
    {
        return(_Visible!= null);
    }

    public void unsetVisible()
    {
        _Visible = null;
    }

    public java.lang.String getHelp()
    {
        return _Help;
    }

    /**
     * Stores the help text exactly as given. Like the other text children, it is written through
     * context.text inside a try block that reports conversion failures.
     */
    public void setHelp(java.lang.String value)
    {
        _Help = (value);
    }

    public boolean isSetHelp()
    {
        return(_Help!= null);
    }

    public void unsetHelp()
    {
        _Help = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled()
    {
        return _Enabled;
    }

    /**
     * Same contract as setVisible: null unsets the value, and a non-null value must be a
     * JAXBObject to be serialized.
     */
    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value)
    {
        _Enabled = (value);
    }

    public boolean isSetEnabled()
    {
        return(_Enabled!= null);
    }

    public void unsetEnabled()
    {
        _Enabled = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional()
    {
        return _Optional;
    }

    /**
     * Same contract as setVisible, applied to the optional element.
     */
    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value)
    {
        _Optional = (value);
    }

    public boolean isSetOptional()
    {
        return(_Optional!= null);
    }

    public void unsetOptional()
    {
        _Optional = null;
    }

    public java.lang.String getComponentClass()
    {
        return _ComponentClass;
    }

    /**
     * Sets the class attribute value. Unlike the unmarshaller, this setter does not collapse
     * whitespace, so a value set here is written exactly as given.
     */
    public void setComponentClass(java.lang.String value)
    {
        _ComponentClass = (value);
    }

    public boolean isSetComponentClass()
    {
        return(_ComponentClass!= null);
    }

    public void unsetComponentClass()
    {
        _ComponentClass = null;
    }

    public java.lang.String getLabel()
    {
        return _Label;
    }

    /**
     * Stores the label text. The label is written second in serializeBody, right after content.
     */
    public void setLabel(java.lang.String value)
    {
        _Label = (value);
    }

    public boolean isSetLabel()
    {
        return(_Label!= null);
    }

    public void unsetLabel()
    {
        _Label = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType getContent()
    {
        return _Content;
    }

    /**
     * Any ContentType is accepted. It must be a JAXBObject to serialize, and the unmarshaller
     * always supplies a ContentTypeImpl.
     */
    public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType value)
    {
        _Content = (value);
    }

    public boolean isSetContent()
    {
        return(_Content!= null);
    }

    public void unsetContent()
    {
        _Content = null;
    }

    public java.lang.String getId()
    {
        return _Id;
    }

    /**
     * Sets the id attribute. serializeAttributes writes it after the class attribute.
     */
    public void setId(java.lang.String value)
    {
        _Id = (value);
    }

    public boolean isSetId()
    {
        return(_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties()
    {
        return _Properties;
    }

    /**
     * Stores the properties object, which is written last in serializeBody.
     */
    public void setProperties(com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType value)
    {
        _Properties = (value);
    }

    public boolean isSetProperties()
    {
        return(_Properties!= null);
    }

    /**
     * After this call serializeBody writes no properties element at all, not even an empty one.
     */
    public void unsetProperties()
    {
        _Properties = null;
    }

    /**
     * Each call returns a fresh state machine starting in state 0, bound to this object and to the
     * given context. It fills this instance's fields as events arrive.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context)
    {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in this fixed order: content, label, help, enabled, optional,
     * visible, errortext, properties. Null fields are skipped. All element names use the empty
     * namespace URI, which matches the unmarshaller's checks. Reordering these blocks changes the
     * XML that is produced.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Object-valued children follow the serializer's required sequence: start the element,
        // then namespace URIs, then namespace declarations end, then attributes, then attributes
        // end, then the body, then the element ends. Moving a step out of this sequence would put
        // attributes or namespaces in the wrong phase.
        if (_Content!= null) {
            context.startElement("", "content");
            // Gives the child object a chance to declare its namespace URIs before declarations
            // are closed on the next line.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endNamespaceDecls();
            // The child's own attributes must be emitted before endAttributes, because
            // endAttributes closes the start tag.
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endAttributes();
            // Writes the child's nested content. For ContentTypeImpl this writes each listed
            // component in turn.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endElement();
        }
        // Text-valued children have no attributes or namespaces of their own, so both phases are
        // closed immediately before the text is written.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            // Any exception from writing the text is passed to Util.handlePrintConversionException
            // together with this object and the context, instead of escaping directly.
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The enabled, optional and visible blocks are identical except for the field, the element
        // name and the property name passed to the serializer.
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        // errortext is written after visible and before properties, although its field is declared
        // first.
        if (_ErrorText!= null) {
            context.startElement("", "errortext");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ErrorText, "ErrorText");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The properties object supplies its own URIs, attributes and body, following the same
        // sequence as content.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Writes the class attribute and then the id attribute, each only when non-null. The
     * serializer calls this separately from serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Attribute text goes through context.text between startAttribute and endAttribute. Print
        // failures are handled the same way as for element text.
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Intentionally empty: this type declares no namespace URIs of its own. Child objects declare
     * theirs inside serializeBody.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the interface this implementation stands for, not the implementation class.
     */
    public java.lang.Class getPrimaryInterface()
    {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.class);
    }

    /**
     * Builds a new DocumentDeclaration around a grammar that is cached in a static field.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        // The grammar is loaded from the schema deserializer only on the first call. Later calls,
        // from any instance, reuse the stored grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new declaration object is created on every call, while the grammar it wraps is shared.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Holds the content element's children as one list of component objects. Nested element names
     * are mapped to their implementation classes in the inner Unmarshaller. Serialization writes
     * back whatever objects are in the list, in list order.
     */
    public static class ContentTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
    {

        /**
         * Backing list for getChildren. It stays null until first accessed. A null list and an
         * empty list both serialize to nothing.
         */
        protected com.sun.xml.bind.util.ListImpl _Children;
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
        /**
         * Grammar cache for this inner type. It is separate from the outer class's cache and is
         * filled on the first createRawValidator call.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType.class);
        }

        /**
         * Creates the ArrayList-backed ListImpl on first use and returns the same instance
         * afterwards. Both getChildren and the unmarshaller add through this method, so they share
         * one list.
         */
        protected com.sun.xml.bind.util.ListImpl _getChildren()
        {
            if (_Children == null) {
                _Children = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Children;
        }

        /**
         * Returns the live list, not a copy. Adding an element here is what serializeBody will
         * later write, and every element must be a JAXBObject or serialization throws
         * ClassCastException.
         */
        public java.util.List getChildren()
        {
            return this._getChildren();
        }

        /**
         * Reports set only when the list exists and has been marked modified. Merely calling
         * getChildren creates the list but does not by itself make this true.
         */
        public boolean isSetChildren()
        {
            return ((_Children) == (null))?false:_Children.isModified();
        }

        /**
         * Keeps the list instance, empties it, and clears its modified flag so that isSetChildren
         * returns false again. If the list was never created, nothing happens.
         */
        public void unsetChildren()
        {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        /**
         * Each call returns a fresh ContentTypeImpl.Unmarshaller starting in state 0, which adds
         * children to this object's list.
         */
        public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context)
        {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes each child's body in list order. The size is read once before the loop, so the
         * list must not change during serialization.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            // When the list was never created the length is 0, so the loop does not run and
            // nothing is written.
            int len1 = ((_Children) == null)?0 :_Children.size();
            while (idx1 != len1) {
                // The post-increment advances the index after the element is fetched. With three
                // children, indexes 0, 1 and 2 are written and the loop stops when idx1 equals 3.
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Collects attributes from every child in the same order as serializeBody, because the
         * serializer gathers URIs, attributes and bodies in separate passes.
         */
        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children) == null)?0 :_Children.size();
            while (idx1 != len1) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Namespace pass over the children. It must visit the same elements as the other two
         * passes.
         */
        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children) == null)?0 :_Children.size();
            while (idx1 != len1) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Returns the ContentType interface that this class implements.
         */
        public java.lang.Class getPrimaryInterface()
        {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.ListComponent.ContentType.class);
        }

        /**
         * Same lazy grammar caching as the outer class, but stored in ContentTypeImpl's own static
         * field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * A two-state machine. State 0 is the start. State 1 is after at least one child, or after
         * the first event that is not a component. Each recognised component start tag adds a new
         * child object, and any other event returns control to the parent handler.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Passes a state-description string to the base class and leaves state at its initial
             * value. The switch code treats that initial value as state 0.
             */
            public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                super(context, "--");
            }

            /**
             * Lets a handler resume at a given state. this(context) runs first, so the base setup
             * happens before state is overwritten.
             */
            protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int state) {
                this(context);
                this.state = state;
            }

            /**
             * Identifies the ContentTypeImpl that this handler fills.
             */
            public java.lang.Object owner() {
                return (ContentTypeImpl.this);
            }

            /**
             * Element names are compared with ==. A name matches only when the runtime passes the
             * same String instance as the literal, which holds for interned strings. Every branch
             * requires the empty namespace URI.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
                throws org.xml.sax.SAXException
            {
                // The loop exists so that a state change followed by continue reprocesses the same
                // start tag under the new state.
                while (true) {
                    switch (state) {
                        case  0 :
                            // Each matching tag creates the named component class, lets it consume
                            // this element, and adds it to the list. The 1 passed in is the state
                            // this handler returns to afterwards.
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                // The cast names the concrete class that was requested, so the
                                // list receives that exact implementation type.
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            // A start tag that matches none of the names does not fail in state 0.
                            // It moves to state 1 and is checked again by the same list there.
                            state = 1;
                            continue;
                        // State 1 accepts the same element names as state 0, so any number of
                        // components can follow one another. Example: textcomponent then
                        // selectcomponent leaves two list entries in document order.
                        case  1 :
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class), 1, ___uri, ___local, ___qname, attrs)));
                                return ;
                            }
                            // Any element that is not a component ends this content list, and the
                            // event is handed back to the parent handler unchanged.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                            return ;
                        // Only states 0 and 1 exist here, so any other state value goes to the
                        // base class.
                        default:
                            super.enterElement(___uri, ___local, ___qname, attrs);
                            return ;
                    }
                }
            }

            /**
             * No end tag belongs to this list itself. Any end tag therefore finishes it and is
             * handed to the parent.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        // An end tag that arrives before any child, as in an empty content
                        // element, still passes through state 1. The list then ends with no
                        // entries.
                        case  0 :
                            state = 1;
                            continue;
                        // Returns to the parent with the same end tag, so the parent can match its
                        // own closing tag.
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * No attributes belong to this type, so an attribute event ends the list and goes back
             * to the parent.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Same pattern as enterAttribute: move from state 0 to state 1, then hand the event
             * back to the parent.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue;
                        case  1 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            /**
             * Text is not part of this list. It ends the handler and is passed to the parent.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue;
                            case  1 :
                                // The parent receives the text as if this handler had never been
                                // entered.
                                revertToParentFromText(value);
                                return ;
                        }
                        // Reached only for a state outside 0 and 1. In that case the text is
                        // dropped.
                        return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    /**
     * Rebuilds a ListComponentImpl from parser events. States 0 to 5 read the class and id
     * attributes, and state 6 waits for a child element. Each child has a pair of states: one for
     * its value and one for its closing tag, which leads back to 6. Because every child returns to
     * 6, children are accepted in any order, and a repeated child overwrites the earlier value.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes a state-description string to the base class. State starts at its initial value,
         * which is handled as state 0.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-----------------------");
        }

        /**
         * Used to start this handler partway through the machine. The given state replaces the one
         * set by this(context).
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * The ListComponentImpl whose fields these callbacks assign.
         */
        public java.lang.Object owner() {
            return (ListComponentImpl.this);
        }

        /**
         * Whatever event comes first, the handler takes the class and id attributes from the
         * context in states 0 and 3. It then dispatches the start tag from state 6. Names are
         * matched with == against literals in the empty namespace.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes attrs)
            throws org.xml.sax.SAXException
        {
            // continue re-runs the switch with the same start tag after each attribute step.
            // Example: if class is present and id absent, the path is 0 to 3 to 6, and the tag is
            // then matched in 6.
            while (true) {
                switch (state) {
                    // The block scope keeps aindex0 and v local to this case, so other cases can
                    // reuse the names.
                    case  0 :
                        {
                            // A negative index means the current element has no class attribute in
                            // the empty namespace.
                            int aindex0 = context.getAttribute("", "class");
                            if (aindex0 >= 0) {
                                // Takes the attribute's value from the context before it is stored
                                // in _ComponentClass.
                                java.lang.String v = context.eatAttribute(aindex0);
                                // The value is whitespace-collapsed and stored. Conversion errors
                                // are routed to handleParseConversionException.
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        // With no class attribute, _ComponentClass is left unchanged and
                        // processing moves on to id.
                        state = 3;
                        continue;
                    // Mirrors state 0 for the id attribute, and always ends in state 6.
                    case  3 :
                        {
                            int aindex1 = context.getAttribute("", "id");
                            if (aindex1 >= 0) {
                                java.lang.String v = context.eatAttribute(aindex1);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                        }
                        state = 6;
                        continue;
                    // The state reached between child elements. Each match pushes the child's
                    // attributes and records which value or closing tag is expected next.
                    case  6 :
                        // properties and content push their attributes with false, while the text
                        // and PBoolean children pass true. The context receives the flag
                        // unchanged.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            // Returns after changing state. The properties element's own start tag
                            // is consumed here, and the first property element is handled in state
                            // 13.
                            context.pushAttributes(attrs, false);
                            state = 13;
                            return ;
                        }
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            // errortext moves to state 17, where handleText stores the element
                            // text and moves to 18 to wait for the closing tag.
                            context.pushAttributes(attrs, true);
                            state = 17;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 15;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 11;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 21;
                            return ;
                        }
                        // Enters state 9. Whatever event follows inside content, whether a start
                        // tag, end tag, attribute or text, creates a ContentTypeImpl.
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 9;
                            return ;
                        }
                        // An unknown element, or the next sibling after this component, ends this
                        // object, and the event is handed to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    // Every branch here does the same thing, and the trailing default after the
                    // name checks does it too. So any start tag inside content creates a
                    // ContentTypeImpl that then sees this tag. The 10 passed in is the state in
                    // which this handler waits for the closing content tag.
                    case  9 :
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            // The new child handler receives the same start tag. Example:
                            // textcomponent makes ContentTypeImpl add one
                            // AnyComponentTextcomponentImpl entry to its list.
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        // Reached for names outside the list as well. The ContentTypeImpl handler
                        // then returns such a tag to this handler, which by then is in state 10.
                        _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Inside the enabled element, any start tag, including prule, pcondition and
                    // pobject, creates a PBoolean child that returns to state 12.
                    case  11 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            // The new child is created from the generator package and assigned to
                            // _Enabled. The child consumes the tag that triggered it.
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        // The same result as the three named cases, so every start tag in state 11
                        // leads to a PBoolean.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname, attrs));
                        return ;
                    // Inside properties, only a property start tag is accepted. It creates a
                    // ComponentPropertiesTypeImpl that returns to state 14.
                    case  13 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 14, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        // Any other start tag in state 13 leaves the switch and is passed to the
                        // base class handler.
                        break;
                    // The optional element follows the same pattern as enabled, but returns to
                    // state 16.
                    case  15 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname, attrs));
                        return ;
                    // The visible element follows the same pattern as enabled, but returns to
                    // state 20.
                    case  19 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname, attrs));
                        return ;
                }
                // Start tags in states that have no case of their own, such as 7 or 10, reach the
                // base class handler.
                super.enterElement(___uri, ___local, ___qname, attrs);
                return ;
            }
        }

        /**
         * Stores the class attribute after XML whitespace collapse: tabs and newlines become
         * spaces, runs of spaces shrink to one, and the ends are trimmed.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Example: "\n  my\tlist " becomes "my list".
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // Any exception from the conversion is reported through the base class handler
                // instead of being thrown to the parser.
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but it fills _Id from the id attribute.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. States 0 and 3 first take any pending attributes. State 6 hands the
         * end tag to the parent. Each state that waits for a closing tag pops the attributes
         * pushed in enterElement and returns to 6.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Covers an element with no children at all: the attributes are still read
                    // before the end tag reaches state 6.
                    case  0 :
                        {
                            int aindex0 = context.getAttribute("", "class");
                            if (aindex0 >= 0) {
                                java.lang.String v = context.eatAttribute(aindex0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        state = 3;
                        continue;
                    case  3 :
                        {
                            int aindex1 = context.getAttribute("", "id");
                            if (aindex1 >= 0) {
                                java.lang.String v = context.eatAttribute(aindex1);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                        }
                        state = 6;
                        continue;
                    // The closing tag of this component, or any other end tag seen between
                    // children, passes control back to the parent.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // State 22 follows stored label text. Only the closing label tag is accepted
                    // here. It pops the attributes pushed for label and returns to 6.
                    case  22 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag right after content opened, as in an empty content element, still
                    // creates a ContentTypeImpl. That handler returns the tag, so the state moves
                    // to 10 and then to 6 with an empty list.
                    case  9 :
                        _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname));
                        return ;
                    // Closes content. The pop pairs with the pushAttributes call made when content
                    // was entered.
                    case  10 :
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An empty enabled element still creates a PBoolean, built from the end tag,
                    // and then waits for the end tag in state 12.
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  12 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if (("errortext" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  14 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // An end tag that does not match its state leaves the switch through break and
                // goes to the base class handler.
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Handles attributes that arrive as separate events. The class attribute goes through
         * states 1 and 2, the id attribute through 4 and 5. Attribute events inside content,
         * enabled, optional or visible create that child's handler.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // If the first attribute event is class, the handler waits in state 1 for its
                    // text. Otherwise the class step is skipped.
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // An attribute other than class falls through to the id check with the
                        // same event.
                        state = 3;
                        continue;
                    // Matching id moves to state 4, where handleText stores the value. Any other
                    // attribute moves to 6 and is handed back to the parent.
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // An attribute event inside content is given to a new ContentTypeImpl, which
                    // returns to state 10.
                    case  9 :
                        _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    // Attributes seen between children do not belong to this component and go back
                    // to the parent.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                // States without a case here, such as 13, send the event to the base class
                // handler.
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Ends attribute events. States 2 and 5 close the class and id attributes. States 0 and 3
         * take pending attributes first, and the content and PBoolean states create their child
         * handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Same attribute step as in enterElement. The switch is re-run with this event
                    // once the step is done.
                    case  0 :
                        {
                            int aindex0 = context.getAttribute("", "class");
                            if (aindex0 >= 0) {
                                java.lang.String v = context.eatAttribute(aindex0);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        state = 3;
                        continue;
                    // After the class text was stored in state 1, only the end of class is
                    // accepted. It leads on to the id check in state 3.
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        {
                            int aindex1 = context.getAttribute("", "id");
                            if (aindex1 >= 0) {
                                java.lang.String v = context.eatAttribute(aindex1);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                        }
                        state = 6;
                        continue;
                    // The end of id completes the attribute part, so the next event is handled in
                    // state 6.
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    // Creates the content list from this event in the same way as the other event
                    // types in state 9.
                    case  9 :
                        _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  19 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, ___uri, ___local, ___qname));
                        return ;
                }
                // Unmatched attribute ends, for example in state 13, go to the base class handler.
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Stores text according to the current state. Help, label and errortext are stored as
         * given, while class and id text is whitespace-collapsed. Content and PBoolean states pass
         * the text to a new child handler. Text in any state without a case is ignored.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // Attributes still pending are read before the text is placed, in the same
                        // way as for element events.
                        case  0 :
                            {
                                int aindex0 = context.getAttribute("", "class");
                                if (aindex0 >= 0) {
                                    java.lang.String v = context.eatAttribute(aindex0);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                            }
                            state = 3;
                            continue;
                        case  3 :
                            {
                                int aindex1 = context.getAttribute("", "id");
                                if (aindex1 >= 0) {
                                    java.lang.String v = context.eatAttribute(aindex1);
                                    eatText2(v);
                                    state = 6;
                                    continue;
                                }
                            }
                            state = 6;
                            continue;
                        // The text of help is stored and the state moves to 8, which accepts only
                        // the closing help tag.
                        case  7 :
                            eatText3(value);
                            state = 8;
                            return ;
                        // Text directly inside content creates a ContentTypeImpl. That handler
                        // returns the text to this one, which by then is in state 10.
                        case  9 :
                            _Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ListComponentImpl.ContentTypeImpl.class), 10, value));
                            return ;
                        case  19 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 20, value));
                            return ;
                        case  15 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 16, value));
                            return ;
                        // errortext text is stored and the state moves to 18 to wait for the
                        // closing errortext tag.
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        case  21 :
                            eatText4(value);
                            state = 22;
                            return ;
                        case  11 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 12, value));
                            return ;
                        // Text between child elements or after them is handed to the parent rather
                        // than stored here.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Text of an id attribute that arrived as events. The next step, state 5,
                        // waits for the attribute to end.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        // Text of a class attribute that arrived as events. It is collapsed like
                        // the context path, and the state moves to 2.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                    }
                    // Reached when the state has no case, for example 8 or 22 after the text was
                    // already stored. The extra text is dropped.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the help text with no whitespace processing, so the value keeps any surrounding
         * spaces and line breaks.
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the label text as given. Unlike class and id, it is not collapsed.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the errortext text as given. It is called only from handleText in state 17.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _ErrorText = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
