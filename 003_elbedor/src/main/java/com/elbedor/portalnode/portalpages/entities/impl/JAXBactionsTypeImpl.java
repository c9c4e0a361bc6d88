/*
 * Holds the list of action entries for portal page entity XML and converts it to and from XML.
 * JAXBactionsTypeImpl keeps an ordered list of ActionType objects. Its nested ActionTypeImpl keeps
 * one action's name and type attributes plus optional visible, alt, icon and properties children.
 * To write, serializeBody opens one action element per entry and asks the XMLSerializer for that
 * entry's namespace URIs, then its attributes, then its body, which ActionTypeImpl supplies
 * through its own serialize methods. To read, the two Unmarshaller inner classes act as
 * event-driven state machines over a shared UnmarshallingContext: the list handler spawns an
 * ActionTypeImpl handler per action, which in turn spawns handlers for the visible and properties
 * subtrees.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBactionsType;
import com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType;
import com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType;

/**
 * List-valued binding whose only instance state is _Action. That list stays null until a writer or
 * the unmarshaller first needs it, so read methods treat null as an empty list without allocating
 * one.
 */
public class JAXBactionsTypeImpl implements JAXBactionsType , com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
{

    /**
     * Backing list of ActionType entries, where null means nothing has been stored yet. _getAction
     * creates it, the getters treat null as empty, and ListImpl's modified flag is what
     * isSetAction reports.
     */
    protected com.sun.xml.bind.util.ListImpl _Action;
    /**
     * Resolved during class initialization through loadClass, so a missing version class surfaces
     * as NoClassDefFoundError when this class is first initialized. The result is cached in
     * jaxbVersionClass, which ActionTypeImpl's own version field also reads and fills.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass;

    /**
     * Same lazy lookup as getPrimaryInterface: resolves the public list interface by name on first
     * use and caches it in actionsTypeClass.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.JAXBactionsType")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass;
    }

    /**
     * Creates the backing list on first need, so writers and the unmarshaller always get a
     * non-null list. Methods that only read use _Action directly so that they never allocate.
     */
    protected com.sun.xml.bind.util.ListImpl _getAction() {
        if (_Action == null) {
            // The ListImpl wraps a fresh ArrayList, so entries keep insertion order and get, set
            // and size have ArrayList behaviour.
            _Action = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Action;
    }

    /**
     * Returns a new array on every call, so changing the array does not change this object. When
     * the list was never created the result is an empty array, never null. Example: after two
     * action elements were unmarshalled, the result has length 2 in document order.
     */
    public JAXBactionsType.ActionType[] getAction() {
        if (_Action == null) {
            return new JAXBactionsType.ActionType[ 0 ] ;
        }
        // The target array is sized exactly to the list, so toArray fills and returns that same
        // typed array.
        return ((JAXBactionsType.ActionType[] ) _Action.toArray(new JAXBactionsType.ActionType[_Action.size()]));
    }

    /**
     * A never-created list throws IndexOutOfBoundsException for every index. An existing list
     * applies the List bound check, so idx must lie between 0 and getActionLength() minus 1.
     */
    public JAXBactionsType.ActionType getAction(int idx) {
        if (_Action == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBactionsType.ActionType) _Action.get(idx));
    }

    /**
     * Reports 0 for a never-created list without creating one, matching the length of the empty
     * array that getAction returns.
     */
    public int getActionLength() {
        if (_Action == null) {
            return  0 ;
        }
        return _Action.size();
    }

    /**
     * Replaces the whole content: the list is created if needed and cleared, then filled in array
     * order. A null array throws NullPointerException at values.length after the clear has already
     * run, so the old entries are gone. Elements are added without a null check.
     */
    public void setAction(JAXBactionsType.ActionType[] values) {
        _getAction().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Action.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry and returns the one it displaced. It reads _Action directly
     * rather than through _getAction, so the list must already exist via setAction(array),
     * unmarshalling or _getAction. idx must be within the current size, because List.set never
     * grows the list.
     */
    public JAXBactionsType.ActionType setAction(int idx, JAXBactionsType.ActionType value) {
        return ((JAXBactionsType.ActionType) _Action.set(idx, value));
    }

    /**
     * Reports whether the list has been modified, not whether it is non-empty. A null list counts
     * as unset; otherwise the answer is ListImpl's modified flag, which unsetAction resets.
     */
    public boolean isSetAction() {
        return ((_Action == null)?false :_Action.isModified());
    }

    /**
     * Empties the list and resets its modified flag so that isSetAction returns false again. A
     * never-created list stays null, which already reads as both unset and empty.
     */
    public void unsetAction() {
        if (_Action!= null) {
            _Action.clear();
            _Action.setModified(false);
        }
    }

    /**
     * Hands the unmarshalling runtime a fresh Unmarshaller bound to this instance, so everything
     * it parses lands in this object's list.
     */
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one action element per entry, in list order, with no wrapper of its own. An empty or
     * null list writes nothing.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // len is taken once before the loop, so the list must not change size while it is being
        // written.
        int len = ((_Action == null)? 0 :_Action.size());
        while (idx!= len) {
            // Every element is driven through a fixed sequence: start tag, child URIs,
            // endNamespaceDecls, child attributes, endAttributes, child body, endElement. The
            // entry's name and type attributes are produced in the attribute step between the two
            // end calls.
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "action");
            // idx_ and idx__ are throwaway copies: the URI and attribute passes read the same
            // entry as the body pass, and only the body pass's idx++ moves on. Example with two
            // entries: the first round reads entry 0 three times and leaves idx at 1. The second
            // round reads entry 1 and leaves idx at 2, which equals len and ends the loop.
            int idx_ = idx;
            // Each entry is cast to JAXBObject, so anything stored through setAction must also be
            // a binding object such as ActionTypeImpl, or writing fails with ClassCastException.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Action.get(idx_ ++)), "Action");
            context.endNamespaceDecls();
            int idx__ = idx;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Action.get(idx__ ++)), "Action");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Action.get(idx ++)), "Action");
            context.endElement();
        }
    }

    /**
     * Emits nothing, because the list carries no attributes of its own. Each entry's attributes
     * are written inside its own action element by serializeBody; this loop only walks the count.
     */
    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Action == null)? 0 :_Action.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Emits no namespace URIs of its own either. Per-entry URIs are requested inside serializeBody
     * through childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        int len = ((_Action == null)? 0 :_Action.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    /**
     * Returns the public interface this implementation binds, looked up by name on first call and
     * cached in the shared actionsTypeClass field.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.JAXBactionsType")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionsTypeClass;
    }

    /**
     * Shared by every instance of this class; built on the first createRawValidator call and
     * reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Builds the grammar on first use, then wraps it in a new REDocumentDeclaration on each call.
     * Only the grammar object is shared between calls.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the lazy lookups can sit inside field initializers and expressions without try blocks. Only
     * the original exception's message is carried over.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    // Class objects resolved lazily through loadClass
    static java.lang.Class jaxbVersionClass;
    /**
     * Caches the public list interface for getPrimaryInterface and PRIMARY_INTERFACE_CLASS.
     */
    static java.lang.Class actionsTypeClass;
    /**
     * Caches the nested ActionType interface. ActionTypeImpl has no cache fields of its own and
     * reads and writes these outer static fields.
     */
    static java.lang.Class actionTypeClass;
    /**
     * Caches the handler class spawned for the content of a visible element.
     */
    static java.lang.Class generalParamTypeImplClass;
    /**
     * Caches the handler class spawned for the content of a properties element.
     */
    static java.lang.Class propertiesTypeImplClass;
    /**
     * Caches the ActionTypeImpl class that the list Unmarshaller spawns for each action element.
     */
    static java.lang.Class actionTypeImplClass;

    /**
     * Event handler that turns a run of action elements into list entries. States 0 and 3 wait for
     * the next action element, 1 is just inside an action start tag, and 2 waits for the matching
     * end tag after an ActionTypeImpl handler has consumed the content. Each switch sits in a
     * labeled loop, so a case can change state and re-dispatch the same event with continue outer.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            // Starts at whatever state the superclass sets up; the protected overload below
            // replaces it.
            super(context, "----");
        }

        /**
         * Lets a caller start the handler at a chosen state. this(context) runs first so the
         * superclass is set up before state is overwritten.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object that receives the parsed values is the enclosing list instance, not this
         * handler.
         */
        public java.lang.Object owner() {
            return JAXBactionsTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // State 0: an action element opens an entry, and its attributes are pushed so
                    // they stay readable from the context while the entry is parsed. Any other
                    // element means the list has no more actions, so the event is re-run under
                    // state 3.
                    case  0 :
                        // == compares references, so a match needs the context to pass the very
                        // String objects these literals denote, as interned strings are; equal but
                        // separate copies would not match.
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        // Example: if the first child is not action, one call moves from 0 to 3
                        // and hands the event to the parent.
                        continue outer;
                    // State 1, just inside an action: if a name or type attribute is still pending
                    // in the context, it is consumed first. The element event is then re-sent to
                    // whatever handler the context reports as current, rather than handled here.
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Without pending attributes, every child element of action spawns the
                        // same ActionTypeImpl handler, whether it is properties, icon, alt,
                        // visible or anything else. This handler resumes in state 2 once the child
                        // is done; the 2 is the state whose leaveElement case closes the action
                        // element.
                        if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // The fallback also spawns an ActionTypeImpl handler, so that handler
                        // decides what to do with an element it does not expect, including handing
                        // it back.
                        _getAction().add(((ActionTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // State 3 follows a closed action or an empty start. Another action element
                    // restarts the cycle; anything else ends the list and returns the event to the
                    // parent handler.
                    case  3 :
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // Reached only for states without a case above, such as 2, where a new start tag
                // is not expected here; the event goes to the superclass.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // An end tag in state 0 means the list had no action at all. State 3 then
                    // hands that end tag to the parent, so an empty list is accepted.
                    case  0 :
                        state = 3;
                        continue outer;
                    // An end tag in state 1 is an action with no child elements. Pending name or
                    // type attributes are consumed and the end tag is forwarded, as in
                    // enterElement. Otherwise the end event itself spawns the ActionTypeImpl
                    // child, so even an empty action element becomes a list entry.
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _getAction().add(((ActionTypeImpl) spawnChildFromLeaveElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname)));
                        return ;
                    // State 2: the matching action end tag pops the attributes pushed when the
                    // element opened, which keeps the context's attribute stack balanced, then
                    // waits in state 3 for the next action. Any other end tag falls through to the
                    // superclass.
                    case  2 :
                        if (("action" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // State 3: the end tag belongs to the enclosing element, so control returns to
                    // the parent.
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            outer:
            while (true) {
                switch (state) {
                    // State 0 has nothing of its own to do with an attribute and re-runs it under
                    // state 3.
                    case  0 :
                        state = 3;
                        continue outer;
                    // State 1: a name or type attribute event starts the ActionTypeImpl child that
                    // owns those attributes, resuming here in state 2. Any other attribute is
                    // handed to such a child as well.
                    case  1 :
                        if (("name" == ___local)&&("" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("type" == ___local)&&("" == ___uri)) {
                            _getAction().add(((ActionTypeImpl) spawnChildFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _getAction().add(((ActionTypeImpl) spawnChildFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname)));
                        return ;
                    // State 3: the attribute belongs to the parent element.
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue outer;
                    // State 1 mirrors enterElement: pending name or type attributes are consumed
                    // and the event forwarded; otherwise a child ActionTypeImpl is spawned from
                    // this event.
                    case  1 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "type");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _getAction().add(((ActionTypeImpl) spawnChildFromLeaveAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // Text in state 0 is re-run under state 3 and, from there, goes to the
                        // parent.
                        case  0 :
                            state = 3;
                            continue outer;
                        // Text directly inside action is handed to a new ActionTypeImpl child in
                        // the same way as an element. Text in state 2 matches no case and is
                        // dropped by the default branch.
                        case  1 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getAction().add(((ActionTypeImpl) spawnChildFromText((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl$ActionTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeImplClass)), 2, value)));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException raised while dispatching text goes to
                // handleUnexpectedTextException together with the text, instead of leaving this
                // method as is.
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One action entry: name and type are attributes of the action element, and visible, alt, icon
     * and properties are optional child elements. Every field uses null for absent, so each isSet
     * method is a null test and each unset method stores null. Setting a field to null is the same
     * as unsetting it.
     */
    public static class ActionTypeImpl
        implements JAXBactionsType.ActionType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
    {

        /**
         * Value of the type attribute, stored whitespace-collapsed when parsed.
         */
        protected java.lang.String _Type;
        /**
         * Content of the visible element, parsed by a JAXBgeneralParamTypeImpl handler.
         */
        protected JAXBgeneralParamType _Visible;
        /**
         * Text of the alt element, kept exactly as received with no whitespace processing.
         */
        protected java.lang.String _Alt;
        /**
         * Text of the icon element, kept exactly as received, like _Alt.
         */
        protected java.lang.String _Icon;
        /**
         * Value of the name attribute, whitespace-collapsed like _Type.
         */
        protected java.lang.String _Name;
        /**
         * Content of the properties element, parsed by a JAXBpropertiesTypeImpl handler.
         */
        protected JAXBpropertiesType _Properties;
        /**
         * Shares the outer class's jaxbVersionClass cache, so whichever class initializes first
         * performs the lookup and the other reuses it.
         */
        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.jaxbVersionClass;

        /**
         * Resolves the nested ActionType interface by its binary name, where $ separates the
         * nested type, and caches it in the outer actionTypeClass field.
         */
        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.JAXBactionsType$ActionType")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass;
        }

        public java.lang.String getType() {
            return _Type;
        }

        /**
         * Setters store the value as given. Whitespace collapsing for type and name happens only
         * in the unmarshaller.
         */
        public void setType(java.lang.String value) {
            _Type = value;
        }

        public boolean isSetType() {
            return (_Type!= null);
        }

        public void unsetType() {
            _Type = null;
        }

        public JAXBgeneralParamType getVisible() {
            return _Visible;
        }

        /**
         * Any JAXBgeneralParamType is accepted here, but serializeBody casts the value to
         * JAXBObject when writing.
         */
        public void setVisible(JAXBgeneralParamType value) {
            _Visible = value;
        }

        public boolean isSetVisible() {
            return (_Visible!= null);
        }

        public void unsetVisible() {
            _Visible = null;
        }

        public java.lang.String getAlt() {
            return _Alt;
        }

        public void setAlt(java.lang.String value) {
            _Alt = value;
        }

        public boolean isSetAlt() {
            return (_Alt!= null);
        }

        public void unsetAlt() {
            _Alt = null;
        }

        public java.lang.String getIcon() {
            return _Icon;
        }

        public void setIcon(java.lang.String value) {
            _Icon = value;
        }

        public boolean isSetIcon() {
            return (_Icon!= null);
        }

        public void unsetIcon() {
            _Icon = null;
        }

        public java.lang.String getName() {
            return _Name;
        }

        public void setName(java.lang.String value) {
            _Name = value;
        }

        public boolean isSetName() {
            return (_Name!= null);
        }

        public void unsetName() {
            _Name = null;
        }

        public JAXBpropertiesType getProperties() {
            return _Properties;
        }

        /**
         * As with visible, serializeBody casts this value to JAXBObject when writing.
         */
        public void setProperties(JAXBpropertiesType value) {
            _Properties = value;
        }

        public boolean isSetProperties() {
            return (_Properties!= null);
        }

        public void unsetProperties() {
            _Properties = null;
        }

        /**
         * Creates a handler bound to this entry, so parsed values are written into this object.
         */
        public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            return new JAXBactionsTypeImpl.ActionTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the children in a fixed order (visible, alt, icon, properties), whatever order
         * they were read in, and skips any that are null. Example: an entry with only icon and alt
         * set produces an alt element followed by an icon element.
         */
        public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            // Complex children go through the full three-pass sequence: URIs, attributes, then
            // body, each requested from the child object itself.
            if (_Visible!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "visible");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Visible), "Visible");
                context.endElement();
            }
            // Text children have no URIs or attributes of their own, so both declaration phases
            // are closed at once before the text is written.
            if (_Alt!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "alt");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((java.lang.String) _Alt), "Alt");
                } catch (java.lang.Exception e) {
                    // A conversion failure while printing goes to
                    // Util.handlePrintConversionException along with this object and the
                    // serializer. If that returns, endElement still runs and the element is
                    // closed.
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            if (_Icon!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "icon");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(((java.lang.String) _Icon), "Icon");
                } catch (java.lang.Exception e) {
                    // Same handling as for alt: a print failure is routed to the shared handler
                    // and the icon element is still closed.
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            // properties is written last even when it came first in the parsed input.
            if (_Properties!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "properties");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Properties), "Properties");
                context.endElement();
            }
        }

        /**
         * Writes name before type, each only when non-null, as attributes in no namespace. The
         * child elements, by contrast, are written in the element namespace by serializeBody.
         */
        public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Name!= null) {
                context.startAttribute("", "name");
                try {
                    context.text(((java.lang.String) _Name), "Name");
                } catch (java.lang.Exception e) {
                    // A print failure on name is routed to the shared handler, and endAttribute
                    // still closes the attribute.
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Type!= null) {
                context.startAttribute("", "type");
                try {
                    context.text(((java.lang.String) _Type), "Type");
                } catch (java.lang.Exception e) {
                    // Same routing for type as for name.
                    com.elbedor.portalnode.portalpages.entities.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * Emits nothing here: the visible and properties children get their own URI pass inside
         * serializeBody.
         */
        public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Shares the actionTypeClass cache with PRIMARY_INTERFACE_CLASS above.
         */
        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.JAXBactionsType$ActionType")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.actionTypeClass;
        }

        /**
         * A grammar cache separate from the outer class's, built on first use and shared by all
         * ActionTypeImpl instances.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same pattern as the outer class: the grammar is built once, and each call wraps it in a
         * new REDocumentDeclaration.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for one action's content. States 0 and 3 look for pending name and type
         * attributes, and 1-2 and 4-5 read those attributes when they arrive as attribute events.
         * State 6 is the hub between child elements; 7-8 cover visible, 9-10 properties, 11-12 alt
         * and 13-14 icon. Each child returns to 6, so the four children may appear in any order
         * and any number of times, with a repeat overwriting the earlier value.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
                super(context, "---------------");
            }

            /**
             * Resumable constructor, as in the list handler: the superclass is set up first, then
             * the chosen state is applied.
             */
            protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Parsed values go into the enclosing ActionTypeImpl.
             */
            public java.lang.Object owner() {
                return JAXBactionsTypeImpl.ActionTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // States 0 and 3 read the optional name and type from the attribute set
                        // pushed for the action element, on whichever event arrives first.
                        // eatAttribute takes the value out of the context, and a missing attribute
                        // just moves on to the next state.
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                // Example: name="  save   item " reaches eatText2 and is stored as
                                // "save item" after collapsing.
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            // continue outer re-dispatches the same event in the new state, so one
                            // event can pass through 0, 3 and 6 in a single call. Example: an
                            // enterElement for icon with both attributes pending reads name in 0
                            // and type in 3, then in 6 pushes attributes and stops in 13.
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // State 6 chooses the next child by name and moves to the state that
                        // consumes its content. Any other element is not part of an action, so it
                        // is returned to the parent handler.
                        case  6 :
                            if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 9;
                                return ;
                            }
                            if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 13;
                                return ;
                            }
                            if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 11;
                                return ;
                            }
                            if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // State 7, inside visible: prule, pcondition, pobject, psearch and any
                        // other element all spawn the same JAXBgeneralParamTypeImpl handler, whose
                        // result is stored in _Visible. The 8 is the state that then waits for the
                        // visible end tag.
                        case  7 :
                            if (("prule" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if (("pcondition" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if (("pobject" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            if (("psearch" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        // State 9, inside properties: property or any other element spawns a
                        // JAXBpropertiesTypeImpl handler whose result goes to _Properties, then
                        // this handler resumes in state 10.
                        case  9 :
                            if (("property" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                    }
                    // States without an element case here, such as 8, 10, 12 and 14, pass the
                    // event to the superclass.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Parses the type attribute value. Collapsing trims both ends and turns each run of
             * spaces, tabs or line breaks into one space, so "a", a tab, two spaces and "b" become
             * "a b". Any exception goes to handleParseConversionException.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Type = com.sun.xml.bind.WhiteSpaceProcessor.collapse(((java.lang.String) value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Same collapsing conversion as eatText1, stored in _Name.
             */
            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(((java.lang.String) value));
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // The attribute preamble also runs on an end tag, which covers an action
                        // whose first event is its own end tag. State 6 then returns that end tag
                        // to the parent.
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // An end tag in state 7 is an empty visible element. The general param
                        // handler is still spawned from this event, and _Visible is assigned from
                        // it even though there was no content.
                        case  7 :
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname));
                            return ;
                        // States 8, 10, 12 and 14 wait for the end tag of visible, properties, alt
                        // and icon. Each pops the attributes pushed when its element opened and
                        // returns to hub state 6; a mismatched end tag falls through to the
                        // superclass.
                        case  8 :
                            if (("visible" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // An empty properties element, handled like the empty visible case above.
                        case  9 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveElement((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, ___uri, ___local, ___qname));
                            return ;
                        case  10 :
                            if (("properties" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  12 :
                            if (("alt" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  14 :
                            if (("icon" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                outer:
                while (true) {
                    switch (state) {
                        // Here name and type arrive as attribute events rather than as pushed
                        // attributes. State 0 expects name and waits in 1 for its text; state 3
                        // expects type and waits in 4. A different attribute skips ahead, and once
                        // past state 3 it goes back to the parent.
                        case  0 :
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue outer;
                        case  3 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue outer;
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        // Attribute events inside visible or properties start those child handlers
                        // too, resuming in 8 or 10.
                        case  7 :
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname));
                            return ;
                        case  9 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromEnterAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, ___uri, ___local, ___qname));
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                            } else {
                                state = 3;
                            }
                            continue outer;
                        // State 2 follows the text of the name attribute; the end of that
                        // attribute moves on to expect type in state 3.
                        case  2 :
                            if (("name" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "type");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                            } else {
                                state = 6;
                            }
                            continue outer;
                        // State 5 closes the type attribute in the same way and moves to hub state
                        // 6.
                        case  5 :
                            if (("type" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        // Once past the attributes, an attribute end belongs to the parent.
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  7 :
                            _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromLeaveAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, ___uri, ___local, ___qname));
                            return ;
                        case  9 :
                            _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromLeaveAttribute((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, ___uri, ___local, ___qname));
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "name");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                } else {
                                    state = 3;
                                }
                                continue outer;
                            case  3 :
                                attIdx = context.getAttribute("", "type");
                                if (attIdx >= 0) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                } else {
                                    state = 6;
                                }
                                continue outer;
                            // States 1 and 4 receive the value of a name or type attribute event
                            // and store it collapsed. States 11 and 13 receive alt and icon
                            // element text and store it unchanged. Each then moves to the state
                            // that waits for the matching end.
                            case  1 :
                                eatText2(value);
                                state = 2;
                                return ;
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  11 :
                                eatText3(value);
                                state = 12;
                                return ;
                            case  13 :
                                eatText4(value);
                                state = 14;
                                return ;
                            // Text directly inside properties or visible is handed to a new child
                            // handler, just as an element would be.
                            case  9 :
                                _Properties = ((JAXBpropertiesTypeImpl) spawnChildFromText((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.propertiesTypeImplClass)), 10, value));
                                return ;
                            case  7 :
                                _Visible = ((JAXBgeneralParamTypeImpl) spawnChildFromText((((com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass == null)?(com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass = com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.loadClass("com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl")):com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.generalParamTypeImplClass)), 8, value));
                                return ;
                            // Text after the children belongs to the enclosing element.
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            // Text in any other state is ignored, including the waiting states
                            // such as 2, 5, 8 and 12.
                            default:
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    // A RuntimeException from dispatch goes to handleUnexpectedTextException
                    // together with the text.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores alt text verbatim: unlike name and type it is not collapsed, so leading and
             * trailing spaces are kept in _Alt.
             */
            private void eatText3(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Alt = ((java.lang.String) value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores icon text verbatim, like alt, with no whitespace processing.
             */
            private void eatText4(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Icon = ((java.lang.String) value);
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
