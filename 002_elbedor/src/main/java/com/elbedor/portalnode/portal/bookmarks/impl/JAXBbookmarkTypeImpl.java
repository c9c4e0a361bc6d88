/*
 * Holds a bookmark made of a destination string, a pathinfo string and an optional parameters
 * container, and converts it to and from XML. Reading is driven by SAX-style events fed to the
 * nested Unmarshaller, a state machine that takes the destination and then the pathinfo attribute,
 * then an optional parameters element whose content goes to a ParametersTypeImpl child handler.
 * That child spawns one JAXBbookmarkParameterImpl per parameter element and collects them in a
 * list. Writing runs the other way: serializeAttributes emits the two attributes, and
 * serializeBody nests the parameters element, whose own serializeBody emits one parameter element
 * per list entry.
 */
package com.elbedor.portalnode.portal.bookmarks.impl;

import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkParameter;
import com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.Util;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBbookmarkTypeImpl implements JAXBbookmarkType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null means no parameters element; serializeBody skips it entirely in that case.
     */
    protected JAXBbookmarkType.ParametersType _Parameters;
    /**
     * Filled from the destination attribute after whitespace collapsing; null means unset.
     */
    protected String _Destination;
    protected String _Pathinfo;
    public final static java.lang.Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then shared by every instance of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBbookmarkType.class);
    }

    public JAXBbookmarkType.ParametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(JAXBbookmarkType.ParametersType value) {
        _Parameters = ((JAXBbookmarkType.ParametersType) value);
    }

    /**
     * Only tests for null, so setParameters(null) has the same effect as unsetParameters.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    public String getDestination() {
        return _Destination;
    }

    public void setDestination(String value) {
        _Destination = ((String) value);
    }

    public boolean isSetDestination() {
        return (_Destination!= null);
    }

    public void unsetDestination() {
        _Destination = null;
    }

    public String getPathinfo() {
        return _Pathinfo;
    }

    public void setPathinfo(String value) {
        _Pathinfo = ((String) value);
    }

    public boolean isSetPathinfo() {
        return (_Pathinfo!= null);
    }

    public void unsetPathinfo() {
        _Pathinfo = null;
    }

    public com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portal.bookmarks.impl.runtime.UnmarshallingContext context) {
        return new JAXBbookmarkTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the parameters element only when a container is present; with _Parameters null
     * nothing is emitted. The child's namespace declarations, attributes and body are written in
     * that order, and each phase is closed by endNamespaceDecls or endAttributes before the next
     * one starts.
     */
    public void serializeBody(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            // The cast requires the container object to also implement JAXBObject, as
            // ParametersTypeImpl does.
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
    }

    /**
     * Both attributes are written on every call, whether or not the fields are set. If text
     * conversion fails, the exception goes to Util.handlePrintConversionException and endAttribute
     * still runs, so each startAttribute stays matched by an endAttribute.
     */
    public void serializeAttributes(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "destination");
        try {
            context.text(((String) _Destination), "Destination");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "pathinfo");
        try {
            context.text(((String) _Pathinfo), "Pathinfo");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Every name used by this class is in the empty namespace, and no URIs are declared here.
     */
    public void serializeURIs(com.elbedor.portalnode.portal.bookmarks.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (JAXBbookmarkType.class);
    }

    /**
     * Deserializes the grammar once and caches it in the static field; each call wraps the shared
     * grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                 (""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 awaits destination; 1 and 2 are inside the destination attribute before and after
     * its text; 3 awaits pathinfo; 4 and 5 are inside pathinfo; 6 may accept a parameters element;
     * 7 is inside parameters before its content; 8 is reached when the child handler returns; 9
     * means this element is finished and events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler resume in a given state; this(context) runs first so the base is
         * initialised before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, so parsed values land in the object whose
         * createUnmarshaller made this handler.
         */
        public Object owner() {
            return JAXBbookmarkTypeImpl.this;
        }

        /**
         * Each case either consumes something and continues the loop so the new state sees the
         * same event, returns once the event is handled, or breaks so the base class handles an
         * event the current state cannot accept.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            String v;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        // Looks the attribute up among those the context holds for the current
                        // element; a non-negative index means it is present, and eatAttribute
                        // returns its value.
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            // Continuing lets one event read both attributes and then test for
                            // parameters. Example: for <b destination="d"
                            // pathinfo="p"><parameters>, the parameters start event moves 0 to 3
                            // (d stored), 3 to 6 (p stored), then 6 to 7.
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "pathinfo");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  6 :
                        // Names are compared with ==, so a match depends on the event source
                        // passing the same String instances as these literals.
                        if ((("parameters" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // The parameters element is optional; any other element ends this
                        // bookmark, and the loop re-runs in state 9 to hand the event to the
                        // parent.
                        state = 9;
                        continue outer;
                    case  9 :
                        // Hands the event back to the parent handler unchanged.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  7 :
                        // Both branches do the same thing: any element inside parameters spawns a
                        // ParametersTypeImpl handler for this event, stores the new object in
                        // _Parameters, and has control come back here in state 8.
                        if ((("parameter" == ___local)&&("" == ___uri))) {
                            _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores pathinfo after XML whitespace collapsing, for example "  /a \n b " becomes "/a
         * b"; conversion errors go to handleParseConversionException instead of propagating
         * directly.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Pathinfo = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1 but for the destination attribute.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Destination = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end events. In state 6 an end tag means no parameters element
         * was present, so the event goes to the parent. In state 7 the parameters element closed
         * before any child event; a child is still spawned, so _Parameters is non-null even for an
         * empty parameters element.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "pathinfo");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        // Closing the parameters element pops the attributes pushed when it
                        // opened, keeping the context's attribute stack balanced.
                        if ((("parameters" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  7 :
                        _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromLeaveElement((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles attributes that arrive as separate events rather than being looked up:
         * destination moves 0 to 1 and pathinfo moves 3 to 4, and the value then comes through
         * handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        if ((("destination" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if ((("pathinfo" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  7 :
                        _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromEnterAttribute((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Finishes an attribute delivered as events. Example: enterAttribute(destination) moves 0
         * to 1, handleText("x") stores x and moves 1 to 2, and leaveAttribute(destination) moves 2
         * to 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if ((("destination" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "pathinfo");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue outer;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue outer;
                    case  5 :
                        if ((("pathinfo" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  7 :
                        _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Runtime failures while processing text are reported through
         * handleUnexpectedTextException rather than thrown to the caller.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                String v;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "destination");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue outer;
                            } else {
                                // Text that arrives while the destination attribute is absent is
                                // dropped without changing state.
                                return ;
                            }
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        // Inside the destination attribute, the text is its value; state 2 then
                        // waits for the matching leaveAttribute.
                        case  1 :
                            eatText2(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "pathinfo");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue outer;
                            } else {
                                // As in state 0, text is ignored when pathinfo is not pending.
                                return ;
                            }
                        case  6 :
                            state = 9;
                            continue outer;
                        // Inside the pathinfo attribute, the text is its value; state 5 then waits
                        // for the matching leaveAttribute.
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  7 :
                            _Parameters = ((JAXBbookmarkTypeImpl.ParametersTypeImpl) spawnChildFromText((JAXBbookmarkTypeImpl.ParametersTypeImpl.class), 8, value));
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Container for the bookmark's parameter list; each entry comes from one parameter element.
     */
    public static class ParametersTypeImpl implements JAXBbookmarkType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Stays null until something is added; the getters treat null as an empty list without
         * allocating one.
         */
        protected ListImpl _Parameter;
        public final static java.lang.Class version = (com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (JAXBbookmarkType.ParametersType.class);
        }

        /**
         * Creates the backing list on first use, so callers that add entries never see null.
         */
        protected ListImpl _getParameter() {
            if (_Parameter == null) {
                _Parameter = new ListImpl(new ArrayList());
            }
            return _Parameter;
        }

        /**
         * Returns a fresh array each time; with no list yet it returns a zero-length array.
         */
        public JAXBbookmarkParameter[] getParameter() {
            if (_Parameter == null) {
                return new JAXBbookmarkParameter[ 0 ] ;
            }
            return ((JAXBbookmarkParameter[]) _Parameter.toArray(new JAXBbookmarkParameter[_Parameter.size()]));
        }

        /**
         * Behaves like an empty list when nothing has been added yet: any index throws
         * IndexOutOfBoundsException.
         */
        public JAXBbookmarkParameter getParameter(int idx) {
            if (_Parameter == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((JAXBbookmarkParameter) _Parameter.get(idx));
        }

        public int getParameterLength() {
            if (_Parameter == null) {
                return  0 ;
            }
            return _Parameter.size();
        }

        /**
         * Replaces the whole contents. _getParameter runs first so _Parameter exists before the
         * loop adds to it.
         */
        public void setParameter(JAXBbookmarkParameter[] values) {
            _getParameter().clear();
            int len = values.length;
            for (int i = 0; i < len; ++i) {
                _Parameter.add(values[i]);
            }
        }

        /**
         * Replaces one entry and returns the entry previously at that index.
         */
        public JAXBbookmarkParameter setParameter(int idx, JAXBbookmarkParameter value) {
            return ((JAXBbookmarkParameter) _Parameter.set(idx, ((JAXBbookmarkParameter) value)));
        }

        /**
         * Reports the list's modified flag rather than whether it holds entries.
         */
        public boolean isSetParameter() {
            return ((_Parameter == null)?false:_Parameter.isModified());
        }

        /**
         * Empties the list and resets its modified flag, so isSetParameter reports false
         * afterwards.
         */
        public void unsetParameter() {
            if (_Parameter!= null) {
                _Parameter.clear();
                _Parameter.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Emits one parameter element per entry, in list order. Example: with two entries, idx1
         * goes 0 to 1 to 2, and the loop stops when it equals len1.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // output elements for a repeating property
            int idx1 = 0;
            int len1;
            len1 = ((_Parameter == null)?0 :_Parameter.size());
            while (idx1!= len1) {
                context.startElement("", "parameter");
                // idx_0 and idx_1 are copies, so the URI and attribute passes read the same entry
                // as the body pass; only the increment on idx1 advances the loop.
                int idx_0 = idx1;
                context.childAsURIs(((JAXBObject) _Parameter.get(idx_0++)), "Parameter");
                context.endNamespaceDecls();
                int idx_1 = idx1;
                context.childAsAttributes(((JAXBObject) _Parameter.get(idx_1++)), "Parameter");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Parameter.get(idx1++)), "Parameter");
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // no attribute
        }

        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // no URIs
        }

        public java.lang.Class getPrimaryInterface() {
            return (JAXBbookmarkType.ParametersType.class);
        }

        /**
         * Same lazy caching as the outer class, but with this class's own static grammar.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                     (""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * States: 0 is the start; 1 is inside a parameter element until its id attribute is
         * consumed; 2 is reached when the parameter child handler returns; 3 is between or after
         * parameter elements.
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
                return ParametersTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Each parameter element pushes its attributes so its id can be looked
                            // up in state 1.
                            if ((("parameter" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            // Zero parameter elements are allowed: a non-parameter event moves to
                            // state 3, which hands it to the parent.
                            state = 3;
                            continue outer;
                        case  3 :
                            if ((("parameter" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            // Anything other than another parameter element ends the list and
                            // returns control to the parent handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  1 :
                            // Consumes the pending id attribute, then forwards the same event to
                            // whatever handler the context now reports as current.
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            // The end of a parameter element pops its attributes and returns to
                            // state 3, ready for another parameter or for the end of the list.
                            if ((("parameter" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  1 :
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        // From the start state, an attribute event is not expected here; moving to
                        // 3 sends it to the parent.
                        case  0 :
                            state = 3;
                            continue outer;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  1 :
                            if ((("id" == ___local)&&("" == ___uri))) {
                                // An id attribute starts a JAXBbookmarkParameterImpl child, which
                                // is appended through _getParameter so the list exists; the child
                                // returns control in state 2.
                                _getParameter().add(((JAXBbookmarkParameterImpl) spawnChildFromEnterAttribute((JAXBbookmarkParameterImpl.class), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue outer;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        // Like enterElement in state 1: consumes a pending id, then replays this
                        // event to the current handler.
                        case  1 :
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text from the start state goes to the parent via state 3. In state 1, text is
             * forwarded only after a pending id is consumed; otherwise it is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue outer;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            case  1 :
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                } else {
                                    return ;
                                }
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
