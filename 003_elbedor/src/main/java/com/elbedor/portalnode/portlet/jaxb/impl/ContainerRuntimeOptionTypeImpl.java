/*
 * Holds a container runtime option as one name plus a list of values, and converts it to and from
 * XML in the portlet-app 2.0 namespace. serializeBody writes a name element followed by one value
 * element per list entry. The inner Unmarshaller rebuilds the same shape from SAX events with a
 * small state machine that fills _Name and then appends to _Value. Both paths share these two
 * fields, and the value list is created lazily, so code that reads _Value directly treats null as
 * empty. Class objects for the interface and the child types are loaded by name on first use and
 * cached in static fields.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType;
import com.elbedor.portalnode.portlet.jaxb.NameType;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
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

public class ContainerRuntimeOptionTypeImpl implements ContainerRuntimeOptionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for the repeated value elements; it stays null until _getValue first runs, and
     * its modified flag, not its size, drives isSetValue.
     */
    protected ListImpl _Value;
    /**
     * The single name child; serializeBody writes it unconditionally before any values.
     */
    protected NameType _Name;
    /**
     * Resolved once at class initialization through loadClass, caching the result in
     * jaxbVersionClass; if the class is missing, this surfaces as NoClassDefFoundError.
     */
    public final static Class version=(com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.jaxbVersionClass==null)?(com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.jaxbVersionClass=com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.JAXBVersion")):com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.jaxbVersionClass;
    /**
     * Parsed schema shared by all instances, built on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    /**
     * Lazily filled caches for Class lookups; each is loaded by name the first time it is read as
     * null.
     */
    static Class containerRuntimeOptionTypeClass;
    static Class valueTypeImplClass;
    static Class nameTypeImplClass;

    /**
     * Same lazy lookup as getPrimaryInterface, but usable from a static context.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (containerRuntimeOptionTypeClass == null)?(containerRuntimeOptionTypeClass = com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType")):containerRuntimeOptionTypeClass;
    }

    /**
     * Creates the backing list on first access so that callers and the unmarshaller can always add
     * to it; later calls return the same instance.
     */
    protected ListImpl _getValue() {
        if (_Value == null) {
            this._Value = new ListImpl(new ArrayList());
        }
        return ((ListImpl) _Value);
    }

    /**
     * Returns the live list, so additions made by the caller become part of the serialized output.
     */
    public List getValue() {
        return ((List) _getValue());
    }

    /**
     * Checks to see if any values has been set for the 'Value' property.
     */
    public boolean isSetValue() {
        // A null list counts as unset, and so does a list that exists but was never modified.
        return (this._Value == null)?false:((ListImpl) _Value).isModified();
    }

    /**
     * Unsets all values that has been set for the 'Value' property so far.
     */
    public void unsetValue() {
        // Clearing alone would leave the modified flag set, so the flag is reset too; a null list
        // is left null.
        if (this._Value!= null) {
            ((ListImpl) _Value).clear();
            ((ListImpl) _Value).setModified(false);
        }
    }

    public NameType getName() {
        return this._Name;
    }

    public void setName(NameType value) {
        this._Name = value;
    }

    /**
     * Checks to see if any values has been set for the 'Name' property.
     */
    public boolean isSetName() {
        return (_Name!= null);
    }

    /**
     * Unsets all values that has been set for the 'Name' property so far.
     */
    public void unsetName() {
        this._Name = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // len is taken once up front; an absent list gives 0, so the loop writes no value
        // elements.
        int idx = 0;
        int len = ((this._Value == null)? 0 :((ListImpl) _Value).size());
        // Each child element follows the same sequence: namespace URIs, end of declarations,
        // attributes, end of attributes, body, then the end tag.
        context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "name");
        context.childAsURIs(((JAXBObject) _Name), "Name");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Name), "Name");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Name), "Name");
        context.endElement();
        while (idx!= len) {
            context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "value");
            // All three child calls read the element at idx, because the increments on the copies
            // idx_2 and idx_3 do not carry over. Only ++idx at the bottom advances the loop, so
            // for a two-item list, entries 0 and 1 are each written once.
            int idx_2 = idx;
            context.childAsURIs(((JAXBObject)((ListImpl) _Value).get(idx_2++)), "Value");
            context.endNamespaceDecls();
            int idx_3 = idx;
            context.childAsAttributes(((JAXBObject)((ListImpl) _Value).get(idx_3++)), "Value");
            context.endAttributes();
            context.childAsBody(((JAXBObject)((ListImpl) _Value).get(idx)), "Value");
            context.endElement();
            ++idx;
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((this._Value == null)? 0 :((ListImpl) _Value).size());
        for (int idx = 0; idx!= len; idx++) {
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((this._Value == null)? 0 :((ListImpl) _Value).size());
        for (int idx = 0; idx!= len; idx++) {
        }
    }

    public Class getPrimaryInterface() {
        return (containerRuntimeOptionTypeClass == null)?(containerRuntimeOptionTypeClass = com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.ContainerRuntimeOptionType")):containerRuntimeOptionTypeClass;
    }

    /**
     * The schema is deserialized once and cached; each call wraps it in a fresh
     * REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return(DocumentDeclaration) new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked error, so this can be called from
     * static field initializers and inline expressions.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (java.lang.ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }

    }

    /**
     * Tracks progress through states. 0 waits for the name start tag, 1 takes the name text and 2
     * waits for the name end tag. 3 sits just after the name, 4 takes value text and 5 waits for
     * the value end tag. 6 sits after a value, ready for another value or for the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Lets a caller resume parsing in a given state; the state is set after the base
         * constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object being filled, not the handler itself.
         */
        public Object owner() {
            return com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            list:
            while (true) {
                switch (state) {
                    case  0 :
                        // Attributes are pushed here and popped when the matching end tag arrives
                        // in leaveElement.
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        // Any other element in state 0 falls through to the base class handler.
                        break ;
                    case  3 :
                        if ((("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // State 3 behaves like state 6 for anything other than a value start tag,
                        // so it moves to 6 and re-runs the switch.
                        state = 6;
                        continue list;
                    case  6 :
                        if ((("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // A non-value element after the values ends this object, so the event is
                        // passed up to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                break;
            }
            // Reached only when no case consumed the event.
            super.enterElement(___uri, ___local,___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            list:
            while (true) {
                switch (state) {
                    case  2 :
                        if ((("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break ;
                    // An end tag right after the name means no values follow, so switching to 6
                    // hands that end tag to the parent.
                    case  3 :
                        state = 6;
                        continue list;
                    case  5 :
                        if ((("value" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri))) {
                            context.popAttributes();
                            // Returning to 6 rather than 3 keeps the loop open for further value
                            // elements.
                            state = 6;
                            return ;
                        }
                        break ;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local,___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            list:
            while (true) {
                // Attributes are not consumed at this level; states 3 and 6 pass them to the
                // parent, and all other states go to the base class.
                switch (state) {
                    case  3 :
                        state = 6;
                        continue list;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break list;
                }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            list:
            while (true) {
                // Routes attribute ends the same way enterAttribute routes attribute starts.
                switch (state) {
                    case  3 :
                        state = 6;
                        continue list;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break list;
                }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  1 :
                            NameTypeImpl result;
                            // Builds the name child from its text, passing 2, the state in which
                            // leaveElement looks for the name end tag.
                            result = ((NameTypeImpl) spawnChildFromText((nameTypeImplClass == null)?(nameTypeImplClass = com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.NameTypeImpl")):nameTypeImplClass, 2, value));
                            _Name = result;
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            ValueTypeImpl result_2;
                            // Each value text yields a new child appended in document order, with
                            // 5 as the state that expects the value end tag.
                            result_2 = ((ValueTypeImpl) spawnChildFromText((valueTypeImplClass == null)?(valueTypeImplClass = com.elbedor.portalnode.portlet.jaxb.impl.ContainerRuntimeOptionTypeImpl.loadClass("com.elbedor.portalnode.portlet.jaxb.impl.ValueTypeImpl")):valueTypeImplClass, 5, value));
                            _getValue().add(result_2);
                            return ;
                    }
                    // Text arriving in states 0, 2 and 5 is dropped without effect.
                    return ;
                }
            } catch (RuntimeException e) {
                // A runtime exception raised while handling the text goes to
                // handleUnexpectedTextException together with the text.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
