/*
 * Maps a list of parameter-definition XML elements to and from Java objects. The outer object
 * keeps those entries in one lazily created list, which its accessors read and change.
 * serializeBody writes one element per entry, and the child's own serializer supplies its default,
 * name and type attributes and its text value. Reading works the other way: the outer Unmarshaller
 * recognises each element and hands its attributes to a child JAXBParameterDefinitionImpl handler,
 * which fills the child's fields and then returns control. Both handlers are state machines driven
 * by the unmarshalling context's events, so the order of the states below matches the order in
 * which attributes and text arrive.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBParameterDescriptionsImpl implements JAXBParameterDescriptions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list of entries, created on first write by _getParameterDefinition. While it is
     * null, the reading methods behave as if the list were empty.
     */
    protected ListImpl _ParameterDefinition;
    public final static Class version = (JAXBVersion.class);

    /**
     * Grammar shared by all instances of this class for validation. createRawValidator builds it
     * once and then reuses it.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBParameterDescriptions.class);
    }

    /**
     * Every method that writes to the list goes through here, so the list exists only after a
     * write.
     */
    protected ListImpl _getParameterDefinition() {
        if (_ParameterDefinition == null) {
            _ParameterDefinition = new ListImpl(new ArrayList());
        }
        return _ParameterDefinition;
    }

    /**
     * Copies the entries into a new array of exactly the list's size, so writing into the returned
     * array leaves the list unchanged. With no list, it returns a zero-length array.
     */
    public JAXBParameterDefinition[] getParameterDefinition() {
        if (_ParameterDefinition == null) {
            return new JAXBParameterDefinition[ 0 ] ;
        }
        return ((JAXBParameterDefinition[] ) _ParameterDefinition.toArray(new JAXBParameterDefinition[_ParameterDefinition.size()]));
    }

    /**
     * Throws the same exception type whether the list was never created or idx is simply out of
     * range, so callers see one failure mode.
     */
    public JAXBParameterDefinition getParameterDefinition(int idx) {
        if (_ParameterDefinition == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBParameterDefinition) _ParameterDefinition.get(idx));
    }

    public int getParameterDefinitionLength() {
        if (_ParameterDefinition == null) {
            return  0 ;
        }
        return _ParameterDefinition.size();
    }

    /**
     * Replaces the whole contents. The list is cleared before the array is read, so a null array
     * fails only after the old entries are gone.
     */
    public void setParameterDefinition(JAXBParameterDefinition[] values) {
        _getParameterDefinition().clear();
        // The loop adds to the field directly; that is fine because the call on the line above has
        // already made sure the list exists.
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _ParameterDefinition.add(values[i]);
        }
    }

    /**
     * Unlike the other accessors, this does not create the list, so it can only replace an entry
     * added earlier.
     */
    public JAXBParameterDefinition setParameterDefinition(int idx, JAXBParameterDefinition value) {
        return ((JAXBParameterDefinition) _ParameterDefinition.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size.
     */
    public boolean isSetParameterDefinition() {
        if (_ParameterDefinition == null) {
            return false;
        }
        return _ParameterDefinition.isModified();
    }

    /**
     * Resetting the modified flag after clearing is what makes isSetParameterDefinition report
     * false afterwards. Without a list, there is nothing to reset.
     */
    public void unsetParameterDefinition() {
        if (_ParameterDefinition!= null) {
            _ParameterDefinition.clear();
            _ParameterDefinition.setModified(false);
        }
    }

    /**
     * Returns a fresh handler bound to this object, so unmarshalled entries are appended to this
     * instance's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one parameter-definition element per entry, in list order. For two entries it emits
     * two elements and then stops when idx1 reaches 2.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (_ParameterDefinition == null) {
            len1 = 0;
        } else {
            len1 = _ParameterDefinition.size();
        }
        // The loop ends only through the idx1++ on the body call. The increments on idx_0 and
        // idx_1 act on discarded copies, so all three child calls see the same entry.
        while (idx1 != len1) {
            // Each element is written in the order the serializer expects: namespace URIs, then
            // the end of namespace declarations, then attributes, then the end of attributes, then
            // the body, then the end of the element.
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter-definition");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _ParameterDefinition.get(idx_0++)), "ParameterDefinition");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _ParameterDefinition.get(idx_1++)), "ParameterDefinition");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ParameterDefinition.get(idx1++)), "ParameterDefinition");
            context.endElement();
        }
    }

    /**
     * Walks the entries without writing anything. The entries' attributes belong to their own
     * elements, which serializeBody already writes through childAsAttributes.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (_ParameterDefinition == null) {
            len1 = 0;
        } else {
            len1 = _ParameterDefinition.size();
        }
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    /**
     * Like serializeAttributes, this advances through the list without writing. Any namespace
     * declarations an entry needs are written inside its own element by serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (_ParameterDefinition == null) {
            len1 = 0;
        } else {
            len1 = _ParameterDefinition.size();
        }
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBParameterDescriptions.class);
    }

    /**
     * The grammar is built on the first call and kept in the static field. Every call still
     * returns a new REDocumentDeclaration wrapping the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * The state moves through 0 to 3 while looking for a parameter-definition element or leaving,
     * 1 inside the element's start tag while its attributes are handed to a child, and 2 while the
     * child's content is read, until the element's end tag takes it back to 3.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler at the given state instead of state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled, which is the enclosing instance whose list receives the parsed
         * entries.
         */
        public Object owner() {
            return JAXBParameterDescriptionsImpl.this;
        }

        /**
         * Tag names are compared with ==, so this relies on the context passing the same String
         * instances as these literals; an equal string held in a separate object would not match.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // Pushing the attributes makes them available to the getAttribute calls in
                        // state 1 and to the child handler, until popAttributes in leaveElement
                        // state 2.
                        if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // If the first element is not a parameter-definition, the handler moves to
                        // state 3, which either accepts a later one or gives the event back to the
                        // parent.
                        state = 3;
                        continue;
                    case  3 :
                        if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // Any other element ends the list, so the event goes back to the enclosing
                        // handler to process.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside a start tag, "default" is checked before "name" because default is
                    // optional and comes first. An element without either attribute falls through
                    // to the superclass.
                    case  1 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            // After the attribute is consumed, the same event is passed on to
                            // whatever handler the context now holds as current, so the child sees
                            // the element event too.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    default:
                        break;

                }
                // Events that match no state are left to the superclass's handling of unexpected
                // content.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Mirrors enterElement. Only state 2 consumes the matching end tag; state 3 returns
         * control to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    // The end tag of the current parameter-definition drops its attribute set and
                    // returns to state 3, ready for another one.
                    case  2 :
                        if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag can still arrive before the child has been created. Consuming a
                    // pending default or name attribute starts the child, and the end tag is then
                    // passed on to it.
                    case  1 :
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;

                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * This is where each list entry is created. It is the only place new entries are added
         * while reading.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // Either first attribute starts a new JAXBParameterDefinitionImpl and adds it
                    // to the list. The spawn call is given 2 as this handler's next state, so when
                    // the child finishes, control returns here waiting for the end tag.
                    case  1 :
                        if (("default" == ___local)&&("" == ___uri)) {
                            (((ListImpl) _getParameterDefinition())).add(((JAXBParameterDefinitionImpl) spawnChildFromEnterAttribute((JAXBParameterDefinitionImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("name" == ___local)&&("" == ___uri)) {
                            (((ListImpl) _getParameterDefinition())).add(((JAXBParameterDefinitionImpl) spawnChildFromEnterAttribute((JAXBParameterDefinitionImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;

                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterElement's attribute hand-off in state 1, so that an attribute end event
         * reaches the child once the child exists.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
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
                        attIdx = context.getAttribute("", "default");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    default:
                        break;

                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text directly inside a parameter-definition is never kept here. In state 1 it first lets
         * a pending attribute start the child and then forwards the text to it; in any other state
         * except 3 it is ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            return ;
                        default:
                            return ;

                    }
                }
            } catch (RuntimeException e) {
                // A RuntimeException while handling text is passed to the superclass's handler
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * A single parameter-definition entry. Its optional default attribute and its name and type
     * attributes sit in the element's start tag, and its text content becomes _Value.
     */
    public static class JAXBParameterDefinitionImpl implements JAXBParameterDefinition, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Every field starts as null, and null is what isSetX treats as unset, so unsetX and
         * setX(null) have the same effect.
         */
        protected String _Type;
        protected String _Value;
        protected String _Default;
        protected String _Name;
        public final static Class version = (JAXBVersion.class);

        /**
         * This is a separate static grammar cache for this nested class, independent of the outer
         * class's field of the same name.
         */
        private static Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JAXBParameterDefinition.class);
        }

        public String getType() {
            return _Type;
        }

        public void setType(String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return (_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        public boolean isSetValue() {
            return (_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public String getDefault() {
            return _Default;
        }

        public void setDefault(String value) {
            _Default = value;
        }

        public boolean isSetDefault() {
            return (_Default!= null);
        }

        public void unsetDefault() {
            _Default = null;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        public boolean isSetName() {
            return (_Name!= null);
        }

        public void unsetName() {
            _Name = null;
        }

        /**
         * Returns a fresh handler bound to this entry, so the fields it fills are this object's.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Writes _Value as the element's text. A conversion failure is passed to
         * Util.handlePrintConversionException instead of being thrown from here.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Only default is optional: it is left out when null. name and type are always written, in
         * the order default, name, type, which is the same order the Unmarshaller reads them.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            String idx_default = _Default;
            if (idx_default!= null) {
                context.startAttribute("", "default");
                try {
                    context.text(idx_default, "Default");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            String idx_name = _Name;
            context.startAttribute("", "name");
            try {
                context.text(idx_name, "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            String idx_type = _Type;
            context.startAttribute("", "type");
            try {
                context.text(idx_type, "Type");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        /**
         * Writes nothing, because this element's attributes are unqualified and its content is
         * plain text.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JAXBParameterDefinition.class);
        }

        /**
         * Like the outer class, it builds the grammar once into the static field and wraps it in a
         * new REDocumentDeclaration on each call.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States 0 to 2 handle the optional default attribute, 3 to 5 name, 6 to 8 type, 9 the
         * text value, and 10 means the entry is complete and events go back to the parent. Within
         * each group, the states are: attribute expected, inside the attribute waiting for its
         * text, and attribute text read waiting for its end.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----------");
            }

            /**
             * Starts the handler at the given state instead of state 0.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The entry whose fields this handler fills.
             */
            public Object owner() {
                return JAXBParameterDefinitionImpl.this;
            }

            /**
             * An element event here can only come before the text. Any attribute still waiting in
             * the pushed set is read straight from there, without attribute events, until state 9
             * is reached.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        // For example, with name="a" and type="b" but no default, the handler goes
                        // to state 3, sets _Name to "a" and moves to 6, sets _Type to "b" and
                        // moves to 9. At 9 it falls to the superclass, because a child element is
                        // not allowed before the text.
                        case  0 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // name is required. If it is missing, the handler stops advancing and the
                        // superclass handles the event.
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            break;
                        // type is required as well. A missing type leaves the handler at state 6
                        // and passes the event to the superclass.
                        case  6 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue;
                            }
                            break;
                        // The entry is complete, so the end tag or following element belongs to
                        // the parent.
                        case  10 :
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
             * Stores the default attribute, whether it arrives through eatAttribute or as text
             * inside an attribute event.
             */
            private void eatText3(String value)
                throws SAXException
            {
                try {
                    _Default = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

            /**
             * Runs the same eager attribute reading as enterElement, so an empty element that
             * still has its attributes gets them recorded before the end tag is checked.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            break;
                        case  6 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue;
                            }
                            break;
                        case  10 :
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
             * Handles attribute events that come through the normal path. Each matching attribute
             * moves the handler into that attribute's "waiting for text" state, and handleText
             * stores the value.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // When the parent creates this handler from a name attribute, the event
                        // arrives here in state 0, moves on to 3, and ends in state 4.
                        case  0 :
                            if (("default" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            break;
                        case  6 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 7;
                                return ;
                            }
                            break;
                        case  10 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;

                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Stores the name attribute.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Name = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

            /**
             * Stores the type attribute.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _Type = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

            /**
             * Besides the eager attribute reads shared with the other events, states 2, 5 and 8
             * close the matching attribute and move on to the next group: default to 3, name to 6,
             * type to 9.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "default");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            break;
                        case  6 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue;
                            }
                            break;
                        case  10 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        // An attribute end event that does not match the expected name falls
                        // through to the superclass's handling.
                        case  2 :
                            if (("default" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  5 :
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  8 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 9;
                                return ;
                            }
                            break;
                        default:
                            break;

                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * The same event means different things depending on the state. In states 1, 4 and 7
             * it is an attribute's value; in state 9 it is the element's text value.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "default");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText3(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            case  3 :
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                // Without a name attribute, text is dropped and the state stays at
                                // 3. The same happens in state 6 without a type attribute.
                                return ;
                            case  6 :
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 9;
                                    continue;
                                }
                                return ;
                            // The default value arrives as text inside its attribute event. State
                            // 2 then waits for that attribute's end event.
                            case  1 :
                                eatText3(value);
                                state = 2;
                                return ;
                            // Text that arrives once all three attributes are done is the
                            // element's content, stored as _Value. Reaching state 10 marks the
                            // entry complete.
                            case  9 :
                                eatText4(value);
                                state = 10;
                                return ;
                            case  10 :
                                revertToParentFromText(value);
                                return ;
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  7 :
                                eatText2(value);
                                state = 8;
                                return ;
                            default:
                                return ;

                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the element's text content, which serializeBody writes back out.
             */
            private void eatText4(String value)
                throws SAXException
            {
                try {
                    _Value = ((String) value);
                } catch (Exception e) {
                    this.handleParseConversionException(e);
                }
            }

        }

    }

}
