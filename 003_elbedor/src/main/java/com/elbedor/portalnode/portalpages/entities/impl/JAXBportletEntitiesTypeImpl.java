/*
 * Holds up to three optional child objects, a pnodes object, a reactions object and a
 * defaultactions object, and converts them to and from elements in one XML namespace. Writing goes
 * through serializeBody, which emits the reactions, defaultactions and pnodes wrappers in that
 * order and skips any field that is null. Reading goes through the inner Unmarshaller, a small
 * state machine driven by element, attribute and text events. At state 0 it waits for one of the
 * three wrapper elements, hands the wrapper's content to a new child handler of the matching
 * implementation class, and goes back to state 0 when that wrapper closes. The implementation
 * classes used in both directions are looked up by name on first use and cached in static fields
 * that all instances share.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBpnodesType;
import com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType;
import com.elbedor.portalnode.portalpages.entities.JAXBreactionsType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each of the three children is optional and independent: a null field means that wrapper element
 * is absent, both on output and after reading.
 */
public class JAXBportletEntitiesTypeImpl
    implements JAXBportletEntitiesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set by the Unmarshaller when a pnodes wrapper is read; a second pnodes wrapper in the same
     * input replaces the earlier value.
     */
    protected JAXBpnodesType _Pnodes;
    /**
     * Filled from a reactions wrapper; like the other two fields, a repeated wrapper overwrites
     * the previous object.
     */
    protected JAXBreactionsType _Reactions;
    /**
     * Filled from a defaultactions wrapper.
     */
    protected JAXBactionsType _Defaultactions;
    /**
     * Initialized when the class is initialized, so if the named class cannot be loaded,
     * classForName throws NoClassDefFoundError and this class fails to initialize.
     */
    public final static Class version = JAXBportletEntitiesTypeImpl.jaxbVersionClass == null ? (JAXBportletEntitiesTypeImpl.jaxbVersionClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion")) : JAXBportletEntitiesTypeImpl.jaxbVersionClass;
    /**
     * Built once on the first createRawValidator call and then reused by every later call from any
     * instance.
     */
    private static Grammar schemaFragment;
    /**
     * These Class fields start as null and are filled lazily by the "field == null ? (field =
     * classForName(...)) : field" pattern repeated throughout the file, so each name is resolved
     * at most once per successful lookup.
     */
    static Class jaxbVersionClass;
    static Class portletEntitiesTypeClass;
    static Class pnodesTypeImplClass;
    static Class reactionsTypeImplClass;
    static Class actionsTypeImplClass;

    /**
     * Resolves the interface class through the shared cache in portletEntitiesTypeClass;
     * getPrimaryInterface uses the same expression, so both return the same cached Class.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass == null ? (com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType")) : com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass;
    }

    public JAXBpnodesType getPnodes() {
        return _Pnodes;
    }

    public void setPnodes(JAXBpnodesType value) {
        _Pnodes = value;
    }

    /**
     * Presence is defined only by non-null, so setting a field to null has the same effect as
     * calling the matching unset method.
     */
    public boolean isSetPnodes() {
        return (_Pnodes!= null);
    }

    public void unsetPnodes() {
        _Pnodes = null;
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

    public JAXBactionsType getDefaultactions() {
        return _Defaultactions;
    }

    public void setDefaultactions(JAXBactionsType value) {
        _Defaultactions = value;
    }

    public boolean isSetDefaultactions() {
        return (_Defaultactions!= null);
    }

    public void unsetDefaultactions() {
        _Defaultactions = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance; the handler writes straight into
     * this object's fields through the outer-instance reference.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.Unmarshaller(context);
    }

    /**
     * The output order is fixed here as reactions, defaultactions, pnodes, whatever order they
     * were read in. Each child is written through the same six-step sequence: open the element,
     * let the child add namespace URIs, close namespace declarations, let the child add
     * attributes, close attributes, then write the child's body and close the element. Reordering
     * those steps would put declarations or attributes after content had started.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The cast to JAXBObject requires that any value stored through setReactions also
        // implements JAXBObject; a plain implementation of the interface alone would fail here
        // with ClassCastException.
        if (_Reactions!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "reactions");
            context.childAsURIs(((JAXBObject) _Reactions), "Reactions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Reactions), "Reactions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Reactions), "Reactions");
            context.endElement();
        }
        if (_Defaultactions!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "defaultactions");
            context.childAsURIs(((JAXBObject) _Defaultactions), "Defaultactions");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Defaultactions), "Defaultactions");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Defaultactions), "Defaultactions");
            context.endElement();
        }
        if (_Pnodes!= null) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "pnodes");
            context.childAsURIs(((JAXBObject) _Pnodes), "Pnodes");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Pnodes), "Pnodes");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Pnodes), "Pnodes");
            context.endElement();
        }
    }

    /**
     * This type contributes no attributes or namespace URIs of its own; everything it writes comes
     * from the three child elements in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Returns the cached interface Class, loading it on the first call.
     */
    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass == null ? (com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType")) : com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl.portletEntitiesTypeClass;
    }

    /**
     * The grammar is cached in a static field, but a new REDocumentDeclaration wrapping it is
     * created on every call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into an Error so that it can be used inside
     * field initializers and the conditional expressions that fill the Class cache, none of which
     * can handle checked exceptions.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * States used below: 0 is between wrappers; 3, 1 and 5 are just inside the pnodes,
     * defaultactions and reactions wrappers before their child exists; 4, 2 and 6 are after that
     * child has been spawned, waiting for the wrapper to close. The number passed to each spawn
     * call is the follow-on state whose leaveElement branch closes the same wrapper.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a handler start in a state other than the one set by the main constructor; the
         * state is assigned after this(context) runs, so it overrides that initial value.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance, not a separate result built by the
         * handler.
         */
        public Object owner() {
            return JAXBportletEntitiesTypeImpl.this;
        }

        /**
         * Names are compared with ==, which matches only when the incoming uri and local name are
         * the same String instances as the interned literals, so the caller must pass interned
         * strings or no branch will match.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Branching uses this local copy, while transitions write this.state, so the branch is
            // chosen from the state as it was when the event arrived.
            int state = this.state;
            if (state!= 0) {
                if (state!= 1) {
                    if (state!= 3) {
                        // Inside a reactions wrapper, both the reaction test and its fallback
                        // spawn a JAXBreactionsTypeImpl child with follow-on state 6, so any
                        // element name starts the reactions child.
                        if (state == 5) {
                            if (("reaction" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        } else {
                            // States 2, 4 and 6, and any other value, leave element starts to the
                            // base class.
                            super.enterElement(___uri, ___local, ___qname, __atts);
                        }
                    } else {
                        // Inside a pnodes wrapper, every path of this branch spawns a
                        // JAXBpnodesTypeImpl child with follow-on state 4, whether or not the
                        // element is pnode.
                        if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("pnode" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                        }
                    }
                } else {
                    // Inside a defaultactions wrapper, any element starts a JAXBactionsTypeImpl
                    // child, and the handler then continues in state 2.
                    if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    } else {
                        _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromEnterElement((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                }
            } else {
                // Wrappers are accepted in any order and any number of times from state 0. Each
                // push here is matched by the popAttributes in leaveElement when the same wrapper
                // closes, so the two must stay paired.
                if (("pnodes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    this.state = 3;
                    return ;
                } else {
                    if (("defaultactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        this.state = 1;
                        return ;
                    } else {
                        if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            this.state = 5;
                            return ;
                        }
                    }
                }
                // An element that is none of the three wrappers ends this object; the same event
                // is handed back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Trace for <pnodes><pnode/></pnodes>: enterElement at state 0 pushes attributes and sets
         * 3; the pnode start at state 3 spawns the pnodes child with follow-on state 4; when the
         * pnodes end reaches this method at state 4, attributes are popped and the state returns
         * to 0.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            // State 6 expects the reactions end tag. Any other end tag is passed to the base
            // class, and the state stays at 6.
            if (state!= 6) {
                if (state!= 4) {
                    if (state!= 2) {
                        if (state!= 1) {
                            if (state!= 5) {
                                if (state!= 3) {
                                    // An end tag at state 0 belongs to an enclosing element, so
                                    // this object is complete and control goes back to the parent.
                                    if (state == 0) {
                                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    // Any state outside 0 to 6 reaches this base-class call.
                                    super.leaveElement(___uri, ___local, ___qname);
                                } else {
                                    // An end tag at state 3 means the pnodes wrapper closed with
                                    // no content. A child is still spawned from the leave event,
                                    // so _Pnodes becomes non-null even for an empty wrapper.
                                    _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromLeaveElement((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname));
                                    return ;
                                }
                            } else {
                                // Same as the state 3 case, for an empty reactions wrapper.
                                _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveElement((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, ___uri, ___local, ___qname));
                                return ;
                            }
                        } else {
                            // Same again, for an empty defaultactions wrapper.
                            _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromLeaveElement((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                    } else {
                        // State 2 accepts only the defaultactions end tag; popping here balances
                        // the push done on entry.
                        if (("defaultactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            this.state = 0;
                            return ;
                        } else {
                            super.leaveElement(___uri, ___local, ___qname);
                        }
                    }
                } else {
                    // State 4 accepts only the pnodes end tag; anything else goes to the base
                    // class.
                    if (("pnodes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        context.popAttributes();
                        this.state = 0;
                        return ;
                    } else {
                        super.leaveElement(___uri, ___local, ___qname);
                    }
                }
            } else {
                // Closing the reactions wrapper restores state 0, so another wrapper, or the
                // parent's end tag, can follow.
                if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                    context.popAttributes();
                    this.state = 0;
                    return ;
                } else {
                    super.leaveElement(___uri, ___local, ___qname);
                }
            }
        }

        /**
         * An attribute event just inside a wrapper, at state 3, 1 or 5, starts that wrapper's
         * child from the attribute, with the same follow-on states as for elements.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            if (state!= 3) {
                if (state!= 1) {
                    if (state == 5) {
                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromEnterAttribute((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, ___uri, ___local, ___qname));
                        return ;
                    } else {
                        // At state 0 the attribute is not part of any wrapper here, so the parent
                        // takes it; states 2, 4 and 6 fall through to the base class.
                        if (state == 0) {
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }
                } else {
                    _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromEnterAttribute((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, ___uri, ___local, ___qname));
                    return ;
                }
            } else {
                _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromEnterAttribute((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname));
                return ;
            }
        }

        /**
         * Mirrors enterAttribute: at states 3, 1 and 5 the leave event also spawns the child, so a
         * child can be created by whichever event reaches the wrapper first.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = this.state;
            if (state!= 3) {
                if (state!= 1) {
                    if (state!= 5) {
                        if (state == 0) {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    } else {
                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromLeaveAttribute((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, ___uri, ___local, ___qname));
                        return ;
                    }
                } else {
                    _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromLeaveAttribute((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, ___uri, ___local, ___qname));
                    return ;
                }
            } else {
                _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromLeaveAttribute((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, ___uri, ___local, ___qname));
                return ;
            }
        }

        /**
         * Text at states 2, 4 and 6 is discarded. At state 0 it is returned to the parent. At
         * states 3, 1 and 5 it starts the matching child. Text in any other state is dropped by
         * the final return.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int state = this.state;
                // Once a child has been spawned and the handler is back at a follow-on state, text
                // before the wrapper's end tag does not touch the stored child.
                if (state == 6) {
                    return ;
                } else {
                    if (state == 4) {
                        return ;
                    } else {
                        if (state!= 2) {
                            // Text between wrappers is not content of this object, so the parent
                            // handler receives it.
                            if (state == 0) {
                                revertToParentFromText(value);
                                return ;
                            } else {
                                if (state!= 1) {
                                    if (state!= 5) {
                                        if (state == 3) {
                                            // Text is the first event inside the pnodes wrapper
                                            // here, so it spawns the pnodes child and the handler
                                            // continues in state 4.
                                            _Pnodes = ((JAXBpnodesTypeImpl) spawnChildFromText((JAXBportletEntitiesTypeImpl.pnodesTypeImplClass == null?(JAXBportletEntitiesTypeImpl.pnodesTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl")):JAXBportletEntitiesTypeImpl.pnodesTypeImplClass), 4, value));
                                            return ;
                                        }
                                    } else {
                                        _Reactions = ((JAXBreactionsTypeImpl) spawnChildFromText((JAXBportletEntitiesTypeImpl.reactionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.reactionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl")):JAXBportletEntitiesTypeImpl.reactionsTypeImplClass), 6, value));
                                        return ;
                                    }
                                } else {
                                    _Defaultactions = ((JAXBactionsTypeImpl) spawnChildFromText((JAXBportletEntitiesTypeImpl.actionsTypeImplClass == null?(JAXBportletEntitiesTypeImpl.actionsTypeImplClass = JAXBportletEntitiesTypeImpl.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl")):JAXBportletEntitiesTypeImpl.actionsTypeImplClass), 2, value));
                                    return ;
                                }
                            }
                            return ;
                        } else {
                            return ;
                        }
                    }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
