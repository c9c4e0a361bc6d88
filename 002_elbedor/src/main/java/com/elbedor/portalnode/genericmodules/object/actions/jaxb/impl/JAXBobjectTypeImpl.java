/*
 * Binds an XML object type holding a repeatable list of attribute entries, each a
 * JAXBattributeType, to Java in both directions. The accessors share one lazily created list.
 * serializeBody writes that list back out as one "attribute" element per entry. The nested
 * Unmarshaller is a state machine driven by SAX-style callbacks that fills the same list by
 * spawning a child JAXBattributeTypeImpl for each "attribute" element it meets. createRawValidator
 * supplies a grammar-based validator whose schema is deserialized once and cached in a static
 * field shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBobjectTypeImpl implements com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the entries in document order; stays null until the first write or unmarshal, so
     * readers must treat null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Attribute;
    public static final java.lang.Class version = JAXBVersion.class;
    /**
     * Static cache filled by the first createRawValidator call and reused by every later call on
     * any instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType.class);
    }

    /**
     * Returns the live list of attributes, creating it on first use.
     */
    protected com.sun.xml.bind.util.ListImpl _getAttribute() {
        // Lazy creation lets the writers and the unmarshaller add entries without checking for
        // null; the read methods check for null instead, so that reading never allocates.
        if (_Attribute == null) {
            _Attribute = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Attribute;
    }

    /**
     * Returns a copy of the attributes as an array.
     */
    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] getAttribute() {
        if (_Attribute == null) {
            // An object never written to yields a zero-length array rather than null.
            return new com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[0];
        } else {
            // Passing a correctly sized typed array lets toArray fill it directly and return a
            // JAXBattributeType array instead of Object[].
            return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[]) _Attribute.toArray(new com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[_Attribute.size()]));
        }
    }

    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType getAttribute(int idx) {
        if (_Attribute == null) {
            // An empty, never-created list behaves like a list of size zero, so any index is out
            // of range.
            throw new IndexOutOfBoundsException();
        } else {
            return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType) _Attribute.get(idx));
        }
    }

    public int getAttributeLength() {
        if (_Attribute == null) {
            return 0;
        } else {
            return _Attribute.size();
        }
    }

    /**
     * Replaces all attributes with the given values.
     */
    public void setAttribute(com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType[] values) {
        // The list is cleared before the copy, so the call replaces the entries rather than
        // appending to them; values must not be null, because reading values.length on a null
        // array throws NullPointerException.
        _getAttribute().clear();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            _Attribute.add(values[i]);
        }
    }

    /**
     * Replaces one entry in place and returns the entry it replaced; it writes straight to
     * _Attribute without the lazy creation used by the array setter.
     */
    public com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType setAttribute(int idx, com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType value) {
        return ((com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBattributeType) _Attribute.set(idx, value));
    }

    public boolean isSetAttribute() {
        // Reports the list's modified flag, not whether it has entries, so a list that was written
        // to and then emptied still counts as set.
        return ((_Attribute == null) ? (false) : (_Attribute.isModified()));
    }

    public void unsetAttribute() {
        if (_Attribute != null) {
            _Attribute.clear();
            // Resetting the flag after clearing makes isSetAttribute return false again, unlike a
            // plain clear through the list.
            _Attribute.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBobjectTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int idx1 = 0;
            // A null list gives len1 of 0, so nothing is written for an object with no entries.
            int len1 = (_Attribute == null) ? (0) : (_Attribute.size());
            while (idx1!= len1) {
                // Each entry becomes its own "attribute" element in this namespace; with two
                // entries the loop emits two sibling elements.
                context.startElement("http://www.elbedor.com/create-resolvables", "attribute");
                {
                    // The URIs pass and the attributes pass read the same entry through the copies
                    // idx_0 and idx_1. Only childAsBody advances idx1 itself, so the loop moves
                    // forward exactly one entry per iteration.
                    int idx_0 = idx1;
                    context.childAsURIs(((JAXBObject) _Attribute.get(idx_0++)), "Attribute");
                }
                // The calls run in a fixed order: namespace declarations, then the end of
                // declarations, then attributes, then the end of attributes, then body, then the
                // end of the element.
                context.endNamespaceDecls();
                {
                    int idx_1 = idx1;
                    context.childAsAttributes(((JAXBObject) _Attribute.get(idx_1++)), "Attribute");
                }
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Attribute.get(idx1++)), "Attribute");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            int idx1 = 0;
            int len1 = (_Attribute == null) ? (0) : (_Attribute.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int idx1 = 0;
            int len1 = (_Attribute == null) ? (0) : (_Attribute.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The schema fragment is built only on the first call; later calls wrap the cached grammar
        // in a fresh declaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                ""
            );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals the attribute child elements of this object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller resume the machine in a given state instead of state 0.
            this.state = startState;
        }

        public Object owner() {
            return JAXBobjectTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // The namespace and local name are compared with ==, so they match only
                        // when the strings passed in are the same instances as these literals.
                        if ((("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri))) {
                            // The element's attributes are pushed so that state 1 can look up and
                            // consume its "name" attribute.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // Any other element in state 0 is retried as state 3, which either starts
                        // a new entry or hands control back to the parent.
                        state = 3;
                        continue outer;
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            // Consuming the "name" attribute lets the child for this entry be
                            // created. The same event is then replayed to whatever handler the
                            // context now reports as current.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        if ((("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // Once no more "attribute" elements follow, the event goes back to the
                        // parent handler, which ends this object's list.
                        this.revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2 :
                        if ((("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri))) {
                            // A closing "attribute" element in state 2 pops the attributes pushed
                            // at its start. It moves to state 3 so that another entry or the
                            // parent's next event can follow.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        if ((("name" == ___local)&&("" == ___uri))) {
                            // The spawned JAXBattributeTypeImpl is appended to the live list
                            // straight away, with 2 as the state this handler moves to next. The
                            // list therefore grows in document order, one entry per element.
                            _getAttribute().add(((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        this.revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer : while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        this.revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer : while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  1 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                // When text arrives in state 1, a pending "name" attribute is
                                // consumed first and the text is passed on to the current handler.
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // If there is no "name" attribute, the child is spawned from the text
                            // itself and still appended as one entry.
                            _getAttribute().add(((com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl) spawnChildFromText(com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.JAXBattributeTypeImpl.class, 2, value)));
                            return ;
                        case  3 :
                            this.revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling text is passed to
                // handleUnexpectedTextException together with the text, rather than escaping from
                // this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
