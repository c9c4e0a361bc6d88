/*
 * Holds one page node's settings and converts them to and from XML through the runtime serializer
 * and unmarshalling context. The node has two string attributes, id and type, and nine optional
 * child values, some plain strings and some objects that serialize themselves. Writing is done by
 * serializeAttributes, for id and type, and serializeBody, which emits each non-null child as an
 * element in a fixed order. Reading is done by the inner Unmarshaller state machine, which takes
 * the two attributes first and then accepts child elements in any order. The nested
 * ParametersTypeImpl wraps a lazily created list of parameter entries and has its own serializer
 * and state machine; it is the value of the parameters element.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.JAXBparameterType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodeType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Every optional value uses null to mean absent. isSetX tests for non-null, unsetX stores null,
 * and serializeBody leaves out the element for a null field. Only _Id and _Type are written as
 * attributes. Every other field becomes a child element, and object-valued children write their
 * own namespaces, attributes and content.
 */
public class JAXBpnodeTypeImpl implements JAXBpnodeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Written as the unqualified type attribute. When read back, it is stored with its whitespace
     * collapsed by eatText2.
     */
    protected String _Type;
    protected JAXBactionsType _Actions;
    /**
     * Uses the nested wrapper type so that a single parameters element can carry a list of
     * parameter entries.
     */
    protected ParametersType _Parameters;
    /**
     * isvisible and title share JAXBgeneralParamType. The unmarshaller hands whatever element
     * opens their content to a new JAXBgeneralParamTypeImpl child.
     */
    protected JAXBgeneralParamType _Isvisible;
    /**
     * _Style, _Windowstate and _Titleaction keep element text exactly as read. Unlike _Id and
     * _Type, their whitespace is not collapsed.
     */
    protected String _Style;
    protected JAXBreactionsType _Reactions;
    protected String _Windowstate;
    protected JAXBgeneralParamType _Title;
    protected JAXBtemplatesType _Templates;
    protected String _Titleaction;
    /**
     * Written as the unqualified id attribute and read back with its whitespace collapsed by
     * eatText1.
     */
    protected String _Id;

    /**
     * Public reference to the JAXBVersion class. Both classes in this file declare the same field.
     */
    public final static Class version = JAXBVersion.class;

    /**
     * Grammar shared by all instances. It is filled on the first createRawValidator call and
     * reused by every later call.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface that getPrimaryInterface reports.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpnodeType.class;
    }

    public String getType() {
        return _Type;
    }

    public void setType(String value) {
        _Type = value;
    }

    /**
     * Being set means only being non-null, with no separate flag. As a result, setType(null) and
     * unsetType leave the object in the same state. The other isSet methods of this class follow
     * the same rule.
     */
    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    public JAXBactionsType getActions() {
        return _Actions;
    }

    public void setActions(JAXBactionsType value) {
        _Actions = value;
    }

    public boolean isSetActions() {
        return (_Actions!= null);
    }

    public void unsetActions() {
        _Actions = null;
    }

    /**
     * Returns the wrapper object itself, not a copy, so changes to its list are visible through
     * this node.
     */
    public ParametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(ParametersType value) {
        _Parameters = value;
    }

    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    public JAXBgeneralParamType getIsvisible() {
        return _Isvisible;
    }

    public void setIsvisible(JAXBgeneralParamType value) {
        _Isvisible = value;
    }

    public boolean isSetIsvisible() {
        return (_Isvisible!= null);
    }

    public void unsetIsvisible() {
        _Isvisible = null;
    }

    public String getStyle() {
        return _Style;
    }

    public void setStyle(String value) {
        _Style = value;
    }

    public boolean isSetStyle() {
        return (_Style!= null);
    }

    public void unsetStyle() {
        _Style = null;
    }

    public JAXBreactionsType getReactions() {
        return _Reactions;
    }

    public void setReactions(JAXBreactionsType value) {
        _Reactions = value;
    }

    public boolean isSetReactions() {
        return (_Reactions!= null);
    }

    public void unsetReactions() {
        _Reactions = null;
    }

    public String getWindowstate() {
        return _Windowstate;
    }

    public void setWindowstate(String value) {
        _Windowstate = value;
    }

    public boolean isSetWindowstate() {
        return (_Windowstate!= null);
    }

    public void unsetWindowstate() {
        _Windowstate = null;
    }

    public JAXBgeneralParamType getTitle() {
        return _Title;
    }

    public void setTitle(JAXBgeneralParamType value) {
        _Title = value;
    }

    public boolean isSetTitle() {
        return (_Title!= null);
    }

    public void unsetTitle() {
        _Title = null;
    }

    public JAXBtemplatesType getTemplates() {
        return _Templates;
    }

    public void setTemplates(JAXBtemplatesType value) {
        _Templates = value;
    }

    public boolean isSetTemplates() {
        return (_Templates!= null);
    }

    public void unsetTemplates() {
        _Templates = null;
    }

    public String getTitleaction() {
        return _Titleaction;
    }

    public void setTitleaction(String value) {
        _Titleaction = value;
    }

    public boolean isSetTitleaction() {
        return (_Titleaction!= null);
    }

    public void unsetTitleaction() {
        _Titleaction = null;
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

    /**
     * Each call returns a new inner Unmarshaller bound to this instance. Values it reads are
     * therefore written straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBpnodeTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits children in a fixed order: reactions, actions, style, windowstate, isvisible, title,
     * titleaction, parameters, templates. Each is written only when its field is non-null. For
     * example, a node with just _Style and _Templates set writes a style element followed by a
     * templates element. Reading accepts any order, so this order is what a round trip produces.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Object children follow this sequence: start the element, let the child write its
        // namespace URIs, end the declarations, let it write its attributes, end them, then its
        // body, then endElement.
        if (_Reactions != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reactions");
            context.childAsURIs(((JAXBObject) _Reactions), "Reactions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Reactions), "Reactions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Reactions), "Reactions");
            context.endElement();
        }
        if (_Actions != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "actions");
            context.childAsURIs(((JAXBObject) _Actions), "Actions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Actions), "Actions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Actions), "Actions");
            context.endElement();
        }
        // Text children have no namespaces or attributes of their own. Both sections are closed
        // immediately and the string becomes the element text.
        if (_Style != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "style");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing the text goes to Util.handlePrintConversionException with
            // this object as the source. If that handler returns, endElement still closes the
            // element.
            try {
                context.text(_Style, "Style");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Windowstate != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "windowstate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Windowstate, "Windowstate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // isvisible and title are written with the same steps as the other object children, each
        // taking its content from its own JAXBgeneralParamType value.
        if (_Isvisible != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "isvisible");
            context.childAsURIs(((JAXBObject) _Isvisible), "Isvisible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Isvisible), "Isvisible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Isvisible), "Isvisible");
            context.endElement();
        }
        if (_Title != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "title");
            context.childAsURIs(((JAXBObject) _Title), "Title");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Title), "Title");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Title), "Title");
            context.endElement();
        }
        if (_Titleaction != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "titleaction");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Titleaction, "Titleaction");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The wrapper's serializeBody writes one parameter element per list item inside this
        // parameters element.
        if (_Parameters != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameters");
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        if (_Templates != null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "templates");
            context.childAsURIs(((JAXBObject) _Templates), "Templates");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Templates), "Templates");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Templates), "Templates");
            context.endElement();
        }
    }

    /**
     * Writes id and then type on every call, with no null check. This differs from serializeBody,
     * where each child is guarded. Both attributes use an empty namespace URI, so they are
     * unqualified.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(_Type, "Type");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Contributes no namespace declarations for this element.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports JAXBpnodeType, the public interface this class implements, rather than the
     * implementation class.
     */
    public Class getPrimaryInterface() {
        return JAXBpnodeType.class;
    }

    /**
     * The grammar is built only once and kept in the static schemaFragment. Each call still wraps
     * it in a new REDocumentDeclaration, so each validator gets its own declaration object over
     * the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Value of the parameters element: an ordered list of parameter entries, each a
     * JAXBparameterType. It has its own serializer methods and its own Unmarshaller with four
     * states. Reading appends one entry per parameter element. Writing emits one parameter element
     * per entry, in list order.
     */
    public static class ParametersTypeImpl implements ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        /**
         * Stays null until something needs it. Read methods treat null as an empty list, and
         * _getParameter creates the list on demand.
         */
        protected ListImpl _Parameter;

        /**
         * Same public reference to JAXBVersion as in the outer class.
         */
        public final static Class version = JAXBVersion.class;

        /**
         * Grammar cache for this nested type, kept separate from the outer class's schemaFragment.
         */
        private static Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return JAXBpnodeType.ParametersType.class;
        }

        /**
         * Creates the backing list on first use, so callers that add items, such as the
         * unmarshaller, never work with null. Later calls return the same list.
         */
        protected ListImpl _getParameter() {
            if (_Parameter == null) {
                _Parameter = new ListImpl(new ArrayList());
            }
            return _Parameter;
        }

        /**
         * Returns a new array on each call, in list order. With no list yet, the result is a
         * zero-length array, never null.
         */
        public JAXBparameterType[] getParameter() {
            if (_Parameter == null) {
                return new JAXBparameterType[0];
            }
            return ((JAXBparameterType[]) _Parameter.toArray(new JAXBparameterType[_Parameter.size()]));
        }

        /**
         * With no list yet, any index throws IndexOutOfBoundsException, just as an empty list
         * would. Otherwise the item is fetched by position from the list.
         */
        public JAXBparameterType getParameter(int idx) {
            if (_Parameter == null) {
                throw new IndexOutOfBoundsException();
            }
            return ((JAXBparameterType) _Parameter.get(idx));
        }

        /**
         * Returns 0 when the list has never been created, instead of creating it.
         */
        public int getParameterLength() {
            if (_Parameter == null) {
                return  0;
            }
            return _Parameter.size();
        }

        /**
         * Replaces the contents in place: the list is created if needed, cleared, and then each
         * array element is appended in order. For example, [a, b] over an existing [x] leaves [a,
         * b]. A null array throws NullPointerException at values.length, after the clear has
         * already run.
         */
        public void setParameter(JAXBparameterType[] values) {
            _getParameter().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                _Parameter.add(values[i]);
            }
        }

        /**
         * Requires the list to exist already, whether from unmarshalling, setParameter(array) or
         * _getParameter. Replaces the item at idx and returns the item it displaced.
         */
        public JAXBparameterType setParameter(int idx, JAXBparameterType value) {
            return ((JAXBparameterType) _Parameter.set(idx, value));
        }

        /**
         * Being set follows the list's modified flag, not its size. A list that was never created
         * counts as not set.
         */
        public boolean isSetParameter() {
            return ((_Parameter == null)?false:_Parameter.isModified());
        }

        /**
         * Clears the items and resets the modified flag so that isSetParameter reports false
         * afterwards. With no list, nothing is done.
         */
        public void unsetParameter() {
            if (_Parameter!= null) {
                _Parameter.clear();
                _Parameter.setModified(false);
            }
        }

        /**
         * Returns a new nested Unmarshaller bound to this wrapper, so each parsed entry is
         * appended to this instance's list.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JAXBpnodeTypeImpl.ParametersTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes one parameter element per list item, from index 0 up to the size taken at the
         * start. For example, with two items: index 0 writes item 0 and becomes 1, index 1 writes
         * item 1 and becomes 2, then 2 equals length and the loop ends. With a null list the
         * length is 0 and nothing is written.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int index = 0;
            int length = ((_Parameter == null)? 0 :_Parameter.size());
            while (true) {
                if (index!= length) {
                    context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameter");
                    {
                        // The post-increments in this block and the next only change a local copy.
                        // The URIs, attributes and body therefore all come from the same item, and
                        // only the third block advances index.
                        int idx = index;
                        context.childAsURIs(((JAXBObject) _Parameter.get(idx++)), "Parameter");
                    }
                    context.endNamespaceDecls();
                    {
                        int idx = index;
                        context.childAsAttributes(((JAXBObject) _Parameter.get(idx++)), "Parameter");
                    }
                    context.endAttributes();
                    {
                        int idx = index++;
                        context.childAsBody(((JAXBObject) _Parameter.get(idx)), "Parameter");
                    }
                    context.endElement();
                    continue;
                }
                break;
            }
        }

        /**
         * Steps through every item without writing anything, so the wrapper adds no attributes of
         * its own. Each entry's attributes are written inside its parameter element by
         * serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int length = ((_Parameter == null)? 0 :_Parameter.size());
            int index = 0;
            while (true) {
                if (index!= length) {
                    switch (index) {
                        default:
                            index += 1;
                    }
                    continue;
                }
                break;
            }
        }

        /**
         * Like serializeAttributes, this walks the list and writes nothing. Each entry's namespace
         * URIs are written through childAsURIs in serializeBody instead.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int length = ((_Parameter == null)? 0 :_Parameter.size());
            int index = 0;
            while (true) {
                if (index!= length) {
                    switch (index) {
                        default:
                            index += 1;
                    }
                    continue;
                }
                break;
            }
        }

        /**
         * Reports the nested public interface JAXBpnodeType.ParametersType as this class's type.
         */
        public Class getPrimaryInterface() {
            return JAXBpnodeType.ParametersType.class;
        }

        /**
         * Same lazy pattern as the outer class: the grammar is built once into this class's static
         * field, and each call wraps it in a new declaration.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        // State machine that fills the parameter list from SAX events.
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            /**
             * Lets a caller resume the machine at a given state. That state overrides whatever
             * state the public constructor set.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object being filled: the enclosing ParametersTypeImpl, whose list receives each
             * parsed entry.
             */
            public Object owner() {
                return ParametersTypeImpl.this;
            }

            /**
             * States: 0 before the first item, 1 inside a parameter element waiting for its name
             * attribute, 2 after the entry child has finished, and 3 between items. A parameter
             * start tag in state 0 or 3 pushes its attributes and moves to 1. Any other element in
             * state 0 is retried as state 3, where it goes back to the parent handler and ends the
             * list.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  3:
                            // The == tests compare references. They match only when the incoming
                            // URI and local name are the same interned strings as these literals.
                            if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                            } else {
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            }
                            return ;
                        case  0:
                            if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                            } else {
                                // Not a parameter element: switch to 3 and loop, so the same event
                                // is dispatched again and handed to the parent.
                                state = 3;
                                continue;
                            }
                            return ;
                        default:
                            break;
                        case  1:
                            // Inside a parameter element, an event arriving before the name
                            // attribute first consumes the pending name attribute from the pushed
                            // set. It then forwards the event to the context's current handler.
                            // Without a name attribute, the loop breaks and the base class gets
                            // the event.
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                            } else {
                                break;
                            }
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    break;
                }
                // Reached only when no state accepted the element, so the base class decides how
                // to report it.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 2, the parameter end tag pops the attributes pushed on entry and returns to
             * 3, ready for another item or for the end of the list.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  2:
                            if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            } else {
                                break;
                            }
                        case  3:
                            // In state 3 the end tag belongs to the enclosing parameters element,
                            // so the parent handler takes it.
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                        // An end tag in state 0 means the list is empty. The machine moves to 3
                        // and loops, so the parent handles the tag. For example, an empty
                        // parameters element leaves the list null.
                        case  0:
                            state = 3;
                            continue;
                        case  1:
                            int attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                            } else {
                                break;
                            }
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Only a name attribute inside a parameter element is accepted directly. States 0 and
             * 3 behave as in the other event methods.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0:
                            state = 3;
                            continue;
                        default:
                            break;
                        case  1:
                            // A name attribute starts a new JAXBparameterTypeImpl child that
                            // receives the attribute events, with 2 as the state to continue in.
                            // The child is appended to the list immediately, so list order follows
                            // document order.
                            if (("name" == ___local)&&("" == ___uri)) {
                                _getParameter().add(((JAXBparameterTypeImpl) spawnChildFromEnterAttribute(JAXBparameterTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            } else {
                                break;
                            }
                            return ;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterAttribute: state 3 returns control to the parent, state 0 is retried as
             * 3, and state 1 consumes any pending name attribute before forwarding.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  3:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break;
                        case  0:
                            state = 3;
                            continue;
                        case  1:
                            int attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                            } else {
                                break;
                            }
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Any RuntimeException raised while routing text is passed to
             * handleUnexpectedTextException together with the text that caused it.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  3:
                                revertToParentFromText(value);
                                return ;
                            case  0:
                                state = 3;
                                continue;
                            default:
                                break;
                            case  1:
                                // As in the element handlers, a pending name attribute is consumed
                                // before the text goes to the current handler.
                                int attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                } else {
                                    break;
                                }
                                context.getCurrentHandler().text(value);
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


    // State machine that fills this node from SAX events.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Resumes the node's machine at a chosen state instead of the one left by the public
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing JAXBpnodeTypeImpl.
         */
        public Object owner() {
            return JAXBpnodeTypeImpl.this;
        }

        /**
         * States 0 to 5 read the attributes. State 0 expects id, 1 holds its text and 2 waits for
         * its end; states 3, 4 and 5 do the same for type. State 6 is the content state between
         * child elements. Each child start tag moves to an entry state (7 reactions, 11 templates,
         * 15 parameters, 13 title, 23 isvisible, 21 actions, 9 style, 17 windowstate, 19
         * titleaction). From there the machine moves to an exit state one higher, where the end
         * tag returns to 6.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0:
                        // When id did not arrive as attribute events, it is taken straight from
                        // the context's current attribute set and stored by eatText1. The loop
                        // then repeats the event in state 3, which does the same for type.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            break;
                        }
                        continue;
                    // State 9 expects only the style text, so an element start here falls through
                    // to the base class.
                    case  9:
                        break;
                    case  7:
                        // Both branches spawn the same JAXBreactionsTypeImpl. Any element inside
                        // reactions starts that child, with 8 as the state to continue in
                        // afterwards.
                        if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement(JAXBreactionsTypeImpl.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement(JAXBreactionsTypeImpl.class, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    case  15:
                        if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Both branches spawn the same ParametersTypeImpl, which continues in
                            // 16. Its own machine then reads the parameter elements.
                            _Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(ParametersTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            _Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(ParametersTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    case  13:
                        if (("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // The four named cases and the final fallback all spawn the same
                            // JAXBgeneralParamTypeImpl, with 14 as the state to continue in.
                            // Whichever element opens the title content starts that child.
                            _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                }
                            }
                        }
                    case  11:
                        // Both branches start a JAXBtemplatesTypeImpl child that continues in 12.
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterElement(JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterElement(JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    case  23:
                        if (("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Same pattern as title: every branch starts a
                            // JAXBgeneralParamTypeImpl for isvisible, continuing in 24.
                            _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    }
                                }
                            }
                        }
                    case  21:
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Both branches start a JAXBactionsTypeImpl child that continues in
                            // 22.
                            _Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement(JAXBactionsTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            _Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement(JAXBactionsTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                    case  3:
                        // type is taken from the pushed attribute set when it did not arrive as
                        // separate events. This jumps directly to the content state 6.
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            break;
                        }
                        continue;
                    case  6:
                        // In state 6 the next start tag chooses a child by name. Every exit state
                        // returns to 6, so children may appear in any order, and a repeated child
                        // element replaces the earlier value. Example:
                        // <title>…</title><style>x</style> goes 6 → 13 → 14 → 6 → 9 → 10 → 6.
                        if (("templates" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // Container elements (templates, parameters, actions, reactions) push
                            // their attributes with false; title, isvisible and the three text
                            // elements push with true. The end tag in the matching exit state pops
                            // the set again.
                            context.pushAttributes(__atts, false);
                            state = 11;
                            return ;
                        } else {
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 15;
                                return ;
                            } else {
                                if (("titleaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 19;
                                    return ;
                                } else {
                                    if (("title" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                        context.pushAttributes(__atts, true);
                                        state = 13;
                                        return ;
                                    } else {
                                        if (("isvisible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                            context.pushAttributes(__atts, true);
                                            state = 23;
                                            return ;
                                        } else {
                                            if (("windowstate" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                                context.pushAttributes(__atts, true);
                                                state = 17;
                                                return ;
                                            } else {
                                                if (("style" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                                    context.pushAttributes(__atts, true);
                                                    state = 9;
                                                    return ;
                                                } else {
                                                    if (("actions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                                        context.pushAttributes(__atts, false);
                                                        state = 21;
                                                        return ;
                                                    } else {
                                                        if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                                            context.pushAttributes(__atts, false);
                                                            state = 7;
                                                            return ;
                                                        } else {
                                                            // Any other element is not part of this node, so
                                                            // control returns to the parent handler.
                                                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        return ;
                }
                break;
            }
            // Reached only when the current state accepts no element start, for example state 9 or
            // an attribute state; the base class handles it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Collapses whitespace before storing the id, following the XML Schema collapse rule: for
         * example "  main   page " becomes "main page". Any conversion exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but for the type attribute: its collapsed value is stored in _Type.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Type = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags complete the exit states 8, 10, 12, 14, 16, 18, 20, 22 and 24 by popping
         * attributes and returning to 6. In an entry state, an end tag passes through a newly
         * spawned child.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // State 2 waits for the end of the id attribute, so an element end here falls
                    // through to the base class.
                    case  2:
                        break;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            break;
                        }
                        continue;
                    default:
                        break;
                    case  10:
                        // Closes style after its text was stored in state 9. A style element with
                        // no text never reaches 10, so its end tag falls through to the base
                        // class.
                        if (("style" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    // Even empty reactions content creates a JAXBreactionsTypeImpl. The end tag is
                    // passed through spawnChildFromLeaveElement with 8 as the state to resume in.
                    // The same holds for the other entry states below.
                    case  7:
                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveElement(JAXBreactionsTypeImpl.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  8:
                        if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  15:
                        _Parameters = ((ParametersTypeImpl) spawnChildFromLeaveElement(ParametersTypeImpl.class, 16, ___uri, ___local, ___qname));
                        return ;
                    case  16:
                        if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  13:
                        _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromLeaveElement(JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  12:
                        if (("templates" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  14:
                        if (("title" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  21:
                        _Actions = ((JAXBactionsTypeImpl) spawnChildFromLeaveElement(JAXBactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  22:
                        if (("actions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  18:
                        if (("windowstate" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  23:
                        _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  24:
                        if (("isvisible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  20:
                        if (("titleaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    // As in enterElement, type is read from the attribute set and the loop moves
                    // on to state 6.
                    case  3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            break;
                        }
                        continue;
                    // An end tag in the content state ends this node's own element, so control
                    // returns to the parent handler.
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Separate attribute events move the machine 0 → 1 for id and 3 → 4 for type. The value
         * then arrives through handleText, and the end through leaveAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                        } else {
                            break;
                        }
                        return ;
                    // State 9 accepts only text, so an attribute start falls through to the base
                    // class.
                    case  9:
                        break;
                    // Attribute events in a child entry state go to a newly spawned child, which
                    // continues in the same state as on the element path.
                    case  7:
                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterAttribute(JAXBreactionsTypeImpl.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  15:
                        _Parameters = ((ParametersTypeImpl) spawnChildFromEnterAttribute(ParametersTypeImpl.class, 16, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromEnterAttribute(JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  23:
                        _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  21:
                        _Actions = ((JAXBactionsTypeImpl) spawnChildFromEnterAttribute(JAXBactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  3:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 4;
                        } else {
                            break;
                        }
                        return ;
                    // In the content state, attributes are not this node's, so the parent handler
                    // receives the event.
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends of the two attributes complete the sequences: state 2 → 3 finishes id, and state 5
         * → 6 finishes type.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  2:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                        } else {
                            break;
                        }
                        return ;
                    // As in the other event methods, an id not yet seen is pulled from the
                    // attribute set before the event is handled again in state 3.
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                        } else {
                            break;
                        }
                        continue;
                    default:
                        break;
                    case  7:
                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveAttribute(JAXBreactionsTypeImpl.class, 8, ___uri, ___local, ___qname));
                        return ;
                    case  11:
                        _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromLeaveAttribute(JAXBtemplatesTypeImpl.class, 12, ___uri, ___local, ___qname));
                        return ;
                    case  15:
                        _Parameters = ((ParametersTypeImpl) spawnChildFromLeaveAttribute(ParametersTypeImpl.class, 16, ___uri, ___local, ___qname));
                        return ;
                    case  5:
                        if (("type" == ___local)&&("" == ___uri)) {
                            state = 6;
                        } else {
                            break;
                        }
                        return ;
                    case  21:
                        _Actions = ((JAXBactionsTypeImpl) spawnChildFromLeaveAttribute(JAXBactionsTypeImpl.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  23:
                        _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(JAXBgeneralParamTypeImpl.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(JAXBgeneralParamTypeImpl.class, 14, ___uri, ___local, ___qname));
                        return ;
                    case  3:
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                        } else {
                            break;
                        }
                        continue;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            // Reached only when no state accepted the attribute end; the base class handles it.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is the id value and in state 4 the type value. States 9, 17 and 19 take
         * the text of style, windowstate and titleaction and move to their exit states 10, 18 and
         * 20. In a child entry state, the text starts the child.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        // Before text in state 0, an id still in the attribute set is stored and
                        // the loop repeats the same text in state 3.
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                            } else {
                                break;
                            }
                            continue;
                        case  1:
                            eatText1(value);
                            state = 2;
                            return ;
                        case  21:
                            _Actions = ((JAXBactionsTypeImpl) spawnChildFromText(JAXBactionsTypeImpl.class, 22, value));
                            return ;
                        case  7:
                            _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromText(JAXBreactionsTypeImpl.class, 8, value));
                            return ;
                        // Style text is stored by eatText3. The machine then waits in 10 for the
                        // style end tag.
                        case  9:
                            eatText3(value);
                            state = 10;
                            return ;
                        case  6:
                            revertToParentFromText(value);
                            return ;
                        case  23:
                            _Isvisible = ((JAXBgeneralParamTypeImpl) spawnChildFromText(JAXBgeneralParamTypeImpl.class, 24, value));
                            return ;
                        case  11:
                            _Templates = ((JAXBtemplatesTypeImpl) spawnChildFromText(JAXBtemplatesTypeImpl.class, 12, value));
                            return ;
                        // Type text from separate attribute events; state 5 then waits for the
                        // attribute end.
                        case  4:
                            eatText2(value);
                            state = 5;
                            return ;
                        case  15:
                            _Parameters = ((ParametersTypeImpl) spawnChildFromText(ParametersTypeImpl.class, 16, value));
                            return ;
                        case  13:
                            _Title = ((JAXBgeneralParamTypeImpl) spawnChildFromText(JAXBgeneralParamTypeImpl.class, 14, value));
                            return ;
                        // Windowstate text is stored by eatText4 and is followed by the end tag in
                        // 18.
                        case  17:
                            eatText4(value);
                            state = 18;
                            return ;
                        case  3:
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                            } else {
                                break;
                            }
                            continue;
                        // Titleaction text is stored by eatText5 and is followed by the end tag in
                        // 20.
                        case  19:
                            eatText5(value);
                            state = 20;
                            return ;
                        // In state 2 and in any unlisted state, text is dropped: the loop breaks
                        // and the method returns without calling the base class, unlike the other
                        // event methods.
                        case  2:
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any branch, including a child's spawn, is reported
                // together with the text being handled.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores style text unchanged, with no whitespace processing, so " wide " keeps its
         * spaces. The try only routes an unexpected exception to handleParseConversionException.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Style = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores windowstate text verbatim, with the same exception routing as eatText3.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Windowstate = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores titleaction text verbatim, with the same exception routing as eatText3.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Titleaction = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
