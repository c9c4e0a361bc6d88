/*
 * Holds an ordered list of start parameters, each a name and value pair, and converts it to and
 * from XML as one parameter element per entry, with the name carried as an unqualified attribute
 * and the value as the element's text. On output, the serializer is driven through serializeURIs,
 * serializeAttributes and serializeBody, and the outer body loop calls each child's matching
 * methods in that same order inside one element. On input, createUnmarshaller yields a
 * state-machine handler whose state field advances with each SAX event. The outer handler spawns a
 * child handler per parameter element and appends the new child to the list, and the child fills
 * in name, then value, before handing control back.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;

/**
 * Container for the parameter list; the list field stays null until something writes to it, and
 * every reader below treats null as an empty list.
 */
public class JAXBStartParametersImpl implements JAXBStartParameters, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Backing list of JAXBStartParameter children; created lazily by _getParameter, so code that
     * touches it directly must check for null first.
     */
    protected ListImpl _Parameter;
    /**
     * Class reference tying this implementation to the JAXBVersion class of the same package.
     */
    public final static Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);

    /**
     * Grammar shared by all instances, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, as a static helper.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBStartParameters.class);
    }

    /**
     * Creates the backing list on first use so writers such as setParameter and the unmarshaller
     * can add to it without a null check.
     */
    protected ListImpl _getParameter() {
        if (_Parameter == null) {
            _Parameter = new ListImpl(new ArrayList());
        }
        return _Parameter;
    }

    /**
     * Copies the entries into a new typed array sized from the list; returns an empty array,
     * without creating the list, when nothing was ever added.
     */
    public JAXBStartParameter[] getParameter() {
        if (_Parameter == null) {
            return new JAXBStartParameter[ 0 ] ;
        }
        return ((JAXBStartParameter[]) _Parameter.toArray(new JAXBStartParameter[_Parameter.size()]));
    }

    /**
     * With no list yet any index is out of range, so this throws the same exception type that an
     * out-of-range get on an existing list would.
     */
    public JAXBStartParameter getParameter(int idx) {
        if (_Parameter == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBStartParameter)_Parameter.get(idx));
    }

    /**
     * Reports zero without allocating the list when it was never created.
     */
    public int getParameterLength() {
        if (_Parameter == null) {
            return  0 ;
        }
        return _Parameter.size();
    }

    /**
     * Replaces the whole content: the list is created if needed and cleared, then each array
     * element is appended in order, so calling with an empty array leaves an existing but empty
     * list.
     */
    public void setParameter(JAXBStartParameter[] values) {
        _getParameter().clear();
        int len = values.length;
        for (int i = 0; (i <len); i ++) {
            _Parameter.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx and returns the entry it displaced.
     */
    public JAXBStartParameter setParameter(int idx, JAXBStartParameter value) {
        return ((JAXBStartParameter)_Parameter.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size, so the answer depends on how the list
     * tracks changes, not only on whether it holds entries.
     */
    public boolean isSetParameter() {
        return ((_Parameter == null)? false:_Parameter.isModified());
    }

    /**
     * Clears the entries and resets the modified flag so a later isSetParameter returns false;
     * does nothing if the list was never created.
     */
    public void unsetParameter() {
        if (_Parameter!= null) {
            _Parameter.clear();
            _Parameter.setModified(false);
        }
    }

    /**
     * Each call returns a fresh handler bound to this object and the given context.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes one parameter element per list entry. With two entries the loop runs twice and
     * produces two elements, each holding that child's name attribute and value text.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Parameter = 0;
        int len_Parameter = ((_Parameter == null)? 0 :_Parameter.size());
        // The loop compares against a length captured before it starts, so the list must not
        // change while serializing.
        while (idx_Parameter!= len_Parameter) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter");
            // The URI and attribute passes use throwaway copies of the index, so all three calls
            // in one iteration read the same child and only the body pass advances the real index.
            int idx_Parameter2 = idx_Parameter;
            context.childAsURIs(((JAXBObject) _Parameter.get(idx_Parameter2++)), "Parameter");
            context.endNamespaceDecls();
            int idx_Parameter3 = idx_Parameter;
            context.childAsAttributes(((JAXBObject) _Parameter.get(idx_Parameter3++)), "Parameter");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameter.get(idx_Parameter++)), "Parameter");
            context.endElement();
        }
    }

    /**
     * Walks the list length without writing anything, so the container element itself gets no
     * attributes here; each child's attributes are written inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Parameter = 0;
        int len_Parameter = ((_Parameter == null)? 0 :_Parameter.size());
        while (idx_Parameter!= len_Parameter) {
            idx_Parameter += 1;
        }
    }

    /**
     * Like serializeAttributes, walks the list without declaring any namespace URI at this level.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Parameter = 0;
        int len_Parameter = ((_Parameter == null)? 0 :_Parameter.size());
        while (idx_Parameter!= len_Parameter) {
            idx_Parameter += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBStartParameters.class);
    }

    /**
     * Builds the raw validator from the cached grammar; the grammar is deserialized only while the
     * static field is still null.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * One start parameter: a name, written as an attribute, and a value, written as element text.
     * Each field is independent, and null marks it as not set.
     */
    public static class JAXBStartParameterImpl
        implements JAXBStartParameters.JAXBStartParameter, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Element text of the parameter; null means unset.
         */
        protected String _Value;
        /**
         * Value of the unqualified name attribute; null means unset.
         */
        protected String _Name;
        public final static Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);

        /**
         * Separate static grammar cache for this nested class, filled lazily by its own
         * createRawValidator.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JAXBStartParameter.class);
        }

        public String getValue() {
            return _Value;
        }

        public void setValue(String value) {
            _Value = value;
        }

        /**
         * Set-ness is only a null test, so setValue(null) has the same effect as unsetValue.
         */
        public boolean isSetValue() {
            return (_Value!= null);
        }

        public void unsetValue() {
            _Value = null;
        }

        public String getName() {
            return _Name;
        }

        public void setName(String value) {
            _Name = value;
        }

        /**
         * Like isSetValue, a plain null test on the name.
         */
        public boolean isSetName() {
            return (_Name!= null);
        }

        public void unsetName() {
            _Name = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Emits the value as the element's text; a conversion failure is passed to Util together
         * with this object and the context instead of being thrown directly.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            try {
                context.text(_Value, "Value");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
        }

        /**
         * Writes the name attribute with an empty namespace, matching the empty-URI test the
         * unmarshaller uses when reading it.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            context.startAttribute("", "name");
            try {
                // Conversion failures go to the same Util handler as in serializeBody, so
                // endAttribute still runs after a failure.
                context.text(_Name, "Name");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }

        /**
         * The parameter element's name attribute and text need no namespace declarations of their
         * own, so nothing is emitted here.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JAXBStartParameter.class);
        }

        /**
         * Same lazy caching as the container's createRawValidator, but through this class's own
         * static field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Reads one parameter. State 0 expects the name attribute; 1 takes the name text, 2 waits
         * for the attribute to end, 3 takes the value text, and 4 hands every further event back
         * to the parent handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            /**
             * Starts in a chosen state instead of 0; the chained constructor runs first, so the
             * assignment overrides whatever state the base constructor set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing parameter object that this handler fills in.
             */
            public Object owner() {
                return (JAXBStartParameterImpl.this);
            }

            /**
             * In state 0 an element event means the name attribute was not delivered as a separate
             * attribute event, so it is fetched from the context's pending attributes, stored, and
             * the loop reruns the event in state 3.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case (4):
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case (0):
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            // No pending name attribute in state 0, or any state other than 0 and
                            // 4, falls through to the base class handling.
                            break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Stores the name text as it is, with no conversion; the catch routes any failure to
             * the base class's parse-conversion handler.
             */
            private void eatText1(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    JAXBStartParameterImpl.this._Name = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same state 0 recovery of the pending name attribute as in enterElement, so the
             * element can close once the name has been read.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case (4):
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case (0):
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * The string comparisons test reference identity, not equals, so the name and URI must
             * arrive as the same string objects as these constants for the match to succeed.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case (0):
                        // Only an unqualified name attribute moves state 0 to state 1, where the
                        // next text event becomes the name.
                        if (((___local == "name") && (___uri == ""))) {
                            state = 1;
                            return ;
                        }
                        break;
                    case (4):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 2, closing the name attribute moves to state 3, where the next text event
             * is taken as the value.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case (4):
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case (2):
                            if (((___local == "name") && (___uri == ""))) {
                                state = 3;
                                return ;
                            }
                            break;
                        case (0):
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Text is routed by state: in 1 it becomes the name (then state 2), in 3 the value
             * (then state 4), and in 4 it is handed back to the parent.
             */
            public void handleText(String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                try {
                    while (true) {
                        switch (state) {
                            case (4):
                                revertToParentFromText(value);
                                return ;
                            case (3):
                                eatText2(value);
                                state = 4;
                                return ;
                            case (1):
                                eatText1(value);
                                state = 2;
                                return ;
                            // In state 0 the pending name attribute is consumed first, then the
                            // same text is retried in state 3 and stored as the value.
                            case (0):
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue;
                                }
                                // Text in state 0 with no pending name attribute is dropped
                                // without changing state.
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
             * Stores the element text as the value with no conversion, with failures routed the
             * same way as in eatText1.
             */
            private void eatText2(String value)
                throws org.xml.sax.SAXException
            {
                try {
                    JAXBStartParameterImpl.this._Value = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

    /**
     * Reads the sequence of parameter elements. State 0 is the start, 1 is inside a parameter
     * element before its child is spawned, 2 waits for that element to end, and 3 sits between
     * elements and reverts to the parent on anything else.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts in a given state instead of the base constructor's default.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBStartParametersImpl.this);
        }

        /**
         * A parameter element in state 0 or 3 pushes its attributes so that the name attribute can
         * be found in state 1; any other element in state 0 switches to state 3 and is retried,
         * which lets the list end, or be empty, at that point.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case (3):
                        if (((___local == "parameter") && (___uri == "http://www.elbedor.com/elbedor-portlet-app"))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside a parameter element, a pending name attribute is consumed through the
                    // context and the same element event is re-sent to whatever handler the
                    // context reports as current.
                    case (1):
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case (0):
                        if (((___local == "parameter") && (___uri == "http://www.elbedor.com/elbedor-portlet-app"))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * In state 2 the closing parameter element pops the attributes pushed when it opened and
         * returns to state 3, ready for another parameter or for the end of the list.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case (3):
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case (2):
                        if (((___local == "parameter") && (___uri == "http://www.elbedor.com/elbedor-portlet-app"))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case (1):
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // State 0 treats a close as the end of an empty list by retrying the event in
                    // state 3, which reverts to the parent.
                    case (0):
                        state = 3;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * The name attribute in state 1 is what starts a new child parameter object.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case (3):
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case (1):
                        if (((___local == "name") && (___uri == ""))) {
                            // Spawns a JAXBStartParameterImpl handler for the attribute, passing 2
                            // as the state argument, and appends the new child to the lazily
                            // created list, so entries keep document order.
                            _getParameter().add(((JAXBStartParameterImpl) spawnChildFromEnterAttribute(JAXBStartParameterImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case (0):
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors leaveElement's state 1 handling: a pending name attribute is consumed, then the
         * event is re-sent to the current handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case (3):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case (1):
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case (0):
                        state = 3;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text inside a parameter element is forwarded to the current handler once the pending
         * name attribute has been consumed; text in state 2 falls to the default case and is
         * ignored.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case (3):
                            revertToParentFromText(value);
                            return ;
                        case (1):
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Text in state 1 without a pending name attribute is dropped.
                            return ;
                        case (0):
                            state = 3;
                            continue;
                        default:
                            return ;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
