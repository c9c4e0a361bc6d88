/*
 * Binds one pnode element of the portletentities XML namespace to a Java object and back. The
 * object keeps two attribute strings, id and type, and nine optional child values: three
 * plain-text children held as strings and six nested binding objects. serializeBody and
 * serializeAttributes write the fields out through an XMLSerializer. The inner Unmarshaller
 * rebuilds the fields from parse events as a state machine whose state field decides what each
 * event means: id is read first, then type, and then state 6 accepts the child elements in any
 * order until the enclosing element closes. The nested ParametersTypeImpl does the same for an
 * ordered list of parameter entries.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;

/**
 * Each field has a get, set, isSet and unset method. isSet is only a null test, so passing null to
 * a setter has the same effect as calling unset, and a null field is left out of the serialized
 * output.
 */
public class JAXBpnodeTypeImpl implements JAXBpnodeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * _Type and _Id come from the type and id attributes. The unmarshaller stores them
     * whitespace-collapsed, and serializeAttributes writes both on every call.
     */
    protected String _Type;
    /**
     * _Actions, _Parameters, _Isvisible, _Reactions, _Title and _Templates hold nested binding
     * objects. serializeBody casts each one to JAXBObject, so any value stored here must also
     * implement that interface or serialization fails with a ClassCastException.
     */
    protected JAXBactionsType _Actions;
    protected ParametersType _Parameters;
    protected JAXBgeneralParamType _Isvisible;
    /**
     * _Style, _Windowstate and _Titleaction hold the text of their elements exactly as the text
     * event delivered it, with no whitespace collapse, unlike _Id and _Type.
     */
    protected String _Style;
    protected JAXBreactionsType _Reactions;
    protected String _Windowstate;
    protected JAXBgeneralParamType _Title;
    protected JAXBtemplatesType _Templates;
    protected String _Titleaction;
    protected String _Id;
    /**
     * Public constant that holds the package's JAXBVersion Class object, not a version string.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
    /**
     * Grammar cache shared by every instance of this class. It stays null until the first
     * createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class);
    }

    public java.lang.String getType() {
        return _Type;
    }

    public void setType(java.lang.String value) {
        _Type = value;
    }

    /**
     * Null means absent. The unmarshaller leaves _Type null when no type attribute arrives, and
     * unsetType restores that state.
     */
    public boolean isSetType() {
        return (_Type!= null);
    }

    public void unsetType() {
        _Type = null;
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType getActions() {
        return _Actions;
    }

    public void setActions(com.elbedor.portalnode.portalpages.entities.JAXBactionsType value) {
        _Actions = value;
    }

    /**
     * When this returns false, serializeBody writes no actions element at all, so the isSet result
     * and the output always agree.
     */
    public boolean isSetActions() {
        return (_Actions!= null);
    }

    /**
     * Once the field is null the actions element is no longer written. setActions(null) has the
     * same effect.
     */
    public void unsetActions() {
        _Actions = null;
    }

    /**
     * After unmarshalling, this returns the ParametersTypeImpl that the Unmarshaller stored, or
     * null if no parameters element was read.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType getParameters() {
        return _Parameters;
    }

    /**
     * Any ParametersType is accepted here, but serializeBody casts the value to JAXBObject. An
     * implementation without that interface therefore fails when it is written, not when it is
     * set.
     */
    public void setParameters(com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType value) {
        _Parameters = value;
    }

    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    /**
     * isvisible and title share the JAXBgeneralParamType type, and the unmarshaller fills both
     * with JAXBgeneralParamTypeImpl objects.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType getIsvisible() {
        return _Isvisible;
    }

    public void setIsvisible(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType value) {
        _Isvisible = value;
    }

    public boolean isSetIsvisible() {
        return (_Isvisible!= null);
    }

    public void unsetIsvisible() {
        _Isvisible = null;
    }

    public java.lang.String getStyle() {
        return _Style;
    }

    public void setStyle(java.lang.String value) {
        _Style = value;
    }

    /**
     * For the three text children only null counts as unset. An empty string is still set and is
     * written as an empty style element.
     */
    public boolean isSetStyle() {
        return (_Style!= null);
    }

    public void unsetStyle() {
        _Style = null;
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType getReactions() {
        return _Reactions;
    }

    public void setReactions(com.elbedor.portalnode.portalpages.entities.JAXBreactionsType value) {
        _Reactions = value;
    }

    public boolean isSetReactions() {
        return (_Reactions!= null);
    }

    public void unsetReactions() {
        _Reactions = null;
    }

    /**
     * The unmarshaller stores the raw text of the windowstate element here, with surrounding
     * whitespace kept.
     */
    public java.lang.String getWindowstate() {
        return _Windowstate;
    }

    public void setWindowstate(java.lang.String value) {
        _Windowstate = value;
    }

    public boolean isSetWindowstate() {
        return (_Windowstate!= null);
    }

    public void unsetWindowstate() {
        _Windowstate = null;
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType getTitle() {
        return _Title;
    }

    public void setTitle(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType value) {
        _Title = value;
    }

    public boolean isSetTitle() {
        return (_Title!= null);
    }

    public void unsetTitle() {
        _Title = null;
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType getTemplates() {
        return _Templates;
    }

    public void setTemplates(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType value) {
        _Templates = value;
    }

    public boolean isSetTemplates() {
        return (_Templates!= null);
    }

    public void unsetTemplates() {
        _Templates = null;
    }

    /**
     * Like style and windowstate, titleaction is a text child stored without whitespace
     * processing.
     */
    public java.lang.String getTitleaction() {
        return _Titleaction;
    }

    public void setTitleaction(java.lang.String value) {
        _Titleaction = value;
    }

    public boolean isSetTitleaction() {
        return (_Titleaction!= null);
    }

    public void unsetTitleaction() {
        _Titleaction = null;
    }

    /**
     * After unmarshalling this holds the collapsed id attribute. For example, an attribute value
     * of "  left   column " is stored as "left column".
     */
    public java.lang.String getId() {
        return _Id;
    }

    public void setId(java.lang.String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a new handler bound to this instance. The handler writes parsed values
     * straight into this object's fields through JAXBpnodeTypeImpl.this.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes the children in a fixed order (reactions, actions, style, windowstate, isvisible,
     * title, titleaction, parameters, templates) and skips every null field. The output order need
     * not match the order the children were read in, because the unmarshaller accepts them in any
     * order.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // For a nested object the serializer goes through three phases in turn, each closed by its
        // end call: namespace declarations, then attributes, then body. These calls must stay in
        // this order for every complex child.
        if (_Reactions!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reactions");
            context.childAsURIs(((JAXBObject) _Reactions), "Reactions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Reactions), "Reactions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Reactions), "Reactions");
            context.endElement();
        }
        if (_Actions!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "actions");
            context.childAsURIs(((JAXBObject) _Actions), "Actions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Actions), "Actions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Actions), "Actions");
            context.endElement();
        }
        // Text-only children have no namespaces or attributes of their own, so both phases are
        // closed at once before the string is written. A failure while printing the string is
        // passed to Util.handlePrintConversionException.
        if (_Style!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "style");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Style), "Style");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Windowstate!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "windowstate");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Windowstate), "Windowstate");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // isvisible and title are written with the same three-phase sequence as reactions and
        // actions, each delegating its content to its JAXBgeneralParamType object.
        if (_Isvisible!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "isvisible");
            context.childAsURIs(((JAXBObject) _Isvisible), "Isvisible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Isvisible), "Isvisible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Isvisible), "Isvisible");
            context.endElement();
        }
        if (_Title!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "title");
            context.childAsURIs(((JAXBObject) _Title), "Title");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Title), "Title");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Title), "Title");
            context.endElement();
        }
        if (_Titleaction!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "titleaction");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((java.lang.String) _Titleaction), "Titleaction");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The parameters wrapper element is written here. The parameter elements inside it come
        // from ParametersTypeImpl.serializeBody, which childAsBody reaches.
        if (_Parameters!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameters");
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        if (_Templates!= null) {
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
     * Writes id and then type as unqualified attributes in the empty namespace. It does not check
     * isSetId or isSetType first.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startAttribute("", "id");
        try {
            context.text(((java.lang.String) _Id), "Id");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "type");
        try {
            context.text(((java.lang.String) _Type), "Type");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Contributes nothing: both attributes written by serializeAttributes are in the empty
     * namespace, and the child objects report their own URIs through childAsURIs in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports JAXBpnodeType as the interface this class implements.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class);
    }

    /**
     * The grammar is deserialized only on the first call and kept in the static schemaFragment
     * field. Every call, including the first, wraps that shared grammar in a new
     * REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Meaning of the states: 0 waits for id, 1 and 2 are inside the id attribute, 3 waits for
     * type, 4 and 5 are inside type, and 6 is the content state. The pairs 7/8, 9/10 and 11/12 are
     * the open and closed states of style, titleaction and windowstate. Each complex child has an
     * open state where its handler is spawned and a done state that waits for its end tag:
     * parameters 13/14, title 15/16, reactions 17/18, actions 19/20, isvisible 21/22, templates
     * 23/24.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------");
        }

        /**
         * Starts the handler at a given state instead of the one the superclass sets.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing node, which is the object this handler fills.
         */
        public java.lang.Object owner() {
            return JAXBpnodeTypeImpl.this;
        }

        /**
         * Dispatches a start tag on the current state. The while loop lets states 0 and 3 take id
         * and type from the pushed attribute set and then look at the same tag again in the next
         * state. A tag that no case accepts falls through to the superclass.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // Content state: each recognised child name records its attributes and moves
                    // to that child's open state. Names are compared with == against string
                    // literals, so the context must deliver interned strings; an equal but
                    // non-interned string would not match.
                    case  6 :
                        if ((("templates" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 23;
                            return ;
                        }
                        if ((("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if ((("titleaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if ((("title" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if ((("isvisible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 21;
                            return ;
                        }
                        if ((("windowstate" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if ((("style" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if ((("actions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 19;
                            return ;
                        }
                        if ((("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        // Any other tag, in this namespace or another, is handed back to the
                        // parent handler, which ends this node's content.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // When the context's attribute set holds type, its value is taken with
                    // eatAttribute and collapsed by eatText2, and the loop re-dispatches the same
                    // tag in state 6. Without a type attribute the loop breaks and the superclass
                    // handles the tag.
                    case  3 :
                        {
                            int index = (context).getAttribute("", "type");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText2(value);
                                state = 6;
                                continue;
                            }
                            break;
                        }
                    // id is looked up before type, so one start tag can walk 0 -> 3 -> 6 in a
                    // single call. For example, with pnode carrying id="a" type="b", the first
                    // child tag style eats id, then type, then matches style and sets state 7. If
                    // id is missing, type is never read here.
                    case  0 :
                        {
                            int index = (context).getAttribute("", "id");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText1(value);
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    // Both branches spawn the same ParametersTypeImpl with return state 14, so any
                    // tag inside parameters, not only parameter, goes to the child handler. The
                    // returned object is assigned to _Parameters at once.
                    case  13 :
                        if ((("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // All five branches here do the same thing. The tag, whatever its name, starts
                    // a JAXBgeneralParamTypeImpl child that returns to state 22, and the new
                    // object is stored in _Isvisible.
                    case  21 :
                        if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Any tag inside templates spawns the templates child, which returns to state
                    // 24 when it finishes.
                    case  23 :
                        if ((("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same handling as isvisible, but the object goes into _Title and the child
                    // returns to state 16.
                    case  15 :
                        if ((("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Any tag inside reactions starts the reactions child, which returns to state
                    // 18.
                    case  17 :
                        if ((("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Any tag inside actions starts the actions child, which returns to state 20.
                    case  19 :
                        if ((("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, ___uri, ___local, ___qname, __atts));
                        return ;
                    // The in-attribute states, the closed states of the text children and the done
                    // states of complex children all reach the superclass for a start tag.
                    default:
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Applies XML Schema whitespace collapse before storing: leading and trailing whitespace
         * is removed and each inner run becomes one space, so " a \t b " becomes "a b". Exceptions
         * are passed to handleParseConversionException.
         */
        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpnodeTypeImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse as eatText1, but the result is stored into _Type.
         */
        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                JAXBpnodeTypeImpl.this._Type = WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. A done state whose child name matches pops the attributes pushed on
         * entry and returns to 6. An open state that sees an end tag spawns its child from that
         * tag, so an element with no content still produces an object.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // The end tag of the pnode element itself arrives here and is passed back to
                    // the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // popAttributes balances the pushAttributes made when title was entered, and
                    // state 6 then waits for the next child. Any other end tag here falls to the
                    // superclass.
                    case  16 :
                        if ((("title" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag while title is still open means the element was empty. The child
                    // is created from this end tag and is still assigned to _Title.
                    case  15 :
                        JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname));
                        return ;
                    // If the end tag arrives before type has been taken, type is read from the
                    // attribute set here and the loop continues in state 6, which returns the tag
                    // to the parent.
                    case  3 :
                        {
                            int index = (context).getAttribute("", "type");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText2(value);
                                state = 6;
                                continue;
                            }
                            break;
                        }
                    // The templates, style, parameters, windowstate, reactions, actions,
                    // titleaction and isvisible done states below follow the title pattern: only
                    // their own end tag pops attributes and returns to state 6.
                    case  24 :
                        if ((("templates" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if ((("style" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An empty reactions element still yields an object, created from its end tag,
                    // and the child returns to state 18.
                    case  17 :
                        JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromLeaveElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        if ((("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if ((("windowstate" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  23 :
                        // An empty templates element is handled the same way, with return state
                        // 24.
                        JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromLeaveElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        if ((("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        // An empty actions element is handled the same way, with return state 20.
                        JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromLeaveElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        // An empty isvisible element is handled the same way, with return state
                        // 22.
                        JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  20 :
                        if ((("actions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if ((("titleaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // For an empty pnode element, the first event this handler sees can be the
                    // pnode end tag. State 0 takes id and moves to 3, state 3 takes type and moves
                    // to 6, and state 6 returns the tag to the parent, all in one call.
                    case  0 :
                        {
                            int index = (context).getAttribute("", "id");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText1(value);
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    case  13 :
                        // An empty parameters element still produces a ParametersTypeImpl, with
                        // return state 14.
                        JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromLeaveElement(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, ___uri, ___local, ___qname));
                        return ;
                    case  22 :
                        if ((("isvisible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                            (context).popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events are accepted in a fixed order: id in state 0, then type in state 3. A
         * type attribute event that arrives while still in state 0 goes to the superclass. This
         * method has no loop, so unlike the other handlers it never skips ahead. In an open
         * complex-child state the attribute belongs to the child, which is spawned from it.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  0 :
                    if ((("id" == ___local)&&("" == ___uri))) {
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    if ((("type" == ___local)&&("" == ___uri))) {
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  13 :
                    JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromEnterAttribute(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, ___uri, ___local, ___qname));
                    return ;
                case  17 :
                    JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, ___uri, ___local, ___qname));
                    return ;
                case  15 :
                    JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname));
                    return ;
                case  23 :
                    JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, ___uri, ___local, ___qname));
                    return ;
                case  19 :
                    JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, ___uri, ___local, ___qname));
                    return ;
                case  21 :
                    JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 2 and 5 close the id and type attributes and move on to 3 and 6. States 0 and 3
         * use the same attribute-set lookup as enterElement, and open complex-child states spawn
         * their child from the event.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  17 :
                        JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, ___uri, ___local, ___qname));
                        return ;
                    case  13 :
                        JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, ___uri, ___local, ___qname));
                        return ;
                    case  23 :
                        JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        if ((("type" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        {
                            int index = (context).getAttribute("", "id");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText1(value);
                                state = 3;
                                continue;
                            }
                            break;
                        }
                    case  3 :
                        {
                            int index = (context).getAttribute("", "type");
                            if (index >= 0) {
                                java.lang.String value = (context).eatAttribute(index);
                                eatText2(value);
                                state = 6;
                                continue;
                            }
                            break;
                        }
                    // The end of the id attribute leads to state 3, where type is expected next.
                    case  2 :
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is consumed by the attribute-value states 1 and 4, by the open states of the three
         * text children, and by spawning in the open states of complex children. Text in any state
         * not listed is ignored without calling the superclass. A RuntimeException from any branch
         * is passed to handleUnexpectedTextException together with the text.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // Text in the content state is not part of this node and is handed to the
                        // parent handler.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  21 :
                            JAXBpnodeTypeImpl.this._Isvisible = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromText(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 22, value));
                            return ;
                        case  15 :
                            JAXBpnodeTypeImpl.this._Title = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl) spawnChildFromText(com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.class, 16, value));
                            return ;
                        // Stores the windowstate text as it is, then moves to 12, where only the
                        // windowstate end tag is expected.
                        case  11 :
                            {
                                java.lang.String value2 = ((java.lang.String) value);
                                try {
                                    JAXBpnodeTypeImpl.this._Windowstate = value2;
                                } catch (java.lang.Exception e) {
                                    handleParseConversionException(e);
                                }
                            }
                            state = 12;
                            return ;
                        // Same as windowstate: the titleaction text is stored raw and state 10
                        // waits for its end tag.
                        case  9 :
                            {
                                java.lang.String value2 = ((java.lang.String) value);
                                try {
                                    JAXBpnodeTypeImpl.this._Titleaction = value2;
                                } catch (java.lang.Exception e) {
                                    handleParseConversionException(e);
                                }
                            }
                            state = 10;
                            return ;
                        case  23 :
                            JAXBpnodeTypeImpl.this._Templates = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl) spawnChildFromText(com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.class, 24, value));
                            return ;
                        // This is the value of a type attribute delivered as an attribute event.
                        // It is collapsed, and state 5 then waits for the end of the attribute.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  17 :
                            JAXBpnodeTypeImpl.this._Reactions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl) spawnChildFromText(com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.class, 18, value));
                            return ;
                        case  13 :
                            JAXBpnodeTypeImpl.this._Parameters = ((JAXBpnodeTypeImpl.ParametersTypeImpl) spawnChildFromText(JAXBpnodeTypeImpl.ParametersTypeImpl.class, 14, value));
                            return ;
                        // Unlike the element handlers, a missing type attribute here ends the call
                        // with return, so the text is neither stored nor passed on.
                        case  3 :
                            {
                                int index = (context).getAttribute("", "type");
                                if (index >= 0) {
                                    java.lang.String value2 = (context).eatAttribute(index);
                                    eatText2(value2);
                                    state = 6;
                                    continue;
                                }
                                return ;
                            }
                        case  19 :
                            JAXBpnodeTypeImpl.this._Actions = ((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl) spawnChildFromText(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.class, 20, value));
                            return ;
                        // This is the value of an id attribute delivered as an attribute event. It
                        // is collapsed, and state 2 then waits for the end of the attribute.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        // The style text is stored raw, and state 8 then accepts only the style
                        // end tag.
                        case  7 :
                            {
                                java.lang.String value2 = ((java.lang.String) value);
                                try {
                                    JAXBpnodeTypeImpl.this._Style = value2;
                                } catch (java.lang.Exception e) {
                                    handleParseConversionException(e);
                                }
                            }
                            state = 8;
                            return ;
                        // Same lookup as in the element handlers. If id is found, the loop goes on
                        // to look for type with the same text; if not, the text is dropped.
                        case  0 :
                            {
                                int index = (context).getAttribute("", "id");
                                if (index >= 0) {
                                    java.lang.String value2 = (context).eatAttribute(index);
                                    eatText1(value2);
                                    state = 3;
                                    continue;
                                }
                                return ;
                            }
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * Holds the parameter entries of one parameters element, in document order. The list is
     * created only on the first write, so a null _Parameter and an empty list both give a length
     * of 0.
     */
    public static class ParametersTypeImpl
        implements JAXBpnodeType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Created on demand by _getParameter. The read methods test for null instead of creating
         * the list.
         */
        protected com.sun.xml.bind.util.ListImpl _Parameter;
        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class);
        }

        /**
         * Creates the backing list on first use. The bulk setParameter and the unmarshaller both
         * add entries through this method.
         */
        protected com.sun.xml.bind.util.ListImpl _getParameter() {
            if (_Parameter == null) {
                _Parameter = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Parameter;
        }

        /**
         * Returns a new array on each call, so changing the array does not change the list. An
         * object that never had a list gets a zero-length array.
         */
        public com.elbedor.portalnode.portalpages.entities.JAXBparameterType[] getParameter() {
            if (_Parameter == null) {
                return new com.elbedor.portalnode.portalpages.entities.JAXBparameterType[ 0 ] ;
            }
            return ((com.elbedor.portalnode.portalpages.entities.JAXBparameterType[]) _Parameter.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBparameterType[_Parameter.size()]));
        }

        /**
         * Without a list every index fails, just as it would on an empty list. With a list, range
         * checking is left to the list's get.
         */
        public com.elbedor.portalnode.portalpages.entities.JAXBparameterType getParameter(int idx) {
            if (_Parameter == null) {
                throw new java.lang.IndexOutOfBoundsException();
            }
            return ((com.elbedor.portalnode.portalpages.entities.JAXBparameterType) _Parameter.get(idx));
        }

        /**
         * Reports 0 both before any list exists and after the list has been cleared.
         */
        public int getParameterLength() {
            if (_Parameter == null) {
                return  0 ;
            }
            return _Parameter.size();
        }

        /**
         * Replaces the contents: the list is cleared first and then refilled in array order, so
         * [p1, p2] over an old [p0] leaves [p1, p2]. A null array fails after the clear has
         * already emptied the list.
         */
        public void setParameter(com.elbedor.portalnode.portalpages.entities.JAXBparameterType[] values) {
            _getParameter().clear();
            int len = values.length;
            for (int i = 0; (i<len); i ++) {
                _Parameter.add(values[i]);
            }
        }

        /**
         * Replaces one entry and returns the one it replaced. It does not create the list, so it
         * applies only to an index that already holds an entry.
         */
        public com.elbedor.portalnode.portalpages.entities.JAXBparameterType setParameter(int idx, com.elbedor.portalnode.portalpages.entities.JAXBparameterType value) {
            return ((com.elbedor.portalnode.portalpages.entities.JAXBparameterType) _Parameter.set(idx, value));
        }

        /**
         * Depends on the list's modified flag, not its size. unsetParameter clears the list and
         * then turns the flag off.
         */
        public boolean isSetParameter() {
            return ((_Parameter == null)?false:_Parameter.isModified());
        }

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
         * Writes one parameter element per list entry, in list order. Each entry is fetched three
         * times at the same index (for URIs, attributes and body), and only the last fetch
         * advances idx1. For two entries, idx1 goes 0 -> 1 -> 2 and the loop stops when it equals
         * len1.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            // len1 is read once before the loop, so the list must not change while it is being
            // written.
            int len1 = ((_Parameter == null)?0 :_Parameter.size());
            while (idx1!= len1) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameter");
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
            int idx1 = 0;
            int len1 = ((_Parameter == null)?0 :_Parameter.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx1 = 0;
            int len1 = ((_Parameter == null)?0 :_Parameter.size());
            while (idx1!= len1) {
                idx1 += 1;
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class);
        }

        /**
         * Same lazy grammar cache as the outer class, but kept in this class's own static field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Meaning of the states: 0 is the start, 1 is inside a parameter element waiting for its
         * name attribute, 2 follows a finished parameter child, and 3 is between parameters. A
         * parameter tag from state 0 or 3 enters state 1. Any other event moves state 0 to 3, and
         * from state 3 it is returned to the parent, so zero or more parameter elements are read.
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

            public java.lang.Object owner() {
                return ParametersTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  3 :
                            if ((("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // A first tag that is not parameter means the list is empty. Switching to
                        // 3 and looping lets state 3 return the tag to the parent.
                        case  0 :
                            if ((("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        // A tag inside a parameter before the name attribute event has arrived. If
                        // the pushed attributes hold name, consumeAttribute is called and the tag
                        // is sent to the context's current handler instead of being handled here.
                        case  1 :
                            {
                                int index = (context).getAttribute("", "name");
                                if (index >= 0) {
                                    (context).consumeAttribute(index);
                                    (context).getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                            }
                            break;
                    }
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // popAttributes balances the push made when the parameter element was
                        // entered. State 3 then accepts another parameter or hands control back to
                        // the parent.
                        case  2 :
                            if ((("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri))) {
                                (context).popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  1 :
                            {
                                int index = (context).getAttribute("", "name");
                                if (index >= 0) {
                                    (context).consumeAttribute(index);
                                    (context).getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                        // A leading end tag means no parameter elements were present. The loop
                        // moves to state 3, which returns the end tag to the parent.
                        case  0 :
                            state = 3;
                            continue;
                    }
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        // The name attribute starts a JAXBparameterTypeImpl child. The child is
                        // appended to the list at once and returns to state 2 when it finishes, so
                        // three parameter elements give three entries in document order.
                        case  1 :
                            if ((("name" == ___local)&&("" == ___uri))) {
                                _getParameter().add(((com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.class, 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            break;
                    }
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        // Same name-attribute lookup as enterElement: when name is pending, the
                        // attribute end is sent to the current handler after consumeAttribute.
                        case  1 :
                            {
                                int index = (context).getAttribute("", "name");
                                if (index >= 0) {
                                    (context).consumeAttribute(index);
                                    (context).getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                            }
                            break;
                    }
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same dispatch as the element handlers. A RuntimeException is passed to
             * handleUnexpectedTextException together with the text.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            case  0 :
                                state = 3;
                                continue;
                            // Text inside a parameter before its name attribute event is sent on
                            // to the current handler once the pending name attribute has been
                            // consumed.
                            case  1 :
                                {
                                    int index = (context).getAttribute("", "name");
                                    if (index >= 0) {
                                        (context).consumeAttribute(index);
                                        (context).getCurrentHandler().text(value);
                                        return ;
                                    }
                                }
                                break;
                        }
                        break;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
