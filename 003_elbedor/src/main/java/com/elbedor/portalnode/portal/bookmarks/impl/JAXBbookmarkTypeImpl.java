/*
 * Binds a bookmark XML element to Java objects and back: JAXBbookmarkTypeImpl holds a destination
 * string, a pathinfo string and an optional parameters holder, and ParametersTypeImpl holds an
 * ordered list of parameter objects. Reading works through the nested Unmarshaller classes, which
 * are state machines driven by SAX-style events from an UnmarshallingContext. The outer machine
 * takes destination, then pathinfo, then an optional parameters element, which it hands to a
 * spawned ParametersTypeImpl machine that appends one JAXBbookmarkParameterImpl per parameter
 * element. Writing goes the other way through XMLSerializer: serializeAttributes emits the two
 * strings and serializeBody emits the parameters element, whose holder in turn emits one parameter
 * element per list entry. Class objects used for type lookups are loaded lazily into static fields
 * that both classes read and fill.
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
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Mutable bookmark value; each of its three properties counts as set when non-null, and the inner
 * Unmarshaller fills this same instance in place through the JAXBbookmarkTypeImpl.this reference.
 */
public class JAXBbookmarkTypeImpl implements JAXBbookmarkType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Optional nested holder; null means serializeBody writes no parameters element, and the
     * unmarshaller assigns it once a parameters element has opened.
     */
    protected JAXBbookmarkType.ParametersType _Parameters;
    /**
     * Destination string, stored after whitespace collapsing when read from XML and written back
     * as the destination attribute.
     */
    protected java.lang.String _Destination;
    /**
     * Pathinfo string, stored after whitespace collapsing when read from XML and written back as
     * the pathinfo attribute.
     */
    protected java.lang.String _Pathinfo;
    /**
     * Resolved during class initialization, so loading this class also loads JAXBVersion, or fails
     * with NoClassDefFoundError if that class is absent.
     */
    public final static Class version = ((Class)(JAXBbookmarkTypeImpl.jaxbVersionClass == null ? (JAXBbookmarkTypeImpl.jaxbVersionClass = class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion")): JAXBbookmarkTypeImpl.jaxbVersionClass));
    /**
     * Grammar cached by createRawValidator on first use and shared by all instances of this class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazy cache slots for Class objects looked up by name through class$; each is filled on first
     * use and reused afterwards, and ParametersTypeImpl reads and fills the same slots.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbbookmarkTypeClass;
    static java.lang.Class parametersTypeInterfaceClass;
    static java.lang.Class jaxbbookmarkParameterImplClass;
    static java.lang.Class parametersTypeImplClass;

    /**
     * Returns the JAXBbookmarkType interface Class, caching it in jaxbbookmarkTypeClass;
     * getPrimaryInterface performs the same lookup.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return ((Class)(jaxbbookmarkTypeClass == null ? (jaxbbookmarkTypeClass = class$("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType")): jaxbbookmarkTypeClass));
    }

    public JAXBbookmarkType.ParametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(JAXBbookmarkType.ParametersType value) {
        _Parameters = value;
    }

    /**
     * The isSet methods test for non-null, so setting a property to null and calling its unset
     * method leave the same state.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    public java.lang.String getDestination() {
        return _Destination;
    }

    public void setDestination(java.lang.String value) {
        _Destination = value;
    }

    public boolean isSetDestination() {
        return (_Destination!= null);
    }

    public void unsetDestination() {
        _Destination = null;
    }

    public java.lang.String getPathinfo() {
        return _Pathinfo;
    }

    public void setPathinfo(java.lang.String value) {
        _Pathinfo = value;
    }

    public boolean isSetPathinfo() {
        return (_Pathinfo!= null);
    }

    public void unsetPathinfo() {
        _Pathinfo = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance; the handler writes parsed values
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes only the nested parameters element, since destination and pathinfo go out through
     * serializeAttributes; when _Parameters is null nothing is written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            // The calls follow the serializer's phase order, namespace declarations, then
            // attributes, then content, each phase closed before the next. _Parameters must also
            // be a JAXBObject, as ParametersTypeImpl is; any other ParametersType implementation
            // fails here with ClassCastException.
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
    }

    /**
     * Writes both attributes unconditionally, destination before pathinfo, which is the same order
     * the unmarshaller expects them in.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "destination");
        try {
            context.text(_Destination, "Destination");
        } catch (Exception e) {
            // A conversion failure is passed to Util.handlePrintConversionException instead of
            // propagating directly, and the attribute is still closed afterwards.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "pathinfo");
        try {
            context.text(_Pathinfo, "Pathinfo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * No namespace URIs are declared because every name this class writes uses the empty
     * namespace.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports JAXBbookmarkType as the interface this implementation stands for, using the shared
     * lazy Class cache.
     */
    public Class getPrimaryInterface() {
        return ((Class)(jaxbbookmarkTypeClass == null ? (jaxbbookmarkTypeClass = class$("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType")): jaxbbookmarkTypeClass));
    }

    /**
     * Deserializes the schema grammar once per class and keeps it in schemaFragment; each call
     * returns a new REDocumentDeclaration built over that cached grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name for the lazy Class caches, turning the checked ClassNotFoundException
     * into a NoClassDefFoundError with the same message so callers need no throws clause.
     */
    static java.lang.Class class$(java.lang.String typeName) {
        try {
            return java.lang.Class.forName(typeName);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State machine that fills the enclosing bookmark. States: 0 waits for destination, 1 reads
     * its text, 2 waits for its end; 3, 4 and 5 do the same for pathinfo; 6 looks for an optional
     * parameters element, 7 is inside it, 8 waits for its end tag, and 9 hands control back to the
     * parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----------");
        }

        /**
         * Lets a handler start mid-sequence at startState instead of the usual start; the
         * delegated constructor runs first, so this assignment overrides its initial state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the bookmark instance this handler populates.
         */
        public Object owner() {
            return JAXBbookmarkTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or changes state and continues LOOP to
         * run the switch again on the same event; a break leaves the loop and passes the event to
         * the superclass handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        // An attribute the context still holds for the current element is looked
                        // up and consumed here, after which the loop retries the same event in
                        // state 3 to look for pathinfo.
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue LOOP;
                        }
                        // Without a destination attribute the element event goes to the superclass
                        // handler, so destination cannot be skipped on this path.
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "pathinfo");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue LOOP;
                        }
                        break;
                    case  6 :
                        // Names are compared by reference against string literals, so a match
                        // needs the incoming names to be the same interned instances.
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            // Saves the parameters element's attributes on the context;
                            // leaveElement pops them in state 8 when the element closes, so each
                            // push has one matching pop.
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        // Any other element means parameters is absent; state 9 then forwards this
                        // same event to the parent handler.
                        state = 9;
                        continue LOOP;
                    case  7 :
                        // Either way the event is handed to a newly spawned ParametersTypeImpl
                        // handler, passing 8, the state whose leaveElement case closes the
                        // parameters element. That handler's state 0 takes a parameter element as
                        // the first list entry and reverts at once on anything else, leaving an
                        // empty list.
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  9 :
                        // The bookmark is complete, so the event belongs to the enclosing handler
                        // and is forwarded to it.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * eatText1 stores pathinfo and eatText2 stores destination, both after XML Schema
         * whitespace collapsing: leading and trailing whitespace is dropped and inner runs become
         * one space, so "  /a   b " is stored as "/a b". A conversion exception goes to
         * handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                JAXBbookmarkTypeImpl.this._Pathinfo = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Destination counterpart of eatText1; if collapsing throws, the assignment never runs and
         * the field keeps its previous value.
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try {
                JAXBbookmarkTypeImpl.this._Destination = ((java.lang.String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. States 0 and 3 first drain destination and pathinfo from the context
         * as enterElement does, and an end tag in state 6 means there was no parameters element,
         * so control moves to state 9 and back to the parent.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue LOOP;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute("", "pathinfo");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue LOOP;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  7 :
                        // Even an empty parameters element yields a holder: the spawned
                        // ParametersTypeImpl handler meets this end tag in its state 0, moves to 3
                        // and reverts, leaving its list empty.
                        JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromLeaveElement((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  8 :
                        // Closing parameters tag: pops the attributes pushed in enterElement and
                        // finishes in state 9.
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Separate attribute events are matched by name: destination in state 0 moves to 1 and
         * pathinfo in state 3 moves to 4, where handleText then receives the value.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        if (("destination" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("pathinfo" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  7 :
                        // Inside parameters, an attribute event also starts the child holder, with
                        // the same resume state 8 as in enterElement.
                        JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromEnterAttribute((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends an attribute event: state 2 closes destination and moves on to pathinfo, and state
         * 5 closes pathinfo and moves to the optional parameters step; states 0 and 3 still drain
         * context-held attributes first.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            LOOP:
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "destination");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue LOOP;
                        }
                        break;
                    case  2 :
                        if (("destination" == ___local)&&("" == ___uri)) {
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
                            continue LOOP;
                        }
                        break;
                    case  5 :
                        if (("pathinfo" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        state = 9;
                        continue LOOP;
                    case  7 :
                        JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromLeaveAttribute((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text carries the two attribute values: state 1 stores destination and waits in 2 for the
         * attribute to end, and state 4 stores pathinfo and waits in 5. RuntimeExceptions from any
         * branch go to handleUnexpectedTextException along with the offending text.
         */
        public void handleText(java.lang.String value)
            throws SAXException
        {
            int attIdx;
            java.lang.String v;
            try {
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "destination");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue LOOP;
                            }
                            // Unlike the other event methods, text arriving before destination is
                            // found returns here and is dropped instead of going to the
                            // superclass.
                            return ;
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
                                continue LOOP;
                            }
                            return ;
                        case  4 :
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6 :
                            state = 9;
                            continue LOOP;
                        case  7 :
                            JAXBbookmarkTypeImpl.this._Parameters = ((ParametersTypeImpl) spawnChildFromText((JAXBbookmarkTypeImpl.parametersTypeImplClass == null?(JAXBbookmarkTypeImpl.parametersTypeImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkTypeImpl$ParametersTypeImpl")):JAXBbookmarkTypeImpl.parametersTypeImplClass), 8, value));
                            return ;
                        case  9 :
                            revertToParentFromText(value);
                            return ;
                        // Unlisted states such as 2, 5 and 8 leave the loop, so the text is
                        // ignored.
                        default :
                            break LOOP;
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Holder for the ordered parameter list; entries are JAXBbookmarkParameter objects kept in a
     * ListImpl whose modified flag is what isSetParameter reports.
     */
    public static class ParametersTypeImpl
        implements JAXBbookmarkType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created lazily by _getParameter; while it is null, readers treat the list as empty and
         * serializeBody writes nothing.
         */
        protected ListImpl _Parameter;
        /**
         * Shares the outer class's Class cache, so whichever class initializes first loads
         * JAXBVersion.
         */
        public final static Class version = ((Class)(JAXBbookmarkTypeImpl.jaxbVersionClass == null ? (JAXBbookmarkTypeImpl.jaxbVersionClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBVersion")): JAXBbookmarkTypeImpl.jaxbVersionClass));
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return ((Class)(JAXBbookmarkTypeImpl.parametersTypeInterfaceClass == null?(JAXBbookmarkTypeImpl.parametersTypeInterfaceClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType$ParametersType")):JAXBbookmarkTypeImpl.parametersTypeInterfaceClass));
        }

        /**
         * Creates the backing list on first write access; the read accessors check for null
         * instead, so reading never allocates it.
         */
        protected ListImpl _getParameter() {
            if (_Parameter == null) {
                _Parameter = new ListImpl(new ArrayList());
            }
            return _Parameter;
        }

        /**
         * Returns an array sized to the list, or a new empty array when the list was never
         * created.
         */
        public JAXBbookmarkParameter[] getParameter() {
            if (_Parameter == null) {
                return new JAXBbookmarkParameter[0] ;
            }
            return ((JAXBbookmarkParameter[]) _Parameter.toArray(new JAXBbookmarkParameter[_Parameter.size()]));
        }

        /**
         * With no list yet every index is out of range, so this throws IndexOutOfBoundsException
         * just as an empty list would.
         */
        public JAXBbookmarkParameter getParameter(int idx) {
            if (_Parameter == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((JAXBbookmarkParameter) _Parameter.get(idx));
        }

        public int getParameterLength() {
            if (_Parameter == null) {
                return  0;
            }
            return _Parameter.size();
        }

        /**
         * Replaces the whole list: it is cleared first, then each array element is added in order.
         * The array must be non-null; a null array fails at values.length after the list has
         * already been cleared.
         */
        public void setParameter(JAXBbookmarkParameter[] values) {
            _getParameter().clear();
            int len = values.length;
            for (int i = 0; i < len; i ++) {
                _Parameter.add(values[i]);
            }
        }

        public JAXBbookmarkParameter setParameter(int idx, JAXBbookmarkParameter value) {
            return ((JAXBbookmarkParameter) _Parameter.set(idx, value));
        }

        /**
         * False when the list was never created; otherwise it returns the ListImpl modified flag,
         * not whether the list has entries.
         */
        public boolean isSetParameter() {
            return (_Parameter == null)?(false):(_Parameter.isModified());
        }

        /**
         * Clears the entries and resets the modified flag so isSetParameter returns false
         * afterwards; does nothing when the list was never created.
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
         * Writes one parameter element per entry in list order, each in the serializer's three
         * phases. idx_0 and idx_1 are copies of idx1, so the URI and attribute phases read the
         * same entry as the body phase, and only idx1++ in the body call advances the loop; with
         * two entries idx1 goes 0, 1, 2 and the loop stops when it equals len1.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx1 = 0;
            int len1 = (_Parameter == null)?(0):(_Parameter.size());
            while (idx1!= len1) {
                context.startElement("", "parameter");
                int idx_0 = idx1;
                context.childAsURIs(((JAXBObject)(((JAXBObject) _Parameter.get(idx_0 ++)))), "Parameter");
                context.endNamespaceDecls();
                int idx_1 = idx1;
                context.childAsAttributes(((JAXBObject)(((JAXBObject) _Parameter.get(idx_1 ++)))), "Parameter");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Parameter.get(idx1 ++)), "Parameter");
                context.endElement();
            }
        }

        /**
         * The holder writes no attributes of its own; each parameter's attributes are written
         * inside its own element by serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx1 = 0;
            int len1 = (_Parameter == null)?(0):(_Parameter.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }

        /**
         * No namespace URIs are declared here either, since every name used is in the empty
         * namespace.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int idx1 = 0;
            int len1 = (_Parameter == null)?(0):(_Parameter.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }

        public Class getPrimaryInterface() {
            return ((Class)(JAXBbookmarkTypeImpl.parametersTypeInterfaceClass == null?(JAXBbookmarkTypeImpl.parametersTypeInterfaceClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.JAXBbookmarkType$ParametersType")):JAXBbookmarkTypeImpl.parametersTypeInterfaceClass));
        }

        /**
         * Same lazy grammar caching as the outer class, but kept in this class's own
         * schemaFragment field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for the list: state 0 expects the first parameter element, 1 is inside a
         * parameter whose id attribute creates the entry, 2 waits for the parameter end tag, and 3
         * either starts another parameter or reverts to the parent. A non-parameter event in state
         * 0 goes straight to 3, so zero parameters are accepted.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Starts the handler at startState after the normal constructor has run.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ParametersTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            if (("parameter" == ___local)&&("" == ___uri)) {
                                // Each parameter's attributes are saved on the context so the id
                                // lookup in state 1 can find them; leaveElement pops them in state
                                // 2.
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue LOOP;
                        case  1 :
                            // Consuming the id attribute lets the parameter entry be created
                            // before this element event is re-delivered to whatever handler the
                            // context then holds as current.
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        case  3 :
                            // Another parameter element after one has closed begins the next list
                            // entry, back in state 1.
                            if (("parameter" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            // Any other element ends the list and is forwarded to the parent
                            // handler.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            // An end tag before any parameter means the list is empty, and state 3
                            // passes it to the parent.
                            state = 3;
                            continue LOOP;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  2 :
                            // Closing a parameter element pops its attributes and moves to state
                            // 3, ready for another parameter or the end of the list.
                            if (("parameter" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue LOOP;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                // The id attribute starts a JAXBbookmarkParameterImpl child
                                // handler, and the spawned object is appended to the list at once;
                                // the 2 passed along is the state whose leaveElement case closes
                                // the parameter element.
                                ParametersTypeImpl.this._getParameter().add(((JAXBbookmarkParameterImpl) spawnChildFromEnterAttribute((JAXBbookmarkTypeImpl.jaxbbookmarkParameterImplClass == null?(JAXBbookmarkTypeImpl.jaxbbookmarkParameterImplClass = JAXBbookmarkTypeImpl.class$("com.elbedor.portalnode.portal.bookmarks.impl.JAXBbookmarkParameterImpl")):JAXBbookmarkTypeImpl.jaxbbookmarkParameterImplClass), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterElement's state 1: a pending id attribute is consumed and the event
             * re-delivered to the current handler, while state 0 passes through 3 to the parent.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                LOOP:
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue LOOP;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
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
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1, a pending id attribute is consumed and the text handed to the current
             * handler; otherwise the text is dropped. State 2 and any other unlisted state also
             * ignore text, and RuntimeExceptions go to handleUnexpectedTextException.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                int attIdx;
                try {
                    LOOP:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue LOOP;
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            default :
                                break LOOP;
                        }
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
