/*
 * Models a list of template entries for reading from and writing to XML. Each entry has optional
 * id and loader attributes, an optional source text, and optional classes and parameters lists
 * whose items each carry an id attribute and a text value. Every data type pairs
 * get/set/isSet/unset accessors with three serializer passes (namespace URIs, attributes, body)
 * and an inner SAX state machine. While reading, a parent machine hands the event that opens a
 * nested part to a newly spawned child machine, stores the returned object, and resumes in a state
 * that waits for the closing tag. All nested types share the outer class's lazily filled static
 * Class fields.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object; its only data is the template list. It writes no attributes or namespace
 * declarations of its own, only a run of template elements, and its Unmarshaller appends one
 * TemplateTypeImpl per template element it meets.
 */
public class JAXBtemplatesTypeImpl implements JAXBtemplatesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until the first add or setTemplate. Every reader treats null as empty (length 0, empty
     * array), except getTemplate(int), which throws IndexOutOfBoundsException.
     */
    protected com.sun.xml.bind.util.ListImpl _Template;
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
    /**
     * One grammar for all instances of this class, built on the first createRawValidator call and
     * reused by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Class caches, each null until its first lookup through classForName and reused afterwards.
     * The nested types read and fill these same fields, including the implementation-class entries
     * used when a parent spawns a child unmarshaller.
     */
    static java.lang.Class jaxbtemplatesTypeClass = null;
    static java.lang.Class templateTypeClass = null;
    static java.lang.Class classesTypeClass = null;
    static java.lang.Class classTypeClass = null;
    static java.lang.Class classTypeImplClass = null;
    static java.lang.Class parametersTypeClass = null;
    static java.lang.Class parameterTypeClass = null;
    static java.lang.Class parameterTypeImplClass = null;
    static java.lang.Class parametersTypeImplClass = null;
    static java.lang.Class classesTypeImplClass = null;
    static java.lang.Class templateTypeImplClass = null;

    /**
     * Same lazy lookup as getPrimaryInterface, writing into the shared jaxbtemplatesTypeClass
     * cache.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        if (jaxbtemplatesTypeClass == null) {
            jaxbtemplatesTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType");
        }
        return jaxbtemplatesTypeClass;
    }

    /**
     * Creating path for writers: setTemplate and the Unmarshaller call this before adding, while
     * readers test the field directly so that a read never allocates the list.
     */
    protected com.sun.xml.bind.util.ListImpl _getTemplate() {
        if (_Template == null) {
            _Template = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Template;
    }

    /**
     * The array is new, sized to the list's current count and filled in list order; with three
     * entries it has length 3. Its elements are the same objects the list holds, so editing an
     * element changes this object, but replacing an array slot does not.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType[] getTemplate() {
        if (_Template == null) {
            return new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType[ 0 ] ;
        }
        return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType[]) _Template.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType[_Template.size()]));
    }

    /**
     * Before any add there is no list, so every index fails with IndexOutOfBoundsException. On an
     * existing list, an index outside 0 to size-1 fails in get.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType getTemplate(int idx) {
        if (_Template == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType) _Template.get(idx));
    }

    /**
     * Counts without creating the list, giving 0 when it does not exist yet.
     */
    public int getTemplateLength() {
        if (_Template == null) {
            return  0 ;
        }
        return _Template.size();
    }

    /**
     * Replaces the whole content: the list is created if needed, cleared, then filled in array
     * order, so setting two entries over five leaves exactly two. A null array throws
     * NullPointerException at values.length, after the clear has already run.
     */
    public void setTemplate(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType[] values) {
        _getTemplate().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            // The field is read directly here because _getTemplate above has just created it.
            _Template.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry and returns the entry previously at idx. This overload does not
     * create the list, so it depends on an earlier add or setTemplate call.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType setTemplate(int idx, com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType value) {
        return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType) _Template.set(idx, value));
    }

    /**
     * Tests the list's modified flag, not its size, and is false while the list has never been
     * created.
     */
    public boolean isSetTemplate() {
        return (_Template == null)?false:_Template.isModified();
    }

    /**
     * Clears the entries and resets the modified flag so that isSetTemplate turns false; the list
     * object is kept and reused by later adds.
     */
    public void unsetTemplate() {
        if (_Template!= null) {
            _Template.clear();
            _Template.setModified(false);
        }
    }

    /**
     * Each call makes a new machine bound to this object, so everything it reads is appended to
     * this instance's template list.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBtemplatesTypeImpl.Unmarshaller(context);
    }

    /**
     * Emits one template element per entry, in list order. For every entry the serializer receives
     * the entry's namespace URIs, then endNamespaceDecls, its attributes, then endAttributes, and
     * only then its body, before the element is closed.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        {
            // The count is taken once before the loop. An empty or never-created list writes
            // nothing, and with two entries the loop runs for idx0 values 0 and 1.
            len0 = ((_Template == null)? 0 :_Template.size());
            while (idx0 != len0) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "template");
                {
                    // idx1 is a throw-away copy of idx0, so the URI and attribute passes read the
                    // same entry that the body pass will use; only the body call below moves idx0
                    // on.
                    int idx1 = idx0;
                    context.childAsURIs(((JAXBObject)_Template.get(idx1 ++)), "Template");
                    context.endNamespaceDecls();
                }
                {
                    int idx1 = idx0;
                    context.childAsAttributes(((JAXBObject)_Template.get(idx1 ++)), "Template");
                    context.endAttributes();
                }
                // The post-increment here is the loop's only step; without it the first entry
                // would be written forever.
                context.childAsBody(((JAXBObject)_Template.get(idx0 ++)), "Template");
                context.endElement();
            }
        }
    }

    /**
     * Nothing is written. The root has no attributes, and the entries' own attributes are sent
     * from serializeBody through childAsAttributes; the loop just walks the index up to the count.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        {
            len0 = ((_Template == null)? 0 :_Template.size());
            while (idx0 != len0) {
                idx0 += 1;
            }
        }
    }

    /**
     * Declares no URIs at this level; as in serializeAttributes, the loop only steps through the
     * entries.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx0 = 0;
        int len0;
        {
            len0 = ((_Template == null)? 0 :_Template.size());
            while (idx0 != len0) {
                idx0 += 1;
            }
        }
    }

    /**
     * Resolves the public interface by name on the first call and caches it; a missing class
     * surfaces as NoClassDefFoundError from classForName.
     */
    public java.lang.Class getPrimaryInterface() {
        if (jaxbtemplatesTypeClass == null) {
            jaxbtemplatesTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType");
        }
        return jaxbtemplatesTypeClass;
    }

    /**
     * The grammar is shared and built once, but each call still returns a new
     * REDocumentDeclaration over it, so separate validations do not share declaration objects.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
            }
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
     * only the message, which lets the lazy cache lookups sit inline inside expressions without
     * try blocks.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * SAX-driven state machine that collects the "template" children into this object.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor, then overwrites the state it left with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object this machine fills: the enclosing JAXBtemplatesTypeImpl.
         */
        public Object owner() {
            return JAXBtemplatesTypeImpl.this;
        }

        /**
         * States used here: 0 at the start, 1 just inside a template start tag with its attributes
         * pushed, 2 while a spawned entry is read and its closing tag is awaited, and 3 between
         * templates. Each branch either returns after handling the event or changes state and
         * loops so that the same event is tried again.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the parser to supply
                        // interned strings: the literals on the right are interned, and ==
                        // compares references.
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            // The template start tag's attributes are pushed so that state 1 can
                            // find id and loader among them; leaveElement pops them in state 2 at
                            // the matching end tag.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A non-template element at the start is retried as state 3, which reverts
                        // to the parent; when no template element appears at all, the list is
                        // never created.
                        state = 3;
                        continue;
                    case  1 :
                        {
                            // While id or loader is still pending in the pushed attributes,
                            // consumeAttribute is called on it and this event is re-sent through
                            // context.getCurrentHandler() rather than handled here; id is tried
                            // before loader. In state 1, enterAttribute spawns the entry on those
                            // attributes.
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // The parameters, source and classes branches and the final fallback
                            // are identical. Each spawns a TemplateTypeImpl from this element,
                            // appends it to the list, and passes 2 as the state to resume in,
                            // where only the template end tag is handled.
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                // The implementation Class is looked up on first use inside the
                                // argument and cached in the shared static field.
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterElement((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterElement((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterElement((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other element also starts a new entry, leaving the entry's own
                            // machine to deal with it.
                            _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterElement((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    // Reached after a template closes or from state 0. Another template element
                    // starts the next entry, and anything else ends this list and goes back to the
                    // parent through revertToParentFromEnterElement.
                    case  3 :
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 2 has no start-tag rule here, so such events go to the base class.
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        /**
         * End-tag counterpart of enterElement. Example: an empty template element gives a start
         * tag and then an end tag in state 1; with no id or loader pending, the end tag spawns a
         * TemplateTypeImpl, so the empty element still adds one entry whose fields are all null.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            // Same spawn as in enterElement, started from the end tag; 2 is again
                            // the state to resume in.
                            _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromLeaveElement((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                    case  2 :
                        // Only the end of the current template is accepted. Its pushed attributes
                        // are popped, keeping the context's attribute stack balanced with the push
                        // made in state 0 or 3, and state 3 then waits for the next template.
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // Any other end tag in state 2 falls through to the base class.
                        break;
                    case  3 :
                        // After the last template, the parent's end tag sends control back to the
                        // parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * An attribute event in state 1 belongs to the entry being started. id, loader and any
         * other attribute all spawn a TemplateTypeImpl that receives this event, resuming here in
         * state 2.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        {
                            if (("id" == ___local)&&("" == ___uri)) {
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterAttribute((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            if (("loader" == ___local)&&("" == ___uri)) {
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterAttribute((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            // The id, loader and fallback branches have the same effect, so every
                            // attribute name leads to one new entry.
                            _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromEnterAttribute((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Same pattern as leaveElement: a pending id or loader is consumed and the event re-sent
         * to the current handler; otherwise the end-of-attribute event spawns a new entry.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        {
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromLeaveAttribute((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * Text in state 1 starts an entry unless id or loader is still pending. In that case the
         * text is re-sent to the current handler after consumeAttribute.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "loader");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                _getTemplate().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl) spawnChildFromText((templateTypeImplClass == null)?(templateTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl")):templateTypeImplClass, 2, value)));
                                return ;
                            }
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        // States with no text rule, such as 2, drop the text without an error.
                        default:
                            return ;
                    }
                }
            } catch (java.lang.RuntimeException e) {
                // A RuntimeException anywhere in the text handling is passed to
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * One template entry. id and loader are written as attributes, source as a text child element,
     * and classes and parameters as nested objects. Every part is optional and null means absent,
     * which is all the isSet methods test.
     */
    public static class TemplateTypeImpl implements JAXBtemplatesType.TemplateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * These references are filled by the Unmarshaller when it spawns the matching child, and
         * serializeBody writes a child element only for a non-null one.
         */
        protected com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType _Parameters;
        protected com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType _Classes;
        /**
         * Plain strings: setting or reading them performs no conversion, and the serializer prints
         * them through context.text.
         */
        protected java.lang.String _Loader;
        protected java.lang.String _Source;
        protected java.lang.String _Id;
        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Uses the outer class's templateTypeClass cache. The $ separators are the binary-name
         * form that Class.forName needs for a nested interface.
         */
        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            if (templateTypeClass == null) {
                templateTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType");
            }
            return templateTypeClass;
        }

        public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType getParameters() {
            return _Parameters;
        }

        /**
         * Stores the reference as given; passing null has the same effect as unsetParameters.
         */
        public void setParameters(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType value) {
            _Parameters = value;
        }

        /**
         * Tests only for null, so an empty ParametersTypeImpl still counts as set and is written
         * as an empty parameters element.
         */
        public boolean isSetParameters() {
            return (_Parameters!= null);
        }

        public void unsetParameters() {
            _Parameters = null;
        }

        public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType getClasses() {
            return _Classes;
        }

        public void setClasses(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType value) {
            _Classes = value;
        }

        public boolean isSetClasses() {
            return (_Classes!= null);
        }

        public void unsetClasses() {
            _Classes = null;
        }

        public java.lang.String getLoader() {
            return _Loader;
        }

        /**
         * Any string is stored unchecked and later written as the loader attribute when non-null.
         */
        public void setLoader(java.lang.String value) {
            _Loader = value;
        }

        public boolean isSetLoader() {
            return (_Loader!= null);
        }

        public void unsetLoader() {
            _Loader = null;
        }

        public java.lang.String getSource() {
            return _Source;
        }

        /**
         * The value becomes the text content of a source element on output.
         */
        public void setSource(java.lang.String value) {
            _Source = value;
        }

        public boolean isSetSource() {
            return (_Source!= null);
        }

        public void unsetSource() {
            _Source = null;
        }

        public java.lang.String getId() {
            return _Id;
        }

        /**
         * The value becomes the id attribute on output; null omits that attribute.
         */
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
         * Returns a new machine whose reads fill this entry's fields.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JAXBtemplatesTypeImpl.TemplateTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the child elements in the fixed order classes, source, parameters, each only when
         * non-null. Reading accepts them in any order and any number of times, with a later one
         * replacing the stored value, because the Unmarshaller returns to state 6 after each.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // A nested object goes through the same three passes as a list entry: URIs before
            // endNamespaceDecls, attributes before endAttributes, then the body.
            if (_Classes!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "classes");
                context.childAsURIs(((JAXBObject) _Classes), "Classes");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Classes), "Classes");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Classes), "Classes");
                context.endElement();
            }
            // source is plain text, so both the namespace and attribute phases are closed at once,
            // before the text.
            if (_Source!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "source");
                context.endNamespaceDecls();
                context.endAttributes();
                // A failure while printing is handed to Util.handlePrintConversionException with
                // this object and the context; if that call returns, endElement still closes the
                // element.
                try {
                    context.text(_Source, "Source");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
            // parameters comes last; on reading, state 9 spawns a ParametersTypeImpl for whatever
            // follows its start tag.
            if (_Parameters!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameters");
                context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Parameters), "Parameters");
                context.endElement();
            }
        }

        /**
         * Writes id, then loader, as attributes in the empty namespace, each only when non-null.
         * The parent calls this in its attribute pass, separately from serializeBody, so they land
         * on the template element the parent opened.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Id!= null) {
                context.startAttribute("", "id");
                try {
                    context.text(_Id, "Id");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Loader!= null) {
                context.startAttribute("", "loader");
                try {
                    context.text(_Loader, "Loader");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * An entry declares no namespace URIs of its own, so the parent's URI pass gets nothing
         * from it.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Returns the cached TemplateType interface, resolving it by name on the first call.
         */
        public java.lang.Class getPrimaryInterface() {
            if (templateTypeClass == null) {
                templateTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType");
            }
            return templateTypeClass;
        }

        /**
         * Has its own static grammar, separate from the outer class's, built on the first call
         * here.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                }
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * The classes part of an entry: an ordered list of ClassTypeImpl items, each written as a
         * class element. It repeats the root's list pattern of lazy creation, a modified-flag
         * isSet, and a getter that builds a new array.
         */
        public static class ClassesTypeImpl implements JAXBtemplatesType.TemplateType.ClassesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Null until the first add; readers treat null as empty.
             */
            protected com.sun.xml.bind.util.ListImpl _ClassSpecification;
            public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                if (classesTypeClass == null) {
                    classesTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType");
                }
                return classesTypeClass;
            }

            /**
             * Used by setClassSpecification and by the Unmarshaller when it adds a spawned item,
             * so both find a list to add to.
             */
            protected com.sun.xml.bind.util.ListImpl _getClassSpecification() {
                if (_ClassSpecification == null) {
                    _ClassSpecification = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
                }
                return _ClassSpecification;
            }

            /**
             * New array of the current size; empty when no list exists yet.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType[] getClassSpecification() {
                if (_ClassSpecification == null) {
                    return new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType[ 0 ] ;
                }
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType[]) _ClassSpecification.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType[_ClassSpecification.size()]));
            }

            /**
             * With no list, every index throws IndexOutOfBoundsException.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType getClassSpecification(int idx) {
                if (_ClassSpecification == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType) _ClassSpecification.get(idx));
            }

            public int getClassSpecificationLength() {
                if (_ClassSpecification == null) {
                    return  0 ;
                }
                return _ClassSpecification.size();
            }

            /**
             * Clears, then copies the array in order; a null array throws NullPointerException
             * after the clear.
             */
            public void setClassSpecification(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType[] values) {
                _getClassSpecification().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _ClassSpecification.add(values[i]);
                }
            }

            /**
             * Does not create the list, so it needs an earlier add or setClassSpecification.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType setClassSpecification(int idx, com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType value) {
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType) _ClassSpecification.set(idx, value));
            }

            /**
             * Tests the list's modified flag; false when no list exists.
             */
            public boolean isSetClassSpecification() {
                return (_ClassSpecification == null)?false:_ClassSpecification.isModified();
            }

            /**
             * Clears the items and the modified flag but keeps the list object.
             */
            public void unsetClassSpecification() {
                if (_ClassSpecification!= null) {
                    _ClassSpecification.clear();
                    _ClassSpecification.setModified(false);
                }
            }

            /**
             * Each call makes a new machine that appends class items to this object.
             */
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.Unmarshaller(context);
            }

            /**
             * One class element per item in list order. The idx1 copies let the URI and attribute
             * passes read the item that the body pass then consumes by advancing idx0.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_ClassSpecification == null)? 0 :_ClassSpecification.size());
                    while (idx0 != len0) {
                        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "class");
                        {
                            int idx1 = idx0;
                            context.childAsURIs(((JAXBObject)_ClassSpecification.get(idx1 ++)), "ClassSpecification");
                            context.endNamespaceDecls();
                        }
                        {
                            int idx1 = idx0;
                            context.childAsAttributes(((JAXBObject)_ClassSpecification.get(idx1 ++)), "ClassSpecification");
                            context.endAttributes();
                        }
                        context.childAsBody(((JAXBObject)_ClassSpecification.get(idx0 ++)), "ClassSpecification");
                        context.endElement();
                    }
                }
            }

            /**
             * No attributes of its own; each item's id is written through the childAsAttributes
             * call in serializeBody, and this loop only walks the index.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_ClassSpecification == null)? 0 :_ClassSpecification.size());
                    while (idx0 != len0) {
                        idx0 += 1;
                    }
                }
            }

            /**
             * Declares nothing; the loop only steps through the items.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_ClassSpecification == null)? 0 :_ClassSpecification.size());
                    while (idx0 != len0) {
                        idx0 += 1;
                    }
                }
            }

            public java.lang.Class getPrimaryInterface() {
                if (classesTypeClass == null) {
                    classesTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType");
                }
                return classesTypeClass;
            }

            /**
             * Own static grammar, built on the first call and wrapped in a new declaration per
             * call.
             */
            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                    }
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * One class item: the id goes out as an attribute and the value as the element's text.
             * ParameterTypeImpl below has the same fields and the same reading machine.
             */
            public static class ClassTypeImpl implements JAXBtemplatesType.TemplateType.ClassesType.ClassType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * Both strings are set only by the setters or by the Unmarshaller's eatText
                 * methods, without conversion.
                 */
                protected java.lang.String _Value;
                protected java.lang.String _Id;
                public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
                private static com.sun.msv.grammar.Grammar schemaFragment;

                private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    if (classTypeClass == null) {
                        classTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType$ClassType");
                    }
                    return classTypeClass;
                }

                public java.lang.String getValue() {
                    return _Value;
                }

                public void setValue(java.lang.String value) {
                    _Value = value;
                }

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
                 * Returns a new machine that fills _Id and _Value of this item.
                 */
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes _Value as the element's only content, passing it to context.text as it
                 * is.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * A failure printing _Id goes to Util.handlePrintConversionException; endAttribute
                 * still runs if that call returns.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                /**
                 * No namespace URIs to declare for an item.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public java.lang.Class getPrimaryInterface() {
                    if (classTypeClass == null) {
                        classTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType$ClassType");
                    }
                    return classTypeClass;
                }

                public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        {
                            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                        }
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads one item in five states: 0 waits for id, 1 is inside the id attribute, 2
                 * has read its text, 3 waits for the element text, and 4 is done and sends every
                 * further event back to the parent.
                 */
                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "-----");
                    }

                    /**
                     * Runs the public constructor, then overwrites its state with startState.
                     */
                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    /**
                     * The item this machine fills.
                     */
                    public Object owner() {
                        return ClassTypeImpl.this;
                    }

                    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        // In state 0 the id can also come from the attributes the
                                        // parent pushed: eatAttribute returns its text, eatText1
                                        // stores it in _Id, and the loop continues in state 3 with
                                        // the same event.
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                // Once the value is read, a start tag belongs to the parent, so
                                // the machine hands it back.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                // Other states, including 3 while the value text is still awaited,
                                // defer start tags to the base class.
                                default:
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }

                    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        // Same id pickup from the pushed attributes as in
                                        // enterElement; in state 4 an end tag goes back to the
                                        // parent.
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    /**
                     * The attribute-event route to the id: an id attribute in state 0 moves to
                     * state 1, where handleText stores its value. This method has no loop because
                     * no branch changes state and retries.
                     */
                    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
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
                     * Besides the pushed-attribute pickup in state 0, state 2 closes the id
                     * attribute and moves to state 3 to wait for the element's text, and state 4
                     * sends the event to the parent.
                     */
                    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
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
                        }
                    }

                    /**
                     * Text is stored according to state: in 1 it is the id attribute's value, in 3
                     * the element text. Example: an item with id a and text X read through
                     * attribute events goes from 0 to 1 when id opens, to 2 when a is stored in
                     * _Id, to 3 when id closes, and to 4 when X is stored in _Value.
                     */
                    public void handleText(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            while (true) {
                                switch (state) {
                                    case  0 :
                                        {
                                            int attIdx = context.getAttribute("", "id");
                                            if (attIdx >= 0) {
                                                final java.lang.String v = context.eatAttribute(attIdx);
                                                eatText1(v);
                                                state = 3;
                                                continue;
                                            }
                                            // Text in state 0 with no pending id is ignored.
                                            return ;
                                        }
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    // After the value, further text belongs to the parent.
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    // Text in state 2, between the id's value and the attribute's
                                    // end, is dropped.
                                    default:
                                        return ;
                                }
                            }
                        } catch (java.lang.RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * No conversion takes place: the raw text is stored in _Id.
                     */
                    private void eatText1(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            _Id = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Stores the raw element text in _Value.
                     */
                    private void eatText2(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            _Value = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

            /**
             * Reads a classes element's content. States 0 and 3 wait for a class start tag, 1 is
             * just inside one with its attributes pushed, and 2 waits for that class end tag while
             * the spawned item is being read.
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
                    return ClassesTypeImpl.this;
                }

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                // A class start tag pushes its attributes and moves to state 1.
                                // Anything else at the start is retried in state 3, which reverts
                                // to the parent, so an empty classes element yields no items.
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue;
                            case  1 :
                                {
                                    // With id still pending among the pushed attributes,
                                    // consumeAttribute is called and the start tag is re-sent to
                                    // the current handler; enterAttribute below spawns the item on
                                    // the id attribute.
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                    // Without a pending id, a start tag inside a class element is
                                    // left to the base class.
                                    break;
                                }
                            // After a class closes, another class starts the next item; anything
                            // else returns control to the parent.
                            case  3 :
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            default:
                                break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            // An end tag in state 1 with id pending is consumed and re-sent, as in
                            // enterElement. Without id it goes to the base class and no item is
                            // added, since only the id attribute spawns a ClassTypeImpl here.
                            case  1 :
                                {
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                }
                            // The class end tag pops the attributes pushed at its start and
                            // returns to state 3.
                            case  2 :
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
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
                    }
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                // Only the id attribute starts an item: a ClassTypeImpl is spawned
                                // from this event and appended, and this machine resumes in state
                                // 2. Other attributes in state 1 go to the base class.
                                if (("id" == ___local)&&("" == ___uri)) {
                                    // The cache used is the outer class's static
                                    // classTypeImplClass, filled on first use.
                                    _getClassSpecification().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl) spawnChildFromEnterAttribute((JAXBtemplatesTypeImpl.classTypeImplClass == null)?(JAXBtemplatesTypeImpl.classTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl$ClassTypeImpl")):JAXBtemplatesTypeImpl.classTypeImplClass, 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * End-of-attribute events follow the same consume-and-re-send rule for a pending
                 * id.
                 */
                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                {
                                    final int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                }
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * Text in state 1 is re-sent to the current handler after a pending id is
                 * consumed; without one it is dropped.
                 */
                public void handleText(final java.lang.String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    state = 3;
                                    continue;
                                case  1 :
                                    {
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                        return ;
                                    }
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                default:
                                    return ;
                            }
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }

        /**
         * The parameters part of an entry: an ordered list of ParameterTypeImpl items written as
         * parameter elements, with the same list handling as ClassesTypeImpl.
         */
        public static class ParametersTypeImpl implements JAXBtemplatesType.TemplateType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Null until the first add; readers treat null as empty.
             */
            protected com.sun.xml.bind.util.ListImpl _Parameter;
            public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                if (parametersTypeClass == null) {
                    parametersTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType");
                }
                return parametersTypeClass;
            }

            /**
             * Called by setParameter and by the Unmarshaller before they add.
             */
            protected com.sun.xml.bind.util.ListImpl _getParameter() {
                if (_Parameter == null) {
                    _Parameter = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
                }
                return _Parameter;
            }

            /**
             * New array of the current size; empty when the list does not exist.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] getParameter() {
                if (_Parameter == null) {
                    return new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType[ 0 ] ;
                }
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType[]) _Parameter.toArray(new com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType[_Parameter.size()]));
            }

            /**
             * With no list, every index throws IndexOutOfBoundsException.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType getParameter(int idx) {
                if (_Parameter == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType) _Parameter.get(idx));
            }

            public int getParameterLength() {
                if (_Parameter == null) {
                    return  0 ;
                }
                return _Parameter.size();
            }

            /**
             * Clears first, then copies in order; a null array throws NullPointerException after
             * the clear.
             */
            public void setParameter(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] values) {
                _getParameter().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _Parameter.add(values[i]);
                }
            }

            /**
             * Needs an existing list; it does not create one.
             */
            public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType setParameter(int idx, com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType value) {
                return ((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType) _Parameter.set(idx, value));
            }

            /**
             * Tests the modified flag, not the size; false without a list.
             */
            public boolean isSetParameter() {
                return (_Parameter == null)?false:_Parameter.isModified();
            }

            /**
             * Clears the items and resets the flag, keeping the list object.
             */
            public void unsetParameter() {
                if (_Parameter!= null) {
                    _Parameter.clear();
                    _Parameter.setModified(false);
                }
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.Unmarshaller(context);
            }

            /**
             * One parameter element per item. As in the other list types, idx1 copies keep the URI
             * and attribute passes on the item that the body pass consumes.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Parameter == null)? 0 :_Parameter.size());
                    while (idx0 != len0) {
                        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "parameter");
                        {
                            int idx1 = idx0;
                            context.childAsURIs(((JAXBObject)_Parameter.get(idx1 ++)), "Parameter");
                            context.endNamespaceDecls();
                        }
                        {
                            int idx1 = idx0;
                            context.childAsAttributes(((JAXBObject)_Parameter.get(idx1 ++)), "Parameter");
                            context.endAttributes();
                        }
                        context.childAsBody(((JAXBObject)_Parameter.get(idx0 ++)), "Parameter");
                        context.endElement();
                    }
                }
            }

            /**
             * No attributes of its own; item ids are written through childAsAttributes in
             * serializeBody.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Parameter == null)? 0 :_Parameter.size());
                    while (idx0 != len0) {
                        idx0 += 1;
                    }
                }
            }

            /**
             * Declares no URIs; the loop only steps the index.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx0 = 0;
                int len0;
                {
                    len0 = ((_Parameter == null)? 0 :_Parameter.size());
                    while (idx0 != len0) {
                        idx0 += 1;
                    }
                }
            }

            public java.lang.Class getPrimaryInterface() {
                if (parametersTypeClass == null) {
                    parametersTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType");
                }
                return parametersTypeClass;
            }

            public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    {
                        schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                    }
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }

            /**
             * One parameter item, laid out like ClassTypeImpl: the id as an attribute and the
             * value as element text.
             */
            public static class ParameterTypeImpl implements JAXBtemplatesType.TemplateType.ParametersType.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * Set without conversion by the setters or by the Unmarshaller's eatText methods.
                 */
                protected java.lang.String _Value;
                protected java.lang.String _Id;
                public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
                private static com.sun.msv.grammar.Grammar schemaFragment;

                private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                    if (parameterTypeClass == null) {
                        parameterTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType$ParameterType");
                    }
                    return parameterTypeClass;
                }

                public java.lang.String getValue() {
                    return _Value;
                }

                public void setValue(java.lang.String value) {
                    _Value = value;
                }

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

                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                    return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes _Value as the parameter element's only content.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Opens the id attribute and writes _Id into it; a print failure goes to
                 * Util.handlePrintConversionException before the attribute is closed.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    context.startAttribute("", "id");
                    try {
                        context.text(_Id, "Id");
                    } catch (java.lang.Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public java.lang.Class getPrimaryInterface() {
                    if (parameterTypeClass == null) {
                        parameterTypeClass = classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType$ParameterType");
                    }
                    return parameterTypeClass;
                }

                public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        {
                            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
                        }
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Same five states as ClassTypeImpl's reader: 0 waits for id, 1 is inside the id
                 * attribute, 2 is after its text, 3 waits for the value text, and 4 is done and
                 * hands events back.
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
                        return ParameterTypeImpl.this;
                    }

                    public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        // An id taken from the pushed attributes is stored by
                                        // eatText1, and the same event is retried in state 3.
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                // After the value, start tags belong to the parent.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                default:
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }

                    public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        // Same pushed-attribute pickup of id; in state 4 the end
                                        // tag returns to the parent.
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                default:
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    /**
                     * An id attribute in state 0 moves to state 1 so that handleText stores its
                     * value; no loop is needed because no branch retries.
                     */
                    public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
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

                    public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    {
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final java.lang.String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue;
                                        }
                                        break;
                                    }
                                // Closing the id attribute leads to state 3, where the next text
                                // is the value.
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
                        }
                    }

                    public void handleText(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            while (true) {
                                switch (state) {
                                    case  0 :
                                        {
                                            int attIdx = context.getAttribute("", "id");
                                            if (attIdx >= 0) {
                                                final java.lang.String v = context.eatAttribute(attIdx);
                                                eatText1(v);
                                                state = 3;
                                                continue;
                                            }
                                            return ;
                                        }
                                    // Text in state 1 is the id attribute's value, and text in
                                    // state 3 is the parameter's value; for example, id p1 and
                                    // text 10 end with _Id p1 and _Value 10 in state 4.
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    // Text in state 2 is dropped.
                                    default:
                                        return ;
                                }
                            }
                        } catch (java.lang.RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the raw id text.
                     */
                    private void eatText1(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            _Id = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Stores the raw value text.
                     */
                    private void eatText2(final java.lang.String value)
                        throws SAXException
                    {
                        try {
                            _Value = value;
                        } catch (java.lang.Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

            /**
             * Reads a parameters element's content with the same four states as the classes
             * reader, matching parameter elements instead of class elements.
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

                public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                // A parameter start tag pushes its attributes and enters state 1;
                                // anything else is retried in state 3, which hands it to the
                                // parent.
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue;
                            case  1 :
                                {
                                    // A pending id is consumed and the event re-sent to the
                                    // current handler.
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                        return ;
                                    }
                                    // Without id, the start tag goes to the base class.
                                    break;
                                }
                            // After a parameter closes, another one starts the next item; anything
                            // else leaves this list.
                            case  3 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            default:
                                break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                {
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                }
                            // The parameter end tag pops its attributes, balancing the push at its
                            // start, and returns to state 3.
                            case  2 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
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
                    }
                }

                public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                // Only the id attribute spawns a ParameterTypeImpl, resuming here
                                // in state 2, so a parameter element without id adds no item.
                                if (("id" == ___local)&&("" == ___uri)) {
                                    _getParameter().add(((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl) spawnChildFromEnterAttribute((JAXBtemplatesTypeImpl.parameterTypeImplClass == null)?(JAXBtemplatesTypeImpl.parameterTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl$ParameterTypeImpl")):JAXBtemplatesTypeImpl.parameterTypeImplClass, 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                {
                                    final int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                        return ;
                                    }
                                    break;
                                }
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            default:
                                break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void handleText(final java.lang.String value)
                    throws SAXException
                {
                    try {
                        while (true) {
                            switch (state) {
                                case  0 :
                                    state = 3;
                                    continue;
                                case  1 :
                                    {
                                        // Text in state 1 is re-sent after a pending id is
                                        // consumed; otherwise it is dropped.
                                        int attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            context.consumeAttribute(attIdx);
                                            context.getCurrentHandler().text(value);
                                            return ;
                                        }
                                        return ;
                                    }
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                default:
                                    return ;
                            }
                        }
                    } catch (java.lang.RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }

        /**
         * SAX-driven state machine: the id and loader attributes are read first,
         * then the optional parameters, source and classes child elements.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------------");
            }

            /**
             * Runs the public constructor, then sets the state to startState.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The entry this machine fills.
             */
            public Object owner() {
                return TemplateTypeImpl.this;
            }

            /**
             * States: 0 to 2 read id, 3 to 5 read loader, 6 is the hub between children, 7 and 8
             * read source, 9 and 10 parameters, 11 and 12 classes. Each child returns the machine
             * to 6, and anything 6 does not recognise goes back to the parent.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Both attributes are optional: when id is not among the pushed attributes
                        // the machine still moves on to state 3, and then to 6 the same way for
                        // loader, retrying the same event each time.
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    // eatText2 stores into _Id; the eatText numbering does not
                                    // follow field order (1 is loader, 2 is id, 3 is source).
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "loader");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // A parameters or classes start tag pushes its attributes and waits for
                        // the child's first event in state 9 or 11; a source start tag waits in
                        // state 7 for its text.
                        case  6 :
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 9;
                                return ;
                            }
                            if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 11;
                                return ;
                            }
                            // Any other element ends this entry and goes back to the parent.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // The first event inside parameters spawns a ParametersTypeImpl whatever
                        // it is; both branches do the same, and 10 is the state to resume in,
                        // where the parameters end tag is awaited.
                        case  9 :
                            if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromEnterElement((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        // Likewise for classes: a ClassesTypeImpl is spawned, and state 12 awaits
                        // the classes end tag.
                        case  11 :
                            if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromEnterElement((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromEnterElement((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                }
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // Same attribute steps as in enterElement, so an end tag can carry the
                        // machine from 0 through 3 to 6.
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "loader");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // At the hub, an end tag ends this entry and goes back to the parent,
                        // which pops the template's attributes in its state 2.
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // The source end tag pops the attributes pushed at its start and returns
                        // to the hub.
                        case  8 :
                            if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // An end tag straight after the parameters start tag still spawns a
                        // ParametersTypeImpl, so an empty parameters element leaves _Parameters
                        // set to an object with no items.
                        case  9 :
                            _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromLeaveElement((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, ___uri, ___local, ___qname));
                            return ;
                        // The parameters end tag pops its attributes and returns to the hub; the
                        // classes end tag does the same in state 12.
                        case  10 :
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // An empty classes element likewise leaves _Classes set to an object with
                        // no items.
                        case  11 :
                            _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromLeaveElement((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, ___uri, ___local, ___qname));
                            return ;
                        case  12 :
                            if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        default:
                            break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        // An id attribute moves to state 1 so that handleText can store its value;
                        // any other attribute skips to the loader check in state 3.
                        case  0 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        // A loader attribute moves to state 4 for its value; anything else skips
                        // to the hub, where attributes go back to the parent.
                        case  3 :
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        // Inside parameters or classes, any attribute event spawns the child,
                        // which resumes this machine in state 10 or 12.
                        case  9 :
                            _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromEnterAttribute((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, ___uri, ___local, ___qname));
                            return ;
                        case  11 :
                            _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromEnterAttribute((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, ___uri, ___local, ___qname));
                            return ;
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  0 :
                            {
                                int attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 3;
                                    continue;
                                }
                                state = 3;
                                continue;
                            }
                        // Closing the id attribute leads on to the loader check in state 3.
                        case  2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  3 :
                            {
                                int attIdx = context.getAttribute("", "loader");
                                if (attIdx >= 0) {
                                    final java.lang.String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 6;
                                    continue;
                                }
                                state = 6;
                                continue;
                            }
                        // Closing the loader attribute leads to the hub.
                        case  5 :
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  9 :
                            _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromLeaveAttribute((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, ___uri, ___local, ___qname));
                            return ;
                        case  11 :
                            _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromLeaveAttribute((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, ___uri, ___local, ___qname));
                            return ;
                        default:
                            break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Example through attribute events: with id t1 and loader L, the machine goes 0 to 1
             * as id opens, to 2 as t1 is stored in _Id, to 3 as id closes, to 4 as loader opens,
             * to 5 as L is stored in _Loader, and to 6 as it closes. A source element then moves
             * it to 7, its text S is stored in _Source in state 8, and the source end tag brings
             * it back to 6.
             */
            public void handleText(final java.lang.String value)
                throws SAXException
            {
                try {
                    while (true) {
                        switch (state) {
                            case  0 :
                                {
                                    int attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final java.lang.String v = context.eatAttribute(attIdx);
                                        eatText2(v);
                                        state = 3;
                                        continue;
                                    }
                                    state = 3;
                                    continue;
                                }
                            case  1 :
                                eatText2(value);
                                state = 2;
                                return ;
                            case  3 :
                                {
                                    int attIdx = context.getAttribute("", "loader");
                                    if (attIdx >= 0) {
                                        final java.lang.String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 6;
                                        continue;
                                    }
                                    state = 6;
                                    continue;
                                }
                            case  4 :
                                eatText1(value);
                                state = 5;
                                return ;
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            // Source text is stored as one value; reading a second source element
                            // later replaces it.
                            case  7 :
                                eatText3(value);
                                state = 8;
                                return ;
                            // Text directly inside parameters or classes spawns the child from
                            // that text.
                            case  9 :
                                _Parameters = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl) spawnChildFromText((JAXBtemplatesTypeImpl.parametersTypeImplClass == null)?(JAXBtemplatesTypeImpl.parametersTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ParametersTypeImpl")):JAXBtemplatesTypeImpl.parametersTypeImplClass, 10, value));
                                return ;
                            case  11 :
                                _Classes = ((JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl) spawnChildFromText((JAXBtemplatesTypeImpl.classesTypeImplClass == null)?(JAXBtemplatesTypeImpl.classesTypeImplClass = classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl$TemplateTypeImpl$ClassesTypeImpl")):JAXBtemplatesTypeImpl.classesTypeImplClass, 12, value));
                                return ;
                            // Text in states with no rule, such as 2, 5, 8, 10 or 12, is dropped.
                            default:
                                return ;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    // RuntimeExceptions are routed to handleUnexpectedTextException together with
                    // the text.
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the raw loader text.
             */
            private void eatText1(final java.lang.String value)
                throws SAXException
            {
                try {
                    _Loader = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the raw id text.
             */
            private void eatText2(final java.lang.String value)
                throws SAXException
            {
                try {
                    _Id = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the raw source text.
             */
            private void eatText3(final java.lang.String value)
                throws SAXException
            {
                try {
                    _Source = value;
                } catch (java.lang.Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

    }

}
