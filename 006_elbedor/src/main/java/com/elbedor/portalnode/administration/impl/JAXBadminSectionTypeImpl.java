/*
 * Maps an XML admin section to Java objects and back. The outer object holds an optional deployer.
 * The deployer holds a class name and an optional parameters container. The container holds a list
 * of parameters, each with an id attribute and a text value. Every level keeps its values in plain
 * fields, writes them through XMLSerializer in serializeBody and serializeAttributes, and reads
 * them through its own inner Unmarshaller, an integer state machine driven by element, attribute
 * and text events. When a handler reaches the point where a nested type begins, it spawns a child
 * object of that type, stores it, and names the state to resume in once the child hands control
 * back; each level also caches a grammar in a static field for createRawValidator.
 */
package com.elbedor.portalnode.administration.impl;

import com.elbedor.portalnode.administration.JAXBadminSectionType;
import com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.administration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.administration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.administration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.administration.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Outer object of the section; its only content is the deployer, written as a deployer element
 * when present.
 */
public class JAXBadminSectionTypeImpl implements JAXBadminSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means no deployer: isSetDeployer reports exactly this test, and serializeBody then
     * writes nothing at all.
     */
    protected JAXBadminSectionType.DeployerType _Deployer;
    public final static java.lang.Class version = (com.elbedor.portalnode.administration.impl.JAXBVersion.class);

    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.administration.JAXBadminSectionType.class;
    }

    public JAXBadminSectionType.DeployerType getDeployer() {
        return _Deployer;
    }

    public void setDeployer(JAXBadminSectionType.DeployerType value) {
        _Deployer = value;
    }

    public boolean isSetDeployer() {
        return (_Deployer!= null);
    }

    public void unsetDeployer() {
        _Deployer = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values land directly
     * in this object's fields; the handler carries its own state field, so one handler serves one
     * pass.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the deployer as a child element only when it is set, with the calls in the
     * serializer's phase order: child namespace URIs, endNamespaceDecls, child attributes,
     * endAttributes, child body, then endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (_Deployer!= null) {
            context.startElement("", "deployer");
            // The cast to JAXBObject requires the stored deployer to be an implementation object
            // such as DeployerTypeImpl; a DeployerType that is not also a JAXBObject fails here
            // with ClassCastException.
            context.childAsURIs(((JAXBObject) _Deployer), "Deployer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Deployer), "Deployer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Deployer), "Deployer");
            context.endElement();
        }
    }

    /**
     * The section has no attributes or namespace URIs of its own, so this method and serializeURIs
     * write nothing; the deployer's output all happens inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.portalnode.administration.JAXBadminSectionType.class;
    }

    /**
     * Deserializes the grammar on the first call and caches it in the static schemaFragment, so
     * all instances share one copy; each call still wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Deployer content: a class-name element that is always written, and an optional parameters
     * element wrapping the container.
     */
    public static class DeployerTypeImpl implements JAXBadminSectionType.DeployerType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null when no parameters element was read or set; serializeBody then omits the parameters
         * element entirely.
         */
        protected JAXBadminSectionType.DeployerType.ParametersType _ParametersContainer;
        /**
         * Text of the class-name element; it may be null, yet serializeBody still emits the
         * element.
         */
        protected String _ClassName;
        public final static java.lang.Class version = (com.elbedor.portalnode.administration.impl.JAXBVersion.class);
        /**
         * Grammar cache for this nested type, separate from the outer class's schemaFragment and
         * filled by this class's createRawValidator.
         */
        private static Grammar schemaFragment;

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.class;
        }

        public JAXBadminSectionType.DeployerType.ParametersType getParametersContainer() {
            return _ParametersContainer;
        }

        public void setParametersContainer(JAXBadminSectionType.DeployerType.ParametersType value) {
            _ParametersContainer = value;
        }

        public boolean isSetParametersContainer() {
            return (_ParametersContainer!= null);
        }

        public void unsetParametersContainer() {
            _ParametersContainer = null;
        }

        public String getClassName() {
            return _ClassName;
        }

        public void setClassName(String value) {
            _ClassName = value;
        }

        public boolean isSetClassName() {
            return (_ClassName!= null);
        }

        public void unsetClassName() {
            _ClassName = null;
        }

        /**
         * Each call makes a new handler that writes into this instance's _ClassName and
         * _ParametersContainer.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.Unmarshaller(context);
        }

        /**
         * class-name carries no attributes, so endNamespaceDecls and endAttributes follow its
         * start directly. An exception from converting the text goes to
         * Util.handlePrintConversionException with this object as the source. endElement then runs
         * as long as that call returns normally.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "class-name");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_ClassName, "ClassName");
            } catch (Exception e) {
                com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
            // The parameters wrapper is written only when the container is set, using the same
            // phased sequence the outer class uses for deployer.
            if (_ParametersContainer!= null) {
                context.startElement("", "parameters");
                context.childAsURIs(((JAXBObject) _ParametersContainer), "ParametersContainer");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _ParametersContainer), "ParametersContainer");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _ParametersContainer), "ParametersContainer");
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

        public java.lang.Class getPrimaryInterface() {
            return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.class;
        }

        /**
         * Same lazy grammar pattern as the outer class, using this type's own static cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Container whose content is a sequence of parameter elements, held in a list that is
         * created on demand.
         */
        public static class ParametersTypeImpl implements JAXBadminSectionType.DeployerType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Stays null until _getParameters creates it; the getters treat null as an empty list,
             * while the array setter and the unmarshaller create the list through _getParameters
             * before adding.
             */
            protected ListImpl _Parameters;
            public final static java.lang.Class version = (com.elbedor.portalnode.administration.impl.JAXBVersion.class);
            private static Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.class;
            }

            /**
             * Creates the backing list on first use and returns it. ListImpl wraps an ArrayList
             * and also keeps the modified flag that isSetParameters and unsetParameters work with.
             */
            protected ListImpl _getParameters() {
                if (_Parameters == null) {
                    _Parameters = new ListImpl(new ArrayList());
                }
                return _Parameters;
            }

            /**
             * Returns a new array sized to the list, so writing into the array does not change the
             * list; with no list yet it returns an empty array, never null.
             */
            public JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] getParameters() {
                if (_Parameters == null) {
                    return new JAXBadminSectionType.DeployerType.ParametersType.ParameterType[ 0 ] ;
                }
                return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] ) _Parameters.toArray(new JAXBadminSectionType.DeployerType.ParametersType.ParameterType[_Parameters.size()]));
            }

            /**
             * With no list this throws IndexOutOfBoundsException, the same exception an empty list
             * gives for any index; otherwise the list's own bounds check applies.
             */
            public JAXBadminSectionType.DeployerType.ParametersType.ParameterType getParameters(int idx) {
                if (_Parameters == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType) _Parameters.get(idx));
            }

            /**
             * Zero when the list was never created, which agrees with the empty array from
             * getParameters().
             */
            public int getParametersLength() {
                if (_Parameters == null) {
                    return  0 ;
                }
                return _Parameters.size();
            }

            /**
             * Replaces the whole content: the list is created if needed, cleared, then filled in
             * array order, so the array {a, b} leaves exactly a, b. A null array throws
             * NullPointerException after the clear, so the old content is already gone by then.
             */
            public void setParameters(JAXBadminSectionType.DeployerType.ParametersType.ParameterType[] values) {
                _getParameters().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _Parameters.add(values[i]);
                }
            }

            /**
             * Replaces one element and returns the previous one. It works only on a list that
             * already exists, so idx must be below getParametersLength(); with no list the call
             * fails with NullPointerException.
             */
            public JAXBadminSectionType.DeployerType.ParametersType.ParameterType setParameters(int idx, JAXBadminSectionType.DeployerType.ParametersType.ParameterType value) {
                return ((JAXBadminSectionType.DeployerType.ParametersType.ParameterType) _Parameters.set(idx, value));
            }

            /**
             * Answers from the list's modified flag rather than its size, so the result depends on
             * whether the list was changed, not on how many elements it holds; with no list it is
             * false.
             */
            public boolean isSetParameters() {
                return ((_Parameters == null)?false:_Parameters.isModified());
            }

            /**
             * Clears the content and resets the modified flag so isSetParameters reports unset
             * again. The list object itself is kept rather than set back to null.
             */
            public void unsetParameters() {
                if (_Parameters!= null) {
                    _Parameters.clear();
                    _Parameters.setModified(false);
                }
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes one parameter element per list entry, in list order; with no list len0 is
             * zero and nothing is written.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int index0 =  0 ;
                // The size is read once before the loop, so the list must not grow or shrink while
                // it is being serialized.
                int len0 = ((_Parameters == null)?0 :_Parameters.size());
                while (index0!= len0) {
                    context.startElement("", "parameter");
                    // idx and idx_ are throwaway copies of index0, so childAsURIs,
                    // childAsAttributes and childAsBody all read the same entry, and only the body
                    // call advances index0. With two entries index0 goes 0, 1, 2, and the loop
                    // stops when it equals len0. Each entry must be a JAXBObject, or the casts
                    // throw ClassCastException.
                    int idx = index0;
                    context.childAsURIs(((JAXBObject) _Parameters.get(idx ++)), "Parameters");
                    context.endNamespaceDecls();
                    int idx_ = index0;
                    context.childAsAttributes(((JAXBObject) _Parameters.get(idx_ ++)), "Parameters");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Parameters.get(index0 ++)), "Parameters");
                    context.endElement();
                }
            }

            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int len = ((_Parameters == null)?0 :_Parameters.size());
                for (int i = 0; (i!= len); i ++) {
                }
            }

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int len = ((_Parameters == null)?0 :_Parameters.size());
                for (int i = 0; (i!= len); i ++) {
                }
            }

            public java.lang.Class getPrimaryInterface() {
                return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.class;
            }

            /**
             * Same lazily cached grammar pattern, with its own static field for the container
             * type.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * One parameter: an id attribute and the element's text value.
             */
            public static class ParameterTypeImpl implements JAXBadminSectionType.DeployerType.ParametersType.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * Text content of the parameter element; serializeBody writes it and the
                 * unmarshaller's eatText2 sets it.
                 */
                protected String _Value;
                /**
                 * Value of the id attribute; serializeAttributes emits the attribute even when
                 * this is null.
                 */
                protected String _Id;
                public final static java.lang.Class version = (com.elbedor.portalnode.administration.impl.JAXBVersion.class);
                private static Grammar schemaFragment;

                private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class;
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
                    return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes only the text value. The enclosing parameter element is started and ended
                 * by ParametersTypeImpl.serializeBody around this call. Conversion failures go to
                 * handlePrintConversionException.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Always emits the id attribute. endAttribute sits outside the try, so after a
                 * conversion failure it still runs as long as handlePrintConversionException
                 * returns normally.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (Exception e) {
                        com.elbedor.portalnode.administration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public java.lang.Class getPrimaryInterface() {
                    return com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType.class;
                }

                /**
                 * Same lazily cached grammar pattern, kept per ParameterTypeImpl class.
                 */
                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "-----");
                    }

                    /**
                     * Runs the normal constructor, then overrides the state so the machine begins
                     * at startState rather than its usual entry point.
                     */
                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    /**
                     * The enclosing ParameterTypeImpl instance, whose _Id and _Value the handlers
                     * below write directly.
                     */
                    public Object owner() {
                        return ParameterTypeImpl.this;
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {

                        // The loop lets a state change be dispatched again for the same event
                        // through continue. Any state without a case here, including 3 after the
                        // jump, leaves the loop and falls to the superclass handler.
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        // In state 0 an id still pending among the context's
                                        // attributes is read straight from there, stored through
                                        // eatText1, and the state jumps to 3. A negative index
                                        // means no such attribute, which leaves state 0 unchanged.
                                        int idx_0 = context.getAttribute("", "id");
                                        if (idx_0 >= 0) {
                                            String tmp = context.eatAttribute(idx_0);
                                            eatText1(tmp);
                                            state =  3 ;
                                            continue;
                                        }
                                    }
                                    break;
                                // State 4 means this parameter is complete, so the element event
                                // belongs to an enclosing handler.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return;
                            }
                            break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    /**
                     * Stores the id text; any exception raised while assigning is routed to
                     * handleParseConversionException instead of escaping.
                     */
                    private void eatText1(String value)
                        throws SAXException
                    {
                        try {
                            _Id = ((String) value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Same state 0 shortcut as enterElement, so an id left on the context is still
                     * captured when the element ends without attribute events; state 4 hands the
                     * end event to the parent.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {

                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        int idx_0 = context.getAttribute("", "id");
                                        if (idx_0 >= 0) {
                                            String tmp = context.eatAttribute(idx_0);
                                            eatText1(tmp);
                                            state =  3 ;
                                            continue;
                                        }
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return;
                            }
                            break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    /**
                     * An id attribute in the empty namespace moves state 0 to 1, so the next text
                     * is taken as the id. Names are compared with ==, which matches only when the
                     * caller supplies the same String instances as these literals, as with
                     * interned names.
                     */
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {

                        switch (state) {
                            case  0 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state =  1 ;
                                    return;
                                }
                                break;
                            case  4 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * State 2, reached after the id text, moves to 3 on the closing id attribute,
                     * so the following text is taken as the value; state 0 again tries the
                     * pending-attribute shortcut first.
                     */
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {

                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        int idx_0 = context.getAttribute("", "id");
                                        if (idx_0 >= 0) {
                                            String tmp = context.eatAttribute(idx_0);
                                            eatText1(tmp);
                                            state =  3 ;
                                            continue;
                                        }
                                    }
                                    break;
                                case  2 :
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state =  3 ;
                                        return;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return;
                            }
                            break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * The state decides what the text is: in state 1 it is attribute text for _Id,
                     * in state 3 it is element text for _Value. In state 0 a pending id is eaten
                     * first and the loop continues in state 3, so the same text then becomes the
                     * value. RuntimeExceptions go to handleUnexpectedTextException.
                     */
                    public void handleText(String value) throws SAXException {
                        try {
                            while (true) {
                                switch (state) {
                                    case  0 :
                                        {
                                            int idx_0 = context.getAttribute("", "id");
                                            if (idx_0 >= 0) {
                                                String v = context.eatAttribute(idx_0);
                                                eatText1(v);
                                                state =  3 ;
                                                continue;
                                            }
                                        }
                                        break;
                                    case  1 :
                                        eatText1(value);
                                        state =  2 ;
                                        return;
                                    case  3 :
                                        eatText2(value);
                                        state =  4 ;
                                        return;
                                    case  4 :
                                        revertToParentFromText(value);
                                        return;
                                }
                                break;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text as the value, with the same conversion-error path as
                     * eatText1.
                     */
                    private void eatText2(String value)
                        throws SAXException
                    {
                        try {
                            _Value = ((String) value);
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }


                }

            }

            /**
             * Fills the parameter list. States: 0 start, 1 inside a parameter before its child
             * exists, 2 child finished, 3 between parameters or done. Each parameter element is
             * pushed on entry and popped on exit, and state 3 loops back to 1 on the next
             * parameter, so any number of parameters is read, including none.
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

                    while (true) {
                        switch (state) {
                            case  0 :
                                if (("parameter" == ___local)&&("" == ___uri)) {
                                    // The element's attributes are pushed so that state 1 can find
                                    // the id through getAttribute. true is passed here and for
                                    // class-name, both elements holding text; false is passed for
                                    // deployer and parameters, which hold elements.
                                    context.pushAttributes(__atts, true);
                                    state =  1 ;
                                    return;
                                }
                                // Any element other than parameter ends the list. The state
                                // becomes 3 and the loop reruns, so this same event is handed to
                                // the parent.
                                state =  3 ;
                                continue;
                            case  3 :
                                if (("parameter" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state =  1 ;
                                    return;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return;
                            // In state 1 the child object exists only once the id attribute is
                            // seen. A pending id is therefore consumed first, and the event is
                            // then re-sent to whichever handler is current.
                            case  1 :
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return;
                                    }
                                }
                                break;
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * State 2 closes a parameter and pops the attributes pushed on entry, keeping
                 * pushes and pops balanced. States 0 and 3 give the end event to the parent.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {

                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    state =  3 ;
                                    continue;
                                }
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return;
                            case  2 :
                                if (("parameter" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state =  3 ;
                                    return;
                                }
                                break;
                            case  1 :
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return;
                                    }
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                /**
                 * The id attribute is what creates each ParameterTypeImpl. Other attributes in
                 * state 1 fall through to the superclass handler.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {

                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    state =  3 ;
                                    continue;
                                }
                            case  1 :
                                {
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        // The child is spawned with resume state 2, is appended to
                                        // the list through _getParameters, and is given this
                                        // event's arguments. Nothing else sets state 2, so the
                                        // leaveElement case for state 2 runs only after a child
                                        // was spawned.
                                        _getParameters().add(((ParametersTypeImpl.ParameterTypeImpl) spawnChildFromEnterAttribute((ParametersTypeImpl.ParameterTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                        return;
                                    }
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return;
                        }
                        break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Mirrors leaveElement's dispatch: states 0 and 3 end this handler, and state 1
                 * consumes a pending id and forwards the event to the current handler.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {

                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    state =  3 ;
                                    continue;
                                }
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return;
                            case  1 :
                                {
                                    int idx = context.getAttribute("", "id");
                                    if (idx >= 0) {
                                        context.consumeAttribute(idx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return;
                                    }
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * Text in state 1 goes through the same pending-id step before it is forwarded to
                 * the current handler. Text in state 0 or 3 belongs to the parent.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        state =  3 ;
                                        continue;
                                    }
                                case  1 :
                                    {
                                        int idx = context.getAttribute("", "id");
                                        if (idx >= 0) {
                                            context.consumeAttribute(idx);
                                            context.getCurrentHandler().text(value);
                                            return;
                                        }
                                    }
                                    break;
                                case  3 :
                                    revertToParentFromText(value);
                                    return;
                            }
                            break;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }


            }

        }

        /**
         * States: 0 between children, 1 inside class-name, 2 class-name text read, 3 inside
         * parameters before the container exists, 4 container finished. States 2 and 4 both return
         * to 0 when their element closes, so class-name and parameters are accepted in either
         * order. A repeated class-name replaces the earlier text, and a repeated parameters
         * replaces the earlier container.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return DeployerTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {

                // In state 0 the element name picks the branch: parameters pushes attributes with
                // false and goes to 3, class-name pushes with true and goes to 1, and anything
                // else ends the deployer. In state 3 any element spawns the ParametersTypeImpl
                // with resume state 4, whether or not it is parameter, and the container's own
                // handler then accepts or rejects it.
                switch (state) {
                    case  0 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state =  3 ;
                            return;
                        }
                        if (("class-name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state =  1 ;
                            return;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  3 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((DeployerTypeImpl.ParametersTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((DeployerTypeImpl.ParametersTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Stores the class-name text; any exception raised while assigning goes to
             * handleParseConversionException.
             */
            private void eatText1(String value)
                throws SAXException
            {
                try {
                    _ClassName = ((String) value);
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {

                // States 2 and 4 close class-name or parameters, pop the attributes pushed on
                // entry, and return to 0. In state 3 the parameters element is closing with
                // nothing inside, and the container is still spawned, so an empty parameters
                // element yields a container holding no parameters rather than null.
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state =  0 ;
                            return;
                        }
                        break;
                    case  2 :
                        if (("class-name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state =  0 ;
                            return;
                        }
                        break;
                    case  3 :
                        _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromLeaveElement((DeployerTypeImpl.ParametersTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {

                // Attributes seen in state 3 belong inside the container, so they spawn it as
                // well; in state 0 they end the deployer.
                switch (state) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromEnterAttribute((DeployerTypeImpl.ParametersTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {

                // Same dispatch as enterAttribute, with the closing attribute event.
                switch (state) {
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  3 :
                        _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute((DeployerTypeImpl.ParametersTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    // State 1 text is the class name and moves the state to 2. State 3 text spawns
                    // the container. State 0 text goes to the parent, and the break there leaves
                    // the switch and the method, with the same effect as a return.
                    switch (state) {
                        case  0 :
                            revertToParentFromText(value);
                            break;
                        case  1 :
                            eatText1(value);
                            state =  2 ;
                            return;
                        case  3 :
                            _ParametersContainer = ((DeployerTypeImpl.ParametersTypeImpl) spawnChildFromText((DeployerTypeImpl.ParametersTypeImpl.class), 4, value));
                            return;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }


        }

    }

    /**
     * States: 0 before deployer, 1 inside deployer before the child exists, 2 child finished, 3
     * done. Only one deployer is taken: after it closes the state is 3, and every event in state 3
     * is handed to the parent.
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
            return JAXBadminSectionTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {

            while (true) {
                switch (state) {
                    case  0 :
                        // A missing deployer is allowed. Any other element switches to state 3 and
                        // the loop reruns, so the same event goes to the parent and _Deployer
                        // stays null.
                        if (("deployer" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state =  1 ;
                            return;
                        }
                        state =  3 ;
                        continue;
                    // Inside deployer every event spawns DeployerTypeImpl with resume state 2,
                    // whatever the element name. The three branches differ only in their test, and
                    // the deployer's own handler tells parameters from class-name.
                    case  1 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            _Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        if (("class-name" == ___local)&&("" == ___uri)) {
                            _Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Deployer = ((DeployerTypeImpl) spawnChildFromEnterElement((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return;
                    case  3 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

            // State 1 here means the deployer element closes with no content, and the child is
            // still spawned, so an empty deployer gives a DeployerTypeImpl with null fields. State
            // 2 requires the deployer end tag, pops its attributes and finishes in state 3.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            state =  3 ;
                            continue;
                        }
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  1 :
                        _Deployer = ((DeployerTypeImpl) spawnChildFromLeaveElement((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return;
                    case  2 :
                        if (("deployer" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state =  3 ;
                            return;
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

            // An attribute inside deployer spawns the child, like any other event there; before or
            // after deployer it goes to the parent.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            state =  3 ;
                            continue;
                        }
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  1 :
                        _Deployer = ((DeployerTypeImpl) spawnChildFromEnterAttribute((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {

            // Same dispatch as enterAttribute, with the closing attribute event.
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            state =  3 ;
                            continue;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  1 :
                        _Deployer = ((DeployerTypeImpl) spawnChildFromLeaveAttribute((DeployerTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text directly inside deployer also spawns the child and is passed to it. Text before or
         * after the deployer goes to the parent. A RuntimeException along the way is passed to
         * handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                state =  3 ;
                                continue;
                            }
                        case  1 :
                            _Deployer = ((DeployerTypeImpl) spawnChildFromText((DeployerTypeImpl.class), 2, value));
                            return;
                        case  3 :
                            revertToParentFromText(value);
                            return;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }


    }

    /**
     * Grammar cache for the outer class, filled on the first createRawValidator call and shared by
     * all instances.
     */
    private static Grammar schemaFragment;
}
