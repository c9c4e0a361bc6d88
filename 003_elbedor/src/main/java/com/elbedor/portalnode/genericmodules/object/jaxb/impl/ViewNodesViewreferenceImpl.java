/*
 * Holds one string as the text of an element named viewreference in the empty namespace, and
 * converts it to and from XML. Callers set the value through the constructor or setter, and
 * serializeBody writes it out as a start tag, the text and an end tag. The inner Unmarshaller
 * reads parse events through states 0 to 3 and stores the text it meets into the enclosing
 * instance's field. Class objects and the validation grammar are loaded once into static fields
 * and reused after that.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class ViewNodesViewreferenceImpl implements ViewNodesViewreference, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * The element's text content; null means unset, which is what isSetValue and unsetValue rely
     * on.
     */
    protected String _Value;
    /**
     * Assigned once by the static initializer to the JAXBVersion class object.
     */
    public static final Class version;
    /**
     * Grammar shared by every instance, built on the first createRawValidator call and reused
     * afterwards.
     */
    private static Grammar schemaFragment;
    /**
     * Cache for loadClass results; null until first use.
     */
    static Class jaxbVersionClass;
    static Class viewNodesViewreferenceClass;

    public ViewNodesViewreferenceImpl()
    {
    }

    public ViewNodesViewreferenceImpl(String value)
    {
        _Value = value;
    }

    private static final Class PRIMARY_INTERFACE_CLASS()
    {
        // Uses the same cache as getPrimaryInterface, so whichever of the two runs first loads the
        // class and the other reuses it.
        return (viewNodesViewreferenceClass == null ? (viewNodesViewreferenceClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference")) : viewNodesViewreferenceClass);
    }

    public String ____jaxb_ri____getNamespaceURI()
    {
        // An empty URI means no namespace; the unmarshaller and serializeBody use the same empty
        // string.
        return "";
    }

    public String ____jaxb_ri____getLocalName()
    {
        return "viewreference";
    }

    public String getValue()
    {
        return _Value;
    }

    public void setValue(String value)
    {
        _Value = value;
    }

    public boolean isSetValue()
    {
        return _Value != null;
    }

    public void unsetValue()
    {
        _Value = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext unmarshallingcontext)
    {
        return new ViewNodesViewreferenceImpl .Unmarshaller(unmarshallingcontext);
    }

    public void serializeBody(XMLSerializer xmlserializer)
        throws SAXException
    {
        // The element has no namespace declarations or attributes, so both sections are closed at
        // once, before the text is written.
        xmlserializer.startElement("", "viewreference");
        xmlserializer.endNamespaceDecls();
        xmlserializer.endAttributes();
        try
        {
            // Conversion failures go to Util instead of propagating, so when that handler returns
            // normally, endElement still closes the element.
            xmlserializer.text(_Value, "Value");
        }
        catch (Exception exception)
        {
            Util.handlePrintConversionException(this, exception, xmlserializer);
        }
        xmlserializer.endElement();
    }

    /**
     * Empty because the element carries no attributes.
     */
    public void serializeAttributes(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    /**
     * Empty because the element declares no namespace URIs.
     */
    public void serializeURIs(XMLSerializer xmlserializer)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return (viewNodesViewreferenceClass == null ? (viewNodesViewreferenceClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesViewreference")) : viewNodesViewreferenceClass);
    }

    public DocumentDeclaration createRawValidator()
    {
        // Only the grammar is cached; each call still returns a new REDocumentDeclaration that
        // wraps it.
        if (schemaFragment == null)
        {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return (new REDocumentDeclaration(schemaFragment));
    }

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException classnotfoundexception)
        {
            // Turns the checked exception into an Error, so callers such as the static initializer
            // need no try block; a missing class surfaces as NoClassDefFoundError.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

    static 
    {
        // Runs when the class is loaded; if loadClass throws here, class initialization fails.
        version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : jaxbVersionClass);
    }

    // States: 0 before the element, 1 inside awaiting text, 2 awaiting the end tag, 3 done.
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Object owner()
        {
            return ViewNodesViewreferenceImpl.this;
        }

        public Unmarshaller(UnmarshallingContext unmarshallingcontext)
        {
            super(unmarshallingcontext, "----");
        }

        protected Unmarshaller(UnmarshallingContext unmarshallingcontext, int startState)
        {
            this(unmarshallingcontext);
            // Lets a caller resume mid-element, for example at state 1 after the start tag was
            // already consumed elsewhere.
            state = startState;
        }

        public void enterElement(String uri, String local, String qname, Attributes attributes)
            throws SAXException
        {
            switch (state)
            {
                case 0:
                    // Compares by reference with ==, so a match needs the context to supply
                    // strings identical to these literals.
                    if (("viewreference" == local) && ("" == uri))
                    {
                        // Paired with popAttributes in leaveElement at state 2, which keeps the
                        // context's attribute stack balanced.
                        context.pushAttributes(attributes, true);
                        state = 1;
                        return ;
                    }
                    break;

                case 3:
                    // State 3 means this element is complete, so any further event belongs to the
                    // parent and is handed back to it.
                    revertToParentFromEnterElement(uri, local, qname, attributes);
                    return ;

                default:
                    break;
            }
            // Events that match no state, such as a wrong element name at state 0, fall through to
            // the base-class handler.
            super.enterElement(uri, local, qname, attributes);
        }

        public void leaveElement(String uri, String local, String qname)
            throws SAXException
        {
            switch (state)
            {
                case 2:
                    // For example, with <viewreference>abc</viewreference>, the start tag moves 0
                    // to 1, the text "abc" moves 1 to 2, and this end tag moves 2 to 3.
                    if (("viewreference" == local) && ("" == uri))
                    {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(uri, local, qname);
                    return ;

                default:
                    break;
            }
            super.leaveElement(uri, local, qname);
        }

        public void enterAttribute(String uri, String local, String qname)
            throws SAXException
        {
            switch (state)
            {
                case 3:
                    // Attributes are handed back only once the element is done; in every other
                    // state they go to the base class.
                    revertToParentFromEnterAttribute(uri, local, qname);
                    return ;

                default:
                    super.enterAttribute(uri, local, qname);
                    break;
            }
        }

        public void leaveAttribute(String uri, String local, String qname)
            throws SAXException
        {
            switch (state)
            {
                case 3:
                    revertToParentFromLeaveAttribute(uri, local, qname);
                    return ;

                default:
                    super.leaveAttribute(uri, local, qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try
            {
                // There is no default branch, so text that arrives in state 0 or 2 is dropped
                // without error.
                switch (state)
                {
                    case 1:
                        eatText1(value);
                        // The state advances only after eatText1 returns; if it throws a
                        // RuntimeException, the state stays at 1 and the catch below handles the
                        // text.
                        state = 2;
                        break;

                    case 3:
                        revertToParentFromText(value);
                        break;
                }
            }
            catch (RuntimeException runtimeexception)
            {
                handleUnexpectedTextException(value, runtimeexception);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Writes into the enclosing ViewNodesViewreferenceImpl instance, the same object
                // that owner returns.
                _Value = value;
            }
            catch (Exception exception)
            {
                handleParseConversionException(exception);
            }
        }
    }

}
