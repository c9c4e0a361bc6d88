/*
 * Holds a parameter entry, made of a name attribute plus mixed content of text strings and W3C DOM
 * elements, and converts it between XML and objects. The outer class stores the data and writes it
 * to an XMLSerializer in separate attribute, URI and body passes. It also builds validators from a
 * grammar cached in a static field. The inner Unmarshaller is a state machine driven by an
 * UnmarshallingContext: it reads the name attribute first, then appends each text run and each
 * child element to the enclosing instance's content list, and hands control back to the parent at
 * the end tag. Both directions share _Name and _Content, and _Content is created lazily by
 * _getContent.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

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
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.unmarshaller.DOMScanner;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBparameterTypeImpl implements com.elbedor.portalnode.portalpages.entities.JAXBparameterType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected java.lang.String _Name;
    /**
     * Null until first written; readers below treat null as an empty list rather than creating it.
     */
    protected com.sun.xml.bind.util.ListImpl _Content;
    public final static java.lang.Class version = (JAXBVersion.class);

    /**
     * Shared by all instances and filled on the first createRawValidator call, then reused by
     * every later validator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBparameterType.class);
    }

    /**
	 * Obtains the current value of the name attribute.
	 * 
	 * @return java.lang.String
	 */
	public java.lang.String getName() {
		return _Name;
	}

    /**
	 * Sets the value of the name attribute.
	 * 
	 * @param value
	 *            : the value to be set
	 */
	public void setName(java.lang.String value) {
		_Name = ((java.lang.String) value);
	}

    /*
	 * 
	 * @return true if the attribute has set value
	 */
	public boolean isSetName() {
		return (_Name != null);
	}

    /*
	 * Clears the name attribute.
	 */
	public void unsetName() {
		_Name = null;
	}

    /**
     * Creates the backing list on demand; setContent(Object[]), eatText2 and the element branch of
     * enterElement all add through here.
     */
    protected com.sun.xml.bind.util.ListImpl _getContent() {
        if (_Content == null) {
            _Content = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Content;
    }

    /**
	 * 
	 * @return array of java.lang.Object, String, elements
	 */
	public java.lang.Object[] getContent() {
		// A never-created list yields a fresh empty array rather than null, so callers can iterate
		// without a null check.
		if (_Content == null) {
			return new java.lang.Object[0];
		}
		return ((java.lang.Object[]) _Content.toArray(new java.lang.Object[_Content.size()]));
	}

    /**
	 * 
	 * 
	 * @param idx :
	 *            index [0..size-1] in array java.lang.Object, String, elements
	 */
	public java.lang.Object getContent(int idx) {
		// Unlike the array getter, a never-created list throws for every index, including 0, just
		// as an empty list would.
		if (_Content == null) {
			throw new IndexOutOfBoundsException();
		}
		return ((java.lang.Object) _Content.get(idx));
	}

    /**
	 * 
	 * @return array size java.lang.Object, String, elements
	 */
	public int getContentLength() {
		if (_Content == null) {
			return 0;
		}
		return _Content.size();
	}

    /**
     * Replaces the whole content: the list is cleared first, so an empty array leaves an existing
     * but empty list; values must not be null because its length is read.
     */
    public void setContent(java.lang.Object[] values) {
        ((com.sun.xml.bind.util.ListImpl) _getContent()).clear();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            _Content.add(values[i]);
        }
    }

    /**
	 * 
	 * 
	 * @param idx :
	 *            index [0..size-1] in array java.lang.Object, String, elements
	 */
	public java.lang.Object setContent(int idx, java.lang.Object value) {
		// Replaces one item and returns the previous one; this path does not create the list, so
		// it must already exist and idx must lie in 0..size-1.
		return ((java.lang.Object) _Content.set(idx, value));
	}

    /*
	 * 
	 * @return true if the list item has set a value
	 */
	public boolean isSetContent() {
		// Depends on the list's modified flag, not on its size; unsetContent resets that flag.
		return ((_Content == null) ? false : _Content.isModified());
	}

    /*
	 * Clears the content list and resets its modified flag.
	 */
	 public void unsetContent() {
		// Keeps the list object but empties it and clears its flag, so afterwards getContentLength
		// returns 0 and isSetContent returns false.
		if (_Content!= null) {
			_Content.clear();
			_Content.setModified(false);
		} 
	}

    /**
     * Each call builds a new handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBparameterTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes content items in list order: an Element is replayed as SAX events through a
     * DOMScanner into the serializer, and a String is written as character data.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = (_Content == null) ? 0 : _Content.size();
        while (idx!= len) {
            java.lang.Object content = _Content.get(idx);
            if (content instanceof Element) {
                // The index advances inside the call argument, and continue skips the String check
                // for this item.
                new DOMScanner().parse(((Element) _Content.get(idx ++)), new ContentHandlerAdaptor(context));
                continue;
            }
            if (content instanceof String) {
                try {
                    // A failed text conversion goes to Util with the property name instead of
                    // ending the loop; idx has already moved past the item.
                    context.text(((String) _Content.get(idx ++)), "Content");
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            // Any item that is neither an Element nor a String is reported as a type mismatch for
            // the Content property.
            Util.handleTypeMismatchError(context, this, "Content", content);
        }
    }

    /**
     * Writes the name attribute with an empty namespace URI; _Name is passed as is, with no
     * isSetName check.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = (_Content == null) ? 0 : _Content.size();

        context.startAttribute("", "name");
        try {
            context.text(_Name, "Name");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();

        // This walk writes nothing; it only checks each item's type, applying the same
        // Element-or-String rule as the body pass.
        while (idx!= len) {
            java.lang.Object content = _Content.get(idx);
            if (content instanceof Element) {
                idx ++;
                continue;
            }
            if (content instanceof String) {
                try {
                    idx += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            Util.handleTypeMismatchError(context, this, "Content", content);
        }
    }

    /**
     * Declares no namespace URIs of its own; like the attribute pass, it only walks the content
     * checking item types.
     */
    public void serializeURIs(XMLSerializer context) throws SAXException {
        int idx = 0;
        int len = (_Content == null) ? 0 : _Content.size();
        while (idx!= len) {
            java.lang.Object content = _Content.get(idx);
            if (content instanceof Element) {
                idx ++;
                continue;
            }
            if (content instanceof String) {
                try {
                    idx += 1;
                } catch (java.lang.Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                }
                continue;
            }
            Util.handleTypeMismatchError(context, this, "Content", content);
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.JAXBparameterType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once and kept in the static field; each call still wraps it
        // in a new declaration.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /*
     * States: 0 = expecting the name attribute, 1-2 = inside the name attribute,
     * 3 = reading mixed content (text and elements).
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume at a given state, for example 3 to accept content without first
         * reading the name attribute.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is the object this handler fills in.
         */
        public java.lang.Object owner() {
            return com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                // The loop lets state 0 take the name attribute from the context and then
                // re-dispatch the same event as state 3; other states fall through to the
                // superclass handler.
                switch (state) {
                    case  0 :
                        // When the name is present on the context, its value is taken here rather
                        // than through enterAttribute and handleText events.
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String attValue = context.eatAttribute(attIdx);

                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        Element element = null;
                        try {
                            W3CDOMUnmarshallingEventHandler handler = new W3CDOMUnmarshallingEventHandler(context);
                            // The DOM builder is pushed as the current handler and given this
                            // start event directly, so the child's own tag begins the subtree it
                            // builds.
                            context.pushContentHandler(handler, 3);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            // The Element is added at its start tag, so its position among the
                            // text runs follows document order.
                            element = ((W3CDOMUnmarshallingEventHandler) handler).getOwner();
                        } catch (ParserConfigurationException e) {
                            handleGenericException(e);
                        }
                        // If the parser could not be configured, element stays null and nothing is
                        // added to content.
                        if (element!= null) {
                            _getContent().add(element);
                        }
                        return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        private void eatText1(java.lang.String value) throws SAXException {
            try {
                // Collapses whitespace before storing, so "  a   b " becomes "a b".
                _Name = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String attValue = context.eatAttribute(attIdx);

                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        break;
                    case  3 :
                        // In content state this end tag closes the element itself, so control
                        // returns to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Moves to state 1, inside the name attribute, whose value then arrives
                    // through handleText.
                    if (("name" == ___local)&&("" == ___uri)) {
                        state = 1;
                        return;
                    }
                    break;
                case  3 :
                    // Once content has started, any attribute event is not this element's, so it
                    // is handed to the parent handler.
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "name");
                        if (attIdx >= 0) {
                            String attValue = context.eatAttribute(attIdx);

                            eatText1(attValue);
                            state = 3;
                            continue;
                        }
                        break;
                    case  2 :
                        // Ends the name attribute after its value was read (state 1 to 2) and
                        // moves on to content.
                        if (("name" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int attIdx;
                while (true) {
                    switch (state) {
                        case  0 :
                            // Same attribute lookup as the element events; if no name is
                            // available, the text is not stored.
                            attIdx = context.getAttribute("", "name");
                            if (attIdx >= 0) {
                                String attValue = context.eatAttribute(attIdx);

                                eatText1(attValue);
                                state = 3;
                                continue;
                            }
                            return;
                        case  1 :
                            // Text in state 1 is the value of the name attribute.
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            // Each text run becomes its own String item, so text split by child
                            // elements stays in separate entries.
                            eatText2(value);
                            state = 3;
                            return;
                        // State 2 and any unlisted state ignore text.
                        default:
                            return;
                    }
                }
            } catch (RuntimeException e) {
                // Runtime failures while storing text are passed on together with the offending
                // value instead of propagating.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(java.lang.String value) throws SAXException {
            try {
                // Adds through _getContent, which creates the list on the first text run.
                _getContent().add(value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
