/*
 * Binds an XML element holding repeated "classification" children to Java objects and back.
 * TemplateImpl keeps a lazily created list of ClassificationImpl items. Each ClassificationImpl
 * writes and reads one "classification" element in the empty namespace and stores its "id" and
 * "value" attributes in fields inherited from ClassificationTypeImpl. Unmarshalling is done by
 * three nested Unmarshaller state machines fed with SAX-style events: Template's handler spawns
 * one ClassificationImpl handler per child element, and that handler hands the attributes to a
 * ClassificationTypeImpl handler. Serialization runs the other way in three passes (URIs,
 * attributes, body) over the same list.
 */
package com.elbedor.portalnode.genericmodules.info.jaxb.impl;

import com.elbedor.portalnode.genericmodules.info.jaxb.Template;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root binding object; its only content is the ordered list of classification entries, which both
 * unmarshalling and serialization go through.
 */
public class TemplateImpl implements com.elbedor.portalnode.genericmodules.info.jaxb.Template, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until first access through _getClassification, so a fresh object allocates
     * nothing and every reader must handle the null case, as the serialize methods and
     * isSetClassification do.
     */
    protected ListImpl _Classification;
    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar shared by all TemplateImpl instances; built on the first createRawValidator call and
     * reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Yields the same interface class that getPrimaryInterface returns.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (Template.class);
    }

    /**
     * Creates the backing list on first use, so callers such as the unmarshaller can add to it
     * without a null check.
     */
    protected ListImpl _getClassification() {
        if (_Classification == null) {
            _Classification = new ListImpl(new ArrayList());
        }
        return _Classification;
    }

    /**
     * Hands out the live backing list rather than a snapshot, so additions made through it are
     * what serializeBody later writes.
     */
    public List getClassification() {
        return this._getClassification();
    }

    /**
     * Reports the list's own modified flag, so a list that was only fetched through
     * getClassification but never changed still counts as unset; a list that was never created
     * always reads as false.
     */
    public boolean isSetClassification() {
        return ((this._Classification == null)?false:this._Classification.isModified());
    }

    /**
     * Empties the list and clears its modified flag, so isSetClassification returns false
     * afterwards; a list that was never created is left null rather than allocated.
     */
    public void unsetClassification() {
        if (this._Classification!= null) {
            this._Classification.clear();
            this._Classification.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new TemplateImpl.Unmarshaller(context);
    }

    /**
     * Writes each entry as a child body in list order; for two entries, childAsBody runs twice,
     * with indices 0 and 1. Each entry is cast to JAXBObject, so a foreign object placed in the
     * list fails here with a ClassCastException.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // The size is read once before the loop, and a null list gives zero, so nothing is written
        // and get is never reached.
        int len = ((this._Classification == null)? 0 :this._Classification.size());
        while (idx!= len) {
            context.childAsBody(((JAXBObject) this._Classification.get(idx++)), "Classification");
        }
    }

    /**
     * Same walk as serializeBody, but delegates the attribute pass for each entry;
     * ClassificationImpl's override of that pass is empty, so entries add no attributes to the
     * template element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._Classification == null)? 0 :this._Classification.size());
        while (idx!= len) {
            context.childAsAttributes(((JAXBObject) this._Classification.get(idx++)), "Classification");
        }
    }

    /**
     * Third pass over the same entries, in the same order, for namespace URI declarations.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((this._Classification == null)? 0 :this._Classification.size());
        while (idx!= len) {
            context.childAsURIs(((JAXBObject) this._Classification.get(idx++)), "Classification");
        }
    }

    public Class getPrimaryInterface() {
        return (Template.class);
    }

    /**
     * Deserializes the grammar only when the shared field is still null, then wraps it in a new
     * document declaration on every call, so validators are separate while the grammar is built
     * once.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Inner, non-static handler, so the classification entries it reads go straight into the
     * enclosing TemplateImpl's list. State 0 means no classification has been read yet; state 1
     * means at least one has, and the list may now end.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the initial state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The base handler uses this object as the target being filled in.
         */
        public Object owner() {
            return (TemplateImpl.this);
        }

        /**
         * In state 0 only a "classification" start tag is accepted; anything else falls through to
         * the base handler. In state 1 a further "classification" adds another entry, and any
         * other element ends the list and returns control to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch(state) {
                case  0:
                    if (("classification" == ___local)&&("" == ___uri)) {
                        // Spawns a ClassificationImpl child handler for this element and arranges
                        // to come back in state 1, so after one entry a second "classification" is
                        // handled by the state 1 branch. The returned object is appended at once,
                        // before its attributes are read.
                        TemplateImpl.this._getClassification().add(((ClassificationImpl) spawnChildFromEnterElement((TemplateImpl.ClassificationImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    break;
                case  1:
                    if (("classification" == ___local)&&("" == ___uri)) {
                        TemplateImpl.this._getClassification().add(((ClassificationImpl) spawnChildFromEnterElement((TemplateImpl.ClassificationImpl.class), 1, ___uri, ___local, ___qname, __atts)));
                        return ;
                    }
                    // The element belongs to whatever follows the list, so the event is passed
                    // back up to the parent to handle.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Only state 1 can close the template, so an end tag seen before any classification is
         * left to the base handler.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
                case  1:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * After at least one entry, an attribute event belongs to the parent and is handed back;
         * before that, the base handler deals with it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
                case  1:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch(state) {
                case  1:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 ends the list and goes to the parent; text in state 0 matches no case
         * and is dropped without any call. Runtime errors raised while handing text up are passed
         * to handleUnexpectedTextException instead of propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch(state) {
                    case  1:
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One "classification" element: it adds the element name and wrapper around the id and value
     * fields inherited from ClassificationTypeImpl, and it is the type stored in TemplateImpl's
     * list.
     */
    public static class ClassificationImpl
        extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationTypeImpl
        implements Template.Classification, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public final static Class version = (JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (Template.Classification.class);
        }

        /**
         * The empty namespace and the local name "classification" returned here must match the
         * strings used in serializeBody and in the unmarshaller checks.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "";
        }

        public String ____jaxb_ri____getLocalName() {
            return "classification";
        }

        /**
         * Returns this class's own element-level handler, which then spawns the inherited
         * type-level handler for the attributes.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TemplateImpl.ClassificationImpl.Unmarshaller(context);
        }

        /**
         * Writes a complete element in the order the serializer needs: start tag, namespace
         * declarations, end of declarations, attributes, end of attributes, body, end tag. Moving
         * the attribute step after endAttributes would place the id and value outside the start
         * tag.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "classification");
            // Calls the superclass versions on purpose, because this class overrides serializeURIs
            // and serializeAttributes with empty bodies.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so that when TemplateImpl's attribute pass visits this entry, nothing is
         * added to the parent element; the entry's own attributes are written inside serializeBody
         * instead.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Empty for the same reason as serializeAttributes: namespace declarations are emitted
         * from serializeBody through the superclass.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (Template.Classification.class);
        }

        /**
         * Same lazy grammar caching as in TemplateImpl, but with its own static field, so each
         * class keeps a separate grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Element-level handler. State 0 waits for the start tag, state 1 is inside the tag while
         * the id attribute is still pending, state 2 follows the hand-off to the type handler, and
         * state 3 follows the end tag, after which events return to the parent.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (ClassificationImpl.this);
            }

            /**
             * Reading the start tag pushes its attributes so later getAttribute calls can see
             * them; popAttributes in leaveElement undoes this.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch(state) {
                    case  0:
                        if (("classification" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1:
                        // If the "id" attribute is still pending, it is consumed and the same
                        // event is passed again to whatever handler is current by then, so the
                        // attribute is read before the element's content is processed.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // A new element after this classification closed belongs to the parent, which
                    // may be TemplateImpl's handler looking for another entry.
                    case  3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * State 1 uses the same consume-and-redeliver step as enterElement; state 2 accepts
             * only the matching "classification" end tag, pops the attributes pushed in state 0
             * and moves to state 3.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state) {
                    case  1:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  2:
                        if (("classification" == ___local)&&("" == ___uri)) {
                            // Must pair with the pushAttributes made when this element opened, or
                            // the attribute stack would stay one level too deep for the rest of
                            // the document.
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * An "id" attribute event in state 1 starts the type-level handler.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state) {
                    case  1:
                        if (("id" == ___local)&&("" == ___uri)) {
                            // The cast to ClassificationTypeImpl is needed because this class's
                            // own nested Unmarshaller hides the inherited one; the cast selects
                            // the superclass's handler, bound to this same object, so id and value
                            // land in the inherited fields. After that handler finishes, this one
                            // resumes in state 2.
                            spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.genericmodules.info.jaxb.impl.TemplateImpl.ClassificationTypeImpl) ClassificationImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Follows the same pattern as leaveElement: a pending "id" is consumed and the event
             * redelivered, and after the end tag the event goes to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state) {
                    case  1:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * The first switch tries to consume a pending "id" in state 1. The second switch sends
             * text after the end tag to the parent. Text in any other state is dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    switch(state) {
                        case  1:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                    }
                    switch(state) {
                        case  3:
                            revertToParentFromText(value);
                            break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Holds the two string attributes of a classification; null in either field means that
     * attribute is unset.
     */
    public static class ClassificationTypeImpl implements Template.ClassificationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected String _Value;
        protected String _Id;
        public final static Class version = (JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (Template.ClassificationType.class);
        }

        public String getValue() {
            return this._Value;
        }

        public void setValue(String value) {
            this._Value = value;
        }

        public boolean isSetValue() {
            return (this._Value!= null);
        }

        public void unsetValue() {
            this._Value = null;
        }

        public String getId() {
            return this._Id;
        }

        public void setId(String value) {
            this._Id = value;
        }

        public boolean isSetId() {
            return (this._Id!= null);
        }

        public void unsetId() {
            this._Id = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new TemplateImpl.ClassificationTypeImpl.Unmarshaller(context);
        }

        /**
         * The type has attributes only, so it writes no body content.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Writes "id" first and then "value", each as a start/text/end sequence, and does so even
         * when the field is null. A conversion error goes to Util.handlePrintConversionException,
         * and endAttribute still runs afterwards, so the serializer's attribute nesting stays
         * balanced.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            context.startAttribute((""), "id");
            try {
                context.text(this._Id, (""));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            context.startAttribute("", "value");
            try {
                context.text(this._Value, ("Value"));
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (Template.ClassificationType.class);
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Attribute-level handler with states 0 to 6. State 0 expects id, 1 is inside id, 2 means
         * id is read, 3 expects value, 4 is inside value, 5 means value is read, and 6 means both
         * are done and the next event goes to the parent. Attributes arrive either from the pushed
         * attribute set, through getAttribute and eatAttribute, or as explicit attribute and text
         * events.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.genericmodules.info.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return (ClassificationTypeImpl.this);
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                // The loop with continue lets one event consume several attributes. For example,
                // with id="a" and value="b" pending in state 0: id is eaten, state becomes 3;
                // value is eaten, state becomes 6; then the event is passed to the parent.
                while (true) {
                    int attIdx;
                    switch(state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case  3:
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            break;
                        case  6:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    // Reached when the current state has nothing pending to consume; the base
                    // handler then gets the event, which covers a missing id or value attribute.
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Stores the id text in the enclosing object. Any exception is routed to
             * handleParseConversionException instead of being thrown on.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    ClassificationTypeImpl.this._Id = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same as eatText1, but fills the value field.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    ClassificationTypeImpl.this._Value = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Uses the same drain loop as enterElement, so a start tag closing right after its
             * attributes still records both before control returns to the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    int attIdx;
                    switch(state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case  3:
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            break;
                        case  6:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Opening an "id" attribute in state 0 moves to state 1, and opening "value" in state
             * 3 moves to state 4; each then waits for handleText to supply the content.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state) {
                    case  0:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3:
                        if (("value" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 2 and 5 close the id and value attributes, moving to 3 and 6 respectively.
             * States 0 and 3 first drain any attribute still pending in the pushed set, as in
             * enterElement.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    int attIdx;
                    switch(state) {
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                        case  2:
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3:
                            attIdx = context.getAttribute("", "value");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            break;
                        case  5:
                            if (("value" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  6:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * States 1 and 4 take the text as the id or value, then wait in states 2 or 5 for the
             * matching leaveAttribute. States 0 and 3 drain pending attributes, and state 6 sends
             * the text to the parent. Runtime errors go to handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch(state) {
                            case  0:
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                break;
                            case  1:
                                eatText1(value);
                                state = 2;
                                return ;
                            case  3:
                                attIdx = context.getAttribute("", "value");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    continue;
                                }
                                break;
                            case  4:
                                eatText2(value);
                                state = 5;
                                return ;
                            case  6:
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
