/*
 * Holds a parameter made of a "name" attribute and an ordered list of mixed content, where each
 * item is either a DOM Element or a String of text, and binds it to and from XML through the JAXB
 * RI runtime. The inner Unmarshaller receives SAX-style events from an UnmarshallingContext and
 * fills the enclosing instance. It reads "name" first, either through attribute events or by
 * pulling it from the context, then appends child elements as DOM Elements and text as Strings.
 * Serializing takes the reverse path: serializeAttributes writes "name" and serializeBody replays
 * each content item. createRawValidator supplies a validator over a lazily built grammar that all
 * instances share.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.JAXBparameterType;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ContentHandlerAdaptor;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.W3CDOMUnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.unmarshaller.DOMScanner;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implementation of JAXBparameterType
 */
public class JAXBparameterTypeImpl implements JAXBparameterType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Holds the attribute value, whitespace-collapsed when unmarshalled; null means unset.
     */
    protected String _Name;
    /**
     * _Content is created lazily by _getContent, so null means no item has ever been added; it
     * keeps Element and String items in document order. schemaFragment is built on the first
     * createRawValidator call and shared by every instance.
     */
    protected ListImpl _Content;private static Grammar schemaFragment;

    /**
     * Used internally by the JAXB RI.
     */
    
    public static final java.lang.Class version = com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbVersionClass==null?(com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbVersionClass=com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.loadClass(("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion"))):com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbVersionClass;

    /**
     * Caches the class loaded in version's initializer. It has no initializer of its own, so the
     * value assigned while version is initialized is not overwritten later during class
     * initialization.
     */
    static java.lang.Class jaxbVersionClass;
    /**
     * Filled on first use by getPrimaryInterface or PRIMARY_INTERFACE_CLASS, which both check it
     * for null before loading.
     */
    static java.lang.Class jaxbParameterTypeClass;
    
    /**
     * Returns the public interface class this implementation binds, loading it by name once and
     * caching it in jaxbParameterTypeClass.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass==null?(com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass=com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.loadClass(("com.elbedor.portalnode.portalpages.entities.JAXBparameterType"))):com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass;}
    
    
    /**
     * Gets current "Name" attribute value.
     * @return current value of the "Name" attribute
     */

    public String getName() {
        return _Name;
    }
    
    /**
     * Assigns new value for the "Name" attribute.
     *
     * @param value
     *     new value to set.
     */

    public void setName(String value) {
        _Name = value;
    }
    
    /**
     * Checks if "Name" attribute is set or not.
     *
     * @return
     *     true if it's already set. false otherwise.
     */

    public boolean isSetName() {
        // Set status depends only on whether _Name is non-null.
        return _Name!= null;
    }
    
    /**
     * Unsets the "Name" attribute.
     *
     * <p>
     * After a call to this method, the 'isSetName' method
     * will start returning false.
     */

    public void unsetName() {
        _Name = null;
    }
    
    /**
     * Gets the value of "content", which is an elastic property.
     * @return "content".
     *     live reference to the list.
     */

    protected ListImpl _getContent() {
        // Creating the list on demand lets the null checks in the other content methods mean the
        // list was never populated.
        if (_Content == null) {
            
            _Content = new ListImpl(new ArrayList());
        }
        return _Content;
    }
    
    /**
     * This is an elastic property.
     *
     * @return
     *     always non-null. List type.
     */

    public Object[] getContent() {
        if ( _Content == null) {
            // Returns a fresh empty array, so callers always get a non-null result.
            return new Object[0] ;
        }
        // Copies into a new array sized to the list, so changes to the returned array do not reach
        // the list.
        return _Content.toArray(new Object[_Content.size()]);
    }
    
    /**
     * This is an elastic property.
     *
     * @param idx array index.
     * @return the content item at the given index.
     * @throws IndexOutOfBoundsException
     *     if the given index does not exist in this property.
     */

    public Object getContent(int idx) {
        if ( _Content == null) {
            // With no list, every index is out of range, the same outcome get gives on an empty
            // list.
            throw new IndexOutOfBoundsException();
        }
        return (_Content.get(idx));
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public int getContentLength() {
        if ( _Content == null) {
            return 0 ;
        }
        return _Content.size();
    }
    
    /**
     * Sets all values of the list.
     * @param values
     *     Objects to hold the elements. This parameter must not be null.
     */

    public void setContent(Object[] values) {
        // Clearing first makes this a full replacement. A zero-length values array leaves an empty
        // but created list, and a null values array throws NullPointerException after the clear.
        _getContent().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            // _getContent above has guaranteed _Content is non-null here.
            _Content.add(values[i]);
        }
    }
    
    /**
     * This is an elastic property.
     *
     * @param idx array index.
     * @param value new value to set.
     */

    public java.lang.Object setContent(int idx, java.lang.Object value) {
        // Replaces the item at idx and returns the previous one. Unlike setContent(Object[]), it
        // does not create the list, so content must have been added earlier.
        return (_Content.set(idx, value));
    }
    
    /**
     * Checks if the property is present.
     *
     * @return true
     *     if it is present.
     */

    public boolean isSetContent() {
        // Presence follows the list's modified flag rather than its size; unsetContent is what
        // resets that flag.
        return ( _Content == null)?(false):(_Content.isModified());
    }
    
    /**
     * Removes the property.
     */

    public void unsetContent() {
        if ( _Content!= null) {
            _Content.clear();
            // isSetContent reads the modified flag, so resetting it here is what makes that method
            // return false.
            _Content.setModified(false);
        }
    }

    /**
     * Creates a un-marshaller that will create this object.
     *
     * @param context
     *      Used to report errors. This parameter must not be null.
     * @return
     *      A valid un-marshaller.
     */

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call yields a new handler bound to this instance, which is the object it fills.
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.Unmarshaller(context);
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        
        // len is fixed before the loop, and idx advances inside the get call in the Element and
        // String branches.
        int idx = 0; int len = ((_Content == null)?0 :_Content.size());
        while (idx!= len) {
            java.lang.Object obj = _Content.get(idx);
            if (obj instanceof Element) {
                // A DOM child is replayed as SAX events through DOMScanner into the serializer via
                // ContentHandlerAdaptor, so it is written as nested markup rather than text.
                new DOMScanner().parse(((Element)_Content.get(idx ++)), new ContentHandlerAdaptor(context));
            } else {
                if (obj instanceof String) {
                    try {
                        // Text items are written as character data, and an exception here is
                        // passed to Util.handlePrintConversionException with this object and the
                        // context.
                        context.text(((String)_Content.get(idx ++)), "Content");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        
        int idx = 0; int len = ((_Content == null)?0 :_Content.size());
        // The attribute is written with an empty namespace URI, matching the unqualified "name"
        // attribute the Unmarshaller reads.
        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // The content walk emits nothing here; it only steps over Element and String items and
        // reports any other item type.
        while (idx!= len) {
            java.lang.Object obj = _Content.get(idx);
            if (obj instanceof Element) {
                idx += 1;
            } else {
                if (obj instanceof String) {
                    try {
                        idx += 1;
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        
        int idx = 0; int len = ((_Content == null)?0 :_Content.size());
        // No namespace URIs are declared for content; as in serializeAttributes, the walk only
        // checks each item's type.
        while (idx!= len) {
            java.lang.Object obj = _Content.get(idx);
            if (obj instanceof Element) {
                idx += 1;
            } else {
                if (obj instanceof String) {
                    try {
                        idx += 1;
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                } else {
                    Util.handleTypeMismatchError(context, this, "Content", obj);
                }
            }
        }
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public java.lang.Class getPrimaryInterface() {
        // Uses the same lazy load-and-cache as PRIMARY_INTERFACE_CLASS and shares the
        // jaxbParameterTypeClass field.
        return com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass==null?(com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass=com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.loadClass(("com.elbedor.portalnode.portalpages.entities.JAXBparameterType"))):com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.jaxbParameterTypeClass;
    }
    
    /**
     * Used internally by the JAXB RI.
     */

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in a static field, while every call still gets
        // its own REDocumentDeclaration over that shared grammar.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }
    
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            // Loads and initializes the class through Class.forName, using the loader that defined
            // this class.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Turning the checked exception into an Error lets version's static initializer and
            // the lazy getters call this without declaring or catching anything.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Runs a state machine. State 0 waits for the name attribute, 1 expects its text, 2 expects
     * the end of the attribute, and 3 collects content until the element ends. As an inner class,
     * it writes straight into the enclosing instance's fields.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {
        
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }
        
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller begin at a state other than 0.
            state = startState;
        }
        
        public java.lang.Object owner() {
            // Returns the enclosing instance, which is the object being built.
            return com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.this;
        }
        
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                // The loop lets a case change state and then run the same event again through the
                // new state via continue.
                switch (state) {
                    case  0 :
                        // consume the "name" attribute, then handle the event again in the content state
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String content = context.eatAttribute(attIdx);
                            eatText1(content);
                            state = 3;
                            continue;
                        }
                        // With no name attribute available from the context, the event falls
                        // through to the base class handler below.
                        break ;
                    case  3 :
                        Element elem;
                        elem = null;
                        try {
                            W3CDOMUnmarshallingEventHandler eh = new W3CDOMUnmarshallingEventHandler(context);
                            // The DOM handler is pushed with this state's number. The start event
                            // is then forwarded to it, so the child's own start tag is included in
                            // the tree it builds.
                            context.pushContentHandler(eh, 3);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            // The Element reference is taken right after the start event and added
                            // to content at once.
                            elem = eh.getOwner();
                        } catch (ParserConfigurationException e) {
                            handleGenericException(e);
                        }
                        // A ParserConfigurationException leaves elem null, so nothing is added for
                        // that child.
                        if (elem != null) {
                            _getContent().add(elem);
                        }
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }
        
        private void eatText1(String value)
            throws SAXException
        {
            try {
                // Collapsing trims leading and trailing whitespace and turns each inner run of
                // whitespace into one space, so "  a \t b " becomes "a b".
                _Name = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // A leave event in state 0 still takes the name from the context first, so an
                    // element with no content moves to state 3 before it ends.
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String content = context.eatAttribute(attIdx);
                            eatText1(content);
                            state = 3;
                            continue;
                        }
                        break ;
                    case  3 :
                        // The element ends in state 3, and control returns to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }
        
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Compares by reference, so this matches only when the context passes interned
                    // name strings; the literals themselves are interned.
                    if (("name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return ;
                    }
                    break ;
                case  3 :
                    // An attribute event arriving after the name has been read is handed back to
                    // the parent handler.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }
        
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String content = context.eatAttribute(attIdx);
                            eatText1(content);
                            state = 3;
                            continue;
                        }
                        break ;
                    case  2 :
                        // Leaving the name attribute after its text completes the attribute path
                        // into state 3.
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break ;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }
        
        public void handleText(java.lang.String value) throws SAXException {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String content = context.eatAttribute(attIdx);
                                eatText1(content);
                                state = 3;
                                continue;
                            }
                            break ;
                        case  1 :
                            // Text inside the name attribute becomes _Name.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            // Text in state 3 is mixed content, and the state stays 3 so later
                            // elements and text keep being added in order.
                            eatText2(value);
                            state = 3;
                            return ;
                    }
                    // Text in state 0 with no name attribute available, or in state 2, is dropped
                    // without an error.
                    return ;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime exceptions from the text paths go to handleUnexpectedTextException
                // together with the offending text.
                handleUnexpectedTextException(value, e);
            }
        }
        
        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Text is stored as a String item, the same type that serializeBody writes back as
                // character data.
                _getContent().add(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }
        
    }
    
}
