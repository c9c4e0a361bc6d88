/*
 * Maps an XML element named "onload" in the empty namespace to a ViewNodesOnload object, with
 * OnloadTypeImpl handling the element's content. The inner Unmarshaller is a state machine driven
 * by SAX events. State 0 waits for the onload start tag and state 1 passes everything inside to
 * the superclass's own unmarshaller, which returns control at state 2. State 2 waits for the
 * closing onload tag, and state 3 hands later events back to the parent handler. Serialization
 * wraps the superclass's output in an onload element, and Class objects and the validation grammar
 * are looked up on first use and cached in static fields.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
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

public class ViewNodesOnloadImpl extends OnloadTypeImpl implements ViewNodesOnload, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {


    /**
     * jaxbVersionClass has no initializer, so it is still null when this runs and the lookup
     * happens here; adding an initializer to that later field would reset the cached value after
     * this line.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.jaxbVersionClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.jaxbVersionClass;

    /**
     * Together with the local name below, this gives the element identity the Unmarshaller checks
     * for and serializeBody writes.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "onload";
    }

    /**
     * States run 0 to 3 in one direction: 0 before the start tag, 1 inside it before content, 2
     * after the content handler returns, and 3 after the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume partway through by overriding the state after normal construction.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            super.state = startState;
        }

        /**
         * Returns the enclosing instance, which is the same object the spawned superclass handler
         * fills in.
         */
        public Object owner() {
            return ViewNodesOnloadImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int state = super.state;
            switch (state) {
                case  0 :
                    // On a match, the attributes are pushed so the content handler spawned in
                    // state 1 can read them, and popped again at the closing tag.
                    if (("onload" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        super.state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("actions" == ___local)&&("" == ___uri)) {
                        // The superclass unmarshaller is bound to this same instance, so the
                        // fields it sets belong to this object; 2 is the state this handler
                        // resumes in when that child reverts.
                        spawnHandlerFromEnterElement((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    } else {
                        // Any other child element takes the same handoff, leaving the superclass
                        // handler to decide how the content is accepted.
                        spawnHandlerFromEnterElement((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                case  3 :
                    // The onload element is already closed, so the event belongs to an enclosing
                    // element and control goes back to the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Reached in states 0 and 2 when the names do not match, and the base class decides
            // the outcome.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = super.state;
            switch (state) {
                case  1 :
                    // A closing tag in state 1 means the onload element had no content, yet the
                    // superclass handler still receives the event, so an empty element goes
                    // through the same content rules.
                    spawnHandlerFromLeaveElement((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("onload" == ___local)&&("" == ___uri)) {
                        // Balances the push made when the start tag was accepted.
                        context.popAttributes();
                        super.state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = super.state;
            switch (state) {
                case  1 :
                    // Attributes of onload are also routed to the superclass handler, which is
                    // where they are read.
                    spawnHandlerFromEnterAttribute((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int state = super.state;
            switch (state) {
                case  1 :
                    spawnHandlerFromLeaveAttribute((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                    return ;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                int state = super.state;
                switch (state) {
                    case  1 :
                        // Text directly inside onload likewise goes to the superclass handler, and
                        // in states 0 and 2 it is dropped without an error.
                        spawnHandlerFromText((((OnloadTypeImpl) ViewNodesOnloadImpl.this).new Unmarshaller(context)), 2, value);
                        return ;
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.Unmarshaller(context);
    }

    /**
     * The order is required by the serializer: namespace declarations before endNamespaceDecls,
     * attributes before endAttributes, then content. The super calls are used because this class's
     * own serializeURIs and serializeAttributes are empty.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "onload");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this element writes the superclass attributes itself inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Looks up the ViewNodesOnload interface on first call and reuses the cached Class afterwards.
     */
    public Class getPrimaryInterface() {
        return(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass;
    }

    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static Grammar schemaFragment;
    static Class jaxbVersionClass;
    static Class viewNodesOnloadClass;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.classForName("com.elbedor.portalnode.genericmodules.object.jaxb.ViewNodesOnload")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.viewNodesOnloadClass;
    }

    /**
     * The grammar is deserialized once, and each call returns a new REDocumentDeclaration over
     * that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * A missing class is turned into NoClassDefFoundError, so the static lookups above fail with
     * an Error instead of a checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
