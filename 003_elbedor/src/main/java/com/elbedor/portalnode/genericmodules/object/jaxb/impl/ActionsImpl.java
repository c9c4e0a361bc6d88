/*
 * Binds a list of action objects to and from XML, where each entry comes from an "action" element
 * with no namespace whose "class" attribute starts an ActionInvoker child. The nested Unmarshaller
 * is a state machine fed element, attribute and text events; it pushes an action element's
 * attributes, spawns the child on the "class" attribute, appends it to the shared list, and pops
 * the attributes when the element closes. serializeBody walks the same list to write one action
 * element per entry, and createRawValidator wraps a lazily loaded grammar shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.ActionInvoker;
import com.elbedor.portalnode.genericmodules.object.jaxb.Actions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class ActionsImpl
    implements Actions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Left null until first needed, so an untouched object carries no list; every reader either
     * checks for null or goes through _getActionCollection.
     */
    protected ListImpl _ActionCollection;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Loaded on the first createRawValidator call and reused by every instance since the field is
     * static; each call still returns a new declaration around it.
     */
    private static Grammar schemaFragment;

    @SuppressWarnings("unchecked")
	private static final Class PRIMARY_INTERFACE_CLASS() {
        return (Actions.class);
    }

    /**
     * Creates the list on first access; getActionCollection and the unmarshaller's add path both
     * go through here, so they never see null.
     */
    protected ListImpl _getActionCollection() {
        if (_ActionCollection == null) {
            _ActionCollection = new ListImpl(new ArrayList());
        }
        return _ActionCollection;
    }

    @SuppressWarnings("unchecked")
	public List getActionCollection() {
        return _getActionCollection();
    }

    /**
     * Null means never touched, so false; otherwise the list's modified flag decides, so a list
     * that was fetched but never changed still reports unset.
     */
    public boolean isSetActionCollection() {
        return (_ActionCollection == null) ? (false) : (_ActionCollection.isModified());
    }

    /**
     * Empties the list and clears its modified flag so isSetActionCollection returns false
     * afterwards; the same list object is kept, so a list handed out earlier by
     * getActionCollection sees the clearing. Does nothing when the list was never created.
     */
    public void unsetActionCollection() {
        if (_ActionCollection != null) {
            _ActionCollection.clear();
            _ActionCollection.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Each entry is cast to JAXBObject, so an entry of another type fails with ClassCastException
     * here. For a list of two entries the loop runs twice and emits two sibling action elements.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        {
            int len = 0;
            len = ((_ActionCollection == null)?(0):(_ActionCollection.size()));
            // the index is advanced by the childAsBody call below
            for (int i = 0; (i!= len); ) {
                // The calls for each entry follow the serializer's phases: the child's namespace
                // URIs, then endNamespaceDecls, then its attributes, then endAttributes, then its
                // body, then endElement.
                context.startElement("", "action");
                {
                    // idx is a throwaway copy so the namespace pass reads entry i without moving
                    // the loop index; the attribute pass below does the same.
                    int idx = i;
                    context.childAsURIs(((JAXBObject)(JAXBObject) _ActionCollection.get((idx++))), "ActionCollection");
                }
                context.endNamespaceDecls();
                {
                    int idx = i;
                    context.childAsAttributes(((JAXBObject)(JAXBObject) _ActionCollection.get((idx++))), "ActionCollection");
                }
                context.endAttributes();
                // Only this call uses i++, so each entry goes through all three passes before the
                // loop moves on.
                context.childAsBody(((JAXBObject)(JAXBObject) _ActionCollection.get((i++))), "ActionCollection");
                context.endElement();
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        {
            int len = 0;
            len = ((_ActionCollection == null)?(0):(_ActionCollection.size()));
            for (int i = 0; (i!= len); i = (i + 1)) {
            }
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        {
            int len = 0;
            len = ((_ActionCollection == null)?(0):(_ActionCollection.size()));
            for (int i = 0; (i!= len); i = (i + 1)) {
            }
        }
    }

    public Class getPrimaryInterface() {
        return (Actions.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize(
                                "");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States in the tables: 0 waits for the first action element, 1 is inside an action element
     * awaiting its class attribute, 2 follows the spawned child, and 3 follows a closed action
     * element, where another action element loops back to 1 and anything else returns control to
     * the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler at a chosen state instead of the one set by the base constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActionsImpl.this;
        }

        /**
         * Only an "action" element with an empty namespace URI is accepted, in state 0 or 3; both
         * push its attributes so "class" can be looked up later, and move to state 1.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // compute goto table
            {
                switch (state) {
                    // In state 3 a non-action element means the list has ended, so the event goes
                    // back to the parent handler rather than being treated as an error.
                    case  3 :
                        if ((("action" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                        } else {
                            // trigger transition for lower state
                            revertToParentFromEnterElement((___uri), (___local), (___qname), __atts);
                        }
                        break;
                    case  0 :
                        if ((("action" == ___local)&&("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                        } else {
                            super.enterElement((___uri), (___local), (___qname), __atts);
                        }
                        break;
                    // An event arriving in state 1 first checks the pushed attributes for "class";
                    // if present it is consumed and the same event is passed to the context's
                    // current handler, otherwise the base class handles it.
                    case  1 :
                        int ___idx = context.getAttribute("", "class");
                        if ((___idx >= 0)) {
                            context.consumeAttribute(___idx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        } else {
                            super.enterElement((___uri), (___local), (___qname), __atts);
                        }
                        break;
                    default:
                        super.enterElement((___uri), (___local), (___qname), __atts);
                        break;
                }
            }
            // end of goto table
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // compute goto table
            {
                switch (state) {
                    case  3 :
                        // trigger transition for lower state
                        revertToParentFromLeaveElement((___uri), (___local), (___qname));
                        break;
                    case  0 :
                        super.leaveElement((___uri), (___local), (___qname));
                        break;
                    // Closing the action element pops the attributes pushed on entry, keeping the
                    // context's attribute stack balanced, and moves to state 3 so another action
                    // element can follow.
                    case  2 :
                        if ((("action" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                        } else {
                            super.leaveElement((___uri), (___local), (___qname));
                        }
                        break;
                    case  1 :
                        int ___idx = context.getAttribute("", "class");
                        if ((___idx >= 0)) {
                            context.consumeAttribute(___idx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        } else {
                            super.leaveElement((___uri), (___local), (___qname));
                        }
                        break;
                    default:
                        super.leaveElement((___uri), (___local), (___qname));
                        break;
                }
            }
            // end of goto table
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // compute goto table
            {
                switch (state) {
                    case  3 :
                        // trigger transition for lower state
                        revertToParentFromEnterAttribute((___uri), (___local), (___qname));
                        break;
                    case  0 :
                        super.enterAttribute((___uri), (___local), (___qname));
                        break;
                    // The class attribute spawns an ActionInvoker child with 2 as the state to
                    // continue from; the returned object is appended at once, so list order
                    // follows document order.
                    case  1 :
                        if ((("class" == ___local)&&("" == ___uri))) {
                            {
                                _getActionCollection().add(((ActionInvoker) spawnChildFromEnterAttribute((ActionInvoker.class), 2, ___uri, ___local, ___qname)));
                            }
                        } else {
                            super.enterAttribute((___uri), (___local), (___qname));
                        }
                        break;
                    default:
                        super.enterAttribute((___uri), (___local), (___qname));
                        break;
                }
            }
            // end of goto table
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // compute goto table
            {
                switch (state) {
                    case  3 :
                        // trigger transition for lower state
                        revertToParentFromLeaveAttribute((___uri), (___local), (___qname));
                        break;
                    case  0 :
                        super.leaveAttribute((___uri), (___local), (___qname));
                        break;
                    case  1 :
                        int ___idx = context.getAttribute("", "class");
                        if ((___idx >= 0)) {
                            context.consumeAttribute(___idx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        } else {
                            super.leaveAttribute((___uri), (___local), (___qname));
                        }
                        break;
                    default:
                        super.leaveAttribute((___uri), (___local), (___qname));
                        break;
                }
            }
            // end of goto table
        }

        /**
         * Text is ignored in state 0 and any unlisted state; in state 1 it is forwarded the same
         * way as element events.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                // compute goto table
                {
                    switch (state) {
                        case  3 :
                            // trigger transition for lower state
                            revertToParentFromText((value));
                            break;
                        case  0 :
                            break;
                        case  1 :
                            int ___idx = context.getAttribute("", "class");
                            if ((___idx >= 0)) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().text(value);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // end of goto table
            } catch (RuntimeException e) {
                // RuntimeExceptions from the switch, including ones from the forwarded handler, go
                // to the base class's text error handling instead of escaping.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
