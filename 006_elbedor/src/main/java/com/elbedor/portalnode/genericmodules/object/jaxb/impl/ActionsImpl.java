/*
 * Holds a list of ActionInvoker entries and converts it to and from XML, one action element per
 * entry. The list is created lazily by _getActionCollection and used by the accessors, by
 * serializeBody and by the inner Unmarshaller. serializeBody writes each entry inside its own
 * action element and lets the entry supply its namespaces, attributes and content. The
 * Unmarshaller is a state machine driven by parse events: an action element opens, its class
 * attribute spawns an ActionInvoker child whose result is appended to the list, the element
 * closes, and any event other than another action hands control back to the parent handler.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

public class ActionsImpl
    implements Actions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until first needed; each reader either checks for null or goes through
     * _getActionCollection.
     */
    protected ListImpl _ActionCollection;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return Actions.class;
    }

    /**
     * Creates the ArrayList-backed ListImpl on the first call, so an object that never touches its
     * actions keeps the field null; the unmarshaller also adds entries through this method.
     */
    protected com.sun.xml.bind.util.ListImpl _getActionCollection() {
        if (_ActionCollection == null) {
            _ActionCollection = ((com.sun.xml.bind.util.ListImpl) new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList()));
        }
        return _ActionCollection;
    }

    public java.util.List getActionCollection() {
        return _getActionCollection();
    }

    /**
     * Returns false when the list was never created and otherwise the list's modified flag, so the
     * answer follows changes to the list rather than its size.
     */
    public boolean isSetActionCollection() {
        return ((_ActionCollection == null)? false:_ActionCollection.isModified());
    }

    /**
     * Empties the list and clears its modified flag, so isSetActionCollection returns false
     * afterwards; a list that was never created stays null.
     */
    public void unsetActionCollection() {
        if (_ActionCollection!= null) {
            ((com.sun.xml.bind.util.ListImpl) _ActionCollection).clear();
            ((com.sun.xml.bind.util.ListImpl) _ActionCollection).setModified(false);
        }
    }

    /**
     * Each call returns a new handler whose events append to this instance's list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        {
            int idx = 0;
            // A null list counts as zero, so nothing is written; a list of two entries produces
            // two sibling action elements.
            int len = ((_ActionCollection == null)? 0 :_ActionCollection.size());
            while (idx!= len) {
                // The element is named action and has an empty namespace URI, which is what the
                // Unmarshaller accepts.
                context.startElement("", "action");
                {
                    int idx2 = idx;
                    // Each entry is passed to the serializer three times, in the serializer's
                    // phase order: namespace URIs, closed by endNamespaceDecls, then attributes,
                    // closed by endAttributes, then body content.
                    context.childAsURIs((((JAXBObject) _ActionCollection.get((idx2 ++)))), "ActionCollection");
                }
                context.endNamespaceDecls();
                {
                    int idx2 = idx;
                    context.childAsAttributes((((JAXBObject) _ActionCollection.get((idx2 ++)))), "ActionCollection");
                }
                context.endAttributes();
                {
                    context.childAsBody((((JAXBObject) _ActionCollection.get(idx))), "ActionCollection");
                }
                context.endElement();
                idx += 1;
            }
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len = ((_ActionCollection == null)? 0 :_ActionCollection.size());
        for (int idx = 0; idx!= len; idx++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len = ((_ActionCollection == null)? 0 :_ActionCollection.size());
        for (int idx = 0; idx!= len; idx++) {
        }
    }

    public Class getPrimaryInterface() {
        return com.elbedor.portalnode.genericmodules.object.jaxb.Actions.class;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once and cached in a static field that all instances share, but
        // each call still wraps it in a new REDocumentDeclaration.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Worked trace for two action elements with class attributes: state 0 sees action and moves to
     * 1, the class attribute spawns a child that resumes this handler in state 2, the closing
     * action tag moves to 3, the next action goes back to 1 and then through 2 to 3 again, and the
     * enclosing element's closing tag in state 3 returns control to the parent with two entries in
     * the list.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start from a given state instead of the default one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return ActionsImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // State 0 expects an action start tag, 1 is inside an action before its class
            // attribute has been handled, 2 is inside an action after the child has returned, and
            // 3 follows a complete action.
            switch (state) {
                case  3 :
                    // These checks compare by identity, so they match only when the name and URI
                    // arrive as the same String instances as these literals.
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    // In state 3 any element other than action belongs to the enclosing content,
                    // so this object is finished.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                // If a class attribute is still pending, consuming it lets that attribute be
                // handled first; the same event is then sent again to context.getCurrentHandler(),
                // which may now be the child handler.
                case  1 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                // Handles an action element the same way as state 3, but any other element goes to
                // the superclass handler instead of the parent.
                case  0 :
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    // Popping here balances the pushAttributes call made when the action element
                    // opened.
                    if (("action" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  1 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    if (("class" == ___local)&&("" == ___uri)) {
                        // The new ActionInvoker handler receives the attribute and resumes this
                        // handler in state 2 when it is done; the object it returns is appended at
                        // once, so entries keep document order.
                        _getActionCollection().add(((ActionInvoker) spawnChildFromEnterAttribute((ActionInvoker.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    }
                    break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    attIdx = context.getAttribute("", "class");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 0 and 2, or in state 1 with no class attribute pending, reaches no case
         * and is dropped, because nothing runs after the switch.
         */
        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                            return ;
                        }
                        break;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text is passed to handleUnexpectedTextException
                // instead of being thrown on directly.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
