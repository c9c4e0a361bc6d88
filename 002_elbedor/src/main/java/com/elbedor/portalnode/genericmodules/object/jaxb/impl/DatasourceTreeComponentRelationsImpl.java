/*
 * Maps a list of relation entries to and from XML, where each entry is written as a relation
 * element holding one attribute named attribute. The relations live in a lazily created list that
 * the getters and setters share with the serializer and with the inner Unmarshaller. serializeBody
 * walks that list, and each child writes its own namespace URIs, attributes and body in that
 * order. The Unmarshaller is a state machine driven by SAX-style events. For every relation
 * element, it starts a child handler for the attribute and appends the result to the same list.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.DSTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelation;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DatasourceTreeComponentRelationsImpl implements DatasourceTreeComponentRelations, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until something writes to it. Each reader treats null as an empty list instead of
     * creating one.
     */
    protected ListImpl _Relations;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return DatasourceTreeComponentRelations.class;
    }

    /**
     * Writers go through here so the list exists before any add. Plain readers test the field
     * directly so they do not create it.
     */
    protected ListImpl _getRelations() {
        if (_Relations == null) {
            _Relations = new ListImpl(new ArrayList());
        }
        return _Relations;
    }

    /**
     * Returns a newly allocated array sized to the list, so changing the array leaves the list
     * unchanged.
     */
    public DatasourceTreeComponentRelation[] getRelations() {
        if (_Relations == null) {
            return new DatasourceTreeComponentRelation[0];
        } else {
            return ((DatasourceTreeComponentRelation[]) _Relations.toArray(new DatasourceTreeComponentRelation[_Relations.size()]));
        }
    }

    /**
     * Throws IndexOutOfBoundsException whatever idx is when nothing has been stored. Otherwise the
     * list's own bounds check applies.
     */
    public DatasourceTreeComponentRelation getRelations(int idx) {
        if (_Relations == null) {
            throw new IndexOutOfBoundsException();
        } else {
            return ((DatasourceTreeComponentRelation) _Relations.get(idx));
        }
    }

    public int getRelationsLength() {
        if (_Relations == null) {
            return 0;
        } else {
            return _Relations.size();
        }
    }

    /**
     * Empties the list before copying in the new entries. A null array therefore throws only after
     * the old contents are already gone.
     */
    public void setRelations(DatasourceTreeComponentRelation[] values) {
        _getRelations().clear();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            _Relations.add(values[i]);
        }
    }

    /**
     * This setter does not create the list, so it needs one made earlier by an add, an array set
     * or unmarshalling. idx must already be in range, and the replaced element is returned.
     */
    public DatasourceTreeComponentRelation setRelations(int idx, DatasourceTreeComponentRelation value) {
        return ((DatasourceTreeComponentRelation) _Relations.set(idx, value));
    }

    /**
     * Reports false when the list was never created. Otherwise it returns the list's modified flag
     * rather than checking whether the list is empty.
     */
    public boolean isSetRelations() {
        return ((_Relations == null) ? false : _Relations.isModified());
    }

    /**
     * Clears the flag as well as the contents, so isSetRelations reports false afterwards.
     */
    public void unsetRelations() {
        if (_Relations != null) {
            _Relations.clear();
            _Relations.setModified(false);
        }
    }

    /**
     * The handler is an inner instance, so parsed relations go straight into this object's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
            throws SAXException {
        // len1 is read once before the loop, and idx1 moves up by exactly one per pass. For
        // example, with two relations it goes 0, 1, 2, and the loop stops when it equals len1.
        int idx1 = 0;
        int len1 = ((_Relations == null) ? 0 : _Relations.size());
        while (idx1 != len1) {
            context.startElement("", "relation");
            // idx_0 and idx_1 are throwaway copies. Only the last call advances idx1, so all three
            // calls act on the same relation.
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Relations.get(idx_0++)), "Relations");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Relations.get(idx_1++)), "Relations");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Relations.get(idx1++)), "Relations");
            context.endElement();
        }
    }

    /**
     * Does nothing for the enclosing element. Relation attributes are written inside each relation
     * element by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int len1 = ((_Relations == null) ? 0 : _Relations.size());
        for (int idx1 = 0; idx1 != len1; idx1++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int len1 = ((_Relations == null) ? 0 : _Relations.size());
        for (int idx1 = 0; idx1 != len1; idx1++) {
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return DatasourceTreeComponentRelations.class;
    }

    /**
     * Static, so all instances share the grammar once the first call to createRawValidator has
     * built it.
     */
    private static Grammar schemaFragment;

    /**
     * Builds the grammar only on the first call. Each call then returns a new declaration over
     * that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 start, 1 inside a relation element, 2 relation attribute read, 3 after a relation element.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing partway through by setting the state directly after the
         * normal setup.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (DatasourceTreeComponentRelationsImpl.this);
        }

        /**
         * In state 0, anything other than a relation element moves to state 3 and is handled again
         * there, so a list with no relations is accepted. In state 1, a pending attribute is
         * consumed first, and then the same element event is passed to whichever handler is
         * current afterwards.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        if (("relation" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case 1: {
                        int attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;
                    }
                    // Another relation element starts the next entry. Any other element ends this
                    // list and is handed back to the parent handler.
                    case 3:
                        if (("relation" == ___local) && ("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Leaving a relation element in state 2 pops the attributes pushed when it was entered,
         * which keeps the push and pop calls paired. The parser then waits in state 3 for more
         * relations.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    case 1: {
                        int attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    }
                    case 2:
                        if (("relation" == ___local) && ("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Only the attribute named attribute, seen while inside a relation element, starts a child
         * object. In state 0, control drops to state 3, and from there the event goes to the
         * parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    case 1:
                        if (("attribute" == ___local) && ("" == ___uri)) {
                            // The child is added to the list as soon as it is spawned. This
                            // handler resumes in state 2 once the child returns.
                            _getRelations().add(((DSTreeComponentRelation) spawnChildFromEnterAttribute(DSTreeComponentRelation.class, 2, ___uri, ___local, ___qname)));
                            return;
                        }
                        break;
                    case 3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Uses the same pattern as the other events: consume a pending attribute in state 1 and
         * pass the event on, or fall back to the parent from state 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            while (true) {
                switch (state) {
                    case 0:
                        state = 3;
                        continue;
                    case 1: {
                        int attIdx = context.getAttribute("", "attribute");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        break;
                    }
                    case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text in state 1 with no pending attribute is dropped, as is text in any state without
         * its own case. Runtime exceptions are passed to handleUnexpectedTextException instead of
         * propagating.
         */
        public void handleText(final String value)
                throws SAXException {
            try {
                while (true) {
                    switch (state) {
                        case 0:
                            state = 3;
                            continue;
                        case 1: {
                            int attIdx = context.getAttribute("", "attribute");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            return;
                        }
                        case 3:
                            revertToParentFromText(value);
                            return;
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
