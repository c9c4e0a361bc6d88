/*
 * Binds one nested-form component to XML and back. Fields hold the class and id attributes,
 * several text settings, four PBoolean flags, an optional content block of child components, an
 * optional properties block and a list of closeon strings. The inner Unmarshaller is a state
 * machine fed with element, attribute and text events; it writes straight into the enclosing
 * instance's fields and spawns separate handlers for content, the flags and properties. Writing
 * runs the other way: a serializer calls serializeURIs, serializeAttributes and serializeBody, and
 * serializeBody walks the fields in a fixed order, skipping nulls. ContentTypeImpl does the same
 * job for the content block, keeping its children in one ordered list, and each class builds
 * validators from a grammar cached in its own static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class NestedFormComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

    /**
     * Closeon values, one String per item. It stays null until _getCloseon creates it, either for
     * a caller or when unmarshalling meets closeon text. Unlike the scalar fields it has no
     * setter, so callers change it only through the list that getCloseon hands out.
     */
    protected com.sun.xml.bind.util.ListImpl _Closeon;
    /**
     * Text of the closebuttonlabel element, stored exactly as read with no whitespace collapsing;
     * null means the element is absent and will not be written.
     */
    protected java.lang.String _Closebuttonlabel;
    protected java.lang.String _Help;
    /**
     * Backs the class attribute of the XML element, not a child element. Unmarshalling stores it
     * whitespace-collapsed, and serializeAttributes writes it back under the attribute name class.
     */
    protected java.lang.String _ComponentClass;
    /**
     * The exclusive flag. Like _Visible, _Enabled and _Optional, it is filled during unmarshalling
     * by a spawned PBoolean handler, whichever of prule, pcondition, pobject or any other element
     * name appears inside exclusive.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Exclusive;
    protected java.lang.String _Openbuttonlabel;
    protected java.lang.String _Label;
    /**
     * Text of the visibility element. Unlike label, help and the two button labels, it is
     * whitespace-collapsed on reading, so "  a   b " is stored as "a b".
     */
    protected java.lang.String _Visibility;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
    /**
     * The content block: one ContentTypeImpl that holds the ordered child components. It is
     * serialized first in the body even when it was read after other elements.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType _Content;
    /**
     * Backs the id attribute; it is stored whitespace-collapsed on reading and written after the
     * class attribute.
     */
    protected java.lang.String _Id;
    /**
     * The properties block, filled by a spawned ComponentPropertiesTypeImpl handler and written
     * last in the body.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns a fresh handler bound to this instance, and every field that handler fills is a
     * field of this object. Two handlers created on the same object would therefore write into the
     * same fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.Unmarshaller(context);
    }

    /**
     * Private static helper that returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.class);
    }

    /**
     * Creates the closeon list on first use, backed by a new ArrayList, and afterwards returns
     * that same instance. Both getCloseon and the unmarshaller's eatText3 go through here, so
     * neither of them ever sees null.
     */
    protected com.sun.xml.bind.util.ListImpl _getCloseon() {
        if (_Closeon == null) {
            _Closeon = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Closeon;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items here changes what serializeBody
     * writes, and an item that is not a String makes serializeBody's cast fail, which is then
     * reported through handlePrintConversionException.
     */
    public java.util.List getCloseon() {
        return this._getCloseon();
    }

    /**
     * Answers from the list's modified flag rather than its size, and is false while the list has
     * never been created. serializeBody ignores this flag and writes closeon whenever the list
     * holds at least one item.
     */
    public boolean isSetCloseon() {
        return ((_Closeon == null)?false:_Closeon.isModified());
    }

    /**
     * Keeps an existing list in place but empties it and clears its modified flag, so a list
     * handed out earlier by getCloseon stays valid and now reads as empty. When no list exists
     * yet, nothing happens.
     */
    public void unsetCloseon() {
        if (_Closeon!= null) {
            _Closeon.clear();
            _Closeon.setModified(false);
        }
    }

    /**
     * Returns null when the element was absent or has been unset; the same holds for each scalar
     * getter below.
     */
    public java.lang.String getClosebuttonlabel() {
        return _Closebuttonlabel;
    }

    /**
     * Accepts null, which has the same effect as unsetClosebuttonlabel. No trimming or collapsing
     * is done here; that happens only during unmarshalling, and only for the collapsing fields.
     */
    public void setClosebuttonlabel(java.lang.String value) {
        _Closebuttonlabel = value;
    }

    /**
     * For this and every scalar property below, set simply means non-null. Any string, however
     * short, counts as set and makes serializeBody or serializeAttributes write it.
     */
    public boolean isSetClosebuttonlabel() {
        return (_Closebuttonlabel!= null);
    }

    /**
     * After this the closebuttonlabel element is left out of serialization until a new value is
     * set.
     */
    public void unsetClosebuttonlabel() {
        _Closebuttonlabel = null;
    }

    /**
     * Text of the help element, kept exactly as read, including surrounding whitespace.
     */
    public java.lang.String getHelp() {
        return _Help;
    }

    public void setHelp(java.lang.String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return (_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Value of the class attribute. The property name differs from the XML name because
     * serializeAttributes and the unmarshaller map it explicitly to class.
     */
    public java.lang.String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Stores the value as given. A value read from XML has already been collapsed by eatText1, but
     * a value set here is written out unchanged.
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

    /**
     * Returns the flag object itself, so changes made to it appear in later serialization; null
     * means exclusive is left out.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getExclusive() {
        return _Exclusive;
    }

    /**
     * Replaces the whole flag object; null removes the exclusive element from output.
     */
    public void setExclusive(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Exclusive = value;
    }

    public boolean isSetExclusive() {
        return (_Exclusive!= null);
    }

    public void unsetExclusive() {
        _Exclusive = null;
    }

    /**
     * Text of openbuttonlabel, stored exactly as read.
     */
    public java.lang.String getOpenbuttonlabel() {
        return _Openbuttonlabel;
    }

    public void setOpenbuttonlabel(java.lang.String value) {
        _Openbuttonlabel = value;
    }

    public boolean isSetOpenbuttonlabel() {
        return (_Openbuttonlabel!= null);
    }

    public void unsetOpenbuttonlabel() {
        _Openbuttonlabel = null;
    }

    /**
     * Text of the label element as read. If label appears more than once in the input, the last
     * occurrence wins, because each one overwrites this field.
     */
    public java.lang.String getLabel() {
        return _Label;
    }

    public void setLabel(java.lang.String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public java.lang.String getVisibility() {
        return _Visibility;
    }

    /**
     * No collapsing happens here. Only values read through eatText8 are collapsed, so a value set
     * directly is serialized with its whitespace intact.
     */
    public void setVisibility(java.lang.String value) {
        _Visibility = value;
    }

    public boolean isSetVisibility() {
        return (_Visibility!= null);
    }

    public void unsetVisibility() {
        _Visibility = null;
    }

    /**
     * The visible flag object; null leaves the visible element out of serialization.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * The enabled flag object; null leaves the enabled element out of serialization.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * The optional flag object; null leaves the optional element out of serialization.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Returns the content block itself. Its children list is shared, so components added through
     * it change the serialized content element.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType getContent() {
        return _Content;
    }

    /**
     * Replacing the block drops the previous children from this object; null removes the content
     * element from output.
     */
    public void setContent(com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType value) {
        _Content = value;
    }

    public boolean isSetContent() {
        return (_Content!= null);
    }

    public void unsetContent() {
        _Content = null;
    }

    /**
     * Value of the id attribute, whitespace-collapsed when it was read from XML.
     */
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

    /**
     * Returns the properties object itself; null means no properties element is written.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType getProperties() {
        return _Properties;
    }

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
     * Returns NestedFormComponent, the interface this class implements, rather than the
     * implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.class);
    }

    /**
     * Called by the serializer before endNamespaceDecls for this element, and it sends nothing to
     * the context. Every element and attribute this class writes uses the empty namespace, and
     * object-valued children report their own namespaces from inside serializeBody through
     * childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = ((_Closeon == null)? 0 :_Closeon.size());
        if ((( _Closeon == null)?0 :_Closeon.size())>= 1) {
            while (idx1 != len1) {
                try {
                    idx1 += 1;
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    /**
     * Writes child elements in a fixed order: content, label, help, visible, optional, enabled,
     * exclusive, visibility, openbuttonlabel, closebuttonlabel, closeon, properties. It skips any
     * that are null or, for closeon, empty. The unmarshaller accepts them in any order, so reading
     * and then writing can reorder elements.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = ((_Closeon == null)? 0 :_Closeon.size());
        // Each object-valued child follows the same sequence: open the element, take the child's
        // namespace URIs before endNamespaceDecls, its attributes before endAttributes, then its
        // body, then close. This mirrors the three serialize methods that this class itself
        // implements.
        if (_Content!= null) {
            context.startElement("", "content");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Content), "Content");
            context.endElement();
        }
        // A text-only child opens its element, ends the namespace and attribute phases at once
        // with nothing in them, then writes the string. A failure in context.text goes to
        // handlePrintConversionException, and the element is still closed afterwards.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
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
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // PBoolean flags are written as objects through the childAs calls, so what appears inside
        // visible comes from the flag object itself, not from this class.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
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
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Exclusive!= null) {
            context.startElement("", "exclusive");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Exclusive), "Exclusive");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Exclusive), "Exclusive");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Exclusive), "Exclusive");
            context.endElement();
        }
        // visibility is written as plain text, so a value set without collapsing keeps its inner
        // spaces in the output.
        if (_Visibility!= null) {
            context.startElement("", "visibility");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Visibility, "Visibility");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Openbuttonlabel!= null) {
            context.startElement("", "openbuttonlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Openbuttonlabel, "Openbuttonlabel");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Closebuttonlabel!= null) {
            context.startElement("", "closebuttonlabel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Closebuttonlabel, "Closebuttonlabel");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Guards on the list size, not on isSetCloseon, so a null or empty list writes no closeon
        // element at all.
        if ((( _Closeon == null)?0 :_Closeon.size())>= 1) {
            // All items go into this one closeon element. Input with two separate closeon
            // elements, for example "save" and "cancel", therefore comes back as a single closeon
            // element with two text writes.
            context.startElement("", "closeon");
            int idx_20 = idx1;
            while (idx_20 != len1) {
                try {
                    idx_20 += 1;
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endNamespaceDecls();
            int idx_21 = idx1;
            while (idx_21 != len1) {
                try {
                    idx_21 += 1;
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endAttributes();
            // idx1 is still 0 here, so items are written in list order from first to last. The
            // index advances inside get before the String cast, so when an item is not a String
            // its ClassCastException is reported through handlePrintConversionException and the
            // loop still moves on to the next item.
            while (idx1 != len1) {
                try {
                    context.text(((java.lang.String) _Closeon.get(idx1++)), "Closeon");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
            context.endElement();
        }
        // Properties come after closeon, as the final child of the body.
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
     * Writes at most two attributes, class from _ComponentClass and then id, each only when
     * non-null. No other field is written as an attribute.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = ((_Closeon == null)? 0 :_Closeon.size());
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            // A conversion failure is reported through handlePrintConversionException, and
            // endAttribute still runs, so the attribute is closed either way.
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if ((( _Closeon == null)?0 :_Closeon.size())>= 1) {
            while (idx1 != len1) {
                try {
                    idx1 += 1;
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
            }
        }
    }

    /**
     * Grammar shared by every instance of this class; it is built on the first createRawValidator
     * call and then reused.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Builds the grammar once through SchemaDeserializer and caches it in schemaFragment. Each
     * call still returns a new REDocumentDeclaration, so every caller gets its own validator over
     * the shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing NestedFormComponentImpl. States 0 to 5 read the
     * optional class and id attributes, and state 6 waits for the next child element. Each child
     * has an open and a close state: label 7/8, help 9/10, content 11/12, closeon 13/14, visible
     * 15/16, optional 17/18, openbuttonlabel 19/20, closebuttonlabel 21/22, enabled 23/24,
     * visibility 25/26, properties 27/28, exclusive 29/30. Every close state returns to 6, so
     * children may come in any order and any number of times.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------------LL----------------");
        }

        /**
         * Lets a caller resume this handler at a given state instead of the start. The state is
         * assigned after the other constructor has run, so it replaces whatever that constructor
         * left.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the outer instance, which is the object every assignment in this handler writes
         * into.
         */
        public java.lang.Object owner() {
            return NestedFormComponentImpl.this;
        }

        /**
         * Handles a start tag. States 0 and 3 first pick up class and id from the attributes held
         * by the context, then continue to 6, so the first child element is still dispatched in
         * the same call. For example, in state 0 a start tag of label, with both attributes
         * present, runs eatText1 and eatText2 and ends in state 7.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // The class attribute is optional. Whether or not getAttribute finds it, the
                    // loop moves on to state 3; the only difference is whether eatText1 stores a
                    // value.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // Same pattern for id, ending in state 6 whether or not id is present.
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    // Chooses the child by local name in the empty namespace. Text-only children
                    // push attributes with true and go to a state that waits for text. properties
                    // and content push with false and go to states 27 and 11, where a spawned
                    // child handler takes over their bodies.
                    case  6 :
                        // Names are compared with ==, that is by reference. A match needs the
                        // incoming local name and URI to be the very same String instances as
                        // these literals, such as interned strings; an equal but distinct String
                        // skips every branch.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return ;
                        }
                        // Each closeon element appends to the list rather than replacing it, so
                        // repeated closeon elements accumulate.
                        if (("closeon" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("closebuttonlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if (("openbuttonlabel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("visibility" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("exclusive" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // A second content element spawns a new ContentTypeImpl that replaces
                        // _Content, so the children collected for the first one are no longer held
                        // by this object.
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        }
                        // Any other start tag in state 6 is not one of this component's children.
                        // It goes to revertToParentFromEnterElement, and no field is touched.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside content, each of the twenty-two listed component names spawns the
                    // same ContentTypeImpl and resumes in state 12, and the start tag's name,
                    // namespace and attributes are passed on to it. The list does not change the
                    // outcome, because the fallback after it does the same for any other name.
                    case  11 :
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        // Fallback for names not listed above: it still spawns a ContentTypeImpl
                        // and passes the unknown name on to it.
                        NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname, __atts) );
                        return ;
                    // Inside visible, prule, pcondition, pobject and any other element all spawn
                    // the same PBoolean handler and resume this one in state 16. Each spawn
                    // replaces any earlier visible value.
                    case  15 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname, __atts) );
                        return ;
                    // Same dispatch for optional, resuming in state 18.
                    case  17 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname, __atts) );
                        return ;
                    // Same dispatch for enabled, resuming in state 24.
                    case  23 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname, __atts) );
                        return ;
                    // Inside properties, only a property element starts the
                    // ComponentPropertiesTypeImpl child. That property start tag is passed to it,
                    // and this handler resumes in state 28.
                    case  27 :
                        if (("property" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Properties = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class) ), 28, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        // Any other start tag inside properties leaves the loop and goes to the
                        // base class's enterElement.
                        break outer;
                    // Same dispatch for exclusive, resuming in state 30.
                    case  29 :
                        if (("prule" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname, __atts) );
                            return ;
                        }
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname, __atts) );
                        return ;
                    // States with no case here, such as 8 after label's text has been read, hand
                    // the start tag to the base class's enterElement.
                    default:
                        break outer;
                }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the class attribute after whitespace collapsing, so " a   b " becomes "a b". Any
         * exception is routed to handleParseConversionException instead of escaping.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._ComponentClass = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the id attribute with the same collapsing and the same exception routing as
         * eatText1.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Id = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. States 0 and 3 read class and id here too, because an element with
         * no child elements reaches its end tag without any start tag having run those states.
         * State 6 then passes the end tag, which closes none of this handler's children, to
         * revertToParentFromLeaveElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // Each close state pops the attributes pushed on entry and returns to 6, but
                    // only when the end tag has the expected name. Any other end tag breaks out to
                    // the base class's leaveElement.
                    case  8 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  10 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // An end tag in state 11 means content had no child element at all. A
                    // ContentTypeImpl is still spawned from the end tag alone, so an empty content
                    // element leaves _Content non-null rather than null.
                    case  11 :
                        NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  12 :
                        if (("content" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // closeon closes from state 14, which is reached once its text has been read.
                    case  14 :
                        if (("closeon" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // An empty visible element is handled the same way as empty content: the
                    // PBoolean handler is spawned from the end tag alone, and state 16 then
                    // expects the closing visible tag.
                    case  15 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname) );
                        return ;
                    case  16 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // Same end-tag spawning for an empty optional element, resuming in state 18.
                    case  17 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname) );
                        return ;
                    case  18 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  20 :
                        if (("openbuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  22 :
                        if (("closebuttonlabel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // Same end-tag spawning for an empty enabled element, resuming in state 24.
                    case  23 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname) );
                        return ;
                    case  24 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    case  26 :
                        if (("visibility" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // The properties block closes only from state 28, that is after a property
                    // child has been handled.
                    case  28 :
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    // Same end-tag spawning for an empty exclusive element, resuming in state 30.
                    case  29 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname) );
                        return ;
                    case  30 :
                        if (("exclusive" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break outer;
                    default:
                        break outer;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles separate attribute events. In state 0 a class attribute moves to 1, handleText
         * reads its value, and leaveAttribute in state 2 moves on to 3; id follows through 4 and 5
         * to 6. An attribute that does not match moves to the next state, so an id arriving in
         * state 0 skips class and is taken in state 3.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // In state 6 no attribute belongs to this handler, so the event goes to
                    // revertToParentFromEnterAttribute.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // In the open states of object-valued children, an attribute event also spawns
                    // the child handler, just as enterElement and leaveElement do in these states.
                    case  11 :
                        NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  15 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname) );
                        return ;
                    case  17 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname) );
                        return ;
                    case  23 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname) );
                        return ;
                    case  29 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname) );
                        return ;
                    // Unlisted states leave the loop and pass the attribute to the base class's
                    // enterAttribute.
                    default:
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles the end of an attribute. States 0 and 3 read class and id from the context, as
         * the other events do. States 2 and 5 close the matching attribute and move on to 3 or 6.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // When the name in state 2 is not class, this break and the one after the
                        // switch hand the event to the base class's leaveAttribute.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    // Leaving an attribute in state 6 is passed to
                    // revertToParentFromLeaveAttribute, since this handler has no attribute open
                    // then.
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, ___uri, ___local, ___qname) );
                        return ;
                    case  15 :
                        NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, ___uri, ___local, ___qname) );
                        return ;
                    case  17 :
                        NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, ___uri, ___local, ___qname) );
                        return ;
                    case  23 :
                        NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, ___uri, ___local, ___qname) );
                        return ;
                    case  29 :
                        NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, ___uri, ___local, ___qname) );
                        return ;
                    default:
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Routes text by state. Each text-only child takes its text in its open state and moves to
         * its close state, and states 0 and 3 consume class and id first. Any RuntimeException
         * raised while routing goes to handleUnexpectedTextException together with the text that
         * caused it.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // Value text of a class attribute announced through enterAttribute; after
                        // storing it, the handler waits in state 2 for leaveAttribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        // Value text of an id attribute; after storing it, the handler waits in
                        // state 5 for leaveAttribute.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        // Text that arrives while waiting for a child element is not this
                        // handler's and is passed to revertToParentFromText.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        // Label text is stored as read, and state 8 then expects only the closing
                        // label tag.
                        case  7 :
                            eatText5(value);
                            state = 8;
                            return ;
                        case  9 :
                            eatText7(value);
                            state = 10;
                            return ;
                        // Text directly inside content still spawns the ContentTypeImpl, handing
                        // the text to it, and resumes in state 12.
                        case  11 :
                            NestedFormComponentImpl.this._Content = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.class) ), 12, value) );
                            return ;
                        // The first text inside closeon appends one item and moves from 13 to 14.
                        case  13 :
                            eatText3(value);
                            state = 14;
                            return ;
                        // Each further text event inside the same closeon appends another item
                        // instead of extending the previous one. The state stays 14, so the end
                        // tag is still accepted.
                        case  14 :
                            eatText3(value);
                            state = 14;
                            return ;
                        case  15 :
                            NestedFormComponentImpl.this._Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 16, value) );
                            return ;
                        case  17 :
                            NestedFormComponentImpl.this._Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 18, value) );
                            return ;
                        case  19 :
                            eatText4(value);
                            state = 20;
                            return ;
                        case  21 :
                            eatText6(value);
                            state = 22;
                            return ;
                        case  23 :
                            NestedFormComponentImpl.this._Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 24, value) );
                            return ;
                        case  25 :
                            eatText8(value);
                            state = 26;
                            return ;
                        case  29 :
                            NestedFormComponentImpl.this._Exclusive = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class) ), 30, value) );
                            return ;
                        // In states with no case, such as 8 after the label text has been stored,
                        // the text is dropped without any error.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses the text and appends it to the closeon list, which _getCloseon creates on the
         * first item. Two closeon elements holding " save " and "cancel" end up as ["save",
         * "cancel"].
         */
        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._getCloseon().add(((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value)));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores openbuttonlabel text exactly as read, without collapsing.
         */
        private void eatText4(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Openbuttonlabel = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label text exactly as read; a later label element overwrites it.
         */
        private void eatText5(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Label = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores closebuttonlabel text exactly as read, without collapsing.
         */
        private void eatText6(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Closebuttonlabel = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help text exactly as read, without collapsing.
         */
        private void eatText7(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Help = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores visibility after collapsing, the only element-text field besides closeon that is
         * normalised on reading.
         */
        private void eatText8(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                NestedFormComponentImpl.this._Visibility = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Holds the children of a content element as one ordered list of component objects, and reads
     * and writes them without an element of its own. The enclosing class opens and closes the
     * content element around it.
     */
    public static class ContentTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

        /**
         * Child components in document order. Each item must be a JAXBObject for the serialize
         * methods' casts to succeed.
         */
        protected com.sun.xml.bind.util.ListImpl _Children;
        /**
         * Public constant that refers to JAXBVersion from the same package.
         */
        public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

        /**
         * Returns a new handler that appends into this object's children list.
         */
        public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType.class);
        }

        /**
         * Creates the children list on first use, backed by an ArrayList, and returns that same
         * instance afterwards. Both getChildren and the unmarshaller add through it.
         */
        protected com.sun.xml.bind.util.ListImpl _getChildren() {
            if (_Children == null) {
                _Children = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Children;
        }

        /**
         * Returns the live list, so components added here are serialized in the order they are
         * added.
         */
        public java.util.List getChildren() {
            return this._getChildren();
        }

        /**
         * Answers from the list's modified flag, not its size, and is false when the list was
         * never created.
         */
        public boolean isSetChildren() {
            return ((_Children == null)?false:_Children.isModified());
        }

        /**
         * Empties an existing list and clears its modified flag, keeping the same instance; with
         * no list, nothing happens.
         */
        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType.class);
        }

        /**
         * Asks each child for its namespace URIs in list order. A non-JAXBObject item raises
         * ClassCastException, which is not caught here.
         */
        public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1 != len1) {
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Writes each child's body in list order directly inside the content element that the
         * enclosing class opened.
         */
        public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1 != len1) {
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Lets each child write its attributes in list order; all three serialize methods walk the
         * list from 0 to its size, so they keep the same order.
         */
        public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Children == null)? 0 :_Children.size());
            while (idx1 != len1) {
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Children.get(idx1++)), "Children");
            }
        }

        /**
         * Grammar for this class alone, separate from the outer class's field and likewise built
         * on first use.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Caches the deserialized grammar and wraps it in a new REDocumentDeclaration on each
         * call.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                    "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Handler for the content body. State 0 is the start and state 1 follows any child or
         * other event. Each recognised component start tag appends one child and leaves the
         * handler in state 1, so any number of children, including none, is accepted.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
                super(context, "--");
            }

            /**
             * Resumes the handler at a chosen state, assigned after the other constructor has run.
             */
            protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the ContentTypeImpl being filled.
             */
            public java.lang.Object owner() {
                return ContentTypeImpl.this;
            }

            /**
             * Maps each of the twenty-two component names to its own AnyComponent implementation
             * class. The spawned object is appended to children and this handler resumes in state
             * 1, so textcomponent followed by buttoncomponent yields a two-item list in that
             * order. Names are compared by reference with ==, as in the outer handler.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            // An unmatched name in state 0 sets state 1 and, with no break, falls
                            // into case 1, which tries the same names again before giving the tag
                            // up.
                            state = 1;
                        // Reached after at least one child, or by fall-through from state 0 with
                        // the same start tag.
                        case  1 :
                            if (("textcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("textareacomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("listcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datecomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("tabcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("informationcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("selectcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("labelcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("numbercomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            if (("captchacomponent" == ___local)&&("" == ___uri)) {
                                ContentTypeImpl.this._getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class) ), 1, ___uri, ___local, ___qname, __atts) ));
                                return ;
                            }
                            // Any start tag that is not a component name ends this handler's part
                            // and goes to revertToParentFromEnterElement.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        default:
                            break outer;
                    }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * An end tag moves state 0 to 1 and then goes to revertToParentFromLeaveElement. An
             * empty content element therefore finishes with no children added.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 1;
                            continue ;
                        case  1 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break outer;
                    }
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attribute starts are never taken here: after moving to state 1 the event goes to
             * revertToParentFromEnterAttribute.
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
                            break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Attribute ends are handled the same way and go to revertToParentFromLeaveAttribute.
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
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is never stored here. After moving to state 1 it goes to
             * revertToParentFromText, and a RuntimeException on the way goes to
             * handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 1;
                                continue ;
                            case  1 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                break outer;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
