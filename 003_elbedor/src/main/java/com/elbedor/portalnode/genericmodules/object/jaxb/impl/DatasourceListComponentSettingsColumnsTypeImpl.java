/*
 * Holds a list of column objects and binds it to and from XML. The nested Unmarshaller is a state
 * machine fed SAX-style events: for each "column" element whose "id" attribute arrives, it creates
 * a ColumnImpl child and appends it to the list that getColumn exposes. serializeBody walks the
 * same list and writes each entry back as a "column" element. The list is created lazily and
 * shared by the accessors, the unmarshaller and the serializer, and isSetColumn reports its
 * modified flag.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;

public class DatasourceListComponentSettingsColumnsTypeImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until _getColumn first runs; serializeBody, serializeAttributes and serializeURIs
     * treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Column;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment = null;
    /**
     * Returns the same interface class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType.class;
    }

    /**
     * Single creation point for the list, so getColumn and the unmarshaller append to the same
     * instance.
     */
    protected com.sun.xml.bind.util.ListImpl _getColumn() {
        if (_Column == null) {
            _Column = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Column;
    }

    /**
     * Never returns null, because the backing list is created on first access.
     */
    public java.util.List getColumn() {
        return this._getColumn();
    }

    /**
     * False while the list has never been created, even after getColumn has been called elsewhere;
     * otherwise follows the list's own modified flag.
     */
    public boolean isSetColumn() {
        return ((_Column == null)? false:_Column.isModified());
    }

    /**
     * Clears the entries and resets the modified flag so isSetColumn returns false afterwards; a
     * list that was never created stays null.
     */
    public void unsetColumn() {
        if (_Column!= null) {
            _Column.clear();
            _Column.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceListComponentSettingsColumnsTypeImpl.Unmarshaller(context);
    }

    /**
     * Each entry is written as one "column" element in this order: namespace URIs, then
     * attributes, then body. Only the third get advances idx1, because idx_0 and idx_1 are
     * throwaway copies. With two entries the loop runs for idx1 = 0 and 1 and then stops at 2.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = ((_Column == null)? 0 :_Column.size());
        while (idx1 <= (len1 - 1)) {
            context.startElement("", "column");
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Column.get(idx_0++)), "Column");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Column.get(idx_1++)), "Column");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Column.get(idx1++)), "Column");
            context.endElement();
        }
    }

    /**
     * Columns are emitted as child elements by serializeBody, so this pass over the list writes no
     * attributes at this level.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Column == null)? 0 :_Column.size());
        int idx1 = 0;
        while (idx1 <= (len1 - 1)) {
            idx1 = (idx1 + 1);
        }
    }

    /**
     * As in serializeAttributes, the walk over the list emits nothing; namespace declarations are
     * written per column inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = ((_Column == null)? 0 :_Column.size());
        int idx1 = 0;
        while (idx1 <= (len1 - 1)) {
            idx1 = (idx1 + 1);
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponentSettingsColumnsType.class;
    }

    /**
     * The schema fragment is deserialized on the first call and then kept in a static field, so
     * every instance reuses it.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Caches the ColumnImpl class after class$ first loads it by name in enterAttribute.
     */
    static java.lang.Class columnImplClass;

    /**
     * States used below: 0 is the start, 1 is inside a column start tag while its "id" is still
     * pending, 2 is after the ColumnImpl child has handled the column, and 3 waits for another
     * column or hands control back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the normal construction first, then overrides the state so parsing can resume at
         * startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return DatasourceListComponentSettingsColumnsTypeImpl.this;
        }

        /**
         * In states 0 and 3 a "column" start tag pushes its attributes and enters state 1. Any
         * other element in state 0 moves to 3 and is retried there, where it is returned to the
         * parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        if (("column" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        if (("column" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // The "id" attribute is still pending, so it is consumed first; this gives
                        // enterAttribute the chance to spawn the child, and the same event is then
                        // re-delivered to the context's current handler.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * After the child returns in state 2, the closing "column" tag pops the attributes pushed
         * in enterElement and moves to state 3, so another column can follow.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        if (("column" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // Any other end tag in state 2 falls through to the base class.
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Only an "id" attribute in state 1 creates a column. It spawns a ColumnImpl with return
         * state 2 and appends it to the list right away, so a column is added before its own
         * content is parsed.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getColumn().add(((ColumnImpl) spawnChildFromEnterAttribute(((columnImplClass == null)?(columnImplClass = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ColumnImpl")):columnImplClass), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        // Other attributes, and any attribute in state 2, go to the base class.
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors leaveElement: a pending "id" is consumed and the event is forwarded; state 0 is
         * handled as state 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 with no pending "id", or in state 2, is dropped without error. A
         * RuntimeException raised during handling is passed to handleUnexpectedTextException
         * instead of propagating.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Loads a class by name for the columnImplClass cache; a missing class is rethrown as
     * NoClassDefFoundError with the original message.
     */
    static java.lang.Class class$(String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException x) {
            throw new java.lang.NoClassDefFoundError(x.getMessage());
        }
    }

}
