/*
 * Binds the expression parser section between objects and XML: the outer class holds an optional
 * functions wrapper, and its nested FunctionsTypeImpl holds an ordered list of function entries.
 * Reading runs through two SAX-driven state machines. The outer Unmarshaller accepts a functions
 * element and hands its content to a spawned FunctionsTypeImpl, whose own Unmarshaller adds one
 * JAXBfunctionTypeImpl for each function element that carries a class attribute. Writing goes the
 * other way: serializeBody emits the functions element and delegates to the wrapper, which emits
 * one function element per list entry. Both classes build a static grammar for validation on first
 * use and keep it.
 */
package com.elbedor.portalnode.expressionparser.impl;

import com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType;
import com.elbedor.portalnode.expressionparser.JAXBfunctionType;
import com.elbedor.portalnode.expressionparser.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.expressionparser.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.expressionparser.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.expressionparser.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of the expression parser section type, holding the configured functions
 */

public class JAXBexpressionparserSectionTypeImpl
    implements JAXBexpressionparserSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means no functions element, which serializeBody then leaves out entirely.
     */
    protected JAXBexpressionparserSectionType.FunctionsType _Functions;
    public final static Class version = (JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JAXBexpressionparserSectionType.class);
    }

    public JAXBexpressionparserSectionType.FunctionsType getFunctions() {
        return this._Functions;
    }

    public void setFunctions(JAXBexpressionparserSectionType.FunctionsType value) {
        this._Functions = value;
    }

    /**
     * Tests for null only, so a wrapper that holds an empty list still counts as set.
     */
    public boolean isSetFunctions() {
        return null!= this._Functions;
    }

    public void unsetFunctions() {
        this._Functions = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBexpressionparserSectionTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits nothing when no wrapper is set. Otherwise it writes the child in the serializer's
     * fixed order: namespace URIs, then endNamespaceDecls, then attributes, then endAttributes,
     * then body. Attributes or declarations written after their closing call would no longer
     * belong to the element's start tag.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (null!= this._Functions) {
            context.startElement("", "functions");
            context.childAsURIs(((JAXBObject) this._Functions), "Functions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Functions), "Functions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Functions), "Functions");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (JAXBexpressionparserSectionType.class);
    }

    /**
     * The grammar is deserialized on the first call and stored in the static schemaFragment, so
     * later calls and instances reuse it. Each call still returns a new REDocumentDeclaration over
     * that shared grammar. The unsynchronized null check lets concurrent first calls each
     * deserialize.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    public JAXBexpressionparserSectionTypeImpl() {
    }

    /**
     * Event-driven reader for this object. State 0 waits for a functions element, state 1 is
     * inside it waiting for the first function child, state 2 is after the spawned wrapper has
     * returned, and state 3 is done, where every event goes back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine at a state other than 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBexpressionparserSectionTypeImpl.this;
        }

        /**
         * The do/switch loop lets a case change state and re-dispatch the same event with
         * continue. Any event that no case consumes falls through to super.enterElement. The ==
         * tests compare string references, so they match only when the parser passes the same
         * interned instances as the literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        if ((("functions" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element means the optional functions element is absent, so the
                        // machine moves to 3 and the parent handles the element.
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        if ((("function" == ___local)&&("" == ___uri))) {
                            // The first function element, not functions itself, spawns the wrapper
                            // and is handed to it, so the wrapper's machine starts at its own
                            // state 0 on that element. When the wrapper finishes, this machine
                            // resumes at state 2.
                            _Functions = ((JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl) spawnChildFromEnterElement((JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * A leave event in state 0 means the parent element closed with no functions child, so the
         * machine jumps to 3 and passes the event up.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // Closing functions pops the attributes pushed when it opened, keeping the
                        // context's attribute stack balanced.
                        if ((("functions" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 0 also ends this object. A RuntimeException thrown while handling text is
         * passed to handleUnexpectedTextException rather than propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Wrapper for the repeated function elements, kept in order of appearance.
     */
    public static class FunctionsTypeImpl
        implements JAXBexpressionparserSectionType.FunctionsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created on demand by _getFunction, so null means no entry has ever been added or set.
         */
        protected ListImpl _Function;
        public final static Class version = (JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JAXBexpressionparserSectionType.FunctionsType.class);
        }

        /**
         * Creates the list on first use. The mutators and the reader use this method so they never
         * see null.
         */
        protected ListImpl _getFunction() {
            if (_Function == null) {
                _Function = new ListImpl(new ArrayList());
            }
            return _Function;
        }

        /**
         * Always returns a new array, and a zero-length one when the list was never created. For
         * example, a list of two entries yields an array of length 2 in list order.
         */
        public JAXBfunctionType[] getFunction() {
            if (_Function == null) {
                return new JAXBfunctionType[ 0 ] ;
            }
            return ((JAXBfunctionType[]) _Function.toArray(new JAXBfunctionType[_Function.size()]));
        }

        /**
         * A list that was never created throws IndexOutOfBoundsException for any index, the same
         * as an empty list would.
         */
        public JAXBfunctionType getFunction(int idx) {
            if (_Function == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((JAXBfunctionType) _Function.get(idx));
        }

        public int getFunctionLength() {
            if (_Function == null) {
                return  0 ;
            }
            return _Function.size();
        }

        /**
         * The list is cleared before the length is read, so a null argument empties the list and
         * then throws NullPointerException. Passing an empty array leaves an empty but created
         * list.
         */
        public void setFunction(JAXBfunctionType[] values) {
            _getFunction().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                _Function.add(values[i]);
            }
        }

        /**
         * Reads _Function directly rather than through _getFunction, so it works only after the
         * list exists. It returns the entry that was replaced.
         */
        public JAXBfunctionType setFunction(int idx, JAXBfunctionType value) {
            return ((JAXBfunctionType) _Function.set(idx, value));
        }

        /**
         * Relies on the list's modified flag rather than its size, so a list that has been added
         * to and then emptied can still report as set.
         */
        public boolean isSetFunction() {
            if (_Function == null) {
                return false;
            } else {
                return _Function.isModified();
            }
        }

        /**
         * Clears the list and resets its modified flag, so isSetFunction returns false afterward.
         * A list that was never created is left null.
         */
        public void unsetFunction() {
            if (_Function!= null) {
                _Function.clear();
                _Function.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one function element per entry, in list order. The idx_0 and idx_1 copies read
         * the current entry for the URI and attribute passes without moving idx, and only the body
         * pass advances it. This way all three passes use the same entry before the loop moves on.
         * With two entries, idx goes from 0 to 1 to 2, and the loop stops when it equals len.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int len;
            int idx;
            {
                idx = 0;
                len = ((_Function == null)? 0 :_Function.size());
                while (idx!= len) {
                    context.startElement("", "function");
                    {
                        int idx_0 = idx;
                        context.childAsURIs(((JAXBObject) _Function.get(idx_0++)), "Function");
                    }
                    context.endNamespaceDecls();
                    {
                        int idx_1 = idx;
                        context.childAsAttributes(((JAXBObject) _Function.get(idx_1++)), "Function");
                    }
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Function.get(idx++)), "Function");
                    context.endElement();
                }
            }
        }

        /**
         * Writes no attributes of its own for any entry, whatever the length of the list.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int len;
            int idx;
            len = ((_Function == null)? 0 :_Function.size());
            for (idx = 0; (idx!= len); idx ++) {
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int len;
            int idx;
            len = ((_Function == null)? 0 :_Function.size());
            for (idx = 0; (idx!= len); idx ++) {
            }
        }

        public Class getPrimaryInterface() {
            return (JAXBexpressionparserSectionType.FunctionsType.class);
        }

        /**
         * Same lazy, static caching of the grammar as in the outer class, but in this nested
         * class's own field.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((""));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private static Grammar schemaFragment;

        public FunctionsTypeImpl() {
        }

        /**
         * Reader for the function list. State 0 expects the first function element. State 1 is
         * inside a function element, waiting for its class attribute to create an entry. State 2
         * follows a finished entry. State 3 sits between entries, where another function element
         * starts the next one and anything else returns control to the parent.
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
                return JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl.this;
            }

            /**
             * Reached first with the function element that the outer reader passed on, so state 0
             * pushes that element's attributes rather than skipping it.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  0 :
                            if ((("function" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break;
                        case  1 :
                            // If the class attribute has not been consumed yet, consuming it lets
                            // enterAttribute below spawn the entry before the current event is
                            // forwarded. The event then goes to whichever handler the context now
                            // reports as current, which is the new entry. With no class attribute,
                            // the event falls through to super.enterElement.
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            break;
                        case  3 :
                            // State 3 loops back to 1 for each further function element. This is
                            // how a sequence such as three sibling function elements produces
                            // three list entries.
                            if ((("function" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                } while (true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 1, a leave event uses the same consume-then-forward step, so a function
             * element with only a class attribute still creates its entry before closing.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                        case  2 :
                            // Closing a function element pops the attributes pushed when it
                            // opened, then waits in 3 for a sibling or for the parent's closing
                            // tag.
                            if ((("function" == ___local)&&("" == ___uri))) {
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
                } while (true);
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Only a class attribute with no namespace starts an entry. The new
             * JAXBfunctionTypeImpl is appended before its own handler processes the attribute, so
             * list order follows document order, and this machine resumes at state 2 when that
             * child finishes.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        case  1 :
                            if ((("class" == ___local)&&("" == ___uri))) {
                                _getFunction().add(((JAXBfunctionTypeImpl) spawnChildFromEnterAttribute((JAXBfunctionTypeImpl.class),2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                } while (true);
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                do {
                    switch (state) {
                        case  1 :
                            attIdx = context.getAttribute("", "class");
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
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 the text is forwarded only after the class attribute has been consumed
             * and the entry spawned. Without that attribute the text is dropped, and the method
             * returns either way. RuntimeExceptions raised here are reported through
             * handleUnexpectedTextException.
             */
            public void handleText(String value)
                throws SAXException
            {
                int attIdx;
                try {
                    do {
                        switch (state) {
                            case  1 :
                                attIdx = context.getAttribute("", "class");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                }
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                        }
                        break;
                    } while (true);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
