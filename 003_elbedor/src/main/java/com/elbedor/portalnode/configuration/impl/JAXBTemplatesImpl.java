/*
 * Maps a configuration fragment made of a sequence of template elements to Java objects and writes
 * those objects back as XML. JAXBTemplatesImpl holds a list of JAXBTemplateImpl objects. Each
 * template carries optional id and loader attributes, optional source text, and optional classes
 * and parameters elements, and these in turn hold lists of ClassTypeImpl or ParameterTypeImpl
 * entries, each with an id attribute and a text value. For reading, every class supplies an inner
 * Unmarshaller, a state machine fed by the UnmarshallingContext: it fills the owning object's
 * fields, spawns a child handler for each nested element and gives events back to its parent when
 * its content ends. For writing, a parent opens each child element itself and then delegates
 * through childAsURIs, childAsAttributes and childAsBody, always in that order and separated by
 * endNamespaceDecls and endAttributes.
 */
package com.elbedor.portalnode.configuration.impl;

/**
 * Root object of the fragment: an ordered list of templates, filled by the inner Unmarshaller and
 * written out by serializeBody, one template element per entry.
 */
public class JAXBTemplatesImpl implements com.elbedor.portalnode.configuration.JAXBTemplates, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

    /**
     * Lazily created list of JAXBTemplate entries; it stays null until a setter, the unmarshaller
     * or _getTemplate needs it, and every read method below treats null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Template;
    public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
    /**
     * Grammar shared by every instance of this class; it stays null until the first
     * createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.configuration.JAXBTemplates.class);
    }

    /**
     * Creates the backing list on first use, so the array setter and the unmarshaller can add to
     * it without a null check; the read-only getters test the field directly instead, so reading
     * never allocates a list.
     */
    protected com.sun.xml.bind.util.ListImpl _getTemplate() {
        if (_Template == null) {
            _Template = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Template;
    }

    /**
     * Returns the templates as a new array, or an empty array (never null) when the list was never
     * created; a list holding two templates gives an array of length 2 in list order.
     */
    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[] getTemplate() {
        if (_Template == null) {
            return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[ 0 ] ;
        }
        // Passing an array already sized to the list makes toArray fill that array and return it,
        // so the caller gets its own array and changing its slots does not change the list.
        return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[] ) _Template.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[_Template.size()]));
    }

    /**
     * When the list was never created this throws the same exception type that get would throw for
     * an out-of-range index, so callers see one failure mode for "no template at idx".
     */
    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate getTemplate(int idx) {
        if (_Template == null) {
            throw new IndexOutOfBoundsException();
        }
        // The cast to JAXBTemplate throws ClassCastException if an entry of another type was added
        // through the raw ListImpl returned by _getTemplate.
        return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate) _Template.get(idx));
    }

    /**
     * Length without creating the list: 0 while the field is null, otherwise the current size.
     */
    public int getTemplateLength() {
        if (_Template == null) {
            return  0 ;
        }
        return _Template.size();
    }

    /**
     * Replaces the whole list with the array's entries in array order. The list is cleared before
     * values.length is read, so a null array leaves the list empty and then fails with
     * NullPointerException.
     */
    public void setTemplate(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate[] values) {
        _getTemplate().clear();
        int len = values.length;
        for (int i = 0; (i<len); ++i) {
            _Template.add(values[i]);
        }
    }

    /**
     * Replaces one entry and returns the entry that was at idx before. It uses the field directly,
     * so the list must already exist (through the array setter, unmarshalling or _getTemplate) and
     * idx must be below its size.
     */
    public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate setTemplate(int idx, com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate value) {
        return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate) _Template.set(idx, value));
    }

    /**
     * Answers from the list's modified flag, not from its size; a never-created list counts as not
     * set, and unsetTemplate clears the flag explicitly.
     */
    public boolean isSetTemplate() {
        return _Template == null?false:_Template.isModified();
    }

    /**
     * Keeps the list object but empties it and resets its modified flag, so isSetTemplate then
     * returns false; nothing happens when the list was never created.
     */
    public void unsetTemplate() {
        if (_Template!= null) {
            _Template.clear();
            _Template.setModified( false);
        }
    }

    /**
     * Each call returns a fresh handler bound to this instance; the events it receives fill this
     * object's list.
     */
    public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.Unmarshaller(context);
    }

    /**
     * Writes one template element per list entry, in list order; when the list is null or empty
     * nothing is written at all.
     */
    public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Template = ( 0 );
        // The length is read once before the loop, and the loop stops when the index equals it, so
        // entries added during serialization are not written.
        int len_Template = (_Template == null?0 :_Template.size());
        // the index advances in the childAsBody call
        for (; (idx_Template != len_Template); ) {
            // For each entry the element is opened here, then the child writes its namespace
            // declarations, then its attributes, then its content; endNamespaceDecls and
            // endAttributes close each phase before the next starts.
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "template");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Template.get(( idx_Template))), "Template");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Template.get(( idx_Template))), "Template");
            context.endAttributes();
            // The third get of each pass also advances the index. For two entries: pass one reads
            // index 0 three times and leaves the index at 1, pass two reads index 1 and leaves it
            // at 2, which equals the length and ends the loop.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Template.get(( idx_Template ++))), "Template");
            context.endElement();
        }
    }

    /**
     * The list itself adds no attributes to the enclosing element; each template's id and loader
     * are written inside serializeBody through childAsAttributes, so the loop here has no body.
     */
    public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Template = ( 0 );
        int len_Template = (_Template == null?0 :_Template.size());
        for (; (idx_Template != len_Template); ++idx_Template) {
        }
    }

    /**
     * The list declares no namespaces on the enclosing element; any namespace a template needs is
     * handled per element inside serializeBody through childAsURIs.
     */
    public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx_Template = ( 0 );
        int len_Template = (_Template == null?0 :_Template.size());
        for (; (idx_Template != len_Template); ++idx_Template) {
        }
    }

    /**
     * Reports JAXBTemplates as the interface this object stands for, the same class that
     * PRIMARY_INTERFACE_CLASS returns.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.configuration.JAXBTemplates.class);
    }

    /**
     * Builds a validator declaration over this class's grammar; the grammar is deserialized once
     * and then reused from the static field by all instances.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            // Runs only while the static field is null, so later calls on any instance skip
            // deserialization.
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        // The cached grammar is shared, but each call wraps it in a new declaration object, so the
        // returned declarations are separate objects.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine for the template list. State 0 expects the first template start tag; state 1
     * is inside a template before its content, where any event spawns a JAXBTemplateImpl child
     * that resumes this handler in state 2; state 2 waits for the template end tag; state 3
     * accepts another template or ends the list. Because a non-template event in state 0 moves to
     * state 3, a list with no templates is accepted.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Leaves state at the base class's initial value; the string argument is handed to the
         * base class unchanged.
         */
        public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Same as the other constructor, but starts the state machine at startState instead of the
         * initial value.
         */
        protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The JAXBTemplatesImpl instance whose list this handler fills; the handler is an inner
         * class, so each one is tied to exactly one such instance.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.this;
        }

        /**
         * Handles a start tag according to the current state; see the class comment for the state
         * table.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            
            // The loop lets one event pass through several states: a case changes state and uses
            // continue to run the switch again, and every other path leaves by return.
            do {
                switch (state) {
                    case  0 :
                        // The names are compared with ==, that is, by reference, so this matches
                        // only when the context passes the same String instances as these
                        // literals.
                        if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            // Pushing the template's attributes lets state 1 find id and loader
                            // through context.getAttribute before any child handler exists.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A start tag other than template in state 0 means the list is empty or
                        // finished; state 3 either takes another template or hands the event back
                        // to the parent.
                        state = 3;
                        continue;
                    // Inside a template every event ends up creating the template child. Pending
                    // id or loader attributes are consumed first, and the event is then re-sent to
                    // whichever handler is current at that point, since consuming an attribute can
                    // pass it through enterAttribute, which in this state spawns the child.
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            // The event goes to context.getCurrentHandler() rather than back into
                            // this switch, so the handler that is current after the attribute is
                            // consumed sees the start tag.
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "loader");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // The parameters, source and classes branches and the fallback after them
                        // all do the same thing; in every case the start tag becomes the first
                        // event of a new JAXBTemplateImpl child.
                        if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            // The child's class and the resume state 2 are passed in, and the
                            // object returned is appended to the list; when the child's handler
                            // gives control back, this handler continues in state 2, where the
                            // template end tag is expected.
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // Any other start tag inside a template also spawns the child, so the
                        // child's own state machine decides whether the element belongs to the
                        // template.
                        _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // After a template has been closed: another template start tag re-enters state
                    // 1 and begins the next entry.
                    case  3 :
                        if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Anything else ends the list, and the start tag is given back to the
                        // enclosing handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Covers state 2, where a start tag is not handled here and goes to the base
                    // class.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            } while(true);
        }

        /**
         * Handles an end tag; states 0 and 1 resolve in the same way as for start tags, and state
         * 2 closes the current template.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            
            do {
                switch (state) {
                    // An end tag in state 0 means no template appeared; state 3 then returns it to
                    // the parent, giving an empty list.
                    case  0 :
                        state = 3;
                        continue;
                    // An end tag in state 1 means the template had no child content. A child is
                    // still spawned, so an empty template element still adds one JAXBTemplateImpl,
                    // with its fields unset apart from any id or loader consumed first.
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "loader");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    // The template end tag pops the attributes pushed at its start tag; push and
                    // pop must stay paired, or later getAttribute calls would look at the wrong
                    // element's attributes.
                    case  2 :
                        if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // Any other end tag in state 2 falls out of the switch to the base class
                        // call after it.
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            } while(true);
        }

        /**
         * Handles an attribute start event; in state 1 every attribute, named or not, spawns the
         * template child that resumes this handler in state 2.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {

            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // The id and loader branches produce the same result as the fallback; the
                        // child's handler receives the attribute event and decides what to store.
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("loader" == ___local)&&("" == ___uri)) {
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    // An attribute after a finished template is not part of this list, so it goes
                    // back to the parent.
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        /**
         * Handles an attribute end event with the same pattern as leaveElement: pending id or
         * loader attributes are consumed and the event is re-sent, and otherwise the template
         * child is spawned.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            
            do {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "loader");
                        if (attIdx>=  0 ) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        // Reaching this line in state 1 means no pending attribute remained, so
                        // the event itself starts the template child.
                        _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            } while(true);
        }

        /**
         * Handles character data; in state 1 text also starts the template child, after any
         * pending id or loader attribute has been consumed.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            
            // A RuntimeException thrown while processing the text is passed with the text to
            // handleUnexpectedTextException instead of leaving the method unchanged.
            try {
                do {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>=  0 ) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx>=  0 ) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // Text before any child element still goes into a new template child,
                            // which resumes this handler in state 2.
                            _getTemplate().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl) spawnChildFromText((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.class), 2, value)));
                            return ;
                        case  3 :
                            // Text after a closed template is given back to the enclosing handler
                            // along with the end of the list.
                            revertToParentFromText(value);
                            return ;
                        // In state 2 text returns without effect, so character data between a
                        // template's content and its end tag is dropped here.
                        default:
                            return ;
                    }
                } while(true);
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * One template: optional id and loader attributes, optional source text, and optional classes
     * and parameters children. Unmarshalling accepts the children in any order and repeats, while
     * serialization always writes classes, then source, then parameters.
     */
    public static class JAXBTemplateImpl implements com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

        /**
         * Content of the parameters child element; null when the element is absent.
         */
        protected com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType _Parameters;
        /**
         * Content of the classes child element; null when the element is absent.
         */
        protected com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType _Classes;
        /**
         * Value of the loader attribute, stored as the raw string read; null when absent.
         */
        protected java.lang.String _Loader;
        /**
         * Text of the source child element, stored as read; null when absent.
         */
        protected java.lang.String _Source;
        /**
         * Value of the id attribute, stored as the raw string read; null when absent.
         */
        protected java.lang.String _Id;
        public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
        /**
         * Grammar shared by all JAXBTemplateImpl instances, filled lazily by createRawValidator.
         */
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.class);
        }

        public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType getParameters() {
            return _Parameters;
        }

        public void setParameters(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType value) {
            _Parameters = value;
        }

        /**
         * "Set" means non-null here, so setParameters(null) has the same effect as
         * unsetParameters, and serializeBody skips a null value.
         */
        public boolean isSetParameters() {
            return (_Parameters!= null);
        }

        public void unsetParameters() {
            _Parameters = null;
        }

        public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType getClasses() {
            return _Classes;
        }

        public void setClasses(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType value) {
            _Classes = value;
        }

        /**
         * Same non-null test as the other optional fields; a classes element that was read with no
         * class entries still counts as set, because the unmarshaller stores a ClassesTypeImpl for
         * it.
         */
        public boolean isSetClasses() {
            return (_Classes!= null);
        }

        public void unsetClasses() {
            _Classes = null;
        }

        public java.lang.String getLoader() {
            return _Loader;
        }

        public void setLoader(java.lang.String value) {
            _Loader = value;
        }

        /**
         * A loader read as an empty attribute value is a non-null empty string and still counts as
         * set; only null counts as unset.
         */
        public boolean isSetLoader() {
            return (_Loader!= null);
        }

        public void unsetLoader() {
            _Loader = null;
        }

        public java.lang.String getSource() {
            return _Source;
        }

        public void setSource(java.lang.String value) {
            _Source = value;
        }

        /**
         * An unset source means serializeBody writes no source element at all, not an empty one.
         */
        public boolean isSetSource() {
            return (_Source!= null);
        }

        public void unsetSource() {
            _Source = null;
        }

        public java.lang.String getId() {
            return _Id;
        }

        public void setId(java.lang.String value) {
            _Id = value;
        }

        /**
         * isSetId controls only whether serializeAttributes writes the id attribute; nothing else
         * reads it.
         */
        public boolean isSetId() {
            return (_Id!= null);
        }

        public void unsetId() {
            _Id = null;
        }

        /**
         * Each call returns a fresh handler whose events fill this template's fields.
         */
        public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
            return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.Unmarshaller(context);
        }

        /**
         * Writes the child elements in a fixed order, classes, source, parameters, and skips each
         * one whose field is null; a template that was read with source before classes is
         * therefore written with classes first.
         */
        public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Classes!= null) {
                // The classes element is opened here and its content object supplies namespaces,
                // attributes and body, in that order.
                context.startElement("http://www.elbedor.com/elbedor-portlet-app", "classes");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Classes), "Classes");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Classes), "Classes");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Classes), "Classes");
                context.endElement();
            }
            // The source element holds only text, so there is nothing to delegate; the phase calls
            // still run, keeping the same start, namespaces, attributes, body, end sequence as the
            // other elements.
            if (_Source!= null) {
                context.startElement("http://www.elbedor.com/elbedor-portlet-app", "source");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    // The string is written as the element's text; any exception from the call
                    // goes to Util.handlePrintConversionException with this object as the failing
                    // one, and when that returns normally, endElement still closes the element.
                    context.text(_Source, "Source");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            // Same delegation as for classes, using the ParametersType content.
            if (_Parameters!= null) {
                context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameters");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameters), "Parameters");
                context.endElement();
            }
        }

        /**
         * Writes the id attribute and then the loader attribute, both with an empty namespace URI,
         * each only when its field is non-null.
         */
        public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            if (_Id!= null) {
                context.startAttribute("", "id");
                try {
                    // A failure while writing the value goes to handlePrintConversionException;
                    // when that returns normally, endAttribute below still closes the attribute.
                    context.text(_Id, "Id");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Loader!= null) {
                context.startAttribute("", "loader");
                try {
                    context.text(_Loader, "Loader");
                } catch (java.lang.Exception e) {
                    com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * A template declares no namespaces of its own, so this body is empty.
         */
        public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
        }

        /**
         * Reports JAXBTemplate as the interface this object stands for, matching
         * PRIMARY_INTERFACE_CLASS.
         */
        public java.lang.Class getPrimaryInterface() {
            return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.class);
        }

        /**
         * Same lazy, shared grammar cache as in JAXBTemplatesImpl, but with this class's own
         * static field.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * State machine for one template. States 0 to 2 read the id attribute and states 3 to 5
         * read loader, each either taken from the pushed attributes or arriving as attribute
         * start, text and end events. State 6 waits for a child element: classes leads to 7 then
         * 8, parameters to 9 then 10, and source to 11 then 12, and each returns to 6 after its
         * end tag. Anything else in state 6 ends the template.
         */
        public class Unmarshaller
            extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            /**
             * Leaves state at the base class's initial value; the string is passed through
             * unchanged.
             */
            public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                super(context, "-------------");
            }

            /**
             * Starts the state machine at startState instead of the initial value.
             */
            protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The JAXBTemplateImpl instance whose fields this handler writes.
             */
            public java.lang.Object owner() {
                return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.this;
            }

            /**
             * Handles a start tag; states 0 and 3 first take id and loader from the pushed
             * attributes, then state 6 looks at which child element begins.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                
// The label lets the default case leave the loop with break L and reach the base class call after
// it.
L:
                do {
                    switch (state) {
                        case  0 :
                            // If the parent pushed attributes holding id, the value is taken from
                            // the context and stored; either way the machine moves on to the
                            // loader check.
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                // The case falls through into state 3 on purpose, so a single
                                // start tag checks id, then loader, then the element name in one
                                // pass.
                                state = 3;
                                //fall through
                            } else {
                                state = 3;
                                //fall through
                            }
                        case  3 :
                            // Same step for loader; a template with neither attribute reaches
                            // state 6 with _Id and _Loader still null.
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                //fall through
                            } else {
                                state = 6;
                                //fall through
                            }
                        // The three child elements each push their attributes and wait in their
                        // own state; returning here after every end tag means the children may
                        // appear in any order and any number of times, and a later one replaces
                        // the field set by an earlier one.
                        case  6 :
                            if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 9;
                                return ;
                            }
                            if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                // Source pushes its attributes with true, whereas parameters and
                                // classes pass false; its text is then read in state 11.
                                context.pushAttributes(__atts, true);
                                state = 11;
                                return ;
                            }
                            if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 7;
                                return ;
                            }
                            // Any other start tag is not part of the template, so it ends this
                            // template and goes back to the parent.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // Inside classes, every start tag, the class element or anything else,
                        // becomes the first event of a new ClassesTypeImpl, which resumes this
                        // handler in state 8 when it reverts.
                        case  7 :
                            if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                // Assigning instead of appending means a second classes element in
                                // the same template replaces the first.
                                _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        // Inside parameters, every start tag starts a new ParametersTypeImpl,
                        // which resumes this handler in state 10; _Parameters is replaced, not
                        // appended to.
                        case  9 :
                            if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        // States 1, 2, 4, 5, 8, 10, 11 and 12 do not expect a start tag here, so
                        // it goes to the base class.
                        default:
                            break L ;
                    }
                } while(true);
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Stores the id exactly as read; no conversion is done on the string.
             */
            private void eatText1(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Id = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the loader exactly as read, with no conversion.
             */
            private void eatText2(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Loader = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Handles an end tag; states 0 and 3 use continue instead of fall-through to reach the
             * same id, then loader, then state 6 sequence as enterElement.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // An end tag in state 6 is the template's own end tag or beyond, so the
                        // template is finished and the event goes back to the parent.
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // An end tag right after the classes start tag means classes has no
                        // content; a ClassesTypeImpl is still created, so isSetClasses is true
                        // with an empty class list.
                        case  7 :
                            _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        // The classes end tag pops the attributes pushed in state 6, keeping push
                        // and pop paired, and returns to 6 for the next child.
                        case  8 :
                            if (("classes" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // Same as state 7: an empty parameters element still yields a
                        // ParametersTypeImpl with no entries.
                        case  9 :
                            _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        // The parameters end tag pops its pushed attributes and returns to state
                        // 6.
                        case  10 :
                            if (("parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // The source end tag, reached after its text was stored, pops the
                        // attributes pushed when source began.
                        case  12 :
                            if (("source" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // End tags in the other states, and non-matching ones from states 8, 10
                        // and 12, go to the base class after the switch.
                        default:
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                } while(true);
            }

            /**
             * Handles an attribute start event; id must come before loader, because state 3 never
             * goes back to the id check.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {

L:
                do {
                    switch (state) {
                        case  0 :
                            // An id attribute moves to state 1, where the next text is taken as
                            // its value.
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            // No id: fall through to the loader check in state 3.
                            state = 3;
                            //fall through
                        case  3 :
                            // A loader attribute moves to state 4, where the next text is taken as
                            // its value.
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            // Neither attribute: fall through to state 6, where the attribute is
                            // given back to the parent.
                            state = 6;
                            //fall through
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        // Inside classes or parameters an attribute starts the child content
                        // object, which resumes this handler in state 8 or state 10.
                        case  7 :
                            _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        case  9 :
                            _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        // States 1, 2, 4, 5, 8 and 10 to 12 do not expect an attribute start, so
                        // it goes to the base class.
                        default:
                            break L ;
                    }
                } while(true);
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Handles an attribute end event: states 2 and 5 close the id and loader attributes,
             * and states 0 and 3 first consume any pending pushed attribute.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                
                do {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        // The end of the id attribute moves to state 3, so a loader attribute can
                        // still follow.
                        case  2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx>=  0 ) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // The end of the loader attribute moves to state 6, where the child
                        // elements are expected.
                        case  5 :
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        // An attribute end once attribute reading is over belongs to the parent.
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  7 :
                            _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        case  9 :
                            _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, ___uri, ___local, ___qname));
                            return ;
                        default:
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                } while(true);
            }

            /**
             * Handles character data: in states 1 and 4 it is an attribute value, in state 11 it
             * is the source text, and in state 6 it ends the template.
             */
            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                int attIdx;
                
                try {
                    do {
                        switch (state) {
                            case  0 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    //fall through
                                } else {
                                    state = 3;
                                    //fall through
                                }
                            // Reached directly or by falling through from state 0; takes loader
                            // from the pushed attributes if present, then falls into state 6.
                            case  3 :
                                attIdx = context.getAttribute("", "loader");
                                if (attIdx>=  0 ) {
                                    java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    //fall through
                                } else {
                                    state = 6;
                                    //fall through
                                }
                            // Text in state 6, between or after the child elements, ends this
                            // template and goes back to the parent.
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            // Value of a loader attribute that arrived through enterAttribute;
                            // state 5 then waits for its end event.
                            case  4 :
                                eatText2(value);
                                state = 5;
                                return ;
                            // Value of an id attribute that arrived through enterAttribute; state
                            // 2 then waits for its end event.
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            // Text directly inside classes starts a ClassesTypeImpl just as a
                            // start tag would, and it resumes this handler in state 8.
                            case  7 :
                                _Classes = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl) spawnChildFromText((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.class), 8, value));
                                return ;
                            case  9 :
                                _Parameters = ((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl) spawnChildFromText((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.class), 10, value));
                                return ;
                            // The first text inside source is stored and the machine moves to 12.
                            // Further text before the end tag reaches the default case and returns
                            // without effect, so only that first text event ends up in _Source.
                            case  11 :
                                eatText3(value);
                                state = 12;
                                return ;
                            // States 2, 5, 8, 10 and 12 take no text; it returns without being
                            // stored.
                            default:
                                return ;
                        }
                    } while(true);
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the source text exactly as read.
             */
            private void eatText3(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    _Source = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

        /**
         * Content of a classes element: an ordered list of class entries. Its accessors follow the
         * same lazy-list rules as the template list in JAXBTemplatesImpl.
         */
        public static class ClassesTypeImpl implements com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

            /**
             * Null until first needed; readers treat null as empty, and the unmarshaller appends
             * ClassTypeImpl entries through _getClassSpecification.
             */
            protected com.sun.xml.bind.util.ListImpl _ClassSpecification;
            public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
            /**
             * Grammar shared by all ClassesTypeImpl instances, filled by the first
             * createRawValidator call.
             */
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.class);
            }

            /**
             * Creates the list on first use, for the array setter and the unmarshaller; the
             * getters test the field instead so that reading never allocates.
             */
            protected com.sun.xml.bind.util.ListImpl _getClassSpecification() {
                if (_ClassSpecification == null) {
                    _ClassSpecification = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
                }
                return _ClassSpecification;
            }

            /**
             * New array of the entries in list order, or an empty array when the list was never
             * created.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] getClassSpecification() {
                if (_ClassSpecification == null) {
                    return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[ 0 ] ;
                }
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] ) _ClassSpecification.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[_ClassSpecification.size()]));
            }

            /**
             * Throws IndexOutOfBoundsException both for a never-created list and, through get, for
             * an index past the end.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType getClassSpecification(int idx) {
                if (_ClassSpecification == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType) _ClassSpecification.get(idx));
            }

            /**
             * Size without allocating: 0 for a null list.
             */
            public int getClassSpecificationLength() {
                if (_ClassSpecification == null) {
                    return  0 ;
                }
                return _ClassSpecification.size();
            }

            /**
             * Clears and then refills from the array; a null array leaves the list empty before
             * the NullPointerException from values.length.
             */
            public void setClassSpecification(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType[] values) {
                _getClassSpecification().clear();
                int len = values.length;
                for (int i = 0; (i<len); ++i) {
                    _ClassSpecification.add(values[i]);
                }
            }

            /**
             * Uses the field directly, so the list must already exist and idx must be in range;
             * returns the replaced entry.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType setClassSpecification(int idx, com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType value) {
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType) _ClassSpecification.set(idx, value));
            }

            /**
             * Depends on the list's modified flag rather than its size; false for a never-created
             * list.
             */
            public boolean isSetClassSpecification() {
                return _ClassSpecification == null?false:_ClassSpecification.isModified();
            }

            /**
             * Empties the list and clears its modified flag, so isSetClassSpecification becomes
             * false; nothing happens for a null list.
             */
            public void unsetClassSpecification() {
                if (_ClassSpecification!= null) {
                    _ClassSpecification.clear();
                    _ClassSpecification.setModified( false);
                }
            }

            /**
             * Fresh handler bound to this instance; its events append to the class list.
             */
            public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes one class element per entry in list order, delegating namespaces, attributes
             * and body to each entry; the entries' id attributes are written during the
             * childAsAttributes step.
             */
            public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_ClassSpecification = ( 0 );
                // Length taken once before the loop; the loop ends when the index reaches it.
                int len_ClassSpecification = (_ClassSpecification == null?0 :_ClassSpecification.size());
                // the index advances in the childAsBody call
                for (; (idx_ClassSpecification != len_ClassSpecification); ) {
                    context.startElement("http://www.elbedor.com/elbedor-portlet-app", "class");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ClassSpecification.get(( idx_ClassSpecification))), "ClassSpecification");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ClassSpecification.get(( idx_ClassSpecification))), "ClassSpecification");
                    context.endAttributes();
                    // The index advances inside this third get, once per pass, so three entries
                    // give exactly three class elements.
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _ClassSpecification.get(( idx_ClassSpecification ++))), "ClassSpecification");
                    context.endElement();
                }
            }

            /**
             * The classes element gets no attributes from its list; each class element's id is
             * written in serializeBody instead.
             */
            public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_ClassSpecification = ( 0 );
                int len_ClassSpecification = (_ClassSpecification == null?0 :_ClassSpecification.size());
                for (; (idx_ClassSpecification != len_ClassSpecification); ++idx_ClassSpecification) {
                }
            }

            /**
             * No namespace declarations come from the list itself.
             */
            public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_ClassSpecification = ( 0 );
                int len_ClassSpecification = (_ClassSpecification == null?0 :_ClassSpecification.size());
                for (; (idx_ClassSpecification != len_ClassSpecification); ++idx_ClassSpecification) {
                }
            }

            /**
             * Reports ClassesType as this object's interface.
             */
            public java.lang.Class getPrimaryInterface() {
                return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.class);
            }

            /**
             * Same lazily cached, shared grammar pattern, using this class's own static field.
             */
            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * State machine for the class list. States 0 and 3 wait for a class start tag, which
             * pushes its attributes and moves to 1; in state 1 the id attribute, consumed from the
             * pushed attributes or arriving as an attribute event, spawns a ClassTypeImpl that
             * resumes this handler in state 2; state 2 waits for the class end tag and returns to
             * 3. Anything other than class in state 3 ends the list.
             */
            public class Unmarshaller
                extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                /**
                 * Leaves state at the base class's initial value; the string is passed through
                 * unchanged.
                 */
                public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                    super(context, "----");
                }

                /**
                 * Starts the machine at startState instead of the initial value.
                 */
                protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The ClassesTypeImpl whose list this handler fills.
                 */
                public java.lang.Object owner() {
                    return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.this;
                }

                /**
                 * Handles a start tag: states 0 and 3 open class entries, and state 1 consumes a
                 * pending id attribute.
                 */
                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
L:
                    do {
                        switch (state) {
                            case  0 :
                                // Compared by reference; the class element's attributes are pushed
                                // so that state 1 can find its id.
                                if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                // A non-class start tag first falls through to state 3, where the
                                // same test repeats and then the event goes to the parent, so a
                                // classes element may hold zero class entries.
                                state = 3;
                                //fall through
                            case  3 :
                                if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                // The list is over; the start tag is given back to the enclosing
                                // handler.
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            case  1 :
                                // Inside a class element, a pending id is consumed and the start
                                // tag is re-sent to whichever handler is current afterwards, which
                                // may be a ClassTypeImpl handler spawned while the id was
                                // consumed.
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // With no pending id, a start tag inside class is not handled by
                                // this machine and goes to the base class.
                                break L ;
                            default:
                                break L ;
                        }
                    } while(true);
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Handles an end tag: state 2 closes a class entry, states 0 and 3 end the list,
                 * and state 1 first consumes a pending id.
                 */
                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    do {
                        switch (state) {
                            // An end tag in state 0, such as the end of an empty classes element,
                            // goes through state 3 back to the parent.
                            case  0 :
                                state = 3;
                                continue;
                            // Unlike the template list, nothing is spawned here when no id is
                            // pending; the end tag goes to the base class, so a ClassTypeImpl is
                            // created only through the id attribute.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  2 :
                                // The class end tag pops the attributes pushed at its start tag
                                // and returns to state 3 for the next entry.
                                if (("class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles an attribute start event; only an unqualified id in state 1 is accepted,
                 * and it creates the class entry.
                 */
                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {

                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    // The new ClassTypeImpl receives the id attribute event as its
                                    // first event and is appended to the list; this handler
                                    // resumes in state 2 when the child reverts.
                                    _getClassSpecification().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                // Any other attribute in state 1 goes to the base class after the
                                // switch.
                                break;
                            // An attribute after the list's last entry belongs to the parent.
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles an attribute end event: a pending id is consumed and the event re-sent
                 * in state 1, and otherwise the same routing as leaveElement applies.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles character data: text inside a class element first needs the pending id
                 * consumed and is then re-sent; other text is dropped or, after the list, goes to
                 * the parent.
                 */
                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    try {
                        do {
                            switch (state) {
                                case  0 :
                                    state = 3;
                                    continue;
                                case  1 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    // Text in state 1 with no pending id returns without effect.
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                // States 2 and above take no text here; it is dropped.
                                default:
                                    return ;
                            }
                        } while(true);
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

            /**
             * One class entry: an id attribute plus the element's text stored in _Value.
             */
            public static class ClassTypeImpl implements com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

                /**
                 * Text content of the class element, as read; null until set.
                 */
                protected java.lang.String _Value;
                /**
                 * Value of the id attribute, as read; null until set.
                 */
                protected java.lang.String _Id;
                public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
                /**
                 * Grammar shared by all ClassTypeImpl instances, filled lazily by
                 * createRawValidator.
                 */
                private static com.sun.msv.grammar.Grammar schemaFragment;

                private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class);
                }

                public java.lang.String getValue() {
                    return _Value;
                }

                public void setValue(java.lang.String value) {
                    _Value = value;
                }

                /**
                 * True for any non-null value, including an empty string.
                 */
                public boolean isSetValue() {
                    return (_Value!= null);
                }

                public void unsetValue() {
                    _Value = null;
                }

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
                 * Fresh handler bound to this entry; its events set _Id and then _Value.
                 */
                public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                    return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl.Unmarshaller(context);
                }

                /**
                 * The element's body is only the text of _Value, passed to context.text; a failure
                 * goes to handlePrintConversionException with this entry as the failing object.
                 */
                public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * The id attribute is written without a null check, unlike the optional attributes
                 * of JAXBTemplateImpl, so every class entry emits an id attribute.
                 */
                public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                /**
                 * A class entry declares no namespaces.
                 */
                public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                }

                /**
                 * Reports ClassType as this object's interface.
                 */
                public java.lang.Class getPrimaryInterface() {
                    return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ClassesType.ClassType.class);
                }

                /**
                 * Same lazily cached grammar pattern with this class's own static field.
                 */
                public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * State machine for one class entry. State 0 reads the id, either from the pushed
                 * attributes, moving straight to 3, or through an attribute start event (to 1),
                 * its text (to 2) and its end event (to 3). State 3 takes the next text as _Value
                 * and moves to 4, and in state 4 every further event goes back to the parent.
                 */
                public class Unmarshaller
                    extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
                {


                    /**
                     * Leaves state at the base class's initial value; the string is passed through
                     * unchanged.
                     */
                    public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                        super(context, "-----");
                    }

                    /**
                     * Starts the machine at startState instead of the initial value.
                     */
                    protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    /**
                     * The ClassTypeImpl whose fields this handler sets.
                     */
                    public java.lang.Object owner() {
                        return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ClassesTypeImpl.ClassTypeImpl.this;
                    }

                    /**
                     * Handles a start tag; only state 0 with a pending id and state 4 act here,
                     * and everything else goes to the base class.
                     */
                    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    // Takes the pushed id value, stores it in _Id and moves to 3;
                                    // the continue then runs the switch again, and state 3 has no
                                    // start tag case, so the event reaches the base class.
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                // After the value has been read, a start tag belongs to the
                                // parent.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                default:
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } while(true);
                    }

                    /**
                     * Stores the id exactly as read.
                     */
                    private void eatText1(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        try {
                            _Id = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Handles an end tag: a pending id is taken first, and in state 4 the end tag
                     * goes back to the parent; an end tag in state 3, before any text, reaches the
                     * base class.
                     */
                    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        } while(true);
                    }

                    /**
                     * Handles an attribute start event without a loop, since neither case changes
                     * state and re-dispatches.
                     */
                    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        switch (state) {
                            case  0 :
                                // An unqualified id attribute moves to 1, where the next text is
                                // its value.
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                                break;
                            // After the value, an attribute event belongs to the parent.
                            case  4 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * Handles an attribute end event; state 2 closes the id attribute and moves to
                     * 3, where the element text is expected.
                     */
                    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                case  2 :
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } while(true);
                    }

                    /**
                     * Handles character data: the id value in state 1, the element value in state
                     * 3, or, in state 0 with a pending id, both in one pass.
                     */
                    public void handleText(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        try {
                            do {
                                switch (state) {
                                    // With a pending id the same text is used twice over: for id
                                    // "a" and text "X", "a" is stored in _Id, the state becomes 3,
                                    // the continue re-runs the switch, and "X" is stored in _Value
                                    // with the state moving to 4.
                                    case  0 :
                                        attIdx = context.getAttribute("", "id");
                                        if (attIdx>=  0 ) {
                                            java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        // In state 0 without a pending id, text returns without
                                        // effect, so no value is stored.
                                        return ;
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    // The first text after the id becomes _Value; later text
                                    // arrives in state 4 and goes to the parent.
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    // Text in state 2, between an id value and its end event, is
                                    // dropped.
                                    default:
                                        return ;
                                }
                            } while(true);
                        } catch (java.lang.RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text exactly as read.
                     */
                    private void eatText2(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        try {
                            _Value = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

        }

        /**
         * Content of a parameters element: an ordered list of parameter entries, built the same
         * way as ClassesTypeImpl but with parameter elements and ParameterTypeImpl entries.
         */
        public static class ParametersTypeImpl implements com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

            /**
             * Null until first needed; readers treat null as empty, and the unmarshaller appends
             * ParameterTypeImpl entries through _getParameter.
             */
            protected com.sun.xml.bind.util.ListImpl _Parameter;
            public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
            /**
             * Grammar shared by all ParametersTypeImpl instances, filled lazily.
             */
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.class);
            }

            /**
             * Creates the list on first use, for the array setter and the unmarshaller.
             */
            protected com.sun.xml.bind.util.ListImpl _getParameter() {
                if (_Parameter == null) {
                    _Parameter = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
                }
                return _Parameter;
            }

            /**
             * New array of the entries in order, or an empty array for a never-created list.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] getParameter() {
                if (_Parameter == null) {
                    return new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[ 0 ] ;
                }
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] ) _Parameter.toArray(new com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[_Parameter.size()]));
            }

            /**
             * IndexOutOfBoundsException for a never-created list or, through get, for an index out
             * of range.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType getParameter(int idx) {
                if (_Parameter == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType) _Parameter.get(idx));
            }

            /**
             * 0 while the list is null, otherwise its size.
             */
            public int getParameterLength() {
                if (_Parameter == null) {
                    return  0 ;
                }
                return _Parameter.size();
            }

            /**
             * Clear-then-refill; a null array leaves the list empty and then fails on
             * values.length.
             */
            public void setParameter(com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType[] values) {
                _getParameter().clear();
                int len = values.length;
                for (int i = 0; (i<len); ++i) {
                    _Parameter.add(values[i]);
                }
            }

            /**
             * Needs an existing list and an in-range idx; returns the previous entry.
             */
            public com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType setParameter(int idx, com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType value) {
                return ((com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType) _Parameter.set(idx, value));
            }

            /**
             * Based on the list's modified flag; false when the list was never created.
             */
            public boolean isSetParameter() {
                return _Parameter == null?false:_Parameter.isModified();
            }

            /**
             * Empties the list and clears the modified flag, so isSetParameter reads false
             * afterwards.
             */
            public void unsetParameter() {
                if (_Parameter!= null) {
                    _Parameter.clear();
                    _Parameter.setModified( false);
                }
            }

            /**
             * Fresh handler bound to this instance; its events append parameter entries.
             */
            public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.Unmarshaller(context);
            }

            /**
             * Writes one parameter element per entry in list order, each entry supplying its own
             * namespaces, id attribute and text.
             */
            public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_Parameter = ( 0 );
                int len_Parameter = (_Parameter == null?0 :_Parameter.size());
                // the index advances in the childAsBody call
                for (; (idx_Parameter != len_Parameter); ) {
                    context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Parameter.get(( idx_Parameter))), "Parameter");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Parameter.get(( idx_Parameter))), "Parameter");
                    context.endAttributes();
                    // The post-increment in this third get is the loop's only index step; the loop
                    // ends when the index equals the length read before it.
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Parameter.get(( idx_Parameter ++))), "Parameter");
                    context.endElement();
                }
            }

            /**
             * The parameters element gets no attributes from its list; each parameter's id is
             * written inside serializeBody.
             */
            public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_Parameter = ( 0 );
                int len_Parameter = (_Parameter == null?0 :_Parameter.size());
                for (; (idx_Parameter != len_Parameter); ++idx_Parameter) {
                }
            }

            /**
             * No namespace declarations come from the list itself.
             */
            public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                int idx_Parameter = ( 0 );
                int len_Parameter = (_Parameter == null?0 :_Parameter.size());
                for (; (idx_Parameter != len_Parameter); ++idx_Parameter) {
                }
            }

            /**
             * Reports ParametersType as this object's interface.
             */
            public java.lang.Class getPrimaryInterface() {
                return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.class);
            }

            /**
             * Lazily cached grammar held in this class's own static field.
             */
            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * Same four-state machine as the class list, keyed on the parameter element: states 0
             * and 3 wait for a parameter start tag, state 1 turns its id attribute into a
             * ParameterTypeImpl that resumes this handler in state 2, and state 2 waits for the
             * parameter end tag.
             */
            public class Unmarshaller
                extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
            {


                /**
                 * Leaves state at the base class's initial value; the string is passed through
                 * unchanged.
                 */
                public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                    super(context, "----");
                }

                /**
                 * Starts the machine at startState instead of the initial value.
                 */
                protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The ParametersTypeImpl whose list this handler fills.
                 */
                public java.lang.Object owner() {
                    return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.this;
                }

                /**
                 * Handles a start tag: states 0 and 3 open parameter entries, and state 1 consumes
                 * a pending id.
                 */
                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
L:
                    do {
                        switch (state) {
                            case  0 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    // Pushes the parameter element's attributes so that state 1
                                    // can find its id.
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                // A non-parameter start tag falls through to state 3 and then goes
                                // to the parent, so an empty parameter list is accepted.
                                state = 3;
                                //fall through
                            case  3 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            case  1 :
                                // A pending id is consumed and the start tag is re-sent to the
                                // handler that is current after that.
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                // Without a pending id, the start tag goes to the base class.
                                break L ;
                            default:
                                break L ;
                        }
                    } while(true);
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * Handles an end tag: state 2 closes a parameter entry, and states 0 and 3 end the
                 * list.
                 */
                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            // With no pending id nothing is spawned; the end tag goes to the base
                            // class, so a ParameterTypeImpl is created only through the id
                            // attribute.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  2 :
                                // The parameter end tag pops the attributes pushed at its start
                                // and returns to state 3.
                                if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles an attribute start event; only an unqualified id in state 1 creates a
                 * parameter entry.
                 */
                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {

                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    // The new ParameterTypeImpl receives the id attribute event
                                    // first and is appended to the list; this handler resumes in
                                    // state 2.
                                    _getParameter().add(((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            // An attribute after the list belongs to the parent.
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles an attribute end event with the same pending-id check as leaveElement.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    do {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx>=  0 ) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    } while(true);
                }

                /**
                 * Handles character data inside the list: text in state 1 needs a pending id to be
                 * consumed and re-sent, and is otherwise dropped.
                 */
                public void handleText(java.lang.String value)
                    throws org.xml.sax.SAXException
                {
                    int attIdx;
                    
                    try {
                        do {
                            switch (state) {
                                case  0 :
                                    state = 3;
                                    continue;
                                case  1 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    // Text in state 1 with no pending id returns without effect.
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                default:
                                    return ;
                            }
                        } while(true);
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

            /**
             * One parameter entry, laid out like ClassTypeImpl: an id attribute plus the element's
             * text in _Value.
             */
            public static class ParameterTypeImpl implements com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable, com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject {

                /**
                 * Text content of the parameter element, as read; null until set.
                 */
                protected java.lang.String _Value;
                /**
                 * Value of the id attribute, as read; null until set.
                 */
                protected java.lang.String _Id;
                public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
                /**
                 * Grammar shared by all ParameterTypeImpl instances, filled lazily.
                 */
                private static com.sun.msv.grammar.Grammar schemaFragment;

                private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class);
                }

                public java.lang.String getValue() {
                    return _Value;
                }

                public void setValue(java.lang.String value) {
                    _Value = value;
                }

                /**
                 * Non-null means set, even for an empty string.
                 */
                public boolean isSetValue() {
                    return (_Value!= null);
                }

                public void unsetValue() {
                    _Value = null;
                }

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
                 * Fresh handler bound to this entry; its events set _Id and then _Value.
                 */
                public com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                    return new com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl.Unmarshaller(context);
                }

                /**
                 * The body is the text of _Value; a failure goes to handlePrintConversionException
                 * with this entry.
                 */
                public void serializeBody(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * The id attribute is always written, with no null check on _Id.
                 */
                public void serializeAttributes(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (java.lang.Exception e) {
                        com.elbedor.portalnode.configuration.impl.runtime.Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                /**
                 * A parameter entry declares no namespaces.
                 */
                public void serializeURIs(com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
                    throws org.xml.sax.SAXException
                {
                }

                /**
                 * Reports ParameterType as this object's interface.
                 */
                public java.lang.Class getPrimaryInterface() {
                    return (com.elbedor.portalnode.configuration.JAXBTemplates.JAXBTemplate.ParametersType.ParameterType.class);
                }

                /**
                 * Lazily cached grammar held in this class's own static field.
                 */
                public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Five-state machine matching ClassTypeImpl's: state 0 reads id from the pushed
                 * attributes or through states 1 and 2, state 3 reads the element text into
                 * _Value, and state 4 hands every further event back to the parent.
                 */
                public class Unmarshaller
                    extends com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl
                {


                    /**
                     * Leaves state at the base class's initial value; the string is passed through
                     * unchanged.
                     */
                    public Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context) {
                        super(context, "-----");
                    }

                    /**
                     * Starts the machine at startState instead of the initial value.
                     */
                    protected Unmarshaller(com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    /**
                     * The ParameterTypeImpl whose fields this handler sets.
                     */
                    public java.lang.Object owner() {
                        return com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl.JAXBTemplateImpl.ParametersTypeImpl.ParameterTypeImpl.this;
                    }

                    /**
                     * Handles a start tag; a pending id is taken in state 0, and after the value,
                     * in state 4, the tag goes to the parent.
                     */
                    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    // Stores the pushed id and moves to 3; the re-run switch has
                                    // no start tag case for state 3, so the event reaches the base
                                    // class.
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                default:
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        } while(true);
                    }

                    /**
                     * Stores the id exactly as read.
                     */
                    private void eatText1(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        try {
                            _Id = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Handles an end tag: a pending id is taken first, and state 4 returns the end
                     * tag to the parent.
                     */
                    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        } while(true);
                    }

                    /**
                     * Handles an attribute start event: an unqualified id in state 0 moves to 1,
                     * and in state 4 the event goes to the parent.
                     */
                    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        switch (state) {
                            case  0 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                                break;
                            case  4 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * Handles an attribute end event; state 2 closes the id attribute and moves to
                     * 3 for the element text.
                     */
                    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        do {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx>=  0 ) {
                                        java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue;
                                    }
                                    break;
                                case  2 :
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } while(true);
                    }

                    /**
                     * Handles character data: the id value in state 1, the element value in state
                     * 3, or both in one pass when the id is pending in state 0.
                     */
                    public void handleText(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        int attIdx;
                        
                        try {
                            do {
                                switch (state) {
                                    case  0 :
                                        attIdx = context.getAttribute("", "id");
                                        // With pushed id "p" and text "v", "p" goes to _Id, the
                                        // continue reaches state 3, and "v" goes to _Value with
                                        // the state moving to 4.
                                        if (attIdx>=  0 ) {
                                            java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        // Without a pending id in state 0, the text returns
                                        // without being stored.
                                        return ;
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    // The first text after the id becomes _Value; any later text
                                    // arrives in state 4 and goes to the parent.
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    default:
                                        return ;
                                }
                            } while(true);
                        } catch (java.lang.RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text exactly as read.
                     */
                    private void eatText2(java.lang.String value)
                        throws org.xml.sax.SAXException
                    {
                        try {
                            _Value = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

        }

    }

}
