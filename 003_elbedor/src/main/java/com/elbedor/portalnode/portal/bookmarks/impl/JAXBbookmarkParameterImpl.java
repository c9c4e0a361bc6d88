/*
 * Binds a bookmarkParameter XML element to a Java object that holds its text body and two
 * attributes, id and mapped. Each is kept as a String that is null when unset. Marshalling writes
 * id and then mapped, if present, in serializeAttributes, and writes the text in serializeBody.
 * Unmarshalling goes through the inner Unmarshaller returned by createUnmarshaller, where parser
 * events drive an integer state that reads id, then the optional mapped, then the body text,
 * writing straight into the enclosing object's fields. createRawValidator builds validators from
 * one grammar shared by all instances.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

import com.elbedor.portalnode.portal.bookmarks.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.Util;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * <p><b>JAXB RI binding implementation</b>
 * <p>This implementation gives you access to ...</p>
 * 
 * <p>
 * <p><b>Generated source</b>
 * <p><pre>    <xs:element name='bookmarkParameter'>        <xs:complexType>            <xs:simpleContent>                <xs:extension base='xs:string'>                    <xs:attribute name='id' use='required'/>                    <xs:attribute name='mapped'/>                </xs:extension>            </xs:simpleContent>        </xs:complexType>    </xs:element></pre>

 */
@SuppressWarnings("all")
public class JAXBbookmarkParameterImpl implements com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text body of the element, stored exactly as received during unmarshalling, with no
     * whitespace collapsing; null means unset.
     */
    protected String _Value;
    /**
     * Value of the optional mapped attribute after whitespace collapsing; null means the attribute
     * is absent.
     */
    protected String _Mapped;
    /**
     * Value of the id attribute after whitespace collapsing; null means unset.
     */
    protected String _Id;
    public final static Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);
    /**
     * Grammar cached lazily by createRawValidator and shared across every instance of this class.
     */
    private static Grammar schemaFragment;
    /**
     * Returns the same interface class that getPrimaryInterface reports.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Value is the body content of this element.</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * 
     * <p><p><b>JAXB RI binding implementation</b>
     * This XML content property maps to the body content of this element.</p>
     * <p><pre>/**
     * This XML content property maps to the body content of this element.
     * *
     * <!--
     * >>XmlProperty
     *   property uid="/-org/w3c/dom/Node#(implied)0"
     *   collection-type="single"
     *   content=true
     *   content-type="text"
     * -->pre></p>
     * 
     */
    public String getValue() {
        return _Value;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Sets the value of the property Value.</p>
     * <p><b></b>
     *  </p>
     * 
     */
    public void setValue(String value) {
        _Value = value;
    }

    /**
     * <p>This method returns true if the property Value is already set. 
     * <p><b>JAXB RI binding implementation</b>
     * Value is the body content of this element.</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * 
     */
    public boolean isSetValue() {
        // Only null counts as unset, so an empty string set through setValue makes this return
        // true.
        return(_Value!= null);
    }

    /**
     * <p>Unsets the property Value if set. 
     * <p><b>JAXB RI binding implementation</b>
     * Value is the body content of this element.</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * 
     */
    public void unsetValue() {
        _Value = null;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Mapped value</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * <p><pre>/**
     * Mapped value*
     * <!--
     * >>XmlProperty
     *   property uid="/-org/w3c/dom/Attr#mapped0"
     *   collection-type="single"
     *   content=false
     * -->pre></p>
     * 
     */
    public String getMapped() {
        return _Mapped;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Sets the value of the property Mapped.</p>
     * <p><b></b>
     *  </p>
     * 
     */
    public void setMapped(String value) {
        _Mapped = value;
    }

    /**
     * <p>This method returns true if the property Mapped is already set. 
     * <p><b>JAXB RI binding implementation</b>
     * Mapped value</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * 
     */
    public boolean isSetMapped() {
        // Serialization checks the same null test to decide whether the mapped attribute is
        // written at all.
        return(_Mapped!= null);
    }

    /**
     * <p>Unsets the property Mapped if set. 
     * <p><b>JAXB RI binding implementation</b>
     * Mapped value</p>
     * <p><b>Usage</b>
     * Optional value</p>
     * 
     */
    public void unsetMapped() {
        _Mapped = null;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Database id</p>
     * <p><b>Usage</b>
     * Required value</p>
     * <p><pre>/**
     * Database id*
     * <!--
     * >>XmlProperty
     *   property="id"
     *   uid="/-org/w3c/dom/Attr#id0"
     *   collection-type="single"
     * -->pre></p>
     * 
     */
    public String getId() {
        return _Id;
    }

    /**
     * 
     * <p><b>JAXB RI binding implementation</b>
     * Sets the value of the property Id.</p>
     * <p><b></b>
     *  </p>
     * 
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * <p>This method returns true if the property Id is already set. 
     * <p><b>JAXB RI binding implementation</b>
     * Database id</p>
     * <p><b>Usage</b>
     * Required value</p>
     * 
     */
    public boolean isSetId() {
        // Unlike Value and Mapped, Id has no null check during serialization, so this flag does
        // not affect whether an id attribute is emitted.
        return(_Id!= null);
    }

    /**
     * <p>Unsets the property Id if set. 
     * <p><b>JAXB RI binding implementation</b>
     * Database id</p>
     * <p><b>Usage</b>
     * Required value</p>
     * 
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsing writes into this
     * object's fields and replaces whatever values they held before.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBbookmarkParameterImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        try {
            // The body is passed to the serializer as-is, and any exception raised while
            // converting it is given to Util.handlePrintConversionException together with this
            // object and the context.
            context.text(((String) _Value), "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The id attribute is opened without checking _Id, unlike mapped below, so every
        // serialized element gets an id attribute whatever the field holds.
        context.startAttribute("", "id");
        try {
            context.text(((String) _Id), "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // When _Mapped is null, no mapped attribute is started at all, which keeps the attribute
        // optional on output.
        if (_Mapped!= null) {
            context.startAttribute("", "mapped");
            try {
                context.text(((String) _Mapped), "Mapped");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares nothing, since both attributes written by this class use the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only, and later calls reuse the static
        // copy to build a new declaration each time.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Tracks progress through the element in the inherited state field. 0 expects id, 1 and 2 are
     * inside the id attribute, 3 expects the optional mapped, 4 and 5 are inside mapped, 6 expects
     * body text, and 7 means the element is done.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller start partway through the state table, for example at 3 to skip id
         * handling and begin with the mapped attribute.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Refers to the enclosing instance that eatText1, eatText2 and eatText3 write into.
         */
        public Object owner() {
            return JAXBbookmarkParameterImpl.this;
        }

        /**
         * States 0 and 3 first consume any id or mapped attribute already held by the context,
         * looping with continue. With both present, 0 eats id and moves to 3, then 3 eats mapped
         * and moves to 6, and since 6 has no case the event goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        // With no id attribute in the context at state 0, the loop is left and the
                        // event goes to the inherited handler.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "mapped");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        // A missing mapped attribute is allowed, so the machine moves on to expect
                        // body text.
                        state = 6;
                        continue;
                    case  7 :
                        // The element is finished, so the event is handed back to the parent
                        // handler for processing there.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
                return;
            }
        }

        /**
         * Collapses whitespace before storing mapped, so an attribute value of "  a   b " is
         * stored as "a b".
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                JAXBbookmarkParameterImpl.this._Mapped = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Applies the same collapsing as eatText1 but stores into the id field; conversion
         * failures go to handleParseConversionException.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                JAXBbookmarkParameterImpl.this._Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Runs the same attribute-consuming prelude as enterElement, because an element with no
         * body text can end while attributes are still pending in the context.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "mapped");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles attributes that arrive as separate events rather than being pre-read from the
         * context. A matching name moves into the attribute's value state and returns without
         * calling super.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // The == comparison checks references, so this matches only when the name and
                    // URI arrive as the same String objects as these literals.
                    if (("id" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if (("mapped" == ___local)&&("" == ___uri)) {
                        state = 4;
                        return ;
                    }
                    // Any other attribute seen at state 3 means mapped is absent, so the state
                    // jumps to 6 before the event is passed to super.
                    state = 6;
                    break;
                case  7 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2 and 5 close the id and mapped attributes opened in enterAttribute, moving to 3
         * and 6. States 0 and 3 repeat the context-consuming prelude used by the element handlers.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "mapped");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if (("mapped" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * The state decides what the text means. At 1 it is the id value, at 4 the mapped value,
         * and at 6 the element body. Attribute text moves the state to the matching closing state,
         * 2 or 5.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            // At state 0 with no id available in the context, the text is neither
                            // stored nor passed on; the method simply returns.
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "mapped");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        // Body text is taken once, and the move to 7 makes any later event hand
                        // control back to the parent.
                        case  6 :
                            eatText3(value);
                            state = 7;
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                    // States without a case, 2 and 5, leave the loop and ignore the text.
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime exceptions thrown while handling text are reported together with the
                // text that caused them, rather than escaping directly.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the body without whitespace collapsing, unlike eatText1 and eatText2, so "  a  b
         * " is kept exactly, spaces included.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                JAXBbookmarkParameterImpl.this._Value = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
