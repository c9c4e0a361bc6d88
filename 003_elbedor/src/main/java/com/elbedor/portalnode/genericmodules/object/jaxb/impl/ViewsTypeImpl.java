/*
 * Holds a list of View objects and an optional defaultview string, and converts both to and from
 * XML through the runtime's unmarshalling, serializing and validation contracts. Reading goes
 * through the inner Unmarshaller, which createUnmarshaller binds to this instance. That state
 * machine first stores the defaultview attribute, then matches view elements, hands each one's
 * content to a spawned View handler and appends the result to the list. Writing is split:
 * serializeAttributes emits defaultview, and serializeBody emits one view element per list entry,
 * in list order. The list is created on first use, and the interface class, the View class and the
 * validation grammar are cached in static fields shared by all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType;

/**
 * Besides the ViewsType data interface, this class implements the runtime contracts for being
 * unmarshalled, serialized and validated, so the surrounding runtime can drive it without knowing
 * the concrete type.
 */
public class ViewsTypeImpl
    implements ViewsType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Backing list for the View property; it stays null until _getView or the Unmarshaller first
     * needs it, so the serialize methods treat null as zero entries.
     */
    protected com.sun.xml.bind.util.ListImpl _View;
    /**
     * Holds the defaultview attribute value; null means absent, which both isSetDefaultView and
     * serializeAttributes rely on.
     */
    protected java.lang.String _DefaultView;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
    /**
     * Validation grammar cached across all instances on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Lazily loaded Class for the ViewsType interface, shared by PRIMARY_INTERFACE_CLASS and
     * getPrimaryInterface.
     */
    static java.lang.Class viewsTypeClass;
    /**
     * Lazily loaded Class for View; the Unmarshaller fills it on the first spawn of a View child
     * handler and reuses it afterwards.
     */
    static java.lang.Class viewClass;

    /**
     * Returns the ViewsType interface class, loading it by name once and caching it in the static
     * field, so later calls do no lookup.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (viewsTypeClass == null) {
            viewsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType");
        }
        return viewsTypeClass;
    }

    /**
     * Creates the backing list on demand, so both getView and the Unmarshaller can add to it
     * without null checks; once created, the same list instance is returned every time.
     */
    protected com.sun.xml.bind.util.ListImpl _getView() {
        if (_View == null) {
            _View = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _View;
    }

    /**
     * Returns the live backing list, not a copy, so callers that add or remove entries change what
     * serializeBody writes.
     */
    public java.util.List getView() {
        return _getView();
    }

    /**
     * Null-safe accessor method for a possibly undefined <tt>View</tt> property.
     * 
     * @return <tt>true</tt> if <tt>View</tt> property is present.
     */
    public boolean isSetView() {
        // Depends on the list's modified flag rather than its size; a null list is reported as
        // unset without creating one.
        return (_View == null)?false:_View.isModified();
    }

    /**
     * Deletes the <tt>View</tt> property.
     * <p>
     * The delete method deletes the entire <tt>View</tt> property from the containing <tt>ViewsType</tt> object.
     * The property will be empty.
     * <p>
     * If there's no property present, this method will be a no-op.
     * 
     */
    public void unsetView() {
        // Nothing is allocated when the list was never created, so unsetting an untouched object
        // leaves _View null.
        if (_View!= null) {
            _View.clear();
            // Clearing marks the list as modified, so the flag is reset afterwards; without this,
            // isSetView would still report true after an unset.
            _View.setModified(false);
        }
    }

    /**
     * Obtains the value of the DefaultView property.
     * 
     * 
     */
    public java.lang.String getDefaultView() {
        // Returns null when the attribute was never set or was removed with unsetDefaultView.
        return _DefaultView;
    }

    /**
     * Sets the value of the DefaultView property.
     * 
     * 
     */
    public void setDefaultView(java.lang.String value) {
        // Any string is accepted, including null, which makes the property unset just as
        // unsetDefaultView does.
        _DefaultView = value;
    }

    /**
     * Null-safe accessor method for a possibly undefined <tt>DefaultView</tt> property.
     * 
     * @return <tt>true</tt> if <tt>DefaultView</tt> property is present.
     */
    public boolean isSetDefaultView() {
        // Presence is judged only by null, so an empty string counts as set and is still written
        // by serializeAttributes.
        return (_DefaultView!= null);
    }

    /**
     * Deletes the <tt>DefaultView</tt> property.
     * <p>
     * The delete method deletes the entire <tt>DefaultView</tt> property from the containing <tt>ViewsType</tt> object.
     * The property will be empty.
     * <p>
     * If there's no property present, this method will be a no-op.
     * 
     */
    public void unsetDefaultView() {
        // Setting null is all that is needed, because serializeAttributes skips a null value.
        _DefaultView = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so the values it parses are stored
     * straight into this object's fields.
     */
    public com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
        return new ViewsTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one unqualified view element per list entry. For each element the serializer is fed
     * namespace declarations, then attributes, then content, with endNamespaceDecls and
     * endAttributes marking the change from one phase to the next. With two entries, the loop runs
     * twice and emits two view elements in list order.
     */
    public void serializeBody(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        // A null list counts as empty, so serializing never creates the list.
        final int len$ = (_View == null)?0:_View.size();
        while (idx!= len$) {
            context.startElement("", "view");
            // All three child calls must act on the same entry, which is why idx is advanced only
            // in the last of them.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _View.get(idx)), "View");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _View.get(idx)), "View");
            context.endAttributes();
            // The post-increment here moves to the next entry only after its body has been
            // written; moving it to an earlier get would mix two entries' parts.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _View.get(idx++)), "View");
            context.endElement();
        }
    }

    /**
     * Emits the unqualified defaultview attribute only when the value is non-null; the View
     * entries write their own attributes from serializeBody.
     */
    public void serializeAttributes(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len$ = (_View == null)?0:_View.size();
        if (_DefaultView!= null) {
            context.startAttribute("", "defaultview");
            try {
                // The string is written as-is; the whitespace collapsing done on read is not
                // repeated here.
                context.text(_DefaultView, "DefaultView");
            } catch (java.lang.Exception e) {
                // Conversion failures are passed to the runtime helper with this object as the
                // source, instead of propagating out of the attribute block.
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx!= len$) {
            idx += 1;
        }
    }

    public void serializeURIs(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx = 0;
        final int len$ = (_View == null)?0:_View.size();
        while (idx!= len$) {
            idx += 1;
        }
    }

    /**
     * Same lazy load as PRIMARY_INTERFACE_CLASS and sharing its cache, so whichever method runs
     * first does the class lookup.
     */
    public java.lang.Class getPrimaryInterface() {
        if (viewsTypeClass == null) {
            viewsTypeClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType");
        }
        return viewsTypeClass;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The grammar is built once for all instances; later calls reuse the cached fragment.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // A new declaration object is made on every call around the shared grammar, so each
        // validator gets its own wrapper.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by its fully qualified name with Class.forName.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError
            // with the same message, so callers need no throws clause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }


    /**
     * State machine that reads the <tt>defaultview</tt> attribute and the <tt>view</tt> child elements.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Starts in state 0, where the defaultview attribute has not yet been looked at.
         */
        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume the state machine at a chosen state instead of 0; the state is set
         * after the chained constructor, so it overrides that constructor's start.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance the handler fills.
         */
        public java.lang.Object owner() {
            return ViewsTypeImpl.this;
        }

        /**
         * Routes a child start tag by the current state. States used here: 0 means defaultview not
         * yet read; 3 means no view seen yet; 6 means after a view; 4 means inside a view element.
         * For <views defaultview="main"><view id="a">, state 0 stores "main" and moves to 3, state
         * 3 matches view, pushes its attributes and moves to 4, and the next event inside that
         * view is handed to a View child handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                // The loop lets a case change state and use continue to re-dispatch the same
                // event, so one call can pass through several states before it returns.
                switch (state) {
                    case  0 :
                        // The attribute is read from the context's pushed attribute set, not from
                        // __atts, because those belong to the element now starting rather than to
                        // this one.
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            // Whether or not defaultview was present, the machine moves on to
                            // expect view elements; a missing attribute leaves _DefaultView
                            // unchanged.
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // Names are compared with ==, so a match needs the exact String instances
                        // of the literals, as interned strings give; equal but distinct strings
                        // would not match.
                        if (("view" == ___local)&&("" == ___uri)) {
                            // The view element's attributes are saved in the context so that state
                            // 4 can look up class, doubleclickprotection, id and label on them.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // Anything other than view in state 3 falls through to state 6, where it
                        // ends this element's content.
                        state = 6;
                        continue;
                    case  6 :
                        // Repeats the view match so that any number of view elements may follow
                        // one another.
                        if (("view" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        // A non-view element after the views means this handler is done, so
                        // control and the event go back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside a view element, the first event that reaches here makes a View child
                    // handler for that element's content.
                    case  4 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            // The attribute is consumed and the event is re-sent to whatever
                            // handler the context now reports as current, not handled here, since
                            // consuming it may have changed the current handler.
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Each named child element below is handled identically: a View child
                        // handler is spawned and its result appended to the list.
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            // The 5 passed here is the state whose leaveElement case expects the
                            // closing view tag; _getView creates the list if this is the first
                            // view.
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other element name in state 4 is also handed to a new View child
                        // handler, so unlisted names are accepted here as well.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname, __atts)));
                        return ;
                    default:
                        break;
                }
                break;
            }
            // Only states not handled in the switch reach the base class's default handling for an
            // unexpected start tag.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores defaultview text after XML Schema whitespace collapsing, so "  main   view "
         * becomes "main view".
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _DefaultView = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                // A failure while converting is reported through the base handler instead of
                // escaping, leaving _DefaultView unchanged.
                handleParseConversionException(e);
            }
        }

        /**
         * Routes an end tag by state, using the same state numbers as enterElement.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // An end tag can be the first event, as for an empty views element, so the
                    // defaultview attribute is still read here.
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // No view was seen before the end tag; moving to 6 lets the end tag be passed
                    // back to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    // State 5 is set when a View child is spawned; the matching </view> pops the
                    // attributes pushed at its start, then the machine waits for another view or
                    // the end.
                    case  5 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            // Popping here balances the pushAttributes done when the view element
                            // started.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        // Any other end tag in state 5 drops to the base class handling below.
                        break;
                    case  6 :
                        // Ends this handler: control and the end tag go back to the parent
                        // handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag in state 4 means the view element closed before any child
                    // element; its attributes are still consumed, or a View child is spawned from
                    // the end tag, as in enterElement.
                    case  4 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // The View is still created and added, so an empty view element still adds
                        // a list entry.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromLeaveElement((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                        return ;
                    default:
                        break;
                }
                break;
            }
            // Reached only from a state with no case here or from state 5 with a non-view end tag.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles the start of an attribute event. In state 0, defaultview moves to state 1 to
         * wait for its text; any other attribute skips ahead through states 3 and 6 to the parent.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            // The value arrives later through handleText, which stores it and
                            // moves to state 2.
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    // An attribute event inside a view element belongs to the View, so a View
                    // child handler is created to receive it.
                    case  4 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("doubleclickprotection" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        // Attributes other than the four named ones are passed to a new View
                        // handler in the same way.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                        return ;
                    // In state 3, as in 6, an attribute event ends this element's content and
                    // returns it to the parent.
                    case  3 :
                        state = 6;
                        continue;
                    default:
                        break;
                }
                break;
            }
            // Only states not handled in the switch reach the base class default handling.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles the end of an attribute event; state 2, reached after the defaultview text,
         * returns to state 3 on the matching end.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // As in the other handlers, state 0 first reads defaultview from the
                        // pushed attributes before anything else is done.
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final java.lang.String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        // Only the end of defaultview is accepted in state 2; moving to 3 lets
                        // view elements follow.
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // A different attribute end in state 2 drops to the base class handling
                        // below.
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // As in the other events, inside a view element the event goes to a View
                    // handler: an attribute is consumed and the event re-sent, or a new View child
                    // is spawned.
                    case  4 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        // Spawning from the attribute end also passes 5, the state expecting the
                        // closing view tag.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromLeaveAttribute((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, ___uri, ___local, ___qname)));
                        return ;
                    // An attribute end in state 3 moves to state 6, which gives the event back to
                    // the parent.
                    case  3 :
                        state = 6;
                        continue;
                    default:
                        break;
                }
                break;
            }
            // Reached only from unhandled states or from state 2 with a non-defaultview attribute.
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles character data. In state 1 the text is the defaultview value; in state 4 it
         * starts a View child; in state 6 it goes back to the parent. Text in state 2 and in
         * states without a case leaves the loop and is dropped, because this method does not call
         * the base class.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                LOOP:
                while (true) {
                    switch (state) {
                        case  1 :
                            // The text is collapsed and stored, and state 2 then waits for the
                            // attribute to end in leaveAttribute.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  2 :
                            // Text that arrives after the value is stored is ignored, since the
                            // label exits the loop and nothing follows it.
                            break LOOP;
                        case  0 :
                            // Text can be the first event, so state 0 reads defaultview here as
                            // well.
                            attIdx = context.getAttribute("", "defaultview");
                            if (attIdx >= 0) {
                                final java.lang.String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  6 :
                            // Text in state 6 ends this element's content and is passed to the
                            // parent handler.
                            revertToParentFromText(value);
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        // Inside a view element, text is handed to a View handler, either after
                        // consuming a pending attribute or by spawning a new View child.
                        case  4 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "doubleclickprotection");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // The View is spawned with the text itself, and 5 is again the state
                            // expecting the closing view tag.
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromText((ViewsTypeImpl.viewClass == null)?(ViewsTypeImpl.viewClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.View")):ViewsTypeImpl.viewClass, 5, value)));
                            return ;
                        default:
                            break;
                    }
                    break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions from any step above, including spawning a child, are reported
                // together with the text being handled, rather than leaving this method.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
