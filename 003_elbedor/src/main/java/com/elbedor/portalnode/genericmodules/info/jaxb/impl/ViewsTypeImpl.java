/*
 * Converts between Java objects and an XML element that holds an optional defaultview attribute
 * followed by any number of view child elements. The outer class keeps that content in two fields,
 * a lazily created list of View objects and a plain string, which the accessors, the serialize
 * methods and the inner Unmarshaller all read or write directly. On output, the XMLSerializer
 * calls serializeAttributes to write defaultview and serializeBody to write each view element,
 * asking every View to write its own namespaces, attributes and content in that order. On input,
 * the Unmarshaller is a state machine fed by SAX events through the UnmarshallingContext. It
 * stores the attribute, appends one child View for each view element, and hands control back to
 * the parent handler once no more view elements follow.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

import com.elbedor.portalnode.genericmodules.info2.View;

import java.util.List;

/**
 * Implements the ViewsType interface and the runtime contracts for unmarshalling, serializing and
 * validation, so the runtime can drive an instance without knowing its concrete type.
 */
public class ViewsTypeImpl implements com.elbedor.portalnode.genericmodules.info.jaxb.ViewsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Stays null until the first _getView call, so a null field and an empty list both mean no
     * views; code that reads it directly, such as the serialize methods, must allow for null.
     */
    protected com.sun.xml.bind.util.ListImpl _View;
    /**
     * Null means the defaultview attribute is absent; both serializeAttributes and
     * isSetDefaultView test for null.
     */
    protected java.lang.String _DefaultView;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.info.jaxb.impl.JAXBVersion.class);
    /**
     * Static, so one grammar is built on the first createRawValidator call and then shared by
     * every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.info.jaxb.ViewsType.class;
    }

    /**
     * Every path that adds views goes through here, including the Unmarshaller, so the list exists
     * before its first add.
     */
    protected com.sun.xml.bind.util.ListImpl _getView() {
        if (_View == null) {
            _View = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _View;
    }

    /**
     * Returns the live backing list rather than a copy, so callers change the content by editing
     * it. The list is raw: anything may be added, but serializeBody casts each item to JAXBObject
     * and fails on any other type.
     */
    public List getView() {
        return _getView();
    }

    /**
     * Returns true only after the list reports a change. A list that _getView created but nobody
     * touched still counts as unset, and so does a list that unsetView reset.
     */
    public boolean isSetView() {
        return (_View == null) ? false : _View.isModified();
    }

    /**
     * Clears and resets the list in place instead of nulling the field, so a list obtained earlier
     * from getView stays the same object and shows as empty.
     */
    public void unsetView() {
        if (_View!= null) {
            _View.clear();
            _View.setModified(false);
        }
    }

    public java.lang.String getDefaultView() {
        return _DefaultView;
    }

    public void setDefaultView(java.lang.String value) {
        _DefaultView = value;
    }

    /**
     * Any non-null string counts as set, even one with no characters.
     */
    public boolean isSetDefaultView() {
        return (_DefaultView!= null);
    }

    public void unsetDefaultView() {
        _DefaultView = null;
    }

    /**
     * Each call returns a fresh Unmarshaller bound to this instance, so the parsed data goes into
     * this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
        return new ViewsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one view element for each list item, in list order; with a null or empty list nothing
     * is written. For every item the serializer must first receive its namespace declarations,
     * then its attributes, then its content, with endNamespaceDecls and endAttributes closing each
     * phase. Reordering these calls would break the serializer's expected sequence.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        final int len0 = ((_View == null)?0 :_View.size());
        while (idx0 != len0) {
            context.startElement("", "view");
            // idx1 and idx2 are copies of idx0, so the same item is fetched for all three phases;
            // only the childAsBody call advances idx0 to the next item. Example: with two views,
            // idx0 goes 0 to 1 to 2 and the loop stops at len0 = 2.
            int idx1 = idx0;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _View.get(idx1++)), "View");
            context.endNamespaceDecls();
            int idx2 = idx0;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _View.get(idx2++)), "View");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _View.get(idx0++)), "View");
            context.endElement();
        }
    }

    /**
     * Only defaultview is written as an attribute of this element. Views contribute nothing here
     * because each one is written as its own child element in serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        final int len0 = ((_View == null)?0 :_View.size());
        if (_DefaultView!= null) {
            context.startAttribute("", "defaultview");
            // If the value cannot be printed, the error goes to the runtime's conversion handler
            // instead of ending serialization at once.
            try {
                context.text(((java.lang.String) _DefaultView), "DefaultView");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Only counts through the list; no view item is written from this method.
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    /**
     * This element declares no namespaces of its own; the namespaces of the view children are
     * written inside serializeBody through childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx0 = 0;
        final int len0 = ((_View == null)?0 :_View.size());
        while (idx0 != len0) {
            idx0 += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.info.jaxb.ViewsType.class);
    }

    /**
     * The grammar is built only on the first call; after that, each call wraps the cached grammar
     * in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
  ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * SAX-driven state machine: state 0 reads the defaultview attribute,
     * state 4 hands the attributes of a view element to a child View unmarshaller.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets the machine begin in a given state instead of the one the public constructor sets
         * up.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the runtime the ViewsTypeImpl that this handler fills, through the enclosing
         * instance.
         */
        public java.lang.Object owner() {
            return ViewsTypeImpl.this;
        }

        /**
         * Each case either returns once the event is handled or sets a new state and uses continue
         * to process the same event again. Trace for an element with defaultview="a" and two view
         * children each carrying id: state 0 stores "a" and moves to 3. The first view element
         * moves to 4, its id creates a child View that returns in state 5, and leaving that view
         * moves to 6. In state 6 the second view moves to 4 again, and the closing tag of the
         * outer element reaches state 6 and reverts to the parent.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // The attribute may already be waiting in the context when an element event
                    // arrives. In that case it is taken here directly, and the attribute-event
                    // route through states 1 and 2 is skipped.
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = Unmarshaller.this.context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // The first view element saves its attributes on the context stack so they can
                    // be looked up in state 4. The matching popAttributes happens in leaveElement
                    // state 5.
                    case  3 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            Unmarshaller.this.context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // With no view element here, state 6 decides whether another view follows
                        // or the parent takes over.
                        state = 6;
                        continue;
                    // A view element is accepted only if it carries one of cached, contenttype,
                    // fullmode or id. That attribute is consumed, and the element event is then
                    // passed to the context's current handler instead of being handled here. If
                    // none of the four is present, the switch breaks and the event goes to the
                    // superclass.
                    case  4 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // State 6 is the loop point after each finished view. Another view element
                    // starts the same path as in state 3, and anything else returns control to the
                    // parent handler.
                    case  6 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            Unmarshaller.this.context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * A null input stays null, and any other value is stored through toString. Conversion
         * errors go to handleParseConversionException and are not thrown from here.
         */
        private void eatText1(final java.lang.String $value)
            throws org.xml.sax.SAXException
        {
            try {
                _DefaultView = (($value) ==null?null :(($value) ==null)?null:(($value) ==null)?((java.lang.String)((java.lang.String) $value)):(($value)).toString());
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Cases 0 and 3 let a closing tag move through the same attribute and view checks as
         * enterElement, so an outer element with no views ends in state 6 and reverts to the
         * parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = Unmarshaller.this.context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // State 5 is the state the child View returns to after unmarshalling the view
                    // content. Only the closing view tag is accepted here: it pops the attributes
                    // pushed in state 3 or 6 and moves to 6.
                    case  5 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            Unmarshaller.this.context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Entering the defaultview attribute in state 0 moves to state 1, so the following text
         * event stores the value. Leaving the attribute in state 2 then finishes the route into
         * state 3.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    // Each of the four view attributes creates one child View that is added to the
                    // list. The child is created with return state 5, so control comes back here
                    // once the view element is done.
                    case  4 :
                        if (("cached" == ___local)&&("" == ___uri)) {
                            _getView().add(((View) spawnChildFromEnterAttribute((View.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("contenttype" == ___local)&&("" == ___uri)) {
                            _getView().add(((View) spawnChildFromEnterAttribute((View.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("fullmode" == ___local)&&("" == ___uri)) {
                            _getView().add(((View) spawnChildFromEnterAttribute((View.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getView().add(((View) spawnChildFromEnterAttribute((View.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    // Same reversion as in the element callbacks: once past the last view,
                    // attributes belong to the parent handler.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = Unmarshaller.this.context.eatAttribute(attIdx);
                            this.eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // Reached only after handleText stored the value in state 1; closing
                    // defaultview here completes the attribute and moves to state 3.
                    case  2 :
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("", "cached");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "contenttype");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "fullmode");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text events take the same state path as the element and attribute callbacks, and any
         * RuntimeException raised on the way goes to handleUnexpectedTextException.
         */
        public void handleText(final java.lang.String $value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "defaultview");
                            if (attIdx >= 0) {
                                final java.lang.String $value3 = Unmarshaller.this.context.eatAttribute(attIdx);
                                this.eatText1($value3);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // State 1 is set only by enterAttribute on defaultview, so this text is
                        // the attribute value. It is stored, and state 2 then waits for
                        // leaveAttribute.
                        case  1 :
                            this.eatText1($value);
                            state = 2;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        // Text inside a view element is forwarded as in enterElement, but only
                        // when one of the four view attributes is still waiting to be consumed.
                        case  4 :
                            attIdx = context.getAttribute("", "cached");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text($value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "contenttype");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text($value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "fullmode");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text($value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text($value);
                                return ;
                            }
                            // If none of the four attributes is waiting, the text is dropped
                            // without error, unlike the element and attribute callbacks, which
                            // send unmatched events to the superclass.
                            return ;
                        case  6 :
                            revertToParentFromText($value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException($value, e);
            }
        }

    }

}
