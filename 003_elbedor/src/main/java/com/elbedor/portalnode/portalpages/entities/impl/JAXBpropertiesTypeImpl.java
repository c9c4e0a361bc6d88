/*
 * Binds a list of property entries from the portletentities namespace to Java objects and writes
 * them back. The outer object holds property entries. Each property holds an id string plus mixed
 * content made of expression children and text strings, and each expression holds one text value.
 * Parsing runs through nested Unmarshaller state machines: the outer handler enters each property
 * element and spawns a PropertyTypeImpl child when the id attribute is consumed, and that child in
 * turn spawns ExpressionImpl children and appends text, each handler reverting to its parent on an
 * event it does not own. Writing goes through serializeURIs, serializeAttributes and
 * serializeBody, which the outer serializeBody calls on each property in that order between
 * startElement and endElement.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root binding object whose only instance state is the lazily created _Property list; the read
 * accessors getProperty() and getPropertyLength() treat a list that was never created as empty.
 */
public class JAXBpropertiesTypeImpl implements JAXBpropertiesType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * States: 0 is the start, 1 is inside a property start tag waiting for its id, 2 means the
     * spawned property child has returned and the end tag is due, and 3 sits between properties.
     * Each method loops so that a state change followed by continue re-examines the same event.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Overrides the state set by the base constructor so that a handler can begin in
         * startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, which is the one this handler fills.
         */
        public Object owner() {
            return JAXBpropertiesTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch (state) {
                case 0:
                    // Names are compared with ==, so this matches only when the event carries the
                    // interned instance of each literal.
                    if ("property" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                        // The attributes pushed here are popped when state 2 meets the matching
                        // end tag, which keeps pushes and pops balanced per property.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    } else {
                        // Anything other than a property in state 0 moves to state 3 and is
                        // retried there, so a list with no property entries still hands the event
                        // to the parent.
                        state = 3;
                        continue;
                    }
                case 3:
                    if ("property" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    } else {
                        // Any other element ends this list, and the event goes back to the parent
                        // handler unchanged.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                case 1:
                    // Consuming the id attribute is what leads to the PropertyTypeImpl child being
                    // spawned from enterAttribute; the event is then forwarded to whichever
                    // handler the context now reports as current.
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    // With no id attribute among the pushed attributes, the event falls through to
                    // the base handler.
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case 0:
                    // An end tag in state 0 means the list had no entries; state 3 then returns it
                    // to the parent.
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                case 2:
                    if ("property" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                        // State 2 is the return state of the spawned property child, so this end
                        // tag closes the property element and state 3 allows another one to
                        // follow.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case 1:
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case 0:
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                    if ("" == ___local && "" == ___uri) {
                        // Spawns a PropertyTypeImpl handler with return state 2 and appends its
                        // object to the property list. The class is resolved once through
                        // loadClass and then reused from the static cache.
                        _getProperty().add((JAXBpropertiesTypeImpl.PropertyTypeImpl) spawnChildFromEnterAttribute((propertyTypeImplClass == null ? (propertyTypeImplClass = JAXBpropertiesTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl$PropertyTypeImpl")) : propertyTypeImplClass), 2, ___uri, ___local, ___qname));
                        return;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch (state) {
                case 0:
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                case 1:
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text in state 2 has no case, so it reaches the final return and is dropped.
         */
        public void handleText(String value) throws SAXException {
            try {
            while (true) {
                switch (state) {
                case 0:
                    state = 3;
                    continue;
                case 3:
                    revertToParentFromText(value);
                    return;
                case 1:
                    int attIdx = context.getAttribute("", "id");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        // After the id is consumed, the text goes to the current handler, which
                        // may be the newly spawned property child.
                        context.getCurrentHandler().text(value);
                        return;
                    }
                    break;
                }
                return;
            }
            } catch (RuntimeException e) {
                // Any runtime failure while handling text goes to handleUnexpectedTextException
                // together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One property entry: an id plus a content list in document order whose entries are
     * ExpressionImpl objects or String text chunks.
     */
    public static class PropertyTypeImpl implements PropertyType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Stays null until _getContent creates it; the accessors treat null as empty or unset.
         */
        protected com.sun.xml.bind.util.ListImpl _Content;
        protected String _Id;
        public final static Class version = (JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (PropertyType.class);
        }

        /**
         * Returns a new array on each call, including a fresh empty one when the list was never
         * created.
         */
        public java.lang.Object[] getContent() {
            if (_Content == null) {
                return new java.lang.Object[0] ;
            }
            return ((java.lang.Object[]) _Content.toArray(new java.lang.Object[_Content.size()]));
        }

        /**
         * With no list, every index throws IndexOutOfBoundsException, matching the behaviour of an
         * empty list.
         */
        public Object getContent(int idx) {
            if (_Content == null) {
                throw new IndexOutOfBoundsException();
            }
            return _Content.get(idx);
        }

        public int getContentLength() {
            if (_Content == null) {
                return 0;
            }
            return _Content.size();
        }

        public void setContent(java.lang.Object[] values) {
            // _getContent runs first so that _Content exists before the loop adds to it directly;
            // a null array fails at values.length after the clear.
            _getContent().clear();
            int len = values.length;
            for (int i = 0; i < len; i++) {
                _Content.add(values[i]);
            }
        }

        /**
         * Needs an existing list, for example after setContent(Object[]) or unmarshalling; returns
         * the entry that was replaced.
         */
        public Object setContent(int idx, Object value) {
            return _Content.set(idx, value);
        }

        public boolean isSetContent() {
            // Reports the list's modified flag rather than its size, and false when no list
            // exists.
            return ((_Content == null)?false:_Content.isModified());
        }

        public void unsetContent() {
            if (_Content!= null) {
                // The flag is reset after clear, so the list reads as unset afterwards whatever
                // clear did to the flag.
                _Content.clear();
                _Content.setModified(false);
            }
        }

        public String getId() {
            return _Id;
        }

        public void setId(String value) {
            _Id = value;
        }

        public boolean isSetId() {
            return (_Id!= null);
        }

        public void unsetId() {
            _Id = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Creates the backing list on first use by wrapping a new ArrayList; every mutating path
         * goes through here or assumes it has already run.
         */
        protected com.sun.xml.bind.util.ListImpl _getContent() {
            if (_Content == null) {
                _Content = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Content;
        }

        /**
         * Writes the content in order. Each branch advances the index inside its get call, so one
         * iteration consumes one entry.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_Content = 0;
            int len_Content = ((_Content == null)? 0 :_Content.size());
            while (idx_Content!= len_Content) {
                java.lang.Object o;
                o = _Content.get(idx_Content);
                if ((o instanceof com.sun.xml.bind.JAXBObject)) {
                    // A bound child such as an ExpressionImpl writes its own element here.
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Content.get(idx_Content++)), "Content");
                } else {
                    if ((o instanceof String)) {
                        try {
                            context.text(((String) _Content.get(idx_Content++)), "Content");
                        } catch (java.lang.Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        // Entries that are neither bound objects nor strings are reported through
                        // handleTypeMismatchError.
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }

        /**
         * Runs while the property start tag is still open. It writes the id attribute first, then
         * lets bound children add attributes and passes over strings, which carry no attributes.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_Content = 0;
            int len_Content = ((_Content == null)? 0 :_Content.size());
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
            while (idx_Content!= len_Content) {
                java.lang.Object o;
                o = _Content.get(idx_Content);
                if ((o instanceof com.sun.xml.bind.JAXBObject)) {
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Content.get(idx_Content++)), "Content");
                } else {
                    if ((o instanceof String)) {
                        try {
                            idx_Content++;
                        } catch (java.lang.Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }

        /**
         * Lets bound children declare the namespace URIs they need before the start tag closes,
         * and passes over text entries.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_Content = 0;
            int len_Content = ((_Content == null)? 0 :_Content.size());
            while (idx_Content!= len_Content) {
                java.lang.Object o;
                o = _Content.get(idx_Content);
                if ((o instanceof com.sun.xml.bind.JAXBObject)) {
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Content.get(idx_Content++)), "Content");
                } else {
                    if ((o instanceof String)) {
                        try {
                            idx_Content++;
                        } catch (java.lang.Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                    } else {
                        Util.handleTypeMismatchError(context, this, "Content", o);
                    }
                }
            }
        }

        public Class getPrimaryInterface() {
            return (PropertyType.class);
        }
        private static Grammar schemaFragment;

        /**
         * The schema fragment is deserialized once into a static field shared by all instances,
         * while each call wraps it in a new REDocumentDeclaration.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 expects the id, 1 is inside the id attribute, 2 means the id text has been
         * read, and 3 reads content. It starts after the outer handler has already pushed the
         * property element's attributes.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return PropertyTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
                while (true) {
                    switch (state) {
                    case 0:
                        // In state 0 every event first takes the id from the pushed attributes.
                        // Its value is stored by eatText1, and continue then re-handles the same
                        // event as content in state 3.
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 3:
                        if ("expression" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                            // Spawns an ExpressionImpl handler that returns to state 3, so
                            // expressions and text can alternate any number of times.
                            _getContent().add((JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl) spawnChildFromEnterElement((expressionImplClass == null ? (expressionImplClass = JAXBpropertiesTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl$PropertyTypeImpl$ExpressionImpl")) : expressionImplClass), 3, ___uri, ___local, ___qname, __atts));
                            return;
                        } else {
                            // Any other element ends this property's content, and the event goes
                            // back to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }

            /**
             * Collapses whitespace before storing the id, so "  a \n b " becomes "a b".
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
                while (true) {
                    switch (state) {
                    case 0:
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 3:
                        // The property end tag belongs to the outer handler, which receives it in
                        // state 2 and pops the attributes.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * This path covers an id delivered as attribute events rather than found among the
             * pushed attributes. State 1 then waits for its text.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                switch (state) {
                case 0:
                    if ("" == ___local && "" == ___uri) {
                        state = 1;
                        return;
                    }
                    break;
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                while (true) {
                    switch (state) {
                    case 0:
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        break;
                    case 2:
                        // Leaving the id attribute after its text has been read moves on to
                        // content.
                        if ("" == ___local && "" == ___uri) {
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return;
                }
            }

            /**
             * In state 0 with no id attribute, text is dropped. In state 3 it becomes a content
             * entry, and in state 1 it becomes the id.
             */
            public void handleText(String value) throws SAXException {
                try {
                while (true) {
                    switch (state) {
                    case 0:
                        int attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        } else {
                            return;
                        }
                    case 3:
                        eatText2(value);
                        state = 3;
                        break;
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;
                    }
                    return;
                }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Appends the raw text as a String entry with no whitespace processing, so
             * serializeBody writes it back as received.
             */
            private void eatText2(String value)
                throws SAXException
            {
                try {
                    _getContent().add(value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

        /**
         * An expression element holding a single string. It reports its own element name and
         * writes its whole element itself.
         */
        public static class ExpressionImpl implements Expression, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

            protected String _Value;
            public final static Class version = (JAXBVersion.class);

            public ExpressionImpl() {
            }

            public ExpressionImpl(String value) {
                _Value = value;
            }

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return (Expression.class);
            }

            /**
             * Together with the local name below, gives the element name for this object's own
             * tag.
             */
            public String ____jaxb_ri____getNamespaceURI() {
                return "http://www.elbedor.com/xml/ns/portal/portletentities";
            }

            public String ____jaxb_ri____getLocalName() {
                return "expression";
            }

            public String getValue() {
                return _Value;
            }

            public void setValue(String value) {
                _Value = value;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new Unmarshaller(context);
            }

            public boolean isSetValue() {
                return (_Value!= null);
            }

            public void unsetValue() {
                _Value = null;
            }

            /**
             * Opens and closes its own element with no namespace declarations or attributes, which
             * is why serializeAttributes and serializeURIs below write nothing. A
             * PropertyTypeImpl, by contrast, relies on the outer object to open its element.
             */
            public void serializeBody(XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "expression");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Value, "Value");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }

            public void serializeAttributes(XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public void serializeURIs(XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public Class getPrimaryInterface() {
                return (Expression.class);
            }
            private static Grammar schemaFragment;

            /**
             * Same lazy, shared schema fragment pattern as the other validators.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            /**
             * States move from 0 to 1 on the start tag, from 1 to 2 on text, and from 2 to 3 on
             * the end tag; state 3 hands every event back to the parent.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "----");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return ExpressionImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
                    switch (state) {
                    case 0:
                        if ("expression" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                            // Balanced by the popAttributes call on the matching end tag in state
                            // 2.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;
                    case 3:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    // Other elements in states 0, 1 and 2 go to the base handler; state 1 also has
                    // no leaveElement case, so an expression with no text event reaches the base
                    // handler on its end tag.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
                    switch (state) {
                    case 2:
                        if ("expression" == ___local && "http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri) {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;
                    case 3:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                    switch (state) {
                    case 3:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
                    switch (state) {
                    case 3:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text in states 0 and 2 matches no case and is ignored.
                 */
                public void handleText(String value) throws SAXException {
                    try {
                    switch (state) {
                    case 3:
                        revertToParentFromText(value);
                        return;
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;
                    }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText1(String value)
                    throws SAXException
                {
                    try {
                        // Stores the text exactly as received, without the whitespace collapsing
                        // applied to property ids.
                        _Value = value;
                    } catch (java.lang.Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

    }

    /**
     * Property entries in document order; stays null until _getProperty creates it.
     */
    protected com.sun.xml.bind.util.ListImpl _Property;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBpropertiesType.class);
    }

    /**
     * Returns a new array on each call, or an empty one when the list was never created.
     */
    public PropertyType[] getProperty() {
        if (_Property == null) {
            return new PropertyType[0] ;
        }
        return ((PropertyType[]) _Property.toArray(new PropertyType[_Property.size()]));
    }

    /**
     * With no list, every index throws IndexOutOfBoundsException.
     */
    public PropertyType getProperty(int idx) {
        if (_Property == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((PropertyType) _Property.get(idx));
    }

    public int getPropertyLength() {
        if (_Property == null) {
            return 0;
        }
        return _Property.size();
    }

    /**
     * Clears through _getProperty so the list exists before the loop adds to it directly.
     */
    public void setProperty(PropertyType[] values) {
        _getProperty().clear();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            _Property.add(values[i]);
        }
    }

    /**
     * Needs an existing list; returns the entry that was replaced.
     */
    public PropertyType setProperty(int idx, PropertyType value) {
        return ((PropertyType) _Property.set(idx, value));
    }

    public boolean isSetProperty() {
        // Uses the list's modified flag, and false when no list exists.
        return ((_Property == null)?false:_Property.isModified());
    }

    public void unsetProperty() {
        if (_Property!= null) {
            _Property.clear();
            // Resets the flag after clear so the list reads as unset.
            _Property.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Lazily creates the list; the unmarshaller appends spawned properties through this method.
     */
    protected com.sun.xml.bind.util.ListImpl _getProperty() {
        if (_Property == null) {
            _Property = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Property;
    }

    /**
     * For each entry it writes one property element: namespace URIs, then attributes, then body,
     * matching the serializer's order of declarations, attributes and content. Entries must be
     * bound objects or the cast fails.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Property = 0;
        int len_Property = ((_Property == null)? 0 :_Property.size());
        while (idx_Property!= len_Property) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "property");
            // idx_1 and idx_2 are throwaway copies, so the URI and attribute passes see the same
            // entry; only the body pass advances idx_Property. With two entries the index goes 0,
            // 1, 2, and the loop stops at len_Property 2.
            int idx_1 = idx_Property;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Property.get(idx_1++)), "Property");
            context.endNamespaceDecls();
            int idx_2 = idx_Property;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Property.get(idx_2++)), "Property");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Property.get(idx_Property++)), "Property");
            context.endElement();
        }
    }

    /**
     * The list itself adds nothing to an enclosing tag, because each entry's attributes and URIs
     * are written inside its own property element in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Property = 0;
        int len_Property = ((_Property == null)? 0 :_Property.size());
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Property = 0;
        int len_Property = ((_Property == null)? 0 :_Property.size());
    }

    public Class getPrimaryInterface() {
        return (JAXBpropertiesType.class);
    }
    private static Grammar schemaFragment;
    /**
     * These hold classes resolved by loadClass on first spawn and are reused afterwards.
     */
    static java.lang.Class expressionImplClass;
    static java.lang.Class propertyTypeImplClass;

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns a ClassNotFoundException into NoClassDefFoundError carrying the same message, so the
     * unmarshaller's callers receive an Error rather than a checked exception.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
