/*
 * Holds a list of relation objects and moves it to and from XML as a sequence of relation elements
 * in the empty namespace. The accessors read and replace the list, and serializeBody writes each
 * entry as a relation element, asking the entry for its namespaces, then its attributes, then its
 * body. The inner Unmarshaller is a state machine driven by parse events. A relation element opens
 * state 1, and its attribute named attribute spawns a child handler whose result is appended to
 * the same list. The closing tag then moves to state 3, where another relation may start or
 * control returns to the parent handler. Both directions share the _Relations field, which stays
 * null until a setter or the unmarshaller first needs it.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;

public class DatasourceTreeComponentRelationsImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list, null until _getRelations creates it; every reader treats null as an empty list
     * instead of allocating one.
     */
    protected com.sun.xml.bind.util.ListImpl _Relations;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.Unmarshaller(context);
    }

    /**
     * Only the array setter and the unmarshaller go through here, so merely reading the property
     * never allocates the list.
     */
    protected com.sun.xml.bind.util.ListImpl _getRelations() {
        if (_Relations == null) {
            _Relations = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Relations;
    }

    /**
     * Copies into a new array sized to the list, so changing the returned array does not alter the
     * list; a null list gives a zero-length array.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation[] getRelations() {
        if (_Relations == null) {
            return new com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation[ 0 ] ;
        }
        return ((com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation[]) _Relations.toArray(new com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation[_Relations.size()]));
    }

    /**
     * With no list yet, any index, including 0, throws IndexOutOfBoundsException; otherwise the
     * list's own get checks idx.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation getRelations(int idx) {
        if (_Relations == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation) _Relations.get(idx));
    }

    public int getRelationsLength() {
        if (_Relations == null) {
            return  0;
        }
        return _Relations.size();
    }

    /**
     * Replaces the contents: the list is created if needed and cleared, then the values are
     * appended in array order, so an empty array leaves an existing but empty list. A null array
     * throws NullPointerException at values.length, after the clear has already run.
     */
    public void setRelations(com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation[] values) {
        _getRelations().clear();
        for (int i1 = 0; (i1 < values.length); i1 ++) {
            _Relations.add(values[i1]);
        }
    }

    /**
     * Writes straight to the field without going through _getRelations, so it needs a list that
     * already holds index idx; it returns the element previously at that index.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation setRelations(int idx, com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation value) {
        return ((com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation) _Relations.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size; a missing list counts as not set.
     */
    public boolean isSetRelations() {
        return ((_Relations == null)?(false):_Relations.isModified());
    }

    /**
     * Empties the list and resets the modified flag so that isSetRelations returns false
     * afterwards; the list object itself is kept.
     */
    public void unsetRelations() {
        if (_Relations!= null) {
            _Relations.clear();
            _Relations.setModified(false);
        }
    }

    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // The size is read once, so the loop writes exactly the entries present when it starts.
        final int len1 = ((_Relations == null)? 0 :_Relations.size());
        while (idx1 != len1) {
            context.startElement("", "relation");
            // Each entry is visited three times, for namespace URIs, attributes and body, and idx1
            // advances only in the body call, so all three calls see the same entry. With two
            // relations the loop emits two relation elements.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Relations.get(idx1)), "Relations");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Relations.get(idx1)), "Relations");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Relations.get(idx1 ++)), "Relations");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        for (int i0 = ((_Relations == null)? 0 :_Relations.size()); (i0 != 0); i0 -= 1) {
        }
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        for (int i0 = ((_Relations == null)? 0 :_Relations.size()); (i0 != 0); i0 -= 1) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations.class);
    }

    /**
     * Builds the grammar once and keeps it in the static field, so later calls on any instance
     * reuse it; each call still wraps it in a new document declaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                ""
            );
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations.class;
    }

    /**
     * Parse-event handler bound to the enclosing instance. Its states are 0 at the start, 1 inside
     * a relation element, 2 as the resume state passed when the child is spawned, and 3 between or
     * after relation elements.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a given state instead of state 0.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Returns the enclosing object, whose list receives the parsed relations.
         */
        public java.lang.Object owner() {
            return DatasourceTreeComponentRelationsImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // state 0 moves on to state 3 and dispatches the event again
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the very String instances
                        // of these literals, not just equal text.
                        if (("relation" == ___local)&&("" == ___uri)) {
                            // The attributes are pushed so that state 1 can look up and consume
                            // the one named attribute; leaveElement in state 2 pops them again.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  1 :
                        // Inside a relation element, any event first consumes the pending
                        // attribute named attribute and then re-sends the same event to whichever
                        // handler is now current; if no such attribute remains, the event falls to
                        // the superclass.
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        if (("relation" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any element other than relation ends this list, and the event is handed
                        // back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        // Closing relation element: the attributes pushed on entry are popped, and
                        // the handler waits in state 3 for another relation or the parent's next
                        // event.
                        if (("relation" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  2 :
                        break;
                    case  1 :
                        if (("attribute" == ___local)&&("" == ___uri)) {
                            // The child handler for the attribute is spawned with resume state 2,
                            // and the object it yields is appended, so relations keep document
                            // order.
                            _getRelations().add(((com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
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
                        state = 3;
                        continue;
                    case  2 :
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Runtime exceptions raised while routing text are passed to
            // handleUnexpectedTextException instead of propagating.
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  2 :
                            // Text in state 2 is dropped: break reaches the return below rather
                            // than a superclass call, unlike the other event methods.
                            break;
                        case  1 :
                            attIdx = context.getAttribute("", "attribute");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

    }

}
