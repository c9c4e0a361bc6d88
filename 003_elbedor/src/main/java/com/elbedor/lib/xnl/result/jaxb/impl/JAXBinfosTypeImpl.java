/*
 * Holds an ordered list of JAXBinfoType items and converts it between XML and objects. The
 * accessors read and write a list that is created lazily. serializeBody writes one unqualified
 * "info" element per item and leaves the namespaces, attributes and body of each element to the
 * item itself. The inner Unmarshaller rebuilds the list from parse events. The list field is
 * shared state: it stays null until a writer or unmarshalling creates it, and the readers treat
 * null as empty. Validation uses a grammar cached in a static field that all instances share.
 */
package com.elbedor.lib.xnl.result.jaxb.impl;

import com.elbedor.lib.xnl.result.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.result.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

public class JAXBinfosTypeImpl implements com.elbedor.lib.xnl.result.jaxb.JAXBinfosType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list, null until first needed. Its modified flag, not its size, decides what
     * isSetInfo reports.
     */
    protected com.sun.xml.bind.util.ListImpl _Info;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.result.jaxb.impl.JAXBVersion.class);

    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBinfosType.class);
    }

    /**
     * Creates the backing list on first use, so writers never see null. The read-only accessors do
     * not call this, so reading leaves the list uncreated.
     */
    protected com.sun.xml.bind.util.ListImpl _getInfo() {
        if (_Info == null) {
            _Info = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Info;
    }

     /**
      * Returns a new array copied from the list. With no list yet, it returns an empty array and
      * does not create the list.
      */
     public com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[] getInfo() {
        if (_Info == null) {
            return new com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[0] ;
        }
        return ((com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[] ) _Info.toArray(new com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[_Info.size()] ));
    }

    /**
     * With no list, any index throws IndexOutOfBoundsException. Otherwise the list's own get
     * checks the index.
     */
    public com.elbedor.lib.xnl.result.jaxb.JAXBinfoType getInfo(int idx) {
        if (_Info == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.lib.xnl.result.jaxb.JAXBinfoType) _Info.get(idx));
    }

    public int getInfoLength() {
        if (_Info == null) {
            return  0 ;
        }
        return _Info.size();
    }

    /**
     * Replaces the whole content: it clears the list, creating it if needed, then appends the
     * values in array order. Passing an empty array therefore still leaves an existing, empty
     * list. A null array throws NullPointerException at values.length.
     */
    public void setInfo(com.elbedor.lib.xnl.result.jaxb.JAXBinfoType[] values) {
        _getInfo().clear();
        int len = values.length;
        for (int i = 0; (i<len) ; ++i) {
            _Info.add(values[i]);
        }
    }

    /**
     * Works on _Info directly, so the list must already exist. Returns the element that was
     * replaced.
     */
    public com.elbedor.lib.xnl.result.jaxb.JAXBinfoType setInfo(int idx, com.elbedor.lib.xnl.result.jaxb.JAXBinfoType value) {
        return ((com.elbedor.lib.xnl.result.jaxb.JAXBinfoType) _Info.set(idx, value));
    }

    public boolean isSetInfo() {
        // A list that exists but was never modified still counts as unset.
        return (_Info == null)?(false):(_Info.isModified());
    }

    public void unsetInfo() {
        // Clearing and resetting the modified flag make isSetInfo report false again, while the
        // list object is kept for reuse.
        if (_Info!= null) {
            _Info.clear();
            _Info.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // The length is read once, before the loop.
        int len_1 = _Info == null ? 0 : _Info.size();
        while (idx1 != len_1) {
            context.startElement("", "info");
            // idx_0 and idx_1 are throwaway copies, so the URI pass and the attribute pass read
            // the same item as the body pass, and only the final get advances idx1. With two
            // items: all three passes read index 0, idx1 becomes 1, the passes repeat on index 1,
            // and the loop stops when idx1 reaches 2.
            int idx_0 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Info.get(idx_0 ++)), "Info");
            // The calls follow a fixed order: start tag, namespace declarations, attributes, body,
            // end tag. Each item is asked for its part between the matching calls.
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Info.get(idx_1 ++)), "Info");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Info.get(idx1 ++)), "Info");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len_2 = _Info == null ? 0 : _Info.size();
        for (int idx_2 = 0; idx_2 != len_2; ++idx_2) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len_3 = _Info == null ? 0 : _Info.size();
        for (int idx_3 = 0; idx_3 != len_3; ++idx_3) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.result.jaxb.JAXBinfosType.class);
    }

    /**
     * Deserializes the grammar only while the static field is null, then reuses it for every
     * instance. Each call still wraps it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Unmarshals a sequence of "info" elements, spawning a child
     * JAXBinfoTypeImpl for each one on its "type" attribute.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the normal constructor first, then overrides state, so the machine begins at
         * startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        /**
         * The enclosing instance is the object these events fill, so children spawned here land in
         * its list.
         */
        public java.lang.Object owner() {
            return JAXBinfosTypeImpl.this;
        }

        public void enterElement(
            java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // States: 0 before any info element, 1 inside an info start tag with its attributes
            // pushed, 2 after the child for that info is spawned, and 3 between info elements. In
            // state 3 another info may start or the parent resumes. A case can change state and
            // continue, which re-dispatches the same event.
            do {
                switch (state) {
                    case 0:
                        {
                            if ((("info" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            // Any other element moves the machine to state 3, which hands the
                            // element back to the parent. A sequence with no info elements is
                            // therefore accepted.
                            state = 3;
                            continue;
                        }
                    case 1:
                        {
                            // If the pushed attributes still hold type, it is consumed and this
                            // same event goes to the context's current handler instead of being
                            // handled here. Without type, control falls to the superclass.
                            int idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        }
                    case 3:
                        {
                            if ((("info" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                }
                // Reached for events the current state does not accept, for example enterElement
                // in state 2.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            } while (true);
        }

        public void leaveElement(
            java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case 0:
                        {
                            // An end tag before any info element moves the machine to state 3 so
                            // the parent receives it.
                            state = 3;
                            continue;
                        }
                    case 1:
                        {
                            int idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    case 2:
                        {
                            // The end of the info element in state 2 pops the attributes pushed in
                            // state 1 and returns to state 3, ready for another info element.
                            if ((("info" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        }
                    case 3:
                        {
                            // In state 3 every remaining end tag belongs to the parent.
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void enterAttribute(
            java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case 0:
                        {
                            state = 3;
                            continue;
                        }
                    case 3:
                        {
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    case 1:
                        {
                            if ((("type" == ___local)&&("" == ___uri))) {
                                {
                                    // The spawned child is added to this object's list at once. 2
                                    // is passed as the state this handler continues in for the
                                    // rest of that info element.
                                    _getInfo().add(((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfoTypeImpl) spawnChildFromEnterAttribute((com.elbedor.lib.xnl.result.jaxb.impl.JAXBinfoTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                            }
                            break;
                        }
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void leaveAttribute(
            java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            do {
                switch (state) {
                    case 0:
                        {
                            state = 3;
                            continue;
                        }
                    case 1:
                        {
                            // Same forwarding as in enterElement: an unconsumed type attribute
                            // routes the event to the current handler.
                            int idx = context.getAttribute("", "type");
                            if (idx >= 0) {
                                context.consumeAttribute(idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        }
                    case 3:
                        {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            } while (true);
        }

        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                do {
                    switch (state) {
                        case 0:
                            {
                                state = 3;
                                continue;
                            }
                        case 1:
                            {
                                // Text arriving while type is still pending is forwarded after
                                // type is consumed.
                                int idx = context.getAttribute("", "type");
                                if (idx >= 0) {
                                    context.consumeAttribute(idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // Text in state 1 with no type attribute is ignored rather than
                                // passed to the superclass.
                                return ;
                            }
                        case 3:
                            {
                                revertToParentFromText(value);
                                return ;
                            }
                    }
                    // Text in state 2 matches no case and is ignored.
                    return ;
                } while (true);
            } catch (java.lang.RuntimeException e) {
                // Any RuntimeException from these paths, including one thrown by a handler the
                // text was forwarded to, is reported through handleUnexpectedTextException
                // together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
