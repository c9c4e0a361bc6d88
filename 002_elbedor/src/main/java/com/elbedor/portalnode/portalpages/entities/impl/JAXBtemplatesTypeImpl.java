/*
 * Binds a templates document to objects and back: the root holds an ordered list of template
 * entries, and each entry has optional id and loader attributes and optional classes, source and
 * parameters children. Classes and parameters are themselves lists of entries that carry an id
 * attribute and a text value. Reading goes through the inner Unmarshaller classes, which are state
 * machines fed one event at a time: element start and end, attribute start and end, and text. For
 * a nested element a parent spawns the child object's handler, and the child hands events back
 * through the revertToParent calls when it meets one it does not own. Writing goes the other way:
 * the XMLSerializer calls serializeURIs, serializeAttributes and serializeBody, and each parent
 * wraps every child in its element and hands the three phases to it in that order. Collections are
 * ListImpl wrappers created on first write, so through the getters a null list reads the same as
 * an empty one.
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
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object. Its only state is the list of template entries, kept in the order they were read
 * from the document or passed to setTemplate.
 */
public class JAXBtemplatesTypeImpl implements JAXBtemplatesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Created lazily by _getTemplate and null until something is added or set. Every read-only
     * member below treats null as an empty list rather than creating it.
     */
    protected ListImpl _Template;
    public final static Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBtemplatesType.class;
    }

    /**
     * Internal accessor for writers. It creates the backing list on first use so that setTemplate
     * and the Unmarshaller's add calls never see null. The read-only getters avoid it, so reading
     * a fresh object allocates nothing.
     */
    protected ListImpl _getTemplate() {
        if (_Template == null) {
            _Template = new ListImpl(new ArrayList());
        }
        return _Template;
    }

    /**
     * Returns an array of the entries in list order, sized to the list. With no list yet it
     * returns a zero-length array instead of null, so callers can loop over the result without a
     * null check.
     */
    public JAXBtemplatesType.TemplateType[] getTemplate() {
        if (_Template == null) {
            return new JAXBtemplatesType.TemplateType[ 0]  ;
        }
        return ((JAXBtemplatesType.TemplateType[])_Template.toArray(new JAXBtemplatesType.TemplateType[_Template.size()]));
    }

    /**
     * Indexed read. While the list does not exist, any idx throws IndexOutOfBoundsException,
     * matching what get does on an empty list; for example, idx 0 on a fresh object throws.
     */
    public JAXBtemplatesType.TemplateType getTemplate(int idx) {
        if (_Template == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBtemplatesType.TemplateType) _Template.get(idx));
    }

    /**
     * Counts entries without creating the list: 0 while the field is null, otherwise the list
     * size.
     */
    public int getTemplateLength() {
        if (_Template == null) {
            return  0;
        }
        return _Template.size();
    }

    /**
     * Replaces the whole content. The list is created if needed, cleared, and then filled in array
     * order, so a two-element array leaves exactly those two entries. A null array fails at
     * values.length with a NullPointerException, and by then the list has already been cleared.
     */
    public void setTemplate(JAXBtemplatesType.TemplateType[] values) {
        _getTemplate().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Template.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx and returns the entry it displaced. It uses _Template directly
     * rather than _getTemplate, so the list must already exist and idx must lie within its current
     * size.
     */
    public JAXBtemplatesType.TemplateType setTemplate(int idx, JAXBtemplatesType.TemplateType value) {
        return ((JAXBtemplatesType.TemplateType) _Template.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than its size, so the answer comes from ListImpl's
     * own bookkeeping. With no list the answer is false.
     */
    public boolean isSetTemplate() {
        return (_Template == null)?false:_Template.isModified();
    }

    /**
     * Empties the list and resets its modified flag, so isSetTemplate reads false afterwards. The
     * list object itself is kept and refilled by later writes; with no list nothing happens.
     */
    public void unsetTemplate() {
        if (_Template!= null) {
            _Template.clear();
            _Template.setModified(false);
        }
    }

    /**
     * Entry point for reading. It returns a new handler bound to this object, and that handler
     * appends to _Template as template elements arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBtemplatesTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes one template element per entry, in list order; three entries give three sibling
     * template elements. For each entry the calls run in a fixed sequence: the child's namespace
     * URIs, endNamespaceDecls, the child's attributes, endAttributes, the child's content, then
     * endElement. The "Template" argument names the property being written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        if (_Template == null) {
            len1 = 0;
        } else {
            len1 = _Template.size();
        }
        // idx_0 and idx_1 are throwaway copies, so all three child calls read the same entry. Only
        // the last get advances idx1, and the loop stops when idx1 equals len1; with len1 of 0 it
        // never runs.
        while (idx1!= len1) {
            context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "template");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Template.get(idx_0++)), "Template");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Template.get(idx_1++)), "Template");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Template.get(idx1++)), "Template");
            context.endElement();
        }
    }

    /**
     * The root element carries no attributes of its own. Whatever the list size, nothing is
     * written to context here.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        if (_Template == null) {
            len1 = 0;
        } else {
            len1 = _Template.size();
        }
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    /**
     * The root declares no namespace URIs of its own, and nothing is written to context here.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        if (_Template == null) {
            len1 = 0;
        } else {
            len1 = _Template.size();
        }
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    /**
     * Reports the interface this object stands for, JAXBtemplatesType, which is not this
     * implementation class.
     */
    public Class getPrimaryInterface() {
        return JAXBtemplatesType.class;
    }

    /**
     * Builds the grammar at most once per class and caches it in the static schemaFragment. Each
     * call still wraps it in a new REDocumentDeclaration, so the grammar is shared between calls
     * but the returned declarations are not.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Static and therefore shared by every instance of this class. Each nested class declares its
     * own private field with the same name, and inside those classes their own field shadows this
     * one.
     */
    private static Grammar schemaFragment;

    /**
     * One template entry, with optional id and loader attributes plus optional classes, source and
     * parameters children. A null field means that part is absent: each isSet method tests exactly
     * that, and serialization skips it.
     */
    public static class TemplateTypeImpl implements JAXBtemplatesType.TemplateType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Each of these five fields stays null until it is set or read. While null, the part is
         * left out on output and its isSet method returns false.
         */
        protected JAXBtemplatesType.TemplateType.ParametersType _Parameters;
        protected JAXBtemplatesType.TemplateType.ClassesType _Classes;
        protected String _Loader;
        protected String _Source;
        protected String _Id;
        public final static Class version = JAXBVersion.class;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return JAXBtemplatesType.TemplateType.class;
        }

        public JAXBtemplatesType.TemplateType.ParametersType getParameters() {
            return _Parameters;
        }

        /**
         * Stores the reference as given; passing null is the same as unsetParameters.
         */
        public void setParameters(JAXBtemplatesType.TemplateType.ParametersType value) {
            _Parameters = value;
        }

         public boolean isSetParameters() {
            return (_Parameters!= null);
        }

        /**
         * Only drops the reference. The ParametersType object itself is untouched and still usable
         * by anyone who holds it.
         */
        public void unsetParameters() {
            _Parameters = null;
        }

        public JAXBtemplatesType.TemplateType.ClassesType getClasses() {
            return _Classes;
        }

        /**
         * Stores the reference as given. The unmarshaller also assigns this field directly, and it
         * replaces any earlier value when a second classes element is read.
         */
        public void setClasses(JAXBtemplatesType.TemplateType.ClassesType value) {
            _Classes = value;
        }

         public boolean isSetClasses() {
            return (_Classes!= null);
        }

        public void unsetClasses() {
            _Classes = null;
        }

        public String getLoader() {
            return _Loader;
        }

        /**
         * The loader is kept as a raw string. Neither the setter nor the unmarshaller converts or
         * checks it.
         */
        public void setLoader(String value) {
            _Loader = value;
        }

         public boolean isSetLoader() {
            return (_Loader!= null);
        }

        public void unsetLoader() {
            _Loader = null;
        }

        public String getSource() {
            return _Source;
        }

        /**
         * The source text is kept exactly as handed over; on output it becomes the content of a
         * source element.
         */
        public void setSource(String value) {
            _Source = value;
        }

         public boolean isSetSource() {
            return (_Source!= null);
        }

        public void unsetSource() {
            _Source = null;
        }

        public String getId() {
            return _Id;
        }

        /**
         * The id is kept as a raw string and is written as the id attribute only while it is
         * non-null.
         */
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
         * Returns a new handler that fills this template's fields as its events arrive.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JAXBtemplatesTypeImpl.TemplateTypeImpl.Unmarshaller(context);
        }

        /**
         * Writes the child elements in a fixed order, classes, then source, then parameters, each
         * only when its field is non-null. Reading accepts the three in any order, so reading a
         * template and writing it back can reorder them.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            // The classes and parameters blocks repeat the parent-to-child protocol of the root's
            // serializeBody: URIs, attributes, then content of the child object inside the
            // wrapping element.
            if (_Classes!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "classes");
                context.childAsURIs(((JAXBObject) _Classes), "Classes");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Classes), "Classes");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Classes), "Classes");
                context.endElement();
            }
            // Source is plain text, so its element has no declarations or attributes of its own,
            // and both phases are closed at once before the text.
            if (_Source!= null) {
                context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "source");
                context.endNamespaceDecls();
                context.endAttributes();
                // If writing the text throws, the exception goes to
                // Util.handlePrintConversionException together with this object, instead of
                // leaving serializeBody directly.
                try {
                    context.text(_Source, "Source");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }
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
         * Writes id before loader, each only when non-null. Both attributes are in no namespace,
         * hence the empty URI.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            if (_Id!= null) {
                context.startAttribute("", "id");
                try {
                    context.text(_Id, "Id");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
            if (_Loader!= null) {
                context.startAttribute("", "loader");
                try {
                    context.text(_Loader, "Loader");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endAttribute();
            }
        }

        /**
         * A template declares no namespace URIs of its own, so nothing is written.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return JAXBtemplatesType.TemplateType.class;
        }

        /**
         * The same lazy grammar cache as the root, but filled into this class's own static
         * schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        private static Grammar schemaFragment;

        /**
         * Reading state machine for one template element. States 0 and 3 pick up id and loader,
         * either from the attribute list pushed by the parent or from separate attribute events
         * through states 1, 2 and 4, 5. State 6 is the hub: it accepts a classes, parameters or
         * source child in any order and any number of times, and each child returns here. Any
         * other event in state 6 goes back to the parent. For example, a template with a source
         * child runs 0, 3, 6 on its first event, 7 on the source start, 8 after its text, 6 on the
         * source end, and then reverts on the template end.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-------------");
            }

            /**
             * Lets the handler begin at a chosen state. It first runs the public constructor, then
             * overwrites state with startState.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * The object this handler fills. It is the enclosing TemplateTypeImpl, so every field
             * assignment inside the handler writes to that instance.
             */
            public Object owner() {
                return (TemplateTypeImpl.this);
            }

            /**
             * The loop with continue outer lets the attribute states 0 and 3 be passed through
             * within one call: each takes its attribute if present, moves on, and has the same
             * element event judged again in the next state.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        case  6 :
                            // == compares references, so these tests match only when the caller
                            // passes local names and URIs as the same String instances as the
                            // literals, as interned strings are. An equal but distinct string does
                            // not match.
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                // Pushes the child element's attributes on entry. The matching
                                // popAttributes comes in leaveElement when the end tag arrives in
                                // state 12, 8 or 10, so each push is balanced by exactly one pop.
                                context.pushAttributes(__atts, false);
                                state = 11;
                                return ;
                            }
                            if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                // Source is the only child whose attributes are pushed with true;
                                // the two container children use false.
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 9;
                                return ;
                            }
                            // Any element other than the three known children ends this template.
                            // The event goes back to the parent, which decides whether it starts a
                            // new template or belongs to something else.
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // In state 9 the classes element has opened but its content has not been
                        // handled. The class test and the fallback do the same thing: spawn a
                        // ClassesTypeImpl handler and store the resulting object in _Classes. The
                        // 10 is the state this handler continues in, which is why state 10 waits
                        // for the classes end tag.
                        case  9 :
                            if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Classes = ((ClassesTypeImpl) spawnChildFromEnterElement(ClassesTypeImpl.class, 10, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Classes = ((ClassesTypeImpl) spawnChildFromEnterElement(ClassesTypeImpl.class, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        // The parameters counterpart of state 9: either branch spawns a
                        // ParametersTypeImpl into _Parameters, and this handler continues at 12.
                        case  11 :
                            if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                _Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(ParametersTypeImpl.class, 12, ___uri, ___local, ___qname, __atts));
                                return ;
                            }
                            _Parameters = ((ParametersTypeImpl) spawnChildFromEnterElement(ParametersTypeImpl.class, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        // State 0 looks up id among the pushed attributes. If it is present,
                        // eatAttribute takes it and eatText1 stores it. Either way the handler
                        // moves to 3 and re-dispatches the same event.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // State 3 does the same for loader and lands in the hub state 6, so by the
                        // time a child element is examined both attributes have been taken if they
                        // were present.
                        case  3 :
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                    }
                    // States with no case here (1, 2, 4, 5, 7, 8, 10 and 12) do not take an
                    // element start, so the superclass handles it.
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
            }

            /**
             * Stores the id string as read, without conversion. The catch sends any failure to
             * handleParseConversionException.
             */
            private void eatText1(final String value)
                throws SAXException
            {
                try {
                    _Id = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * Stores the loader string as read, without conversion, with the same failure routing
             * as eatText1.
             */
            private void eatText2(final String value)
                throws SAXException
            {
                try {
                    _Loader = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

            /**
             * End tags close the three child elements. States 10, 12 and 8 match classes,
             * parameters and source respectively, pop the attributes pushed on entry, and return
             * to hub state 6. A mismatched name breaks out to the superclass.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // An end tag in the hub state is the template's own end, so control goes
                        // back to the parent.
                        case  6 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        // An end tag reached in state 0, as for a template with no children, still
                        // passes through the id and loader lookups. It then reaches state 6 and
                        // reverts.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // An end tag right after classes opened, with state still 9, still spawns
                        // the ClassesTypeImpl child. An empty classes element therefore yields an
                        // empty ClassesTypeImpl, not a null _Classes.
                        case  9 :
                            _Classes = ((ClassesTypeImpl) spawnChildFromLeaveElement(ClassesTypeImpl.class, 10, ___uri, ___local, ___qname));
                            return ;
                        case  10 :
                            if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  3 :
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  12 :
                            if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8 :
                            if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        // The same for an empty parameters element: _Parameters becomes an empty
                        // ParametersTypeImpl.
                        case  11 :
                            _Parameters = ((ParametersTypeImpl) spawnChildFromLeaveElement(ParametersTypeImpl.class, 12, ___uri, ___local, ___qname));
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Handles attributes reported as separate events. id opens state 1 and loader opens
             * state 4, and each value then arrives through handleText. If the expected attribute
             * is not the next one, states 0 and 3 skip ahead, so both attributes are optional; an
             * id arriving after loader reaches state 6 and goes back to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                while (true) {
                    switch (state) {
                        case  6 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 1;
                                return ;
                            }
                            state = 3;
                            continue;
                        case  3 :
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 4;
                                return ;
                            }
                            state = 6;
                            continue;
                        // Inside classes or parameters an attribute event belongs to the child, so
                        // the child handler is spawned to take it, just as for element starts in
                        // states 9 and 11.
                        case  9 :
                            _Classes = ((ClassesTypeImpl) spawnChildFromEnterAttribute(ClassesTypeImpl.class, 10, ___uri, ___local, ___qname));
                            return ;
                        case  11 :
                            _Parameters = ((ParametersTypeImpl) spawnChildFromEnterAttribute(ParametersTypeImpl.class, 12, ___uri, ___local, ___qname));
                            return ;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * States 2 and 5 close the id and loader attribute events after handleText has stored
             * their values, and move on to 3 and 6 respectively.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int attIdx;
                outer:
                while (true) {
                    switch (state) {
                        // An attribute end in the hub state does not belong to this template, so
                        // it goes to the parent.
                        case  6 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  3 :
                            attIdx = context.getAttribute("", "loader");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  2 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                state = 3;
                                return ;
                            }
                            break;
                        case  5 :
                            if (("loader" == ___local)&&("" == ___uri)) {
                                state = 6;
                                return ;
                            }
                            break;
                        case  9 :
                            _Classes = ((ClassesTypeImpl) spawnChildFromLeaveAttribute(ClassesTypeImpl.class, 10, ___uri, ___local, ___qname));
                            return ;
                        case  11 :
                            _Parameters = ((ParametersTypeImpl) spawnChildFromLeaveAttribute(ParametersTypeImpl.class, 12, ___uri, ___local, ___qname));
                            return ;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
                }
            }

            /**
             * Routes text by state. States 1 and 4 carry the id and loader values and then move to
             * 2 and 5 to wait for the attribute end. State 7 is the source element's content.
             * States 9 and 11 mean the text begins the classes or parameters content, so the child
             * is spawned to receive it. Any RuntimeException raised along the way goes to
             * handleUnexpectedTextException together with the text.
             */
            public void handleText(final String value)
                throws SAXException
            {
                try {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // Text in the hub state is not part of this template, so it goes to
                            // the parent.
                            case  6 :
                                revertToParentFromText(value);
                                return ;
                            case  1 :
                                eatText1(value);
                                state = 2;
                                return ;
                            case  0 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    final String v = context.eatAttribute(attIdx);
                                    eatText1(v);
                                    state = 3;
                                    continue outer;
                                }
                                state = 3;
                                continue outer;
                            case  9 :
                                _Classes = ((ClassesTypeImpl) spawnChildFromText(ClassesTypeImpl.class, 10, value));
                                return ;
                            case  3 :
                                attIdx = context.getAttribute("", "loader");
                                if (attIdx >= 0) {
                                    final String v = context.eatAttribute(attIdx);
                                    eatText2(v);
                                    state = 6;
                                    continue outer;
                                }
                                state = 6;
                                continue outer;
                            case  4 :
                                eatText2(value);
                                state = 5;
                                return ;
                            case  11 :
                                _Parameters = ((ParametersTypeImpl) spawnChildFromText(ParametersTypeImpl.class, 12, value));
                                return ;
                            // Stores the source content and moves to 8, where only the source end
                            // tag is accepted.
                            case  7 :
                                eatText3(value);
                                state = 8;
                                return ;
                        }
                        // Text in a state with no case here (2, 5, 8, 10 or 12) is dropped
                        // silently.
                        return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

            /**
             * Stores the source element's text unconverted into _Source, routing any failure to
             * handleParseConversionException.
             */
            private void eatText3(final String value)
                throws SAXException
            {
                try {
                    _Source = value;
                } catch (Exception e) {
                    handleParseConversionException(e);
                }
            }

        }

        /**
         * Container for one template's parameter entries. The list keeps document order and
         * follows the same lazy-creation rules as the root's template list.
         */
        public static class ParametersTypeImpl implements JAXBtemplatesType.TemplateType.ParametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * null until the first add or setParameter call. The read-only members below treat
             * null as an empty list.
             */
            protected ListImpl _Parameter;
            public final static Class version = JAXBVersion.class;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return JAXBtemplatesType.TemplateType.ParametersType.class;
            }

            /**
             * Creates the list on first write, so the Unmarshaller's add calls and setParameter
             * never find it null.
             */
            protected ListImpl _getParameter() {
                if (_Parameter == null) {
                    _Parameter = new ListImpl(new ArrayList());
                }
                return _Parameter;
            }

            /**
             * Returns an array of the entries in list order; with no list it returns a zero-length
             * array, not null.
             */
            public JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] getParameter() {
                if (_Parameter == null) {
                    return new JAXBtemplatesType.TemplateType.ParametersType.ParameterType[ 0]  ;
                }
                return ((JAXBtemplatesType.TemplateType.ParametersType.ParameterType[])_Parameter.toArray(new JAXBtemplatesType.TemplateType.ParametersType.ParameterType[_Parameter.size()]));
            }

            /**
             * While no list exists, any index throws IndexOutOfBoundsException, so idx 0 on a
             * fresh object fails just as it would on an empty list.
             */
            public JAXBtemplatesType.TemplateType.ParametersType.ParameterType getParameter(int idx) {
                if (_Parameter == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((JAXBtemplatesType.TemplateType.ParametersType.ParameterType) _Parameter.get(idx));
            }

            /**
             * 0 while the list is null, otherwise its size; the list is not created here.
             */
            public int getParameterLength() {
                if (_Parameter == null) {
                    return  0;
                }
                return _Parameter.size();
            }

            /**
             * Clears and then refills the list in array order. An empty array leaves an existing
             * but empty list, and a null array throws at values.length after the clear.
             */
            public void setParameter(JAXBtemplatesType.TemplateType.ParametersType.ParameterType[] values) {
                _getParameter().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _Parameter.add(values[i]);
                }
            }

            /**
             * Works on _Parameter directly, so the list must already hold an entry at idx. Returns
             * the entry that was replaced.
             */
            public JAXBtemplatesType.TemplateType.ParametersType.ParameterType setParameter(int idx, JAXBtemplatesType.TemplateType.ParametersType.ParameterType value) {
                return ((JAXBtemplatesType.TemplateType.ParametersType.ParameterType) _Parameter.set(idx, value));
            }

            /**
             * Reports the list's modified flag, not its size, and false while there is no list.
             */
            public boolean isSetParameter() {
                return (_Parameter == null)?false:_Parameter.isModified();
            }

            /**
             * Clears the list and resets its modified flag, so isSetParameter reads false. With no
             * list nothing happens.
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
             * Emits one parameter element per entry, in list order; two entries give two parameter
             * elements. Each entry writes its own id attribute and text through the child calls,
             * and the index copies keep all three calls on the same entry.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_Parameter == null) {
                    len1 = 0;
                } else {
                    len1 = _Parameter.size();
                }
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

            /**
             * The parameters element itself carries no attributes, and nothing reaches context
             * here.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_Parameter == null) {
                    len1 = 0;
                } else {
                    len1 = _Parameter.size();
                }
                while (idx1!= len1) {
                    idx1 += 1;
                }
            }

            /**
             * No namespace URIs are declared at this level either, whatever the list size.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_Parameter == null) {
                    len1 = 0;
                } else {
                    len1 = _Parameter.size();
                }
                while (idx1!= len1) {
                    idx1 += 1;
                }
            }

            public Class getPrimaryInterface() {
                return JAXBtemplatesType.TemplateType.ParametersType.class;
            }

            /**
             * The same lazy grammar cache, here held in ParametersTypeImpl's own static field.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            private static Grammar schemaFragment;

            /**
             * Reading state machine for a parameters element. In state 0 or 3 a parameter start
             * tag pushes its attributes and moves to 1. In state 1 the parameter's id attribute
             * event creates a ParameterTypeImpl, appends it to the list, and leaves this handler
             * to continue at 2. In state 2 the parameter end tag pops and returns to 3, and from 3
             * any event other than another parameter goes back to the parent. For example, two
             * parameter elements run 0, 1, 2, 3, 1, 2, 3.
             */
            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "----");
                }

                /**
                 * Starts at a chosen state by running the public constructor and then overwriting
                 * state.
                 */
                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                /**
                 * The ParametersTypeImpl being filled; entries are appended to its _Parameter
                 * list.
                 */
                public Object owner() {
                    return (ParametersTypeImpl.this);
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // If the id attribute is still pending in the pushed list,
                            // consumeAttribute is called and the same element event is then
                            // delivered to whichever handler the context now reports as current.
                            // Without a pending id the event falls through to the superclass.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                            case  3 :
                                // Another parameter start in state 3 begins the next entry; any
                                // other element ends the list and goes to the parent.
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            // State 0 differs from 3 only in the fallback: it moves to 3 and
                            // re-examines the event, so a parameters element without any parameter
                            // child ends on its first event.
                            case  0 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue outer;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // The end of the current parameter pops the attributes pushed at its
                            // start and returns to 3 to wait for a sibling or the end of the list.
                            case  2 :
                                if (("parameter" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            // As in enterElement: a pending id is consumed and the end tag is
                            // redelivered to the current handler.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            // An end tag in state 0 means the parameters element was empty; the
                            // handler moves to 3 and the tag reverts to the parent.
                            case  0 :
                                state = 3;
                                continue outer;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            // Each ParameterTypeImpl is created and appended here, when the id
                            // attribute event arrives. The 2 is the state this handler continues
                            // in, where it waits for the parameter end tag.
                            case  1 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    _getParameter().add(((ParameterTypeImpl) spawnChildFromEnterAttribute(ParameterTypeImpl.class, 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            // An attribute event before any parameter moves to 3 and is then
                            // handed to the parent.
                            case  0 :
                                state = 3;
                                continue;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  1 :
                                // The same pending-id pattern applies to attribute ends: consume
                                // the attribute, then redeliver the event to the current handler.
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                                state = 3;
                                continue outer;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * In state 1 text is kept only when an id is still pending. The attribute is
                 * consumed and the text goes to the current handler; otherwise the text is
                 * dropped. Text in state 3 belongs to the parent.
                 */
                public void handleText(final String value)
                    throws SAXException
                {
                    try {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  1 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                case  0 :
                                    state = 3;
                                    continue outer;
                            }
                            return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

            /**
             * One parameter: an id attribute plus the element's text as its value, both held as
             * plain strings.
             */
            public static class ParameterTypeImpl implements JAXBtemplatesType.TemplateType.ParametersType.ParameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * _Value holds the element text and _Id the id attribute; both stay null until set
                 * or read.
                 */
                protected String _Value;
                protected String _Id;
                public final static Class version = JAXBVersion.class;

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return JAXBtemplatesType.TemplateType.ParametersType.ParameterType.class;
                }

                /**
                 * Returns the raw text read from the parameter element, or the value last given to
                 * setValue.
                 */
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
                    return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes only the value as the element's text. There is no null test here, unlike
                 * the optional parts of TemplateTypeImpl.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Always writes the id attribute, with no null test, so on output id is handled as
                 * always present.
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
                }

                /**
                 * A parameter declares no namespace URIs of its own.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public Class getPrimaryInterface() {
                    return JAXBtemplatesType.TemplateType.ParametersType.ParameterType.class;
                }

                /**
                 * The same lazy grammar cache, held in ParameterTypeImpl's own static field.
                 */
                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                private static Grammar schemaFragment;

                /**
                 * Reading state machine for one parameter. State 0 looks for id among the pushed
                 * attributes; alternatively, via attribute events, state 1 takes its text and
                 * state 2 closes it. State 3 expects the value text, and state 4, reached once
                 * that text is stored, hands every further event to the parent. For example, with
                 * id pushed and text x, the text event runs 0 to 3 storing the id, stores x, moves
                 * to 4, and the parameter end tag then reverts to ParametersTypeImpl.
                 */
                public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context) {
                        super(context, "-----");
                    }

                    /**
                     * Starts at a chosen state by running the public constructor and then
                     * overwriting state.
                     */
                    protected Unmarshaller(UnmarshallingContext context, int startState) {
                        this(context);
                        state = startState;
                    }

                    /**
                     * The ParameterTypeImpl whose _Id and _Value this handler sets.
                     */
                    public Object owner() {
                        return (ParameterTypeImpl.this);
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                // After the value is stored, any element start belongs to the
                                // parent.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                // With id pending, it is stored and the handler moves to 3, where
                                // the event is looked at again. With no pending id the event goes
                                // to the superclass, as it also does in states 1, 2 and 3, which
                                // have no element case.
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }

                    /**
                     * Stores the id string unconverted; any failure goes to
                     * handleParseConversionException.
                     */
                    private void eatText1(final String value)
                        throws SAXException
                    {
                        try {
                            _Id = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                // The parameter's end tag normally arrives here, in state 4, and
                                // control returns to ParametersTypeImpl.
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    // An end tag in state 0 without a pending id, or in state 3,
                                    // goes to the superclass. A parameter that has an id but no
                                    // text therefore never reaches state 4 through this method.
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    // A separately reported id attribute moves to 1, and its value
                                    // then arrives through handleText.
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    break;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                // Closes the id attribute event after its text was stored and
                                // moves to 3 to wait for the element text.
                                case  2 :
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    /**
                     * State 1 stores the id and moves to 2. State 3 stores the element text as the
                     * value and moves to 4. State 0 first takes a pending id from the pushed
                     * attributes and then re-dispatches the same text, so one text event can fill
                     * both fields.
                     */
                    public void handleText(final String value)
                        throws SAXException
                    {
                        try {
                            int attIdx;
                            outer:
                            while (true) {
                                switch (state) {
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    case  0 :
                                        attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue outer;
                                        }
                                        // In state 0 with no pending id, and in state 2, the text
                                        // is dropped silently.
                                        break;
                                }
                                return ;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text unconverted into _Value, routing any failure to
                     * handleParseConversionException.
                     */
                    private void eatText2(final String value)
                        throws SAXException
                    {
                        try {
                            _Value = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

        }

        /**
         * Container for a template's class entries. It follows the same pattern as
         * ParametersTypeImpl, with class elements and ClassTypeImpl entries, and on output the
         * entries are passed under the ClassSpecification property name.
         */
        public static class ClassesTypeImpl implements JAXBtemplatesType.TemplateType.ClassesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Lazily created by _getClassSpecification; while it is null, the read-only members
             * report an empty list.
             */
            protected ListImpl _ClassSpecification;
            public final static Class version = JAXBVersion.class;

            private final static Class PRIMARY_INTERFACE_CLASS() {
                return JAXBtemplatesType.TemplateType.ClassesType.class;
            }

            /**
             * Creates the list on first write so that the Unmarshaller's add calls and
             * setClassSpecification never see null.
             */
            protected ListImpl _getClassSpecification() {
                if (_ClassSpecification == null) {
                    _ClassSpecification = new ListImpl(new ArrayList());
                }
                return _ClassSpecification;
            }

            /**
             * Returns an array copy in list order, or a zero-length array while no list exists.
             */
            public JAXBtemplatesType.TemplateType.ClassesType.ClassType[] getClassSpecification() {
                if (_ClassSpecification == null) {
                    return new JAXBtemplatesType.TemplateType.ClassesType.ClassType[ 0];
                }
                return ((JAXBtemplatesType.TemplateType.ClassesType.ClassType[])_ClassSpecification.toArray(new JAXBtemplatesType.TemplateType.ClassesType.ClassType[_ClassSpecification.size()]));
            }

            /**
             * Throws IndexOutOfBoundsException for every index while the list is null.
             */
            public JAXBtemplatesType.TemplateType.ClassesType.ClassType getClassSpecification(int idx) {
                if (_ClassSpecification == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((JAXBtemplatesType.TemplateType.ClassesType.ClassType) _ClassSpecification.get(idx));
            }

            /**
             * 0 while the list is null; the list is not created here.
             */
            public int getClassSpecificationLength() {
                if (_ClassSpecification == null) {
                    return  0;
                }
                return _ClassSpecification.size();
            }

            /**
             * Clears and refills in array order, so after the call the list holds exactly the
             * given entries.
             */
            public void setClassSpecification(JAXBtemplatesType.TemplateType.ClassesType.ClassType[] values) {
                _getClassSpecification().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _ClassSpecification.add(values[i]);
                }
            }

            /**
             * Uses the field directly, so it needs an existing list with an entry at idx, and it
             * returns the entry it replaced.
             */
            public JAXBtemplatesType.TemplateType.ClassesType.ClassType setClassSpecification(int idx, JAXBtemplatesType.TemplateType.ClassesType.ClassType value) {
                return ((JAXBtemplatesType.TemplateType.ClassesType.ClassType) _ClassSpecification.set(idx, value));
            }

            /**
             * Driven by the list's modified flag, not by its size; false with no list.
             */
            public boolean isSetClassSpecification() {
                return (_ClassSpecification == null)?false:_ClassSpecification.isModified();
            }

            /**
             * Clears the list and resets the modified flag, keeping the list object; with no list
             * nothing happens.
             */
            public void unsetClassSpecification() {
                if (_ClassSpecification!= null) {
                    _ClassSpecification.clear();
                    _ClassSpecification.setModified(false);
                }
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.Unmarshaller(context);
            }

            /**
             * One class element per entry, in list order, each filled by the entry's own attribute
             * and body calls. An empty or missing list writes nothing.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_ClassSpecification == null) {
                    len1 = 0;
                } else {
                    len1 = _ClassSpecification.size();
                }
                while (idx1!= len1) {
                    context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "class");
                    int idx_0 = idx1;
                    context.childAsURIs(((JAXBObject) _ClassSpecification.get(idx_0++)), "ClassSpecification");
                    context.endNamespaceDecls();
                    int idx_1 = idx1;
                    context.childAsAttributes(((JAXBObject) _ClassSpecification.get(idx_1++)), "ClassSpecification");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _ClassSpecification.get(idx1++)), "ClassSpecification");
                    context.endElement();
                }
            }

            /**
             * The classes element itself has no attributes, and nothing is written here.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_ClassSpecification == null) {
                    len1 = 0;
                } else {
                    len1 = _ClassSpecification.size();
                }
                while (idx1!= len1) {
                    idx1 += 1;
                }
            }

            /**
             * No namespace URIs are declared at this level.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int idx1 = 0;
                int len1 = 0;
                if (_ClassSpecification == null) {
                    len1 = 0;
                } else {
                    len1 = _ClassSpecification.size();
                }
                while (idx1!= len1) {
                    idx1 += 1;
                }
            }

            public Class getPrimaryInterface() {
                return JAXBtemplatesType.TemplateType.ClassesType.class;
            }

            /**
             * The same lazy grammar cache, using ClassesTypeImpl's own static field.
             */
            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            private static Grammar schemaFragment;

            /**
             * Reading state machine for a classes element, parallel to the parameters one. In
             * states 0 and 3 a class start tag pushes its attributes and moves to 1. In state 1
             * the id attribute event creates and appends a ClassTypeImpl, and this handler
             * continues at 2. In state 2 the class end tag pops and returns to 3. For example,
             * three class elements leave three entries in document order.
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

                /**
                 * The ClassesTypeImpl whose list this handler appends to.
                 */
                public Object owner() {
                    return (ClassesTypeImpl.this);
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // A pending id attribute is consumed and the same element event is
                            // delivered to whichever handler is current afterwards; with none, the
                            // superclass takes the event.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                            case  3 :
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            // With no class start, state 0 moves to 3 and re-examines the event,
                            // so an empty classes element ends immediately.
                            case  0 :
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                state = 3;
                                continue outer;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                }

                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // The class end tag pops the attributes pushed at its start and
                            // returns to 3 for the next sibling.
                            case  2 :
                                if (("class" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            // From state 3 the next end tag is the classes element's own, so it
                            // goes back to TemplateTypeImpl, which then pops in its state 10.
                            case  3 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                                state = 3;
                                continue outer;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            // Each ClassTypeImpl is created and appended when its id attribute
                            // event arrives, and this handler continues at state 2.
                            case  1 :
                                if (("id" == ___local)&&("" == ___uri)) {
                                    _getClassSpecification().add(((ClassTypeImpl) spawnChildFromEnterAttribute(ClassTypeImpl.class, 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                                state = 3;
                                continue;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // A pending id is consumed and the attribute end is redelivered to the
                            // current handler.
                            case  1 :
                                attIdx = context.getAttribute("", "id");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  3 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                                state = 3;
                                continue outer;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                }

                /**
                 * In state 1 text is passed on only when an id is still pending; otherwise it is
                 * dropped. Text in state 3 goes to the parent.
                 */
                public void handleText(final String value)
                    throws SAXException
                {
                    try {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  1 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    return ;
                                case  3 :
                                    revertToParentFromText(value);
                                    return ;
                                case  0 :
                                    state = 3;
                                    continue outer;
                            }
                            return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

            /**
             * One class entry: an id attribute and the element's text as its value, both held as
             * plain strings.
             */
            public static class ClassTypeImpl implements JAXBtemplatesType.TemplateType.ClassesType.ClassType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * _Value holds the element text and _Id the id attribute; both stay null until set
                 * or read.
                 */
                protected String _Value;
                protected String _Id;
                public final static Class version = JAXBVersion.class;

                private final static Class PRIMARY_INTERFACE_CLASS() {
                    return JAXBtemplatesType.TemplateType.ClassesType.ClassType.class;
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
                    return new JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl.Unmarshaller(context);
                }

                /**
                 * Writes the value as the element text, with no null test.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Always writes the id attribute, with no null test, the same as for parameter
                 * entries.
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
                }

                /**
                 * A class entry declares no namespace URIs.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public Class getPrimaryInterface() {
                    return JAXBtemplatesType.TemplateType.ClassesType.ClassType.class;
                }

                /**
                 * The same lazy grammar cache, using ClassTypeImpl's own static field.
                 */
                public DocumentDeclaration createRawValidator() {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                private static Grammar schemaFragment;

                /**
                 * Reading state machine for one class entry, with the same states as
                 * ParameterTypeImpl's handler: 0 takes a pending id, 1 and 2 take an id reported
                 * as separate attribute events, 3 takes the text value, and 4 returns every later
                 * event to ClassesTypeImpl.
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

                    /**
                     * The ClassTypeImpl whose _Id and _Value this handler sets.
                     */
                    public Object owner() {
                        return (ClassTypeImpl.this);
                    }

                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                // A pending id is stored and the event is re-examined in state 3.
                                // Without one, or in states 1 to 3, the element start goes to the
                                // superclass.
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }

                    /**
                     * Stores the id string as read; any failure goes to
                     * handleParseConversionException.
                     */
                    private void eatText1(final String value)
                        throws SAXException
                    {
                        try {
                            _Id = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                // The class end tag normally arrives in state 4 and returns
                                // control to ClassesTypeImpl.
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    // A separately reported id attribute moves to 1 to wait for
                                    // its text.
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    break;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                // Closes the id attribute and moves to 3, where the element text
                                // is expected.
                                case  2 :
                                    if (("id" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                                case  0 :
                                    attIdx = context.getAttribute("", "id");
                                    if (attIdx >= 0) {
                                        final String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                            }
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                    }

                    /**
                     * State 1 stores the id, and state 3 stores the element text and moves to 4.
                     * In state 0 a pending id is taken first and then the same text fills the
                     * value, so a single text event can set both fields.
                     */
                    public void handleText(final String value)
                        throws SAXException
                    {
                        try {
                            int attIdx;
                            outer:
                            while (true) {
                                switch (state) {
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                    case  0 :
                                        attIdx = context.getAttribute("", "id");
                                        if (attIdx >= 0) {
                                            final String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue outer;
                                        }
                                        break;
                                }
                                return ;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text unconverted into _Value, routing any failure to
                     * handleParseConversionException.
                     */
                    private void eatText2(final String value)
                        throws SAXException
                    {
                        try {
                            _Value = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }

        }

    }

    /**
     * Reading state machine for the root list. In states 0 and 3 a template start tag pushes its
     * attributes and moves to 1. In state 1 any event creates a TemplateTypeImpl, appends it to
     * _Template, and leaves this handler to continue at 2. In state 2 the template end tag pops
     * and returns to 3, and from 3 another template restarts the cycle while anything else goes to
     * the parent. For example, two templates run 0, 1, 2, 3, 1, 2, 3 and leave two entries in
     * document order.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts at a chosen state by running the public constructor and then overwriting state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The root object whose template list this handler fills.
         */
        public Object owner() {
            return (JAXBtemplatesTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // With no template start, state 0 moves to 3 and re-checks the event, so
                        // an empty templates element goes to the parent on its first event.
                        state = 3;
                        continue;
                    case  1 :
                        // If id or loader is still pending in the pushed attributes, it is
                        // consumed and the element event is redelivered to the handler that is
                        // current afterwards. Otherwise a child is spawned directly: the three
                        // name tests and the final fallback all spawn the same way, so the child
                        // element's name does not change the outcome here.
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
                        if (("parameters" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterElement(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("source" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterElement(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("classes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterElement(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterElement(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        // A further template start in state 3 begins the next entry; any other
                        // element ends the list and goes to the parent.
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // The template end tag pops the attributes pushed at its start and returns to
                    // 3. A different end tag breaks out to the superclass.
                    case  2 :
                        if (("template" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // The same pending-attribute check as in enterElement. A template whose first
                    // event is its own end tag, with no attributes, is still spawned and appended,
                    // so an empty template element yields an entry with every field null.
                    case  1 :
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
                        _getTemplate().add(((TemplateTypeImpl) spawnChildFromLeaveElement(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag in state 0 moves to 3 and reverts to the parent, leaving the list
                    // untouched.
                    case  0 :
                        state = 3;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Every attribute event in state 1 spawns and appends a template whatever its
                    // name; the id and loader tests lead to the same call as the fallback.
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterAttribute(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("loader" == ___local)&&("" == ___uri)) {
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterAttribute(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _getTemplate().add(((TemplateTypeImpl) spawnChildFromEnterAttribute(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // A pending id or loader is consumed before the attribute end is redelivered;
                    // otherwise the template child is spawned to take the event.
                    case  1 :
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
                        _getTemplate().add(((TemplateTypeImpl) spawnChildFromLeaveAttribute(TemplateTypeImpl.class, 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In state 1 text also starts a template entry, after any pending id or loader has been
         * consumed. Text in state 3 goes to the parent, and text in any other state is dropped. A
         * RuntimeException goes to handleUnexpectedTextException with the text.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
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
                            _getTemplate().add(((TemplateTypeImpl) spawnChildFromText(TemplateTypeImpl.class, 2, value)));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
