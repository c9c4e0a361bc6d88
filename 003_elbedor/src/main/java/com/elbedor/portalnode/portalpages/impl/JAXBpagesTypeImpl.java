/*
 * Holds an ordered list of page entries and converts it to and from XML. Callers read and replace
 * the list through array and indexed accessors, and `isSetPage` reports whether the list counts as
 * present. `serializeBody` writes each entry as a `page` element through an `XMLSerializer`. The
 * inner `Unmarshaller` is a state machine fed by SAX-style events. On each `page` element carrying
 * an `id` attribute, it builds a `PortalPage` child and appends it to the same lazily created
 * `pages` list that the accessors use.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBpageType;
import com.elbedor.portalnode.portalpages.JAXBpagesType;
import com.elbedor.portalnode.portalpages.PortalPage;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBpagesTypeImpl implements JAXBpagesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * Null until the first write or the first unmarshalled page. Every reader treats null as an
     * empty list, so callers never see null.
     */
    protected ListImpl pages;
    /**
     * Class reference to `JAXBVersion`, exposed as a public constant of this type.
     */
    public final static Class version = (JAXBVersion.class);
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class as `getPrimaryInterface`, but as a static helper usable
     * without an instance.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBpagesType.class);
    }

    /**
     * Returns the page list, creating it when it does not exist yet.
     * 
     * @return
     *     always return a non-null valid object.
     */
    protected ListImpl ensurePages() {
        // Lazy creation keeps an instance with no pages free of an allocated list, and lets
        // `isSetPage` tell "never touched" apart from "touched".
        if (this.pages == null) {
            this.pages = new ListImpl(new ArrayList());
        }
        return this.pages;
    }

    /**
     * Gets the values of the page property.
     * 
     * @return
     *     a copy of the pages as an array.
     *     If no property is found, an empty (non-null) array will be returned.
     */
    public JAXBpageType[] getPage() {
        if (this.pages == null) {
            return new JAXBpageType[ 0 ] ;
        } else {
            // The result is a fresh array, so resizing or reassigning its slots does not change
            // the stored list. For example, three stored pages give a length-3 array holding the
            // same page objects.
            return ((JAXBpageType[]) this.pages.toArray(new JAXBpageType[this.pages.size()]));
        }
    }

    /**
     * Gets the value of the page property at the specified index.
     * 
     * @return
     *     the page at the specified index.
     *     This method will throw an IndexOutOfBoundsException if there's no property
     *     at the specified index.
     */
    public JAXBpageType getPage(int idx) {
        // With no list yet, every index is out of range, so this throws the same exception a list
        // lookup would.
        if (this.pages == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return ((JAXBpageType) this.pages.get(idx));
        }
    }

    /**
     * Computes the length of the page property.
     * 
     * @return
     *     always return a valid number.
     */
    public int getPageLength() {
        if (this.pages == null) {
            return  0;
        } else {
            return this.pages.size();
        }
    }

    /**
     * Replaces all values of the page property.
     * 
     * @param values
     *     allowed objects are
     *     {@link JAXBpageType}
     */
    public void setPage(JAXBpageType[] values) {
        // Clearing first makes this a full replacement rather than an append. An empty array still
        // leaves a created, empty list behind.
        this.ensurePages().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            this.pages.add(values[i]);
        }
    }

    /**
     * Sets the value of the page property at the specified index.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBpageType}
     * @return
     *     the page previously at the specified index.
     */
    public JAXBpageType setPage(int idx, JAXBpageType value) {
        // Delegates straight to the list, so `idx` must already lie within the current length.
        return ((JAXBpageType) this.pages.set(idx, value));
    }

    /**
     * Checks whether the page property is set or not.
     * 
     */
    public boolean isSetPage() {
        // False when the list was never created. Otherwise the answer comes from the list's own
        // modified flag rather than from its size, so an emptied list can still count as set.
        return (this.pages == null)?false:this.pages.isModified();
    }

    /**
     * Clears the page property.
     * 
     * The {@link #isSetPage()} method can be used later to distinguish whether this
     * field was absent or present but empty.
     * 
     */
    public void unsetPage() {
        if (this.pages!= null) {
            this.pages.clear();
            // Resetting the flag after clearing makes `isSetPage` return false until the list is
            // written again.
            this.pages.setModified(false);
        }
    }

    /**
     * Obtains a configured instance of the unmarshaller.
     * 
     * @return
     *     always return a non-null valid object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBpagesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one unprefixed `page` element per stored entry, in list order, and writes nothing
     * when the list is null or empty.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (this.pages == null)?0 :this.pages.size();
        for (; idx!= len; idx = (idx + 1)) {
            // Each entry is handed to the serializer in a fixed sequence: start tag, its namespace
            // URIs, end of namespace declarations, its attributes, end of attributes, its body,
            // end tag. Entries must also be `JAXBObject` instances, or these casts fail.
            context.startElement("", ("page"));
            int idx_1 = idx;
            context.childAsURIs(((JAXBObject) this.pages.get(idx_1)), ("Page"));
            context.endNamespaceDecls();
            int idx_2 = idx;
            context.childAsAttributes(((JAXBObject) this.pages.get(idx_2)), ("Page"));
            context.endAttributes();
            int idx_0 = idx;
            context.childAsBody(((JAXBObject) this.pages.get(idx_0)), ("Page"));
            context.endElement();
        }
    }

    /**
     * The loop has an empty body, so this type writes no attributes of its own on the enclosing
     * element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (this.pages == null)?0 :this.pages.size();
        for (; idx!= len; idx = (idx + 1)) {
            ;
        }
    }

    /**
     * As with attributes, the loop body is empty and this type declares no namespace URIs of its
     * own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = (this.pages == null)?0 :this.pages.size();
        for (; idx!= len; idx = (idx + 1)) {
            ;
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBpagesType.class);
    }

    /**
     * The parsed grammar is cached in a static field on first use and shared by every instance.
     * Each call still returns a new declaration wrapping it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Implements a unmarshaller for complex type element-only context.
     * 
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Chains to the public constructor first, then overrides the starting state it set.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Identifies the outer list object as the target that this handler fills.
         */
        public Object owner() {
            return JAXBpagesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0:
                    // Names are compared with `==`, so a match depends on the context supplying
                    // the same string instances as these literals.
                    if (("page" == ___local)&&("" == ___uri)) {
                        // The attributes are pushed so that the `id` check in state 1 can find
                        // them.
                        context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    }
                    // Anything other than `page` here means the list is complete, possibly empty.
                    // Moving to state 3 and looping lets that case decide what to do.
                    this.state = 3;
                    continue;
                    case  1: {
                        // If the `id` attribute is still pending, it is consumed and the same
                        // event is replayed to whatever handler the context now reports as
                        // current.
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    }
                    case  3:
                    if (("page" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    }
                    // A non-`page` element after zero or more pages ends this list, and the event
                    // is returned to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                    default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0:
                    // States 0 and 3 accept the same input, so each event here in state 0 just
                    // switches to state 3 and re-runs the switch.
                    this.state = 3;
                    continue;
                    case  1: {
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    }
                    case  2:
                    if (("page" == ___local)&&("" == ___uri)) {
                        // Pops the attributes pushed when this `page` element opened, keeping the
                        // context's attribute stack balanced. Afterwards another `page` may
                        // follow.
                        context.popAttributes();
                        this.state = 3;
                        return ;
                    }
                    break;
                    case  3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                    default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0:
                    this.state = 3;
                    continue;
                    case  1:
                    if (("id" == ___local)&&("" == ___uri)) {
                        // A child `PortalPage` is spawned from the `id` attribute and appended
                        // straight to the outer list. The `2` passed along matches the state whose
                        // case closes the `page` element.
                        JAXBpagesTypeImpl.this.ensurePages().add(((PortalPage) spawnChildFromEnterAttribute((PortalPage.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                    break;
                    case  3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                    default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (this.state) {
                    case  0:
                    this.state = 3;
                    continue;
                    case  1: {
                        int idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            context.consumeAttribute(idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    }
                    case  3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                    default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (this.state) {
                        case  0:
                        this.state = 3;
                        continue;
                        case  1: {
                            int idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // In state 1 with no pending `id`, text is dropped without error, as
                            // it is for any state not listed.
                            return ;
                        }
                        case  3:
                        revertToParentFromText(value);
                        return ;
                        default:
                        return ;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text, such as a bad cast or a list error, are
                // routed to the base class instead of escaping the event handler unchanged.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
