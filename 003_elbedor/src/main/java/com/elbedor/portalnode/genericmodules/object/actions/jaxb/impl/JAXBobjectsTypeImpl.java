/*
 * Binds a list of object entries to and from XML elements named "object" in the create-resolvables
 * namespace. The inner Unmarshaller is a state machine driven by SAX-style events. For each
 * "object" element it hands the content to a JAXBobjectTypeImpl child handler and appends that
 * child to the shared _Object list. serializeBody walks the same list and writes one "object"
 * element per entry. Both directions use _Object, which is created lazily by _getObject.
 */
package com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectType;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.JAXBobjectsType;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.actions.jaxb.impl.runtime.XMLSerializer;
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
 * Accessors treat a null _Object as an empty list, so reads never create it; only _getObject and
 * setObject(JAXBobjectType[]) allocate it.
 */
public class JAXBobjectsTypeImpl
    implements JAXBobjectsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds JAXBobjectType entries in document order, and the ListImpl wrapper tracks whether the
     * list was modified so that isSetObject can report it.
     */
    protected ListImpl _Object = null;
    public final static Class version = (JAXBVersion.class);
    /**
     * Built on the first createRawValidator call and then shared by every instance, because it is
     * static.
     */
    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBobjectsType.class;
    }

    /**
     * Creates the backing list on first use, so the unmarshaller and setObject can add to it
     * without a null check.
     */
    protected ListImpl _getObject() {
        if (_Object == null) {
            _Object = new ListImpl(new ArrayList());
        }
        return _Object;
    }

    /**
     * Returns a fresh array, so changing the array does not change this object; a null list gives
     * an empty array.
     */
    public JAXBobjectType[] getObject() {
        if (_Object == null) {
            return new JAXBobjectType[ 0 ];
        }
        return ((JAXBobjectType[]) _Object.toArray(new JAXBobjectType[_Object.size()]));
    }

    /**
     * A list that was never created behaves like an empty one, so any index throws
     * IndexOutOfBoundsException.
     */
    public JAXBobjectType getObject(int idx) {
        if (_Object == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBobjectType) _Object.get(idx));
    }

    public int getObjectLength() {
        if (_Object == null) {
            return  0 ;
        }
        return _Object.size();
    }

    /**
     * Replaces the whole content: the list is cleared first and then filled in array order, so
     * passing an empty array leaves an empty list.
     */
    public void setObject(JAXBobjectType[] values) {
        _getObject().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Object.add(values[i]);
        }
    }

    public JAXBobjectType setObject(int idx, JAXBobjectType value) {
        return ((JAXBobjectType) _Object.set(idx, value));
    }

    /**
     * Reports true only when the list exists and ListImpl has marked it modified, for example
     * after an add during unmarshalling or a call to setObject.
     */
    public boolean isSetObject() {
        return _Object == null ? false: _Object.isModified();
    }

    /**
     * Clears the entries and resets the modified flag, so isSetObject returns false afterwards.
     */
    public void unsetObject() {
        if (_Object!= null) {
            _Object.clear();
            _Object.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBobjectsTypeImpl.Unmarshaller(context);
    }

    /**
     * For each entry, writes an "object" element in the order the serializer requires: namespace
     * URIs, then attributes, then body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len;
        len = ((_Object == null)?  0 :_Object.size());
        while (idx!= len) {
            context.startElement("http://www.elbedor.com/create-resolvables", "object");
            int idx_ = idx;
            context.childAsURIs(((JAXBObject) _Object.get(idx_ ++)), "Object");
            context.endNamespaceDecls();
            int idx__ = idx;
            context.childAsAttributes(((JAXBObject) _Object.get(idx__ ++)), "Object");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Object.get(idx ++)), "Object");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Object == null)?  0 :_Object.size());
        int idx = 0;
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = ((_Object == null)?  0 :_Object.size());
        int idx = 0;
    }

    public Class getPrimaryInterface() {
        return JAXBobjectsType.class;
    }

    /**
     * Wraps the cached grammar in a new document declaration on every call, while the grammar
     * itself is deserialized only once.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is the start; 1 means inside an "object" element before its content; 2 is where a
     * child handler returns after reading that content; 3 means after an element, ready for
     * another "object" or for returning to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume parsing at a chosen state instead of the initial one.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JAXBobjectsTypeImpl.this);
        }

        /**
         * The loop lets a case change state and re-dispatch the same event with continue, instead
         * of handling it twice.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // The == checks compare String references, so they match only when the
                        // context supplies the same instances as these literals.
                        if (("object" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // A non-"object" element at the start is handled as if the list had ended,
                        // which allows an empty list.
                        state = 3;
                        continue;
                    case  1 :
                        if (("attribute" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            // Both branches do the same thing: whatever starts inside an "object"
                            // element goes to a new JAXBobjectTypeImpl child, which returns
                            // control in state 2 when it is done.
                            _getObject().add(((JAXBobjectTypeImpl) spawnChildFromEnterElement((JAXBobjectTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _getObject().add(((JAXBobjectTypeImpl) spawnChildFromEnterElement((JAXBobjectTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        if (("object" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Any other element ends this list, so the event is passed back to the
                        // parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // The closing "object" tag pops the attributes pushed when the tag opened,
                    // keeping the context's attribute stack balanced.
                    case  2 :
                        if (("object" == ___local)&&("http://www.elbedor.com/create-resolvables" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        // Any other end tag in state 2 goes to the base class handling after the
                        // switch.
                        break;
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // An "object" element that closes with no content still gets a child
                        // entry, because the child is spawned from the end event.
                        _getObject().add(((JAXBobjectTypeImpl) spawnChildFromLeaveElement((JAXBobjectTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Follows the same pattern as the element events: in state 1 the attribute starts a child
         * entry, and states 0 and 3 hand the event to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  1 :
                        _getObject().add(((JAXBobjectTypeImpl) spawnChildFromEnterAttribute((JAXBobjectTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute for the end of an attribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        _getObject().add(((JAXBobjectTypeImpl) spawnChildFromLeaveAttribute((JAXBobjectTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * In state 1 the text becomes the content of a new child entry. In states 0 and 3 it ends
         * this list and is passed to the parent.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            _getObject().add(((JAXBobjectTypeImpl) spawnChildFromText((JAXBobjectTypeImpl.class), 2, value)));
                            return ;
                    }
                    // In any other state, for example state 2, the text is dropped silently.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
